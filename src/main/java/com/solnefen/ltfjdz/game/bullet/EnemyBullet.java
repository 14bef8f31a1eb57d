/*
 * Enemy bullet whose path is chosen by a BulletLocus and whose sprite by an EnemyBulletType. Each
 * draw first runs update, which, only while alive and in PLAY, gets this frame's x and y step from
 * update(offset) and passes it to translate; it then draws the region turned by actualAngle or by
 * a spin angle, and checks the screen bounds. Ray paths compute their step once and cache it until
 * a bounce sets recal again. setType should come before init, which centres on the current size,
 * and the angle after init, which overwrites it.
 */
package com.solnefen.ltfjdz.game.bullet;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.solnefen.ltfjdz.customs.PFLog;
import com.solnefen.ltfjdz.game.controller.Trajectories;
import com.solnefen.ltfjdz.game.enums.BulletLocus;
import com.solnefen.ltfjdz.game.enums.EnemyBulletType;
import com.solnefen.ltfjdz.game.enums.GameState;
import com.solnefen.ltfjdz.screens.GameScreen;

/**
 * 子弹
 * 
 */
public class EnemyBullet extends Bullet {

	private static final String TAG = EnemyBullet.class.getName();
	
	/**
	 * 子弹类型
	 */
	private EnemyBulletType enemyBulletType;
	
	/**
	 * 子弹宽度
	 */
	private float bulletWidth;
	/**
	 * 子弹高度
	 */
	private float bulletHeight;
	
	/**
	 * Distance moved per frame, handed to update(offset); for LINEAR it is added directly to one
	 * axis.
	 */
	private float mOffset;
	
	private BulletLocus bulletLocus;
	
	/**
	 * Heading in degrees; init sets it to -1000, which LINEAR rejects, so it must be set again
	 * after each init.
	 */
	private float initialAngle;
	
	public void setRotatable(boolean rotateByCenter) {
		this.rotateByCenter = rotateByCenter;
	}
	
	/**
	 * 是否通过中心进行旋转
	 */
	private boolean rotateByCenter;
	
	/**
	 * Spin angle used when rotateByCenter is on; it grows 7 degrees per drawn frame in PLAY and
	 * restarts at 0 on init.
	 */
	private float rotateByCenter_angle;
	/**
	 * 子弹撞墙后是否反向
	 */
	private boolean reverse;
	
	private float offsetX;
	
	private float offsetY;
	
	/**
	 * While true, the next update recomputes the ray step from initialAngle; it is cleared after
	 * computing and set again by a bounce.
	 */
	private boolean recal = true;
	
	/**
	 * 实际的子弹角度
	 */
	private float actualAngle;
	
	/**
	 * 镜面反射
	 */
	private boolean mirrorReflection;
	
	/**
	 * 构造函数
	 * @param gameScreen
	 */
	public EnemyBullet(GameScreen gameScreen) {
		super(gameScreen);
	}
	
	/**
	 * 初始化敌机子弹信息
	 * 
	 * @param x
	 * @param y
	 * @param shotPosition true - 射击位置偏下
	 */
	public void init(float x, float y, boolean shotPosition) {
		if(shotPosition){
			// Centres the bullet on x; with shotPosition true its top edge sits at y, otherwise
			// its middle. E.g. a 20 by 30 region at (240, 500) with shotPosition true starts at
			// (230, 470). The size used is the one from the last setType.
			super.init(x - bulletWidth/2, y - bulletHeight);
		}else{
			super.init(x - bulletWidth/2, y - bulletHeight / 2);
		}
		//初始化不旋转
		rotateByCenter = false;
		rotateByCenter_angle = 0;
		reverse = true;
		// The -1000 values are placeholders: with recal true, offsetX, offsetY and actualAngle are
		// overwritten on the first update of a ray path.
		offsetX = -1000;
		offsetY = -1000;
		recal = true;
		actualAngle = -1000;
		initialAngle = -1000;
		mirrorReflection = true;
	}

	/**
     * 绘制当前精灵  
     *@para  batch 精灵类
     *@para  parentAlpha 父级的alpha
     */
	@Override
	public void draw(SpriteBatch spritebatch, float parentAlpha) {
		
		update();
		
		if(rotateByCenter){
			if (mGameScreen.mGameState == GameState.PLAY) {
				rotateByCenter_angle += 7;
			}
			// Adding half the size to the origin makes the sprite turn about its centre when the
			// actor's origin is zero.
			spritebatch.draw(bulletRegion, bulletRect.x, bulletRect.y, getOriginX() + bulletWidth / 2, getOriginY() + bulletHeight / 2, bulletRect.width, bulletRect.height, 1, 1, rotateByCenter_angle);
		}else{
			spritebatch.draw(bulletRegion, bulletRect.x, bulletRect.y, getOriginX() + bulletWidth / 2, getOriginY() + bulletHeight / 2, bulletRect.width, bulletRect.height, 1, 1, actualAngle);
		}
		
		// This frame is still drawn; the alive flag cleared here stops any further movement.
		isOutOfBound();
        super.draw(spritebatch, parentAlpha);
	}
	
	public void update(){
		if (isAlive()) {
			if(mGameScreen.mGameState == GameState.PLAY){
				float array[] = {0, 0, 0};
		
				// Only the x and y steps are used; the angle in the third slot was already stored
				// in actualAngle by update(offset).
				float[] tempArray = update(mOffset);
				
				array[0] = tempArray[0];
				array[1] = tempArray[1];
				
				translate(array[0], array[1]);
			}
		}
	}
	
	/**
	 * 
	 * @param offset
	 * @return array = {0:x, 1:y, 2:actualAngle};
	 */
	private float[] update(float offset){
		float [] array = {0, 0, 0};
		// bulletLocus must be set before the first update in PLAY, since switching on a null enum
		// throws.
		switch(bulletLocus){
		case LINEAR:
			
			// Only exact angles work: 0 adds offset to x, 90 to y, 180 and 270 subtract it; any
			// other value, including the -1000 from init, throws.
			if(initialAngle == 0){
				array[0] = offset;
			}else if(initialAngle == 90){
				array[1] = offset;
			}else if(initialAngle == 180){
				array[0] = -offset;
			}else if(initialAngle == 270){
				array[1] = -offset;
			}else{
				throw new RuntimeException("线性曲线的角度只能是0、90、180、270");
			}
			
			// The sprite angle is the heading plus 90, kept within 0 to 359: 90 gives 180 and 270
			// gives 0, while a negative heading such as -30 uses minus 90 and gives 240.
			if(initialAngle >= 0)
				array[2] = (initialAngle + 360 + 90) % 360;
			else
				array[2] = (initialAngle + 360 - 90) % 360;
			actualAngle = array[2];
			break;
		case RAY_Y:
			
			// The step is computed once from the current position and angle and then reused every
			// frame, so the bullet keeps one direction and speed until recal is set.
			if(recal){
				PFLog.d(TAG, "recal:" + recal);
				float[] calArray = Trajectories.Ray.calculateByOffsetY(getX(), getY(), offset, initialAngle);
				array[0] = calArray[0];
				array[1] = calArray[1];
				
				if(initialAngle >= 0)
					array[2] = (initialAngle + 360 + 90) % 360;
				else
					array[2] = (initialAngle + 360 - 90) % 360;
				
				offsetX = array[0];
				offsetY = array[1];
				actualAngle = array[2];
				recal = false;
			}else{
				array[0] = offsetX;
				array[1] = offsetY;
				array[2] = actualAngle;
			}
			
			break;
		case RAY:
			if(recal){
				PFLog.d(TAG, "recal:" + recal);
				float[] calArray = Trajectories.Ray.calculateOffsetByDegree(getX(), getY(), offset, initialAngle);
				array[0] = calArray[0];
				array[1] = calArray[1];
				
				if(initialAngle >= 0)
					array[2] = (initialAngle + 360 + 90) % 360;
				else
					array[2] = (initialAngle + 360 - 90) % 360;
				
				offsetX = array[0];
				offsetY = array[1];
				actualAngle = array[2];
				recal = false;
			}else{
				array[0] = offsetX;
				array[1] = offsetY;
				array[2] = actualAngle;
			}
			break;
		case RESERVE:
			
			// reverse allows a single turn-back per init: on touching any screen edge the heading
			// gains 180 degrees, e.g. 45 becomes 225, and recal forces a new step.
			if(reverse){
				// 撞到屏幕边缘（480 x 800）后反向
				if (getY() <= 0 || getY() + getHeight() >= 800
						|| getX() <= 0 || getX() + getWidth() >= 480) {
					initialAngle += 180;
					initialAngle %= 360;
					reverse = false;
					recal = true;
				}
			}
			
			if(recal){
				PFLog.d(TAG, "recal:" + recal);
				float[] calArray = Trajectories.Ray.calculateOffsetByDegree(getX(), getY(), offset, initialAngle);
				array[0] = calArray[0];
				array[1] = calArray[1];
				
				if(initialAngle >= 0)
					array[2] = (initialAngle + 360 + 90) % 360;
				else
					array[2] = (initialAngle + 360 - 90) % 360;
				
				offsetX = array[0];
				offsetY = array[1];
				actualAngle = array[2];
				recal = false;
			}else{
				array[0] = offsetX;
				array[1] = offsetY;
				array[2] = actualAngle;
			}
			break;
		case MIRROR_REFLECTION:
			// Only the first edge contact is handled, checked as x low, x high, y low, then y
			// high; setting recal makes the cached step follow the new heading.
			if(mirrorReflection){
				if(getX() <= 0){
					// The new angle is 540 minus the old, mod 360: 60 becomes 120 and 300 becomes
					// 240. The top and bottom edges take 360 minus the old: 300 becomes 60. One
					// bounce until init.
					initialAngle = 360 - initialAngle + 180;
					initialAngle %= 360;
					mirrorReflection = false;
					recal = true;
				}else if(getX() + getWidth() >= 480){
					initialAngle = 360 - initialAngle + 180;
					initialAngle %= 360;
					mirrorReflection = false;
					recal = true;
				}else if(getY() <= 0){
					initialAngle = 360 - initialAngle;
					initialAngle %= 360;
					mirrorReflection = false;
					recal = true;
				}else if(getY() + getHeight() >= 800){
					initialAngle = 360 - initialAngle;
					initialAngle %= 360;
					mirrorReflection = false;
					recal = true;
				}
			}
			
			if(recal){
				float[] calArray = Trajectories.Ray.calculateOffsetByDegree(getX(), getY(), offset, initialAngle);
				array[0] = calArray[0];
				array[1] = calArray[1];
				
				if(initialAngle >= 0)
					array[2] = (initialAngle + 360 + 90) % 360;
				else
					array[2] = (initialAngle + 360 - 90) % 360;
				
				offsetX = array[0];
				offsetY = array[1];
				actualAngle = array[2];
				recal = false;
			
			}else{
				array[0] = offsetX;
				array[1] = offsetY;
				array[2] = actualAngle;
			}
			
			break;
		}
		
		return array;
	}
	
	public EnemyBulletType getType(){
		return enemyBulletType;
	}
	
	/**
	 * 设置子弹类型
	 * 
	 * @param enemyBulletType 子弹类型
	 */
	public void setType(EnemyBulletType enemyBulletType) {
		
		// The region and size are looked up only when the type changes, so repeated calls with the
		// same type do nothing.
		if (this.enemyBulletType != enemyBulletType) {
			
			this.enemyBulletType = enemyBulletType;
			switch (this.enemyBulletType) {
				
			    case BULLET13:
			        bulletRegion = mPlaneTextureAtlas.findRegion("bullet13");
			    	break;
				case BULLET10: 
					bulletRegion = mPlaneTextureAtlas.findRegion("bullet10");
					break;
				case BULLET1:
					bulletRegion = mPlaneTextureAtlas.findRegion("bullet1");
					break;
				case BULLET4:
					bulletRegion = mPlaneTextureAtlas.findRegion("bullet4");
					break;
				case BULLET18:
					bulletRegion = mPlaneTextureAtlas.findRegion("bullet18");
					break;
				case BULLET2:
					bulletRegion = mPlaneTextureAtlas.findRegion("bullet2");
					break;
				case BULLET22:
					bulletRegion = mPlaneTextureAtlas.findRegion("bullet22");
					break;
				case BULLET5:
					bulletRegion = mPlaneTextureAtlas.findRegion("bullet5");
					break;
				case BULLET6:
					bulletRegion = mPlaneTextureAtlas.findRegion("bullet6");
					break;
				case BULLET7:
					bulletRegion = mPlaneTextureAtlas.findRegion("bullet7");
					break;
				case BULLET8:
					bulletRegion = mPlaneTextureAtlas.findRegion("bullet8");;
					break;
				case BULLET20:
					bulletRegion = mPlaneTextureAtlas.findRegion("bullet20");;
					break;
				case BULLET14:
					bulletRegion = mPlaneTextureAtlas.findRegion("bullet14");;
					break;
				case BULLET21:
					bulletRegion = mPlaneTextureAtlas.findRegion("bullet21");;
					break;
				case BULLET23:
					bulletRegion = mPlaneTextureAtlas.findRegion("bullet23");;
					break;
					
				// Types without their own case fall back to the bullet1 region.
				default:
					bulletRegion = mPlaneTextureAtlas.findRegion("bullet1");
					break;
			}
			
			// Both the drawing size and the hit box follow the region's pixel size.
			bulletWidth = bulletRegion.getRegionWidth();
			bulletHeight = bulletRegion.getRegionHeight();
			
			this.bulletRect.width = bulletRegion.getRegionWidth();
			this.bulletRect.height = bulletRegion.getRegionHeight();
		}
	}

	/**
	 * @param offset the mOffset to set
	 */
	public void setOffset(float offset) {
		this.mOffset = offset;
	}

	/**
	 * @return the bulletLocus
	 */
	public BulletLocus getBulletLocus() {
		return bulletLocus;
	}

	/**
	 * @param bulletLocus the bulletLocus to set
	 */
	public void setBulletLocus(BulletLocus bulletLocus) {
		this.bulletLocus = bulletLocus;
	}

	/**
	 * @return the initialAngle
	 */
	public float getInitialAngle() {
		return initialAngle;
	}

	/**
	 * @param initialAngle the initialAngle to set
	 */
	public void setInitialAngle(float initialAngle) {
		this.initialAngle = initialAngle;
	}

	/**
	 * @param mirrorReflection the mirrorReflection to set
	 */
	public void setMirrorReflection(boolean mirrorReflection) {
		// Passing false disables the one mirror bounce; init turns it back on.
		this.mirrorReflection = mirrorReflection;
	}
}
