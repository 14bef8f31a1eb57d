/*
 * A full-screen actor that plays the level-start firework effect, starts a sound soon after, then
 * sets the GameScreen to PLAY and removes itself. init must be called before each use to take a
 * pooled effect and reset the timer and sound flag. Because hit always returns this, the actor
 * absorbs every touch while it is on the stage.
 */
package com.solnefen.ltfjdz.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solnefen.ltfjdz.customs.PFSoundManager;
import com.solnefen.ltfjdz.game.enums.GameState;
import com.solnefen.ltfjdz.screens.GameScreen;
import com.solnefen.ltfjdz.utils.Constant;

/**关卡开始的actor，烟花*/
public class MissionStartActor extends Actor{
	/**关卡开始的粒子特效*/
	ParticleEffectPool.PooledEffect userFirePE;
	boolean playUserFirePE = false;
	float userFirePETime =  0;
	boolean playSound = false;
	
	GameScreen mGameScreen;
	
	public MissionStartActor(GameScreen screen){
		mGameScreen = screen;
		setWidth(480);
		setHeight(Constant.RealScreenH);
	}
	
	public void init(){
		// A fresh pooled effect is taken on every init. draw returns it to the pool when it
		// finishes.
		userFirePE = mGameScreen.peManager.obtainMSPE();
		playUserFirePE = true;
		userFirePETime = 0;
		userFirePE.setPosition(240, 460);
		playSound = false;
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if(playUserFirePE){
			// draw receives the running total, which grows by a fiftieth of each frame's delta. At
			// 60 fps it grows by about 0.00033 per frame, so the 0.01 sound threshold is passed
			// after roughly 30 frames.
			userFirePETime += Gdx.graphics.getDeltaTime() / 50;
			userFirePE.draw(batch, userFirePETime);
			// On completion the effect goes back to the pool, play resumes and the actor leaves
			// the stage. playUserFirePE being false stops any further drawing.
			if(userFirePE.isComplete()){
				userFirePE.free();
				playUserFirePE = false;
				mGameScreen.updateGameState(GameState.PLAY);
				remove();
			}
			if(!playSound && userFirePETime > 0.01f){
				PFSoundManager.playSound("mission_start");
				playSound = true;
			}
		}
		super.draw(batch, parentAlpha);
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		return this;
	}
	
}
