/*
 * Tuning tables for enemy and boss planes, held in public fields: health, plane speed, stop time,
 * and per-bullet-group arrays of period, start value, spacing, count, bullet speed, damage and
 * delay. init maps an EnemyPlaneType to one enemy method, while the boss methods are entered
 * directly by their callers. Each method picks its numbers from a switch on section, and higher
 * sections generally give more health and denser or faster fire. Calls allocate fresh arrays, so a
 * later call replaces the arrays an earlier call left instead of editing them. Fields a method
 * does not assign keep whatever the previous call stored, and so do those it skips when section
 * has no case.
 */
package com.solnefen.ltfjdz.game.data;

import com.badlogic.gdx.math.MathUtils;
import com.solnefen.ltfjdz.game.enums.EnemyPlaneType;

/**
 * One instance carries the numbers for a single plane at a time, and every init method writes into
 * the same fields. Calling a second init therefore overwrites the first, but a field the second
 * method skips keeps its old value. Before any init runs, blood, the speeds and the stop time are
 * 0 and the arrays are null, by Java's field defaults. Because the arrays are replaced rather than
 * edited, code that kept a reference to an old array still sees the old numbers.
 */
public class EnemyData2 {
    
    /** 最大血量. */
    public float blood;
    
    // BOSS的射击间隔
    public float[] shotPeriod;
    
    /** 射击周期时间. */
    public float[] SHOT_PERIOD;
    /** 出场后停留时间. */
    public float planeStopTime;
    
    /** 射击间隔. */
    public float[] BULLET_INTERVAL;
    
    // 子弹攻击间隔
    public float[] bulletInterval;
    
    /** 发射子弹数量. */
    public int[] SHOT_NUM;
    
    // 子弹发射数量
    public int[] shotNum;
    
    /**
     * Damage per bullet group, indexed like SHOT_NUM. Across the init methods the values run from
     * 100 to 350, and the highest single value is 350, for group 4 of initBoss13 in section 4.
     * Most methods set a base row first and then raise it inside the top section's case, so the
     * base row must be written before the switch or the raise would be lost.
     */
    public int[] atk;
    
    /** 子弹移动速度. */
    public float[] bulletMoveOffset;
    
    /** 移动速度. */
    public float planeMoveOffset;
    
    // 子弹切换的标记
    public boolean switchBullet = false;
    
    protected int mLevel;
    
    /**
     * The init methods receive the section as a parameter and never assign this field, so calling
     * them does not change it; it starts at 1.
     */
    public int mSection = 1;
    
    public boolean bossMode = false;
    
    /**
     * Allocated only by initBoss1, initBoss2, initBoss3, initBoss5, initBoss10 and initBoss13.
     * Every other init leaves the array from an earlier call in place, or null if none allocated
     * it. Slots these methods do not write hold Java's default 0, and every value they do write is
     * negative, from -0.3 to -1.
     */
    public float[] BULLET_DELAY;
    
    /**
     * Each supported enemy type maps to one method, and section is passed through unchanged. A
     * type without a case returns without touching any field, so the previous plane's data stays
     * in place. The boss methods are not reachable from here.
     */
    public void init(int section, EnemyPlaneType enemyPlaneType) {
        // A switch on an enum dereferences its operand, so a null enemyPlaneType throws
        // NullPointerException before any field changes.
        switch (enemyPlaneType) {
            case ENEMY2:
                initEnemy2(section);
                break;
            // ENEMY4, ENEMY5 and ENEMY6 fall through to one call, so all three get identical
            // numbers for every section.
            case ENEMY4:
            case ENEMY5:
            case ENEMY6:
                initEnemy4(section);
                break;
            case ENEMY7:
                initEnemy7(section);
                break;
            case ENEMY9:
                initEnemy9(section);
                break;
            case ENEMY11:
                initEnemy11(section);
                break;
            case ENEMY15:
                initEnemy15(section);
                break;
            case ENEMY17:
                initEnemy17(section);
                break;
            // ENEMY12 and ENEMY14 share initEnemy12, so they have the same health, bullet groups
            // and timing for every section.
            case ENEMY12:
            case ENEMY14:
                initEnemy12(section);
                break;
            case ENEMY19:
                initEnemy19(section);
                break;
            // ENEMY23 and ENEMY24 share initEnemy23, which randomizes the stop time, so two planes
            // of the same type can still differ.
            case ENEMY23:
            case ENEMY24:
                initEnemy23(section);
                break;
            // initEnemy32 does not read its section argument, so every section yields the same
            // plane.
            case ENEMY32:
                initEnemy32(section);
                break;
        }
    }
    
    /**
     * A single bullet group whose timing, count and damage are fixed, while blood, bullet speed,
     * plane speed and stop time depend on section. Blood rises by 100 per section, from 400 at
     * section 1 to 800 at section 5.
     */
    public void initEnemy2(int section) {
        
        // The shot period of 2 is paired with a starting shotPeriod of 1, exactly half of it, and
        // neither changes with section.
        SHOT_PERIOD = new float[1];
        SHOT_PERIOD[0] = 2;
        
        shotPeriod = new float[1];
        shotPeriod[0] = 1;
        BULLET_INTERVAL = new float[1];
        BULLET_INTERVAL[0] = 0;
        
        // Allocated but never filled, and Java zeroes new float arrays, so the single entry is 0.
        bulletInterval = new float[1];
        
        // A count of 1 goes with a spacing of 0 above, because there is no second bullet to space.
        SHOT_NUM = new int[1];
        SHOT_NUM[0] = 1;
        
        shotNum = new int[1];
        shotNum[0] = 0;
        
        // Filled only in the switch. For a section outside 1 to 5 it stays 0, and blood,
        // planeMoveOffset and planeStopTime keep the previous plane's values.
        bulletMoveOffset = new float[1];
        
        atk = new int[1];
        atk[0] = 100;
        
        // Cases 1 and 2 keep plane speed 3 and stop time 3. From case 3 on, plane speed is 4 and
        // stop time 2, and bullet speed climbs from 3 to 5.
        switch (section) {
            case 1:
                blood = 400;
                bulletMoveOffset[0] = 3;
                planeMoveOffset = 3;
                planeStopTime = 3;
                break;
            case 2:
                blood = 500;
                bulletMoveOffset[0] = 4;
                planeMoveOffset = 3;
                planeStopTime = 3;
                break;
            case 3:
                blood = 600;
                bulletMoveOffset[0] = 4;
                planeMoveOffset = 4;
                // From section 3 the plane stays for 2 instead of 3 and moves at 4 instead of 3,
                // so later sections are faster in both respects.
                planeStopTime = 2;
                break;
            case 4:
                blood = 700;
                bulletMoveOffset[0] = 5;
                planeMoveOffset = 4;
                planeStopTime = 2;
                break;
            case 5:
                blood = 800;
                bulletMoveOffset[0] = 5;
                planeMoveOffset = 4;
                planeStopTime = 2;
                break;
        }
    }
    
    /**
     * Sections 1 and 2 use two bullet groups and sections 3 to 5 use three. Every array is
     * allocated inside its case, so for a section outside 1 to 5 blood still changes but each
     * array keeps the reference from the previous call, null if there was none.
     */
    public void initEnemy4(int section) {
        // Computed before the switch, so it applies to any section: 1500 + 100 × section gives
        // 1600 at section 1, 1800 at section 3 and 2000 at section 5.
        blood = section * 100 + 1500;
        
        
        // Each case builds all seven arrays itself, and their length fixes how many groups the
        // case defines.
        switch (section) {
        
            case 1:
                planeMoveOffset = 3;
                planeStopTime = 5;
                
                SHOT_PERIOD = new float[2];
                SHOT_PERIOD[0] = 2;
                SHOT_PERIOD[1] = 2;
                shotPeriod = new float[2];
                // Both groups share a SHOT_PERIOD of 2, but group 0 starts at 1.5 and group 1 at
                // 0.5, so they begin from different points under the same period.
                shotPeriod[0] = 1.5f;
                shotPeriod[1] = 0.5f;
                BULLET_INTERVAL = new float[2];
                BULLET_INTERVAL[0] = 0;
                // Group 1 pairs a count of 5 with a spacing of 0.2, while group 0 pairs a count of
                // 1 with a spacing of 0.
                BULLET_INTERVAL[1] = 0.2f;
                
                bulletInterval = new float[2];
                bulletInterval[0] = 0;
                bulletInterval[1] = 0f;
                
                SHOT_NUM = new int[2];
                SHOT_NUM[0] = 1;
                SHOT_NUM[1] = 5;
                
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
            case 2:
                planeMoveOffset = 3;
                planeStopTime = 4;
                
                SHOT_PERIOD = new float[2];
                SHOT_PERIOD[0] = 2;
                SHOT_PERIOD[1] = 2;
                shotPeriod = new float[2];
                shotPeriod[0] = 1.2f;
                // Group 0 starts lower than in section 1 (1.2 instead of 1.5), and group 1 starts
                // at 0 instead of 0.5.
                shotPeriod[1] = 0f;
                BULLET_INTERVAL = new float[2];
                // Group 0 now has two bullets, so its spacing changes from 0 to 0.5.
                BULLET_INTERVAL[0] = 0.5f;
                BULLET_INTERVAL[1] = 0.2f;
                
                bulletInterval = new float[2];
                bulletInterval[0] = 0;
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
                atk[0] = 100;
                atk[1] = 100;
                
                break;
            case 3:
                planeMoveOffset = 3.5f;
                planeStopTime = 3;
                
                // A third group appears from section 3. Groups 1 and 2 get a SHOT_PERIOD of 3,
                // while group 0 keeps 2.
                SHOT_PERIOD = new float[3];
                SHOT_PERIOD[0] = 2;
                SHOT_PERIOD[1] = 3;
                SHOT_PERIOD[2] = 3;
                shotPeriod = new float[3];
                shotPeriod[0] = 1.5f;
                shotPeriod[1] = 1f;
                shotPeriod[2] = 0f;
                
                BULLET_INTERVAL = new float[3];
                BULLET_INTERVAL[0] = 0.5f;
                BULLET_INTERVAL[1] = 0.2f;
                BULLET_INTERVAL[2] = 0.0f;
                
                bulletInterval = new float[3];
                bulletInterval[0] = 0;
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
                atk[0] = 100;
                atk[1] = 100;
                atk[2] = 100;
                
                break;
            // Sections 4 and 5 fall through to the same values, so only blood, computed before the
            // switch, differs between them: 1900 versus 2000.
            case 4:
            case 5:
                planeMoveOffset = 4;
                planeStopTime = 2;
                
                SHOT_PERIOD = new float[3];
                SHOT_PERIOD[0] = 3;
                SHOT_PERIOD[1] = 3;
                SHOT_PERIOD[2] = 3;
                shotPeriod = new float[3];
                shotPeriod[0] = 2f;
                shotPeriod[1] = 1f;
                shotPeriod[2] = 0f;
                
                BULLET_INTERVAL = new float[3];
                BULLET_INTERVAL[0] = 0.5f;
                BULLET_INTERVAL[1] = 0.2f;
                // Group 2 now has two bullets with a spacing of 0.5, where section 3 gave it one
                // bullet and a spacing of 0.
                BULLET_INTERVAL[2] = 0.5f;
                
                bulletInterval = new float[3];
                bulletInterval[0] = 0;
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
                atk[0] = 100;
                atk[1] = 100;
                atk[2] = 100;
                
                break;
                
        }
        
    }
    
    /**
     * A single bullet group. Sections are paired (1 with 2, 3 with 4) and section 5 stands alone,
     * but blood is computed per section after the switch. Paired sections therefore still differ
     * in health: 1650 at section 1 and 1800 at section 2.
     */
    public void initEnemy7(int section) {
        
        // Damage, count, start value of shotNum, spacing and spacing state are the same for every
        // section, so only the timing, bullet speed and movement are tiered.
        atk = new int[1];
        atk[0] = 100;
        
        SHOT_NUM = new int[1];
        SHOT_NUM[0] = 1;
        
        shotNum = new int[1];
        shotNum[0] = 0;
        
        // Both period arrays are sized here but receive values only in the switch, so for a
        // section outside 1 to 5 they stay 0.
        SHOT_PERIOD = new float[1];
        shotPeriod = new float[1];
        
        BULLET_INTERVAL = new float[1];
        BULLET_INTERVAL[0] = 0;
        
        bulletInterval = new float[1];
        bulletInterval[0] = 0;
        
        bulletMoveOffset = new float[1];
        
        switch (section) {
            case 1:
            case 2:
                planeMoveOffset = 3;
                planeStopTime = 4;
                
                SHOT_PERIOD[0] = 4;// 射击
                // The start is one below SHOT_PERIOD. The same gap of 1 holds in the later cases
                // as well: 3 against 2, and 2 against 1.
                shotPeriod[0] = 3f;
                
                bulletMoveOffset[0] = 3;
                
                break;
            case 3:
            case 4:
                planeMoveOffset = 3.0f;
                planeStopTime = 3;
                SHOT_PERIOD[0] = 3;// 射击
                shotPeriod[0] = 2;
                
                bulletMoveOffset[0] = 4;
                break;
            case 5:
                planeMoveOffset = 4.0f;
                planeStopTime = 2;
                SHOT_PERIOD[0] = 2;// 射击
                shotPeriod[0] = 1f;
                
                bulletMoveOffset[0] = 5;
                break;
        }
        
        // Placed after the switch, so it runs for any section, including sections with no case.
        // Section 6, for example, would give 1500 + 900 = 2400.
        blood = section * 150 + 1500;
        
    }
    
    /**
     * A single bullet group. Blood is 600 + 100 × section, so 700 at section 1 and 1100 at section
     * 5, and sections 3 and 4 share a case.
     */
    public void initEnemy9(int section) {
        
        // Computed first, so blood changes even for a section with no case, while the arrays below
        // are allocated regardless and keep zeros where the switch does not write.
        blood = section * 100 + 600;
        
        SHOT_PERIOD = new float[1];
        shotPeriod = new float[1];
        
        BULLET_INTERVAL = new float[1];
        BULLET_INTERVAL[0] = 0;
        
        bulletInterval = new float[1];
        bulletInterval[0] = 0;
        
        SHOT_NUM = new int[1];
        SHOT_NUM[0] = 1;
        
        shotNum = new int[1];
        shotNum[0] = 0;
        
        bulletMoveOffset = new float[1];
        
        atk = new int[1];
        atk[0] = 100;
        
        switch (section) {
            case 1:
                
                planeMoveOffset = 3;
                planeStopTime = 4;
                
                SHOT_PERIOD[0] = 2;// 射击
                // In every case of this method shotPeriod is exactly half of SHOT_PERIOD: 1 of 2,
                // 1.5 of 3, and 1 of 2 again at section 5.
                shotPeriod[0] = 1f;
                
                bulletMoveOffset[0] = 3;
                
                break;
            case 2:
                planeMoveOffset = 3;
                planeStopTime = 3;
                SHOT_PERIOD[0] = 3;// 射击
                shotPeriod[0] = 1.5f;
                
                bulletMoveOffset[0] = 3;
                break;
            case 3:
            case 4:
                planeMoveOffset = 4.0f;
                planeStopTime = 3;
                SHOT_PERIOD[0] = 3;// 射击
                shotPeriod[0] = 1.5f;
                
                bulletMoveOffset[0] = 4;
                break;
            // Section 5 shortens SHOT_PERIOD from 3 back to 2 and raises bullet speed to 5. Plane
            // speed and stop time are the same as in sections 3 and 4.
            case 5:
                planeMoveOffset = 4.0f;
                planeStopTime = 3;
                SHOT_PERIOD[0] = 2;// 射击
                shotPeriod[0] = 1f;
                
                bulletMoveOffset[0] = 5;
                break;
        }
        
    }
    
    /**
     * 蚂蚱
     */
    public void initEnemy11(int section) {
        
        // Health is 600 + 100 × section, the same formula as initEnemy9. This method instead fixes
        // plane speed at 4 and stop time at 3 for all sections, and varies the count and spacing
        // of its one group.
        blood = section * 100 + 600;
        
        planeMoveOffset = 4;
        planeStopTime = 3;
        
        SHOT_PERIOD = new float[1];
        shotPeriod = new float[1];
        
        // Spacing and count are filled only in the switch, so for a section outside 1 to 5 both
        // stay 0 while blood still follows the formula.
        BULLET_INTERVAL = new float[1];
        
        bulletInterval = new float[1];
        bulletInterval[0] = 0;
        
        SHOT_NUM = new int[1];
        
        shotNum = new int[1];
        shotNum[0] = 0;
        
        bulletMoveOffset = new float[1];
        
        atk = new int[1];
        atk[0] = 100;
        
        switch (section) {
            case 1:
                
                SHOT_PERIOD[0] = 4;// 射击
                shotPeriod[0] = 3f;
                
                // Section 1 uses 3 bullets spaced 0.22 apart. Later sections tighten the spacing
                // to 0.2, 0.18 and 0.15 and raise the count to 4, and then to 5 from section 4.
                BULLET_INTERVAL[0] = 0.22f;
                SHOT_NUM[0] = 3;
                bulletMoveOffset[0] = 3;
                
                break;
            case 2:
                // From section 2 on, shotPeriod stays 0.5 below SHOT_PERIOD (3 and 2.5, 2.5 and 2,
                // 2.2 and 1.7, 2 and 1.5), whereas section 1 has a gap of 1 (4 and 3).
                SHOT_PERIOD[0] = 3;// 射击
                shotPeriod[0] = 2.5f;
                
                BULLET_INTERVAL[0] = 0.20f;
                SHOT_NUM[0] = 4;
                bulletMoveOffset[0] = 3;
                break;
            case 3:
                SHOT_PERIOD[0] = 2.5f;// 射击
                shotPeriod[0] = 2f;
                BULLET_INTERVAL[0] = 0.20f;
                SHOT_NUM[0] = 4;
                bulletMoveOffset[0] = 3;
                break;
            case 4:
                SHOT_PERIOD[0] = 2.2f;// 射击
                shotPeriod[0] = 1.7f;
                BULLET_INTERVAL[0] = 0.18f;
                SHOT_NUM[0] = 5;
                bulletMoveOffset[0] = 4;
                break;
            case 5:
                SHOT_PERIOD[0] = 2f;// 射击
                shotPeriod[0] = 1.5f;
                BULLET_INTERVAL[0] = 0.15f;
                SHOT_NUM[0] = 5;
                bulletMoveOffset[0] = 5;
                break;
        }
        
    }
    
    /**
     * 猎鹰
     */
    public void initEnemy12(int section) {
        
        // Health is 700 + 150 × section, so 850 at section 1 and 1300 at section 4. Plane speed
        // and stop time are fixed, and the one group's timing, count and spacing come from the
        // switch.
        blood = section * 150 + 700;
        
        planeMoveOffset = 4;
        planeStopTime = 3;
        
        SHOT_PERIOD = new float[1];
        shotPeriod = new float[1];
        
        BULLET_INTERVAL = new float[1];
        
        bulletInterval = new float[1];
        bulletInterval[0] = 0;
        
        SHOT_NUM = new int[1];
        
        shotNum = new int[1];
        shotNum[0] = 0;
        
        bulletMoveOffset = new float[1];
        
        atk = new int[1];
        atk[0] = 100;
        
        switch (section) {
            case 1:
                
                SHOT_PERIOD[0] = 4;// 射击
                shotPeriod[0] = 3f;
                
                // Across sections 1 to 3, spacing shrinks from 0.3 to 0.25 to 0.2 while the count
                // grows from 3 to 4 to 5. Bullet speed stays 3 until section 3, where it becomes
                // 4.
                BULLET_INTERVAL[0] = 0.3f;
                SHOT_NUM[0] = 3;
                bulletMoveOffset[0] = 3;
                
                break;
            case 2:
                SHOT_PERIOD[0] = 3.5f;// 射击
                shotPeriod[0] = 3f;
                
                BULLET_INTERVAL[0] = 0.25f;
                SHOT_NUM[0] = 4;
                bulletMoveOffset[0] = 3;
                break;
            case 3:
                SHOT_PERIOD[0] = 3.0f;// 射击
                shotPeriod[0] = 2.5f;
                BULLET_INTERVAL[0] = 0.2f;
                SHOT_NUM[0] = 5;
                bulletMoveOffset[0] = 4;
                break;
            case 4:
            // Sections 4 and 5 share everything except blood. Compared with section 3, only bullet
            // speed changes, from 4 to 5.
            case 5:
                SHOT_PERIOD[0] = 3f;// 射击
                shotPeriod[0] = 2.5f;
                BULLET_INTERVAL[0] = 0.2f;
                SHOT_NUM[0] = 5;
                bulletMoveOffset[0] = 5;
                break;
        }
        
    }
    
    /**
     * The only method here with a default branch: any section other than 1 to 4, including 0 or a
     * negative number, gets the section-5 row. This method therefore always assigns blood, bullet
     * speed and SHOT_PERIOD, and its blood and bullet speeds match initEnemy2 section by section.
     */
    public void initEnemy15(int section) {
        
        SHOT_PERIOD = new float[1];
        // These two arrays are allocated before the switch because the cases write into them. The
        // remaining arrays are built after it, since no case touches them.
        bulletMoveOffset = new float[1];
        switch (section) {
            case 1:
                blood = 400;
                bulletMoveOffset[0] = 3;
                // MathUtils.random(float, float) returns a value from 3 up to but not including 4.
                // It is drawn once per call, so a plane keeps that period until init runs again,
                // and two planes of the same section can differ.
                SHOT_PERIOD[0] = MathUtils.random(3f, 4f);
                break;
            case 2:
                blood = 500;
                bulletMoveOffset[0] = 4;
                SHOT_PERIOD[0] = MathUtils.random(2f, 4f);
                break;
            case 3:
                blood = 600;
                bulletMoveOffset[0] = 4;
                SHOT_PERIOD[0] = MathUtils.random(2f, 3f);
                break;
            case 4:
                blood = 700;
                bulletMoveOffset[0] = 5;
                SHOT_PERIOD[0] = MathUtils.random(2f, 3f);
                break;
            // Catches section 5 and every value outside 1 to 4, so no section leaves blood
            // unchanged here.
            default:
                blood = 800;
                bulletMoveOffset[0] = 5;
                SHOT_PERIOD[0] = MathUtils.random(2f, 3f);
                break;
        }
        
        planeMoveOffset = 3;
        planeStopTime = 3;
        
        // The start is 0, unlike most enemy methods, which start their group at a positive
        // shotPeriod below SHOT_PERIOD.
        shotPeriod = new float[1];
        shotPeriod[0] = 0;
        
        BULLET_INTERVAL = new float[1];
        BULLET_INTERVAL[0] = 0;
        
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
     * Health rises by 200 per section from 600, giving 800 at section 1 and 1600 at section 5.
     * Plane speed and stop time are fixed, and the single group's timing and bullet speed match
     * initEnemy12 section by section.
     */
    public void initEnemy17(int section) {
        
        // Assigned before the switch, so a section with no case still gets 600 + 200 × section,
        // while the period and speed arrays stay 0.
        blood = section * 200 + 600;
        
        planeMoveOffset = 4;
        planeStopTime = 3;
        
        BULLET_INTERVAL = new float[1];
        BULLET_INTERVAL[0] = 0;
        
        bulletInterval = new float[1];
        bulletInterval[0] = 0;
        
        SHOT_NUM = new int[1];
        SHOT_NUM[0] = 1;
        
        shotNum = new int[1];
        shotNum[0] = 0;
        
        bulletMoveOffset = new float[1];
        atk = new int[1];
        atk[0] = 100;
        
        SHOT_PERIOD = new float[1];
        shotPeriod = new float[1];
        bulletMoveOffset = new float[1];
        
        // For a section outside 1 to 5, the period and bullet-speed arrays allocated just above
        // keep their zeros.
        switch (section) {
        
            case 1:
                // These values match initEnemy12 exactly: 4 and 3, then 3.5 and 3, then 3 and 2.5
                // twice, with bullet speeds 3, 3, 4 and 5.
                SHOT_PERIOD[0] = 4;// 射击
                shotPeriod[0] = 3f;
                bulletMoveOffset[0] = 3;
                break;
            case 2:
                SHOT_PERIOD[0] = 3.5f;// 射击
                shotPeriod[0] = 3f;
                bulletMoveOffset[0] = 3;
                break;
            
            case 3:
                SHOT_PERIOD[0] = 3;// 射击
                shotPeriod[0] = 2.5f;
                bulletMoveOffset[0] = 4;
                break;
            case 4:
            case 5:
                SHOT_PERIOD[0] = 3;// 射击
                shotPeriod[0] = 2.5f;
                bulletMoveOffset[0] = 5;
                break;
        }
        
    }
    
    /** 蚂蚁. */
    public void initEnemy19(int section) {
        // Two groups. Group 0 has 5 bullets at a spacing of 0.2 and damage 150; group 1 has 10
        // bullets at a spacing of 0.1 and damage 100. Only the periods, bullet speeds and stop
        // time vary with section.
        SHOT_PERIOD = new float[2];
        shotPeriod = new float[2];
        BULLET_INTERVAL = new float[2];
        BULLET_INTERVAL[0] = 0.2f;
        BULLET_INTERVAL[1] = 0.1f;
        bulletInterval = new float[2];
        bulletInterval[0] = 0;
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
        
        // Uses section − 1, so section 1 gets the base 1200 exactly and section 5 gets 1200 + 800
        // = 2000.
        blood = (section - 1) * 200 + 1200;
        
        switch (section) {
            case 1:
                planeMoveOffset = 4;
                planeStopTime = 4;
                
                SHOT_PERIOD[0] = 4;
                // In sections 1 and 2, group 1's SHOT_PERIOD is twice group 0's (8 against 4, and
                // 6 against 3). From section 3 both groups share one period.
                SHOT_PERIOD[1] = 8;
                
                shotPeriod[0] = 3;
                shotPeriod[1] = 3;
                
                bulletMoveOffset[0] = 4;
                bulletMoveOffset[1] = 3;
                break;
            case 2:
                planeMoveOffset = 4;
                planeStopTime = 4;
                
                SHOT_PERIOD[0] = 3;
                SHOT_PERIOD[1] = 6;
                
                shotPeriod[0] = 2;
                shotPeriod[1] = 3;
                
                bulletMoveOffset[0] = 4;
                bulletMoveOffset[1] = 3;
                break;
            case 3:
                planeMoveOffset = 4;
                planeStopTime = 3;
                
                SHOT_PERIOD[0] = 4;
                SHOT_PERIOD[1] = 4;
                
                shotPeriod[0] = 3;
                shotPeriod[1] = 1;
                
                bulletMoveOffset[0] = 4;
                bulletMoveOffset[1] = 3;
                break;
            case 4:
            case 5:
                planeMoveOffset = 4;
                planeStopTime = 3;
                
                SHOT_PERIOD[0] = 3;
                SHOT_PERIOD[1] = 3;
                
                shotPeriod[0] = 1.5f;
                // From section 4, group 1 starts at 0 while group 0 starts at 1.5, under the same
                // SHOT_PERIOD of 3.
                shotPeriod[1] = 0f;
                
                bulletMoveOffset[0] = 4;
                bulletMoveOffset[1] = 3;
                break;
        }
        
    }
    
    /** 假死. */
    public void initEnemy23(int section) {
        // Shared by ENEMY23 and ENEMY24. Blood is 1000 + 150 × section, and shotPeriod is fixed at
        // 2 whatever the section. The stop time is random and longer than the 2 to 5 used by the
        // other enemy methods.
        SHOT_PERIOD = new float[1];
        bulletMoveOffset = new float[1];
        shotPeriod = new float[1];
        shotPeriod[0] = 2;
        
        BULLET_INTERVAL = new float[1];
        
        bulletInterval = new float[1];
        bulletInterval[0] = 0;
        
        SHOT_NUM = new int[1];
        
        shotNum = new int[1];
        shotNum[0] = 0;
        atk = new int[1];
        atk[0] = 100;
        // Set before the switch, so section 2 gives 1300 and section 5 gives 1750, and a section
        // with no case still gets a value from the formula.
        blood = section * 150 + 1000;
        
        // MathUtils.random(int, int) includes both ends, so the result is one of 12, 13, 14, 15 or
        // 16, stored in the float field with no fraction. It is drawn again on every call.
        planeStopTime = MathUtils.random(12, 16);
        planeMoveOffset = 5;
        
        switch (section) {
            case 1:
                SHOT_PERIOD[0] = 3;
                bulletMoveOffset[0] = 3;
                SHOT_NUM[0] = 1;
                BULLET_INTERVAL[0] = 0f;
                break;
            case 2:
                SHOT_PERIOD[0] = 3;
                bulletMoveOffset[0] = 3;
                SHOT_NUM[0] = 1;
                BULLET_INTERVAL[0] = 0f;
                break;
            // From section 3 the count doubles to 2 with a short spacing of 0.08. Sections 1 and 2
            // are identical apart from blood.
            case 3:
            case 4:
                SHOT_PERIOD[0] = 3;
                bulletMoveOffset[0] = 4;
                SHOT_NUM[0] = 2;
                BULLET_INTERVAL[0] = 0.08f;
                break;
            case 5:
                SHOT_PERIOD[0] = 2.5f;
                bulletMoveOffset[0] = 5;
                SHOT_NUM[0] = 2;
                BULLET_INTERVAL[0] = 0.08f;
                break;
        }
        
    }
    
    /** 割草机	.*/
    public void initEnemy32(int section) {
        // The section argument is not read: every call writes the same two-group data, with blood
        // fixed at 1000 and group 1 dealing more damage (150) than group 0.
        blood = 1000;
        planeMoveOffset = 3;
        planeStopTime = 3;
        
        SHOT_PERIOD = new float[2];
        SHOT_PERIOD[0] = 2;
        SHOT_PERIOD[1] = 1.4f;
        shotPeriod = new float[2];
        shotPeriod[0] = 1.6f;
        shotPeriod[1] = 1f;
        BULLET_INTERVAL = new float[2];
        BULLET_INTERVAL[0] = 0.1f;
        BULLET_INTERVAL[1] = 0.1f;
        
        // Allocated without values, so both entries are 0.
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
    
    /*****************Boss*********************************************************************/
    
    /**
     * BOSS1的数据. 骊龙
     */
    public void initBoss1(int section) {
        
        // Three groups. Sections 1 to 4 raise health (16000, 23000 and 30000, then a random 26000
        // to 36000) together with counts and speeds, and section 4 also raises damage to 150. A
        // section outside 1 to 4 leaves blood unchanged and the spacings, counts and speeds at 0.
        planeMoveOffset = 4;
        planeStopTime = 3;
        
        BULLET_INTERVAL = new float[3];
        
        SHOT_NUM = new int[3];
        
        bulletMoveOffset = new float[3];
        
        atk = new int[3];
        atk[0] = 100;
        atk[1] = 100;
        atk[2] = 100;
        
        switch (section) {
            case 1:
                blood = 16000;
                
                BULLET_INTERVAL[0] = 1;
                BULLET_INTERVAL[1] = 0.05f;
                BULLET_INTERVAL[2] = 0.5f;
                
                SHOT_NUM[0] = 5;
                SHOT_NUM[1] = 150;
                SHOT_NUM[2] = 10;
                
                bulletMoveOffset[0] = 3;
                bulletMoveOffset[1] = 3;
                bulletMoveOffset[2] = 4;
                break;
            case 2:
                blood = 23000;
                
                BULLET_INTERVAL[0] = 0.7f;
                BULLET_INTERVAL[1] = 0.04f;
                BULLET_INTERVAL[2] = 0.1f;
                
                SHOT_NUM[0] = 10;
                SHOT_NUM[1] = 180;
                SHOT_NUM[2] = 30;
                
                bulletMoveOffset[0] = 4;
                bulletMoveOffset[1] = 4;
                bulletMoveOffset[2] = 7;
                break;
            case 3:
                blood = 30000;
                
                BULLET_INTERVAL[0] = 0.6f;
                BULLET_INTERVAL[1] = 0.04f;
                BULLET_INTERVAL[2] = 0.1f;
                
                SHOT_NUM[0] = 14;
                SHOT_NUM[1] = 200;
                SHOT_NUM[2] = 40;
                
                bulletMoveOffset[0] = 4;
                bulletMoveOffset[1] = 4;
                bulletMoveOffset[2] = 7;
                break;
            case 4:
                // MathUtils.random(0, 10000) includes both ends, so blood lands anywhere from
                // 26000 to 36000 and can come out below section 3's fixed 30000.
                blood = 26000 + MathUtils.random(0, 10000);
                
                atk[0] = 150;
                atk[1] = 150;
                atk[2] = 150;
                
                BULLET_INTERVAL[0] = 0.6f;
                BULLET_INTERVAL[1] = 0.035f;
                BULLET_INTERVAL[2] = 0.1f;
                
                SHOT_NUM[0] = 20;
                SHOT_NUM[1] = 300;
                SHOT_NUM[2] = 60;
                
                bulletMoveOffset[0] = 5;
                bulletMoveOffset[1] = 5;
                bulletMoveOffset[2] = 8;
                break;
        }
        
        // Set after the switch because no case changes it; all three groups share a period of 0.5.
        SHOT_PERIOD = new float[3];
        SHOT_PERIOD[0] = 0.5f;
        SHOT_PERIOD[1] = 0.5f;
        SHOT_PERIOD[2] = 0.5f;
        
        shotPeriod = new float[3];
        
        // Group 0 starts at -0.5. Groups 1 and 2 start at -0.5f - 9999.5f, which evaluates to
        // -10000, far below group 0.
        shotPeriod[0] = -0.5f;
        shotPeriod[1] = -0.5f - 9999.5f;
        shotPeriod[2] = -0.5f - 9999.5f;
        
        bulletInterval = new float[3];
        
        bulletInterval[0] = 0;
        bulletInterval[1] = 0;
        bulletInterval[2] = 0;
        
        shotNum = new int[3];
        
        shotNum[0] = 0;
        shotNum[1] = 0;
        shotNum[2] = 0;
        
        // 子弹发射方式之延时
        BULLET_DELAY = new float[3];
        
        // Index 0 is never written, so it keeps Java's default 0. Groups 1 and 2 get -1 and -0.5.
        BULLET_DELAY[1] = -1f;
        BULLET_DELAY[2] = -0.5f;
    }
    
    /**
     * BOSS2的数据 暗冰
     */
    public void initBoss2(int section) {
        
        // Four groups whose SHOT_PERIOD values are fixed before the switch (0.6, 0.6, 0.8, 0.5).
        // Sections 1 to 3 vary blood, spacing, count and speed, and section 3 also raises damage.
        // Group 3 has the highest damage in every section: 200, then 250.
        planeMoveOffset = 4;
        planeStopTime = 3;
        
        SHOT_PERIOD = new float[4];
        
        BULLET_INTERVAL = new float[4];
        
        SHOT_NUM = new int[4];
        
        bulletMoveOffset = new float[4];
        
        atk = new int[4];
        atk[0] = 100;
        atk[1] = 150;
        atk[2] = 100;
        atk[3] = 200;
        
        // Written before the switch because no case overwrites it, so even a section outside 1 to
        // 3 gets these four periods.
        SHOT_PERIOD[0] = 0.6f;
        SHOT_PERIOD[1] = 0.6f;
        SHOT_PERIOD[2] = 0.8f;
        SHOT_PERIOD[3] = 0.5f;
        switch (section) {
        
            case 1:
                blood = 20000;
                
                BULLET_INTERVAL[0] = 0.8f;
                BULLET_INTERVAL[1] = 0.05f;
                BULLET_INTERVAL[2] = 0.7f;
                BULLET_INTERVAL[3] = 0.2f;
                
                SHOT_NUM[0] = 5;
                SHOT_NUM[1] = 80;
                SHOT_NUM[2] = 15;
                SHOT_NUM[3] = 7;
                
                bulletMoveOffset[0] = 3;
                bulletMoveOffset[1] = 3;
                bulletMoveOffset[2] = 4;
                bulletMoveOffset[3] = 4;
                break;
            case 2:
                blood = 30000;
                
                BULLET_INTERVAL[0] = 0.65f;
                BULLET_INTERVAL[1] = 0.03f;
                BULLET_INTERVAL[2] = 0.6f;
                BULLET_INTERVAL[3] = 0.2f;
                
                SHOT_NUM[0] = 10;
                SHOT_NUM[1] = 200;
                SHOT_NUM[2] = 30;
                SHOT_NUM[3] = 12;
                
                bulletMoveOffset[0] = 4;
                bulletMoveOffset[1] = 4;
                bulletMoveOffset[2] = 5;
                bulletMoveOffset[3] = 5;
                break;
            case 3:
                // The inclusive random draw gives 26000 to 36000, so section 3 can have less
                // health than section 2's fixed 30000.
                blood = 26000 + MathUtils.random(0, 10000);
                
                // This replaces the array allocated above with a new zeroed one, and all four
                // entries are filled right after, so nothing set earlier is lost. bulletMoveOffset
                // is handled the same way a few lines below.
                BULLET_INTERVAL = new float[4];
                
                BULLET_INTERVAL[0] = 0.5f;
                BULLET_INTERVAL[1] = 0.03f;
                BULLET_INTERVAL[2] = 0.5f;
                BULLET_INTERVAL[3] = 0.2f;
                
                SHOT_NUM[0] = 15;
                SHOT_NUM[1] = 240;
                SHOT_NUM[2] = 35;
                SHOT_NUM[3] = 16;
                
                bulletMoveOffset = new float[4];
                bulletMoveOffset[0] = 4;
                bulletMoveOffset[1] = 4;
                bulletMoveOffset[2] = 6;
                bulletMoveOffset[3] = 5;
                
                atk[0] = 150;
                atk[1] = 200;
                atk[2] = 150;
                atk[3] = 250;
                break;
        }
        
        shotPeriod = new float[4];
        shotPeriod[0] = -0.5f;
        // As in initBoss1, group 0 starts at -0.5 and the other three at -0.5f - 9999.5f, which is
        // -10000.
        shotPeriod[1] = -0.5f - 9999.5f;
        shotPeriod[2] = -0.5f - 9999.5f;
        shotPeriod[3] = -0.5f - 9999.5f;
        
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
        
        // 子弹发射方式之延时
        BULLET_DELAY = new float[4];
        
        // Index 0 stays 0. Groups 1 and 2 get -0.5, and group 3 gets the most negative value,
        // -0.8.
        BULLET_DELAY[1] = -0.5f;
        BULLET_DELAY[2] = -0.5f;
        BULLET_DELAY[3] = -0.8f;
        
    }
    
    /**
     * BOSS3的数据 泯灭
     */
    public void initBoss3(int section) {
        
        // Four groups. The timing arrays and BULLET_DELAY are built before the switch, and
        // BULLET_DELAY is then filled per section, so a section outside 1 to 3 leaves every delay
        // at 0 and blood unchanged.
        planeMoveOffset = 4;
        planeStopTime = 3;
        
        SHOT_PERIOD = new float[4];
        // All four groups share a SHOT_PERIOD of 0.5, and no case changes it.
        SHOT_PERIOD[0] = 0.5f;
        SHOT_PERIOD[1] = 0.5f;
        SHOT_PERIOD[2] = 0.5f;
        SHOT_PERIOD[3] = 0.5f;
        
        shotPeriod = new float[4];
        // Group 0 starts at -0.5; groups 1 to 3 start at -0.5 - 9999.5 = -10000.
        shotPeriod[0] = -0.5f;
        shotPeriod[1] = -0.5f - 9999.5f;
        shotPeriod[2] = -0.5f - 9999.5f;
        shotPeriod[3] = -0.5f - 9999.5f;
        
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
        
        // The base damage row is 100, 150, 200, 200. Only section 3 replaces it, so it must stay
        // before the switch.
        atk = new int[4];
        atk[0] = 100;
        atk[1] = 150;
        atk[2] = 200;
        atk[3] = 200;
        
        // 记录每个子弹的延时
        BULLET_DELAY = new float[4];
        
        // Spacing, count and speed arrays are allocated before the switch because every case
        // writes into them.
        BULLET_INTERVAL = new float[4];
        
        SHOT_NUM = new int[4];
        
        bulletMoveOffset = new float[4];
        
        switch (section) {
            case 1:
                blood = 22000;
                
                BULLET_INTERVAL[0] = 0.3f;
                BULLET_INTERVAL[1] = 0.2f;
                BULLET_INTERVAL[2] = 0.4f;
                BULLET_INTERVAL[3] = 0.1f;
                
                SHOT_NUM[0] = 30;
                SHOT_NUM[1] = 20;
                SHOT_NUM[2] = 30;
                SHOT_NUM[3] = 36;
                
                // 子弹2加延迟
                BULLET_DELAY[1] = -1f;
                
                // 子弹3加延迟
                BULLET_DELAY[2] = -0.5f;
                
                // 子弹4加延迟
                BULLET_DELAY[3] = -1f;
                
                bulletMoveOffset[0] = 3;
                bulletMoveOffset[1] = 4;
                bulletMoveOffset[2] = 4;
                bulletMoveOffset[3] = 5;
                break;
            case 2:
                blood = 30000;
                
                BULLET_INTERVAL[0] = 0.25f;
                BULLET_INTERVAL[1] = 0.2f;
                BULLET_INTERVAL[2] = 0.3f;
                BULLET_INTERVAL[3] = 0.1f;
                
                // Section 2 raises the counts to 75, 40, 60 and 48, at least double section 1's
                // 30, 20 and 30 for groups 0 to 2, while group 3 goes from 36 to 48.
                SHOT_NUM[0] = 75;
                SHOT_NUM[1] = 40;
                SHOT_NUM[2] = 60;
                SHOT_NUM[3] = 48;
                
                // 子弹2加延迟
                BULLET_DELAY[1] = -0.8f;
                
                // 子弹3加延迟
                BULLET_DELAY[2] = -0.5f;
                
                // 子弹4加延迟
                BULLET_DELAY[3] = -0.8f;
                
                bulletMoveOffset[0] = 4;
                bulletMoveOffset[1] = 5;
                bulletMoveOffset[2] = 5;
                bulletMoveOffset[3] = 6;
                break;
            case 3:
                // Section 3 copies section 2's spacings, counts, speeds and delays. It differs
                // only in its random blood (26000 to 36000) and in damage raised to 150, 200, 250
                // and 250.
                blood = 26000 + MathUtils.random(0, 10000);
                
                BULLET_INTERVAL[0] = 0.25f;
                BULLET_INTERVAL[1] = 0.2f;
                BULLET_INTERVAL[2] = 0.3f;
                BULLET_INTERVAL[3] = 0.1f;
                
                SHOT_NUM[0] = 75;
                SHOT_NUM[1] = 40;
                SHOT_NUM[2] = 60;
                SHOT_NUM[3] = 48;
                
                bulletMoveOffset[0] = 4;
                bulletMoveOffset[1] = 5;
                bulletMoveOffset[2] = 5;
                bulletMoveOffset[3] = 6;
                
                // 子弹2加延迟
                BULLET_DELAY[1] = -0.8f;
                
                // 子弹3加延迟
                BULLET_DELAY[2] = -0.5f;
                
                // 子弹4加延迟
                BULLET_DELAY[3] = -0.8f;
                
                atk[0] = 150;
                atk[1] = 200;
                atk[2] = 250;
                atk[3] = 250;
                break;
        }
    }
    
    /**
     * BOSS4的数据 黑暗巫师
     */
    public void initBoss4(int section) {
        
        // Four groups. Group 2 differs from the rest with a section-dependent SHOT_PERIOD (10, 8,
        // 6, 6) and a start of 0, while the other groups share 0.5. In section 1, groups 1 and 3
        // start at -10000; from section 2, group 1 starts at -0.5 like group 0.
        planeMoveOffset = 4;
        planeStopTime = 3;
        
        SHOT_PERIOD = new float[4];
        
        shotPeriod = new float[4];
        
        BULLET_INTERVAL = new float[4];
        
        SHOT_NUM = new int[4];
        
        bulletMoveOffset = new float[4];
        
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
        
        // These fresh arrays replace the ones allocated a few lines above, so only values written
        // from here on are kept. A value written into the earlier arrays would be lost.
        SHOT_PERIOD = new float[4];
        SHOT_PERIOD[0] = 0.5f;
        SHOT_PERIOD[1] = 0.5f;
        // Index 2 is left for the switch, which assigns it per section. A section outside 1 to 4
        // leaves it at 0, and shotPeriod stays all zeros.
        SHOT_PERIOD[3] = 0.5f;
        
        shotPeriod = new float[4];
        
        BULLET_INTERVAL = new float[4];
        
        SHOT_NUM = new int[4];
        
        bulletMoveOffset = new float[4];
        
        switch (section) {
        
            case 1:
                blood = 22000;
                // Group 2's period shrinks from 10 to 8 to 6 over sections 1 to 3. Its start stays
                // 0 in every case.
                SHOT_PERIOD[2] = 10f;
                // 设置发射子弹
                shotPeriod[0] = -0.5f;
                shotPeriod[1] = -0.5f - 9999.5f;
                shotPeriod[2] = 0f;
                shotPeriod[3] = -0.5f - 9999.5f;
                
                BULLET_INTERVAL[0] = 0.3f;
                BULLET_INTERVAL[1] = 0.3f;
                BULLET_INTERVAL[2] = 0.4f;
                BULLET_INTERVAL[3] = 0.5f;
                
                SHOT_NUM[0] = 30;
                SHOT_NUM[1] = 30;
                SHOT_NUM[2] = 8;
                SHOT_NUM[3] = 6;
                
                bulletMoveOffset[0] = 2;
                bulletMoveOffset[1] = 2;
                bulletMoveOffset[2] = 5;
                bulletMoveOffset[3] = 5;
                break;
            case 2:
                blood = 26000;
                SHOT_PERIOD[2] = 8f;
                // 设置发射子弹
                shotPeriod[0] = -0.5f;
                // -0.5f - 0f evaluates to -0.5, the same start as group 0, where section 1 used
                // -10000 for this group.
                shotPeriod[1] = -0.5f - 0f;
                shotPeriod[2] = 0f;
                shotPeriod[3] = -0.5f - 9999.5f;
                
                BULLET_INTERVAL[0] = 0.25f;
                BULLET_INTERVAL[1] = 0.25f;
                BULLET_INTERVAL[2] = 0.4f;
                BULLET_INTERVAL[3] = 0.4f;
                
                SHOT_NUM[0] = 30;
                SHOT_NUM[1] = 30;
                SHOT_NUM[2] = 10;
                SHOT_NUM[3] = 10;
                
                bulletMoveOffset[0] = 3;
                bulletMoveOffset[1] = 3;
                bulletMoveOffset[2] = 5;
                bulletMoveOffset[3] = 5;
                break;
            case 3:
                blood = 30000;
                SHOT_PERIOD[2] = 6f;
                // 设置发射子弹
                shotPeriod[0] = -0.5f;
                shotPeriod[1] = -0.5f - 0f;
                shotPeriod[2] = 0f;
                shotPeriod[3] = -0.5f - 9999.5f;
                
                BULLET_INTERVAL[0] = 0.2f;
                BULLET_INTERVAL[1] = 0.2f;
                BULLET_INTERVAL[2] = 0.4f;
                BULLET_INTERVAL[3] = 0.4f;
                
                SHOT_NUM[0] = 45;
                SHOT_NUM[1] = 45;
                SHOT_NUM[2] = 12;
                SHOT_NUM[3] = 12;
                
                bulletMoveOffset[0] = 3;
                bulletMoveOffset[1] = 3;
                bulletMoveOffset[2] = 6;
                bulletMoveOffset[3] = 6;
                break;
            case 4:
                // Section 4 keeps section 3's periods and speeds. It has a random blood of 26000
                // to 36000, counts of 60, 60, 15 and 15, a spacing of 0.35 for groups 2 and 3, and
                // raised damage.
                blood = 26000 + MathUtils.random(0, 10000);
                SHOT_PERIOD[2] = 6f;
                // 设置发射子弹
                shotPeriod[0] = -0.5f;
                shotPeriod[1] = -0.5f - 0f;
                shotPeriod[2] = 0f;
                shotPeriod[3] = -0.5f - 9999.5f;
                
                BULLET_INTERVAL[0] = 0.2f;
                BULLET_INTERVAL[1] = 0.2f;
                BULLET_INTERVAL[2] = 0.35f;
                BULLET_INTERVAL[3] = 0.35f;
                
                SHOT_NUM[0] = 60;
                SHOT_NUM[1] = 60;
                SHOT_NUM[2] = 15;
                SHOT_NUM[3] = 15;
                
                bulletMoveOffset[0] = 3;
                bulletMoveOffset[1] = 3;
                bulletMoveOffset[2] = 6;
                bulletMoveOffset[3] = 6;
                
                atk[0] = 150;
                atk[1] = 200;
                atk[2] = 250;
                atk[3] = 200;
                break;
        }
    }
    
    /**
     * 跟随型
     */
    public void initBoss5(int section) {
        // Four groups. Unlike initBoss1 to initBoss4, group 1 rather than group 0 starts at -0.5,
        // and groups 0, 2 and 3 start at -10000. Only group 3 has a nonzero BULLET_DELAY, set
        // before the switch so it applies in every section.
        planeMoveOffset = 4;
        planeStopTime = 3;
        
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
        
        SHOT_PERIOD = new float[4];
        SHOT_PERIOD[0] = 0.5f;
        SHOT_PERIOD[1] = 0.5f;
        SHOT_PERIOD[2] = 0.5f;
        SHOT_PERIOD[3] = 0.5f;
        
        // 设置发射子弹
        shotPeriod = new float[4];
        // -0.5f - 9999.5f evaluates to -10000, placing group 0 far below group 1's start of -0.5.
        shotPeriod[0] = -0.5f - 9999.5f;
        shotPeriod[1] = -0.5f;
        shotPeriod[2] = -0.5f - 9999.5f;
        shotPeriod[3] = -0.5f - 9999.5f;
        
        BULLET_INTERVAL = new float[4];
        
        SHOT_NUM = new int[4];
        
        bulletMoveOffset = new float[4];
        
        // 子弹发射方式之延时
        BULLET_DELAY = new float[4];
        
        // 4子弹加延迟
        BULLET_DELAY[3] = -0.5f;
        
        // Groups 0 and 1 get identical spacing, count, speed and damage in every section, so their
        // start value is the only difference between them.
        switch (section) {
            case 1:
                blood = 25000;
                
                BULLET_INTERVAL[0] = 0.8f;
                BULLET_INTERVAL[1] = 0.8f;
                BULLET_INTERVAL[2] = 1f;
                BULLET_INTERVAL[3] = 0.4f;
                
                SHOT_NUM[0] = 8;
                SHOT_NUM[1] = 8;
                SHOT_NUM[2] = 8;
                SHOT_NUM[3] = 14;
                
                bulletMoveOffset[0] = 3;
                bulletMoveOffset[1] = 3;
                bulletMoveOffset[2] = 5;
                bulletMoveOffset[3] = 4;
                break;
            case 2:
                blood = 30000;
                
                BULLET_INTERVAL[0] = 0.5f;
                BULLET_INTERVAL[1] = 0.5f;
                BULLET_INTERVAL[2] = 0.8f;
                BULLET_INTERVAL[3] = 0.3f;
                
                SHOT_NUM[0] = 12;
                SHOT_NUM[1] = 12;
                SHOT_NUM[2] = 15;
                SHOT_NUM[3] = 24;
                
                bulletMoveOffset[0] = 4;
                bulletMoveOffset[1] = 4;
                bulletMoveOffset[2] = 6;
                bulletMoveOffset[3] = 5;
                break;
            case 3:
                // 血量
                blood = 26000 + MathUtils.random(0, 10000);
                // Section 3 draws blood at random from 26000 to 36000 and replaces the base damage
                // row, so group 3 reaches 250.
                atk[0] = 150;
                atk[1] = 150;
                atk[2] = 200;
                atk[3] = 250;
                
                
                BULLET_INTERVAL[0] = 0.4f;
                BULLET_INTERVAL[1] = 0.4f;
                BULLET_INTERVAL[2] = 0.7f;
                BULLET_INTERVAL[3] = 0.3f;
                
                SHOT_NUM[0] = 16;
                SHOT_NUM[1] = 16;
                SHOT_NUM[2] = 21;
                SHOT_NUM[3] = 30;
                
                // 移动速度
                bulletMoveOffset[0] = 5;
                bulletMoveOffset[1] = 5;
                bulletMoveOffset[2] = 6;
                bulletMoveOffset[3] = 5;
                break;
        }
        
    }
    
    /**绿巨人. */
    public void initBoss6(int section) {
        // Three groups that share one SHOT_PERIOD per section (3, 2.5, 2). Only group 2's count
        // varies (6, then 10), while groups 0 and 1 keep 1 and 5.
        planeMoveOffset = 4;
        planeStopTime = 3;
        atk = new int[3];
        atk[0] = 100;
        atk[1] = 150;
        atk[2] = 200;
        
        // The only place in this class that writes switchBullet. It is reset to false here so a
        // value left from earlier is cleared.
        switchBullet = false;
        SHOT_PERIOD = new float[3];
        shotPeriod = new float[3];
        // Only group 0 starts at a nonzero value, 2; groups 1 and 2 start at 0.
        shotPeriod[0] = 2;
        shotPeriod[1] = 0;
        shotPeriod[2] = 0;
        BULLET_INTERVAL = new float[3];
        BULLET_INTERVAL[0] = 0;
        BULLET_INTERVAL[1] = 0.3f;
        BULLET_INTERVAL[2] = 0.2f;
        
        bulletInterval = new float[3];
        bulletInterval[0] = 0;
        bulletInterval[1] = 0f;
        bulletInterval[2] = 0f;
        
        SHOT_NUM = new int[3];
        SHOT_NUM[0] = 1;
        SHOT_NUM[1] = 5;
        shotNum = new int[3];
        shotNum[0] = 0;
        shotNum[1] = 0;
        shotNum[2] = 0;
        
        bulletMoveOffset = new float[3];
        
        switch (section) {
            case 1:
                blood = 12000;
                // SHOT_NUM[2] is the only count set per section. For a section outside 1 to 3 it
                // stays 0, as do all three periods and speeds.
                SHOT_NUM[2] = 6;
                bulletMoveOffset[0] = 3;
                bulletMoveOffset[1] = 4;
                bulletMoveOffset[2] = 4;
                SHOT_PERIOD[0] = 3;
                SHOT_PERIOD[1] = 3;
                SHOT_PERIOD[2] = 3;
                break;
            case 2:
                blood = 15000;
                SHOT_NUM[2] = 10;
                bulletMoveOffset[0] = 4;
                bulletMoveOffset[1] = 5;
                bulletMoveOffset[2] = 5;
                SHOT_PERIOD[0] = 2.5f;
                SHOT_PERIOD[1] = 2.5f;
                SHOT_PERIOD[2] = 2.5f;
                break;
            case 3:
                // MathUtils.random(0, 5000) includes both ends, giving 16000 to 21000, always
                // above section 2's 15000.
                blood = 16000 + MathUtils.random(0, 5000);
                atk[0] = 150;
                atk[1] = 200;
                atk[2] = 250;
                SHOT_NUM[2] = 10;
                bulletMoveOffset[0] = 5;
                bulletMoveOffset[1] = 6;
                bulletMoveOffset[2] = 6;
                SHOT_PERIOD[0] = 2;
                SHOT_PERIOD[1] = 2;
                SHOT_PERIOD[2] = 2;
                break;
        }
    }
    
    /** 绿巨人的飞机．*/
    public void initBoss6_1(int section, int mShotNum) {
        // Single-group data for another plane. The caller supplies the count through mShotNum,
        // which is copied into SHOT_NUM[0] as given, so 0 or a negative count passes through
        // unchanged.
        planeMoveOffset = 4;
        planeStopTime = 2;
        bulletMoveOffset = new float[1];
        SHOT_PERIOD = new float[1];
        shotPeriod = new float[1];
        shotPeriod[0] = 1;
        BULLET_INTERVAL = new float[1];
        BULLET_INTERVAL[0] = 0.3f;
        
        bulletInterval = new float[1];
        bulletInterval[0] = 0f;
        
        SHOT_NUM = new int[1];
        SHOT_NUM[0] = mShotNum;
        shotNum = new int[1];
        shotNum[0] = 0;
        atk = new int[1];
        atk[0] = 150;
        // Blood and SHOT_PERIOD are set only for sections 1 to 3: 4000 with 2.5, then 5500 with 2,
        // then a random 6000 to 7000 with 1.5. Other sections keep the earlier blood and a period
        // of 0.
        switch (section) {
            case 1:
                blood = 4000;
                bulletMoveOffset[0] = 3;
                SHOT_PERIOD[0] = 2.5f;
                break;
            case 2:
                bulletMoveOffset[0] = 4;
                blood = 5500;
                SHOT_PERIOD[0] = 2f;
                break;
            case 3:
                bulletMoveOffset[0] = 5;
                blood = 6000 + MathUtils.random(0, 1000);
                SHOT_PERIOD[0] = 1.5f;
                break;
        }
    }
    
    /**
     * 妖精
     */
    public void initBoss7(int section) {
        
        // 战机移动的间隔
        planeMoveOffset = 4;
        
        // 出场后停留的时间间隔
        planeStopTime = 3;
        
        // Nine groups. Plane speed and stop time are fixed, and the per-group arrays are all sized
        // 9 so the loops and fixed indices below stay in range.
        SHOT_PERIOD = new float[9];
        
        shotPeriod = new float[9];
        
        BULLET_INTERVAL = new float[9];
        
        SHOT_NUM = new int[9];
        
        bulletMoveOffset = new float[9];
        
        bulletInterval = new float[9];
        // The loops for bulletInterval, shotNum and atk walk each array's own length, so resizing
        // one of those allocations keeps its loop in step.
        for (int i = 0; i < bulletInterval.length; i++) {
            bulletInterval[i] = 0f;
        }
        
        shotNum = new int[9];
        for (int i = 0; i < shotNum.length; i++) {
            shotNum[i] = 0;
        }
        
        atk = new int[9];
        // Every group starts at damage 100, and only section 3 raises all nine groups, to 150.
        for (int i = 0; i < atk.length; i++) {
            atk[i] = 100;
        }
        
        // 定义BOSS妖精的数据
        switch (section) {
            case 1:
                blood = 10000;
                
                // 定义发射子弹
                for (int i = 0; i < 7; i++) {
                    // Groups 0 to 6 get a period of 2; groups 7 and 8 are set to 1 just after.
                    SHOT_PERIOD[i] = 2;
                }
                
                SHOT_PERIOD[7] = 1;
                SHOT_PERIOD[8] = 1;
                
                // 发射子弹 的标志性延时时间,起始0时刻就开始发射
                shotPeriod[0] = 0;
                shotPeriod[1] = 0;
                shotPeriod[2] = 0;
                shotPeriod[3] = 0;
                shotPeriod[4] = 0;
                // Group 5 starts at 2, equal to its SHOT_PERIOD, and group 7 starts at 1.5 against
                // a period of 1. The other groups start at 0 or 1.
                shotPeriod[5] = 2;
                shotPeriod[6] = 1;
                shotPeriod[7] = 1.5f;
                shotPeriod[8] = 1;
                
                // 定义每个子弹的发射间隔
                for (int i = 0; i < 5; i++) {
                    // Groups 0 to 4 space their bullets 0.2 apart.
                    BULLET_INTERVAL[i] = 0.20f;
                }
                
                // Starts at 5 and runs to BULLET_INTERVAL.length, so groups 5 to 8 all get 0 and
                // no slot is left unassigned.
                for (int i = 5; i < BULLET_INTERVAL.length; i++) {
                    BULLET_INTERVAL[i] = 0f;
                }
                
                // 定义每颗子弹的发射数量
                SHOT_NUM[0] = 2;
                SHOT_NUM[1] = 2;
                SHOT_NUM[2] = 2;
                SHOT_NUM[3] = 1;
                SHOT_NUM[4] = 2;
                SHOT_NUM[5] = 1;
                SHOT_NUM[6] = 1;
                SHOT_NUM[7] = 1;
                SHOT_NUM[8] = 1;
                
                // 定义每颗子弹的移动速度
                bulletMoveOffset[0] = 6;
                bulletMoveOffset[1] = 4;
                bulletMoveOffset[2] = 5;
                bulletMoveOffset[3] = 5;
                bulletMoveOffset[4] = 4;
                
                bulletMoveOffset[5] = 5;
                bulletMoveOffset[6] = 5;
                bulletMoveOffset[7] = 4;
                bulletMoveOffset[8] = 4;
                break;
            case 2:
                blood = 15000;
                
                // 定义每颗子弹的射击周期
                SHOT_PERIOD[0] = 1.5f;
                SHOT_PERIOD[1] = 1.5f;
                SHOT_PERIOD[2] = 1.5f;
                SHOT_PERIOD[3] = 1.5f;
                SHOT_PERIOD[4] = 1.5f;
                SHOT_PERIOD[5] = 1.5f;
                SHOT_PERIOD[6] = 1.5f;
                SHOT_PERIOD[7] = 1f;
                SHOT_PERIOD[8] = 1f;
                
                // 发射子弹 的标志性延时时间
                shotPeriod[0] = 0;
                shotPeriod[1] = 0;
                shotPeriod[2] = 0;
                shotPeriod[3] = 0;
                shotPeriod[4] = 0;
                shotPeriod[5] = 0.8f;
                shotPeriod[6] = 0;
                
                // Groups 7 and 8 start at 1, equal to their SHOT_PERIOD of 1, and from this
                // section on they use two bullets at a spacing of 0.5.
                shotPeriod[7] = 1;
                shotPeriod[8] = 1;
                
                // 定义每颗子弹的发射间隔
                BULLET_INTERVAL[0] = 0.15f;
                BULLET_INTERVAL[1] = 0.15f;
                BULLET_INTERVAL[2] = 0.15f;
                BULLET_INTERVAL[3] = 0.15f;
                BULLET_INTERVAL[4] = 0.15f;
                
                BULLET_INTERVAL[5] = 0;
                BULLET_INTERVAL[6] = 0f;
                
                // 宏力机械手的发射间隔
                BULLET_INTERVAL[7] = 0.5f;
                BULLET_INTERVAL[8] = 0.5f;
                
                // 定义每颗子弹的发射数量
                SHOT_NUM[0] = 2;
                SHOT_NUM[1] = 2;
                SHOT_NUM[2] = 2;
                SHOT_NUM[3] = 1;
                SHOT_NUM[4] = 4;
                SHOT_NUM[5] = 1;
                SHOT_NUM[6] = 1;
                
                SHOT_NUM[7] = 2;
                SHOT_NUM[8] = 2;
                
                // 定义每颗子弹的移动速度
                bulletMoveOffset[0] = 7;
                bulletMoveOffset[1] = 5;
                bulletMoveOffset[2] = 6;
                bulletMoveOffset[3] = 6;
                bulletMoveOffset[4] = 5;
                
                bulletMoveOffset[5] = 6;
                bulletMoveOffset[6] = 5;
                
                bulletMoveOffset[7] = 5;
                bulletMoveOffset[8] = 4;
                break;
            case 3:
                // random(1000, 5000) includes both ends, giving 16000 to 20000.
                blood = 15000 + MathUtils.random(1000, 5000);
                
                for (int i = 0; i < 9; i++) {
                    // Raises damage for all nine groups to 150, overwriting the 100 set before the
                    // switch.
                    atk[i] = 150;
                }
                // 妖精的子弹(属性)
                SHOT_PERIOD[0] = 1.3f;
                // Section 3 repeats section 2's starts, spacings, counts and speeds. Only the
                // periods (1.3 for groups 0 to 4, 1.2 for groups 5 and 6), blood and damage
                // differ.
                SHOT_PERIOD[1] = 1.3f;
                SHOT_PERIOD[2] = 1.3f;
                SHOT_PERIOD[3] = 1.3f;
                SHOT_PERIOD[4] = 1.3f;
                SHOT_PERIOD[5] = 1.2f;
                SHOT_PERIOD[6] = 1.2f;
                
                // 宏力机械手的子弹攻击间隔
                SHOT_PERIOD[7] = 1f;
                SHOT_PERIOD[8] = 1f;
                
                // 定义发射子弹
                shotPeriod[0] = 0;
                shotPeriod[1] = 0;
                shotPeriod[2] = 0;
                shotPeriod[3] = 0;
                shotPeriod[4] = 0;
                shotPeriod[5] = 0.8f;
                shotPeriod[6] = 0;
                
                shotPeriod[7] = 1;
                shotPeriod[8] = 1;
                
                // 定义每颗子弹的发射间隔
                BULLET_INTERVAL[0] = 0.15f;
                BULLET_INTERVAL[1] = 0.15f;
                BULLET_INTERVAL[2] = 0.15f;
                BULLET_INTERVAL[3] = 0.15f;
                BULLET_INTERVAL[4] = 0.15f;
                BULLET_INTERVAL[5] = 0;
                BULLET_INTERVAL[6] = 0f;
                
                // 宏力机械手的发射间隔
                BULLET_INTERVAL[7] = 0.5f;
                BULLET_INTERVAL[8] = 0.5f;
                
                // 定义每颗子弹的发射数量
                SHOT_NUM[0] = 2;
                SHOT_NUM[1] = 2;
                SHOT_NUM[2] = 2;
                SHOT_NUM[3] = 1;
                SHOT_NUM[4] = 4;
                SHOT_NUM[5] = 1;
                SHOT_NUM[6] = 1;
                
                SHOT_NUM[7] = 2;
                SHOT_NUM[8] = 2;
                
                // 定义每颗子弹的移动速度
                bulletMoveOffset[0] = 7;
                bulletMoveOffset[1] = 5;
                bulletMoveOffset[2] = 6;
                bulletMoveOffset[3] = 6;
                bulletMoveOffset[4] = 5;
                
                bulletMoveOffset[5] = 6;
                bulletMoveOffset[6] = 5;
                
                bulletMoveOffset[7] = 5;
                bulletMoveOffset[8] = 4;
                break;
        }
        
    }
    
    /**
     * 黑暗骑士的数据
     */
    public void initBoss8(int section) {
        // 战机移动的间隔
        planeMoveOffset = 4;
        
        // 出场后停留的时间间隔
        planeStopTime = 3;
        
        // 定义子弹攻击间隔
        shotPeriod = new float[4];
        // Groups 0 to 2 start at -0.5, and group 3 at -0.5f - 9999.5f, which is -10000.
        shotPeriod[0] = -0.5f;
        shotPeriod[1] = -0.5f;
        shotPeriod[2] = -0.5f;
        shotPeriod[3] = -0.5f - 9999.5f;
        
        SHOT_PERIOD = new float[4];
        
        // BULLET_INTERVAL is never filled here, so every group's spacing is Java's default 0.
        BULLET_INTERVAL = new float[4];
        
        SHOT_NUM = new int[4];
        
        // Only indices 0 to 2 are assigned in the switch, so group 3's bullet speed stays 0 in
        // every section.
        bulletMoveOffset = new float[4];
        
        shotNum = new int[4];
        shotNum[0] = 0;
        shotNum[1] = 0;
        shotNum[2] = 0;
        shotNum[3] = 0;
        
        // 子弹每颗的时间间隔
        bulletInterval = new float[4];
        bulletInterval[0] = 0f;
        bulletInterval[1] = 0f;
        bulletInterval[2] = 0f;
        bulletInterval[3] = 0f;
        
        atk = new int[4];
        for (int i = 0; i < 4; i++) {
            atk[i] = 100;
        }
        
        switch (section) {
            // 定义寒冰剑,翼骑士和天族剑的数值
            case 1:
                // Section 1 gives every group one bullet and group 3 a SHOT_PERIOD of 0. Later
                // sections set group 3's period negative (-2, then -3) while groups 0 to 2 go from
                // 0.6 to 0.4.
                blood = 18000f;
                
                SHOT_NUM[0] = 1;
                SHOT_NUM[1] = 1;
                SHOT_NUM[2] = 1;
                SHOT_NUM[3] = 1;
                
                bulletMoveOffset[0] = 5;
                bulletMoveOffset[1] = 4;
                bulletMoveOffset[2] = 4;
                
                SHOT_PERIOD[0] = 0.6f;
                SHOT_PERIOD[1] = 0.6f;
                SHOT_PERIOD[2] = 0.6f;
                SHOT_PERIOD[3] = 0f;
                break;
            case 2:
                blood = 25000f;
                
                // 定义数量
                SHOT_NUM[0] = 1;
                SHOT_NUM[1] = 1;
                SHOT_NUM[2] = 1;
                SHOT_NUM[3] = 1;
                
                // 定义子弹飞行的移动速度
                bulletMoveOffset[0] = 6;
                bulletMoveOffset[1] = 4;
                bulletMoveOffset[2] = 5;
                
                // 定义子弹攻击间隔
                SHOT_PERIOD[0] = 0.4f;
                SHOT_PERIOD[1] = 0.4f;
                SHOT_PERIOD[2] = 0.4f;
                // Group 3's period is negative here, the only negative SHOT_PERIOD values in this
                // class apart from section 3's -3.
                SHOT_PERIOD[3] = -2f;
                break;
            case 3:
                // random(1000, 5000) includes both ends, so blood is 26000 to 30000, never below
                // section 2's 25000.
                blood = 25000f + MathUtils.random(1000, 5000);
                
                for (int i = 0; i < 4; i++) {
                    atk[i] = 150;
                }
                
                // 黑铁剑
                SHOT_NUM[0] = 2;
                
                // In section 3 only group 0 doubles to 2 bullets; the other three stay at 1.
                SHOT_NUM[1] = 1;
                SHOT_NUM[2] = 1;
                SHOT_NUM[3] = 1;
                
                // 定义子弹飞行的移动速度
                bulletMoveOffset[0] = 6;
                bulletMoveOffset[1] = 5;
                bulletMoveOffset[2] = 5;
                
                // 定义子弹攻击间隔
                SHOT_PERIOD[0] = 0.4f;
                SHOT_PERIOD[1] = 0.4f;
                SHOT_PERIOD[2] = 0.4f;
                SHOT_PERIOD[3] = -3f;
                break;
        }
        
    }
    
    /**
     * BOSS管家的数值
     */
    public void initBoss9(int section) {
        
        // Five groups. Plane speed 3 and stop time 5 differ from the 4 and 3 used by most boss
        // methods here.
        planeMoveOffset = 3;
        planeStopTime = 5;
        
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
        
        atk = new int[5];
        atk[0] = 100;
        atk[1] = 200;
        atk[2] = 100;
        atk[3] = 150;
        atk[4] = 150;
        
        SHOT_PERIOD = new float[5];
        shotPeriod = new float[5];
        
        BULLET_INTERVAL = new float[5];
        
        SHOT_NUM = new int[5];
        
        bulletMoveOffset = new float[5];
        
        // 子弹发射规律,第一组子弹是立即开始的
        shotPeriod[0] = -0.5f;
        
        // 第二组子弹延迟时间
        shotPeriod[1] = -0.5f;
        
        // Groups 2 and 3 start at -10000 and group 4 at 0.
        shotPeriod[2] = -0.5f - 9999.5f;
        shotPeriod[3] = -0.5f - 9999.5f;
        // Group 4's SHOT_PERIOD is set per section (4, then 3), while groups 0 to 3 share 0.5 from
        // the lines below.
        shotPeriod[4] = 0f;
        
        // 子弹攻击间隔,前四组子弹都是每0.5秒进行攻击
        SHOT_PERIOD[0] = 0.5f;
        SHOT_PERIOD[1] = 0.5f;
        SHOT_PERIOD[2] = 0.5f;
        SHOT_PERIOD[3] = 0.5f;
        
        switch (section) {
            case 1:
                blood = 20000;
                
                // Group 4 has the longest period in section 1, 4 against 0.5 for the rest. The
                // later sections shorten it to 3.
                SHOT_PERIOD[4] = 4f;
                
                // 定义子弹每组的发射间隔
                BULLET_INTERVAL[0] = 0.2f;
                BULLET_INTERVAL[1] = 0.5f;
                BULLET_INTERVAL[2] = 0.2f;
                BULLET_INTERVAL[3] = 0.8f;
                BULLET_INTERVAL[4] = 0.3f;
                
                // 定义子弹每组发射的子弹颗数
                SHOT_NUM[0] = 25;
                SHOT_NUM[1] = 10;
                SHOT_NUM[2] = 45;
                SHOT_NUM[3] = 4;
                SHOT_NUM[4] = 3;
                
                // 定义子弹的速度
                bulletMoveOffset[0] = 3;
                bulletMoveOffset[1] = 3;
                bulletMoveOffset[2] = 3;
                bulletMoveOffset[3] = 4;
                bulletMoveOffset[4] = 4;
                break;
            case 2:
            case 3:
                // Sections 2 and 3 share one case, and the inner if gives section 2 a blood of
                // 23000 and section 3 a blood of 28000, with everything else equal.
                if (section == 2) {
                    blood = 23000;
                }
                else {
                    blood = 28000;
                }
                SHOT_PERIOD[4] = 3f;
                
                // 定义子弹每组的发射间隔
                BULLET_INTERVAL[0] = 0.2f;
                BULLET_INTERVAL[1] = 0.5f;
                BULLET_INTERVAL[2] = 0.1f;
                BULLET_INTERVAL[3] = 0.6f;
                BULLET_INTERVAL[4] = 0.2f;
                
                // 定义子弹每组发射的子弹颗数
                SHOT_NUM[0] = 25;
                SHOT_NUM[1] = 10;
                SHOT_NUM[2] = 60;
                SHOT_NUM[3] = 8;
                SHOT_NUM[4] = 3;
                
                bulletMoveOffset[0] = 4;
                bulletMoveOffset[1] = 4;
                bulletMoveOffset[2] = 4;
                bulletMoveOffset[3] = 5;
                bulletMoveOffset[4] = 4;
                break;
            case 4:
                // The inclusive random draw gives 26000 to 36000, and damage is raised for every
                // group before the rest of the row.
                blood = 26000 + MathUtils.random(0, 10000);
                
                atk[0] = 150;
                atk[1] = 250;
                atk[2] = 150;
                atk[3] = 200;
                atk[4] = 200;
                
                SHOT_PERIOD[4] = 3f;
                
                BULLET_INTERVAL[0] = 0.15f;
                BULLET_INTERVAL[1] = 0.4f;
                BULLET_INTERVAL[2] = 0.08f;
                BULLET_INTERVAL[3] = 0.5f;
                BULLET_INTERVAL[4] = 0.15f;
                
                SHOT_NUM[0] = 40;
                SHOT_NUM[1] = 20;
                // Section 4 raises group 2 to 90 bullets at a spacing of 0.08, the largest count
                // and smallest spacing in this method.
                SHOT_NUM[2] = 90;
                SHOT_NUM[3] = 15;
                SHOT_NUM[4] = 6;
                
                bulletMoveOffset[0] = 5;
                bulletMoveOffset[1] = 5;
                bulletMoveOffset[2] = 5;
                bulletMoveOffset[3] = 6;
                bulletMoveOffset[4] = 5;
                break;
        }
    }
    
    /** BOSS春哥. */
    public void initBoss10(int section) {
        // Six groups sharing a SHOT_PERIOD of 0.5. Delays are written only for groups 3 to 5, and
        // each section uses its own set of delays.
        planeMoveOffset = 4;
        planeStopTime = 3;
        
        SHOT_PERIOD = new float[6];
        SHOT_PERIOD[0] = 0.5f;
        SHOT_PERIOD[1] = 0.5f;
        SHOT_PERIOD[2] = 0.5f;
        SHOT_PERIOD[3] = 0.5f;
        SHOT_PERIOD[4] = 0.5f;
        SHOT_PERIOD[5] = 0.5f;
        
        shotPeriod = new float[6];
        // Groups 0 and 1 start at -0.5, and groups 2 to 5 start at -0.5 - 9999.5 = -10000.
        shotPeriod[0] = -0.5f;
        shotPeriod[1] = -0.5f;
        shotPeriod[2] = -0.5f - 9999.5f;
        shotPeriod[3] = -0.5f - 9999.5f;
        shotPeriod[4] = -0.5f - 9999.5f;
        shotPeriod[5] = -0.5f - 9999.5f;
        
        shotNum = new int[6];
        for (int i = 0; i < shotNum.length; i++) {
            shotNum[i] = 0;
        }
        
        atk = new int[6];
        atk[0] = 100;
        atk[1] = 100;
        atk[2] = 200;
        atk[3] = 150;
        atk[4] = 100;
        atk[5] = 100;
        
        BULLET_INTERVAL = new float[6];
        
        bulletInterval = new float[6];
        
        SHOT_NUM = new int[6];
        
        bulletMoveOffset = new float[6];
        
        // 子弹发射方式之延时
        BULLET_DELAY = new float[6];
        
        // Walks the array's own length. Java already zeroes new arrays, so the entries are 0
        // either way.
        for (int i = 0; i < bulletInterval.length; i++) {
            bulletInterval[i] = 0f;
        }
        
        switch (section) {
            case 1:// 嘉陵
                blood = 18000;
                
                BULLET_INTERVAL[0] = 1f;
                BULLET_INTERVAL[1] = 2f;
                BULLET_INTERVAL[2] = 0.8f;
                BULLET_INTERVAL[3] = 0.1f;
                BULLET_INTERVAL[4] = 0.1f;
                BULLET_INTERVAL[5] = 0.1f;
                
                SHOT_NUM[0] = 10;
                SHOT_NUM[1] = 5;
                SHOT_NUM[2] = 9;
                SHOT_NUM[3] = 30;
                SHOT_NUM[4] = 30;
                SHOT_NUM[5] = 50;
                
                bulletMoveOffset[0] = 3;
                bulletMoveOffset[1] = 4;
                bulletMoveOffset[2] = 4;
                bulletMoveOffset[3] = 4;
                bulletMoveOffset[4] = 4;
                bulletMoveOffset[5] = 2;
                
                // 子弹发射方式之延时
                BULLET_DELAY[3] = -0.8f;
                BULLET_DELAY[4] = -0.5f;
                BULLET_DELAY[5] = -0.5f;
                break;
            case 2:
            case 3: // 普洛透斯.
                // Sections 2 and 3 share the case, and the if picks blood 23000 or 28000, so the
                // two sections differ only in health.
                if (section == 2) {
                    blood = 23000;
                }
                else {
                    blood = 28000;
                }
                
                BULLET_INTERVAL[0] = 0.8f;
                BULLET_INTERVAL[1] = 1.2f;
                BULLET_INTERVAL[2] = 0.6f;
                BULLET_INTERVAL[3] = 0.1f;
                BULLET_INTERVAL[4] = 0.1f;
                BULLET_INTERVAL[5] = 0.1f;
                
                SHOT_NUM[0] = 15;
                SHOT_NUM[1] = 10;
                SHOT_NUM[2] = 15;
                SHOT_NUM[3] = 45;
                SHOT_NUM[4] = 51;
                // Group 5 has the largest count in every section: 50, then 80, then 110.
                SHOT_NUM[5] = 80;
                
                bulletMoveOffset[0] = 3;
                bulletMoveOffset[1] = 4;
                bulletMoveOffset[2] = 5;
                bulletMoveOffset[3] = 4;
                bulletMoveOffset[4] = 4;
                bulletMoveOffset[5] = 4;
                
                // 子弹发射方式之延时
                BULLET_DELAY[3] = -0.5f;
                BULLET_DELAY[4] = -0.35f;
                BULLET_DELAY[5] = -0.35f;
                
                break;
            // 万佛档街
            case 4:
                // The inclusive draw gives a blood of 26000 to 36000.
                blood = 26000 + MathUtils.random(0, 10000);
                
                BULLET_INTERVAL[0] = 0.7f;
                BULLET_INTERVAL[1] = 1.0f;
                BULLET_INTERVAL[2] = 0.6f;
                BULLET_INTERVAL[3] = 0.09f;
                BULLET_INTERVAL[4] = 0.09f;
                BULLET_INTERVAL[5] = 0.09f;
                
                SHOT_NUM[0] = 20;
                SHOT_NUM[1] = 15;
                SHOT_NUM[2] = 20;
                SHOT_NUM[3] = 72;
                SHOT_NUM[4] = 90;
                SHOT_NUM[5] = 110;
                
                bulletMoveOffset[0] = 4;
                bulletMoveOffset[1] = 5;
                bulletMoveOffset[2] = 6;
                bulletMoveOffset[3] = 5;
                bulletMoveOffset[4] = 5;
                bulletMoveOffset[5] = 5;
                
                atk[0] = 150;
                atk[1] = 150;
                atk[2] = 250;
                atk[3] = 200;
                atk[4] = 150;
                atk[5] = 150;
                
                // 子弹发射方式之延时
                BULLET_DELAY[3] = -0.4f;
                // Delays move toward 0 as sections rise: group 3 goes from -0.8 to -0.5 to -0.4,
                // and group 4 from -0.5 to -0.35 to -0.3.
                BULLET_DELAY[4] = -0.3f;
                BULLET_DELAY[5] = -0.3f;
                
                break;
        }
    }
    
    /** 骑士长. */
    public void initBoss11(int section) {
        // Three groups, all with a SHOT_PERIOD of 0.5. Group 2 has a bullet speed of 6 against 5
        // for the others, and a shorter spacing than groups 0 and 1 in every section.
        planeMoveOffset = 4;
        planeStopTime = 3;
        SHOT_PERIOD = new float[3];
        SHOT_PERIOD[0] = 0.5f;
        SHOT_PERIOD[1] = 0.5f;
        SHOT_PERIOD[2] = 0.5f;
        
        shotPeriod = new float[3];
        // Groups 0 and 1 start at -0.5, and group 2 starts at -0.5 - 9999.5 = -10000.
        shotPeriod[0] = -0.5f;
        shotPeriod[1] = -0.5f;
        shotPeriod[2] = -0.5f - 9999.5f;
        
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
        atk = new int[3];
        atk[0] = 150;
        atk[1] = 150;
        atk[2] = 200;
        
        switch (section) {
            case 1:
                // Sections 1 to 3 step blood from 20000 to 25000 to 30000 while the counts for
                // every group go from 20 to 30 to 40. Bullet speeds stay the same throughout.
                blood = 20000;
                
                // 子弹飞行的时间间隔
                BULLET_INTERVAL[0] = 0.6f;
                BULLET_INTERVAL[1] = 0.6f;
                BULLET_INTERVAL[2] = 0.5f;
                
                // 子弹每组发射的数量
                SHOT_NUM[0] = 20;
                SHOT_NUM[1] = 20;
                SHOT_NUM[2] = 20;
                
                bulletMoveOffset[0] = 5;
                bulletMoveOffset[1] = 5;
                bulletMoveOffset[2] = 6;
                break;
            case 2:
                blood = 25000;
                // 子弹飞行的时间间隔
                BULLET_INTERVAL[0] = 0.5f;
                BULLET_INTERVAL[1] = 0.5f;
                BULLET_INTERVAL[2] = 0.42f;
                
                // 子弹每组发射的数量
                SHOT_NUM[0] = 30;
                SHOT_NUM[1] = 30;
                SHOT_NUM[2] = 30;
                
                bulletMoveOffset[0] = 5;
                bulletMoveOffset[1] = 5;
                bulletMoveOffset[2] = 6;
                break;
            case 3:
                blood = 30000;
                
                // 子弹飞行的时间间隔
                BULLET_INTERVAL[0] = 0.4f;
                BULLET_INTERVAL[1] = 0.4f;
                BULLET_INTERVAL[2] = 0.35f;
                
                // 子弹每组发射的数量
                SHOT_NUM[0] = 40;
                SHOT_NUM[1] = 40;
                SHOT_NUM[2] = 40;
                
                bulletMoveOffset[0] = 5;
                bulletMoveOffset[1] = 5;
                bulletMoveOffset[2] = 6;
                break;
            case 4:
                // Section 4 keeps section 3's spacings and speeds. It draws blood from 26000 to
                // 36000, raises counts for groups 0 and 1 to 50, and raises damage to 200, 200 and
                // 250.
                blood = 26000 + MathUtils.random(0, 10000);
                
                atk[0] = 200;
                atk[1] = 200;
                atk[2] = 250;
                
                // 子弹飞行的时间间隔
                BULLET_INTERVAL[0] = 0.4f;
                BULLET_INTERVAL[1] = 0.4f;
                BULLET_INTERVAL[2] = 0.35f;
                
                // 子弹每组发射的数量
                SHOT_NUM[0] = 50;
                SHOT_NUM[1] = 50;
                SHOT_NUM[2] = 40;
                
                bulletMoveOffset[0] = 5;
                bulletMoveOffset[1] = 5;
                bulletMoveOffset[2] = 6;
                break;
        }
        
    }
    
    /***
     * BOSS12数据
     */
    public void initBoss12(int section) {
        
        // 战机移动的间隔
        planeMoveOffset = 8;
        
        // 出场后停留的时间间隔
        planeStopTime = 10;
        
        // 子弹发射数量
        shotNum = new int[9];
        // Plane speed 8, set above, is the largest of any method here. This loop zeroes all nine
        // shotNum entries.
        for (int i = 0; i < shotNum.length; i++) {
            shotNum[i] = 0;
        }
        
        // 子弹攻击力
        atk = new int[4];
        atk[0] = 100;
        atk[1] = 150;
        atk[2] = 150;
        atk[3] = 100;
        
        // 子弹属性初始化
        SHOT_PERIOD = new float[9];
        // These timing arrays are filled only in the switch, so a section outside 1 to 3 leaves
        // them all 0 and blood unchanged.
        shotPeriod = new float[9];
        BULLET_INTERVAL = new float[9];
        
        bulletInterval = new float[9];
        
        SHOT_NUM = new int[9];
        
        bulletMoveOffset = new float[4];
        
        switch (section) {
            case 1: // 亚瑟
                blood = 24000;
                
                // 设置子弹的发射属性
                SHOT_PERIOD[0] = 2;
                SHOT_PERIOD[1] = 2;
                SHOT_PERIOD[2] = 2;
                SHOT_PERIOD[3] = 2;
                SHOT_PERIOD[4] = 2;
                SHOT_PERIOD[5] = 1.4f;
                SHOT_PERIOD[6] = 1.4f;
                
                SHOT_PERIOD[7] = 0.5f;
                SHOT_PERIOD[8] = 0.5f;
                
                // The starts step downward for groups 0 to 4 (1.6, 1, 0.5, 0, -0.5) under a shared
                // period, and group 8 starts at -10000. These nine starts are identical in all
                // three sections.
                shotPeriod[0] = 1.6f;
                shotPeriod[1] = 1f;
                shotPeriod[2] = 0.5f;
                shotPeriod[3] = 0;
                shotPeriod[4] = -0.5f;
                shotPeriod[5] = 0.7f;
                shotPeriod[6] = 0f;
                shotPeriod[7] = -0.5f;
                shotPeriod[8] = -0.5f - 9999.5f;
                
                BULLET_INTERVAL[0] = 0.1f;
                BULLET_INTERVAL[1] = 0.1f;
                BULLET_INTERVAL[2] = 0.1f;
                BULLET_INTERVAL[3] = 0.1f;
                BULLET_INTERVAL[4] = 0.1f;
                BULLET_INTERVAL[5] = 0.0f;
                BULLET_INTERVAL[6] = 0.0f;
                
                BULLET_INTERVAL[7] = 0.1f;
                BULLET_INTERVAL[8] = 0.1f;
                
                // 设置子弹的发射数量
                SHOT_NUM[0] = 2;
                SHOT_NUM[1] = 2;
                SHOT_NUM[2] = 2;
                SHOT_NUM[3] = 2;
                SHOT_NUM[4] = 2;
                SHOT_NUM[5] = 1;
                SHOT_NUM[6] = 1;
                // Groups 7 and 8 have the large counts (60 here, then 80 and 100 in later
                // sections) with a spacing of 0.1, while groups 0 to 6 have one or two bullets.
                SHOT_NUM[7] = 60;
                SHOT_NUM[8] = 60;
                
                // 子弹移动速度
                bulletMoveOffset[0] = 4;
                bulletMoveOffset[1] = 5;
                bulletMoveOffset[2] = 4;
                bulletMoveOffset[3] = 4;
                break;
            case 2:
                blood = 33000;
                // 3-双狮使者
                SHOT_PERIOD[0] = 1.5f;
                SHOT_PERIOD[1] = 1.5f;
                SHOT_PERIOD[2] = 1.5f;
                SHOT_PERIOD[3] = 1.5f;
                SHOT_PERIOD[4] = 1.5f;
                SHOT_PERIOD[5] = 1.2f;
                SHOT_PERIOD[6] = 1.2f;
                // 宏力机械手的攻击间隔
                SHOT_PERIOD[7] = 0.5f;
                SHOT_PERIOD[8] = 0.5f;
                
                // 设置发射子弹
                shotPeriod[0] = 1.6f;
                shotPeriod[1] = 1f;
                shotPeriod[2] = 0.5f;
                shotPeriod[3] = 0;
                shotPeriod[4] = -0.5f;
                shotPeriod[5] = 0.7f;
                shotPeriod[6] = 0f;
                shotPeriod[7] = -0.5f;
                shotPeriod[8] = -0.5f - 9999.5f;
                
                // 定义每颗子弹的发射间隔
                BULLET_INTERVAL[0] = 0.1f;
                BULLET_INTERVAL[1] = 0.1f;
                BULLET_INTERVAL[2] = 0.1f;
                BULLET_INTERVAL[3] = 0.1f;
                BULLET_INTERVAL[4] = 0.1f;
                BULLET_INTERVAL[5] = 0.0f;
                BULLET_INTERVAL[6] = 0.0f;
                // 宏力机械手的发射间隔
                BULLET_INTERVAL[7] = 0.1f;
                BULLET_INTERVAL[8] = 0.1f;
                // 定义发射子弹的数量
                SHOT_NUM[0] = 2;
                SHOT_NUM[1] = 2;
                SHOT_NUM[2] = 2;
                SHOT_NUM[3] = 2;
                SHOT_NUM[4] = 2;
                SHOT_NUM[5] = 1;
                SHOT_NUM[6] = 1;
                
                SHOT_NUM[7] = 80;
                SHOT_NUM[8] = 80;
                
                bulletMoveOffset[0] = 4;
                bulletMoveOffset[1] = 5;
                bulletMoveOffset[2] = 5;
                bulletMoveOffset[3] = 5;
                break;
            case 3:
                // The inclusive random draw gives a blood of 30000 to 40000, and section 3 also
                // raises the four damage entries.
                blood = 30000 + MathUtils.random(0, 10000);
                
                atk[0] = 150;
                atk[1] = 200;
                atk[2] = 200;
                atk[3] = 150;
                
                SHOT_PERIOD[0] = 1.2f;
                SHOT_PERIOD[1] = 1.2f;
                SHOT_PERIOD[2] = 1.2f;
                SHOT_PERIOD[3] = 1.2f;
                SHOT_PERIOD[4] = 1.2f;
                SHOT_PERIOD[5] = 1.0f;
                SHOT_PERIOD[6] = 1.0f;
                
                // 宏力机械手的攻击间隔
                SHOT_PERIOD[7] = 0.5f;
                SHOT_PERIOD[8] = 0.5f;
                
                // 设置发射子弹
                shotPeriod[0] = 1.6f;
                shotPeriod[1] = 1f;
                shotPeriod[2] = 0.5f;
                shotPeriod[3] = 0;
                shotPeriod[4] = -0.5f;
                shotPeriod[5] = 0.7f;
                shotPeriod[6] = 0f;
                
                shotPeriod[7] = -0.5f;
                shotPeriod[8] = -0.5f - 9999.5f;
                
                // 定义每颗子弹的发射间隔
                BULLET_INTERVAL[0] = 0.1f;
                BULLET_INTERVAL[1] = 0.1f;
                BULLET_INTERVAL[2] = 0.1f;
                BULLET_INTERVAL[3] = 0.1f;
                BULLET_INTERVAL[4] = 0.1f;
                BULLET_INTERVAL[5] = 0.0f;
                BULLET_INTERVAL[6] = 0.0f;
                // 宏力机械手的发射间隔
                BULLET_INTERVAL[7] = 0.1f;
                BULLET_INTERVAL[8] = 0.1f;
                // 定义子弹的发射数量
                SHOT_NUM[0] = 2;
                SHOT_NUM[1] = 2;
                SHOT_NUM[2] = 2;
                SHOT_NUM[3] = 2;
                SHOT_NUM[4] = 2;
                SHOT_NUM[5] = 1;
                SHOT_NUM[6] = 1;
                
                SHOT_NUM[7] = 100;
                SHOT_NUM[8] = 100;
                
                // 定义子弹飞行的移动速度
                bulletMoveOffset[0] = 4;
                bulletMoveOffset[1] = 5;
                bulletMoveOffset[2] = 5;
                bulletMoveOffset[3] = 5;
                break;
        }
        
    }
    
    /***
     * BOSS13数据
     */
    public void initBoss13(int section) {
        
        // Five groups. Group 1 has a much longer SHOT_PERIOD (5, then 4) than the 0.5 of the
        // others, and group 4 has the highest damage (300, rising to 350 in section 4).
        planeMoveOffset = 4;
        planeStopTime = 3;
        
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
        
        atk = new int[5];
        atk[0] = 150;
        atk[1] = 200;
        atk[2] = 100;
        atk[3] = 150;
        atk[4] = 300;
        
        // Allocated before the switch, so a section outside 1 to 4 leaves all five delays at 0.
        BULLET_DELAY = new float[5];
        
        BULLET_INTERVAL = new float[5];
        
        SHOT_NUM = new int[5];
        
        SHOT_PERIOD = new float[5];
        
        shotPeriod = new float[5];
        
        bulletMoveOffset = new float[5];
        
        // Group 0 starts at -0.5 and group 1 at 0, while groups 2 to 4 start at -0.5 - 9999.5 =
        // -10000.
        shotPeriod[0] = -0.5f;
        shotPeriod[1] = 0f;
        shotPeriod[2] = -0.5f - 9999.5f;
        shotPeriod[3] = -0.5f - 9999.5f;
        shotPeriod[4] = -0.5f - 9999.5f;
        
        switch (section) {
        
            case 1:// 黑暗女神
                blood = 22000;
                
                BULLET_INTERVAL[0] = 1f;
                BULLET_INTERVAL[1] = 1f;
                BULLET_INTERVAL[2] = 0.1f;
                BULLET_INTERVAL[3] = 0.1f;
                BULLET_INTERVAL[4] = 1f;
                
                SHOT_NUM[0] = 5;
                SHOT_NUM[1] = 8;
                SHOT_NUM[2] = 30;
                SHOT_NUM[3] = 18;
                SHOT_NUM[4] = 6;
                
                SHOT_PERIOD[0] = 0.5f;
                // Group 1's period is 5 in section 1 and 4 in every later section; the other
                // groups stay at 0.5.
                SHOT_PERIOD[1] = 5f;
                SHOT_PERIOD[2] = 0.5f;
                SHOT_PERIOD[3] = 0.5f;
                SHOT_PERIOD[4] = 0.5f;
                
                bulletMoveOffset[0] = 4;
                bulletMoveOffset[1] = 5;
                bulletMoveOffset[2] = 4;
                bulletMoveOffset[3] = 4;
                bulletMoveOffset[4] = 5;
                
                // Only groups 2 and 3 get delays, and these move from -0.6 to -0.5 to -0.4 across
                // the section cases.
                BULLET_DELAY[2] = -0.6f;
                BULLET_DELAY[3] = -0.6f;
                
                break;
            case 2:// 狂舞女神
            // Sections 2 and 3 fall through to identical data, blood included.
            case 3:
                blood = 30000;
                
                BULLET_INTERVAL[0] = 0.8f;
                BULLET_INTERVAL[1] = 0.8f;
                BULLET_INTERVAL[2] = 0.07f;
                BULLET_INTERVAL[3] = 0.07f;
                BULLET_INTERVAL[4] = 0.8f;
                
                SHOT_NUM[0] = 10;
                SHOT_NUM[1] = 8;
                SHOT_NUM[2] = 40;
                SHOT_NUM[3] = 30;
                SHOT_NUM[4] = 10;
                
                SHOT_PERIOD[0] = 0.5f;
                SHOT_PERIOD[1] = 4f;
                SHOT_PERIOD[2] = 0.5f;
                SHOT_PERIOD[3] = 0.5f;
                SHOT_PERIOD[4] = 0.5f;
                
                bulletMoveOffset[0] = 5;
                bulletMoveOffset[1] = 6;
                bulletMoveOffset[2] = 5;
                bulletMoveOffset[3] = 5;
                bulletMoveOffset[4] = 6;
                
                BULLET_DELAY[2] = -0.5f;
                BULLET_DELAY[3] = -0.5f;
                break;
            case 4:
                // random(1000, 10000) includes both ends, so blood is 26000 to 35000, which can be
                // below or above sections 2 and 3's fixed 30000.
                blood = 25000 + MathUtils.random(1000, 10000);
                
                atk[0] = 200;
                atk[1] = 250;
                atk[2] = 150;
                atk[3] = 200;
                atk[4] = 350;
                
                BULLET_INTERVAL[0] = 0.7f;
                BULLET_INTERVAL[1] = 0.7f;
                BULLET_INTERVAL[2] = 0.06f;
                BULLET_INTERVAL[3] = 0.06f;
                BULLET_INTERVAL[4] = 0.7f;
                
                SHOT_NUM[0] = 15;
                SHOT_NUM[1] = 10;
                SHOT_NUM[2] = 60;
                SHOT_NUM[3] = 50;
                SHOT_NUM[4] = 15;
                
                SHOT_PERIOD[0] = 0.5f;
                SHOT_PERIOD[1] = 4f;
                SHOT_PERIOD[2] = 0.5f;
                SHOT_PERIOD[3] = 0.5f;
                SHOT_PERIOD[4] = 0.5f;
                
                bulletMoveOffset[0] = 5;
                bulletMoveOffset[1] = 6;
                bulletMoveOffset[2] = 5;
                bulletMoveOffset[3] = 5;
                bulletMoveOffset[4] = 6;
                
                BULLET_DELAY[2] = -0.4f;
                BULLET_DELAY[3] = -0.4f;
                break;
        }
        
    }
    
}
