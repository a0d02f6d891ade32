/*
 * Render loop. About every 40 ms, if bUpdate is nonzero, it locks the surface's canvas, scales it
 * from 800x480 to the real size, lets MainDisp paint and posts the frame.
 */
package com.ycgame.W1;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.yc.MainDisp;

import sevn.android.api.lcdui.Graphics;

public class GameThread extends Thread {
	public MainDisp mc;
	final SurfaceHolder holder;

	GameThread(SurfaceHolder holder, MainDisp mc) {
		this.holder = holder;
		this.mc = mc;
	}

	@Override
	public void run() {
		while (!isInterrupted()) {
			if (mc.game.bUpdate != 0) {
				Canvas canvas = holder.lockCanvas();
				// lockCanvas returns null while the surface is not ready, and that frame is then
				// skipped.
				if (canvas != null) {
					canvas.scale(canvas.getWidth() / (float) MainDisp.decWidth,
							canvas.getHeight() / (float) MainDisp.decHeight);
					mc.paint(new Graphics(canvas));
					holder.unlockCanvasAndPost(canvas);
				}
			}
			try {
				sleep(40);
			} catch (InterruptedException e) {
				// An interrupt during sleep clears the interrupted flag, so the loop condition
				// would miss it; returning here ends the thread.
				return;
			}
		}
	}
}
