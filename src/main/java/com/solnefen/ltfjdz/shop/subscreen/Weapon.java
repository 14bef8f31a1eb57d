/*
 * Shop page that sells consumables as a three-column grid of WeaponItem tiles. Each ItemType gets
 * three tiles with weaponInfo offsets 0, 2 and 4, which gives one row per type and twelve tiles in
 * all.
 */
package com.solnefen.ltfjdz.shop.subscreen;

import android.content.Context;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.solnefen.ltfjdz.actors.ListActor;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;
import com.solnefen.ltfjdz.shop.item.WeaponItem;

public class Weapon extends ShopAssist {
	private ShopCallBack mcallBack;
	private ListActor list;
	private PFTextureAtlas PFShopScreenAtlas;
	@Override
	public void initResource(Stage stage, ShopCallBack callback, Context context) {
		this.mcallBack = callback;
		PFShopScreenAtlas = PFAssetManager.loadShopScreenTextureAtlas();
		list = new ListActor();
		list.setVisible(false);
		list.setPosition(25f, 187f);
		list.setWidth(419f);
		list.setHeight(449f);
		list.pad(20, 9, 0);
		list.setColum(3);
		int i = 0;
		list.setFirstPad(9f);
		for (WeaponItem.ItemType type : WeaponItem.ItemType.values()) {
			for (int j = 0; j < 3; j++) {
				WeaponItem item = new WeaponItem(PFShopScreenAtlas, mcallBack,
						context);
				// j * 2 steps through the (quantity, price) pairs, so j = 1 reads the pair at
				// indices 2 and 3.
				item.initDatas(type, j * 2);
				list.addCell(item);
			}
			i++;
		}	

	}

	@Override
	public void show(Stage stage) {
		stage.addActor(list);
	}

	@Override
	public void setViewVisibile(boolean isVisibile) {
		// Only visibility changes here; the tiles keep the texts and prices set in initResource.
		list.setVisible(isVisibile);
	}

}
