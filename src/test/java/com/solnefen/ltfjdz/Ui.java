package com.solnefen.ltfjdz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.solnefen.ltfjdz.actorAnimation.PFAwardAnimation;
import com.solnefen.ltfjdz.actors.RechargeShowActor;
import com.solnefen.ltfjdz.database.DataBaseUtils;
import com.solnefen.ltfjdz.device.Device;
import com.solnefen.ltfjdz.game.enums.GameState;
import com.solnefen.ltfjdz.screens.GameScreen;
import com.solnefen.ltfjdz.screens.MainScreen;

import org.junit.Assume;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** What the tests share: the started program, its parts by name, and taps on its actors. */
public final class Ui {

	/**
	 * MainActivity on the device stand-in, on its main menu once its buttons and, where it shows,
	 * the first-recharge offer have slid in. Drawing needs libGDX's natives.
	 */
	public static Device start() {
		Device device = splash().waitFor("MainScreen", 30);
		assertEquals("MainScreen", device.screen());
		MainScreen main = screen(device, ScreenId.MAIN);
		PFAwardAnimation award = field(main, "pfAwardAnimation");
		RechargeShowActor offer = field(main, "rechargeShowActor");
		return until(device, "menu slid in", () -> award.isAnimationFinish() && (offer == null || slidIn(offer)));
	}

	/** MainActivity on the device stand-in with its surface, on the splash screen. Drawing needs libGDX's natives. */
	public static Device splash() {
		Assume.assumeTrue("libGDX 0.9.9 has no native library for this machine (Arm): nothing can draw",
				Device.NATIVES);
		return new Device().surface();
	}

	/** A first-recharge offer shows and has slid in: only then does it take taps. */
	public static boolean slidIn(RechargeShowActor offer) {
		return offer.isVisible() && (Boolean) field(offer, "isAnimationFinish");
	}

	/** Until the game is in PLAY. */
	public static Device playing(Device device, GameScreen game) {
		return until(device, "playing", () -> game.mGameState == GameState.PLAY);
	}

	/** The main menu with the first-recharge offer closed by the back key. */
	public static Device menu() {
		Device device = start();
		MainScreen main = screen(device, ScreenId.MAIN);
		if (main.isRechargeShow())
			device.back();
		return until(device, "offer closed", () -> !main.isRechargeShow());
	}

	/** Game time, 50 ms frames back to back, until the condition holds: a minute of it at most. */
	public static Device until(Device device, String what, BooleanSupplier condition) {
		for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++)
			device.fastForward(0.05);
		assertTrue(what, condition.getAsBoolean());
		return device;
	}

	/** Until the actor shows on a stage with its own actions (a slide, a scale-in) run out. */
	public static Device shown(Device device, Actor actor) {
		return until(device, "shown", () -> actor.getStage() != null && actor.isVisible() && actor.getActions().size == 0);
	}

	/** Until a list has stopped scrolling. */
	public static Device still(Device device, ScrollPane list) {
		return until(device, "list still", () -> !list.isFlinging() && !list.isPanning()
				&& list.getVisualScrollX() == list.getScrollX() && list.getVisualScrollY() == list.getScrollY());
	}

	/** The gems in the database. */
	public static int gems(Device device) {
		DataBaseUtils.openDatabase(device.activity);
		int gems = DataBaseUtils.queryGme();
		DataBaseUtils.closeDatabase();
		return gems;
	}

	/** Sets the gems in the database, as a gem purchase would. */
	public static void setGems(Device device, int gems) {
		DataBaseUtils.openDatabase(device.activity);
		DataBaseUtils.updateGme(gems);
		DataBaseUtils.closeDatabase();
	}

	/** A field of owner or of its superclasses, by name. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) {
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException(name);
	}

	/** The instance of a screen, once the program has made it. */
	public static <T> T screen(Device device, ScreenId id) {
		Map<ScreenId, ?> screens = field(device.activity, "screens");
		@SuppressWarnings("unchecked")
		T screen = (T) screens.get(id);
		return screen;
	}

	/** Taps the centre of an actor, wherever it stands on the screen. */
	public static Device tap(Device device, Actor actor) {
		Vector2 centre = centre(actor);
		return device.tap(centre.x, Device.HEIGHT - centre.y);
	}

	/** Presses the centre of an actor and lets go dx, dy screen pixels away. */
	public static Device dragOff(Device device, Actor actor, float dx, float dy) {
		Vector2 centre = centre(actor);
		return device.drag(centre.x, Device.HEIGHT - centre.y, centre.x + dx, Device.HEIGHT - centre.y + dy);
	}

	private static Vector2 centre(Actor actor) {
		// Some actors are drawn by another without a parent: their own position is on the stage.
		Vector2 centre = actor.localToParentCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		if (actor.getParent() != null)
			actor.getParent().localToStageCoordinates(centre);
		return centre;
	}

	/** Taps a field of owner that holds an actor. */
	public static Device tap(Device device, Object owner, String actorField) {
		return tap(device, (Actor) field(owner, actorField));
	}
}
