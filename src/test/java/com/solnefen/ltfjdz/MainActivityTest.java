package com.solnefen.ltfjdz;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.utils.GdxNativesLoader;
import com.solnefen.ltfjdz.database.DataBaseUtils;
import com.solnefen.ltfjdz.utils.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startsWithSeededDatabaseAndSavedPreferences() {
		GdxNativesLoader.disableNativesLoading = !System.getProperty("os.arch").matches("amd64|x86_64|x86|i386");
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		DataBaseUtils.openDatabase(activity);
		assertEquals(0, DataBaseUtils.queryGme());
		DataBaseUtils.closeDatabase();

		SharedPref.getInstance().putInt("level", 7);
		SharedPref.init(activity);
		assertEquals(7, SharedPref.getInstance().getInt("level", 1));
	}
}
