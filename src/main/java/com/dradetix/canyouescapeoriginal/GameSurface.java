package com.dradetix.canyouescapeoriginal;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class GameSurface extends Actor {
    private TextureRegion region;
    private Object mUserData;

    /**
     * Constructor de superficie
     * @param texture Textura
     * @param x Posicion en x
     * @param y Posicion en y
     * @param onScene La escena en la que se agregara
     */
    public GameSurface(Texture texture,float x,float y,Scene onScene) {
        // Wraps the whole texture in a region, so the actor's bounds start at the texture's pixel
        // size.
        this(new TextureRegion(texture));
        this.setPosition(x, y);
        // Adds itself to the given scene, so the caller must not add it a second time.
        onScene.addActor(this);
    }
    /**
     * Constructor de superficie
     * @param texture Textura
     * @param x Posicion en x
     * @param y Posicion en y
     */
    public GameSurface(Texture texture,float x,float y) {
        this(new TextureRegion(texture));
        this.setPosition(x, y);
    }
    private GameSurface(TextureRegion region) {
        super();
        this.region = region;
        // Bounds are reset to the region size at the origin; the public constructors set the
        // position afterwards, so this call must come first.
        this.setBounds(0, 0, this.region.getRegionWidth(),
                this.region.getRegionHeight());
    }

    public void draw(SpriteBatch spriteBatch, float parentAlpha) {
        Color color = this.getColor();
        // Multiplies the actor's alpha by the parent's alpha so fading a parent group also fades
        // this surface.
        spriteBatch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        // Draws with origin, scale and rotation so actions that transform the actor apply to the
        // image.
        spriteBatch.draw(this.region, getX(), getY(), getOriginX(),
                getOriginY(), getWidth(), getHeight(), getScaleX(),
                getScaleY(), getRotation());
    }

    public Object getUserData() {
        return mUserData;
    }

    public void setUserData(Object pUserData) {
        this.mUserData = pUserData;
    }
    public void setRegion(Texture texture) {
        // Replacing the texture also resets the position to 0,0 and the size to the new texture,
        // so callers must reposition the actor afterwards.
        region = new TextureRegion(texture);
        this.setBounds(0, 0, region.getRegionWidth(),
                region.getRegionHeight());
    }

}
