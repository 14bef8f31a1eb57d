/*
 * Shop page listing one UpgradeItem per UpgradeItem.UpgradeType in a single hidden column.
 * initResource builds and fills the items once, inside an open database session. Making the page
 * visible re-runs each item's initDatas so it shows current values, and hiding it only sets the
 * list invisible.
 */
package com.solnefen.ltfjdz.shop.subscreen;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.solnefen.ltfjdz.MainActivity;
import com.solnefen.ltfjdz.actors.ListActor;
import com.solnefen.ltfjdz.customs.PFAssetManager;
import com.solnefen.ltfjdz.customs.PFTextureAtlas;
import com.solnefen.ltfjdz.database.DataBaseUtils;
import com.solnefen.ltfjdz.shop.item.UpgradeItem;

import java.util.Iterator;

public class UpgradeWeapon extends ShopAssist {

	private PFTextureAtlas PFShopTextureAtlas;
	private ShopCallBack mCallBack;
	private Context context;
	/**
	 * Holds the UpgradeItem cells in the order of UpgradeType.values().
	 */
	private ListActor list;

	public UpgradeWeapon() {

	}

	@Override
	public void initResource(Stage stage, ShopCallBack callback, Context context) {
		mCallBack = callback;
		this.context = context;
		PFShopTextureAtlas = PFAssetManager.loadShopScreenTextureAtlas();
		list = new ListActor();
		list.setColum(1);
		list.setPosition(34, 144);
		list.setWidth(407f);
		list.setHeight(492f);
		list.pad(20f, 0, 0);
		list.setFirstPad(8f);
		list.setVisible(false);
		UpgradeItem upgradeItem;
		int i = 0;

		// The database stays open across the loop so each item can read its stored state while it
		// is being initialised.
		DataBaseUtils.openDatabase((MainActivity) Gdx.app);
		for (UpgradeItem.UpgradeType temp : UpgradeItem.UpgradeType.values()) {
			upgradeItem = new UpgradeItem(PFShopTextureAtlas, context, callback);
			upgradeItem.initDatas(temp);
			list.addCell(upgradeItem);
			i++;
		}
		DataBaseUtils.closeDatabase();
	}

	@Override
	public void show(Stage stage) {
		// Adding the list again moves it to the front of the stage's children.
		stage.addActor(list);
	}

	@Override
	public void setViewVisibile(boolean isVisibile) {
		list.setVisible(isVisibile);
		if (isVisibile) {
			// Cells that are not UpgradeItem are skipped; each UpgradeItem is reloaded with its
			// own type.
			Iterator<Actor> temps = list.getCells().iterator();
			Actor temp;
			while (temps.hasNext()) {
				temp = temps.next();
				if (temp instanceof UpgradeItem) {
					UpgradeItem tempitem = (UpgradeItem) temp;
					tempitem.initDatas(tempitem.getType());
				}

			}
		}
	}

}
