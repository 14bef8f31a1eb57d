/*
 * Scrolls a looping backdrop built from three texture regions stacked upward from mCurrentY.
 * initBackground must fill the list first, because drawing reads indices 0 to 2. Each render moves
 * the stack down while the game is in PLAY and draws it. Once the bottom region has scrolled fully
 * out, it shifts the position back up and rotates the list.
 */
package com.solnefen.ltfjdz.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.game.enums.GameState;

import java.util.ArrayList;

public class Background {
    /**
     * Each region is placed this far below the top of the one beneath it, so neighbouring regions
     * overlap by 2 units.
     */
    private final float distance = 2.0f;// 岛屿之间的缝隙

    /**
     * Subtracted once per update call, not scaled by delta.
     */
    private final float speed = 0.7f;//背景移动的速度
    /**
     * Grows only during PLAY; scrolling begins once it passes 0.4 seconds, and nothing here resets
     * it.
     */
    private float time;// 累计时间
    private SpriteBatch spriteBatch;
    private ArrayList<TextureRegion> arrays;

    private float mCurrentY;// 背景图像的y坐标

    GameScreen mGameScreen;

    private Color color = new Color(1, 1, 1, 1);

    public Background(GameScreen screen, SpriteBatch spriteBatch) {
        this.mGameScreen = screen;
        this.spriteBatch = spriteBatch;
        arrays = new ArrayList<TextureRegion>();
    }


    public void render(float delta) {
        update(delta);
        draw();
        coordinateUpdate();
    }

    private void draw() {
        spriteBatch.setColor(color);
        spriteBatch.draw(arrays.get(0), 0, mCurrentY);
        // With mCurrentY at -100 and 800-pixel regions, the three regions are drawn at y -100, 698
        // and 1496.
        spriteBatch.draw(arrays.get(1), 0, mCurrentY + arrays.get(0).getRegionHeight() - distance);
        spriteBatch.draw(arrays.get(2), 0, mCurrentY + arrays.get(0).getRegionHeight() - distance + arrays.get(1).getRegionHeight() - distance);
    }

    private void coordinateUpdate() {
        // With an 800-pixel bottom region this fires at mCurrentY -798 and moves it back to 0. The
        // old second region becomes the bottom and is appended again, so [bg1, bg11, bg11] turns
        // into [bg11, bg11, bg11] and the first image is shown only once.
        if (Math.abs(mCurrentY) >= (arrays.get(0).getRegionHeight() - distance)) {
            mCurrentY += (arrays.get(0).getRegionHeight() - distance);
            TextureRegion textureRegion = arrays.get(1);
            arrays.remove(0);
            arrays.add(textureRegion);
        }
    }

    private void update(float delta) {
        if (mGameScreen.mGameState == GameState.PLAY) {
            time += delta;
            if (time > 0.4f) {
                // mCurrentY移动的幅度
                this.mCurrentY -= speed;
            }
        }
    }

    public void initBackground(int currentChapter) {
        // Ten chapters share a page: chapters 1 to 10 give index 0, 11 to 20 give index 1, and
        // chapter 35 gives page 4 and index 3.
        int pageNum = MathUtils.ceilPositive(currentChapter / 10.0f);
        int pageIndex = pageNum - 1;

        if (GameScreen.bossMode) {
            // MathUtils.random(4) includes both ends, so any of the five backgrounds can be
            // picked.
            pageIndex = MathUtils.random(4);
        }

        arrays.clear();
        switch (pageIndex) {
            case 0:
                arrays.add(PFAssetManager.loadJPGAtlas().findRegion("game_bg1"));
                arrays.add(PFAssetManager.loadJPGAtlas().findRegion("game_bg11"));
                // The third slot repeats the second region, which is the one that keeps looping.
                arrays.add(arrays.get(1));
                break;
            case 1:
                arrays.add(PFAssetManager.loadJPGAtlas().findRegion("game_bg2"));
                arrays.add(PFAssetManager.loadJPGAtlas().findRegion("game_bg21"));
                arrays.add(arrays.get(1));
                break;
            case 2:
                arrays.add(PFAssetManager.loadJPGAtlas().findRegion("game_bg3"));
                // Single-image backgrounds use the same region in all three slots.
                arrays.add(arrays.get(0));
                arrays.add(arrays.get(1));
                break;
            case 3:
                arrays.add(PFAssetManager.loadJPGAtlas().findRegion("game_bg4"));
                arrays.add(arrays.get(0));
                arrays.add(arrays.get(1));
                break;
            case 4:
                arrays.add(PFAssetManager.loadJPGAtlas().findRegion("game_bg5"));
                arrays.add(PFAssetManager.loadJPGAtlas().findRegion("game_bg52"));
                arrays.add(arrays.get(1));
                break;
            default:
                break;
        }

    }


}
