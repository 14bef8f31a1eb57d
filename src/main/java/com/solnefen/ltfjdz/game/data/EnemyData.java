/*
 * Fills one mutable record with an enemy plane's health, damage, movement and per-slot firing
 * tables. A caller sets mSection (and mLevel for bosses), then either calls init with a plane
 * type, which hands mSection as the tier to the matching initEnemy method, or calls an initBoss
 * method directly. Each method assigns fresh arrays to the fields it writes, so slot values from
 * an earlier call are not carried into those arrays. Fields a method leaves alone, such as
 * BULLET_DELAY and switchBullet, keep what an earlier call left. Index i across SHOT_PERIOD,
 * BULLET_INTERVAL, SHOT_NUM, bulletMoveOffset and atk describes one firing slot, and the lowercase
 * twins hold that slot's start values.
 */
package com.solnefen.ltfjdz.game.data;

import com.badlogic.gdx.math.MathUtils;
import com.solnefen.ltfjdz.game.enums.EnemyPlaneType;

/**
 * Every field is public and written in place by the init methods, so one instance holds one
 * plane's stats at a time and the next init call overwrites them.
 */
@Deprecated
public class EnemyData {
    /**
     * Hit points, chosen per tier either from a fixed table or from a linear formula; for example,
     * initEnemy7 with n = 3 gives 2 * 200 + 1500 = 1900.
     */
    public float blood ;
	/**
	 * Damage per firing slot, with one entry per slot in most methods, such as one entry in
	 * initEnemy2 and three in initBoss1; the highest value here is 300, in initBoss13's last slot.
	 */
	public int [] atk;
	/**
	 * The uppercase array holds each slot's tuned value and the lowercase twin its start value,
	 * which is 0 or positive in the plain enemies and often -0.5 or -10000 in the bosses.
	 */
	public float SHOT_PERIOD[], shotPeriod[]; // 发射子弹周期,发射子弹时间
	/**
	 * Every value ever written to bulletInterval is 0, and where a method only allocates it,
	 * Java's default of 0 gives the same start.
	 */
	public float BULLET_INTERVAL[], bulletInterval[];  // 每发子弹间隔
	/**
	 * SHOT_NUM ranges from 1 up to the fixed maximum of 200 in initBoss1's harder table, and
	 * initBoss6_1 stores whatever count it is given; shotNum starts at 0 in every slot of every
	 * method that sets it.
	 */
	public int SHOT_NUM[], shotNum[];   //总数
	/**
	 * Values between 2 and 8 across these tables, usually larger at higher tiers and in the mLevel
	 * >= 25 boss branches.
	 */
	public float[] bulletMoveOffset;
	/**
	 * Every init method here sets this; values run from 2 up to 8, and 8 appears only in
	 * initBoss12.
	 */
	public float planeMoveOffset; // 飞机移动偏移量
	/**
	 * Ranges from 1, in initBoss3's harder table, to 12, in initEnemy23; lower tiers usually get
	 * the longer stop.
	 */
	public float planeStopTime;  // 飞机停止时间
	/**
	 * Only initBoss1, 2, 3, 10 and 13 assign this, each with a fresh array whose unset slots are 0
	 * and whose chosen slots are negative; nothing else resets it, so it keeps the last such
	 * boss's array, or null, until one of those runs again.
	 */
	public float BULLET_DELAY[];  //每颗子弹移动的间隔
	
	/**
	 * initBoss6 is the only method here that writes this, and it sets it to false.
	 */
	public boolean switchBullet = false;
	
	/**
	 * Read only by the initBoss methods: below 25 selects the first table, and 25 or more selects
	 * the second. No method here assigns it, so it stays 0, and the first table is used, unless
	 * subclass or same-package code sets it.
	 */
	protected int mLevel;
	/**
	 * The tier that init passes to every initEnemy method, and the multiplier in most boss health
	 * formulas; it starts at 1, so a fresh instance gets tier-1 enemy tables.
	 */
	public int mSection = 1;
    /**
     * 是否是BOSS关卡
     */
	public boolean bossMode = false;
	
	/**
	 * Dispatches on type alone and passes mSection, not n, as the tier. ENEMY12 and ENEMY14,
	 * ENEMY23 and ENEMY24, and ENEMY4, ENEMY5 and ENEMY6 share tables, and a type with no case
	 * changes nothing, so the previous stats stay in place.
	 */
	public void init(int n, EnemyPlaneType type){				
		switch (type) {
		case ENEMY2:
			initEnemy2(mSection);
			break;
		case ENEMY9:
			initEnemy9(mSection);
			break;
		case ENEMY11:
            initEnemy11(mSection);
			break;
		case ENEMY12:
		case ENEMY14:
			initEnemy12(mSection);
			break;		
		case ENEMY15:
            initEnemy15(mSection);
			break;
		case ENEMY17:
			initEnemy17(mSection);
			break;
		case ENEMY19:
            initEnemy19(mSection);
			break;
		case ENEMY23:
		case ENEMY24:
            initEnemy23(mSection);
			break;
		case ENEMY4:
		case ENEMY5:
		case ENEMY6:
            initEnemy4(mSection);
			break;
		case ENEMY7:
        	initEnemy7(mSection);
        	break;		
		case ENEMY32:
			initEnemy32(mSection);
			break;
		}		
	}
	
		
	/**
	 * A single-slot shooter whose timing arrays are built before the switch, so only health,
	 * bullet offset and movement vary by tier. Any n other than 1 to 4, including 0 or a negative
	 * n, falls to the default, which repeats tier 4 exactly.
	 */
	public void initEnemy2(int n){
		SHOT_PERIOD = new float[1];
		SHOT_PERIOD[0] =2;
		shotPeriod = new float[1];
		shotPeriod[0] = 1;
		BULLET_INTERVAL = new float[1];
		BULLET_INTERVAL[0] = 0;
		// No value is written, since a new float array already holds 0 in its one slot.
		bulletInterval = new float[1];
		SHOT_NUM = new int[1];
		SHOT_NUM[0] = 1;
		shotNum = new int[1];
		shotNum[0] = 0;	
		// Allocated here so that whichever case runs can write slot 0 directly.
		bulletMoveOffset = new float[1];
		
		atk = new int[1];
		atk[0] = 100;
		
		switch (n) {
		// 1
		case 1:
	        blood = 400;
	        bulletMoveOffset[0] = 3;
	        planeMoveOffset = 3f;
	        planeStopTime = 3.0f;
	        break;
		// 2
		case 2:
	        blood = 600;
	        bulletMoveOffset[0] = 4;
	        planeMoveOffset = 3f;
	        planeStopTime = 3.0f;
	        break;
		// 3
		case 3:
	        blood = 800;
	        bulletMoveOffset[0] = 4;
	        planeMoveOffset = 4f;
	        planeStopTime = 2.0f;
	        break;
		// 4
		case 4:
	        blood = 1000;
	        bulletMoveOffset[0] = 5;
	        planeMoveOffset = 4f;
	        planeStopTime = 2.0f;
	        break;
	        
		// 5
		default:
	        blood = 1000;
	        bulletMoveOffset[0] = 5;
	        planeMoveOffset = 4f;
	        planeStopTime = 2.0f;
	        break;
		}
		
	}


	/**
	 * The slot count grows with tier: one slot at tier 1, two at tiers 2 and 3, and three at tier
	 * 4 and above. Every array is reallocated inside its case, so calling a lower tier on a reused
	 * instance shrinks the arrays back instead of keeping stale extra slots.
	 */
	public void initEnemy4(int n){
		
		switch (n) {
		// 1
		case 1:
	        blood = 800;
	        planeMoveOffset = 2f;
	        planeStopTime = 6.0f;

	        SHOT_PERIOD = new float[1];
	        SHOT_PERIOD[0] = 1.5f;
	        shotPeriod = new float[1];
	        shotPeriod[0] = 1.0f;
	        BULLET_INTERVAL = new float[1];
	        BULLET_INTERVAL[0] = 0;
	        bulletInterval = new float[1];
	        bulletInterval[0] = 0f;
	        
	        SHOT_NUM = new int[1];
	        SHOT_NUM[0] = 1;
	        shotNum = new int[1];
	        shotNum[0] = 0;
	        
	        bulletMoveOffset = new float[1];
	        bulletMoveOffset[0] = 4;
	        
	        atk = new int[1];
	        atk[0] = 100;
		    break;
		// 2
		case 2:
	        blood = 1100;
	        planeMoveOffset = 2.5f;
	        planeStopTime = 5.0f;

	        SHOT_PERIOD = new float[2];
	        SHOT_PERIOD[0] = 2.f;
	        SHOT_PERIOD[1] = 2.f;
	        
	        shotPeriod = new float[2];
	        // Slot 0 starts at 1.5 and slot 1 at 0.5 against a shared value of 2, so the two slots
	        // begin 1.0 apart.
	        shotPeriod[0] = 1.5f;
	        shotPeriod[1] = .5f;
	        
	        BULLET_INTERVAL = new float[2];
	        BULLET_INTERVAL[0] = 0;
	        BULLET_INTERVAL[1] = .2f;
	        
	        bulletInterval = new float[2];
	        bulletInterval[0] = 0f;
	        bulletInterval[1] = 0f;
	        
	        SHOT_NUM = new int[2];
	        SHOT_NUM[0] = 1;
	        // Slot 1's five shots at the 0.2 interval span 4 × 0.2 = 0.8 from first to last, if
	        // the interval is the gap between consecutive shots as the field comment says.
	        SHOT_NUM[1] = 5;
	        
	        shotNum = new int[2];
	        shotNum[0] = 0;
	        shotNum[1] = 0;
	        
	        bulletMoveOffset = new float[2];
	        bulletMoveOffset[0] = 4;
	        bulletMoveOffset[1] = 4;
	        
	        atk = new int[2];
	        atk[0] = 110;
	        atk[1] = 110;
		    break;
		// 3
		case 3:
	        blood = 1400;
	        planeMoveOffset = 3f;
	        planeStopTime = 4.0f;

	        SHOT_PERIOD = new float[2];
	        SHOT_PERIOD[0] = 2.f;
	        SHOT_PERIOD[1] = 2.f;
	        
	        shotPeriod = new float[2];
	        shotPeriod[0] = 1.2f;
	        // Unlike tier 2, slot 1 starts at 0 while slot 0 starts at 1.2, which reverses which
	        // slot is further along.
	        shotPeriod[1] = 0f;
	        
	        BULLET_INTERVAL = new float[2];
	        BULLET_INTERVAL[0] = .5f;
	        BULLET_INTERVAL[1] = .2f;
	        
	        bulletInterval = new float[2];
	        bulletInterval[0] = 0f;
	        bulletInterval[1] = 0f;
	        
	        SHOT_NUM = new int[2];
	        SHOT_NUM[0] = 2;
	        SHOT_NUM[1] = 5;
	        
	        shotNum = new int[2];
	        shotNum[0] = 0;
	        shotNum[1] = 0;
	        
	        bulletMoveOffset = new float[2];
	        bulletMoveOffset[0] = 4;
	        bulletMoveOffset[1] = 4;
	        
	        atk = new int[2];
	        atk[0] = 120;
	        atk[1] = 120;
		    break;
		// 4
		case 4:

	        blood = 1700;
	        planeMoveOffset = 3.5f;
	        planeStopTime = 3.0f;
	        
	        // The third slot added at this tier sends a single shot with no interval, and its
	        // start value is 0.
	        SHOT_PERIOD = new float[3];
	        SHOT_PERIOD[0] = 2.f;
	        SHOT_PERIOD[1] = 3f;
	        SHOT_PERIOD[2] = 3f;
	        
	        shotPeriod = new float[3];
	        shotPeriod[0] = 1.5f;
	        shotPeriod[1] = 1f;
	        shotPeriod[2] = 0f;
	        
	        BULLET_INTERVAL = new float[3];
	        BULLET_INTERVAL[0] = .5f;
	        BULLET_INTERVAL[1] = .2f;
	        BULLET_INTERVAL[2] = 0f;
	        
	        bulletInterval = new float[3];
	        bulletInterval[0] = 0f;
	        bulletInterval[1] = 0f;
	        bulletInterval[2] = 0f;
	        
	        SHOT_NUM = new int[3];
	        SHOT_NUM[0] = 2;
	        SHOT_NUM[1] = 5;
	        SHOT_NUM[2] = 1;
	        
	        shotNum = new int[3];
	        shotNum[0] = 0;
	        shotNum[1] = 0;
	        shotNum[2] = 0;
	        
	        bulletMoveOffset = new float[3];
	        bulletMoveOffset[0] = 5;
	        bulletMoveOffset[1] = 4;
	        bulletMoveOffset[2] = 5;
	        
	        atk = new int[3];
	        atk[0] = 130;
	        atk[1] = 130;
	        atk[2] = 130;
		    break;
        // 5
		default:

	        // Tier 5 and any n outside 1 to 4 land here, with 2000 health and a value of 3 in
	        // every period slot, the longest in this method.
	        blood = 2000;
	        planeMoveOffset = 4f;
	        planeStopTime = 2.0f;
	        
	        SHOT_PERIOD = new float[3];
	        SHOT_PERIOD[0] = 3.f;
	        SHOT_PERIOD[1] = 3f;
	        SHOT_PERIOD[2] = 3f;
	        
	        shotPeriod = new float[3];
	        shotPeriod[0] = 2f;
	        shotPeriod[1] = 1f;
	        shotPeriod[2] = 0f;
	        
	        BULLET_INTERVAL = new float[3];
	        BULLET_INTERVAL[0] = .5f;
	        BULLET_INTERVAL[1] = .2f;
	        // Only this default gives slot 2 a nonzero interval, and it pairs that with SHOT_NUM
	        // 2, so slot 2 fires a two-shot pair instead of a single shot.
	        BULLET_INTERVAL[2] = .5f;
	        
	        bulletInterval = new float[3];
	        bulletInterval[0] = 0f;
	        bulletInterval[1] = 0f;
	        bulletInterval[2] = 0f;
	        
	        SHOT_NUM = new int[3];
	        SHOT_NUM[0] = 2;
	        SHOT_NUM[1] = 5;
	        SHOT_NUM[2] = 2;
	        
	        shotNum = new int[3];
	        shotNum[0] = 0;
	        shotNum[1] = 0;
	        shotNum[2] = 0;
	        
	        bulletMoveOffset = new float[3];
	        bulletMoveOffset[0] = 5;
	        bulletMoveOffset[1] = 4;
	        bulletMoveOffset[2] = 5;
	        
	        atk = new int[3];
	        atk[0] = 150;
	        atk[1] = 150;
	        atk[2] = 150;
		    break;
	        
		}
		
	}

	/**
	 * Two slots through tier 3 and three from tier 4. Every slot sends one shot with no interval
	 * and deals 100 at every tier, so tiers differ only in health, movement, periods, start values
	 * and bullet offset.
	 */
	public void initEnemy9(int n){
		switch (n) {
		// 1
		case 1:
	        blood = 600;
	        planeMoveOffset = 3f;
	        planeStopTime = 4.0f;

	        SHOT_PERIOD = new float[2];
	        SHOT_PERIOD[0] = 4f;
	        SHOT_PERIOD[1] = 4f;
	        
	        shotPeriod = new float[2];
	        // Start values of 2 and 0 against equal periods of 4 put the two slots half a period
	        // apart.
	        shotPeriod[0] = 2f;
	        shotPeriod[1] = 0f;
	        
	        BULLET_INTERVAL = new float[2];
	        BULLET_INTERVAL[0] = 0f;
	        BULLET_INTERVAL[1] = 0f;
	        
	        bulletInterval = new float[2];
	        bulletInterval[0] = 0f;
	        bulletInterval[1] = 0f;
	        
	        SHOT_NUM = new int[2];
	        SHOT_NUM[0] = 1;
	        SHOT_NUM[1] = 1;
	        
	        shotNum = new int[2];
	        shotNum[0] = 0;
	        shotNum[1] = 0;
	        
	        bulletMoveOffset = new float[2];
	        bulletMoveOffset[0] = 3;
	        bulletMoveOffset[1] = 3;

	        atk = new int[2];
	        atk[0] = 100;
	        atk[1] = 100;
			
		    break;
		// 2
		case 2:
	        blood = 800;
	        planeMoveOffset = 3f;
	        planeStopTime = 3.0f;

	        SHOT_PERIOD = new float[2];
	        SHOT_PERIOD[0] = 3f;
	        SHOT_PERIOD[1] = 3f;
	        
	        shotPeriod = new float[2];
	        // Compared with tier 1, the nonzero start moves to slot 1: 1.5, which is half of the
	        // period of 3.
	        shotPeriod[0] = 0f;
	        shotPeriod[1] = 1.5f;
	        
	        BULLET_INTERVAL = new float[2];
	        BULLET_INTERVAL[0] = 0f;
	        BULLET_INTERVAL[1] = 0f;
	        
	        bulletInterval = new float[2];
	        bulletInterval[0] = 0f;
	        bulletInterval[1] = 0f;
	        
	        SHOT_NUM = new int[2];
	        SHOT_NUM[0] = 1;
	        SHOT_NUM[1] = 1;
	        
	        shotNum = new int[2];
	        shotNum[0] = 0;
	        shotNum[1] = 0;
	        
	        bulletMoveOffset = new float[2];
	        bulletMoveOffset[0] = 3;
	        bulletMoveOffset[1] = 3;

	        atk = new int[2];
	        atk[0] = 100;
	        atk[1] = 100;
			
		    break;
		// 3
		case 3:
	        // Same timing as tier 2; only health, planeMoveOffset and bulletMoveOffset are raised.
	        blood = 900;
	        planeMoveOffset = 4f;
	        planeStopTime = 3.0f;

	        SHOT_PERIOD = new float[2];
	        SHOT_PERIOD[0] = 3f;
	        SHOT_PERIOD[1] = 3f;
	        
	        shotPeriod = new float[2];
	        shotPeriod[0] = 0f;
	        shotPeriod[1] = 1.5f;
	        
	        BULLET_INTERVAL = new float[2];
	        BULLET_INTERVAL[0] = 0f;
	        BULLET_INTERVAL[1] = 0f;
	        
	        bulletInterval = new float[2];
	        bulletInterval[0] = 0f;
	        bulletInterval[1] = 0f;
	        
	        SHOT_NUM = new int[2];
	        SHOT_NUM[0] = 1;
	        SHOT_NUM[1] = 1;
	        
	        shotNum = new int[2];
	        shotNum[0] = 0;
	        shotNum[1] = 0;
	        
	        bulletMoveOffset = new float[2];
	        bulletMoveOffset[0] = 4;
	        bulletMoveOffset[1] = 4;

	        atk = new int[2];
	        atk[0] = 100;
	        atk[1] = 100;
			
		    break;
		// 4
		case 4:
	        blood = 1000;
	        planeMoveOffset = 4f;
	        planeStopTime = 3.0f;

	        // The third slot appears here, and only slot 0 gets a nonzero start value.
	        SHOT_PERIOD = new float[3];
	        SHOT_PERIOD[0] = 3f;
	        SHOT_PERIOD[1] = 3f;
	        SHOT_PERIOD[2] = 3f;
	        
	        shotPeriod = new float[3];
	        shotPeriod[0] = 1.5f;
	        shotPeriod[1] = 0f;
	        shotPeriod[2] = 0f;
	        
	        BULLET_INTERVAL = new float[3];
	        BULLET_INTERVAL[0] = 0f;
	        BULLET_INTERVAL[1] = 0f;
	        BULLET_INTERVAL[2] = 0f;
	        
	        bulletInterval = new float[3];
	        bulletInterval[0] = 0f;
	        bulletInterval[1] = 0f;
	        bulletInterval[2] = 0f;
	        
	        SHOT_NUM = new int[3];
	        SHOT_NUM[0] = 1;
	        SHOT_NUM[1] = 1;
	        SHOT_NUM[2] = 1;
	        
	        shotNum = new int[3];
	        shotNum[0] = 0;
	        shotNum[1] = 0;
	        shotNum[2] = 0;
	        
	        bulletMoveOffset = new float[3];
	        bulletMoveOffset[0] = 4;
	        bulletMoveOffset[1] = 4;
	        bulletMoveOffset[2] = 4;

	        atk = new int[3];
	        atk[0] = 100;
	        atk[1] = 100;
	        atk[2] = 100;
			
		    break;
		// 5
		default:
	        // Tier 5 and any n outside 1 to 4 get periods 2, 2 and 3, with only slot 1 starting at
	        // 1.
	        blood = 1200;
	        planeMoveOffset = 4f;
	        planeStopTime = 2.0f;

	        SHOT_PERIOD = new float[3];
	        SHOT_PERIOD[0] = 2f;
	        SHOT_PERIOD[1] = 2f;
	        SHOT_PERIOD[2] = 3f;
	        
	        shotPeriod = new float[3];
	        shotPeriod[0] = 0f;
	        shotPeriod[1] = 1f;
	        shotPeriod[2] = 0f;
	        
	        BULLET_INTERVAL = new float[3];
	        BULLET_INTERVAL[0] = 0f;
	        BULLET_INTERVAL[1] = 0f;
	        BULLET_INTERVAL[2] = 0f;
	        
	        bulletInterval = new float[3];
	        bulletInterval[0] = 0f;
	        bulletInterval[1] = 0f;
	        bulletInterval[2] = 0f;
	        
	        SHOT_NUM = new int[3];
	        SHOT_NUM[0] = 1;
	        SHOT_NUM[1] = 1;
	        SHOT_NUM[2] = 1;
	        
	        shotNum = new int[3];
	        shotNum[0] = 0;
	        shotNum[1] = 0;
	        shotNum[2] = 0;
	        
	        bulletMoveOffset = new float[3];
	        bulletMoveOffset[0] = 5;
	        bulletMoveOffset[1] = 5;
	        bulletMoveOffset[2] = 5;

	        atk = new int[3];
	        atk[0] = 100;
	        atk[1] = 100;
	        atk[2] = 100;
			
		    break;
		}
		
	}
	
	/**
	 * A burst shooter: slot 0's count grows 3, 4, 5 while its interval shrinks .22, .18, .15, .14,
	 * .11 across tiers. From tier 4 a second slot adds a two-shot volley with interval 1 and atk
	 * 200.
	 */
	public void initEnemy11(int n){
		switch (n) {
		// 1
		case 1:
	        blood = 600;
	        planeMoveOffset = 2f;
	        planeStopTime = 6.0f;

	        SHOT_PERIOD = new float[1];
	        SHOT_PERIOD[0] = 4.0f;
	        shotPeriod = new float[1];
	        shotPeriod[0] = 3.0f;
	        BULLET_INTERVAL = new float[1];
	        BULLET_INTERVAL[0] = .22f;
	        bulletInterval = new float[1];
	        bulletInterval[0] = 0f;
	        
	        SHOT_NUM = new int[1];
	        // Three shots at .22 span 2 × .22 = 0.44 from first to last; tier 3's five at .15 span
	        // 4 × .15 = 0.6.
	        SHOT_NUM[0] = 3;
	        shotNum = new int[1];
	        shotNum[0] = 0;
	        
	        bulletMoveOffset = new float[1];
	        bulletMoveOffset[0] = 3;
	        
	        atk = new int[1];
	        atk[0] = 100;
		    break;
		// 2
		case 2:
	        blood = 800;
	        planeMoveOffset = 3f;
	        planeStopTime = 5.0f;

	        SHOT_PERIOD = new float[1];
	        SHOT_PERIOD[0] = 3.5f;
	        shotPeriod = new float[1];
	        shotPeriod[0] = 3.0f;
	        BULLET_INTERVAL = new float[1];
	        BULLET_INTERVAL[0] = .18f;
	        bulletInterval = new float[1];
	        bulletInterval[0] = 0f;
	        
	        SHOT_NUM = new int[1];
	        SHOT_NUM[0] = 4;
	        shotNum = new int[1];
	        shotNum[0] = 0;
	        
	        bulletMoveOffset = new float[1];
	        bulletMoveOffset[0] = 3;

	        atk = new int[1];
	        atk[0] = 100;
			
		    break;
		// 3
		case 3:
	        blood = 900;
	        planeMoveOffset = 4f;
	        planeStopTime = 4.0f;

	        SHOT_PERIOD = new float[1];
	        SHOT_PERIOD[0] = 3.0f;
	        shotPeriod = new float[1];
	        shotPeriod[0] = 2.0f;
	        BULLET_INTERVAL = new float[1];
	        BULLET_INTERVAL[0] = .15f;
	        bulletInterval = new float[1];
	        bulletInterval[0] = 0f;
	        
	        SHOT_NUM = new int[1];
	        SHOT_NUM[0] = 5;
	        shotNum = new int[1];
	        shotNum[0] = 0;
	        
	        bulletMoveOffset = new float[1];
	        bulletMoveOffset[0] = 4;

	        atk = new int[1];
	        atk[0] = 100;
			
		    break;
		// 4
		case 4:
	        blood = 1000;
	        planeMoveOffset = 4f;
	        planeStopTime = 3.0f;

	        SHOT_PERIOD = new float[2];
	        SHOT_PERIOD[0] = 3.0f;
	        SHOT_PERIOD[1] = 3.0f;
	        shotPeriod = new float[2];
	        shotPeriod[0] = 2f;
	        shotPeriod[1] = 0f;
	        BULLET_INTERVAL = new float[2];
	        // Slot 1 spaces its two shots a full 1.0 apart and deals double slot 0's damage.
	        BULLET_INTERVAL[0] = .14f;
	        BULLET_INTERVAL[1] = 1.f;
	        bulletInterval = new float[2];
	        bulletInterval[0] = 0f;
	        bulletInterval[1] = 0f;
	        
	        SHOT_NUM = new int[2];
	        SHOT_NUM[0] = 5;
	        SHOT_NUM[1] = 2;
	        shotNum = new int[2];
	        shotNum[0] = 0;
	        shotNum[1] = 0;
	        
	        bulletMoveOffset = new float[2];
	        bulletMoveOffset[0] = 4;
	        bulletMoveOffset[1] = 3;

	        atk = new int[2];
	        atk[0] = 100;
	        atk[1] = 200;
			
		    break;
		// 5
		default:
	        // Tier 5 and any n outside 1 to 4 keep tier 4's layout, adding 200 health, a .11
	        // interval and bullet offsets 5 and 4.
	        blood = 1200;
	        planeMoveOffset = 4f;
	        planeStopTime = 2.0f;

	        SHOT_PERIOD = new float[2];
	        SHOT_PERIOD[0] = 3.0f;
	        SHOT_PERIOD[1] = 3.0f;
	        shotPeriod = new float[2];
	        shotPeriod[0] = 2f;
	        shotPeriod[1] = 0f;
	        BULLET_INTERVAL = new float[2];
	        BULLET_INTERVAL[0] = .11f;
	        BULLET_INTERVAL[1] = 1.f;
	        bulletInterval = new float[2];
	        bulletInterval[0] = 0f;
	        bulletInterval[1] = 0f;
	        
	        SHOT_NUM = new int[2];
	        SHOT_NUM[0] = 5;
	        SHOT_NUM[1] = 2;
	        shotNum = new int[2];
	        shotNum[0] = 0;
	        shotNum[1] = 0;
	        
	        bulletMoveOffset = new float[2];
	        bulletMoveOffset[0] = 5;
	        bulletMoveOffset[1] = 4;

	        atk = new int[2];
	        atk[0] = 100;
	        atk[1] = 200;
			
		    break;
		}
		
	}
	
	/**
	 * Always a single slot, shared by ENEMY12 and ENEMY14. Health rises 200 per tier (700, 900,
	 * 1100, 1300, 1500). atk is 100 at tier 1, then 120, rising by 10 up to 150, and the burst
	 * count tops out at 5 from tier 3.
	 */
	public void initEnemy12(int n){
		switch (n) {
		// 1
		case 1:
	        blood = 700;
	        planeMoveOffset = 3f;
	        planeStopTime = 4.0f;

	        SHOT_PERIOD = new float[1];
	        SHOT_PERIOD[0] = 4.0f;
	        shotPeriod = new float[1];
	        shotPeriod[0] = 3.0f;
	        BULLET_INTERVAL = new float[1];
	        BULLET_INTERVAL[0] = .3f;
	        bulletInterval = new float[1];
	        bulletInterval[0] = 0f;
	        
	        SHOT_NUM = new int[1];
	        SHOT_NUM[0] = 3;
	        shotNum = new int[1];
	        shotNum[0] = 0;
	        
	        bulletMoveOffset = new float[1];
	        bulletMoveOffset[0] = 3;
	        
	        atk = new int[1];
	        atk[0] = 100;
		    break;
		// 2
		case 2:
	        blood = 900;
	        planeMoveOffset = 3f;
	        planeStopTime = 3.0f;

	        SHOT_PERIOD = new float[1];
	        SHOT_PERIOD[0] = 4.0f;
	        shotPeriod = new float[1];
	        shotPeriod[0] = 3.0f;
	        BULLET_INTERVAL = new float[1];
	        BULLET_INTERVAL[0] = .2f;
	        bulletInterval = new float[1];
	        bulletInterval[0] = 0f;
	        
	        SHOT_NUM = new int[1];
	        SHOT_NUM[0] = 4;
	        shotNum = new int[1];
	        shotNum[0] = 0;
	        
	        bulletMoveOffset = new float[1];
	        bulletMoveOffset[0] = 3;

	        atk = new int[1];
	        atk[0] = 120;
			
		    break;
		// 3
		case 3:
	        blood = 1100;
	        planeMoveOffset = 4f;
	        planeStopTime = 3.0f;

	        SHOT_PERIOD = new float[1];
	        SHOT_PERIOD[0] = 4.0f;
	        shotPeriod = new float[1];
	        shotPeriod[0] = 3.0f;
	        BULLET_INTERVAL = new float[1];
	        BULLET_INTERVAL[0] = .2f;
	        bulletInterval = new float[1];
	        bulletInterval[0] = 0f;
	        
	        SHOT_NUM = new int[1];
	        SHOT_NUM[0] = 5;
	        shotNum = new int[1];
	        shotNum[0] = 0;
	        
	        bulletMoveOffset = new float[1];
	        bulletMoveOffset[0] = 4;

	        atk = new int[1];
	        atk[0] = 130;
			
		    break;
		// 4
		case 4:
	        blood = 1300;
	        planeMoveOffset = 4f;
	        planeStopTime = 2.0f;

	        SHOT_PERIOD = new float[1];
	        SHOT_PERIOD[0] = 3.0f;
	        shotPeriod = new float[1];
	        shotPeriod[0] = 2f;
	        BULLET_INTERVAL = new float[1];
	        BULLET_INTERVAL[0] = .2f;
	        bulletInterval = new float[1];
	        bulletInterval[0] = 0f;
	        
	        SHOT_NUM = new int[1];
	        SHOT_NUM[0] = 5;
	        shotNum = new int[1];
	        shotNum[0] = 0;
	        
	        bulletMoveOffset = new float[1];
	        bulletMoveOffset[0] = 4;

	        atk = new int[1];
	        atk[0] = 140;
			
		    break;
		// 5
		default:
	        // Tier 5 and any n outside 1 to 4 keep tier 4's timing but get 1500 health, bullet
	        // offset 5 and atk 150.
	        blood = 1500;
	        planeMoveOffset = 4f;
	        planeStopTime = 2.0f;

	        SHOT_PERIOD = new float[1];
	        SHOT_PERIOD[0] = 3.0f;
	        shotPeriod = new float[1];
	        shotPeriod[0] = 2f;
	        BULLET_INTERVAL = new float[1];
	        BULLET_INTERVAL[0] = .2f;
	        bulletInterval = new float[1];
	        bulletInterval[0] = 0f;
	        
	        SHOT_NUM = new int[1];
	        SHOT_NUM[0] = 5;
	        shotNum = new int[1];
	        shotNum[0] = 0;
	        
	        bulletMoveOffset = new float[1];
	        bulletMoveOffset[0] = 5;

	        atk = new int[1];
	        atk[0] = 150;		    

		}
		
	}

	/**
	 * Writes the tier-dependent values inside the switch and the shared ones after it.
	 * SHOT_PERIOD[0] comes from MathUtils.random on every call, so two planes at the same tier
	 * usually get different values.
	 */
	public void initEnemy15(int n){
		
		// Both arrays are created before the switch because the cases write slot 0 directly.
		SHOT_PERIOD = new float[1];
		bulletMoveOffset = new float[1];
		
		switch (n) {
		// 1
		case 1:
	        blood = 400;
	        
	        bulletMoveOffset[0] = 3;
	        // MathUtils.random(3, 4) gives a float between 3 and 4, for example 3.6; tier 2 widens
	        // the range to 2–4, and tiers 3 and above narrow it to 2–3.
	        SHOT_PERIOD[0] = MathUtils.random(3.f, 4.f);
	        
		    break;
		// 2
		case 2:
	        blood = 500;
	        bulletMoveOffset[0] = 4;
	        SHOT_PERIOD[0] = MathUtils.random(2.f, 4.f);

			
		    break;
		// 3
		case 3:
	        blood = 600;
	        bulletMoveOffset[0] = 4;
	        SHOT_PERIOD[0] = MathUtils.random(2.f, 3.f);

			
		    break;
		// 4
		case 4:
	        blood = 700;
	        bulletMoveOffset[0] = 5;
	        SHOT_PERIOD[0] = MathUtils.random(2.f, 3.f);

			
		    break;
		// 5
		default:
	        blood = 800;
	        bulletMoveOffset[0] = 5;
	        SHOT_PERIOD[0] = MathUtils.random(2.f, 3.f);

			
		    break;
		}

		// Movement and stop time are 3 at every tier for this type.
		planeMoveOffset = 3.f;
		planeStopTime = 3.f;
		
		shotPeriod = new float[1];
		// A start value of 0, while the tuned SHOT_PERIOD[0] is at least 2 at every tier.
		shotPeriod[0] = 0.f;
		
		BULLET_INTERVAL = new float[1];
		BULLET_INTERVAL[0] = 0f;
		
		bulletInterval = new float[1];
		bulletInterval[0] = 0f;
        
        SHOT_NUM = new int[1];
        SHOT_NUM[0] = 1;
        
        shotNum = new int[1];
        shotNum[0] = 0;
        
        atk = new int[1];
        atk[0] = 100;
		
	}

	 
	/**
	 * Shared single-shot settings come first, and the switch then fills health, movement, period,
	 * start value and bullet offset. At every tier the start value is the period minus one (4→3,
	 * 3→2, 2→1).
	 */
	public void initEnemy17(int n){
		BULLET_INTERVAL = new float[1];
		BULLET_INTERVAL[0] = 0f;
		
		bulletInterval = new float[1];
		bulletInterval[0] = 0f;
        
        SHOT_NUM = new int[1];
        SHOT_NUM[0] = 1;
        
        shotNum = new int[1];
        shotNum[0] = 0;
        
        atk = new int[1];
        atk[0] = 100;
        
        // Allocated empty here, since each case writes only slot 0.
        SHOT_PERIOD = new float[1];
        shotPeriod = new float[1];
        bulletMoveOffset = new float[1];
        
        switch (n) {
        // 1
        case 1:
            blood = 700;
            planeMoveOffset = 3f;
            planeStopTime = 3.0f;

            SHOT_PERIOD[0] = 4.0f;
            shotPeriod[0] = 3.0f;
            
            bulletMoveOffset[0] = 3;
            
            
    	    break;
        // 2
        case 2:
            blood = 900;
            planeMoveOffset = 3f;
            planeStopTime = 3.0f;

            SHOT_PERIOD[0] = 4.0f;
            shotPeriod[0] = 3.0f;
            
            bulletMoveOffset[0] = 4;
                
    	    break;
        // 3
        case 3:
            blood = 1100;
            planeMoveOffset = 4f;
            planeStopTime = 2.0f;

            SHOT_PERIOD[0] = 3.0f;
            shotPeriod[0] = 2.0f;
            
            bulletMoveOffset[0] = 4;
                
    	    break;
        // 4
        case 4:
            blood = 1300;
            planeMoveOffset = 4f;
            planeStopTime = 2.0f;

            SHOT_PERIOD[0] = 3.0f;
            shotPeriod[0] = 2.0f;
            
            bulletMoveOffset[0] = 5;
                
    	    break;
        // 5
        default:
            blood = 1500;
            planeMoveOffset = 5f;
            planeStopTime = 2.0f;

            SHOT_PERIOD[0] = 2.0f;
            shotPeriod[0] = 1.0f;
            
            bulletMoveOffset[0] = 5;
    	    break;
        }
        
    }


	/**
	 * Tiers come in pairs, 1–2 and 3–4, and every other n takes the default. Health is computed
	 * after the switch rather than inside it.
	 */
	public void initEnemy7(int n){
        atk = new int[1];
        atk[0] = 100;
        
        SHOT_NUM = new int[1];
        SHOT_NUM[0] = 1;
        
        shotNum = new int[1];
        shotNum[0] = 0;

        SHOT_PERIOD = new float[1];
        shotPeriod = new float[1];
        BULLET_INTERVAL = new float[1];
        BULLET_INTERVAL[0] = 0f;
        bulletInterval = new float[1];
        bulletInterval[0] = 0f;
        bulletMoveOffset = new float[1];
        
        switch (n) {
        // 1,2
        case 1:
        case 2:
            planeMoveOffset = 3f;
            planeStopTime = 4.0f;
            SHOT_PERIOD[0] = 4.0f;
            shotPeriod[0] = 3.0f;
            bulletMoveOffset[0] = 3;
    	    break;
        // 3,4
        case 3:
        case 4:
            planeMoveOffset = 3f;
            planeStopTime = 3.0f;
            SHOT_PERIOD[0] = 3.0f;
            shotPeriod[0] = 2.0f;
            bulletMoveOffset[0] = 4;
    	    break;
        // 5
        default:
            planeMoveOffset = 4f;
            planeStopTime = 2.0f;
            SHOT_PERIOD[0] = 2.0f;
            shotPeriod[0] = 1.0f;
            bulletMoveOffset[0] = 5;
    	    break;
        }
        // Linear in n: 1 gives 1500, 4 gives 2100 and 5 gives 2300. An n of 0 takes the default's
        // strongest tables but gets only 1300, which is less than tier 1.
        blood = (n-1)*200 + 1500;
    }
    
	/**
	 * Shared by ENEMY23 and ENEMY24. Health is linear in n and set before the switch, and stop
	 * time is 12 at every tier, the longest in this file. The switch sets the period, bullet
	 * offset, shot count and interval.
	 */
	public void initEnemy23(int n){
        SHOT_PERIOD = new float[1];
        bulletMoveOffset = new float[1];
        shotPeriod = new float[1];
        shotPeriod[0] = 2.f;
        
        BULLET_INTERVAL = new float[1];
        bulletInterval = new float[1];
        bulletInterval[0] = 0f;
        
        SHOT_NUM = new int[1];
        shotNum = new int[1];
        shotNum[0] = 0;
        
        atk = new int[1];
        atk[0] = 100;
        // n = 1 gives 1200, n = 3 gives 1500 and n = 5 gives 1800; the formula keeps rising past 5
        // even though the default's tables stay fixed.
        blood = (n-1)*150 + 1200;
        planeStopTime = 12.f;
        switch (n) {
        // 1
        case 1:
    	    // planeMoveOffset is 5 in every case, so only the firing values track the tier.
    	    planeMoveOffset = 5f;
            SHOT_PERIOD[0] = 4.0f;
            bulletMoveOffset[0] = 3f;
            SHOT_NUM[0] = 1;
            BULLET_INTERVAL[0] = 0f;
    	    break;
        // 2
        case 2:
    	    planeMoveOffset = 5f;
            SHOT_PERIOD[0] = 3.0f;
            bulletMoveOffset[0] = 3f;
            SHOT_NUM[0] = 1;BULLET_INTERVAL[0] = 0f;
    	    break;
        // 3,4
        case 3:
        case 4:
    	    planeMoveOffset = 5f;
            SHOT_PERIOD[0] = 3.0f;
            bulletMoveOffset[0] = 4f;
            // Tiers 3 and 4 share a two-shot burst 0.08 apart.
            SHOT_NUM[0] = 2;BULLET_INTERVAL[0] = .08f;
    	    break;
        // 5
        default:
    	    planeMoveOffset = 5f;
            SHOT_PERIOD[0] = 2.0f;
            bulletMoveOffset[0] = 5f;
            SHOT_NUM[0] = 2;BULLET_INTERVAL[0] = .08f;
    	    break;
        }
    }
    
    
	/**
	 * Gives the same stats for every n: two slots with values 2 and 1.4 starting at 1.6 and 1,
	 * each firing a pair 0.1 apart, with slot 1 dealing 150.
	 */
	public void initEnemy32(int n){
		blood = 1000;

        planeMoveOffset = 3f;
        planeStopTime = 3.0f;
        
        SHOT_PERIOD = new float[2];
        SHOT_PERIOD[0] = 2.f;
        SHOT_PERIOD[1] = 1.4f;
        shotPeriod = new float[2];
        shotPeriod[0] = 1.6f;
        shotPeriod[1] = 1f;
        
        BULLET_INTERVAL = new float[2];
        BULLET_INTERVAL[0] = .1f;
        BULLET_INTERVAL[1] = .1f;

        // Allocated without explicit values, so both slots start at 0.
        bulletInterval = new float[2];
        SHOT_NUM = new int[2];
        SHOT_NUM[0] = 2;
        SHOT_NUM[1] = 2;
        shotNum = new int[2];
        shotNum[0] = 0;
        shotNum[1] = 0;
        
        bulletMoveOffset = new float[2];
        bulletMoveOffset[0] = 4;
        bulletMoveOffset[1] = 5;
        
        atk = new int[2];
        atk[0] = 100;
        atk[1] = 150;
		
	}


	/**
	 * Two slots whose bursts are fixed: slot 0 fires 5 shots at 0.2 for 150 damage, and slot 1
	 * fires 10 shots at 0.1 for 100. The switch changes only movement, periods and start values,
	 * and bullet offsets are 4 and 3 in every case.
	 */
	public void initEnemy19(int n){
        SHOT_PERIOD = new float[2];
        shotPeriod = new float[2];
        BULLET_INTERVAL = new float[2];
        BULLET_INTERVAL[0] = .2f;
        BULLET_INTERVAL[1] = .1f;
        
        bulletInterval = new float[2];
        bulletInterval[0] = 0f;
        bulletInterval[1] = 0f;
        
        SHOT_NUM = new int[2];
        SHOT_NUM[0] = 5;
        SHOT_NUM[1] = 10;
        shotNum = new int[2];
        shotNum[0] = 0;
        shotNum[1] = 0;
        bulletMoveOffset = new float[2];
        
        atk = new int[2];
        atk[0] = 150;
        atk[1] = 100;
        // n = 1 gives 1200 and n = 4 gives 1800; the formula keeps growing past the default's
        // tables, so n = 6 gives 2200.
        blood = (n-1)*200 + 1200;
        switch (n) {
        // 1
        case 1:
            planeMoveOffset = 3f;
            planeStopTime = 4.0f;
            SHOT_PERIOD[0] = 4f;
            SHOT_PERIOD[1] = 8.f;
            
            shotPeriod[0] = 3f;
            // At tier 1, slot 1 starts at 0 against a value of 8, while later tiers give it a
            // nonzero start.
            shotPeriod[1] = 0f;
            
            bulletMoveOffset[0] = 4.f;
            bulletMoveOffset[1] = 3.f;
            
    	    break;
        // 2
        case 2:
            planeMoveOffset = 3f;
            planeStopTime = 4.0f;
            SHOT_PERIOD[0] = 3.f;
            SHOT_PERIOD[1] = 6.f;
            shotPeriod[0] = 2f;
            shotPeriod[1] = 3f;
            
            bulletMoveOffset[0] = 4.f;
            bulletMoveOffset[1] = 3.f;
    	    break;
        // 3
        case 3:
            planeMoveOffset = 3f;
            planeStopTime = 4.0f;
            SHOT_PERIOD[0] = 3.f;
            SHOT_PERIOD[1] = 5.f;
            shotPeriod[0] = 2f;
            shotPeriod[1] = 2f;
            
            bulletMoveOffset[0] = 4.f;
            bulletMoveOffset[1] = 3.f;
        	    break;
        // 4
        default:
            planeMoveOffset = 3f;
            planeStopTime = 3.0f;
            SHOT_PERIOD[0] = 2f;
            SHOT_PERIOD[1] = 5f;
            shotPeriod[0] = 1f;
            shotPeriod[1] = 2.5f;
            
            bulletMoveOffset[0] = 4.f;
            bulletMoveOffset[1] = 3.f;
    	    break;
        }
        
    }
	
	 
	 
	 /**
	  * A three-slot boss whose health depends on mSection and whose table depends on mLevel, so
	  * both must be set before the call. Movement, intervals, counts and offsets differ by branch.
	  * Periods, start values, BULLET_DELAY, bulletInterval, shotNum and atk are written after the
	  * branch and are the same for both.
	  */
	 public void initBoss1() {
	        // mSection 1 gives 20000 and mSection 2 gives 25000.
	        blood = mSection*5000 + 15000;
	        	if (mLevel<25){
	        		planeMoveOffset = 3f;
	        		planeStopTime = 3.0f;
	        		BULLET_INTERVAL = new float[3];
	        		BULLET_INTERVAL[0] = 1.f; 
	        		BULLET_INTERVAL[1] = 0.05f; 
	        		BULLET_INTERVAL[2] = 0.5f;
	        		SHOT_NUM = new int[3];
	        		SHOT_NUM[0] = 4;
	        		// Slot 1 is a 150-shot stream at 0.05, which lasts 149 × 0.05 = 7.45 from
	        		// first to last if the interval is the gap between shots.
	        		SHOT_NUM[1] = 150;
	        		SHOT_NUM[2] = 10;
	        		
	                bulletMoveOffset = new float[3];
	                bulletMoveOffset[0] = 3;
	                bulletMoveOffset[1] = 3;
	                bulletMoveOffset[2] = 4;
	        	}else{
	        		planeMoveOffset = 4f;
	        		planeStopTime = 2.0f;		    	   
			    	BULLET_INTERVAL = new float[3];
			    	BULLET_INTERVAL[0] = 0.6f; 
			    	BULLET_INTERVAL[1] = 0.04f; 
			    	BULLET_INTERVAL[2] = 0.1f;
			    	SHOT_NUM = new int[3];
			    	SHOT_NUM[0] = 10;
			    	// The harder table raises slot 1 to 200 shots at 0.04, or 199 × 0.04 = 7.96
			    	// end to end by the same reading.
			    	SHOT_NUM[1] = 200;
			    	SHOT_NUM[2] = 40;
			    	
	                bulletMoveOffset = new float[3];
	                bulletMoveOffset[0] = 4;
	                bulletMoveOffset[1] = 4;
	                bulletMoveOffset[2] = 8;
	        	}
	        	
	        	SHOT_PERIOD = new float[3];
	            SHOT_PERIOD[0] = 0.5f;
	            SHOT_PERIOD[1] = 0.5f;
	            SHOT_PERIOD[2] = 0.5f;
	        	shotPeriod = new float[3];
	            // Slot 0 starts at -0.5 and slots 1 and 2 at -10000, all against the same 0.5
	            // value.
	            shotPeriod[0] = -0.5f;
	            shotPeriod[1] = -10000f;
	            shotPeriod[2] = -10000f;

	            // A fresh array on each call, where only slot 2 is set and slots 0 and 1 stay 0.
	            BULLET_DELAY = new float[3];
	            BULLET_DELAY[2] = -0.5f;
	        	
	        bulletInterval = new float[3];
	        bulletInterval[0] = 0f;
	        bulletInterval[1] = 0f;
	        bulletInterval[2] = 0f;

	        
	        shotNum = new int[3];
	        shotNum[0] = 0;
	        shotNum[1] = 0;
	        shotNum[2] = 0;
	        
	        atk = new int[3];
	        atk[0] = 100;
	        atk[1] = 100;
	        atk[2] = 100;
	        
	        
	     }

	/**
	 * Four slots. The branch sets movement, periods, intervals, counts and offsets. After it,
	 * start values, bulletInterval, shotNum, atk and BULLET_DELAY are the same for both levels,
	 * with slot 3 dealing 200.
	 */
	public void initBoss2() {
	        // mSection 1 gives 25000 and mSection 3 gives 35000.
	        blood = 5000*mSection + 20000;
	        	if (mLevel<25){
	        		planeMoveOffset = 3f;
	        		planeStopTime = 4.0f;
	        		SHOT_PERIOD = new float[4];
			    	SHOT_PERIOD[0] = 0.5f;
			    	SHOT_PERIOD[1] = 0.8f;
			    	SHOT_PERIOD[2] = 0.8f;
			    	SHOT_PERIOD[3] = 0.5f;
	        		BULLET_INTERVAL = new float[4];
	        		BULLET_INTERVAL[0] = 0.6f; 
	        		BULLET_INTERVAL[1] = 0.05f; 
	        		BULLET_INTERVAL[2] = 0.15f;
	        		BULLET_INTERVAL[3] = 0.2f;
	        		SHOT_NUM = new int[4];
	        		SHOT_NUM[0] = 2;
	        		SHOT_NUM[1] = 60;
	        		SHOT_NUM[2] = 20;
	        		SHOT_NUM[3] = 10;
	        		
	                bulletMoveOffset = new float[4];
	                bulletMoveOffset[0] = 3;
	                bulletMoveOffset[1] = 3;
	                bulletMoveOffset[2] = 4;
	                bulletMoveOffset[3] = 5;
	        	}else{
	        		planeMoveOffset = 4f;
	        		planeStopTime = 3.0f;
			    	SHOT_PERIOD = new float[4];
			    	SHOT_PERIOD[0] = 0.5f;
			    	SHOT_PERIOD[1] = 0.6f;
			    	SHOT_PERIOD[2] = 0.6f;
			    	SHOT_PERIOD[3] = 0.5f;
			    	BULLET_INTERVAL = new float[4];
			    	BULLET_INTERVAL[0] = 0.6f; 
			    	BULLET_INTERVAL[1] = 0.03f; 
			    	BULLET_INTERVAL[2] = 0.15f;
			    	BULLET_INTERVAL[3] = 0.2f;
			    	SHOT_NUM = new int[4];
			    	SHOT_NUM[0] = 6;
			    	// The harder table's slot 1 fires 150 shots at 0.03, against 60 at 0.05 in the
			    	// easier one.
			    	SHOT_NUM[1] = 150;
			    	SHOT_NUM[2] = 20;
			    	SHOT_NUM[3] = 16;
			    	
	                bulletMoveOffset = new float[4];
	                bulletMoveOffset[0] = 4;
	                bulletMoveOffset[1] = 4;
	                bulletMoveOffset[2] = 5;
	                bulletMoveOffset[3] = 8;
	        	}		    	
		    	shotPeriod = new float[4];
		        shotPeriod[0] = -0.5f;
		        shotPeriod[1] = -10000f;
		        shotPeriod[2] = -10000f;
		        shotPeriod[3] = -10000f;
		    	bulletInterval = new float[4];
		    	bulletInterval[0] = 0f;
		    	bulletInterval[1] = 0f;
		    	bulletInterval[2] = 0f;
		    	bulletInterval[3] = 0f;
		    	
		    	shotNum = new int[4];
		    	shotNum[0] = 0;
		    	shotNum[1] = 0;
		    	shotNum[2] = 0;
		    	shotNum[3] = 0;
		    	
		    	atk = new int[4];
		    	atk[0] = 100;
		    	atk[1] = 150;
		    	atk[2] = 100;
		        atk[3] = 200;

		        // Slots 2 and 3 get -0.5, and slots 0 and 1 stay 0 from the new array.
		        BULLET_DELAY = new float[4];
		        BULLET_DELAY[2] = -0.5f;
		        BULLET_DELAY[3] = -0.5f;
		        
		    }


	/**
	 * Writes periods, start values, bulletInterval, shotNum, atk and BULLET_DELAY first, all the
	 * same for both levels, then chooses movement, intervals, counts and offsets by mLevel. Every
	 * period is 0.5.
	 */
	public void initBoss3() {
	        blood = 5000*mSection + 20000;

			    	SHOT_PERIOD = new float[4];
			    	SHOT_PERIOD[0] = 0.5f;
			    	SHOT_PERIOD[1] = 0.5f;
			    	SHOT_PERIOD[2] = 0.5f;
			    	SHOT_PERIOD[3] = 0.5f;
			    	shotPeriod = new float[4];
			        shotPeriod[0] = -0.5f;
			        shotPeriod[1] = -10000f;
			        shotPeriod[2] = -10000f;
			        shotPeriod[3] = -10000f;
			    	bulletInterval = new float[4];
			    	bulletInterval[0] = 0f;
			    	bulletInterval[1] = 0f;
			    	bulletInterval[2] = 0f;
			    	bulletInterval[3] = 0f;
			    	
			    	shotNum = new int[4];
			    	shotNum[0] = 0;
			    	shotNum[1] = 0;
			    	shotNum[2] = 0;
			    	shotNum[3] = 0;
			    	
			    	atk = new int[4];
			    	atk[0] = 100;
			    	atk[1] = 150;
			    	atk[2] = 200;
			        atk[3] = 200;

			        // Slot 1 gets -0.8, slots 2 and 3 get -0.5, and slot 0 stays 0.
			        BULLET_DELAY = new float[4];
			        BULLET_DELAY[1] = -0.8f;
			        BULLET_DELAY[2] = -0.5f;
			        BULLET_DELAY[3] = -0.5f;
	        if (mLevel<25){
	        	planeMoveOffset = 4f;
	        	planeStopTime = 2.f;
	        	BULLET_INTERVAL = new float[4];
	        	BULLET_INTERVAL[0] = 0.3f; 
	        	BULLET_INTERVAL[1] = 0.2f; 
	        	BULLET_INTERVAL[2] = 0.4f;
	        	BULLET_INTERVAL[3] = 0.1f;
	        	SHOT_NUM = new int[4];
	        	SHOT_NUM[0] = 30;
	        	SHOT_NUM[1] = 20;
	        	SHOT_NUM[2] = 30;
	        	SHOT_NUM[3] = 36;
	    		
	            bulletMoveOffset = new float[4];
	            bulletMoveOffset[0] = 3;
	            bulletMoveOffset[1] = 4;
	            bulletMoveOffset[2] = 4;
	            bulletMoveOffset[3] = 5;
	        }
	        else
	        {
	        	planeMoveOffset = 5f;
	        	// The harder table's stop time of 1 is the shortest in this file.
	        	planeStopTime = 1.f;	    	   
		    	BULLET_INTERVAL = new float[4];
		    	BULLET_INTERVAL[0] = 0.2f; 
		    	BULLET_INTERVAL[1] = 0.1f; 
		    	BULLET_INTERVAL[2] = 0.2f;
		    	BULLET_INTERVAL[3] = 0.1f;
		    	SHOT_NUM = new int[4];
		    	// Counts rise from 30/20/30/36 to 75/40/60/48 while intervals shrink.
		    	SHOT_NUM[0] = 75;
		    	SHOT_NUM[1] = 40 ;
		    	SHOT_NUM[2] = 60;
		    	SHOT_NUM[3] = 48;
		    	
	            bulletMoveOffset = new float[4];
	            bulletMoveOffset[0] = 4;
	            bulletMoveOffset[1] = 5;
	            bulletMoveOffset[2] = 5;
	            bulletMoveOffset[3] = 6;
	        }   	

	    }


	/**
	 * Each branch allocates and fills periods, start values, intervals, counts and offsets, and
	 * bulletInterval, shotNum and atk are shared after it. Slot 2 stands apart from the others,
	 * with a long value of 10 or 8, a start of 0, and 10 or 14 shots.
	 */
	public void initBoss4() {
	        blood = 5000*mSection + 20000;

			        if (mLevel<25){
			        	planeMoveOffset = 3f;
			        	planeStopTime = 3.0f;
				    	SHOT_PERIOD = new float[4];
					      
					    	SHOT_PERIOD[0] = 0.5f;
					    	SHOT_PERIOD[1] = 0.5f;
					    	SHOT_PERIOD[2] = 10f;
					    	SHOT_PERIOD[3] = 0.5f;
					    	
				        shotPeriod = new float[4];
				        shotPeriod[0] = -0.5f;
				        shotPeriod[1] = -10000f;
				        shotPeriod[2] = 0f;
				        shotPeriod[3] = -10000f;
				        BULLET_INTERVAL = new float[4];
				        BULLET_INTERVAL[0] = 0.3f;
				        BULLET_INTERVAL[1] = 0.3f;
				        BULLET_INTERVAL[2] = 0.4f;
				        BULLET_INTERVAL[3] = 0.5f;

				        SHOT_NUM = new int[4];
				        SHOT_NUM[0] = 30;
				        SHOT_NUM[1] = 30 ;
				        SHOT_NUM[2] = 10;
				        SHOT_NUM[3] = 6;
				        
				        bulletMoveOffset = new float[4];
			            bulletMoveOffset[0] = 2;
			            bulletMoveOffset[1] = 2;
			            bulletMoveOffset[2] = 5;
			            bulletMoveOffset[3] = 6;
			        }
			        else
			        {
			        	planeMoveOffset = 4f;
			        	planeStopTime = 2.0f;

			            SHOT_PERIOD = new float[4];
			            
				    	SHOT_PERIOD[0] = 0.5f;
				    	SHOT_PERIOD[1] = 0.5f;
				    	SHOT_PERIOD[2] = 8f;
				    	SHOT_PERIOD[3] = 0.5f;

				        shotPeriod = new float[4];
				        shotPeriod[0] = -0.5f;
				        // The harder table gives slot 1 the same -0.5 start as slot 0, where the
				        // easier table leaves it at -10000.
				        shotPeriod[1] = -0.5f;
				        shotPeriod[2] = 0f;
				        shotPeriod[3] = -10000f;
				        BULLET_INTERVAL = new float[4];
				        BULLET_INTERVAL[0] = 0.2f;
				        BULLET_INTERVAL[1] = 0.2f;
				        BULLET_INTERVAL[2] = 0.4f;
				        BULLET_INTERVAL[3] = 0.4f;

				        SHOT_NUM = new int[4];
				        SHOT_NUM[0] = 50;
				        SHOT_NUM[1] = 50;
				        SHOT_NUM[2] = 14;
				        SHOT_NUM[3] = 14;
				        
				        bulletMoveOffset = new float[4];
			            bulletMoveOffset[0] = 3;
			            bulletMoveOffset[1] = 3;
			            bulletMoveOffset[2] = 6;
			            bulletMoveOffset[3] = 7;
			        }
			        
			        bulletInterval = new float[4];
				    bulletInterval[0] = 0f;
				    bulletInterval[1] = 0f;
				    bulletInterval[2] = 0f;
				    bulletInterval[3] = 0f;
			        
			        shotNum = new int[4];
			        shotNum[0] = 0;
			        shotNum[1] = 0;
			        shotNum[2] = 0;
			        shotNum[3] = 0;
			        
			        atk = new int[4];
			        atk[0] = 100;
			        atk[1] = 150;
			        atk[2] = 200;
			        atk[3] = 150;
			    }


	/**
	 * Shared zeros and atk are set before the branch. Both branches put the -0.5 start on slot 1
	 * rather than slot 0 and keep every period at 0.5.
	 */
	public void initBoss5() {
	        blood = 5000*mSection + 20000;
			        
			        bulletInterval = new float[4];
			        bulletInterval[0] = 0f;
			        bulletInterval[1] = 0f;
			        bulletInterval[2] = 0f;
			        bulletInterval[3] = 0f;
			        
			        shotNum = new int[4];
			        shotNum[0] = 0;
			        shotNum[1] = 0;
			        shotNum[2] = 0;
			        shotNum[3] = 0;
			        
			        atk = new int[4];
			        atk[0] = 100;
			        atk[1] = 100;
			        atk[2] = 150;
			        atk[3] = 200;
			        
			    	if (mLevel<25){
			    		planeMoveOffset = 3f;
			    		planeStopTime = 3.0f;
			    		SHOT_PERIOD = new float[4];
				    	SHOT_PERIOD[0] = 0.5f;
				    	SHOT_PERIOD[1] = 0.5f;
				    	SHOT_PERIOD[2] = 0.5f;
				    	SHOT_PERIOD[3] = 0.5f;
				    	shotPeriod = new float[4];
				        shotPeriod[0] = -10000f;
				        shotPeriod[1] = -0.5f;
				        shotPeriod[2] = -10000f;
				        shotPeriod[3] = -10000f;

			            BULLET_INTERVAL = new float[4];
			            BULLET_INTERVAL[0] = 0.8f;
			            BULLET_INTERVAL[1] = 0.8f;
			            BULLET_INTERVAL[2] = 1.f;
			            BULLET_INTERVAL[3] = 0.4f;
			            SHOT_NUM = new int[4];
			            SHOT_NUM[0] = 8 ;
			            SHOT_NUM[1] = 8;
			            SHOT_NUM[2] = 7;
			            // Slot 3 fires 16 shots at 0.4 in the easier table and 24 at 0.3 in the
			            // harder one.
			            SHOT_NUM[3] = 16;
			                bulletMoveOffset = new float[4];
			                bulletMoveOffset[0] = 3;
			                bulletMoveOffset[1] = 3;
			                bulletMoveOffset[2] = 5;
			                bulletMoveOffset[3] = 5;
			    	}else{
			    		planeMoveOffset = 4f;
			    		planeStopTime = 2.0f;
				    	SHOT_PERIOD = new float[4];
				    	SHOT_PERIOD[0] = 0.5f;
				    	SHOT_PERIOD[1] = 0.5f;
				    	SHOT_PERIOD[2] = 0.5f;
				    	SHOT_PERIOD[3] = 0.5f;
				        shotPeriod = new float[4];
				        shotPeriod[0] = -10000f;
				        shotPeriod[1] = -0.5f;
				        shotPeriod[2] = -10000f;
				        shotPeriod[3] = -10000f;
			            BULLET_INTERVAL = new float[4];
			            BULLET_INTERVAL[0] = 0.5f;
			            BULLET_INTERVAL[1] = 0.5f;
			            BULLET_INTERVAL[2] = 0.8f;
			            BULLET_INTERVAL[3] = 0.3f;
			            SHOT_NUM = new int[4];
			            SHOT_NUM[0] = 15;
			            SHOT_NUM[1] = 15;
			            SHOT_NUM[2] = 13;
			            SHOT_NUM[3] = 24;
					    
			                bulletMoveOffset = new float[4];
			                bulletMoveOffset[0] = 4;
			                bulletMoveOffset[1] = 4;
			                bulletMoveOffset[2] = 6;
			                bulletMoveOffset[3] = 7;
			    	} 
		    }


	/**
	 * Health is fixed by mLevel at 17000 or 25000 rather than derived from mSection, and
	 * switchBullet is cleared here. Slot 0 is a single shot starting at 2, slot 1 fires five shots
	 * at 0.3, and slot 2's count is set in the branch.
	 */
	public void initBoss6() {
	        atk = new int [] {100,150,200};
	        switchBullet = false;
	        SHOT_PERIOD = new float[3];
	        shotPeriod = new float[3];
	        shotPeriod[0] = 2.0f;
	        shotPeriod[1] = 0f;
	        shotPeriod[2] = 0f;
	        
	        BULLET_INTERVAL = new float[3];
	        BULLET_INTERVAL[0] = 0f;
	        BULLET_INTERVAL[1] = 0.3f;
	        BULLET_INTERVAL[2] = 0.2f;
	        
	        
	        bulletInterval = new float[3];
	        bulletInterval[0] = 0f;
	        bulletInterval[1] = 0f;
	        bulletInterval[2] = 0f;
	        
	        // SHOT_NUM[2] stays 0 from the allocation until the branch sets it to 6 or 10.
	        SHOT_NUM = new int[3];
	        SHOT_NUM[0] = 1;
	        SHOT_NUM[1] = 5;
	        
	        shotNum = new int[3];
	        shotNum[0] = 0;
	        shotNum[1] = 0;
	        shotNum[2] = 0;
	        
	        bulletMoveOffset = new float[3];

	        
	        if (mLevel<25){
	        	blood = 17000;
		        planeMoveOffset = 3f;
		        planeStopTime = 3.0f;

		        SHOT_NUM[2] = 6;
		        bulletMoveOffset[0] = 3;
		        bulletMoveOffset[1] = 4;
		        bulletMoveOffset[2] = 4;

		        SHOT_PERIOD[0] = 3.0f;
		        SHOT_PERIOD[1] = 3.0f;
		        SHOT_PERIOD[2] = 3.0f;


	        }
	        else
	        {
	        	blood = 25000;
		        // Movement and stop time are 3 in both branches; only health, slot 2's count,
		        // offsets and periods change.
		        planeMoveOffset = 3f;
		        planeStopTime = 3.0f;

		        SHOT_NUM[2] = 10;
		        bulletMoveOffset[0] = 4;
		        bulletMoveOffset[1] = 5;
		        bulletMoveOffset[2] = 5;

		        SHOT_PERIOD[0] = 2.0f;
		        SHOT_PERIOD[1] = 2.0f;
		        SHOT_PERIOD[2] = 2.0f;

	        	
	        }
	        
			        
		    }


		    /**
		     * A single-slot variant that stores num as the shot count without checking it, so 0 or
		     * a negative num goes into SHOT_NUM[0] unchanged. mLevel picks health, movement,
		     * offset and period, and the rest is the same for both levels.
		     */
		    public void initBoss6_1(int num){
			        bulletMoveOffset = new float[1];
			        SHOT_PERIOD = new float[1];
			        if (mLevel<25){
			        	blood = 8000;
				        planeMoveOffset = 3f;
				        planeStopTime = 3.0f;

				        bulletMoveOffset[0] = 3;
				        SHOT_PERIOD[0] = 2.5f;
				        
			        }else{
			        	blood = 13000;
				        planeMoveOffset = 4f;
				        planeStopTime = 2.0f;
				        
				        bulletMoveOffset[0] = 4;
				        SHOT_PERIOD[0] = 1.5f;
				        
			        	
			        }
			        
			        shotPeriod = new float[1];
			        shotPeriod[0] = 1.0f;
			        BULLET_INTERVAL = new float[1];
			        BULLET_INTERVAL[0] = 0.3f;
			        
			        bulletInterval = new float[1];
			        bulletInterval[0] = 0f;
			        
			        SHOT_NUM = new int[1];
			        SHOT_NUM[0] = num;
			        
			        shotNum = new int[1];
			        shotNum[0] = 0;
			        
			        
			        atk = new int[1];
			        atk[0] = 150;
			    }


			    /**
			     * Nine slots, all allocated up front. The branch fills periods, start values,
			     * intervals, counts and offsets, with health fixed at 13000 or 22000 and 100
			     * damage in every slot.
			     */
			    public void initBoss7() {

			        SHOT_PERIOD = new float[9];
			        shotPeriod = new float[9];
			        BULLET_INTERVAL = new float[9];
			        SHOT_NUM = new int[9];
			        bulletMoveOffset = new float[9];
			        
			        
			        bulletInterval = new float[9];
			        bulletInterval[0] = 0f;
			        bulletInterval[1] = 0f;
			        bulletInterval[2] = 0f;
			        bulletInterval[3] = 0f;
			        bulletInterval[4] = 0f;
			        bulletInterval[5] = 0f;
			        bulletInterval[6] = 0f;
			        bulletInterval[7] = 0f;
			        bulletInterval[8] = 0f;
			        
			        shotNum = new int[9];
			        shotNum[0] = 0;
			        shotNum[1] = 0;
			        shotNum[2] = 0;
			        shotNum[3] = 0;
			        shotNum[4] = 0;
			        shotNum[5] = 0;
			        shotNum[6] = 0;
			        shotNum[7] = 0;
			        shotNum[8] = 0;
			        
			        atk = new int[] { 100,100,100 ,100,100,100,100,100,100};
			        
			        
			        if (mLevel<25){
			        	blood = 13000;
				        planeMoveOffset = 3f;
				        planeStopTime = 3.0f;
				        
				        SHOT_PERIOD[0] = 2.f;
				        SHOT_PERIOD[1] = 2.f;
				        SHOT_PERIOD[2] = 2.f;
				        SHOT_PERIOD[3] = 2.f;
				        SHOT_PERIOD[4] = 2.f;
				        SHOT_PERIOD[5] = 2.f;
				        SHOT_PERIOD[6] = 2.f;
				        SHOT_PERIOD[7] = 1.f;
				        SHOT_PERIOD[8] = 1.f;
				        shotPeriod[0] = 0f;
				        shotPeriod[1] = 0f;
				        shotPeriod[2] = 0f;
				        shotPeriod[3] = 0f;
				        shotPeriod[4] = 0f;
				        // Slots 0 to 4 start at 0, while slots 5 to 8 start between 1 and 2
				        // against values of 1 or 2.
				        shotPeriod[5] = 2f;
				        shotPeriod[6] = 1f;
				        shotPeriod[7] = 1.5f;
				        shotPeriod[8] = 1f;
				        
				        BULLET_INTERVAL[0] = 0.2f;
				        BULLET_INTERVAL[1] = 0.2f;
				        BULLET_INTERVAL[2] = 0.2f;
				        BULLET_INTERVAL[3] = 0.2f;
				        BULLET_INTERVAL[4] = 0.2f;
				        BULLET_INTERVAL[5] = 0.f;
				        BULLET_INTERVAL[6] = 0.f;
				        BULLET_INTERVAL[7] = 0.f;
				        BULLET_INTERVAL[8] = 0.f;
				        
				        
				        SHOT_NUM[0] = 2;
				        SHOT_NUM[1] = 2;
				        SHOT_NUM[2] = 2;
				        SHOT_NUM[3] = 1;
				        SHOT_NUM[4] = 2;
				        SHOT_NUM[5] = 1;
				        SHOT_NUM[6] = 1;
				        SHOT_NUM[7] = 1;
				        SHOT_NUM[8] = 1;
				        
				        
				        bulletMoveOffset[0] = 6;
				        bulletMoveOffset[1] = 4;
				        bulletMoveOffset[2] = 5;
				        bulletMoveOffset[3] = 5;
				        bulletMoveOffset[4] = 4;
				        bulletMoveOffset[5] = 5;
				        bulletMoveOffset[6] = 5;
				        bulletMoveOffset[7] = 4;
				        bulletMoveOffset[8] = 4;
				        
			        }
			        else
			        {
			        	blood = 22000;
				        planeMoveOffset = 4f;
				        planeStopTime = 2.0f;
				        SHOT_PERIOD[0] = 1.f;
				        SHOT_PERIOD[1] = 1.f;
				        SHOT_PERIOD[2] = 1.f;
				        SHOT_PERIOD[3] = 1.f;
				        SHOT_PERIOD[4] = 1.f;
				        SHOT_PERIOD[5] = 1.6f;
				        SHOT_PERIOD[6] = 1.6f;
				        SHOT_PERIOD[7] = 1.f;
				        SHOT_PERIOD[8] = 1.f;
				        shotPeriod[0] = 0f;
				        shotPeriod[1] = 0f;
				        shotPeriod[2] = 0f;
				        shotPeriod[3] = 0f;
				        shotPeriod[4] = 0f;
				        // In the harder table, slot 5 starts at 0.8 of its 1.6 and slot 6 starts
				        // at 0.
				        shotPeriod[5] = .8f;
				        shotPeriod[6] = 0f;
				        shotPeriod[7] = 1f;
				        shotPeriod[8] = 1f;
				        
				        BULLET_INTERVAL[0] = 0.15f;
				        BULLET_INTERVAL[1] = 0.15f;
				        BULLET_INTERVAL[2] = 0.15f;
				        BULLET_INTERVAL[3] = 0.15f;
				        BULLET_INTERVAL[4] = 0.15f;
				        BULLET_INTERVAL[5] = 0.f;
				        BULLET_INTERVAL[6] = 0.f;
				        // Slots 7 and 8 fire two shots 0.5 apart in the harder table, against one
				        // shot in the easier one.
				        BULLET_INTERVAL[7] = 0.5f;
				        BULLET_INTERVAL[8] = 0.5f;
				        
				        SHOT_NUM[0] = 2;
				        SHOT_NUM[1] = 2;
				        SHOT_NUM[2] = 2;
				        SHOT_NUM[3] = 1;
				        SHOT_NUM[4] = 4;
				        SHOT_NUM[5] = 1;
				        SHOT_NUM[6] = 1;
				        SHOT_NUM[7] = 2;
				        SHOT_NUM[8] = 2;
				        
				        
				        bulletMoveOffset[0] = 7;
				        bulletMoveOffset[1] = 5;
				        bulletMoveOffset[2] = 6;
				        bulletMoveOffset[3] = 6;
				        bulletMoveOffset[4] = 5;
				        bulletMoveOffset[5] = 6;
				        bulletMoveOffset[6] = 6;
				        bulletMoveOffset[7] = 5;
				        bulletMoveOffset[8] = 5;

			        	
			        }
			    }

	/**
	 * Start values are written first and are the same for both levels: -0.5 for slots 0 to 2 and
	 * -10000 for slot 3. The arrays are allocated before the branch, which fills them, and every
	 * slot deals 100.
	 */
	public void initBoss8() {
			    	
			        shotPeriod = new float[4];
			        shotPeriod[0] = -0.5f;
			        shotPeriod[1] = -0.5f;
			        shotPeriod[2] = -0.5f;
			        shotPeriod[3] = -10000f;
	        blood = 5000*mSection + 20000;
			        SHOT_PERIOD = new float[4];
			        BULLET_INTERVAL = new float[4];
			        SHOT_NUM = new int[4];
			        bulletMoveOffset = new float[4];
			        if (mLevel<25){
			        	planeMoveOffset = 3f;
			        	planeStopTime = 3.0f;
				    	
				    	SHOT_PERIOD[0] = 0.5f;
				    	SHOT_PERIOD[1] = 0.5f;
				    	SHOT_PERIOD[2] = 0.5f;
				    	// In the easier table, slot 3 has both period and interval set to 0.
				    	SHOT_PERIOD[3] = 0f;
				    	BULLET_INTERVAL[0] = 0.5f;
				        BULLET_INTERVAL[1] = 0.5f;
				        BULLET_INTERVAL[2] = 0.5f;
				        BULLET_INTERVAL[3] = 0f;			        
				        
				        
				        SHOT_NUM[0] = 1;
				        SHOT_NUM[1] = 1;
				        SHOT_NUM[2] = 1;
				        SHOT_NUM[3] = 1;
				        
			                bulletMoveOffset[0] = 5;
			                bulletMoveOffset[1] = 3;
			                bulletMoveOffset[2] = 4;
			                bulletMoveOffset[3] = 4;
			        }
			        else
			        {
			        	planeMoveOffset = 4f;
			        	planeStopTime = 2.0f;

			            
			        	BULLET_INTERVAL[0] = 0.5f;
				        BULLET_INTERVAL[1] = 0.5f;
				        BULLET_INTERVAL[2] = 0.5f;
				        BULLET_INTERVAL[3] = 0f;			        
				        
				        
				        SHOT_NUM[0] = 2;
				        SHOT_NUM[1] = 2;
				        SHOT_NUM[2] = 2;
				        SHOT_NUM[3] = 1;

			                bulletMoveOffset[0] = 6;
			                bulletMoveOffset[1] = 5;
			                bulletMoveOffset[2] = 5;
			                bulletMoveOffset[3] = 6;
			                // The harder table drops slots 0 to 2 to 0.1 and gives slot 3 a value
			                // of -2.
			                SHOT_PERIOD[0] = 0.1f;
				    	SHOT_PERIOD[1] = 0.1f;
				    	SHOT_PERIOD[2] = 0.1f;
				    	SHOT_PERIOD[3] = -2f;
			        }
			        
			        shotNum = new int[4];
			        shotNum[0] = 0;
			        shotNum[1] = 0;
			        shotNum[2] = 0;
			        shotNum[3] = 0;
			        
			        bulletInterval = new float[4];
			        bulletInterval[0] = 0f;
			        bulletInterval[1] = 0f;
			        bulletInterval[2] = 0f;
			        bulletInterval[3] = 0f;
			        
			        atk = new int[] { 100,100,100,100};
			        
			    	
		    }


	/**
	 * Five slots, with shared zeros and atk first, after which each branch allocates and fills the
	 * rest. Slots 0 and 1 start at -0.5, slots 2 and 3 at -10000, and slot 4 starts at 0 with a
	 * longer value of 4 or 3.
	 */
	public void initBoss9() {	        
	        blood = 5000*mSection + 20000;
			        bulletInterval = new float[5];
			        bulletInterval[0] = 0f;
			        bulletInterval[1] = 0f;
			        bulletInterval[2] = 0f;
			        bulletInterval[3] = 0f;
			        bulletInterval[4] = 0f;
			        
			        shotNum = new int[5];
			        shotNum[0] = 0;
			        shotNum[1] = 0;
			        shotNum[2] = 0;
			        shotNum[3] = 0;
			        shotNum[4] = 0;
			        
			        atk = new int[] { 100,200,100,150,150};

			        if (mLevel<25){
			        	planeMoveOffset = 3f;
			        	planeStopTime = 3.0f;
			        		SHOT_PERIOD = new float[5];
					      
					    	SHOT_PERIOD[0] = 0.5f;
					    	SHOT_PERIOD[1] = 0.5f;
					    	SHOT_PERIOD[2] = 0.5f;
					    	SHOT_PERIOD[3] = 0.5f;
					    	SHOT_PERIOD[4] = 4f;
					    	shotPeriod = new float[5];
					        shotPeriod[0] = -0.5f;
					        shotPeriod[1] = -0.5f;
					        shotPeriod[2] = -10000f;
					        shotPeriod[3] = -10000f;
					        shotPeriod[4] = 0f;
					        BULLET_INTERVAL = new float[5];
					        BULLET_INTERVAL[0] = 0.2f;
					        BULLET_INTERVAL[1] = 0.5f;
					        BULLET_INTERVAL[2] = 0.2f;
					        BULLET_INTERVAL[3] = 0.8f;
					        BULLET_INTERVAL[4] = 0.3f;
					        SHOT_NUM = new int[5];
					        SHOT_NUM[0] = 25;
					        SHOT_NUM[1] = 10;
					        // Slot 2 is the long burst: 45 shots at 0.2, or 60 at 0.1 in the
					        // harder table.
					        SHOT_NUM[2] = 45;
					        SHOT_NUM[3] = 4;
					        SHOT_NUM[4] = 3;
					        
					        bulletMoveOffset = new float[5];
				            bulletMoveOffset[0] = 3;
				            bulletMoveOffset[1] = 3;
				            bulletMoveOffset[2] = 3;
				            bulletMoveOffset[3] = 4;
				            bulletMoveOffset[4] = 4;
			        }
			        else
			        {
			        	planeMoveOffset = 4f;
			        	planeStopTime = 2.0f;

			            SHOT_PERIOD = new float[5];
			            
				    	SHOT_PERIOD[0] = 0.5f;
				    	SHOT_PERIOD[1] = 0.5f;
				    	SHOT_PERIOD[2] = 0.5f;
				    	SHOT_PERIOD[3] = 0.5f;
				    	SHOT_PERIOD[4] = 3f;

				        shotPeriod = new float[5];
				        shotPeriod[0] = -0.5f;
				        shotPeriod[1] = -0.5f;
				        shotPeriod[2] = -10000f;
				        shotPeriod[3] = -10000f;
				        shotPeriod[4] = 0f;
				        
				        
				        BULLET_INTERVAL = new float[5];
				        BULLET_INTERVAL[0] = 0.2f;
				        BULLET_INTERVAL[1] = 0.5f;
				        BULLET_INTERVAL[2] = 0.1f;
				        BULLET_INTERVAL[3] = 0.6f;
				        BULLET_INTERVAL[4] = 0.2f;

				        SHOT_NUM = new int[5];
				        SHOT_NUM[0] = 25;
				        SHOT_NUM[1] = 10 ;
				        SHOT_NUM[2] = 60;
				        SHOT_NUM[3] = 8;
				        SHOT_NUM[4] = 3;
				       				        
				        bulletMoveOffset = new float[5];
			            bulletMoveOffset[0] = 4;
			            bulletMoveOffset[1] = 4;
			            bulletMoveOffset[2] = 4;
			            bulletMoveOffset[3] = 5;
			            bulletMoveOffset[4] = 4;
			        }
		}


	/**
	 * Six slots. bulletInterval and BULLET_DELAY are allocated inside each branch, while
	 * SHOT_PERIOD and shotPeriod are written after it and are the same for both levels.
	 * BULLET_DELAY sets only slots 3 to 5.
	 */
	public void initBoss10() {
	        blood = 5000*mSection + 20000;
			        
			        shotNum = new int[6];
			        shotNum[0] = 0;
			        shotNum[1] = 0;
			        shotNum[2] = 0;
			        shotNum[3] = 0;
			        shotNum[4] = 0;
			        shotNum[5] = 0;
			        
			        atk = new int[] { 100,100,200,150,100,100 };
			        
			        if (mLevel<25){
			        	planeMoveOffset = 3f;
			        	planeStopTime = 3.0f;
		                
				        BULLET_INTERVAL = new float[6];
				        BULLET_INTERVAL[0] = 1f;
				        BULLET_INTERVAL[1] = 2f;
				        BULLET_INTERVAL[2] = 0.8f;
				        BULLET_INTERVAL[3] = 0.1f;
				        BULLET_INTERVAL[4] = 0.1f;
				        BULLET_INTERVAL[5] = 0.1f;
				        
				        bulletInterval = new float[6];
				        bulletInterval[0] = 0f;
				        bulletInterval[1] = 0f;
				        bulletInterval[2] = 0f;
				        bulletInterval[3] = 0f;
				        bulletInterval[4] = 0f;
				        bulletInterval[5] = 0f;
				        
				        SHOT_NUM = new int[6];
				        SHOT_NUM[0] = 10;
				        SHOT_NUM[1] = 5;
				        SHOT_NUM[2] = 9;
				        SHOT_NUM[3] = 30;
				        SHOT_NUM[4] = 30;
				        // Slot 5 fires 50 shots at 0.1 with offset 2 in the easier table; the
				        // harder one raises this to 80 shots with offset 4.
				        SHOT_NUM[5] = 50;
				        
				        bulletMoveOffset = new float[6];
			            bulletMoveOffset[0] = 3;
			            bulletMoveOffset[1] = 4;
			            bulletMoveOffset[2] = 4;
			            bulletMoveOffset[3] = 4;
			            bulletMoveOffset[4] = 4;
			            bulletMoveOffset[5] = 2;

			            BULLET_DELAY = new float[6];
				        BULLET_DELAY[3] = -0.8f;
				        BULLET_DELAY[4] = -0.5f;
				        BULLET_DELAY[5] = -0.5f;
		                
			        }
			        else
			        {
			        	planeMoveOffset = 4f;
			        	planeStopTime = 2.0f;

				        BULLET_INTERVAL = new float[6];
				        BULLET_INTERVAL[0] = .8f;
				        BULLET_INTERVAL[1] = 1.2f;
				        BULLET_INTERVAL[2] = 0.6f;
				        BULLET_INTERVAL[3] = 0.1f;
				        BULLET_INTERVAL[4] = 0.1f;
				        BULLET_INTERVAL[5] = 0.1f;
				        
				        bulletInterval = new float[6];
				        bulletInterval[0] = 0f;
				        bulletInterval[1] = 0f;
				        bulletInterval[2] = 0f;
				        bulletInterval[3] = 0f;
				        bulletInterval[4] = 0f;
				        bulletInterval[5] = 0f;

				        SHOT_NUM = new int[6];
				        SHOT_NUM[0] = 15;
				        SHOT_NUM[1] = 10 ;
				        SHOT_NUM[2] = 15;
				        SHOT_NUM[3] = 45;
				        SHOT_NUM[4] = 51;
				        SHOT_NUM[5] = 80;
				       				        
				        bulletMoveOffset = new float[6];
			            bulletMoveOffset[0] = 3;
			            bulletMoveOffset[1] = 4;
			            bulletMoveOffset[2] = 5;
			            bulletMoveOffset[3] = 4;
			            bulletMoveOffset[4] = 4;
			            bulletMoveOffset[5] = 4;
			            BULLET_DELAY = new float[6];
				        BULLET_DELAY[3] = -0.5f;
				        BULLET_DELAY[4] = -.35f;
				        BULLET_DELAY[5] = -.35f;
				        
			            
			        }
			        // Written after the branch, so both levels get 0.5 everywhere, with slots 0
			        // and 1 starting at -0.5 and slots 2 to 5 at -10000.
			        SHOT_PERIOD = new float[6];
			        SHOT_PERIOD[0] = 0.5f;
			        SHOT_PERIOD[1] = 0.5f;
			        SHOT_PERIOD[2] = 0.5f;
			        SHOT_PERIOD[3] = 0.5f;
			        SHOT_PERIOD[4] = 0.5f;
			        SHOT_PERIOD[5] = 0.5f;
			        
			        shotPeriod = new float[6];
			        shotPeriod[0] = -0.5f;
			        shotPeriod[1] = -0.5f;
			        shotPeriod[2] = -10000f;
			        shotPeriod[3] = -10000f;
			        shotPeriod[4] = -10000f;
			        shotPeriod[5] = -10000f;

	    }


	/**
	 * Three slots, all allocated before the branch, which fills intervals, counts and offsets.
	 * Both levels use offsets 5, 5 and 6; the harder table doubles every count from 20 to 40 and
	 * shrinks the intervals from 0.6/0.6/0.5 to 0.4/0.4/0.35.
	 */
	public void initBoss11() {
	        blood = 5000*mSection + 20000;
			        SHOT_PERIOD = new float[3];
			        SHOT_PERIOD[0] = 0.5f;
			        SHOT_PERIOD[1] = 0.5f;
			        SHOT_PERIOD[2] = 0.5f;
			        shotPeriod = new float[3];
			        shotPeriod[0] = -0.5f;
			        shotPeriod[1] = -0.5f;
			        shotPeriod[2] = -10000f;
			        BULLET_INTERVAL = new float[3];
			        
			        bulletInterval = new float[3];
			        bulletInterval[0] = 0f;
			        bulletInterval[1] = 0f;
			        bulletInterval[2] = 0f;
			        
			        SHOT_NUM = new int[3];
			        shotNum = new int[3];
			        shotNum[0] = 0;
			        shotNum[1] = 0;
			        shotNum[2] = 0;
			        
			        bulletMoveOffset = new float[3];
			        atk = new int [] {150, 150, 200};
			        
			       if (mLevel<25){
			    	   planeMoveOffset = 3f;
				        planeStopTime = 3.0f;

				        BULLET_INTERVAL[0] = 0.6f;
				        
				        BULLET_INTERVAL[1] = 0.6f;
				        BULLET_INTERVAL[2] = 0.5f;				        
				        SHOT_NUM[0] = 20;
				        SHOT_NUM[1] = 20;
				        SHOT_NUM[2] = 20;
				        bulletMoveOffset[0] = 5;
				        bulletMoveOffset[1] = 5;
				        bulletMoveOffset[2] = 6;

			        }
			        else
			        {
			        	planeMoveOffset = 4f;
				        planeStopTime = 2.0f;
				        BULLET_INTERVAL[0] = 0.4f;
				        
				        BULLET_INTERVAL[1] = 0.4f;
				        BULLET_INTERVAL[2] = 0.35f;				        
				        SHOT_NUM[0] = 40 ;
				        SHOT_NUM[1] = 40;
				        SHOT_NUM[2] = 40;
				        bulletMoveOffset[0] = 5;
				        bulletMoveOffset[1] = 5;
				        bulletMoveOffset[2] = 6;
			        }
			        			        
		    }


	/**
	 * Health uses 6000 per section rather than 5000, so mSection 2 gives 32000. Stop time 10 and
	 * movement 8 are fixed for both levels. The branch changes periods, the last two counts (60 or
	 * 80) and the offsets, while start values and intervals are the same.
	 */
	public void initBoss12() {
	        blood = 6000*mSection + 20000;
			        
	                planeStopTime = 10.0f;

			        shotNum = new int[9];
			        shotNum[0] = 0;
			        shotNum[1] = 0;
			        shotNum[2] = 0;
			        shotNum[3] = 0;
			        shotNum[4] = 0;
			        shotNum[5] = 0;
			        shotNum[6] = 0;
			        shotNum[7] = 0;
			        shotNum[8] = 0;
			        
			        atk = new int[] { 100,150,150,100 };
	        
	        planeMoveOffset = 8f;
	        
			        if (mLevel<25){
			            SHOT_PERIOD = new float[9];
				    	SHOT_PERIOD[0] = 2f;
				    	SHOT_PERIOD[1] = 2f;
				    	SHOT_PERIOD[2] = 2f;
				    	SHOT_PERIOD[3] = 2f;
				    	SHOT_PERIOD[4] = 2f;
				    	SHOT_PERIOD[5] = 1.4f;
				    	SHOT_PERIOD[6] = 1.4f;
				    	SHOT_PERIOD[7] = .5f;
				    	SHOT_PERIOD[8] = .5f;
				    	shotPeriod = new float[9];
				        shotPeriod[0] = 1.6f;
				        shotPeriod[1] = 1f;
				        shotPeriod[2] = 0.5f;
				        shotPeriod[3] = 0f;
				        shotPeriod[4] = -0.5f;
				        shotPeriod[5] = 0.7f;
				        shotPeriod[6] = 0f;
				        shotPeriod[7] = -0.5f;
				        // Start values step down from 1.6 through 0 to -0.5 for slots 0 to 4, then
				        // run 0.7, 0, -0.5 and -10000 for slots 5 to 8.
				        shotPeriod[8] = -10000f;
				        
				        BULLET_INTERVAL = new float[9];
			        BULLET_INTERVAL[0] = 0.1f;
			        BULLET_INTERVAL[1] = 0.1f;
			        BULLET_INTERVAL[2] = 0.1f;
			        BULLET_INTERVAL[3] = 0.1f;
			        BULLET_INTERVAL[4] = 0.1f;
			        BULLET_INTERVAL[5] = 0f;
			        BULLET_INTERVAL[6] = 0f;
			        BULLET_INTERVAL[7] = 0.1f;
			        BULLET_INTERVAL[8] = 0.1f;
			        // Allocated without explicit values, so every slot starts at 0.
			        bulletInterval = new float[9];
			        SHOT_NUM = new int[9];
			        
			        SHOT_NUM[0] = 2;
			        SHOT_NUM[1] = 2;
			        SHOT_NUM[2] = 2;
			        SHOT_NUM[3] = 2;
			        SHOT_NUM[4] = 2;
			        SHOT_NUM[5] = 1;
			        SHOT_NUM[6] = 1;
			        SHOT_NUM[7] = 60;
			        SHOT_NUM[8] = 60;
			        
			        bulletMoveOffset = new float[4];
			            bulletMoveOffset[0] = 4;
			            bulletMoveOffset[1] = 5;
			            bulletMoveOffset[2] = 4;
			            bulletMoveOffset[3] = 4;
			    	}
			    	else
			    	{
			            SHOT_PERIOD = new float[9];
				    	SHOT_PERIOD[0] = 1.5f;
				    	SHOT_PERIOD[1] = 1.5f;
				    	SHOT_PERIOD[2] = 1.5f;
				    	SHOT_PERIOD[3] = 1.5f;
				    	SHOT_PERIOD[4] = 1.5f;
				    	SHOT_PERIOD[5] = 1.2f;
				    	SHOT_PERIOD[6] = 1.2f;
				    	SHOT_PERIOD[7] = .5f;
				    	SHOT_PERIOD[8] = .5f;
				    	shotPeriod = new float[9];
				        shotPeriod[0] = 1.6f;
				        shotPeriod[1] = 1f;
				        shotPeriod[2] = 0.5f;
				        shotPeriod[3] = 0f;
				        shotPeriod[4] = -0.5f;
				        shotPeriod[5] = 0.7f;
				        shotPeriod[6] = 0f;
				        shotPeriod[7] = -0.5f;
				        shotPeriod[8] = -10000f;
				        
				        BULLET_INTERVAL = new float[9];
			        BULLET_INTERVAL[0] = 0.1f;
			        BULLET_INTERVAL[1] = 0.1f;
			        BULLET_INTERVAL[2] = 0.1f;
			        BULLET_INTERVAL[3] = 0.1f;
			        BULLET_INTERVAL[4] = 0.1f;
			        BULLET_INTERVAL[5] = 0f;
			        BULLET_INTERVAL[6] = 0f;
			        BULLET_INTERVAL[7] = 0.1f;
			        BULLET_INTERVAL[8] = 0.1f;
			        bulletInterval = new float[9];
			        SHOT_NUM = new int[9];
			        
			        SHOT_NUM[0] = 2;
			        SHOT_NUM[1] = 2;
			        SHOT_NUM[2] = 2;
			        SHOT_NUM[3] = 2;
			        SHOT_NUM[4] = 2;
			        SHOT_NUM[5] = 1;
			        SHOT_NUM[6] = 1;
			        SHOT_NUM[7] = 80;
			        SHOT_NUM[8] = 80;
			        
			        bulletMoveOffset = new float[4];
			            bulletMoveOffset[0] = 4;
			            bulletMoveOffset[1] = 5;
			            bulletMoveOffset[2] = 5;
			            bulletMoveOffset[3] = 5;
			    	}
			        
			        
		    }


	/**
	 * Base health is 30000 rather than 20000, so mSection 1 gives 35000. BULLET_DELAY is allocated
	 * before the branch, and each branch sets only slots 2 and 3 (-0.6 or -0.5). Slot 1 has a long
	 * value of 5 or 4 starting at 0, and slot 4 deals 300.
	 */
	public void initBoss13() {
	        blood = 5000*(mSection) + 30000;

			        shotNum = new int[5];
			        shotNum[0] = 0;
			        shotNum[1] = 0;
			        shotNum[2] = 0;
			        shotNum[3] = 0;
			        shotNum[4] = 0;
			        
			        atk = new int[] { 150,200,100,150,300 };

			        bulletInterval = new float[5];
			        bulletInterval[0] = 0f;
			        bulletInterval[1] = 0f;
			        bulletInterval[2] = 0f;
			        bulletInterval[3] = 0f;
			        bulletInterval[4] = 0f;
			        
			        BULLET_DELAY = new float[5];
	        if (mLevel<25){
	        	planeMoveOffset = 3f;
	        	planeStopTime = 3.0f;
				        BULLET_INTERVAL = new float[5];
				        BULLET_INTERVAL[0] = 1f;
				        BULLET_INTERVAL[1] = 1f;
				        BULLET_INTERVAL[2] = .1f;
				        BULLET_INTERVAL[3] = .1f;
				        BULLET_INTERVAL[4] = 1f;
				        SHOT_NUM = new int[5];
				        SHOT_NUM[0] = 5;
				        SHOT_NUM[1] = 8;
				        SHOT_NUM[2] = 30;
				        SHOT_NUM[3] = 18;
				        SHOT_NUM[4] = 6;
				        
				        SHOT_PERIOD = new float[5];
				        SHOT_PERIOD[0] = 0.5f;
				        SHOT_PERIOD[1] = 5f;
				        SHOT_PERIOD[2] = 0.5f;
				        SHOT_PERIOD[3] = 0.5f;
				        SHOT_PERIOD[4] = 0.5f;
				        shotPeriod = new float[5];
				        shotPeriod[0] = -0.5f;
				        shotPeriod[1] = 0f;
				        shotPeriod[2] = -10000f;
				        shotPeriod[3] = -10000f;
				        shotPeriod[4] = -10000f;
				        
				       
				       bulletMoveOffset = new float[5];
			            bulletMoveOffset[0] = 4;
			            bulletMoveOffset[1] = 5;
			            bulletMoveOffset[2] = 4;
			            bulletMoveOffset[3] = 4;
			            bulletMoveOffset[4] = 5;

			            BULLET_DELAY[2] = -0.6f;
				        BULLET_DELAY[3] = -0.6f;				        
	    	   
	        }   
	        else
	        {
	        	planeMoveOffset = 4f;
	        	planeStopTime = 2.0f;
				        BULLET_INTERVAL = new float[5];
				        BULLET_INTERVAL[0] = .8f;
				        BULLET_INTERVAL[1] = 0.8f;
				        // The harder table tightens slots 2 and 3 to 0.07 between shots and raises
				        // their counts to 40 and 30.
				        BULLET_INTERVAL[2] = .07f;
				        BULLET_INTERVAL[3] = .07f;
				        BULLET_INTERVAL[4] = .8f;
				        SHOT_NUM = new int[5];
				        SHOT_NUM[0] = 10;
				        SHOT_NUM[1] = 8;
				        SHOT_NUM[2] = 40;
				        SHOT_NUM[3] = 30;
				        SHOT_NUM[4] = 10;
				        
				        SHOT_PERIOD = new float[5];
				        SHOT_PERIOD[0] = 0.5f;
				        SHOT_PERIOD[1] = 4f;
				        SHOT_PERIOD[2] = 0.5f;
				        SHOT_PERIOD[3] = 0.5f;
				        SHOT_PERIOD[4] = 0.5f;
				        shotPeriod = new float[5];
				        shotPeriod[0] = -0.5f;
				        shotPeriod[1] = 0f;
				        shotPeriod[2] = -10000f;
				        shotPeriod[3] = -10000f;				        
				        shotPeriod[4] = -10000f;
				        
				       
				       bulletMoveOffset = new float[5];
			            bulletMoveOffset[0] = 5;
			            bulletMoveOffset[1] = 6;
			            bulletMoveOffset[2] = 5;
			            bulletMoveOffset[3] = 5;
			            bulletMoveOffset[4] = 6;
			            BULLET_DELAY[2] = -0.5f;
				        BULLET_DELAY[3] = -0.5f;
				        
	        }      
		}

}
