/*
 * Names the player's bullet kinds: side-plane bullets first, including left and right variants,
 * then main-plane bullets.
 */
package com.solnefen.ltfjdz.game.enums;

public enum UserBulletType {
	SIDE_BULLET3,		// 初始普通僚机子弹
	SIDE_BULLET31,		
	SIDE_BULLET32,
	SIDE_BULLET33,
	SIDE_BULLET34_LEFT, // 超级僚机左右子弹子弹
	SIDE_BULLET34_RIGHT,
	
	MAIN_BULLET9,
	MAIN_BULLET17,
	MAIN_BULLET_BAOZOU16,
	MAIN_BULLET30,
	MAIN_BULLET_BAOZOU35,
	MAIN_BULLET_BAOZOU9,
	MAIN_BULLET_BAOZOU36,
	MAIN_BULLET_MENGJI37,
}
