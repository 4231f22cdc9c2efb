// Stand-in for Google Mobile Ads' AdView (not served by Maven Central): a banner view that stays
// empty, since no ads are served.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String id) {
	}

	public void setAdSize(AdSize size) {
	}

	public void loadAd(AdRequest request) {
	}
}
