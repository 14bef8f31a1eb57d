/*
 * Plays random light beams. While the animation is started, each time no beam is in flight it
 * picks one of six preset paths and launches one beam, or sometimes two with the second one
 * delayed. The same two LightShootSport objects are reused for every round.
 */
package com.solnefen.ltfjdz.actorAnimation;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;

public class PFLightAnimation extends Actor {
    private LightShootSport sportOne;
    private LightShootSport sportTwo;
    /**
     * Each row is {startX, startY, endX, endY}; every path runs from x = 480 to x = -80.
     */
    private static float[][] vertexs = { { 480, 714, -80, 124 }, { 480, 626, -80, 205 },
        { 480, 522, -80, 247 }, { 480, 615, -80, 400 }, { 480, 474, -80, 300 },
        { 480, 569, -80, 376 } };
    private boolean isStart = false;
    private ArrayList<LightShootSport> lightSport = new ArrayList<LightShootSport>();

    public PFLightAnimation(TextureRegion region) {
        sportOne = new LightShootSport(region);
        sportTwo = new LightShootSport(region);
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        int j = lightSport.size();
        for (int i = 0; i < j; i++) {
            lightSport.get(i).draw(batch, parentAlpha);
        }

    }

    public void setIsStart(boolean isStart) {
        this.isStart = isStart;
        this.setVisible(true);
    }

    /*
     * 自动随机播放
     */
    public void randomAction() {

        // MathUtils.random(5) is inclusive and gives 0 to 5, one value for each of the six rows.
        int n = MathUtils.random(5);

        sportOne.reStart();
        sportTwo.reStart();
        sportOne.setInitPosition(vertexs[n][0], vertexs[n][1]);
        sportTwo.setInitPosition(vertexs[n][0], vertexs[n][1]);
        sportOne.setEndPostion(vertexs[n][2], vertexs[n][3]);
        sportTwo.setEndPostion(vertexs[n][2], vertexs[n][3]);
        sportOne.setDuration(0.3f);
        sportTwo.setDuration(0.3f);

        // random(3) returns 0 to 3, so about one round in four fires the pair, with sportTwo held
        // back 0.2 s by its delay.
        if (MathUtils.random(3) == 0) {
            lightSport.add(sportOne);
            lightSport.add(sportTwo);
            sportTwo.setDelayed(true);
        } else {
            lightSport.add(sportOne);
        }
    }

    @Override
    public void act(float delta) {
        // A new round starts only once the list is empty, so the reused objects are never in the
        // list twice.
        if (isStart && lightSport.size() == 0) {
            this.randomAction();
        }
        for (int i = 0; i < lightSport.size(); i++) {
            if (i < lightSport.size() && lightSport.get(i).act(delta)) {
                // Stepping i back after a removal keeps the next beam from being skipped.
                lightSport.remove(i);
                i--;
            }
        }

        super.act(delta);
    }

}
