/*
 * Holds the player's progress: the level in nShortData[25], money, revive state and the flags that
 * purchases set. A new player starts at level 1.
 */
package com.yc;

public class Player {
	// [25] 等级
	public short[] nShortData = new short[32];
	public int nMoney;
	int nInvincible, nRevive, nCombine;
	boolean bAllStages, bDoubleExp, bDoubleMoney, bUnlockSkill, bLegendWeapon, bLegendArmor;

	Player() {
		nShortData[25] = 1;
	}

	// 原地复活: 短时间无敌, 3次复活机会, 一万金币
	void restart() {
		nInvincible = 100;
		nRevive = 3;
		nMoney += 10000;
	}
}
