/*
 * An Image whose actions run only while the GameScreen is in PLAY, so any movement or animation on
 * it freezes during pauses and dialogs.
 */
package com.solnefen.ltfjdz.actors;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.solnefen.ltfjdz.game.enums.GameState;
import com.solnefen.ltfjdz.screens.GameScreen;

public class MultiImage extends Image{

	GameScreen gameScreen;
	
	public MultiImage(TextureRegion textureRegion, GameScreen gameScreen) {
		super(textureRegion);
		this.gameScreen = gameScreen;
	}

	@Override
	public void act(float delta) {
		if(gameScreen.mGameState == GameState.PLAY){
			super.act(delta);
		}
	}
}
