/*
 * Names three stone sizes, largest to smallest, as plain constants.
 */
package com.solnefen.ltfjdz.game.enums;

public enum StoneType {
	BIG, MID, SMALL
}
