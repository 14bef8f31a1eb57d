/*
 * Callbacks for pause-menu buttons: continue, exit, shop and completed purchase.
 */
package com.solnefen.ltfjdz.interfaces;

public interface OnPauseBtnClickListener {
    void onContinueClicked();

    void onExitClicked();

    void onShopClicked();

    void onBuySucessClicked();
}
