package com.solnefen.ltfjdz;

import com.solnefen.ltfjdz.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Starts the program: MainActivity on the device stand-in, until the main menu shows. With
 * -Dscript=FILE it then plays the file, one action a line: tap X Y, drag X1 Y1 X2 Y2 (the game's
 * 480x800 coordinates, y from the top), wait SECONDS, back. After each line it prints the screen
 * on top and any new toast. Left out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

	@Test
	public void play() throws Exception {
		Device device = new Device().surface();
		System.out.println("screen: " + device.screen());
		device.waitFor("MainScreen", 30);
		System.out.println("screen: " + device.screen());
		String script = System.getProperty("script");
		if (script == null || script.isEmpty())
			return;
		int toasts = ShadowToast.shownToastCount();
		for (String line : Files.readAllLines(Paths.get(script))) {
			String[] words = line.trim().split("\\s+");
			switch (words[0]) {
			case "tap":
				device.tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
				break;
			case "drag":
				device.drag(Float.parseFloat(words[1]), Float.parseFloat(words[2]),
						Float.parseFloat(words[3]), Float.parseFloat(words[4]));
				break;
			case "wait":
				device.waitSeconds(Double.parseDouble(words[1]));
				break;
			case "back":
				device.back();
				break;
			default:
				continue;
			}
			System.out.println(line.trim() + " -> screen: " + device.screen()
					+ (ShadowToast.shownToastCount() > toasts ? ", toast: " + device.toast() : ""));
			toasts = ShadowToast.shownToastCount();
		}
	}
}
