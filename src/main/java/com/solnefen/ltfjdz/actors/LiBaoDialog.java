/*
 * Builds two full-screen offer dialogs, the tuhao pack and the newcomer pack, and shows them on
 * whichever screen owns this object. The constructor lays out both dialogs once from game-screen
 * atlas regions. show picks a dialog, restarts its grow-from-centre animation and adds it to the
 * owning screen's stage; on a GameScreen it also first switches the game into a gift-pack state.
 * Each close button detaches its dialog and then either resumes a GameScreen or sends a ShopScreen
 * to the recharge screen. Each confirm button places an order with a fixed product number.
 */
package com.solnefen.ltfjdz.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.solnefen.ltfjdz.IAP.SolneFen;
import com.solnefen.ltfjdz.MainActivity;
import com.solnefen.ltfjdz.ScreenId;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFButton;
import com.solnefen.ltfjdz.customs.PFDialog;
import com.solnefen.ltfjdz.customs.PFImage;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;
import com.solnefen.ltfjdz.game.enums.GameState;
import com.solnefen.ltfjdz.screens.AbstractScreen;
import com.solnefen.ltfjdz.screens.GameScreen;
import com.solnefen.ltfjdz.screens.LevelScreen;
import com.solnefen.ltfjdz.screens.ShopScreen;

/**游戏和商店的新手迷宫礼包 和土豪礼包的显示*/
public class LiBaoDialog {
	/**土豪礼包*/
	PFDialog tuhaoDialog;
	/**新手迷宫礼包*/
	PFDialog xinshouDialog;
	/**
	 * The runtime type of this screen (GameScreen, ShopScreen or LevelScreen) decides how show and
	 * the close buttons behave. For any other type, show adds nothing.
	 */
	AbstractScreen mScreen;
	
	public enum GameLiBao{
		TUHAO, XINSHOU
	}
	
	public LiBaoDialog(AbstractScreen screen){
		mScreen = screen;
		initXinShouDialog();
		initTuHaoDialog();
	}
	
	public void show(GameLiBao libao){
		switch(libao){
			case TUHAO:
				// Only the in-game case changes the game state, moving it to a LIBAO state before
				// the dialog is added to the stage.
				if(mScreen instanceof GameScreen){
					GameScreen screen = (GameScreen) mScreen;
					screen.updateGameState(GameState.LIBAO_TUHAO);
					// The scale and position are reset on every show, so opening the same dialog
					// again replays the zoom from the start.
					scaleAction(tuhaoDialog);
					screen.mStage.addActor(tuhaoDialog);
				}else if(mScreen instanceof ShopScreen){
					ShopScreen screen = (ShopScreen) mScreen;
					scaleAction(tuhaoDialog);
					screen.mStage.addActor(tuhaoDialog);
				}else if(mScreen instanceof LevelScreen){
					LevelScreen screen = (LevelScreen) mScreen;
					scaleAction(tuhaoDialog);
					screen.mStage.addActor(tuhaoDialog);
				}
				break;
			case XINSHOU:
				if(mScreen instanceof GameScreen){
					GameScreen screen = (GameScreen) mScreen;
					screen.updateGameState(GameState.LIBAO_XINSHOU);
					scaleAction(xinshouDialog);
					screen.mStage.addActor(xinshouDialog);
				}else if(mScreen instanceof ShopScreen){
					ShopScreen screen = (ShopScreen) mScreen;
					scaleAction(xinshouDialog);
					screen.mStage.addActor(xinshouDialog);
				}else if(mScreen instanceof LevelScreen){
					LevelScreen screen = (LevelScreen) mScreen;
					scaleAction(xinshouDialog);
					screen.mStage.addActor(xinshouDialog);
				}
				break;
			default:
				break;
		}
	}
	
	/**
	 * Returns true when either dialog is attached to any stage.
	 */
	public boolean showing(){
		return tuhaoDialog.getStage() != null || xinshouDialog.getStage() != null;
	}
	
	/**
	 * Detaches both dialogs; calling remove on an actor that has no parent in scene2d simply has
	 * no effect.
	 */
	public void remove(){
		tuhaoDialog.remove();
		xinshouDialog.remove();
	}
	
	private void initXinShouDialog(){
		xinshouDialog = new PFDialog();
		xinshouDialog.setBackground("black");
		xinshouDialog.setBackGroundMove(false);
		
		PFTextureAtlas atlas = PFAssetManager.loadGameScreenTextureAtlas();
		// The newcomer dialog uses the tuhao background region and the same coordinates. Only its
		// title and content images differ from the tuhao layout.
		PFImage bgImage = new PFImage(atlas.findRegion("game__libao_tuhao_bg"));
		bgImage.setX(8.5f);
		bgImage.setY(83);
		xinshouDialog.addActor(bgImage);
		PFImage titleImage = new PFImage(atlas.findRegion("game__libao_xinshou_title"));
		titleImage.setX(106f);
		titleImage.setY(104);
		xinshouDialog.addActor(titleImage);
		PFImage contentImage = new PFImage(atlas.findRegion("game__libao_xinshou_content"));
		contentImage.setX(67f);
		contentImage.setY(194);
		xinshouDialog.addActor(contentImage);
		
		PFButton close = new PFButton(PFAssetManager.loadMainScreenTextureAtlas().findRegion("close"));
		close.setX(414f);
		close.setY(78);
		xinshouDialog.addActor(close);
		
		close.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				xinshouDialog.remove();
				// This static GameScreen flag is cleared on every newcomer close, whatever screen
				// owns the dialog. The tuhao close button does not touch it.
				GameScreen.PauseXinShou = false;
				if(mScreen instanceof GameScreen){
					GameScreen screen = (GameScreen)mScreen;
					// Play resumes as WAITING if the player's plane has exploded, and as PLAY
					// otherwise.
					if(screen.mUserPlane.isExploded()){
						screen.updateGameState(GameState.WAITING);
					}else{
						screen.updateGameState(GameState.PLAY);
					}
				}else if(mScreen instanceof ShopScreen){
					((MainActivity)Gdx.app).changeScreen(ScreenId.RECHARGE);
				}
				super.clicked(event, x, y);
			}
			
		});
		
		PFButton sure = new PFButton(atlas.findRegion("libao_sure_normal"), atlas.findRegion("libao_sure_pressed"));
		sure.setX(124);
		sure.setY(512);
		xinshouDialog.addActor(sure);
		
		sure.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Passes product number 6 to the purchase singleton (the tuhao dialog passes 7).
				// The dialog stays open, and only the close button removes it.
				SolneFen.getInstance().order(6);
				super.clicked(event, x, y);
			}
		});
	}
	
	private void initTuHaoDialog(){
		tuhaoDialog = new PFDialog();
		tuhaoDialog.setBackground("black");
		tuhaoDialog.setBackGroundMove(false);
		
		PFTextureAtlas atlas = PFAssetManager.loadGameScreenTextureAtlas();
		PFImage bgImage = new PFImage(atlas.findRegion("game__libao_tuhao_bg"));
		bgImage.setX(8.5f);
		bgImage.setY(83);
		tuhaoDialog.addActor(bgImage);
		PFImage titleImage = new PFImage(atlas.findRegion("game__libao_tuhao_title"));
		titleImage.setX(106f);
		titleImage.setY(104);
		tuhaoDialog.addActor(titleImage);
		PFImage contentImage = new PFImage(atlas.findRegion("game__libao_tuhao_content"));
		contentImage.setX(67f);
		contentImage.setY(194);
		tuhaoDialog.addActor(contentImage);
		
		PFButton close = new PFButton(PFAssetManager.loadMainScreenTextureAtlas().findRegion("close"));
		close.setX(414f);
		close.setY(78);
		tuhaoDialog.addActor(close);
		
		close.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				tuhaoDialog.remove();
				if(mScreen instanceof GameScreen){
					GameScreen screen = (GameScreen)mScreen;
					if(screen.mUserPlane.isExploded()){
						screen.updateGameState(GameState.WAITING);
					}else{
						screen.updateGameState(GameState.PLAY);
					}
				}else if(mScreen instanceof ShopScreen){
					((MainActivity)Gdx.app).changeScreen(ScreenId.RECHARGE);
				}
				super.clicked(event, x, y);
			}
			
		});
		
		PFButton sure = new PFButton(atlas.findRegion("libao_sure_normal"), atlas.findRegion("libao_sure_pressed"));
		sure.setX(124);
		sure.setY(512);
		tuhaoDialog.addActor(sure);
		
		sure.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				SolneFen.getInstance().order(7);
				super.clicked(event, x, y);
			}
		});
	}
	
	/**
	 * The actor starts at scale 0 placed at (240, 337.5). Over 0.2 s it grows to scale 1 while
	 * moving to (0, 0), so it seems to open outward from that point.
	 */
	private void scaleAction(Actor actor){
		actor.setScale(0, 0);
		actor.setPosition(240, 337.5f);
		Action scaleToAction = Actions.scaleTo(1f, 1f, 0.2f);
		Action moveToAction = Actions.moveTo(0f, 0f, 0.2f);
		actor.addAction(Actions.parallel(scaleToAction, moveToAction));
	}
}
