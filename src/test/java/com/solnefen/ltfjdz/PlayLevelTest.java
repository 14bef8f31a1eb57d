/*
 * Drives the game under Robolectric from the main menu through the level list, shop and
 * combination screen into a level, then steps game time and drags or taps the plane as a player
 * would, asserting on screen names, game state, preferences and the database. Every test starts
 * with toLevels, which stores the Device that all helpers share; enter stores the GameScreen that
 * play, lose, refused and tapWhenShown read, so those need enter (or an assignment of game) first.
 * play advances one game second at a time and records a boss warning, a boss after it and the best
 * weapon level into fields later asserted. Stock, stars and the unlocked level are written
 * straight to the database or preferences before a screen is opened, so that the screen reads
 * them.
 */
package com.solnefen.ltfjdz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.solnefen.ltfjdz.IAP.SolneFen;
import com.solnefen.ltfjdz.actors.FullScreenExplActor;
import com.solnefen.ltfjdz.actors.LevelGroup;
import com.solnefen.ltfjdz.actors.LevelItem;
import com.solnefen.ltfjdz.actors.ListActor;
import com.solnefen.ltfjdz.actors.game.RoleHeti;
import com.solnefen.ltfjdz.database.DataBaseUtils;
import com.solnefen.ltfjdz.device.Device;
import com.solnefen.ltfjdz.game.bullet.UserBullet;
import com.solnefen.ltfjdz.game.controller.EnemyController;
import com.solnefen.ltfjdz.game.enums.EnemyPlaneType;
import com.solnefen.ltfjdz.game.enums.GameState;
import com.solnefen.ltfjdz.game.plane.EnemyPlane;
import com.solnefen.ltfjdz.game.plane.UserPlane;
import com.solnefen.ltfjdz.screens.GameScreen;
import com.solnefen.ltfjdz.utils.Constant;
import com.solnefen.ltfjdz.utils.SharedPref;
import com.solnefen.ltfjdz.utils.ShopConstant;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;

/** A level chosen, played and settled through the program's own screens. */
@RunWith(RobolectricTestRunner.class)
public class PlayLevelTest {
	/**
	 * Set by toLevels at the start of each test and used by every helper to tap, drag and advance
	 * frames.
	 */
	private Device device;
	/**
	 * Null until enter assigns it (or the combination test after its start tap); the game helpers
	 * below read it without checking.
	 */
	private GameScreen game;
	/**
	 * Accumulated with |= by play across all its calls in one test; JUnit builds a fresh instance
	 * per test, so both start false.
	 */
	private boolean warned, bossCame;
	/**
	 * Running maximum of the user plane's private weapon level, kept by play.
	 */
	private int bulletLevel;

	@Test
	public void levelSelectOpensReachedLevelsAndAsksActivationAboveTen() {
		toLevels();
		// Only level 1 is unlocked on a fresh install, so level 2 must leave the list screen as it
		// is.
		tapLevel(2);
		assertEquals("beyond the unlocked level", "LevelScreen", device.screen());
		tapLevel(1);
		assertEquals("ShopScreen", device.screen());
		// Tapping a level records its number on the game screen before the game is entered.
		assertEquals(1, ((GameScreen) Ui.screen(device, ScreenId.GAME)).curLevel);

		// Ten levels won, as the game writes them.
		SharedPref.getInstance().putInt("level", 11);
		// Each database access here is bracketed by open and close on the activity, as in every
		// helper.
		DataBaseUtils.openDatabase(device.activity);
		for (int i = 1; i <= 10; i++)
			DataBaseUtils.updateLevelStarInfo(i, 1 + i % 3);
		DataBaseUtils.closeDatabase();
		// Back twice leaves shop and list for the main menu, so openLevels rebuilds the list from
		// the new preference and stars.
		device.back().back();
		openLevels();
		for (int i = 1; i <= 10; i++)
			assertEquals(1 + i % 3, (int) Ui.field(level(i), "starNum"));
		// With "level" at 11, level 12 is still locked while 11 is reachable but above ten.
		tapLevel(12);
		assertEquals("beyond the unlocked level", "LevelScreen", device.screen());
		tapLevel(11);
		// Without the "jihuo" preference, a reachable level above ten sends the player to recharge
		// instead of the shop.
		assertEquals("no full-version activation", "RechargeScreen", device.screen());
	}

	@Test
	public void giftBadgeOpensTheOfferThePreferencesSelect() {
		toLevels();
		// The badge is a private field of the level screen, tapped once per offer that the
		// preferences select.
		Actor badge = Ui.field(Ui.screen(device, ScreenId.LEVEL), "libaoActor");
		Ui.tap(device, badge);
		Actor firstRecharge = Ui.field(badge, "rechargeShowActor");
		// With no preferences written, the first-recharge offer is the one shown.
		assertTrue(firstRecharge.isVisible() && firstRecharge.getStage() != null);

		SharedPref.getInstance().putBoolean("first_recharge", false); // as purchase 5 leaves it
		device.back();
		openLevels();
		Ui.tap(device, badge);
		Object dialogs = Ui.field(badge, "libaoDialog");
		assertNotNull(((Actor) Ui.field(dialogs, "xinshouDialog")).getStage());
		// Exactly one of the two gift dialogs is on the stage at a time.
		assertNull(((Actor) Ui.field(dialogs, "tuhaoDialog")).getStage());

		SharedPref.getInstance().putBoolean("libao_xinshou", false); // as purchase 6 leaves it
		device.back();
		openLevels();
		Ui.tap(device, badge);
		assertNotNull(((Actor) Ui.field(dialogs, "tuhaoDialog")).getStage());
		assertNull(((Actor) Ui.field(dialogs, "xinshouDialog")).getStage());
	}

	@Test
	public void combinationCostsItsGemsAndStrengthensTheShots() {
		toLevels();
		// 1000 gems affords the 800-gem combination but not the 2000-gem one.
		Ui.setGems(device, 1000); // as a gem purchase leaves them
		tapLevel(1);
		Ui.tap(device, Ui.screen(device, ScreenId.SHOP), "mStartBt");
		Object heti = Ui.screen(device, ScreenId.HETI);
		ListActor list = Ui.field(heti, "listActor");
		Ui.tap(device, list.getCells().get(1)); // 2000 gems
		assertEquals("RechargeScreen", device.screen());
		device.back();
		// Choosing a combination spends nothing yet; the gems are checked only when the start
		// button is tapped.
		Ui.tap(device, list.getCells().get(0)); // 800 gems
		Ui.setGems(device, 799); // spent meanwhile
		// Resetting to -1 makes the next assertion prove the order came from this start tap.
		SolneFen.getInstance().setPayIndex(-1);
		Ui.tap(device, heti, "mStartBt");
		assertEquals("HeTiScreen", device.screen());
		assertEquals("gems ordered", 1, SolneFen.getInstance().getPayIndex());
		// Falling short orders a gem pack and keeps the player on the combination screen with the
		// 799 gems untouched.
		assertEquals(799, Ui.gems(device));

		Ui.setGems(device, 1000);
		Ui.tap(device, list.getCells().get(0));
		Ui.tap(device, heti, "mStartBt");
		assertEquals("GameScreen", device.screen());
		// Only now, on entering the game, is the combination's price taken.
		assertEquals(1000 - Constant.PLANE_STONE[0], Ui.gems(device));
		game = Ui.screen(device, ScreenId.GAME);
		assertNotNull("combination intro", ((RoleHeti) Ui.field(game, "roleHetiGroup")).getStage());
		// STILL never drags, so this only waits up to 15 game seconds for the intro to end and
		// play to begin.
		play(GameState.PLAY, 15, STILL);
		Ui.until(device, "fires", () -> game.activeUserBullets.size > 0);
		for (UserBullet bullet : game.activeUserBullets)
			assertEquals(Constant.PLANE_EXTRA_ATK[0], bullet.getATK() - (Float) Ui.field(bullet, "mATK"), 0.001f);
	}

	@Test
	public void playsLevelOneFromTheMenuToAWin() {
		toLevels();
		// 99 blood packs in the database before the shop loads them into the game.
		setStock(0, 99); // blood packs, bought in the shop
		enter(1);
		assertEquals(GameState.START, game.mGameState);
		assertNotNull("mission start", ((Actor) Ui.field(game, "missionStartActor")).getStage());
		// A drag during take-off would miss, since the touch area stays behind (see play).
		Ui.until(device, "takes off", () -> game.mGameState == GameState.PLAY && !(Boolean) Ui.field(game.mUserPlane, "takeOff"));
		// Copied, because selfRect is the plane's live rectangle and moves with the drag.
		Rectangle at = new Rectangle((Rectangle) Ui.field(game.mUserPlane, "selfRect"));
		// Game y grows upwards and the device's from the top, so centre y is HEIGHT - y - height /
		// 2; dragging 150 up on screen raises game y by 150, and 100 left lowers x by 100, within
		// 10 units.
		device.drag(at.x + at.width / 2, Device.HEIGHT - at.y - at.height / 2,
				at.x + at.width / 2 - 100, Device.HEIGHT - at.y - at.height / 2 - 150);
		Rectangle now = Ui.field(game.mUserPlane, "selfRect");
		assertEquals(at.x - 100, now.x, 10f);
		assertEquals(at.y + 150, now.y, 10f);
		assertTrue("fires by itself", game.activeUserBullets.size > 0);

		// Up to 400 game seconds, aiming under enemies or at weapon pickups, until the level is
		// won.
		play(GameState.WIN, 400, AIM);
		assertTrue("boss after its warning", warned && bossCame);
		assertTrue("weapon pickup", bulletLevel >= 2);
		// A first win on level 1 unlocks level 2.
		assertEquals(2, SharedPref.getInstance().getInt("level", 1));
		int stones = game.mGameInfo.getStoneValues();
		assertTrue(stones > 0);
		DataBaseUtils.openDatabase(device.activity);
		ArrayList<Integer> stars = DataBaseUtils.queryLevelStarInfo();
		assertEquals(1, DataBaseUtils.queryRankInfo().size());
		// Starting from no gems, the stored gem count equals exactly what this level paid out.
		assertEquals(stones, DataBaseUtils.queryGme());
		DataBaseUtils.closeDatabase();
		assertEquals(1, stars.size());
		assertTrue(stars.get(0) >= 1);

		tapWhenShown("winSettlementActor", "rightPfButton"); // next
		assertEquals(GameState.NEXT_LEVEL, game.mGameState);
		assertEquals(2, game.mGameInfo.getLevel());
		Ui.playing(device, game);
	}

	@Test
	public void aWinKeepsTheBestStarsAndTheFurthestUnlockThenReplays() {
		toLevels();
		// Stars and unlock already better than a first win on level 1 would give, to prove they
		// are not lowered.
		SharedPref.getInstance().putInt("level", 3);
		DataBaseUtils.openDatabase(device.activity);
		DataBaseUtils.updateLevelStarInfo(1, 3);
		DataBaseUtils.updateLevelStarInfo(2, 1);
		DataBaseUtils.closeDatabase();
		setStock(0, 99);
		enter(1);
		play(GameState.WIN, 400, AIM);
		assertEquals(3, SharedPref.getInstance().getInt("level", 1));
		DataBaseUtils.openDatabase(device.activity);
		// Level 1 keeps its 3 stars and level 2 its 1, rather than being overwritten by this win's
		// rating.
		assertEquals("[3, 1]", DataBaseUtils.queryLevelStarInfo().toString());
		DataBaseUtils.closeDatabase();

		tapWhenShown("winSettlementActor", "leftPfButton"); // replay
		assertEquals(GameState.START, game.mGameState);
		assertEquals(1, game.mGameInfo.getLevel());
		// Replay restarts the same level: state START and level 1 in both the game info and the
		// screen.
		assertEquals(1, game.curLevel);
	}

	@Test
	public void nextAfterLevelTenNeedsTheFullVersion() {
		toLevels();
		// Writing 10 then leaving and reopening the list makes level 10 tappable.
		SharedPref.getInstance().putInt("level", 10); // as nine wins leave it
		device.back();
		openLevels();
		setStock(0, 99);
		setStock(4, 99); // nukes, bought in the shop
		enter(10);
		// Nukes on each wave shorten level 10 to fit within 600 game seconds.
		play(GameState.WIN, 600, NUKE);
		assertEquals(11, SharedPref.getInstance().getInt("level", 1));
		tapWhenShown("winSettlementActor", "rightPfButton"); // next
		assertEquals("RechargeScreen", device.screen());
		// Winning level 10 unlocks 11 but does not activate the full version, so next goes to
		// recharge.
		assertFalse(SharedPref.getInstance().getBoolean("jihuo", false));
	}

	@Test
	public void levelsSixteenAndThirtyFiveBringTheirLatePlanesPastHalfTheirOwnCount() throws Exception {
		toLevels();
		// Levels above ten need activation, bought here before the list is opened.
		buyFullVersion();
		// Level 16 counts 22 planes, level 35 counts 34: the 13th is past half of level 16's alone.
		SharedPref.getInstance().putInt("level", 16); // as the wins before it leave it
		device.back();
		openLevels();
		enter(16);
		// At level 16 the thirteenth plane is already the late type ENEMY24.
		assertEquals(EnemyPlaneType.ENEMY24, afterTwelvePlanes());
		Ui.playing(device, game).back(); // pause
		tapWhenShown("pauseActor", "exitPfButton");
		SharedPref.getInstance().putInt("level", 35);
		device.back();
		openLevels();
		enter(35);
		EnemyPlaneType late = afterTwelvePlanes();
		// At level 35 the thirteenth is still before half of 34, so neither late type shown at 16
		// appears.
		assertTrue(late.toString(), late != EnemyPlaneType.ENEMY24 && late != EnemyPlaneType.ENEMY7);
	}

	/** The full version, bought with billing that answers paid for this purchase alone. */
	private void buyFullVersion() throws Exception {
		// Kept so the finally block restores it even when the order throws, leaving later
		// purchases unpaid.
		MiCommplatform unpaid = MiCommplatform.getInstance();
		ShopTest.paid();
		try {
			// Sign in first: an order made before sign-in only asks for it (see ShopTest).
			SolneFen.getInstance().xmLogin(device.activity);
			SolneFen.getInstance().order(0);
			// One frame, because the grant is applied on the game thread, as ShopTest asserts.
			device.frames(1);
		} finally {
			ShopTest.set(MiCommplatform.class, "instance", unpaid);
		}
		assertTrue(SharedPref.getInstance().getBoolean("jihuo", false));
	}

	/** The plane the game's level picks once twelve have come. */
	private EnemyPlaneType afterTwelvePlanes() throws ReflectiveOperationException {
		// A separate controller over the running game, so the game's own spawning is left alone.
		EnemyController spawns = new EnemyController(game);
		spawns.reset();
		Field spawned = EnemyController.class.getDeclaredField("curEnemyPlaneNum");
		spawned.setAccessible(true);
		// Set after reset, which would otherwise overwrite it; 12 planes spawned means the next
		// asked for is the thirteenth.
		spawned.setInt(spawns, 12);
		return spawns.getEnemyPlaneType();
	}

	@Test
	public void aLostLevelReplaysOrOpensTheShopAndBackLeaves() {
		toLevels();
		enter(1);
		// Ends on GameState.OVER with the fail panel about to show.
		lose();
		tapWhenShown("failSettlementActor", "rightPfButton"); // replay
		assertEquals(GameState.START, game.mGameState);
		// Replay removes the fail panel from the stage.
		assertNull(((Actor) Ui.field(game, "failSettlementActor")).getStage());
		lose();
		tapWhenShown("failSettlementActor", "leftPfButton"); // equip
		assertEquals("ShopScreen", device.screen());
		device.back();
		// Back from a shop opened by the fail panel returns to the game, and a second back to the
		// level list.
		assertEquals("GameScreen", device.screen());
		device.back();
		assertEquals("LevelScreen", device.screen());
	}

	@Test
	public void itemButtonsUseTheirStockAndOfferSupplyAtZero() {
		toLevels();
		enter(1); // one blood pack, one shield and one nuke to begin with
		// Wait until the level is in play, before which the item buttons are not tested.
		Ui.playing(device, game);
		Ui.tap(device, game, "addBloodBtn");
		// One blood pack to start, so a single tap empties it.
		assertEquals(0, game.mGameInfo.getBloodCount());
		refused("addBloodBtn", "lifeSupplyDialog", GameState.SUPPLY_LIFY, 9);

		Ui.tap(device, game, "superBombImage");
		assertEquals(0, game.mGameInfo.getSuperBombCount());
		// The nuke button is tapped again only after the full-screen explosion ends.
		Ui.until(device, "explosion over",
				() -> !((FullScreenExplActor) Ui.field(game, "mFullScreenExplActor")).isPlayFullScreenExplode());
		refused("superBombImage", "bombSupplyDialog", GameState.SUPPLY_BOMB, 11);

		Ui.tap(device, game, "shieldImage");
		assertEquals(0, game.mGameInfo.getShieldCount());
		// A shield brings five escort planes, which leave again on their own.
		assertEquals(5, game.activeUnionPlanes.size);
		Ui.until(device, "escort gone", () -> game.activeUnionPlanes.size == 0);
		refused("shieldImage", "shieldSupplyDialog", GameState.SUPPLY_SHIELD, 10);

		device.back(); // pause, which saves the stock
		DataBaseUtils.openDatabase(device.activity);
		// Indices 0, 2 and 4 are blood, shield and nuke, the three items used above.
		for (int equip : new int[] {0, 2, 4})
			assertEquals(0, DataBaseUtils.queryWeaponInfo(ShopConstant.EquipName[equip])[0]);
		DataBaseUtils.closeDatabase();
	}

	/** A button with no stock left opens its supply dialog, whose buy orders the product. */
	private void refused(String button, String dialog, GameState state, int product) {
		// With zero stock the tap switches the game to the supply state instead of using an item.
		Ui.tap(device, game, button);
		assertEquals(state, game.mGameState);
		Group shown = Ui.field(game.supplyDialog, dialog);
		assertNotNull(shown.getStage());
		// Waits for the dialog to finish appearing, as it takes no taps before that.
		Ui.shown(device, shown);
		SolneFen.getInstance().setPayIndex(-1);
		// The dialog's children are told apart by x: 120 is buy and 414 is close.
		Ui.tap(device, child(shown, 120)); // buy
		assertEquals(product, SolneFen.getInstance().getPayIndex());
		Ui.tap(device, child(shown, 414)); // close
		// Closing the dialog resumes play.
		assertEquals(GameState.PLAY, game.mGameState);
	}

	/**
	 * Returns the first child at exactly that x and fails the test with the x when none matches.
	 */
	private static Actor child(Group group, float x) {
		for (Actor actor : group.getChildren())
			if (actor.getX() == x)
				return actor;
		throw new AssertionError(x);
	}

	/** Main menu → level screen, the first-recharge offer closed. */
	private void toLevels() {
		device = Ui.menu();
		openLevels();
	}

	private void openLevels() {
		// The start button lives in the main screen's button animation, not on the screen itself.
		Ui.tap(device, Ui.field(Ui.screen(device, ScreenId.MAIN), "pfMainBtAnimation"), "startButton");
		assertEquals("LevelScreen", device.screen());
		Ui.still(device, Ui.field(Ui.screen(device, ScreenId.LEVEL), "list")); // it scrolls to the current group
	}

	/**
	 * Searches every group of the list; a level not in the list fails the test.
	 */
	private LevelItem level(int number) {
		ListActor list = Ui.field(Ui.screen(device, ScreenId.LEVEL), "list");
		for (Actor group : list.getCells())
			for (Actor item : ((LevelGroup) group).getChildren())
				if (((LevelItem) item).getLevel() == number)
					return (LevelItem) item;
		throw new AssertionError(number);
	}

	/** Taps a level where the list shows it. */
	private void tapLevel(int number) {
		LevelItem item = level(number);
		// Stage y of the item's centre, growing upwards; the list must already show it, since this
		// does not scroll.
		float y = item.localToStageCoordinates(new Vector2(item.getWidth() / 2, item.getHeight() / 2)).y;
		// Between 0 and 750 keeps the tap off the screen's edges, for example a centre at 760
		// fails here.
		assertTrue("level " + number + " shown", y > 0 && y < 750);
		Ui.tap(device, item);
	}

	/** Level → shop → combination screen → game, without a combination. */
	private void enter(int number) {
		tapLevel(number);
		assertEquals("ShopScreen", device.screen());
		Ui.tap(device, Ui.screen(device, ScreenId.SHOP), "mStartBt");
		assertEquals("HeTiScreen", device.screen());
		Ui.tap(device, Ui.screen(device, ScreenId.HETI), "mStartBt");
		assertEquals("GameScreen", device.screen());
		game = Ui.screen(device, ScreenId.GAME);
	}

	/** Plays until the plane is lost and the revive is declined. */
	private void lose() {
		// Rams enemies for up to 300 game seconds until the plane is lost and the revive is
		// offered.
		play(GameState.WAITING, 300, RAM);
		Group dialog = Ui.field(game.resurDialog, "resurgenceDialog");
		// Closing the revive dialog (its button at x 414) declines it and ends the game.
		Ui.tap(Ui.shown(device, dialog), child(dialog, 414)); // close
		assertEquals(GameState.OVER, game.mGameState);
	}

	private void tapWhenShown(String panel, String button) {
		Actor shown = Ui.field(game, panel);
		// Ui.shown waits for the panel, then the button field is tapped through it.
		Ui.tap(Ui.shown(device, shown), shown, button); // it takes taps once grown in
	}

	/**
	 * How play flies the plane; STILL only lets time pass.
	 */
	private static final int STILL = 0, AIM = 1, RAM = 2, NUKE = 3;

	/**
	 * Game time until state. Aiming, the plane goes to a weapon pickup, else under an enemy;
	 * ramming, into the enemy; with nukes, it aims and drops one on each wave.
	 */
	private void play(GameState state, double seconds, int fly) {
		// One iteration per game second, so seconds caps the iterations; it stops early once the
		// state is reached.
		for (int t = 0; t < seconds && game.mGameState != state; t++) {
			device.fastForward(1);
			// Once the boss warning has been on the stage, warned stays true.
			warned |= game.bossComeWarningActor.getStage() != null;
			for (EnemyPlane enemy : game.activeEnemyPlanes)
				bossCame |= enemy.isBoss() && warned;
			UserPlane plane = game.mUserPlane;
			bulletLevel = Math.max(bulletLevel, (Integer) Ui.field(Ui.field(plane, "bulletInfo"), "level"));
			// While the plane takes off, its touch area stays where it was last: no drag then.
			if (fly == STILL || game.mGameState != GameState.PLAY || (Boolean) Ui.field(plane, "takeOff"))
				continue;
			// One nuke while enemies are present and no explosion runs, which in practice means
			// one per wave.
			if (fly == NUKE && game.activeEnemyPlanes.size > 0
					&& !((FullScreenExplActor) Ui.field(game, "mFullScreenExplActor")).isPlayFullScreenExplode())
				Ui.tap(device, game, "superBombImage");
			// Plane centre converted to the device's top-down y for the drag.
			float x = plane.getCenterX(), y = Device.HEIGHT - plane.getCenterY();
			// A weapon pickup takes priority unless ramming.
			if (game.bulletRandomActor.getStage() != null && fly != RAM) {
				Rectangle r = Ui.field(game.bulletRandomActor, "rectangle");
				// Clear of the buttons at the top and bottom.
				device.drag(x, y, r.x + r.width / 2, Math.max(300, Math.min(700, Device.HEIGHT - r.y - r.height / 2)));
			} else if (game.activeEnemyPlanes.size > 0) {
				EnemyPlane enemy = game.activeEnemyPlanes.get(0);
				// Ramming goes to the enemy's centre clamped to 150..700; aiming keeps the plane's
				// own y and only moves it under the enemy.
				float ram = Math.max(150, Math.min(700, Device.HEIGHT - enemy.getY() - enemy.getHeight() / 2));
				device.drag(x, y, enemy.getX() + enemy.getWidth() / 2, fly == RAM ? ram : y);
			}
		}
		// Fails the test if the time ran out before the state was reached.
		assertEquals(state, game.mGameState);
	}

	private void setStock(int equip, int num) {
		DataBaseUtils.openDatabase(device.activity);
		// Overwrites the stored count rather than adding to it.
		DataBaseUtils.updateWeaponNum(ShopConstant.EquipName[equip], num);
		DataBaseUtils.closeDatabase();
	}
}
