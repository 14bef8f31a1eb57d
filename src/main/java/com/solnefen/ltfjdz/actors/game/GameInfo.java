/*
 * Keeps the player's stock for a game session: stone value and counts of shields, super bombs,
 * blood packs and lives, plus a shield time and a super bomb attack looked up from upgrade levels.
 * reset, which the constructor also runs, loads these from the database, and storeNum writes the
 * counts back. Both open and close the database around their queries and cast Gdx.app to an
 * Android Context, so they need the Android backend.
 */
package com.solnefen.ltfjdz.actors.game;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.solnefen.ltfjdz.customs.PFLog;
import com.solnefen.ltfjdz.database.DataBaseUtils;
import com.solnefen.ltfjdz.utils.ShopConstant;

import java.util.ArrayList;

public class GameInfo {

	private static final String TAG = GameInfo.class.getName();

	private int level;
	private int superBmobAttack;// 超级炸弹攻击力
	private int shieldTime;// 护盾生命
	private int stoneValues;// 原石
	private int shieldCount;// 盾牌
	private int superBombCount;// 超级炸弹
	private int bloodCount;
	private int liveNum;

	public int getLevel() {
		return level;
	}

	public void setLevel(int mLevel) {
		PFLog.d(TAG, "setLevel:" + mLevel);
		// Levels above 51 are ignored and the previous level is kept; lower values, including zero
		// or negative ones, are accepted.
		if (mLevel <= 51) {
			this.level = mLevel;
		}
	}

	public int getSuperBmobAttack() {
		return superBmobAttack;
	}

	public int getShieldTime() {
		return shieldTime;
	}

	public int getStoneValues() {
		return stoneValues;
	}

	public void setStoneValues(int mStoneValues) {
		this.stoneValues = mStoneValues;
	}

	public int getShieldCount() {
		return shieldCount;
	}

	public void setShieldCount(int mShieldCount) {
		this.shieldCount = mShieldCount;
	}

	public int getSuperBombCount() {
		return superBombCount;
	}

	public void setSuperBombCount(int mSuperBombCount) {
		this.superBombCount = mSuperBombCount;
	}

	public int getBloodCount() {
		return bloodCount;
	}

	public void setBloodCount(int mBloodCount) {
		this.bloodCount = mBloodCount;
	}

	public int getLiveNum() {
		return liveNum;
	}

	public void setLiveNum(int liveNum) {
		this.liveNum = liveNum;
	}

	public GameInfo() {
		reset();
	}

	public void storeNum() {
		DataBaseUtils.openDatabase((Context) Gdx.app);

		DataBaseUtils.updateGme(stoneValues);
		// The equipment indices match the ones reset reads from queryWeaponCount: 0 blood, 1
		// lives, 2 shield and 4 super bomb. Index 3 is neither read nor written here.
		DataBaseUtils.updateWeaponNum(ShopConstant.EquipName[2], shieldCount);
		DataBaseUtils.updateWeaponNum(ShopConstant.EquipName[0], bloodCount);
		DataBaseUtils.updateWeaponNum(ShopConstant.EquipName[1], liveNum);
		DataBaseUtils
				.updateWeaponNum(ShopConstant.EquipName[4], superBombCount);

		DataBaseUtils.closeDatabase();
	}

	public void reset() {
		DataBaseUtils.openDatabase((Context) Gdx.app);
		this.stoneValues = DataBaseUtils.queryGme();
		ArrayList<Integer> arrays = DataBaseUtils.queryWeaponCount();

		int shiledLevel = DataBaseUtils
				.queryWeaponLevel(ShopConstant.EquipName[2]);
		// Stored upgrade levels index the ShopConstant tables directly, so each level must lie
		// within its table's range.
		shieldTime = ShopConstant.shiledTime[shiledLevel];

		int superBmobLevel = DataBaseUtils
				.queryWeaponLevel(ShopConstant.EquipName[4]);
		superBmobAttack = ShopConstant.atomicATK[superBmobLevel];

		DataBaseUtils.closeDatabase();

		shieldCount = arrays.get(2);
		superBombCount = arrays.get(4);
		
		//血包
		bloodCount = arrays.get(0);
		PFLog.d("TAG", "======bloodCount=" + bloodCount);
		//生命
		liveNum = arrays.get(1);
	}
}
