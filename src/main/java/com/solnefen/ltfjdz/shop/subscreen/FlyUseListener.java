/*
 * Callback an item uses to report which plane type was selected.
 */
package com.solnefen.ltfjdz.shop.subscreen;

public interface FlyUseListener {
	public void update(FightFly.FlyType flytype);
}
