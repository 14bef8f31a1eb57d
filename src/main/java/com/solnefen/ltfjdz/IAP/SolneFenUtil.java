package com.solnefen.ltfjdz.IAP;

public class SolneFenUtil {
	
	public static final String APPID = "YOUR_MM_APP_ID";
	public static final String APPKEY = "YOUR_MM_APP_KEY";

	public static final String XMUPAY_ID="YOUR_XIAOMI_APP_ID";
		public static final String XMPAY_KEY="YOUR_XIAOMI_APP_KEY";
		public static final String XMPAY_SECRET="YOUR_XIAOMI_APP_SECRET";

	public static final String XMGG_appID="YOUR_XIAOMI_AD_APP_ID";
	public static final String XMGG_bannerADID="YOUR_XIAOMI_BANNER_AD_ID";
	public static final String XMGG_interstitialADID="YOUR_XIAOMI_INTERSTITIAL_AD_ID";

	public static final String[] GoodCODES = { "30000835901914",   //正版激活
			"30000835901902",	//20000宝石
			"30000835901903",	//100000宝石
			"30000835901904",	//300000宝石
			"30000835901905",	//560000宝石
			"30000835901906",	//首充礼包20000宝石X2
			"30000835901907",	//10W宝石5生命5护盾5核弹
			"30000835901908",	//56W宝石9生命9护盾9核弹
			"30000835901909",	//复活X2
			"30000835901910",	//血包x10
			"30000835901911",	//护盾x10
			"30000835901912",	//核弹x10
			"30000835901913"	//开启BOSS模式
	};

	public static final String[] GOODINFOS = { "0",
			"20000", 	//2元  20000宝石
			"100000",	//8元  100000宝石
			"300000",	//18元 300000宝石
			"560000",	//28元 560000宝石
			"40000",	//2元 首充礼包 20000宝石X2
			"100000",	//8元  10W宝石5生命5护盾5核弹
			"560000",	//29元 56W宝石9生命9护盾9核弹
			"0",//2元  复活X2
			"0",//2元  血包x10
			"0",//2元  护盾x10
			"0",//2元  核弹x10
			"0" //4元   开启BOSS模式

	};

	public static final int[] COINS = { 0,
			20000,
			100000,
			300000,
			560000,
			40000,
			100000,
			560000,
			0,
			0,
			0,
			0,
			0
	};

	public static final int[] MONEY = {5,
			2,
			8,
			18,
			28,
			2,
			8,
			29,
			2,
			2,
			2,
			2,
			4
	};
	public static final String[] MONEYTOString = {"5",
			"2",
			"8",
			"18",
			"28",
			"2",
			"8",
			"29",
			"2",
			"2",
			"2",
			"2",
			"4"
	};

	public static final String[] GoodTitles = { "正版激活", "20000宝石", "100000宝石",
			"300000宝石" ,"560000宝石","首充礼包（20000宝石X2）",
			"10W宝石5生命5护盾5核弹","56W宝石9生命9护盾9核弹","复活X2","血包x10","护盾x10",
			"核弹x10","开启BOSS模式"};

	public static final String[] GoodDetails={"正版激活", "20000宝石", "100000宝石",
			"300000宝石" ,"560000宝石","首充礼包（20000宝石X2）",
			"10W宝石5生命5护盾5核弹","56W宝石9生命9护盾9核弹","复活X2","血包x10","护盾x10",
			"核弹x10","开启BOSS模式"};

	public static final String[] XMPAY_GoodCODES = { "xy001",   //正版激活
			"xy002",	//20000宝石
			"xy003",	//100000宝石
			"xy004",	//300000宝石
			"xy005",	//560000宝石
			"xy006",	//首充礼包20000宝石X2
			"xy007",	//10W宝石5生命5护盾5核弹
			"xy008",	//56W宝石9生命9护盾9核弹
			"xy009",	//复活X2
			"xy010",	//血包x10
			"xy011",	//护盾x10
			"xy012",	//核弹x10
			"xy013"	//开启BOSS模式
	};



}
