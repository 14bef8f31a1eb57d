/*
 * Plays a looping frame animation from the main_anim atlas at the actor's position, tinted by its
 * colour and the parent alpha. The atlas is static and shared by all instances, and it is loaded
 * again when Gdx.app is a different application object from the one that loaded it.
 */
package com.solnefen.ltfjdz.actors;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solnefen.ltfjdz.customs.PFAnimation;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;

public class MainPlaneAnim extends Actor {

	public static final String TAG = PFAnimation.class.getName();
	
	float animTime;
	
	Animation animation;
	
	private static PFTextureAtlas textureAtlas;
	private static Application atlasApp;
	
	public MainPlaneAnim (){
		// A changed Gdx.app means the cached atlas belongs to another application instance, so a
		// fresh atlas is loaded for this one.
		if (textureAtlas == null || atlasApp != Gdx.app) {
			textureAtlas = new PFTextureAtlas(Gdx.files.internal("image/main_anim.atlas"));
			atlasApp = Gdx.app;
		}
		// Each frame lasts 0.2 s and playback loops forever.
		animation = new Animation(0.2f,
				textureAtlas.findRegions("main_anim"));
		animation.setPlayMode(Animation.LOOP);
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// Time advances only while draw is called, so an actor that is not drawn pauses its
		// animation.
		animTime += Gdx.graphics.getDeltaTime();
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a	* parentAlpha);
		batch.draw(animation.getKeyFrame(animTime), getX(),	getY());
		super.draw(batch, parentAlpha);
	}
}
