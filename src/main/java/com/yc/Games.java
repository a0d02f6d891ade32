/*
 * Holds the player, the active screen and the redraw flag, and runs a paid purchase. The carrier's
 * code for the point is billed; on success the grant is applied and saved, otherwise a failure
 * message is shown.
 */
package com.yc;

import billing.SmsBilling;
import com.ycgame.W1.GameActivity;

public class Games {
	// 当前界面的绘制类: 商店 9, 合成 0
	public static int nId;
	public static int currentSmsPoint;
	public MainDisp disp;
	public Player player = new Player();
	public int bUpdate;
	public GameUI ui;

	Games(MainDisp disp) {
		this.disp = disp;
	}

	void Fin_SMSSend(int id, String s, int n, int m, boolean b) {
		currentSmsPoint = id;
		// Only sms_type 1 uses the cucc table; types 0 and 2 both use cmccCode.
		String code = GameActivity.getInstance().sms_type == 1 ? Sms.cuccConsumeCode[id] : Sms.cmccCode[id];
		if (SmsBilling.pay(code, Sms.buyMoney[id])) {
			Sms.smsOK(id);
			new RMSMg(this).saveSetting();
		} else {
			disp.showMsg("购买失败");
		}
	}
}
