/*
 * Fires a staggered fan of side bullets from both sides of the player's plane. Each of four slots
 * keeps its own delay timer. On each convoyShot call with PLANE1, a slot whose timer has passed
 * zero fires a left and right pair and rewinds to -0.2 seconds; other plane types only advance the
 * timers.
 */
package com.solnefen.ltfjdz.actors.game;

import com.badlogic.gdx.Gdx;
import com.solnefen.ltfjdz.game.enums.UserBulletType;
import com.solnefen.ltfjdz.game.enums.UserPlaneType;
import com.solnefen.ltfjdz.screens.GameScreen;

public class ConvoyShotBZ {
	
	GameScreen mGameScreen;
	
	float SHOT_PERIOD;
	float shot_period;
	
	float SHOT_NUM;
	float shotNum;
	
	float shotDegree;
	
	float[] shotDelay;
	
	public ConvoyShotBZ(GameScreen gameScreen){
		this.mGameScreen = gameScreen;
		
		shotDelay = new float[4];
		shotDegree = 90;
	}
	
	public void init(){
		SHOT_PERIOD = 0.15f;
		shot_period = 0;
		SHOT_NUM = 1000;
		shotNum = 0;
		for(int i=0; i<shotDelay.length; i++){
			// Starts the slots at 0, -0.05, -0.10 and -0.15 seconds, so the four angles open up
			// 0.05 seconds apart; without init all four start at zero and fire on the first call.
			shotDelay[i] = -i * 0.05f;
			
		}
	}
	
	public void convoyShot(UserPlaneType type, float center_x, float center_y, int convoy_ATK){
		for(int i=0; i<shotDelay.length; i++){
			shotDelay[i] += Gdx.graphics.getRawDeltaTime();
		}
		switch (type) {
		case PLANE1:
			float left_x = center_x + 3;
			float right_x = center_x + 138;
			float y = center_y + 35;
			
			for(int i=0; i<4; i++){
				if (shotDelay[i] > 0) {
					// Slot i fires at 90 plus or minus 12i degrees, giving 90, 102, 114 and 126 on
					// the left and 90, 78, 66 and 54 on the right.
					mGameScreen.addSideBullets(UserBulletType.SIDE_BULLET3, left_x, y, shotDegree+i*12, 15, convoy_ATK);
					mGameScreen.addSideBullets(UserBulletType.SIDE_BULLET3, right_x, y, shotDegree-i*12, 15, convoy_ATK);
					shotDelay[i] = -0.2f;
				}
			}
			
			break;

		default:
			break;
		}
	}
	
}
