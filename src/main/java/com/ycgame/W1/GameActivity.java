/*
 * Starts the game. The carrier is chosen from the SIM operator, the SMS tables are prepared, and
 * the surface view with its render thread is created. Saved progress is then restored and the shop
 * screen opened. The static instance is how RMSMg, Games and GameUI reach preferences and
 * finish(), so it is set before anything else. loadFeeHasPaid and saveFeeHasPaid persist the
 * shop's paid total, claimed tier and completion flag.
 */
package com.ycgame.W1;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.yc.Games;
import com.yc.RMSMg;
import com.yc.Sms;
import com.yc.UI_SMS;

public class GameActivity extends Activity {
	static GameActivity instance;
	// 运营商: 0 移动, 1 联通, 2 电信
	public int sms_type = 0;
	public GameSurfaceView gameSurfaceView;

	public static GameActivity getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		// Concatenating with "" turns a null operator into the text "null", so the switch cannot
		// throw. Unlisted operators keep type 0.
		switch ("" + ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getSimOperator()) {
		case "46001":
		case "46006":
		case "46009":
			sms_type = 1;
			break;
		case "46003":
		case "46005":
		case "46011":
			sms_type = 2;
			break;
		}
		Sms.initSmsVariables();
		UI_SMS.initSmsInfo();
		gameSurfaceView = new GameSurfaceView(this);
		setContentView(gameSurfaceView);
		gameSurfaceView.requestFocus();
		// The view's thread owns the single MainDisp, and through it this Games.
		Games game = gameSurfaceView.gameThread.mc.game;
		// Loading must follow view creation, because it writes into this Games and its display.
		new RMSMg(game).loadSetting();
		// The GameUI constructor reads nId, so it is set before the shop is built.
		Games.nId = 9;
		game.ui = new UI_SMS(game);
		game.bUpdate = 1;
	}

	public static void loadFeeHasPaid() {
		SharedPreferences sp = instance.getPreferences(MODE_PRIVATE);
		UI_SMS.feesHasPaid = sp.getInt("feesHasPaid", 0);
		UI_SMS.rewardsMileStone = sp.getInt("rewardsMileStone", 0);
		UI_SMS.isRewardFullComplete = sp.getBoolean("isRewardFullComplete", false);
	}

	public static void saveFeeHasPaid() {
		instance.getPreferences(MODE_PRIVATE).edit().putInt("feesHasPaid", UI_SMS.feesHasPaid)
				.putInt("rewardsMileStone", UI_SMS.rewardsMileStone)
				.putBoolean("isRewardFullComplete", UI_SMS.isRewardFullComplete).apply();
	}
}
