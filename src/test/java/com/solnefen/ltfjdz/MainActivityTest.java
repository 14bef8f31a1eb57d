/*
 * Checks a first start under Robolectric: the seeded database holds 0 gems, and a saved preference
 * is read back after SharedPref.init rebuilds the instance.
 */
package com.solnefen.ltfjdz;

import static org.junit.Assert.assertEquals;

import com.solnefen.ltfjdz.database.DataBaseUtils;
import com.solnefen.ltfjdz.device.Device;
import com.solnefen.ltfjdz.utils.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startsWithSeededDatabaseAndSavedPreferences() {
		MainActivity activity = new Device().activity;

		DataBaseUtils.openDatabase(activity);
		assertEquals(0, DataBaseUtils.queryGme());
		DataBaseUtils.closeDatabase();

		SharedPref.getInstance().putInt("level", 7);
		// init drops the cached instance, so the 7 must come from the stored preferences, not from
		// memory.
		SharedPref.init(activity);
		assertEquals(7, SharedPref.getInstance().getInt("level", 1));
	}
}
