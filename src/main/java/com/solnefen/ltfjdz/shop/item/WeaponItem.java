/*
 * Shop tile that shows one gem-priced bundle of a consumable and buys it on a tap of its button.
 * The constructor builds the button and four text actors. initDatas must run before the first
 * draw, because it sets the icon region that draw uses, along with the texts, price and quantity.
 * The click listener then reads those values to charge gems in the database and report back
 * through ShopCallBack.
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
import com.solnefen.ltfjdz.customs.PFTextureAtlas;
import com.solnefen.ltfjdz.database.DataBaseUtils;
import com.solnefen.ltfjdz.shop.subscreen.ShopCallBack;
import com.solnefen.ltfjdz.utils.ShopConstant;

public class WeaponItem extends Group {
	/**
	 * Text lines in the tile: bundle name with quantity, two description lines, and the gem price
	 * beside the buy button.
	 */
	private TextActor goodsActor, gemActor, remarkActor, explainActor;
	private TextureRegion typeRegion, mBackgroundRegion, mBuyBtRegion;
	private ShopCallBack mCallBack;
	private PFTextureAtlas mShopUpgraWeaponAtlas;
	private Image buyImage;
	private Context context;
	/**
	 * Key used to read and update this item's stored count; set from ShopConstant.EquipName in
	 * initDatas.
	 */
	private String ItemStr;
	/**
	 * needgmes is the gem price of one purchase and num the quantity it adds; both are read from a
	 * pair of adjacent weaponInfo entries.
	 */
	private int needgmes, num;
	private ItemType itemType;

	public enum ItemType {
		BLOOD, LIFE, SHIELD, ATOMICBOMB;
	}

	public WeaponItem(PFTextureAtlas atlas, ShopCallBack callback,
			Context context) {
		this.mCallBack = callback;
		this.context = context;
		this.mShopUpgraWeaponAtlas = atlas;
		mBackgroundRegion = mShopUpgraWeaponAtlas
				.findRegion("weapon_background");
		mBuyBtRegion = mShopUpgraWeaponAtlas.findRegion("buy_bt");

		buyImage = new Image(mBuyBtRegion);
		addActor(buyImage);

		initBuyListener();

		goodsActor = new TextActor();
		// Each colour channel is divided by 255 to turn a 0–255 value into libGDX's 0–1 range.
		goodsActor.setColor(new Color(42.0f / 255.0f, 211f / 255f, 236f / 255f,
				1f));
		goodsActor.setScale(23f / 36f);
		addActor(goodsActor);

		explainActor = new TextActor();
		explainActor.setColor(new Color(20f / 255f, 104f / 255f, 242f / 255f,
				1f));
		explainActor.setScale(16f / 36f);
		addActor(explainActor);

		remarkActor = new TextActor();
		remarkActor.setColor(new Color(20f / 255f, 104f / 255f, 242f / 255f,
				1f));
		remarkActor.setScale(16f / 36f);
		addActor(remarkActor);

		gemActor = new TextActor();
		gemActor.setColor(new Color(0, 0, 0, 1));
		gemActor.setScale(16f / 36f);
		addActor(gemActor);
	}

	/**
	 * i is the offset of a (quantity, price) pair in the type's weaponInfo row: for example i = 2
	 * reads the quantity at [row][2] and the price at [row][3]. The rows read are 0, 1, 2 and 4
	 * for the four types, and row 4 is used for ATOMICBOMB.
	 */
	public void initDatas(ItemType type, int i) {
		this.itemType = type;
		switch (type) {
		case BLOOD:
			typeRegion = mShopUpgraWeaponAtlas.findRegion("blood");
			explainActor.setText(ShopConstant.weaponExplains[0][1]);
			remarkActor.setText("");
			goodsActor.setText(ShopConstant.weaponExplains[0][0] + "x"
					+ ShopConstant.weaponInfo[0][i]);
			gemActor.setText("x" + ShopConstant.weaponInfo[0][i + 1]);
			ItemStr = ShopConstant.EquipName[0];
			needgmes = ShopConstant.weaponInfo[0][i + 1];
			num = ShopConstant.weaponInfo[0][i];
			break;
		case LIFE:
			typeRegion = mShopUpgraWeaponAtlas.findRegion("life");
			explainActor.setText(ShopConstant.weaponExplains[1][1]);
			remarkActor.setText(ShopConstant.weaponExplains[1][2]);
			goodsActor.setText(ShopConstant.weaponExplains[1][0] + "x"
					+ ShopConstant.weaponInfo[1][i]);
			gemActor.setText("x" + ShopConstant.weaponInfo[1][i + 1]);
			ItemStr = ShopConstant.EquipName[1];
			needgmes = ShopConstant.weaponInfo[1][i + 1];
			num = ShopConstant.weaponInfo[1][i];
			break;
		case SHIELD:
			typeRegion = mShopUpgraWeaponAtlas.findRegion("shield");
			explainActor.setText(ShopConstant.weaponExplains[2][1]);
			remarkActor.setText(ShopConstant.weaponExplains[2][2]);
			goodsActor.setText(ShopConstant.weaponExplains[2][0] + "x"
					+ ShopConstant.weaponInfo[2][i]);
			gemActor.setText("x" + ShopConstant.weaponInfo[2][i + 1]);
			ItemStr = ShopConstant.EquipName[2];
			needgmes = ShopConstant.weaponInfo[2][i + 1];
			num = ShopConstant.weaponInfo[2][i];
			break;
		case ATOMICBOMB:
			typeRegion = mShopUpgraWeaponAtlas.findRegion("atomic_bomb");
			explainActor.setText(ShopConstant.weaponExplains[4][1]);
			remarkActor.setText(ShopConstant.weaponExplains[4][2]);
			goodsActor.setText(ShopConstant.weaponExplains[4][0] + "x"
					+ ShopConstant.weaponInfo[4][i]);
			gemActor.setText("x" + ShopConstant.weaponInfo[4][i + 1]);
			ItemStr = ShopConstant.EquipName[4];
			needgmes = ShopConstant.weaponInfo[4][i + 1];
			num = ShopConstant.weaponInfo[4][i];
			break;
		default:
			break;
		}
		// Each label is centred in the background's width by scaling its width by the same factor
		// passed to setScale; goods, explain and remark are stacked at heights 115, 90 and 70.
		gemActor.setPosition(62, 41);
		buyImage.setPosition(6, 22);
		goodsActor
				.setPosition(
						(getWidth() - goodsActor.getWidth() * 23.0f / 36.0f) / 2.0f,
						115);
		explainActor.setPosition(
				(getWidth() - explainActor.getWidth() * 16.0f / 36.0f) / 2.0f,
				90);
		remarkActor.setPosition(
				(getWidth() - remarkActor.getWidth() * 16.0f / 36.0f) / 2f, 70);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The group tint is multiplied by the parent's alpha, so fading the list also fades the
		// background and icon drawn here.
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		// Background and icon are drawn before super.draw so that the children (button and texts)
		// appear on top of them.
		batch.draw(mBackgroundRegion, getX(), getY());
		// The icon is centred horizontally on the background and placed 118 units above the tile's
		// bottom.
		batch.draw(typeRegion, getX() + (mBackgroundRegion.getRegionWidth() - typeRegion.getRegionWidth()) / 2, getY() + 118);
		
		super.draw(batch, parentAlpha);
	}

	@Override
	public float getHeight() {
		return mBackgroundRegion.getRegionHeight();
	}

	@Override
	public float getWidth() {
		return mBackgroundRegion.getRegionWidth();
	}

	private void initBuyListener() {
		buyImage.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				// The database stays open from the gem query through both branches and is closed
				// once after them.
				DataBaseUtils.openDatabase(context);
				int totalgemnum = DataBaseUtils.queryGme();
				// With 100 gems and a price of 30 the purchase goes through and 70 is stored; with
				// 20 gems the gift-pack dialog opens instead and nothing is written.
				if (totalgemnum >= needgmes) {
					DataBaseUtils.updateGme(totalgemnum - needgmes);
					int[] temp = DataBaseUtils.queryWeaponInfo(ItemStr);
					// Only the first stored field grows by num; the second is written back
					// unchanged.
					DataBaseUtils.updateWeaponInfo(ItemStr, temp[0] + num,
							temp[1]);
					mCallBack.update();
					mCallBack.showBuySucess(true);
				} else {
					mCallBack.showLiBaoDialog(true);
				}
				DataBaseUtils.closeDatabase();
			}
		});

	}
}
