/*
 * Saves and restores diamonds, money and level in the activity's private preferences. loadSetting
 * uses the current in-memory values as defaults, so a first run with nothing saved leaves them
 * unchanged. Both methods need GameActivity's instance to be set, which happens in onCreate.
 */
package com.yc;

import android.content.SharedPreferences;

import com.ycgame.W1.GameActivity;

public class RMSMg {
	Games game;

	public RMSMg(Games g) {
		game = g;
	}

	void saveSetting() {
		// apply updates memory at once and writes to disk later. The short level is widened to int
		// here and narrowed back on load.
		GameActivity.getInstance().getPreferences(GameActivity.MODE_PRIVATE).edit()
				.putInt("nDiamonds", game.disp.nDiamonds).putInt("nMoney", game.player.nMoney)
				.putInt("level", game.player.nShortData[25]).apply();
	}

	public void loadSetting() {
		SharedPreferences sp = GameActivity.getInstance().getPreferences(GameActivity.MODE_PRIVATE);
		game.disp.nDiamonds = sp.getInt("nDiamonds", game.disp.nDiamonds);
		game.player.nMoney = sp.getInt("nMoney", game.player.nMoney);
		game.player.nShortData[25] = (short) sp.getInt("level", game.player.nShortData[25]);
	}
}
