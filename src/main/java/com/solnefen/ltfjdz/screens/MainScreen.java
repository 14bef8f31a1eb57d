/*
 * Runs the main menu. initResource builds the background, the title image, the button and award
 * animations, the daily-task panel and, while "first_recharge" is still true, a hidden
 * first-recharge offer. show places them on a new 480 by 800 Stage, requests an interstitial ad on
 * the Android UI thread and sets the honor and daily-task markers. Each render reveals the offer
 * once the award animation has finished. Every hit test first disables the menu animations while
 * the offer is visible.
 */
package com.solnefen.ltfjdz.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.solnefen.ltfjdz.MainActivity;
import com.solnefen.ltfjdz.actorAnimation.PFAwardAnimation;
import com.solnefen.ltfjdz.actorAnimation.PFMainBtAnimation;
import com.solnefen.ltfjdz.actors.BackgroundActor;
import com.solnefen.ltfjdz.actors.DayTask;
import com.solnefen.ltfjdz.actors.RechargeShowActor;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFImage;
import com.solnefen.ltfjdz.customs.PFLog;
import com.solnefen.ltfjdz.customs.PFSoundManager;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;
import com.solnefen.ltfjdz.utils.SharedPref;

public class MainScreen extends AbstractScreen {
	@Override
	public void dispose() {
		// The stage is disposed but not nulled here; show replaces it on the next visit.
		if (mStage != null)
			mStage.dispose();
	}

	public static final String TAG = "MainScreen";
	@Override
	public void render(float arg0) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Uses the raw frame delta, not the smoothed one, to advance actions.
		mStage.act(Gdx.graphics.getRawDeltaTime());
		mStage.draw();
		//更新按钮
		if (pfAwardAnimation.isAnimationFinish()) {
			if (rechargeShowActor != null && rechargeShowActor.isShowAnimation()) {
				rechargeShowActor.setVisible(true);
			}
		}

	}

	@Override
	public void resize(int arg0, int arg1) {
		mStage.setViewport(480f, 800f,
				false);
	}

	@Override
	public void show() {
		PFLog.d("TAG", "=====show");
		// The ad call is posted to the Android UI thread, because render and show run on the game
		// thread.
		mainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mainActivity.showInterAd(mainActivity);
			}
		});
		if (mStage != null)
			mStage.dispose();
		// Fixed 480 by 800 virtual size, matching the coordinates used for the title image and the
		// resize call.
		mStage = new Stage(480f, 800f,
				false){
			@Override
			public Actor hit(float stageX, float stageY, boolean touchable) {

				// Touchability is recomputed on every hit test, so taps cannot reach the menu
				// animations while the offer is visible.
				updateActorTouchable();
				return super.hit(stageX, stageY, touchable);
			}

		};

		mStage.addActor(bgActor);
		mStage.addActor(titleImage);
		mStage.addActor(pfMainBtAnimation);
		mStage.addActor(pfAwardAnimation);
        mStage.addActor(dayTask);
		// The offer exists only if "first_recharge" was true when initResource ran.
		if (rechargeShowActor != null){
			mStage.addActor(rechargeShowActor);
		}
		setTitleAnimationFinish(true);

		Gdx.input.setInputProcessor(mStage);
		//显示红点，荣誉墙和每日任务的红点
        HonorListScreen honorListScreen = (HonorListScreen) obejct;
        boolean honorPoint = honorListScreen.showPoint();
        // The results drive the new-item markers on the award animation for the honor wall and the
        // daily tasks.
        boolean dayPoint = dayTask.updateDayTaskStatus();
		pfAwardAnimation.setHonorNew(honorPoint);
		pfAwardAnimation.setDayTaskNew(dayPoint);

	}
	public boolean isDayTaskShow(){
		return dayTask.isVisible();
	}
	public void hideDayTask(){
		dayTask.addEndAction();
	}
	public MainScreen(MainActivity mainActivity) {
		super(mainActivity);
		
	}

	/**
	 * 首冲直购
	 * @return
	 */
	public boolean isRechargeShow(){
		// Returns false when the offer was never created.
		if(rechargeShowActor == null){
			return false;
		}
		return rechargeShowActor.isVisible();
	}

	public void hideRechargeShow(){
		if(rechargeShowActor != null){
			// Hides the offer through its end action instead of hiding it directly.
			rechargeShowActor.addEndAction(false);
		}
	}

	public void setTitleAnimationFinish(boolean isFinish){
		pfMainBtAnimation.setIsFinish(isFinish);
	}

	@Override
	public void hide() {
		PFLog.d("TAG", "=====被调用");
	}
	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	private PFTextureAtlas mMainTextureAtlas = null;
	private Stage mStage = null;

    private Object obejct;
	@Override
	public void initResource() {
		PFSoundManager.playBackgroundMusic("normal_bg");
		mMainTextureAtlas = PFAssetManager.loadMainScreenTextureAtlas();
		TextureRegion closeRegion = mMainTextureAtlas.findRegion("close");

		// Defaults to true, so the offer is built until the preference is set to false.
		boolean shouchong = SharedPref.getInstance().getBoolean("first_recharge", true);
		if(shouchong) {
			TextureRegion rechargeRegion = mMainTextureAtlas.findRegion("shouchong_bg");
			TextureRegion[] rechargeBtRegions = new TextureRegion[2];
			rechargeBtRegions[0] = mMainTextureAtlas.findRegion("recharge_normal");
			rechargeBtRegions[1] = mMainTextureAtlas.findRegion("recharge_pressed");
			rechargeShowActor = new RechargeShowActor(rechargeRegion, closeRegion, rechargeBtRegions);
			rechargeShowActor.setType(RechargeShowActor.PromotionsType.SHOUCHONG);
			// Starts hidden with its begin animation queued; render makes it visible once the
			// award animation ends.
			rechargeShowActor.setVisible(false);
			rechargeShowActor.clearActions();
			rechargeShowActor.setIsShowAnimation(true);
			rechargeShowActor.addBeginAniamtion();
		}


		titleImage = new PFImage(PFAssetManager.loadJPGAtlas().findRegion("main_image2"));
		titleImage.setX(0);
		// Aligns the title image with the top edge of the 800-high stage.
		titleImage.setRealY(800f - titleImage.getHeight());

		TextureRegion bgRegion = PFAssetManager.loadJPGAtlas().findRegion("main_bg");
		bgActor = new BackgroundActor(bgRegion);
		pfAwardAnimation = new PFAwardAnimation();
		pfAwardAnimation.setVisible(false);
		// The daily-task panel and the award animation reference each other, and both start
		// hidden.
		dayTask = new DayTask(pfAwardAnimation);
		dayTask.setVisible(false);
		pfAwardAnimation.setDayTask(dayTask);
		// When the button animation finishes, it starts the award animation's next step, chaining
		// the two.
		pfMainBtAnimation = new PFMainBtAnimation(mainActivity) {
			@Override
			public void animationFinish() {
				PFLog.d("TAG", "MainScreen--pfMainBtAnimation");
				pfAwardAnimation.PreAnimationFinish();
			}
		};


		super.initResource();
	}

	/**
	 * Called from the stage's hit override before each hit test.
	 */
	private void updateActorTouchable(){
		if (rechargeShowActor != null
				&& rechargeShowActor.isVisible()) {
			pfMainBtAnimation.setTouchable(Touchable.disabled);
			pfAwardAnimation.setTouchable(Touchable.disabled);
		} else {
			pfMainBtAnimation.setTouchable(Touchable.enabled);
			pfAwardAnimation.setTouchable(Touchable.enabled);
		}
	}


	private BackgroundActor bgActor;

	private PFAwardAnimation pfAwardAnimation;

	private DayTask dayTask;

	private PFMainBtAnimation pfMainBtAnimation;

	private RechargeShowActor rechargeShowActor;

	private PFImage titleImage;

	public void setObject(Object object) {
		obejct = object;
	}

}
