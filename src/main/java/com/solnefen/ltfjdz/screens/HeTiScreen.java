/*
 * Builds a 480x800 screen that lists one selectable entry per Constant.PLANE_LEVEL element, shows
 * the stored gme count, and offers back, start and enter buttons. initResource must run before
 * show or render, since it creates the stage, buttons, digit display and list those methods use.
 * Tapping an entry toggles selectedIndex and pushes the new value to every list item. The start
 * button then reads the stored gme count, deducts Constant.PLANE_STONE[selectedIndex] when it is
 * affordable and switches to the game screen. hide clears the selection, and show re-applies it to
 * the items and refreshes the displayed count from the database.
 */
package com.solnefen.ltfjdz.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.solnefen.ltfjdz.IAP.SolneFen;
import com.solnefen.ltfjdz.MainActivity;
import com.solnefen.ltfjdz.ScreenId;
import com.solnefen.ltfjdz.actors.Digital;
import com.solnefen.ltfjdz.actors.ListActor;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFButton;
import com.solnefen.ltfjdz.customs.PFLog;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;
import com.solnefen.ltfjdz.database.DataBaseUtils;
import com.solnefen.ltfjdz.shop.item.HetiListItem;
import com.solnefen.ltfjdz.utils.Constant;

import java.util.ArrayList;

public class HeTiScreen extends AbstractScreen {
    private TextureRegion hetiTitleRegion;
    private TextureRegion gmeRegion;
    private TextureRegion bgRegion;
    private TextureRegion topRegion;
    private TextureRegion contentBgRegion;

    private ListActor listActor;

    private PFButton mBackBt;
    private PFButton mStartBt;
    private PFButton mEnterBt;
    private Stage mStage;

    private Digital gmeDigital;

    private PFTextureAtlas PFShopScreenTextureAtlas;
    private PFTextureAtlas PFLevelScreenAtlas;
    /**
     * Index into Constant.PLANE_LEVEL and Constant.PLANE_STONE of the chosen entry, where -1 means
     * nothing is chosen; it is shared by the item listeners, the start button, show and hide.
     */
    private int selectedIndex = -1;

    public HeTiScreen(MainActivity mainActivity) {
        super(mainActivity);
    }

    @Override
    public void dispose() {
        // The stage is nulled after disposing, so a second dispose call does nothing.
        if (mStage != null) {
            mStage.dispose();
            mStage = null;
        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

        mStage.act(delta);

        mStage.getCamera().update();
        mStage.getSpriteBatch().setProjectionMatrix(mStage.getCamera().combined);
        mStage.getSpriteBatch().setColor(1, 1, 1, 1);
        // Background layers are drawn in their own batch pass before stage.draw, so the buttons,
        // digits and list appear on top. Coordinates assume the 480x800 viewport set in resize;
        // for example, the title band sits 11 pixels below the top edge at y = 800 - height - 11.
        mStage.getSpriteBatch().begin();
        mStage.getSpriteBatch().draw(bgRegion, 0, 0);
        mStage.getSpriteBatch().draw(topRegion, 20, 800 - topRegion.getRegionHeight()
                - 11);
        mStage.getSpriteBatch().draw(hetiTitleRegion, 20, 800 - hetiTitleRegion.getRegionHeight()
                - 11);
        mStage.getSpriteBatch().draw(gmeRegion, 302, 752);
        mStage.getSpriteBatch().draw(contentBgRegion, 8, 113);
        mStage.getSpriteBatch().end();

        mStage.draw();
    }

    @Override
    public void show() {
        // Input is routed to this screen's stage every time it becomes visible.
        Gdx.input.setInputProcessor(mStage);
        // 显示宝石数量
        DataBaseUtils.openDatabase(mainActivity);
        gmeDigital.setText(String.valueOf(DataBaseUtils.queryGme()));
        DataBaseUtils.closeDatabase();

        // Re-applies the current selection to every item; after hide it is -1, so all items show
        // as unselected.
        ArrayList<Actor> actors = listActor.getCells();
        for (Actor actor : actors) {
            HetiListItem item = (HetiListItem) actor;
            item.setSelectedIndex(selectedIndex);
        }
    }

    /**
     * Shows the passed count directly; the database is opened and closed around the update but is
     * not queried here.
     */
    public void updateGme(int gme) {
        PFLog.d("updateGme", "updateGme");
        if (mainActivity != null && gmeDigital != null) {
            DataBaseUtils.openDatabase(mainActivity);
            gmeDigital.setText(String.valueOf(gme));
            DataBaseUtils.closeDatabase();
        }
    }

    @Override
    public void initResource() {
        super.initResource();
        PFShopScreenTextureAtlas = PFAssetManager.loadShopScreenTextureAtlas();
        PFLevelScreenAtlas = PFAssetManager.loadLevelScreenTextureAtlas();
        TextureRegion[] backBtns = new TextureRegion[2];
        TextureRegion[] startBtns = new TextureRegion[2];
        TextureRegion[] enterBtns = new TextureRegion[2];
        backBtns[0] = PFLevelScreenAtlas.findRegion("level_btn_back_normal");
        backBtns[1] = PFLevelScreenAtlas.findRegion("level_btn_back_pressed");
        hetiTitleRegion = PFShopScreenTextureAtlas.findRegion("heti_title");
        gmeRegion = PFShopScreenTextureAtlas.findRegion("gem");

        startBtns[0] = PFShopScreenTextureAtlas.findRegion("heti_start_btn_normal");
        startBtns[1] = PFShopScreenTextureAtlas.findRegion("heti_start_btn_pressed");
        enterBtns[0] = PFShopScreenTextureAtlas.findRegion("enter_normal");
        enterBtns[1] = PFShopScreenTextureAtlas.findRegion("enter_pressed");

        mBackBt = new PFButton(backBtns[0], backBtns[1]);
        mBackBt.setPosition(24, 40);
        mStartBt = new PFButton(startBtns[0], startBtns[1]);
        // y is the button's bottom edge, so subtracting the region height puts its top at y = 91;
        // the enter button below uses the same rule to put its top at 783.
        mStartBt.setPosition(272, 91 - startBtns[0].getRegionHeight());
        mEnterBt = new PFButton(enterBtns[0], enterBtns[1]);
        mEnterBt.setPosition(436, 783 - enterBtns[0].getRegionHeight());

        topRegion = PFAssetManager.loadJPGAtlas().findRegion("shop_bottom");
        bgRegion = PFAssetManager.loadJPGAtlas().findRegion("background");
        contentBgRegion = PFShopScreenTextureAtlas.findRegion("heti_content_bg");

        gmeDigital = new Digital(1);
        // show overwrites this text with the count read from the database.
        gmeDigital.setText("1000");
        gmeDigital.setScaleAndSpace(1, 15);
        gmeDigital.setPosition(327, 755);

        mStage = new Stage();
        mStage.addActor(mBackBt);
        mStage.addActor(mStartBt);
        mStage.addActor(mEnterBt);
        mStage.addActor(gmeDigital);

        // 监听点击事件
        initListener();

        listActor = new ListActor();
        listActor.setPosition(34, 144);
        listActor.setWidth(407);
        listActor.setHeight(495);
        listActor.pad(20, 0, 0);
        listActor.setColum(1);
        listActor.setFirstPad(14);
        mStage.addActor(listActor);
        // The database is opened around the loop that builds one item per PLANE_LEVEL entry; each
        // item gets a listener holding its own index i.
        DataBaseUtils.openDatabase((MainActivity) Gdx.app);
        for (int i = 0; i < Constant.PLANE_LEVEL.length; i++) {
            HetiListItem flyItem = new HetiListItem(PFShopScreenTextureAtlas, i);
            flyItem.addListener(new MyClickListener(i));
            listActor.addCell(flyItem);
        }
        DataBaseUtils.closeDatabase();
    }

    private void initListener() {
        // The names are the dispatch key: the shared listener parses them with Integer.valueOf, so
        // each must be a numeric string matching one of the switch cases.
        mBackBt.setName("1");
        mStartBt.setName("2");
        mEnterBt.setName("3");
        ClickListener clickListener = new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                String name = event.getListenerActor().getName();
                int temp = Integer.valueOf(name);
                switch (temp) {
                case 1:
                    mainActivity.changeScreen(null);
                    break;
                case 2:
                    // With a selection, the stored gme is compared with
                    // PLANE_STONE[selectedIndex]. If it covers the cost, the cost is deducted, the
                    // index is recorded and the game starts; for example, gme 500 with a cost of
                    // 300 stores 200. Otherwise order(1) is called and the selection is cleared.
                    // With no selection, the game starts with no deduction.
                    if (selectedIndex != -1) {
                        DataBaseUtils.openDatabase((MainActivity) Gdx.app);
                        int gme = DataBaseUtils.queryGme();
                        if (gme >= Constant.PLANE_STONE[selectedIndex]) {
                            DataBaseUtils.updateGme(gme - Constant.PLANE_STONE[selectedIndex]);
                            mainActivity.setHetiIndex(selectedIndex);
                            mainActivity.changeScreen(ScreenId.GAME);
                        } else {
                        	SolneFen.getInstance().order(1);
                        	selectedIndex = -1;
                        }
                        // 关闭数据库
                        DataBaseUtils.closeDatabase();
                    } else {
                        mainActivity.changeScreen(ScreenId.GAME);
                    }
                    break;
                case 3:
                    mainActivity.changeScreen(ScreenId.RECHARGE);
                    break;
                }
            }
        };

        mBackBt.addListener(clickListener);
        mEnterBt.addListener(clickListener);
        mStartBt.addListener(clickListener);
    }

    @Override
    public void resize(int width, int height) {
        if (mStage != null) {
            // Uses a fixed 480x800 virtual size regardless of the actual width and height; all
            // hard-coded positions in this class assume it.
            mStage.setViewport(480, 800, false);
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        // Clearing the selection here means each visit starts with nothing chosen, and show pushes
        // that state to the items.
        selectedIndex = -1;
    }

    @Override
    public void pause() {

    }

    /**
     * Per-item listener that holds the item's position in the list, which is also its index into
     * Constant.PLANE_STONE.
     */
    private class MyClickListener extends ClickListener {
        final int index;

        public MyClickListener(int i) {
            this.index = i;
        }

        @Override
        public void clicked(InputEvent event, float x, float y) {
            // Tapping the selected item deselects it, and tapping another item selects it. If the
            // new selection costs more than the stored gme, the recharge screen opens and the
            // selection is dropped before the items are updated, so nothing stays highlighted.
            if (selectedIndex == index) {
                selectedIndex = -1;
            } else {
                selectedIndex = index;
            }
            if (selectedIndex != -1) {
                DataBaseUtils.openDatabase((MainActivity) Gdx.app);
                int gme = DataBaseUtils.queryGme();
                DataBaseUtils.closeDatabase();
                if (gme < Constant.PLANE_STONE[selectedIndex]) {
                    mainActivity.changeScreen(ScreenId.RECHARGE);
                    selectedIndex = -1;
                }
            }

            ArrayList<Actor> actors = listActor.getCells();
            for (Actor actor : actors) {
                HetiListItem item = (HetiListItem) actor;
                item.setSelectedIndex(selectedIndex);
            }
        }
    }

}
