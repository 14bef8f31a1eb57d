/*
 * Shows a 480x800 screen that lists one HonorItem per honor record read from the database, over a
 * drawn background and title, with a back button. initResource loads the atlases, builds the back
 * button and the list, and creates the stage. show adds the back button to that stage and routes
 * input to it, so initResource must run first. showPoint asks every item to refresh its state and
 * reports whether any item returned true.
 */
package com.solnefen.ltfjdz.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.solnefen.ltfjdz.MainActivity;
import com.solnefen.ltfjdz.actors.HonorItem;
import com.solnefen.ltfjdz.actors.ListActor;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFButton;
import com.solnefen.ltfjdz.customs.PFLog;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;
import com.solnefen.ltfjdz.database.DataBaseUtils;
import com.solnefen.ltfjdz.database.HonorTable;

import java.util.ArrayList;

/**
 * @Title HonorListScreen.java
 * @Package com.solnefen.ltfjdz.screens
 * @Description 荣誉列表
 */
public class HonorListScreen extends AbstractScreen {
    private PFButton backBtn;

    private Stage stage;

    private TextureRegion backgroundRegion;
    private TextureRegion honorBgRegion;
    private TextureRegion titleRegion;
    private TextureRegion titleBgRegion;
    private TextureRegion gmeRegion;

    // table view
    private ListActor listActor;

    private PFTextureAtlas PFShopScreenTextureAtlas;
    private PFTextureAtlas PFHonorTextureAtlas;
    private PFTextureAtlas mLevelTextureAtlas = null;

    public HonorListScreen(MainActivity mainActivity) {
        super(mainActivity);
    }

    @Override
    public void render(float delta) {
        // Stage.act() without an argument reads the frame time from Gdx.graphics itself.
        stage.act();
        stage.getSpriteBatch().setColor(1, 1, 1, 1);
        stage.getCamera().update();
        stage.getSpriteBatch().setProjectionMatrix(stage.getCamera().combined);
        // Static layers are drawn in a batch pass before stage.draw, so the list and back button
        // render on top. The title band sits 11 pixels below the 800-pixel top edge.
        stage.getSpriteBatch().begin();
        stage.getSpriteBatch().draw(backgroundRegion, 0, 0, backgroundRegion.getRegionWidth(),
                backgroundRegion.getRegionHeight());
        stage.getSpriteBatch().draw(honorBgRegion, 10, 108, honorBgRegion.getRegionWidth(),
                honorBgRegion.getRegionHeight());
        stage.getSpriteBatch().draw(titleBgRegion, 20,
                800 - titleBgRegion.getRegionHeight() - 11);
        stage.getSpriteBatch().draw(titleRegion, 302, 753);
        stage.getSpriteBatch().end();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        if (stage != null) {
            stage.setViewport(480, 800, false);
        }
    }

    @Override
    public void show() {
        PFLog.d("TAG", "====honorListScreen===");
        // The back button joins the stage on each show rather than in initResource. scene2d's
        // addActor removes an actor from its previous parent first, so repeated shows keep one
        // copy.
        stage.addActor(backBtn);
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        if (stage != null) {
            stage.dispose();
        }
    }

    @Override
    public void initResource() {
        super.initResource();
        PFLog.d("TAG", "==honortListScreen===initResoucrce");
        PFShopScreenTextureAtlas = PFAssetManager.loadShopScreenTextureAtlas();
        PFHonorTextureAtlas = PFAssetManager.loadMainScreenTextureAtlas();
        mLevelTextureAtlas = PFAssetManager.loadLevelScreenTextureAtlas();

        TextureRegion textureRegion = PFAssetManager.loadShopScreenTextureAtlas().findRegion("have");
        backgroundRegion = PFAssetManager.loadJPGAtlas().findRegion("background");
        honorBgRegion = PFHonorTextureAtlas.findRegion("honor_bg");
        titleRegion = PFHonorTextureAtlas.findRegion("honor_title");
        titleBgRegion = PFAssetManager.loadJPGAtlas().findRegion("shop_bottom");
        gmeRegion = PFShopScreenTextureAtlas.findRegion("gem");
        TextureRegionDrawable drawable1 = new TextureRegionDrawable(
                mLevelTextureAtlas.findRegion("level_btn_back_normal"));
        TextureRegionDrawable drawable2 = new TextureRegionDrawable(
                mLevelTextureAtlas.findRegion("level_btn_back_pressed"));
        backBtn = new PFButton(drawable1, drawable2);
        backBtn.setPosition(24, 40);
        // 侦听点击
        backBtn.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Claims the touch when the point lies on the button, so touchUp is delivered to
                // this listener; otherwise it defers to ClickListener's default handling.
                return backBtn.hit(x, y, true) == null ? super.touchDown(event, x, y, pointer, button) : true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The screen changes only if the release point is still on the button, so dragging
                // off the button cancels the back action.
                if (backBtn.hit(x, y, true) != null) {
                    mainActivity.changeScreen(null);
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });
        TextureRegion rowBgRegion = PFShopScreenTextureAtlas.findRegion("upgrade_background");
        TextureRegion jiangzhangRegion = PFHonorTextureAtlas.findRegion("honor_jiangzhang");
        TextureRegion getAwardRegion = PFHonorTextureAtlas.findRegion("get_award");
        // 打开数据库
        DataBaseUtils.openDatabase(mainActivity);
        ArrayList<HonorTable.Honor> arrays = DataBaseUtils.queryHonor();
        // 关闭数据库
        DataBaseUtils.closeDatabase();

        // 初始化tableView
        listActor = new ListActor();
        listActor.setPosition(14, 138);
        listActor.setWidth(450);
        listActor.setHeight(557);
        listActor.setColum(1);
        listActor.pad(20, 0, 0);
        listActor.setFirstPad(8);
        // An empty result leaves the list with no cells.
        int size = arrays.size();
        for (int i = 0; i < size; i++) {
            HonorTable.Honor honor = arrays.get(i);
            HonorItem honorItem = new HonorItem(honor, jiangzhangRegion, rowBgRegion, getAwardRegion, textureRegion,
                    gmeRegion, i);
            listActor.addCell(honorItem);
        }
        // The stage is created last with the 480x800 virtual size, and resize re-applies that same
        // size.
        stage = new Stage(480, 800, false);
        stage.addActor(listActor);
    }

    public boolean showPoint() {
        // Returns false when the list has no cell array. Every item's updateShowState is called
        // with no early exit, so each item refreshes even after one has returned true.
        ArrayList<Actor> actors = listActor.getCells();
        boolean showPoint = false;
        if (actors == null) {
            return false;
        }
        for (Actor actor : actors) {
            HonorItem honorItem = (HonorItem) actor;
            if (honorItem.updateShowState()) {
                showPoint = true;
            }
        }
        return showPoint;
    }
}
