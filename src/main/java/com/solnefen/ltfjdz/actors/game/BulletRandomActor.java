/*
 * A pickup that offers one of three upgraded bullet types to the player's plane. randomBullet
 * rolls whether to spawn it. reset places it and lowers the shared spawn chance. Once it is on the
 * stage, each draw advances it through update, which moves it with an EnemyMoveController, cycles
 * its bullet type every 7 seconds, and hands the current type to the player's plane when the two
 * centres come within 60 pixels. resetRandomThreshold and countBouZouNum adjust the spawn odds
 * used by randomBullet and reset.
 */
package com.solnefen.ltfjdz.actors.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFLog;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;
import com.solnefen.ltfjdz.game.controller.EnemyMoveController;
import com.solnefen.ltfjdz.game.enums.GameState;
import com.solnefen.ltfjdz.screens.GameScreen;

/**
 * 
 *ClassName: BulletRandomActor.java <br>
 * Function:随出现的子弹，升级子弹
 *
 */
public class BulletRandomActor extends Actor{
	
	
	//变身道具存活时间
	private final float EXISTTIME = 40;
	//变身道具存活周期
	private final float PERIODTIME = 7;
	//变身道具存活的时间
	private float existTime;
	//周期切换时间
	private float periodTime;
	//随机概率值
	float randomThreshold;
	
	private GameScreen gameScreen;
	//当前子弹类型的索引
	private int curIndex;
	//子弹图片
	private TextureRegion[] bulletRegions;
	//碰撞区域
	private Rectangle rectangle;
	//子弹移动控制
	EnemyMoveController mEnemyMoveController;
	//自身当前位置
	Vector2 selfVector2;
	//飞机当前位置
	Vector2 planeVector2;
	PFTextureAtlas gameTextureAtlas;
	/**
	 * Raised by countBouZouNum and cleared by resetRandomThreshold; while it is above zero, each
	 * reset lowers randomThreshold by 0.08 instead of 0.02.
	 */
	int baozouNum = 0;
	
	public BulletRandomActor(GameScreen gameScreen){
		this.gameScreen = gameScreen;
		gameTextureAtlas = PFAssetManager.loadGameScreenTextureAtlas();
		bulletRegions = new TextureRegion[3];
		for(int i=0; i<bulletRegions.length; i++){
			bulletRegions[i] = gameTextureAtlas.findRegion("game_bullet_level"+(i+1));
		}
		// 只要取一个图片的大小就好了
		rectangle = new Rectangle();
		// The collision box takes its size from the level-one image only, so all three bullet
		// types share one box.
		rectangle.width = bulletRegions[0].getRegionWidth();
		rectangle.height = bulletRegions[0].getRegionHeight();
		
		mEnemyMoveController = new EnemyMoveController();
		planeVector2 = new Vector2();
		selfVector2 = new Vector2();
	}
	
	public void reset(float x, float y){
		mEnemyMoveController.reset(false);
		
		rectangle.x = x;
		rectangle.y = y;
		// MathUtils.random(int, int) includes both ends, so any of the indices 0 to 2 can be
		// chosen.
		curIndex = MathUtils.random(0, bulletRegions.length-1);
		existTime = 0;
		periodTime = 0;
		// Each placement makes the next spawn less likely, down to a floor of 0.15. From 0.35 it
		// falls to 0.33, 0.31 and so on, or to 0.27, 0.19 and then 0.15 while baozouNum is above
		// zero.
		if (baozouNum > 0) {
			randomThreshold -= 0.08f;
		} else {
			randomThreshold -= 0.02f;
		}
		randomThreshold = randomThreshold<0.15f?0.15f:randomThreshold;
	}
	public void resetRandomThreshold() {
		// Also takes the item off the stage, so the getStage() check in randomBullet lets a new
		// roll succeed.
		remove();
		randomThreshold = 0.35f;
		baozouNum = 0;
	}
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// Movement and pickup run from draw, so the item advances only while it is drawn on a
		// stage; outside PLAY it is drawn frozen in place.
		update();
		batch.draw(bulletRegions[curIndex], rectangle.x, rectangle.y);
		super.draw(batch, parentAlpha);
	}
	
	private void update(){
		if(gameScreen.mGameState != GameState.PLAY){
			return;
		}
		existTime += Gdx.graphics.getDeltaTime();
		
		// After 40 seconds the item stops following the controller and moves 5 px left and 5 px up
		// per frame. The pickup check below only runs during the first 40 seconds.
		if(existTime > EXISTTIME){
			rectangle.x += -5;
			rectangle.y += 5;
			if(isOutOfBound()){
				remove();
			}
		}else{
			periodTime += Gdx.graphics.getDeltaTime();
			if(periodTime >= PERIODTIME){
				switchBullet();
				periodTime = 0;
			}
			
			mEnemyMoveController.updateBullet(rectangle, 4, 15);
			rectangle.x += mEnemyMoveController.getOffsetX();
			rectangle.y += mEnemyMoveController.getOffsetY();
			
			//检测和玩家的碰撞
			gameScreen.mUserPlane.getHitRect().getCenter(planeVector2);
			rectangle.getCenter(selfVector2);
			// Pickup compares the distance between centres rather than rectangle overlap, with 60
			// pixels as the radius.
			if(selfVector2.dst(planeVector2) <= 60){
				//改变主机子弹
				gameScreen.mUserPlane.changeBullet(curIndex);
				remove();
			}
			
			if(isOutOfBound()){
				remove();
			}
		}
		
	}
	
	private void switchBullet(){
		// Cycles 0, 1, 2 and back to 0, one step per 7 second period.
		curIndex = (curIndex+1)%(bulletRegions.length);
	}

	public int getCurIndex() {
		return curIndex;
	}

	public void setCurIndex(int curIndex) {
		this.curIndex = curIndex;
	}
	
	public boolean isOutOfBound(){
		// The item counts as gone once it is fully past the left or bottom edge, or once its left
		// or bottom edge passes x 480 or y 800.
		if(rectangle.x < -rectangle.width 
				|| rectangle.x > 480
				|| rectangle.y < -rectangle.height 
				||rectangle.y > 800){
			return true;
		}
		return false;
	}
	
	public boolean randomBullet(){
		PFLog.d("randomBullet", "randomBullet "+randomThreshold);
		// No roll is made while this item is still on a stage, so a live item is never spawned
		// again.
		if(getStage() == null && MathUtils.random() <= randomThreshold) {
			int level = gameScreen.mGameInfo.getLevel();
			// On levels 7, 14, 22, 29, 37 and 44, a second roll must also come in under 0.2, so a
			// threshold of 0.35 gives a 0.07 chance there.
			if ((level == 7 || level == 14 || level == 22 || level == 29 || level == 37 || level == 44) && !(MathUtils.random() < 0.2)){
				return false;
			}
			return true;
		}
		return false;
	}
	public void countBouZouNum() {
		baozouNum++;
	}
	
}
