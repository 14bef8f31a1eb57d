/*
 * Holds the one OnSolneFenListener that purchase results are reported to; the constructor ignores
 * its Context.
 */
package com.solnefen.ltfjdz.IAP;

import android.content.Context;

public class IAPListener {
	private OnSolneFenListener onSolneFenListener;

	public IAPListener(Context mContext) {
	}

	public void setPayListener(OnSolneFenListener listener) {
		this.onSolneFenListener = listener;
	}

	public OnSolneFenListener getOnSolneFenListener() {
		return this.onSolneFenListener;
	}
}
