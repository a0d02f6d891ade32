/*
 * Keeps one shared instance that rebinds to the given game on each getInstance call and forwards
 * alert text to that game's display.
 */
package com.yc;

public class Dialog {
	static Dialog dialog = new Dialog();
	Games game;

	static Dialog getInstance(Games g) {
		dialog.game = g;
		return dialog;
	}

	void alert(String s, Object o, int n) {
		game.disp.showMsg(s);
	}
}
