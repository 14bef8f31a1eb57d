/*
 * Builds a revive popup once and shows it each time the player dies. showResurgence reads the life
 * count from the database, shows the dying plane's image, chooses between a paid-order button (no
 * lives left) and a use-a-life button, then animates the popup onto the stage. The close button
 * ends the game. The life button, and resume(true) after the count is read again, both go through
 * userResurgence, which spends one life, saves the count and continues play. lifeNum is the shared
 * cache, refreshed from the database before each use.
 */
package com.solnefen.ltfjdz.actors;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.solnefen.ltfjdz.IAP.SolneFen;
import com.solnefen.ltfjdz.MainActivity;
import com.solnefen.ltfjdz.actors.game.KillEnemyGrade;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFButton;
import com.solnefen.ltfjdz.customs.PFDialog;
import com.solnefen.ltfjdz.customs.PFImage;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;
import com.solnefen.ltfjdz.database.DataBaseUtils;
import com.solnefen.ltfjdz.game.enums.GameState;
import com.solnefen.ltfjdz.screens.GameScreen;
import com.solnefen.ltfjdz.utils.ShopConstant;

/**
 * 死亡复活界面
 *
 */
public class ResurgenceDialog {
	
	GameScreen mGameScreen;
	
	// 用于描述用户的生命数
	int lifeNum;
	
	// 用于描述是哪架飞机
	PFImage planeImage;
	// 用于描述复活弹窗
	PFDialog resurgenceDialog;
	// 复活按钮
	PFButton resurgenceBtn, resurgenceLifeBtn;
	// 文字描述图片
	PFImage contentImage, resurgenceTextImage, resurgenceTextImage2;
	
	public ResurgenceDialog(GameScreen gameScreen) {
		mGameScreen = gameScreen;
		initResurgenceDialog();
		// lifeNum is only meaningful after showResurgence or resume has read it from the database.
		lifeNum = 0;
	}
	
	/**
	 * 显示复活界面
	 */
	public void showResurgence(TextureRegion currentTextureRegion) {
		DataBaseUtils.openDatabase((MainActivity)Gdx.app);
		int[] temp = DataBaseUtils.queryWeaponInfo(ShopConstant.EquipName[1]);
		// The first element of the weapon-info array is used as the number of lives.
		lifeNum = temp[0];
		DataBaseUtils.closeDatabase();
		
     	TextureRegionDrawable tempDrawable = new TextureRegionDrawable(currentTextureRegion);
     	planeImage.setDrawable(tempDrawable);
     	// The image takes the region's pixel size, which TextureRegionDrawable reports as its
     	// minimum size, before it is positioned.
     	planeImage.setWidth(tempDrawable.getMinWidth());
     	planeImage.setHeight(tempDrawable.getMinHeight());
     	planeImage.setCenter(240F, 497F);
     	// Zero or fewer lives shows the paid button and the first text; otherwise the life button
     	// and the second text are shown. Both buttons sit at (124, 507), so only one is visible at
     	// a time.
     	if(lifeNum <=0){
     		resurgenceBtn.setVisible(true);
     		resurgenceLifeBtn.setVisible(false);
     		
     		resurgenceTextImage.setVisible(true);
     		resurgenceTextImage2.setVisible(false);
     		
     		contentImage.setY(211F);
     		planeImage.setCenter(240F, 497F);
     	}else {
     		resurgenceBtn.setVisible(false);
     		resurgenceLifeBtn.setVisible(true);

     		resurgenceTextImage.setVisible(false);
     		resurgenceTextImage2.setVisible(true);
     		
     		contentImage.setY(211F);
     		planeImage.setCenter(240F, 497F);
     	}
     	// Scale and position are reset each time, so the grow-in animation replays on every show.
     	scaleAction(resurgenceDialog);
    	mGameScreen.mStage.addActor(resurgenceDialog);
	}

	/**
	 * 弹窗是否展示
	 * @return
	 */
	public boolean showing() {
		// An actor with a non-null stage is currently attached, so this is true while the popup is
		// on screen.
		return (resurgenceDialog.getStage() != null );
	}

	public void remove() {
		// 移除界面
		resurgenceDialog.remove();
	}
	
	/**
	 * 支付成功时更新生命数并复活
	 * @param result
	 * true : 支付成功；false：支付失败
	 */
	public void resume (boolean result) {
		// A failed payment changes nothing and leaves the popup as it is.
		if (result){
			// 更新用户生命数
			// 查询当前用户的生命总数
			DataBaseUtils.openDatabase((MainActivity)Gdx.app);
			lifeNum = DataBaseUtils.queryWeaponInfo(ShopConstant.EquipName[1])[0];
			DataBaseUtils.closeDatabase();
			userResurgence();
		}
	}
	
	/**
	 * 初始化复活界面
	 */
	private void initResurgenceDialog() {
		resurgenceDialog = new PFDialog();
		resurgenceDialog.setBackground("black");
		resurgenceDialog.setBackGroundMove(false);
		
		PFTextureAtlas atlas = PFAssetManager.loadGameScreenTextureAtlas();
		PFImage image = new PFImage(atlas.findRegion("game__libao_tuhao_bg"));
		image.setX(8.5F);
		image.setY(83F);
		resurgenceDialog.addActor(image);
		
		image = new PFImage(atlas.findRegion("resurgence_title"));
		image.setX(150F);
		image.setY(106F);
		resurgenceDialog.addActor(image);
		
		// 图标
		contentImage = new PFImage(atlas.findRegion("resurgence_content"));
		contentImage.setX(150F);
		contentImage.setY(211F);
		resurgenceDialog.addActor(contentImage);
		
		PFButton btn = new PFButton(PFAssetManager.loadMainScreenTextureAtlas().findRegion("close"));
		btn.setX(414F);
		btn.setY(78F);
		resurgenceDialog.addActor(btn);
		
		btn.addListener(new ClickListener(){
			public void clicked (InputEvent event, float x, float y) {
				resurgenceDialog.remove();
				// 处于Game Over状态
				mGameScreen.updateGameState(GameState.OVER);
				super.clicked(event, x, y);
			}
		});
		
		resurgenceBtn = new PFButton(atlas.findRegion("libao_sure_normal"), atlas.findRegion("libao_sure_pressed"));
		resurgenceBtn.setX(124F);
		resurgenceBtn.setY(507F);
		resurgenceDialog.addActor(resurgenceBtn);
		
		resurgenceBtn.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// This button spends no life itself; a revive here only happens later through
				// resume(true).
				SolneFen.getInstance().order(8);
				super.clicked(event, x, y);
			}
		});
		
		resurgenceLifeBtn = new PFButton(atlas.findRegion("resurgence_life"), atlas.findRegion("resurgence_life_pressed"));
		resurgenceLifeBtn.setX(124F);
		resurgenceLifeBtn.setY(507F);
		resurgenceDialog.addActor(resurgenceLifeBtn);
		
		resurgenceLifeBtn.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The life is spent and play resumes before the popup is detached.
				userResurgence();
				resurgenceDialog.remove();
				super.clicked(event, x, y);
			}
		});

		// Added after the background, title, content and buttons, the plane image draws above them
		// but below the two text images added next.
		planeImage = new PFImage();
		// 下面的层叠次序原因
		resurgenceDialog.addActor(planeImage);
		// 文字说明
		resurgenceTextImage = new PFImage(atlas.findRegion("resurgence_text"));
		resurgenceTextImage.setX(59F);
		resurgenceTextImage.setY(398F);
		resurgenceDialog.addActor(resurgenceTextImage);
		
		resurgenceTextImage2 = new PFImage(atlas.findRegion("resurgence_text2"));
		resurgenceTextImage2.setX(59F);
		resurgenceTextImage2.setY(408F);
		resurgenceDialog.addActor(resurgenceTextImage2);
	}
	
	/**
	 * 缩放
	 * @param actor
	 */
	private void scaleAction(Actor actor) {
		// 执行时间
		final float duration = 0.2F;
		
		// 尺寸由 0 放大到 1, 位置由 (240, 337.5) 移动到 (0, 0)
		
		actor.setScale(0F, 0F);
		// The popup starts at zero scale at (240, 337.5) and, over 0.2 s, grows to full size while
		// moving to (0, 0).
		actor.setPosition(240F, 337.5F);
		Action a =  Actions.scaleTo(1F, 1F, duration);
		Action b =  Actions.moveTo(0F, 0F, duration);
		actor.addAction( Actions.parallel(a , b) );
	}
	
	/**
	 * 用户的生命值-1
	 */
	private void userResurgence() {
		// The decremented count is written straight back. For example, 3 stored lives become 2.
		lifeNum--;
		DataBaseUtils.openDatabase((Context) Gdx.app);
		DataBaseUtils.updateWeaponNum(ShopConstant.EquipName[1], lifeNum);
		DataBaseUtils.closeDatabase();
		// 更新数据
		mGameScreen.updateDatas();
		// Continue
		mGameScreen.continueGame(GameState.PLAY);
		// The static flag is cleared only after play has resumed.
		KillEnemyGrade.isOneLife = false;
	}
}
