/*
 * Runs one enemy or boss aircraft: its sprite, hit box, movement, firing schedule and death
 * explosion. setEnemyPlaneType loads the per-type stats for the current level from BossData,
 * creates the sprite and sizes the muzzle-point arrays. init then places the sprite and derives
 * hitRect and selfRect from it. In PLAY, each draw moves the plane through EnemyMoveController
 * and, unless a post-bomb pause is running, calls addBullet, which advances every shot track and
 * hands off to that type's firing routine. The routines share parallel arrays indexed by track and
 * call calculatePosition before each volley; once blood reaches zero, onPlaneDeath plays staggered
 * explosions and then marks the plane dead.
 */
package com.solnefen.ltfjdz.game.plane;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.solnefen.ltfjdz.customs.PFLog;
import com.solnefen.ltfjdz.customs.PFSoundManager;
import com.solnefen.ltfjdz.game.controller.EnemyMoveController;
import com.solnefen.ltfjdz.game.controller.Trajectories;
import com.solnefen.ltfjdz.game.data.BossData;
import com.solnefen.ltfjdz.game.enums.BulletLocus;
import com.solnefen.ltfjdz.game.enums.EnemyBulletType;
import com.solnefen.ltfjdz.game.enums.EnemyPlaneType;
import com.solnefen.ltfjdz.game.enums.GameState;
import com.solnefen.ltfjdz.game.utils.ExplodeAnimation;
import com.solnefen.ltfjdz.game.utils.GameUtil;
import com.solnefen.ltfjdz.screens.GameScreen;

/**
 * Position and size come from the wrapped Image, not from the Actor fields; getX, getY, getWidth
 * and getHeight all return the sprite's values. A single instance can be reused for different
 * types, because setEnemyPlaneType rebuilds the sprite, stats and muzzle arrays whenever the type
 * changes.
 */
public class EnemyPlane extends Plane {
	/**
	 * The drawn sprite and the source of truth for where the plane is. initPlane replaces it on
	 * every type change, so any reference kept elsewhere goes stale after a switch.
	 */
	Image enemyPlaneImage;
	/**
	 * Shared reference to enemyData's table, not a copy. After some volleys a routine loads this
	 * value into bulletInterval instead of 0. The next volley then comes after BULLET_INTERVAL
	 * minus BULLET_DELAY seconds of accumulation, which changes the gap between groups of shots.
	 */
	float[] BULLET_DELAY;
	/**
	 * Per-track seconds between volleys. The matching bulletInterval entry must grow to at least
	 * this value before a volley fires.
	 */
	float[] BULLET_INTERVAL;
	/**
	 * Per-track number of volleys in one burst. When shotNum reaches it, the track either restarts
	 * its wait or parks itself and starts another track.
	 */
	int[] SHOT_NUM;
	/**
	 * Per-track wait thresholds. A track is active only while its shotPeriod entry is at or above
	 * this value.
	 */
	float[] SHOT_PERIOD;
	/**
	 * Per-track damage passed to every bullet the track creates. Index i lines up with
	 * shotPeriod[i], bulletInterval[i] and shotNum[i].
	 */
	int[] atk;
	protected int explodeFrameNum = 0;
	// 射击节点
	float[] shotPeriod = new float[0];
	// 所有敌机子弹的发射间隔
	float[] bulletInterval;
	// 创建子弹的X坐标
	float bulletShotPostionX[] = new float[0];
	// 创建子弹的Y坐标
	float bulletShotPostionY[] = new float[0];
	/**
	 * Volleys fired so far in each track's current burst. This is a clone of enemyData's array, so
	 * increments never touch the loaded defaults that reset() copies from.
	 */
	int[] shotNum;
	/**
	 * Per-track value passed to addEnemyBullets as the bullet's move offset. Some BOSS1 volleys
	 * pass this value plus or minus 1 so that two streams differ.
	 */
	float[] bulletMoveOffset;
	/**
	 * Alternation flag for routines that fire from a left or right muzzle. Only LEFT is ever
	 * tested, so NO behaves exactly like RIGHT: the first volley after a type change uses the
	 * right-hand point.
	 */
	ShotPosition shotPosition1;
	/**
	 * Second alternation flag, used by BOSS2 track 1 and BOSS5 track 1, so that they can switch
	 * sides independently of shotPosition1.
	 */
	ShotPosition shotPosition2;
	/**
	 * Null until the first setEnemyPlaneType call. reset, initAnim, init, draw and the firing code
	 * all switch on or dereference it, so the type must be set first.
	 */
	EnemyPlaneType enemyPlaneType;
	/**
	 * Rotating angle accumulator. It is the spiral angle for the BOSS1, BOSS2 and BOSS10 patterns,
	 * the sprite rotation for ENEMY15, and the sweep start (330) for ENEMY19 track 1.
	 */
	float curDegree = 0;
	/**
	 * Second rotating angle, used by BOSS1 (paired with curDegree and starting 180 apart), BOSS4
	 * track 3, BOSS10 track 4 and BOSS13 track 3.
	 */
	float startDegree = 0;
	/**
	 * Angles for BOSS1's twin track-2 shots in sections above 1. They start at 260 and 280 and are
	 * re-rolled between 250 and 290 every fifth volley.
	 */
	float rayDegree = 0;
	float rayDegree2 = 0;
	/**
	 * Elapsed time for each death explosion. Negative entries have not started yet, and
	 * onPlaneDeath skips any entry below 0.
	 */
	float[] animationTime;
	/**
	 * Per-explosion offset from the sprite centre. Index 0 is the centre; the others are rolled by
	 * initAnim.
	 */
	float[] explodeX;
	float[] explodeY;
	/**
	 * Elapsed time of the single large boss explosion. It advances only after playBigExp turns
	 * true.
	 */
	float bossAnimTime;
	/**
	 * Marks which boss sub-explosions have already played their sound, so each one sounds once
	 * even though it is drawn over many frames.
	 */
	boolean[] bossExp;
	/**
	 * Switches the boss death sequence from the eight small blasts to the large one. Cleared again
	 * when the large animation finishes.
	 */
	boolean playBigExp = false;
	/**
	 * Supplies the per-frame offsets that updatePlanePosition applies to the sprite and both
	 * rectangles. It is reset on every setEnemyPlaneType call, even when the type does not change.
	 */
	EnemyMoveController enemyPlaneMoveController;
	public BossData enemyData;
	/**
	 * True for planes spawned by a boss. It keeps ENEMY23/24 at their given spawn point, routes
	 * their movement through the generic controller, and disables fleeing in setFromBoss.
	 */
	boolean fromBoss = false;
	public static final String TAG=EnemyPlane.class.getName();
	/**
	 * Length of the post-bomb firing pause, in the same seconds as the frame delta that draw adds
	 * up.
	 */
	float ADD_BULLET_DELAY = GameUtil.DELAY_AFTER_BOMB;
	float add_bullet_delay = 0;
	/**
	 * While true, draw skips addBullet and counts add_bullet_delay up toward ADD_BULLET_DELAY
	 * instead. Shot-track timers therefore freeze for the pause.
	 */
	boolean bulletDelay = false;
	/**
	 * The type stays null here. Callers must call setEnemyPlaneType before reset, init or draw,
	 * because those read enemyPlaneType and the sprite it creates.
	 */
	public EnemyPlane(GameScreen gameScreen) {
		super(gameScreen);
		enemyPlaneMoveController = new EnemyMoveController();
		enemyData = new BossData();
		explodeAnim = ExplodeAnimation.getAnimationMid();
		explodeFrameNum = 5;
		bossExplAnim=ExplodeAnimation.getBossExplodeAnim();
	}

	/**
	 * Restores the working counters to the loaded defaults. Cloning gives the firing routines
	 * their own mutable copies, so enemyData's arrays keep the starting values for the next reset.
	 * initAnim also re-rolls explosion offsets, which needs the sprite from setEnemyPlaneType.
	 */
	@Override
	public void reset() {
		super.reset();

		shotPeriod = enemyData.shotPeriod.clone();
		bulletInterval = enemyData.bulletInterval.clone();
		shotNum = enemyData.shotNum.clone();
		initAnim();
	}

	/**
	 * Loads everything that depends on the type, but only when the type actually changes. The
	 * movement controller is reset on every call; its flag is true for non-bosses.
	 */
	public void setEnemyPlaneType(EnemyPlaneType enemyPlaneType1) {
		enemyPlaneMoveController.reset(!enemyPlaneType1.isBoss());
		// If the type is unchanged, the stats, sprite and muzzle arrays loaded earlier stay in
		// place, including the level they were loaded for. Only reset() brings the counters back
		// to their starting values.
		if (enemyPlaneType != enemyPlaneType1) {

			enemyPlaneType = enemyPlaneType1;

			// Each case loads the level's stats, builds the sprite from the atlas region and sizes
			// the muzzle arrays to exactly the indices calculatePosition writes for that type.
			// Types with no case here keep the previous data and sprite.
			switch (enemyPlaneType) {
			case ENEMY2:
				enemyData.init(mGameScreen.mGameInfo.getLevel(),
						EnemyPlaneType.ENEMY2);
				initPlane(enemyData.blood, "enemy2");
				bulletShotPostionX = new float[1];
				bulletShotPostionY = new float[1];
				break;

			case ENEMY4:
				enemyData.init(mGameScreen.mGameInfo.getLevel(),
						EnemyPlaneType.ENEMY4);
				initPlane(enemyData.blood, "enemy4");
				// Some cases clear curDegree so that spiral patterns start from angle 0 for the
				// new type.
				curDegree = 0;
				bulletShotPostionX = new float[8];
				bulletShotPostionY = new float[8];
				break;
			case ENEMY5:
				enemyData.init(mGameScreen.mGameInfo.getLevel(),
						EnemyPlaneType.ENEMY5);
				initPlane(enemyData.blood, "enemy5");
				curDegree = 0;
				bulletShotPostionX = new float[8];
				bulletShotPostionY = new float[8];
				break;
			case ENEMY6:
				enemyData.init(mGameScreen.mGameInfo.getLevel(),
						EnemyPlaneType.ENEMY6);
				initPlane(enemyData.blood, "enemy6");
				curDegree = 0;
				bulletShotPostionX = new float[8];
				bulletShotPostionY = new float[8];
				break;
			case ENEMY7:
				enemyData.init(mGameScreen.mGameInfo.getLevel(),
						EnemyPlaneType.ENEMY7);
				initPlane(enemyData.blood, "enemy7");
				curDegree = 0;
				bulletShotPostionX = new float[1];
				bulletShotPostionY = new float[1];
				break;
			case ENEMY9:
				enemyData.init(mGameScreen.mGameInfo.getLevel(),
						EnemyPlaneType.ENEMY9);
				initPlane(enemyData.blood, "enemy9");
				bulletShotPostionX = new float[2];
				bulletShotPostionY = new float[2];
				shotPosition1 = ShotPosition.LEFT;
				break;

			case ENEMY11:
				enemyData.init(mGameScreen.mGameInfo.getLevel(),
						EnemyPlaneType.ENEMY11);
				initPlane(enemyData.blood, "enemy11");
				bulletShotPostionX = new float[3];
				bulletShotPostionY = new float[3];
				break;
			case ENEMY12:
				enemyData.init(mGameScreen.mGameInfo.getLevel(),
						EnemyPlaneType.ENEMY12);
				initPlane(enemyData.blood, "enemy12");
				bulletShotPostionX = new float[2];
				bulletShotPostionY = new float[2];
				break;
			case ENEMY14:
				enemyData.init(mGameScreen.mGameInfo.getLevel(),
						EnemyPlaneType.ENEMY14);
				initPlane(enemyData.blood, "enemy14");
				bulletShotPostionX = new float[2];
				bulletShotPostionY = new float[2];
				break;
			case ENEMY15:
				enemyData.init(mGameScreen.mGameInfo.getLevel(), enemyPlaneType1);
				initPlane(enemyData.blood, "enemy15");
				bulletShotPostionX = new float[1];
				bulletShotPostionY = new float[1];
				break;
			case ENEMY23:
				enemyData.init(mGameScreen.mGameInfo.getLevel(),
						EnemyPlaneType.ENEMY23);
				initPlane(enemyData.blood, "enemy23");
				bulletShotPostionX = new float[2];
				bulletShotPostionY = new float[2];

				break;
			case ENEMY24:
				enemyData.init(mGameScreen.mGameInfo.getLevel(),
						EnemyPlaneType.ENEMY24);
				initPlane(enemyData.blood, "enemy24");
				bulletShotPostionX = new float[2];
				bulletShotPostionY = new float[2];

				break;
			case ENEMY17:
				enemyData.init(mGameScreen.mGameInfo.getLevel(),
						EnemyPlaneType.ENEMY17);
				initPlane(enemyData.blood, "enemy17");
				bulletShotPostionX = new float[2];
				bulletShotPostionY = new float[2];
				break;
			case ENEMY19:
				enemyData.init(mGameScreen.mGameInfo.getLevel(), enemyPlaneType1);
				initPlane(enemyData.blood, "enemy19");
				bulletShotPostionX = new float[3];
				bulletShotPostionY = new float[3];
				// ENEMY19's track 1 sweeps downward from 330 by 6 degrees per shot, so it needs
				// this starting value.
				curDegree = 330;
				break;

			case BOSS1:
				enemyData.init(mGameScreen.mGameInfo.getLevel(),
						EnemyPlaneType.BOSS1);
				initPlane(enemyData.blood, "boss1");
				curDegree = 0;
				// BOSS1's two track-1 spirals in later sections start 180 degrees apart (curDegree
				// 0, startDegree 180) and keep that gap because both advance by 15.
				startDegree = 180;
				// Initial angles for BOSS1's twin track-2 shots. After every fifth volley they are
				// replaced by random values.
				rayDegree = 260;
				rayDegree2 = 280;
				bulletShotPostionX = new float[9];
				bulletShotPostionY = new float[9];
				break;
			case BOSS2:
				enemyData.init(mGameScreen.mGameInfo.getLevel(),
						EnemyPlaneType.BOSS2);
				initPlane(enemyData.blood, "boss2");
				curDegree = 0;
				bulletShotPostionX = new float[7];
				bulletShotPostionY = new float[7];
				break;
			case BOSS3:
				enemyData.init(mGameScreen.mGameInfo.getLevel(),
						EnemyPlaneType.BOSS3);
				initPlane(enemyData.blood, "boss3");
				bulletShotPostionX = new float[13];
				bulletShotPostionY = new float[13];
				startDegree = 0;
				curDegree = 0;
				break;
			case BOSS4:
				enemyData.init(mGameScreen.mGameInfo.getLevel(),
						EnemyPlaneType.BOSS4);
				initPlane(enemyData.blood, "boss4");
				bulletShotPostionX = new float[6];
				bulletShotPostionY = new float[6];
				startDegree = 0;
				break;

			case BOSS5:
				enemyData.init(mGameScreen.mGameInfo.getLevel(),
						EnemyPlaneType.BOSS5);
				initPlane(enemyData.blood, "boss5");
				bulletShotPostionX = new float[4];
				bulletShotPostionY = new float[4];
				shotPosition1 = ShotPosition.LEFT;
				shotPosition2 = ShotPosition.LEFT;
				break;
			case BOSS10:
				enemyData.init(mGameScreen.mGameInfo.getLevel(),
						EnemyPlaneType.BOSS10);
				initPlane(enemyData.blood, "boss10");
				bulletShotPostionX = new float[21];
				bulletShotPostionY = new float[21];
				startDegree = 0;
				curDegree = 0;
				shotPosition1 = ShotPosition.LEFT;
				break;
			case BOSS8:
				enemyData.init(mGameScreen.mGameInfo.getLevel(),
						EnemyPlaneType.BOSS8);
				initPlane(enemyData.blood, "boss8");
				bulletShotPostionX = new float[18];
				bulletShotPostionY = new float[18];
				startDegree = 0;
				curDegree = 0;
				break;
			case BOSS13:
				enemyData.init(mGameScreen.mGameInfo.getLevel(), enemyPlaneType1);
				initPlane(enemyData.blood, "boss13");
				bulletShotPostionX = new float[4];
				bulletShotPostionY = new float[4];
				shotPosition1 = ShotPosition.LEFT;
				startDegree = 0;
				break;

			default:
				break;

			}

			PFLog.e(TAG, "enemyPlaneType:" + enemyPlaneType);
			// Upper-case arrays are shared references to enemyData's tables and are only read.
			// Lower-case arrays are clones, because the firing routines write into them every
			// frame.
			SHOT_PERIOD = enemyData.SHOT_PERIOD;
			shotPeriod = enemyData.shotPeriod.clone();

			BULLET_INTERVAL = enemyData.BULLET_INTERVAL;
			bulletInterval = enemyData.bulletInterval.clone();

			SHOT_NUM = enemyData.SHOT_NUM;
			shotNum = enemyData.shotNum.clone();

			atk = enemyData.atk;
			BULLET_DELAY = enemyData.BULLET_DELAY;
			bulletMoveOffset = enemyData.bulletMoveOffset;
			// Must run after the switch, because boss explosion offsets are derived from the size
			// of the sprite created there.
			initAnim();
			// This overrides the LEFT set in some cases above. With NO, every LEFT test fails at
			// first, so alternating routines open on the right-hand muzzle.
			shotPosition1 = ShotPosition.NO;
			shotPosition2 = ShotPosition.NO;
			// Spawners that create a boss minion must call setFromBoss after this, or the flag
			// stays false.
			fromBoss = false;

		}

	}

	/**
	 * Sets up explosion timers and offsets. A boss gets eight blasts whose start times are 0,
	 * -0.3, ... -1.8, -2.0. Because negative times are skipped, each blast appears about 0.3 s
	 * after the previous one. A non-boss gets one blast at the centre.
	 */
	public void initAnim() {
		if (enemyPlaneType.isBoss()) {
			animationTime = new float[] { 0, -0.3f, -0.6f, -0.9f, -1.2f, -1.5f,
					-1.8f, -2.00f };
			explodeX = new float[8];
			explodeY = new float[8];
			explodeX[0] = 0;
			explodeY[0] = 0;
			// Random offsets stay inside the sprite with a margin. For a 250 by 200 sprite,
			// offsetX is 125 - 30 = 95 and offsetY is 100 - 20 = 80, so blasts land within ±95 and
			// ±80 of the centre.
			float offsetX = enemyPlaneImage.getWidth()/2 - 30;
			float offsetY =enemyPlaneImage.getHeight()/2 - 20;
			for (int i = 1; i < explodeX.length; i++) {
				explodeX[i] = MathUtils.random(-offsetX, offsetX);
				explodeY[i] = MathUtils.random(-offsetY, offsetY);
			}
			bossAnimTime = 0;
			playBigExp = false;
			// A fresh array means every blast plays its sound again on this life.
			bossExp = new boolean[8];
		} else {
			animationTime = new float[1];
			explodeX = new float[1];
			explodeY = new float[1];
			explodeX[0] = 0;
			explodeY[0] = 0;
		}

	}

	/**
	 * Sets current and total blood to the same value, so the blood rate starts full. Builds a new
	 * Image from the named atlas region.
	 */
	public void initPlane(float blood, String planeName) {
		setCurBlood(blood);
		setTotalBlood(blood);
		TextureRegion planeRegion = mPlaneTextureAtlas.findRegion(planeName);
		enemyPlaneImage = new Image(planeRegion);

	}

	/**
	 * Converts the per-type muzzle offsets into world coordinates from the sprite's current
	 * bottom-left corner. Every firing routine calls this before a volley because the plane moves
	 * each frame. The indices written here must stay within the array sizes set in
	 * setEnemyPlaneType.
	 */
	public void calculatePosition() {
		switch (enemyPlaneType) {
		case ENEMY2:
			bulletShotPostionX[0] = enemyPlaneImage.getX() + 59f;
			bulletShotPostionY[0] = enemyPlaneImage.getY() + 23f;
			break;

		case ENEMY4:
		case ENEMY5:
		case ENEMY6:
			// 第一排左三
			bulletShotPostionX[0] = enemyPlaneImage.getX() + 45f;
			bulletShotPostionY[0] = enemyPlaneImage.getY() + 42f;
			// 第一排左二
			bulletShotPostionX[1] = enemyPlaneImage.getX() + 52f;
			bulletShotPostionY[1] = bulletShotPostionY[0];
			// 第一排左一
			bulletShotPostionX[2] = enemyPlaneImage.getX() + 59f;
			bulletShotPostionY[2] = bulletShotPostionY[0];
			// 第一排右一
			bulletShotPostionX[3] = enemyPlaneImage.getX() + 66f;
			bulletShotPostionY[3] = bulletShotPostionY[0];
			// 第一排右二
			bulletShotPostionX[4] = enemyPlaneImage.getX() + 73f;
			bulletShotPostionY[4] = bulletShotPostionY[0];
			// 第二排
			bulletShotPostionX[5] = enemyPlaneImage.getX() + 59f;
			bulletShotPostionY[5] = enemyPlaneImage.getY() + 17f;
			// 第三排左
			bulletShotPostionX[6] = enemyPlaneImage.getX() + 44f;
			bulletShotPostionY[6] = enemyPlaneImage.getY() + 17f;
			// 第三排右
			bulletShotPostionX[7] = enemyPlaneImage.getX() + 75f;
			bulletShotPostionY[7] = bulletShotPostionY[6];
			break;
		case ENEMY7:
			bulletShotPostionX[0] = enemyPlaneImage.getX() + 68f;
			bulletShotPostionY[0] = enemyPlaneImage.getY() + 49f;
			break;
		case ENEMY9:
			// 左
			bulletShotPostionX[0] = enemyPlaneImage.getX() + 29f;
			bulletShotPostionY[0] = enemyPlaneImage.getY() + 32f;
			// 右1
			bulletShotPostionX[1] = enemyPlaneImage.getX() + 100f;
			bulletShotPostionY[1] = bulletShotPostionY[0];
			break;
		case ENEMY11:
			bulletShotPostionX[0] = enemyPlaneImage.getX() + 21f;
			bulletShotPostionY[0] = enemyPlaneImage.getY() + 37f;
			bulletShotPostionX[1] = enemyPlaneImage.getX() + 98f;
			bulletShotPostionY[1] = bulletShotPostionY[0];
			bulletShotPostionX[2] = enemyPlaneImage.getX() + 59f;
			bulletShotPostionY[2] = enemyPlaneImage.getY() + 26f;
			break;
		case ENEMY12:
		case ENEMY14:
			bulletShotPostionX[0] = enemyPlaneImage.getX() + 25f;
			bulletShotPostionY[0] = enemyPlaneImage.getY() + 15f;
			bulletShotPostionX[1] = enemyPlaneImage.getX() + 93f;
			bulletShotPostionY[1] = bulletShotPostionY[0];
			break;
		case ENEMY15:
			// ENEMY15 fires from its centre. getWidth and getHeight delegate to the sprite, so
			// this tracks the sprite even while it spins.
			bulletShotPostionX[0] = enemyPlaneImage.getX() + getWidth() / 2;
			bulletShotPostionY[0] = enemyPlaneImage.getY() + getHeight() / 2;
			break;
		case ENEMY17:
			bulletShotPostionX[0] = enemyPlaneImage.getX() + 59f;
			bulletShotPostionY[0] = enemyPlaneImage.getY() + 38f;
			break;
		case ENEMY19:
			bulletShotPostionX[0] = enemyPlaneImage.getX() + 28f;
			bulletShotPostionY[0] = enemyPlaneImage.getY() + 23f;
			bulletShotPostionX[1] = enemyPlaneImage.getX() + 123f;
			bulletShotPostionY[1] = bulletShotPostionY[0];
			bulletShotPostionX[2] = enemyPlaneImage.getX() + 76f;
			bulletShotPostionY[2] = enemyPlaneImage.getY() + 6f;
			break;
		case ENEMY23:
		case ENEMY24:
			bulletShotPostionX[0] = enemyPlaneImage.getX() + 60f;
			bulletShotPostionY[0] = enemyPlaneImage.getY() + 20f;
			break;
		case BOSS1:
			// BOSS1 points 0 to 4 form a row at one height (x offsets 95 to 155) used by the
			// five-bullet fan. Points 5 and 6 are the spiral sides, and 7 and 8 feed track 2.
			bulletShotPostionX[0] = enemyPlaneImage.getX() + 95f;
			bulletShotPostionY[0] = enemyPlaneImage.getY() + 86f;

			bulletShotPostionX[1] = enemyPlaneImage.getX() + 109f;
			bulletShotPostionY[1] = bulletShotPostionY[0];

			bulletShotPostionX[2] = enemyPlaneImage.getX() + 124f;
			bulletShotPostionY[2] = bulletShotPostionY[0];

			bulletShotPostionX[3] = enemyPlaneImage.getX() + 139f;
			bulletShotPostionY[3] = bulletShotPostionY[0];

			bulletShotPostionX[4] = enemyPlaneImage.getX() + 155f;
			bulletShotPostionY[4] = bulletShotPostionY[0];

			bulletShotPostionX[5] = enemyPlaneImage.getX() + 67f;
			bulletShotPostionY[5] = enemyPlaneImage.getY() + 188f;
			bulletShotPostionX[6] = enemyPlaneImage.getX() + 181f;
			bulletShotPostionY[6] = bulletShotPostionY[5];

			bulletShotPostionX[7] = enemyPlaneImage.getX() + 92f;
			bulletShotPostionY[7] = enemyPlaneImage.getY() + 36f;
			bulletShotPostionX[8] = enemyPlaneImage.getX() + 157f;
			bulletShotPostionY[8] = bulletShotPostionY[7];
			break;

		case BOSS2:
			// BOSS2 points 0 and 1 alternate for the ring, 2 and 3 are the spiral sides, 4 and 5
			// launch the paired shots, and 6 fires the aimed shot.
			bulletShotPostionX[0] = enemyPlaneImage.getX() + 95f;
			bulletShotPostionY[0] = enemyPlaneImage.getY() + 116f;

			bulletShotPostionX[1] = enemyPlaneImage.getX() + 154f;
			bulletShotPostionY[1] = bulletShotPostionY[0];

			bulletShotPostionX[2] = enemyPlaneImage.getX() + 56f;
			bulletShotPostionY[2] = enemyPlaneImage.getY() + 61f;
			bulletShotPostionX[3] = enemyPlaneImage.getX() + 193f;
			bulletShotPostionY[3] = bulletShotPostionY[2];

			bulletShotPostionX[4] = enemyPlaneImage.getX() + 105f;
			bulletShotPostionY[4] = enemyPlaneImage.getY() + 30f;
			bulletShotPostionX[5] = enemyPlaneImage.getX() + 144f;
			bulletShotPostionY[5] = bulletShotPostionY[4];

			bulletShotPostionX[6] = enemyPlaneImage.getX() + 125f;
			bulletShotPostionY[6] = enemyPlaneImage.getY() + 44f;
			break;
		case BOSS3:

			// 子弹发射的坐标
			bulletShotPostionX[0] = enemyPlaneImage.getX() + 41f;
			bulletShotPostionY[0] = enemyPlaneImage.getY() + 74f;

			bulletShotPostionX[1] = enemyPlaneImage.getX() + 55f;
			bulletShotPostionY[1] = bulletShotPostionY[0];

			// BOSS3 points 0 to 11 are three rows of four, drawn at random by tracks 0 and 2.
			// Point 12 is the aimed muzzle.
			bulletShotPostionX[2] = enemyPlaneImage.getX() + 197f;
			bulletShotPostionY[2] = bulletShotPostionY[0];

			bulletShotPostionX[3] = enemyPlaneImage.getX() + 211f;
			bulletShotPostionY[3] = bulletShotPostionY[0];

			bulletShotPostionX[4] = enemyPlaneImage.getX() + 45f;
			bulletShotPostionY[4] = enemyPlaneImage.getY() + 62f;

			bulletShotPostionX[5] = enemyPlaneImage.getX() + 55f;
			bulletShotPostionY[5] = bulletShotPostionY[4];

			bulletShotPostionX[6] = enemyPlaneImage.getX() + 197f;
			bulletShotPostionY[6] = bulletShotPostionY[4];

			bulletShotPostionX[7] = enemyPlaneImage.getX() + 207f;
			bulletShotPostionY[7] = bulletShotPostionY[4];

			bulletShotPostionX[8] = enemyPlaneImage.getX() + 48f;
			bulletShotPostionY[8] = enemyPlaneImage.getY() + 51f;

			bulletShotPostionX[9] = enemyPlaneImage.getX() + 55f;
			bulletShotPostionY[9] = bulletShotPostionY[8];

			bulletShotPostionX[10] = enemyPlaneImage.getX() + 197f;
			bulletShotPostionY[10] = bulletShotPostionY[8];

			bulletShotPostionX[11] = enemyPlaneImage.getX() + 204f;
			bulletShotPostionY[11] = bulletShotPostionY[8];

			bulletShotPostionX[12] = enemyPlaneImage.getX() + 125f;
			bulletShotPostionY[12] = enemyPlaneImage.getY() + 40f;
			break;
		case BOSS4:
			// 发射坐标
			bulletShotPostionX[0] = enemyPlaneImage.getX() + 53f;
			bulletShotPostionY[0] = enemyPlaneImage.getY() + 31f;

			bulletShotPostionX[1] = enemyPlaneImage.getX() + 194f;
			bulletShotPostionY[1] = bulletShotPostionY[0];

			bulletShotPostionX[2] = enemyPlaneImage.getX() + 44f;
			bulletShotPostionY[2] = enemyPlaneImage.getY() + 72f;

			bulletShotPostionX[3] = enemyPlaneImage.getX() + 205f;
			bulletShotPostionY[3] = bulletShotPostionY[2];

			// BOSS4 point 4 is one of the three random bomb points of track 2 and the only one
			// fired without jitter.
			bulletShotPostionX[4] = enemyPlaneImage.getX() + 125f;
			bulletShotPostionY[4] = enemyPlaneImage.getY() + 5f;

			bulletShotPostionX[5] = enemyPlaneImage.getX() + 125f;
			// Point 5 is built from point 2's height: sprite y + 72 + 103 = y + 175. It is the
			// centre of BOSS4's 20-bullet ring.
			bulletShotPostionY[5] = bulletShotPostionY[2] + 103f;

			break;
		case BOSS5:
			// 发射坐标

			bulletShotPostionX[0] = enemyPlaneImage.getX() + 122f;
			bulletShotPostionY[0] = enemyPlaneImage.getY() + 192f;

			bulletShotPostionX[1] = bulletShotPostionX[0];
			bulletShotPostionY[1] = bulletShotPostionY[0];

			bulletShotPostionX[2] = bulletShotPostionX[0];
			bulletShotPostionY[2] = enemyPlaneImage.getY() + 144f;

			bulletShotPostionX[3] = bulletShotPostionX[0];
			bulletShotPostionY[3] = bulletShotPostionY[2];

			break;
		case BOSS10:
			// BOSS10 points 0 to 4 step 7 right and 2 down (x 78..106, y 22..14). Points 5 to 9
			// mirror those heights on the other side, so the rows form a V used by track 0.
			bulletShotPostionX[0] = enemyPlaneImage.getX() + 78f;
			bulletShotPostionY[0] = enemyPlaneImage.getY() + 22f;
			bulletShotPostionX[1] = enemyPlaneImage.getX() + 85f;
			bulletShotPostionY[1] = enemyPlaneImage.getY() + 20f;
			bulletShotPostionX[2] = enemyPlaneImage.getX() + 92f;
			bulletShotPostionY[2] = enemyPlaneImage.getY() + 18f;
			bulletShotPostionX[3] = enemyPlaneImage.getX() + 99f;
			bulletShotPostionY[3] = enemyPlaneImage.getY() + 16f;
			bulletShotPostionX[4] = enemyPlaneImage.getX() + 106f;
			bulletShotPostionY[4] = enemyPlaneImage.getY() + 14f;

			bulletShotPostionX[5] = enemyPlaneImage.getX() + 144f;
			bulletShotPostionY[5] = bulletShotPostionY[4];
			bulletShotPostionX[6] = enemyPlaneImage.getX() + 151f;
			bulletShotPostionY[6] = bulletShotPostionY[3];
			bulletShotPostionX[7] = enemyPlaneImage.getX() + 158f;
			bulletShotPostionY[7] = bulletShotPostionY[2];
			bulletShotPostionX[8] = enemyPlaneImage.getX() + 165f;
			bulletShotPostionY[8] = bulletShotPostionY[1];
			bulletShotPostionX[9] = enemyPlaneImage.getX() + 172f;
			bulletShotPostionY[9] = bulletShotPostionY[0];

			// Points 10 and 11 feed track 1's twin fans, 12 to 17 are track 2's random muzzles, 18
			// and 19 fire aimed shots, and 20 is the centre for tracks 4 and 5.
			bulletShotPostionX[10] = enemyPlaneImage.getX() + 67f;
			bulletShotPostionY[10] = enemyPlaneImage.getY() + 13f;
			bulletShotPostionX[11] = enemyPlaneImage.getX() + 183f;
			bulletShotPostionY[11] = bulletShotPostionY[10];

			bulletShotPostionX[12] = enemyPlaneImage.getX() + 78f;
			bulletShotPostionY[12] = enemyPlaneImage.getY() + 72f;
			bulletShotPostionX[13] = enemyPlaneImage.getX() + 83f;
			bulletShotPostionY[13] = enemyPlaneImage.getY() + 44f;
			bulletShotPostionX[14] = enemyPlaneImage.getX() + 88f;
			bulletShotPostionY[14] = bulletShotPostionY[12];
			bulletShotPostionX[15] = enemyPlaneImage.getX() + 164f;
			bulletShotPostionY[15] = bulletShotPostionY[12];
			bulletShotPostionX[16] = enemyPlaneImage.getX() + 149f;
			bulletShotPostionY[16] = bulletShotPostionY[13];
			bulletShotPostionX[17] = enemyPlaneImage.getX() + 174f;
			bulletShotPostionY[17] = bulletShotPostionY[12];
			bulletShotPostionX[18] = enemyPlaneImage.getX() + 50f;
			bulletShotPostionY[18] = enemyPlaneImage.getY() + 42f;
			bulletShotPostionX[19] = enemyPlaneImage.getX() + 200f;
			bulletShotPostionY[19] = enemyPlaneImage.getY() + 42f;

			bulletShotPostionX[20] = enemyPlaneImage.getX() + 124f;
			bulletShotPostionY[20] = enemyPlaneImage.getY() + 69f;
			break;

		case BOSS8:
			// BOSS8 points 0 to 5 feed track 0, 6 to 9 track 1, and 10 to 13 track 2. Points 14 to
			// 17 are where track 3 spawns ENEMY15 minions.
			bulletShotPostionX[0] = enemyPlaneImage.getX() + 84f;
			bulletShotPostionY[0] = enemyPlaneImage.getY() + 65f;

			bulletShotPostionX[1] = enemyPlaneImage.getX() + 92f;
			bulletShotPostionY[1] = bulletShotPostionY[0];

			bulletShotPostionX[2] = enemyPlaneImage.getX() + 89f;
			bulletShotPostionY[2] = enemyPlaneImage.getY() + 59f;

			bulletShotPostionX[3] = enemyPlaneImage.getX() + 158f;
			bulletShotPostionY[3] = bulletShotPostionY[0];

			bulletShotPostionX[4] = enemyPlaneImage.getX() + 165f;
			bulletShotPostionY[4] = bulletShotPostionY[0];

			bulletShotPostionX[5] = enemyPlaneImage.getX() + 161f;
			bulletShotPostionY[5] = bulletShotPostionY[1];

			bulletShotPostionX[6] = enemyPlaneImage.getX() + 91f;
			bulletShotPostionY[6] = enemyPlaneImage.getY() + 42f;
			bulletShotPostionX[7] = enemyPlaneImage.getX() + 92f;
			bulletShotPostionY[7] = enemyPlaneImage.getY() + 32f;
			bulletShotPostionX[8] = enemyPlaneImage.getX() + 157f;
			bulletShotPostionY[8] = bulletShotPostionY[6];
			bulletShotPostionX[9] = enemyPlaneImage.getX() + 158f;
			bulletShotPostionY[9] = bulletShotPostionY[7];

			bulletShotPostionX[10] = enemyPlaneImage.getX() + 97f;
			bulletShotPostionY[10] = enemyPlaneImage.getY() + 14f;
			bulletShotPostionX[11] = enemyPlaneImage.getX() + 97f;
			bulletShotPostionY[11] = enemyPlaneImage.getY() + 7f;
			bulletShotPostionX[12] = enemyPlaneImage.getX() + 152f;
			bulletShotPostionY[12] = bulletShotPostionY[10];
			bulletShotPostionX[13] = enemyPlaneImage.getX() + 151f;
			bulletShotPostionY[13] = bulletShotPostionY[11];

			bulletShotPostionX[14] = enemyPlaneImage.getX() + 77f;
			bulletShotPostionY[14] = enemyPlaneImage.getY() + 99f;
			bulletShotPostionX[15] = enemyPlaneImage.getX() + 44f;
			bulletShotPostionY[15] = enemyPlaneImage.getY() + 60f;
			bulletShotPostionX[16] = enemyPlaneImage.getX() + 172f;
			bulletShotPostionY[16] = bulletShotPostionY[14];
			bulletShotPostionX[17] = enemyPlaneImage.getX() + 205f;
			bulletShotPostionY[17] = bulletShotPostionY[15];
			break;

		case BOSS13:
			bulletShotPostionX[0] = enemyPlaneImage.getX() + 49f;
			bulletShotPostionY[0] = enemyPlaneImage.getY() + 38f;

			bulletShotPostionX[1] = enemyPlaneImage.getX() + 206f;
			bulletShotPostionY[1] = bulletShotPostionY[0];

			bulletShotPostionX[2] = enemyPlaneImage.getX() + 126f;
			bulletShotPostionY[2] = enemyPlaneImage.getY() + 6f;

			// BOSS13 point 3 is the sprite centre, used by tracks 1 and 3.
			bulletShotPostionX[3] = enemyPlaneImage.getX() + enemyPlaneImage.getWidth() / 2;
			bulletShotPostionY[3] = enemyPlaneImage.getY() + enemyPlaneImage.getHeight() / 2;
			break;

		default:
			break;

		}
	}

	/**
	 * The sprite is drawn only while not hidden; onPlaneDeath hides it partway through the
	 * explosion. Movement and firing happen only in PLAY with blood above zero, so pausing freezes
	 * both. super.draw runs on every call.
	 */
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (!isHidePlane()) {
			enemyPlaneImage.draw(batch, parentAlpha);
			drawComponent(batch, parentAlpha);
		}

		switch (mGameScreen.mGameState) {
		case PLAY:
			if (getCurBlood() > 0) {

				updatePlanePosition();
				// setBulletDelay starts a pause. While it runs, time piles up in add_bullet_delay
				// instead of the shot tracks, and firing resumes on the frame after the total
				// reaches ADD_BULLET_DELAY. At 1/60 s frames, a 2-second delay skips about 120
				// calls.
				if(!bulletDelay)
				{
					addBullet(Gdx.graphics.getDeltaTime());
				}
				else
				{
					add_bullet_delay += Gdx.graphics.getDeltaTime();
				    if(add_bullet_delay >= ADD_BULLET_DELAY)
				    {
				    	bulletDelay = false;
				    }
				}
			}
		default:
			break;
		}
		super.draw(batch, parentAlpha);
	}

	/**
	 * Empty hook, called right after the sprite is drawn, for extra parts layered on top.
	 */
	public void drawComponent(SpriteBatch batch, float parentAlpha) {

	}

	/**
	 * Chooses a random spawn edge on a 480 by 800 field. Case 0 spawns along the top with the
	 * whole sprite inside the width: a 120-wide sprite gets x in 0..360 and y 800. Cases 1 and 2
	 * start just off the left or right edge, at a random height from 400 to 800.
	 */
	@Override
	public void init() {
		float x = 0;
		float y = 0;

		int result = MathUtils.random(0, 2);
		if (result == 0) {
			x = MathUtils.random(0f, 480 - enemyPlaneImage.getWidth());
			y = 800;
		} else if (result == 1) {
			x = -enemyPlaneImage.getWidth();
			y = MathUtils.random(400, 800);
		} else {
			x = 480;
			y = MathUtils.random(400, 800);
		}
		init(x, y);

	}

	/**
	 * Places the sprite, then builds the hit box. super.init runs first so that Plane's state is
	 * set before the rectangles here are written.
	 */
	public void init(float x, float y) {
		super.init();
		// ENEMY23 and ENEMY24 ignore the given point and enter from fixed spots at height 80, left
		// and right. Boss-spawned copies keep the coordinates they were given.
		if (!fromBoss) {
			if (enemyPlaneType == EnemyPlaneType.ENEMY23) {
				x = 0;
				y = 80;
			} else if (EnemyPlaneType.ENEMY24 == enemyPlaneType) {
				x = 480;
				y = 80;
			}
		}
		enemyPlaneImage.setPosition(x, y);

		// Each case sets the hit box size and its y offset from the sprite's bottom. Types without
		// a case keep whatever size hitRect already had.
		switch (enemyPlaneType) {
		case ENEMY2:

			hitRect.setY(3.0f);
			hitRect.setWidth(70);
			hitRect.setHeight(80);

			break;
		case ENEMY4:

			hitRect.setY(7);
			hitRect.setWidth(60);
			hitRect.setHeight(110);

			break;
		case ENEMY5:
			hitRect.setY(7);
			hitRect.setWidth(60);
			hitRect.setHeight(110);

			break;
		case ENEMY6:
			hitRect.setY(7);
			hitRect.setWidth(60);
			hitRect.setHeight(110);

			break;
		case ENEMY7:
			hitRect.setY(15);
			hitRect.setWidth(108);
			hitRect.setHeight(105);

			break;
		case ENEMY9:
			hitRect.setY(5);
			hitRect.setWidth(116);
			hitRect.setHeight(50);
			break;
		case ENEMY11:
			hitRect.setY(5);
			hitRect.setWidth(102);
			hitRect.setHeight(73);
			break;
		case ENEMY12:
			hitRect.setY(8);
			hitRect.setWidth(96);
			hitRect.setHeight(80);
			break;
		case ENEMY14:
			hitRect.setY(8);
			hitRect.setWidth(96);
			hitRect.setHeight(80);
			break;
		case ENEMY15:
			hitRect.setY(2);
			hitRect.setWidth(59);
			hitRect.setHeight(59);
			break;
		case ENEMY17:
			hitRect.setY(38);
			hitRect.setWidth(72);
			hitRect.setHeight(95);
			break;
		case ENEMY19:
			hitRect.setY(20);
			hitRect.setWidth(116);
			hitRect.setHeight(88);
			break;
		case BOSS2:
			hitRect.setY(10);
			hitRect.setWidth(216);
			hitRect.setHeight(125);
			break;
		case ENEMY23:
			hitRect.setY(9);
			hitRect.setWidth(71);
			hitRect.setHeight(79);
			break;
		case ENEMY24:
			hitRect.setY(9);
			hitRect.setWidth(71);
			hitRect.setHeight(79);
			break;
		case BOSS1:
			hitRect.setY(14);
			hitRect.setWidth(110);
			hitRect.setHeight(220);
			break;
		case BOSS3:
			hitRect.setY(10);
			hitRect.setWidth(204);
			hitRect.setHeight(158);
			break;
		case BOSS4:
			hitRect.setY(20.0f);
			hitRect.setWidth(200.0f);
			hitRect.setHeight(172.0f);
			break;
		case BOSS5:
			hitRect.setY(80.0f);
			hitRect.setWidth(146.0f);
			hitRect.setHeight(194.0f);
			break;
		case BOSS10:
			hitRect.setY(0.0f);
			hitRect.setWidth(189.0f);
			hitRect.setHeight(109.0f);
			break;
		case BOSS6:
			hitRect.setY(7.0f);
			hitRect.setWidth(123.0f);
			hitRect.setHeight(103.0f);
			break;
		case BOSS6_1:
			hitRect.setY(7.0f);
			hitRect.setWidth(123.0f);
			hitRect.setHeight(103.0f);
			break;
		case BOSS6_2:
			hitRect.setY(7.0f);
			hitRect.setWidth(123.0f);
			hitRect.setHeight(103.0f);
			break;
		case BOSS6_3:
			hitRect.setY(7.0f);
			hitRect.setWidth(123.0f);
			hitRect.setHeight(103.0f);
			break;
		case BOSS9:
			hitRect.setY(10.0f);
			hitRect.setWidth(134.0f);
			hitRect.setHeight(267.0f);
			break;
		case BOSS11:
			hitRect.setY(6.0f);
			hitRect.setWidth(204.0f);
			hitRect.setHeight(124.0f);
			break;
		case BOSS12:
			hitRect.setY(123.0f);
			hitRect.setWidth(215.0f);
			hitRect.setHeight(215.0f);
			break;

		case BOSS7:
			hitRect.setY(5);
			hitRect.setWidth(189);
			hitRect.setHeight(109);
			break;
		case BOSS8:
			hitRect.setY(10);
			hitRect.setWidth(220);
			hitRect.setHeight(114);
			break;
		case BOSS13:
			hitRect.setY(30);
			hitRect.setWidth(200);
			hitRect.setHeight(148);
			break;
		default:
			break;
		}

		// Centres the hit box horizontally on the sprite. A 130-wide sprite with a 116-wide box
		// gets x = spriteX + 7.
		hitRect.setX(enemyPlaneImage.getX()
				+ (enemyPlaneImage.getWidth() - hitRect.width) / 2);
		// Turns the per-type y offset set above into an absolute y. The switch must run before
		// this line, or the offset would be added to a stale value.
		hitRect.setY(hitRect.getY() + enemyPlaneImage.getY());

		// selfRect covers the whole sprite. It is what the movement controller steers and what
		// getCenterX and getCenterY read.
		selfRect.set(enemyPlaneImage.getX(), enemyPlaneImage.getY(),
				enemyPlaneImage.getWidth(), enemyPlaneImage.getHeight());
	}


	/**
	 * 敌机控制
	 */
	public void updatePlanePosition() {
		// Chooses a movement routine by type. ENEMY15 also spins its sprite 5 degrees per frame
		// around its centre, wrapping at 360.
		switch (enemyPlaneType) {
		case ENEMY15:
			enemyPlaneMoveController.updateEnemy15(selfRect,
					enemyData.planeMoveOffset, enemyData.planeStopTime,fromBoss);
			curDegree += 5;
			if (curDegree >= 360) {
				curDegree = 0;
			}
			enemyPlaneImage.setOrigin(enemyPlaneImage.getWidth() / 2,
					enemyPlaneImage.getHeight() / 2);
			enemyPlaneImage.setRotation(curDegree);

			break;
		// The break sits inside the if. Boss-spawned ENEMY23/24 therefore fall through into
		// default and use the generic controller update.
		case ENEMY23:
		case ENEMY24:
			if (!fromBoss) {
				enemyPlaneMoveController.updateLinearRay(selfRect,
						enemyData.planeMoveOffset, enemyData.planeStopTime);
				break;
			}
			default:
				enemyPlaneMoveController.update(selfRect,
						enemyData.planeMoveOffset, enemyData.planeStopTime);
				break;
		}
		// The same offsets move the sprite, hitRect and selfRect, which keeps the three aligned
		// after init matched them up.
		float offX = enemyPlaneMoveController.getOffsetX();
		float offY = enemyPlaneMoveController.getOffsetY();

		enemyPlaneImage.translate(offX, offY);
		hitRect.y += offY;
		hitRect.x += offX;
		selfRect.x += offX;
		selfRect.y += offY;

		// Kills the plane once it is entirely below y 0, using the scaled height, or its bottom is
		// above 800. A 100-tall sprite at y -101 has its top at -1 and is removed. A plane spawned
		// at exactly 800 survives because the test is strict.
		if((enemyPlaneImage.getY()+enemyPlaneImage.getHeight()*enemyPlaneImage.getScaleY()<0)||(enemyPlaneImage.getY()>800)){
			setAlive(false);
		}
		
	}

	/**
	 * Left or right muzzle choice for alternating patterns. NO is the neutral start and counts as
	 * not-LEFT.
	 */
	enum ShotPosition {
		LEFT, RIGHT, NO
	}




	/**
	 * Every shot track's wait timer advances by the frame delta before the type routine runs,
	 * including parked tracks at -10000. Such a track would need hours of play to reach its
	 * threshold, so it stays idle until another track resets it.
	 */
	public void addBullet(float deltaTime) {
		for (int i = 0; i < shotPeriod.length; i++) {
			shotPeriod[i] += deltaTime;
		}

		// Types with the same pattern share a routine: 4/5/6, 12/14 and 23/24. Types without a
		// case never fire.
		switch (enemyPlaneType) {
		case ENEMY2:
			enemy2(deltaTime);
			break;
		case ENEMY4:
		case ENEMY5:
		case ENEMY6:
			enemy4(deltaTime);
			break;
		case ENEMY7:
			enemy7(deltaTime);
			break;
		case ENEMY9:
			enemy9(deltaTime);
			break;
		case ENEMY11:
			enemy11(deltaTime);
			break;
		case ENEMY12:
		case ENEMY14:
			enemy12(deltaTime);
			break;
		case ENEMY15:
			enemy15(deltaTime);
			break;
		case ENEMY17:
			enemy17(deltaTime);
			break;
		case ENEMY19:
			enemy19(deltaTime);
			break;
		case ENEMY23:
		case ENEMY24:
			enemy23(deltaTime);
			break;
		case BOSS1:
			boss1(deltaTime);
			break;
		case BOSS2:
			boss2(deltaTime);
			break;
		case BOSS3:
			boss3(deltaTime);
			break;
		case BOSS4:
			boss4(deltaTime);
			break;
		case BOSS5:
			boss5(deltaTime);
			break;
		case BOSS10:
			boss10(deltaTime);
			break;
		case BOSS8:
			boss8(deltaTime);
			break;
		case BOSS13:
			boss13(deltaTime);
			break;
		default:
			break;

		}
	}

	/**
	 * Single-track burst aimed at the player. When the wait reaches SHOT_PERIOD[0], a volley fires
	 * each time bulletInterval reaches BULLET_INTERVAL[0]. After SHOT_NUM[0] volleys both timers
	 * return to 0, so the next burst waits out the full period again.
	 */
	private void enemy2(float deltaTime) {
		if (shotPeriod[0] >= SHOT_PERIOD[0]) {

			// 计算子弹的开始位置
			calculatePosition();

			bulletInterval[0] += deltaTime;
			if (bulletInterval[0] >= BULLET_INTERVAL[0]) {
				// 计算子弹的角度
				float rx = mGameScreen.mUserPlane.getHitRect().x
						+ mGameScreen.mUserPlane.getHitRect().width / 2;
				float ry = mGameScreen.mUserPlane.getHitRect().y
						+ mGameScreen.mUserPlane.getHitRect().height / 2;
				// Aims at the centre of the player's hit box. A negative angle gets 360 added, so
				// the fan offsets below start from a non-negative base.
				float degree = Trajectories.calculateAngle(rx, ry,
						bulletShotPostionX[0], bulletShotPostionY[0], false);
				if (degree < 0) {
					degree = degree + 360;
				}
				// enemyData.mSection sets how wide the fan is. With an aim of 280, section 3 fires
				// at 271, 277, 283 and 289. Any other section value fires nothing but still counts
				// the volley.
				switch (enemyData.mSection) {
				case 1:
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET5,
							atk[0], bulletShotPostionX[0],
							bulletShotPostionY[0], degree - 3, BulletLocus.RAY,
							bulletMoveOffset[0], true);
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET5,
							atk[0], bulletShotPostionX[0],
							bulletShotPostionY[0], degree + 3, BulletLocus.RAY,
							bulletMoveOffset[0], true);
					break;
				case 2:
					for (int i = 0; i < 3; i++) {
						mGameScreen.addEnemyBullets(EnemyBulletType.BULLET5,
								atk[0], bulletShotPostionX[0],
								bulletShotPostionY[0], degree - 5 + i * 5,
								BulletLocus.RAY, bulletMoveOffset[0], true);
					}
					break;
				case 3:
					for (int i = 0; i < 4; i++) {
						mGameScreen.addEnemyBullets(EnemyBulletType.BULLET5,
								atk[0], bulletShotPostionX[0],
								bulletShotPostionY[0], degree - 9 + i * 6,
								BulletLocus.RAY, bulletMoveOffset[0], true);
					}
					break;
				case 4:
				case 5:
					for (int i = 0; i < 5; i++) {
						mGameScreen.addEnemyBullets(EnemyBulletType.BULLET5,
								atk[0], bulletShotPostionX[0],
								bulletShotPostionY[0], degree - 10 + i * 5,
								BulletLocus.RAY, bulletMoveOffset[0], true);
					}
					break;
				}
				// The count goes up and the interval clears even when no bullet was fired, so the
				// burst length in volleys stays the same.
				shotNum[0]++;
				bulletInterval[0] = 0;
				if (shotNum[0] >= SHOT_NUM[0]) {
					shotPeriod[0] = 0;
					shotNum[0] = 0;
				}
			}
		}
	}

	/**
	 * 4/5/6
	 * 
	 * @param deltaTime
	 */
	private void enemy4(float deltaTime) {
		// Up to three independent tracks. Track 0 always runs; tracks 1 and 2 run only when the
		// loaded SHOT_PERIOD table has entries for them. Each track restarts its own wait after
		// SHOT_NUM volleys.
		if (shotPeriod[0] >= SHOT_PERIOD[0]) {
			// 计算子弹的开始位置
			calculatePosition();

			bulletInterval[0] += deltaTime;
			// A fixed five-bullet fan from muzzles 0 to 4 at 240, 255, 270, 285 and 300, all using
			// the RAY_Y locus.
			if (bulletInterval[0] >= BULLET_INTERVAL[0]) {
				// 1-5
				mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4, atk[0],
						bulletShotPostionX[0], bulletShotPostionY[0], 240,
						BulletLocus.RAY_Y, bulletMoveOffset[0], true);

				mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4, atk[0],
						bulletShotPostionX[1], bulletShotPostionY[1], 255,
						BulletLocus.RAY_Y, bulletMoveOffset[0], true);

				mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4, atk[0],
						bulletShotPostionX[2], bulletShotPostionY[2], 270,
						BulletLocus.RAY_Y, bulletMoveOffset[0], true);

				mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4, atk[0],
						bulletShotPostionX[3], bulletShotPostionY[3], 285,
						BulletLocus.RAY_Y, bulletMoveOffset[0], true);

				mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4, atk[0],
						bulletShotPostionX[4], bulletShotPostionY[4], 300,
						BulletLocus.RAY_Y, bulletMoveOffset[0], true);
				shotNum[0]++;
				bulletInterval[0] = 0;
				if (shotNum[0] >= SHOT_NUM[0]) {
					shotPeriod[0] = 0;
					shotNum[0] = 0;
				}
			}
		}

		if (SHOT_PERIOD.length > 1) {
			// 2
			if (shotPeriod[1] >= SHOT_PERIOD[1]) {

				// 计算子弹的开始位置
				calculatePosition();

				bulletInterval[1] += deltaTime;
				if (bulletInterval[1] >= BULLET_INTERVAL[1]) {
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET2, atk[1],
							bulletShotPostionX[5], bulletShotPostionY[5], 270,
							BulletLocus.RAY, bulletMoveOffset[1], true);

					shotNum[1]++;
					bulletInterval[1] = 0;
					if (shotNum[1] >= SHOT_NUM[1]) {
						shotPeriod[1] = 0;
						shotNum[1] = 0;
					}
				}
			}

			// Track 2 is checked only inside track 1's length test, so a table needs three entries
			// before the aimed pair ever fires.
			if (SHOT_PERIOD.length > 2) {
				if (shotPeriod[2] >= SHOT_PERIOD[2]) {

					// 计算子弹的开始位置
					calculatePosition();

					bulletInterval[2] += deltaTime;
					if (bulletInterval[2] >= BULLET_INTERVAL[2]) {
						// 计算子弹的角度
						float rx = mGameScreen.mUserPlane.getHitRect().x
								+ mGameScreen.mUserPlane.getHitRect().width / 2;
						float ry = mGameScreen.mUserPlane.getHitRect().y
								+ mGameScreen.mUserPlane.getHitRect().height / 2;
						// Each side muzzle aims on its own at the player's centre, so the two
						// bullets converge instead of running parallel.
						float degree1 = Trajectories.calculateAngle(rx, ry,
								bulletShotPostionX[6], bulletShotPostionY[6],
								false);
						float degree2 = Trajectories.calculateAngle(rx, ry,
								bulletShotPostionX[7], bulletShotPostionY[7],
								false);
						if (degree1 < 0) {
							degree1 = degree1 + 360;
						}
						if (degree2 < 0) {
							degree2 = degree2 + 360;
						}

						mGameScreen.addEnemyBullets(EnemyBulletType.BULLET18,
								atk[2], bulletShotPostionX[6],
								bulletShotPostionY[6], degree1, BulletLocus.RAY,
								bulletMoveOffset[2], true);
						mGameScreen.addEnemyBullets(EnemyBulletType.BULLET18,
								atk[2], bulletShotPostionX[7],
								bulletShotPostionY[7], degree2, BulletLocus.RAY,
								bulletMoveOffset[2], true);

						shotNum[2]++;
						bulletInterval[2] = 0;
						if (shotNum[2] >= SHOT_NUM[2]) {
							shotPeriod[2] = 0;
							shotNum[2] = 0;
						}
					}
				}
			}
		}
	}

	/**
	 * enemy7
	 * 
	 * @param deltaTime
	 */
	private void enemy7(float deltaTime) {
		// Fires a ring of 16 bullets every volley, stepping 12 degrees from 180. The last step,
		// 180 + 15 × 12 = 360, wraps to 0, so the angles run 180..348 and then 0.
		if (shotPeriod[0] >= SHOT_PERIOD[0]) {
			// 计算子弹的开始位置
			calculatePosition();
			bulletInterval[0] += deltaTime;
			if (bulletInterval[0] >= BULLET_INTERVAL[0]) {
				for (int j = 0; j <= 15; j++) {
					int degree1 = 180;
					degree1 += j * 12;
					PFLog.d(TAG, "enemy7degree:" + degree1);
					if (degree1 >= 360) {
						degree1 = degree1 % 360;
					}
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4, atk[0],
							bulletShotPostionX[0], bulletShotPostionY[0],
							degree1, BulletLocus.RAY, bulletMoveOffset[0],
							false);
				}
				shotNum[0]++;
				bulletInterval[0] = 0;
				if (shotNum[0] >= SHOT_NUM[0]) {
					shotPeriod[0] = 0;
					shotNum[0] = 0;
					shotPosition1 = ShotPosition.NO;
				}
			}

		}
	}

	/**
	 * Boss1
	 * 
	 * @param deltaTime
	 */
	private void boss1(float deltaTime) {
		// The three tracks run in a chain. Each track parks itself at -10000 when its burst ends
		// and sets the next track's timer to 0 (-0 is simply 0). Track 2 hands back to track 0 at
		// -2, which adds 2 s before track 0's period. Section 1 uses simpler patterns than the
		// later sections.
		switch (enemyData.mSection) {
		case 1:
			if (shotPeriod[0] >= SHOT_PERIOD[0]) {

				// 计算子弹的开始位置
				calculatePosition();

				bulletInterval[0] += deltaTime;
				if (bulletInterval[0] >= BULLET_INTERVAL[0]) {
					// Fixed fan from muzzles 0 to 4, one bullet each, at 240, 255, 270, 285 and
					// 300.
					for (int i = 0; i < 5; i++) {
						mGameScreen.addEnemyBullets(EnemyBulletType.BULLET5,
								atk[0], bulletShotPostionX[i],
								bulletShotPostionY[i], i * 15 + 240,
								BulletLocus.RAY_Y, bulletMoveOffset[0], true);
					}
					shotNum[0]++;
					bulletInterval[0] = 0;
					if (shotNum[0] >= SHOT_NUM[0]) {
						shotPeriod[0] = -10000;
						shotPeriod[1] = -0;
						shotNum[0] = 0;
					}
				}
			}
			// Track 1 is a single-bullet spiral, with curDegree advancing 20 per shot. Halfway
			// through the burst (shot 15 of 30, using integer division) it switches sides and
			// loads BULLET_DELAY for a changed pause. The end-of-burst toggle undoes the halfway
			// one, so every burst opens on the same side.
			if (shotPeriod[1] >= SHOT_PERIOD[1]) {
				// 计算子弹的开始位置
				calculatePosition();
				bulletInterval[1] += deltaTime;
				if (bulletInterval[1] >= BULLET_INTERVAL[1]) {
					float shotPositionX = 0;
					float shotPositionY = 0;
					if (shotPosition1 == ShotPosition.LEFT) {
						shotPositionX = bulletShotPostionX[5];
						shotPositionY = bulletShotPostionY[5];
					} else {
						shotPositionX = bulletShotPostionX[6];
						shotPositionY = bulletShotPostionY[6];
					}
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4,
							atk[1], shotPositionX, shotPositionY, curDegree,
							BulletLocus.RAY, bulletMoveOffset[1], false);
					curDegree += 20;
					if (curDegree >= 360) {
						curDegree = curDegree % 360;
					}
					shotNum[1]++;
					if (shotNum[1] == SHOT_NUM[1] / 2) {
						bulletInterval[1] = BULLET_DELAY[1];
						if (shotPosition1 == ShotPosition.LEFT) {
							shotPosition1 = ShotPosition.RIGHT;
						} else {
							shotPosition1 = ShotPosition.LEFT;
						}
					} else {
						bulletInterval[1] = 0;
					}
					if (shotNum[1] >= SHOT_NUM[1]) {
						shotPeriod[1] = -10000;
						shotPeriod[2] = -0;
						shotNum[1] = 0;
						if (shotPosition1 == ShotPosition.LEFT) {
							shotPosition1 = ShotPosition.RIGHT;
						} else {
							shotPosition1 = ShotPosition.LEFT;
						}
					}
				}
			}
			// Track 2 fires a fixed pair from muzzles 7 and 8, at 280 and 260.
			if (shotPeriod[2] >= SHOT_PERIOD[2]) {

				// 计算子弹的开始位置
				calculatePosition();
				bulletInterval[2] += deltaTime;
				if (bulletInterval[2] >= BULLET_INTERVAL[2]) {
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET2, atk[2],
							bulletShotPostionX[7], bulletShotPostionY[7], 280,
							BulletLocus.RAY, bulletMoveOffset[2], true);
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET2, atk[2],
							bulletShotPostionX[8], bulletShotPostionY[8], 260,
							BulletLocus.RAY, bulletMoveOffset[2], true);

					shotNum[2]++;
					bulletInterval[2] = 0;

					if (shotNum[2] >= SHOT_NUM[2]) {
						shotPeriod[2] = -10000;
						shotPeriod[0] = -2;
						shotNum[2] = 0;
					}
				}
			}
			break;
		default:
			// Sections above 1 alternate by volley: even counts fire the fixed fan, odd counts
			// fire an aimed fan.
			if (shotPeriod[0] >= SHOT_PERIOD[0]) {

				// 计算子弹的开始位置
				calculatePosition();

				bulletInterval[0] += deltaTime;
				if (bulletInterval[0] >= BULLET_INTERVAL[0]) {
					if (shotNum[0] % 2 == 0) {
						for (int i = 0; i < 5; i++) {
							mGameScreen.addEnemyBullets(
									EnemyBulletType.BULLET5, atk[0],
									bulletShotPostionX[i],
									bulletShotPostionY[i], i * 15 + 240,
									BulletLocus.RAY_Y, bulletMoveOffset[0],
									true);
						}
					} else {
						// The aim point is a quarter of the way up the player's hit box. The base
						// angle is pulled back 10, so five shots 5 apart cover aim-10 to aim+10:
						// an aim of 275 gives 265 to 285. They move at bulletMoveOffset[0] + 1.
						float rx = mGameScreen.mUserPlane.getHitRect().x
								+ mGameScreen.mUserPlane.getHitRect().width / 2;
						float ry = mGameScreen.mUserPlane.getHitRect().y
								+ mGameScreen.mUserPlane.getHitRect().height / 4;
						float degree = Trajectories.calculateAngle(rx, ry,
								bulletShotPostionX[2], bulletShotPostionY[2],
								false) - 10;
						if (degree < 0) {
							degree = degree + 360;
						}
						for (int i = 0; i < 5; i++) {
							mGameScreen.addEnemyBullets(
									EnemyBulletType.BULLET5, atk[0],
									bulletShotPostionX[i],
									bulletShotPostionY[i], degree + i * 5,
									BulletLocus.RAY_Y, bulletMoveOffset[0] + 1,
									true);
						}
					}
					shotNum[0]++;
					bulletInterval[0] = 0;

					if (shotNum[0] >= SHOT_NUM[0]) {
						shotPeriod[0] = -10000;
						shotPeriod[1] = 0;
						shotNum[0] = 0;
					}
				}
			}
			if (shotPeriod[1] >= SHOT_PERIOD[1]) {

				// 计算子弹的开始位置
				calculatePosition();
				bulletInterval[1] += deltaTime;
				if (bulletInterval[1] >= BULLET_INTERVAL[1]) {

					// Two spirals: muzzle 5 follows curDegree and muzzle 6 follows startDegree.
					// Both advance 15 per volley, so they keep the 180-degree gap set in
					// setEnemyPlaneType. Muzzle 6's bullets use a move offset 1 lower.
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4, atk[1],
							bulletShotPostionX[5], bulletShotPostionY[5],
							curDegree, BulletLocus.RAY, bulletMoveOffset[1],
							false);
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4, atk[1],
							bulletShotPostionX[6], bulletShotPostionY[6],
							startDegree, BulletLocus.RAY,
							bulletMoveOffset[1] - 1, false);
					curDegree += 15;
					if (curDegree >= 360) {
						curDegree = curDegree % 360;
					}

					startDegree += 15;
					if (startDegree >= 360) {
						startDegree = startDegree % 360;
					}

					shotNum[1]++;
					bulletInterval[1] = 0;
					if (shotNum[1] >= SHOT_NUM[1]) {
						shotPeriod[1] = -10000;
						shotPeriod[2] = 0;
						shotNum[1] = 0;
					}
				}
			}
			if (shotPeriod[2] >= SHOT_PERIOD[2]) {

				// 计算子弹的开始位置
				calculatePosition();
				bulletInterval[2] += deltaTime;
				if (bulletInterval[2] >= BULLET_INTERVAL[2]) {
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET2, atk[2],
							bulletShotPostionX[7], bulletShotPostionY[7],
							rayDegree, BulletLocus.RAY, bulletMoveOffset[2],
							true);
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET2, atk[2],
							bulletShotPostionX[8], bulletShotPostionY[8],
							rayDegree2, BulletLocus.RAY, bulletMoveOffset[2],
							true);

					shotNum[2]++;
					// Every fifth pair loads BULLET_DELAY and re-rolls both angles between 250 and
					// 290 (MathUtils.random on ints includes both ends), so each group of five
					// shares one pair of directions.
					if (shotNum[2] % 5 == 0) {
						bulletInterval[2] = BULLET_DELAY[2];
						rayDegree = MathUtils.random(250, 290);
						rayDegree2 = MathUtils.random(250, 290);
					} else
						bulletInterval[2] = 0;

					if (shotNum[2] >= SHOT_NUM[2]) {
						shotPeriod[2] = -10000;
						shotPeriod[0] = -2;
						shotNum[2] = 0;
					}
				}
			}
			break;
		}
	}

	/**
	 * Boss2
	 * 
	 * @param deltaTime
	 */
	private void boss2(float deltaTime) {
		// Four tracks. Track 0 hands to track 1; track 1 starts track 2 immediately and track 3
		// two seconds later; track 2 restarts track 0 at -2. Track 3 parks without starting
		// anything.
		if (shotPeriod[0] >= SHOT_PERIOD[0]) {

			// 计算子弹的开始位置
			calculatePosition();
			bulletInterval[0] += deltaTime;
			if (bulletInterval[0] >= BULLET_INTERVAL[0]) {
				float bulletX = 0;
				float bulletY = 0;
				// The ring's origin switches between muzzles 0 and 1 on the parity of the volley
				// count, beginning with muzzle 0.
				if (shotNum[0] % 2 == 0) {
					bulletX = bulletShotPostionX[0];
					bulletY = bulletShotPostionY[0];
				} else {
					bulletX = bulletShotPostionX[1];
					bulletY = bulletShotPostionY[1];
				}
				int degree = 0;
				int degree1 = 7;
				// 24 bullets, 15 degrees apart, from 0 to 345: a full ring.
				for (int i = 0; i < 24; i++) {
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET2, atk[0],
							bulletX, bulletY, degree, BulletLocus.RAY,
							bulletMoveOffset[0], false);
					degree += 15;
					degree1 += 15;
					if (degree >= 360) {
						degree = degree % 360;
					}
					if (degree1 >= 360) {
						degree1 = degree1 % 360;
					}
				}
				shotNum[0]++;
				bulletInterval[0] = 0;

				if (shotNum[0] >= SHOT_NUM[0]) {
					shotPeriod[0] = -10000;
					shotPeriod[1] = 0;
					shotNum[0] = 0;
				}
			}
		}
		// Track 1 is a single-bullet spiral that advances 20 degrees per shot. It switches muzzle
		// every 40 shots and again when the burst ends. Since shotPosition2 starts as NO, the
		// first shots come from muzzle 3.
		if (shotPeriod[1] >= SHOT_PERIOD[1]) {

			// 计算子弹的开始位置
			calculatePosition();
			bulletInterval[1] += deltaTime;
			if (bulletInterval[1] >= BULLET_INTERVAL[1]) {
				float shotPositionX = 0;
				float shotPositionY = 0;
				if (shotPosition2 == ShotPosition.LEFT) {
					shotPositionX = bulletShotPostionX[2];
					shotPositionY = bulletShotPostionY[2];
				} else {
					shotPositionX = bulletShotPostionX[3];
					shotPositionY = bulletShotPostionY[3];
				}

				mGameScreen.addEnemyBullets(EnemyBulletType.BULLET18, atk[1],
						shotPositionX, shotPositionY, curDegree,
						BulletLocus.RAY, bulletMoveOffset[1], false);
				curDegree += 20;
				if (curDegree >= 360) {
					curDegree = curDegree % 360;
				}
				shotNum[1]++;
				if (shotNum[1] % 40 == 0) {
					if (shotPosition2 == ShotPosition.LEFT) {
						shotPosition2 = ShotPosition.RIGHT;
					} else {
						shotPosition2 = ShotPosition.LEFT;
					}
				}
				bulletInterval[1] = 0;

				if (shotNum[1] >= SHOT_NUM[1]) {
					shotPeriod[1] = -10000;
					shotPeriod[2] = 0;
					shotPeriod[3] = -2;
					shotNum[1] = 0;
					if (shotPosition2 == ShotPosition.LEFT) {
						shotPosition2 = ShotPosition.RIGHT;
					} else {
						shotPosition2 = ShotPosition.LEFT;
					}

				}
			}
		}
		if (shotPeriod[2] >= SHOT_PERIOD[2]) {

			// 计算子弹的开始位置
			calculatePosition();

			bulletInterval[2] += deltaTime;
			if (bulletInterval[2] >= BULLET_INTERVAL[2]) {

				// Paired shots at 225 and 315 from muzzles 4 and 5 with the MIRROR_REFLECTION
				// locus. This overload takes one more boolean than the plain calls.
				mGameScreen.addEnemyBullets(
						EnemyBulletType.BULLET2, atk[2], bulletShotPostionX[4],
						bulletShotPostionY[4], 225, BulletLocus.MIRROR_REFLECTION,
						bulletMoveOffset[2], true,false);
				mGameScreen.addEnemyBullets(
						EnemyBulletType.BULLET2, atk[2], bulletShotPostionX[5],
						bulletShotPostionY[5], 315, BulletLocus.MIRROR_REFLECTION,
						bulletMoveOffset[2], true,false);

				shotNum[2]++;
				bulletInterval[2] = 0;

				if (shotNum[2] >= SHOT_NUM[2]) {
					shotPeriod[2] = -10000;
					shotNum[2] = 0;
					shotPeriod[0] = -2;
					bulletInterval[2] = 0;
				}
			}
		}
		if (shotPeriod[3] >= SHOT_PERIOD[3]) {

			// 计算子弹的开始位置
			calculatePosition();

			bulletInterval[3] += deltaTime;
			if (bulletInterval[3] >= BULLET_INTERVAL[3]) {
				// 计算子弹的角度
				float rx = mGameScreen.mUserPlane.getHitRect().x
						+ mGameScreen.mUserPlane.getHitRect().width / 2;
				float ry = mGameScreen.mUserPlane.getHitRect().y
						+ mGameScreen.mUserPlane.getHitRect().height / 2;
				float degree1 = Trajectories.calculateAngle(rx, ry,
						bulletShotPostionX[6], bulletShotPostionY[6], false);
				if (degree1 < 0) {
					degree1 = degree1 + 360;
				}

				mGameScreen.addEnemyBullets(EnemyBulletType.BULLET7, atk[3],
						bulletShotPostionX[6], bulletShotPostionY[6], degree1,
						BulletLocus.RAY, bulletMoveOffset[3], true);

				shotNum[3]++;
				// The interval is set to BULLET_DELAY after every aimed shot rather than to 0. The
				// real gap between shots is therefore BULLET_INTERVAL[3] minus BULLET_DELAY[3].
				bulletInterval[3] = BULLET_DELAY[3];
				if (shotNum[3] >= SHOT_NUM[3]) {
					shotPeriod[3] = -10000;
					shotNum[3] = 0;
				}
			}
		}
	}

	/**
	 * Enemy9
	 * 
	 * @param deltaTime
	 */
	private void enemy9(float deltaTime) {
		// The muzzle alternates every volley, starting on the right because shotPosition1 is NO
		// after a type change. The section sets the fan size: sections 1-2 give 255 to 285 (3
		// shots), 3-4 give 245 to 290 (4 shots), 5 gives 240 to 300 (5 shots), all 15 apart.
		if (shotPeriod[0] >= SHOT_PERIOD[0]) {

			// 计算子弹的开始位置
			calculatePosition();

			bulletInterval[0] += deltaTime;
			if (bulletInterval[0] >= BULLET_INTERVAL[0]) {
				float shotPositionX = 0;
				float shotPositionY = 0;
				if (shotPosition1 == ShotPosition.LEFT) {
					shotPositionX = bulletShotPostionX[0];
					shotPositionY = bulletShotPostionY[0];
					shotPosition1 = ShotPosition.RIGHT;
				} else {
					shotPositionX = bulletShotPostionX[1];
					shotPositionY = bulletShotPostionY[1];
					shotPosition1 = ShotPosition.LEFT;
				}

				switch (enemyData.mSection) {
				case 1:
				case 2:
					for (int i = 0; i < 3; i++) {
						mGameScreen.addEnemyBullets(EnemyBulletType.BULLET5,
								atk[0], shotPositionX, shotPositionY, i * 15
										+ 255, BulletLocus.RAY_Y,
								bulletMoveOffset[0], true);
					}
					break;
				case 3:
				case 4:
					for (int i = 0; i < 4; i++) {
						mGameScreen.addEnemyBullets(EnemyBulletType.BULLET5,
								atk[0], shotPositionX, shotPositionY, i * 15
										+ 245, BulletLocus.RAY_Y,
								bulletMoveOffset[0], true);
					}
					break;
				case 5:
					for (int i = 0; i < 5; i++) {
						mGameScreen.addEnemyBullets(EnemyBulletType.BULLET5,
								atk[0], shotPositionX, shotPositionY, i * 15
										+ 240, BulletLocus.RAY_Y,
								bulletMoveOffset[0], true);
					}
					break;
				}

				shotNum[0]++;
				bulletInterval[0] = 0;

				if (shotNum[0] >= SHOT_NUM[0]) {
					shotPeriod[0] = 0;
					shotNum[0] = 0;
				}
			}
		}
	}

	/**
	 * Boss3
	 * 
	 * @param deltaTime
	 */
	private void boss3(float deltaTime) {
		// Tracks overlap. A third of the way through a track-0 burst (volley 10 of 30), track 1
		// starts while track 0 keeps firing. Track 1 hands to track 2, track 2 starts track 3 a
		// third of the way in, and track 2 restarts track 0 at -2.
		if (shotPeriod[0] >= SHOT_PERIOD[0]) {

			// 计算子弹的开始位置
			calculatePosition();
			bulletInterval[0] += deltaTime;
			if (bulletInterval[0] >= BULLET_INTERVAL[0]) {
				// Two independent random shots per volley. Each gets an integer angle from 225 to
				// 315 and a muzzle from 0 to 11, both bounds inclusive, so only the row points are
				// picked and never the aimed point 12.
				float degree = MathUtils.random(225, 315);
				int num1 = MathUtils.random(0, 11);
				mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4, atk[0],
						bulletShotPostionX[num1], bulletShotPostionY[num1],
						degree, BulletLocus.RAY, bulletMoveOffset[0], true);

				degree = MathUtils.random(225, 315);
				num1 = MathUtils.random(0, 11);
				mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4, atk[0],
						bulletShotPostionX[num1], bulletShotPostionY[num1],
						degree, BulletLocus.RAY, bulletMoveOffset[0], true);

				shotNum[0]++;
				bulletInterval[0] = 0;
				if (shotNum[0] == SHOT_NUM[0] / 3) {
					shotPeriod[1] = 0;
				}

				if (shotNum[0] >= SHOT_NUM[0]) {
					shotPeriod[0] = -10000;
					shotNum[0] = 0;
				}
			}
		}
		if (shotPeriod[1] >= SHOT_PERIOD[1]) {

			// 计算子弹的开始位置
			calculatePosition();
			bulletInterval[1] += deltaTime;
			if (bulletInterval[1] >= BULLET_INTERVAL[1]) {

				// 计算子弹的角度
				float rx = mGameScreen.mUserPlane.getHitRect().x
						+ mGameScreen.mUserPlane.getHitRect().width / 2;
				float ry = mGameScreen.mUserPlane.getHitRect().y
						+ mGameScreen.mUserPlane.getHitRect().height / 2;
				// Two bullets are created at the same aimed angle from muzzle 12. Every fourth
				// volley loads BULLET_DELAY to change the pause.
				float degree = Trajectories.calculateAngle(rx, ry,
						bulletShotPostionX[12], bulletShotPostionY[12], false);
				if (degree < 0) {
					degree = degree + 360;
				}
				mGameScreen.addEnemyBullets(EnemyBulletType.BULLET18, atk[1],
						bulletShotPostionX[12], bulletShotPostionY[12], degree,
						BulletLocus.RAY, bulletMoveOffset[1], true);
				mGameScreen.addEnemyBullets(EnemyBulletType.BULLET18, atk[1],
						bulletShotPostionX[12], bulletShotPostionY[12], degree,
						BulletLocus.RAY, bulletMoveOffset[1], true);

				shotNum[1]++;
				if (shotNum[1] % 4 == 0) {
					bulletInterval[1] = BULLET_DELAY[1];
				} else {
					bulletInterval[1] = 0;
				}

				if (shotNum[1] >= SHOT_NUM[1]) {
					shotPeriod[1] = -10000;
					shotPeriod[2] = 0;
					shotNum[1] = 0;
				}
			}
		}
		if (shotPeriod[2] >= SHOT_PERIOD[2]) {

			// 计算子弹的开始位置
			calculatePosition();
			bulletInterval[2] += deltaTime;
			if (bulletInterval[2] >= BULLET_INTERVAL[2]) {
				float degree = MathUtils.random(225, 315);
				int num1 = MathUtils.random(0, 11);
				mGameScreen.addEnemyBullets(EnemyBulletType.BULLET8, atk[2],
						bulletShotPostionX[num1], bulletShotPostionY[num1],
						degree, BulletLocus.RAY, bulletMoveOffset[2], true);

				degree = MathUtils.random(225, 315);
				num1 = MathUtils.random(0, 11);
				mGameScreen.addEnemyBullets(EnemyBulletType.BULLET8, atk[2],
						bulletShotPostionX[num1], bulletShotPostionY[num1],
						degree, BulletLocus.RAY, bulletMoveOffset[2], true);

				shotNum[2]++;
				if (shotNum[2] == SHOT_NUM[2] / 3) {
					shotPeriod[3] = 0;
				}
				if (shotNum[2] % 4 == 0) {
					bulletInterval[2] = BULLET_DELAY[2];
				} else {
					bulletInterval[2] = 0;
				}

				if (shotNum[2] >= SHOT_NUM[2]) {
					shotPeriod[2] = -10000;
					shotPeriod[0] = -2;
					shotNum[2] = 0;

				}
			}
		}
		if (shotPeriod[3] >= SHOT_PERIOD[3]) {

			// 计算子弹的开始位置
			calculatePosition();
			bulletInterval[3] += deltaTime;
			if (bulletInterval[3] >= BULLET_INTERVAL[3]) {
				// 计算子弹的角度
				float rx = mGameScreen.mUserPlane.getHitRect().x
						+ mGameScreen.mUserPlane.getHitRect().width / 2;
				float ry = mGameScreen.mUserPlane.getHitRect().y
						+ mGameScreen.mUserPlane.getHitRect().height / 2;
				float degree = Trajectories.calculateAngle(rx, ry,
						bulletShotPostionX[12], bulletShotPostionY[12], false);
				if (degree < 0) {
					degree = degree + 360;
				}
				mGameScreen.addEnemyBullets(EnemyBulletType.BULLET7, atk[3],
						bulletShotPostionX[12], bulletShotPostionY[12], degree,
						BulletLocus.RAY, bulletMoveOffset[3], true);

				shotNum[3]++;
				if (shotNum[3] % 4 == 0) {
					bulletInterval[3] = BULLET_DELAY[3];
				} else {
					bulletInterval[3] = 0;
				}

				if (shotNum[3] >= SHOT_NUM[3]) {
					shotPeriod[3] = -10000;
					shotNum[3] = 0;
				}
			}
		}

	}

	/**
	 * Enemy11
	 * 
	 * @param deltaTime
	 */
	private void enemy11(float deltaTime) {
		// Each side muzzle fires a pair at 255 and 285, so a volley holds four bullets. The burst
		// restarts its own wait when it ends.
		if (shotPeriod[0] >= SHOT_PERIOD[0]) {

			// 计算子弹的开始位置
			calculatePosition();

			bulletInterval[0] += deltaTime;
			if (bulletInterval[0] >= BULLET_INTERVAL[0]) {
				for (int i = 0; i < 2; i++) {
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET2, atk[0],
							bulletShotPostionX[i], bulletShotPostionY[i], 285,
							BulletLocus.RAY, bulletMoveOffset[0], true);
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET2, atk[0],
							bulletShotPostionX[i], bulletShotPostionY[i], 255,
							BulletLocus.RAY, bulletMoveOffset[0], true);
				}
				shotNum[0]++;
				bulletInterval[0] = 0;
				if (shotNum[0] >= SHOT_NUM[0]) {
					shotPeriod[0] = 0;
					shotNum[0] = 0;
				}
			}
		}
	}

	/**
	 * Boss4
	 * 
	 * @param deltaTime
	 */
	private void boss4(float deltaTime) {
		// Track 0 fires a cross of four bullets 90 apart from muzzle 0, rotating 12 degrees per
		// volley. At volley 4 the angles are 93, 183, 273 and 363, and the last wraps to 3. In
		// section 1 its end starts track 1 at 0.5, so track 1 reaches its threshold half a second
		// sooner.
		if (shotPeriod[0] >= SHOT_PERIOD[0]) {

			// 计算子弹的开始位置
			calculatePosition();

			bulletInterval[0] += deltaTime;
			if (bulletInterval[0] >= BULLET_INTERVAL[0]) {
				float[] degree = { 45 + shotNum[0] * 12,
						135 + shotNum[0] * 12, 225 + shotNum[0] * 12,
						315 + shotNum[0] * 12 };
				for (int i = 0; i < degree.length; i++) {
					if (degree[i] >= 360) {
						degree[i] = degree[i] % 360;
					}
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4, atk[0],
							bulletShotPostionX[0], bulletShotPostionY[0],
							degree[i], BulletLocus.RAY, bulletMoveOffset[0],
							false);
				}
				shotNum[0]++;
				bulletInterval[0] = 0;
				if (shotNum[0] >= SHOT_NUM[0]) {
					shotPeriod[0] = -10000;
					if (enemyData.mSection == 1) {
						shotPeriod[1] = 0.5f;
					}
					shotNum[0] = 0;
				}
			}
		}
		// The same rotating cross from muzzle 1 with BULLET5. The end of its burst starts track 3.
		if (shotPeriod[1] >= SHOT_PERIOD[1]) {

			// 计算子弹的开始位置
			calculatePosition();

			bulletInterval[1] += deltaTime;
			if (bulletInterval[1] >= BULLET_INTERVAL[1]) {
				float[] degree = { 45 + shotNum[1] * 12,
						135 + shotNum[1] * 12, 225 + shotNum[1] * 12,
						315 + shotNum[1] * 12 };
				for (int i = 0; i < degree.length; i++) {
					if (degree[i] >= 360) {
						degree[i] = degree[i] % 360;
					}
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET5, atk[1],
							bulletShotPostionX[1], bulletShotPostionY[1],
							degree[i], BulletLocus.RAY, bulletMoveOffset[1],
							false);
				}
				shotNum[1]++;
				bulletInterval[1] = 0;
				if (shotNum[1] >= SHOT_NUM[1]) {
					shotPeriod[1] = -10000;
					shotPeriod[3] = 0;
					shotNum[1] = 0;
				}
			}
		}
		// Track 2 runs on its own repeating cycle. A roll from 2 to 4 picks the muzzle: 4 fires
		// exactly from point 4, while 2 or 3 fire from that point jittered by up to ±10 in x and
		// ±6 in y. Every shot goes straight at 270.
		if (shotPeriod[2] >= SHOT_PERIOD[2]) {

			// 计算子弹的开始位置
			calculatePosition();

			bulletInterval[2] += deltaTime;
			if (bulletInterval[2] >= BULLET_INTERVAL[2]) {
				int num = MathUtils.random(2, 4);
				if (num == 4) {
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET22,
							atk[2], bulletShotPostionX[4],
							bulletShotPostionY[4], 270, BulletLocus.RAY,
							bulletMoveOffset[2], true);
				} else {
					float offsetX = MathUtils.random(-10, 10);
					float offsetY = MathUtils.random(-6, 6);
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET22,
							atk[2], bulletShotPostionX[num] + offsetX,
							bulletShotPostionY[num] + offsetY, 270,
							BulletLocus.RAY, bulletMoveOffset[2], true);
				}
				shotNum[2]++;
				bulletInterval[2] = 0;
				if (shotNum[2] >= SHOT_NUM[2]) {
					shotPeriod[2] = 0;
					shotNum[2] = 0;
				}
			}
		}
		if (shotPeriod[3] >= SHOT_PERIOD[3]) {

			// 计算子弹的开始位置
			calculatePosition();
			bulletInterval[3] += deltaTime;
			if (bulletInterval[3] >= BULLET_INTERVAL[3]) {
				// A ring of 20 bullets 18 degrees apart from muzzle 5. The loop adds 360 in total
				// and wraps, so startDegree ends each volley only 7.5 ahead of where it began and
				// the ring turns 7.5 per volley.
				startDegree = startDegree + 7.5f;
				for (int i = 0; i < 20; i++) {
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET14,
							atk[3], bulletShotPostionX[5],
							bulletShotPostionY[5], startDegree,
							BulletLocus.RAY, bulletMoveOffset[3], true,true);
					startDegree = startDegree + 18;
					if (startDegree >= 360) {
						startDegree = startDegree % 360;
					}
				}
				shotNum[3]++;
				bulletInterval[3] = 0;
				if (shotNum[3] >= SHOT_NUM[3]) {
					shotPeriod[3] = -10000;
					// Restarts track 0 two seconds out. In sections above 1 it also restarts track
					// 1, so the two crosses run at the same time there instead of one after the
					// other.
					shotPeriod[0] = -2;
					if (enemyData.mSection > 1)
						shotPeriod[1] = -2;
					shotNum[3] = 0;
					
				}
			}
		}

	}

	/**
	 * Enemy12/14
	 * 
	 * @param deltaTime
	 */
	private void enemy12(float deltaTime) {
		// The same rotating cross as BOSS4 track 0, fired from both wing muzzles, so each volley
		// holds eight bullets. The burst restarts its own wait.
		if (shotPeriod[0] >= SHOT_PERIOD[0]) {
			// 计算子弹的开始位置
			calculatePosition();
			bulletInterval[0] += deltaTime;
			if (bulletInterval[0] >= BULLET_INTERVAL[0]) {

				float[] degree = { 45 + shotNum[0] * 12,
						135 + shotNum[0] * 12, 225 + shotNum[0] * 12,
						315 + shotNum[0] * 12 };
				for (int i = 0; i < degree.length; i++) {
					if (degree[i] >= 360) {
						degree[i] = degree[i] % 360;
					}

					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4, atk[0],
							bulletShotPostionX[0], bulletShotPostionY[0],
							degree[i], BulletLocus.RAY, bulletMoveOffset[0],
							false);
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4, atk[0],
							bulletShotPostionX[1], bulletShotPostionY[1],
							degree[i], BulletLocus.RAY, bulletMoveOffset[0],
							false);
				}
				shotNum[0]++;
				bulletInterval[0] = 0;
				if (shotNum[0] >= SHOT_NUM[0]) {
					shotPeriod[0] = 0;
					shotNum[0] = 0;
				}
			}
		}
	}

	/**
	 * boss5
	 * 
	 * @param deltaTime
	 */
	private void boss5(float deltaTime) {
		// Track 0 fires nine bullets 10 apart starting at 315 and wrapping (315..35), each paired
		// with its opposite at +180 (135..215). Every other volley shifts the whole pattern by 5
		// to fill the gaps. The track parks itself at the end; track 1 restarts it.
		if (shotPeriod[0] >= SHOT_PERIOD[0]) {

			// 计算子弹的开始位置
			calculatePosition();

			bulletInterval[0] += deltaTime;
			if (bulletInterval[0] >= BULLET_INTERVAL[0]) {

				if (shotPosition1 == ShotPosition.LEFT) {
					shotPosition1 = ShotPosition.RIGHT;
					for (int i = 0; i < 9; i++) {
						float degree = i * 10 + 315;
						if (degree >= 360) {
							degree = degree % 360;
						}
						mGameScreen.addEnemyBullets(EnemyBulletType.BULLET2,
								atk[0], bulletShotPostionX[0],
								bulletShotPostionY[0], degree, BulletLocus.RAY,
								bulletMoveOffset[0], false);
						degree = (180 + degree) % 360;
						mGameScreen.addEnemyBullets(EnemyBulletType.BULLET2,
								atk[0], bulletShotPostionX[0],
								bulletShotPostionY[0], degree, BulletLocus.RAY,
								bulletMoveOffset[0], false);
					}
				} else {
					shotPosition1 = ShotPosition.LEFT;
					for (int i = 0; i < 9; i++) {
						float degree = (315 + i * 10 + 5);
						if (degree >= 360) {
							degree = degree % 360;
						}
						mGameScreen.addEnemyBullets(EnemyBulletType.BULLET2,
								atk[0], bulletShotPostionX[0],
								bulletShotPostionY[0], degree, BulletLocus.RAY,
								bulletMoveOffset[0], false);
						degree = (180 + degree) % 360;
						mGameScreen.addEnemyBullets(EnemyBulletType.BULLET2,
								atk[0], bulletShotPostionX[0],
								bulletShotPostionY[0], degree, BulletLocus.RAY,
								bulletMoveOffset[0], false);
					}
				}
				shotNum[0]++;
				bulletInterval[0] = 0;
				if (shotNum[0] >= SHOT_NUM[0]) {
					shotPeriod[0] = -10000;
					shotNum[0] = 0;
				}
			}
		}
		// Track 1 uses the same doubled pattern from 45 (45..125 and 225..305) with BULLET1. The
		// end of its burst restarts tracks 0, 2 and 3 together.
		if (shotPeriod[1] >= SHOT_PERIOD[1]) {
			// 计算子弹的开始位置
			calculatePosition();
			bulletInterval[1] += deltaTime;
			if (bulletInterval[1] >= BULLET_INTERVAL[1]) {

				if (shotPosition2 == ShotPosition.LEFT) {
					shotPosition2 = ShotPosition.RIGHT;
					for (int i = 0; i < 9; i++) {
						float degree = i * 10 + 45;
						if (degree >= 360) {
							degree = degree % 360;
						}
						mGameScreen.addEnemyBullets(EnemyBulletType.BULLET1,
								atk[1], bulletShotPostionX[1],
								bulletShotPostionY[1], degree, BulletLocus.RAY,
								bulletMoveOffset[1], false);
						degree = (180 + degree) % 360;
						mGameScreen.addEnemyBullets(EnemyBulletType.BULLET1,
								atk[1], bulletShotPostionX[1],
								bulletShotPostionY[1], degree, BulletLocus.RAY,
								bulletMoveOffset[1], false);
					}
				} else {
					shotPosition2 = ShotPosition.LEFT;
					for (int i = 0; i < 9; i++) {
						float degree = (45 + i * 10 + 5);
						if (degree >= 360) {
							degree = degree + 360;
						}
						mGameScreen.addEnemyBullets(EnemyBulletType.BULLET1,
								atk[1], bulletShotPostionX[1],
								bulletShotPostionY[1], degree, BulletLocus.RAY,
								bulletMoveOffset[1], false);
						degree = (180 + degree) % 360;
						mGameScreen.addEnemyBullets(EnemyBulletType.BULLET1,
								atk[1], bulletShotPostionX[1],
								bulletShotPostionY[1], degree, BulletLocus.RAY,
								bulletMoveOffset[1], false);
					}
				}
				shotNum[1]++;
				bulletInterval[1] = 0;
				if (shotNum[1] >= SHOT_NUM[1]) {
					shotPeriod[1] = -10000;
					shotPeriod[0] = 0;
					shotPeriod[2] = 0;
					shotPeriod[3] = 0;
					shotNum[1] = 0;
				}
			}
		}
		if (shotPeriod[2] >= SHOT_PERIOD[2]) {

			// 计算子弹的开始位置
			calculatePosition();

			bulletInterval[2] += deltaTime;
			if (bulletInterval[2] >= BULLET_INTERVAL[2]) {
				float rx = mGameScreen.mUserPlane.getHitRect().x
						+ mGameScreen.mUserPlane.getHitRect().width / 2;
				float ry = mGameScreen.mUserPlane.getHitRect().y
						+ mGameScreen.mUserPlane.getHitRect().height / 2;
				float degree = Trajectories.calculateAngle(rx, ry,
						bulletShotPostionX[2], bulletShotPostionY[2], false);
				if (degree < 0) {
					degree = degree + 360;
				}
				// The fan starts 27 below the aim, and 9 is added before each of the six shots. An
				// aim of 270 gives 252, 261, 270, 279, 288 and 297, a spread that leans to the
				// higher side.
				degree = degree - 27;
				for (int i = 0; i < 6; i++) {
					degree += 9;
					if (degree < 0) {
						degree = degree + 360;
					}
					if (degree >= 360) {
						degree = degree % 360;
					}
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET6, atk[2],
							bulletShotPostionX[2], bulletShotPostionY[2],
							degree, BulletLocus.RAY, bulletMoveOffset[2], true);
				}
				shotNum[2]++;
				bulletInterval[2] = 0;

				if (shotNum[2] >= SHOT_NUM[2]) {
					shotPeriod[2] = -10000;
					// Track 2 hands back to track 1 after two seconds plus SHOT_PERIOD[1].
					shotPeriod[1] = -2;
					shotNum[2] = 0;
				}
			}
		}
		if (shotPeriod[3] >= SHOT_PERIOD[3]) {

			// 计算子弹的开始位置
			calculatePosition();

			bulletInterval[3] += deltaTime;
			if (bulletInterval[3] >= BULLET_INTERVAL[3]) {

				// 计算子弹的角度
				float rx = mGameScreen.mUserPlane.getHitRect().x
						+ mGameScreen.mUserPlane.getHitRect().width / 2;
				float ry = mGameScreen.mUserPlane.getHitRect().y
						+ mGameScreen.mUserPlane.getHitRect().height / 2;
				float degree = Trajectories.calculateAngle(rx, ry,
						bulletShotPostionX[3], bulletShotPostionY[3], false);
				if (degree < 0) {
					degree = degree + 360;
				}

				mGameScreen.addEnemyBullets(EnemyBulletType.BULLET7, atk[3],
						bulletShotPostionX[3], bulletShotPostionY[3], degree,
						BulletLocus.RAY, bulletMoveOffset[3], true);

				shotNum[3]++;
				// Aimed BULLET7 shots from the centre. Every second shot loads BULLET_DELAY, so
				// they come in pairs.
				if (shotNum[3] % 2 == 0) {
					bulletInterval[3] = BULLET_DELAY[3];
				} else {
					bulletInterval[3] = 0;
				}

				if (shotNum[3] >= SHOT_NUM[3]) {
					shotPeriod[3] = -10000;
					shotNum[3] = 0;
				}
			}
		}

	}

	/**
	 * enemy17
	 * 
	 * @param deltaTime
	 */
	private void enemy17(float deltaTime) {
		// A fan from the single nose muzzle, sized by section: sections 1-2 give 240 to 300 step
		// 15 (5 shots), 3-4 give 245 to 295 step 10 (6 shots), 5 gives 240 to 300 step 10 (7
		// shots).
		if (shotPeriod[0] >= SHOT_PERIOD[0]) {

			// 计算子弹的开始位置
			calculatePosition();

			bulletInterval[0] += deltaTime;
			if (bulletInterval[0] >= BULLET_INTERVAL[0]) {

				switch (enemyData.mSection) {
				case 1:
				case 2:
					for (int i = 0; i < 5; i++) {
						mGameScreen.addEnemyBullets(
								EnemyBulletType.BULLET14, atk[0],
								bulletShotPostionX[0], bulletShotPostionY[0],
								i * 15 + 240, BulletLocus.RAY,
								bulletMoveOffset[0], true,true);
					}
					break;
				case 3:
				case 4:
					for (int i = 0; i < 6; i++) {
						mGameScreen.addEnemyBullets(
								EnemyBulletType.BULLET14, atk[0],
								bulletShotPostionX[0], bulletShotPostionY[0],
								i * 10 + 245, BulletLocus.RAY,
								bulletMoveOffset[0], true,true);
					}
					break;
				case 5:
					for (int i = 0; i < 7; i++) {
						mGameScreen.addEnemyBullets(
								EnemyBulletType.BULLET14, atk[0],
								bulletShotPostionX[0], bulletShotPostionY[0],
								i * 10 + 240, BulletLocus.RAY,
								bulletMoveOffset[0], true,true);
					}
					break;
				}

				shotNum[0]++;
				bulletInterval[0] = 0;
				if (shotNum[0] >= SHOT_NUM[0]) {
					shotPeriod[0] = 0;
					shotNum[0] = 0;
				}
			}
		}
	}

	/**
	 * enemy23/24
	 * 
	 * @param deltaTime
	 */
	private void enemy23(float deltaTime) {
		if (shotPeriod[0] >= SHOT_PERIOD[0]) {

			// 计算子弹的开始位置
			calculatePosition();

			bulletInterval[0] += deltaTime;
			if (bulletInterval[0] >= BULLET_INTERVAL[0]) {
				float rx = mGameScreen.mUserPlane.getHitRect().x
						+ mGameScreen.mUserPlane.getHitRect().width / 2;
				float ry = mGameScreen.mUserPlane.getHitRect().y
						+ mGameScreen.mUserPlane.getHitRect().height / 2;
				float degree = Trajectories.calculateAngle(rx, ry,
						bulletShotPostionX[0], bulletShotPostionY[0], false);
				if (degree < 0) {
					degree = degree + 360;
				}
				// Five bullets around the aimed angle, at offsets 0, ±3 and ±15. Any result below
				// 0 gets 360 added before it is passed on.
				float degree0 = degree - 3;
				float degree1 = degree + 3;
				float degree2 = degree - 15;
				float degree3 = degree + 15;
				if (degree0 < 0) {
					degree0 = degree0 + 360;
				}
				if (degree1 < 0) {
					degree1 = degree1 + 360;
				}
				if (degree2 < 0) {
					degree2 = degree2 + 360;
				}
				if (degree3 < 0) {
					degree3 = degree3 + 360;
				}
				mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4, atk[0],
						bulletShotPostionX[0], bulletShotPostionY[0], degree0,
						BulletLocus.RAY, bulletMoveOffset[0], true);
				mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4, atk[0],
						bulletShotPostionX[0], bulletShotPostionY[0], degree1,
						BulletLocus.RAY, bulletMoveOffset[0], true);
				mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4, atk[0],
						bulletShotPostionX[0], bulletShotPostionY[0], degree,
						BulletLocus.RAY, bulletMoveOffset[0], true);
				mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4, atk[0],
						bulletShotPostionX[0], bulletShotPostionY[0], degree2,
						BulletLocus.RAY, bulletMoveOffset[0], true);
				mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4, atk[0],
						bulletShotPostionX[0], bulletShotPostionY[0], degree3,
						BulletLocus.RAY, bulletMoveOffset[0], true);

				shotNum[0]++;
				bulletInterval[0] = 0;
				if (shotNum[0] >= SHOT_NUM[0]) {
					shotPeriod[0] = 0;
					shotNum[0] = 0;
					shotPosition1 = ShotPosition.NO;
				}
			}
		}
	}

	/**
	 * Boss10
	 * 
	 * @param deltaTime
	 */
	private void boss10(float deltaTime) {
		// Six chained tracks. Track 0 alternates between the two V rows of five muzzles, angling
		// the shots 2 degrees apart from a random base.
		if (shotPeriod[0] >= SHOT_PERIOD[0]) {

			// 计算子弹的开始位置
			calculatePosition();
			bulletInterval[0] += deltaTime;
			if (bulletInterval[0] >= BULLET_INTERVAL[0]) {
				int degree;
				// Boss mode or a level above 25 widens the random base from 260..280 to 250..290.
				// Subtracting 4 centres the five shots (base + 0..8) on the rolled value.
				if (GameScreen.bossMode || mGameScreen.mGameInfo.getLevel() > 25) {
					degree = MathUtils.random(250, 290) - 4;
				} else {
					degree = MathUtils.random(260, 280) - 4;
				}
				if (shotPosition1 == ShotPosition.LEFT) {
					for (int i = 0; i < 5; i++) {
						mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4,
								atk[0], bulletShotPostionX[i],
								bulletShotPostionY[i], degree + i * 2,
								BulletLocus.RAY, bulletMoveOffset[0], false);
					}
					shotPosition1 = ShotPosition.RIGHT;
				} else {
					for (int i = 0; i < 5; i++) {
						mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4,
								atk[0], bulletShotPostionX[i + 5],
								bulletShotPostionY[i + 5], degree + i * 2,
								BulletLocus.RAY, bulletMoveOffset[0], false);
					}
					shotPosition1 = ShotPosition.LEFT;
				}

				shotNum[0]++;
				bulletInterval[0] = 0;
				if (shotNum[0] >= SHOT_NUM[0]) {
					shotPeriod[0] = -10000;
					shotNum[0] = 0;
				}
			}
		}
		if (shotPeriod[1] >= SHOT_PERIOD[1]) {

			// 计算子弹的开始位置
			calculatePosition();
			bulletInterval[1] += deltaTime;
			if (bulletInterval[1] >= BULLET_INTERVAL[1]) {
				// Track 1 fires twin five-bullet fans (240 to 300, 15 apart) from muzzles 10 and
				// 11. Its end starts tracks 2 and 3 half a second late.
				int degree1 = 240;
				for (int i = 0; i < 5; i++) {
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET5,
							atk[1], bulletShotPostionX[10],
							bulletShotPostionY[10], degree1, BulletLocus.RAY,
							bulletMoveOffset[1], false);
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET5,
							atk[1], bulletShotPostionX[11],
							bulletShotPostionY[11], degree1, BulletLocus.RAY,
							bulletMoveOffset[1], false);
					degree1 = degree1 + 15;
				}
				shotNum[1]++;
				bulletInterval[1] = 0;
				if (shotNum[1] >= SHOT_NUM[1]) {
					shotPeriod[1] = -10000;
					shotPeriod[2] = -0.5f;
					shotPeriod[3] = -0.5f;
					shotNum[1] = 0;
				}
			}
		}
		if (shotPeriod[2] >= SHOT_PERIOD[2]) {

			// 计算子弹的开始位置
			calculatePosition();
			bulletInterval[2] += deltaTime;
			if (bulletInterval[2] >= BULLET_INTERVAL[2]) {
				// One straight-down bomb per volley from a random muzzle, 12 to 17 inclusive.
				int index = MathUtils.random(12, 17);
				mGameScreen.addEnemyBullets(EnemyBulletType.BULLET22, atk[2],
						bulletShotPostionX[index], bulletShotPostionY[index],
						270, BulletLocus.RAY, bulletMoveOffset[2], true);
				shotNum[2]++;

				bulletInterval[2] = 0;
				if (shotNum[2] >= SHOT_NUM[2]) {
					shotPeriod[2] = -10000;
					shotNum[2] = 0;
				}
			}
		}
		if (shotPeriod[3] >= SHOT_PERIOD[3]) {

			// 计算子弹的开始位置
			calculatePosition();
			bulletInterval[3] += deltaTime;
			if (bulletInterval[3] >= BULLET_INTERVAL[3]) {
				// Each side muzzle aims at a point a quarter of the way up the player's hit box.
				// Every third volley loads BULLET_DELAY, and the end of the burst starts track 4.
				for (int i = 0; i < 2; i++) {
					// 计算子弹的角度
					float rx = mGameScreen.mUserPlane.getHitRect().x
							+ mGameScreen.mUserPlane.getHitRect().width / 2;
					float ry = mGameScreen.mUserPlane.getHitRect().y
							+ mGameScreen.mUserPlane.getHitRect().height / 4;
					float degree = Trajectories.calculateAngle(rx, ry,
							bulletShotPostionX[18 + i],
							bulletShotPostionY[18 + i], false);
					if (degree < 0) {
						degree = degree + 360;
					}
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET5,
							atk[3], bulletShotPostionX[18 + i],
							bulletShotPostionY[18 + i], degree, BulletLocus.RAY,
							bulletMoveOffset[3], true);
				}
				shotNum[3]++;
				if (shotNum[3] % 3 == 0) {
					bulletInterval[3] = BULLET_DELAY[3];
				} else {
					bulletInterval[3] = 0;
				}

				if (shotNum[3] >= SHOT_NUM[3]) {
					shotPeriod[3] = -10000;
					shotPeriod[4] = 0;
					shotNum[3] = 0;
				}
			}
		}
		if (shotPeriod[4] >= SHOT_PERIOD[4]) {

			// 计算子弹的开始位置
			calculatePosition();
			bulletInterval[4] += deltaTime;
			if (bulletInterval[4] >= BULLET_INTERVAL[4]) {
				// Four groups of three bullets (±5) around a cross at startDegree. Every third
				// volley turns the cross 20 degrees and loads BULLET_DELAY.
				float degree[] = new float[4];
				degree[0] = startDegree;
				degree[1] = startDegree + 90;
				degree[2] = startDegree + 180;
				degree[3] = startDegree + 270;
				for (int i = 0; i < degree.length; i++) {
					if (degree[i] >= 360) {
						degree[i] = degree[i] % 360;
					}
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4, atk[4],
							bulletShotPostionX[20], bulletShotPostionY[20],
							degree[i] - 5, BulletLocus.RAY,
							bulletMoveOffset[4], true);
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4, atk[4],
							bulletShotPostionX[20], bulletShotPostionY[20],
							degree[i], BulletLocus.RAY, bulletMoveOffset[4],
							true);
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4, atk[4],
							bulletShotPostionX[20], bulletShotPostionY[20],
							degree[i] + 5, BulletLocus.RAY,
							bulletMoveOffset[4], true);
				}
				shotNum[4]++;
				if (shotNum[4] % 3 == 0) {
					startDegree += 20;
					bulletInterval[4] = BULLET_DELAY[4];
				} else {
					bulletInterval[4] = 0;
				}

				if (shotNum[4] >= SHOT_NUM[4]) {
					shotPeriod[4] = -10000;
					shotPeriod[5] = 0;
					shotNum[4] = 0;
				}
			}
		}
		if (shotPeriod[5] >= SHOT_PERIOD[5]) {

			// 计算子弹的开始位置
			calculatePosition();
			bulletInterval[5] += deltaTime;
			if (bulletInterval[5] >= BULLET_INTERVAL[5]) {
				// A plain cross at curDegree that turns 5 degrees per volley, with a pause
				// (BULLET_DELAY) every fifth volley.
				float degree[] = new float[4];
				degree[0] = curDegree;
				degree[1] = curDegree + 90;
				degree[2] = curDegree + 180;
				degree[3] = curDegree + 270;
				for (int i = 0; i < degree.length; i++) {
					if (degree[i] >= 360) {
						degree[i] = degree[i] % 360;
					}
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4, atk[5],
							bulletShotPostionX[20], bulletShotPostionY[20],
							degree[i], BulletLocus.RAY, bulletMoveOffset[5],
							true);
					degree[i] += 90;
				}
				shotNum[5]++;
				if (shotNum[5] % 5 == 0) {
					bulletInterval[5] = BULLET_DELAY[5];
				} else {
					bulletInterval[5] = 0;
				}

				curDegree += 5;
				// The end test compares against SHOT_NUM[4], so this track's burst is as long as
				// track 4's. Finishing restarts tracks 0 and 1 two seconds out.
				if (shotNum[5] >= SHOT_NUM[4]) {
					shotPeriod[5] = -10000;
					shotPeriod[0] = -2;
					shotPeriod[1] = -2;
					shotNum[5] = 0;
				}
			}
		}
	}

	/**
	 * boss8
	 * 
	 * @param deltaTime
	 */
	private void boss8(float deltaTime) {
		if (shotPeriod[0] >= SHOT_PERIOD[0]) {

			// 计算子弹的开始位置
			calculatePosition();
			bulletInterval[0] += deltaTime;
			if (bulletInterval[0] >= BULLET_INTERVAL[0]) {

				// Each of muzzles 0 to 5 picks its own angle from 250 to 290 and, with equal odds,
				// BULLET20 or BULLET18.
				for (int i = 0; i < 6; i++) {
					int degree = MathUtils.random(250, 290);
					int degree1 = MathUtils.random(0, 1);

					mGameScreen.addEnemyBullets(
							degree1 == 0 ? EnemyBulletType.BULLET20
									: EnemyBulletType.BULLET18, atk[0],
							bulletShotPostionX[i], bulletShotPostionY[i],
							degree, BulletLocus.RAY, bulletMoveOffset[0], false);
				}
				shotNum[0]++;
				bulletInterval[0] = 0;
				if (shotNum[0] >= SHOT_NUM[0]) {
					shotPeriod[0] = -10000;
					shotNum[0] = 0;
				}
			}
		}
		if (shotPeriod[1] >= SHOT_PERIOD[1]) {

			// 计算子弹的开始位置
			calculatePosition();
			bulletInterval[1] += deltaTime;
			if (bulletInterval[1] >= BULLET_INTERVAL[1]) {

				for (int i = 0; i < 4; i++) {
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4,
							atk[1], bulletShotPostionX[i + 6],
							bulletShotPostionY[i + 6], 270, BulletLocus.RAY,
							bulletMoveOffset[1], false);
				}
				shotNum[1]++;
				bulletInterval[1] = 0;
				if (shotNum[1] >= SHOT_NUM[1]) {
					shotPeriod[1] = -10000;
					shotNum[1] = 0;
				}
			}
		}
		if (shotPeriod[2] >= SHOT_PERIOD[2]) {

			// 计算子弹的开始位置
			calculatePosition();
			bulletInterval[2] += deltaTime;
			if (bulletInterval[2] >= BULLET_INTERVAL[2]) {

				for (int i = 0; i < 4; i++) {
					// This track uses atk[1] for damage with its own bulletMoveOffset[2], firing
					// straight down from muzzles 10 to 13.
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET1,
							atk[1], bulletShotPostionX[i + 10],
							bulletShotPostionY[i + 10], 270, BulletLocus.RAY,
							bulletMoveOffset[2], false);
				}
				shotNum[2]++;

				bulletInterval[2] = 0;
				if (shotNum[2] >= SHOT_NUM[2]) {
				    // At the end of track 2, tracks 0 to 2 all restart together: 0.8 s out in boss
				    // mode or above level 25, 1 s out otherwise. The faster restart makes those
				    // runs harder.
				    if (GameScreen.bossMode || mGameScreen.mGameInfo.getLevel() > 25) {
				    	 shotPeriod[0] = -0.8f;
				         shotPeriod[1] = -0.8f;
				         shotPeriod[2] = -0.8f;
				    }else{
				         shotPeriod[0] = -1f;
				         shotPeriod[1] = -1f;
				         shotPeriod[2] = -1f;
				    }
				    // Pulls a parked track 3 (at -10000) up to -8, so the minion spawner resumes 8
				    // s plus its period later. If track 3's timer is already above -8, it is left
				    // alone.
				    if(shotPeriod[3]<-8)shotPeriod[3] = -8;
				    

					shotNum[2] = 0;
				}
			}
		}
		if (shotPeriod[3] >= SHOT_PERIOD[3]) {

			// 计算子弹的开始位置
			calculatePosition();
			bulletInterval[3] += deltaTime;
			if (bulletInterval[3] >= BULLET_INTERVAL[3]) {
				int rand2;
				// Section 1 spawns 1 to 3 ENEMY15 per volley, section 2 spawns 2 to 4, and later
				// sections 3 to 4, from points 14 up to 17. The fourth point is used only on a
				// roll of 4.
				switch (enemyData.mSection) {
				case 1:
					rand2 = MathUtils.random(1, 3);
					break;
				case 2:
					rand2 = MathUtils.random(2, 4);
					break;
				default:
					rand2 = MathUtils.random(3, 4);
				}
				for (int i = 0; i < rand2; i++) {
					mGameScreen
							.addEnemyPlane(EnemyPlaneType.ENEMY15,
									bulletShotPostionX[i + 14],
									bulletShotPostionY[i + 14], true);
				}
				shotNum[3]++;
				bulletInterval[3] = 0;
				if (shotNum[3] >= SHOT_NUM[3]) {
					shotPeriod[3] = -10000;
					shotNum[3] = 0;
				}
			}
		}
	}

	/**
	 * Enemy15
	 * 
	 * @param deltaTime
	 */
	private void enemy15(float deltaTime) {
		// One ring of 12 bullets 30 apart. The plane marks itself dead right after its first
		// volley, so it fires a single ring and vanishes.
		if (shotPeriod[0] >= SHOT_PERIOD[0]) {

			// 计算子弹的开始位置
			calculatePosition();

			bulletInterval[0] += deltaTime;
			if (bulletInterval[0] >= BULLET_INTERVAL[0]) {
				int degree = 0;
				for (int i = 0; i < 12; i++) {
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4, atk[0],
							bulletShotPostionX[0], bulletShotPostionY[0],
							degree, BulletLocus.RAY, bulletMoveOffset[0],
							false);
					degree += 30;
					if (degree >= 360) {
						degree = degree % 360;
					}
				}
				shotNum[0]++;
				bulletInterval[0] = 0;
				if (shotNum[0] >= SHOT_NUM[0]) {
					shotPeriod[0] = 0;
					shotNum[0] = 0;
				}
				setAlive(false);
			}
		}
	}

	/**
	 * Boss13
	 */
	public void boss13(float deltaTime) {
		// Track 0 fires two six-bullet fans (240 to 300, 12 apart) from the wing muzzles. Its end
		// starts track 2, and tracks 2, 3 and 4 follow in a chain back to track 0.
		if (shotPeriod[0] >= SHOT_PERIOD[0]) {
			// 计算子弹的开始位置
			calculatePosition();
			bulletInterval[0] += deltaTime;
			if (bulletInterval[0] >= BULLET_INTERVAL[0]) {

				int degree = 240;
				for (int i = 0; i < 6; i++) {
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET14,
							atk[0], bulletShotPostionX[0],
							bulletShotPostionY[0], degree, BulletLocus.RAY,
							bulletMoveOffset[0], false, true);
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET14,
							atk[0], bulletShotPostionX[1],
							bulletShotPostionY[1], degree, BulletLocus.RAY,
							bulletMoveOffset[0], false, true);
					degree += 12;
				}
				shotNum[0]++;
				bulletInterval[0] = 0;
				if (shotNum[0] >= SHOT_NUM[0]) {
					shotPeriod[0] = -10000;
					shotPeriod[2] = 0;
					shotNum[0] = 0;
				}
			}
		}
		if (shotPeriod[1] >= SHOT_PERIOD[1]) {
			// 计算子弹的开始位置
			calculatePosition();
			bulletInterval[1] += deltaTime;
			if (bulletInterval[1] >= BULLET_INTERVAL[1]) {
				// 计算子弹的角度
				float rx = mGameScreen.mUserPlane.getHitRect().x
						+ mGameScreen.mUserPlane.getHitRect().width / 2;
				float ry = mGameScreen.mUserPlane.getHitRect().y
						+ mGameScreen.mUserPlane.getHitRect().height / 2;
				// Track 1 repeats on its own. The angle is measured from muzzle 2 to the player's
				// centre, while the bullet leaves from muzzle 3 with the RESERVE locus.
				float degree = Trajectories.calculateAngle(rx, ry,
						bulletShotPostionX[2], bulletShotPostionY[2], false);
				if (degree < 0) {
					degree = degree + 360;
				}

				mGameScreen.addEnemyBullets(EnemyBulletType.BULLET23, atk[1],
						bulletShotPostionX[3], bulletShotPostionY[3], degree,
						BulletLocus.RESERVE, bulletMoveOffset[1], false, true);
				shotNum[1]++;
				bulletInterval[1] = 0;
				if (shotNum[1] >= SHOT_NUM[1]) {
					shotPeriod[1] = 0;
					shotNum[1] = 0;
				}
			}
		}
		if (shotPeriod[2] >= SHOT_PERIOD[2]) {

			// 计算子弹的开始位置
			calculatePosition();

			bulletInterval[2] += deltaTime;
			if (bulletInterval[2] >= BULLET_INTERVAL[2]) {
				// Two sideways bullets at 0 and 180 plus a five-bullet fan from 240 to 300, all
				// from muzzle 2. Every fifth volley loads BULLET_DELAY.
				mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4, atk[2],
						bulletShotPostionX[2], bulletShotPostionY[2], 0,
						BulletLocus.RAY, bulletMoveOffset[2], false, true);
				mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4, atk[2],
						bulletShotPostionX[2], bulletShotPostionY[2], 180,
						BulletLocus.RAY, bulletMoveOffset[2], false, true);

				float tempDegree = 240;
				for (int i = 0; i < 5; i++) {
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4, atk[2],
							bulletShotPostionX[2], bulletShotPostionY[2],
							tempDegree, BulletLocus.RAY, bulletMoveOffset[2],
							false, true);
					tempDegree += 15;
				}
				shotNum[2]++;
				if (shotNum[2] % 5 == 0) {
					bulletInterval[2] = BULLET_DELAY[2];
				} else {
					bulletInterval[2] = 0;
				}

				if (shotNum[2] >= SHOT_NUM[2]) {
					shotPeriod[2] = -10000;
					shotPeriod[3] = 0;
					shotNum[2] = 0;
				}
			}
		}
		if (shotPeriod[3] >= SHOT_PERIOD[3]) {

			// 计算子弹的开始位置
			calculatePosition();

			bulletInterval[3] += deltaTime;
			if (bulletInterval[3] >= BULLET_INTERVAL[3]) {
				// Eight pairs of bullets (±2.5) around directions 45 degrees apart. Every second
				// volley turns the pattern 10 degrees, and startDegree returns to 0 when the burst
				// ends so the next burst starts aligned.
				float degree = startDegree;
				for (int i = 0; i < 8; i++) {
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET14,
							atk[3], bulletShotPostionX[3],
							bulletShotPostionY[3], degree - 2.5f,
							BulletLocus.RAY, bulletMoveOffset[3], false, true);
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET14,
							atk[3], bulletShotPostionX[3],
							bulletShotPostionY[3], degree + 2.5f,
							BulletLocus.RAY, bulletMoveOffset[3], false, true);
					degree = degree + 45;
					if (degree >= 360) {
						degree = degree % 360;
					}
				}
				shotNum[3]++;
				if (shotNum[3] % 2 == 0) {
					bulletInterval[3] = BULLET_DELAY[3];
					startDegree += 10;
				} else {
					bulletInterval[3] = 0;
				}

				if (shotNum[3] >= SHOT_NUM[3]) {
					shotPeriod[3] = -10000;
					shotPeriod[4] = 0;
					shotNum[3] = 0;
					startDegree = 0;
				}
			}
		}
		if (shotPeriod[4] >= SHOT_PERIOD[4]) {

			// 计算子弹的开始位置
			calculatePosition();
			bulletInterval[4] += deltaTime;
			if (bulletInterval[4] >= BULLET_INTERVAL[4]) {
				float shotPositionX = 0;
				float shotPositionY = 0;
				// Alternates wing muzzles each volley, starting on the right, and fires eight
				// bullets from 256 to 284, 4 apart.
				if (shotPosition1 == ShotPosition.LEFT) {
					shotPositionX = bulletShotPostionX[0];
					shotPositionY = bulletShotPostionY[0];

					shotPosition1 = ShotPosition.RIGHT;
				} else {
					shotPositionX = bulletShotPostionX[1];
					shotPositionY = bulletShotPostionY[1];

					shotPosition1 = ShotPosition.LEFT;
				}

				float tempDegree = 256;
				for (int i = 0; i < 8; i++) {
					mGameScreen.addEnemyBullets(EnemyBulletType.BULLET21,
							atk[4], shotPositionX, shotPositionY, tempDegree,
							BulletLocus.RAY, bulletMoveOffset[4], false, true);
					tempDegree += 4;
				}

				shotNum[4]++;
				bulletInterval[4] = 0;
				if (shotNum[4] >= SHOT_NUM[4]) {
					shotPeriod[4] = -10000;
					shotPeriod[0] = -2;
					shotNum[4] = 0;
				}
			}
		}

	}

	/**
	 * Track 0 fires 270 from both wings plus 290 from the left and 250 from the right, four
	 * bullets per volley.
	 */
	public void enemy19(float deltaTime) {
		if (shotPeriod[0] >= SHOT_PERIOD[0]) {

			// 计算子弹的开始位置
			calculatePosition();

			bulletInterval[0] += deltaTime;
			if (bulletInterval[0] >= BULLET_INTERVAL[0]) {
				mGameScreen.addEnemyBullets(EnemyBulletType.BULLET6, atk[0],
						bulletShotPostionX[0], bulletShotPostionY[0], 270,
						BulletLocus.RAY, bulletMoveOffset[0], false);
				mGameScreen.addEnemyBullets(EnemyBulletType.BULLET6, atk[0],
						bulletShotPostionX[1], bulletShotPostionY[1], 270,
						BulletLocus.RAY, bulletMoveOffset[0], false);
				mGameScreen.addEnemyBullets(EnemyBulletType.BULLET6, atk[0],
						bulletShotPostionX[0], bulletShotPostionY[0], 290,
						BulletLocus.RAY, bulletMoveOffset[0], false);
				mGameScreen.addEnemyBullets(EnemyBulletType.BULLET6, atk[0],
						bulletShotPostionX[1], bulletShotPostionY[1], 250,
						BulletLocus.RAY, bulletMoveOffset[0], false);

				shotNum[0]++;
				bulletInterval[0] = 0;
				if (shotNum[0] >= SHOT_NUM[0]) {
					shotPeriod[0] = 0;
					shotNum[0] = 0;
				}
			}
		}
		if (shotPeriod[1] >= SHOT_PERIOD[1]) {

			// 计算子弹的开始位置
			calculatePosition();
			bulletInterval[1] += deltaTime;
			if (bulletInterval[1] >= BULLET_INTERVAL[1]) {
				// Track 1 sweeps from the nose muzzle, 6 degrees lower each shot: 330, 324, 318
				// and so on. curDegree is left unchanged during the burst and set back to 330 when
				// it ends.
				mGameScreen.addEnemyBullets(EnemyBulletType.BULLET4, atk[1],
						bulletShotPostionX[2], bulletShotPostionY[2], curDegree
								- shotNum[1] * 6, BulletLocus.RAY_Y,
						bulletMoveOffset[1], false);

				shotNum[1]++;
				bulletInterval[1] = 0;
				if (shotNum[1] >= SHOT_NUM[1]) {
					shotPeriod[1] = 0;
					shotNum[1] = 0;
					curDegree = 330;
				}
			}
		}
	}

	/**
	 * Disposes the atlas the sprites' regions come from, after which those regions can no longer
	 * be drawn.
	 */
	public void dispose() {
		mPlaneTextureAtlas.dispose();
	}

	

	/**
	 * The mid-size blast used for each small explosion, boss or not. bossExplAnim is the single
	 * large blast that follows a boss's small ones.
	 */
	Animation explodeAnim;
	Animation bossExplAnim;

	/**
	 * Timers advance only in PLAY, so a paused explosion stays frozen on screen but is still
	 * drawn. Blasts use additive blending, and the batch is set back to normal alpha blending
	 * after each one so that later draws are unaffected.
	 */
	@Override
	public void onPlaneDeath(SpriteBatch batch) {

		if (mGameScreen.mGameState == GameState.PLAY) {
			if (playBigExp)
				bossAnimTime += Gdx.graphics.getDeltaTime();

			for (int i = 0; i < animationTime.length; i++) {
				animationTime[i] += Gdx.graphics.getDeltaTime();
			}
		}
		// 如果不为BOSS
		if (!enemyPlaneType.isBoss()) {
			for (int i = 0; i < animationTime.length; i++) {
				if (animationTime[i] < 0)
					continue;
				// A blast whose time has passed the animation length is no longer drawn, so it
				// does not hold its last frame.
				if (animationTime[i] > explodeAnim.animationDuration)
					continue;
				TextureRegion curExplode = explodeAnim
						.getKeyFrame(animationTime[i]);
				// The sprite is hidden from keyframe 4 onward, so the wreck disappears under the
				// blast instead of after it.
				if (animationTime.length == 1
						&& explodeAnim.getKeyFrameIndex(animationTime[i]) >= 4) {
					setHidePlane(true);

				}

				batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
				batch.draw(curExplode, enemyPlaneImage.getX()
						+ (enemyPlaneImage.getWidth() - curExplode.getRegionWidth()) / 2
						+ explodeX[i], enemyPlaneImage.getY()
						+(enemyPlaneImage.getHeight() - curExplode.getRegionHeight()) / 2
						+ explodeY[i]);
				batch.setBlendFunction(GL20.GL_SRC_ALPHA,
						GL20.GL_ONE_MINUS_SRC_ALPHA);
			}

			// After the blast finishes, the plane is marked dead and its timers return to 0, ready
			// for reuse.
			if (explodeAnim.isAnimationFinished(animationTime[animationTime.length - 1])) {

				setAlive(false);
				for (int i = 0; i < animationTime.length; i++) {
					animationTime[i] = 0;
				}
			}
		} else {
			if (!playBigExp) {
				for (int i = 0; i < animationTime.length; i++) {
					if (animationTime[i] < 0)
						continue;
					if (animationTime[i] > explodeAnim.animationDuration) {
						if (i == animationTime.length - 1)
							setHidePlane(true);
						continue;
					}
					TextureRegion curExplode = explodeAnim
							.getKeyFrame(animationTime[i]);
					// Each boss blast plays its sound on the first frame its timer is
					// non-negative, which staggers the sounds like the visuals.
					if (!bossExp[i]) {
						bossExp[i] = true;
						PFSoundManager.playSound("enemyfly_explode");
					}
					batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
					batch.draw(curExplode, enemyPlaneImage.getX()
							+ (enemyPlaneImage.getWidth() - curExplode.getRegionWidth()) / 2
							+ explodeX[i], enemyPlaneImage.getY()
							+ (enemyPlaneImage.getHeight() - curExplode.getRegionHeight()) / 2
							+ explodeY[i]);
					batch.setBlendFunction(GL20.GL_SRC_ALPHA,
							GL20.GL_ONE_MINUS_SRC_ALPHA);
				}
				// When the last (latest-starting) small blast ends, the large boss explosion and
				// its sound begin.
				if (explodeAnim.isAnimationFinished(animationTime[animationTime.length - 1])) {
					playBigExp = true;
					PFSoundManager.playSound("boss_explode");
				}
			} else {
				// The sprite is hidden from the large blast's keyframe 6 onward. The blast is
				// centred on selfRect, which follows the plane's last position.
				if (bossExplAnim.getKeyFrameIndex(bossAnimTime) >= 6) {
					setHidePlane(true);
				}
				TextureRegion curExplode = bossExplAnim
						.getKeyFrame(bossAnimTime);
				batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
				batch.draw(curExplode, getCenterX() - curExplode.getRegionWidth() / 2,
						getCenterY() - curExplode.getRegionHeight() / 2);
				batch.setBlendFunction(GL20.GL_SRC_ALPHA,
						GL20.GL_ONE_MINUS_SRC_ALPHA);
				// Clearing playBigExp and bossAnimTime lets a reused boss go through the full
				// sequence again.
				if (bossExplAnim.isAnimationFinished(bossAnimTime)) {
					setAlive(false);
					bossAnimTime = 0;
					playBigExp = false;
				}
			}
		}
	}

	@Override
	public float getX() {
		return enemyPlaneImage.getX();
	}

	@Override
	public float getY() {
		return enemyPlaneImage.getY();
	}

	@Override
	public float getWidth() {

		return enemyPlaneImage.getWidth();
	}

	@Override
	public float getHeight() {

		return enemyPlaneImage.getHeight();
	}

	/**
	 * Reports a hit only inside the smaller hitRect. Anywhere else falls back to Actor's own test.
	 */
	@Override
	public Actor hit(float x, float y, boolean touchable) {
		if (hitRect.contains(x, y))
			return this;
		else
			return super.hit(x, y, touchable);
	}

	/**
	 * Ignores damage once the blood rate is zero. A plane that is already dying cannot replay the
	 * death sound or push the boss bar again.
	 */
	@Override
	public void attacked(float value) {
		if (getBloodRate() == 0) {
			return;
		}
		super.attacked(value);
		if (enemyPlaneType.isBoss()) {
			mGameScreen.updateBossBloodBar(getBloodRate());
			// Each hit on a boss has a 1 in 100 chance of dropping a random bullet at the boss's
			// centre.
			float rand = MathUtils.random();
			if (rand < 0.01f) {
				mGameScreen.addRandomBullet(selfRect.x + selfRect.width / 2,
						selfRect.y + selfRect.height / 2);
			}

		}
		// Non-boss planes play their explosion sound on the hit that empties their blood. Bosses
		// play theirs during onPlaneDeath.
		if (!enemyPlaneType.isBoss() && getBloodRate() == 0) {
			PFSoundManager.playSound("enemyfly_explode");
		}
	}

	public EnemyPlaneType getEnemyPlaneType() {
		return enemyPlaneType;
	}

	public boolean isBoss() {
		return enemyPlaneType.isBoss();
	}

	/**
	 * Boss-spawned planes are told not to flee; other planes are allowed to. This must be called
	 * after setEnemyPlaneType, which clears fromBoss.
	 */
	public void setFromBoss(boolean fromBoss) {
		this.fromBoss = fromBoss;
		enemyPlaneMoveController.setFlee(!this.fromBoss);
	}

	/**
	 * Bosses are worth 80..150 and other planes 5..10, plus 5..20 on a lucky roll, all ranges
	 * inclusive.
	 */
	@Override
	public int getPlaneValue() {
		if (getEnemyPlaneType().isBoss()) {
			return MathUtils.random(80, 150);
		}
		int value = 0;
		// The lucky bonus is added on top of the base roll, so a lucky non-boss is worth 10 to 30
		// and an unlucky one 5 to 10.
		if (GameUtil.isLuck(5)) {
			value += MathUtils.random(5, 20);
		}
		value += MathUtils.random(5, 10);
		return value;
	}

	@Override
	public float getCenterX() {
		// Read from selfRect, which moves with the plane every frame. The large boss explosion and
		// random bullet drops use this centre.
		return selfRect.x + selfRect.width / 2;
	}

	@Override
	public float getCenterY() {
		return selfRect.y + selfRect.height / 2;
	}

	/**
	 * Each call restarts the pause from zero, so a second bomb during a pause waits the full delay
	 * again. Passing false lets firing resume on the next frame.
	 */
	public void setBulletDelay(boolean bDelay) {
		bulletDelay = bDelay;
		add_bullet_delay = 0;
	}
}
