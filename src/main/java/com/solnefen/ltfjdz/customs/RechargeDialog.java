/*
 * A full-screen modal group that offers to open the recharge screen. It dims the whole 480×800
 * area with a stretched black region, draws the dialog background, and carries a confirm button
 * and a cancel button. Confirm switches to ScreenId.RECHARGE and removes the dialog; cancel only
 * removes it. addToStage starts a pop-in animation from the screen centre, and the hit override
 * claims every touch no button takes, so actors beneath get no input while the dialog is shown.
 */
package com.solnefen.ltfjdz.customs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.solnefen.ltfjdz.MainActivity;
import com.solnefen.ltfjdz.ScreenId;

public class RechargeDialog extends Group {
	public static final String TAG = RechargeDialog.class.getName();
	TextureRegion dialogBgRegion;
	NinePatch ninePatch;
	PFButton surePfButton, cancelPfButton;

	public RechargeDialog() {
		PFTextureAtlas allTextureAtlas = PFAssetManager.loadDialogScreenAtlas();
		TextureRegion textureRegion = PFAssetManager.loadCommonTextureAtlas().findRegion("black");
		// One-pixel borders with a stretchable centre let the single black region cover the whole
		// screen.
		ninePatch = new NinePatch(textureRegion, 1, 1, 1, 1);
		dialogBgRegion = allTextureAtlas.findRegion("dialog_bg");
		// =============================ensure======================================================
		surePfButton = new PFButton(allTextureAtlas.findRegion("ensure"), allTextureAtlas.findRegion("ensure_pressed"));
		surePfButton.setX(74);
		surePfButton.setY(455);
		surePfButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				((MainActivity) Gdx.app).changeScreen(ScreenId.RECHARGE);
				remove();
				super.clicked(event, x, y);
			}
		});
		addActor(surePfButton);
		// =============================cancel======================================================
		cancelPfButton = new PFButton(allTextureAtlas.findRegion("cacel"), allTextureAtlas.findRegion("cancel_pressed"));
		cancelPfButton.setX(261);
		cancelPfButton.setY(455);
		cancelPfButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				remove();
				super.clicked(event, x, y);
			}
		});
		addActor(cancelPfButton);
		// The size matches the area the nine-patch covers in draw.
		setWidth(480);
		setHeight(800);
	}

	@Override
	public boolean remove() {
		return super.remove();
	}

	/**
	 * The animation is set before the group is added, so its first drawn frame is already at scale
	 * 0.
	 */
	public void addToStage(Stage stage) {
		addAction();
		stage.addActor(this);
	}

	/**
	 * clearActions drops any unfinished earlier animation, so reopening restarts cleanly. The
	 * group starts at the screen centre (240, 400) at scale 0, then moves to (0, 0) while scaling
	 * to 1 over 0.5 s with elastic overshoot, so it seems to grow out of the centre.
	 */
	private void addAction() {
		clearActions();
		setScale(0);
		setPosition(240, 400);
		MoveToAction moveToAction = Actions.moveTo(0, 0, 0.5f, Interpolation.elasticOut);
		ScaleToAction scaleToAction = Actions.scaleTo(1f, 1f, 0.5f, Interpolation.elasticOut);
		ParallelAction parallelAction = Actions.parallel(moveToAction, scaleToAction);
		addAction(parallelAction);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// The dim is drawn at fixed coordinates, ignoring position and scale, so it covers the
		// screen from the first animated frame.
		ninePatch.draw(batch, 0, 0, 480, 800);
		// The background is offset (20, 388) from the group position and follows the group's scale
		// and rotation, so it animates together with the buttons drawn by super.draw.
		batch.draw(dialogBgRegion, 20 + getX(), 388 + getY(), getOriginX(), getOriginY(), dialogBgRegion.getRegionWidth(), dialogBgRegion.getRegionHeight(),
				getScaleX(), getScaleY(), getRotation());
		super.draw(batch, parentAlpha);
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		// If no child is hit, the group itself is returned even outside its bounds, so the dialog
		// swallows touches anywhere on the stage.
		Actor actor = super.hit(x, y, touchable);
		if (actor == null) {
			actor = this;
		}
		return actor;
	}

	public void resetFadeInAction() {
		// Fades alpha from its current value to 1 over 0.2 s; if alpha is already 1 nothing
		// visible changes.
		Action action = Actions.fadeIn(0.2f, Interpolation.exp5In);
		addAction(action);
	}

	/**
	 * Disposes only direct children that implement Disposable. The atlas regions and nine-patch
	 * are not released here, and the group stays attached to its parent.
	 */
	public void dispose() {
		Array<Actor> children = getChildren();
		for (int i = 0; i < children.size; i++) {
			Actor actor = children.get(i);
			if (actor instanceof Disposable) {
				((Disposable) actor).dispose();
			}
		}
	}
}
