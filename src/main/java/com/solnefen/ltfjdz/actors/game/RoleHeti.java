/*
 * Runs a short intro animation on a stage: a background strip, the player's plane panel sliding in
 * from the left, the enemy's panel sliding in from the right, and a text image that shrinks into
 * place, waits and fades. At the end it removes everything and calls gameScreen.showNextHetiAnim.
 * The constructor builds the actors and reads the player's current plane from the database.
 * addToStage must then be called once to attach the actors and start their actions. The text
 * image's sequence alone decides when the whole intro ends.
 */
package com.solnefen.ltfjdz.actors.game;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFLog;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;
import com.solnefen.ltfjdz.database.DataBaseUtils;
import com.solnefen.ltfjdz.game.enums.UserPlaneType;
import com.solnefen.ltfjdz.screens.GameScreen;

public class RoleHeti {
	Stage mStage;
	final String TAG = RoleHeti.class.getName();
	PFTextureAtlas mGameTextureAtlas = null;
	GameScreen gameScreen;
	RoleActor leftRoleActor, rightRoleActor;
	Image hetiTextImage, bgImage;

	public RoleHeti(GameScreen gameScreen, int enemyPlaneType) {
		this.gameScreen = gameScreen;
		mGameTextureAtlas = PFAssetManager.loadGameScreenTextureAtlas();
		// The database is opened before queryCurrentFly reads from it. The cast to Context
		// requires the Android backend.
		DataBaseUtils.openDatabase((Context) Gdx.app);
		UserPlaneType currentPlaneType = DataBaseUtils
				.queryCurrentFly();

		hetiTextImage = new Image(mGameTextureAtlas.findRegion("heti_text"));
		hetiTextImage.setPosition(-21, 275);
		// Starts at three times size so addHetiTextAction can shrink it to 1.
		hetiTextImage.setScale(3);

		bgImage = new Image(mGameTextureAtlas.findRegion("heti_bg"));
		bgImage.setPosition(0, 245);

		leftRoleActor = new RoleActor(0, getPlaneType(currentPlaneType));
		// Starts left of the stage origin and slides to x 10. The right actor goes from x 540 to x
		// 170.
		leftRoleActor.setPosition(-363, 342);
		// RoleActor.setSize ignores these values and takes the panel's size.
		leftRoleActor.setSize(0, 0);

		rightRoleActor = new RoleActor(1, enemyPlaneType);
		rightRoleActor.setPosition(540, 294);
		rightRoleActor.setSize(0, 0);

		PFLog.d(TAG, "hetiPlaneType:" + enemyPlaneType);
	}

	public void addToStage(Stage stage) {
		mStage = stage;
		
		// Added first so the panels and text added later draw on top of it.
		mStage.addActor(bgImage);

		addLeftAction();
		addRightAction();
		addHetiTextAction();
	}

	private void addLeftAction() {
		MoveToAction moveToAction = Actions.moveTo(10, 342, 0.5f,
				Interpolation.exp5In);
		Action action = Actions.run(new Runnable() {

			@Override
			public void run() {
			}
		});

		SequenceAction sequenceAction = Actions.sequence(moveToAction, action);
		leftRoleActor.clearActions();
		leftRoleActor.addAction(sequenceAction);

		mStage.addActor(leftRoleActor);
	}

	private void addRightAction() {
		MoveToAction moveToAction = Actions.moveTo(170, 294, 0.5f,
				Interpolation.exp5In);
		rightRoleActor.clearActions();
		rightRoleActor.addAction(moveToAction);

		mStage.addActor(rightRoleActor);
	}

	private void addHetiTextAction() {
		// Scale and move run together for 0.5 s, then a 1.2 s hold and a 0.25 s fade. Cleanup
		// therefore fires about 1.95 s after addToStage.
		ScaleToAction scaleToAction = Actions.scaleTo(1, 1, 0.5f,
				Interpolation.swingIn);
		MoveToAction moveToAction = Actions.moveTo(156, 359, 0.5f,
				Interpolation.swingIn);
		ParallelAction parallelAction = Actions.parallel(scaleToAction,
				moveToAction);

		DelayAction delayAction = Actions.delay(1.2f);
		AlphaAction alphaAction = Actions.fadeOut(0.25f);

		// Takes all four actors off the stage and hands control back to the game screen.
		Action action = Actions.run(new Runnable() {

			@Override
			public void run() {
				leftRoleActor.remove();

				rightRoleActor.remove();

				hetiTextImage.remove();
				bgImage.remove();
				gameScreen.showNextHetiAnim();
			}
		});

		hetiTextImage.addAction(Actions.sequence(parallelAction, delayAction,
				alphaAction, action));

		mStage.addActor(hetiTextImage);
	}

	/**
	 * Maps the enum to RoleActor's plane number. Any value not listed here gives 1.
	 */
	private int getPlaneType(UserPlaneType userPlaneType) {
		int result = 1;

		switch (userPlaneType) {
		case PLANE2:
			result = 2;
			break;
		case PLANE3:
			result = 3;
			break;
		case PLANE4:
			result = 4;
			break;
		case PLANE5:
			result = 5;
			break;
		default:
			break;
		}

		return result;
	}

	/**
	 * Returns null before addToStage and again after cleanup removes the left actor.
	 */
	public Stage getStage() {
		return leftRoleActor.getStage();
	}
}
