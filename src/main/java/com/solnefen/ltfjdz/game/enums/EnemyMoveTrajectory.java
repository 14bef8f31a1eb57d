package com.solnefen.ltfjdz.game.enums;

/**
 * Ways an enemy plane can move down the screen.
 */
public enum EnemyMoveTrajectory {
	NORMAL,					// 直接下降
	POLYLINE_LEFT,			// 折线左移
	POLYLINE_RIGHT,			// 折线右移
	LINEAR_RAY_LEFT,		// 直线射线左移
	LINEAR_RAY_RIGHT		// 直线射线右移
}
