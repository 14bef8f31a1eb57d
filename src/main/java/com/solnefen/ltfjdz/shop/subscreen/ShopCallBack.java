/*
 * Requests that shop items send to the screen hosting them: dialogs and refreshes.
 */
package com.solnefen.ltfjdz.shop.subscreen;

public interface ShopCallBack {
	public void showBuySucess(boolean isShow);

	public void showRechargeDialog(boolean isShow);
	
	public void showRechargeSucess(boolean isShow);
	
	public void showLiBaoDialog(boolean isLiBao);
	public void update();
	
}
