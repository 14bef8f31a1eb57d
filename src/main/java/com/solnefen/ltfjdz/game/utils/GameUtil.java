/*
 * Shared game constants plus a percent-chance roll.
 */
package com.solnefen.ltfjdz.game.utils;

import com.badlogic.gdx.math.MathUtils;

public class GameUtil {
	public static final int[] STONE_VALUE = {1,5,10};
	public static final float DELAY_AFTER_BOMB = 1.8f;
	public static final int GAME_START_DELAY = 1;
	
	/**
	 * MathUtils.random(0, 100) is inclusive, so luckNum 30 succeeds on 31 of 101 outcomes and 100
	 * always succeeds.
	 */
	public static boolean isLuck(int luckNum) {
		int num = MathUtils.random(0, 100);
		if (luckNum >= num) {
			return true;
		} else
			return false;
	}
}
