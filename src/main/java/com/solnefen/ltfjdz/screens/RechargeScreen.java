/*
 * A libGDX screen for buying gems with a back button, the current gem count, a list of five
 * recharge items and a confirmation dialog. initResource builds every actor, the 480x800 stage and
 * the dialog, so it must run before show, render or showDialog use those fields. show attaches the
 * actors, routes input to the stage and reads the gem count from the database; update re-reads it
 * later. render paints the background, title and gem icon with the stage's batch, then lets the
 * stage draw its actors on top. Each item gets this screen as its ShopCallBack.
 */
package com.solnefen.ltfjdz.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.solnefen.ltfjdz.IAP.SolneFenUtil;
import com.solnefen.ltfjdz.MainActivity;
import com.solnefen.ltfjdz.actors.Digital;
import com.solnefen.ltfjdz.actors.ListActor;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFButton;
import com.solnefen.ltfjdz.customs.PFDialog;
import com.solnefen.ltfjdz.customs.PFRegion;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;
import com.solnefen.ltfjdz.database.DataBaseUtils;
import com.solnefen.ltfjdz.shop.item.RechargeItem;
import com.solnefen.ltfjdz.shop.subscreen.ShopCallBack;

public class RechargeScreen extends AbstractScreen implements ShopCallBack{

	//显示宝石的控件
	private Digital gmeDigital;
	//显示当前钻石图片
	private TextureRegion gmeRegion;
	//返回的菜单按纽
	private PFButton mBackBt;
	//背景
	private TextureRegion mBackgroundRegion;
	private TextureRegion titleRegion;
	private TextureRegion titleDrawableRegion;
	private Stage stage;
	private ListActor list;
	private PFTextureAtlas PFShopScreenAtlas;
	private PFTextureAtlas PFLevelScreenAtlas;
	private PFTextureAtlas PFRechargeAtlas;
	PFDialog pfDialog;
	public RechargeScreen(MainActivity al) {
		super(al);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.getCamera().update();
		// The projection is set before begin so the hand-drawn regions use the stage camera's
		// 480x800 coordinates.
		stage.getSpriteBatch().setProjectionMatrix(
				stage.getCamera().combined);
		stage.getSpriteBatch().setColor(1, 1, 1, 1);
		stage.getSpriteBatch().begin();
		stage.getSpriteBatch().draw(mBackgroundRegion, 0, 0);
		// Both title layers use titleRegion's height, so their top edges sit 11 units below the
		// top of the 800-high stage; a 50-high title lands at y 739.
		stage.getSpriteBatch().draw(titleDrawableRegion, 20, 800-titleRegion.getRegionHeight()-11);
		stage.getSpriteBatch().draw(titleRegion, 20, 800-titleRegion.getRegionHeight()-11);
		stage.getSpriteBatch().draw(gmeRegion, 302,
				752);
		stage.getSpriteBatch().end();
		// Stage actors are drawn after the batch ends, so they appear above the background, title
		// and gem icon.
		stage.draw();
	}
	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		// The stage receives touches only while this screen is shown.
		Gdx.input.setInputProcessor(stage);
		stage.addActor(mBackBt);
		stage.addActor(gmeDigital);
		stage.addActor(list);
		// The database is opened and closed around the single gem query; update follows the same
		// pattern.
		DataBaseUtils.openDatabase(mainActivity);
		int gme = DataBaseUtils.queryGme();
		DataBaseUtils.closeDatabase();
		gmeDigital.setText(String.valueOf(gme));
		gmeDigital.setScaleAndSpace(1, 15);
		// Detaches the dialog if showDialog added it during an earlier visit, so the screen opens
		// without it.
		pfDialog.remove();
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
			// Clearing the field makes a second dispose call do nothing.
			stage = null;
		}
	}

	@Override
	public void initResource() {
		super.initResource();
		PFRechargeAtlas = PFAssetManager.loadRechargeScreenTextureAtlas();
		PFShopScreenAtlas = PFAssetManager.loadShopScreenTextureAtlas();
		PFLevelScreenAtlas = PFAssetManager.loadLevelScreenTextureAtlas();
		mBackgroundRegion =  PFAssetManager.loadJPGAtlas().findRegion("background");
		titleRegion =PFRechargeAtlas.findRegion("recharge");
		titleDrawableRegion = PFAssetManager.loadJPGAtlas().findRegion("shop_bottom");
		gmeRegion = PFShopScreenAtlas.findRegion("gem");
		// Index 0 holds the normal image and index 1 the pressed one.
		final TextureRegion[] regions = new TextureRegion[2];
		regions[0]= PFLevelScreenAtlas.findRegion("level_btn_back_normal");
		regions[1]= PFLevelScreenAtlas.findRegion("level_btn_back_pressed");
		mBackBt = new PFButton(regions[0], regions[1]);
		mBackBt.setPosition(24, 40);
		gmeDigital = new Digital(1);
		gmeDigital.setPosition(327,
				755);
		list = new ListActor();
		list.setPosition(14, 98);
		list.setWidth(452);
		list.setHeight(646);
		list.pad(18,0,0);
		// The loop reads MONEY at indices 0 to 4 and COINS at 1 to 4; item 0 receives -1 in place
		// of a COINS entry.
		for(int i=0;i<5;i++){
			RechargeItem item = new RechargeItem(this,PFRechargeAtlas);
			if(i==0){
				item.initDatas(i,-1,SolneFenUtil.MONEY[i]);
			}else{
				item.initDatas(i,SolneFenUtil.COINS[i],SolneFenUtil.MONEY[i]);
			}
			list.addCell(item);
		}
		// The virtual 480x800 size matches the fixed positions used for every actor and region.
		stage = new Stage(480, 800);
		initListener();
		initDialog();
	}

	private void initListener() {
		// The listener parses this name with Integer.valueOf, so it must be a number matching a
		// switch case.
		mBackBt.setName("1");
		final ClickListener listener = new ClickListener() {

			@Override
			public void clicked(final InputEvent event, float x, float y) {
				switch (Integer.valueOf(event.getListenerActor().getName())) {
				case 1: // 返回按钮
					mainActivity.changeScreen(null);
					break;
				default:
					break;
				}
			}
		};
		mBackBt.addListener(listener);
	}
	@Override
	public void update() {
		// 更新宝石数量
		if (gmeDigital != null) {
			DataBaseUtils.openDatabase(mainActivity);
			int gme = DataBaseUtils.queryGme();
			DataBaseUtils.closeDatabase();
			gmeDigital.setText(String.valueOf(gme));
		}
	}
	@Override
	public void showRechargeDialog(boolean isShow) {
		
	}
	@Override
	public void showBuySucess(boolean isShow) {
		
	}
	@Override
	public void showRechargeSucess(boolean isShow) {
		
	}
	private void initDialog() {
		pfDialog = new PFDialog();
		pfDialog.setTranslateVisible(true);
		pfDialog.setBackground("black");
		PFRegion toolRegion = new PFRegion();
		toolRegion.setRegion(PFAssetManager.loadDialogScreenAtlas().findRegion("rechange_screen_dialog_bg"));
		// The dialog's background and confirm button are placed in stage coordinates.
		toolRegion.setPosition(20, 176);
		pfDialog.addPFRegion(toolRegion);
		PFButton backBtn = new PFButton(PFAssetManager.loadDialogScreenAtlas().findRegion("ensure"), 
				PFAssetManager.loadDialogScreenAtlas().findRegion("ensure_pressed"));
		backBtn.setX(261);
		backBtn.setY(455);
		backBtn.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The confirm button closes the dialog by removing it from its parent.
				pfDialog.remove();
				super.clicked(event, x, y);
			}
		});
		pfDialog.addActor(backBtn);
	}
	public void showDialog() {
		// Needs the stage from initResource; the dialog stays on screen until confirmed or until
		// show runs again.
		stage.addActor(pfDialog);
	}
	@Override
	public void showLiBaoDialog(boolean isShow) {
		
	}
}
