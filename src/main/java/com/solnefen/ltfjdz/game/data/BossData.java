/*
 * Sets up a boss's data from the level index and plane type by picking a stage number, mSection,
 * and passing it to the matching initializer inherited from EnemyData2. Each named boss type has a
 * small fixed table of levels mapped to stages 1 to 3 with a fallback stage for any other level.
 * Every other type derives the stage from level tiers or the global GameScreen.bossMode flag. A
 * random extra is added to planeMoveOffset last, after the type's initializer has run.
 */
package com.solnefen.ltfjdz.game.data;

import com.badlogic.gdx.math.MathUtils;
import com.solnefen.ltfjdz.game.enums.EnemyPlaneType;
import com.solnefen.ltfjdz.screens.GameScreen;

/**
 * Boss的数据，阶段(mSection)根据关卡数进行选择
 */
public class BossData extends EnemyData2 {
  public static final String TAG = BossData.class.getName();
  
  /**
   * mLevel and bossMode are stored before the switch because the stage branches read them.
   */
  @Override
  public void init(int levelIndex, EnemyPlaneType type) {
    bossMode = GameScreen.bossMode;
    mLevel = levelIndex;
    switch (type) {
      case BOSS1:
        if (mLevel == 1) {
          mSection = 1;
        } else if (mLevel == 32) {
          mSection = 2;
        } else if (mLevel == 50) {
          mSection = 3;
        } else {
          mSection = 4;
        }
        super.initBoss1(mSection);
        break;
      case BOSS2:
        if (mLevel == 5) {
          mSection = 1;
        } else if (mLevel == 28) {
          mSection = 2;
        } else {
          mSection = 3;
        }
        super.initBoss2(mSection);
        break;
      case BOSS3:
        if (mLevel == 17) {
          mSection = 1;
        } else if (mLevel == 40) {
          mSection = 2;
        } else {
          mSection = 3;
        }
        super.initBoss3(mSection);
        break;
      case BOSS4:
        if (mLevel == 10) {
          mSection = 1;
        } else if (mLevel == 35) {
          mSection = 2;
        } else if (mLevel == 49) {
          mSection = 3;
        } else {
          mSection = 4;
        }
        super.initBoss4(mSection);
        break;
      case BOSS5:
        if (mLevel == 19) {
          mSection = 1;
        } else if (mLevel == 41) {
          mSection = 2;
        } else {
          mSection = 3;
        }
        super.initBoss5(mSection);
        break;
      case BOSS6:
        if (mLevel == 13) {
          mSection = 1;
        } else if (mLevel == 38) {
          mSection = 2;
        } else {
          mSection = 3;
        }
        super.initBoss6(mSection);
        break;
      // BOSS6_1 and BOSS6_3 share one branch and the same initBoss6_1 call with 1 as the second
      // argument; BOSS6_2 uses the same stage table but passes 5.
      case BOSS6_1:
      case BOSS6_3:
        if (mLevel == 13) {
          mSection = 1;
        } else if (mLevel == 38) {
          mSection = 2;
        } else {
          mSection = 3;
        }
        super.initBoss6_1(mSection, 1);
        break;
      case BOSS6_2:
        if (mLevel == 13) {
          mSection = 1;
        } else if (mLevel == 38) {
          mSection = 2;
        } else {
          mSection = 3;
        }
        super.initBoss6_1(mSection, 5);
        break;
      case BOSS9:
        if (mLevel == 8) {
          mSection = 1;
        } else if (mLevel == 25) {
          mSection = 2;
        } else if (mLevel == 43) {
          mSection = 3;
        } else {
          mSection = 4;
        }
        super.initBoss9(mSection);
        break;
      case BOSS10:
        if (mLevel == 4) {
          mSection = 1;
        } else if (mLevel == 26) {
          mSection = 2;
        } else if (mLevel == 50) {
          mSection = 3;
        } else {
          mSection = 4;
        }
        super.initBoss10(mSection);
        break;
      case BOSS11:
        if (mLevel == 11) {
          mSection = 1;
        } else if (mLevel == 25) {
          mSection = 2;
        } else if (mLevel == 46) {
          mSection = 3;
        } else {
          mSection = 4;
        }
        super.initBoss11(mSection);
        break;
      case BOSS12:
        if (mLevel == 20) {
          mSection = 1;
        } else if (mLevel == 48) {
          mSection = 2;
        } else {
          mSection = 3;
        }
        super.initBoss12(mSection);
        break;
      case BOSS7:
        if (mLevel == 16) {
          mSection = 1;
        } else if (mLevel == 34) {
          mSection = 2;
        } else {
          mSection = 3;
        }
        super.initBoss7(mSection);
        break;
      case BOSS8:
        if (mLevel == 2) {
          mSection = 1;
        } else if (mLevel == 31) {
          mSection = 2;
        } else {
          mSection = 3;
        }
        super.initBoss8(mSection);
        break;
      case BOSS13:
        if (mLevel == 23) {
          mSection = 1;
        } else if (mLevel == 47) {
          mSection = 2;
        } else if (mLevel == 49) {
          mSection = 3;
        } else {
          mSection = 4;
        }
        super.initBoss13(mSection);
        break;
      default:
        //阶段最大为5
        if(bossMode) {
          mSection = 5;
        } else {
          // Tiers of ten levels: levels 1-10 give 1, 11-20 give 2, 41-50 give 5.
          mSection = (levelIndex - 1)/10 + 1;
        }
        // Every third level gets one extra stage, capped at 5. Level 23: (22)/10 + 1 = 3, not
        // divisible by 3, so 3; level 24: 3 raised to 4; level 45: 5 raised to 6, capped to 5.
        if(mLevel % 3 == 0) {
          int s = mSection + 1;
          mSection = s <= 5 ? s : 5;
        }
        super.init(mSection, type);
        break;
    }
    // Adds a random 0-2 to whatever planeMoveOffset the chosen initializer left, so planes of the
    // same type get slightly different values.
    planeMoveOffset = planeMoveOffset + MathUtils.random(0f, 2f);
  }
}
