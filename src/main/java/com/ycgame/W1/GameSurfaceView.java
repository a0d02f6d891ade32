/*
 * Hosts the game on a SurfaceView. The constructor builds the MainDisp inside an unstarted thread.
 * surfaceCreated replaces that thread with a new one on the same MainDisp and starts it, and
 * surfaceDestroyed stops it. Touches and keys are translated into the design coordinates and
 * negative key codes that MainDisp expects.
 */
package com.ycgame.W1;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.yc.MainDisp;

public class GameSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
	public GameThread gameThread;

	public GameSurfaceView(Context context) {
		super(context);
		getHolder().addCallback(this);
		setFocusableInTouchMode(true);
		gameThread = new GameThread(getHolder(), new MainDisp());
	}

	public void surfaceCreated(SurfaceHolder holder) {
		// A Thread can be started only once, so each new surface gets a fresh thread that carries
		// over the same MainDisp and its state.
		gameThread = new GameThread(holder, gameThread.mc);
		gameThread.mc.game.bUpdate = 1;
		gameThread.start();
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		// run returns when interrupted, and join waits for that, so nothing draws onto the surface
		// being released.
		gameThread.interrupt();
		try {
			gameThread.join();
		} catch (InterruptedException e) {
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			// Scales view pixels into the 800x480 design space. For example, x 540 on a 1080-wide
			// view becomes 540*800/1080 = 400.
			gameThread.mc.pointerPressed((int) (e.getX() * MainDisp.decWidth / getWidth()),
					(int) (e.getY() * MainDisp.decHeight / getHeight()));
		}
		// Every touch is consumed, though only the press is acted on.
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent e) {
		// 方向键上下左右 -1..-4, 中键 -5, 返回 -7
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			gameThread.mc.keyPressed(-7);
		} else if (keyCode >= KeyEvent.KEYCODE_DPAD_UP && keyCode <= KeyEvent.KEYCODE_DPAD_CENTER) {
			// KEYCODE_DPAD_UP is 19, so keys 19 to 23 map to -1 to -5. For example, 19 gives
			// 19-1-19 = -1.
			gameThread.mc.keyPressed(KeyEvent.KEYCODE_DPAD_UP - 1 - keyCode);
		} else {
			return super.onKeyDown(keyCode, e);
		}
		return true;
	}
}
