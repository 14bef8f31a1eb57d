/*
 * Holds two independent integers for each of fifteen enemy numbers, one field in upper case and
 * one in lower case, each with its own getter and setter. No method reads one field while setting
 * another, so every value is whatever a caller last set, and all of them start at Java's default
 * of zero.
 */
package com.solnefen.ltfjdz.actors.game;

public class EnNum {

	/**
	 * Upper-case group, changed only through the setENEMY…_NUM setters.
	 */
	private int ENEMY2_NUM;
	private int ENEMY4_NUM;
	private int ENEMY5_NUM;
	private int ENEMY6_NUM;
	private int ENEMY7_NUM;
	private int ENEMY9_NUM;
	private int ENEMY11_NUM;
	private int ENEMY12_NUM;
	private int ENEMY14_NUM;
	private int ENEMY15_NUM;
	private int ENEMY17_NUM;
	private int ENEMY19_NUM;
	private int ENEMY23_NUM;
	private int ENEMY24_NUM;
	private int ENEMY32_NUM;

	/**
	 * Lower-case group, a separate set of values: setting ENEMY2_NUM leaves enemy2_num unchanged,
	 * and the reverse holds too.
	 */
	private int enemy2_num;
	private int enemy4_num;
	private int enemy5_num;
	private int enemy6_num;
	private int enemy7_num;
	private int enemy9_num;
	private int enemy11_num;
	private int enemy12_num;
	private int enemy14_num;
	private int enemy15_num;
	private int enemy17_num;
	private int enemy19_num;
	private int enemy23_num;
	private int enemy24_num;
	private int enemy32_num;

	/**
	 * Getters return the stored value as is, with no range check or fallback.
	 */
	public int getEnemy2_num() {
		return enemy2_num;
	}

	public void setEnemy2_num(int enemy2_num) {
		this.enemy2_num = enemy2_num;
	}

	public int getEnemy4_num() {
		return enemy4_num;
	}

	public void setEnemy4_num(int enemy4_num) {
		this.enemy4_num = enemy4_num;
	}

	public int getEnemy5_num() {
		return enemy5_num;
	}

	public void setEnemy5_num(int enemy5_num) {
		this.enemy5_num = enemy5_num;
	}

	public int getEnemy6_num() {
		return enemy6_num;
	}

	public void setEnemy6_num(int enemy6_num) {
		this.enemy6_num = enemy6_num;
	}

	public int getEnemy7_num() {
		return enemy7_num;
	}

	public void setEnemy7_num(int enemy7_num) {
		this.enemy7_num = enemy7_num;
	}

	public int getEnemy9_num() {
		return enemy9_num;
	}

	public void setEnemy9_num(int enemy9_num) {
		this.enemy9_num = enemy9_num;
	}

	public int getEnemy11_num() {
		return enemy11_num;
	}

	public void setEnemy11_num(int enemy11_num) {
		this.enemy11_num = enemy11_num;
	}

	public int getEnemy12_num() {
		return enemy12_num;
	}

	public void setEnemy12_num(int enemy12_num) {
		this.enemy12_num = enemy12_num;
	}

	public int getEnemy14_num() {
		return enemy14_num;
	}

	public void setEnemy14_num(int enemy14_num) {
		this.enemy14_num = enemy14_num;
	}

	public int getEnemy15_num() {
		return enemy15_num;
	}

	public void setEnemy15_num(int enemy15_num) {
		this.enemy15_num = enemy15_num;
	}
	/**
	 * After enemy15 the accessors run 23, 24, 17, 19 and 32 rather than in numeric order, but
	 * every field still has exactly one getter and one setter.
	 */
	public int getEnemy23_num() {
		return enemy23_num;
	}

	public void setEnemy23_num(int enemy23_num) {
		this.enemy23_num = enemy23_num;
	}

	public int getEnemy24_num() {
		return enemy24_num;
	}

	public void setEnemy24_num(int enemy24_num) {
		this.enemy24_num = enemy24_num;
	}

	public int getEnemy17_num() {
		return enemy17_num;
	}

	public void setEnemy17_num(int enemy17_num) {
		this.enemy17_num = enemy17_num;
	}

	public int getEnemy19_num() {
		return enemy19_num;
	}

	public void setEnemy19_num(int enemy19_num) {
		this.enemy19_num = enemy19_num;
	}

	public int getEnemy32_num() {
		return enemy32_num;
	}

	public void setEnemy32_num(int enemy32_num) {
		this.enemy32_num = enemy32_num;
	}

	public int getENEMY2_NUM() {
		return ENEMY2_NUM;
	}

	/**
	 * The parameter differs from the field only in the case of its first letter, so the
	 * unqualified assignment writes the field without needing this.
	 */
	public void setENEMY2_NUM(int eNEMY2_NUM) {
		ENEMY2_NUM = eNEMY2_NUM;
	}

	public int getENEMY4_NUM() {
		return ENEMY4_NUM;
	}

	public void setENEMY4_NUM(int eNEMY4_NUM) {
		ENEMY4_NUM = eNEMY4_NUM;
	}

	public int getENEMY5_NUM() {
		return ENEMY5_NUM;
	}

	public void setENEMY5_NUM(int eNEMY5_NUM) {
		ENEMY5_NUM = eNEMY5_NUM;
	}

	public int getENEMY6_NUM() {
		return ENEMY6_NUM;
	}

	public void setENEMY6_NUM(int eNEMY6_NUM) {
		ENEMY6_NUM = eNEMY6_NUM;
	}

	public int getENEMY7_NUM() {
		return ENEMY7_NUM;
	}

	public void setENEMY7_NUM(int eNEMY7_NUM) {
		ENEMY7_NUM = eNEMY7_NUM;
	}

	public int getENEMY9_NUM() {
		return ENEMY9_NUM;
	}

	public void setENEMY9_NUM(int eNEMY9_NUM) {
		ENEMY9_NUM = eNEMY9_NUM;
	}

	public int getENEMY11_NUM() {
		return ENEMY11_NUM;
	}

	public void setENEMY11_NUM(int eNEMY11_NUM) {
		ENEMY11_NUM = eNEMY11_NUM;
	}

	public int getENEMY12_NUM() {
		return ENEMY12_NUM;
	}

	public void setENEMY12_NUM(int eNEMY12_NUM) {
		ENEMY12_NUM = eNEMY12_NUM;
	}

	public int getENEMY14_NUM() {
		return ENEMY14_NUM;
	}

	public void setENEMY14_NUM(int eNEMY14_NUM) {
		ENEMY14_NUM = eNEMY14_NUM;
	}

	public int getENEMY15_NUM() {
		return ENEMY15_NUM;
	}

	public void setENEMY15_NUM(int eNEMY15_NUM) {
		ENEMY15_NUM = eNEMY15_NUM;
	}
	
	public int getENEMY23_NUM() {
		return ENEMY23_NUM;
	}

	public void setENEMY23_NUM(int eNEMY23_NUM) {
		ENEMY23_NUM = eNEMY23_NUM;
	}

	public int getENEMY24_NUM() {
		return ENEMY24_NUM;
	}

	public void setENEMY24_NUM(int eNEMY24_NUM) {
		ENEMY24_NUM = eNEMY24_NUM;
	}

	public int getENEMY17_NUM() {
		return ENEMY17_NUM;
	}

	public void setENEMY17_NUM(int eNEMY17_NUM) {
		ENEMY17_NUM = eNEMY17_NUM;
	}
	public int getENEMY19_NUM() {
		return ENEMY19_NUM;
	}
	
	public void setENEMY19_NUM(int eNEMY19_NUM) {
		ENEMY19_NUM = eNEMY19_NUM;
	}
	
	public int getENEMY32_NUM() {
		return ENEMY32_NUM;
	}
	
	public void setENEMY32_NUM(int eNEMY32_NUM) {
		ENEMY32_NUM = eNEMY32_NUM;
	}
}
