// Stand-in for the Unity Ads SDK (3.x API), not the real SDK: only the members the game calls.
// No ad network is reached; no ad is ever ready, so show() is never reached through isReady().
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {
	public enum FinishState { ERROR, SKIPPED, COMPLETED }
	public enum UnityAdsError { NOT_INITIALIZED, INITIALIZE_FAILED, INVALID_ARGUMENT, SHOW_ERROR, INTERNAL_ERROR }

	private static IUnityAdsListener listener;

	/**
	 * Only stores the listener here; Unity Ads also initializes the SDK for gameId.
	 */
	public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener) {
		listener = adsListener;
	}

	public static boolean isReady() {
		return false;
	}

	/** Reports to the listener that no ad could be shown. */
	public static void show(Activity activity) {
		if (listener != null) listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "no ads in the stand-in");
	}
}
