/*
 * Drives the started game by taps, drags and the back key, and checks which screen is on top after
 * each step. One test visits each main-menu screen and returns, opens and closes daily tasks, then
 * goes from level 1 through the shop and HeTi into the game. The other pauses the app during
 * loading, then checks that the splash atlas still holds textures and that the menu follows.
 */
package com.solnefen.ltfjdz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.solnefen.ltfjdz.actors.LevelItem;
import com.solnefen.ltfjdz.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void eachMenuButtonOpensItsScreenAndTheLevelPathLeadsIntoTheGame() {
		Device device = Ui.menu();
		Object main = Ui.screen(device, ScreenId.MAIN);
		// Ui.field throws IllegalArgumentException when the name is in neither the class nor any
		// superclass, so renaming one of these fields breaks the test.
		Object buttons = Ui.field(main, "pfMainBtAnimation");
		Object awards = Ui.field(main, "pfAwardAnimation");
		String[][] opens = {{"startButton", "LevelScreen"}, {"shopButton", "ShopScreen"},
				{"challengleButton", "BossScreen"}, {"settingButton", "SettingScreen"}};
		// Pressing the start button and letting go 250 pixels to its left must leave the menu
		// where it is.
		Ui.dragOff(device, Ui.field(buttons, "startButton"), -250, 0);
		assertEquals("a release off the button stays", "MainScreen", device.screen());
		for (String[] open : opens) {
			Ui.tap(device, buttons, open[0]);
			assertEquals(open[1], device.screen());
			// Each button is found on the main screen, so back must return there before the next
			// tap.
			device.back();
			assertEquals("MainScreen", device.screen());
		}
		Ui.tap(device, awards, "honorBt");
		assertEquals("HonorListScreen", device.screen());
		device.back();

		Actor dayTask = Ui.field(main, "dayTask");
		// The close tap is aimed at where the panel stands at tap time, so the panel's own actions
		// must finish first.
		Ui.shown(Ui.tap(device, awards, "dayTaskBt"), dayTask);
		Ui.tap(device, dayTask, "closeIm");
		Ui.until(device, "daily tasks closed", () -> !dayTask.isVisible());

		Ui.tap(device, buttons, "startButton");
		// When no item has level 1, levelItem returns null and the tap fails.
		Ui.tap(device, levelItem(Ui.field(Ui.screen(device, ScreenId.LEVEL), "list"), 1));
		assertEquals("ShopScreen", device.screen());
		Object shop = Ui.screen(device, ScreenId.SHOP);
		Ui.tap(device, shop, "mEnterBt");
		assertEquals("RechargeScreen", device.screen());
		device.back();
		Ui.tap(device, shop, "mStartBt");
		assertEquals("HeTiScreen", device.screen());
		Ui.tap(device, Ui.screen(device, ScreenId.HETI), "mStartBt");
		assertEquals("GameScreen", device.screen());
	}

	@Test
	public void aPauseWhileLoadingKeepsTheSplashImagesAndTheMenuFollows() {
		Device device = Ui.splash();
		assertEquals("SplashScreen", device.screen());
		Object splash = ((Game) device.activity.getApplicationListener()).getScreen();
		device.pauseAndResume();
		TextureAtlas atlas = Ui.field(splash, "mSplashScreenTextureAtlas");
		assertFalse("the splash draws from loaded images", atlas.getTextures().isEmpty());
		// waitFor also returns after 30 seconds without MainScreen, so this assert is the real
		// check.
		assertEquals("MainScreen", device.waitFor("MainScreen", 30).screen());
	}

	/**
	 * Searches nested groups depth first, and the first match in child order wins.
	 */
	private static LevelItem levelItem(Group group, int level) {
		for (Actor actor : group.getChildren()) {
			if (actor instanceof LevelItem && (Integer) Ui.field(actor, "level") == level)
				return (LevelItem) actor;
			if (actor instanceof Group) {
				LevelItem item = levelItem((Group) actor, level);
				if (item != null)
					return item;
			}
		}
		return null;
	}
}
