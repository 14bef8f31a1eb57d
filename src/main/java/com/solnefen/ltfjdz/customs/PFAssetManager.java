/*
 * Holds the game's shared assets in static fields. init queues every atlas on a libGDX
 * AssetManager, builds the bitmap font and the particle atlas right away, and resets the daily
 * kill counters when the stored day has passed. Callers drive the queue with update and
 * getProgress. Each load method returns the queued atlas once it has loaded, and otherwise builds
 * and caches its own copy from the same file. dispose releases the cached copies, the font and the
 * manager, so init must run before the other methods and again after dispose.
 */
package com.solnefen.ltfjdz.customs;

import android.content.Context;
import android.text.format.DateUtils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.solnefen.ltfjdz.database.DataBaseUtils;
import com.solnefen.ltfjdz.utils.SharedPref;

/**
 * PatriotFigtherAssetManager
 * 游戏资源列表
 * 
 * @ClassName: PFAssetManager
 */
public class PFAssetManager {
	/**
	 * Null until init and again after dispose. update checks for null, but the load methods and
	 * getProgress use it directly.
	 */
	private static AssetManager mAssetManager = null;

	/**
	 * Synchronously built fallbacks, one per atlas file. The matching load method fills one only
	 * when the queue has not finished that file yet, and it is kept until dispose even after the
	 * queued copy becomes available, so both copies can exist at once.
	 */
	private static PFTextureAtlas mOtherTextureAtlas = null;
	private static PFTextureAtlas mCommonTextureAtlas = null;
	private static PFTextureAtlas mGameScreenTextureAtlas = null;
	private static PFTextureAtlas mLevelScreenTextureAtlas = null;
	private static PFTextureAtlas mMainScreenTextureAtlas = null;
	private static PFTextureAtlas mSettingScreenTextureAtlas = null;
	private static PFTextureAtlas mDigitalTextureAtlas = null;
	private static PFTextureAtlas mPlaneTextureAtlas = null;
	private static PFTextureAtlas mExplodeTextureAtlas = null;
	private static PFTextureAtlas mShopScreenTextureAltas = null;
	private static PFTextureAtlas mRechargeScreenTextureAtlas = null;
	private static PFTextureAtlas mDialogScreenTextureAtlas = null;

    private static PFTextureAtlas mJPGAtlas = null;

	/**
	 * Loaded directly in init rather than through the queue, so it is ready as soon as init
	 * returns.
	 */
	public static TextureAtlas particleTextureAtlas;

	public static BitmapFont bitmapFont;
	/**
	 * A separate holder for the font's metrics, copied in init so that initBitmapFont can put them
	 * back.
	 */
	public static BitmapFont.BitmapFontData fontData;

	/**
	 * These fields are read from SharedPref in init, with 0 when no value is stored.
	 */
	public static long lastTime;
	public static int killEnemyDay;// 哪一天的杀敌数目
	public static boolean isOtherDay;// 是否是另一天了
	public static int killEnemyNum;// 杀了多少敌人
	public static int killBossNum;// 杀了多少boss

	public static void init() {
		mAssetManager = new AssetManager();
		// The custom loader must be registered before any load call, so the manager knows how to
		// build PFTextureAtlas assets. Each load call below only queues a file, and nothing is
		// read until update is called repeatedly.
		mAssetManager.setLoader(PFTextureAtlas.class,
				new PFTextureAtlasLoader(new InternalFileHandleResolver()));
		// atlas
		mAssetManager.load("image/other.atlas", PFTextureAtlas.class);
		mAssetManager.load("image/common.atlas", PFTextureAtlas.class);
		mAssetManager.load("image/game_screen.atlas", PFTextureAtlas.class);
		mAssetManager.load("image/level_screen.atlas", PFTextureAtlas.class);
		mAssetManager.load("image/main_screen.atlas", PFTextureAtlas.class);
		mAssetManager.load("image/setting_screen.atlas", PFTextureAtlas.class);
		mAssetManager.load("image/digital.atlas", PFTextureAtlas.class);
		mAssetManager.load("image/plane.atlas", PFTextureAtlas.class);
		mAssetManager.load("image/shop_screen.atlas", PFTextureAtlas.class);
		mAssetManager.load("image/recharge_screen.atlas", PFTextureAtlas.class);
		mAssetManager.load("image/dialog.atlas", PFTextureAtlas.class);
		mAssetManager.load("image/explode.atlas", PFTextureAtlas.class);
        mAssetManager.load("image/jpg.atlas", PFTextureAtlas.class);

		// The font page texture gets linear filtering so that scaled glyphs are smoothed. The font
		// takes ownership of it through setOwnsTexture, so disposing the font also frees this
		// texture.
		Texture texture = new Texture(Gdx.files.internal("font/lishu36.png"));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		// Missing keys read as 0. On a first run lastTime is 0, DateUtils.isToday(0) is false, and
		// the new-day branch runs.
		lastTime = SharedPref.getInstance().getLong("last_time", 0);
		killEnemyNum = SharedPref.getInstance().getInt("kill_enemy", 0);
		killBossNum = SharedPref.getInstance().getInt("kill_boss", 0);
		// 新的一天：每日杀敌数和每日任务重新开始
		isOtherDay = !DateUtils.isToday(lastTime);
		if (isOtherDay) {
			// The new day is stamped with the current time and the daily kill counter is stored as
			// 0. The database is opened around restDayTask and closed again, with Gdx.app cast to
			// an Android Context.
			lastTime = System.currentTimeMillis();
			SharedPref.getInstance().putLong("last_time", lastTime);
			SharedPref.getInstance().putInt("kill_enemy_day", 0);
			DataBaseUtils.openDatabase((Context) Gdx.app);
			DataBaseUtils.restDayTask();
			DataBaseUtils.closeDatabase();
		}
		// Read after the possible reset, so on a new day it picks up the zero written above.
		killEnemyDay = SharedPref.getInstance().getInt("kill_enemy_day", 0);

		bitmapFont = new BitmapFont(Gdx.files.internal("font/lishu36.fnt"),
				new TextureRegion(texture), false);
		bitmapFont.setOwnsTexture(true);
		// The scalar metrics are copied rather than referenced, so later changes to the font's
		// live data leave this snapshot unchanged.
		fontData = new BitmapFont.BitmapFontData();
		fontData.lineHeight = bitmapFont.getData().lineHeight;
		fontData.capHeight = bitmapFont.getData().capHeight;
		fontData.ascent = bitmapFont.getData().ascent;
		fontData.descent = bitmapFont.getData().descent;
		fontData.down = bitmapFont.getData().down;
		fontData.scaleX = bitmapFont.getData().scaleX;
		fontData.scaleY = bitmapFont.getData().scaleY;
		fontData.spaceWidth = bitmapFont.getData().spaceWidth;
		fontData.xHeight = bitmapFont.getData().xHeight;

		particleTextureAtlas = new TextureAtlas(
				Gdx.files.internal("image/particle.atlas"));
	}

	/**
	 * Returns the queued atlas if the manager has finished loading it. Otherwise it builds one
	 * synchronously from the same file and caches it so later calls reuse it. The other load
	 * methods follow the same steps for their own file and cache field.
	 */
	public static PFTextureAtlas loadOtherScreenAtlas() {
		PFTextureAtlas otherAtlas = null;
		if (mAssetManager.isLoaded("image/other.atlas", PFTextureAtlas.class)) {
			otherAtlas = mAssetManager.get("image/other.atlas",
					PFTextureAtlas.class);
		} else {
			if (mOtherTextureAtlas != null) {
				otherAtlas = mOtherTextureAtlas;
			} else {
				otherAtlas = new PFTextureAtlas("image/other.atlas");
				mOtherTextureAtlas = otherAtlas;
			}
		}
		return otherAtlas;
	}

	/**
	 * Same steps for image/dialog.atlas, caching into mDialogScreenTextureAtlas.
	 */
	public static PFTextureAtlas loadDialogScreenAtlas() {
		PFTextureAtlas dialogAtlas = null;
		if (mAssetManager.isLoaded("image/dialog.atlas", PFTextureAtlas.class)) {
			dialogAtlas = mAssetManager.get("image/dialog.atlas",
					PFTextureAtlas.class);
		} else {
			if (mDialogScreenTextureAtlas != null) {
				dialogAtlas = mDialogScreenTextureAtlas;
			} else {
				dialogAtlas = new PFTextureAtlas("image/dialog.atlas");
				mDialogScreenTextureAtlas = dialogAtlas;
			}
		}
		return dialogAtlas;
	}


    /**
     * Same steps for image/jpg.atlas, caching into mJPGAtlas.
     */
    public static PFTextureAtlas loadJPGAtlas() {
        PFTextureAtlas jpgAtlas = null;
        if (mAssetManager.isLoaded("image/jpg.atlas", PFTextureAtlas.class)) {
            jpgAtlas = mAssetManager.get("image/jpg.atlas",
                    PFTextureAtlas.class);
        } else {
            if (mJPGAtlas != null) {
                jpgAtlas = mJPGAtlas;
            } else {
                jpgAtlas = new PFTextureAtlas("image/jpg.atlas");
                mJPGAtlas = jpgAtlas;
            }
        }
        return jpgAtlas;
    }

	public static PFTextureAtlas loadCommonTextureAtlas() {
		PFTextureAtlas commonAtlas = null;
		if (mAssetManager.isLoaded("image/common.atlas", PFTextureAtlas.class)) {
			commonAtlas = mAssetManager.get("image/common.atlas",
					PFTextureAtlas.class);
		} else {
			if (mCommonTextureAtlas != null) {
				commonAtlas = mCommonTextureAtlas;
			} else {
				commonAtlas = new PFTextureAtlas("image/common.atlas");
				mCommonTextureAtlas = commonAtlas;
			}
		}
		return commonAtlas;
	}

	/**
	 * The cache field here is mShopScreenTextureAltas, spelled as it stands, and dispose releases
	 * it under that name.
	 */
	public static PFTextureAtlas loadShopScreenTextureAtlas() {
		PFTextureAtlas shopAtlas = null;
		if (mAssetManager.isLoaded("image/shop_screen.atlas",
				PFTextureAtlas.class)) {
			shopAtlas = mAssetManager.get("image/shop_screen.atlas",
					PFTextureAtlas.class);
		} else {
			if (mShopScreenTextureAltas != null) {
				shopAtlas = mShopScreenTextureAltas;
			} else {
				shopAtlas = new PFTextureAtlas("image/shop_screen.atlas");
				mShopScreenTextureAltas = shopAtlas;
			}
		}
		return shopAtlas;
	}

	/**
	 * mGameAtlas here is a local variable. The cache field is mGameScreenTextureAtlas.
	 */
	public static PFTextureAtlas loadGameScreenTextureAtlas() {
		PFTextureAtlas mGameAtlas = null;
		if (mAssetManager.isLoaded("image/game_screen.atlas",
				PFTextureAtlas.class)) {
			mGameAtlas = mAssetManager.get("image/game_screen.atlas",
					PFTextureAtlas.class);
		} else {
			if (mGameScreenTextureAtlas != null) {
				mGameAtlas = mGameScreenTextureAtlas;
			} else {
				mGameAtlas = new PFTextureAtlas("image/game_screen.atlas");
				mGameScreenTextureAtlas = mGameAtlas;
			}
		}
		return mGameAtlas;
	}

	public static PFTextureAtlas loadLevelScreenTextureAtlas() {
		PFTextureAtlas levelAtlas = null;
		if (mAssetManager.isLoaded("image/level_screen.atlas",
				PFTextureAtlas.class)) {
			levelAtlas = mAssetManager.get("image/level_screen.atlas",
					PFTextureAtlas.class);
		} else {
			if (mLevelScreenTextureAtlas != null) {
				levelAtlas = mLevelScreenTextureAtlas;
			} else {
				levelAtlas = new PFTextureAtlas("image/level_screen.atlas");
				mLevelScreenTextureAtlas = levelAtlas;
			}
		}
		return levelAtlas;
	}

	public static PFTextureAtlas loadMainScreenTextureAtlas() {
		PFTextureAtlas mainAtlas = null;
		if (mAssetManager.isLoaded("image/main_screen.atlas",
				PFTextureAtlas.class)) {
			mainAtlas = mAssetManager.get("image/main_screen.atlas",
					PFTextureAtlas.class);
		} else {
			if (mMainScreenTextureAtlas != null) {
				mainAtlas = mMainScreenTextureAtlas;
			} else {
				mainAtlas = new PFTextureAtlas("image/main_screen.atlas");
				mMainScreenTextureAtlas = mainAtlas;
			}
		}
		return mainAtlas;
	}

	public static PFTextureAtlas loadRechargeScreenTextureAtlas() {
		PFTextureAtlas rechargeAtlas = null;
		if (mAssetManager.isLoaded("image/recharge_screen.atlas",
				PFTextureAtlas.class)) {
			rechargeAtlas = mAssetManager.get("image/recharge_screen.atlas",
					PFTextureAtlas.class);
		} else {
			if (mRechargeScreenTextureAtlas != null) {
				rechargeAtlas = mRechargeScreenTextureAtlas;
			} else {
				rechargeAtlas = new PFTextureAtlas("image/recharge_screen.atlas");
				mRechargeScreenTextureAtlas = rechargeAtlas;
			}
		}
		return rechargeAtlas;
	}

	public static PFTextureAtlas loadSettingScreenTextureAtlas() {
		PFTextureAtlas settingAtlas = null;
		if (mAssetManager.isLoaded("image/setting_screen.atlas",
				PFTextureAtlas.class)) {
			settingAtlas = mAssetManager.get("image/setting_screen.atlas",
					PFTextureAtlas.class);
		} else {
			if (mSettingScreenTextureAtlas != null) {
				settingAtlas = mSettingScreenTextureAtlas;
			} else {
				settingAtlas = new PFTextureAtlas("image/setting_screen.atlas");
				mSettingScreenTextureAtlas = settingAtlas;
			}
		}
		return settingAtlas;
	}

	public static PFTextureAtlas loadDigitalTextureAtlas() {
		PFTextureAtlas digitalAtlas = null;
		if (mAssetManager
				.isLoaded("image/digital.atlas", PFTextureAtlas.class)) {
			digitalAtlas = mAssetManager.get("image/digital.atlas",
					PFTextureAtlas.class);
		} else {
			if (mDigitalTextureAtlas != null) {
				digitalAtlas = mDigitalTextureAtlas;
			} else {
				digitalAtlas = new PFTextureAtlas("image/digital.atlas");
				mDigitalTextureAtlas = digitalAtlas;
			}
		}
		return digitalAtlas;
	}

	/**
	 * Same steps for image/plane.atlas, caching into mPlaneTextureAtlas.
	 */
	public static PFTextureAtlas loadPlaneTextureAtlas() {
		PFTextureAtlas planeAtlas = null;
		if (mAssetManager.isLoaded("image/plane.atlas", PFTextureAtlas.class)) {
			planeAtlas = mAssetManager.get("image/plane.atlas",
					PFTextureAtlas.class);
		} else {
			if (mPlaneTextureAtlas != null) {
				planeAtlas = mPlaneTextureAtlas;
			} else {
				planeAtlas = new PFTextureAtlas("image/plane.atlas");
				mPlaneTextureAtlas = planeAtlas;
			}
		}
		return planeAtlas;
	}

	public static PFTextureAtlas loadExplodeTextureAtlas() {
		PFTextureAtlas explodeAtlas = null;
		if (mAssetManager.isLoaded("image/explode.atlas", PFTextureAtlas.class)) {
			explodeAtlas = mAssetManager.get("image/explode.atlas",
					PFTextureAtlas.class);
		} else {
			if (mExplodeTextureAtlas != null) {
				explodeAtlas = mExplodeTextureAtlas;
			} else {
				explodeAtlas = new PFTextureAtlas("image/explode.atlas");
				mExplodeTextureAtlas = explodeAtlas;
			}
		}
		return explodeAtlas;
	}

	/**
	 * Builds a new BitmapFont over the shared font's data and glyph regions instead of reading the
	 * font file again. The data object is passed in, not copied, so metric changes made through
	 * the returned font reach the shared font too, and initBitmapFont can undo them.
	 */
	public static BitmapFont getBitmapFont() {
		BitmapFont.BitmapFontData data = bitmapFont.getData();
		BitmapFont newFont = new BitmapFont(data, bitmapFont.getRegions(), false);
		return newFont;
	}

	/**
	 * Writes the metrics captured in init back into the shared font's data. Requires that init has
	 * run and dispose has not, since bitmapFont and fontData are null otherwise.
	 */
	public static void initBitmapFont(){
		bitmapFont.getData().lineHeight = fontData.lineHeight;
		bitmapFont.getData().capHeight = fontData.capHeight;
		bitmapFont.getData().ascent = fontData.ascent;
		bitmapFont.getData().descent = fontData.descent;
		bitmapFont.getData().down = fontData.down;
		bitmapFont.getData().scaleX = fontData.scaleX;
		bitmapFont.getData().scaleY = fontData.scaleY;
		bitmapFont.getData().spaceWidth = fontData.spaceWidth;
		bitmapFont.getData().xHeight = fontData.xHeight;
	}
	
	
	/**
	 * Advances the queue by one step. Returns false before init or after dispose, and otherwise
	 * the AssetManager result, which is true once every queued atlas has loaded.
	 */
	public static boolean update() {
		if (mAssetManager == null)
			return false;
		return mAssetManager.update();
	}

	/**
	 * Fraction of the queue loaded, from 0 to 1. Unlike update, it has no null check.
	 */
	public static float getProgress() {
		return mAssetManager.getProgress();
	}

	/**
	 * Disposes only the synchronously built atlases. Atlases loaded through the queue are
	 * released by mAssetManager.dispose() at the end. Calling this twice without init in between
	 * reaches a null mAssetManager.
	 */
	public static void dispose() {
		if (mOtherTextureAtlas != null) {
			mOtherTextureAtlas.dispose();
			mOtherTextureAtlas = null;
		}

		if (particleTextureAtlas != null) {
			particleTextureAtlas.dispose();
			particleTextureAtlas = null;
		}

		if (mCommonTextureAtlas != null) {
			mCommonTextureAtlas.dispose();
			mCommonTextureAtlas = null;
		}

		if (mGameScreenTextureAtlas != null) {
			mGameScreenTextureAtlas.dispose();
			mGameScreenTextureAtlas = null;
		}

		if (mLevelScreenTextureAtlas != null) {
			mLevelScreenTextureAtlas.dispose();
			mLevelScreenTextureAtlas = null;
		}

		if (mMainScreenTextureAtlas != null) {
			mMainScreenTextureAtlas.dispose();
			mMainScreenTextureAtlas = null;
		}

		if (mSettingScreenTextureAtlas != null) {
			mSettingScreenTextureAtlas.dispose();
			mSettingScreenTextureAtlas = null;
		}

		if (mDigitalTextureAtlas != null) {
			mDigitalTextureAtlas.dispose();
			mDigitalTextureAtlas = null;
		}

		if (mPlaneTextureAtlas != null) {
			mPlaneTextureAtlas.dispose();
			mPlaneTextureAtlas = null;
		}

		if (mShopScreenTextureAltas != null) {
			mShopScreenTextureAltas.dispose();
			mShopScreenTextureAltas = null;
		}

		if (mRechargeScreenTextureAtlas != null) {
			mRechargeScreenTextureAtlas.dispose();
			mRechargeScreenTextureAtlas = null;
		}

		if (mDialogScreenTextureAtlas != null) {
			mDialogScreenTextureAtlas.dispose();
			mDialogScreenTextureAtlas = null;
		}

        if (mJPGAtlas != null) {
            mJPGAtlas.dispose();
            mJPGAtlas = null;
        }

		if (mExplodeTextureAtlas != null) {
			PFLog.d("TAG", "=====爆炸被销毁");
			mExplodeTextureAtlas.dispose();
			mExplodeTextureAtlas = null;
		}

		// Disposing the font also frees its page texture because the font owns it. fontData holds
		// no native resources and is simply dropped.
		if (bitmapFont != null) {
			bitmapFont.dispose();
			bitmapFont = null;
		}

		if (fontData != null) {
			fontData = null;
		}
		
		// Releases every atlas the manager loaded, then nulls the manager so update returns false
		// until init runs again.
		mAssetManager.dispose();
		mAssetManager = null;
	}
}
