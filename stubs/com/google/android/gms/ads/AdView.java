// A plain stand-in for the ads SDK: the ads service is not rebuilt here.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * A banner that, once loaded, shows a plain grey strip where the ad goes.
 */
public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
		setBackgroundColor(Color.LTGRAY);
	}

	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
	}
}
