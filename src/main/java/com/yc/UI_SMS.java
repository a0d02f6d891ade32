/*
 * Draws and handles input for a shop screen listing six purchases plus a cumulative-spend reward
 * track. drawUI places subtitles, the current tier's diamond amount and spend progress, and a
 * claim button shown only once feesHasPaid reaches the tier's threshold. doKey turns touch points
 * into key codes using the same frame positions, then starts an SMS purchase for the selected row
 * through game.Fin_SMSSend or claims the tier reward. Tiers are string pairs in
 * strEachLevelOfReward indexed by rewardsMileStone; claiming advances the index up to 5, after
 * which isRewardFullComplete replaces the track with a finished message.
 */
package com.yc;

import com.ycgame.W1.GameActivity;

import sevn.android.api.lcdui.Graphics;

public class UI_SMS extends GameUI {
	public static int returnStatus = 0;
	/**
	 * Column 0 holds the raw description; getLinedSmsInfo replaces the whole row with wrapped
	 * lines.
	 */
	static String[][] smsInfo = new String[9][5];
	/**
	 * Only entries 0–5 are filled and drawn.
	 */
	static String[] smsSubTitle = new String[8];

	// 充值总数，用于获得领取钻石权限
	public static int feesHasPaid = 0;
	/**
	 * Index into strEachLevelOfReward, kept in 0–5 by the claim handler.
	 */
	public static int rewardsMileStone = 0;
	public static boolean isRewardFullComplete = false;

	/**
	 * Each row is [0] the cumulative spend threshold and [1] the diamonds granted, both parsed
	 * with Integer.parseInt, so they must stay numeric; e.g. tier 2 needs 32 spent for 200
	 * diamonds.
	 */
	static String[][] strEachLevelOfReward = new String[6][2];

	public static void initSmsInfo() {
		smsInfo[0][0] = "激活游戏所有关卡，";

		smsInfo[1][0] = "角色死亡后原地复活，短时间无敌，3次原地复活机会，一万金币，";

		smsInfo[2][0] = "立即获得100钻石币，轻松强化合成修炼，神装人物等你来，";

		smsInfo[3][0] = "立即连升5级，首次点播赠送双倍经验功能，人物大于94级点播时立即升级到上限99级，";

		smsInfo[4][0] = "获得兑换3万金币，首次点播赠送双倍金钱功能（怪物掉落），让你获取金钱更轻松，";

		smsInfo[5][0] = "立即获得开锁技能，开启所有高级宝箱锁，";

		smsInfo[6][0] = "立刻获得传奇武器，";

		smsInfo[7][0] = "立刻获得传奇防具，";

		smsInfo[8][0] = "立即获得30万金币，1000钻石，";
				
		smsSubTitle[0] = "获得超强传奇武器";
		smsSubTitle[1] = "连升5级，双倍打怪经验";
		smsSubTitle[2] = "3万金币，双倍金币掉落";
		smsSubTitle[3] = "100钻石";
		smsSubTitle[4] = "获得极品防具套装";
		smsSubTitle[5] = "30万金币，1000钻石";

		// Thresholds are compared with feesHasPaid, which claiming never lowers, so they act as
		// cumulative totals and rise tier by tier.
		strEachLevelOfReward[0][0] = "2";
		strEachLevelOfReward[1][0] = "8";
		strEachLevelOfReward[2][0] = "32";
		strEachLevelOfReward[3][0] = "64";
		strEachLevelOfReward[4][0] = "128";
		strEachLevelOfReward[5][0] = "200";

		strEachLevelOfReward[0][1] = "50";
		strEachLevelOfReward[1][1] = "100";
		strEachLevelOfReward[2][1] = "200";
		strEachLevelOfReward[3][1] = "400";
		strEachLevelOfReward[4][1] = "800";
		strEachLevelOfReward[5][1] = "3000";
	}

	public UI_SMS(Games g) {
		super(g);
		disp = g.disp;
		// Visible rows are the available height minus an 8 px margin divided by 50 px per row,
		// capped at 5; e.g. nh 180 gives 3 rows.
		int nh = getHeightOrWidth(nDrawClass, 2, nDrawClass, 3, true) - 8;
		nGoodsTotal = 5;
		nByteDataWH[2] = 50;
		nByteDataWH[1] = (byte) (nh / nByteDataWH[2]);
		if (nByteDataWH[1] > nGoodsTotal) {
			nByteDataWH[1] = (byte) nGoodsTotal;
		}

		// Loads the saved total so progress matches what earlier purchases stored.
		GameActivity.loadFeeHasPaid();
	}

	@Override
	void drawUI(Graphics g, int ns) {
		drawRole(g, nDrawClass, 0);

		g.setColor(0xFFFFFF);

		// 打印标题文字
		short[] np;
		// Frames 42–47 place the six subtitles; doKey hit-tests rows with frames 36–41.
		for (int i = 0; i < 6; ++i) {
			np = disp.Fin_getFrame(null, disp.uiSTStatus,
					MainDisp.decWidth / 2, MainDisp.decHeight / 2, nDrawClass,
					i + 42);
			g.drawString(smsSubTitle[i], np[0], np[1], 0);
		}

		// 打印领取奖励按钮，或则领取完成

		if (!isRewardFullComplete) {
			// 从未领完奖励
			// 打印可领取的钻石数目
			np = disp.Fin_getFrame(null, disp.uiSTStatus,
					MainDisp.decWidth / 2, MainDisp.decHeight / 2, nDrawClass,
					8);
			disp.drawUI(g, disp.uiSTStatus, np[0], np[1], 25, 1, null);

			// Raising the text by half the font height centres it vertically on the frame point.
			int heightFix = np[1] - MainDisp.font.getHeight() / 2;
			g.drawString(strEachLevelOfReward[rewardsMileStone][1] + "钻石",
					np[0] + 70, heightFix, 0);
			g.drawString("进度 " + feesHasPaid + "/"
					+ strEachLevelOfReward[rewardsMileStone][0] + "元", np[0]
					+ 85
					+ MainDisp.font.stringWidth(strEachLevelOfReward[rewardsMileStone][1]
							+ "钻石"), heightFix, 0);

			// 如果有资格领钻石
			np = disp.Fin_getFrame(null, disp.uiSTStatus,
					MainDisp.decWidth / 2, MainDisp.decHeight / 2, nDrawClass,
					9);
			if (isFeePaidEnough()) {
				// 打印领取钻石Button
				disp.drawUI(g, disp.uiSTStatus, np[0], np[1], 25, 0, null);
			}

		} else {
			// 玩家已经领完钻石
			np = disp.Fin_getFrame(null, disp.uiSTStatus,
					MainDisp.decWidth / 2, MainDisp.decHeight / 2, nDrawClass,
					8);
			g.drawString("您已领取所有的充值奖励!", np[0],
					np[1] - MainDisp.font.getHeight() / 2, 0);
		}

		// 打印返回按钮
		np = disp.Fin_getFrame(null, disp.uiSTStatus, MainDisp.decWidth / 2,
				MainDisp.decHeight / 2, nDrawClass, 1);
		drawButton(g, MainDisp.decWidth - np[0], np[1], 4);

		// 绘制完成，清除刷新标记
		game.bUpdate = 0;
	}

	void doKey(int nKey, int ns, int nPoint) {
		disp.clearPointer();
		disp.ClearPointerRect();
		if (nPoint != 0) {
			game.disp.playSound(33);
		}
		// nPoint packs x in the high 16 bits and y in the low 16; e.g. 0x00C80064 gives px 200, py
		// 100.
		if (nPoint != 0) {
			int px = nPoint >> 16;
			int py = nPoint & 65535;
			disp.clearPointer();
			short[] np = disp.Fin_getFrame(null, disp.uiSTStatus,
					MainDisp.decWidth / 2, MainDisp.decHeight / 2, nDrawClass,
					0);
			int x = np[0];
			int y = np[1];

			np = disp.Fin_getFrame(null, disp.uiSTStatus, MainDisp.decWidth / 2, MainDisp.decHeight / 2,
					nDrawClass, 1);
			
			// This 70 by 70 rect makes PointerArea return -7, the exit key, for taps on the back
			// button.
			disp.setPointerRect(1, np[0] - 70, 0, 70, 70, -7);
			
			nKey = disp.PointerArea(px, py);

			for (int i = 0; i < 6; ++i) {
				np = disp.Fin_getFrame(null, disp.uiSTStatus,
						MainDisp.decWidth / 2, MainDisp.decHeight / 2,
						nDrawClass, i + 36);
				x = np[0];
				y = np[1];
				// Each row's hit box is 100 by 40 centred on its frame; a hit forces confirm key
				// 53 and selects that row.
				if ((x - 50 < px) && (px < x + 50) && (y - 20 < py) && (py < y + 20)) {
					nKey = 53;
					nGoodsSelY = (byte) i;
				}
			}
			
			// Whether the exchange diamond button is hit or not
			np = disp.Fin_getFrame(null, disp.uiSTStatus,
					MainDisp.decWidth / 2, MainDisp.decHeight / 2, nDrawClass,
					9);
			
			// The claim hit counts only while the button is drawn, so taps where it is hidden fall
			// through; it overrides any row hit.
			if (isFeePaidEnough() && !isRewardFullComplete
					&& (np[0] - 50 < px) && (px < np[0] + 50) && (np[1] - 20 < py)
					&& (py < np[1] + 20)) {
				nKey = 48;
			}
		}

		switch (nKey) {
		case -4:
		case -3:
		case -2:
		case -1:
		case 50:
		case 52:
		case 54:
		case 56:
			// Direction keys move the selection within the six rows.
			nGoodsSelY = (byte) MainDisp.runLRUD(nGoodsSelY, 5, nKey, 6);
			disp.clearKey();
			break;
		case -7:
			ExitGameUI();
			return;
		case -6:
		case -5:
		case 53:
			// Maps rows to purchase slots: 0→6, 1→3, 2→4, 3→2, 4→7, 5→8.
			switch (nGoodsSelY) {
			case 0:
				game.Fin_SMSSend(6, "", 1, -1, true);
				break;
			case 1:
				// Below 99 the purchase starts, at exactly 99 an alert shows, above 99 nothing
				// happens.
				if (game.player.nShortData[25] < 99) {
					game.Fin_SMSSend(3, "", 1, -1, true);
				} else if (game.player.nShortData[25] == 99) {
					Dialog.getInstance(game).alert("等级已经最高", null, 2);
				}
				break;
			case 2:
				if (game.player.nMoney < 99999999) {
					game.Fin_SMSSend(4, "", 1, -1, true);
				} else {
					Dialog.getInstance(game).alert("您的金币已经过多，无法购买。", null,
							2);
				}
				break;
			case 3:
				game.Fin_SMSSend(2, "", 1, -1, true);
				break;
			case 4:
				game.Fin_SMSSend(7, "", 1, -1, true);
				break;
			case 5:
				game.Fin_SMSSend(8, "", 1, -1, true);
				break;
			default:
				break;
			}
			disp.clearKey();
			break;
		case 48: {
			// Grants the current tier before advancing; after the tier-5 claim the index stays at
			// 5 and the flag stops further claims.
			disp.nDiamonds += Integer.parseInt(strEachLevelOfReward[rewardsMileStone][1]);
			rewardsMileStone++;
			// 如果次数到顶，则为最后一次，准备关闭分发
			if (rewardsMileStone > 5) {
				rewardsMileStone = 5;
				isRewardFullComplete = true;
			}
			// 保存状态
			new RMSMg(game).saveSetting();

			// 保存充值情况
			GameActivity.saveFeeHasPaid();
		}
			break;
		default:
			break;
		}
		// After any key the screen switches to draw class 9 and requests a redraw.
		nDrawClass = 9;
		game.bUpdate |= 1;
	}

	private String[] getLinedSmsInfo(int id) {
		// Wraps at 220 px and replaces the row in place, so getSmsInfo(id) then returns the first
		// wrapped line.
		smsInfo[id] = disp.splitString(smsInfo[id][0], 220, false, 0, true);
		return smsInfo[id];
	}

	public static String getSmsInfo(int id) {
		// 通过传来的id来获取对应的商品信息
		return smsInfo[id][0];
	}

	// 判断钻石按钮是否满足显示条件
	private boolean isFeePaidEnough() {
		// Example: at tier 1 the threshold is 8, so a total of 7 returns false and 8 returns true.
		if (feesHasPaid >= Integer
				.parseInt(strEachLevelOfReward[rewardsMileStone][0])) {
			return true;
		} else {
			return false;
		}
	}
}
