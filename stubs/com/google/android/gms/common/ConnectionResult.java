// Stand-in for Google Play services' ConnectionResult (a plain stand-in): why a connection failed,
// and the resolution (a PendingIntent) that can fix it, when there is one.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import com.google.android.gms.common.api.GoogleApiClient;

public class ConnectionResult
{
	public static final int SUCCESS = 0;
	public static final int SIGN_IN_REQUIRED = 4;
	public static final int NETWORK_ERROR = 7;

	private final int errorCode;
	private final PendingIntent resolution;

	public ConnectionResult(int errorCode)
	{
		this(errorCode, null);
	}

	public ConnectionResult(int errorCode, PendingIntent resolution)
	{
		this.errorCode = errorCode;
		this.resolution = resolution;
	}

	public boolean hasResolution()
	{
		return errorCode != SUCCESS && resolution != null;
	}

	// Starts the resolution's activity; its result comes back to the activity's onActivityResult.
	// The sign-in screen isn't had here: starting it counts as the player signing in again.
	public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException
	{
		if (hasResolution())
		{
			if (errorCode == SIGN_IN_REQUIRED)
				GoogleApiClient.account(activity).edit().remove(GoogleApiClient.SIGNED_OUT).commit();
			activity.startIntentSenderForResult(resolution.getIntentSender(), requestCode, null, 0, 0, 0);
		}
	}
}
