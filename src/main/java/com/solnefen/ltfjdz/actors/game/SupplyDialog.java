/*
 * Builds three purchase dialogs, for shield, bomb and life supplies, once at construction and
 * shows them over the game screen's stage. Showing one switches the screen to the matching SUPPLY
 * game state and plays a 0.2 second grow-in animation; its close button removes it and returns the
 * state to PLAY. The buy button calls SolneFen.getInstance().order with an id per dialog (10
 * shield, 11 bomb, 9 life) and leaves the dialog and game state as they are. showing and remove
 * act on all three dialogs together.
 */
package com.solnefen.ltfjdz.actors.game;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.solnefen.ltfjdz.IAP.SolneFen;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFButton;
import com.solnefen.ltfjdz.customs.PFDialog;
import com.solnefen.ltfjdz.customs.PFImage;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;
import com.solnefen.ltfjdz.game.enums.GameState;
import com.solnefen.ltfjdz.screens.GameScreen;

/**
 * @ClassName: SupplyDialog
 */
public class SupplyDialog {

	/**
	 * Each dialog is created once and reused; show adds it to the stage again, and getStage tells
	 * whether it is on screen.
	 */
	PFDialog shieldSupplyDialog;
	PFDialog bombSupplyDialog;
	PFDialog lifeSupplyDialog;

	GameScreen mGameScreen;
	
	/**
	 * All three dialogs are fully built here, so show, showing and remove work on existing
	 * objects.
	 */
	public SupplyDialog(GameScreen gameScreen) {

		this.mGameScreen = gameScreen;

		// 保护罩补给
		initShieldSupplyDialog();

		// 补给炸弹
		initBombSupplyDialog();

		// 补给生命
		initLifeSupplyDialog();
	}

	/**
	 * The game state changes before the dialog is added, and StoneSprite.update runs only in PLAY,
	 * so stones stop moving while a dialog is open.
	 */
	public void show(Supply supply) {
		switch(supply) {
		case SHIELD:
			mGameScreen.updateGameState(GameState.SUPPLY_SHIELD);
			scaleAction(shieldSupplyDialog);
			mGameScreen.mStage.addActor(shieldSupplyDialog);
			break;
		case BOMB:
			mGameScreen.updateGameState(GameState.SUPPLY_BOMB);
			scaleAction(bombSupplyDialog);
			mGameScreen.mStage.addActor(bombSupplyDialog);
			break;
		case BLOOD:
			mGameScreen.updateGameState(GameState.SUPPLY_LIFY);
			scaleAction(lifeSupplyDialog);
			mGameScreen.mStage.addActor(lifeSupplyDialog);
			break;
		}
	}
	
	/**
	 * True while any of the three dialogs is attached to a stage.
	 */
	public boolean showing() {
		return shieldSupplyDialog.getStage() != null 
				|| bombSupplyDialog.getStage() != null
				|| lifeSupplyDialog.getStage() != null;
	}
	
	/**
	 * Detaches all three without changing the game state, unlike the close buttons.
	 */
	public void remove() {
		shieldSupplyDialog.remove();
		bombSupplyDialog.remove();
		lifeSupplyDialog.remove();
	}

	/**
	 * Layout: background at (8.5, 186), title at (130, 210), content at (69, 308), close at (414,
	 * 180), buy at (120, 482); the other two init methods repeat it and differ only in title and
	 * content regions and order id.
	 */
	private void initShieldSupplyDialog() {
		shieldSupplyDialog = new PFDialog();
		shieldSupplyDialog.setBackground("black");
		shieldSupplyDialog.setBackGroundMove(false);

		PFTextureAtlas textureAtlas = PFAssetManager.loadGameScreenTextureAtlas();
		PFImage contentBg = new PFImage(textureAtlas.findRegion("game_supply_bg"));
		contentBg.setX(8.5f);
		contentBg.setY(186f);
		shieldSupplyDialog.addActor(contentBg);

		PFImage title = new PFImage(textureAtlas.findRegion("game_supply_shield_title"));
		title.setX(130);
		title.setY(210f);
		shieldSupplyDialog.addActor(title);

		PFImage content = new PFImage(textureAtlas.findRegion("game_supply_shield_content"));
		content.setX(69);
		content.setY(308f);
		shieldSupplyDialog.addActor(content);

		// The close image comes from the main screen atlas, unlike the other parts.
		PFButton close = new PFButton(PFAssetManager.loadMainScreenTextureAtlas().findRegion("close"));
		close.setX(414);
		close.setY(180);
		shieldSupplyDialog.addActor(close);
		close.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				// Removing the dialog and setting PLAY together lets stones move again.
				shieldSupplyDialog.remove();
				mGameScreen.updateGameState(GameState.PLAY);
				super.clicked(event, x, y);
			}
		});

		PFButton buy = new PFButton(textureAtlas.findRegion("libao_sure_normal"),
				textureAtlas.findRegion("libao_sure_pressed"));
		buy.setX(120);
		buy.setY(679-197);
		shieldSupplyDialog.addActor(buy);
		buy.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				// Buying neither closes the dialog nor restores PLAY.
				SolneFen.getInstance().order(10);
				super.clicked(event, x, y);
			}
		});
	}

	/**
	 * Same layout as the shield dialog, with bomb regions, shown under SUPPLY_BOMB and ordering id
	 * 11.
	 */
	private void initBombSupplyDialog() {
		bombSupplyDialog = new PFDialog();
		bombSupplyDialog.setBackground("black");
		bombSupplyDialog.setBackGroundMove(false);

		PFTextureAtlas textureAtlas = PFAssetManager.loadGameScreenTextureAtlas();
		PFImage contentBg = new PFImage(textureAtlas.findRegion("game_supply_bg"));
		contentBg.setX(8.5f);
		contentBg.setY(186f);
		bombSupplyDialog.addActor(contentBg);

		PFImage title = new PFImage(textureAtlas.findRegion("game_supply_bomb_title"));
		title.setX(130);
		title.setY(210f);
		bombSupplyDialog.addActor(title);

		PFImage content = new PFImage(textureAtlas.findRegion("game_supply_bomb_content"));
		content.setX(69);
		content.setY(308f);
		bombSupplyDialog.addActor(content);

		PFButton close = new PFButton(PFAssetManager.loadMainScreenTextureAtlas().findRegion("close"));
		close.setX(414);
		close.setY(180);
		bombSupplyDialog.addActor(close);
		close.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				bombSupplyDialog.remove();
				mGameScreen.updateGameState(GameState.PLAY);
				super.clicked(event, x, y);
			}
		});

		PFButton buy = new PFButton(textureAtlas.findRegion("libao_sure_normal"),
				textureAtlas.findRegion("libao_sure_pressed"));
		buy.setX(120);
		buy.setY(679-197);
		bombSupplyDialog.addActor(buy);
		buy.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				SolneFen.getInstance().order(11);
				super.clicked(event, x, y);
			}
		});
	}

	/**
	 * Same layout again, with life regions, shown under SUPPLY_LIFY and ordering id 9.
	 */
	private void initLifeSupplyDialog() {
		lifeSupplyDialog = new PFDialog();
		lifeSupplyDialog.setBackground("black");
		lifeSupplyDialog.setBackGroundMove(false);
		
		PFTextureAtlas textureAtlas = PFAssetManager.loadGameScreenTextureAtlas();
		PFImage contentBg = new PFImage(textureAtlas.findRegion("game_supply_bg"));
		contentBg.setX(8.5f);
		contentBg.setY(186f);
		lifeSupplyDialog.addActor(contentBg);

		PFImage title = new PFImage(textureAtlas.findRegion("game_supply_life_title"));
		title.setX(130);
		title.setY(210f);
		lifeSupplyDialog.addActor(title);

		PFImage content = new PFImage(textureAtlas.findRegion("game_supply_life_content"));
		content.setX(69);
		content.setY(308f);
		lifeSupplyDialog.addActor(content);

		PFButton close = new PFButton(PFAssetManager.loadMainScreenTextureAtlas().findRegion("close"));
		close.setX(414);
		close.setY(180);
		lifeSupplyDialog.addActor(close);
		close.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				lifeSupplyDialog.remove();
				mGameScreen.updateGameState(GameState.PLAY);
				super.clicked(event, x, y);
			}
		});

		PFButton buy = new PFButton(textureAtlas.findRegion("libao_sure_normal"),
				textureAtlas.findRegion("libao_sure_pressed"));
		buy.setX(120);
		buy.setY(679-197);
		lifeSupplyDialog.addActor(buy);
		buy.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				SolneFen.getInstance().order(9);
				super.clicked(event, x, y);
			}
		});
	}

	/**
	 * Resets scale to zero at (240, 400), then over 0.2 seconds scales to full size while moving
	 * to (0, 0) in parallel; resetting first lets a reopened dialog replay the animation.
	 */
	private void scaleAction(Actor actor) {
		actor.setScale(0f, 0f);
		actor.setPosition(240f, 400f);
		Action scaleToAction = Actions.scaleTo(1f, 1f, 0.2f);
		Action moveToAction = Actions.moveTo(0f, 0f, 0.2f);
		Action scaleMoveAction = Actions.parallel(scaleToAction, moveToAction);
		actor.addAction(scaleMoveAction);
	}

	/**
	 * BLOOD selects the life dialog.
	 */
	public enum Supply {
		SHIELD, BOMB, BLOOD
	}
}
