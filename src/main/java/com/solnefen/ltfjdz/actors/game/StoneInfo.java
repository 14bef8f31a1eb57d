/*
 * Holds where a destroyed plane drops stones and the total stone value it is worth. getStoneArray
 * splits that total into random counts of three stone values, and getX and getY scatter each drop
 * within 50 units of the point.
 */
package com.solnefen.ltfjdz.actors.game;

import com.badlogic.gdx.math.MathUtils;
import com.solnefen.ltfjdz.game.utils.GameUtil;

public class StoneInfo {
	public boolean isBoss;
	public int planeStone;
    public float x,y;

	// Splits planeStone into counts of each stone value, largest first.
	public int[] getStoneArray(){
		int[] stone={0,0,0};
		stone[2]=planeStone/GameUtil.STONE_VALUE[2];
		// Keeps between a third and all of the largest stones. For example, a floor count of 9
		// keeps 3 to 9. The smaller values take up the rest, and any remainder below
		// STONE_VALUE[0] is dropped.
		stone[2]=MathUtils.random(stone[2]/3, stone[2]);
		stone[1]=(planeStone-stone[2]*GameUtil.STONE_VALUE[2])/GameUtil.STONE_VALUE[1];
		stone[1]=MathUtils.random(stone[1]/3, stone[1]);
		stone[0]=(planeStone-stone[2]*GameUtil.STONE_VALUE[2]-stone[1]*GameUtil.STONE_VALUE[1])/GameUtil.STONE_VALUE[0];
		return stone;
	}

	public float getX() {
		return x+MathUtils.random(-50, 50);
	}

	public float getY() {
		return y+MathUtils.random(-50, 50);
	}
}
