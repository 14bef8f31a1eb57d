/*
 * A boss warning banner. It draws its background on every frame and, while the game is playing,
 * flashes a warning text over it. After SHOW_TIME seconds of play it removes itself from the
 * stage. Both timers advance only in the PLAY state, so a pause freezes the flashing and the
 * countdown. The text's x follows the actor's x at draw time, but its y is computed only in setY.
 */
package com.solnefen.ltfjdz.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;
import com.solnefen.ltfjdz.customs.PFUtils;
import com.solnefen.ltfjdz.game.enums.GameState;
import com.solnefen.ltfjdz.screens.GameScreen;

public class WarnningActor extends Actor{
	
	final float SHOW_TIME = 4f;
	final float FLASH_INTERVAL = 0.4f;
	GameScreen mGameScreen;
	private PFTextureAtlas mGameTextureAtlas = null;
	
	TextureRegion warnBgRegion;
	TextureRegion warnTextureRegion;
	
	float warnTextY = 0;
	float showTime = 0;
	float flashTime = 0;
	
	public WarnningActor(GameScreen gameScreen) {
		this.mGameScreen = gameScreen;
		mGameTextureAtlas = PFAssetManager.loadGameScreenTextureAtlas();
		warnBgRegion = mGameTextureAtlas.findRegion("game_boss_warning_bg");
		warnTextureRegion = mGameTextureAtlas.findRegion("game_boss_warning");
		setSize(warnBgRegion.getRegionWidth(), warnBgRegion.getRegionHeight());
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		final Color color = getColor();
	    batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
	    
	    batch.draw(warnBgRegion, getX(), getY());
	    if(mGameScreen.mGameState == GameState.PLAY){
	    	showTime += Gdx.graphics.getDeltaTime();
	    	if(showTime < SHOW_TIME){
	    		flashTime += Gdx.graphics.getDeltaTime();
		    	// The text is hidden for the first 0.4 s of each cycle and shown from 0.4 s to 0.8
		    	// s. Then flashTime is reset, giving a 0.8 s blink.
		    	if(flashTime > FLASH_INTERVAL){
		    		batch.draw(warnTextureRegion, getX() + 185, warnTextY);
		    	}
		    	if(flashTime > 2 * FLASH_INTERVAL){
		    		flashTime = 0;
		    	}
	    	}else{
	    		// Resetting showTime lets the actor run a full 4 seconds again if it is added back
	    		// to the stage.
	    		showTime = 0;
	    		remove();
	    	}
	    }
	    super.draw(batch, parentAlpha);
	}
	
    @Override
    public void setY(float y) {
    	super.setY(PFUtils.getRefrencePictureY(y, getHeight()));
    	// The text y is derived from y + 41 and the text's own height. It must be recomputed here
    	// because draw does not touch it.
    	warnTextY = PFUtils.getRefrencePictureY(y+41, warnTextureRegion.getRegionHeight());
    }
}
