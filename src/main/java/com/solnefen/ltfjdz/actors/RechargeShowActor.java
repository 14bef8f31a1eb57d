/*
 * A promotion panel with a background, a close image and a recharge button, which slides down from
 * above the screen and back up. hit ignores touches until the slide-in has finished. Both controls
 * slide the panel out. The recharge button also places order(5) for the SHOUCHONG type. The
 * button's position depends on promotionsType, so setType should precede any setPosition that is
 * meant to place it.
 */
package com.solnefen.ltfjdz.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.solnefen.ltfjdz.IAP.SolneFen;
import com.solnefen.ltfjdz.MainActivity;
import com.solnefen.ltfjdz.ScreenId;
import com.solnefen.ltfjdz.customs.PFButton;
import com.solnefen.ltfjdz.customs.PFLog;
import com.solnefen.ltfjdz.customs.PFUtils;

public class RechargeShowActor extends Actor{

	public enum PromotionsType {
		SHOUCHONG,CHAOZHI_LIBAO
	}
	private TextureRegion bgRegion;
	private Image closeIm;
	private PFButton rechargeBt;
	private boolean isShowAnimation = false;
	private boolean isAnimationFinish = false;
	private Vector2 vector2;
	/**
	 * Read by setPosition, the recharge listener and the end action to choose the button layout
	 * and behaviour.
	 */
	PromotionsType promotionsType ;
 	public RechargeShowActor(TextureRegion bgRegion, TextureRegion closeRegion,TextureRegion[] btRegions){
 		this.bgRegion = bgRegion;
 		closeIm = new Image(closeRegion);
 		rechargeBt = new PFButton(btRegions);	
 		vector2 = new Vector2();
 		setWidth(bgRegion.getRegionWidth());
 		setHeight(bgRegion.getRegionHeight());
 		// Starts at y = 801, the same y that addEndAction returns to, above the 88 resting
 		// position. At this point promotionsType is still null, so only the close image is placed.
 		setPosition((480-bgRegion.getRegionWidth())/2, 88+713);
 		initListener();
 	}
 	public void setType(PromotionsType type) {
		this.promotionsType = type;
	}
 	public void draw(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(bgRegion, getX(), getY());
		rechargeBt.draw(batch, parentAlpha);
		closeIm.draw(batch, parentAlpha);
 		
 	}
 	/**
 	 * Each touchDown returns true so the listener receives the matching touchUp.
 	 */
 	private void initListener(){
 		closeIm.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// A release outside the button cancels the press.
				if (!PFUtils.isReleasedOver(event)) {
					return;
				}
				// The false argument means the end action hides the panel without changing screen.
				addEndAction(false);
				PFLog.d("promotionsType", "promotionsType " + promotionsType);
				super.touchUp(event, x, y, pointer, button);
			}
		});
 		rechargeBt.addListener(new ClickListener(){
 			public boolean touchDown(InputEvent event, float x, float y,
 					int pointer, int button) {
 				return true;
 			}
 			 public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
 				if (!PFUtils.isReleasedOver(event)) {
					return;
				}
				// SHOUCHONG slides out and calls SolneFen order(5). CHAOZHI_LIBAO only slides out.
 				if (promotionsType == PromotionsType.SHOUCHONG) {
 					addEndAction(false);
 					SolneFen.getInstance().order(5);
				}else if (promotionsType == PromotionsType.CHAOZHI_LIBAO) {
					addEndAction(false);
				}
				PFLog.d("promotionsType", "promotionsType " + promotionsType);
 				 super.touchUp(event, x, y, pointer, button);
			}
 		});
 	}
 	@Override
 	public void setVisible(boolean visible) {
 		super.setVisible(visible);
 	}
 	public void setIsShowAnimation(boolean isShowAnimation){
 		this.isShowAnimation = isShowAnimation;
 	}
 	public boolean isShowAnimation(){
 		return isShowAnimation;
 	}
 	public void addBeginAniamtion(){
 		// end() marks the slide-in as done; hit returns null before that.
 		MoveToAction moveToAction = new MoveToAction(){
 			@Override protected void end ()
 			{
 				isAnimationFinish = true;

 			}
 		};
 		// Centres the panel horizontally on a 480 px width and lands it at y = 88, over 0.2 s.
 		moveToAction.setPosition((480-getWidth())/2, 88);
 		moveToAction.setInterpolation(Interpolation.swing);
 		moveToAction.setDuration(0.2f);
 		this.addAction(moveToAction);
 	}
 	public void addEndAction(final boolean isChangeScreen){
 		MoveToAction moveToAction = new MoveToAction(){
 			@Override protected void end ()
 			{
 				// Only a true argument with the SHOUCHONG type switches to the RECHARGE screen
 				// after hiding.
 				setVisible(false);
 				isShowAnimation = false;
 				if (isChangeScreen && promotionsType == PromotionsType.SHOUCHONG) {
                    ((MainActivity)Gdx.app).changeScreen(ScreenId.RECHARGE);
				}
 			}
 		};
 		// 88 + 660 + 53 = 801, the start y from the constructor.
 		moveToAction.setPosition((480-getWidth())/2, 88+660+53);
 		moveToAction.setInterpolation(Interpolation.swingIn);
 		moveToAction.setDuration(0.2f);
 		this.addAction(moveToAction);
 	}
 	@Override
 	public void setPosition(float x, float y) {
 		// MoveToAction moves the panel through setPosition each frame, so the close image and
 		// button stay aligned with the panel during slides.
 		super.setPosition(x, y);
 		closeIm.setPosition(x+411-8, y+713-131);
 	if (promotionsType == PromotionsType.SHOUCHONG) {
		rechargeBt.setPosition(x+42-8, y+713-488);
	}else if (promotionsType == PromotionsType.CHAOZHI_LIBAO) {
		rechargeBt.setPosition(x+140-8, y+713-588-80+20);
	}
 	}
 	public Actor hit(float x, float y, boolean touchable) {
 		if (!isAnimationFinish) {
			return null;
		}
 		// The touch point is converted from this actor's space to parent space and then into each
 		// child's space. The close image is tested first, then the button, then the panel itself.
 		vector2.set(x, y);
 		localToParentCoordinates(vector2);
 		closeIm.parentToLocalCoordinates(vector2);
 		Actor actor = closeIm.hit(vector2.x, vector2.y,touchable);
 		if (actor == null) {
 			vector2.set(x, y);
 			localToParentCoordinates(vector2);
 			rechargeBt.parentToLocalCoordinates(vector2);
 			actor = rechargeBt.hit(vector2.x, vector2.y,touchable);
 			if (actor == null) {
 				actor = super.hit(x, y, touchable);
			}
		}
 		
 		return actor;
 	}
 	
 	@Override
 	public void act(float delta) {
 		// A hidden panel does not advance its actions.
 		if (isVisible()) {
			super.act(delta);
		}
 	}
}
