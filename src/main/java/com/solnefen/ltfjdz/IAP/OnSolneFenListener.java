/*
 * Callbacks for a purchase result: success receives an int, and failure receives a reason string.
 */
package com.solnefen.ltfjdz.IAP;

public abstract interface OnSolneFenListener {
	public abstract void onSolneFenSuccess(int payType);

	public abstract void onSolneFenFail(String reason);
}
