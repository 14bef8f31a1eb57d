/*
 * Gives each of five player planes a display name taken by index from ShopConstant.FlyName;
 * getName returns that name with surrounding whitespace trimmed.
 */
package com.solnefen.ltfjdz.game.enums;

import com.solnefen.ltfjdz.utils.ShopConstant;

public enum UserPlaneType {
	PLANE1(ShopConstant.FlyName[0]), 
	PLANE2(ShopConstant.FlyName[1]), 
	PLANE3(ShopConstant.FlyName[2]), 
	PLANE4(ShopConstant.FlyName[3]), 
	PLANE5(ShopConstant.FlyName[4]);
	
	private final String name;
	
	private UserPlaneType(final String name) {
		this.name = name;
	}
	
	public String getName() {
		return name.trim();
	}
	
}
