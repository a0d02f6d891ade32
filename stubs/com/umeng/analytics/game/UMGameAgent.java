// Stand-in for the analytics service, which no registry serves: each event is written to android.util.Log.
package com.umeng.analytics.game;

import android.util.Log;

public class UMGameAgent {
	public static void pay(double money, String item, int number, double price, int source) {
		Log.i("UMGameAgent", "pay " + money + " for " + number + " " + item + " at " + price + ", source " + source);
	}

	public static void buy(String item, int number, double price) {
		Log.i("UMGameAgent", "buy " + number + " " + item + " at " + price);
	}
}
