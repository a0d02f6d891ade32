/*
 * Runs the game headless under Robolectric. Each step becomes a real touch or key event dispatched
 * to the view, so input takes the same onTouchEvent and onKeyDown paths as on a device; ShopTest
 * reuses step. The final frame is painted through MainDisp directly, not by the render thread,
 * into an 800x480 bitmap.
 */
package com.ycgame.W1;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.yc.MainDisp;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import sevn.android.api.lcdui.Graphics;

/**
 * The host's part: starts the game, sends -Dinput ("tap x y" in design coordinates, "key code" by
 * Android key code, steps split by ';') to the view, then draws the screen into target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {
	@Test
	public void play() throws Exception {
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		// When the property is unset this yields one empty step, and step ignores it because its
		// first word is neither tap nor key.
		for (String s : System.getProperty("input", "").split(";")) {
			step(activity.gameSurfaceView, s.trim());
		}
		Bitmap screen = Bitmap.createBitmap(MainDisp.decWidth, MainDisp.decHeight, Bitmap.Config.ARGB_8888);
		// The bitmap is already the design size, so no scaling is applied.
		activity.gameSurfaceView.gameThread.mc.paint(new Graphics(new Canvas(screen)));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	public static void step(GameSurfaceView view, String s) {
		String[] w = s.split(" ");
		if (w[0].equals("tap")) {
			// Design coordinates are turned into view pixels here and back in onTouchEvent, so a
			// tap at (400, 360) arrives as about (400, 360) after truncation to int.
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
					Integer.parseInt(w[1]) * view.getWidth() / (float) MainDisp.decWidth,
					Integer.parseInt(w[2]) * view.getHeight() / (float) MainDisp.decHeight, 0));
		} else if (w[0].equals("key")) {
			// Only ACTION_DOWN is sent, which onKeyDown handles. A missing or non-numeric argument
			// throws.
			view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, Integer.parseInt(w[1])));
		}
	}
}
