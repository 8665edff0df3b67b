/*
 * Wraps a texture region in a scene2d actor whose bounds start at (0, 0) with the region's pixel
 * size. Drawing tints the batch with the actor's colour and paints the region with the actor's own
 * origin, scale and rotation.
 */
package com.dradetix.canyouescapeoriginal;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Actor que dibuja una textura o una region a su propio tamaño
 */
public class MyActor extends Actor {
    private TextureRegion region;

    public MyActor(Texture texture) {
        this(new TextureRegion(texture));
    }

    public MyActor(TextureRegion region) {
        super();
        this.region = region;
        // The bounds come from the region, so a 64 x 32 region makes a 64 x 32 actor at the
        // origin.
        this.setBounds(0, 0, region.getRegionWidth(), region.getRegionHeight());
    }

    public void draw(SpriteBatch spriteBatch, float parentAlpha) {
        Color color = this.getColor();
        // Multiplying alpha by parentAlpha passes a group's fade down to this actor: alpha 1
        // inside a group at 0.5 draws at 0.5.
        spriteBatch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        spriteBatch.draw(this.region, getX(), getY(), getOriginX(),
                getOriginY(), getWidth(), getHeight(), getScaleX(),
                getScaleY(), getRotation());
    }

    public Texture getTexture() {
        return region.getTexture();
    }

    public void setRegion(Texture texture) {
        // Like GameSurface: the new texture resets the bounds, so callers reposition afterwards.
        region = new TextureRegion(texture);
        this.setBounds(0, 0, region.getRegionWidth(), region.getRegionHeight());
    }
}
