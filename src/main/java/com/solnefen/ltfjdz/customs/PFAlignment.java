package com.solnefen.ltfjdz.customs;

/**
 * 对齐方式
 * 
 * @ClassName: PFAlignment
 */
public enum PFAlignment {
	/**
	 * Horizontal anchor that PFDigital.update uses to place a number relative to its initial x.
	 */
	LEFT, RIGHT, CENTER;
}
