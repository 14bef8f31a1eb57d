/*
 * Builds the end-of-round settlement dialog as a scene2d Group laid out on a 480x800 coordinate
 * space: a dark full-screen background, a title and two buttons chosen by win or loss, three
 * gem-priced equipment purchase buttons, a score breakdown and, on a win, a row of stars. The
 * constructor places every child and wires listeners through initEvent; the caller then fills in
 * values with setDatas and, only for a winning dialog, setStarNum, because starActor exists only
 * when isWin is true. Calling setVisible(true) starts an elastic scale-in around the screen
 * centre, and hit ignores touches until that animation has ended. Purchases read and write gem and
 * equipment counts through DataBaseUtils and then ask the GameScreen to refresh its data.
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
import com.solnefen.ltfjdz.MainActivity;
import com.solnefen.ltfjdz.ScreenId;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFButton;
import com.solnefen.ltfjdz.customs.PFLog;
import com.solnefen.ltfjdz.customs.PFSoundManager;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;
import com.solnefen.ltfjdz.database.DataBaseUtils;
import com.solnefen.ltfjdz.game.enums.GameState;
import com.solnefen.ltfjdz.screens.GameScreen;
import com.solnefen.ltfjdz.utils.SharedPref;
import com.solnefen.ltfjdz.utils.ShopConstant;

public class SettlementActor extends Group {

	// 标题文字和各个一些文本
	private TextActor scoreActor;
	private TextActor gemActor;
	private TextActor gemNumActor;
	private TextActor goodActor;
	private TextActor goodNumActor;
	private TextActor multiKillActor;
	private TextActor multiKillNumActor;
	private TextActor perfectActor;
	private TextActor perfectNumActor;

	/**
	 * Atlases come from the PFAssetManager loaders and are used only to look up regions for the
	 * child images.
	 */
	PFTextureAtlas mGameTextureAtlas = null;
	PFTextureAtlas mCommonTextureAtlas = null;
	PFTextureAtlas mShopTextureAtlas = null;
	PFTextureAtlas mDialogTextureAtlas = null;
	/**
	 * Set to true only by the scale-in action's end callback; hit returns null while it is false.
	 * Nothing shown resets it to false, so a later setVisible(true) does not block touches again.
	 */
	private boolean isAnimationFinish = false;

	GameScreen gameScreen;

	/**
	 * Chooses the title, the button textures, which branch each button listener takes, and whether
	 * a StarActor is created.
	 */
	boolean isWin;

	// 背景images
	private TextureRegion background;
	// 对话框bgImage
	Image dialogBgImage;
	// 购买成功
	private Image buySucessImage;

	// 下方装备images:
	Image shieldImage;
	Image superBmobImage;
	Image bloodImage;
	// 装备Actors
	TextActor shieldActor;
	TextActor superBmobActor;
	TextActor bloodActor;
	// 购买images:
	Image buyShieldImage;
	Image buySuperBmobImage;
	Image buyBloodImage;
	// 购买Actor
	TextActor buyShieldActor;
	TextActor buySuperBmobText;
	TextActor buyBloodText;

	// 图片actor
	Image titleImage;

	// button
	PFButton rightPfButton;
	PFButton leftPfButton;

	// 星星actor
	StarActor starActor;

	/**
	 * 
	 * @param screen
	 *            Screen
	 * @param win
	 *            是否胜利
	 */
	public SettlementActor(GameScreen screen, boolean win) {
		super();

		this.gameScreen = screen;

		this.isWin = win;

		mGameTextureAtlas = PFAssetManager.loadGameScreenTextureAtlas();
		mCommonTextureAtlas = PFAssetManager.loadCommonTextureAtlas();
		mShopTextureAtlas = PFAssetManager.loadShopScreenTextureAtlas();
		mDialogTextureAtlas = PFAssetManager.loadDialogScreenAtlas();
		background = mCommonTextureAtlas.findRegion("dark_background");
		TextureRegion dialogBg = mGameTextureAtlas.findRegion("settlement_bg");
		dialogBgImage = new Image(dialogBg);
		// Centres horizontally on the 480-wide layout with integer division, e.g. a 400-wide
		// region gives x = 40.
		dialogBgImage.setPosition((480 - dialogBg.getRegionWidth()) / 2, 252);
		addActor(dialogBgImage);

		// 购买成功Image
		TextureRegion buySucess = mDialogTextureAtlas.findRegion("buy_sucess");
		buySucessImage = new Image(buySucess);
		buySucessImage.setTouchable(Touchable.disabled);
		buySucessImage.setPosition((480 - buySucess.getRegionWidth()) / 2,
				(800 - buySucess.getRegionHeight()) / 2);
		// Stays hidden until showBuySucess runs after a successful purchase.
		buySucessImage.setVisible(false);
		addActor(buySucessImage);

		// 下方装备Image
		shieldImage = new Image(mShopTextureAtlas.findRegion("shield"));
		shieldImage.setPosition(70, 518);
		addActor(shieldImage);
		superBmobImage = new Image(mShopTextureAtlas.findRegion("atomic_bomb"));
		superBmobImage.setPosition(334, 517);
		addActor(superBmobImage);
		bloodImage = new Image(mShopTextureAtlas.findRegion("blood"));
		bloodImage.setPosition(202.5f, 517);
		addActor(bloodImage);

		shieldActor = new TextActor();
		shieldActor.setColor(new Color(41f / 255, 211f / 255, 237f / 255, 1));
		// Column 0 of a weaponInfo row is the quantity added per purchase (buyEventHandler adds it
		// to the stored count). Rows 2, 4 and 0 are shield, bomb and blood, the same indices
		// passed to buyEventHandler.
		shieldActor.setText("护盾x" + ShopConstant.weaponInfo[2][0]);
		shieldActor.setScale(0.61111111f);
		// The width is multiplied by 22/36, the same ratio as the 0.6111 scale, then halved, so
		// the scaled text is centred on x = 104; a 72-wide label gives 72*22/36/2 = 22 and x = 82.
		shieldActor.setPosition(104 - shieldActor.getWidth() * 22 / 36
				/ 2, 507);
		addActor(shieldActor);
		superBmobActor = new TextActor();
		superBmobActor.setColor(new Color(41f / 255, 211f / 255, 237f / 255, 1));
		superBmobActor.setText("核弹x" + ShopConstant.weaponInfo[4][0]);
		superBmobActor.setScale(0.61111111f);
		superBmobActor.setPosition(369 - superBmobActor.getWidth() * 22 / 36
				/ 2, 507);
		addActor(superBmobActor);
		bloodActor = new TextActor();
		bloodActor.setColor(new Color(41f / 255, 211f / 255, 237f / 255, 1));
		bloodActor.setText("血包x" + ShopConstant.weaponInfo[0][0]);
		bloodActor.setScale(0.61111111f);
		bloodActor.setPosition(237 - bloodActor.getWidth() * 22 / 36 / 2, 507);
		addActor(bloodActor);

		// 装备的购买image
		TextureRegion textureRegion = mShopTextureAtlas.findRegion("buy_bt");
		buyShieldImage = new Image(textureRegion);
		buyShieldImage.setPosition(48, 446);
		addActor(buyShieldImage);
		buySuperBmobImage = new Image(textureRegion);
		buySuperBmobImage.setPosition(312, 446);
		addActor(buySuperBmobImage);
		buyBloodImage = new Image(textureRegion);
		buyBloodImage.setPosition(180, 446);
		addActor(buyBloodImage);

		// 装备的购买的价格
		buyShieldActor = new TextActor();
		buyShieldActor.setColor(new Color(0, 0, 0, 1));
		buyShieldActor.setScale(0.4888889f);
		// Column 1 of a weaponInfo row is the gem price, the value buyEventHandler compares
		// against the stored gem count.
		buyShieldActor.setText("x" + ShopConstant.weaponInfo[2][1]);
		buyShieldActor.setPosition(105, 466);
		addActor(buyShieldActor);
		buySuperBmobText = new TextActor();
		buySuperBmobText.setScale(0.4888889f);
		buySuperBmobText.setColor(new Color(0, 0, 0, 1));
		buySuperBmobText.setPosition(370, 466);
		buySuperBmobText.setText("x" + ShopConstant.weaponInfo[4][1]);
		addActor(buySuperBmobText);
		buyBloodText = new TextActor();
		buyBloodText.setScale(0.4888889f);
		buyBloodText.setColor(new Color(0, 0, 0, 1));
		buyBloodText.setPosition(237, 466);
		buyBloodText.setText("x" + ShopConstant.weaponInfo[0][1]);
		addActor(buyBloodText);

		// right、left两个button的images:
		TextureRegion title = null;
		TextureRegion rightUpTexture = null;
		TextureRegion rightDownTexture = null;
		TextureRegion leftUpTexture = null;
		TextureRegion lefDownTexture = null;

		// On a win the right button continues and the left replays; on a loss the right button
		// replays and the left opens equipment. The listeners in initEvent follow the same split.
		if (isWin) {
			// 胜利时，right、left两个button的images:
			// 胜利
			title = mGameTextureAtlas.findRegion("settlement_sucess");
			// 继续normal_pressed
			rightUpTexture = mGameTextureAtlas
					.findRegion("settlement_continue_normal");
			rightDownTexture = mGameTextureAtlas
					.findRegion("settlement_continue_pressed");
			// 再挑战
			leftUpTexture = mGameTextureAtlas
					.findRegion("settlement_replay_normal");
			lefDownTexture = mGameTextureAtlas
					.findRegion("settlement_replay_pressed");

		} else {
			// 失败时，right、left两个button的images:
			// 失败
			title = mGameTextureAtlas.findRegion("settlement_failed");
			// 再挑战normal_pressed
			rightUpTexture = mGameTextureAtlas
					.findRegion("settlement_replay_normal");
			rightDownTexture = mGameTextureAtlas
					.findRegion("settlement_replay_pressed");
			// 装备
			leftUpTexture = mGameTextureAtlas
					.findRegion("settlement_equip_normal");
			lefDownTexture = mGameTextureAtlas
					.findRegion("settlement_equip_pressed");
		}

		// 标题
		titleImage = new Image(title);
		titleImage.setPosition((480 - title.getRegionWidth()) / 2, 660);
		addActor(titleImage);

		// 右边的button
		rightPfButton = new PFButton(rightUpTexture, rightDownTexture);
		rightPfButton.setX(256);
		rightPfButton.setY(630);
		addActor(rightPfButton);

		// 左边的button
		leftPfButton = new PFButton(leftUpTexture, lefDownTexture);
		leftPfButton.setX(42);
		leftPfButton.setY(630);
		addActor(leftPfButton);

		// Transform must be on for the group's scale to apply to its children; with the origin at
		// the layout centre (240, 400), the scale-in grows from the middle of the screen.
		setTransform(true);

		setOrigin(480 / 2, 800 / 2);

		// Text actors are added after the images and buttons, and the star row last, so they draw
		// on top of them.
		initEvent();
		initTextActor();

		if (isWin) {
			starActor = new StarActor();
			addActor(starActor);
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		// The background is tinted by the group colour and parent alpha and drawn before
		// super.draw applies the group transform, so it keeps full size while the children scale
		// in.
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

		batch.draw(background, 0, 0);

		super.draw(batch, parentAlpha);
	}

	private void initEvent() {
		// These names route the shared listener's switch: the touched image's name is parsed back
		// to an int in touchUp.
		buyShieldImage.setName("1");
		buySuperBmobImage.setName("2");
		buyBloodImage.setName("3");

		ClickListener buyClickListener = new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Returning true claims the touch so that this listener also receives the matching
				// touchUp.
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// A release outside the image that was pressed does nothing, so the player can
				// cancel by dragging off.
				if (!isOver(event.getListenerActor(), x, y)) {
					return;
				}
				int name = Integer.valueOf(event.getListenerActor().getName());
				// 先去数据库中查询剩余的宝石数量
				DataBaseUtils.openDatabase((MainActivity) Gdx.app);
				int gme = DataBaseUtils.queryGme();
				switch (name) {
				case 1:
					// 防护盾
					buyEventHandler(ShopConstant.EquipName[2], 2, gme);
					break;
				case 2:
					// 核弹
					buyEventHandler(ShopConstant.EquipName[4], 4, gme);

					break;
				case 3:
					// 血包
					buyEventHandler(ShopConstant.EquipName[0], 0, gme);

					break;

				case 4:
					// 下一首/再挑战

					if (isWin) {
						if (GameScreen.bossMode) {
							((MainActivity) Gdx.app).changeScreen(null);
						} else {
							// 下一首
							if (gameScreen.mGameInfo.getLevel() >= 51) {
								((MainActivity) Gdx.app).changeScreen(null);
							} else if (gameScreen.mGameInfo.getLevel() > 10
									&& !SharedPref.getInstance().getBoolean(
											"jihuo", false)) {
								MainActivity mainActivity = (MainActivity) Gdx.app;
								mainActivity.changeScreen(ScreenId.RECHARGE);
							} else {
								gameScreen.mGameState = GameState.NEXT_LEVEL;
								gameScreen.newGame();
								remove();
							}

						}
					} else {
						// 直接返回首页
						((MainActivity) Gdx.app).changeScreen(null);

					}

					break;

				default:
					break;
				}

			};
		};

		buyShieldImage.addListener(buyClickListener);
		buySuperBmobImage.addListener(buyClickListener);
		buyBloodImage.addListener(buyClickListener);

		// 左右底部两个button的Listener
		ClickListener rightButtonClickListener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				// Win path: boss mode and level 51 or above both go to changeScreen(null); above
				// level 10 without the "jihuo" preference set it opens the recharge screen;
				// otherwise it sets NEXT_LEVEL, starts a new game and removes the dialog. For
				// example level 11 without the flag opens recharge, while level 10 advances.
				if (isWin) {
					// 下一首
					if (GameScreen.bossMode) {
						((MainActivity) Gdx.app).changeScreen(null);
					} else {
						if (gameScreen.mGameInfo.getLevel() >= 51) {
							((MainActivity) Gdx.app).changeScreen(null);
						} else if (gameScreen.mGameInfo.getLevel() > 10
								&& !SharedPref.getInstance().getBoolean(
										"jihuo", false)) {
							MainActivity mainActivity = (MainActivity) Gdx.app;
							mainActivity.changeScreen(ScreenId.RECHARGE);
						} else {
							gameScreen.mGameState = GameState.NEXT_LEVEL;
							gameScreen.newGame();
							remove();
						}

					}
				} else {

					// On a loss the right button replays: the state is set to START before
					// newGame, and the dialog removes itself from the stage.
					gameScreen.mGameState = GameState.START;
					gameScreen.newGame();
					remove();

				}

				super.clicked(event, x, y);
			}
		};

		ClickListener leftButtonClickListener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				if (isWin) {
					// 再挑战

					gameScreen.mGameState = GameState.START;
					// The level is stepped back by one and written to both curLevel and mGameInfo
					// before newGame runs with state START.
					gameScreen.curLevel = gameScreen.mGameInfo.getLevel() - 1;
					gameScreen.mGameInfo.setLevel(gameScreen.curLevel);
					gameScreen.newGame();
					remove();

				} else { // 装备
					// Opens the shop through the screen's activity without removing the dialog.
					gameScreen.mainActivity.changeScreen(ScreenId.SHOP);

				}

				super.clicked(event, x, y);
			}
		};

		rightPfButton.addListener(rightButtonClickListener);
		leftPfButton.addListener(leftButtonClickListener);

	}

	/**
	 * 各个购买button的处理
	 * 
	 * @param name
	 *            装备名称
	 * @param index
	 *            装备序号
	 * @param gme
	 *            所剩宝石数目
	 */
	private void buyEventHandler(String name, int index, int gme) {

		// Buys only when the stored gems cover the price; e.g. 30 gems and a price of 20 store 10
		// gems and add the row's quantity to the item's count.
		if (gme >= ShopConstant.weaponInfo[index][1]) {

			DataBaseUtils
					.updateGme(gme - ShopConstant.weaponInfo[index][1]);
			// 购买之后更改数据库中某装备的数目：
			// 先查
			int[] temp = DataBaseUtils.queryWeaponInfo(ShopConstant.EquipName[index]);
			temp[0] += ShopConstant.weaponInfo[index][0];
			// 再修改
			DataBaseUtils.updateWeaponInfo(ShopConstant.EquipName[index], temp[0], temp[1]);
			// 关闭数据库
			DataBaseUtils.closeDatabase();

			// Lets the game screen reload the values that were just written to the database.
			gameScreen.updateDatas();

			showBuySucess();
		} else { // 如果宝石不够
					// 充值
			DataBaseUtils.closeDatabase();
					MainActivity mainActivity = (MainActivity) Gdx.app;
					mainActivity.changeScreen(ScreenId.RECHARGE);
				}
	}

	@Override
	public void act(float delta) {
		super.act(delta);

	}

	// 购买成功action

	private void showBuySucess() {
		buySucessImage.setVisible(true);

		// Clearing first restarts the sequence when purchases come quickly, instead of queueing a
		// second fade.
		buySucessImage.clearActions();

		// fadeIn runs from the image's current alpha to 1, so a click during the fade-out
		// brightens it from where it stopped.
		AlphaAction alphaAction1 = Actions.fadeIn(0.5f);

		AlphaAction alphaAction2 = new AlphaAction() {
			@Override
			protected void end() {

				buySucessImage.setVisible(false);
			}
		};
		alphaAction2.setAlpha(0.0f);
		alphaAction2.setDuration(0.5f);
		// A null interpolation makes the fade linear.
		alphaAction2.setInterpolation(null);
		SequenceAction sequenceAction = new SequenceAction(alphaAction1,
				alphaAction2);
		buySucessImage.addAction(sequenceAction);
	}

	// 购买成功action end

	/**
	 * 显示时播放缩放动画
	 */
	@Override
	public void setVisible(boolean visible) {
		// Every show restarts the scale-in, so the dialog always appears from scale 0.
		super.setVisible(visible);

		if (visible) {
			initAction();
		}
	}

	private void initAction() {
		clearActions();
		// The scale must be 0 before the action starts, because ScaleToAction takes its start
		// value from the actor's scale in begin.
		setScale(0);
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
				isAnimationFinish = true;
			}
		};
		scaleToAction.setScale(1);
		scaleToAction.setDuration(0.6f);
		// elasticOut overshoots and settles at 1 over 0.6 seconds, and only then does end unlock
		// touches.
		scaleToAction.setInterpolation(Interpolation.elasticOut);

		addAction(scaleToAction);

	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {

		// Returning null makes the whole group and all its children ignore input during the
		// scale-in, so touches go to whatever lies below.
		if (!isAnimationFinish) {
			return null;
		} else {

			return super.hit(x, y, touchable);
		}

	}

	// 设置文字属性

	private void initTextActor() {

		gemActor = new TextActor();
		addActor(gemActor);
		initTextActorAttrite(gemActor);

		// The total score uses a larger 0.7333 scale than the other labels, which all use 0.6111
		// through initTextActorAttrite.
		scoreActor = new TextActor();
		addActor(scoreActor);
		scoreActor.setColor(1f, 1f, 1f, 1);
		scoreActor.setScale(0.73333335f);

		gemNumActor = new TextActor();
		addActor(gemNumActor);
		initTextActorAttrite(gemNumActor);

		perfectActor = new TextActor();
		addActor(perfectActor);
		initTextActorAttrite(perfectActor);

		perfectNumActor = new TextActor();
		addActor(perfectNumActor);
		initTextActorAttrite(perfectNumActor);

		goodActor = new TextActor();
		addActor(goodActor);
		initTextActorAttrite(goodActor);

		goodNumActor = new TextActor();
		addActor(goodNumActor);
		initTextActorAttrite(goodNumActor);

		multiKillActor = new TextActor();
		addActor(multiKillActor);
		initTextActorAttrite(multiKillActor);

		multiKillNumActor = new TextActor();
		addActor(multiKillNumActor);
		initTextActorAttrite(multiKillNumActor);
	}

	/**
	 * Gives a label white text at the 0.6111 scale shared by the breakdown rows.
	 */
	private void initTextActorAttrite(TextActor textActor) {

		textActor.setColor(1f, 1f, 1f, 1f);
		textActor.setScale(0.6111111f);
	}

	/**
	 * 宝石数量、完美、精彩...
	 * 
	 * @param gemNum
	 * @param popNum
	 * @param goodNum
	 * @param multiKillNum
	 */
	public void setDatas(int gemNum, int popNum, int goodNum, int multiKillNum) {

		// 宝石数量
		gemNumActor.setText("x" + gemNum);
		// Positions are set here rather than in initTextActor, so the labels sit at the group
		// origin until setDatas is called; the counts start around x 94 to 160 and each bonus sits
		// at x 360.
		gemNumActor.setPosition(94, 414);

		// 宝石所加分数
		gemActor.setText(gemNum * 100);
		gemActor.setPosition(360, 414);

		// 完美数目
		perfectNumActor.setText("x" + popNum);
		perfectNumActor.setPosition(160, 386);

		// 完美所加分数
		perfectActor.setText(popNum * 100);
		perfectActor.setPosition(360, 386);

		// “精彩”数目
		goodNumActor.setText("x" + goodNum);
		goodNumActor.setPosition(131, 359);

		// 精彩所加分数
		goodActor.setText(goodNum * 50);
		goodActor.setPosition(360, 359);

		// 多重连击数目
		multiKillNumActor.setText("x" + multiKillNum);
		multiKillNumActor.setPosition(133, 329);

		// 多重连击所加分数
		multiKillActor.setText(multiKillNum * 10);
		multiKillActor.setPosition(360, 329);

		// The total is the sum of the four bonuses shown above; e.g. 3 gems, 2 perfects, 4 goods
		// and 5 multi-kills give 300 + 200 + 200 + 50 = 750.
		int score = gemNum * 100 + popNum * 100 + goodNum * 50 + multiKillNum
				* 10;

		// 所获得的总分数
		scoreActor.setText(score);
		scoreActor.setPosition(360, 293);

		// 更新排行榜
		DataBaseUtils.openDatabase((MainActivity) Gdx.app);
		DataBaseUtils.updateRankInfo(String.valueOf(score));

	}

	public void setStarNum(int starNum) {
		// Throws NullPointerException on a losing dialog, because starActor is created only when
		// isWin is true.
		starActor.setStar(starNum);
	}

	// 星星动画
	class StarActor extends Actor {

		/**
		 * Selects how many stars are drawn filled; draw shows nothing unless it is 1, 2 or 3.
		 */
		int starNum;

		/**
		 * Centres of the three star slots, evenly spaced 53 apart along one row at y 641.
		 */
		final float[] CENTER_X = { 187, 240, 293 };// 星星中心点x
		final float[] CENTER_Y = { 641, 641, 641 };// 星星中心点y
		/**
		 * star1 is the filled star and star2 the empty one, following the draw comment about solid
		 * stars.
		 */
		TextureRegion star1Region = PFAssetManager
				.loadGameScreenTextureAtlas().findRegion("star1");
		TextureRegion star2Region = PFAssetManager
				.loadGameScreenTextureAtlas().findRegion("star2");
		/**
		 * Bottom-left draw corners for each slot, filled in by setStar from the centres and the
		 * chosen region's size.
		 */
		float coodX[] = new float[3];
		float coodY[] = new float[3];

		public StarActor() {
			super();

		}

		@Override
		public void draw(SpriteBatch batch, float parentAlpha) {
			super.draw(batch, parentAlpha);

			// The first starNum slots use the filled region and the rest the empty one; the
			// corners were computed for the same regions in setStar.
			if (starNum == 1) {
				// 参数为实心星的中心位置
				batch.draw(star1Region, coodX[0], coodY[0]);

				batch.draw(star2Region, coodX[1], coodY[1]);

				batch.draw(star2Region, coodX[2], coodY[2]);

			} else if (starNum == 2) {
				batch.draw(star1Region, coodX[0], coodY[0]);
				batch.draw(star1Region, coodX[1], coodY[1]);
				batch.draw(star2Region, coodX[2], coodY[2]);
			} else if (starNum == 3) {
				batch.draw(star1Region, coodX[0], coodY[0]);
				batch.draw(star1Region, coodX[1], coodY[1]);
				batch.draw(star1Region, coodX[2], coodY[2]);

			}

		}

		/**
		 * Must run before drawing shows stars. Each corner is the centre minus half the region
		 * size, using integer halves; e.g. a 40-wide region at centre 187 gives x = 167. Values
		 * outside 1 to 3 change no corners and draw no stars.
		 */
		public void setStar(int starNum) {
			this.starNum = starNum;

			switch (this.starNum) {
			case 1:
				coodX[0] = CENTER_X[0] - star1Region.getRegionWidth() / 2;
				coodY[0] = CENTER_Y[0] - star1Region.getRegionHeight() / 2;
				coodX[1] = CENTER_X[1] - star2Region.getRegionWidth() / 2;
				coodY[1] = CENTER_Y[1] - star2Region.getRegionHeight() / 2;
				coodX[2] = CENTER_X[2] - star2Region.getRegionWidth() / 2;
				coodY[2] = CENTER_Y[2] - star2Region.getRegionHeight() / 2;
				break;
			case 2:
				coodX[0] = CENTER_X[0] - star1Region.getRegionWidth() / 2;
				coodY[0] = CENTER_Y[0] - star1Region.getRegionHeight() / 2;
				coodX[1] = CENTER_X[1] - star1Region.getRegionWidth() / 2;
				coodY[1] = CENTER_Y[1] - star1Region.getRegionHeight() / 2;

				coodX[2] = CENTER_X[2] - star2Region.getRegionWidth() / 2;
				coodY[2] = CENTER_Y[2] - star2Region.getRegionHeight() / 2;
				break;

			case 3:
				coodX[0] = CENTER_X[0] - star1Region.getRegionWidth() / 2;
				coodY[0] = CENTER_Y[0] - star1Region.getRegionHeight() / 2;
				coodX[1] = CENTER_X[1] - star1Region.getRegionWidth() / 2;
				coodY[1] = CENTER_Y[1] - star1Region.getRegionHeight() / 2;
				coodX[2] = CENTER_X[2] - star1Region.getRegionWidth() / 2;
				coodY[2] = CENTER_Y[2] - star1Region.getRegionHeight() / 2;
				break;

			default:
				break;
			}

		}

	}
}
