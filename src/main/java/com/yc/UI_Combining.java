/*
 * Holds the combine screen's paid grant, which adds one combine to the player.
 */
package com.yc;

public class UI_Combining {
	Games game;

	UI_Combining(Games g) {
		game = g;
	}

	// 付费合成一次
	void payForCombine() {
		game.player.nCombine++;
	}
}
