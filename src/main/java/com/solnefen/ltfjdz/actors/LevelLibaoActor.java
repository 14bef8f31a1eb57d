/*
 * Shows a gift-pack icon on the level screen with one of three captions (first recharge, newcomer,
 * tuhao) and opens the matching offer when tapped. The constructor loads the icon and caption
 * regions from the level atlas, prepares the first-recharge panel through initShouChong, and
 * builds a LiBaoDialog that it detaches at once. setLiBao chooses which caption is drawn and which
 * offer a click opens, and it computes where the caption goes. draw paints the icon at a fixed
 * spot and then the chosen caption, and removeAllDialog hides both kinds of panel.
 */
package com.solnefen.ltfjdz.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;
import com.solnefen.ltfjdz.screens.LevelScreen;
import com.solnefen.ltfjdz.utils.SharedPref;

/**level界面显示的礼包，分为首冲，tuhao,新手*/
public class LevelLibaoActor extends Actor{
	
	LevelScreen mScreen;
	TextureRegion libaoRegion;
	/**
	 * Index 0, 1 and 2 hold the SHOUCHONG, XINSHOU and TUHAO captions, in the same order as the
	 * enum. setLiBao and draw both depend on this mapping.
	 */
	TextureRegion[] textRegion;
	LevelLiBao curLiBao;
	/**
	 * The caption's draw position in stage coordinates. Only setLiBao assigns it, so until
	 * setLiBao runs both values keep the float default of 0.
	 */
	float textX;
	float textY;
	/**首冲礼包界面*/
	RechargeShowActor rechargeShowActor;
	/**新手迷宫礼包和 土豪礼包的界面*/
	LiBaoDialog libaoDialog;

	public enum LevelLiBao{
		SHOUCHONG, XINSHOU, TUHAO
	}
	
	public LevelLibaoActor(LevelScreen screen){
		mScreen = screen;
		PFTextureAtlas pfTextureAtlas = PFAssetManager.loadLevelScreenTextureAtlas();
		libaoRegion = pfTextureAtlas.findRegion("level_image_libao");
		textRegion = new TextureRegion[3];
		textRegion[0] = pfTextureAtlas.findRegion("level_image_shouchong");
		textRegion[1] = pfTextureAtlas.findRegion("level_image_xinshou");
		textRegion[2] = pfTextureAtlas.findRegion("level_image_tuhao");
		
		//默认第一个显示首冲
		curLiBao = LevelLiBao.SHOUCHONG;
		// The bounds start at (20, 629), so the click area takes in the icon drawn at y 652 and
		// the caption strip drawn at y 635.
		setX(20);
	    setY(629);
	    setWidth(libaoRegion.getRegionWidth());
	    setHeight(libaoRegion.getRegionHeight() + textRegion[0].getRegionWidth() + 10);
	    
	    SharedPref.getInstance().getBoolean("first_recharge", true);
	    SharedPref.getInstance().getBoolean("libao_xinshou", true);
	    SharedPref.getInstance().getBoolean("libaotuhao", true);
	    
	    initShouChong();
	    // remove() takes both of the dialog's panels off any stage, so neither one shows until a
	    // click calls show.
	    libaoDialog = new LiBaoDialog(mScreen);
	    libaoDialog.remove();
		
		addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// A SHOUCHONG click puts the prepared recharge panel back on the stage and
				// restarts its opening animation. The other two cases hand the matching GameLiBao
				// to libaoDialog.show.
				switch(curLiBao){
					case SHOUCHONG:
						mScreen.mStage.addActor(rechargeShowActor);
						// The old actions are cleared before the opening animation is added again,
						// so an animation still running from an earlier open does not overlap the
						// new one.
						rechargeShowActor.clearActions();
						rechargeShowActor.setIsShowAnimation(true);
						rechargeShowActor.addBeginAniamtion();
						rechargeShowActor.setVisible(true);
						break;
					case XINSHOU:
						libaoDialog.show(LiBaoDialog.GameLiBao.XINSHOU);
						break;
					case TUHAO:
						libaoDialog.show(LiBaoDialog.GameLiBao.TUHAO);
						break;
					default:
						break;
				}
				super.clicked(event, x, y);
			}
		});
	}
	
	public void setLiBao(LevelLiBao libao){
		curLiBao = libao;
		switch(curLiBao){
			case SHOUCHONG:
				// The caption is centred on x 79, using integer halving of the region width. For
				// example, a region 60 px wide gives 79 - 30 = 49, and one 61 px wide also gives
				// 49.
				textX = 79 - textRegion[0].getRegionWidth() / 2;
				break;
			case XINSHOU:
				textX = 79 - textRegion[1].getRegionWidth() / 2;
				break;
			case TUHAO:
				textX = 79 - textRegion[2].getRegionWidth() / 2;
				break;
			default:
				break;
		}
		textY = 635;
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// The icon is drawn at fixed coordinates, not at getX/getY. Moving the actor shifts its
		// click area but not its picture.
		batch.draw(libaoRegion, 20, 652);
		switch(curLiBao){
			case SHOUCHONG:
				batch.draw(textRegion[0] , textX, textY);
				break;
			case XINSHOU:
				batch.draw(textRegion[1] , textX, textY);
				break;
			case TUHAO:
				batch.draw(textRegion[2] , textX, textY);
				break;
			default:
				break;
		}
	}
	
	/**
	 * Builds the first-recharge panel from main-screen atlas regions: the background, the close
	 * button, and the normal and pressed recharge button. It marks the panel as SHOUCHONG and
	 * leaves it hidden and off the stage until a click adds it.
	 */
	private void initShouChong(){
		PFTextureAtlas mMainTextureAtlas = PFAssetManager.loadMainScreenTextureAtlas();
		
		TextureRegion closeRegion = mMainTextureAtlas.findRegion("close");
		TextureRegion rechargeRegion = mMainTextureAtlas.findRegion("shouchong_bg");
		TextureRegion rechargeBtNRegion = mMainTextureAtlas.findRegion("recharge_normal");
		TextureRegion rechargeBtPRegion = mMainTextureAtlas.findRegion("recharge_pressed");
		
		rechargeShowActor = new RechargeShowActor(rechargeRegion, closeRegion, new TextureRegion[]{rechargeBtNRegion, rechargeBtPRegion});
		rechargeShowActor.setType(RechargeShowActor.PromotionsType.SHOUCHONG);
		rechargeShowActor.setVisible(false);
		rechargeShowActor.clearActions();
		rechargeShowActor.setIsShowAnimation(true);
		rechargeShowActor.addBeginAniamtion();
	}
	
	private void initXinShou(){
		
	}
	
	/**
	 * The recharge panel is only hidden and stays on its stage, while both gift dialogs are
	 * detached.
	 */
	public void removeAllDialog(){
		rechargeShowActor.setVisible(false);
		libaoDialog.remove();
	}
}
