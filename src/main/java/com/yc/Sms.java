/*
 * Holds nine purchase slots as parallel static arrays indexed 0–8, filled by initSmsVariables, and
 * applies a completed purchase in smsOK. smsOK first reports the payment to the analytics agent
 * with an amount and item label, using a source code chosen from GameActivity's sms_type. It then
 * grants the item through the controller reached from the GameActivity singleton, reloads,
 * increments and saves the running paid total in UI_SMS.feesHasPaid, and shows a success message.
 * The total is keyed by Games.currentSmsPoint rather than the smsID argument, so both must name
 * the same slot when smsOK runs.
 */
package com.yc;

import com.umeng.analytics.game.UMGameAgent;
import com.ycgame.W1.GameActivity;

public class Sms {
	// 区域变量设置
	public static String[] smsTitle = new String[9];
	public static String[] cuccConsumeCode = new String[9];
	public static String[] cmccCode = new String[9];
	public static String[] buyMoney = new String[9];
	public static String[] smsInfo = new String[9];

	public static int fee = 0;
	static boolean rechargeReward = true;

	public static String smsFeeInfo = "";
	
	/**
	 * Must run before any of the arrays is read, otherwise their entries are still null.
	 */
	public static void initSmsVariables() {
		//区域Id 1
		smsTitle[0] = "激活副本";
		smsInfo[0] = "激活游戏所有关卡，";
		cuccConsumeCode[0] = "140109021658";
		cmccCode[0] = "000";
		buyMoney[0] = "6.0";

		//区域Id 2
		smsTitle[1] = "原地复活";
		smsInfo[1] = "角色死亡后原地复活，短时间无敌，3次原地复活机会，一万金币，";
		cuccConsumeCode[1] = "140110021696";
		cmccCode[1] = "001";
		buyMoney[1] = "2.0";

		//区域Id 3
		smsTitle[2] = "钻石礼包";
		smsInfo[2] = "立即获得100钻石币，轻松强化合成修炼，神装人物等你来，";
		cuccConsumeCode[2] = "140110021697";
		cmccCode[2] = "002";
		buyMoney[2] = "2.0";

		//区域Id 4
		smsTitle[3] = "升级礼包";
		smsInfo[3] = "立即连升5级，首次点播赠送双倍经验功能，人物大于94级点播时立即升级到上限99级，";
		cuccConsumeCode[3] = "140110021698";
		cmccCode[3] = "003";
		buyMoney[3] = "2.0";

		//区域Id 5
		smsTitle[4] = "金钱礼包";
		smsInfo[4] = "获得兑换3万金币，首次点播赠送双倍金钱功能（怪物掉落），让你获取金钱更轻松，";
		cuccConsumeCode[4] = "140110021699";
		cmccCode[4] = "004";
		buyMoney[4] = "2.0";

		//区域Id 6
		smsTitle[5] = "解锁宝箱";
		smsInfo[5] = "立即获得开锁技能，开启所有高级宝箱锁，";
		cuccConsumeCode[5] = "140110021700";
		cmccCode[5] = "005";
		buyMoney[5] = "2.0";

		//区域Id 7
		smsTitle[6] = "传奇武器";
		smsInfo[6] = "立刻获得传奇武器，";
		cuccConsumeCode[6] = "140110021701";
		cmccCode[6] = "006";
		buyMoney[6] = "6.0";

		//区域Id 8
		smsTitle[7] = "传奇防具";
		smsInfo[7] = "立刻获得传奇防具，";
		cuccConsumeCode[7] = "140110021702";
		cmccCode[7] = "007";
		buyMoney[7] = "6.0";

		//区域Id 9
		smsTitle[8] = "超值大礼包";
		smsInfo[8] = "立即获得30万金币，1000钻石，";
		cuccConsumeCode[8] = "140110021703";
		cmccCode[8] = "008";
		buyMoney[8] = "6.0";
	}

	public static void smsOK(int smsID) {

		// sms_type 0, 1 and 2 map to sources 5, 6 and 7; any other value keeps 2, e.g. sms_type 3
		// reports source 2.
		int source = 2;
		if (GameActivity.getInstance().sms_type == 0) {
			source = 5;
		} else if (GameActivity.getInstance().sms_type == 1) {
			source = 6;
		} else if (GameActivity.getInstance().sms_type == 2) {
			source = 7;
		}

		// This switch only reports analytics; an smsID outside 0–8 reports and grants nothing, but
		// the paid-total step below still runs.
		switch (smsID) {

		case 0:
			UMGameAgent.pay(6.0, "activation", 1, 100, source);
			break;

		case 1:
			UMGameAgent.pay(2, "resurrection", 1, 100, source);
			break;

		case 2:
			UMGameAgent.pay(2, "diamond", 1, 100, source);
			break;

		case 3:
			UMGameAgent.pay(2, "levelUp", 1, 100, source);
			break;

		case 4:
			UMGameAgent.pay(2, "money", 1, 100, source);
			break;

		case 5:
			UMGameAgent.pay(2, "treasureBox", 1, 100, source);
			break;

		case 6:
			// Slot 6 reports 10 when sms_type is 0 and 6 otherwise, the same split the paid total
			// applies below for point 6.
			int money = 6;
			if (GameActivity.getInstance().sms_type == 0) {
				money = 10;
			}
			UMGameAgent.pay(money, "legendWeapon", 1, 100, source);
			break;

		case 7:
			UMGameAgent.pay(6, "legendArmor", 1, 100, source);
			break;

		case 8:
			// Reuses the money variable declared in case 6, which is in scope for the whole
			// switch; it is 20 for sms_type 0 and 6 otherwise.
			money = 6;
			if (GameActivity.getInstance().sms_type == 0) {
				money = 20;
			}
			UMGameAgent.pay(money, "legendRing", 1, 100, source);
			break;
			
		default:
			break;
		}

		switch (smsID) {
		case 0:
			GameActivity.getInstance().gameSurfaceView.gameThread.mc.payForGame();
			break;

		case 1:
			GameActivity.getInstance().gameSurfaceView.gameThread.mc.game.player.restart();
			break;

		case 2:
			// When Games.nId is 0 the diamond purchase goes to the combining screen's handler,
			// with an extra analytics buy record, instead of the controller's diamond grant.
			if (Games.nId == 0) {
				UMGameAgent.buy("combine2", 1, 100);
				new UI_Combining(GameActivity.getInstance().gameSurfaceView.gameThread.mc.game).payForCombine();
				break;
			} else {
				GameActivity.getInstance().gameSurfaceView.gameThread.mc.payForDiamond();
				break;

			}
		case 3:
			GameActivity.getInstance().gameSurfaceView.gameThread.mc.payForLevel();
			break;

		case 4:
			GameActivity.getInstance().gameSurfaceView.gameThread.mc.payForGold();
			break;

		case 5:
			GameActivity.getInstance().gameSurfaceView.gameThread.mc.payForBox();
			break;

		case 6:
			GameActivity.getInstance().gameSurfaceView.gameThread.mc.payForWeapon();
			break;

		case 7:
			GameActivity.getInstance().gameSurfaceView.gameThread.mc.payForArmor();
			break;

		case 8:
			GameActivity.getInstance().gameSurfaceView.gameThread.mc.payForRing();
			break;
			
		default:
			break;
		}

		// The stored total is loaded first so the amount below is added to it and saved back in
		// one load, add and save sequence.
		GameActivity.loadFeeHasPaid();
		// 累计充值金额
		if (GameActivity.getInstance().sms_type == 0) {
			// Example: sms_type 0 with currentSmsPoint 8 adds 20, point 6 adds 10, point 3 adds 2.
			if (Games.currentSmsPoint == 0 || Games.currentSmsPoint == 7) {
				UI_SMS.feesHasPaid += 6;
			} else if (Games.currentSmsPoint == 6) {
				UI_SMS.feesHasPaid += 10;
			} else if (Games.currentSmsPoint == 8) {
				UI_SMS.feesHasPaid += 20;
			} else {
				UI_SMS.feesHasPaid += 2;
			}
		}

		// For sms_type 1 and 2 the rules are the same: points 0, 6, 7 and 8 add 6, any other point
		// adds 2; any other sms_type adds nothing.
		if (GameActivity.getInstance().sms_type == 1) {
			if (Games.currentSmsPoint == 0 || Games.currentSmsPoint == 6
					|| Games.currentSmsPoint == 7 || Games.currentSmsPoint == 8) {
				UI_SMS.feesHasPaid += 6;
			} else {
				UI_SMS.feesHasPaid += 2;
			}
		}

		if (GameActivity.getInstance().sms_type == 2) {
			if (Games.currentSmsPoint == 0 || Games.currentSmsPoint == 6
					|| Games.currentSmsPoint == 7 || Games.currentSmsPoint == 8) {
				UI_SMS.feesHasPaid += 6;
			} else {
				UI_SMS.feesHasPaid += 2;
			}
		}

		// Saving here makes the new total visible to the reward progress shown by UI_SMS.
		GameActivity.saveFeeHasPaid();

		GameActivity.getInstance().gameSurfaceView.gameThread.mc
				.showMsg("购买已成功");
	}
}
