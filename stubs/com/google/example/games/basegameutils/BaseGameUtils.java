// Stand-in for the Play Games samples' BaseGameUtils (a plain stand-in): resolves a connection failure
// by starting its resolution, or shows an error message in a dialog.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.IntentSender;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class BaseGameUtils
{
	// True when the failure's resolution was started (its result comes to onActivityResult with
	// requestCode). Otherwise the message is shown and the answer is false; if the resolution could
	// not be started, the client tries to connect again.
	public static boolean resolveConnectionFailure(Activity activity, GoogleApiClient client, ConnectionResult result,
		int requestCode, String fallbackErrorMessage)
	{
		if (result.hasResolution())
		{
			try
			{
				result.startResolutionForResult(activity, requestCode);
				return true;
			}
			catch (IntentSender.SendIntentException e)
			{
				client.connect();
				return false;
			}
		}
		// Always the fallback message here; the real helper prefers Play services' error dialog.
		showError(activity, fallbackErrorMessage);
		return false;
	}

	// Shows the error whose string id is given, for an activity result that was not RESULT_OK.
	public static void showActivityResultError(Activity activity, int requestCode, int actResp, int errorDescription)
	{
		showError(activity, activity.getString(errorDescription));
	}

	private static void showError(Activity activity, String message)
	{
		new AlertDialog.Builder(activity).setMessage(message).setNeutralButton(android.R.string.ok, null).create().show();
	}
}
