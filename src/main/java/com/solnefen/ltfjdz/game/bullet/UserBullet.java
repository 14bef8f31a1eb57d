/*
 * Player bullet actor that picks its sprite and base attack from its type, moves each frame along
 * a path chosen by that type, and plays an explosion after a hit. Callers set the type, then call
 * init, which also chooses a target for the homing side types. Each draw call runs update to move,
 * then draws either the sprite or the explosion. Movement happens only in the PLAY state because
 * translate is gated on it. offsetX and offsetY hold the per-frame step, and explodeTime is -1
 * when no explosion is running.
 */
package com.solnefen.ltfjdz.game.bullet;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.game.controller.Trajectories;
import com.solnefen.ltfjdz.game.enums.GameState;
import com.solnefen.ltfjdz.game.enums.UserBulletType;
import com.solnefen.ltfjdz.game.plane.Aerolite;
import com.solnefen.ltfjdz.game.plane.Missile;
import com.solnefen.ltfjdz.game.plane.Plane;
import com.solnefen.ltfjdz.game.utils.ExplodeAnimation;
import com.solnefen.ltfjdz.screens.GameScreen;
import com.solnefen.ltfjdz.utils.Constant;

import java.util.ArrayList;

/**
 * User bullet
 */
public class UserBullet extends Bullet{
	public static final String TAG = Bullet.class.getName();
	public UserBulletType curType;
	/**
	 * -1000 is the reset value. The recal-based types read this once to compute their step and
	 * sprite angle.
	 */
	private float degree = -1000;
	/**
	 * Rotation in degrees passed to the sprite draw call.
	 */
	private float angle = 0;
	/**
	 * True after init, so SIDE_BULLET3, MAIN_BULLET17, MAIN_BULLET_BAOZOU16 and
	 * MAIN_BULLET_BAOZOU9 compute their step on the first update and then reuse it.
	 */
	private boolean recal = true;
	float bullet_offset = 25;
	/**
	 * Per-frame step. reset sets both to -1000, which the SIDE_BULLET34 branches treat as "step
	 * not computed yet".
	 */
	public float offsetX, offsetY;
	/**
	 * When non-zero, widens the hit rectangle to this width around the bullet's centre.
	 */
	private float extraWidth = 0;
	
	/**
	 * Reused by getBoundingRectangle so it does not allocate on every call.
	 */
	Rectangle rectangle = new Rectangle();
	boolean isWaveBullet = false;
	
	private float sideOffset;
	private float moveToSideOffset;
	/**
	 * 0 starts the explosion. It then grows by frame delta while playing and goes back to -1 when
	 * the explosion finishes.
	 */
	private float explodeTime = -1;// float to control explode time 
	ParticleEffectPool.PooledEffect particleEffect;
	Animation missileExplAnim;
	/**
	 * Enemy hash codes recorded by addToHashList; reset clears it.
	 */
	ArrayList<Integer> enemyHashCode;
	/**
	 * Aim point used by the homing side types only when no enemy was found.
	 */
	float defaultTargetX, defaultTargetY;
	
	/**
	 * The list is created once here and only cleared on reset, so a pooled instance keeps the same
	 * list across uses.
	 */
	public UserBullet(GameScreen gamescreen) {
		super(gamescreen);
		mPlaneTextureAtlas = PFAssetManager.loadPlaneTextureAtlas();
		explodeTime = -1;
		missileExplAnim = ExplodeAnimation.getAnimationMissile();
		enemyHashCode = new ArrayList<Integer>();
	}
	
	public void setParticle(ParticleEffectPool.PooledEffect effect) {
		particleEffect = effect;
	}
	
	Plane targetPlane;

	@Override
	public void init(float x, float y) {
		super.init(x, y);
		explodeTime = -1;
		recal = true;
		angle = 0.0f;
		switch (curType) {
		case SIDE_BULLET34_LEFT:
			findLeftTarget();
			break;
		case SIDE_BULLET34_RIGHT:
			findRightTarget();
			break;
		}
	}

	/**
	 * Sets the speed and a straight step of (0, offset) along y.
	 */
	public void setMoveOffset(float offset) {
		bullet_offset = offset;
		offsetX = 0f;
		offsetY = bullet_offset;
	}
	
	@Override
	public void reset() {
		super.reset();
		degree = -1000;
		explodeTime = -1;
		extraWidth = 0;
		isWaveBullet = false;
		enemyHashCode.clear();
		sideOffset = 0;
		extraAtkIndex = -1;
		tbDegree = -1;
		offsetX = -1000;
		offsetY = -1000;
		noEnemy = false;
		targetDead = false;
	}
	
	public void setBulletType(UserBulletType type) {
		// The region and attack are reloaded only when the type changes. The side types never call
		// setATK, so their attack stays as it already was.
		if(curType == null || curType != type){
			curType = type;
			switch (curType) {
			case SIDE_BULLET3:
				bulletRegion = mPlaneTextureAtlas.findRegion("bullet3");
				break;
			case SIDE_BULLET31:
				bulletRegion = mPlaneTextureAtlas.findRegion("bullet31");
				isWaveBullet = true;
				break;
			case SIDE_BULLET32:
				bulletRegion = mPlaneTextureAtlas.findRegion("bullet32");
				break;
			case SIDE_BULLET33:
				bulletRegion = mPlaneTextureAtlas.findRegion("bullet33");
				break;
			case SIDE_BULLET34_LEFT:
			case SIDE_BULLET34_RIGHT:
				bulletRegion = mPlaneTextureAtlas.findRegion("bullet34");
				break;
			case MAIN_BULLET9:
				bulletRegion = mPlaneTextureAtlas.findRegion("bullet9");
				setATK(8f);
				break;
			case MAIN_BULLET17:
				bulletRegion = mPlaneTextureAtlas.findRegion("bullet17");
				setATK(15f);
				break;
			case MAIN_BULLET_BAOZOU16:
				bulletRegion = mPlaneTextureAtlas.findRegion("bullet16");
				setATK(25f);
				break;
			case MAIN_BULLET30:
				bulletRegion = mPlaneTextureAtlas.findRegion("bullet30");
				setATK(80f);
				break;
			case MAIN_BULLET_BAOZOU35:
				bulletRegion = mPlaneTextureAtlas.findRegion("bullet35");
				setATK(50f);
				break;
			case MAIN_BULLET_BAOZOU9:
				bulletRegion = mPlaneTextureAtlas.findRegion("bullet9");
				setATK(20f);
				break;
			case MAIN_BULLET_BAOZOU36:
				bulletRegion = mPlaneTextureAtlas.findRegion("bullet36");
				setATK(80f);
				break;
			case MAIN_BULLET_MENGJI37:
				bulletRegion = mPlaneTextureAtlas.findRegion("bullet37");
				setATK(10f);
				break;
			default:
				bulletRegion = mPlaneTextureAtlas.findRegion("bullet9");
				setATK(8f);
			}
			// The hit size is taken from the region's pixel size.
			bulletRect.width = bulletRegion.getRegionWidth();
			bulletRect.height = bulletRegion.getRegionHeight();
		}
	}

	@Override
	public void draw(SpriteBatch spritebatch, float parentAlpha) {
		update();
		
		if(explodeTime == -1){
			// The rotation origin is shifted by half the bullet's size.
			spritebatch.draw(bulletRegion, bulletRect.x, bulletRect.y, getOriginX() + bulletRect.width/2, getOriginY() + bulletRect.height/2,
					bulletRect.width, bulletRect.height, 1, 1, angle);
		}else {
			playExplodeAnimation(spritebatch);
		}
		isOutOfBound();
		super.draw(spritebatch, parentAlpha);
	}
	
	/**
	 * The timer advances only in PLAY, so pausing freezes the explosion.
	 */
	private void playExplodeAnimation(SpriteBatch spriteBatch){
		if (mGameScreen.mGameState == GameState.PLAY){
			explodeTime+=Gdx.graphics.getDeltaTime();
		}
		switch(curType){
		case SIDE_BULLET32:
		case SIDE_BULLET33:
		case SIDE_BULLET34_LEFT:
		case SIDE_BULLET34_RIGHT:
			if(!missileExplAnim.isAnimationFinished(explodeTime)){
				final TextureRegion region = missileExplAnim.getKeyFrame(explodeTime);							
				// Additive blending for the flash, then the standard alpha blend is restored so
				// later draws in the batch are unaffected.
				spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);				
				// Centred horizontally on the bullet, with the frame's middle at the bullet's top
				// edge.
				spriteBatch.draw(region, getX() + getWidth()/2 - region.getRegionWidth()/2, getY() + getHeight() - region.getRegionHeight()/2);				
				spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			} else{
				explodeTime = -1;
			}
			break;
		case MAIN_BULLET30:						
		case MAIN_BULLET_BAOZOU36:
			break;
		default:
			// particleEffect must have been given through setParticle before these types explode.
			particleEffect.setPosition(getX() + getWidth()/2, getY() + getHeight());
			particleEffect.update(mGameScreen.mGameState == GameState.PLAY ? Gdx.graphics.getDeltaTime() : 0f);
			particleEffect.draw(spriteBatch);
			if(particleEffect.isComplete()){
				// Returns the effect to its pool. explodeTime -1 then lets isExploded report true.
				particleEffect.free();
				explodeTime = -1;
			}
			break;
		}
	}
	
	/** get status of user bullet with explode animation*/
	public boolean isExploded(){
		// True only when the bullet is dead and no explosion is still playing.
		if(explodeTime == -1 && !isAlive())
			return true;
		else 
			return false;
	}
	
	/**
	 * Once set, the homing bullet stops re-aiming and keeps its last step.
	 */
	boolean targetDead = false;
	
	public void update() {
		if (isAlive() && mGameScreen.mGameState == GameState.PLAY) {
			switch (curType) {
			case SIDE_BULLET3:
				if(recal) {
					recal = false;
					float[] temp = Trajectories.Ray.calculateByOffsetY(getX(), getY(), bullet_offset, degree);
					offsetX = temp[0];
					offsetY = temp[1];
					
					// Example: degree 30 gives (360+30-90)%360 = 300; degree -30 gives
					// (360-30+90)%360 = 60.
					if (degree >= 0) {
						angle = (360 + degree - 90) % 360;
					} else {
						angle = (360 + degree + 90) % 360;
					}
				}
				translate(offsetX, offsetY);
				break;
			case SIDE_BULLET31:
				translate(offsetX, offsetY);
				break;
			case SIDE_BULLET32:
				// slide sideways until the requested side offset is reached, then fly straight
				if (moveToSideOffset > 0) {
					// Example: with moveToSideOffset 10, the bullet takes four diagonal 2.5 steps
					// and then flies straight. A negative value mirrors this to the left. Zero
					// skips the slide, since 0 > 0 is false.
					if(sideOffset < moveToSideOffset) {
						translate(2.5f, 2.5f);
						sideOffset += 2.5f;
					} else {
						translate(offsetX, offsetY);
					}
				} else {
					if(sideOffset > moveToSideOffset) {
						translate(-2.5f, 2.5f);
						sideOffset -= 2.5f;
					} else {
						translate(offsetX, offsetY);
					}
				}
				break;
			case SIDE_BULLET33:
				translate(offsetX, offsetY);
				break;
			case SIDE_BULLET34_LEFT:
			case SIDE_BULLET34_RIGHT:
				if (noEnemy) {
					// The -1000 check means the aim at the default target is computed only once.
					if (offsetX == -1000 && offsetY == -1000) {
						float[] offsets = new float[] { bullet_offset, bullet_offset };
						float[] trueOffset = Trajectories.Ray.calculateByOffset(getX(), getY(), defaultTargetX, defaultTargetY, bullet_offset);
						offsetX = trueOffset[0];
						offsetY = trueOffset[1];
						tbDegree = Trajectories.calculateAngle(getX(), getY(), offsetX + getX(), offsetY + getY(), true);
						// Negative angles are wrapped into 0..360, so -45 becomes 315.
						tbDegree = tbDegree < 0 ? tbDegree + 360 : tbDegree;
						angle = tbDegree;
					}
					
					translate(offsetX, offsetY);
					return;
				}

				if (!targetDead) {
					// A dead target keeps the last step. If none was ever computed, the bullet
					// flies straight.
					if (!(targetPlane.getCurBlood() > 0) || !targetPlane.isAlive()) {
						targetDead = true;
						
						if (offsetX == -1000 && offsetY == -1000) {
							offsetX = 0;
							offsetY = bullet_offset;
						}
						
					} else if (targetPlane.isHitable()) {
						// follow the target plane
						float[] offsets = new float[] { bullet_offset, bullet_offset };

						// The step is recomputed every frame toward the target's centre, so the
						// path curves. If the target is not hitable, the previous step is kept.
						float[] trueOffset = Trajectories.Ray.calculateByOffset(getX(), getY(), targetPlane.getCenterX(), targetPlane.getCenterY(), bullet_offset);
						offsetX = trueOffset[0];
						offsetY = trueOffset[1];

						tbDegree = Trajectories.calculateAngle(getX(), getY(), offsetX + getX(), offsetY + getY(), true);
						angle = tbDegree;
					}
				} else if (offsetX == -1000 && offsetY == -1000) {
					offsetX = 0;
					offsetY = bullet_offset;
				}
				translate(offsetX, offsetY);
				break;
			case MAIN_BULLET9:
				angle = 180f;
				translate(offsetX, offsetY);
				break;
			case MAIN_BULLET17:
				if (recal) {
					recal = false;
					float[] temp = Trajectories.Ray.calculateOffsetByDegree(getX(), getY(), bullet_offset, degree);
					offsetX = temp[0];
					offsetY = temp[1];
					
					if (degree >= 0) {
						// The signs are the reverse of SIDE_BULLET3: degree 30 gives
						// (360+30+90)%360 = 120.
						angle = (360 + degree + 90) % 360;
					} else {
						angle = (360 + degree - 90) % 360;
					}
				}
				translate(offsetX, offsetY);
				break;
			case MAIN_BULLET_BAOZOU16:
				if (recal) {
					recal = false;
					float[] temp = Trajectories.Ray.calculateOffsetByDegree(getX(), getY(), bullet_offset, degree);
					offsetX = temp[0];
					offsetY = temp[1];
					
					if (degree >= 0) {
						angle = (360 + degree - 90) % 360;
					} else {
						angle = (360 + degree + 90) % 360;
					}
				}
				translate(offsetX, offsetY);
				break;
			case MAIN_BULLET30:
				// keep the beam attached to the user plane
				setX(mGameScreen.mUserPlane.getPlaneX() + 75);
				translate(offsetX, offsetY);
				break;
			case MAIN_BULLET_BAOZOU35:
				translate(offsetX, offsetY);
				break;
			case MAIN_BULLET_BAOZOU9:

				if (recal) {
					recal = false;
					float[] temp = Trajectories.Ray.calculateOffsetByDegree(getX(), getY(), bullet_offset, degree);
					offsetX = temp[0];
					offsetY = temp[1];
					
					if (degree >= 0) {
						angle = (360 + degree - 90) % 360;
					} else {
						angle = (360 + degree + 90) % 360;
					}
					// Example: degree 30 gives 300 + 180 = 480, which draws the same as 120.
					angle += 180;
				}

				translate(offsetX, offsetY);
				break;
			case MAIN_BULLET_BAOZOU36:			
				translate(offsetX, offsetY);
				break;
			case MAIN_BULLET_MENGJI37:
				translate(offsetX, offsetY);
				break;
			default:
				translate(offsetX, offsetY);
				break;
			}
			isOutOfBound();
		}
	}

	/**
	 * Only true starts the explosion. false leaves the state unchanged.
	 */
	public void IsCollision(boolean isCollision) {
		if(isCollision){
			explodeTime = 0;
		}
	}

	public float getDegree() {
		return degree;
	}

	public void setDegree(float degree) {
		this.degree = degree;
	}
	
	public void setExtraWidth(float width) {
		this.extraWidth = width;
	}
	
	@Override
	public Rectangle getBoundingRectangle() {
		if (extraWidth != 0) {
			rectangle.set(super.getBoundingRectangle());
			rectangle.x -= ((extraWidth - rectangle.width) / 2);
			rectangle.width = extraWidth;
			return rectangle;
		}
		return super.getBoundingRectangle();
	}

	public boolean isWaveBullet() {
		return isWaveBullet;
	}

	public void setWaveBullet(boolean isWaveBullet) {
		this.isWaveBullet = isWaveBullet;
	}

	public void addToHashList(int hashCode){
		// Duplicates are kept, and containHashCode scans the list linearly.
		enemyHashCode.add(hashCode);
	}
	
	public boolean containHashCode(int hashCode){
		return enemyHashCode.contains(hashCode);
	}
		
	/**
	 * Returns the target side offset, not how far the bullet has slid so far.
	 */
	public float getSIDEOFFSET() {
		return moveToSideOffset;
	}

	public void setMoveToSideOffset(float sideOffset) {
		this.moveToSideOffset = sideOffset;
	}

	@Override
	public void translate(float xAmount, float yAmount) {
		// Outside PLAY every movement, including the homing steps, is ignored.
		if (mGameScreen.mGameState == GameState.PLAY){
			super.translate(xAmount, yAmount);
		}
	}
	
	float tbDegree = -1;
	boolean noEnemy = false;
	
	/**
	 * Levels 7, 22 and 37 search aerolites first; levels 14, 29 and 44 search only missiles and
	 * set noEnemy if none is alive. Other levels, and aerolite levels with no aerolites left,
	 * search target planes that are hitable and alive. Candidates whose hit rect is at or right of
	 * and above the bullet are tried first, then any live candidate. The first match in child
	 * order wins, not the nearest.
	 */
	public void findRightTarget() {
		switch (mGameScreen.mGameInfo.getLevel()) {
		case 7:case 22:case 37: 
			for (Actor a : mGameScreen.aeroliteGroup.getChildren()) {
				Aerolite target = (Aerolite) a;
				Rectangle p = target.getHitRect();
				if (p.x >= getX() && p.y >= getY() && target.getCurBlood() > 0) {
					targetPlane = target;
					return;
				}
			}
			for (Actor a : mGameScreen.aeroliteGroup.getChildren()) {
				Aerolite target = (Aerolite) a;
				if (target.getCurBlood() > 0) {
					targetPlane = target;
					return;
				}
			}
			// no aerolite left, fall back to the enemy planes
			break;
			
		case 14:case 29:case 44: 
			for (Actor a : mGameScreen.missileGroup.getChildren()) {
				Missile target = (Missile) a;
				Rectangle p = target.getHitRect();
				if (p.x >= getX() && p.y >= getY() && target.getCurBlood() > 0) {
					targetPlane = target;
					return;
				}
			}
			for (Actor a : mGameScreen.missileGroup.getChildren()) {
				Missile target = (Missile) a;
				if (target.getCurBlood() > 0) {
					targetPlane = target;
					return;
				}
			}
			targetPlane = null;
			noEnemy = true;
			return;
		default:
			break;
		}
		for (Actor a : mGameScreen.planeGroup.getChildren()) {
			Plane target = (Plane) a;
			if (target.isTargetPlane()) {
				Rectangle p = target.getHitRect();
				if (p.x >= getX() && p.y >= getY() && target.isHitable() && target.getCurBlood() > 0) {
					targetPlane = target;
					return;
				}
			}
		}
		for (Actor a : mGameScreen.planeGroup.getChildren()) {
			Plane target = (Plane) a;
			if (target.isTargetPlane() && target.isHitable() && target.getCurBlood() > 0) {
				targetPlane = target;
				return;
			}
		}
		targetPlane = null;
		noEnemy = true;
	}
	
	/**
	 * Same search as findRightTarget, except the preferred side is x at or left of the bullet.
	 */
	public void findLeftTarget() {
		switch (mGameScreen.mGameInfo.getLevel()) {
		
		case 7:case 22:case 37: 
			for (Actor a : mGameScreen.aeroliteGroup.getChildren()) {
				Aerolite target = (Aerolite) a;
				Rectangle p = target.getHitRect();
				if (p.x <= getX() && p.y >= getY() && target.getCurBlood() > 0) {
					targetPlane = target;
					return;
				}
			}
			for (Actor a : mGameScreen.aeroliteGroup.getChildren()) {
				Aerolite target = (Aerolite) a;
				if (target.getCurBlood() > 0) {
					targetPlane = target;
					return;
				}
			}
			// no aerolite left, fall back to the enemy planes
			break;
		case 14:case 29:case 44:
			for (Actor a : mGameScreen.missileGroup.getChildren()) {
				Missile target = (Missile) a;
				Rectangle p = target.getHitRect();
				if (p.x <= getX() && p.y >= getY() && target.getCurBlood() > 0) {
					targetPlane = target;
					return;
				}
			}
			for (Actor a : mGameScreen.missileGroup.getChildren()) {
				Missile target = (Missile) a;
				if (target.getCurBlood() > 0) {
					targetPlane = target;
					return;
				}
			}
			targetPlane = null;
			noEnemy = true;
			return;
		default:
			break;
		}
		for (Actor a : mGameScreen.planeGroup.getChildren()) {
			Plane target = (Plane) a;
			if (target.isTargetPlane()) {
				Rectangle p = target.getHitRect();
				if (p.x <= getX() && p.y >= getY() && target.isHitable() && target.getCurBlood() > 0) {
					targetPlane = target;
					return;
				}
			}
		}
		for (Actor a : mGameScreen.planeGroup.getChildren()) {
			Plane target = (Plane) a;
			if (target.isTargetPlane() && target.isHitable() && target.getCurBlood() > 0) {
				targetPlane = target;
				return;
			}
		}
		targetPlane = null;
		noEnemy = true;
	}
	
	/**
	 * Must be set before the first update of a homing bullet that found no enemy, because that
	 * step is computed only once.
	 */
	public void setDefaultTarget(float defaultTargetX, float defaultTargetY) {
		this.defaultTargetX = defaultTargetX;
		this.defaultTargetY = defaultTargetY;
	}
	
	/**
	 * -1 adds nothing. Any other value is an index into Constant.PLANE_EXTRA_ATK whose entry is
	 * added to the base attack.
	 */
	int extraAtkIndex = -1;
	
	@Override
	public float getATK() {
		if (extraAtkIndex != -1) {
			return super.getATK() + Constant.PLANE_EXTRA_ATK[extraAtkIndex];
		} else {
			return super.getATK();
		}
	}
	
	/**
	 * The index must be valid for Constant.PLANE_EXTRA_ATK, or getATK will throw.
	 */
	public void setExtraAtkIndex(int index) {
		this.extraAtkIndex = index;
	}
}
