/*
 * The player's plane actor: it loads its type and stats from the database, flies a take-off arc at
 * the start of each life, follows drag input, fires main and escort bullets on timers, and draws
 * its sprite, laser beam, shield, hit and explosion animations each frame. draw() drives
 * everything per frame: it runs takeOff(), advances startTime only in PLAY, and after 1.6 seconds
 * calls addBullet(), which picks burst, laser or rampage firing from the nested BulletInfo level
 * and colour. BulletInfo.update() rewrites the shared timing fields that the firing methods read,
 * so every level change is followed by update(). updatePlaneType() must run before reset() or
 * draw(), since both read planeRegion. BulletUpPE plays one pooled particle effect per pickup
 * kind.
 */
package com.solnefen.ltfjdz.game.plane;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.solnefen.ltfjdz.actors.game.Baozou;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFLog;
import com.solnefen.ltfjdz.customs.PFSoundManager;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;
import com.solnefen.ltfjdz.database.DataBaseUtils;
import com.solnefen.ltfjdz.game.enums.GameState;
import com.solnefen.ltfjdz.game.enums.UserBulletType;
import com.solnefen.ltfjdz.game.enums.UserPlaneType;
import com.solnefen.ltfjdz.game.utils.ExplodeAnimation;
import com.solnefen.ltfjdz.screens.GameScreen;
import com.solnefen.ltfjdz.utils.ShopConstant;

/**
 * Relies on hitRect, selfRect, mPlaneTextureAtlas and mGameScreen from Plane; the sprite position
 * is kept separately in planeCurX/planeCurY and copied into the rectangles wherever the plane
 * moves.
 */
public class UserPlane extends Plane {
	public final String TAG = UserPlane.class.getName();
	/**
	 * Set by addShield() to two seconds before the shield ends, so addShield(5) shows a solid
	 * shield from 0 to 3 s and a blinking one from 3 to 5 s.
	 */
	private float SHIELD_FLASH_START_TIME;// 护盾闪烁开始时间
	/**
	 * drawShield() hides the shield for the first 0.2 s of each 0.4 s cycle and shows it for the
	 * second 0.2 s.
	 */
	private final float SHIELD_FLASH_INTERVAL = 0.2f;// 护盾闪烁间歇

	/**
	 * The upper-case timing fields are set per level and colour by BulletInfo.update(); the
	 * lower-case fields below are the running counters compared against them.
	 */
	private float MAIN_BULLET_INTERVAL;// 单排子弹发射间隙
	private float MAIN_SHOT_PERIOD;// 子弹发射周期
	private float SIDE_SHOT_PERIOD;// 边炮发射周期
	float BAOZOU_SHOT_PERIOD;// 直线子弹爆走周期
	private float SHIELD_TIME;// 护盾时间
	private int MAIN_SHOT_NUM;// 单排子弹数量

	private UserPlaneType mPlaneType;// 飞机类型
	private TextureRegion planeRegion;

	/**
	 * Bottom-left corner of the plane sprite, in the 480 by 800 space that the centring code and
	 * drag limits use.
	 */
	private float planeCurX;
	private float planeCurY;
	/**
	 * Last touch point that produced an accepted move; drag offsets are measured from it, and it
	 * stays put on an axis whose move was rejected.
	 */
	private float planeLastX;
	private float planeLastY;

	private float side_shot_period;// 侧面炮发射间隔
	private float main_shot_period;// 主炮子弹发射周期
	private float main_bullet_interval;// 单排子弹间隙
	/**
	 * Counts volleys in the current burst; when it reaches MAIN_SHOT_NUM the burst ends and
	 * main_shot_period restarts from zero.
	 */
	private int main_shot_num;// 已射出单排子弹数量
	/**
	 * Damage per escort bullet, set from plane type and upgrade level, e.g. PLANE1 at level 2
	 * gives 30 + 2 * 8 = 46.
	 */
	private int convoyAtk;// 护航炮攻击

	private float shieldTime;// 当前护盾时间
	private float shieldFlashTime;// 护盾闪烁当前时间

	private float shieldOffsetX;// 护盾与飞机x偏移
	private float shieldOffsetY;// 护盾与飞机y偏移

	private float hitHeight;// 角色碰撞高
	private float hitWidth;// 角色碰撞宽
	private float hitShieldHeight;// 护盾碰撞
	private float hitShieldWidth;// 护盾碰撞

	private float hetiOffsetX;// 合体标识x偏移
	private float hetiOffsetY;// 合体标识y偏移

	/**
	 * Seconds flown in PLAY since reset(): below 1 s only the sprite is drawn, and firing starts
	 * at 1.6 s.
	 */
	private float startTime;// 开始游戏飞机到屏幕进入行动时间

	PFTextureAtlas mExplodeTextureAtlas = null;// 爆炸纹理
	private Animation explodeAnim;// 爆炸动画
	private Animation bruiseAnimation;// 受伤动画
	private Animation laserAnim;// 激光头动画
	private float laserTime;// 激光头动画时间
	/**
	 * Advances only in PLAY; the bruise and explosion start times are snapshots of it, so pausing
	 * freezes both animations.
	 */
	private float mCurTime = 0.0f;// 动画播放时间
	/**
	 * Holds -1 while no explosion is playing; attacked() stores mCurTime here on the killing hit.
	 */
	private float mExplodeTime;// 爆炸播放时间
	/**
	 * Holds -1 while no bruise animation is playing, which lets the next hit start a new one.
	 */
	private float bruiseStartTime;// 受伤时间

	private TextureRegion[] bulletBgRegions;// 子弹宽度背景和激光子弹底图
	private Rectangle bulletBgRect;// 子弹宽度
	private boolean shieldWorking = false;// 护盾是否生效
	private TextureRegion shieldRegion;// 护盾图片
	private TextureRegion hetiTagRegion;// 合体标识
	private boolean hetiTag;
	private boolean isExploded;// 飞机是否爆炸完毕
	private boolean stopShot;// 是否停止射击
	private float bulletBgHeight;// 子弹矩形区高度
	private int drawBulletBg = 0;// 显示子弹背景：0，不显示；1，激光子弹背景图；2，爆走激光

	/**
	 * PLANE3 escorts alternate between an outer pair and an inner pair of muzzles; addConvoyBullet
	 * flips this after each pair.
	 */
	boolean convoyLeftShot = true;

	float userFireX;
	float userFireY;

	/**
	 * Cleared by drawUserFire() once the pooled effect completes, so addUserFirePE() can obtain a
	 * fresh one.
	 */
	boolean playUserFirePE = false;// 是否播放开火粒子
	float userFirePETime = 0;// 开火粒子播放时间

	/**
	 * Keeps the weapon colour (index 0 to 2) and level (1 to 3); level 3 is the timed rampage,
	 * which addMainBullet or addBaozouBullet later drops back to 2.
	 */
	private class BulletInfo {
		int shotType = 0;// 0绿色、1蓝色、2粉色
		int level = 1;// 等级

		public BulletInfo() {
			shotType = 0;
			level = 1;
		}

		/**
		 * 切换子弹
		 * 
		 * @param index
		 */
		public void changeBullet(int index) {
			// Same colour raises the level, capped at 3; a different colour lifts level 1 to 2,
			// keeps 2, and drops 3 to 2. Example: green 1, pick blue gives blue 2, pick blue again
			// gives blue 3, then pick green gives green 2.
			if (index == shotType) {
				level++;
				if (level > 3) {
					level = 3;
				}
				// Also runs when a same-colour pickup arrives while already capped at 3, so every
				// such pickup is counted.
				if (level == 3) {
					mGameScreen.bulletRandomActor.countBouZouNum();
				}
			} else {
				if (level == 1) {
					level++;
				} else if (level == 3) {
					level = 2;
				}
			}
			// The colour always switches to the picked one, even when the level goes down.
			shotType = index;
		}

		/** 子弹升级属性 */
		public void update() {
			main_shot_period = 0;
			main_bullet_interval = 0;
			main_shot_num = 0;
			switch (level) {
			case 1:
				MAIN_SHOT_PERIOD = 0.2f;
				MAIN_BULLET_INTERVAL = 0.08f;
				MAIN_SHOT_NUM = 3;
				drawBulletBg = 0;
				break;
			case 2:
				switch (shotType) {
				case 0:
					MAIN_SHOT_PERIOD = 0.16f;
					MAIN_BULLET_INTERVAL = 0.06f;
					MAIN_SHOT_NUM = 3;
					drawBulletBg = 0;
					break;
				case 1:
					MAIN_SHOT_PERIOD = 0.18f;
					MAIN_BULLET_INTERVAL = 0.04f;
					MAIN_SHOT_NUM = 2;
					drawBulletBg = 0;
					break;
				case 2:
					// Pink level 2 sizes the beam rectangle to the region in slot 1, and
					// drawBulletBg 1 makes draw() stretch that region up to the nearest target.
					bulletBgRect.width = bulletBgRegions[1].getRegionWidth();
					bulletBgRect.height = bulletBgRegions[1].getRegionHeight();
					MAIN_SHOT_PERIOD = 0.18f;
					drawBulletBg = 1;
					laserTime = 0.0f;
					break;
				}
				break;
			case 3:
				// Entering level 3 restarts the five-second rampage clock.
				baozouTime = 0;// 所以爆走状态都是重新开始计算时间
				switch (shotType) {
				case 0:
					MAIN_SHOT_PERIOD = 0.05f;
					MAIN_BULLET_INTERVAL = 0.06f;
					MAIN_SHOT_NUM = 5;
					drawBulletBg = 0;
					break;
				case 1:
					MAIN_SHOT_PERIOD = 0.05f;
					MAIN_BULLET_INTERVAL = 0.08f;
					MAIN_SHOT_NUM = 3;
					drawBulletBg = 0;
					break;
				case 2:
					// Pink rampage: a 132 by 230 beam rectangle drawn through the Baozou actor
					// (drawBulletBg 2), with bullets from addBaozouBullet every 0.08 s;
					// changeBullet sets playBaozouAnim so addBullet routes there instead of
					// addMainBullet.
					bulletBgRect.setWidth(132f);
					bulletBgRect.setHeight(230f);
					MAIN_SHOT_PERIOD = 0;
					MAIN_BULLET_INTERVAL = 0.08f;

					laserTime = 0.0f;
					drawBulletBg = 2;
					baozou_shot_period = 0;
					BAOZOU_SHOT_PERIOD = 0.08f;
					break;
				}
				break;
			default:
				break;
			}
		}

		/**
		 * Returns to green level 1 without touching the timing fields; callers follow it with
		 * update().
		 */
		public void reset() {
			level = 1;
			shotType = 0;
		}

	}

	BulletUpPE bulletUpPE;
	Baozou baozou;
	ParticleEffectPool.PooledEffect userFirePE;

	/**
	 * BulletInfo starts at green level 1, but the timing fields stay zero until reset() or
	 * resetBullet() calls update(). A shot effect is taken from the pool up front; addUserFirePE()
	 * takes a new one each time playback restarts.
	 */
	public UserPlane(GameScreen screen) {
		super(screen);

		mExplodeTextureAtlas = PFAssetManager.loadExplodeTextureAtlas();
		explodeAnim = ExplodeAnimation.getAnimationMid();
		bruiseAnimation = ExplodeAnimation.getBruiseAnim();
		laserAnim = ExplodeAnimation.getLaseAnim();

		// The array has four slots; slots 0 and 1 are filled here.
		bulletBgRegions = new TextureRegion[4];
		bulletBgRegions[0] = mPlaneTextureAtlas.findRegion("bullet25_bg");
		bulletBgRegions[1] = mPlaneTextureAtlas.findRegion("bullet26_bg");
		bulletBgRect = new Rectangle();

		bulletInfo = new BulletInfo();
		bulletInfo.reset();

		shieldRegion = mPlaneTextureAtlas.findRegion("shield");
		hetiTagRegion = mPlaneTextureAtlas.findRegion("userplane_heti_tag");

		bulletUpPE = new BulletUpPE();
		baozou = new Baozou(screen);
		baozou.init();

		userFirePE = mGameScreen.peManager.obtainShotPE();
	}

	public UserPlaneType getUserPlaneType() {
		return mPlaneType;
	}

	/**
	 * Opens the database, returns early and leaves every stat as it is when the stored plane
	 * matches the loaded one, and otherwise reads the upgrade level as text and parses it with
	 * Integer.valueOf, which throws NumberFormatException on non-numeric text. The level indexes
	 * the blood tables and scales convoyAtk.
	 */
	public void updatePlaneType() {

		DataBaseUtils.openDatabase((Context) Gdx.app);
		UserPlaneType curType = DataBaseUtils.queryCurrentFly();// 查询数据库
		if (curType == mPlaneType) {
			DataBaseUtils.closeDatabase();
			return;
		}

		mPlaneType = DataBaseUtils.queryCurrentFly();
		int planeLevel = Integer.valueOf(DataBaseUtils.queryFightStatus(mPlaneType.getName()));
		DataBaseUtils.closeDatabase();

		// Each type sets its sprite, total blood by level, escort period and escort damage;
		// side_shot_period is cleared so the first escort shot waits a full period.
		switch (mPlaneType) {
		case PLANE1:
			planeRegion = mPlaneTextureAtlas.findRegion("plane1");
			setTotalBlood(ShopConstant.flyNormalBlood[planeLevel]);
			SIDE_SHOT_PERIOD = 0.3f;
			side_shot_period = 0f;
			convoyAtk = 30 + planeLevel * 8;//护航四个子弹，每个单独算伤害
			break;
		case PLANE2:
			planeRegion = mPlaneTextureAtlas.findRegion("plane3");
			setTotalBlood(ShopConstant.flyLightBlood[planeLevel]);

			SIDE_SHOT_PERIOD = 0.4f;
			side_shot_period = 0f;
			convoyAtk = 40 + planeLevel * 8;//护航两个子弹，每个单独算伤害
			break;
		case PLANE3:
			planeRegion = mPlaneTextureAtlas.findRegion("plane2");
			setTotalBlood(ShopConstant.flySmallBmobBlood[planeLevel]);

			SIDE_SHOT_PERIOD = 0.4f;
			side_shot_period = 0f;
			convoyAtk = 30 + planeLevel * 5;//护航两个子弹，每个单独算伤害
			convoyLeftShot = true;
			break;
		case PLANE4:
			planeRegion = mPlaneTextureAtlas.findRegion("plane4");
			setTotalBlood(ShopConstant.flyBmobBlood[planeLevel]);

			SIDE_SHOT_PERIOD = 0.4f;
			side_shot_period = 0f;
			convoyAtk = 80 + planeLevel * 10;//护航两个子弹，每个单独算伤害
			break;
		case PLANE5:
			planeRegion = mPlaneTextureAtlas.findRegion("plane5");
			setTotalBlood(ShopConstant.flyZBlood[planeLevel]);

			SIDE_SHOT_PERIOD = 0.5f;
			side_shot_period = 0f;
			convoyAtk = 100 + planeLevel * 10;//护航两个子弹，每个单独算伤害
			break;
		}

		// getRegionWidth() returns an int, so this is integer division: a 151 px wide sprite gives
		// (480 - 151) / 2 = 164.
		planeCurX = (480 - planeRegion.getRegionWidth()) / 2;
		planeCurY = 30f;

		// The collision box is a 30 by 36 area centred in the sprite, smaller than the picture.
		hitHeight = 36f;
		hitWidth = 30f;
		PFLog.d(TAG, "convoyAtk" + convoyAtk);
		// Centres the shield horizontally and puts its top edge 8 px above the sprite's top edge.
		shieldOffsetX = (planeRegion.getRegionWidth() - shieldRegion.getRegionWidth()) / 2;
		shieldOffsetY = planeRegion.getRegionHeight() - shieldRegion.getRegionHeight() + 8;
		// planeCurY is 30 at this point, so the +30 and -30 cancel and the height is shieldOffsetY
		// + shield height, which equals sprite height + 8.
		hitShieldHeight = planeCurY + shieldOffsetY + shieldRegion.getRegionHeight() - 30;
		hitShieldWidth = shieldRegion.getRegionWidth();

		// 碰撞矩形
		hitRect.set(planeCurX + (planeRegion.getRegionWidth() - hitWidth) / 2, planeCurY + (planeRegion.getRegionHeight() - hitHeight) / 2, hitWidth, hitHeight);
		planeLastX = planeCurX;
		planeLastY = planeCurY;

		// 飞机体矩形
		selfRect.set(planeCurX, planeCurY, planeRegion.getRegionWidth(), planeRegion.getRegionHeight());

		hetiOffsetX = (planeRegion.getRegionWidth() - hetiTagRegion.getRegionWidth()) / 2;
		hetiOffsetY = (planeRegion.getRegionHeight() - hetiTagRegion.getRegionHeight()) / 2;

		// Total blood has changed, so the bar is redrawn with the new ratio.
		mGameScreen.updateBloodBar(getBloodRate());
		// Only reached when the plane type changed, because the early return above skips it
		// otherwise.
		this.addListener(planeDragListener);
	}

	/** 计算子弹背景区的高 */
	private float calLaserBulletBgHeight() {
		switch (drawBulletBg) {
		case 1:
			bulletBgRect.x = planeCurX + 53f;
			bulletBgRect.y = planeCurY + 40f;
			bulletBgHeight = bulletBgRect.height;
			break;
		case 2:
			bulletBgRect.x = selfRect.x + 14f;
			bulletBgRect.y = selfRect.y + selfRect.height / 2;
			bulletBgHeight = 800f;
			break;
		}
		float dis;
		// The obstacle lists depend on the level number: 7, 22 and 37 check aerolites and enemy
		// planes; 14, 29 and 44 check missiles only; every other level checks enemy planes and
		// small planes.
		switch (mGameScreen.mGameInfo.getLevel()) {
		case 7:
		case 22:
		case 37:
			Array<Aerolite> aerolite_Array = mGameScreen.mAeroliteController.getAllAerolite();
			for (Aerolite enemy : aerolite_Array) {
				dis = enemy.getVerDis(bulletBgRect);
				// Keeps the minimum: with a start of 800 and distances 300 and 120, the beam ends
				// at 120.
				bulletBgHeight = bulletBgHeight > dis ? dis : bulletBgHeight;
			}
			for (EnemyPlane enemy : mGameScreen.activeEnemyPlanes) {
				dis = enemy.getVerDis(bulletBgRect);
				bulletBgHeight = bulletBgHeight > dis ? dis : bulletBgHeight;
			}
			break;
		case 14:
		case 29:
		case 44:
			for (Missile enemy : mGameScreen.mMissileController.activeMissile) {
				dis = enemy.getVerDis(bulletBgRect);
				bulletBgHeight = bulletBgHeight > dis ? dis : bulletBgHeight;
			}
			break;
		default:
			for (EnemyPlane enemy : mGameScreen.activeEnemyPlanes) {
				dis = enemy.getVerDis(bulletBgRect);
				bulletBgHeight = bulletBgHeight > dis ? dis : bulletBgHeight;
			}
			for (SmallPlane enemy : mGameScreen.activeSmallPlanes) {
				dis = enemy.getVerDis(bulletBgRect);
				bulletBgHeight = bulletBgHeight > dis ? dis : bulletBgHeight;
			}
			break;
		}
		return bulletBgHeight;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {

		// Runs before any drawing so the sprite is drawn at this frame's take-off position.
		takeOff();

		// Counted only in PLAY, so a pause does not use up the take-off window.
		if (mGameScreen.mGameState == GameState.PLAY) {
			startTime += Gdx.graphics.getDeltaTime();
		}
		// The early return also skips the shield, pickup effects, firing and super.draw() during
		// the first second.
		if (startTime < 1f) {// 起飞初期只绘制飞机
			batch.draw(planeRegion, planeCurX, planeCurY);
			if (hetiTag) {
				batch.draw(hetiTagRegion, planeCurX + hetiOffsetX, planeCurY + hetiOffsetY);
			}
			return;
		}

		if (getCurBlood() > 0) {
			// Beam visuals only appear once firing is allowed (1.6 s) and shooting is not stopped.
			if (!stopShot && startTime >= 1.6f) {
				baozou(batch, parentAlpha);
				// 绘制子弹背景
				switch (drawBulletBg) {
				case 1:
					calLaserBulletBgHeight();
					batch.draw(bulletBgRegions[1], bulletBgRect.x, bulletBgRect.y, bulletBgRect.width, bulletBgHeight);
					break;
				}
				// The laser head uses additive blending and the batch is set back to normal alpha
				// blending afterwards, so later draws are not brightened.
				if (drawBulletBg >= 1) {// 激光头
					if (mGameScreen.mGameState == GameState.PLAY) {
						laserTime += Gdx.graphics.getDeltaTime();
					}

					// A head is drawn only when the beam stops short of the top, that is, when it
					// hits something.
					if (bulletBgRect.y + bulletBgHeight < 800) {
						TextureRegion textureRegion = laserAnim.getKeyFrame(laserTime);
						batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);// 设置OpenGL融合效果
						// Centres the head on the beam with a 7 px shift to the right, and centres
						// it vertically on the beam tip.
						batch.draw(textureRegion, bulletBgRect.x + bulletBgRect.width / 2 - textureRegion.getRegionWidth() / 2 + 7f,
								bulletBgRect.y + bulletBgHeight - textureRegion.getRegionHeight() / 2);
						batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);// 还原OpenGL融合效果
					}
				}
			}
			// The fire effect is drawn before the sprite so the plane covers it.
			drawUserFire(batch);
			batch.draw(planeRegion, planeCurX, planeCurY);
			if (hetiTag) {
				batch.draw(hetiTagRegion, planeCurX + hetiOffsetX, planeCurY + hetiOffsetY);
			}
		}

		// The animation clock and firing advance only in PLAY; addBullet gets this frame's delta.
		if (mGameScreen.mGameState == GameState.PLAY) {
			mCurTime += Gdx.graphics.getDeltaTime();
			playBruiseAnimation(batch);

			if (getCurBlood() > 0)
				addBullet(Gdx.graphics.getDeltaTime());
		}

		// Shield and pickup effects are drawn over the sprite, then super.draw() runs.
		drawShield(batch);
		bulletUpPE.draw(batch);

		super.draw(batch, parentAlpha);
	}

	/**
	 * Places the effect 20 px above the plane's centre and passes it the accumulated time; a
	 * paused frame passes 0 so the effect is drawn without advancing. A completed effect goes back
	 * to its pool and the flag is cleared.
	 */
	private void drawUserFire(SpriteBatch batch) {
		if (playUserFirePE && !stopShot) {
			userFirePE.setPosition(planeCurX + selfRect.width / 2, planeCurY + selfRect.height / 2 + 20);
			if (mGameScreen.mGameState == GameState.PLAY) {
				userFirePETime += Gdx.graphics.getDeltaTime();
				userFirePE.draw(batch, userFirePETime);
			} else {
				userFirePE.draw(batch, 0);
			}
			if (userFirePE.isComplete()) {
				PFLog.d(TAG, "drawUserFire complete");
				userFirePE.free();
				playUserFirePE = false;
			}
		}
	}

	/**
	 * shieldTime runs only in PLAY. Until SHIELD_FLASH_START_TIME the shield is drawn every frame,
	 * then it blinks; after SHIELD_TIME the normal collision box comes back, placed at the bottom
	 * of the sprite (planeCurY), and the shield stops.
	 */
	private void drawShield(SpriteBatch batch) {
		if (shieldWorking && !isExploded) {
			if (mGameScreen.mGameState == GameState.PLAY) {
				shieldTime += Gdx.graphics.getDeltaTime();
			}
			if (shieldTime > SHIELD_FLASH_START_TIME) {
				if (mGameScreen.mGameState == GameState.PLAY) {
					shieldFlashTime += Gdx.graphics.getDeltaTime();
				}
				if (shieldFlashTime > SHIELD_FLASH_INTERVAL) {
					batch.draw(shieldRegion, planeCurX + shieldOffsetX, planeCurY + shieldOffsetY);
					// Resets the blink timer after 0.4 s so the hidden/shown cycle repeats.
					if (shieldFlashTime > SHIELD_FLASH_INTERVAL * 2) {
						shieldFlashTime = 0f;
					}
				}
			} else {
				batch.draw(shieldRegion, planeCurX + shieldOffsetX, planeCurY + shieldOffsetY);
			}
			// Ending the shield also ends the immunity checked in attacked() and
			// collisionDetection().
			if (shieldTime > SHIELD_TIME) {
				hitRect.set(planeCurX + (planeRegion.getRegionWidth() - hitWidth) / 2, planeCurY, hitWidth, hitHeight);
				shieldWorking = false;
			}
		}
	}

	/**
	 * Puts the Baozou actor's top at the beam tip: the beam length plus the plane's vertical
	 * centre.
	 */
	private void baozou(SpriteBatch batch, float parentAlpha) {
		if (playBaozouAnim) {
			baozou.setTop(calLaserBulletBgHeight() + selfRect.y + selfRect.height / 2);
			baozou.draw(batch, parentAlpha);
		}
	}

	/**
	 * Plays the hit animation centred on the sprite, measured from bruiseStartTime on the mCurTime
	 * clock, and sets the start back to -1 when it finishes so a later hit can start it again.
	 */
	private void playBruiseAnimation(SpriteBatch batch) {
		if (bruiseStartTime != -1) {
			if (!bruiseAnimation.isAnimationFinished(mCurTime - bruiseStartTime)) {
				TextureRegion textureRegion = bruiseAnimation.getKeyFrame(mCurTime - bruiseStartTime);
				batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
				batch.draw(textureRegion, planeCurX + planeRegion.getRegionWidth() / 2 - textureRegion.getRegionWidth() / 2, planeCurY + planeRegion.getRegionHeight() / 2
						- textureRegion.getRegionHeight() / 2);
				batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			} else {
				bruiseStartTime = -1;
			}
		}
	}

	/**
	 * 飞机死亡爆炸动画
	 * 
	 * @param batch
	 */
	@Override
	public void onPlaneDeath(SpriteBatch batch) {
		if (mExplodeTime != -1) {
			if (!explodeAnim.isAnimationFinished(mCurTime - mExplodeTime)) {
				TextureRegion textureRegion = explodeAnim.getKeyFrame(mCurTime - mExplodeTime);
				batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
				batch.draw(textureRegion, planeCurX + planeRegion.getRegionWidth() / 2 - textureRegion.getRegionWidth() / 2, planeCurY + planeRegion.getRegionHeight() / 2
						- textureRegion.getRegionHeight() / 2);
				batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			} else {
				isExploded = true;
				mExplodeTime = -1;
			}
		}
	}

	/** 添加子弹 */
	public void addBullet(float delta) {
		if (!stopShot && startTime >= 1.6f) {// 战机出现准备时间为1.6秒

			if (playBaozouAnim) {
				addBaozouBullet(delta);
			} else {
				addMainBullet(delta);
			}
			addConvoyBullet(delta);
		}
	}

	/** 开始播放开火粒子 */
	private void addUserFirePE() {
		if (!playUserFirePE) {
			userFirePE = mGameScreen.peManager.obtainShotPE();
			playUserFirePE = true;
			userFirePETime = 0;
		}

	}

	/**
	 * Drags move the plane by the finger's offset rather than snapping it to the finger, so the
	 * plane keeps its distance from the touch point.
	 */
	ClickListener planeDragListener = new ClickListener() {
		/** 记录触摸起点 */
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			if (mGameScreen.mGameState == GameState.PLAY) {
				planeLastX = x;
				planeLastY = y;
			}

			// Returning true makes this listener receive the drag events of this touch.
			return true;
		};

		@Override
		public void touchDragged(InputEvent event, float x, float y, int pointer) {
			// A dead plane, or any state other than PLAY, ignores drags.
			if (getCurBlood() <= 0 || mGameScreen.mGameState != GameState.PLAY) {
				return;
			}

			float offsetX = x - planeLastX;
			float offsetY = y - planeLastY;

			float tempX = 0;
			float tempY = 0;
			if (!stopShot) {
				planeCurX = planeCurX + offsetX;
				selfRect.x = planeCurX;
				// The sprite may hang up to 35 px past either side of the 480 px width. A rejected
				// move is undone and planeLastX is kept, so the next drag is measured from the
				// older point.
				if (selfRect.x > -35 && selfRect.x + selfRect.width < 515) {
					planeLastX = x;
					hitRect.x = hitRect.x + offsetX;
					tempX = offsetX;
				} else {
					planeCurX = planeCurX - offsetX;
					selfRect.x = planeCurX;
				}

				planeCurY = planeCurY + offsetY;
				selfRect.y = planeCurY;
				// Vertical limits are 20 px below the bottom and 20 px above the 800 px top.
				if (selfRect.y > -20 && selfRect.y + selfRect.height < 820) {
					planeLastY = y;
					hitRect.y = hitRect.y + offsetY;
					tempY = offsetY;
				} else {
					planeCurY = planeCurY - offsetY;
					selfRect.y = planeCurY;
				}
			}
			// The Baozou actor moves only by the offsets that were accepted; both stay zero while
			// shooting is stopped.
			baozou.updatePlanePosition(tempX, tempY);
		}
	};

	/** 添加直线爆走子弹 */
	float baozou_shot_period;
	float baozouTime;
	final float BAOZOU_TIME = 5f;// 子弹爆走状态的持续时间

	/**
	 * Fires one straight BAOZOU36 bullet every BAOZOU_SHOT_PERIOD (0.08 s), about 62 shots over
	 * the 5 s rampage. When the time runs out the level drops from 3 to 2 and update() applies the
	 * pink level-2 laser settings.
	 */
	private void addBaozouBullet(float delta) {
		baozou_shot_period += delta;
		if (baozou_shot_period >= BAOZOU_SHOT_PERIOD) {
			baozou_shot_period = 0;
			float startX = planeCurX + 14f;
			float startY = planeCurY + 60f;
			mGameScreen.addUserBullets(UserBulletType.MAIN_BULLET_BAOZOU36, startX, startY, 0, 25);
		}
		baozouTime += delta;
		if (baozouTime > BAOZOU_TIME) {
			baozouTime = 0;
			playBaozouAnim = false;
			bulletInfo.level--;
			bulletInfo.update();
		}
	}

	/**
	 * Bursts wait MAIN_SHOT_PERIOD, then fire a volley every MAIN_BULLET_INTERVAL until
	 * MAIN_SHOT_NUM volleys are out, then reset. Level 3 also counts down the rampage for green
	 * and blue.
	 */
	private void addMainBullet(float delta) {
		main_shot_period += delta;
		float startX, startY;
		switch (bulletInfo.level) {
		case 1:
			if (main_shot_period >= MAIN_SHOT_PERIOD) {
				main_bullet_interval += delta;
				if (main_bullet_interval >= MAIN_BULLET_INTERVAL) {
					addUserFirePE();// 添加开火粒子

					// Three straight bullets; the middle one starts 24 px higher than the outer
					// two.
					float[] startXs = { 44 + planeCurX, 70 + planeCurX, 96 + planeCurX };
					float[] startYs = { planeCurY + 36f, planeCurY + 60f, planeCurY + 36f };
					for (int i = 0; i < 3; i++) {
						mGameScreen.addUserBullets(UserBulletType.MAIN_BULLET9, startXs[i], startYs[i], 0, 25);
					}

					main_shot_num++;
					main_bullet_interval = 0f;
					if (main_shot_num >= MAIN_SHOT_NUM) {
						main_shot_num = 0;
						main_shot_period = 0;
					}
				}
			}
			break;
		case 2:
			switch (bulletInfo.shotType) {
			case 0:
				if (main_shot_period >= MAIN_SHOT_PERIOD) {
					main_bullet_interval += delta;
					if (main_bullet_interval >= MAIN_BULLET_INTERVAL) {
						addUserFirePE();// 添加开火粒子
						// Four straight bullets per volley, three volleys every 0.16 s period,
						// 0.06 s apart.
						float[] startXs = { 31 + planeCurX, 57 + planeCurX, 83 + planeCurX, 109 + planeCurX };
						float[] startYs = { planeCurY + 36f, planeCurY + 60f, planeCurY + 60f, planeCurY + 36f };
						for (int i = 0; i < 4; i++) {
							mGameScreen.addUserBullets(UserBulletType.MAIN_BULLET9, startXs[i], startYs[i], 0, 25);
						}

						main_shot_num++;
						main_bullet_interval = 0f;
						if (main_shot_num >= MAIN_SHOT_NUM) {
							main_shot_num = 0;
							main_shot_period = 0;
						}
					}
				}
				break;
			case 1:
				if (main_shot_period >= MAIN_SHOT_PERIOD) {
					main_bullet_interval += delta;
					if (main_bullet_interval >= MAIN_BULLET_INTERVAL) {
						addUserFirePE();// 添加开火粒子
						float[] startXs = { 46 + planeCurX, 60 + planeCurX, 76 + planeCurX, 90 + planeCurX };
						float[] startYs = { planeCurY + 20f, planeCurY + 30f, planeCurY + 30f, planeCurY + 20f };
						// The four angles spread 15 degrees either side of 90, which the escort
						// code uses for a straight shot.
						float[] degree = { 105f, 95f, 85f, 75f };
						for (int i = 0; i < 4; i++) {

							mGameScreen.addUserBullets(UserBulletType.MAIN_BULLET17, startXs[i], startYs[i], degree[i], 25);
						}
						main_shot_num++;
						main_bullet_interval = 0f;
						if (main_shot_num >= MAIN_SHOT_NUM) {
							main_shot_num = 0;
							main_shot_period = 0;
						}
					}
				}
				break;
			case 2:
				// The laser fires one MAIN_BULLET30 every 0.18 s with no burst counter, passing
				// the beam width along.
				if (main_shot_period >= MAIN_SHOT_PERIOD) {
					addUserFirePE();// 添加开火粒子
					startX = 88 + planeCurX;
					startY = 80 + planeCurY;
					mGameScreen.addUserBullets(UserBulletType.MAIN_BULLET30, startX, startY, 0, 20, bulletBgRect.width);
					main_shot_period = 0;
				}
				break;
			}
			break;
		case 3:
			switch (bulletInfo.shotType) {
			case 0:
				// main_shot_period is never reset in the level-3 branches, so once 0.05 s has
				// passed firing continues every MAIN_BULLET_INTERVAL for the whole rampage: one
				// BAOZOU35 every 0.06 s for green, four angled bullets every 0.08 s for blue.
				if (main_shot_period >= MAIN_SHOT_PERIOD) {
					addUserFirePE();// 添加开火粒子
					main_bullet_interval += delta;
					if (main_bullet_interval >= MAIN_BULLET_INTERVAL) {
						startX = 31 + planeCurX;
						startY = planeCurY + 35f;
						mGameScreen.addUserBullets(UserBulletType.MAIN_BULLET_BAOZOU35, startX, startY, 0, 30);
						main_bullet_interval = 0f;
					}
				}
				break;
			case 1:
				if (main_shot_period >= MAIN_SHOT_PERIOD) {
					addUserFirePE();// 添加开火粒子
					main_bullet_interval += delta;
					if (main_bullet_interval >= MAIN_BULLET_INTERVAL) {
						float[] startXs = { 43 + planeCurX, 53 + planeCurX, 73 + planeCurX, 83 + planeCurX };
						float[] startYs = { planeCurY + 30f, planeCurY + 40f, planeCurY + 40f, planeCurY + 30f };
						float[] degree = { 105f, 95f, 85f, 75f };
						for (int i = 0; i < 4; i++) {
							mGameScreen.addUserBullets(UserBulletType.MAIN_BULLET_BAOZOU16, startXs[i], startYs[i], degree[i], 30);
						}
						main_shot_num++;
						main_bullet_interval = 0f;
					}
				}
				break;
			}

			// Uses the raw frame time instead of the delta argument. After 5 s the level drops to
			// 2 and update() restores the level-2 settings of the same colour.
			baozouTime += Gdx.graphics.getRawDeltaTime();
			if (baozouTime >= BAOZOU_TIME) {
				baozouTime = 0;
				bulletInfo.level--;
				bulletInfo.update();
			}
			break;
		}
	}

	/** 添加护航子弹 */
	private void addConvoyBullet(float delta) {
		side_shot_period += delta;
		if (side_shot_period >= SIDE_SHOT_PERIOD) {
			side_shot_period = 0;
			float startY;
			float startX;
			switch (mPlaneType) {
			case PLANE1:
				float x = planeCurX + 3;
				float rx = planeCurX + 138;
				startY = 35f + planeCurY;
				mGameScreen.addSideBullets(UserBulletType.SIDE_BULLET3, x, startY, 80, 15, convoyAtk);
				mGameScreen.addSideBullets(UserBulletType.SIDE_BULLET3, x, startY, 100, 15, convoyAtk);
				mGameScreen.addSideBullets(UserBulletType.SIDE_BULLET3, rx, startY, 80, 15, convoyAtk);
				mGameScreen.addSideBullets(UserBulletType.SIDE_BULLET3, rx, startY, 100, 15, convoyAtk);
				break;
			case PLANE2:
				startY = 35f + planeCurY;
				startX = planeCurX - 19f;
				mGameScreen.addSideBullets(UserBulletType.SIDE_BULLET31, startX, startY, 90, 15, convoyAtk, true);
				startX = planeCurX + 111f;
				mGameScreen.addSideBullets(UserBulletType.SIDE_BULLET31, startX, startY, 90, 15, convoyAtk, true);
				break;
			case PLANE3:
				startY = 30f + planeCurY;
				// The outer pair sits at -4 and +146 px and the inner pair at +11 and +131 px; the
				// flag flips after each pair.
				if (convoyLeftShot) {
					startX = planeCurX - 4f;
					mGameScreen.addSideBullets(UserBulletType.SIDE_BULLET33, startX, startY, 90, 15, convoyAtk, false);
					startX = planeCurX + 146f;
					mGameScreen.addSideBullets(UserBulletType.SIDE_BULLET33, startX, startY, 90, 15, convoyAtk, false);
				} else {
					startX = planeCurX + 11f;
					mGameScreen.addSideBullets(UserBulletType.SIDE_BULLET33, startX, startY, 90, 15, convoyAtk, false);
					startX = planeCurX + 131f;
					mGameScreen.addSideBullets(UserBulletType.SIDE_BULLET33, startX, startY, 90, 15, convoyAtk, false);
				}
				convoyLeftShot = !convoyLeftShot;
				break;
			case PLANE4:
				startY = 30f + planeCurY;
				startX = planeCurX + 4f;
				// PLANE4 passes +30 for the left bullet and -30 for the right one, mirrored.
				mGameScreen.addSideBullets(UserBulletType.SIDE_BULLET32, startX, startY, 90, 15, convoyAtk, false, 30f);
				startX = planeCurX + 139f;
				mGameScreen.addSideBullets(UserBulletType.SIDE_BULLET32, startX, startY, 90, 15, convoyAtk, false, -30f);
				break;
			case PLANE5:
				float left = planeCurX + 7;
				float right = planeCurX + 142;
				startY = 30f + planeCurY;
				mGameScreen.addTrackBullet(UserBulletType.SIDE_BULLET34_LEFT, left, startY, 15, convoyAtk, 0, 0);
				mGameScreen.addTrackBullet(UserBulletType.SIDE_BULLET34_RIGHT, right, startY, 15, convoyAtk, 0, 0);
				break;
			}
		}
	}

	/**
	 * Same timer and convoyLeftShot state as addConvoyBullet. PLANE1 fans four bullets per gun
	 * instead of two: the left gun from 90 to 126 degrees and the right gun from 90 down to 54, in
	 * 12-degree steps. Other types fire as in addConvoyBullet.
	 */
	private void addConvoyBulletBouzou(float delta) {
		side_shot_period += delta;
		if (side_shot_period >= SIDE_SHOT_PERIOD) {
			side_shot_period = 0;
			float startY;
			float startX;
			switch (mPlaneType) {
			case PLANE1:
				float x = planeCurX + 3;
				float rx = planeCurX + 138;
				startY = 35f + planeCurY;
				mGameScreen.addSideBullets(UserBulletType.SIDE_BULLET3, x, startY, 90, 15, convoyAtk);
				mGameScreen.addSideBullets(UserBulletType.SIDE_BULLET3, x, startY, 102, 15, convoyAtk);
				mGameScreen.addSideBullets(UserBulletType.SIDE_BULLET3, x, startY, 114, 15, convoyAtk);
				mGameScreen.addSideBullets(UserBulletType.SIDE_BULLET3, x, startY, 126, 15, convoyAtk);

				mGameScreen.addSideBullets(UserBulletType.SIDE_BULLET3, rx, startY, 90, 15, convoyAtk);
				mGameScreen.addSideBullets(UserBulletType.SIDE_BULLET3, rx, startY, 78, 15, convoyAtk);
				mGameScreen.addSideBullets(UserBulletType.SIDE_BULLET3, rx, startY, 66, 15, convoyAtk);
				mGameScreen.addSideBullets(UserBulletType.SIDE_BULLET3, rx, startY, 54, 15, convoyAtk);
				break;
			case PLANE2:
				startY = 35f + planeCurY;
				startX = planeCurX - 19f;
				mGameScreen.addSideBullets(UserBulletType.SIDE_BULLET31, startX, startY, 90, 15, convoyAtk, true);
				startX = planeCurX + 111f;
				mGameScreen.addSideBullets(UserBulletType.SIDE_BULLET31, startX, startY, 90, 15, convoyAtk, true);
				break;
			case PLANE3:
				startY = 30f + planeCurY;
				if (convoyLeftShot) {
					startX = planeCurX - 4f;
					mGameScreen.addSideBullets(UserBulletType.SIDE_BULLET33, startX, startY, 90, 15, convoyAtk, false);
					startX = planeCurX + 146f;
					mGameScreen.addSideBullets(UserBulletType.SIDE_BULLET33, startX, startY, 90, 15, convoyAtk, false);
				} else {
					startX = planeCurX + 11f;
					mGameScreen.addSideBullets(UserBulletType.SIDE_BULLET33, startX, startY, 90, 15, convoyAtk, false);
					startX = planeCurX + 131f;
					mGameScreen.addSideBullets(UserBulletType.SIDE_BULLET33, startX, startY, 90, 15, convoyAtk, false);
				}
				convoyLeftShot = !convoyLeftShot;
				break;
			case PLANE4:
				startY = 30f + planeCurY;
				startX = planeCurX + 4f;
				mGameScreen.addSideBullets(UserBulletType.SIDE_BULLET32, startX, startY, 90, 15, convoyAtk, false, 30f);
				startX = planeCurX + 139f;
				mGameScreen.addSideBullets(UserBulletType.SIDE_BULLET32, startX, startY, 90, 15, convoyAtk, false, -30f);
				break;
			case PLANE5:
				float left = planeCurX + 7;
				float right = planeCurX + 142;
				startY = 30f + planeCurY;
				mGameScreen.addTrackBullet(UserBulletType.SIDE_BULLET34_LEFT, left, startY, 15, convoyAtk, 0, 0);
				mGameScreen.addTrackBullet(UserBulletType.SIDE_BULLET34_RIGHT, right, startY, 15, convoyAtk, 0, 0);
				break;
			}
		}
	}

	/**
	 * 护盾
	 * 
	 * @param time
	 *            护盾时间秒
	 */
	public void addShield(int time) {
		shieldTime = 0;
		shieldFlashTime = 0;
		shieldWorking = true;
		SHIELD_TIME = time;// 护盾起效时间
		SHIELD_FLASH_START_TIME = SHIELD_TIME - 2;// 护盾开始闪烁时间
		hitRect.set(planeCurX + (planeRegion.getRegionWidth() - hitShieldWidth) / 2, planeCurY, hitShieldWidth, hitShieldHeight);
	}

	/**
	 * 检测碰撞
	 * 
	 * @param enemyPlane 碰撞检测的敌机
	 */
	public boolean collisionDetection(Plane enemyPlane) {
		boolean isCollision = false;
		if (shieldWorking || enemyPlane instanceof Boss12)
			return false;

		if (!enemyPlane.isPlaneCollision() && hitRect.overlaps(enemyPlane.getHitRect()) && enemyPlane.getCurBlood() > 0) {
			attacked(enemyPlane.getPlaneCollisionAtk());
			enemyPlane.attacked(getPlaneCollisionAtk());
			enemyPlane.setPlaneCollision(true);
			isCollision = true;
		}

		return isCollision;
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		if (!selfRect.contains(x, y)) {
			return super.hit(x, y, touchable);
		}
		return this;
	}

	public TextureRegion getCurrentRegion() {
		return planeRegion;
	}

	@Override
	public boolean isTargetPlane() {
		return false;
	}

	/** 让用户飞机受到伤害 */
	@Override
	public void attacked(float atk) {
		// Once dead, later hits are ignored and no bruise animation starts over the explosion.
		if (getCurBlood() <= 0) {
			bruiseStartTime = -1;
			return;
		}
		// The shield blocks all damage, with no sound or vibration.
		if (shieldWorking) {
			return;
		}
		super.attacked(atk);
		PFSoundManager.playSound("user_plane_bruise");
		// A 15 ms vibration on each hit that gets past the shield.
		Gdx.input.vibrate(15);
		// Only the killing hit starts the explosion; the -1 check keeps it from restarting one
		// already playing.
		if (getCurBlood() <= 0 && mExplodeTime == -1) {
			mExplodeTime = mCurTime;// 啟動爆炸動畫
		}
		if (getCurBlood() > 0 && bruiseStartTime == -1) {
			bruiseStartTime = mCurTime;// 啟動受傷動畫
		}
		// Only the killing hit gets here, because later hits return at the top. So this runs once
		// per death.
		// A blood pack revives the plane, and its explosion is called off.
		if (getCurBlood() <= 0) {
			if (mGameScreen.addUserBlood())
				mExplodeTime = -1;
		}
	}

	public boolean isStopShot() {
		return stopShot;
	}

	/**
	 * Stopping also clears every player bullet on screen. While stopped, touchDragged does not
	 * move the plane, and draw() skips firing and beam visuals.
	 */
	public void setStopShot(boolean stopShot) {
		this.stopShot = stopShot;
		if (stopShot) {// 暂停射击，清除玩家子弹
			mGameScreen.mBulletResLoader.clearUBullet();
		}
	}

	@Override
	public float getCenterX() {
		return selfRect.x + selfRect.width / 2;
	}

	@Override
	public float getCenterY() {
		return selfRect.y + selfRect.height / 2;
	}

	/**
	 * Moves up 8 px per call and reports true once the plane is past y 800; from y 30 the 97th
	 * call reaches 806 and the next call returns true. Only hitRect.y follows the sprite.
	 */
	public boolean toTop() {
		if (planeCurY > 800) {
			return true;
		}
		planeCurY += 8;
		hitRect.y = planeCurY;
		return false;
	}

	boolean takeOff = false;
	boolean upMove = false;
	float takeoff_tempY;

	/** 飞机起飞和下落 */
	private void takeOff() {
		if (takeOff && mGameScreen.mGameState == GameState.PLAY) {
			// The flag is set by reset(), so the sound plays once per life.
			if (playTakeOffSound) {
				PFSoundManager.playSound("user_plane_chuchang");
				playTakeOffSound = false;
			}
			if (upMove) {
				if (planeCurY < 160) {// 向上飞行加速
					if (takeoff_tempY < 15) {
						takeoff_tempY += 0.5f;
					}
				} else {
					upMove = false;
				}
				planeCurY += takeoff_tempY;
				// Clamping to 160 and reversing the speed makes the next frame start the fall,
				// because planeCurY is no longer below 160.
				if (planeCurY > 160) {// 向上飞行最高点
					takeoff_tempY = -2;
					planeCurY = 160;
				}
			} else {// 向下回落
				if (planeCurY > 60) {
					takeoff_tempY -= 0.1f;
				} else {
					takeOff = false;
					// 重开碰撞矩形
					hitRect.set(planeCurX + (planeRegion.getRegionWidth() - hitWidth) / 2, planeCurY + (planeRegion.getRegionHeight() - hitHeight) / 2, hitWidth, hitHeight);
					selfRect.set(planeCurX, planeCurY, planeRegion.getRegionWidth(), planeRegion.getRegionHeight());
					showLiBao();
				}
				planeCurY += takeoff_tempY;
				if (planeCurY < 30) {
					planeCurY = 30f;
				}
			}
		}
	}

	/**
	 * Puts the plane at y 60 with rebuilt rectangles and clears the shield and tag. upMove and
	 * takeoff_tempY are left alone, so passing true resumes motion from their current values.
	 */
	public void setTakeOffAnim(boolean takeoff) {
		takeOff = takeoff;
		planeCurY = 60f;
		// 重开碰撞矩形
		hitRect.set(planeCurX + (planeRegion.getRegionWidth() - hitWidth) / 2, planeCurY + (planeRegion.getRegionHeight() - hitHeight) / 2, hitWidth, hitHeight);
		selfRect.set(planeCurX, planeCurY, planeRegion.getRegionWidth(), planeRegion.getRegionHeight());
		shieldWorking = false;
		hetiTag = false;

	}

	@Override
	public void reset() {
		super.reset();

		setCurBlood(getTotalBlood());
		mGameScreen.updateBloodBar(getBloodRate());

		stopShot = false;
		drawBulletBg = 0;
		bulletBgHeight = 0;
		// 为飞机加入起飞动画
		takeOff = true;
		upMove = true;
		takeoff_tempY = 0;
		planeCurX = (480 - planeRegion.getRegionWidth()) / 2;
		// Below the screen, so the take-off climb brings the plane into view.
		planeCurY = -180;// 位置0,0之下

		bruiseStartTime = -1;
		mExplodeTime = -1;
		isExploded = false;

		hetiTag = false;
		// A rampage is not carried into the next life; the colour stays and the level drops to 2.
		if (bulletInfo.level == 3) {
			bulletInfo.level = 2;
		}
		playBaozouAnim = false;
		bulletUpPE.allowCompletion();

		bulletInfo.update();

		addShield(2);

		startTime = 0;
		playUserFirePE = false;
		userFirePETime = 0;// 动画播放时间

		playTakeOffSound = true;
	}

	/**
	 * Back to green level 1 with its timings applied.
	 */
	public void resetBullet() {
		bulletInfo.reset();
		bulletInfo.update();
	}

	/** 子弹升级类型 */
	public enum PEType {
		GREEN, BLUE, RED, BAOZOU, LIFE_SUPPLY, NUCLEAR, SHIELD
	}

	/** 子弹升级类 */
	public class BulletUpPE {
		class PEInfor {
			ParticleEffectPool.PooledEffect pEffect;
			float peDuration;
			boolean playPE = false;
			float pETime = 0f;
		}

		PEInfor[] pEInfors = new PEInfor[7];

		public BulletUpPE() {
			for (int i = 0; i < 7; i++) {
				pEInfors[i] = new PEInfor();
				pEInfors[i].playPE = false;
			}
		}

		/** 删除所有效果 */
		public void allowCompletion() {
			for (int i = 0; i < 7; i++) {
				pEInfors[i].playPE = false;
				if (pEInfors[i].pEffect != null) {
					pEInfors[i].pEffect.allowCompletion();
				}
			}
		}

		/** 初始化PE的位置和类型 */
		public void init(PEType peType, float x, float y) {
			// Restarting a busy slot lets its old effect finish and replaces it with a fresh one
			// from the pool. Weapon pickups use a duration divisor of 100 and the others 50; most
			// kinds also play a sound.
			switch (peType) {
			case GREEN:
				if (pEInfors[1].playPE) {
					pEInfors[1].pEffect.allowCompletion();
				}
				pEInfors[1].pEffect = mGameScreen.peManager.obtainPowerUpGreenPE();
				pEInfors[1].pETime = 0f;
				pEInfors[1].playPE = true;

				pEInfors[1].peDuration = 100f;
				pEInfors[1].pEffect.setPosition(x, y);
				PFSoundManager.playSound("powerup");
				break;
			case BLUE:
				if (pEInfors[0].playPE) {
					pEInfors[0].pEffect.allowCompletion();
				}
				pEInfors[0].pEffect = mGameScreen.peManager.obtainPowerUpBluePE();
				pEInfors[0].pETime = 0f;
				pEInfors[0].playPE = true;
				pEInfors[0].peDuration = 100f;
				pEInfors[0].pEffect.setPosition(x, y);
				PFSoundManager.playSound("powerup");
				break;
			case RED:
				if (pEInfors[2].playPE) {
					pEInfors[2].pEffect.allowCompletion();
				}
				pEInfors[2].pEffect = mGameScreen.peManager.obtainPowerUpRedPE();
				pEInfors[2].pETime = 0f;
				pEInfors[2].playPE = true;
				pEInfors[2].peDuration = 100f;
				pEInfors[2].pEffect.setPosition(x, y);
				PFSoundManager.playSound("powerup");
				break;
			case BAOZOU:
				if (pEInfors[3].playPE) {
					pEInfors[3].pEffect.allowCompletion();
				}
				pEInfors[3].pEffect = mGameScreen.peManager.obtainBaozouPE();
				pEInfors[3].pETime = 0f;
				pEInfors[3].playPE = true;
				pEInfors[3].peDuration = 50f;
				pEInfors[3].pEffect.setPosition(x, y);
				PFSoundManager.playSound("levelmax1");
				break;
			case LIFE_SUPPLY:
				if (pEInfors[4].playPE) {
					pEInfors[4].pEffect.allowCompletion();
				}
				pEInfors[4].pEffect = mGameScreen.peManager.obtainLifeSupplyPE();
				pEInfors[4].pETime = 0f;
				pEInfors[4].playPE = true;
				pEInfors[4].peDuration = 50f;
				pEInfors[4].pEffect.setPosition(x, y);
				break;
			case NUCLEAR:
				if (pEInfors[5].playPE) {
					pEInfors[5].pEffect.allowCompletion();
				}
				pEInfors[5].pEffect = mGameScreen.peManager.obtainNuclearPE();
				pEInfors[5].pETime = 0f;
				pEInfors[5].playPE = true;
				pEInfors[5].peDuration = 50f;
				pEInfors[5].pEffect.setPosition(x, y);
				break;
			case SHIELD:
				if (pEInfors[6].playPE) {
					pEInfors[6].pEffect.allowCompletion();
				}
				pEInfors[6].pEffect = mGameScreen.peManager.obtainShieldPE();
				pEInfors[6].pETime = 0f;
				pEInfors[6].playPE = true;
				pEInfors[6].peDuration = 50f;
				pEInfors[6].pEffect.setPosition(x, y);
				PFSoundManager.playSound("shield");
				break;
			}
		}

		public void draw(SpriteBatch batch) {
			for (int i = 0; i < pEInfors.length; i++) {
				if (pEInfors[i].playPE && pEInfors[i].pEffect != null) {
					if (mGameScreen.mGameState == GameState.PLAY) {
						// Each frame the value passed to draw grows by the frame time divided by
						// peDuration, e.g. 1/60 s over 100 adds about 0.00017; a paused frame
						// passes 0.
						pEInfors[i].pETime += Gdx.graphics.getDeltaTime() / pEInfors[i].peDuration;
						pEInfors[i].pEffect.draw(batch, pEInfors[i].pETime);
					} else {
						pEInfors[i].pEffect.draw(batch, 0f);
					}
					// A completed effect goes back to its pool and the slot becomes free.
					if (pEInfors[i].pEffect.isComplete()) {
						pEInfors[i].pEffect.free();
						pEInfors[i].playPE = false;
					}
				}
			}
		}
	}

	BulletInfo bulletInfo;

	public boolean isExploded() {
		return isExploded;
	}

	/**
	 * True only during the pink rampage: addBullet then routes to addBaozouBullet and draw() shows
	 * the Baozou actor.
	 */
	boolean playBaozouAnim = false;
	/**
	 * changeBullet restores baozouDelta, leftAngle and rightAngle to these initial values when a
	 * pink rampage starts.
	 */
	final int INIT_BAOZOU_DELTA = 10;
	final int INIT_LEFT_ANGLE = 170;
	final int INIT_RIGHT_ANGLE = 10;
	int baozouDelta = INIT_BAOZOU_DELTA;
	int leftAngle = INIT_LEFT_ANGLE;
	int rightAngle = INIT_RIGHT_ANGLE;

	/** 切换子弹类型 */
	public void changeBullet(int index) {

		bulletInfo.changeBullet(index);// 逻辑结果和效果分离
		bulletInfo.update();

		if (bulletInfo.level == 3) {
			bulletUpPE.init(PEType.BAOZOU, 480f / 2f, 800f * 2f / 3f);
			if (bulletInfo.shotType == 2) {// 粉红色子弹爆走状态与直线爆走不同
				baozouDelta = INIT_BAOZOU_DELTA;
				leftAngle = INIT_LEFT_ANGLE;
				rightAngle = INIT_RIGHT_ANGLE;
				playBaozouAnim = true;
			}
		} else {
			playBaozouAnim = false;
			float showX = planeCurX + planeRegion.getRegionWidth() / 2;
			float showY = planeCurY + planeRegion.getRegionHeight();
			switch (bulletInfo.shotType) {
			case 0:
				bulletUpPE.init(PEType.GREEN, showX, showY);
				break;
			case 1:
				bulletUpPE.init(PEType.BLUE, showX, showY);
				break;
			case 2:
				bulletUpPE.init(PEType.RED, showX, showY);
				break;
			}
		}
	}

	/**
	 * Adds straight to the current blood through setCurBlood and shows the supply effect above the
	 * plane.
	 */
	public void addBlood(int blood) {
		setCurBlood(getCurBlood() + blood);
		float showX = planeCurX + planeRegion.getRegionWidth() / 2;
		float showY = planeCurY + planeRegion.getRegionHeight();
		bulletUpPE.init(PEType.LIFE_SUPPLY, showX, showY);
	}

	/**
	 * Centres the plane in the 480 by 800 space and moves hitRect's corner onto the sprite corner
	 * without resizing it. It gives a 2-second shield whose blink start is whatever the last
	 * addShield set, and shows the tag.
	 */
	public void setPlaneToCenter() {
		planeCurX = (480 - planeRegion.getRegionWidth()) / 2;
		planeCurY = (800 - planeRegion.getRegionHeight()) / 2;

		planeLastX = planeCurX;
		planeLastY = planeCurY;
		hitRect.setX(planeCurX);
		hitRect.setY(planeCurY);
		selfRect.x = planeCurX;
		selfRect.y = planeCurY;

		SHIELD_TIME = 2;// 保护两秒钟后消失
		shieldTime = 0;
		shieldWorking = true;
		hetiTag = true;

	}

	public boolean isHetiTag() {
		return hetiTag;
	}

	public void setHetiTag(boolean hetiTag) {
		this.hetiTag = hetiTag;
	}

	public float getPlaneX() {
		return planeCurX;
	}

	// 播放核弹爆炸道具
	public void playNuclearPE() {
		bulletUpPE.init(PEType.NUCLEAR, 480f / 2f, 800f * 2f / 3f);
	}

	public void playShieldPE() {
		bulletUpPE.init(PEType.SHIELD, 480f / 2f, 800f * 2f / 3f);
	}

	boolean playTakeOffSound = true;

	/**
	 * Set from outside through the setters below; showLiBao reads the first one.
	 */
	boolean showTuHaoLibao = false;
	boolean showSupplyLibao = false;

	public void setShowTuHaoLibao(boolean showTuHaoLibao) {
		this.showTuHaoLibao = showTuHaoLibao;
	}

	public void setShowSupplyLibao(boolean showSupplyLibao) {
		this.showSupplyLibao = showSupplyLibao;
	}

	/**
	 * Runs once per take-off, when takeOff() finishes the landing.
	 */
	public void showLiBao() {
		if (GameScreen.bossMode && showTuHaoLibao) {
		}
	}
}
