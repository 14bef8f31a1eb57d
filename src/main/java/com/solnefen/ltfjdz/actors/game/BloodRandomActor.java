/*
 * A blood pickup that wanders under an EnemyMoveController while the game is playing. If the
 * plane's hit-rect centre comes within 60 of its centre, it heals the plane by 400, updates the
 * blood bar, plays a sound and removes itself. After EXISTTIME seconds of play it drifts up and
 * left until it leaves the 480 by 800 area. remove is overridden to count removals. isLuck reports
 * whether another pickup may be shown in this level, with resetByLevel choosing the level's
 * allowance.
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
import com.solnefen.ltfjdz.customs.PFSoundManager;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;
import com.solnefen.ltfjdz.game.controller.EnemyMoveController;
import com.solnefen.ltfjdz.game.enums.GameState;
import com.solnefen.ltfjdz.screens.GameScreen;

public class BloodRandomActor extends Actor {

	private TextureRegion bloodRegion;
	private Rectangle rectangle;
	
	private GameScreen gameScreen;
	
	PFTextureAtlas gameTextureAtlas;
	
	int TOTAL_NUM = 2;
	int totalNum = 0;
	
	private float EXISTTIME;
	private float existTime;
	
	EnemyMoveController mEnemyMoveController;
	
	Vector2 planeVector2,selfVector2;
	
	public BloodRandomActor(GameScreen gameScreen){
		
		this.gameScreen = gameScreen;
		
		gameTextureAtlas = PFAssetManager.loadGameScreenTextureAtlas();
		bloodRegion = gameTextureAtlas.findRegion("boss_image_add_blood");
		
		rectangle = new Rectangle();
		rectangle.width = bloodRegion.getRegionWidth();
		rectangle.height = bloodRegion.getRegionHeight();
		
		mEnemyMoveController = new EnemyMoveController();
		
		planeVector2 = new Vector2();
		selfVector2 = new Vector2();
		
	}
	
	public void resetByLevel(){
		// Picks 1 or 2 (both inclusive) and clears the removal count for the new level.
		TOTAL_NUM = MathUtils.random(1, 2);
		totalNum = 0;
	}
	
	/**
	 * Places the pickup at the given point and restarts its lifetime at 25 seconds.
	 */
	public void reset(float planeX,float planeY){
		
		mEnemyMoveController.reset(false);
		
		rectangle.x = planeX;
		rectangle.y = planeY;
		existTime = 0f;
		EXISTTIME = 25f;
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		update();
		batch.draw(bloodRegion, rectangle.x, rectangle.y);
		super.draw(batch, parentAlpha);
	}
	
	private void update(){
		if(gameScreen.mGameState == GameState.PLAY){
			
			existTime += Gdx.graphics.getDeltaTime();
			// Once expired, it moves -5 in x and +5 in y each frame, and the pickup check is
			// skipped until it is removed.
			if(existTime > EXISTTIME){
				rectangle.x += -5;
				rectangle.y += 5;
				if(isOutOfBound()){
					remove();
				}
				return;
			}
			
			mEnemyMoveController.updateBullet(rectangle, 4f, 15f);
			rectangle.x += mEnemyMoveController.getOffsetX();
			rectangle.y += mEnemyMoveController.getOffsetY();
			
			gameScreen.mUserPlane.getHitRect().getCenter(planeVector2);
			rectangle.getCenter(selfVector2);
			
			// Distance between centres, so the pickup triggers even before the two rectangles
			// overlap.
			if (selfVector2.dst(planeVector2) <= 60) {
				gameScreen.mUserPlane.addBlood(400);
				gameScreen.updateBloodBar(gameScreen.mUserPlane.getBloodRate());
				PFSoundManager.playSound("eat_bullet");
				remove();
			}
			
			if(isOutOfBound()){
				remove();
			}
		}
	}
	
	public boolean isOutOfBound(){
		// The x < -width and y < -height tests mean the pickup has fully left the left or bottom
		// edge.
		return rectangle.x < -rectangle.width || rectangle.x > 480f  || rectangle.y < -rectangle.height || rectangle.y > 800f;
	}
	
	@Override
	public boolean remove() {
		// Counts every call, whether or not the actor is currently on a stage.
		totalNum++;
		return super.remove();
	}
	
	public boolean isLuck(){
		// True only when the pickup is off stage and has been removed fewer times than allowed.
		// For example, with TOTAL_NUM 2 and one removal, it returns true.
		return getStage() == null && totalNum < TOTAL_NUM;
	}
}
