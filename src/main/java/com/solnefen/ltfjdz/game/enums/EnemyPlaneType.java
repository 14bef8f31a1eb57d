/*
 * Enumerates enemy plane kinds in three groups: ordinary planes, a NOTHING placeholder used for
 * fake boss images, and bosses. isBoss matches the boss constants, and isNormalPlane accepts
 * everything else except NOTHING. Two static helpers pick a random type, one from a list the
 * caller passes and one by position in the declaration order.
 */
package com.solnefen.ltfjdz.game.enums;

import com.badlogic.gdx.math.MathUtils;

public enum EnemyPlaneType {
	// 基本战机
	ENEMY2,
	ENEMY4,
	ENEMY5,
	ENEMY6,
	ENEMY7,
	ENEMY9,
	ENEMY11,
	ENEMY12,
	ENEMY14,
	ENEMY15,
	ENEMY23,
	ENEMY24,
	ENEMY17,
	ENEMY19,
	ENEMY32,
	// 假的boss图片使用
	NOTHING,
	// boss
	BOSS1,BOSS2,BOSS3,BOSS4,BOSS5,BOSS6,BOSS6_1,BOSS6_2, BOSS6_3,
	BOSS9,BOSS10,BOSS11,BOSS12,
	BOSS7,BOSS8,
	BOSS13;

	// 是否是大飞机
	public boolean isBoss() {
		boolean isBoss = false;
		switch (this) {
		case BOSS1:
		case BOSS2:
		case BOSS3:
		case BOSS4:
		case BOSS5:
		case BOSS6:
		case BOSS6_1:
		case BOSS6_2:
		case BOSS6_3:
		case BOSS9:
		case BOSS10:
		case BOSS11:
		case BOSS12:
		case BOSS7:
		case BOSS8:
		case BOSS13:
			isBoss = true;
			break;
		}
		return isBoss;
	}
	
	// 是否是基本飞机
	public boolean isNormalPlane() {
		return this != NOTHING && !isBoss();
	}
	
	// 随机获取小飞机类型
	public static EnemyPlaneType getEnemyPlaneType(final EnemyPlaneType ...type) {
		// MathUtils.random with two ints includes both ends, so every argument can be chosen; at
		// least one argument is needed, and a repeated argument is picked more often.
		int plane = MathUtils.random(0, type.length - 1);
		return type[plane];
	}
	
	// 用于关卡设置
	public static EnemyPlaneType getNormalEnemyPlane() {
		// Indexes values() with 0 to 13 inclusive, so ENEMY2 through ENEMY19 can be returned but
		// ENEMY32 at position 14 never is; reordering the constants changes the result.
		int plane = MathUtils.random(0, 13);
		return values()[plane];
	}
}
