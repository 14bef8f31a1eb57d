/*
 * Runs the shop screen. It uses a 480 by 800 stage that holds back, combine and recharge buttons,
 * a gem counter and four item-count labels. Three sub-screens (Weapon, FightFly, UpgradeWeapon)
 * share that stage and use this class as their ShopCallBack. Each touch first goes through
 * coordinateVerdict, which hit-tests the three tab polygons, records the chosen tab with its
 * highlight image and position, and calls updateSubScreen so only the matching sub-screen shows.
 * render paints the fixed background art with the stage's batch and then draws the stage actors
 * over it. initResource must run before show, because show, render and the callbacks all use the
 * stage, sub-screens and images it builds.
 */
package com.solnefen.ltfjdz.screens;

import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.solnefen.ltfjdz.MainActivity;
import com.solnefen.ltfjdz.ScreenId;
import com.solnefen.ltfjdz.actors.Digital;
import com.solnefen.ltfjdz.actors.LiBaoDialog;
import com.solnefen.ltfjdz.actors.TextActor;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFButton;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;
import com.solnefen.ltfjdz.database.DataBaseUtils;
import com.solnefen.ltfjdz.shop.subscreen.FightFly;
import com.solnefen.ltfjdz.shop.subscreen.ShopCallBack;
import com.solnefen.ltfjdz.shop.subscreen.UpgradeWeapon;
import com.solnefen.ltfjdz.shop.subscreen.Weapon;
import com.solnefen.ltfjdz.utils.SharedPref;

import java.util.ArrayList;

/**
 * 商店和赠送礼包
 */
public class ShopScreen extends AbstractScreen implements ShopCallBack {

	public static enum Shop {
		WEAPON, FLY, UPGRADE
	}

	/**
	 * Selected tab. It is set by show and changeShopStatus, and updateSubScreen must run after a
	 * change for the visible views to follow it.
	 */
	private Shop SHOP_STATUS = Shop.FLY;
	/**
	 * back->返回，start->合体，enter->充值
	 */
	private PFButton mBackBt, mStartBt, mEnterBt;
	private TextureRegion menuRegion;

	/**
	 * 武器和道具
	 */
	private TextActor bloodActor, lifeActor, shieldActor, atomicBombActor;
	/**
	 * 战机，武器，升级标签
	 */
	private TextureRegion flyRegion, weaponRegion, upgradeRegion;
	/**
	 * 当前显示区域，商店标题，商店底部
	 */
	private TextureRegion mCurrentScreenRegion, shopRegion, shopBottomRegion;
	private TextureRegion gmeRegion;
	/**
	 * 背景图片
	 */
	private TextureRegion commonRegion;
	private TextureRegion shopBackgroundRegion;

	private Digital gmeDigital;
	/**
	 * 显示界面位置。
	 */
	private Vector2 mCurrentScreenVector2;
	/**
	 * 战机，武器，升级标签坐标
	 */
	private Vector2 flyVector2 = new Vector2(33f, 659f), weaponVector2 = new Vector2(
			148f, 659f), upgradeVector2 = new Vector2(271f, 659f);

	/**
	 * Stage with a fixed 480 by 800 virtual size, which also holds the sub-screens' views. It is
	 * built in initResource and released in dispose.
	 */
	public Stage mStage;
	private Weapon weapon;
	private FightFly fightFly;
	private UpgradeWeapon upgradeWeapon;

	private PFTextureAtlas PFShopScreenTextureAtlas, PFLevelScreenAtlas,
			PFDialogScreenAtlas;

	public ShopScreen(MainActivity game) {
		super(game);
	}

	@Override
	public void dispose() {
		// The null check and reset make a second dispose call do nothing.
		if (mStage != null) {
			mStage.dispose();
			mStage = null;
		}
	}

	@Override
	public void hide() {
		// Stops any fade still running and takes both success overlays off the stage, so they do
		// not reappear halfway through a fade when the screen is shown again.
		buySucessImage.clearActions();
		upgradeImage.clearActions();
		mStage.getRoot().removeActor(buySucessImage);
		mStage.getRoot().removeActor(upgradeImage);
	}

	@Override
	public void pause() {
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		mStage.act(delta);
		mStage.getCamera().update();
		mStage.getSpriteBatch().setProjectionMatrix(
				mStage.getCamera().combined);
		mStage.getSpriteBatch().setColor(1, 1, 1, 1);
		mStage.getSpriteBatch().begin();

		// These layers are drawn before mStage.draw, so every actor appears on top of them; each
		// later draw covers the earlier ones.
		mStage.getSpriteBatch().draw(commonRegion, 0, 0);
		mStage.getSpriteBatch().draw(shopBackgroundRegion, 8, 113);
		mStage.getSpriteBatch().draw(shopBottomRegion, 20,
				800 - shopRegion.getRegionHeight() - 11);

		mStage.getSpriteBatch().draw(gmeRegion, 302, 752);
		mStage.getSpriteBatch().draw(shopRegion, 20,
				800 - shopRegion.getRegionHeight() - 11);
		// The menu strip appears only with the weapon tab; subtracting its height and 613 from 800
		// puts its top 613 units below the top edge.
		if (SHOP_STATUS == Shop.WEAPON) {
			mStage.getSpriteBatch().draw(menuRegion, 33,
					800 - menuRegion.getRegionHeight() - 613);
		}
		// Highlight for the selected tab, for example weaponRegion at (148, 659) after a touch
		// inside the weapon polygon.
		mStage.getSpriteBatch().draw(mCurrentScreenRegion,
				mCurrentScreenVector2.x, mCurrentScreenVector2.y);

		mStage.getSpriteBatch().end();
		mStage.draw();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void resume() {
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(mStage);

		weapon.show(mStage);
		fightFly.show(mStage);
		upgradeWeapon.show(mStage);

		// The combine button shows only while containScreen reports LEVEL or BOSS and does not
		// report GAME; in every other case it is hidden.
		if (mainActivity.containScreen(ScreenId.LEVEL)
				|| mainActivity.containScreen(ScreenId.BOSS)) {
			if (mainActivity.containScreen(ScreenId.GAME)) {
				mStartBt.setVisible(false);
			} else {
				mStartBt.setVisible(true);
			}

		}
		else {
			mStartBt.setVisible(false);
		}

		// The first show defaults to the fly tab, and later shows keep whichever tab was selected
		// before.
		if (mCurrentScreenRegion == null) {
			mCurrentScreenRegion = flyRegion;
			mCurrentScreenVector2 = flyVector2;
			SHOP_STATUS = Shop.FLY;
		}
		updateSubScreen();

		// update reads item counts and gems, so the database is open only around that call.
		DataBaseUtils.openDatabase(mainActivity);
		update();
		DataBaseUtils.closeDatabase();

		// Takes the gift dialog off in case it was left showing.
		libaoDialog.remove();

	}

	private Image buySucessImage, upgradeImage;
	public LiBaoDialog libaoDialog;

	@Override
	public void initResource() {
		super.initResource();

		PFShopScreenTextureAtlas = PFAssetManager
				.loadShopScreenTextureAtlas();
		PFLevelScreenAtlas = PFAssetManager.loadLevelScreenTextureAtlas();
		PFDialogScreenAtlas = PFAssetManager.loadDialogScreenAtlas();

		menuRegion = PFShopScreenTextureAtlas.findRegion("menu");

		TextureRegion[] mBackRegion = new TextureRegion[2];
		TextureRegion[] mStartRegion = new TextureRegion[2];
		TextureRegion[] mEnterRegion = new TextureRegion[2];

		mBackRegion[0] = PFLevelScreenAtlas
				.findRegion("level_btn_back_normal");
		mBackRegion[1] = PFLevelScreenAtlas
				.findRegion("level_btn_back_pressed");
		mStartRegion[0] = PFShopScreenTextureAtlas.findRegion("next_normal");
		mStartRegion[1] = PFShopScreenTextureAtlas.findRegion("next_pressed");

		mEnterRegion[0] = PFShopScreenTextureAtlas.findRegion("enter_normal");
		mEnterRegion[1] = PFShopScreenTextureAtlas.findRegion("enter_pressed");

		TextureRegion buyChenggongRegion = PFDialogScreenAtlas
				.findRegion("buy_sucess");
		TextureRegion upgradeChengongRegion = PFDialogScreenAtlas
				.findRegion("upgrade_sucess");

		// Centres the overlay on the stage with integer division; for example, a 300 by 100 region
		// lands at (90, 350).
		buySucessImage = new Image(buyChenggongRegion);
		buySucessImage.setPosition(
				((480 - buyChenggongRegion.getRegionWidth()) / 2),
				((800 - buyChenggongRegion.getRegionHeight()) / 2));

		upgradeImage = new Image(upgradeChengongRegion);
		upgradeImage.setPosition(
				((480 - upgradeChengongRegion.getRegionWidth()) / 2),
				((800 - upgradeChengongRegion.getRegionHeight()) / 2));

		mBackBt = new PFButton(mBackRegion[0], mBackRegion[1]);
		mBackBt.setPosition(24, 40);

		mStartBt = new PFButton(mStartRegion[0], mStartRegion[1]);
		// Positions are bottom-left corners, so subtracting the height puts the button's top edge
		// at y 91.
		mStartBt.setPosition(272, 91 - mStartRegion[0].getRegionHeight());

		mEnterBt = new PFButton(mEnterRegion[0], mEnterRegion[1]);
		// Same rule as above: the recharge button's top edge ends up at y 783.
		mEnterBt.setPosition(436, 783 - mEnterRegion[0].getRegionHeight());

		flyRegion = PFShopScreenTextureAtlas.findRegion("fly_pressed");
		weaponRegion = PFShopScreenTextureAtlas.findRegion("weapon_pressed");
		upgradeRegion = PFShopScreenTextureAtlas.findRegion("upgrade_pressed");
		shopRegion = PFShopScreenTextureAtlas.findRegion("shop");

		shopBottomRegion = PFAssetManager.loadJPGAtlas().findRegion(
				"shop_bottom");

		gmeRegion = PFShopScreenTextureAtlas.findRegion("gem");

		commonRegion = PFAssetManager.loadJPGAtlas().findRegion("background");
		shopBackgroundRegion = PFAssetManager.loadJPGAtlas().findRegion(
				"content_style");

		// Overriding touchDown lets tab hit-testing see every touch before normal actor dispatch,
		// even a touch that a button then handles.
		mStage = new Stage(480, 800) {
			@Override
			public boolean touchDown(int x, int y, int pointer, int button) {
				coordinateVerdict(x, y);
				return super.touchDown(x, y, pointer, button);
			}
		};

		// The three sub-screens are initialised while the database is open, and it is closed once
		// all three are done.
		DataBaseUtils.openDatabase(mainActivity);

		weapon = new Weapon();
		weapon.initResource(mStage, this, mainActivity);

		fightFly = new FightFly();
		fightFly.initResource(mStage, this, mainActivity);

		upgradeWeapon = new UpgradeWeapon();
		upgradeWeapon.initResource(mStage, this, mainActivity);

		DataBaseUtils.closeDatabase();

		gmeDigital = new Digital(1);
		// Placeholder value; update replaces it with the stored gem count.
		gmeDigital.setText("1000");
		gmeDigital.setScaleAndSpace(1f, 15f);
		gmeDigital.setPosition(327, 755);

		bloodActor = new TextActor();
		bloodActor.setPosition(194, 172);
		// All four count labels share this colour, the 0.6388889 scale and the row at y 172; by x
		// they run left to right as life, blood, atomic bomb, shield.
		bloodActor.setColor(new Color(0.16470589f, 0.827451f, 0.9254902f, 1f));
		bloodActor.setScale(0.6388889f);

		lifeActor = new TextActor();
		lifeActor.setPosition(97, 172);
		lifeActor.setColor(new Color(0.16470589f, 0.827451f, 0.9254902f, 1f));
		lifeActor.setScale(0.6388889f);

		shieldActor = new TextActor();
		shieldActor.setPosition(395, 172);
		shieldActor.setColor(new Color(0.16470589f, 0.827451f, 0.9254902f, 1f));
		shieldActor.setScale(0.6388889f);

		atomicBombActor = new TextActor();
		atomicBombActor.setPosition(293, 172);
		atomicBombActor.setColor(new Color(0.16470589f, 0.827451f, 0.9254902f,
				1f));
		atomicBombActor.setScale(0.6388889f);

		libaoDialog = new LiBaoDialog(this);

		mStage.addActor(mBackBt);
		mStage.addActor(mStartBt);
		mStage.addActor(mEnterBt);
		mStage.addActor(gmeDigital);
		mStage.addActor(bloodActor);
		mStage.addActor(lifeActor);
		mStage.addActor(shieldActor);
		mStage.addActor(atomicBombActor);

		initListener();
	}

	/**
	 * One ClickListener serves all three buttons and tells them apart by actor name. Each name
	 * must stay a parseable integer that matches a case, or Integer.valueOf throws
	 * NumberFormatException.
	 */
	private void initListener() {
		mBackBt.setName("1");
		mStartBt.setName("2");
		mEnterBt.setName("3");

		ClickListener mListener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				String id = event.getListenerActor().getName();
				int tempId = Integer.valueOf(id);

				switch (tempId) {
				case 1:
					// Back passes null to changeScreen rather than a specific target id.
					mainActivity.changeScreen(null);
					break;
				case 2:
					mainActivity.changeScreen(ScreenId.HETI);
					break;
				case 3:
					mainActivity.changeScreen(ScreenId.RECHARGE);
				default:
					break;
				}
			}
		};
		mBackBt.addListener(mListener);
		mEnterBt.addListener(mListener);
		mStartBt.addListener(mListener);
	}

	/**
	 * Shows exactly one of the three sub-screen views, and shows the four count labels only with
	 * the weapon tab. The database stays open for all of these calls and is closed at the end.
	 */
	public void updateSubScreen() {
		DataBaseUtils.openDatabase(mainActivity);

		if (SHOP_STATUS == Shop.WEAPON) {
			weapon.setViewVisibile(true);
			bloodActor.setVisible(true);
			lifeActor.setVisible(true);
			shieldActor.setVisible(true);
			atomicBombActor.setVisible(true);

		} else {
			weapon.setViewVisibile(false);
			bloodActor.setVisible(false);
			lifeActor.setVisible(false);
			shieldActor.setVisible(false);
			atomicBombActor.setVisible(false);
		}
		if (SHOP_STATUS == Shop.UPGRADE) {
			upgradeWeapon.setViewVisibile(true);
		} else {
			upgradeWeapon.setViewVisibile(false);
		}
		if (SHOP_STATUS == Shop.FLY) {
			fightFly.setViewVisibile(true);
		} else {
			fightFly.setViewVisibile(false);
		}

		DataBaseUtils.closeDatabase();
	}

	public void changeShopStatus(Shop status) {
		SHOP_STATUS = status;
	}

	/**
	 * Tab hit areas in stage coordinates (y up), given as x,y vertex pairs. They are static, so
	 * every ShopScreen instance shares them.
	 */
	private static Polygon flyPolugon = new Polygon(new float[] {
			42, 711,
			34, 702,
			33, 666,
			41, 660,
			144, 657,
			164, 670,
			138, 709,

	});
	private static Polygon weaponPolygon = new Polygon(new float[] { 157, 711,
			147, 700,
			170, 666,
			267, 657,
			259, 717,
			289, 671,
			261, 711,

	});
	private static Polygon upgradePolygon = new Polygon(new float[] { 279, 709,
			272, 701,
			296, 666,
			310, 658,
			394, 659,
			415, 671,
			382, 711,
	});

	/**
	 * Converts the touch from screen pixels (y down) to stage units, then checks the weapon, fly
	 * and upgrade areas in that order, and the first match wins. A touch on the tab already
	 * selected, or outside all three areas, changes nothing.
	 */
	private void coordinateVerdict(float screenX, float screenY) {
		Vector2 point = mStage.screenToStageCoordinates(new Vector2(screenX,
				screenY));
		if (weaponPolygon.contains(point.x, point.y)) {
			if (SHOP_STATUS != Shop.WEAPON) {
				mCurrentScreenRegion = weaponRegion;
				mCurrentScreenVector2 = weaponVector2;
				changeShopStatus(Shop.WEAPON);
				updateSubScreen();
			}
		} else if (flyPolugon.contains(point.x, point.y)) {
			if (SHOP_STATUS != Shop.FLY) {
				mCurrentScreenRegion = flyRegion;
				mCurrentScreenVector2 = flyVector2;
				changeShopStatus(Shop.FLY);
				updateSubScreen();
			}
		} else if (upgradePolygon.contains(point.x, point.y)) {
			if (SHOP_STATUS != Shop.UPGRADE) {
				mCurrentScreenRegion = upgradeRegion;
				mCurrentScreenVector2 = upgradeVector2;
				changeShopStatus(Shop.UPGRADE);
				updateSubScreen();
			}
		}
	}

	@Override
	public void update() {
		// The count list is read by index: 0 is blood, 1 is life, 2 is shield and 4 is atomic
		// bomb. A count of 3 shows as "x3".
		ArrayList<Integer> arrays = DataBaseUtils.queryWeaponCount();
		// The null guards let update run before initResource has created the labels.
		if (bloodActor != null)
			bloodActor.setText("x" + String.valueOf(arrays.get(0)));
		if (lifeActor != null)
			lifeActor.setText("x" + String.valueOf(arrays.get(1)));
		if (shieldActor != null)
			shieldActor.setText("x" + String.valueOf(arrays.get(2)));
		if (atomicBombActor != null)
			atomicBombActor.setText("x" + String.valueOf(arrays.get(4)));

		if (gmeDigital != null) {
			gmeDigital.setText(String.valueOf(DataBaseUtils.queryGme()));

		}
		// Every refresh also takes the gift dialog off the stage.
		if (libaoDialog != null) {
			libaoDialog.remove();
		}
	}

	@Override
	public void showBuySucess(boolean isShow) {
		if (isShow) {
			// Disabling touch keeps the overlay from catching touches meant for the shop beneath
			// it, and clearing actions restarts any sequence already running.
			buySucessImage.setTouchable(Touchable.disabled);
			buySucessImage.clearActions();
			mStage.addActor(buySucessImage);
			com.badlogic.gdx.scenes.scene2d.actions.AlphaAction addAction = Actions
					.fadeIn(0.5f);
			com.badlogic.gdx.scenes.scene2d.actions.AlphaAction subAction = Actions
					.fadeOut(0.5f);
			com.badlogic.gdx.scenes.scene2d.actions.RemoveActorAction removeAction = Actions
					.removeActor(buySucessImage);
			// Fades in for 0.5 seconds, fades out for 0.5 seconds, then removes itself, so the
			// overlay lasts about one second.
			SequenceAction sequenceAction = new SequenceAction(addAction,
					subAction, removeAction);
			buySucessImage.addAction(sequenceAction);
		}
	}

	/**
	 * 跳转到充值界面
	 */
	@Override
	public void showRechargeDialog(boolean isShow) {
		((MainActivity) Gdx.app).changeScreen(ScreenId.RECHARGE);
	}

	@Override
	public void showRechargeSucess(boolean isShow) {
		// The same one-second overlay as showBuySucess, but with the upgrade success image.
		if (isShow) {
			upgradeImage.setTouchable(Touchable.disabled);
			upgradeImage.clearActions();
			mStage.addActor(upgradeImage);
			com.badlogic.gdx.scenes.scene2d.actions.AlphaAction addAction = Actions
					.fadeIn(0.5f);
			com.badlogic.gdx.scenes.scene2d.actions.AlphaAction subAction = Actions
					.fadeOut(0.5f);
			com.badlogic.gdx.scenes.scene2d.actions.RemoveActorAction removeAction = Actions
					.removeActor(upgradeImage);
			SequenceAction sequenceAction = new SequenceAction(addAction,
					subAction, removeAction);
			upgradeImage.addAction(sequenceAction);
		}
	}

	/**
	 * 礼包弹出窗
	 */
	@Override
	public void showLiBaoDialog(boolean isTrue) {
		// The flag is read with a default of true, so the XINSHOU package is offered until the
		// flag is stored as false, and TUHAO after that. The low-gem toast shows in both cases.
		boolean xinshou = SharedPref.getInstance().getBoolean(
				"libao_xinshou", true);
		showToast();
		if (xinshou) {
			libaoDialog.show(LiBaoDialog.GameLiBao.XINSHOU);
		} else {
			libaoDialog.show(LiBaoDialog.GameLiBao.TUHAO);
		}
	}

	/**
	 * 宝石不足Toast
	 */
	private void showToast() {
		// Toast is an Android UI call, so it is posted to the UI thread with runOnUiThread; this
		// depends on Gdx.app being the MainActivity.
		final MainActivity activity = (MainActivity) Gdx.app;
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Toast t = Toast.makeText(activity, "宝石数量不足，请先购买！",
						Toast.LENGTH_SHORT);
				t.show();
			}
		});
	}
}
