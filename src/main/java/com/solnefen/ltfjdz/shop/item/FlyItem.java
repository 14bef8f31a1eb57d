/*
 * Shows one plane card in the shop and handles buying it with gems. The constructor builds every
 * overlay hidden, and initDatas picks the plane artwork for a FlyType and reads from DataBaseUtils
 * whether it is bought and currently flown. updateButtonStatus turns the isBought and isUse flags
 * into one visible set of overlays. It runs after initDatas, after updateFlyUse and after a
 * successful purchase. initDatas must be called before the first draw, because draw reads flyType,
 * partRegion and flyRegion, and only initDatas sets them.
 */
package com.solnefen.ltfjdz.shop.item;

import android.content.Context;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.solnefen.ltfjdz.actors.TextActor;
import com.solnefen.ltfjdz.customs.PFLog;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;
import com.solnefen.ltfjdz.database.DataBaseUtils;
import com.solnefen.ltfjdz.shop.subscreen.FightFly;
import com.solnefen.ltfjdz.shop.subscreen.FlyUseListener;
import com.solnefen.ltfjdz.shop.subscreen.ShopCallBack;
import com.solnefen.ltfjdz.utils.ShopConstant;

public class FlyItem extends Group {

	private PFTextureAtlas PFShopScreenAtlas;
	private TextureRegion backgroundRegion;
	private TextureRegion partsDecorateRegion;
	private TextureRegion flyDecorateRegion;
	private TextureRegion buyRegion;
	private TextureRegion gemRegion;
	private TextureRegion partRegion;
	private TextureRegion flyRegion;
	private Image useIm;
	private Image buyImage;
	private Image useBt;
	private Image statusImage;
	private TextActor gemLabel;

	private Context context;
	private ShopCallBack shopCallBack;
	private FlyUseListener flyUseListener;
	private FightFly.FlyType flyType;
	private int gmeNum = 0;// 购买花费的宝石数量
	private boolean isBought = false;// 是否已经购买
	/**
	 * When true it takes precedence over isBought in updateButtonStatus, so only the in-use badge
	 * shows.
	 */
	private boolean isUse = false;// 是否正在使用
	/**
	 * i indexes ShopConstant.flyInfo for the price, and the plane itself is chosen later by
	 * initDatas.
	 */
	@SuppressWarnings("deprecation")
	public FlyItem(PFTextureAtlas PFShopScreenAtlas, int i, Context context,
			ShopCallBack shopCallBack, FlyUseListener flyUseListener) {
		this.context = context;
		this.shopCallBack = shopCallBack;
		this.flyUseListener = flyUseListener;
		this.PFShopScreenAtlas = PFShopScreenAtlas;
		backgroundRegion = PFShopScreenAtlas.findRegion("fly_bg");
		partsDecorateRegion = PFShopScreenAtlas.findRegion("parts_decorate");
		flyDecorateRegion = PFShopScreenAtlas.findRegion("fly_decorate");
		buyRegion = PFShopScreenAtlas.findRegion("upgrade_buy");
		gemRegion = PFShopScreenAtlas.findRegion("gem");

		// 已佩戴,this.isUsed更新数据后用这个
		final TextureRegion useRegion = PFShopScreenAtlas.findRegion("used");
		// useIm and statusImage share the spot 300,113, and buyImage and useBt share 282,21.
		// updateButtonStatus never shows both members of a pair at once.
		useIm = new Image(useRegion);
		useIm.setPosition(300, 113);
		useIm.setVisible(false);
		this.addActor(useIm);
		this.setTransform(false);
		// 购买按钮
		buyImage = new Image(buyRegion);
		buyImage.setPosition(282, 21);
		buyImage.setVisible(false);
		this.addActor(buyImage);
		// 使用按钮
		final TextureRegion useImRegion = PFShopScreenAtlas.findRegion("use");
		useBt = new Image(useImRegion);
		useBt.setPosition(282, 21);
		useBt.setVisible(false);
		this.addActor(useBt);
		// 初始化监听
		initListener();
		// 已拥有标志
		statusImage = new Image(PFShopScreenAtlas.findRegion("have"));
		statusImage.setPosition(300, 113);
		this.addActor(statusImage);

		//打开了这个界面时，一开始就要处于隐藏状态
		statusImage.setVisible(false);
		// 宝石数字标签
		gemLabel = new TextActor();
		gemLabel.setColor(new Color(1f, 1f, 1f, 1f));
		gemLabel.setText("x" + ShopConstant.flyInfo[i]);
		gemLabel.setPosition(324, 72);
		gemLabel.setVisible(false);
		gemLabel.setScale(35f / 60f);
		this.addActor(gemLabel);
		// Parsed from the same flyInfo entry the gem label shows, so the shown price and the
		// charged price agree.
		gmeNum = Integer.valueOf(ShopConstant.flyInfo[i]);
		isUse = false;
	}

	/**
	 * 更新点击使用按钮后的状态信息
	 * 
	 * @param type
	 */
	public void updateFlyUse(FightFly.FlyType type) {
		// For the type that was just chosen, the matching card becomes bought and in use. Every
		// other card only loses its in-use flag and keeps its bought state.
		if (type == flyType) {
			isBought = true;
			isUse = true;
		} else {
			isUse = false;
		}
		updateButtonStatus();
	}

	public void initDatas(FightFly.FlyType type) {
		this.flyType = type;
		// 设置四个参数
		switch (flyType) {
		case FlyNormal:
			flyRegion = PFShopScreenAtlas.findRegion("fly_normal");
			partRegion = PFShopScreenAtlas.findRegion("fly_normal_parts");
			break;
		case FlyLight:
			flyRegion = PFShopScreenAtlas.findRegion("fly_light_wave");
			partRegion = PFShopScreenAtlas.findRegion("fly_light_wave_part");
			break;
		case FlySmallBmob:
			flyRegion = PFShopScreenAtlas.findRegion("fly_small_bmob");
			partRegion = PFShopScreenAtlas.findRegion("fly_small_bmob_parts");
			break;
		case FLyBmob:
			flyRegion = PFShopScreenAtlas.findRegion("fly_bmob");
			partRegion = PFShopScreenAtlas.findRegion("fly_bmob_parts");
			break;
		case FlyZ:
			flyRegion = PFShopScreenAtlas.findRegion("fly_z");
			partRegion = PFShopScreenAtlas.findRegion("fly_z_parts");
			break;
		}
		// A null status counts as not bought and any non-null value as bought. useStr must be
		// non-null, because equals is called on it to decide isUse.
		String type2 = DataBaseUtils.queryFightStatus(flyType.getValue());
		String useStr = DataBaseUtils.queryCurrentFly().getName();
		if (type2 == null) {
			isBought = false;
		} else {
			isBought = true;
		}
		if (useStr.equals(flyType.getValue())) {
			isUse = true;
		} else
			isUse = false;
		updateButtonStatus();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(backgroundRegion, getX(), getY());
		// The part icon is drawn over its decorate frame at the same spot, 225 - 181 = 44 pixels
		// above the card's bottom.
		batch.draw(partsDecorateRegion, getX() + 11, getY() + 225 - 181);
		batch.draw(partRegion, getX() + 11, getY() + 225 - 181);
		// The plane hangs from a fixed top line, so its height doesn't matter. In the default case
		// a region 60 pixels tall has its top at y + 205 and its bottom at y + 145. The two bomb
		// types sit 10 pixels lower and 1 pixel further left.
		switch (flyType) {
		case FlySmallBmob:
		case FLyBmob:
			batch.draw(flyRegion, getX() + 99, getY() + 225 - 30
					- flyRegion.getRegionHeight());
			break;
		default:
			batch.draw(flyRegion, getX() + 100, getY() + 225 - 20
					- flyRegion.getRegionHeight());
			break;
		}
		batch.draw(flyDecorateRegion, getX() + 106, getY() + 225 - 172);
		// The gem icon beside the price is drawn only while the plane is unbought.
		if (!isBought)
			batch.draw(gemRegion, getX() + 306, getY() + 225 - 174);
		// Children are drawn last so the buttons and badges sit over the artwork.
		super.draw(batch, parentAlpha);
	}

	public FightFly.FlyType getFlyType() {
		return flyType;
	}

	@Override
	public float getHeight() {
		// The size comes from the background region, not from setSize, so layout sees the
		// artwork's size.
		return backgroundRegion.getRegionHeight();
	}

	@Override
	public float getWidth() {
		return backgroundRegion.getRegionWidth();
	}

	/**
	 * 初始化监听器
	 */
	private void initListener() {
		// 购买按钮监听
		buyImage.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				PFLog.d("TAG", "flyItem =======点击事件执行完毕");
				// Both branches reach closeDatabase at the end of this click.
				DataBaseUtils.openDatabase(context);
				// 查询玩家拥有的宝石信息
				int currentGmeinfo = DataBaseUtils.queryGme();
				// Equal gems are enough: with 100 gems and a price of 100, the balance becomes 0
				// and the plane is stored as bought.
				if (currentGmeinfo >= gmeNum) {
					// 如果宝石足够购买
					DataBaseUtils.updateGme(currentGmeinfo - gmeNum);
					DataBaseUtils.updateFightStatus(flyType.getValue(), 1, 0);
					isBought = true;
					updateButtonStatus();
					// 更新飞机状态和宝石消耗情况
					shopCallBack.update();
					shopCallBack.showBuySucess(true);
				} else {
					// 宝石不足弹出礼包框用于提示
					shopCallBack.showLiBaoDialog(true);
				}
				DataBaseUtils.closeDatabase();
			};
		});

		useBt.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Only the flag changes here, and the listener is told which type was chosen. The
				// overlays change when updateFlyUse is called.
				isUse = true;
				flyUseListener.update(flyType);
			}
		});
	}

	// 作用：点击使用后，此飞机变为已使用状态；点击已有后，此飞机变为使用状态
	private void updateButtonStatus() {
		// Everything is hidden first so that one state remains. In use shows the used badge,
		// bought shows the use button and the owned badge, and otherwise the buy button and price
		// show.
		buyImage.setVisible(false);
		gemLabel.setVisible(false);
		useBt.setVisible(false);
		useIm.setVisible(false);
		statusImage.setVisible(false);
		if (isUse) {
			useIm.setVisible(true);
		} else if (isBought) {
			useBt.setVisible(true);
			statusImage.setVisible(true);
		} else {
			buyImage.setVisible(true);
			gemLabel.setVisible(true);
		}
	}
}
