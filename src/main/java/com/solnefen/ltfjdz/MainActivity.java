/*
 * Runs the game on libGDX's Android backend and routes between its screens. onCreate sets up
 * constants, preferences and the SolneFen payment service, then starts a Game whose create shows
 * the splash screen. changeScreen keeps a stack of ScreenIds. It builds each screen lazily through
 * getScreen, caches it in an EnumMap, loads its resources once and hands it to the Game. Back
 * presses and payment results are posted to the render thread. grant writes a purchase to
 * preferences and the database, then refreshes only the screens already built.
 */
package com.solnefen.ltfjdz;

import android.os.Bundle;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.solnefen.ltfjdz.IAP.OnSolneFenListener;
import com.solnefen.ltfjdz.IAP.SolneFen;
import com.solnefen.ltfjdz.IAP.SolneFenUtil;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFSoundManager;
import com.solnefen.ltfjdz.database.DataBaseUtils;
import com.solnefen.ltfjdz.screens.AbstractScreen;
import com.solnefen.ltfjdz.screens.BossScreen;
import com.solnefen.ltfjdz.screens.GameScreen;
import com.solnefen.ltfjdz.screens.HeTiScreen;
import com.solnefen.ltfjdz.screens.HonorListScreen;
import com.solnefen.ltfjdz.screens.LevelScreen;
import com.solnefen.ltfjdz.screens.MainScreen;
import com.solnefen.ltfjdz.screens.RechargeScreen;
import com.solnefen.ltfjdz.screens.SettingScreen;
import com.solnefen.ltfjdz.screens.ShopScreen;
import com.solnefen.ltfjdz.screens.SplashScreen;
import com.solnefen.ltfjdz.utils.Constant;
import com.solnefen.ltfjdz.utils.SharedPref;
import com.solnefen.ltfjdz.utils.ShopConstant;

import java.util.ArrayList;
import java.util.EnumMap;

/**
 * Hosts the game. Screens are single instances, made on first use, and kept in a back stack
 * whose root is MAIN; the splash screen comes before it and is not stacked.
 */
public class MainActivity extends AndroidApplication implements OnSolneFenListener {
	public static final String TAG = "MainActivity";

	/**
	 * One instance per ScreenId, kept for the life of the activity and disposed together when the
	 * Game is disposed.
	 */
	private final EnumMap<ScreenId, AbstractScreen> screens = new EnumMap<ScreenId, AbstractScreen>(ScreenId.class);
	/**
	 * Back stack, newest entry last. changeScreen(MAIN) clears it down to MAIN alone.
	 */
	private final ArrayList<ScreenId> screenStack = new ArrayList<ScreenId>();
	private Game game;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// SharedPref.init has to run before any getInstance call, including the one in grant.
		Constant.initGlobalVar(this);
		SharedPref.init(this);
		SolneFen.getInstance().init(this);
		// Payment results come back through onSolneFenSuccess and onSolneFenFail below.
		SolneFen.getInstance().setPayListener(this);

		game = new Game() {
			@Override
			public void create() {
				SplashScreen splashScreen = new SplashScreen(MainActivity.this);
				// Built here rather than through getScreen, so the splash screen never enters the
				// screens map or the stack.
				splashScreen.initResource();
				setScreen(splashScreen);
			}

			@Override
			public void pause() {
				super.pause();
				// Only a game in progress reacts to the app going to the background; other screens
				// get just the Game's own pause.
				if (topScreen() == ScreenId.GAME)
					((GameScreen) MainActivity.this.getScreen(ScreenId.GAME)).onActivityPause();
			}

			@Override
			public void dispose() {
				super.dispose();
				// Disposes each cached screen in EnumMap order, which is ScreenId declaration
				// order, then the shared asset and sound managers.
				for (AbstractScreen screen : screens.values())
					screen.dispose();
				PFAssetManager.dispose();
				PFSoundManager.recycle();
			}
		};
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		// With useGL20 false the backend stays on OpenGL ES 1.x.
		cfg.useGL20 = false;
		initialize(game, cfg);
	}

	/**
	 * Returns the cached screen for id, building it on the first call. Building MAIN also builds
	 * and caches HONOR and loads HONOR's resources, so MainScreen has the honor screen before it
	 * is shown.
	 */
	private AbstractScreen getScreen(ScreenId id) {
		AbstractScreen screen = screens.get(id);
		if (screen == null) {
			switch (id) {
			case MAIN:
				MainScreen mainScreen = new MainScreen(this);
				// MainScreen.show reads the honor rows through this screen.
				AbstractScreen honorScreen = getScreen(ScreenId.HONOR);
				if (!honorScreen.isInitResource())
					honorScreen.initResource();
				mainScreen.setObject(honorScreen);
				screen = mainScreen;
				break;
			case LEVEL:
				screen = new LevelScreen(this);
				break;
			case SHOP:
				screen = new ShopScreen(this);
				break;
			case BOSS:
				screen = new BossScreen(this);
				break;
			case SETTING:
				screen = new SettingScreen(this);
				break;
			case HONOR:
				screen = new HonorListScreen(this);
				break;
			case RECHARGE:
				screen = new RechargeScreen(this);
				break;
			case HETI:
				screen = new HeTiScreen(this);
				break;
			case GAME:
				screen = new GameScreen(this);
				break;
			}
			screens.put(id, screen);
		}
		return screen;
	}

	/**
	 * Returns null while the stack is empty, as during the splash screen; pause and onBackPressed
	 * rely on that.
	 */
	private ScreenId topScreen() {
		return screenStack.isEmpty() ? null : screenStack.get(screenStack.size() - 1);
	}

	public void changeScreen(ScreenId id) {
		changeScreen(id, null);
	}

	/**
	 * null goes back to the screen below. Leaving the game also leaves the shop and combination
	 * screens that led into it, back to the level or boss screen.
	 */
	public void changeScreen(ScreenId id, Bundle bundle) {
		// A stack of one is never emptied, so back from the root does nothing here. Example:
		// [MAIN, LEVEL, SHOP, HETI, GAME] pops GAME, then HETI and SHOP, and shows LEVEL. [...,
		// GAME, SHOP], with the shop opened from the pause panel, pops only SHOP and returns to
		// GAME.
		if (id == null) {
			if (screenStack.size() <= 1)
				return;
			ScreenId left = screenStack.remove(screenStack.size() - 1);
			while (left == ScreenId.GAME && screenStack.size() > 1
					&& (topScreen() == ScreenId.HETI || topScreen() == ScreenId.SHOP))
				screenStack.remove(screenStack.size() - 1);
		} else if (id == ScreenId.MAIN) {
			// Already on MAIN: return before setScreen, so the screen is not shown again.
			if (topScreen() == ScreenId.MAIN)
				return;
			screenStack.clear();
			screenStack.add(id);
		} else {
			screenStack.add(id);
		}
		// Data is handed over before the target's resources load and before setScreen shows it;
		// the LEVEL or GAME screen may be built here just to receive it.
		if (bundle != null && bundle.containsKey("group_index"))
			((LevelScreen) getScreen(ScreenId.LEVEL)).setData(bundle);
		if (bundle != null && bundle.containsKey("level"))
			((GameScreen) getScreen(ScreenId.GAME)).setBundle(bundle);
		AbstractScreen screen = getScreen(topScreen());
		// Resources load once per cached screen; later visits reuse them.
		if (!screen.isInitResource())
			screen.initResource();
		game.setScreen(screen);
	}

	public boolean containScreen(ScreenId id) {
		return screenStack.contains(id);
	}

	/**
	 * Forwards to the screen, building it through getScreen if it does not exist yet.
	 */
	public void setHetiIndex(int index) {
		((GameScreen) getScreen(ScreenId.GAME)).setHetiIndex(index);
	}

	public void openNextBoss() {
		((BossScreen) getScreen(ScreenId.BOSS)).openNextBoss();
	}

	/** No ad service is part of this build: the ad calls do nothing. */
	public void showBannerAd(MainActivity activity) {
	}

	public void closeBannerAD(MainActivity activity) {
	}

	public void showInterAd(MainActivity activity) {
	}

	@Override
	public void onBackPressed() {
		// postRunnable moves the work onto the libGDX render thread, where the screens are drawn
		// and the stack is otherwise changed.
		postRunnable(new Runnable() {
			@Override
			public void run() {
				ScreenId top = topScreen();
				// GAME decides for itself what back means. On MAIN an open day-task panel closes
				// first, then the recharge offer, and only with neither open does the activity
				// exit. Elsewhere back pops one screen; with an empty stack (the splash) it does
				// nothing.
				if (top == ScreenId.GAME) {
					((GameScreen) getScreen(top)).onBackPressed();
				} else if (top == ScreenId.MAIN) {
					MainScreen mainScreen = (MainScreen) getScreen(top);
					if (mainScreen.isDayTaskShow())
						mainScreen.hideDayTask();
					else if (mainScreen.isRechargeShow())
						mainScreen.hideRechargeShow();
					else
						exit();
				} else if (top != null) {
					changeScreen(null);
				}
			}
		});
	}

	@Override
	public void onSolneFenSuccess(final int payType) {
		// grant runs on the render thread, where the screens it refreshes are drawn.
		postRunnable(new Runnable() {
			@Override
			public void run() {
				grant(payType);
			}
		});
	}

	@Override
	public void onSolneFenFail(String reason) {
	}

	/**
	 * Writes what product payType holds (SolneFenUtil), then lets the open screens reload it.
	 */
	void grant(int payType) {
		SharedPref pref = SharedPref.getInstance();
		// payType indexes both SolneFenUtil tables; the switch below adds what only some products
		// give.
		pref.putInt("money", pref.getInt("money", 0) + SolneFenUtil.MONEY[payType]);
		// The database stays open from here through ShopScreen.update.
		DataBaseUtils.openDatabase(this);
		DataBaseUtils.updateGme(DataBaseUtils.queryGme() + SolneFenUtil.COINS[payType]);
		// Products 1 to 4, and any other payType not listed, get only the money and gems above.
		switch (payType) {
		case 0:
			pref.putBoolean("jihuo", true);
			break;
		case 5:
			pref.putBoolean("first_recharge", false);
			break;
		case 6:
			// Example: product 6 adds 5 to rows 1, 2 and 4 of ShopConstant.EquipName and clears
			// libao_xinshou; product 7 adds 9 to the same rows.
			addEquip(new int[] {1, 2, 4}, 5);
			pref.putBoolean("libao_xinshou", false);
			break;
		case 7:
			addEquip(new int[] {1, 2, 4}, 9);
			break;
		case 8:
			addEquip(new int[] {1}, 2);
			break;
		case 9:
			addEquip(new int[] {0}, 10);
			break;
		case 10:
			addEquip(new int[] {2}, 10);
			break;
		case 11:
			addEquip(new int[] {4}, 10);
			break;
		case 12:
			pref.putBoolean("boss_mode", true);
			break;
		}
		// Read after all the updates, so HETI is handed the total that includes this purchase.
		int gme = DataBaseUtils.queryGme();
		// ShopScreen.update reads through the open database and skips actors not built yet.
		if (screens.containsKey(ScreenId.SHOP))
			((ShopScreen) screens.get(ScreenId.SHOP)).update();
		DataBaseUtils.closeDatabase();

		// screens.get, not getScreen, so only screens already built are refreshed and none is
		// built just to update it.
		if (screens.containsKey(ScreenId.RECHARGE))
			((RechargeScreen) screens.get(ScreenId.RECHARGE)).update();
		if (screens.containsKey(ScreenId.HETI))
			((HeTiScreen) screens.get(ScreenId.HETI)).updateGme(gme);
		if (screens.containsKey(ScreenId.LEVEL))
			((LevelScreen) screens.get(ScreenId.LEVEL)).showLiBao();
		if (screens.containsKey(ScreenId.BOSS))
			((BossScreen) screens.get(ScreenId.BOSS)).onPaySuccess();
		GameScreen gameScreen = (GameScreen) screens.get(ScreenId.GAME);
		if (gameScreen != null) {
			gameScreen.updateDatas();
			// Only product 8 also resumes the game screen's resurgence dialog, passing true.
			if (payType == 8)
				gameScreen.resumeResurgenceDialog(true);
		}
	}

	/** Adds count to each ShopConstant.EquipName row named by index. The database is open. */
	private void addEquip(int[] indexes, int count) {
		// queryWeaponInfo(name)[0] is the current count. Example: 3 in row 2 plus product 10's 10
		// writes 13.
		for (int index : indexes) {
			String name = ShopConstant.EquipName[index];
			DataBaseUtils.updateWeaponNum(name, DataBaseUtils.queryWeaponInfo(name)[0] + count);
		}
	}
}
