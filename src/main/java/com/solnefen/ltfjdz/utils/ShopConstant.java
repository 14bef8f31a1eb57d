/*
 * Holds the shop's mutable static tables: weapon rows, per-fighter upgrade costs and stats,
 * fighter and equipment names, honor thresholds and daily gem pairs. All fields are public and not
 * final, so every reader shares one copy that any code can change. Each upgrade-cost array has
 * five entries, while its matching description and value arrays have six, so index i is the
 * current level and cost[i] is the price of reaching level i+1. The rows of weaponInfo follow the
 * order of EquipName.
 */
package com.solnefen.ltfjdz.utils;

public class ShopConstant {
	
	/* ----------------------武器相关-------------------------- */
	// 血包，生命，护盾，炸弹，核弹
	public static int[][] weaponInfo=new int[][]{{1,3000,3,7000,5,10000},{1,4000,3,10000,5,15000},{1,3000,3,7000,5,10000},{3,3000,10,8000,30,18000},{2,7000,10,25000,20,40000}};
	/**
	 * Rows have two or three strings: the name first, then one or two lines of text. The second
	 * line can be an empty string.
	 */
	public static String[][] weaponExplains=new String[][]{{"血包","自动回满血量"},
		{"生命","满血复活",""},
		{"护盾","抵挡所有攻击","并召唤盟机"},
		{"炸弹","炸毁/炸伤","所有的敌机"},
		{"核弹","炸毁敌机并","将子弹变成宝石"}};
	
	/* ----------------------飞机外观介绍-------------------------- */
	public static String[] flyInfo=new String[]{"0","20000","50000","100000","200000"};
	
	/* ----------------------飞机升级介绍-------------------------- */
	@Deprecated
	public static int[] bmobUpgrade= new int[]{5000,10000,15000,20000,25000};
	/**
	 * Six descriptions against five costs in bmobUpgrade. The last entry is the max-level text.
	 */
	@Deprecated
	public static String[] bmobDescribe=new String[]{"攻击力+10%","攻击力+20%","攻击力+30%","攻击力+40%","攻击力+的160%","当前已是最高级"};
	@Deprecated
	public static int[] bmobATK= new int[]{500,600,700,800,900,1000};
	
	/**
	 * For example, at level 0 the shield lasts shiledTime[0] = 6s, and paying 5000 moves it to 7s,
	 * as shieldDescribe[0] states.
	 */
	public static int[] shieldUpgrade= new int[]{5000,10000,18000,28000,40000};
	public static int[] shiledTime = new int[]{6,7,8,9,10,11};
	/**
	 * The final entry describes the max level, which has no further upgrade.
	 */
	public static String[] shieldDescribe=new String[]{"升级后护盾持续7s","升级后护盾持续8s",
				"升级后护盾持续9s","升级后护盾持续10s","升级后护盾持续11s","护盾持续11s"};
	
	public static int[] atomicUpgrade= new int[]{5000,8000,12000,16000,22000};
	/**
	 * Six damage values, one per level from 0 to 5.
	 */
	public static int[] atomicATK= new int[]{1000,1200,1400,1500,1600,1800};
	public static String[] atomicDescribe=new String[]{"伤害+20%","伤害+40%","伤害+60%","伤害+80%","伤害+100%","当前已是最高级"};
	
	public static int[] flyNormalUpgrade= new int[]{5000,10000,15000,20000,25000};
	public static String[] flyNormalDescribe=new String[]{"攻击力+20%,血量+20%","攻击力+40%,血量+40%","攻击力+60%,血量+60%","攻击力+80%,血量+80%","攻击力+100%,血量+100%","当前已是最高级"};
	/**
	 * Blood rises by 20% of the base at each level: 500, then 600 (+20%), up to 1000 (+100%).
	 */
	public static int[] flyNormalBlood= new int[]{500,600,700,800,900,1000};
	
	/**
	 * Costs are whole multiples of the first cost: 7500 × 1 up to 7500 × 5.
	 */
	public static int[] flyLightUpgrade= new int[]{7500,15000,22500,30000,37500};
	public static String[] flyLightDescribe=new String[]{"攻击力+20%,血量+20%","攻击力+40,%血量+40%","攻击力+60%,血量+60%","攻击力+80%,血量+80%","攻击力+100%,血量+100%","当前已是最高级"};
	public static int[] flyLightBlood= new int[]{600,720,840,960,1080,1200};
	
	/**
	 * Follows the same pattern as the other fighters: linear costs and a base blood raised 20% per
	 * level (700 → 1400).
	 */
	public static int[] flySmallBmobUpgrade= new int[]{10000,20000,30000,40000,50000};
	public static String[] flySmallBmobDescribe=new String[]{"攻击力+20%,血量+20%","攻击力+40%,血量+40%","攻击力+60%,血量+60%","攻击力+80%,血量+80%","攻击力+100%,血量+100%","当前已是最高级"};
	public static int[] flySmallBmobBlood= new int[]{700,840,980,1120,1260,1400};
	
	public static int[] flyBmobUpgrade= new int[]{12500,25000,37500,50000,62500};
	public static String[] flyBmobDescribe=new String[]{"攻击力+20%,血量+20%","攻击力+40%,血量+40%","攻击力+60%,血量+60%","攻击力+80%,血量+80%","攻击力+100%,血量+100%","当前已是最高级"};
	public static int[] flyBmobBlood= new int[]{800,960,1120,1280,1440,1600};
	
	
	/**
	 * The top fighter has the steepest costs, 15000 per step, and its blood runs from 900 to 1800.
	 */
	public static int[] flyZUpgrade= new int[]{15000,30000,45000,60000,75000};
	public static String[] flyZDescribe=new String[]{"攻击力+20%,血量+20%","攻击力+40%,血量+40%","攻击力+60%,血量+60%","攻击力+80%,血量+80%","攻击力+100%,血量+100%","当前已是最高级"};
	public static int[] flyZBlood= new int[]{900,1080,1260,1440,1620,1800};
	
	/* ----------------------武器装备等级-------------------------- */
	public static String[] FlyName=new String[]{"普通战机","光波战机","第一代战机","第二代战机","超级战机"};
	/**
	 * Same order as the rows of weaponInfo and weaponExplains.
	 */
	public static String[] EquipName=new String[]{"血包","生命","护盾","炸弹","核弹"};

	/* ----------------------荣誉-------------------------- */
	public static String[] honorText={"第一滴血","初出茅庐","势不可挡","空战高手","石破天惊",
										"BOSS杀手","大杀特杀","BOSS终结者","疯狂杀戮","变态杀戮",
										"主宰地球","BOSS杀戮者","主宰太空","BOSS之神","神一般的存在"};
	/**
	 * Parallel to honorText, with fifteen rows each. The middle column is 1 exactly on the rows
	 * whose honor text contains BOSS and 0 elsewhere. On those rows the first value is much
	 * smaller (5 to 100). The third value rises with each step.
	 */
	public static int[][] honorDatas={{1,0,50},
										{100,0,200},
										{500,0,500},
										{1000,0,1500},
										{2000,0,3000},
										{5,1,500},
										{3000,0,4500},
										{10,1,1000},
										{5000,0,7500},
										{8000,0,12000},
										{10000,0,20000},
										{50,1,5000},
										{20000,0,30000},
										{100,1,10000},
										{50000,0,50000}};
	//升级获取每日宝石
	public static int[][] dayDatas=new int[][]{{200,200},{1000,1500},{2000,3000}};
}
