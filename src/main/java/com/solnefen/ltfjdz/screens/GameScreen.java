/*
 * Runs one level of a vertical shooter on a fixed 480x800 libGDX stage: it builds the HUD and
 * actor pools, steps the spawn controllers, resolves hits, prunes finished sprites and drives the
 * menus and dialogs through a single game state. initResource must run before show, because show
 * puts the groups and HUD actors made there onto a fresh Stage and then calls newGame, which
 * either resets everything for a new level or reattaches overlays to resume. Each render frame
 * draws the background, updates the stage, and in PLAY advances the controllers and
 * CollisionDetection; it then runs recycleActorAndSprite and lets ControllerState decide when the
 * level is won. updateGameState is the single point where music, dialogs, settlement panels and
 * saved progress react to a state change.
 */
package com.solnefen.ltfjdz.screens;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RemoveActorAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.solnefen.ltfjdz.MainActivity;
import com.solnefen.ltfjdz.ScreenId;
import com.solnefen.ltfjdz.actors.BloodActor;
import com.solnefen.ltfjdz.actors.Digital;
import com.solnefen.ltfjdz.actors.FullScreenExplActor;
import com.solnefen.ltfjdz.actors.GamePauseActor;
import com.solnefen.ltfjdz.actors.LiBaoDialog;
import com.solnefen.ltfjdz.actors.MissionStartActor;
import com.solnefen.ltfjdz.actors.MultiImage;
import com.solnefen.ltfjdz.actors.MultiKillActor;
import com.solnefen.ltfjdz.actors.RecommendDialog;
import com.solnefen.ltfjdz.actors.ResurgenceDialog;
import com.solnefen.ltfjdz.actors.SettlementActor;
import com.solnefen.ltfjdz.actors.SkillActor;
import com.solnefen.ltfjdz.actors.WarnningActor;
import com.solnefen.ltfjdz.actors.game.BulletRandomActor;
import com.solnefen.ltfjdz.actors.game.GameInfo;
import com.solnefen.ltfjdz.actors.game.HetiAnimActor;
import com.solnefen.ltfjdz.actors.game.KillEnemyGrade;
import com.solnefen.ltfjdz.actors.game.ParticleEffectManager;
import com.solnefen.ltfjdz.actors.game.RoleHeti;
import com.solnefen.ltfjdz.actors.game.StoneInfo;
import com.solnefen.ltfjdz.actors.game.StoneSprite;
import com.solnefen.ltfjdz.actors.game.SupplyDialog;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFButton;
import com.solnefen.ltfjdz.customs.PFImage;
import com.solnefen.ltfjdz.customs.PFLog;
import com.solnefen.ltfjdz.customs.PFSoundManager;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;
import com.solnefen.ltfjdz.customs.PFUtils;
import com.solnefen.ltfjdz.database.DataBaseUtils;
import com.solnefen.ltfjdz.game.bullet.EnemyBullet;
import com.solnefen.ltfjdz.game.bullet.UserBullet;
import com.solnefen.ltfjdz.game.controller.AeroliteController;
import com.solnefen.ltfjdz.game.controller.EnemyController;
import com.solnefen.ltfjdz.game.controller.MissileController;
import com.solnefen.ltfjdz.game.controller.SmallPlaneController;
import com.solnefen.ltfjdz.game.enums.BulletLocus;
import com.solnefen.ltfjdz.game.enums.EnemyBulletType;
import com.solnefen.ltfjdz.game.enums.EnemyPlaneType;
import com.solnefen.ltfjdz.game.enums.GameState;
import com.solnefen.ltfjdz.game.enums.StoneType;
import com.solnefen.ltfjdz.game.enums.UserBulletType;
import com.solnefen.ltfjdz.game.enums.UserPlaneType;
import com.solnefen.ltfjdz.game.plane.Boss6;
import com.solnefen.ltfjdz.game.plane.EnemyPlane;
import com.solnefen.ltfjdz.game.plane.SmallPlane;
import com.solnefen.ltfjdz.game.plane.UnionPlane;
import com.solnefen.ltfjdz.game.plane.UserPlane;
import com.solnefen.ltfjdz.game.utils.BulletResLoader;
import com.solnefen.ltfjdz.game.utils.EnemyResLoader;
import com.solnefen.ltfjdz.game.utils.SmallPlaneResLoader;
import com.solnefen.ltfjdz.game.utils.StoneResLoader;
import com.solnefen.ltfjdz.game.utils.UnionPlaneLoader;
import com.solnefen.ltfjdz.interfaces.OnPauseBtnClickListener;
import com.solnefen.ltfjdz.interfaces.showGradeListener;
import com.solnefen.ltfjdz.shop.subscreen.FightFly;
import com.solnefen.ltfjdz.utils.SharedPref;
import com.solnefen.ltfjdz.utils.ShopConstant;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class GameScreen extends AbstractScreen implements showGradeListener {

	public static final String TAG = GameScreen.class.getName();
	
	/**
	 * Static so that code outside this screen can set it; updateDatas reads it to swap an open
	 * gift dialog for the pause panel, then clears it.
	 */
	public static boolean PauseXinShou = false;
	/**
	 * True when the level passed in the bundle is negative; boss kills then don't raise the global
	 * boss counter, and a win opens the next boss.
	 */
	public static boolean bossMode = false;

	private PFTextureAtlas mGameTextureAtlas = null;
	private PFTextureAtlas mShopTextureAtlas = null;
	private PFTextureAtlas mDialogTextureAtlas = null;

	/**
	 * Live sprite lists used for collision. Each entry is also a child of one of the stage groups
	 * below, and recycleActorAndSprite drops entries once they leave play, iterating from the end
	 * so removeIndex never skips an item.
	 */
	public Array<EnemyPlane> activeEnemyPlanes;
	public Array<UserBullet> activeUserBullets;
	public Array<EnemyBullet> activeEnemyBullets;
	public Array<StoneSprite> activeStones;
	public Array<SmallPlane> activeSmallPlanes;
	public Array<UnionPlane> activeUnionPlanes;

	public UserPlane mUserPlane;

	public EnemyResLoader mEnemyResLoader;
	public BulletResLoader mBulletResLoader;
	public StoneResLoader mStoneResLoader;
	public AeroliteController mAeroliteController;
	public MissileController mMissileController;
	public SmallPlaneController mSmallPlaneController;
	public UnionPlaneLoader mUnionPlaneLoader;
	public SmallPlaneResLoader mSmallPlaneResLoader;

	private Background background;
	TextureRegion backgroundRegion;

	/**
	 * Level taken from the launch bundle; initBaseResource copies it into mGameInfo, so setBundle
	 * must run before initResource for a new screen.
	 */
	public int curLevel;

	/**
	 * Read every frame by render and by the button listeners; change it through updateGameState so
	 * music and dialogs follow, except where newGame sets it directly before reapplying it.
	 */
	public GameState mGameState = GameState.START;

	public ParticleEffectManager peManager;
	public GameInfo mGameInfo;

	public Stage mStage;
	public EnemyController mEnemyController;

	public BloodActor bossBloodActor;
	public WarnningActor bossComeWarningActor;

	public BulletRandomActor bulletRandomActor;

	// stage group.
	public Group aeroliteGroup;
	public Group missileGroup;
	public Group planeGroup;
	public Group bulletGroup;
	public Group stoneGroup;

	// ui
	PFImage pasueImage;
	PFButton equipBtn;
	PFButton addBloodBtn;
	BloodActor planeBloodActor;
	KillEnemyGrade killEnemyGrade;

	// for kill multi enemy
	private MultiImage coolImage;
	private MultiImage perfectImage;
	private MultiImage niceImage;
	private MultiImage goodImage;
	FullScreenExplActor mFullScreenExplActor;
	MultiKillActor multiKillActor;

	MissionStartActor missionStartActor;

	Digital mDigitalBlue;
	SkillActor shieldImage;
	SkillActor superBombImage;
	GamePauseActor pauseActor;
	Image buySucessImage;
	PFImage stoneImage;

	ControllerState controllerState;

	SettlementActor failSettlementActor;
	SettlementActor winSettlementActor;

	public LiBaoDialog libaoDialog;
	public ResurgenceDialog resurDialog;
	public SupplyDialog supplyDialog;

	// recommend
	PFImage recommendImage;
	RecommendDialog recommendDialog;
	
	/**
	 * Stones collected since the level started or resumed from START or NEXT_LEVEL; reported on
	 * the settlement panels and then zeroed.
	 */
	private int stoneNum = 0;

	HetiAnimActor hetiAnimActor;  // 合体动画
	
	/**
	 * -1 means there is no pending animation; show and playHetiAnim consume a non-negative value
	 * once and reset it to -1.
	 */
	int hetiIndex = -1;
	/**
	 * Copied into every user bullet when it is created, so a change only affects bullets fired
	 * afterwards.
	 */
	int extraAtkIndex = -1;
	boolean hetiTag = false;
	/**
	 * Guards the WIN branch of updateGameState so the level is advanced and the grade saved only
	 * once per win; newGame clears it for the next level.
	 */
	boolean handleWinData = false;
	RoleHeti roleHetiGroup;
	
	public GameScreen(MainActivity act) {
		super(act);
		this.mainActivity = act;
	}

	@Override
	public void dispose() {
		Log.i("===", "=====dispose");
		if (mStage != null) {
			mStage.dispose();
			mStage = null;
		}
	}

	@Override
	public void render(float delta) {
		// tell the camera to update its matrices.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		mStage.getCamera().update();
		mStage.getSpriteBatch().setProjectionMatrix(
				mStage.getCamera().combined);
		mStage.getSpriteBatch().begin();
		background.render(delta);
		mStage.getSpriteBatch().end();
		// update stage.
		mStage.act(delta);
		mStage.draw();

		// Spawning, movement checks and hits run only in PLAY; in every other state the stage
		// still animates and the cleanup below still runs.
		switch (mGameState) {
		case PLAY:
			killEnemyGrade.updateTime(delta);
			// Rock showers run only on levels 7, 22 and 37 and missile waves only on 14, 29 and
			// 44; on other levels these flags keep the true value ControllerState.reset gives
			// them, so they never hold up the win check.
			switch (mGameInfo.getLevel()) {
			case 7:
			case 22:
			case 37:
				controllerState.aeroliteClear = mAeroliteController.update();
				break;
			case 14:
			case 29:
			case 44:
				controllerState.missileClear = mMissileController.update();
				break;
			}
			mEnemyController.update();
			mSmallPlaneController.update();
			// Collision detection.
			CollisionDetection();
		default:
			break;
		}

		// Cleanup and the win check run every frame regardless of state, so a level can still
		// finish once its last sprites are pruned.
		mStage.getSpriteBatch().begin();
		recycleActorAndSprite();
		// game over
		controllerState.smallPlaneClear = mSmallPlaneController
				.smallPlaneClear();
		controllerState.enemyBulletClear = activeEnemyBullets.size == 0;
		controllerState.enemyClear = mEnemyController.enemyClear();
		controllerState.update();
		mStage.getSpriteBatch().end();
	}

	@Override
	public void resize(int width, int height) {
		if (mStage != null) {
			// Fixes the virtual size at 480x800 whatever the device resolution, and without
			// keeping the aspect ratio; every hard-coded coordinate in this class is in that
			// space.
			mStage.setViewport(480, 800, false);
		}

	}

	@Override
	public void show() {

		if (mStage != null) {
			mStage.dispose();
		}
		mStage = new Stage();
		background = new Background(this, mStage.getSpriteBatch());
		
		/* init actors */
		mStage.addActor(aeroliteGroup);
		mStage.addActor(missileGroup);
		mStage.addActor(planeGroup);
		mStage.addActor(bulletGroup);
		mStage.addActor(stoneGroup);

		mStage.addActor(stoneImage);
		mStage.addActor(planeBloodActor);
		mStage.addActor(addBloodBtn);
		mStage.addActor(pasueImage);
		mStage.addActor(equipBtn);
		mStage.addActor(shieldImage);
		mStage.addActor(superBombImage);
		mStage.addActor(mDigitalBlue);

		mStage.addActor(perfectImage);
		mStage.addActor(goodImage);
		mStage.addActor(coolImage);
		mStage.addActor(niceImage);
		mStage.addActor(recommendImage);

		mStage.addActor(mFullScreenExplActor);
		mStage.addActor(multiKillActor);
		
		// 判断是否显示合体动画
		if(hetiIndex != -1) {
			PFSoundManager.playSound("hetiing");

			roleHetiGroup = new RoleHeti(this, (hetiIndex/2)+1);
			roleHetiGroup.addToStage(mStage);
			hetiIndex = -1;
			hetiAnimActor = new HetiAnimActor(this);
			mStage.addActor(hetiAnimActor);
			hetiAnimActor.setVisible(false);
		}		
		
		// update gradeinfo in main plane
		mGameInfo.reset();
		newGame();
		mUserPlane.setShowTuHaoLibao(false);
		mUserPlane.setShowSupplyLibao(false);

		updateDatas();

		Gdx.input.setInputProcessor(mStage);
		background.initBackground(mGameInfo.getLevel());
		showRecommendImage();
	}

	private void showRecommendImage() {
		// Chooses which plane the recommend dialog offers from the level, or -1 for none. The
		// special levels are tested first, so 14, 22 and 29 give 0 rather than 1, 2 or 3; level 15
		// gives 1, level 25 gives 2, level 30 gives 3, while levels 1 to 9 other than 7, and
		// negative boss levels, give -1. Any non-null stored status for the chosen plane also
		// turns the offer off.
		int showtype = -1;
		int levels = mGameInfo.getLevel();
		DataBaseUtils.openDatabase(mainActivity);
		
		if (levels == 7 || levels == 14 || levels == 22 || levels == 29
				|| levels == 37 || levels == 44) {
			showtype = 0;
			String temp = DataBaseUtils
					.queryFightStatus(FightFly.FlyType.FlyLight.getValue());
			if (temp != null) {
				showtype = -1;
			}
		} else if (levels >= 10 && levels < 20) {
			showtype = 1;
			
			String temp = DataBaseUtils
				.queryFightStatus(FightFly.FlyType.FlySmallBmob.getValue());
			if (temp != null) {
				showtype = -1;
			}			
		}else if (levels >= 20 && levels<=28) {
			showtype = 2;
			
			String temp = DataBaseUtils
					.queryFightStatus(FightFly.FlyType.FLyBmob.getValue());
			if (temp != null) {
				showtype = -1;
			}
		} else if (levels >= 29) {
			showtype = 3;

			String temp = DataBaseUtils
					.queryFightStatus(FightFly.FlyType.FlyZ.getValue());
			if (temp != null) {
				showtype = -1;
			}
		}
		
		DataBaseUtils.closeDatabase();
		
		// The dialog is reset with the same type even when the image is hidden, so it never keeps
		// a stale plane from a previous level.
		if (showtype == -1) {
			recommendImage.setVisible(false);
		} else {
			recommendImage.setVisible(true);
		}
		// 重置recommendDialog中的飞机类型
		recommendDialog.resetPlaneIndex(showtype);

	}

	/**
	 * Called after a plane is chosen from the recommendation: the user plane reloads its type,
	 * gets full health, play resumes and the given stone bonus is added to the counter on screen.
	 */
	public void hideRecommendImage(int planestone) {
		recommendImage.setVisible(false);
		mUserPlane.updatePlaneType();
		mUserPlane.setCurBlood(mUserPlane.getTotalBlood());
		updateGameState(GameState.PLAY);
		mGameInfo.setStoneValues(mGameInfo.getStoneValues() + planestone);
		mDigitalBlue
				.setText(String.valueOf(mGameInfo.getStoneValues()));
	}

	private void CollisionDetection() {
		// Check if planeEnemy is collision with user plane.
		EnemyPlane planeEnemy;
		for (int i = 0; i < activeEnemyPlanes.size; i++) {
			planeEnemy = activeEnemyPlanes.get(i);
			if(planeEnemy.isVisible()) {
				if (mUserPlane.collisionDetection(planeEnemy))
					updateBloodBar(mUserPlane.getBloodRate());
				// Stops asking wingmen once this enemy is dead, so one enemy cannot be counted
				// against several wingmen in the same frame.
				for(int j = activeUnionPlanes.size-1; j >= 0; j--){
					if(!planeEnemy.isAlive())
						break;
					UnionPlane unionPlane = activeUnionPlanes.get(j);
					unionPlane.collisionDetection(planeEnemy);
						
				}				
			}
		}

		// check if enemybullet collision with userplane
		EnemyBullet bullet;
		// Walks backwards only for consistency with the others; bullets are marked dead here and
		// removed later in recycleActorAndSprite.
		for (int i = activeEnemyBullets.size - 1; i >= 0; i--) {
			bullet = activeEnemyBullets.get(i);
			if (mUserPlane.isCollision(bullet.getBoundingRectangle())) {
				mUserPlane.attacked(bullet.getATK());
				updateBloodBar(mUserPlane.getBloodRate());
				bullet.setAlive(false);
				// Once the player's blood reaches zero the remaining enemy bullets are not checked
				// this frame.
				if (mUserPlane.getCurBlood() <= 0) {
					break;
				}
			}
			for(int j = activeUnionPlanes.size-1; j >= 0; j--){
				if(!bullet.isAlive())
					break;
				UnionPlane unionPlane = activeUnionPlanes.get(j);
				// Only wingmen with blood left can absorb a bullet, and a bullet is spent on the
				// first wingman it touches.
				if(unionPlane.getCurBlood() > 0) {
					if(unionPlane.isCollision(bullet.getBoundingRectangle())) {
						bullet.setAlive(false);
						unionPlane.attacked(bullet.getATK());
					}					
				}
					
			}
		}
		// check if userbullet collision with enemy plane
		EnemyPlane enemyPlane;
		UserBullet userBullet;
		for (int i = 0; i < activeEnemyPlanes.size; i++) {
			// if enemy plane was killed, skip it and check next enemy plane
			// collision.
			enemyPlane = activeEnemyPlanes.get(i);
			// Enemies already at zero blood are skipped so they take no more bullets while they
			// play their death.
			if (enemyPlane.getCurBlood() <= 0)
				continue;
			for (int j = activeUserBullets.size - 1; j >= 0; j--) {
				userBullet = activeUserBullets.get(j);
				if (!userBullet.isAlive())
					continue;
				
				if(enemyPlane.isCollision(userBullet.getBoundingRectangle())){
					// A wave bullet passes through targets and hits each one at most once,
					// remembered by the target's hashCode; an ordinary bullet is killed on its
					// first hit.
					if(userBullet.isWaveBullet()) { // 波状子弹
						int planeHashCode = enemyPlane.hashCode();
						if(!userBullet.containHashCode(planeHashCode)) {
							userBullet.addToHashList(planeHashCode);
							enemyPlane.attacked(userBullet.getATK());
						}
					}else {
						enemyPlane.attacked(userBullet.getATK());
						userBullet.setAlive(false);
						userBullet.IsCollision(true);
					}
					// Stops the bullet scan once the enemy dies, so the rest of the bullets stay
					// alive for other targets.
					if (enemyPlane.getCurBlood() <= 0)
						break;
				}
			}
		}
		// check user plane collision with smallplane
		SmallPlane obstacle;
		for (int i = 0; i < activeSmallPlanes.size; i++) {
			obstacle = activeSmallPlanes.get(i);
			if (obstacle.getCurBlood() > 0 && obstacle.isAlive()) {
				if (obstacle.getBoundingRectangle().overlaps(
						mUserPlane.getHitRect())) {
					// Ramming trades damage: the small plane takes damage equal to the player's
					// current blood and the player takes the small plane's fixed collision attack.
					obstacle.attacked((int)mUserPlane.getCurBlood());
					mUserPlane.attacked(obstacle.getPlaneCollisionAtk());
					updateBloodBar(mUserPlane.getBloodRate());
				} else {
					for (int j = activeUnionPlanes.size-1; j >= 0; j--) {
						if(!obstacle.isAlive())
							break;
						UnionPlane unionPlane = activeUnionPlanes.get(j);
						unionPlane.collisionDetection(obstacle);
					}					
					for (int j = activeUserBullets.size - 1; j >= 0; j--) {
						userBullet = activeUserBullets.get(j);
						if (userBullet.isAlive()
								&& obstacle.getBoundingRectangle().overlaps(userBullet
										.getBoundingRectangle())) {
				
							if(userBullet.isWaveBullet()) {
								int planeHashCode = obstacle.hashCode();
								if(!userBullet.containHashCode(planeHashCode)) {
									obstacle.attacked(userBullet.getATK());
									userBullet.addToHashList(planeHashCode);
								}
							} else {
								obstacle.attacked(userBullet.getATK());
								userBullet.setAlive(false);
								userBullet.IsCollision(true);
							}
							// At most one bullet is applied to each small plane per frame; the
							// break leaves the bullet loop after the first overlap.
							break;
						}
					}
				}
			}
		}
		// Checked after all passes: with no lives left the gift dialog for TUHAO is shown;
		// otherwise the state moves to WAITING, which in updateGameState opens the revival dialog
		// because the plane has exploded.
		if (mUserPlane.isExploded()) {
			
			if (mGameInfo.getLiveNum() == 0) {
				libaoDialog.show(LiBaoDialog.GameLiBao.TUHAO);
			} else {
				updateGameState(GameState.WAITING);
			}
		}
	}

	public void updateBloodBar(float value) {
		planeBloodActor.updateBloodBar(value);
	}

	public void updateBossBloodBar(float value) {
		bossBloodActor.updateBloodBar(value);
	}

	/**
	 * The loaders recycle their own sprites first; then the enemy loader's list of drop points
	 * spawns stones and may spawn the random bullet pickup at the same point, and finally each
	 * active list drops the entries that are finished.
	 */
	private void recycleActorAndSprite() {
		mEnemyResLoader.recyleEnemyPlane();
		mSmallPlaneResLoader.recyleEnemyPlane();
		mBulletResLoader.recyleBullet();
		mStoneResLoader.recyleStone();
		mUnionPlaneLoader.recyleUnionPlane();
		ArrayList<StoneInfo> list = mEnemyResLoader.getStoneInfos();
		
		for (StoneInfo v : list) {
			addStone(v);
			addRandomBullet(v.x, v.y);
		}

		int len = activeEnemyPlanes.size;
		int i = len;
		// An enemy leaves the list once it is no longer on any stage. With zero blood it counts as
		// a kill: ordinary enemies raise the global and daily counters and, unless a boss is
		// coming, the grade counter; bosses raise the boss counter only outside boss mode. An
		// enemy removed with blood left is reported as having escaped.
		while (--i >= 0) {
			EnemyPlane item = activeEnemyPlanes.get(i);
			if (item.getStage() == null) {
				activeEnemyPlanes.removeIndex(i);
				if(item.getCurBlood() <= 0) {
					mEnemyController.setKillEnemyPlane(mEnemyController.getKillEnemyPlane()+1);
					if(!item.isBoss()) {
						PFAssetManager.killEnemyNum++;
						PFAssetManager.killEnemyDay++;
						if(!KillEnemyGrade.isBossComing)
							killEnemyGrade.updateKillEnemyNum();	
					} else if(!bossMode) {
						PFAssetManager.killBossNum++;
					}	
				} else
					killEnemyGrade.enemyRunAway();
				
			}
		}

		PFLog.d(TAG, "activeEnemyPlanes.size:" + activeEnemyPlanes.size);

		len = activeUserBullets.size;
		i = len;
		while (--i >= 0) {
			UserBullet item = activeUserBullets.get(i);
			// User bullets are dropped only when exploded, not when merely dead, so a bullet that
			// has hit something stays listed until its explosion finishes.
			if (item.isExploded()) {
				activeUserBullets.removeIndex(i);
			}
		}
		PFLog.d(TAG, "activeUserBullets.size:" + activeUserBullets.size);

		len = activeEnemyBullets.size;
		i = len;
		while (--i >= 0) {
			EnemyBullet item = activeEnemyBullets.get(i);
			if (!item.isAlive()) {
				activeEnemyBullets.removeIndex(i);
			}
		}

		PFLog.d(TAG, "activeEnemyBullets.size:" + activeEnemyBullets.size);

		len = activeStones.size;
		for (i = len - 1; i >= 0; i--) {
			StoneSprite item = activeStones.get(i);
			// A dead stone that did not flee was collected, so it plays the pickup sound and adds
			// its value; a fled stone is dropped without reward.
			if (!item.isAlive()) {
				if(!item.isFlee()) {
					PFSoundManager.playSound("eat_baoshi");
					addStoneValue(item.getValue());
				}
				activeStones.removeIndex(i);
			}
		}
		PFLog.d(TAG, "activeStones.size:" + activeStones.size);

		len = activeSmallPlanes.size;
		for (i = len - 1; i >= 0; i--) {
			SmallPlane item = activeSmallPlanes.get(i);
			if (!item.isAlive()) {
				activeSmallPlanes.removeIndex(i);
			}
		}
		
		for (i = activeUnionPlanes.size - 1; i >= 0; i--) {
			UnionPlane item = activeUnionPlanes.get(i);
			if (!item.isAlive()) {
				activeUnionPlanes.removeIndex(i);
			}
		}
	}

	public void addRandomBullet(float x, float y) {

		// randomBullet decides whether this drop produces the pickup; the single shared actor is
		// moved to the new point and re-added, which also brings it to the top of the stage.
		if (bulletRandomActor.randomBullet()) {

			bulletRandomActor.reset(x, y);
			mStage.addActor(bulletRandomActor);

		}
	}

	public void addStone(StoneInfo info) {

		int[] array = info.getStoneArray();
		for (int i = 0; i < array[0]; i++) {
			StoneSprite item = mStoneResLoader
					.obtainStoneArray(StoneType.SMALL);
			item.init(info.getX(), info.getY());
			if(info.isBoss)
				item.diffusion();
			activeStones.add(item);
			stoneGroup.addActor(item);
		}

		for (int i = 0; i < array[1]; i++) {
			StoneSprite item = mStoneResLoader.obtainStoneArray(StoneType.MID);
			item.init(info.getX(), info.getY());
			if(info.isBoss)
				item.diffusion();
			activeStones.add(item);
			stoneGroup.addActor(item);
		}

		for (int i = 0; i < array[2]; i++) {
			StoneSprite item = mStoneResLoader.obtainStoneArray(StoneType.BIG);
			item.init(info.getX(), info.getY());
			if(info.isBoss)
				item.diffusion();
			activeStones.add(item);
			stoneGroup.addActor(item);
		}
	}

	/**
	 * Same as the six-argument form with no extra width.
	 */
	public void addUserBullets(UserBulletType type, float x, float y,
			float degree, float moveOffset) {
		this.addUserBullets(type, x, y, degree, moveOffset, 0);
	}

	public void addUserBullets(UserBulletType type, float x, float y,
			float degree, float moveOffset, float extraWidth) {
		// Every new bullet takes a particle effect from the shared manager and the current extra
		// attack index.
		UserBullet item = mBulletResLoader.obtainUserBullet(type);
		item.init(x, y);
		item.setParticle(peManager.obtainBulletPE());
		item.setMoveOffset(moveOffset);
		item.setDegree(degree);
		item.setExtraWidth(extraWidth);
		item.setExtraAtkIndex(extraAtkIndex);
		activeUserBullets.add(item);
		bulletGroup.addActor(item);
	}

	/**
	 * Side bullets carry their own attack value instead of the type's default; this form fires an
	 * ordinary, non-wave bullet with no side offset.
	 */
	public void addSideBullets(UserBulletType type, float x, float y,
			float degree, float moveOffset, int atk) {
		this.addSideBullets(type, x, y, degree, moveOffset, atk, false);
	}

	public void addSideBullets(UserBulletType type, float x, float y,
			float degree, float moveOffset, int atk, boolean isWaveBullet) {
		this.addSideBullets(type, x, y, degree, moveOffset, atk, isWaveBullet, 0);
	}
	
	public void addSideBullets(UserBulletType type, float x, float y,
			float degree, float moveOffset, int atk, boolean isWaveBullet, float sideOffset) {

		UserBullet item = mBulletResLoader.obtainUserBullet(type);
		item.init(x, y);
		item.setParticle(peManager.obtainBulletPE());
		item.setMoveOffset(moveOffset);
		item.setDegree(degree);
		item.setATK(atk);
		item.setWaveBullet(isWaveBullet);
		item.setMoveToSideOffset(sideOffset);
		item.setExtraAtkIndex(extraAtkIndex);
		activeUserBullets.add(item);
		bulletGroup.addActor(item);

	}

	/**
	 * Aimed bullet: starts at (x, y) with a default target of (xDest, yDest) and, unlike the other
	 * kinds, gets no particle effect.
	 */
	public void addTrackBullet(UserBulletType type, float x, float y,
			float moveOffset, int atk, float xDest, float yDest) {

		UserBullet item = mBulletResLoader.obtainUserBullet(type);
		item.init(x, y);
		item.setMoveOffset(moveOffset);
		item.setATK(atk);
		item.setDefaultTarget(xDest, yDest);
		item.setExtraAtkIndex(extraAtkIndex);
		activeUserBullets.add(item);
		bulletGroup.addActor(item);

	}

	/**
	 * Shorthand for a bullet that does not rotate with its path.
	 */
	public void addEnemyBullets(EnemyBulletType type, int ATK, float x,
			float y, float degree, BulletLocus pathType, float offset, boolean move) {
		this.addEnemyBullets(type, ATK, x, y, degree, pathType, offset, move, false);
	}
	
	/*
	 * 单个发射子弹
	 */
	public void addEnemyBullets(EnemyBulletType type, int ATK, float x,
			float y, float degree, BulletLocus pathType, float offset, 
			boolean move, boolean isRotateble) {
		// The bullet comes from the loader's pool keyed by type; its path is set from the initial
		// angle, the locus and the offset.
		EnemyBullet item = mBulletResLoader.obtainEBullet(type);
	
		item.setATK(ATK);
		item.init(x, y, move);
		item.setOffset(offset);
		item.setInitialAngle(degree);
		item.setBulletLocus(pathType);
		item.setRotatable(isRotateble);
		activeEnemyBullets.add(item);
		bulletGroup.addActor(item);

	}

	/**
	 * Spawns an enemy at the position its own init chooses; the return value is always true.
	 */
	public boolean addEnemyPlane(EnemyPlaneType type) {
		EnemyPlane item = mEnemyResLoader.obtainEnemyPlane(type);

		item.setEnemyPlaneType(type);
		item.init();
		activeEnemyPlanes.add(item);
		planeGroup.addActor(item);
		// Keeps the player drawn above the newly added plane inside planeGroup.
		mUserPlane.setZIndex(Integer.MAX_VALUE);

		return true;
	}

	public boolean addEnemyPlane(EnemyPlaneType type, float x, float y, boolean fromBoss) {
		EnemyPlane item = mEnemyResLoader.obtainEnemyPlane(type);

		item.setEnemyPlaneType(type);
		item.setFromBoss(fromBoss);
		// The given point is the plane's centre: a plane 100 wide and 60 tall asked for (240, 700)
		// is placed with its corner at (190, 670). fromBoss marks planes launched by a boss.
		item.init(x - item.getWidth()/2, y - item.getHeight()/2);
		activeEnemyPlanes.add(item);
		planeGroup.addActor(item);
		mUserPlane.setZIndex(Integer.MAX_VALUE);

		return true;
	}
	
	public boolean addBoss6(boolean haveHelper, boolean hitale) {
		// The pool must return a Boss6 for this type, otherwise the cast throws
		// ClassCastException.
		Boss6 item = (Boss6) mEnemyResLoader.obtainEnemyPlane(EnemyPlaneType.BOSS6);
		item.setHaveHelper(haveHelper);
		item.setHitable(hitale);
		item.setEnemyPlaneType(EnemyPlaneType.BOSS6);
		item.init();
		activeEnemyPlanes.add(item);
		planeGroup.addActor(item);
		mUserPlane.setZIndex(Integer.MAX_VALUE);

		return true;
	}	
	
	/**
	 * Unlike the overload with fromBoss, this places the plane's corner, not its centre, at (x,
	 * y).
	 */
	public void addEnemyPlane(EnemyPlaneType type, float x, float y) {
		EnemyPlane item = mEnemyResLoader.obtainEnemyPlane(type);

		item.setEnemyPlaneType(type);
		item.init(x, y);
		activeEnemyPlanes.add(item);
		planeGroup.addActor(item);
		mUserPlane.setZIndex(Integer.MAX_VALUE);
	}	
	
	public void addUnionPlane(UserPlaneType type, float x, float y, boolean playSound) {
		UnionPlane item = mUnionPlaneLoader.obtainUnionPlane(type);

		// Wingmen share planeGroup with enemies and are collided in CollisionDetection through
		// activeUnionPlanes.
		item.init(x, y);
		item.setPlaySound(playSound);
		activeUnionPlanes.add(item);
		planeGroup.addActor(item);
		mUserPlane.setZIndex(Integer.MAX_VALUE);
	}
	
	/**
	 * Spawns five wingmen for the shield. The local named y supplies the horizontal positions and
	 * x the vertical ones, so they land at x 48, 144, 240, 336 and 432 with y -100, -50, 0, -50
	 * and -100, a V below the bottom edge; only the first plays the spawn sound.
	 */
	private void addUnionPlane() {
		float x = -100, y = 48.0f;
		addUnionPlane(mUserPlane.getUserPlaneType(), y, x, true);
		addUnionPlane(mUserPlane.getUserPlaneType(), y+96.0f, x+50, false);
		addUnionPlane(mUserPlane.getUserPlaneType(), y+192.0f, x+100, false);
		addUnionPlane(mUserPlane.getUserPlaneType(), y+288.0f, x+50, false);
		addUnionPlane(mUserPlane.getUserPlaneType(), y+384.0f, x, false);
	}

	/**
	 * Adds to the stored total shown on the HUD and also to stoneNum, the per-level count used by
	 * the settlement panels.
	 */
	private void addStoneValue(int value) {

		mGameInfo.setStoneValues(mGameInfo.getStoneValues() + value);
		mDigitalBlue
				.setText(String.valueOf(mGameInfo.getStoneValues()));

		stoneNum++;
	}

	public void updateGameState(GameState state) {
		Log.i("====", "====updateGameState=" + state);
		mGameState = state;
		// Game music plays only in PLAY, START and NEXT_LEVEL; every other state stops it.
		if (mGameState == GameState.PLAY || mGameState == GameState.START
				|| mGameState == GameState.NEXT_LEVEL) {
			playBackgrundMusic();
		} else {
			stopGameMusic();
		}

		PFLog.d(TAG, "updateGameState " + state);
		switch (mGameState) {
		case START:
			mUserPlane.resetBullet();
			stoneNum = 0;
			break;
		case NEXT_LEVEL:
			stoneNum = 0;
			break;
		case PLAY:
			// Banner calls are posted to the Android UI thread because they touch views, while
			// this method runs on the render thread.
			mainActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					mainActivity.showBannerAd(mainActivity);
				}
				
			});			
			multiKillActor.updateGameStatus(false);
			mMissileController.updateState(false);
			libaoDialog.remove();
			resurDialog.remove();
			break;
		case WAITING:
		case PAUSE:
			// Entering WAITING or PAUSE saves the counts and freezes the missile and multi-kill
			// timers; an exploded plane gets the revival dialog, otherwise other dialogs are
			// closed and the pause panel is put on top.
			mainActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					mainActivity.closeBannerAD(mainActivity);
				}
				
			});			
			mGameInfo.storeNum();

			if (mUserPlane.isExploded()) {
				resurDialog.showResurgence(mUserPlane.getCurrentRegion());
			} else {
				libaoDialog.remove();
				supplyDialog.remove();

				mStage.addActor(pauseActor);
				pauseActor.setZIndex(Integer.MAX_VALUE);
				pauseActor.setVisible(true);
			}
			mMissileController.updateState(true);
			multiKillActor.updateGameStatus(true);
			break;
		case SUPPLY_SHIELD:
		case SUPPLY_BOMB:
		case SUPPLY_LIFY:
			mGameInfo.storeNum();
			break;
		case LIBAO_TUHAO:
		case LIBAO_XINSHOU:
			mainActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					mainActivity.closeBannerAD(mainActivity);
				}
				
			});			
			mGameInfo.storeNum();
			break;
		// Losing clears the extra attack index, saves the grade as a loss and fills the fail panel
		// with the stones collected and the three grade values, then resets the per-level stone
		// count.
		case OVER:
			setExtraAtkIndex(-1); // 英雄技能
			mGameInfo.storeNum();
			mEnemyController.clearBossFlag();
			mStage.addActor(failSettlementActor);
			failSettlementActor.setZIndex(Integer.MAX_VALUE);
			failSettlementActor.setVisible(true);

			killEnemyGrade.setIsWin(false);
			killEnemyGrade.saveGrade();

			int[] temp2 = killEnemyGrade.getDatas();

			failSettlementActor.setDatas(stoneNum, temp2[0],
					temp2[1],
					temp2[2]);
			mMissileController.updateState(true);
			mUserPlane.resetBullet();
			stoneNum = 0;
			break;
		case WIN:
			// The settlement is shown on every WIN call, but level data is handled only once. The
			// stored unlocked level is only ever raised: after beating level 12 with 15 stored it
			// stays 15, with 12 stored it becomes 13. The advance happens for any level up to 50,
			// so the highest value reached is 51.
			if (!handleWinData) {
				setExtraAtkIndex(-1); // 英雄技能
				mGameInfo.storeNum();

				mEnemyController.clearBossFlag();
				killEnemyGrade.setIsWin(true);
				killEnemyGrade.saveGrade();
				winSettlementActor.setStarNum(killEnemyGrade.getState());


				int[] temp = killEnemyGrade.getDatas();
			

				winSettlementActor.setDatas(stoneNum, temp[0],
						temp[1],
						temp[2]);
		
				// 解锁关卡
				if (mGameInfo.getLevel() <= 50) {
					mGameInfo.setLevel(mGameInfo.getLevel() + 1);
					if (SharedPref.getInstance().getInt("level", 1) < mGameInfo
							.getLevel())
						SharedPref.getInstance().putInt("level",
								mGameInfo.getLevel());

					killEnemyGrade.init(mGameInfo.getLevel());
				}
				multiKillActor.init();

				
	
				stoneNum = 0;
				handleWinData = true;
				
				if(bossMode){
					mainActivity.openNextBoss();
				}
			}
			mStage.addActor(winSettlementActor);
			winSettlementActor.setVisible(true);
			break;
		case RECOMMEND:
			// The recommend dialog pauses missiles and multi-kill timing just as a pause does,
			// without the pause panel.
			mStage.addActor(recommendDialog);
			mMissileController.updateState(true);
			multiKillActor.updateGameStatus(true);
		}
	}

	public void newGame() {
		// Two paths: from START or NEXT_LEVEL it rebuilds the whole level; from any other state it
		// resumes the interrupted game on the new stage show just created.
		PFLog.d(TAG, "newGame()");
		mUserPlane.updatePlaneType();
		if (mGameState != GameState.START
				&& mGameState != GameState.NEXT_LEVEL) {
			// The stage is new, so overlays that belonged to the interrupted game are re-added:
			// the random pickup if it was still attached, the boss warning while the controller
			// warns, and the boss blood bar during a boss fight.
			if (bulletRandomActor.getStage() != null) {
				mStage.addActor(bulletRandomActor);
			}

			if (mEnemyController.bossWarning()) {
				mStage.addActor(bossComeWarningActor);
			}
			if (mEnemyController.bossFighting()) {
				mStage.addActor(bossBloodActor);
			}

			// Returning in WAITING charges a revival price from the stored currency: the balance
			// must be strictly greater than the price, so with a price of 100 a balance of 101
			// continues and a balance of 100 ends the game.
			if (mGameState == GameState.WAITING) {
				DataBaseUtils.openDatabase(mainActivity);
				int moneyNum = DataBaseUtils.queryGme();
				int price = ShopConstant.weaponInfo[1][1];
				if (moneyNum > price) {

					DataBaseUtils.updateGme(moneyNum - price);
					DataBaseUtils.closeDatabase();
					continueGame(GameState.PLAY);
					return;
				} else {

					mGameState = GameState.OVER;
					DataBaseUtils.closeDatabase();
				}
			}
			// Reapplies the current state to the new stage, for example putting the pause panel
			// back.
			updateGameState(mGameState);

		} else {// start or next_level

			// Fresh level: every controller, loader pool, sprite list and group is emptied and
			// reloaded for the current level before play can start, and the start banner is put on
			// top.
			mGameInfo.reset();
			controllerState.reset();
			mUserPlane.reset(); 
			mUserPlane.setHetiTag(hetiTag);
			missionStartActor.init();
			mStage.addActor(missionStartActor);
			missionStartActor.setZIndex(Integer.MAX_VALUE);

			mEnemyController.reset();
			mAeroliteController.reset();
			mMissileController.reset();
			mSmallPlaneController.reset();

			/* reset health */
			updateGameState(mGameState);
			updateBloodBar(1.0f);
			bossBloodActor.remove();
			updateBossBloodBar(1.0f);

			bulletRandomActor.remove();
			bossComeWarningActor.remove();

			// 重置敌机资源
			activeEnemyPlanes.clear();
			mEnemyResLoader.clearEnemyPlane();
			mEnemyResLoader.initRes(mGameInfo.getLevel());

			// 重置小战机资源
			mUnionPlaneLoader.clearUnionPlane();
			
			// 重置敌机子弹资源
			mBulletResLoader.clearEBullet();
			mBulletResLoader.initEBulletRes(mGameInfo.getLevel());

			// 初始化小飞机
			mSmallPlaneResLoader.clearEnemyPlane();
			mSmallPlaneResLoader.initRes();

			// 清理碎石资源
			mStoneResLoader.clearStoneArray();
			mStoneResLoader.initStoneRes();

			// for kill multi enemy
			killEnemyGrade.init(mGameInfo.getLevel());
			killEnemyGrade.reset();
			// condition of full screen explode
			mFullScreenExplActor.setPlayFullScreenExplode(false);

			// for multi kill
			multiKillActor.clearActions();
			multiKillActor.setVisible(false);

			goodImage.clearActions();
			goodImage.setVisible(false);

			niceImage.clearActions();
			niceImage.setVisible(false);

			coolImage.clearActions();
			coolImage.setVisible(false);

			perfectImage.clearActions();
			perfectImage.setVisible(false);

			// The analytics event is sent from the UI thread; any failure is only logged so it
			// cannot stop the level from starting.
			mainActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					try {
						String eventString = "level_" + mGameInfo.getLevel() + 
								";money_" + SharedPref.getInstance().getInt("money", 0)
								+ ";imei<"
								+ PFUtils.getDivceId((Activity) Gdx.app);
						MobclickAgent.onEvent(
								mainActivity.getApplicationContext(),
								eventString);
						PFLog.d(TAG, "eventString:"+eventString);					
					} catch (Exception e) {
						PFLog.e(TAG, e.getMessage());
					}
				}

			});

			// clear enemy bullets sprite and actor
			activeUserBullets.clear();
			activeEnemyBullets.clear();
			activeStones.clear();
			bulletGroup.clearChildren();

			aeroliteGroup.clearChildren();
			missileGroup.clearChildren();
			stoneGroup.clearChildren();
			// When the role group is still on stage, the start banner is taken down, START is
			// applied again and the plane's take-off animation is turned off.
			if(roleHetiGroup != null && roleHetiGroup.getStage() != null){
				missionStartActor.remove();
				mGameState = GameState.START;
				updateGameState(mGameState);
				mUserPlane.setTakeOffAnim(false);
			}
			background.initBackground(mGameInfo.getLevel());
			bulletRandomActor.resetRandomThreshold();
			handleWinData = false;
		}
	}
	
	@Override
	public void initResource() {

		mGameTextureAtlas = PFAssetManager.loadGameScreenTextureAtlas();
		mShopTextureAtlas= PFAssetManager.loadShopScreenTextureAtlas();
		mDialogTextureAtlas = PFAssetManager.loadDialogScreenAtlas();
		
		/* init stage groups */
		aeroliteGroup = new Group();
		missileGroup = new Group();
		planeGroup = new Group();
		bulletGroup = new Group();
		stoneGroup = new Group();

		// init resource
		initBaseResource();
		initPlayerResource();
		initEnemyResource();
		mBulletResLoader = new BulletResLoader(this);
		mStoneResLoader = new StoneResLoader(this);
		mBulletResLoader.initUBulletRes(mUserPlane.getUserPlaneType());
		super.initResource();
	}

	/**
	 * Uses one blood pack for a full heal and tells the grade about it; returns false and changes
	 * nothing when no packs are left.
	 */
	public boolean addUserBlood() {
		int nums = mGameInfo.getBloodCount();
		if (nums > 0) {
			nums--;
			killEnemyGrade.updateBloodNum();

			mGameInfo.setBloodCount(nums);
			mUserPlane.setCurBlood(mUserPlane.getTotalBlood());
			mUserPlane.addBlood(0);
			updateBloodBar(1.0f);

			return true;
		}

		return false;
	}
	
	/**
	 * Builds the HUD, buttons, settlement panels and dialogs at fixed positions in the 480x800
	 * space.
	 */
	private void initBaseResource() {

		peManager = new ParticleEffectManager();
		peManager.init();

		mGameInfo = new GameInfo();
		mGameInfo.setLevel(curLevel);
		stoneImage = new PFImage(new TextureRegionDrawable(
				mGameTextureAtlas.findRegion("settlement_stone1")));
		stoneImage.setX(14);
		stoneImage.setY(13);

		planeBloodActor = new BloodActor(0);
		planeBloodActor.setX(12);
		planeBloodActor.setY(39);

		bossBloodActor = new BloodActor(1);
		bossBloodActor.setX(12);
		bossBloodActor.setY(70);

		pasueImage = new PFImage(new TextureRegionDrawable(
				mGameTextureAtlas.findRegion("game_image_pause")));
		pasueImage.setX(424);
		pasueImage.setY(15);
		pasueImage.addListener(new ClickListener() {
			// Refusing the touch outside PLAY means the button ignores presses during pauses and
			// dialogs; touchUp acts only when the finger is released over the icon.
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (mGameState != GameState.PLAY) {
					return false;
				}
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (!isOver(event.getListenerActor(), x, y)) {
					return;
				}
				if (mGameState == GameState.PLAY)
					updateGameState(GameState.PAUSE);
				else if (mGameState == GameState.PAUSE)
					updateGameState(GameState.PLAY);
				
				super.touchUp(event, x, y, pointer, button);			}
		});

		shieldImage = new SkillActor(this);
		shieldImage.setX(405);
		shieldImage.setY(735);
		final TextureRegion shieldRegion = mShopTextureAtlas.findRegion("shield");
		shieldImage.setFlip(true, false);
		shieldImage.setInnerRegion(shieldRegion, 15, 5, 0.7f);
		shieldImage.setDigitalPosition(13, 0.0f);
		shieldImage.addListener(new ClickListener() {
			// The shield works only while no wingmen are active, so it cannot be stacked; using
			// one spends a count, starts the shield effect for the stored shield time and spawns
			// five wingmen. With none left the supply dialog opens instead, and while wingmen are
			// active the press is taken and does nothing.
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (mGameState != GameState.PLAY) {
					return false;
				}

				int nums = mGameInfo.getShieldCount();
				if (activeUnionPlanes.size == 0) {
					// 飞机不带有护盾
					if (nums > 0) {// 此时数量大于0
						mUserPlane.playShieldPE();
						nums--;
						shieldImage.setNum(nums);

						mGameInfo.setShieldCount(nums);
						mUserPlane.addShield(mGameInfo.getShieldTime());
						addUnionPlane();
					} else {
						// 弹出窗口
						supplyDialog.show(SupplyDialog.Supply.SHIELD);
					}

				}

				return true;
			}
		});

		superBombImage = new SkillActor(this);
		superBombImage.setX(7);
		superBombImage.setY(735);
		superBombImage.setFlip(false, false);
		superBombImage.setInnerRegion(
				mShopTextureAtlas.findRegion("atomic_bomb"), 5, 6, 0.7f);
		superBombImage.setDigitalPosition(59, 0.0f);
		superBombImage.addListener(new ClickListener() {
			// Ignored outside PLAY or while a full-screen explosion is still playing, so two bombs
			// cannot overlap.
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (mGameState != GameState.PLAY
						|| mFullScreenExplActor.isPlayFullScreenExplode()) {
					return false;
				}

				int nums = mGameInfo.getSuperBombCount();
				// The bomb damages every enemy, small plane, rock and missile with the same attack
				// value, turns every enemy bullet into stones and gives the player a shield with
				// argument 2. It then sets the enemy controller's explode delay and every active
				// enemy's bullet delay.
				if (nums > 0) {// 此时数量大于0
					nums--;
					mUserPlane.playNuclearPE();
					mUserPlane.addShield(2);
					mFullScreenExplActor.setPlayFullScreenExplode(true);
					mFullScreenExplActor.setZIndex(Integer.MAX_VALUE);
					mGameInfo.setSuperBombCount(nums);
					superBombImage.setNum(nums);

					// 更新场上所有的战机
					for (int i = 0; i < activeEnemyPlanes.size; i++) {
						EnemyPlane daamgePlane = activeEnemyPlanes.get(i);
						daamgePlane.attacked(mGameInfo.getSuperBmobAttack());
					}
					changeBullet2Stone();
					for (int i = 0; i < activeSmallPlanes.size; i++) {
						SmallPlane smallPlane = activeSmallPlanes.get(i);
						smallPlane.attacked(mGameInfo.getSuperBmobAttack());
					}
					mAeroliteController.bomb(mGameInfo.getSuperBmobAttack());
					mMissileController.bomb(mGameInfo.getSuperBmobAttack());
					mSmallPlaneController.bomb(mGameInfo.getSuperBmobAttack());
					mEnemyController.setExplodeDelay(true);
					for (EnemyPlane item : activeEnemyPlanes)
						item.setBulletDelay(true);
				} else {
					supplyDialog.show(SupplyDialog.Supply.BOMB);
				}

				return true;
			}
		});

		addBloodBtn = new PFButton(
				mGameTextureAtlas.findRegion("game_add_blood"));
		addBloodBtn.setX(232);
		addBloodBtn.setY(35);
		addBloodBtn.addListener(new ClickListener() {
			// Heals when a pack is available, otherwise offers the blood supply dialog.
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				int bloodNum = mGameInfo.getBloodCount();
				if (bloodNum > 0)
					addUserBlood();
				else {
					supplyDialog.show(SupplyDialog.Supply.BLOOD);
				}
			}
		});

		pauseActor = new GamePauseActor(this);
		pauseActor.setListener(new OnPauseBtnClickListener() {

			@Override
			public void onShopClicked() {
				mainActivity.changeScreen(ScreenId.SHOP);
			}

			@Override
			public void onContinueClicked() {
				pauseActor.remove();
				updateGameState(GameState.PLAY);
			}

			@Override
			public void onExitClicked() {
				mainActivity.changeScreen(null);
			}

			@Override
			public void onBuySucessClicked() {
				// Skips the effect while a previous one is still on stage; the image fades in for
				// 0.5 seconds, out for 0.5 seconds, then removes itself.
				if(!mStage.getActors().contains(buySucessImage, true)) {
					mStage.addActor(buySucessImage);
					buySucessImage.setVisible(true);
					
					AlphaAction fadeIn = Actions.fadeIn(0.5f);
					AlphaAction fadeOut = Actions.fadeOut(0.5f);
					RemoveActorAction remove = Actions.removeActor(buySucessImage);
					SequenceAction fadeInOut = new SequenceAction(fadeIn,fadeOut,remove);
					buySucessImage.addAction(fadeInOut);
				}
			}
		});
		equipBtn = new PFButton(
				mGameTextureAtlas.findRegion("game_equip_btn"));
		equipBtn.setX(406);
		equipBtn.setY(66);
		equipBtn.addListener(new ClickListener() {
			// Pauses first so the game is saved and frozen before the shop screen takes over.
			public void clicked(InputEvent event, float x, float y) {
					updateGameState(GameState.PAUSE);
					mainActivity.changeScreen(ScreenId.SHOP);
				super.clicked(event, x, y);
			}
		});

		mDigitalBlue = new Digital(1);
		mDigitalBlue.setX(37);
		mDigitalBlue.setY(14);
		mDigitalBlue.setText(String.valueOf(mGameInfo.getStoneValues()));
		mDigitalBlue.setScaleAndSpace(1.0f, 12);

		multiKillActor = new MultiKillActor(mGameTextureAtlas);
		// Starts at y 552; showMultiKill moves it back to this point before each new count.
		multiKillActor.setPosition(0, 480.0f + 72.0f);
		multiKillActor.init();

		killEnemyGrade = new KillEnemyGrade(this);
		killEnemyGrade.init(curLevel);

		winSettlementActor = new SettlementActor(this, true);
		failSettlementActor = new SettlementActor(this, false);
		winSettlementActor.setWidth(480.0f);
		winSettlementActor.setHeight(800.0f);
		failSettlementActor.setWidth(480.0f);
		failSettlementActor.setHeight(800.0f);
		
		buySucessImage = new Image(mDialogTextureAtlas.findRegion("buy_sucess"));
		buySucessImage.setPosition(
				(480.0f-buySucessImage.getWidth())/2,
				(800.0f-buySucessImage.getHeight())/2);
		buySucessImage.setVisible(false);

		controllerState = new ControllerState();
		TextureRegion perfectRegion = mGameTextureAtlas.findRegion("perfect");
		TextureRegion goodRegion = mGameTextureAtlas.findRegion("good");
		TextureRegion coolRegion = mGameTextureAtlas.findRegion("cool");
		TextureRegion niceRegion = mGameTextureAtlas.findRegion("nice");
		// The four rating images are centred horizontally at y 640: a region 200 wide sits at x
		// 140. addActionForActor moves them again when they are shown.
		perfectImage = new MultiImage(perfectRegion, this);
		perfectImage.setPosition(
				(480 - perfectRegion.getRegionWidth()) / 2,
				640);
		perfectImage.setVisible(false);

		goodImage = new MultiImage(goodRegion, this);
		goodImage.setPosition(
				(480 - goodRegion.getRegionWidth()) / 2,
				640);
		goodImage.setVisible(false);

		coolImage = new MultiImage(coolRegion, this);
		coolImage.setPosition(
				(480 - coolRegion.getRegionWidth()) / 2,
				640);
		coolImage.setVisible(false);

		niceImage = new MultiImage(niceRegion, this);
		niceImage.setPosition(
				(480 - niceRegion.getRegionWidth()) / 2,
				640);
		niceImage.setVisible(false);

		mFullScreenExplActor = new FullScreenExplActor(this);

		initRecommendDialog();

		missionStartActor = new MissionStartActor(this);
		
		supplyDialog = new SupplyDialog(this);
		libaoDialog = new LiBaoDialog(this);
		resurDialog = new ResurgenceDialog(this);
	}

	/**
	 * The player is the first child of planeGroup; each added enemy or wingman then raises its
	 * z-index to keep it on top.
	 */
	private void initPlayerResource() {
		mUserPlane = new UserPlane(this);
		mUserPlane.updatePlaneType();
		planeGroup.addActor(mUserPlane);
		activeUserBullets = new Array<UserBullet>();
		activeStones = new Array<StoneSprite>();
		mUnionPlaneLoader = new UnionPlaneLoader(this);
		activeUnionPlanes = new Array<UnionPlane>();
	}

	private void initEnemyResource() {
		mEnemyResLoader = new EnemyResLoader(this);
		activeEnemyPlanes = new Array<EnemyPlane>();
		mSmallPlaneResLoader = new SmallPlaneResLoader(this);
		activeEnemyBullets = new Array<EnemyBullet>();
		activeSmallPlanes = new Array<SmallPlane>();

		bulletRandomActor = new BulletRandomActor(this);

		// controller
		mEnemyController = new EnemyController(this);
		// The enemy controller is reset once here and again by newGame for each level.
		mEnemyController.reset();
		bossComeWarningActor = new WarnningActor(this);
		bossComeWarningActor.setX(0.0f);
		bossComeWarningActor.setY(222);

		// aerolite
		mAeroliteController = new AeroliteController(this);
		// missile
		mMissileController = new MissileController(this);
		// small plane
		mSmallPlaneController = new SmallPlaneController(this);
	}

	private void initRecommendDialog() {
		// The recommend icon opens the dialog by switching to the RECOMMEND state.
		recommendImage = new PFImage(PFAssetManager.loadGameScreenTextureAtlas().findRegion("game_recommend_image"));
		recommendImage.setPosition(12, 677);
		recommendImage.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				updateGameState(GameState.RECOMMEND);
				super.clicked(event, x, y);
			}
		});
		recommendDialog = new RecommendDialog(this);

	}

	public void setBundle(Bundle bundle) {
		// A negative level selects boss mode. When the screen is not yet built only curLevel is
		// stored for initBaseResource; when it is, the level is pushed into the existing game
		// data, the state set to START and the bullets reset so the next show starts that level.
		// Any pending animation index is cleared either way.
		if (bundle != null) {
			if (bundle.containsKey("level")) {
				curLevel = bundle.getInt("level");
				setHetiIndex(-1);
				// 当前是否为boss模式
				if (curLevel < 0) {
					bossMode = true;
					if (mGameInfo != null) {
						mGameInfo.setLevel(curLevel);
					}
					mGameState = GameState.START;
					if (mUserPlane != null)
						mUserPlane.resetBullet();
				} else {
					bossMode = false;
					if (mGameInfo != null) {
						mGameInfo.setLevel(curLevel);
						killEnemyGrade.init(curLevel);
						multiKillActor.init();
					}
					mGameState = GameState.START;
					if (mUserPlane != null)
						mUserPlane.resetBullet();
				}
			}
		}

	}

	@Override
	public void hide() {
		Log.i("===", "=====hide");
		
		mainActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				mainActivity.closeBannerAD(mainActivity);
			}
			
		});
		
		mGameInfo.storeNum();

		PFSoundManager.stopMusic("game_bg");
		PFSoundManager.playBackgroundMusic("normal_bg");
		SharedPref.getInstance().putInt("kill_enemy", PFAssetManager.killEnemyNum);
		SharedPref.getInstance().putInt("kill_enemy_day", PFAssetManager.killEnemyDay);
		SharedPref.getInstance().putInt("kill_boss", PFAssetManager.killBossNum);
	}

	@Override
	public void resume() {
		Log.i("===", "=====resume");
	}

	@Override
	public void pause() {
		Log.i("===", "=====pause");
		mGameInfo.storeNum();
	}

	/**
	 * Clears the extra attack index and restores the plane before entering the given state, as
	 * used after a paid or granted revival.
	 */
	public void continueGame(GameState state) {
		setExtraAtkIndex(-1); // 英雄技能
		mUserPlane.reset(); // 继续游戏，需要重置战机状态
		updateGameState(state);
	}

	/**
	 * Reloads the game data and pushes the shield, bomb and stone counts to their HUD actors, each
	 * guarded because this may run before those actors exist.
	 */
	public void updateDatas() {

		if (mGameInfo != null) {
			mGameInfo.reset();
			if (shieldImage != null)
				shieldImage.setNum(mGameInfo.getShieldCount());
						
			if (superBombImage != null)
				superBombImage.setNum(mGameInfo.getSuperBombCount());
			if (mDigitalBlue != null)
				mDigitalBlue.setText(String.valueOf(mGameInfo.getStoneValues()));
			if (mDigitalBlue != null)
				mDigitalBlue.setScaleAndSpace(1.0f, 12);
			if (pauseActor != null)
				pauseActor.updateGme(mGameInfo.getStoneValues());
			Log.e(TAG, "mGameState " + mGameState);

			// When the flag is set and the gift dialog is open, the dialog is replaced by the
			// pause panel and the flag is cleared.
			if (PauseXinShou && libaoDialog.showing()) {
				PauseXinShou = false;
				libaoDialog.remove();
				mStage.addActor(pauseActor);
				pauseActor.setZIndex(Integer.MAX_VALUE);
				pauseActor.setVisible(true);
			}
		}
	}
	
	public void resumeResurgenceDialog(boolean resurgence) {
		if(resurDialog != null)
			resurDialog.resume(resurgence);
	}
	
	@Override
	public void showMultiKill(int killedNums) {
		multiKillActor.setPosition(0, 480.0f + 72.0f);
		multiKillActor.clearActions();
		multiKillActor.setNum(String.valueOf(killedNums));
	}

	@Override
	public void showGood() {
		// Math.random is in [0, 1), so ga is 0, 1 or 2 with equal chance, choosing good, nice or
		// cool.
		int ga = (int)Math.floor(Math.random() * 3);
		if (ga == 0) {
			PFSoundManager.playSound("good");
			addActionForActor(goodImage);
		} else if (ga == 1) {
			PFSoundManager.playSound("nice");
			addActionForActor(niceImage);
		} else if (ga == 2) {
			PFSoundManager.playSound("cool");
			addActionForActor(coolImage);
		}
	}

	@Override
	public void showPerfect() {
		PFSoundManager.playSound("perfect");
		addActionForActor(perfectImage);
	}

	@Override
	public void hideMultiKill() {
		if (multiKillActor.isVisible())
			multiKillActor.swingOut();
	}

	/**
	 * Centres the actor at (240, 400), fades it in over 0.8 seconds, then fades it out while it
	 * rises 300 units over another 0.8 seconds and hides it when the fade ends, about 1.6 seconds
	 * in all.
	 */
	private void addActionForActor(Actor actor) {
		actor.setVisible(true);
		actor.setPosition(240 - actor.getWidth() / 2, 400 - actor.getHeight()
				/ 2);
		actor.setColor(1.0f, 1.0f, 1.0f, 0.0f);
		AlphaAction alphaAction = new AlphaAction();
		alphaAction.setAlpha(1.0f);
		alphaAction.setDuration(0.8f);

		AlphaAction alphaAction2 = new AlphaAction() {
			@Override
			protected void end() {
				actor.setVisible(false);
			}
		};
		alphaAction2.setAlpha(0.0f);
		alphaAction2.setDuration(0.8f);
		MoveToAction moveToAction = new MoveToAction();
		moveToAction.setDuration(0.8f);
		moveToAction.setPosition(240 - actor.getWidth() / 2, 400
				- actor.getHeight() / 2 + 300);

		ParallelAction parallelAction = Actions.parallel(alphaAction2,
				moveToAction);

		SequenceAction sequenceAction = new SequenceAction(alphaAction,
				parallelAction);

		actor.addAction(sequenceAction);
	}

	public void stopGameMusic() {
		PFSoundManager.stopMusic("game_bg");
	}

	public void playBackgrundMusic() {
		// The menu music is stopped before the game music starts so the two never play together.
		PFSoundManager.stopMusic("normal_bg");
		PFSoundManager.playBackgroundMusic("game_bg");
	}

	public void updateKillEnemyNum() {
		if (!KillEnemyGrade.isBossComing)
			killEnemyGrade.updateKillEnemyNum();
	}

	public void enemyRunAway() {
		killEnemyGrade.enemyRunAway();
	}

	/**
	 * Back does nothing in START and leaves the game from WIN or OVER. Otherwise it closes an open
	 * supply dialog; closing the gift dialog while the plane is exploded moves to WAITING; in
	 * WAITING or PAUSE it stops there, and any other state pauses.
	 */
	public void onBackPressed() {
		if (mGameState != GameState.START) {
			if (mGameState == GameState.WIN || mGameState == GameState.OVER) {
				mainActivity.changeScreen(null);
				return;
			}

			if (supplyDialog.showing())
				supplyDialog.remove();
			if (libaoDialog.showing()){
				libaoDialog.remove();
				if (mUserPlane.isExploded()){
					updateGameState(GameState.WAITING);
					return;
				}
			}	
			if(mGameState == GameState.WAITING || mGameState == GameState.PAUSE)
				return;
			updateGameState(GameState.PAUSE);
		} 
	}

	public void onActivityPause() {
		// Only states not listed here, such as PLAY, NEXT_LEVEL or RECOMMEND, are switched to
		// PAUSE when the activity pauses; states that already show a menu or dialog are left
		// alone.
		if (mGameState != GameState.START && mGameState != GameState.WAITING
				&& mGameState != GameState.OVER && mGameState != GameState.WIN
				&& mGameState != GameState.PAUSE
				&& mGameState != GameState.LIBAO_TUHAO 
				&& mGameState != GameState.LIBAO_XINSHOU 
				&& mGameState != GameState.SUPPLY_BOMB 
				&& mGameState != GameState.SUPPLY_LIFY 
				&& mGameState != GameState.SUPPLY_SHIELD) {
			updateGameState(GameState.PAUSE);
		}
	}

	public void setHetiIndex(int index) {
		hetiIndex = index;
		setExtraAtkIndex(index);
	}
	
	/**
	 * hetiTag follows the index: any value other than -1 sets it, and newGame passes it to the
	 * user plane.
	 */
	public void setExtraAtkIndex(int index) {
		extraAtkIndex = index;
		hetiTag = index != -1;
		PFLog.d(TAG, "setExtraAtkIndex:"+extraAtkIndex);
	}
	
	public void playHetiAnim() {
		// The group is built with (hetiIndex / 2) + 1, so indexes 0 and 1 give 1, 2 and 3 give 2,
		// and 5 gives 3. With no pending index play simply resumes.
		if(hetiIndex != -1) {
			PFSoundManager.playSound("hetiing");
			roleHetiGroup = new RoleHeti(this, (hetiIndex/2)+1);
			roleHetiGroup.addToStage(mStage);
			hetiIndex = -1;
			hetiAnimActor = new HetiAnimActor(this);
			mStage.addActor(hetiAnimActor);
			hetiAnimActor.setVisible(false);
		} else {
			updateGameState(GameState.PLAY);
		}
	}
	
	public void showNextHetiAnim() {
		hetiAnimActor.setVisible(true);
		hetiAnimActor.setPlayHetiAnim(true);
		mUserPlane.setPlaneToCenter();
	}

	
	/**
	 * Each enemy bullet alive at the bomb is killed and replaced by a stone drop at its position;
	 * the dead bullets are pruned in the next recycle pass.
	 */
	private void changeBullet2Stone() {
		int len = activeEnemyBullets.size;
		
		for(int j = 0; j < len; j++) {
		    EnemyBullet item = activeEnemyBullets.get(j);
			item.setAlive(false);
			
			StoneInfo stoneInfo = new StoneInfo();
			stoneInfo.planeStone = 1;
			stoneInfo.x = item.getX();
			stoneInfo.y = item.getY();
			addStone(stoneInfo);
		}	
	}

	/**
	 * Decides when a level is won: every controller and sprite list must report empty, then a
	 * short wait must pass in PLAY before WIN is entered once.
	 */
	private class ControllerState {
		public final float STAY_TIME = 3.5f;
		public boolean enemyClear = false;
		public boolean enemyBulletClear = false;
		public boolean aeroliteClear = false;
		public boolean missileClear = false;
		public boolean smallPlaneClear = false;
		public boolean show = false;

		public float stayTime = 0.0f;

		public void reset() {
			enemyClear = false;
			enemyBulletClear = false;
			// Rocks and missiles start as cleared because their controllers only update on their
			// own levels; render overwrites these flags there.
			aeroliteClear = true;
			missileClear = true;
			smallPlaneClear = false;
			stayTime = 0.0f;
			show = false;
		}

		public void update() {
			if (enemyClear && enemyBulletClear && aeroliteClear
					&& missileClear && smallPlaneClear && !show) {
				// The wait advances only in PLAY, so a pause does not count towards the win delay.
				if (mGameState == GameState.PLAY)
					stayTime += Gdx.graphics.getDeltaTime();

				if (bossBloodActor.getStage() != null)
					bossBloodActor.remove();
				
				// Shooting stops half a second before the win, after 3.0 seconds of the 3.5-second
				// wait.
				if(!mUserPlane.isStopShot() && stayTime > (STAY_TIME-0.5f)) {
					mUserPlane.setStopShot(true);
				}
				
				// toTop is checked only after the wait has passed and the state is PLAY; show then
				// blocks any further WIN calls until reset.
				if (stayTime >= STAY_TIME && mGameState == GameState.PLAY
						&& mUserPlane.toTop()) {
					updateGameState(GameState.WIN);
					show = true;
				}
			}
		}
	}
}
