/*
 * Draws a skill slot: a background region, an inner icon placed at an offset and scaled inside it,
 * and a count drawn by a Digital. When the count drops to zero or below, it also draws a pooled
 * particle effect and a text region. setNum decides whether the effect plays and where it sits,
 * based on the current position and the flip flag. So the position and setFlip must be set before
 * setNum. setInnerRegion must run before the first draw, because draw uses innerRegion without a
 * check.
 */
package com.solnefen.ltfjdz.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFUtils;
import com.solnefen.ltfjdz.screens.GameScreen;

public class SkillActor extends Actor {

	GameScreen mGameScreen;
	
	TextureRegion bgRegion;
	
	float innerOffsetX;
	float innerOffsetY;
	float innerScale;
	TextureRegion innerRegion;
	
	String numString = "";
	Digital numDigital;
	int num = 0;
	
	boolean playPE = false;
	ParticleEffectPool.PooledEffect pEffect;
	float pETime = 0;
	
	TextureRegion textRegion;
	
	boolean flip = false;
	
	public SkillActor(GameScreen gameScreen){
		mGameScreen = gameScreen;
		bgRegion = PFAssetManager.loadGameScreenTextureAtlas().findRegion("game_skill_bg");
		// Copies the atlas region so that flipping in setFlip changes only this actor's copy.
		bgRegion = new TextureRegion(bgRegion);
		numDigital = new Digital(1);
		numDigital.setText(numString);
		numDigital.setScaleAndSpace(0.5f, 6);
		setWidth(bgRegion.getRegionWidth());
		setHeight(bgRegion.getRegionHeight());
		pEffect = mGameScreen.peManager.obtainHolaPE();
		textRegion = PFAssetManager.loadGameScreenTextureAtlas().findRegion("game_skill_text");
	}
	
	public void setFlip(boolean x,boolean y){
		bgRegion.flip(x, y);
		// Only the horizontal flag is kept. It chooses the side offsets for the particle effect
		// and for the text region.
		flip = x;
	}
	
	public void setInnerRegion(TextureRegion innerRegion,float innerOffsetX,float innerOffsetY,float scale){
		this.innerRegion = innerRegion;
		this.innerOffsetX = innerOffsetX;
		this.innerOffsetY = innerOffsetY;
		this.innerScale = scale;
	}
	
	public void setDigitalPosition(float dx,float dy){
		// The offset is applied to the current position, so call this after positioning. Later
		// moves do not carry the digits along.
		numDigital.setPosition(getX() + dx, getY() + dy);
	}
	
	public void setNum(int num){
		this.num = num;
		numString = num + "";
		numDigital.setText(numString);
		numDigital.setScaleAndSpace(0.5f, 6);
		// A zero or negative count turns the effect on. With a width of 80, the effect is centred
		// at x + 40 + 4.3 when flipped, or x + 40 - 4.8 otherwise.
		if(num <= 0){
			playPE = true;
			pETime = 0;
			if(flip){
				pEffect.setPosition(getX() + getWidth()/2f + 4.3f, getY() + getHeight()/2f);
			}else{
				pEffect.setPosition(getX() + getWidth()/2f  - 4.8f, getY() + getHeight()/2f);
			}
		}else{
			playPE = false;
		}
		
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.draw(bgRegion, getX(), getY());
		// The inner region is scaled by innerScale around the actor's own origin, not around the
		// inner region's centre.
		batch.draw(innerRegion, getX() + innerOffsetX, getY() + innerOffsetY, getOriginX(), getOriginY(), innerRegion.getRegionWidth(), innerRegion.getRegionHeight(), innerScale, innerScale, 0f);
		numDigital.drawInCenter(batch, parentAlpha);
		if(playPE){
			// The effect is advanced by the raw frame delta on every draw, whatever the game
			// state.
			pEffect.draw(batch, Gdx.graphics.getRawDeltaTime());
			if(flip){
				batch.draw(textRegion, getX() + 5, getY() + getHeight() - 8);
			}else{
				batch.draw(textRegion, getX() - 5, getY() + getHeight() - 8);
			}
		}
	}

	@Override
	public void setY(float y) {
		// The height used in the conversion is set in the constructor, so it is already valid
		// here.
		super.setY(PFUtils.getRefrencePictureY(y, getHeight()));
		
	}

}
