/*
 * Draws a framed progress bar whose fill width follows a 0–100 percentage, with the whole-number
 * percent text centred over it. setProgressRate only stores the value, and each draw reads it.
 */
package com.solnefen.ltfjdz.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solnefen.ltfjdz.customs.PFAssetManager;

public class PercentProgressActor extends Actor
{
    private float             progressRate;
    private TextureRegion     progressRegion;
    private TextureRegion     boxRegion;
    private BitmapFont  bitmapFont;

    public PercentProgressActor(TextureRegion progressRegion, TextureRegion boxRegion)
    {
        this.progressRegion = progressRegion;
        this.boxRegion = boxRegion;

        bitmapFont = PFAssetManager.getBitmapFont();

        setWidth(boxRegion.getRegionWidth());
        setHeight(boxRegion.getRegionHeight());
    }

    public void setProgressRate(float progressRate)
    {
        this.progressRate = progressRate;
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha)
    {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

        float x = getX();
        float y = getY();

        batch.draw(boxRegion, x, y);
        // The fill is offset 4 px right and up inside the box, and its width is scaled by
        // rate/100. For example, a 300 px region at rate 40 draws 120 px.
        batch.draw(progressRegion,x + (332 - 328), y + (437 - 433), progressRegion.getRegionWidth()*progressRate/100, progressRegion.getRegionHeight());
        // initBitmapFont is called both before and after drawing, around the scale change on the
        // shared font.
        PFAssetManager.initBitmapFont();
        bitmapFont.setScale(0.66666667f);
        // The cast truncates, so 99.9 shows as "99%".
        int percent = (int)progressRate;
        String size = String.valueOf(percent) + "%";
        BitmapFont.TextBounds bounds = bitmapFont.getBounds(size);
        // Text is centred horizontally on the box and vertically on the fill bar, plus 3 px.
        bitmapFont.draw(batch, size, x + getWidth() / 2 - bounds.width / 2, y + progressRegion.getRegionHeight()/ 2 + bounds.height / 2 + 3);
        PFAssetManager.initBitmapFont();

    }

    public float getProgressRate()
    {
        return progressRate;
    }
}
