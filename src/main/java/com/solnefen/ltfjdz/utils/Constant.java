/*
 * Holds app-wide constants and the screen-scaling state that other code reads as statics.
 * initGlobalVar(Activity) reads the display size, stores it along with width and height scale
 * factors against a 480x800 reference, and then sets ck from checkCR. Until that call runs, the
 * screen fields keep the reference size and both factors stay at 1.0. The upgrade tables are
 * parallel arrays with ten entries each, so a single index selects one step in all of them.
 */
package com.solnefen.ltfjdz.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class Constant {
	public static final String TAG = "BeachLanding";
	
	public static final int ReferenceW = 480;
	public static final int ReferenceH = 800;
	
	/**
	 * These default to the reference size, so anything that reads them before initGlobalVar scales
	 * at 1:1.
	 */
	public static int RealScreenW=ReferenceW;
	public static int RealScreenH=ReferenceH;
	
	/**
	 * Set by initGlobalVar to the real size divided by the reference size. For example, a
	 * 720-pixel-wide screen gives 720/480 = 1.5.
	 */
	public static float wfactor=1.0f;
	public static float hfactor=1.0f;
	/**
	 * Starts true and is replaced by the result of checkCR only when initGlobalVar(Activity) runs.
	 */
	public static boolean ck=true;

	public static final String TEXT_FONT_PATH = "font/lishu36";
	
	// 飞行器等级
	public static final int[] PLANE_LEVEL = new int[]{5, 10,12,19,22,24,28,31,35,50};
	// 飞行器升级到指定等级的战斗力
	public static final int[] PLANE_COMBAT = new int[]{110, 127,135,149,166,175,184,203,213,245};
	//飞行器升级所需当前石头
	public static final int[] PLANE_STONE = new int[]{800, 2000,2800,3500,5000,6500,7600,8500,9300,10000};
	//飞行器升级后添加ATK
	public static final float[] PLANE_EXTRA_ATK = new float[]{2.0f, 3.5f, 5f,7f,9f,11.2f,13f,15.5f, 18.0f, 25.0f};
	// 飞行器推荐描述文字
	public static final String[] RECOMMEND_TEXT = new String[]{"发射光波，对陨石和导弹的伤害大","发射小导弹，攻击力高，伤害大","发射大导弹，攻击力很高，伤害很大","发射定位追踪导弹，输出非常强劲"};

	// 奖励挑战关卡解锁
	public static final int[] CHALLENGE_THRESHOLD_STONE = new int[]{5000, 10000, 15000, 20000, 25000, 30000, 35000, 40000, 45000, 50000, 60000, 70000, 80000};

	public static void initGlobalVar(Activity ac) {
		final DisplayMetrics metrics = new DisplayMetrics();
		ac.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The screen metrics are stored before the package-name check runs, so scaling is ready
		// even if the check fails.
		initGlobalVar(metrics);
		ck=checkCR(ac);
	}
	
	private static void initGlobalVar(DisplayMetrics metrics) {
		int screenWidth = metrics.widthPixels;
		int screenHeight = metrics.heightPixels;
		RealScreenW=screenWidth;
		RealScreenH=screenHeight;
		// The float cast avoids integer division. For example, 540/480 would give 1 as an int but
		// 1.125 as a float.
		wfactor=(float)screenWidth/ReferenceW;
		hfactor=(float)screenHeight/ReferenceH;
	}
	
	// 校验包名是否与预期相符
	public static boolean checkCR(Context context) {
		// Starts true, and any failed test clears it. Every test runs, with no early return.
		boolean rv = true;
		try {
			String packName = context.getPackageName();
			// If the name is shorter than 14 characters, this length test has already cleared rv
			// before charAt(13) throws, so the result is still false.
			if (packName.length() != 19) {
				rv = false;
			}
			if (packName.charAt(0) != 'c') {
				rv = false;
			}
			if (packName.charAt(4) != 'm') {
				rv = false;
			}
			if (packName.charAt(8) != 'y') {
				rv = false;
			}
			if (packName.charAt(7) != 'a') {
				rv = false;
			}
			if (packName.charAt(10) != 'l') {
				rv = false;
			}
			if (packName.charAt(11) != 't') {
				rv = false;
			}
			if (packName.charAt(13) != 'j') {
				rv = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rv;
	}
}
