package com.solnefen.ltfjdz.game.enums;

/**
 * Game screen phases; stones move and explode only during PLAY.
 */
public enum GameState {
	READY,					// 加载界面
	GUIDE,					// 引导
	HETI,					// 合体
	START,					// 创建黑屏特效
	NEXT_LEVEL,				// 任务界面
	PLAY, 					// 游戏进行当中
	PAUSE, 					// 游戏暂停
	OVER, 					// 游戏结束
	WIN,					// 游戏胜利
	WAITING,
	RECOMMEND,				// 免费福利
	SUPPLY_SHIELD,			// 保护盾补给
	SUPPLY_BOMB,			// 激光炸弹补给
	SUPPLY_LIFY,			// 游戏复活+1
	LIBAO_TUHAO,			// 土豪礼包
	LIBAO_XINSHOU			// 新手礼包
}
