/*
 * Shows a recommended plane over the game screen and lets the player close it to resume play, or
 * pay gems to buy and equip that plane. resetPlaneIndex chooses the plane: it sets the index that
 * ContentInfo uses to pick the plane and base images, and it fills the name and description texts.
 * The buy handler reads the same index, shifted up by one, to look up the price and plane type in
 * the shop tables. It opens the database, either charges the gems and equips the plane or switches
 * to the recharge screen and pauses, and then closes the database.
 */
package com.solnefen.ltfjdz.actors;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.solnefen.ltfjdz.MainActivity;
import com.solnefen.ltfjdz.ScreenId;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFButton;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;
import com.solnefen.ltfjdz.database.DataBaseUtils;
import com.solnefen.ltfjdz.game.enums.GameState;
import com.solnefen.ltfjdz.screens.GameScreen;
import com.solnefen.ltfjdz.shop.subscreen.FightFly;
import com.solnefen.ltfjdz.utils.Constant;
import com.solnefen.ltfjdz.utils.ShopConstant;

/**
 * 推荐飞机弹窗
 */
public class RecommendDialog extends Group {
		
	GameScreen gameScreen;
	
	TextureRegion bgRegion, titleRegion, dialogBgRegion;
	
	ContentInfo contentInfo;
	
	TextActor planeName, planeInfo;
	
	public RecommendDialog (GameScreen gameScreen) {
		this.gameScreen = gameScreen;
		
		bgRegion = PFAssetManager.loadCommonTextureAtlas().findRegion("dark_background");
		PFTextureAtlas atlas = PFAssetManager.loadGameScreenTextureAtlas();
		titleRegion = atlas.findRegion("game_recommend_title");
		dialogBgRegion = atlas.findRegion("game_recommend_dialog_bg");
		PFButton btn = new PFButton(atlas.findRegion("settlement_back_normal"), atlas.findRegion("settlement_back_pressed"));
		btn.setX(272F);
		btn.setY(580F);
		btn.addListener(new ClickListener(){
			public void clicked (InputEvent event, float x, float y) {
				// The dialog detaches itself before play resumes, so the game is not left running
				// under it.
				remove();
				RecommendDialog.this.gameScreen.updateGameState(GameState.PLAY);
				super.clicked(event, x, y);
			}
		});
		addActor(btn);
		btn = new PFButton(atlas.findRegion("game_recommend_dialog_buy"), atlas.findRegion("game_recommend_dialog_buy_pressed"));
		btn.setX(25F);
		btn.setY(580F);
		btn.addListener(new ClickListener(){
			public void clicked (InputEvent event, float x, float y) {
				// Removal happens before the gem check, so the dialog is gone in both the buy
				// branch and the recharge branch.
				remove();
				// 查询宝石数是否足够购买飞机
				DataBaseUtils.openDatabase((Context) Gdx.app);
				int totalMoney = DataBaseUtils.queryGme(); 
				// Dialog index 0 to 3 maps to shop entry index+1. For example, index 2 reads the
				// price from flyInfo[3] and the plane type from FlyType.values()[3].
				int planeMoeny = Integer.valueOf(ShopConstant.flyInfo[contentInfo.index + 1]);
				// An exact balance is enough: with 500 gems and a price of 500, the stored total
				// becomes 0.
				if (totalMoney >= planeMoeny) {
					DataBaseUtils.updateGme(totalMoney-planeMoeny);
					DataBaseUtils.updateFightStatus(FightFly.FlyType.values()[contentInfo.index + 1].getValue(), 1, 0);
					DataBaseUtils.updateCurrentFly(FightFly.FlyType.values()[contentInfo.index + 1].getValue());
					// 需要更新游戏主界面
					RecommendDialog.this.gameScreen.hideRecommendImage(-planeMoeny);
				} else {
					// 跳转到充值界面			            
					((MainActivity)(Gdx.app)).changeScreen(ScreenId.RECHARGE);
					
					// 游戏暂停
					RecommendDialog.this.gameScreen.updateGameState(GameState.PAUSE);
				}
				
				// This runs after either branch, so the database opened above is always closed.
				DataBaseUtils.closeDatabase();
				super.clicked(event, x, y);
			}
		});
		addActor(btn);
		
		contentInfo = new ContentInfo();
		
		planeName = new TextActor();
		planeName.setX(38F);
		planeName.setY(564F);
		planeName.setText("");
		Color color = new Color();
		// The 0 to 255 channel values are divided by 255 to get the 0 to 1 floats that Color
		// takes. The same Color object is given to both text actors.
		color.set(3F/255F, 221F/255F, 249F/255F, 1F);
		planeName.setColor(color);
		planeName.setScale(0.9F);
		addActor(planeName);
		
		planeInfo = new TextActor();
		planeInfo.setX(38F);
		planeInfo.setY(327F);
		planeInfo.setText("");
		planeInfo.setColor(color);
		planeInfo.setScale(0.7F);
		addActor(planeInfo);
	}
	

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The dark background is drawn at the batch origin and ignores getX/getY, unlike the title
		// and frame below it.
		batch.draw(bgRegion, 0, 0);
		batch.draw(titleRegion, 177F + getX(), 642F + getY(), getOriginX(), getOriginY(), titleRegion.getRegionWidth(), titleRegion.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
		batch.draw(dialogBgRegion, 8.5F + getX(), 265F + getY(), getOriginX(), getOriginY(), dialogBgRegion.getRegionWidth(), dialogBgRegion.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
		// 飞机
		contentInfo.draw(batch, parentAlpha);
		
		super.draw(batch, parentAlpha);
	}
	


	@Override
	public Actor hit(float x, float y, boolean touchable) {
		// A disabled dialog returns null, so the touch goes to whatever lies beneath it.
		if (touchable && getTouchable() == Touchable.disabled) return null;
		Actor result = super.hit(x, y, touchable);
		
		if (result != null) return result;
		// A touch that hits no child is still claimed by the dialog, so actors below it receive no
		// input while it is shown.
		return this;
	}



	/**
	 * 描述类
	 *
	 */
	private class ContentInfo {
		/**
		 * Each y position subtracts offsetY, so every plane and base element is raised by 20
		 * units.
		 */
		final int offsetY = -20;
		// 飞机图片
	    TextureRegion[] planeRegions = new TextureRegion[4];
	    // 底座图片
	    TextureRegion[] convoyRegions = new TextureRegion[4];
	    // 飞机坐标点
	    float[] planeX = new float[4];
	    float[] planeY = new float[4];
	    float[] convoyX = new float[4];
	    float[] convoyY = new float[4];
		// 矩形框
	    TextureRegion planeFrameRegion, convoyBgRegion;
	    int index;
	    
	    public ContentInfo() {
	    	PFTextureAtlas atlas = PFAssetManager.loadShopScreenTextureAtlas();
	    	planeFrameRegion = atlas.findRegion("fly_decorate");
	    	convoyBgRegion = atlas.findRegion("parts_decorate");
	    	
	    	planeRegions[0] = atlas.findRegion("fly_light_wave");
	    	planeRegions[1] = atlas.findRegion("fly_small_bmob");
	    	planeRegions[2] = atlas.findRegion("fly_bmob");
	    	planeRegions[3] = atlas.findRegion("fly_z");
	    	
	    	convoyRegions[0] = atlas.findRegion("fly_light_wave_part");
	    	convoyRegions[1] = atlas.findRegion("fly_small_bmob_parts");
	    	convoyRegions[2] = atlas.findRegion("fly_bmob_parts");
	    	convoyRegions[3] = atlas.findRegion("fly_z_parts");
	    	
	    	// Each layout y is 800 minus a top-measured value, which turns it into libGDX's
	    	// bottom-up y.
	    	for (int i = 0; i < 4; i++) {
	    		// The plane is centred on x=178. A 100-wide region gives planeX = 128.
	    		planeX[i] = 178F - planeRegions[i].getRegionWidth() / 2F;
	    		// For a 100-high region the result is 800 - (386 + 50) + 20 = 384.
	    		planeY[i] = 800F - ((386F + planeRegions[i].getRegionHeight() / 2F)) - offsetY;
	    		// Per-plane nudges: plane 0 moves up 5 units and plane 2 moves down 5 units.
	    		if (i == 0) {
	    			planeY[i] += 5F;
	    		}else if (i == 2) {
	    			planeY[i] -= 5F;
	    		}
	    		
	    		// The base is centred on x=352, and its y uses the same flip and offset as the
	    		// plane.
	    		convoyX[i] = 352F - convoyRegions[i].getRegionWidth() / 2F;
	    		convoyY[i] = 800F - ((383F + convoyRegions[i].getRegionHeight() / 2F)) - offsetY;
	    	}
	    	
	    	index = 0;
	    }
	    
	    public void resetIndex(int index) {
	    	this.index = index;
	    }
	    
	    public void draw(SpriteBatch batch, float parentAlpha) {
	    	// index must be between 0 and 3, or the array reads throw.
	    	TextureRegion region = planeRegions[index];
	    	batch.draw(region, planeX[index] + getX() ,  planeY[index] + getY(), getOriginX(), getOriginY(), planeRegions[index].getRegionWidth(), planeRegions[index].getRegionHeight(), getScaleX(), getScaleY(), getRotation());
	    	// Draw order: plane, then its frame on top, then the base background, then the base
	    	// image.
	    	batch.draw(planeFrameRegion, 77.5F + getX(), getY() + 350F - offsetY, getOriginX(), getOriginY(), planeFrameRegion.getRegionWidth(), planeFrameRegion.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
	    	batch.draw(convoyBgRegion, 307F + getX(), getY() + 348F - offsetY, getOriginX(), getOriginY(), convoyBgRegion.getRegionWidth(), convoyBgRegion.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
	    	region = convoyRegions[index];
	    	batch.draw(region, convoyX[index] + getX() ,  convoyY[index] + getY(), getOriginX(), getOriginY(), convoyRegions[index].getRegionWidth(), convoyRegions[index].getRegionHeight(), getScaleX(), getScaleY(), getRotation()); 
	    }
	}
	
	/**
	 * 更新状态
	 * @param index
	 */
	public void resetPlaneIndex(int index) {
		// -1 leaves the previously shown plane and texts unchanged. The name table is read at
		// index+1 while RECOMMEND_TEXT is read at index itself.
		if (index != -1) {
			contentInfo.resetIndex(index);
			planeName.setText(ShopConstant.FlyName[index+1]);
			planeInfo.setText(Constant.RECOMMEND_TEXT[index]);
		}
	}
}
