/*
 * A ShopAssist whose three methods all return without acting, so it adds nothing to the stage.
 */
package com.solnefen.ltfjdz.shop.subscreen;

import android.content.Context;

import com.badlogic.gdx.scenes.scene2d.Stage;

public class HetiPlaneList extends ShopAssist {

	@Override
	public void show(Stage stage) {
		
	}

	@Override
	public void setViewVisibile(boolean isVisibile) {
		
	}

	@Override
	public void initResource(Stage stage, ShopCallBack callback, Context context) {
		
	}

}
