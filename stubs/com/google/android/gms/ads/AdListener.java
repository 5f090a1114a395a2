// A plain stand-in for the ads SDK: the ads service is not rebuilt here.
package com.google.android.gms.ads;

public class AdListener {

	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
