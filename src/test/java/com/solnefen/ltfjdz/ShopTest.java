/*
 * Tests the shop's tabs, the recharge screen and the in-game recommend dialog by tapping through
 * the real screens, and what paid products grant by installing a billing platform whose pay call
 * reports success at once. keepBilling saves the platform instance before each test and restore
 * writes it back by reflection afterwards, so a test that calls paid leaves later tests unpaid;
 * PlayLevelTest reuses paid and set with the same restore. Static helpers open and close the
 * database around each query, and tap by converting actor positions into the device's top-down
 * coordinates, dragging lists until a cell lies inside them. Paid grants are asserted after one
 * frame, since they are applied on the game thread.
 */
package com.solnefen.ltfjdz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.solnefen.ltfjdz.IAP.SolneFen;
import com.solnefen.ltfjdz.actors.Digital;
import com.solnefen.ltfjdz.actors.LevelItem;
import com.solnefen.ltfjdz.actors.LiBaoDialog;
import com.solnefen.ltfjdz.actors.ListActor;
import com.solnefen.ltfjdz.actors.ResurgenceDialog;
import com.solnefen.ltfjdz.actors.game.GameInfo;
import com.solnefen.ltfjdz.customs.PFButton;
import com.solnefen.ltfjdz.database.DataBaseUtils;
import com.solnefen.ltfjdz.device.Device;
import com.solnefen.ltfjdz.game.enums.GameState;
import com.solnefen.ltfjdz.game.enums.UserPlaneType;
import com.solnefen.ltfjdz.screens.GameScreen;
import com.solnefen.ltfjdz.screens.ShopScreen;
import com.solnefen.ltfjdz.utils.SharedPref;
import com.solnefen.ltfjdz.utils.ShopConstant;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** Shop tabs, the recharge screen, the in-game recommend dialog and what paid products grant. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	/**
	 * Equipment names as the database keys its rows: blood, life, shield and nuke at indices 0, 1,
	 * 2 and 4.
	 */
	static final String BLOOD = ShopConstant.EquipName[0], LIFE = ShopConstant.EquipName[1],
			SHIELD = ShopConstant.EquipName[2], NUKE = ShopConstant.EquipName[4];
	/**
	 * Plane names as the database keys them; LIGHT is the plane that flies as PLANE2.
	 */
	static final String NORMAL = ShopConstant.FlyName[0], LIGHT = ShopConstant.FlyName[1],
			SMALL_BMOB = ShopConstant.FlyName[2];

	/** Billing that answers paid: installed by the grant tests only. */
	static final class PaidPlatform extends MiCommplatform {
		@Override
		public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
			// Reports the payment finished with code 0 synchronously, so the game's pay listener
			// runs within the order call.
			listener.finishPayProcess(0);
		}
	}

	/**
	 * The instance in place before the test, written back by restore.
	 */
	private MiCommplatform billing;

	/** Each test leaves the billing stand-in as it found it: unpaid. */
	@Before
	public void keepBilling() {
		billing = MiCommplatform.getInstance();
	}

	@After
	public void restore() throws Exception {
		set(MiCommplatform.class, "instance", billing);
	}

	static void set(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		// A null target means only static fields can be set this way.
		field.set(null, value);
	}

	static void paid() throws Exception {
		set(MiCommplatform.class, "instance", new PaidPlatform());
	}

	// ---- the database ----

	/** {count, level} of an equip row. */
	static int[] equip(Device d, String name) {
		// Open and close around the query, so no connection stays open between taps.
		DataBaseUtils.openDatabase(d.activity);
		int[] row = DataBaseUtils.queryWeaponInfo(name);
		DataBaseUtils.closeDatabase();
		return row;
	}

	/** The level of an owned plane, null while not owned. */
	static String plane(Device d, String name) {
		DataBaseUtils.openDatabase(d.activity);
		// Null means the plane is not owned; "0" means owned at level 0.
		String level = DataBaseUtils.queryFightStatus(name);
		DataBaseUtils.closeDatabase();
		return level;
	}

	static String currentPlane(Device d) {
		DataBaseUtils.openDatabase(d.activity);
		String name = DataBaseUtils.queryCurrentFly().getName();
		DataBaseUtils.closeDatabase();
		return name;
	}

	static boolean pref(String key, boolean def) {
		return SharedPref.getInstance().getBoolean(key, def);
	}

	// ---- taps ----

	/** A main-menu button: drawn by its animation actor, without a parent of its own. */
	static Device tapMenu(Device d, String button) {
		Actor b = Ui.field(Ui.field(Ui.screen(d, ScreenId.MAIN), "pfMainBtAnimation"), button);
		// The button has no parent to place it, so its own position is its stage position; the
		// centre's y is flipped from HEIGHT for the device.
		return d.tap(b.getX() + b.getWidth() / 2, Device.HEIGHT - b.getY() - b.getHeight() / 2);
	}

	/** Drags the list until the actor's centre lies inside it, then taps the actor. */
	static Device tapIn(Device d, ListActor list, Actor actor) {
		// At most 12 drags; if the actor is still outside after them it is tapped anyway.
		for (int i = 0; i < 12; i++) {
			Vector2 l = list.localToStageCoordinates(new Vector2(list.getWidth() / 2, list.getHeight() / 2));
			float y = actor.localToStageCoordinates(new Vector2(0, actor.getHeight() / 2)).y;
			// A 40-unit margin inside each half of the list, so the actor's centre is well inside
			// before the tap.
			float half = list.getHeight() / 2 - 40;
			if (Math.abs(y - l.y) <= half)
				break;
			float sy = Device.HEIGHT - l.y;
			// An actor below the list centre (smaller stage y) is brought up by dragging the
			// finger 120 up the screen, else down; each drag waits for the list to settle.
			Ui.still(d.drag(l.x, sy, l.x, y < l.y ? sy - 120 : sy + 120), list);
		}
		return Ui.tap(d, actor);
	}

	/** Taps the button (a field) of the list's cell at index. */
	static Device tapCell(Device d, Object owner, String listField, int index, String button) {
		ListActor list = Ui.field(owner, listField);
		return tapIn(d, list, (Actor) Ui.field(list.getCells().get(index), button));
	}

	/** The shop's tabs, picked by their outlines: items at x 210, upgrades at x 340. */
	static Device tapTab(Device d, float x) {
		// 685 is the tabs' stage height from the bottom, flipped to the device's top-down y.
		return d.tap(x, Device.HEIGHT - 685);
	}

	/** Start, then the given level: the shop before that level. */
	static ShopScreen shopBeforeLevel(Device d, int level) {
		tapMenu(d, "startButton");
		ListActor levels = Ui.field(Ui.screen(d, ScreenId.LEVEL), "list");
		Ui.still(d, levels);
		// Every level item matching the number is tapped; other children of a group are skipped.
		for (Actor group : levels.getCells())
			for (Actor item : ((Group) group).getChildren())
				if (item instanceof LevelItem && ((LevelItem) item).getLevel() == level)
					tapIn(d, levels, item);
		assertEquals("ShopScreen", d.screen());
		return Ui.screen(d, ScreenId.SHOP);
	}

	/** From the shop before a level: Next, then start without a combination. */
	static GameScreen play(Device d, ShopScreen shop) {
		// Next from the shop, then start on the combination screen without choosing one.
		Ui.tap(d, shop, "mStartBt");
		Ui.tap(d, Ui.screen(d, ScreenId.HETI), "mStartBt");
		assertEquals("GameScreen", d.screen());
		GameScreen game = Ui.screen(d, ScreenId.GAME);
		Ui.playing(d, game);
		return game;
	}

	static GameInfo info(GameScreen game) {
		return Ui.field(game, "mGameInfo");
	}

	// ---- the shop's tabs ----

	@Test
	public void planesTabBuysUsesAndRefusesAndTheNextGameFliesThePlane() {
		Device d = Ui.menu();
		// 60000 gems: the second plane costs 20000, leaving 40000, less than the third's 50000.
		Ui.setGems(d, 60000);
		ShopScreen shop = shopBeforeLevel(d, 1);

		tapCell(d, Ui.field(shop, "fightFly"), "listActor", 1, "buyImage");
		assertEquals("owned, level 0", "0", plane(d, LIGHT));
		assertEquals(40000, Ui.gems(d));
		tapCell(d, Ui.field(shop, "fightFly"), "listActor", 1, "useBt");
		assertEquals(LIGHT, currentPlane(d));

		tapCell(d, Ui.field(shop, "fightFly"), "listActor", 2, "buyImage");
		// A refused purchase writes no plane row and spends nothing.
		assertNull("50000 > 40000: not bought", plane(d, SMALL_BMOB));
		assertEquals(40000, Ui.gems(d));
		assertEquals("宝石数量不足，请先购买！", d.toast());
		LiBaoDialog gift = shop.libaoDialog;
		// Falling short opens the gift dialog over the shop.
		assertTrue(gift.showing());

		// The gift's close leads to the recharge screen; back returns to the shop.
		Group offer = Ui.field(gift, "xinshouDialog");
		// The offer's first button is the one that leads to recharge.
		Ui.tap(Ui.shown(d, offer), firstButton(offer));
		assertEquals("RechargeScreen", d.screen());
		d.back();
		// The plane set in use in the shop is the one the next game flies.
		assertEquals(UserPlaneType.PLANE2, play(d, shop).mUserPlane.getUserPlaneType());
	}

	static Actor firstButton(Group group) {
		for (Actor actor : group.getChildren())
			if (actor instanceof PFButton)
				return actor;
		throw new AssertionError("no button");
	}

	@Test
	public void itemsTabBuysPacksWithGems() {
		Device d = Ui.menu();
		// The first pack of each of the four items, in order blood, life, shield, nuke, costs
		// 3000, 4000, 3000 and 7000: 17000 in all.
		Ui.setGems(d, 3000 + 4000 + 3000 + 7000);
		tapMenu(d, "shopButton");
		ShopScreen shop = Ui.screen(d, ScreenId.SHOP);
		tapTab(d, 210);
		// A touch at the left, below the tabs, must not switch tab.
		d.tap(35, Device.HEIGHT - 500);
		assertEquals("a touch below the tabs keeps the tab", "WEAPON", String.valueOf((Object) Ui.field(shop, "SHOP_STATUS")));
		Object items = Ui.field(shop, "weapon");
		// Three pack sizes per item: the first of blood, life, shield and nuke.
		for (int cell = 0; cell < 12; cell += 3)
			tapCell(d, items, "list", cell, "buyImage");
		assertEquals(0, Ui.gems(d));
		assertEquals(2, equip(d, BLOOD)[0]);
		assertEquals(2, equip(d, LIFE)[0]);
		assertEquals(2, equip(d, SHIELD)[0]);
		assertEquals(3, equip(d, NUKE)[0]);

		tapCell(d, items, "list", 0, "buyImage");
		// With 0 gems left, the same purchase adds nothing and opens the gift dialog.
		assertEquals("no gems: nothing bought", 2, equip(d, BLOOD)[0]);
		assertTrue(shop.libaoDialog.showing());
	}

	@Test
	public void upgradeTabRaisesLevelsForGemsAndSendsTheShortToRecharge() {
		Device d = Ui.menu();
		// Three first-level upgrades at 5000 each spend everything.
		Ui.setGems(d, 5000 + 5000 + 5000);
		tapMenu(d, "shopButton");
		ShopScreen shop = Ui.screen(d, ScreenId.SHOP);
		tapTab(d, 340);
		Object upgrades = Ui.field(shop, "upgradeWeapon");
		// Shield, nuke, then the normal plane: each first level costs 5000.
		for (int cell = 0; cell < 3; cell++)
			tapCell(d, upgrades, "list", cell, "buyImage");
		assertEquals(0, Ui.gems(d));
		assertEquals(1, equip(d, SHIELD)[1]);
		assertEquals(1, equip(d, NUKE)[1]);
		assertEquals("1", plane(d, NORMAL));

		tapCell(d, upgrades, "list", 0, "buyImage");
		// An upgrade that cannot be afforded goes straight to recharge, leaving the level as it
		// was.
		assertEquals("RechargeScreen", d.screen());
		assertEquals(1, equip(d, SHIELD)[1]);
	}

	// ---- the recharge screen, unpaid ----

	@Test
	public void rechargeOffersOrderTheirProductsSignInFirstAndStayUnpaid() {
		Device d = Ui.menu();
		tapMenu(d, "shopButton");
		Ui.tap(d, Ui.screen(d, ScreenId.SHOP), "mEnterBt");
		assertEquals("RechargeScreen", d.screen());
		Object recharge = Ui.screen(d, ScreenId.RECHARGE);

		// The first tap only asks for sign-in; later taps order.
		tapCell(d, recharge, "list", 0, "buyImage");
		assertEquals("请先登录", d.toast());
		for (int offer = 0; offer < 5; offer++) {
			tapCell(d, recharge, "list", offer, "buyImage");
			// Each offer's cell index is the product index it orders; the unpaid billing answers
			// with a failure toast.
			assertEquals(offer, SolneFen.getInstance().getPayIndex());
			assertEquals("购买失败", d.toast());
		}
		assertEquals(0, Ui.gems(d));
		assertFalse(pref("jihuo", false));
		// No failed order adds gems, activation or to the "money" total.
		assertEquals(0, SharedPref.getInstance().getInt("money", 0));
	}

	// ---- the recommend dialog in a game ----

	@Test
	public void recommendDialogBuysTheRecommendedPlaneAndFliesIt() {
		Device d = Ui.menu();
		// The recommend button is used in a level-7 game, unlocked by this preference.
		SharedPref.getInstance().putInt("level", 7);
		// 20000 gems is exactly the recommended plane's price, leaving 0.
		Ui.setGems(d, 20000);
		GameScreen game = play(d, shopBeforeLevel(d, 7));

		Ui.tap(d, game, "recommendImage");
		assertEquals(GameState.RECOMMEND, game.mGameState);
		// Child 1 of the recommend dialog is its buy button.
		Ui.tap(d, ((Group) Ui.field(game, "recommendDialog")).getChildren().get(1));
		assertEquals("0", plane(d, LIGHT));
		assertEquals(LIGHT, currentPlane(d));
		assertEquals(0, Ui.gems(d));
		// The running game switches to the bought plane and returns to play.
		assertEquals(UserPlaneType.PLANE2, game.mUserPlane.getUserPlaneType());
		assertEquals(GameState.PLAY, game.mGameState);
	}

	// ---- what paid products grant ----

	@Test
	public void paidActivationAndBossModeSetTheirFlagsOnTheNextFrame() throws Exception {
		Device d = Ui.menu();
		paid();
		SolneFen.getInstance().xmLogin(d.activity);
		SolneFen.getInstance().order(0);
		// Product 0 activates the full version and product 12 sets boss mode.
		SolneFen.getInstance().order(12);
		// The pay call has returned, yet nothing is granted until a frame runs.
		assertFalse("granted on the game thread", pref("jihuo", false));
		d.frames(1);
		assertTrue(pref("jihuo", false));
		assertTrue(pref("boss_mode", false));
		assertEquals(0, Ui.gems(d));
		// The "money" total grows by 5 and 4 for these two orders, and neither adds gems.
		assertEquals(5 + 4, SharedPref.getInstance().getInt("money", 0));
	}

	@Test
	public void paidGemPacksAddTheirGemsBeforeTheRechargeScreenReloads() throws Exception {
		Device d = Ui.menu();
		paid();
		tapMenu(d, "shopButton");
		Ui.tap(d, Ui.screen(d, ScreenId.SHOP), "mEnterBt");
		Object recharge = Ui.screen(d, ScreenId.RECHARGE);
		// This tap signs in without ordering, so the loop orders offer 1 again.
		tapCell(d, recharge, "list", 1, "buyImage"); // signs in
		for (int offer = 1; offer < 5; offer++)
			tapCell(d, recharge, "list", offer, "buyImage");
		// Offers 1 to 4 add 20000, 100000, 300000 and 560000 gems: 980000 in all.
		int total = 20000 + 100000 + 300000 + 560000;
		assertEquals(total, Ui.gems(d));
		// The screen's digit display shows the new total, so it reads the gems after the grant.
		assertEquals(total, ((Digital) Ui.field(recharge, "gmeDigital")).getText());
		assertFalse(pref("jihuo", false));
	}

	@Test
	public void paidGiftPacksAddGemsAndItemsAndClearTheirOffers() throws Exception {
		Device d = Ui.menu();
		paid();
		SolneFen.getInstance().xmLogin(d.activity);
		for (int product = 5; product <= 7; product++)
			SolneFen.getInstance().order(product);
		d.frames(1);
		// Gift packs 5, 6 and 7 add 40000, 100000 and 560000 gems.
		assertEquals(40000 + 100000 + 560000, Ui.gems(d));
		for (String item : new String[] {LIFE, SHIELD, NUKE})
			assertEquals(item, 1 + 5 + 9, equip(d, item)[0]);
		// Blood is not in these packs and keeps its starting 1.
		assertEquals(1, equip(d, BLOOD)[0]);
		assertFalse(pref("first_recharge", true));
		// Buying the packs clears both offer preferences, so the gift badge moves on to the next
		// offer.
		assertFalse(pref("libao_xinshou", true));
	}

	@Test
	public void paidItemPacksAddTenAndTheRunningGameReloadsThem() throws Exception {
		Device d = Ui.menu();
		GameScreen game = play(d, shopBeforeLevel(d, 1));
		paid();
		SolneFen.getInstance().xmLogin(d.activity);
		for (int product = 9; product <= 11; product++)
			SolneFen.getInstance().order(product);
		d.frames(1);
		assertEquals(11, equip(d, BLOOD)[0]);
		assertEquals(11, equip(d, SHIELD)[0]);
		assertEquals(11, equip(d, NUKE)[0]);
		// The running game's counters are reloaded from the database, not only the stored rows.
		assertEquals(11, info(game).getShieldCount());
		assertEquals(11, info(game).getSuperBombCount());
		assertEquals(11, info(game).getBloodCount());
	}

	@Test
	public void paidReviveAddsTwoLivesAndResumesTheReviveDialog() throws Exception {
		Device d = Ui.menu();
		GameScreen game = play(d, shopBeforeLevel(d, 1));
		// Without flying, the plane is shot down within 60 steps of 2 game seconds.
		for (int i = 0; i < 60 && game.mGameState == GameState.PLAY; i++)
			d.fastForward(2);
		assertEquals("shot down", GameState.WAITING, game.mGameState);
		ResurgenceDialog revive = Ui.field(game, "resurDialog");
		assertTrue(revive.showing());
		paid();
		SolneFen.getInstance().xmLogin(d.activity);
		SolneFen.getInstance().order(8);
		d.frames(1);
		// 1 life to start plus 2 bought, minus the 1 spent on the revive, leaves 2.
		assertEquals("1 + 2, one used to revive", 2, equip(d, LIFE)[0]);
		assertEquals(GameState.PLAY, game.mGameState);
		// The revive is applied at once: play resumes and the dialog is closed.
		assertFalse(revive.showing());
	}
}
