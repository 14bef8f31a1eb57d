/*
 * Builds and runs the level-select screen. initResource must run before show: it loads the atlases
 * and creates the background, the title strip, the back and boss buttons, the gift-bundle actor
 * and a one-column ListActor holding twelve LevelGroup cells. show then adds those actors to a
 * fresh Stage and reads the stored "level" value and the per-level star list from the database. It
 * hands both through the cells in level order and scrolls to the first cell that reports the
 * current constellation. render only clears, steps and draws that stage.
 */
package com.solnefen.ltfjdz.screens;

import android.os.Bundle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.solnefen.ltfjdz.MainActivity;
import com.solnefen.ltfjdz.ScreenId;
import com.solnefen.ltfjdz.actors.LevelGroup;
import com.solnefen.ltfjdz.actors.LevelLibaoActor;
import com.solnefen.ltfjdz.actors.ListActor;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFButton;
import com.solnefen.ltfjdz.customs.PFLog;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;
import com.solnefen.ltfjdz.database.DataBaseUtils;
import com.solnefen.ltfjdz.utils.SharedPref;

import java.util.ArrayList;

public class LevelScreen extends AbstractScreen {
    public static final String TAG = LevelScreen.class.getName();

    public LevelScreen(MainActivity mainActivity) {
        super(mainActivity);
    }

    private Image bgIm;
    private TextureRegion bgRegion;
    private Image mTopBgImage;
    private PFButton backBtn;
    private PFButton bossBtn;
    /**
     * Star results read from the database in show; each LevelGroup consumes part of this list,
     * starting at the offset the previous group returned.
     */
    private ArrayList<Integer> starArrays;
    /**
     * One row per level group, holding two numbers for each level in the same row of levels. For
     * example, row 3 has six numbers for levels 15, 16 and 17, and row 2 has eight for levels 11
     * to 14. The row is passed with its levels row to the LevelGroup built from it.
     */
    public final float[][] floorCoordinates = {
            {321f, 173f, 180f, 233f, 136f, 410f, 282.5f, 500f, 331.5f,
                    660f},
            {359f, 90f, 405.5f, 255, 157f, 339f, 251f, 405, 369, 534f},
            {367f, 268f, 316f, 340f, 330f, 428f, 225f, 570f},
            {222f, 264f, 137f, 422f, 284, 520f},
            {285f, 258.9f, 218f, 327.8f, 131.3f, 332.5f, 213.1f, 441.7f, 372,
                    539.5f},
            {349f, 265.7f, 243.5f, 413f, 213.5f, 584.5f, 162f, 655f},
            {162f, 177f, 359.3f, 362f, 392.8f, 535f, 159.4f, 491.5f},
            {163.5f, 176.6f, 296f, 292.7f, 301f, 467.8f, 407f, 599.8f},
            {406f, 173f, 285.3f, 306f, 232.5f, 454.7f, 340f, 577f},
            {324.3f, 264.7f, 212.2f, 405.7f, 326f, 542.7f, 340.2f, 630.8f},
            {338f, 181f, 109.5f, 308f, 125.5f, 394f, 385f, 642.9f},
            {383.3f, 178f, 71.1f, 410f, 107.6f, 488f, 258.2f, 584.7f}};

    /**
     * Twelve groups that number levels 1 to 50 in sequence with no gaps; group i is paired with
     * floorCoordinates[i] and constellation region i.
     */
    public final int[][] levels = {
            {1, 2, 3, 4, 5},
            {6, 7, 8, 9, 10},
            {11, 12, 13, 14},
            {15, 16, 17},
            {18, 19, 20, 21, 22},
            {23, 24, 25, 26},
            {27, 28, 29, 30},
            {31, 32, 33, 34},
            {35, 36, 37, 38},
            {39, 40, 41, 42},
            {43, 44, 45, 46},
            {47, 48, 49, 50}};

    private PFTextureAtlas mMainTextureAtlas = null;
    private PFTextureAtlas mLevelTextureAtlas = null;
    private PFTextureAtlas mShopScreenAtlas = null;
    public Stage mStage = null;

    @Override
    public void dispose() {
        // Nulling the stage after disposing keeps the null checks in resize and show from touching
        // a disposed Stage.
        if (mStage != null) {
            mStage.dispose();
            mStage = null;
        }

    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {


    }

    @Override
    public void render(float arg0) {
        // Clears to white before drawing. This relies on show having already created mStage.
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        mStage.act();
        mStage.draw();
    }

    @Override
    public void resize(int arg0, int arg1) {

        if (mStage != null) {
            // Fixes the virtual viewport at 480 by 800 without keeping aspect ratio, matching the
            // 480-wide list and the title strip placed at y 750.
            mStage.setViewport(480f, 800f,
                    false);
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void show() {
        // Every show builds a new Stage, so the previous one is disposed first; the actors
        // themselves are reused from initResource.
        if (mStage != null) {
            mStage.dispose();
        }
        mStage = new Stage();

        mLevel = SharedPref.getInstance().getInt("level", 1);
        // Actors draw in the order they are added: background first, then the list, then the title
        // strip and buttons over it, and the gift actor from showLiBao on top.
        mStage.addActor(bgIm);
        mTopBgImage.setPosition(21, 750);
        mStage.addActor(list);
        mStage.addActor(mTopBgImage);
        mStage.addActor(backBtn);
        mStage.addActor(bossBtn);
        showLiBao();

        // The list is laid out before any scrolling so that its cell sizes and maximum scroll are
        // known.
        list.layout();// 计算位置
        list.setScrollX(0);

        DataBaseUtils.openDatabase((MainActivity) Gdx.app);
        starArrays = DataBaseUtils.queryLevelStarInfo();
        DataBaseUtils.closeDatabase();
        // A null query result is treated as an empty list, so every group sees size 0.
        int size = (starArrays == null) ? 0 : starArrays.size();
        ArrayList<Actor> arrays = list.getCells();
        int index = 0;
        // Cells were added from group 11 down to group 0, so walking the cells from last to first
        // visits groups in level order, from levels 1 to 5 up to 47 to 50.
        for (int i = arrays.size() - 1; i >= 0; i--) {
            PFLog.d("TAG", "===levelScreen===" + i);
            LevelGroup levelGroup = (LevelGroup) arrays.get(i);
            // The returned value is the offset into starArrays where the next group starts
            // reading, which is why the groups must be visited in level order.
            index = levelGroup.updateLevelAndStar(mLevel, starArrays, index, size);
            if (levelGroup.isCurrentConstellation()) {
                // Only the first current constellation found scrolls the list. If setData, or an
                // earlier show, has already set curGroupIndex, this scroll is skipped.
                if (curGroupIndex == -1) {
                    curGroupIndex = i;
                    // Scrolls to the maximum first and applies it visually, then sets the final
                    // position as a fraction of the eleven gaps between twelve cells; for example,
                    // cell 9 gives 9 / 11, about 0.82.
                    list.setScrollY(list.getMaxY());
                    list.updateVisualScroll();
                    list.setScrollPercentY(curGroupIndex / 11f);
                    PFLog.d(TAG, "curGroupIndex " + curGroupIndex + ";curGroupIndex / " + (5) + (curGroupIndex / 5f));
                }
            }

        }

        Gdx.input.setInputProcessor(mStage);


    }

    LevelLibaoActor libaoActor;

    /**
     * Does nothing until initResource has created the gift actor. Otherwise it clears its old
     * dialogs and adds exactly one bundle to the stage.
     */
    public void showLiBao() {
        if (libaoActor != null) {
            libaoActor.removeAllDialog();
            // Both flags default to true, so with no saved values the first-recharge bundle is
            // chosen; the new-player bundle follows once that flag is false, and the third bundle
            // is shown when both are false.
            boolean shouchong = SharedPref.getInstance().getBoolean("first_recharge", true);
            boolean xinshou = SharedPref.getInstance().getBoolean("libao_xinshou", true);
            if (shouchong) {
                mStage.addActor(libaoActor);
                libaoActor.setLiBao(LevelLibaoActor.LevelLiBao.SHOUCHONG);
            } else if (xinshou) {
                mStage.addActor(libaoActor);
                libaoActor.setLiBao(LevelLibaoActor.LevelLiBao.XINSHOU);
            } else {
                mStage.addActor(libaoActor);
                libaoActor.setLiBao(LevelLibaoActor.LevelLiBao.TUHAO);
            }
        }
    }

    @Override
    public void initResource() {
        mMainTextureAtlas = PFAssetManager.loadMainScreenTextureAtlas();
        mLevelTextureAtlas = PFAssetManager.loadLevelScreenTextureAtlas();
        mShopScreenAtlas = PFAssetManager.loadShopScreenTextureAtlas();
        TextureRegion shopBottomRegion = mLevelTextureAtlas
                .findRegion("level_mode_title");
        mTopBgImage = new Image(shopBottomRegion);

        // One shared set of regions is given to every LevelGroup; only the background and
        // coordinates differ per group.
        LevelGroup.LevelRegion levelRegion = new LevelGroup.LevelRegion();
        levelRegion.animationRegion = mLevelTextureAtlas
                .findRegions("floor");
        levelRegion.digitalRegions = mLevelTextureAtlas
                .findRegions("digital");
        levelRegion.emptyStarRegion = mLevelTextureAtlas.findRegion("empty_star");
        levelRegion.fullStarRegion = mLevelTextureAtlas.findRegion("full_star");
        levelRegion.flyRegion = mShopScreenAtlas.findRegion("fly_normal");
        levelRegion.foorRegion = mLevelTextureAtlas.findRegion("floor_normal");
        levelRegion.photoFrameRegion = mLevelTextureAtlas.findRegion("photo_frame");

        // At least twelve "constellation" regions are needed, one per group, indexed 0 to 11 in
        // initLevelContent.
        Array<PFTextureAtlas.AtlasRegion> bgRegions = PFAssetManager.loadOtherScreenAtlas().findRegions("constellation");

        // The list fills the 480-wide screen up to y 750, leaving the top band for the title strip
        // placed at y 750 in show.
        list = new ListActor();
        list.setPosition(0, 0);
        list.setWidth(480f);
        list.setHeight(750f);
        list.setColum(1);
        list.pad(0, 0, 0);
        list.setFirstLeftPad(false);

        bgRegion = PFAssetManager.loadJPGAtlas().findRegion("level_bg");
        bgIm = new Image(bgRegion);

        TextureRegionDrawable startUpDrawable = new TextureRegionDrawable(
                mLevelTextureAtlas.findRegion("level_btn_back_normal"));
        TextureRegionDrawable startDownDrawable = new TextureRegionDrawable(
                mLevelTextureAtlas.findRegion("level_btn_back_pressed"));

        backBtn = new PFButton(startUpDrawable, startDownDrawable);
        backBtn.setPosition(24, 40);
        backBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Passing null asks MainActivity to leave this screen; the target is chosen by
                // changeScreen.
                mainActivity.changeScreen(null);
                super.clicked(event, x, y);
            }
        });




        TextureRegionDrawable bossUpDrawable = new TextureRegionDrawable(
                mMainTextureAtlas.findRegion("challenge"));
        TextureRegionDrawable bossDownDrawable = new TextureRegionDrawable(
                mMainTextureAtlas.findRegion("challenge_pressed"));

        bossBtn = new PFButton(bossUpDrawable, bossDownDrawable);
        bossBtn.setPosition(271, 40);
        bossBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                mainActivity.changeScreen(ScreenId.BOSS);
                super.clicked(event, x, y);
            }
        });

        // Cells are created only after the list exists; the gift actor is built last because it
        // receives this screen.
        initLevelContent(levelRegion, bgRegions);
        libaoActor = new LevelLibaoActor(this);
        super.initResource();
    }

    /**
     * 初始化关卡中的关卡组
     *
     * @param levelRegion
     */
    private void initLevelContent(LevelGroup.LevelRegion levelRegion, Array<PFTextureAtlas.AtlasRegion> bgRegions) {
        // Adds group 11 first, so the list's first cell is the last group and its last cell is
        // levels 1 to 5.
        for (int i = 11; i >= 0; i--) {
            LevelGroup level = new LevelGroup(bgRegions.get(i), levelRegion, floorCoordinates[i], levels[i]);
            list.addCell(level);
        }
    }

    private int mLevel = 1;
    int curGroupIndex = -1;

    /**
     * Only a bundle containing "group_index" changes curGroupIndex. Any value other than -1 stops
     * show from doing its own scroll to the current constellation.
     */
    public void setData(Bundle bundle) {
        if (bundle != null && bundle.containsKey("group_index")) {
            curGroupIndex = bundle.getInt("group_index");
        }
    }

    private ListActor list;
}
