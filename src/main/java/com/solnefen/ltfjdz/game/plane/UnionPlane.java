/*
 * A friendly support plane climbs from its spawn point while firing, then after three seconds
 * flies in a straight line toward one chosen target. draw calls update every frame, so movement
 * and firing happen only while the plane is rendered, the game is in PLAY, and blood is above
 * zero. Call setUnionType before init, because init centres the plane using the width that
 * setUnionType sets. The target is searched for only once per life, and calculAngle turns it into
 * a per-frame offset and rotation stored in planeDetail. The plane ends when its explosion
 * animation finishes or when it passes y 800.
 */
package com.solnefen.ltfjdz.game.plane;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFLog;
import com.solnefen.ltfjdz.customs.PFSoundManager;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;
import com.solnefen.ltfjdz.game.controller.Trajectories;
import com.solnefen.ltfjdz.game.enums.GameState;
import com.solnefen.ltfjdz.game.enums.UserBulletType;
import com.solnefen.ltfjdz.game.enums.UserPlaneType;
import com.solnefen.ltfjdz.game.utils.ExplodeAnimation;
import com.solnefen.ltfjdz.screens.GameScreen;

public class UnionPlane extends Plane {
	final String TAG = UnionPlane.class.getName();

	/**
	 * 存在时间3秒
	 */
	final float EXIST_TIME = 3;
	/**
	 * Total climb during the first stage. update adds 10 per frame, so the climb takes 25 frames,
	 * and delta_y records how much has been climbed so far.
	 */
	final float DELTA_Y = 250;
	float delta_y = 0;

	/**
	 * Seconds since init, summed from the raw frame delta.
	 */
	float existTime;

	/**
	 * Set once existTime reaches EXIST_TIME. After that, any collision costs this plane all of its
	 * blood.
	 */
	boolean inStage1 = false;
	boolean playSound = false;

	// 子弹发射间隔时间
	float bulletTime;
	/**
	 * Minimum seconds between shots. addBullet resets bulletTime to zero after each shot, which
	 * gives roughly ten shots a second.
	 */
	final float BULLET_TIME = 0.1f;
	
	private TextureRegion planeRegion;;

	/**
	 * Kept so that setUnionType reloads the texture only when the type changes.
	 */
	UserPlaneType unionPlaneType;

	Animation explodeAnim = ExplodeAnimation.getAnimationMid();
	float explodeTime;

	/**
	 * Makes sure findTargetPlane and calculAngle run only once per life. init clears it.
	 */
	boolean hasTarget;

	public UnionPlane(GameScreen gameScreen) {
		super(gameScreen);
		setTotalBlood(3000);
		// Created here because planeDetail is declared further down the class.
		planeDetail = new PlaneDetail();
	}

	/**
	 * Each type crops a horizontal band from its atlas region. For example, PLANE1 keeps 105 px
	 * starting at x 27. The hit box is a fixed 60×60 whatever the sprite size.
	 */
	public void setUnionType(UserPlaneType type) {
		if (unionPlaneType != type) {
			unionPlaneType = type;
			PFTextureAtlas pfTextureAtlas = PFAssetManager.loadPlaneTextureAtlas();
			switch (unionPlaneType) {
			case PLANE1:
				TextureRegion tempRegion = pfTextureAtlas.findRegion("plane1");
				planeRegion = new TextureRegion(tempRegion, 27,0, 105,
						tempRegion.getRegionHeight());
				break;
			case PLANE2:
				tempRegion = pfTextureAtlas.findRegion("plane3");
				planeRegion = new TextureRegion(tempRegion, 30,0, 100,
						tempRegion.getRegionHeight());
				break;
			case PLANE3:
				tempRegion = pfTextureAtlas.findRegion("plane2");
				planeRegion = new TextureRegion(tempRegion, 30,0, 100,
						tempRegion.getRegionHeight());
				break;
			case PLANE4:
				tempRegion = pfTextureAtlas.findRegion("plane4");
				planeRegion = new TextureRegion(tempRegion, 30,0, 100,
						tempRegion.getRegionHeight());
				break;
			case PLANE5:
				tempRegion = pfTextureAtlas.findRegion("plane5");
				planeRegion = new TextureRegion(tempRegion, 27,0, 107,
						tempRegion.getRegionHeight());
				break;
			default:
				break;
			}
			selfRect.width = planeRegion.getRegionWidth();
			selfRect.height = planeRegion.getRegionHeight();
			hitRect.width = 60;
			hitRect.height = 60;
		}
	}

	/**
	 * x is the horizontal centre and y is the bottom edge. For example, width 105 at x 200 gives
	 * selfRect.x 147.5, and the centred hit box gets x 147.5 + 52.5 − 30 = 170.
	 */
	public void init(float x, float y) {
		super.init();
		selfRect.x = x - selfRect.width / 2;
		selfRect.y = y;
		hitRect.x = selfRect.x + selfRect.width / 2 - hitRect.width / 2;
		hitRect.y = selfRect.y + selfRect.height / 2 - hitRect.height / 2;
		existTime = 0;
		bulletTime = 0;
		explodeTime = 0;
		delta_y = 0;
		hasTarget = false;
		inStage1 = false;

		// Adds half the sprite size to the actor origin, so rotation pivots on the sprite centre
		// when that origin is zero.
		planeDetail.originX = getOriginX() + selfRect.width / 2;
		planeDetail.originY = getOriginY() + selfRect.height / 2;
		planeDetail.scaleX = 1;
		planeDetail.scaleY = 1;
		planeDetail.rotation = 0;
		
		planeDetail.offsetX = 0;
		// Default movement is straight up at 15 per frame. It is kept when no target is found.
		planeDetail.offsetY = 15;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		update();
		if(!isHidePlane()){
			batch.draw(planeRegion, selfRect.x, selfRect.y, planeDetail.originX,
					planeDetail.originY, selfRect.width, selfRect.height,
					planeDetail.scaleX, planeDetail.scaleY, planeDetail.rotation);
		}
		super.draw(batch, parentAlpha);
	}

	private void update() {
		// Paused games and planes with zero blood freeze here, so neither movement nor firing
		// advances.
		if (mGameScreen.mGameState == GameState.PLAY && getBloodRate() != 0) {
			existTime += Gdx.graphics.getRawDeltaTime();
			addBullet();
			// move
			if (delta_y < DELTA_Y) {
				selfRect.y += 10;
				hitRect.y += 10;
				delta_y += 10;
			}
			// Once this is true, the per-frame offset is added on top of any climb still left.
			if (existTime >= EXIST_TIME) {
				inStage1 = true;
				if (!hasTarget) {
					hasTarget = true;
					// 计算和目标角度
					Plane targetPlane = findTargetPlane();
					calculAngle(targetPlane);
				}
				selfRect.x += planeDetail.offsetX;
				selfRect.y += planeDetail.offsetY;
				hitRect.x += planeDetail.offsetX;
				hitRect.y += planeDetail.offsetY;
			}
			outOfBound();
		}
	}

	public void addBullet() {
		bulletTime += Gdx.graphics.getRawDeltaTime();
		// add bullet
		if (bulletTime >= BULLET_TIME) {
			if(playSound){
				PFSoundManager.playSound("bullet1");
			}
			bulletTime = 0;
			// Fires from 10 left of centre. The last two arguments give the bullet's movement, 0
			// sideways and 25 forward.
			mGameScreen.addUserBullets(UserBulletType.MAIN_BULLET_MENGJI37,
					getCenterX()-10, getCenterY(), 0, 25);
		}
	}

	@Override
	public void attacked(float atk) {
		// The guard makes the death sound play only on the hit that takes blood from above zero to
		// zero.
		if (getBloodRate() != 0) {
			super.attacked(atk);
			if (getBloodRate() == 0) {
				// play death sound
				PFSoundManager.playSound("enemyfly_explode");
			}
		}

	}

	public boolean collisionDetection(Plane enemyPlane) {
		boolean result = false;
		// Both planes must have blood and the enemy must be hitable. The enemy always takes 300.
		if (enemyPlane.isHitable() && hitRect.overlaps(enemyPlane.getHitRect())
				&& enemyPlane.getCurBlood() > 0 && getCurBlood() > 0) {
			result = true;
			if (inStage1) {
				this.attacked(getTotalBlood());
			} else {
				this.attacked(enemyPlane.getPlaneCollisionAtk());
			}
			enemyPlane.attacked(getPlaneCollisionAtk());
		}
		return result;
	}

	@Override
	public int getPlaneCollisionAtk() {
		return 300;
	}

	@Override
	public void onPlaneDeath(SpriteBatch batch) {
		// The explosion clock advances only in PLAY, so the explosion pauses with the game.
		if (mGameScreen.mGameState == GameState.PLAY) {
			explodeTime += Gdx.graphics.getRawDeltaTime();
		}
		TextureRegion frame = explodeAnim.getKeyFrame(explodeTime);

		// Hides the plane sprite from the second explosion frame onward.
		if (explodeAnim.getKeyFrameIndex(explodeTime) >= 1) {
			setHidePlane(true);
		}

		// Additive blending for the explosion glow, then the usual alpha blending is restored for
		// later draws.
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
		batch.draw(frame, selfRect.x + (selfRect.width - frame.getRegionWidth())/2,
				selfRect.y +(selfRect.height - frame.getRegionHeight())/2);
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		if (explodeAnim.isAnimationFinished(explodeTime)) {
			setAlive(false);
		}
	}

	@Override
	public void reset() {
		setAlive(false);
		playSound = false;
	}

	private boolean outOfBound() {
		boolean out = false;
		// Only the top edge is checked, because the plane only ever moves upward or toward a
		// target above it.
		if (selfRect.y >= 800) {
			setAlive(false);
			out = true;
		}
		return out;
	}

	@Override
	public boolean isTargetPlane() {
		// Returning false keeps union planes out of findTargetPlane's search over planeGroup.
		return false;
	}

	/**
	 * On levels 7, 22 and 37 the first living aerolite above this hit box is chosen. On levels 14,
	 * 29 and 44 it is the first living missile whose hit box is above it. Otherwise, or when
	 * nothing matches, it is the first target plane in planeGroup that is hitable, alive and
	 * above. Child order decides which one, not distance.
	 */
	public Plane findTargetPlane() {
		Plane plane = null;
		boolean dy;
		boolean bl;
		switch (mGameScreen.mGameInfo.getLevel()) {
		case 7:
		case 22:
		case 37:
			for(Actor actor : mGameScreen.aeroliteGroup.getChildren()){
				bl = false;
				dy = false;
				 plane = (Aerolite)actor;
				 if(plane.getCurBlood() > 0){
					 bl = true;
				 }
				 if(plane.getY() > hitRect.y){
					 dy = true;
				 }
				 if(bl && dy){
					 return plane;
				 }
			}
			break;
		case 14:
		case 29:
		case 44:
			for(Actor actor : mGameScreen.missileGroup.getChildren()){
				bl = false;
				dy = false;
				 plane = (Missile)actor;
				 if(plane.getCurBlood() > 0){
					 bl = true;
				 }
				 if(plane.getHitRect().y > hitRect.y){
					 dy = true;
				 } 
				 PFLog.d(TAG, "testmissile bl " + bl + ",dy " + dy);
				 if(bl && dy){
					 return plane;
				 }
			}
			break;
		default:
			break;
		}

		for (Actor actor : mGameScreen.planeGroup.getChildren()) {
			bl = false;
			dy = false;
			plane = (Plane) actor;
			if (plane.isTargetPlane() && plane.isHitable()
					&& plane.getCurBlood() > 0) {
				bl = true;
			}
			if (plane.getY() > hitRect.y) {
				dy = true;
			}
			if (bl && dy) {
				return plane;
			}
		}
		return null;
	}

	/**
	 * Holds the draw transform and the movement offset applied each frame in the second stage.
	 */
	class PlaneDetail {
		float originX;// 旋转的原点X坐标
		float originY;
		float scaleX;// 沿x轴的缩放因子
		float scaleY;// 沿Y轴的缩放因子
		float rotation;// 旋转的角度
		float offsetX;
		float offsetY;
	}
	
	PlaneDetail planeDetail;
	
	/**
	 * The step from this plane's centre toward the target's centre, computed with 15 as the step
	 * argument, becomes the fixed per-frame offset. The rotation comes from that offset, and
	 * negative angles are moved into 0–360, so −30 becomes 330. A null target leaves the offset
	 * (0, 15) and the rotation 0 unchanged.
	 */
	public void calculAngle(Plane targetPlane){
		if(targetPlane != null){
			float[] points = {0,15};
			float[] point = Trajectories.Ray.calculateByOffset(selfRect.x+ selfRect.width/2, selfRect.y+selfRect.height/2, targetPlane.getCenterX(), targetPlane.getCenterY(), 15);
			planeDetail.offsetX = point[0];
			planeDetail.offsetY = point[1];
			planeDetail.rotation = Trajectories.calculateAngle(selfRect.x, selfRect.y, selfRect.x + planeDetail.offsetX, selfRect.y + planeDetail.offsetY, true);
			planeDetail.rotation = planeDetail.rotation < 0 ? planeDetail.rotation + 360 : planeDetail.rotation;
			PFLog.d(TAG, "planeDetail.rotation " + planeDetail.rotation);
			PFLog.d(TAG, "planeDetail.offsetX " + planeDetail.offsetX);
			PFLog.d(TAG, "planeDetail.offsetY " + planeDetail.offsetY);
		}
	}

	public void setPlaySound(boolean playSound) {
		this.playSound = playSound;
	}
}
