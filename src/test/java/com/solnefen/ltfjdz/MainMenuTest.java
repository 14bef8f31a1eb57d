/*
 * Starts the app under Robolectric with preferences set beforehand and works the main menu by
 * taps, drags and the back key. The tests check gems, claimed flags in the DayTask and honor
 * tables, preferences and sound state. Helpers read claimed flags, draw slow drags, close the
 * first-recharge offer that covers the menu on start, and tap the centre of a settings box.
 * Several tests restart through Ui.start to check what survives in preferences and what is reset.
 */
package com.solnefen.ltfjdz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solnefen.ltfjdz.IAP.SolneFen;
import com.solnefen.ltfjdz.actorAnimation.PFAwardAnimation;
import com.solnefen.ltfjdz.actors.RechargeShowActor;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFSoundManager;
import com.solnefen.ltfjdz.database.DataBaseUtils;
import com.solnefen.ltfjdz.database.HonorTable;
import com.solnefen.ltfjdz.device.Device;
import com.solnefen.ltfjdz.utils.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/** The main menu's jobs: daily tasks, honors, their marks, settings, the first-recharge offer, back. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	/**
	 * Re-inits on each call, so every read opens the stored preferences again rather than a cached
	 * instance.
	 */
	private static SharedPref pref() {
		SharedPref.init(RuntimeEnvironment.getApplication());
		return SharedPref.getInstance();
	}

	/** award_get of each row of the DayTask (day) or honor table. */
	private static boolean[] claimed(Device device, boolean day) {
		// Opens and closes the database around one query; index i of the result is row i of that
		// query.
		DataBaseUtils.openDatabase(device.activity);
		List<HonorTable.Honor> rows = day ? DataBaseUtils.queryDayTask() : DataBaseUtils.queryHonor();
		DataBaseUtils.closeDatabase();
		boolean[] claimed = new boolean[rows.size()];
		for (int i = 0; i < claimed.length; i++)
			claimed[i] = rows.get(i).isGet;
		return claimed;
	}

	/** A finger drawn up or down the screen at x 240 and held still before it lifts, so nothing flings. */
	private static void drag(Device device, float fromY, float toY) {
		View view = device.graphics().getView();
		// Step 0 presses at fromY, steps 1 to 10 move linearly to toY, and step 11 lifts there.
		// Example: 500 to 250 puts step 4 at 400. After step 10 the finger rests for 30 frames, so
		// the lift carries no speed.
		for (int step = 0; step <= 11; step++) {
			long now = SystemClock.uptimeMillis();
			int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			MotionEvent event = MotionEvent.obtain(now, now, action, 240, fromY + (toY - fromY) * Math.min(step, 10) / 10, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
			device.frames(step == 10 ? 30 : 1);
		}
	}

	private static <T> T main(Device device, String field) {
		return Ui.field(Ui.screen(device, ScreenId.MAIN), field);
	}

	/** Waits for a first-recharge offer to have slid in, ready for taps. */
	private static RechargeShowActor offerShown(Device device, RechargeShowActor offer) {
		Ui.until(device, "offer shown", () -> Ui.slidIn(offer));
		return offer;
	}

	/** Closes the first-recharge offer that covers the menu on the first start. */
	private static Device closeOffer(Device device) {
		RechargeShowActor offer = main(device, "rechargeShowActor");
		Ui.tap(device, offer, "closeIm");
		return Ui.until(device, "offer closed", () -> !offer.isVisible());
	}

	@Test
	public void dailyTasksGrantReachedRowsOnceAndStartAgainOnANewDay() {
		// Robolectric's framework clock (DateUtils.isToday) is not the wall clock the program reads:
		// set it, as a device's clock would be.
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		// last_time set to now keeps the 250 daily kills. killEnemyDay is zeroed first, so the
		// assertion shows that the start loaded it.
		pref().putLong("last_time", System.currentTimeMillis());
		pref().putInt("kill_enemy_day", 250);
		PFAssetManager.killEnemyDay = 0;
		Device device = closeOffer(Ui.start());
		assertEquals("today's kills survive the restart", 250, PFAssetManager.killEnemyDay);
		PFAwardAnimation award = main(device, "pfAwardAnimation");
		assertTrue("daily mark", Ui.field(award, "dayTaskNew"));

		Actor panel = main(device, "dayTask");
		Ui.shown(Ui.tap(device, award, "dayTaskBt"), panel);
		int gems = Ui.gems(device);
		// Row two needs 1000 kills, more than 250. Row one is reached and pays 200 gems once,
		// after which the daily mark clears.
		Ui.tap(device, Ui.field(panel, "dayTaskItemTwo"), "getAwardIm");
		assertEquals("1000 kills not reached", gems, Ui.gems(device));
		Ui.tap(device, Ui.field(panel, "dayTaskItemOne"), "getAwardIm");
		assertEquals(gems + 200, Ui.gems(device));
		Ui.tap(device, Ui.field(panel, "dayTaskItemOne"), "getAwardIm");
		assertEquals("claimed once", gems + 200, Ui.gems(device));
		assertTrue(claimed(device, true)[0]);
		assertFalse("no reward waits", Ui.field(award, "dayTaskNew"));
		Ui.tap(device, panel, "closeIm");
		Ui.until(device, "panel closed", () -> !panel.isVisible());

		// With last_time moved back a day, the next start resets daily kills, stamps today and
		// unclaims the rows.
		long yesterday = pref().getLong("last_time", 0) - DateUtils.DAY_IN_MILLIS;
		pref().putLong("last_time", yesterday);
		device = Ui.start();
		assertEquals(0, PFAssetManager.killEnemyDay);
		assertEquals(0, pref().getInt("kill_enemy_day", -1));
		assertTrue(DateUtils.isToday(pref().getLong("last_time", 0)));
		assertFalse(claimed(device, true)[0]);
	}

	@Test
	public void honorsGrantReachedRowsOnceCountingBossesForBossRows() {
		// One kill and five bosses: row 0 (50 gems) and row 5 (5 bosses, 500 gems) are reached,
		// but row 1 (100 kills) is not. 50 + 500 gives the 550 checked below.
		pref().putInt("kill_enemy", 1);
		pref().putInt("kill_boss", 5);
		Device device = closeOffer(Ui.start());
		PFAwardAnimation award = main(device, "pfAwardAnimation");
		assertTrue("honor mark", Ui.field(award, "honorNew"));
		assertFalse("no daily kills", Ui.field(award, "dayTaskNew"));

		Ui.tap(device, award, "honorBt");
		device.waitFor("HonorListScreen", 5);
		List<Actor> rows = Ui.field(Ui.field(Ui.screen(device, ScreenId.HONOR), "listActor"), "arrayActor");
		assertEquals(15, rows.size());
		int gems = Ui.gems(device);
		Ui.tap(device, rows.get(1), "getAwardIm");
		assertEquals("100 kills not reached", gems, Ui.gems(device));
		Ui.dragOff(device, Ui.field(rows.get(0), "getAwardIm"), 150, 0);
		assertEquals("a drag off the button grants nothing", gems, Ui.gems(device));
		Ui.tap(device, rows.get(0), "getAwardIm");
		assertEquals(gems + 50, Ui.gems(device));
		Ui.tap(device, rows.get(0), "getAwardIm");
		assertEquals("claimed once", gems + 50, Ui.gems(device));
		// The sixth row, 5 bosses, lies below the fold.
		drag(device, 500, 250);
		Ui.tap(device, rows.get(5), "getAwardIm");
		assertEquals(gems + 550, Ui.gems(device));
		boolean[] claimed = claimed(device, false);
		assertTrue(claimed[0] && claimed[5]);
		assertFalse(claimed[1] || claimed[2] || claimed[6]);

		device.back().waitFor("MainScreen", 5);
		assertFalse("no reward waits", Ui.field(award, "honorNew"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void settingsSwitchMusicAndSoundAndKeepThemForTheNextStart() throws Exception {
		Device device = closeOffer(Ui.start());
		// The sound manager's music map is private and static, so it is read by reflection;
		// normal_bg is the track checked here.
		Field musics = PFSoundManager.class.getDeclaredField("mMusicHashMap");
		musics.setAccessible(true);
		Music menuMusic = ((Map<String, Music>) musics.get(null)).get("normal_bg");
		assertTrue(menuMusic.isPlaying());

		Ui.tap(device, main(device, "pfMainBtAnimation"), "settingButton");
		Actor panel = Ui.field(Ui.screen(device.waitFor("SettingScreen", 5), ScreenId.SETTING), "settingActor");
		Ui.shown(device, panel);
		Rectangle music = Ui.field(panel, "musicRectangle");
		Rectangle sound = Ui.field(panel, "soundRectangle");
		tapBox(device, panel, music);
		assertFalse(menuMusic.isPlaying());
		assertFalse(pref().getBoolean("music", true));
		tapBox(device, panel, music);
		assertTrue(menuMusic.isPlaying());
		assertTrue(pref().getBoolean("music", false));
		// A third tap leaves music off, and the sound box turns sound off. The statics are then
		// forced back to true, so only the saved preferences can turn them off at the next start.
		tapBox(device, panel, music);
		tapBox(device, panel, sound);
		assertFalse(PFSoundManager.isSoundOpen);
		assertFalse(pref().getBoolean("sound", true));

		PFSoundManager.isMusicOpen = PFSoundManager.isSoundOpen = true;
		Ui.start();
		assertFalse(PFSoundManager.isMusicOpen);
		assertFalse(PFSoundManager.isSoundOpen);
		assertFalse(((Map<String, Music>) musics.get(null)).get("normal_bg").isPlaying());
	}

	private static void tapBox(Device device, Actor panel, Rectangle box) {
		// box is relative to the panel with y up; subtracting from Device.HEIGHT gives a screen y
		// that grows downward.
		device.tap(panel.getX() + box.x + box.width / 2, Device.HEIGHT - (panel.getY() + box.y + box.height / 2));
	}

	@Test
	public void firstRechargeOfferOrdersProductFiveAndGrantsNothingUnpaid() {
		Device device = Ui.start();
		RechargeShowActor offer = main(device, "rechargeShowActor");
		Ui.tap(device, main(device, "pfMainBtAnimation"), "settingButton");
		// The offer takes the tap, so settings does not open while it shows.
		assertEquals("the offer covers the menu", "MainScreen", device.screen());
		int gems = Ui.gems(device);

		Ui.tap(device, offer, "rechargeBt");
		// The offer orders product 5. Without sign-in the order is refused with a toast, and the
		// offer hides.
		assertEquals(5, SolneFen.getInstance().getPayIndex());
		assertEquals("请先登录", device.toast());
		Ui.until(device, "offer gone", () -> !offer.isVisible());
		// Ordered again, from the level screen's gift badge.
		Ui.tap(device, main(device, "pfMainBtAnimation"), "startButton");
		Ui.still(device.waitFor("LevelScreen", 5), Ui.field(Ui.screen(device, ScreenId.LEVEL), "list"));
		Actor badge = Ui.field(Ui.screen(device, ScreenId.LEVEL), "libaoActor");
		Ui.tap(device, badge);
		Ui.tap(device, offerShown(device, Ui.field(badge, "rechargeShowActor")), "rechargeBt");
		// The second order fails too, so grant never runs: gems are unchanged and first_recharge
		// stays true.
		assertEquals("购买失败", device.toast());
		assertEquals(gems, Ui.gems(device));
		assertTrue(pref().getBoolean("first_recharge", true));

		// After the offer is closed on a new start, settings opens normally.
		device = closeOffer(Ui.start());
		Ui.tap(device, main(device, "pfMainBtAnimation"), "settingButton");
		assertEquals("SettingScreen", device.waitFor("SettingScreen", 5).screen());
	}

	@Test
	public void backKeyClosesOfferThenPanelThenLeaves() {
		Device device = Ui.start();
		RechargeShowActor offer = main(device, "rechargeShowActor");
		// Each back closes whatever is open, first the offer and then the day-task panel; only the
		// third back finishes the activity.
		device.back();
		Ui.until(device, "offer closed", () -> !offer.isVisible());
		assertFalse(device.activity.isFinishing());

		Actor panel = main(device, "dayTask");
		Ui.tap(device, main(device, "pfAwardAnimation"), "dayTaskBt");
		Ui.shown(device, panel);
		device.back();
		Ui.until(device, "panel closed", () -> !panel.isVisible());
		assertFalse(device.activity.isFinishing());
		assertEquals("MainScreen", device.screen());

		device.back();
		assertTrue(device.activity.isFinishing());
	}
}
