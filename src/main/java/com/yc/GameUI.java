/*
 * Base for the screens that MainDisp draws and sends input to through game.ui. Subclasses supply
 * drawUI and doKey. The constructor captures the game, its display and the current Games.nId, so
 * nId must be set before a screen is built. ExitGameUI clears game.ui and then finishes the
 * activity.
 */
package com.yc;

import com.ycgame.W1.GameActivity;

import sevn.android.api.lcdui.Graphics;

public abstract class GameUI {
	Games game;
	MainDisp disp;
	int nDrawClass, nGoodsTotal;
	byte nGoodsSelY;
	byte[] nByteDataWH = new byte[3];

	GameUI(Games g) {
		game = g;
		disp = g.disp;
		nDrawClass = Games.nId;
	}

	abstract void drawUI(Graphics g, int ns);

	abstract void doKey(int nKey, int ns, int nPoint);

	/**
	 * Distance along one axis between two entries of uiSTStatus, indexed [class][frame][0 for x, 1
	 * for y]. For example, class 9 frames 2 and 3 with bHeight give |154 - (-154)| = 308.
	 */
	int getHeightOrWidth(int c1, int f1, int c2, int f2, boolean bHeight) {
		int i = bHeight ? 1 : 0;
		return Math.abs(disp.uiSTStatus[c2][f2][i] - disp.uiSTStatus[c1][f1][i]);
	}

	void drawRole(Graphics g, int cls, int frame) {
		g.setColor(0x203050);
		g.fillRect(0, 0, MainDisp.decWidth, MainDisp.decHeight);
	}

	void drawButton(Graphics g, int x, int y, int n) {
		g.drawRect(x, y, 70, 70);
	}

	void ExitGameUI() {
		game.ui = null;
		GameActivity.getInstance().finish();
	}
}
