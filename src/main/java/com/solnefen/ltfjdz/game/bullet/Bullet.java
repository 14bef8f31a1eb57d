/*
 * Base sprite for a pooled bullet whose position and size live in one Rectangle, which the
 * overridden Actor getters and setters read and write, so the same rectangle is the hit box
 * returned by getBoundingRectangle. init places a bullet and marks it alive, translate moves it
 * only while alive and in PLAY, and isOutOfBound clears alive once it leaves the 480 by 800 area.
 * reset, run when a pool takes the bullet back, only clears alive and keeps the last position and
 * size.
 */
package com.solnefen.ltfjdz.game.bullet;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Pool;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;
import com.solnefen.ltfjdz.game.enums.GameState;
import com.solnefen.ltfjdz.screens.GameScreen;

/**
 * 子弹
 * 
 */
public class Bullet extends Actor implements Pool.Poolable{

	/**
	 * 子弹所在的矩形
	 */
	protected Rectangle bulletRect;
	
	protected PFTextureAtlas mPlaneTextureAtlas = null;
	
	/**
	 * 子弹图片区域
	 */
	protected TextureRegion bulletRegion;
	
	/**
	 * 子弹是否存活
	 */
	private boolean alive;
	
	/**
	 * 子弹威力
	 */
	private float mATK;
	
	protected GameScreen mGameScreen;
	
	/**
	 * 构造函数
	 * 
	 * @param gameScreen
	 */
	public Bullet(GameScreen gameScreen) {
		super();
		
		mGameScreen = gameScreen;
		// Subclasses pick their region from this atlas; this class never sets bulletRegion or the
		// rectangle's width and height, which start at zero.
		mPlaneTextureAtlas = PFAssetManager.loadPlaneTextureAtlas();
		
		/* 初始化子弹是否存活状态 */
		this.alive = false;
		
		/* 初始化子弹威力 */
		this.mATK = 30;
		
		/* 初始化子弹位置属性 */
		this.bulletRect = new Rectangle();
	}
	
	/**
	 * 初始化子弹信息
	 * 
	 * @param x
	 * @param y
	 */
	public void init(float x, float y) {
		this.alive = true;
		this.bulletRect.x = x;
		this.bulletRect.y = y;
	}

	@Override
	public void reset() {
		alive = false;
	}

	/**
	 * 判断子弹当前是否存活
	 * <p>说明：即判断子弹当前是否在屏幕中显示。</p>
	 * 
	 * @return true - 存活，false - 不存活。
	 */
	public boolean isAlive() {
		return alive;
	}
	
	/**
	 * 设置子弹的存活情况
	 * 
	 * @param isAlive true - 存活，false - 不存活。
	 */
	public void setAlive(boolean isAlive) {
		this.alive = isAlive;
	}
	
	/**
	 * 获取子弹威力
	 * 
	 * @return 子弹威力
	 */
	public float getATK() {
		return mATK;
	}

	/**
	 * 设置子弹威力
	 * 
	 * @param mATK 子弹威力
	 */
	public void setATK(float mATK) {
		this.mATK = mATK;
	}

	/**
	 * 移动子弹
	 * 
	 * @param xAmount
	 * @param yAmount
	 */
	@Override
	public void translate(float xAmount, float yAmount) {
		// Movement is frozen while the game is not in PLAY, so a paused bullet keeps its place.
		if (alive && mGameScreen.mGameState == GameState.PLAY) {
			bulletRect.x += xAmount;
			bulletRect.y += yAmount;
		}
	}
	
	/**
	 * 
	 * <p>说明：判断子弹是否超出屏幕。</p>
	 * 
	 */
	public boolean isOutOfBound() {
		boolean result = false;
		//超出屏幕（480 x 800）
		if (bulletRect.x < -bulletRect.width ||
			bulletRect.x > 480 ||
			bulletRect.y < -bulletRect.height ||
			bulletRect.y > 800) {
			alive = false;
			result = true;
		}
		
		return result;
	}

	/**
	 * 获取子弹所在矩形
	 * 
	 * @return 子弹所在矩形
	 */
	public Rectangle getBoundingRectangle() {
		return bulletRect;
	}

	@Override
	public void setX (float x) {
		bulletRect.setX(x);
	}
			
	@Override
	public void setY (float y) {
		bulletRect.setY(y);
	}
			
	@Override
	public float getX () {
		return bulletRect.x;
	}
			
	@Override
	public float getY () {
		return bulletRect.y;
	}
			
	@Override
	public float getWidth () {
		return bulletRect.width;
	}
			
	@Override
	public float getHeight () {
		return bulletRect.height;
	}

}
