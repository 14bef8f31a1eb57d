/*
 * Drives level 1 and boss mode through tapped buttons under Robolectric. The tests check game
 * states, dialogs, equipment stock in the database and screen changes. Helpers build the path from
 * the main menu through LevelScreen or BossScreen, ShopScreen and HETI into GameScreen, waiting at
 * each step. Other helpers find buttons in dialog groups, read stock and land killing hits. Each
 * test gets its Device from menu() or bossScreen(), and the helpers share it through the device
 * field.
 */
package com.solnefen.ltfjdz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.solnefen.ltfjdz.actors.LevelItem;
import com.solnefen.ltfjdz.customs.PFButton;
import com.solnefen.ltfjdz.database.DataBaseUtils;
import com.solnefen.ltfjdz.device.Device;
import com.solnefen.ltfjdz.game.bullet.EnemyBullet;
import com.solnefen.ltfjdz.game.enums.BulletLocus;
import com.solnefen.ltfjdz.game.enums.EnemyBulletType;
import com.solnefen.ltfjdz.game.enums.GameState;
import com.solnefen.ltfjdz.screens.BossScreen;
import com.solnefen.ltfjdz.screens.GameScreen;
import com.solnefen.ltfjdz.screens.MainScreen;
import com.solnefen.ltfjdz.utils.SharedPref;
import com.solnefen.ltfjdz.utils.ShopConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pause, death and boss mode, played through the program's own screens. */
@RunWith(RobolectricTestRunner.class)
public class GameFlowTest {
	private Device device;

	/** The main menu with the first-recharge offer closed. */
	private MainScreen menu() {
		device = Ui.menu();
		return Ui.screen(device, ScreenId.MAIN);
	}

	private void tapMenu(MainScreen main, String button) {
		Ui.tap(device, Ui.field(main, "pfMainBtAnimation"), button);
	}

	/** From the level or boss screen: shop, Next, combination, start, then on to PLAY. */
	private GameScreen shopHeTiGame() {
		// The shop and HETI screens both name their start button mStartBt. The final wait fails
		// the test if GameScreen does not appear.
		device.waitFor("ShopScreen", 5);
		Ui.tap(device, Ui.screen(device, ScreenId.SHOP), "mStartBt");
		device.waitFor("HeTiScreen", 5);
		Ui.tap(device, Ui.screen(device, ScreenId.HETI), "mStartBt");
		assertEquals("GameScreen", device.waitFor("GameScreen", 5).screen());
		GameScreen game = Ui.screen(device, ScreenId.GAME);
		Ui.playing(device, game);
		return game;
	}

	private GameScreen level1() {
		return level1(menu());
	}

	/** Level 1 from the main menu's Start. */
	private GameScreen level1(MainScreen main) {
		tapMenu(main, "startButton");
		device.waitFor("LevelScreen", 5);
		Ui.still(device, Ui.field(Ui.screen(device, ScreenId.LEVEL), "list"));
		Stage stage = Ui.field(Ui.screen(device, ScreenId.LEVEL), "mStage");
		Ui.tap(device, level(stage.getRoot(), 1));
		return shopHeTiGame();
	}

	/**
	 * Depth-first search for the LevelItem whose level field equals level; once one is found, the
	 * remaining children are skipped. Returns null if none matches.
	 */
	private static LevelItem level(Actor actor, int level) {
		if (actor instanceof LevelItem && (Integer) Ui.field(actor, "level") == level)
			return (LevelItem) actor;
		LevelItem found = null;
		if (actor instanceof Group)
			for (Actor child : ((Group) actor).getChildren())
				if (found == null)
					found = level(child, level);
		return found;
	}

	/** The nth (from 1) button of a dialog. */
	private static PFButton button(Group dialog, int n) {
		// n counts down at each PFButton child in child order, so n = 2 returns the second one;
		// any n below 1 returns null.
		for (Actor child : dialog.getChildren())
			if (child instanceof PFButton && --n == 0)
				return (PFButton) child;
		return null;
	}

	private void pause(GameScreen game) {
		Ui.tap(device, game, "pasueImage");
		paused(game);
	}

	private void paused(GameScreen game) {
		assertEquals(GameState.PAUSE, game.mGameState);
		Ui.shown(device, pausePanel(game)); // it takes taps once grown in
	}

	private Actor pausePanel(GameScreen game) {
		return Ui.field(game, "pauseActor");
	}

	private void tapPanel(GameScreen game, String button) {
		Ui.tap(device, pausePanel(game), button);
	}

	/**
	 * Count in row equip of ShopConstant.EquipName, with the database opened and closed around the
	 * single read.
	 */
	private int stock(int equip) {
		DataBaseUtils.openDatabase(device.activity);
		int num = DataBaseUtils.queryWeaponInfo(ShopConstant.EquipName[equip])[0];
		DataBaseUtils.closeDatabase();
		return num;
	}

	/**
	 * Three ways to pause: the pause image, the back key and the activity pausing. Continue
	 * returns to PLAY and takes the panel off the stage.
	 */
	@Test
	public void pauseButtonBackKeyAndActivityPausePauseAndContinueResumes() {
		GameScreen game = level1();
		pause(game);
		assertNotNull(pausePanel(game).getStage());
		tapPanel(game, "continuePfButton");
		assertEquals(GameState.PLAY, game.mGameState);
		assertNull(pausePanel(game).getStage());

		device.back();
		paused(game);
		tapPanel(game, "continuePfButton");
		// After the activity resumes, the game is in PAUSE with the panel back on the stage;
		// MainActivity's Game.pause calls GameScreen.onActivityPause when GAME is on top.
		device.pauseAndResume();
		assertEquals(GameState.PAUSE, game.mGameState);
		assertNotNull(pausePanel(game).getStage());
	}

	@Test
	public void activityPauseLeavesTheNewcomerGiftOpen() {
		// Pausing the activity while the gift dialog is open keeps LIBAO_XINSHOU and does not
		// bring up the pause panel.
		GameScreen game = level1();
		pause(game);
		tapPanel(game, "xinshouBtn");
		assertEquals(GameState.LIBAO_XINSHOU, game.mGameState);
		device.pauseAndResume();
		assertEquals(GameState.LIBAO_XINSHOU, game.mGameState);
		assertTrue(game.libaoDialog.showing());
		assertNull(pausePanel(game).getStage());
	}

	@Test
	public void shopFromPauseReturnsToTheGameAndExitLeavesForTheLevels() {
		GameScreen game = level1();
		pause(game);
		tapPanel(game, "shopPfButton");
		// Opened from pause, the shop hides its start button, and back pops only the shop,
		// returning to the game, still paused. Exit then goes past the screens that led into the
		// game.
		assertEquals("ShopScreen", device.waitFor("ShopScreen", 5).screen());
		assertFalse(((Actor) Ui.field(Ui.screen(device, ScreenId.SHOP), "mStartBt")).isVisible());
		Ui.tap(device, Ui.screen(device, ScreenId.SHOP), "mBackBt");
		assertEquals("GameScreen", device.waitFor("GameScreen", 5).screen());
		paused(game);
		assertNotNull(pausePanel(game).getStage());
		tapPanel(game, "exitPfButton");
		assertEquals("LevelScreen", device.waitFor("LevelScreen", 5).screen());
	}

	@Test
	public void pausePanelSellsShieldNukeAndBloodForGemsAndRefusesTooFew() {
		MainScreen main = menu();
		DataBaseUtils.openDatabase(device.activity);
		// Worked numbers: 10000 gems buy a shield for 3000 and two nukes for 7000, leaving 0, too
		// few for a blood pack.
		DataBaseUtils.updateGme(10000);
		DataBaseUtils.closeDatabase();
		GameScreen game = level1(main);
		pause(game);
		int gems = Ui.gems(device), shields = stock(2), nukes = stock(4), blood = stock(0);
		tapPanel(game, "buyShieldImage");
		assertEquals(gems - 3000, Ui.gems(device));
		assertEquals(shields + 1, stock(2));
		tapPanel(game, "buySuperBmobImage");
		assertEquals(gems - 10000, Ui.gems(device));
		assertEquals(nukes + 2, stock(4));
		// The game's own count follows: continuing and pausing again keeps the bought stock.
		tapPanel(game, "continuePfButton");
		pause(game);
		assertEquals(shields + 1, stock(2));
		// Too few gems for a blood pack: nothing changes, the recharge screen opens.
		tapPanel(game, "buyBloodImage");
		assertEquals(blood, stock(0));
		assertEquals("RechargeScreen", device.waitFor("RechargeScreen", 5).screen());
	}

	@Test
	public void aMirrorShotBouncesOffTheBottomEdge() {
		GameScreen game = level1();
		// Boss 2's reflecting shot, down and to the right, fired at the bottom edge.
		game.addEnemyBullets(EnemyBulletType.BULLET2, 0, 300, 10, 315, BulletLocus.MIRROR_REFLECTION, 5, true, false);
		EnemyBullet shot = game.activeEnemyBullets.peek();
		// Waits until the shot is gone or above y 100; a live shot there has turned back from the
		// edge.
		Ui.until(device, "shot bounced or gone", () -> !shot.isAlive() || shot.getY() > 100);
		assertTrue("the shot comes back up", shot.isAlive());
	}

	/** A killing hit once the take-off shield is gone. */
	private void hit(GameScreen game) {
		Ui.until(device, "shield gone", () -> !(Boolean) Ui.field(game.mUserPlane, "shieldWorking"));
		// A hit of 1e9 exceeds any health; waiting for shieldWorking to clear keeps the take-off
		// shield from absorbing it.
		game.mUserPlane.attacked(1e9f);
	}

	/** A killing hit, then the explosion and the dialog after it, grown in. */
	private void kill(GameScreen game, Object dialog, String group) {
		hit(game);
		// Waits for the state to leave PLAY, then for the named dialog group to be shown.
		Ui.until(device, "plane lost", () -> game.mGameState != GameState.PLAY);
		Ui.shown(device, Ui.field(dialog, group));
	}

	@Test
	public void deathOffersALifeThenTheGiftThenPayOrGiveUpToTheFailPanel() {
		// Traced order: the first hit spends the blood pack, and the second sets off an explosion
		// that is not done after one frame. Then comes WAITING with the resurgence dialog. Its
		// life button takes stock row 1 from 1 to 0 and resumes PLAY. The next death shows the
		// gift first (LIBAO_TUHAO). Declining it returns to WAITING with no life button.
		GameScreen game = level1();
		assertEquals(1, stock(1));
		// The first killing hit uses the blood pack; the second ends the plane.
		hit(game);
		assertEquals(0, game.mGameInfo.getBloodCount());
		assertEquals(GameState.PLAY, game.mGameState);
		hit(game);
		device.frames(1);
		assertFalse("the plane explodes before it is gone", game.mUserPlane.isExploded());
		kill(game, game.resurDialog, "resurgenceDialog");
		assertEquals(GameState.WAITING, game.mGameState);
		assertTrue(game.resurDialog.showing());
		Ui.tap(device, game.resurDialog, "resurgenceLifeBtn");
		assertEquals(0, stock(1));
		assertEquals(GameState.PLAY, game.mGameState);
		assertFalse(game.resurDialog.showing());

		// No life left: the big-spender gift, then the paid revive, unpaid here.
		kill(game, game.libaoDialog, "tuhaoDialog");
		assertEquals(GameState.LIBAO_TUHAO, game.mGameState);
		Ui.tap(device, button((Group) Ui.field(game.libaoDialog, "tuhaoDialog"), 1));
		assertEquals(GameState.WAITING, game.mGameState);
		Ui.shown(device, Ui.field(game.resurDialog, "resurgenceDialog"));
		assertFalse(((Actor) Ui.field(game.resurDialog, "resurgenceLifeBtn")).isVisible());
		Ui.tap(device, game.resurDialog, "resurgenceBtn"); // the first order signs in
		Ui.tap(device, game.resurDialog, "resurgenceBtn");
		assertEquals("购买失败", device.toast());
		assertEquals(0, stock(1));
		assertEquals(GameState.WAITING, game.mGameState);
		// Giving up shows the fail panel.
		Ui.tap(device, button((Group) Ui.field(game.resurDialog, "resurgenceDialog"), 1));
		assertEquals(GameState.OVER, game.mGameState);
		assertNotNull(((Actor) Ui.field(game, "failSettlementActor")).getStage());
	}

	private BossScreen bossScreen() {
		tapMenu(menu(), "challengleButton");
		assertEquals("BossScreen", device.waitFor("BossScreen", 5).screen());
		return Ui.screen(device, ScreenId.BOSS);
	}

	private boolean shown(Object owner, String actor) {
		return ((Actor) Ui.field(owner, actor)).isVisible();
	}

	@Test
	public void bossesBrowseAndStayLockedWhileTheBossModePurchaseIsUnpaid() {
		// Boss 0 can be challenged and has no left arrow. Boss 1 shows openBtn instead of
		// challengeBtn until boss_mode is bought. The unpaid order leaves boss_mode false, and the
		// dialog's second button closes it.
		BossScreen boss = bossScreen();
		assertTrue(shown(boss, "challengeBtn"));
		assertFalse(shown(boss, "leftImage"));
		Ui.tap(device, boss, "rightImage");
		assertEquals(1, (int) Ui.field(boss, "mCurShowBossIndex"));
		assertFalse(shown(boss, "challengeBtn"));
		assertTrue(shown(boss, "openBtn"));

		Ui.tap(device, boss, "openBtn");
		Group dialog = Ui.field(boss, "unlockDialog");
		assertNotNull(dialog.getStage());
		Ui.tap(device, button(dialog, 1)); // the first order signs in
		Ui.tap(device, button(dialog, 1));
		assertEquals("购买失败", device.toast());
		assertFalse(SharedPref.getInstance().getBoolean("boss_mode", false));
		Ui.tap(device, button(dialog, 2));
		assertNull(dialog.getStage());
		assertTrue(shown(boss, "openBtn"));

		Ui.tap(device, boss, "leftImage");
		assertEquals(0, (int) Ui.field(boss, "mCurShowBossIndex"));
		assertTrue(shown(boss, "challengeBtn"));
	}

	@Test
	public void theFirstBossIsChallengedInBossModeAndOpenNextBossOpensTheSecond() {
		BossScreen boss = bossScreen();
		Ui.tap(device, boss, "challengeBtn");
		GameScreen game = shopHeTiGame();
		// Boss mode is a static flag on GameScreen, and the game runs with level -1.
		assertTrue(GameScreen.bossMode);
		assertEquals(-1, game.mGameInfo.getLevel());
		// What a boss-mode WIN calls (GameScreen.updateGameState); the fight itself is too long.
		device.activity.openNextBoss();
		// openNextBoss marks the second boss open in boss_state and the first as challenged in
		// boss_challenge_state; both are stored as comma-separated booleans.
		assertTrue(SharedPref.getInstance().getString("boss_state", "").startsWith("true,true,false,"));
		assertTrue(SharedPref.getInstance().getString("boss_challenge_state", "").startsWith("true,false,"));

		pause(game);
		tapPanel(game, "exitPfButton");
		// Exit from pause goes past the shop and HETI screens to BossScreen, where the seal image
		// now shows.
		assertEquals("BossScreen", device.waitFor("BossScreen", 5).screen());
		assertTrue(shown(boss, "sealImage"));
		// Opened, but without the boss-mode purchase the next boss still asks for it.
		Ui.tap(device, boss, "rightImage");
		assertTrue(shown(boss, "openBtn"));
		assertFalse(shown(boss, "challengeBtn"));
	}
}
