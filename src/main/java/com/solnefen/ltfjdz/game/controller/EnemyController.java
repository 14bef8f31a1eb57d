/*
 * Decides, frame by frame, when and which enemy planes a level spawns, and runs the boss sequence
 * that follows its regular waves. GameScreen calls update() each frame. After a start delay and
 * any post-explosion pause, updateEnemy() either spawns regular planes through addEnemyPlane(),
 * which asks getEnemyPlaneType() and handleNoBoss() for the next type, or steps through the boss
 * states: coming, then warning, then fighting. Spawn pacing lives in the inner PlaneInfo, which
 * shares mLevel, THRESHOLD and threshold with the outer class. reset() must run before update() so
 * that mLevel, THRESHOLD and the EnNum quotas match the current level.
 */
package com.solnefen.ltfjdz.game.controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.solnefen.ltfjdz.actors.game.EnNum;
import com.solnefen.ltfjdz.actors.game.KillEnemyGrade;
import com.solnefen.ltfjdz.customs.PFLog;
import com.solnefen.ltfjdz.customs.PFSoundManager;
import com.solnefen.ltfjdz.game.data.GuanKa;
import com.solnefen.ltfjdz.game.enums.EnemyPlaneType;
import com.solnefen.ltfjdz.game.plane.Boss6;
import com.solnefen.ltfjdz.game.plane.EnemyPlane;
import com.solnefen.ltfjdz.game.utils.GameUtil;
import com.solnefen.ltfjdz.screens.GameScreen;

public class EnemyController {

	private static final String TAG = EnemyController.class.getName();

	private GameScreen gameScreen;
	private PlaneInfo planeInfo;

	/**
	 * Only reset() and setKillEnemyPlane() write this, so it moves only as fast as the caller
	 * reports kills. The level 11 rule and enemyClear's log line read it.
	 */
	private int killEnemyPlane = 0; // 已经消战敌机数
	/**
	 * Incremented once per regular spawn in addEnemyPlane and once per boss in addBoss. Every
	 * per-level schedule (counts 5, 10, 15 and so on) and every level-total check depends on it.
	 */
	private int curEnemyPlaneNum = 0; // 当前出现过的敌机数

	/**
	 * Set when the chosen type is a boss. While it is true, addEnemyPlane is not called and
	 * updateEnemy runs the boss steps instead.
	 */
	private boolean bossComing = false;
	/**
	 * True from the frame the warning actor is put on stage until the boss is added.
	 */
	private boolean bossWarning = false;
	/**
	 * True from addBoss until the active enemy list is empty again.
	 */
	private boolean bossFighting = false;

	/**
	 * Positive values are campaign levels, which index GuanKa arrays as mLevel - 1. Negative
	 * values -1 to -13 are the boss-mode stages handled by handleBossMode.
	 */
	private int mLevel = 1;

	/**
	 * Seconds since reset(). Spawning waits until this passes GameUtil.GAME_START_DELAY.
	 */
	private float startTime = 0;

	/**
	 * Per-level ceiling chosen in setLevel. PlaneInfo.resetThreshold turns it into the wave size
	 * actually used.
	 */
	private int THRESHOLD = 2;
	/**
	 * Current wave size: the number of planes that may be on screen before the wave counts as
	 * full. It starts at 2 and takes a level-based value only after a full wave drives it to 0,
	 * which makes resetThreshold roll again.
	 */
	private int threshold = THRESHOLD;
	
	// 限制敌机爆炸后，立即刷新敌机
	float EXPLODE_DELAY = GameUtil.DELAY_AFTER_BOMB;
	/**
	 * Seconds counted since setExplodeDelay(true). The pause ends once this reaches EXPLODE_DELAY.
	 */
	float explode_delay = 0f;
	/**
	 * While true, update() only advances the pause timer, so no planes spawn and no boss state
	 * advances.
	 */
	boolean explodeDelay = false;

	/**
	 * Only wires the screen and allocates helpers. mLevel stays 1 and the quotas stay unset until
	 * reset() is called.
	 */
	public EnemyController(GameScreen screen) {
		this.gameScreen = screen;
		this.planeInfo = new PlaneInfo();
		this.enNum = new EnNum();
	}

	/**
	 * Restarts the start delay, clears the boss flags and counters, then reloads the level from
	 * the game info and applies its wave ceiling and quotas. The order matters: setLevel reads
	 * mLevel, so mLevel must be loaded first.
	 */
	public void reset() {
		startTime = 0;
		clearBossFlag();

		killEnemyPlane = 0;
		curEnemyPlaneNum = 0;
		mLevel = gameScreen.mGameInfo.getLevel();
		setLevel();
	}

	/**
	 * Drops all three boss states at once, so the next updateEnemy call returns to regular
	 * spawning.
	 */
	public void clearBossFlag() {
		bossComing = false;
		bossWarning = false;
		bossFighting = false;
	}

	/**
	 * Uses the frame delta from libGDX, so every timer here is in seconds. Nothing runs before the
	 * start delay. During an explosion pause the pause timer runs instead of updateEnemy.
	 */
	public void update() {
		startTime += Gdx.graphics.getDeltaTime();
		if (startTime < GameUtil.GAME_START_DELAY) {
			return;
		}
		
		if (explodeDelay) {
			explode_delay += Gdx.graphics.getDeltaTime();
			if (explode_delay >= EXPLODE_DELAY) {
				explodeDelay = false;
			}
		} else {
			updateEnemy();
		}
	}
	
	/**
	 * Both starting and cancelling a pause restart its timer, so a second explosion during a pause
	 * extends it by a full EXPLODE_DELAY.
	 */
	public void setExplodeDelay(boolean bDelay){
		explodeDelay = bDelay;
		explode_delay = 0;
	}

	// 敌机全部清空 出现boss后清屏&无boss后出现boss
	public boolean enemyClear() {
		// Reports whether the level's enemies are finished: enough planes have appeared and none
		// is still active.
		boolean result = false;
		// In boss mode the only plane counted is the boss itself, so one appearance plus an empty
		// screen means the stage is clear.
		if (GameScreen.bossMode) {
			if (curEnemyPlaneNum >= 1 && gameScreen.activeEnemyPlanes.size == 0) {
				result = true;
			}
		} else {
			PFLog.d(TAG, "totalEnemyNum:" + GuanKa.TOTAL_ENEMY_NUM[mLevel - 1] + ",getKillEnemyPlane():" + getKillEnemyPlane() + ",curEnemyPlaneNum:" + curEnemyPlaneNum);
			// Campaign levels need the spawn count to reach GuanKa.TOTAL_ENEMY_NUM for the level.
			// For example, with a total of 20, a count of 20 and no active planes gives true,
			// while a count of 19 gives false even with an empty screen.
			if (GuanKa.TOTAL_ENEMY_NUM[mLevel - 1] <= curEnemyPlaneNum && gameScreen.activeEnemyPlanes.size == 0) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * Called once per frame outside the start delay and explosion pauses. The boss path is
	 * identical in both modes except for the count test that guards the warning.
	 */
	private void updateEnemy() {
		// 不在boss出现状态时增加敌机
		if (!bossComing) {
			// Regular spawning. This is also where a boss type first turns up and sets bossComing.
			addEnemyPlane();
		} else {
			if (GameScreen.bossMode) {
				if (!bossFighting) {
					// The warning waits until every remaining enemy has left the active list, so
					// the boss never shares the screen with leftover planes.
					if (gameScreen.activeEnemyPlanes.size <= 0) {
						KillEnemyGrade.isBossComing = true;
						// In boss mode addBoss lifts the count to 1, so this test stops a second
						// boss from being summoned after the first is gone.
						if (curEnemyPlaneNum < 1) {
							// First pass: the boss health bar comes off the stage, the warning
							// actor goes on, and the warning sound plays once.
							if (!bossWarning) {
								bossWarning = true;
								gameScreen.bossBloodActor.remove();
								gameScreen.mStage.addActor(gameScreen.bossComeWarningActor);
								PFSoundManager.playSound("warning");
							} else if (gameScreen.bossComeWarningActor.getStage() == null) {
								bossFighting = true;
								bossWarning = false;
								addBoss();
							}
						}
					}
				} else {
					// Only the first active plane is checked for a BOSS6 boss. Its helper spawns
					// are driven through handleBoss6 on each frame of the fight.
					if (gameScreen.activeEnemyPlanes.size > 0) {
						EnemyPlane enemyPlane = gameScreen.activeEnemyPlanes.get(0);
						switch (enemyPlane.getEnemyPlaneType()) {
							case BOSS6:
								handleBoss6(enemyPlane);
								break;
						}
					} else {
						// An empty list during the fight means the boss is gone. Clearing both
						// flags lets addEnemyPlane run again on the next frame.
						bossComing = false;
						bossFighting = false;
					}
				}
			} else {
				if (!bossFighting) {
					if (gameScreen.activeEnemyPlanes.size <= 0) {
						KillEnemyGrade.isBossComing = true;
						// Campaign version of the guard: no warning or boss starts once the count
						// has already reached the level total.
						if (curEnemyPlaneNum < GuanKa.TOTAL_ENEMY_NUM[mLevel - 1]) {
							if (!bossWarning) {
								bossWarning = true;
								gameScreen.bossBloodActor.remove();
								gameScreen.mStage.addActor(gameScreen.bossComeWarningActor);
								PFSoundManager.playSound("warning");
							} else if (gameScreen.bossComeWarningActor.getStage() == null) {
								bossFighting = true;
								bossWarning = false;
								addBoss();
							}
						}
					}
				} else {
					if (gameScreen.activeEnemyPlanes.size > 0) {
						EnemyPlane enemyPlane = gameScreen.activeEnemyPlanes.get(0);
						switch (enemyPlane.getEnemyPlaneType()) {
							case BOSS6:
								handleBoss6(enemyPlane);
								break;
						}
					} else {
						bossComing = false;
						bossFighting = false;
					}
				}
			}
		}
	}

	/**
	 * Adds the frame delta to planeTime and tries a spawn once planeInterval has elapsed. After a
	 * spawn attempt planeTime restarts at 0. The early returns below leave planeTime as it is, so
	 * those cases are retried every frame.
	 */
	private void addEnemyPlane() {
		planeInfo.planeTime += Gdx.graphics.getDeltaTime();
		// The first interval is 0, so the first attempt happens on the first frame after the start
		// delay.
		if (planeInfo.planeInterval <= planeInfo.planeTime) {

			// 处理达到threshold时，设置为0
			if (threshold == 0) {
				// A wave size of 0 marks the previous wave as full. A new size is rolled only now,
				// when the next spawn is due.
				planeInfo.resetThreshold();
			}

			// If the screen already holds a full wave, nothing spawns, but planeTime still resets,
			// so the next check comes one interval later.
			if (gameScreen.activeEnemyPlanes.size < threshold) {
				EnemyPlaneType enemyPlaneType = getEnemyPlaneType();
				if (enemyPlaneType == EnemyPlaneType.NOTHING) {
					// NOTHING means this level has no plane to give right now, for example after
					// its regular quota runs out. The timer is kept so the check repeats next
					// frame.
					return;
				}

				// A boss type is not spawned here. It switches updateEnemy into the boss path and
				// asks the small-plane controller to clear its planes, while addBoss does the
				// actual spawn later.
				bossComing = enemyPlaneType.isBoss();
				if (bossComing) {
					bossWarning = false;
					gameScreen.mSmallPlaneController.setClearSmallPlane(true);
					return;
				}

				// Counted before the spawn, so the next call to getEnemyPlaneType sees the new
				// count.
				curEnemyPlaneNum++;

				gameScreen.addEnemyPlane(enemyPlaneType);
				// Each regular spawn draws a fresh random gap. See resetPlaneInterval for the
				// ranges.
				planeInfo.planeInterval = planeInfo.resetPlaneInterval(mLevel);

				// Filling the wave exactly sets the size to 0, so the next due spawn rolls a new
				// wave size first.
				if (gameScreen.activeEnemyPlanes.size == threshold) {
					threshold = 0;
				}
			}

			planeInfo.planeTime = 0f;
		}
	}

	/**
	 * Runs every fight frame for a BOSS6 boss. The boss's addHelper result chooses which helper to
	 * spawn at its current position. Each helper makes the boss unhittable.
	 */
	private void handleBoss6(EnemyPlane enemyPlane) {
		Boss6 boss = (Boss6) enemyPlane;
        // Results 1, 2 and 3 each spawn a different helper type. Any other result spawns nothing
        // this frame.
        switch (boss.addHelper()) {
            case 1:
                gameScreen.addEnemyPlane(EnemyPlaneType.BOSS6_1, boss.getX(), boss.getY());
                boss.setHaveHelper(true);
                boss.setHitable(false);
                break;
            case 2:
                gameScreen.addEnemyPlane(EnemyPlaneType.BOSS6_2, boss.getX(), boss.getY());
                // Only the second helper also sets switchBullet in the boss's enemy data.
                boss.enemyData.switchBullet = true;
                boss.setHaveHelper(true);
                boss.setHitable(false);
                break;
            case 3:
                gameScreen.addEnemyPlane(EnemyPlaneType.BOSS6_3, boss.getX(), boss.getY());
                boss.setHaveHelper(true);
                boss.setHitable(false);
                break;
        }

		// Once the boss is the only active plane again, its helper flag clears and it can be hit.
		if (gameScreen.activeEnemyPlanes.size == 1) {
			boss.setHaveHelper(false);
			boss.setHitable(true);
		}
	}

	/**
	 * Resets the health bar to full and shows it, then spawns this level's boss. The count is
	 * raised afterwards so the boss counts toward the level total.
	 */
	private void addBoss() {

		gameScreen.updateBossBloodBar(1f);
		gameScreen.mStage.addActor(gameScreen.bossBloodActor);

		// 将第max个敌人设置为boss
		switch (mLevel) {
			// Negative levels are boss-mode stages, and each maps to one fixed boss type.
			case -13:
				gameScreen.addEnemyPlane(EnemyPlaneType.BOSS13);
				break;
			case -12:
				gameScreen.addEnemyPlane(EnemyPlaneType.BOSS12);
				break;
			case -11:
				gameScreen.addEnemyPlane(EnemyPlaneType.BOSS5);
				break;
			case -10:
				gameScreen.addEnemyPlane(EnemyPlaneType.BOSS3);
				break;
			case -9:
				gameScreen.addEnemyPlane(EnemyPlaneType.BOSS7);
				break;
			case -8:
				gameScreen.addEnemyPlane(EnemyPlaneType.BOSS6);
				break;
			case -7:
				gameScreen.addEnemyPlane(EnemyPlaneType.BOSS11);
				break;
			case -6:
				gameScreen.addEnemyPlane(EnemyPlaneType.BOSS4);
				break;
			case -5:
				gameScreen.addEnemyPlane(EnemyPlaneType.BOSS9);
				break;
			case -4:
				gameScreen.addEnemyPlane(EnemyPlaneType.BOSS2);
				break;
			case -3:
				gameScreen.addEnemyPlane(EnemyPlaneType.BOSS10);
				break;
			case -2:
				gameScreen.addEnemyPlane(EnemyPlaneType.BOSS8);
				break;
			case -1:
				gameScreen.addEnemyPlane(EnemyPlaneType.BOSS1);
				break;
			// Campaign levels that share a boss list both level numbers in one case.
			case 8:
			case 43:
				gameScreen.addEnemyPlane(EnemyPlaneType.BOSS9);
				break;
			case 11:
			case 46:
				gameScreen.addEnemyPlane(EnemyPlaneType.BOSS11);
				break;
			case 13:
			case 38:
				// BOSS6 levels use a dedicated spawn call on the screen instead of addEnemyPlane.
				gameScreen.addBoss6(false, true);
				break;
			case 16:
			case 34:
				gameScreen.addEnemyPlane(EnemyPlaneType.BOSS7);
				break;
			case 20:
			case 48:
				gameScreen.addEnemyPlane(EnemyPlaneType.BOSS12);
				break;
			// Level 25 has two bosses. The count picks the first at 0 and the second at 1, because
			// the first boss's own increment moves the count on.
			case 25:
				if (curEnemyPlaneNum == 0) {
					gameScreen.addEnemyPlane(EnemyPlaneType.BOSS9);
				} else if (curEnemyPlaneNum == 1) {
					gameScreen.addEnemyPlane(EnemyPlaneType.BOSS11);
				}
				break;
			default: // 自动添加定制boss
				// Other levels reuse getEnemyPlaneType. With the count at or past the regular
				// quota, it returns the same boss type that set bossComing, for example BOSS1 on
				// level 1.
				gameScreen.addEnemyPlane(getEnemyPlaneType());
                break;
		}

		curEnemyPlaneNum++;
	}

	/**
	 * Returns the next type for the current level and count, a boss type once the regular quota is
	 * used up, or NOTHING when no plane should appear. Quota-limited types increment their EnNum
	 * counter here, so a caller that discards the result still uses up that quota.
	 */
	public EnemyPlaneType getEnemyPlaneType() {
		EnemyPlaneType enemyPlaneType = EnemyPlaneType.NOTHING;

		// Boss mode skips regular planes entirely, so the first due spawn already returns the
		// stage's boss.
		if (GameScreen.bossMode) {
			return handleBossMode();
		}

		// Each case compares curEnemyPlaneNum with GuanKa.ENEMY_NUM[level - 1], the regular-plane
		// quota. At or past the quota, most cases return the level's boss.
		switch (mLevel) {
			case 1:
				// Level 1 example: with a quota of 10, counts 0 to 9 give ENEMY2 and count 10
				// gives BOSS1.
				if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[0]) {
					enemyPlaneType = EnemyPlaneType.ENEMY2;
				} else {
					enemyPlaneType = EnemyPlaneType.BOSS1;
				}
				break;
			case 2:
				if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[1]) {
					// The choice between the two types rests only on GameUtil.isLuck with the
					// given argument.
					if (GameUtil.isLuck(50)) {
						enemyPlaneType = EnemyPlaneType.ENEMY9;
					} else {
						enemyPlaneType = EnemyPlaneType.ENEMY2;
					}
				} else {
					enemyPlaneType = EnemyPlaneType.BOSS8;
				}
				break;
			case 3:
			case 6:
			case 9:
			case 12:
			case 15:
			case 18:
			case 21:
			case 24:
			case 27:
			case 30:
			case 33:
			case 36:
			case 39:
			case 42:
			case 45:
				// Every third level from 3 to 45 has no boss in this path. handleNoBoss supplies
				// its planes.
				enemyPlaneType = handleNoBoss(mLevel);
				break;
			case 4:
				if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[3]) {
					if (GameUtil.isLuck(40)) {
						enemyPlaneType = EnemyPlaneType.ENEMY11;
					} else {
						// Mixed picks are delegated to EnemyPlaneType.getEnemyPlaneType with the
						// allowed types for the level.
						enemyPlaneType = EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY9, EnemyPlaneType.ENEMY2);
					}
				} else {
					enemyPlaneType = EnemyPlaneType.BOSS10;
				}
				break;
			case 5:
				if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[4]) {
					if (GameUtil.isLuck(40)) {
						enemyPlaneType = EnemyPlaneType.ENEMY12;
					} else {
						enemyPlaneType = EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY9, EnemyPlaneType.ENEMY2, EnemyPlaneType.ENEMY11);
					}
				} else {
					enemyPlaneType = EnemyPlaneType.BOSS2;
				}
				break;
			case 7:
				if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[6]) {
					// Levels 7 and 22 return NOTHING once their quota is reached. Neither offers a
					// boss here.
					enemyPlaneType = EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY2, EnemyPlaneType.ENEMY11);
				}
				break;
			case 8:
				if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[7]) {
					if (GameUtil.isLuck(30)) {
						enemyPlaneType = EnemyPlaneType.ENEMY17;
					} else {
						enemyPlaneType = EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY9, EnemyPlaneType.ENEMY2, EnemyPlaneType.ENEMY11, EnemyPlaneType.ENEMY12,
								EnemyPlaneType.ENEMY14);
					}
				} else {
					enemyPlaneType = EnemyPlaneType.BOSS9;
				}
				break;
			case 10:
				if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[9]) {
					if (GameUtil.isLuck(30)) {
						enemyPlaneType = EnemyPlaneType.ENEMY19;
					} else {
						enemyPlaneType = EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY9, EnemyPlaneType.ENEMY12, EnemyPlaneType.ENEMY17, EnemyPlaneType.ENEMY23,
								EnemyPlaneType.ENEMY24, EnemyPlaneType.ENEMY7);
					}
				} else {
					enemyPlaneType = EnemyPlaneType.BOSS4;
				}
				break;
			case 11:
				if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[10]) {
					// While fewer than two kills have been reported, the opening type depends on
					// how many planes are on screen: ENEMY23 for none, ENEMY7 for one, otherwise
					// the usual mix.
					if (killEnemyPlane < 2) {
						if (gameScreen.activeEnemyPlanes.size == 0) {
							enemyPlaneType = EnemyPlaneType.ENEMY23;
						} else if (gameScreen.activeEnemyPlanes.size == 1) {
							enemyPlaneType = EnemyPlaneType.ENEMY7;
						} else {
							enemyPlaneType = EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY9, EnemyPlaneType.ENEMY2, EnemyPlaneType.ENEMY11, EnemyPlaneType.ENEMY17,
									EnemyPlaneType.ENEMY24);
						}
					} else {
						enemyPlaneType = EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY9, EnemyPlaneType.ENEMY2, EnemyPlaneType.ENEMY11, EnemyPlaneType.ENEMY17,
								EnemyPlaneType.ENEMY24);
					}
				} else {
					enemyPlaneType = EnemyPlaneType.BOSS11;
				}
				break;
			case 13:
				if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[12]) {
					if (GameUtil.isLuck(30)) {
						enemyPlaneType = EnemyPlaneType.ENEMY15;
					} else {
						enemyPlaneType = EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY19, EnemyPlaneType.ENEMY2, EnemyPlaneType.ENEMY11, EnemyPlaneType.ENEMY14,
								EnemyPlaneType.ENEMY17, EnemyPlaneType.ENEMY24, EnemyPlaneType.ENEMY7);
					}
				} else {
					enemyPlaneType = EnemyPlaneType.BOSS6;
				}
				break;
			case 14:
				// Levels 14, 29 and 44 never spawn a regular plane.
				enemyPlaneType = EnemyPlaneType.NOTHING;
				break;
			case 16:
				if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[15]) {
					// The first two spawns depend on the screen: ENEMY23 when it is empty, ENEMY7
					// when it holds one plane. With more planes they fall through to the mix.
					if (curEnemyPlaneNum < 2) {
						if (gameScreen.activeEnemyPlanes.size == 0) {
							enNum.setEnemy23_num(enNum.getEnemy23_num() + 1);
							enemyPlaneType = EnemyPlaneType.ENEMY23;
							return enemyPlaneType;
						} else if (gameScreen.activeEnemyPlanes.size == 1) {
							enNum.setEnemy7_num(enNum.getEnemy7_num() + 1);
							enemyPlaneType = EnemyPlaneType.ENEMY7;
							return enemyPlaneType;
						}
					} else if (curEnemyPlaneNum > GuanKa.ENEMY_NUM[15] / 2) {
						if (enNum.getEnemy23_num() < enNum.getENEMY23_NUM()) {
							enNum.setEnemy23_num(enNum.getEnemy23_num() + 1);
							enemyPlaneType = EnemyPlaneType.ENEMY24;
							return enemyPlaneType;
						} else if (enNum.getEnemy7_num() < enNum.getENEMY7_NUM()) {
							enNum.setEnemy7_num(enNum.getEnemy7_num() + 1);
							enemyPlaneType = EnemyPlaneType.ENEMY7;
							return enemyPlaneType;
						}
					}

					enemyPlaneType = EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY9, EnemyPlaneType.ENEMY2, EnemyPlaneType.ENEMY11, EnemyPlaneType.ENEMY12,
							EnemyPlaneType.ENEMY14, EnemyPlaneType.ENEMY17);
				} else {
					enemyPlaneType = EnemyPlaneType.BOSS7;
				}
				break;
			case 17:
				// The ENEMY15 allowance is checked before the quota. With the setLevel values of 6
				// ENEMY15 and 1 ENEMY19, counts past half the quota spend those first.
				if (curEnemyPlaneNum > GuanKa.ENEMY_NUM[16] / 2 && enNum.getEnemy15_num() < enNum.getENEMY15_NUM()) {
					enNum.setEnemy15_num(enNum.getEnemy15_num() + 1);
					enemyPlaneType = EnemyPlaneType.ENEMY15;
					return enemyPlaneType;
				} else if (curEnemyPlaneNum > 14 && enNum.getEnemy19_num() < enNum.getENEMY19_NUM()) {
					enNum.setEnemy19_num(enNum.getEnemy19_num() + 1);
					enemyPlaneType = EnemyPlaneType.ENEMY19;
					return enemyPlaneType;
				} else {
					if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[16]) {
						enemyPlaneType = EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY11, EnemyPlaneType.ENEMY14, EnemyPlaneType.ENEMY17, EnemyPlaneType.ENEMY24,
								EnemyPlaneType.ENEMY7, EnemyPlaneType.ENEMY15);
					} else {
						enemyPlaneType = EnemyPlaneType.BOSS3;
					}
				}
				break;
			case 19:
				if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[18]) {
					// Every third count (0, 3, 6, ...) gives ENEMY19 while its quota of 4 lasts,
					// so counts 0, 3, 6 and 9 use it up.
					if (curEnemyPlaneNum % 3 == 0 && enNum.getEnemy19_num() < enNum.getENEMY19_NUM()) {
						enNum.setEnemy19_num(enNum.getEnemy19_num() + 1);
						enemyPlaneType = EnemyPlaneType.ENEMY19;
						return enemyPlaneType;
					}

					enemyPlaneType = EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY9, EnemyPlaneType.ENEMY2, EnemyPlaneType.ENEMY11, EnemyPlaneType.ENEMY12,
							EnemyPlaneType.ENEMY14, EnemyPlaneType.ENEMY17, EnemyPlaneType.ENEMY23, EnemyPlaneType.ENEMY15);
				} else {
					enemyPlaneType = EnemyPlaneType.BOSS5;
				}
				break;
			case 20:
			case 48:
				// Levels 20 and 48 go straight to their boss on the first due spawn, with no
				// regular planes.
				enemyPlaneType = EnemyPlaneType.BOSS12;
				break;
			case 22:
				if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[21]) {
					enemyPlaneType = EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY2, EnemyPlaneType.ENEMY9, EnemyPlaneType.ENEMY12);
				}
				break;
			case 23:
				if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[22]) {
					// On counts divisible by 3, while the enemy4 quota lasts, one of ENEMY4,
					// ENEMY5 or ENEMY6 is returned, and each use takes from that shared counter.
					if (curEnemyPlaneNum % 3 == 0 && enNum.getEnemy4_num() < enNum.getENEMY4_NUM()) {
						enNum.setEnemy4_num(enNum.getEnemy4_num() + 1);

						// MathUtils.random(1, 3) includes both ends, so each of the three types
						// can come up.
						switch (MathUtils.random(1, 3)) {
							case 1:
								enemyPlaneType = EnemyPlaneType.ENEMY6;
								break;
							case 2:
								enemyPlaneType = EnemyPlaneType.ENEMY5;
								break;
							case 3:
								enemyPlaneType = EnemyPlaneType.ENEMY4;
								break;
						}
						return enemyPlaneType;
					}

					enemyPlaneType = EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY9, EnemyPlaneType.ENEMY2, EnemyPlaneType.ENEMY11, EnemyPlaneType.ENEMY12,
							EnemyPlaneType.ENEMY14, EnemyPlaneType.ENEMY17, EnemyPlaneType.ENEMY15);
				} else {
					enemyPlaneType = EnemyPlaneType.BOSS13;
				}
				break;
			case 25:
				// Level 25 has only bosses. The containEnemy check stops a second copy being
				// chosen while one is still active. Counts above 1 give NOTHING.
				if (curEnemyPlaneNum == 0 && !containEnemy(EnemyPlaneType.BOSS9)) {
					enemyPlaneType = EnemyPlaneType.BOSS9;
				} else if (curEnemyPlaneNum == 1 && !containEnemy(EnemyPlaneType.BOSS11)) {
					enemyPlaneType = EnemyPlaneType.BOSS11;
				}
				break;
			case 26:
				if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[25]) {
					// Counts 0 and 8 give ENEMY32 while its quota of 2 lasts.
					if (curEnemyPlaneNum == 0 || curEnemyPlaneNum == 8) {
						if (enNum.getEnemy32_num() < enNum.getENEMY32_NUM()) {
							enNum.setEnemy32_num(enNum.getEnemy32_num() + 1);
							enemyPlaneType = EnemyPlaneType.ENEMY32;
							return enemyPlaneType;
						}
					}
					enemyPlaneType = EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY9, EnemyPlaneType.ENEMY2, EnemyPlaneType.ENEMY17, EnemyPlaneType.ENEMY12,
							EnemyPlaneType.ENEMY23, EnemyPlaneType.ENEMY7);
				} else {
					enemyPlaneType = EnemyPlaneType.BOSS10;
				}
				break;
			case 28:
				if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[27]) {
					// Counts 4, 10 and 16 give ENEMY5 while the enemy4 quota of 2 lasts.
					if (curEnemyPlaneNum == 4 || curEnemyPlaneNum == 10 || curEnemyPlaneNum == 16) {
						if (enNum.getEnemy4_num() < enNum.getENEMY4_NUM()) {
							enNum.setEnemy4_num(enNum.getEnemy4_num() + 1);
							enemyPlaneType = EnemyPlaneType.ENEMY5;
							return enemyPlaneType;
						}
					} else {
						// Because && binds tighter than ||, counts 2, 6 and 11 give ENEMY19 every
						// time, and only count 15 checks the ENEMY19 quota.
						if (curEnemyPlaneNum == 2 || curEnemyPlaneNum == 6 || curEnemyPlaneNum == 11
								|| (curEnemyPlaneNum == 15 && enNum.getEnemy19_num() < enNum.getENEMY19_NUM())) {
							enNum.setEnemy19_num(enNum.getEnemy19_num() + 1);
							enemyPlaneType = EnemyPlaneType.ENEMY19;
							return enemyPlaneType;
						}
					}
					enemyPlaneType = EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY2, EnemyPlaneType.ENEMY9, EnemyPlaneType.ENEMY11, EnemyPlaneType.ENEMY12,
							EnemyPlaneType.ENEMY15, EnemyPlaneType.ENEMY7);
				} else {
					enemyPlaneType = EnemyPlaneType.BOSS2;
				}
				break;
			case 29:
				enemyPlaneType = EnemyPlaneType.NOTHING;
				break;
			case 31:
				if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[30]) {
					// As on level 28, the quota test applies only to count 19. Counts 2, 6, 11 and
					// 15 always give ENEMY19.
					if (curEnemyPlaneNum == 2 || curEnemyPlaneNum == 6 || curEnemyPlaneNum == 11 || curEnemyPlaneNum == 15
							|| (curEnemyPlaneNum == 19 && enNum.getEnemy19_num() < enNum.getENEMY19_NUM())) {
						enNum.setEnemy19_num(enNum.getEnemy19_num() + 1);
						enemyPlaneType = EnemyPlaneType.ENEMY19;
						return enemyPlaneType;
					}
					enemyPlaneType = EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY2, EnemyPlaneType.ENEMY9, EnemyPlaneType.ENEMY11);
				} else {
					enemyPlaneType = EnemyPlaneType.BOSS8;
				}
				break;
			case 32:
				if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[31]) {
					if (curEnemyPlaneNum == 2 || curEnemyPlaneNum == 6 || curEnemyPlaneNum == 11 || curEnemyPlaneNum == 15
							|| (curEnemyPlaneNum == 19 && enNum.getEnemy23_num() < enNum.getENEMY23_NUM())) {
						enNum.setEnemy23_num(enNum.getEnemy23_num() + 1);
						// Each of these slots picks ENEMY23 or ENEMY24 equally through
						// MathUtils.random(0, 1), and either way the enemy23 counter goes up.
						enemyPlaneType = MathUtils.random(0, 1) == 0 ? EnemyPlaneType.ENEMY23 : EnemyPlaneType.ENEMY24;
						return enemyPlaneType;
					}
					enemyPlaneType = EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY2, EnemyPlaneType.ENEMY9, EnemyPlaneType.ENEMY11, EnemyPlaneType.ENEMY15,
							EnemyPlaneType.ENEMY7);
				} else {
					enemyPlaneType = EnemyPlaneType.BOSS1;
				}
				break;
			case 34:
				if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[33]) {
					enemyPlaneType = EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY9, EnemyPlaneType.ENEMY2, EnemyPlaneType.ENEMY4, EnemyPlaneType.ENEMY5,
							EnemyPlaneType.ENEMY6, EnemyPlaneType.ENEMY11, EnemyPlaneType.ENEMY15, EnemyPlaneType.ENEMY12, EnemyPlaneType.ENEMY14, EnemyPlaneType.ENEMY17,
							EnemyPlaneType.ENEMY19, EnemyPlaneType.ENEMY23, EnemyPlaneType.ENEMY24, EnemyPlaneType.ENEMY7);
				} else {
					enemyPlaneType = EnemyPlaneType.BOSS7;
				}
				break;
			case 35:
				if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[34]) {
					// Same opening as level 16. Past half the quota, each special type is also
					// held back while one of its kind is already on screen.
					if (curEnemyPlaneNum < 2) {
						if (gameScreen.activeEnemyPlanes.size == 0) {
							enNum.setEnemy23_num(enNum.getEnemy23_num() + 1);
							enemyPlaneType = EnemyPlaneType.ENEMY23;
							return enemyPlaneType;
						} else if (gameScreen.activeEnemyPlanes.size == 1) {
							enNum.setEnemy7_num(enNum.getEnemy7_num() + 1);
							enemyPlaneType = EnemyPlaneType.ENEMY7;
							return enemyPlaneType;
						}
					} else if (curEnemyPlaneNum > GuanKa.ENEMY_NUM[34] / 2) {
						if (enNum.getEnemy23_num() < enNum.getENEMY23_NUM() && countEnemy(EnemyPlaneType.ENEMY24) == 0) {
							enNum.setEnemy23_num(enNum.getEnemy23_num() + 1);
							enemyPlaneType = EnemyPlaneType.ENEMY24;
							return enemyPlaneType;
						} else if (enNum.getEnemy7_num() < enNum.getENEMY7_NUM() && countEnemy(EnemyPlaneType.ENEMY7) == 0) {
							enNum.setEnemy7_num(enNum.getEnemy7_num() + 1);
							enemyPlaneType = EnemyPlaneType.ENEMY7;
							return enemyPlaneType;
						}
					}

					enemyPlaneType = EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY9, EnemyPlaneType.ENEMY2, EnemyPlaneType.ENEMY11, EnemyPlaneType.ENEMY12,
							EnemyPlaneType.ENEMY15, EnemyPlaneType.ENEMY17);
				} else {
					enemyPlaneType = EnemyPlaneType.BOSS4;
				}
				break;
			case 37:
				if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[36]) {
					enemyPlaneType = EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY2, EnemyPlaneType.ENEMY7, EnemyPlaneType.ENEMY9, EnemyPlaneType.ENEMY12);
				} else {
					// Level 37 has no boss and returns NOTHING after its quota.
					enemyPlaneType = EnemyPlaneType.NOTHING;
				}
				break;
			case 38:
				if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[37]) {
					// ENEMY32 comes first whenever its quota lasts and fewer than two are on
					// screen. With a quota of 6, it can keep two on screen for much of the level.
					if (enNum.getEnemy32_num() < enNum.getENEMY32_NUM() && countEnemy(EnemyPlaneType.ENEMY32) < 2) {
						enNum.setEnemy32_num(enNum.getEnemy32_num() + 1);
						enemyPlaneType = EnemyPlaneType.ENEMY32;
						return enemyPlaneType;
					}

					enemyPlaneType = EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY2, EnemyPlaneType.ENEMY7, EnemyPlaneType.ENEMY9, EnemyPlaneType.ENEMY6,
							EnemyPlaneType.ENEMY11, EnemyPlaneType.ENEMY12, EnemyPlaneType.ENEMY15, EnemyPlaneType.ENEMY19, EnemyPlaneType.ENEMY23);
				} else {
					enemyPlaneType = EnemyPlaneType.BOSS6;
				}
				break;
			case 40:
				if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[39]) {
					// Multiples of 5 up to 20 always give ENEMY19. Count 23 gives it only if the
					// quota still allows.
					if (curEnemyPlaneNum == 0 || curEnemyPlaneNum == 5 || curEnemyPlaneNum == 10 || curEnemyPlaneNum == 15 || curEnemyPlaneNum == 20
							|| (curEnemyPlaneNum == 23 && enNum.getEnemy19_num() < enNum.getENEMY19_NUM())) {
						enNum.setEnemy19_num(enNum.getEnemy19_num() + 1);
						enemyPlaneType = EnemyPlaneType.ENEMY19;
						return enemyPlaneType;
					}
					enemyPlaneType = EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY2, EnemyPlaneType.ENEMY9, EnemyPlaneType.ENEMY11, EnemyPlaneType.ENEMY7,
							EnemyPlaneType.ENEMY14, EnemyPlaneType.ENEMY15);
				} else {
					enemyPlaneType = EnemyPlaneType.BOSS3;
				}
				break;
			case 41:
				if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[40]) {
					// These counts give one of ENEMY4, ENEMY5 or ENEMY6 at random. The quota test
					// covers only count 2.
					if (curEnemyPlaneNum == 0 || curEnemyPlaneNum == 5 || curEnemyPlaneNum == 10 || curEnemyPlaneNum == 15 || curEnemyPlaneNum == 19 || curEnemyPlaneNum == 24
							|| (curEnemyPlaneNum == 2 && enNum.getEnemy4_num() < enNum.getENEMY4_NUM())) {
						enNum.setEnemy4_num(enNum.getEnemy4_num() + 1);

						switch (MathUtils.random(1, 3)) {
							case 1:
								enemyPlaneType = EnemyPlaneType.ENEMY4;
								break;
							case 2:
								enemyPlaneType = EnemyPlaneType.ENEMY5;
								break;
							case 3:
								enemyPlaneType = EnemyPlaneType.ENEMY6;
								break;
						}
						return enemyPlaneType;
					}
					enemyPlaneType = EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY2, EnemyPlaneType.ENEMY7, EnemyPlaneType.ENEMY9, EnemyPlaneType.ENEMY11,
							EnemyPlaneType.ENEMY14, EnemyPlaneType.ENEMY15, EnemyPlaneType.ENEMY19, EnemyPlaneType.ENEMY24);
				} else {
					enemyPlaneType = EnemyPlaneType.BOSS5;
				}
				break;
			case 43:
				if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[42]) {
					if (enNum.getEnemy32_num() < enNum.getENEMY32_NUM() && countEnemy(EnemyPlaneType.ENEMY32) < 2) {
						enNum.setEnemy32_num(enNum.getEnemy32_num() + 1);
						enemyPlaneType = EnemyPlaneType.ENEMY32;
						return enemyPlaneType;
					}

					enemyPlaneType = EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY2, EnemyPlaneType.ENEMY7, EnemyPlaneType.ENEMY9, EnemyPlaneType.ENEMY6,
							EnemyPlaneType.ENEMY11, EnemyPlaneType.ENEMY12, EnemyPlaneType.ENEMY15, EnemyPlaneType.ENEMY19, EnemyPlaneType.ENEMY23);
				} else {
					enemyPlaneType = EnemyPlaneType.BOSS9;
				}
				break;
			case 44:
				enemyPlaneType = EnemyPlaneType.NOTHING;
				break;
			case 46:
				if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[45]) {
					// No EnNum quota here: ENEMY32 depends only on fewer than two being on screen
					// and on the isLuck check.
					if (countEnemy(EnemyPlaneType.ENEMY32) < 2 && GameUtil.isLuck(30)) {
						enemyPlaneType = EnemyPlaneType.ENEMY32;
					} else {
						enemyPlaneType = EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY9, EnemyPlaneType.ENEMY2, EnemyPlaneType.ENEMY4, EnemyPlaneType.ENEMY5,
								EnemyPlaneType.ENEMY6, EnemyPlaneType.ENEMY11, EnemyPlaneType.ENEMY15, EnemyPlaneType.ENEMY12, EnemyPlaneType.ENEMY14, EnemyPlaneType.ENEMY17,
								EnemyPlaneType.ENEMY19, EnemyPlaneType.ENEMY23, EnemyPlaneType.ENEMY24, EnemyPlaneType.ENEMY7);
					}
				} else {
					enemyPlaneType = EnemyPlaneType.BOSS11;
				}
				break;
			case 47:
				if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[46]) {
					if (countEnemy(EnemyPlaneType.ENEMY32) < 2 && GameUtil.isLuck(30)) {
						enemyPlaneType = EnemyPlaneType.ENEMY32;
					} else {
						enemyPlaneType = EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY9, EnemyPlaneType.ENEMY2, EnemyPlaneType.ENEMY4, EnemyPlaneType.ENEMY5,
								EnemyPlaneType.ENEMY6, EnemyPlaneType.ENEMY11, EnemyPlaneType.ENEMY15, EnemyPlaneType.ENEMY12, EnemyPlaneType.ENEMY14, EnemyPlaneType.ENEMY17,
								EnemyPlaneType.ENEMY19, EnemyPlaneType.ENEMY23, EnemyPlaneType.ENEMY24, EnemyPlaneType.ENEMY7);
					}
				} else {
					enemyPlaneType = EnemyPlaneType.BOSS13;
				}
				break;
			case 49:
				// Level 49 is a two-boss level that works like level 25, with BOSS4 and then
				// BOSS13.
				if (curEnemyPlaneNum == 0 && !containEnemy(EnemyPlaneType.BOSS4)) {
					enemyPlaneType = EnemyPlaneType.BOSS4;
				} else if (curEnemyPlaneNum == 1 && !containEnemy(EnemyPlaneType.BOSS13)) {
					enemyPlaneType = EnemyPlaneType.BOSS13;
				}
				break;
			case 50:
				// Logs the count before the two-boss choice for level 50.
				PFLog.d(TAG, "curEnemyPlaneNum:" + curEnemyPlaneNum);
				if (curEnemyPlaneNum == 0 && !containEnemy(EnemyPlaneType.BOSS1)) {
					enemyPlaneType = EnemyPlaneType.BOSS1;
				} else if (curEnemyPlaneNum == 1 && !containEnemy(EnemyPlaneType.BOSS10)) {
					enemyPlaneType = EnemyPlaneType.BOSS10;
				}
				break;
		}

		return enemyPlaneType;
	}

	/**
	 * Regular-plane rules for levels without a boss. Any level or count that finds no plane falls
	 * through to the end, which clears small planes and returns NOTHING.
	 */
	private EnemyPlaneType handleNoBoss(int level) {

		EnemyPlaneType enemyPlaneType = EnemyPlaneType.NOTHING;

		switch (level) {
			// ---------------------------------------------------------------
			case 3:
				if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[2]) {
					// Counts 5, 10 and 15 give ENEMY4 unless one is already on screen. In that
					// case the slot falls back to ENEMY9 or ENEMY2.
					if (curEnemyPlaneNum == 5 || curEnemyPlaneNum == 10 || curEnemyPlaneNum == 15) {
						if (containEnemy(EnemyPlaneType.ENEMY4)) {
							return EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY9, EnemyPlaneType.ENEMY2);
						} else {
							return EnemyPlaneType.ENEMY4;
						}
					} else {
						return EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY9, EnemyPlaneType.ENEMY2);
					}
				}
				break;
			// ---------------------------------------------------------------
			case 6:
				if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[5]) {
					if (curEnemyPlaneNum == 5) {
						if (!containEnemy(EnemyPlaneType.ENEMY5)) {
							return EnemyPlaneType.ENEMY5;
						}
					} else if (curEnemyPlaneNum == 12) {
						if (!containEnemy(EnemyPlaneType.ENEMY4)) {
							return EnemyPlaneType.ENEMY4;
						}
					}
					return EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY2, EnemyPlaneType.ENEMY9, EnemyPlaneType.ENEMY11, EnemyPlaneType.ENEMY12,
							EnemyPlaneType.ENEMY14);
				}
				break;
			// ---------------------------------------------------------------
			case 9:
				if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[8]) {
					return EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY2, EnemyPlaneType.ENEMY9, EnemyPlaneType.ENEMY11, EnemyPlaneType.ENEMY14,
							EnemyPlaneType.ENEMY17, EnemyPlaneType.ENEMY23);
				}
				break;
			// ---------------------------------------------------------------
			case 12:
				if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[11]) {
					if (curEnemyPlaneNum == 8 && !containEnemy(EnemyPlaneType.ENEMY6)) {
						return EnemyPlaneType.ENEMY6;
					}
					return EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY2, EnemyPlaneType.ENEMY9, EnemyPlaneType.ENEMY12, EnemyPlaneType.ENEMY17,
							EnemyPlaneType.ENEMY24, EnemyPlaneType.ENEMY7);
				}
				break;
			// ---------------------------------------------------------------
			case 15:
				if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[14]) {
					// With a quota of 8, the first 4 ENEMY15 can come from count 7 on. The last 4
					// wait until the count passes 12.
					if (curEnemyPlaneNum > 6 && enNum.getEnemy15_num() < enNum.getENEMY15_NUM()) { // 前6架敌机不出
						if (enNum.getEnemy15_num() < enNum.getENEMY15_NUM() / 2) {
							enNum.setEnemy15_num(enNum.getEnemy15_num() + 1);
							return EnemyPlaneType.ENEMY15;
						} else {
							if (curEnemyPlaneNum > 12) { // 第12个之后才可以出后半段数
								enNum.setEnemy15_num(enNum.getEnemy15_num() + 1);
								return EnemyPlaneType.ENEMY15;
							}
						}
					}
					return EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY2, EnemyPlaneType.ENEMY9, EnemyPlaneType.ENEMY11, EnemyPlaneType.ENEMY12,
							EnemyPlaneType.ENEMY14, EnemyPlaneType.ENEMY17);
				}
				break;
			// ---------------------------------------------------------------
			case 18:
				if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[17]) {
					return EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY2, EnemyPlaneType.ENEMY9, EnemyPlaneType.ENEMY5, EnemyPlaneType.ENEMY11,
							EnemyPlaneType.ENEMY12, EnemyPlaneType.ENEMY14, EnemyPlaneType.ENEMY17, EnemyPlaneType.ENEMY19);
				}
				break;
			// ---------------------------------------------------------------
			case 21:
				if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[20]) {
					return EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY2, EnemyPlaneType.ENEMY7, EnemyPlaneType.ENEMY9, EnemyPlaneType.ENEMY11,
							EnemyPlaneType.ENEMY5, EnemyPlaneType.ENEMY14, EnemyPlaneType.ENEMY17, EnemyPlaneType.ENEMY19, EnemyPlaneType.ENEMY23);
				}
				break;
			// ---------------------------------------------------------------
			case 24:
				if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[23]) {
					// ENEMY32 is given while its quota of 2 lasts and none is on screen.
					if (enNum.getEnemy32_num() < enNum.getENEMY32_NUM() && enNum.getEnemy32_num() < enNum.getENEMY32_NUM() && !containEnemy(EnemyPlaneType.ENEMY32)) {
						enNum.setEnemy32_num(enNum.getEnemy32_num() + 1);
						enemyPlaneType = EnemyPlaneType.ENEMY32;
						return enemyPlaneType;
					}
					return EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY7, EnemyPlaneType.ENEMY11, EnemyPlaneType.ENEMY19, EnemyPlaneType.ENEMY24,
							EnemyPlaneType.ENEMY15);
				}
				break;
			// ---------------------------------------------------------------
			case 27:
				if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[26]) {
					if (enNum.getEnemy32_num() < enNum.getENEMY32_NUM()) {
						// With a quota of 4, counts 0 and 1 may take two ENEMY32. The rest are
						// released only after count 12.
						if (curEnemyPlaneNum < 2 && enNum.getEnemy32_num() < 2) {
							enNum.setEnemy32_num(enNum.getEnemy32_num() + 1);
							enemyPlaneType = EnemyPlaneType.ENEMY32;
							return enemyPlaneType;
						} else if (curEnemyPlaneNum > 12) {
							enNum.setEnemy32_num(enNum.getEnemy32_num() + 1);
							enemyPlaneType = EnemyPlaneType.ENEMY32;
							return enemyPlaneType;
						}
					}

					return EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY2, EnemyPlaneType.ENEMY11, EnemyPlaneType.ENEMY15);
				}
				break;
			// ---------------------------------------------------------------
			case 30:
				if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[29]) {
					// The first two spawns depend on the screen: ENEMY7 when it is empty, ENEMY24
					// when it holds one plane. The ENEMY24 is charged to the enemy23 counter.
					if (curEnemyPlaneNum < 2) {
						if (gameScreen.activeEnemyPlanes.size == 0) {
							enNum.setEnemy7_num(enNum.getEnemy7_num() + 1);
							enemyPlaneType = EnemyPlaneType.ENEMY7;
							return enemyPlaneType;
						} else if (gameScreen.activeEnemyPlanes.size == 1) {
							enNum.setEnemy23_num(enNum.getEnemy23_num() + 1);
							enemyPlaneType = EnemyPlaneType.ENEMY24;
							return enemyPlaneType;
						}
					} else if (curEnemyPlaneNum > 12 && curEnemyPlaneNum < 16) {
						// Counts 13 to 15 use the remaining ENEMY7 quota first, then the enemy23
						// quota.
						if (enNum.getEnemy7_num() < enNum.getENEMY7_NUM()) {
							enNum.setEnemy7_num(enNum.getEnemy7_num() + 1);
							enemyPlaneType = EnemyPlaneType.ENEMY7;
							return enemyPlaneType;
						} else if (enNum.getEnemy23_num() < enNum.getENEMY23_NUM()) {
							enNum.setEnemy23_num(enNum.getEnemy23_num() + 1);
							enemyPlaneType = EnemyPlaneType.ENEMY23;
							return enemyPlaneType;
						}
					}

					return EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY9, EnemyPlaneType.ENEMY2, EnemyPlaneType.ENEMY11, EnemyPlaneType.ENEMY12,
							EnemyPlaneType.ENEMY14, EnemyPlaneType.ENEMY17);
				}
				break;
			// ---------------------------------------------------------------
			case 33:
				if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[32]) {
					// ENEMY7 is given whenever none is on screen and its quota lasts. Otherwise
					// ENEMY24 is given when no ENEMY23 is on screen and the enemy23 quota lasts.
					if (enNum.getEnemy7_num() < enNum.getENEMY7_NUM() && !containEnemy(EnemyPlaneType.ENEMY7)) {
						enNum.setEnemy7_num(enNum.getEnemy7_num() + 1);
						enemyPlaneType = EnemyPlaneType.ENEMY7;
						return enemyPlaneType;
					} else if (enNum.getEnemy23_num() < enNum.getENEMY23_NUM() && !containEnemy(EnemyPlaneType.ENEMY23)) {
						enNum.setEnemy23_num(enNum.getEnemy23_num() + 1);
						enemyPlaneType = EnemyPlaneType.ENEMY24;
						return enemyPlaneType;
					}

					return EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY9, EnemyPlaneType.ENEMY11, EnemyPlaneType.ENEMY12, EnemyPlaneType.ENEMY17);
				}
				break;
			// ---------------------------------------------------------------
			case 36:
				if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[35]) {
					if (enNum.getEnemy32_num() < enNum.getENEMY32_NUM() && countEnemy(EnemyPlaneType.ENEMY32) < 2) {
						enNum.setEnemy32_num(enNum.getEnemy32_num() + 1);
						enemyPlaneType = EnemyPlaneType.ENEMY32;
						return enemyPlaneType;
					}

					return EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY2, EnemyPlaneType.ENEMY7, EnemyPlaneType.ENEMY9, EnemyPlaneType.ENEMY14,
							EnemyPlaneType.ENEMY17);
				}
				break;
			// ---------------------------------------------------------------
			case 39:
				if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[38]) {
					// Every fifth count up to 25 gives one of the three types at random while the
					// enemy4 quota of 4 lasts.
					if (curEnemyPlaneNum == 0 || curEnemyPlaneNum == 5 || curEnemyPlaneNum == 10 || curEnemyPlaneNum == 15 || curEnemyPlaneNum == 20 || curEnemyPlaneNum == 25) {
						if (enNum.getEnemy4_num() < enNum.getENEMY4_NUM()) {
							enNum.setEnemy4_num(enNum.getEnemy4_num() + 1);
							switch (MathUtils.random(1, 3)) {
								case 1:
									return EnemyPlaneType.ENEMY4;
								case 2:
									return EnemyPlaneType.ENEMY5;
								case 3:
									return EnemyPlaneType.ENEMY6;
							}
						}
					}

					return EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY2, EnemyPlaneType.ENEMY7, EnemyPlaneType.ENEMY9, EnemyPlaneType.ENEMY11,
							EnemyPlaneType.ENEMY14, EnemyPlaneType.ENEMY15, EnemyPlaneType.ENEMY17, EnemyPlaneType.ENEMY23);
				}
				break;
			// ---------------------------------------------------------------
			case 42:
			case 45:
				// Levels 42 and 45 share one rule. The quota lookup uses level - 1, so each level
				// reads its own entry.
				if (curEnemyPlaneNum < GuanKa.ENEMY_NUM[level - 1]) {
					if (enNum.getEnemy32_num() < enNum.getENEMY32_NUM() && countEnemy(EnemyPlaneType.ENEMY32) < 2) {
						enNum.setEnemy32_num(enNum.getEnemy32_num() + 1);
						enemyPlaneType = EnemyPlaneType.ENEMY32;
						return enemyPlaneType;
					}

					return EnemyPlaneType.getEnemyPlaneType(EnemyPlaneType.ENEMY9, EnemyPlaneType.ENEMY2, EnemyPlaneType.ENEMY4, EnemyPlaneType.ENEMY5,
							EnemyPlaneType.ENEMY6, EnemyPlaneType.ENEMY11, EnemyPlaneType.ENEMY15, EnemyPlaneType.ENEMY12, EnemyPlaneType.ENEMY14, EnemyPlaneType.ENEMY17,
							EnemyPlaneType.ENEMY19, EnemyPlaneType.ENEMY23, EnemyPlaneType.ENEMY24, EnemyPlaneType.ENEMY7);
				}
				break;
			// ---------------------------------------------------------------

		}

		// Reached once the quota is spent or the level has no case. The small-plane controller is
		// told to clear even though no boss follows.
		gameScreen.mSmallPlaneController.setClearSmallPlane(true);
		return EnemyPlaneType.NOTHING;
	}

	/**
	 * Per-level allowances and counters for special plane types. setLevel sets the allowance and
	 * zeroes the counter for the types a level uses. The spawn rules compare the two before
	 * handing out one more.
	 */
	EnNum enNum;

	/**
	 * Linear scan of the active list that stops at the first match and logs each type it checks.
	 */
	public boolean containEnemy(EnemyPlaneType enemyPlaneType) {
		boolean result = false;
		for (EnemyPlane plane : gameScreen.activeEnemyPlanes) {
			PFLog.d(TAG, "getEnemyPlaneType():" + plane.getEnemyPlaneType());
			if (plane.getEnemyPlaneType() == enemyPlaneType) {
				result = true;
				break;
			}
		}

		return result;
	}

	/**
	 * Counts every active plane of the given type. Used where a level allows up to two at once.
	 */
	private int countEnemy(EnemyPlaneType enemyPlaneType) {
		int num = 0;
		for (EnemyPlane plane : gameScreen.activeEnemyPlanes) {
			if (plane.getEnemyPlaneType() == enemyPlaneType) {
				num++;
			}
		}

		return num;
	}

	public int getKillEnemyPlane() {
		return killEnemyPlane;
	}

	/**
	 * The caller supplies the running kill total. This class never increments it itself.
	 */
	public void setKillEnemyPlane(int killEnemy) {
		this.killEnemyPlane = killEnemy;
	}

	/**
	 * Sets the wave ceiling and resets the special-type quotas for the level. Levels without a
	 * case, including 20 and the negative boss-mode levels, keep the THRESHOLD left over from
	 * earlier. Quotas not set here keep their earlier values.
	 */
	private void setLevel() {
		switch (mLevel) {
			case 1:
				THRESHOLD = 2;
				break;
			case 2:
				THRESHOLD = 2;
				break;
			case 3:
				THRESHOLD = 2;
				break;
			case 4:
				THRESHOLD = 2;
				break;
			case 5:
				THRESHOLD = 2;
				break;
			case 6:
				THRESHOLD = 3;
				break;
			case 7:
				THRESHOLD = 1;
				break;
			case 8:
				THRESHOLD = 2;
				break;
			case 9:
				THRESHOLD = 3;
				break;
			case 10:
				THRESHOLD = 3;
				break;
			case 11:
				THRESHOLD = 3;
				break;
			case 12:
				THRESHOLD = 3;
				break;
			case 13:
				THRESHOLD = 3;
				break;
			case 14:
				THRESHOLD = 2;
				break;
			case 15:
				THRESHOLD = 3;
				// Level 15 allows 8 ENEMY15, and handleNoBoss releases them in two halves of 4.
				enNum.setENEMY15_NUM(8);
				enNum.setEnemy15_num(0);
				break;
			case 16:
				THRESHOLD = 3;
				enNum.setENEMY23_NUM(2);
				enNum.setENEMY7_NUM(2);
				enNum.setEnemy23_num(0);
				enNum.setEnemy7_num(0);
				break;
			case 17:
				THRESHOLD = 3;
				enNum.setENEMY15_NUM(6);
				enNum.setEnemy15_num(0);
				enNum.setENEMY19_NUM(1);
				enNum.setEnemy19_num(0);
				break;
			case 18:
				THRESHOLD = 3;
				break;
			case 19:
				THRESHOLD = 3;
				enNum.setENEMY19_NUM(4);
				enNum.setEnemy19_num(0);
				break;
			case 21:
				THRESHOLD = 3;
				break;
			case 22:
				THRESHOLD = 2;
				break;
			case 23:
				THRESHOLD = 3;
				enNum.setENEMY4_NUM(4);
				enNum.setEnemy4_num(0);
				break;
			case 24:
				THRESHOLD = 4;
				enNum.setENEMY32_NUM(2);
				enNum.setEnemy32_num(0);
				break;
			case 25:
				THRESHOLD = 3;
				break;
			case 26:
				THRESHOLD = 3;
				enNum.setENEMY32_NUM(2);
				enNum.setEnemy32_num(0);
				break;
			case 27:
				THRESHOLD = 4;
				enNum.setENEMY32_NUM(4);
				enNum.setEnemy32_num(0);
				break;
			case 28:
				THRESHOLD = 3;
				enNum.setENEMY4_NUM(2);
				enNum.setEnemy4_num(0);
				enNum.setENEMY19_NUM(4);
				enNum.setEnemy19_num(0);
				break;
			case 29:
				THRESHOLD = 4;
				break;
			case 30:
				enNum.setENEMY23_NUM(2);
				enNum.setENEMY7_NUM(2);
				enNum.setEnemy23_num(0);
				enNum.setEnemy7_num(0);
				THRESHOLD = 4;
				break;
			case 31:
				THRESHOLD = 3;
				enNum.setENEMY19_NUM(5);
				enNum.setEnemy19_num(0);
				break;
			case 32:
				THRESHOLD = 3;
				enNum.setENEMY23_NUM(5);
				enNum.setEnemy23_num(0);
				break;
			case 33:
				THRESHOLD = 3;
				enNum.setENEMY23_NUM(4);
				enNum.setENEMY7_NUM(4);
				enNum.setEnemy23_num(0);
				enNum.setEnemy7_num(0);
				break;
			case 34:
				THRESHOLD = 4;
				break;
			case 35:
				THRESHOLD = 3;
				enNum.setENEMY7_NUM(4);
				enNum.setEnemy7_num(0);
				enNum.setENEMY24_NUM(4);
				enNum.setEnemy24_num(0);
				break;
			case 36:
				THRESHOLD = 3;
				enNum.setENEMY32_NUM(4);
				enNum.setEnemy32_num(0);
				break;
			case 37:
				THRESHOLD = 2;
				break;
			case 38:
				THRESHOLD = 4;
				enNum.setENEMY32_NUM(6);
				enNum.setEnemy32_num(0);
				break;
			case 39:
				THRESHOLD = 4;
				enNum.setENEMY4_NUM(4);
				enNum.setEnemy4_num(0);
				break;
			case 40:
				THRESHOLD = 4;
				enNum.setENEMY19_NUM(6);
				enNum.setEnemy19_num(0);
				break;
			case 41:
				THRESHOLD = 4;
				enNum.setENEMY4_NUM(6);
				enNum.setEnemy4_num(0);
				break;
			case 42:
			case 43:
				THRESHOLD = 4;
				enNum.setENEMY32_NUM(6);
				enNum.setEnemy32_num(0);
				break;
			case 44:
				THRESHOLD = 4;
				break;
			case 45:
				THRESHOLD = 4;
				break;
			case 46:
				THRESHOLD = 4;
				break;
			case 47:
				THRESHOLD = 4;
				break;
			case 48:
				THRESHOLD = 4;
				break;
			case 49:
				THRESHOLD = 4;
				break;
			case 50:
				THRESHOLD = 4;
				break;
		}
	}

	/**
	 * Maps boss-mode stages -1 to -13 to their boss. Any other level throws, so boss mode must
	 * never run with a campaign level.
	 */
	private EnemyPlaneType handleBossMode() {
		switch (mLevel) {
			case -1:
				return EnemyPlaneType.BOSS1;
			case -2:
				return EnemyPlaneType.BOSS8;
			case -3:
				return EnemyPlaneType.BOSS10;
			case -4:
				return EnemyPlaneType.BOSS2;
			case -5:
				return EnemyPlaneType.BOSS9;
			case -6:
				return EnemyPlaneType.BOSS4;
			case -7:
				return EnemyPlaneType.BOSS11;
			case -8:
				return EnemyPlaneType.BOSS6;
			case -9:
				return EnemyPlaneType.BOSS7;
			case -10:
				return EnemyPlaneType.BOSS3;
			case -11:
				return EnemyPlaneType.BOSS5;
			case -12:
				return EnemyPlaneType.BOSS12;
			case -13:
				return EnemyPlaneType.BOSS13;
			default:
				throw new RuntimeException("Uncaught exception in handleBossMode() while mLevel=" + mLevel);
		}
    }

	/**
	 * Read by other code to tell whether the boss fight is in progress.
	 */
	public boolean bossFighting() {
		return bossFighting;
	}

	public boolean bossComing() {
		return bossComing;
	}

	public boolean bossWarning() {
		return bossWarning;
	}

	/**
	 * Spawn timing helper. As a non-static inner class it reads mLevel and THRESHOLD and writes
	 * threshold in the outer instance.
	 */
	private class PlaneInfo {
		/**
		 * Seconds to wait before the next spawn attempt. It starts at 0 so the first attempt is
		 * immediate.
		 */
		float planeInterval;
		/**
		 * Seconds since the last spawn attempt, set back to 0 in addEnemyPlane.
		 */
		float planeTime;

		public PlaneInfo() {
			planeInterval = 0.0f;
			planeTime = 0.0f;
		}

		// 刷新threshold
		public void resetThreshold() {

			// For these three levels the wave size is set to THRESHOLD here, and the THRESHOLD
			// branches below then set it again.
			switch (mLevel) {
				case 7:
				case 22:
				case 37:
					threshold = THRESHOLD;
					break;
			}

			// MathUtils.random(99) returns 0 to 99 inclusive, so each test "num < n" has a chance
			// of n in 100.
			int num = MathUtils.random(99);
			PFLog.d(TAG, "random num=" + num);

			// A ceiling of 2 gives a full wave of 2 seventy percent of the time, otherwise a
			// single plane.
			if (THRESHOLD == 2) {
				if (num < 70) {
					threshold = 2;
				} else {
					threshold = 1;
				}
			}
			else if (THRESHOLD == 3) {
				// The chance of a 3-plane wave rises with the level: 15 below 11, 30 below 20, 40
				// below 25, 50 below 30, and 70 from level 30 on. For example, level 26 draws num
				// = 45, and 45 < 50 gives threshold 3.
				int t = 15;
				if (mLevel < 11) {
					t = 15;
				} else if (mLevel < 20) {
					t = 30;
				} else if (mLevel < 25) {
					t = 40;
				} else if (mLevel < 30) {
					t = 50;
				} else {
					t = 70;
				}

				if (num < t) {
					threshold = 3;
				} else {
					threshold = 2;
				}
			}
			else if (THRESHOLD == 4) {
				// A ceiling of 4 splits into 30 percent for 4 planes, 50 percent for 3 and 20
				// percent for 2.
				if (num < 30) {
					threshold = 4;
				} else if (num < 80) {
					threshold = 3;
				} else {
					threshold = 2;
				}
			}
			else if (THRESHOLD == 5) {
				threshold = THRESHOLD + MathUtils.random(-3, -1);

			} else {
				// Any other ceiling, such as level 7's value of 1, is used unchanged.
				threshold = THRESHOLD;
			}
		}

		// 计算出现间隔
		public float resetPlaneInterval(int level) {
			// MathUtils.random(float, float) returns values from the start up to but not including
			// the end. Levels up to 10 wait 2 to 5 seconds, 11 to 20 wait 1 to 5, 21 to 30 wait 0
			// to 5, and later levels 0 to 4. Negative boss-mode levels fall in the first range.
			return level <= 10 ? MathUtils.random(-1f, 2f) + 3f : level <= 20 ? MathUtils.random(-2f, 2f) + 3f : level <= 30 ? MathUtils.random(-3f, 2f) + 3f : MathUtils.random(-2f, 2f) + 2f;
		}
	}

}
