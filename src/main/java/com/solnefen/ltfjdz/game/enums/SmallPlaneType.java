/*
 * Names four obstacle kinds as plain constants with no attached data.
 */
package com.solnefen.ltfjdz.game.enums;

public enum SmallPlaneType {
	OBSTACLE18,
	OBSTACLE16, 
	OBSTACLE17,
	OBSTACLE21,
}
