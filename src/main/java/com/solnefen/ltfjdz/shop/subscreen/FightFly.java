/*
 * Shop page that lists every plane type in a one-column ListActor and tracks which plane is in
 * use. initResource builds one FlyItem per FlyType while the database is open. setViewVisibile
 * refreshes the items from the database each time the page is shown. update, which the items reach
 * through FlyUseListener, stores the new choice and then tells every visible item which plane is
 * now active.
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
import com.solnefen.ltfjdz.shop.item.FlyItem;
import com.solnefen.ltfjdz.utils.ShopConstant;

import java.util.ArrayList;

public class FightFly extends ShopAssist implements FlyUseListener {
	private ListActor listActor;
	private PFTextureAtlas PFShopScreenAtlas;
	private FlyType currentFlyType;
	private ShopCallBack mCallBack;

	public FightFly() {
		PFShopScreenAtlas = PFAssetManager.loadShopScreenTextureAtlas();
	}

	@Override
	public void initResource(Stage stage, ShopCallBack callback, Context context) {
		this.mCallBack = callback;
		listActor = new ListActor();
		listActor.setPosition(34f, 144f);
		listActor.setWidth(407f);
		listActor.setHeight(495f);
		listActor.pad(20f, 0, 0);
		listActor.setColum(1);
		stage.addActor(listActor);
		listActor.setVisible(false);
		int i = 0;
		// The database stays open across the loop so each item can load its data during initDatas.
		DataBaseUtils.openDatabase((MainActivity) Gdx.app);
		listActor.setFirstPad(13f);
		for (FlyType type : FlyType.values()) {
			// i is the item's position in the list, passed so the item knows its index.
			FlyItem item = new FlyItem(PFShopScreenAtlas, i, context,
					mCallBack, this);
			item.initDatas(type);
			listActor.addCell(item);
			i++;
		}
		DataBaseUtils.closeDatabase();
	}

	@Override
	public void show(Stage stage) {
		// libGDX removes an actor from its old parent when it is added again, so this moves the
		// list to the top of the stage's draw order.
		stage.addActor(listActor);
	}

	@Override
	public void setViewVisibile(boolean isVisibile) {
		listActor.setVisible(isVisibile);
		if (isVisibile) {
			// This query opens and closes the database by itself, so it runs before the loop opens
			// it again.
			String currentFlyName = queryCurrentUseFly();
			ArrayList<Actor> arrays = listActor.getCells();
			DataBaseUtils.openDatabase((MainActivity) Gdx.app);
			int j = arrays.size();
			for (int i = 0; i < j; i++) {
				if (arrays.get(i) instanceof FlyItem) {
					FlyItem item = (FlyItem) arrays.get(i);
					// Items are matched by comparing the type's name with the name stored as the
					// current plane.
					if (item.getFlyType().getValue().equals(currentFlyName)) {
						currentFlyType = item.getFlyType();
					}
					item.initDatas(item.getFlyType());
				}
			}
			DataBaseUtils.closeDatabase();
		}
	}

	@Override
	public void update(FlyType flyType) {
		currentFlyType = flyType;
		DataBaseUtils.openDatabase((MainActivity) Gdx.app);
		DataBaseUtils.updateCurrentFly(flyType.getValue());
		DataBaseUtils.closeDatabase();
		// While hidden the items are not updated; the next setViewVisibile(true) reloads them from
		// the database.
		if (listActor.isVisible()) {
			ArrayList<Actor> arrays = listActor.getCells();
			int j = arrays.size();
			for (int i = 0; i < j; i++) {
				if (arrays.get(i) instanceof FlyItem) {
					FlyItem item = (FlyItem) arrays.get(i);
					item.updateFlyUse(flyType);
				}
			}
		}
	}

	public String queryCurrentUseFly() {
		DataBaseUtils.openDatabase((MainActivity) Gdx.app);
		String currentFly = DataBaseUtils.queryCurrentFly().getName();
		DataBaseUtils.closeDatabase();
		return currentFly;

	}

	public enum FlyType {
		/**
		 * Each constant takes its name from ShopConstant.FlyName in declaration order; that name
		 * is the key written to and read from the database.
		 */
		FlyNormal(ShopConstant.FlyName[0]), FlyLight(ShopConstant.FlyName[1]), FlySmallBmob(
				ShopConstant.FlyName[2]), FLyBmob(ShopConstant.FlyName[3]), FlyZ(
				ShopConstant.FlyName[4]);

		private final String value;

		private FlyType(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}
}
