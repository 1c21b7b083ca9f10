// Stand-in for the Leadbolt SDK's AdController (a plain stand-in): an interstitial for one section
// that shows nothing; loading and destroying it are recorded in the log (tag "AdController").
package com.dhcihrfnqcty;

import android.app.Activity;
import android.util.Log;

public class AdController
{
	private static final String TAG = "AdController";

	private final String sectionId;

	public AdController(Activity activity, String sectionId)
	{
		this.sectionId = sectionId;
	}

	public void loadAd()
	{
		Log.i(TAG, "loadAd " + sectionId);
	}

	public void destroyAd()
	{
		Log.i(TAG, "destroyAd " + sectionId);
	}
}
