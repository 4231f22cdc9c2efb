// Stand-in for Google Mobile Ads' AdSize (not served by Maven Central): the size of a banner.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
