/*
 * Keys for MainActivity's screen stack and cache; disposal follows this order.
 */
package com.solnefen.ltfjdz;

public enum ScreenId {
	MAIN, LEVEL, SHOP, BOSS, SETTING, HONOR, RECHARGE, HETI, GAME
}
