/*
 * Shows a logo and a loading bar while PFAssetManager loads assets step by step, then switches to
 * the main screen. initResource loads the splash and loading atlases straight from files. show
 * creates the stage and starts the asset and sound managers. Each render calls
 * PFAssetManager.update once, and statetime collects raw frame time only after that call reports
 * completion. The switch to MAIN happens once statetime passes 2 seconds.
 */
package com.solnefen.ltfjdz.screens;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.solnefen.ltfjdz.MainActivity;
import com.solnefen.ltfjdz.ScreenId;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFSoundManager;

public class SplashScreen extends AbstractScreen {
	private TextureAtlas mSplashScreenTextureAtlas = null;
	private TextureRegion mSplashRegion = null;

	private NinePatch loadingBarBgNinePatch, loadingBarCoverNinePatch;
	private Rectangle loadingBarRect;

	private TextureAtlas loadingTextureAtlas;
	TextureRegion loadingTextRegion;

	public static final String TAG = SplashScreen.class.getName();
	private Stage stage;

	public SplashScreen(MainActivity game) {
		super(game);
	}

	/**
	 * mSplashRegion and both nine-patches point into these atlases, so render must not run between
	 * this pause and the reload in resume.
	 */
	@Override
	public void pause() {
		if (mSplashScreenTextureAtlas != null)
			mSplashScreenTextureAtlas.dispose();
		if (loadingTextureAtlas != null)
			loadingTextureAtlas.dispose();
	}

	@Override
	public void render(float delta) {

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.getCamera().update();
		stage.getSpriteBatch().setProjectionMatrix(
				stage.getCamera().combined);
		stage.getSpriteBatch().begin();
		stage.getSpriteBatch().draw(mSplashRegion, 0, 0);

		drawLoading(stage.getSpriteBatch());

		stage.getSpriteBatch().end();

		if (PFAssetManager.update()) {
			// Using raw delta makes the 2-second hold count real time after loading ends.
			// changeScreen is called on each frame past that point until the screen actually
			// changes.
			statetime += Gdx.graphics.getRawDeltaTime();
			// 加载完成
			if (statetime > 2) {
				mainActivity.changeScreen(ScreenId.MAIN);
			}
		}
	}

	float statetime = 0;
	boolean stop = false;

	Context mContext;

	private void drawLoading(SpriteBatch batch) {
		loadingBarBgNinePatch.draw(batch, loadingBarRect.x, loadingBarRect.y,
				loadingBarRect.width, loadingBarRect.height);
		// The cover width follows progress; for example, 0.5 of 290 gives 145. Any width of 16 or
		// less is raised to 16, so the nine-patch's 7-unit left and right ends always fit.
		float p = loadingBarRect.width * PFAssetManager.getProgress();
		if (p <= 16)
			p = 16;
		loadingBarCoverNinePatch.draw(batch, loadingBarRect.x, loadingBarRect.y,
				p, loadingBarRect.height);
		batch.draw(loadingTextRegion, 172, 144);

	}

	@Override
	public void show() {
		// The stage is created here rather than in initResource, so resize and render depend on
		// show having run first.
		stage = new Stage();
		Gdx.input.setInputProcessor(stage);
		PFAssetManager.init();
		PFSoundManager.init(mainActivity);
	}

	@Override
	public void initResource() {
		super.initResource();
		mSplashScreenTextureAtlas = new TextureAtlas(
				Gdx.files.internal("image/splash_screen.atlas"));

		mSplashRegion = mSplashScreenTextureAtlas.findRegion("xuanyou_logo");

		loadingTextureAtlas = new TextureAtlas(
				Gdx.files.internal("image/loading.atlas"));
		loadingBarBgNinePatch = new NinePatch(
				loadingTextureAtlas.findRegion("loading_bg"), 7, 7, 0, 0);
		loadingBarCoverNinePatch = new NinePatch(
				loadingTextureAtlas.findRegion("loading_cover"), 7, 7, 0, 0);
		loadingBarRect = new Rectangle(92, 95, 290, 22);
		loadingTextRegion = loadingTextureAtlas.findRegion("loading_text");

	}

	@Override
	public void dispose() {
		if (stage != null)
			stage.dispose();
	}

	@Override
	public void hide() {
	}

	@Override
	public void resize(int width, int height) {
		// Sets a 480 by 800 viewport without keeping the aspect ratio, so the splash stretches to
		// fill the window.
		stage.setViewport(480, 800, false);
	}

	@Override
	public void resume() {
		// pause disposed the atlases: load them again.
		initResource();
	}

}
