// Stand-in for the Android device (GPU, EGL and the GL thread), which Robolectric doesn't have.
// Test scope only: it starts MainActivity under Robolectric, gives libGDX a GL that does nothing,
// runs one frame at a time in real time, and turns taps, drags and the back key into the
// events the device would send.
package com.solnefen.ltfjdz.device;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.solnefen.ltfjdz.IAP.SolneFen;
import com.solnefen.ltfjdz.MainActivity;
import com.solnefen.ltfjdz.database.DataBaseUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class Device {
	public static final int WIDTH = 480;
	public static final int HEIGHT = 800;
	/** libGDX 0.9.9 has native libraries for x86 and x86_64 Linux only. */
	public static final boolean NATIVES = System.getProperty("os.arch").matches("amd64|x86_64|x86|i386");

	static {
		GdxNativesLoader.disableNativesLoading = !NATIVES;
	}

	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;
	private final GL10 gl = (GL10) Proxy.newProxyInstance(Device.class.getClassLoader(),
			new Class<?>[] {GL10.class, GL11.class}, (proxy, method, args) -> {
				Class<?> type = method.getReturnType();
				if (type == String.class)
					return "";
				if (type == boolean.class)
					return false;
				if (type == int.class)
					return 0;
				if (type == float.class)
					return 0f;
				return null;
			});
	private long frameTime = now();

	/**
	 * Starts MainActivity without a surface: nothing of libGDX's listener runs yet. Like a new
	 * process, it starts with no database helper of an earlier run (DataBaseUtils keeps the first
	 * one, bound to that run's files) and not signed in.
	 */
	public Device() {
		try {
			DataBaseUtils.closeDatabase();
			set(DataBaseUtils.class, null, "helper", null);
			set(SolneFen.class, SolneFen.getInstance(), "isXMLogin", false);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	private static void set(Class<?> type, Object owner, String name, Object value) throws ReflectiveOperationException {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(owner, value);
	}

	/** Gives the activity its 480x800 surface (the game's create and resize) and a first frame. */
	public Device surface() {
		try {
			Method setupGL = AndroidGraphics.class.getDeclaredMethod("setupGL", GL10.class);
			setupGL.setAccessible(true);
			setupGL.invoke(graphics(), gl);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		graphics().onSurfaceChanged(gl, WIDTH, HEIGHT);
		return frames(1);
	}

	public AndroidGraphics graphics() {
		return (AndroidGraphics) Gdx.graphics;
	}

	/** One frame about 16 ms after the last, after the main looper has run what was posted. */
	public Device frames(int count) {
		for (int i = 0; i < count; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			long wait = frameTime + 16 - now();
			if (wait > 0)
				sleep(wait);
			frameTime = now();
			graphics().onDrawFrame(gl);
		}
		shadowOf(Looper.getMainLooper()).idle();
		return this;
	}

	public Device waitSeconds(double seconds) {
		long end = now() + (long) (seconds * 1000);
		while (now() < end)
			frames(1);
		return this;
	}

	/**
	 * Game time without waiting for it: frames of 50 ms each, run back to back. libGDX takes the
	 * frame time from the last frame's start, which is set back 50 ms before each frame.
	 */
	public Device fastForward(double seconds) {
		try {
			Field lastFrameTime = AndroidGraphics.class.getDeclaredField("lastFrameTime");
			lastFrameTime.setAccessible(true);
			for (long i = Math.round(seconds * 20); i > 0; i--) {
				shadowOf(Looper.getMainLooper()).idle();
				lastFrameTime.setLong(graphics(), System.nanoTime() - 50000000L);
				graphics().onDrawFrame(gl);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		shadowOf(Looper.getMainLooper()).idle();
		frameTime = now();
		return this;
	}

	/** Real time in milliseconds: libGDX measures frame time with System.nanoTime. */
	private static long now() {
		return System.nanoTime() / 1000000;
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** The screen on top, by its class's simple name. */
	public String screen() {
		Game game = (Game) activity.getApplicationListener();
		return game.getScreen() == null ? null : game.getScreen().getClass().getSimpleName();
	}

	/** Runs frames until the named screen is on top, for at most the given seconds. */
	public Device waitFor(String screen, double seconds) {
		long end = now() + (long) (seconds * 1000);
		while (!screen.equals(screen()) && now() < end)
			frames(1);
		return this;
	}

	/** A tap at x,y of the 480x800 screen, y from the top. */
	public Device tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
		touch(MotionEvent.ACTION_UP, x, y);
		return frames(2);
	}

	public Device drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frames(1);
		for (int step = 1; step <= 10; step++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * step / 10, y1 + (y2 - y1) * step / 10);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		return frames(2);
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		View view = graphics().getView();
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** The Android back key. */
	public Device back() {
		activity.onBackPressed();
		return frames(2);
	}

	/**
	 * The activity goes to the background and comes back. libGDX pauses on its GL thread, so the
	 * frames run on a second thread while Android waits for them.
	 */
	public Device pauseAndResume() {
		Thread glThread = new Thread(() -> {
			while (!Thread.currentThread().isInterrupted()) {
				graphics().onDrawFrame(gl);
				sleep(16);
			}
		});
		glThread.start();
		controller.pause();
		glThread.interrupt();
		try {
			glThread.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		controller.resume();
		return frames(2);
	}

	/** The text of the latest toast, or null. */
	public String toast() {
		Toast toast = ShadowToast.getLatestToast();
		return toast == null ? null : ShadowToast.getTextOfLatestToast();
	}
}
