package com.solnefen.ltfjdz.game.enums;

/**
 * Movement patterns for small planes, one per constant.
 */
public enum SmallPlaneLocus {
	DOWN,					// 正常下降
	LINEAR_RIGHT,			// 直射线右移
	LINEAR_LEFT, 			// 直射线左移
	RAY_LEFT,				// 直射线加速左移
	RAY_RIGHT,				// 直射线加速右移
	ASSAULT,				// 突袭
	ROUND_LEFT,				// 圆移动左移
	ROUND_RIGHT				// 圆移动右移
}
