// Stand-in for the font of the J2ME-style drawing library the game was written against, over android.graphics.Paint.
package sevn.android.api.lcdui;

import android.graphics.Paint;

public class Font {
	static final Font DEFAULT = new Font();
	final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	Font() {
		paint.setTextSize(20);
	}

	public static Font getDefaultFont() {
		return DEFAULT;
	}

	public int getHeight() {
		return (int) Math.ceil(paint.descent() - paint.ascent());
	}

	public int stringWidth(String s) {
		return (int) Math.ceil(paint.measureText(s));
	}
}
