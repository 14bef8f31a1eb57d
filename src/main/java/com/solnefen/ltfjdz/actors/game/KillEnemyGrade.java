/*
 * Tracks kill streaks, health pickups and lost lives during a non-boss level and turns them into a
 * star rating saved for that level. The game loop calls updateTime each frame, which ends the
 * streak when no kill arrives within the level's interval. updateKillEnemyNum raises the streak
 * and fires the multi-kill, good and perfect callbacks on the listener. init must run at the start
 * of each level because it resets every counter and both static flags. saveGrade then picks the
 * rating from the win flag, the one-life flag and the pickup count, and writes it through
 * DataBaseUtils. While GameScreen.bossMode is set, most methods do nothing.
 */
package com.solnefen.ltfjdz.actors.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.solnefen.ltfjdz.MainActivity;
import com.solnefen.ltfjdz.customs.PFLog;
import com.solnefen.ltfjdz.customs.PFSoundManager;
import com.solnefen.ltfjdz.database.DataBaseUtils;
import com.solnefen.ltfjdz.interfaces.showGradeListener;
import com.solnefen.ltfjdz.screens.GameScreen;

import java.util.ArrayList;

public class KillEnemyGrade {
	/**
	 * Static and public. updateLife clears it when a life is lost outside boss mode, and init sets
	 * it back.
	 */
	public static boolean isOneLife = true;
	/**
	 * While true, updateTime stops advancing the idle timer and only hides the multi-kill display.
	 */
	public static boolean isBossComing = false;
	private static final float NORMAL_TIME_INTERVAL = 3;
	private static final float STONE_TIME_INTERVAL = 2;
	private float time_interval = 0;
	private float time = 0;
	private int killEnemyNum = 0;
	private int maxKillEnemyNum = 0;
	private int eatBloodNum = 0;
	private showGradeListener showGradeListener;
	private int state = -1;
	// 0 表示失败，1星通过，2星通过，3星通过
	private final static int PERFECT = 3;
	private final static int GOOD = 2;
	private final static int NORMAL = 1;
	private int perfectNum = 0;
	private int goodNum = 0;
	private boolean isWin = false;
	/**
	 * Row index is ceil(level/10)-1, and each row gives the [three-star, two-star] pickup limits
	 * for handleLevel. For example, level 23 uses row 2, {3, 4}. The five rows cover levels 1
	 * through 50.
	 */
	private final int[][] stateJudges = { { NORMAL, GOOD }, { GOOD, PERFECT },
			{ PERFECT, PERFECT + 1 }, { PERFECT + 1, PERFECT + 2 },
			{ PERFECT + 2, PERFECT + 3 } };
	/**
	 * Levels in this list use the shorter streak interval, keep the streak when an enemy escapes,
	 * and are graded with the {0, 1} limits of missileAndStone.
	 */
	private ArrayList<Integer> missleStoneLevels;
	private final int[] missileAndStone = { 0, 1 };
	private int level;
	public KillEnemyGrade(showGradeListener showGradeListener) {
		this.showGradeListener = showGradeListener;
		missleStoneLevels=new ArrayList<Integer>();
		missleStoneLevels.add(7);  //飞机和石头
		missleStoneLevels.add(14);
		missleStoneLevels.add(22);
		missleStoneLevels.add(29);
		missleStoneLevels.add(37);
		missleStoneLevels.add(44);
	}

	public void init(int level) {
		if (missleStoneLevels.contains(level)) {
			time_interval = STONE_TIME_INTERVAL;
		}else{
			time_interval = NORMAL_TIME_INTERVAL;
		}
		time = 0;
		this.level=level;
		killEnemyNum = 0;
		eatBloodNum = 0;
		isOneLife = true;
		isBossComing = false;
		state = -1;
		perfectNum = 0;
		goodNum = 0;
		isWin = false;
		maxKillEnemyNum = 0;
	}

	/**
	 * Adds delta to the idle timer. Once the timer passes 3 seconds (2 on listed levels) with no
	 * kill, reset ends the streak. updateKillEnemyNum zeroes the timer on every kill.
	 */
	public void updateTime(float delta) {
		if (!GameScreen.bossMode) {
			if (isBossComing) {
				showGradeListener.hideMultiKill();
			} else {
				time += delta;
				if (time > time_interval) {
					PFLog.d("Time", "===time_interval" + time_interval);
					reset();
				}
			}
		}
	}

	public void reset() {
		time = 0;
		killEnemyNum = 0;
		showGradeListener.hideMultiKill();
	}
	/**
	 * On listed levels an escaping enemy does not break the streak.
	 */
	public void enemyRunAway(){
		if (!missleStoneLevels.contains(level)) {
			reset();
		}
	}

	public void updateLife() {
		if (!GameScreen.bossMode) {
			isOneLife = false;
		}
	}

	/**
	 * Each kill restarts the idle timer and raises the streak. The listener sees the count from
	 * the second kill on, and maxKillEnemyNum keeps the best streak for getDatas.
	 */
	public void updateKillEnemyNum() {
		if (!GameScreen.bossMode) {
			time = 0;
			killEnemyNum++;
			maxKillEnemyNum = maxKillEnemyNum < killEnemyNum ? killEnemyNum
					: maxKillEnemyNum;
			if (killEnemyNum >= 2) {
				showGradeListener.showMultiKill(killEnemyNum);
			}
			showGoodOrPerfect();
		}
	}

	public void updateBloodNum() {
		if (!GameScreen.bossMode) {
			PFLog.d("TAG", "===updateBloodNum=");
			eatBloodNum++;
		}
	}

	public void setIsWin(boolean b) {
		if (!GameScreen.bossMode) {
			this.isWin = b;
		}
	}

	/**
	 * The exact comparisons make each threshold fire once per streak: 8 counts a good, 20 a
	 * perfect, and 25 plays a sound. After reset they can fire again in a new streak.
	 */
	public void showGoodOrPerfect() {
		if (!GameScreen.bossMode) {
			if (killEnemyNum == 8) {
				goodNum++;
				PFLog.d("TAG", "===goodNum===" + goodNum);
				showGradeListener.showGood();
			} else if (killEnemyNum == 20) {
				perfectNum++;
				PFLog.d("TAG", "===goodNum===" + perfectNum);
				showGradeListener.showPerfect();
			} else if (killEnemyNum == 25) {
				PFSoundManager.playSound("suprise");
			}
		}
	}

	/**
	 * A loss gives 0 and a win after losing a life gives 1. A one-life win is graded by
	 * handleLevel. setIsWin must have been called first, or isWin is still false from init.
	 */
	public void saveGrade() {
		if (!GameScreen.bossMode) {
			if (isWin) {
				if (isOneLife) {
					if (missleStoneLevels.contains(level)) {
						handleLevel(missileAndStone[0], missileAndStone[1]);
					}else{
						// Rounds up to the ten-level band: level 10 gives 1 and level 11 gives 2,
						// used as row temp-1.
						int temp = MathUtils.ceilPositive(level/10f);//向上取整
						handleLevel(stateJudges[temp-1][0], stateJudges[temp-1][1]);
					}
				} else {
					state = NORMAL;
				}
			} else {
				state = 0;
			}
			PFLog.d("TAG", "=====state=" + state);
			updateDataBase();
		}
	}

	/**
	 * Opens the database, makes one write and closes it again. The cast of Gdx.app to MainActivity
	 * requires the Android backend.
	 */
	private void updateDataBase() {
		DataBaseUtils.openDatabase((MainActivity) Gdx.app);
		DataBaseUtils.updateLevelStarInfo(level, state);
		DataBaseUtils.closeDatabase();
	}

	/**
	 * num1 is the pickup limit for three stars and num2 for two. Three stars also needs at least
	 * one perfect, and two stars needs a good. With limits 1 and 2: 1 pickup plus a perfect gives
	 * 3, 2 pickups plus a good gives 2, and 3 pickups gives 1.
	 */
	private void handleLevel(int num1, int num2) {
		if (!GameScreen.bossMode) {
			PFLog.d("TAG", "====level="+level);
			PFLog.d("TAG", "=====eatBloodNum=" + eatBloodNum);
			if (eatBloodNum <= num2) {
				if (eatBloodNum <= num1 && perfectNum > 0) {
					state = PERFECT;
				} else {
					if (goodNum > 0) {
						state = GOOD;
					} else {
						state = NORMAL;
					}
				}
			} else {
				state = NORMAL;
			}
			PFLog.d("TAG", "====state=" +state);
		}
	}

	/**
	 * Builds a new array of perfect count, good count and best streak on each call.
	 */
	public int[] getDatas() {
		int[] temp = { perfectNum, goodNum, maxKillEnemyNum };
		return temp;
	}

	/**
	 * Stays -1 after init until saveGrade sets it.
	 */
	public int getState() {
		return state;
	}
}
