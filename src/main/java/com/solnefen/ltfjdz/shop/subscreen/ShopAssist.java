/*
 * Contract for a shop sub-page: build its actors once, attach them to a stage, then toggle
 * visibility.
 */
package com.solnefen.ltfjdz.shop.subscreen;

import android.content.Context;

import com.badlogic.gdx.scenes.scene2d.Stage;

public abstract class ShopAssist {
	public abstract void show(Stage stage);

	public abstract void setViewVisibile(boolean isVisibile);

	public abstract void initResource(Stage stage, ShopCallBack callback,
			Context context);
}
