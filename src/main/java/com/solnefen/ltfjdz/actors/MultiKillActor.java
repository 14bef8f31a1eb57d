/*
 * Shows a "multi kill" label followed by a number drawn from ten per-digit atlas regions, animated
 * by scene2d actions. The first setNum slides the banner in from the left. Later calls while it is
 * shown pulse the digits instead. swingOut slides it back out and hides it. The actor keeps its
 * own x and y fields, so its drawing and the MoveToActions use those rather than the Actor
 * position. A separate helper actor holds only the digit scale, and act advances both unless
 * paused.
 */
package com.solnefen.ltfjdz.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.solnefen.ltfjdz.customs.PFLog;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;

public class MultiKillActor extends Actor
{
    public TextureRegion       multiKillRegion;
    /**
     * Indexed by digit value: slot 0 is region "0", and so on up to 9.
     */
    private TextureRegion[]    digitalRegions;
    /**
     * Regions for the number currently shown, one per character, rebuilt by each setNum.
     */
    private TextureRegion[]    drawRegions;

    private float              digitalWidth, digitalHeight;
    /**
     * Shadow the Actor position: setPosition, getX and getY are overridden to use these, so moveTo
     * actions drive them.
     */
    private float              x, y;
    /**
     * True from the first setNum until swingOut ends; it chooses between sliding in and pulsing.
     */
    private boolean            isShow;
    /**
     * Never drawn; it only runs the scale actions so draw can read its scaleX and scaleY for the
     * digits.
     */
    private Actor              actor;
    private boolean isPause;

    public MultiKillActor(PFTextureAtlas pfGameScreenTextureAtlas)
    {
        multiKillRegion = pfGameScreenTextureAtlas.findRegion("multi_kill");

        digitalRegions = new TextureRegion[10];
        for (int i = 0; i < 10; i++)
        {
            digitalRegions[i] = pfGameScreenTextureAtlas.findRegion(String.valueOf(i));
        }
        digitalWidth = digitalRegions[0].getRegionWidth();
        digitalHeight = digitalRegions[1].getRegionHeight();

        actor = new Actor();
        setVisible(false);
        isPause = false;
    }

    public void init()
    {
        // Both the banner's move actions and the helper's scale actions are cleared so a reused
        // instance starts still, hidden and unpaused.
        this.clearActions();
        actor.clearActions();
        this.setVisible(false);
        isShow = false;
        isPause = false;
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha)
    {
        batch.draw(multiKillRegion, x, y);
        int regionCount = drawRegions.length;
        for (int i = 0; i < regionCount; i++)
        {
            // Digits start 85 px (256 - 171) right of x and step 33 px each, e.g. x = 0, i = 2
            // gives 151. They scale about their bottom-left corner by the helper's current scale.
            batch.draw(drawRegions[i], i * 33 + (x + 256 - 171) , y, 0.0F,
                    0.0F,
                    digitalWidth,
                    digitalHeight,
                    actor.getScaleX(),
                    actor.getScaleY(),
                    0.0F);
        }
    }

    public void setNum(String num)
    {
        // Every character maps through getDigitalRegion, so a non-digit leaves a null entry in
        // drawRegions.
        drawRegions = new TextureRegion[num.length()];
        char[] numCha = num.toCharArray();
        for (int i = 0; i < num.length(); i++)
        {
            drawRegions[i] = getDigitalRegion(numCha[i]);
        }
        if (!isShow)
        {
            PFLog.d("TAG", "====multiKillActor=====开始显示");
            this.setVisible(true);
            // The start is one full banner width left of x = 0, computed after drawRegions is set,
            // so swingIn slides it fully into view.
            x = -getWidth();
            swingIn();
        }
        else
        {
            digtialScale();
        }
        isShow = true;
    }

    public void swingIn()
    {
        // Slides to x = 0 in 0.1 s, keeping the current y.
        MoveToAction moveToAction = Actions.moveTo(0, y, 0.1f, Interpolation.swing);
        this.addAction(moveToAction);
    }
    public void swingOut()
    {
        // end() runs when the slide finishes: it clears isShow and hides the actor, so the next
        // setNum slides in again.
        MoveToAction moveToAction = new MoveToAction(){
            @Override protected void end ()
            {
                isShow = false;
                setVisible(false);
            }
        };
        moveToAction.setX(-getWidth());
        moveToAction.setY(y);
        moveToAction.setDuration(0.1f);
        moveToAction.setInterpolation(Interpolation.swing);
        this.addAction(moveToAction);
    }

    @Override
    public float getWidth()
    {
        // The label region's width plus the width of each current digit. drawRegions must be set.
        int width = 0;
        width += multiKillRegion.getRegionWidth();
        for (int i = 0; i < drawRegions.length; i++)
        {
            width += drawRegions[i].getRegionWidth();
        }
        return width;
    }

    public void digtialScale()
    {
        // Grows to 1.5x and back to 1x in two 0.04 s steps on the helper actor; only the digits
        // read that scale.
        ScaleToAction scaleBigAction = Actions.scaleTo(1.5f, 1.5f, 0.04f, Interpolation.bounce);
        ScaleToAction scaleNormalAction = Actions.scaleTo(1, 1, 0.04f, Interpolation.bounce);
        SequenceAction sequenceAction = Actions.sequence(scaleBigAction, scaleNormalAction);
        actor.addAction(sequenceAction);
    }

    /**
     * Any character other than '0' to '9' returns null.
     */
    private TextureRegion getDigitalRegion(char cha)
    {
        TextureRegion textureRegion = null;
        switch (cha)
        {
            case '0':
                textureRegion = digitalRegions[0];
                break;
            case '1':
                textureRegion = digitalRegions[1];
                break;
            case '2':
                textureRegion = digitalRegions[2];
                break;
            case '3':
                textureRegion = digitalRegions[3];
                break;
            case '4':
                textureRegion = digitalRegions[4];
                break;
            case '5':
                textureRegion = digitalRegions[5];
                break;
            case '6':
                textureRegion = digitalRegions[6];
                break;
            case '7':
                textureRegion = digitalRegions[7];
                break;
            case '8':
                textureRegion = digitalRegions[8];
                break;
            case '9':
                textureRegion = digitalRegions[9];
                break;
        }
        return textureRegion;
    }

    @Override
    public void setPosition(float x, float y)
    {
        PFLog.d("TAG", "====x=" + x + "===y=" + y);
        this.x = x;
        this.y = y;
    }

    @Override
    public float getY()
    {
        return y;
    }

    @Override
    public float getX()
    {
        return x;
    }


    public void updateGameStatus(boolean isPause) {
      this.isPause = isPause;
    }
    /**
     * While paused, neither the banner's actions nor the helper's scale actions advance, so
     * animations freeze mid-way.
     */
    @Override
    public void act(float delta)
    {
        if (!isPause)
        {
            super.act(delta);
            actor.act(delta);
        }
    }
}
