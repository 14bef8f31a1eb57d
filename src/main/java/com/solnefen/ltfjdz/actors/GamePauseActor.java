/*
 * Pause overlay for the game screen: a black full-screen backdrop under a panel showing the gme
 * balance, three item offers (shield, blood pack, bomb) with buy buttons, shop/continue/exit
 * buttons and two gift-pack buttons. Calling setVisible(true) restarts an elastic scale-in from
 * the screen centre, reloads the balance from the database, and hit() ignores touches until that
 * animation ends. A tap on a buy image opens the database, reads the balance and passes it to
 * buyEventHandler, which either charges for the item and shows a fading confirmation or switches
 * to the recharge screen. Shop, continue and exit taps go only to the listener given to
 * setListener.
 */
package com.solnefen.ltfjdz.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.solnefen.ltfjdz.MainActivity;
import com.solnefen.ltfjdz.ScreenId;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFButton;
import com.solnefen.ltfjdz.customs.PFLog;
import com.solnefen.ltfjdz.customs.PFSoundManager;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;
import com.solnefen.ltfjdz.customs.PFUtils;
import com.solnefen.ltfjdz.database.DataBaseUtils;
import com.solnefen.ltfjdz.interfaces.OnPauseBtnClickListener;
import com.solnefen.ltfjdz.screens.GameScreen;
import com.solnefen.ltfjdz.utils.SharedPref;
import com.solnefen.ltfjdz.utils.ShopConstant;

public class GamePauseActor extends Group {
	PFTextureAtlas mCommonTextureAtlas = null;
	PFTextureAtlas mGameTextureAtlas = null;
	PFTextureAtlas mShopTextureAtlas = null;
	PFTextureAtlas mDialogTextureAtlas = null;
	// 标记动画是否已经完成
	private boolean isAnimationFinish = false;

	int currentGme;
	private GameScreen mGameScreen;
	OnPauseBtnClickListener listener;
	/**
	 * Drawn stretched over the whole 480x800 stage behind every child, using the group's colour
	 * and alpha.
	 */
	private TextureRegion bgRegion;
	float pauseBgRegionHeight;
	float titleRegionHeight;

	Image pauseBgImage;
	Image pauseTitleImage;

	Digital gmeDigital;

	TextActor shieldActor;
	TextActor bloodActor;
	TextActor superBmobActor;

	TextActor buyShieldText;
	TextActor buyBloodText;
	TextActor buySuperBmobText;

	Image buyShieldImage;
	Image buyBloodImage;
	Image buySuperBmobImage;
	private Image shieldImage;
	private Image superBmobImage;
	private Image bloodImage;

	/**
	 * Vertical offset shared by the item images and the centred purchase confirmation.
	 */
	final float disY = 61f;
	private Image buySucessImage;

	PFButton shopPfButton;
	PFButton continuePfButton;
	PFButton exitPfButton;

	PFButton xinshouBtn;
	PFButton tuhaoBtn;

	public GamePauseActor(final GameScreen gameScreen) {
		mGameScreen = gameScreen;
		mCommonTextureAtlas = PFAssetManager.loadCommonTextureAtlas();
		mGameTextureAtlas = PFAssetManager.loadGameScreenTextureAtlas();
		mShopTextureAtlas = PFAssetManager.loadShopScreenTextureAtlas();
		mDialogTextureAtlas = PFAssetManager.loadDialogScreenAtlas();
		bgRegion = mCommonTextureAtlas.findRegion("black");
		setPosition(0, 0);
		// 暂停背景

		TextureRegion pauseBgRegion = mGameTextureAtlas.findRegion("pause_bg");
		TextureRegion titleRegion = mGameTextureAtlas.findRegion("pause_image_title");
		pauseBgRegionHeight = PFUtils.getRefrencePictureY(184f,
				pauseBgRegion.getRegionHeight());
		titleRegionHeight = PFUtils.getRefrencePictureY(90f,
				titleRegion.getRegionHeight());
		pauseBgImage = new Image(pauseBgRegion);
		pauseBgImage.setPosition(15, pauseBgRegionHeight);
		addActor(pauseBgImage);

		// Title
		pauseTitleImage = new Image(titleRegion);
		pauseTitleImage.setPosition(176, titleRegionHeight);
		addActor(pauseTitleImage);

		// Shows 0 until setVisible(true) or updateGme puts the real balance in.
		gmeDigital = new Digital(1);
		gmeDigital.setPosition(292, 566);
		gmeDigital.setText(String.valueOf(0));
		addActor(gmeDigital);

		// 文本数据
		shieldActor = new TextActor();
		shieldActor.setColor(new Color(41f / 255, 211f / 255, 237f / 255, 1f));
		// Column 0 of weaponInfo is the count added per purchase and column 1 is its gme price, as
		// buyEventHandler uses them.
		shieldActor.setText("护盾x" + ShopConstant.weaponInfo[2][0]);
		shieldActor.setScale(22f / 36f);
		// Centres the scaled text on x = 146 and then moves it 42 left; for a text 100 wide the
		// scaled half-width is about 30.6, giving x ≈ 146 - 30.6 - 42 = 73.4.
		shieldActor.setPosition(
				146 - shieldActor.getWidth() * 22f / 36f / 2 - 42f, 500f - 9);
		addActor(shieldActor);

		bloodActor = new TextActor();
		bloodActor.setColor(new Color(41f / 255, 211f / 255, 237f / 255, 1f));
		bloodActor.setText("血包x" + ShopConstant.weaponInfo[0][0]);
		bloodActor.setScale(22f / 36f);
		bloodActor
				.setPosition(
						282 - bloodActor.getWidth() * 22f / 36f / 2 - 45f,
						500f - 9);
		addActor(bloodActor);

		superBmobActor = new TextActor();
		superBmobActor.setColor(new Color(41f / 255, 211f / 255, 237f / 255, 1f));
		superBmobActor.setText("核弹x" + ShopConstant.weaponInfo[4][0]);
		superBmobActor.setScale(22f / 36f);
		superBmobActor.setPosition(369 - superBmobActor.getWidth() * 22f
				/ 36f / 2, 500f - 9);

		addActor(superBmobActor);

		TextureRegion buyRegion = mShopTextureAtlas.findRegion("buy_bt");

		buyShieldImage = new Image(buyRegion);
		buyShieldImage.setPosition(48, 445 - 9);
		addActor(buyShieldImage);

		buySuperBmobImage = new Image(buyRegion);
		buySuperBmobImage.setPosition(312, 445 - 9);
		addActor(buySuperBmobImage);

		buyBloodImage = new Image(buyRegion);
		buyBloodImage.setPosition(180, 445 - 9);
		addActor(buyBloodImage);

		buyShieldText = new TextActor();
		buyShieldText.setColor(new Color(0f, 0f, 0f, 1f));
		buyShieldText.setScale(22f / 45f);
		buyShieldText.setText("x" + ShopConstant.weaponInfo[2][1]);
		buyShieldText.setPosition(105, 465 - 9);
		addActor(buyShieldText);

		buySuperBmobText = new TextActor();
		buySuperBmobText.setScale(22f / 45f);
		buySuperBmobText.setColor(new Color(0f, 0f, 0f, 1f));
		buySuperBmobText.setPosition(370, 465 - 9);
		buySuperBmobText.setText("x" + ShopConstant.weaponInfo[4][1]);
		addActor(buySuperBmobText);

		buyBloodText = new TextActor();
		buyBloodText.setScale(22f / 45f);
		buyBloodText.setColor(new Color(0f, 0f, 0f, 1f));
		buyBloodText.setPosition(237, 465 - 9);
		buyBloodText.setText("x" + ShopConstant.weaponInfo[0][1]);
		addActor(buyBloodText);

		// 装备图片
		TextureRegion shieldRegion = mShopTextureAtlas.findRegion("shield");
		shieldImage = new Image(shieldRegion);
		// Aligns the image's top edge at 495 + 61 = 556 whatever the region's height, so items of
		// different sizes share one top line.
		shieldImage.setPosition(70, 495 - shieldRegion.getRegionHeight()
				+ disY);
		addActor(shieldImage);

		TextureRegion superBmobRegion = mShopTextureAtlas
				.findRegion("atomic_bomb");

		superBmobImage = new Image(superBmobRegion);
		superBmobImage.setPosition(334, 495 - superBmobRegion.getRegionHeight()
				+ disY);
		addActor(superBmobImage);

		TextureRegion bloodRegion = mShopTextureAtlas.findRegion("blood");
		bloodImage = new Image(bloodRegion);
		bloodImage.setPosition(405f / 2, 495 - bloodRegion.getRegionHeight()
				+ disY);
		addActor(bloodImage);

		TextureRegionDrawable shopUpDrawable = new TextureRegionDrawable(
				mGameTextureAtlas.findRegion("pause_btn_shop_normal"));
		TextureRegionDrawable shopDownDrawable = new TextureRegionDrawable(
				mGameTextureAtlas.findRegion("pause_btn_shop_pressed"));

		shopPfButton = new PFButton(shopUpDrawable,
				shopDownDrawable);
		shopPfButton.setX(31);
		shopPfButton.setY(406);
		addActor(shopPfButton);
		shopPfButton.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Returning true claims the touch so touchUp is delivered; the callback fires on
				// a release over the button.
				return true;
			};

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Fires only when the release lands over the button, so dragging off cancels the
				// tap; with no listener set the tap is ignored.
				if (listener != null && isOver(event.getListenerActor(), x, y)) {
					listener.onShopClicked();
				}
				super.touchUp(event, x, y, pointer, button);
			};
		});

		TextureRegionDrawable continueUpDrawable = new TextureRegionDrawable(
				mGameTextureAtlas.findRegion("pause_btn_continue_normal"));
		TextureRegionDrawable continueDownDrawable = new TextureRegionDrawable(
				mGameTextureAtlas.findRegion("pause_btn_continue_pressed"));

		continuePfButton = new PFButton(continueUpDrawable,
				continueDownDrawable);
		continuePfButton.setX(343f / 2);
		continuePfButton.setY(406);
		addActor(continuePfButton);
		continuePfButton.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			};

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (listener != null && isOver(event.getListenerActor(), x, y)) {
					listener.onContinueClicked();
				}
				super.touchUp(event, x, y, pointer, button);
			};
		});

		TextureRegionDrawable exitUpDrawable = new TextureRegionDrawable(
				mGameTextureAtlas.findRegion("pause_btn_exit_normal"));
		TextureRegionDrawable exitDownDrawable = new TextureRegionDrawable(
				mGameTextureAtlas.findRegion("pause_btn_exit_pressed"));

		exitPfButton = new PFButton(exitUpDrawable, exitDownDrawable);
		exitPfButton.setX(312);
		exitPfButton.setY(406);
		addActor(exitPfButton);
		exitPfButton.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			};

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (listener != null && isOver(event.getListenerActor(), x, y)) {
					listener.onExitClicked();
				}
				super.touchUp(event, x, y, pointer, button);
			};
		});

		TextureRegion buySucessRegion = mDialogTextureAtlas
				.findRegion("buy_sucess");
		buySucessImage = new Image(buySucessRegion);
		// Lets taps pass through while the confirmation fades over the panel, so the buttons
		// underneath still respond.
		buySucessImage.setTouchable(Touchable.disabled);
		buySucessImage.setPosition(
				(480 - buySucessRegion.getRegionWidth()) / 2, (800
						- buySucessRegion.getRegionHeight() - disY) / 2);
		buySucessImage.setVisible(false);
		addActor(buySucessImage);

		initBuyEvent();

		// 从中心点缩放
		setTransform(true);
		setOrigin(240, 400);

		xinshouBtn = new PFButton(
				mGameTextureAtlas.findRegion("game_pause_xinshou_normal"),
				mGameTextureAtlas.findRegion("game_pause_xinshou_pressed"));
		xinshouBtn.setX(98);
		xinshouBtn.setY(800 - 286f);
		this.addActor(xinshouBtn);
		xinshouBtn.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Takes the pause panel off the stage before the gift dialog opens; only this
				// button sets GameScreen.PauseXinShou.
				remove();
				GameScreen.PauseXinShou = true;
				mGameScreen.libaoDialog.show(LiBaoDialog.GameLiBao.XINSHOU);
				super.clicked(event, x, y);
			}
		});

		tuhaoBtn = new PFButton(
				mGameTextureAtlas.findRegion("game_pause_tuhao_normal"),
				mGameTextureAtlas.findRegion("game_pause_tuhao_pressed"));
		tuhaoBtn.setX(98);
		tuhaoBtn.setY(800 - 164f);
		this.addActor(tuhaoBtn);

		tuhaoBtn.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				remove();
				mGameScreen.libaoDialog.show(LiBaoDialog.GameLiBao.TUHAO);
				super.clicked(event, x, y);
			}
		});
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		// Drawn before super.draw, so the backdrop sits under every child and fades with the
		// group's alpha during actions.
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(bgRegion, 0, 0, 480, 800);
		super.draw(batch, parentAlpha);
	}

	public void setListener(OnPauseBtnClickListener pauseListener) {
		this.listener = pauseListener;
	}

	// 初始化购买图片点击事件
	private void initBuyEvent() {
		// The names are parsed back as integers in the shared listener: "1" maps to weaponInfo row
		// 2 (shield), "2" to row 4 (bomb) and "3" to row 0 (blood pack).
		buyShieldImage.setName("1");
		buySuperBmobImage.setName("2");
		buyBloodImage.setName("3");
		// A single listener instance serves all three buy images; event.getListenerActor() tells
		// which one was tapped.
		ClickListener clickListener = new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (!isOver(event.getListenerActor(), x, y)) {
					return;
				}
				int name = Integer.valueOf(event.getListenerActor().getName());
				// The database must be open before queryGme, and the balance read here is passed
				// into buyEventHandler rather than read again there.
				DataBaseUtils.openDatabase((MainActivity) Gdx.app);
				int gme = DataBaseUtils.queryGme();

				switch (name) {
				case 1:
					buyEventHandler(ShopConstant.EquipName[2], 2, gme);
					break;
				case 2:
					buyEventHandler(ShopConstant.EquipName[4], 4, gme);
					break;
				case 3:
					buyEventHandler(ShopConstant.EquipName[0], 0, gme);
					break;
				default:
					break;
				}

				DataBaseUtils.closeDatabase();
			}
		};
		buyShieldImage.addListener(clickListener);
		buySuperBmobImage.addListener(clickListener);
		buyBloodImage.addListener(clickListener);
	}

	private void buyEventHandler(String name, int index, int gme) {
		// Example: with gme 500 and a price of 200, the display and database both become 300, and
		// the stored count for that item grows by weaponInfo[index][0]; temp[1] is written back
		// unchanged.
		if (gme >= ShopConstant.weaponInfo[index][1]) {
			gme = gme - ShopConstant.weaponInfo[index][1];
			gmeDigital.setText(String.valueOf(gme));
			gmeDigital.setScaleAndSpace(1f, 15f);
			DataBaseUtils.updateGme(gme);
			int[] temp = DataBaseUtils.queryWeaponInfo(ShopConstant.EquipName[index]);
			temp[0] += ShopConstant.weaponInfo[index][0];
			DataBaseUtils.updateWeaponInfo(ShopConstant.EquipName[index],
					temp[0], temp[1]);
			// Called after both database writes, so the game screen is refreshed only once the new
			// balance and item count are stored.
			mGameScreen.updateDatas();
			DataBaseUtils.closeDatabase();
			showBuySucess();
		} else {
			// When the balance is short, nothing is deducted and control moves to the recharge
			// screen.
			DataBaseUtils.closeDatabase();
			((MainActivity) Gdx.app).changeScreen(ScreenId.RECHARGE);
		}
	}

	private void showBuySucess() {
		buySucessImage.setVisible(true);
		// Dropping any running sequence means a quick second purchase restarts the fade instead of
		// running two sequences on the same image.
		buySucessImage.clearActions();
		// Fades from the image's current alpha to 1; after an earlier run ended at 0, this is a
		// full fade-in.
		AlphaAction fadeInAction = Actions.fadeIn(0.5f);

		AlphaAction fadeOutAction = new AlphaAction() {
			@Override
			protected void end() {
				// Overriding end hides the image once the fade-out completes, so it takes no space
				// in drawing until the next purchase.
				buySucessImage.setVisible(false);
			}
		};
		fadeOutAction.setAlpha(0f);
		fadeOutAction.setDuration(0.5f);
		// A null interpolation makes the fade-out linear.
		fadeOutAction.setInterpolation(null);

		SequenceAction sequenceAction = new SequenceAction(fadeInAction,
				fadeOutAction);
		buySucessImage.addAction(sequenceAction);
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible) {
			// Cancels an unfinished scale-in and blocks hits again, so each showing starts from
			// scale 0 with input off.
			clearActions();
			isAnimationFinish = false;
			setScale(0f);
			ScaleToAction scaleToAction = new ScaleToAction() {
				@Override
				protected void begin() {
					super.begin();
					// The sound plays when the action first runs, not when it is added.
					PFSoundManager.playSound("ironhit");
				}

				@Override
				protected void end() {
					PFLog.d("TAG", "=====scaleToAction====执行完毕====");
					// Only after this point does hit() pass touches to the panel and its buttons.
					isAnimationFinish = true;
				}
			};
			scaleToAction.setScale(1.0f);
			scaleToAction.setDuration(0.6f);
			// elasticOut overshoots past 1 and settles back, giving a bounce over the 0.6 seconds.
			scaleToAction.setInterpolation(Interpolation.elasticOut);
			addAction(scaleToAction);

			// data
			DataBaseUtils.openDatabase((MainActivity) Gdx.app);
			int gme = DataBaseUtils.queryGme();
			gmeDigital.setText(String.valueOf(gme));
			gmeDigital.setScaleAndSpace(1f, 15f);
			DataBaseUtils.closeDatabase();
			
			// The preference defaults to true when missing; once false, the xinshou button is
			// removed and the tuhao button moves to y 575, midway between its old y of 636 and the
			// xinshou button's 514.
			if(!SharedPref.getInstance().getBoolean("libao_xinshou", true)) {
				xinshouBtn.remove();
				tuhaoBtn.setY(800 - 225f);
			}
		}
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		// Returning null while the scale-in runs keeps the panel and all its children from taking
		// touches.
		return isAnimationFinish == false ? null : super.hit(x, y, touchable);
	}
	
	/**
	 * Refreshes the displayed balance from a value the caller supplies, without reading the
	 * database, and applies the same gift-button layout rule as setVisible.
	 */
	public void updateGme(final int gme){
		gmeDigital.setText(String.valueOf(gme));
		gmeDigital.setScaleAndSpace(1f, 15f);
		if(!SharedPref.getInstance().getBoolean("libao_xinshou", true)) {
			if(xinshouBtn != null) {
				xinshouBtn.remove();
			}
			if(tuhaoBtn != null) {
				tuhaoBtn.setY(800 - 225f);
			}
		}
	}
}
