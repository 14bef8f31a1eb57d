/*
 * Single callback that returns an object to its starting state; PFAnimation uses it to restart and
 * play.
 */
package com.solnefen.ltfjdz.customs;

public interface PFResetListener {
	public void reset();
}
