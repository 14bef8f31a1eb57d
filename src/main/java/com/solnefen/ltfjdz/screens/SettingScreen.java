/*
 * A libGDX settings screen that shows a background image under a single PFSettingAnimation actor.
 * initResource creates that actor and a 480x800 stage and must run first. show re-initialises the
 * actor and routes input to the stage. render draws the background through the stage's batch
 * before the stage draws the actor.
 */
package com.solnefen.ltfjdz.screens;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.solnefen.ltfjdz.MainActivity;
import com.solnefen.ltfjdz.actorAnimation.PFSettingAnimation;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;

/**
 * 设置界面
 * 
 */
public class SettingScreen extends AbstractScreen {
	private Stage mStage;
	private PFTextureAtlas mCommonScreen;
	// 背景图片
	private TextureRegion backgroundRegion;
	private PFSettingAnimation settingActor;

	public SettingScreen(MainActivity al) {
		super(al);
	}

	public void render(float delta) {
		Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		// With no argument, act takes the frame time from Gdx.graphics itself.
		mStage.act();
		mStage.getCamera().update();

		mStage.getSpriteBatch()
				.setProjectionMatrix(mStage.getCamera().combined);
		mStage.getSpriteBatch().begin();
		mStage.getSpriteBatch().draw(backgroundRegion, 0, 0);
		mStage.getSpriteBatch().end();

		mStage.draw();

	}

	
	public void show() {
		// init runs on every show, so the actor is reset each time the screen opens.
		settingActor.init();
		Gdx.input.setInputProcessor(mStage);
	}

	@Override
	public void resize(int width, int height) {
		// Passing false drops the aspect ratio, stretching the 480x800 view to fill the window.
		mStage.setViewport(480, 800,
				false);
	}

	@Override
	public void resume() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void dispose() {
		if (mStage != null) {
			mStage.dispose();
			// Clearing the field makes a second dispose call do nothing.
			mStage = null;
		}
	}

	@Override
	public void initResource() {
		super.initResource();		
		Log.d("TAG", "======");
		
		mCommonScreen = PFAssetManager.loadCommonTextureAtlas();

		backgroundRegion = PFAssetManager.loadJPGAtlas().findRegion(
				"background");
		settingActor = new PFSettingAnimation(mainActivity);
		mStage = new Stage(480, 800);
		mStage.addActor(settingActor);
		
	}

}
