/*
 * Robolectric tests of the shop. Each test builds a fresh GameActivity and drives it through
 * Play.step with Android key codes and taps in design coordinates. It then checks grants, the paid
 * total, messages and saved state. drawn() paints through a Canvas that records text and rectangle
 * corners instead of drawing them. Billing is reset to refuse before each test. The UI_SMS totals
 * are static, so tests set them directly.
 */
package com.yc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.telephony.TelephonyManager;

import billing.SmsBilling;
import com.ycgame.W1.GameActivity;
import com.ycgame.W1.Play;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sevn.android.api.lcdui.Graphics;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	GameActivity activity;
	MainDisp mc;
	Player player;

	@Before
	public void start() {
		SmsBilling.paid = false;
		restart();
	}

	void restart() {
		// setup runs onCreate, which reloads saved preferences, so calling restart again within a
		// test simulates a relaunch.
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		mc = activity.gameSurfaceView.gameThread.mc;
		player = mc.game.player;
	}

	void input(String steps) {
		for (String s : steps.split(";")) {
			Play.step(activity.gameSurfaceView, s);
		}
	}

	List<String> drawn() {
		List<String> d = new ArrayList<String>();
		// Graphics routes drawString to drawText and both rect calls to drawRect. Overriding just
		// these two records every string and rect corner in paint order.
		mc.paint(new Graphics(new Canvas() {
			@Override
			public void drawText(String text, float x, float y, Paint p) {
				d.add(text);
			}

			@Override
			public void drawRect(float l, float t, float r, float b, Paint p) {
				d.add("rect " + (int) l + "," + (int) t);
			}
		}));
		return d;
	}

	@Test
	public void startOpensTheShopWithTheSimsCarrier() {
		assertTrue(mc.game.ui instanceof UI_SMS);
		assertEquals("超值大礼包", Sms.smsTitle[8]);
		assertEquals(0, activity.sms_type);
		// 46003 is one of the operators that onCreate maps to type 2. A restart is needed because
		// the type is read only in onCreate.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimOperator("46003");
		restart();
		assertEquals(2, activity.sms_type);
	}

	@Test
	public void drawsGoodsTierClaimButtonAndBack() {
		List<String> d = drawn();
		for (int i = 0; i < 6; ++i) {
			assertTrue(d.contains(UI_SMS.smsSubTitle[i]));
		}
		assertTrue(d.contains("50钻石"));
		assertTrue(d.contains("进度 0/2元"));
		assertTrue(d.contains("rect 365,0"));
		assertFalse(d.contains("rect 600,420"));
		// A paid total of 2 makes the control at (600, 420) appear.
		UI_SMS.feesHasPaid = 2;
		assertTrue(drawn().contains("rect 600,420"));
		UI_SMS.isRewardFullComplete = true;
		assertTrue(drawn().contains("您已领取所有的充值奖励!"));
	}

	@Test
	public void dpadMovesTheRowAndWraps() {
		// Key 19 becomes -1, which wraps row 0 to row 5 of six. Right and then down end on row 1.
		input("key 19");
		assertEquals(5, mc.game.ui.nGoodsSelY);
		input("key 22;key 20");
		assertEquals(1, mc.game.ui.nGoodsSelY);
	}

	@Test
	public void paidRowIsGrantedCountedAndShown() {
		SmsBilling.paid = true;
		// Three downs select row 3, and key 23, the centre, buys it. That adds 100 diamonds and 2
		// to the paid total.
		input("key 20;key 20;key 20;key 23");
		assertEquals(100, mc.nDiamonds);
		assertEquals(2, UI_SMS.feesHasPaid);
		assertEquals("购买已成功", mc.msg);
		// This purchase adds 1000 diamonds, 300000 money and 20 paid, taking the total from 2 to
		// 22.
		input("tap 400 360");
		assertEquals(1100, mc.nDiamonds);
		assertEquals(300000, player.nMoney);
		assertEquals(22, UI_SMS.feesHasPaid);
	}

	@Test
	public void refusedPaymentGrantsNothing() {
		// Billing still refuses, so the tap gives only the failure message.
		input("tap 400 260");
		assertEquals(0, mc.nDiamonds);
		assertEquals(0, UI_SMS.feesHasPaid);
		assertEquals("购买失败", mc.msg);
	}

	@Test
	public void levelAndGoldCapsAlertInsteadOfBuying() {
		SmsBilling.paid = true;
		// Level 99 and then a huge balance must stop the purchase before billing, so the paid
		// total stays 0 even though billing would accept.
		player.nShortData[25] = 99;
		input("tap 400 160");
		assertEquals("等级已经最高", mc.msg);
		player.nMoney = 99999999;
		input("tap 400 210");
		assertEquals("您的金币已经过多，无法购买。", mc.msg);
		assertEquals(0, UI_SMS.feesHasPaid);
	}

	@Test
	public void smsOkAddsToTheTotalByCarrierAndPoint() {
		// Expected rise in the paid total for each carrier type (rows) and SMS point (columns).
		// Types 1 and 2 differ from type 0 only at points 6 and 8.
		int[][] added = { { 6, 2, 2, 2, 2, 2, 10, 6, 20 }, { 6, 2, 2, 2, 2, 2, 6, 6, 6 }, { 6, 2, 2, 2, 2, 2, 6, 6, 6 } };
		for (int type = 0; type < 3; ++type) {
			activity.sms_type = type;
			for (int id = 0; id < 9; ++id) {
				int before = UI_SMS.feesHasPaid;
				// Set the same way Fin_SMSSend sets it before calling smsOK.
				Games.currentSmsPoint = id;
				Sms.smsOK(id);
				assertEquals(added[type][id], UI_SMS.feesHasPaid - before);
			}
		}
	}

	@Test
	public void smsOkGrantsWhatEachPurchasePromises() {
		for (int id = 0; id < 9; ++id) {
			Sms.smsOK(id);
		}
		assertTrue(player.bAllStages && player.bDoubleExp && player.bDoubleMoney && player.bUnlockSkill
				&& player.bLegendWeapon && player.bLegendArmor);
		assertEquals(3, player.nRevive);
		assertEquals(6, player.nShortData[25]);
		// 340000 = 30000 from payForGold + 300000 from payForRing + 10000 from Player.restart.
		// 1100 diamonds = 100 + 1000.
		assertEquals(340000, player.nMoney);
		assertEquals(1100, mc.nDiamonds);
		player.nShortData[25] = 95;
		Sms.smsOK(3);
		assertEquals(99, player.nShortData[25]);
		// With nId 0, the combine screen, point 2 gives one combine instead of diamonds, so the
		// count stays 1100.
		Games.nId = 0;
		Sms.smsOK(2);
		assertEquals(1, player.nCombine);
		assertEquals(1100, mc.nDiamonds);
	}

	@Test
	public void claimNeedsTheTierThresholdAndTheSixthEndsRewards() {
		input("tap 650 440");
		assertEquals(0, mc.nDiamonds);
		UI_SMS.feesHasPaid = 2;
		// With 2 paid, two taps still yield only the first tier's 50. The six tiers give 4550 in
		// all, and after the sixth no further tap adds anything.
		input("tap 650 440;tap 650 440");
		assertEquals(50, mc.nDiamonds);
		assertEquals(1, UI_SMS.rewardsMileStone);
		UI_SMS.feesHasPaid = 200;
		input("tap 650 440;tap 650 440;tap 650 440;tap 650 440;tap 650 440");
		assertEquals(4550, mc.nDiamonds);
		assertTrue(UI_SMS.isRewardFullComplete);
		input("tap 650 440");
		assertEquals(4550, mc.nDiamonds);
	}

	@Test
	public void backKeyOrBackButtonLeavesTheShop() {
		// Android key 4 is BACK, which the view turns into -7.
		input("key 4");
		assertNull(mc.game.ui);
		assertTrue(activity.isFinishing());
		restart();
		// (400, 35) is the centre of a 70-px square drawn at (365, 0).
		input("tap 400 35");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void savedStateSurvivesARestart() {
		SmsBilling.paid = true;
		// Buys a level and the row at y 360, then claims the first tier. The resets below show the
		// totals come back from preferences: 22 paid, 1050 = 1000 + 50 diamonds, level 6.
		input("tap 400 160;tap 400 360;tap 650 440");
		UI_SMS.feesHasPaid = 0;
		UI_SMS.rewardsMileStone = 0;
		restart();
		assertEquals(22, UI_SMS.feesHasPaid);
		assertEquals(1, UI_SMS.rewardsMileStone);
		assertEquals(1050, mc.nDiamonds);
		assertEquals(300000, player.nMoney);
		assertEquals(6, player.nShortData[25]);
	}
}
