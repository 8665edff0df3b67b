/*
 * Loads sound effects and music tracks from the internal sfx folder by name plus extension. Each
 * is kept in its own map, keyed by the bare name, so the getters take the name without its
 * extension.
 */
package com.dradetix.canyouescapeoriginal;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.HashMap;

/**
 * Carga los sonidos y la musica desde sfx/ y los guarda por nombre
 */
public class SoundManager {
    private HashMap<String, Sound> sounds = new HashMap<String, Sound>();
    private HashMap<String, Music> musics = new HashMap<String, Music>();

    public void addSound(String name, String ext) {
        sounds.put(name, Gdx.audio.newSound(Gdx.files.internal("sfx/" + name + "." + ext)));
    }

    public void addMusic(String name, String ext, boolean looping) {
        Music music = Gdx.audio.newMusic(Gdx.files.internal("sfx/" + name + "." + ext));
        // Looping is set once, when the track loads.
        music.setLooping(looping);
        musics.put(name, music);
    }

    public Sound getSound(String name) {
        // A name that was never added gives null, since the map holds no entry for it.
        return sounds.get(name);
    }

    public Music getMusic(String name) {
        return musics.get(name);
    }
}
