// Stand-in for the cocos2d-android engine's ccColor3B (not served by Maven Central): an RGB
// colour, 0 to 255 each.
package org.cocos2d.types;

public class ccColor3B {
	public int r, g, b;

	public ccColor3B(int r, int g, int b) {
		this.r = r;
		this.g = g;
		this.b = b;
	}
}
