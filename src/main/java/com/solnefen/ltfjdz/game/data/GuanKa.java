/*
 * Holds fixed per-entry enemy counts in ENEMY_NUM, 50 values grouped in rows of three, and builds
 * TOTAL_ENEMY_NUM from it index for index, adding one to selected entries. For example index 0
 * gives 13 + 1 = 14 while index 2 stays 22.
 */
package com.solnefen.ltfjdz.game.data;

public class GuanKa {
  
  public static final int[] ENEMY_NUM = {
    13, 14, 22, //1
    16, 17, 24, //2
    6, 18, 24, //3
    19, 20, 26, //4
    21,  0, 26, //5
    22, 23, 28, //6
    24,  1, 28, //7
     8, 29, 30, //8
     2, 30, 30, //9
    30,  0, 30, //10
    31, 32, 36, //11
    33, 34, 36, //12
    10, 35, 36, //13
    36, 37, 40, //14
    38,  0, 40, //15
    39, 40,  1, //16
     2,  2, //17
  };
  
  /**
   * ENEMY_NUM is declared first, so static initialization fills it before this array reads it;
   * declaring it after would make these reads fail on a null array.
   */
  public static final int[] TOTAL_ENEMY_NUM = {
    ENEMY_NUM[0] + 1, ENEMY_NUM[1] + 1, ENEMY_NUM[2],
    ENEMY_NUM[3] + 1, ENEMY_NUM[4] + 1, ENEMY_NUM[5],
    ENEMY_NUM[6], ENEMY_NUM[7] + 1, ENEMY_NUM[8],
    ENEMY_NUM[9] + 1, ENEMY_NUM[10] + 1, ENEMY_NUM[11],
    ENEMY_NUM[12] + 1, ENEMY_NUM[13], ENEMY_NUM[14],
    ENEMY_NUM[15] + 1, ENEMY_NUM[16] + 1, ENEMY_NUM[17],
    ENEMY_NUM[18] + 1, ENEMY_NUM[19], ENEMY_NUM[20],
    ENEMY_NUM[21], ENEMY_NUM[22] + 1, ENEMY_NUM[23],
    ENEMY_NUM[24], ENEMY_NUM[25] + 1, ENEMY_NUM[26],
    ENEMY_NUM[27] + 1, ENEMY_NUM[28], ENEMY_NUM[29],
    ENEMY_NUM[30] + 1, ENEMY_NUM[31] + 1, ENEMY_NUM[32],
    ENEMY_NUM[33] + 1, ENEMY_NUM[34] + 1, ENEMY_NUM[35],
    ENEMY_NUM[36], ENEMY_NUM[37] + 1, ENEMY_NUM[38],
    ENEMY_NUM[39] + 1, ENEMY_NUM[40] + 1, ENEMY_NUM[41],
    ENEMY_NUM[42] + 1, ENEMY_NUM[43], ENEMY_NUM[44],
    ENEMY_NUM[45] + 1, ENEMY_NUM[46] + 1, ENEMY_NUM[47],
    ENEMY_NUM[48], ENEMY_NUM[49],
  };
}
