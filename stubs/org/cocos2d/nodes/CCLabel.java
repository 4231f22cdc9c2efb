// Stand-in for the cocos2d-android engine's CCLabel (not served by Maven Central): one line of
// text in a colour, a font and a size, centred on its position.
package org.cocos2d.nodes;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import org.cocos2d.types.ccColor3B;

public class CCLabel extends CCNode {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private String text;

	private CCLabel(String text, String fontName, float size) {
		this.text = text;
		paint.setTypeface(Typeface.create(fontName, Typeface.NORMAL));
		paint.setTextSize(size);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(Color.WHITE);
	}

	public static CCLabel makeLabel(String text, String fontName, float size) {
		return new CCLabel(text, fontName, size);
	}

	public void setString(String text) {
		this.text = text;
	}

	public String getString() {
		return text;
	}

	public void setColor(ccColor3B color) {
		paint.setColor(Color.rgb(color.r, color.g, color.b));
	}

	@Override
	protected void draw(Canvas canvas) {
		canvas.scale(1, -1);
		Paint.FontMetrics metrics = paint.getFontMetrics();
		canvas.drawText(text, 0, -(metrics.ascent + metrics.descent) / 2, paint);
	}
}
