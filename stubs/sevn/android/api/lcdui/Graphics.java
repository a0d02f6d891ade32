// Stand-in for the J2ME-style drawing library the game was written against, over android.graphics Canvas and Paint.
package sevn.android.api.lcdui;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Graphics {
	final Canvas canvas;
	final Paint paint = new Paint(Font.DEFAULT.paint);

	public Graphics(Canvas c) {
		canvas = c;
	}

	public void setColor(int rgb) {
		paint.setColor(0xFF000000 | rgb);
	}

	/** Only anchor 0, top-left, is used. */
	public void drawString(String s, int x, int y, int anchor) {
		paint.setStyle(Paint.Style.FILL);
		canvas.drawText(s, x, y - paint.ascent(), paint);
	}

	public void fillRect(int x, int y, int w, int h) {
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(x, y, x + w, y + h, paint);
	}

	public void drawRect(int x, int y, int w, int h) {
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(x, y, x + w, y + h, paint);
	}
}
