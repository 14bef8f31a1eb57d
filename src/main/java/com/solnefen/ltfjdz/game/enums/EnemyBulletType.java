/*
 * Names the enemy bullet kinds as plain constants with no attached data.
 */
package com.solnefen.ltfjdz.game.enums;

public enum EnemyBulletType {
	BULLET13,
	BULLET12,
	BULLET24,
	BULLET10,
	BULLET1,
	BULLET4,
	BULLET18,
	BULLET2,
	BULLET22,
	BULLET5,
	BULLET6,
	BULLET7,
	BULLET8,
	BULLET20,
	BULLET14,
	BULLET21,
	BULLET23
}
