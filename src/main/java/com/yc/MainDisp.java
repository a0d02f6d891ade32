/*
 * Everything is drawn in a fixed 800x480 design space. This class keeps the layout offsets, up to
 * eight touch regions, the pending key and packed touch, the on-screen message and the diamond
 * count. Input arrives through keyPressed or pointerPressed, is stored, and is passed to the
 * current screen's doKey. paint draws that screen, then the message box on top. The payFor methods
 * apply each purchase's grant to this object or the player.
 */
package com.yc;

import android.media.AudioManager;
import android.media.ToneGenerator;

import java.util.ArrayList;
import java.util.Arrays;

import sevn.android.api.lcdui.Font;
import sevn.android.api.lcdui.Graphics;

/**
 * The game's canvas: layout, input, messages and the grants of paid purchases.
 */
public class MainDisp {
	/**
	 * The view scales touches into this size and the thread scales the canvas from it, so every
	 * coordinate here is in 800x480 units.
	 */
	public static int decWidth = 800, decHeight = 480;
	static Font font = Font.getDefaultFont();

	// [绘制类][帧] = {dx, dy}, 相对屏幕中心; 只有商店 9
	short[][][] uiSTStatus = new short[10][][];
	int nDiamonds;
	public Games game = new Games(this);
	int nKey, nPoint;
	int[][] pointerRect = new int[8][];
	String msg;
	ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 50);

	public MainDisp() {
		// Only class 9 is filled, and frames 4 to 7 and 10 to 35 stay null, so reading them
		// throws. The loop lays out two columns of six rows 50 apart: frames 36 to 41 at x 0, y
		// -130 to 120, and frames 42 to 47 at x -50, y -140 to 110.
		short[][] st = uiSTStatus[9] = new short[48][];
		st[0] = new short[] { 0, 0 };
		st[1] = new short[] { 35, -240 };
		st[2] = new short[] { 0, -154 };
		st[3] = new short[] { 0, 154 };
		st[8] = new short[] { -300, 200 };
		st[9] = new short[] { 250, 200 };
		for (int i = 0; i < 6; ++i) {
			st[i + 36] = new short[] { 0, (short) (i * 50 - 130) };
			st[i + 42] = new short[] { -50, (short) (i * 50 - 140) };
		}
	}

	/**
	 * Adds a frame's offset to (x, y), writing into np when one is given so callers can reuse one
	 * array. For example, centre (400, 240) with class 9 frame 1 gives (435, 0).
	 */
	short[] Fin_getFrame(short[] np, short[][][] st, int x, int y, int cls, int frame) {
		if (np == null) {
			np = new short[2];
		}
		np[0] = (short) (x + st[cls][frame][0]);
		np[1] = (short) (y + st[cls][frame][1]);
		return np;
	}

	// 美术缺失: 只画一个矩形
	void drawUI(Graphics g, short[][][] st, int x, int y, int piece, int frame, Object o) {
		// The outline is 100x40, centred on (x, y); the other arguments are not read.
		g.drawRect(x - 50, y - 20, 100, 40);
	}

	/**
	 * Each slot stores {x, y, w, h, key}. Writing a slot again replaces its region, and i must be
	 * 0 to 7.
	 */
	void setPointerRect(int i, int x, int y, int w, int h, int key) {
		pointerRect[i] = new int[] { x, y, w, h, key };
	}

	/**
	 * Returns the key of the first region, in slot order, whose half-open box holds the point, or
	 * 0 if none does. Where regions overlap, the lower slot wins.
	 */
	int PointerArea(int px, int py) {
		for (int[] r : pointerRect) {
			if (r != null && px >= r[0] && px < r[0] + r[2] && py >= r[1] && py < r[1] + r[3]) {
				return r[4];
			}
		}
		return 0;
	}

	void ClearPointerRect() {
		Arrays.fill(pointerRect, null);
	}

	public void keyPressed(int k) {
		nKey = k;
		doKey();
	}

	public void pointerPressed(int x, int y) {
		// x goes in the high 16 bits and y in the low 16. For example, (400, 360) becomes
		// 400*65536 + 360 = 26214760. Design coordinates stay below 65536, so y never spills into
		// x.
		nPoint = x << 16 | y;
		doKey();
	}

	void doKey() {
		// Any input dismisses the current message. Neither the last key nor the last touch is
		// reset here, so both reach the screen; clearKey and clearPointer reset them.
		msg = null;
		if (game.ui != null) {
			game.ui.doKey(nKey, 0, nPoint);
		}
	}

	void clearKey() {
		nKey = 0;
	}

	void clearPointer() {
		nPoint = 0;
	}

	/**
	 * Steps a selection through 0..nMax with wraparound. Keys -1, -3, 50 and 52 move back; -2, -4,
	 * 54 and 56 move forward; any other key leaves n unchanged. For example, with nMax 5, n 0 with
	 * key -1 gives 5, and n 5 with key -2 gives 0. nCount is not read.
	 */
	static int runLRUD(int n, int nMax, int nKey, int nCount) {
		if (nKey == -1 || nKey == -3 || nKey == 50 || nKey == 52) {
			return n > 0 ? n - 1 : nMax;
		}
		if (nKey == -2 || nKey == -4 || nKey == 54 || nKey == 56) {
			return n < nMax ? n + 1 : 0;
		}
		return n;
	}

	/**
	 * Greedy wrap by measured width. Characters are added until the text from start to i is wider
	 * than width, and then the line is cut before that character. A line always keeps at least one
	 * character, so a glyph wider than width still advances. Empty input yields one empty line.
	 */
	String[] splitString(String s, int width, boolean b, int n, boolean b2) {
		ArrayList<String> lines = new ArrayList<String>();
		int start = 0;
		for (int i = start + 1; i <= s.length(); ++i) {
			if (i - start > 1 && font.stringWidth(s.substring(start, i)) > width) {
				lines.add(s.substring(start, i - 1));
				start = i - 1;
			}
		}
		lines.add(s.substring(start));
		return lines.toArray(new String[0]);
	}

	// 没有音效文件, 用系统提示音代替
	void playSound(int id) {
		// id is not read, so every sound is the same 80 ms beep.
		tone.startTone(ToneGenerator.TONE_PROP_BEEP, 80);
	}

	public void paint(Graphics g) {
		// The screen is drawn first so the message box lands on top of it.
		if (game.ui != null) {
			game.ui.drawUI(g, 0);
		}
		if (msg != null) {
			// Text wraps at 380 so that, with its 10 px inset, it fits the 400-wide box at x 200.
			// The box is one font height per line tall, plus 20 px of padding.
			String[] lines = splitString(msg, 380, false, 0, true);
			g.setColor(0x000000);
			g.fillRect(200, 200, 400, 20 + lines.length * font.getHeight());
			g.setColor(0xFFFF00);
			for (int i = 0; i < lines.length; ++i) {
				g.drawString(lines[i], 210, 210 + i * font.getHeight(), 0);
			}
		}
	}

	void showMsg(String s) {
		msg = s;
		// Bit 1 asks the render thread to repaint, since it draws whenever bUpdate is nonzero;
		// other bits are kept.
		game.bUpdate |= 1;
	}

	void payForGame() {
		game.player.bAllStages = true;
	}

	void payForDiamond() {
		nDiamonds += 100;
	}

	void payForLevel() {
		Player p = game.player;
		// Adds five levels, capped at 99: 94 becomes 99, and 95 also becomes 99 rather than 100.
		p.nShortData[25] = (short) (p.nShortData[25] > 94 ? 99 : p.nShortData[25] + 5);
		p.bDoubleExp = true;
	}

	void payForGold() {
		game.player.nMoney += 30000;
		game.player.bDoubleMoney = true;
	}

	void payForBox() {
		game.player.bUnlockSkill = true;
	}

	void payForWeapon() {
		game.player.bLegendWeapon = true;
	}

	void payForArmor() {
		game.player.bLegendArmor = true;
	}

	void payForRing() {
		game.player.nMoney += 300000;
		nDiamonds += 1000;
	}
}
