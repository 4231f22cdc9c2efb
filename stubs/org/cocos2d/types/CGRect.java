// Stand-in for the cocos2d-android engine's CGRect (not served by Maven Central): a rectangle
// from its lower left corner.
package org.cocos2d.types;

public class CGRect {
	private final float x, y, width, height;

	private CGRect(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public static CGRect make(float x, float y, float width, float height) {
		return new CGRect(x, y, width, height);
	}

	public static boolean containsPoint(CGRect rect, CGPoint point) {
		return point.x >= rect.x && point.x < rect.x + rect.width
				&& point.y >= rect.y && point.y < rect.y + rect.height;
	}
}
