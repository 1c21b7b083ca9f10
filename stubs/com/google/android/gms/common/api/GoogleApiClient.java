// Stand-in for Google Play services' GoogleApiClient (a plain stand-in): connect() reports
// onConnected on the main looper, as it does for a player already signed in on this device. After
// Games.signOut it reports onConnectionFailed with SIGN_IN_REQUIRED instead, until the sign-in
// screen that the failure's resolution opens is started (see ConnectionResult).
package com.google.android.gms.common.api;

import java.util.ArrayList;
import java.util.List;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient
{
	public interface ConnectionCallbacks
	{
		public void onConnected(Bundle connectionHint);

		/**
		 * Never called by this stub; the real client calls it when its service connection drops.
		 */
		public void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener
	{
		public void onConnectionFailed(ConnectionResult result);
	}

	public static class Builder
	{
		private final Context context;
		private final List<ConnectionCallbacks> callbacks = new ArrayList<ConnectionCallbacks>();
		private final List<OnConnectionFailedListener> failedListeners = new ArrayList<OnConnectionFailedListener>();
		private final List<Api> apis = new ArrayList<Api>();

		public Builder(Context context)
		{
			this.context = context;
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks listener)
		{
			callbacks.add(listener);
			return this;
		}

		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener)
		{
			failedListeners.add(listener);
			return this;
		}

		public Builder addApi(Api api)
		{
			apis.add(api);
			return this;
		}

		/**
		 * Ignored in this stub; the real Builder asks for the scope at sign-in.
		 */
		public Builder addScope(Scope scope)
		{
			return this;
		}

		public GoogleApiClient build()
		{
			if (apis.isEmpty())
				throw new IllegalStateException("must call addApi() to add at least one API");
			return new GoogleApiClient(context, callbacks, failedListeners);
		}
	}

	public static final String SIGNED_OUT = "signedOut";

	private final Context context;
	private final List<ConnectionCallbacks> callbacks;
	private final List<OnConnectionFailedListener> failedListeners;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean connecting;
	private boolean connected;

	private final Runnable reportConnected = new Runnable()
	{
		public void run()
		{
			connecting = false;
			connected = true;
			for (ConnectionCallbacks callback : new ArrayList<ConnectionCallbacks>(callbacks))
				callback.onConnected(null);
		}
	};

	private final Runnable reportSignInRequired = new Runnable()
	{
		public void run()
		{
			connecting = false;
			PendingIntent signIn = PendingIntent.getActivity(context, 0, new Intent("sign-in"), PendingIntent.FLAG_IMMUTABLE);
			for (OnConnectionFailedListener listener : new ArrayList<OnConnectionFailedListener>(failedListeners))
				listener.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, signIn));
		}
	};

	private GoogleApiClient(Context context, List<ConnectionCallbacks> callbacks, List<OnConnectionFailedListener> failedListeners)
	{
		this.context = context;
		this.callbacks = new ArrayList<ConnectionCallbacks>(callbacks);
		this.failedListeners = new ArrayList<OnConnectionFailedListener>(failedListeners);
	}

	// The device's player account as this stand-in keeps it: SIGNED_OUT is set by Games.signOut.
	public static SharedPreferences account(Context context)
	{
		return context.getSharedPreferences("games-account", Context.MODE_PRIVATE);
	}

	public Context getContext()
	{
		return context;
	}

	// Does nothing while connected or connecting; otherwise onConnected follows on the main looper.
	public void connect()
	{
		if (connected || connecting)
			return;
		connecting = true;
		handler.post(account(context).getBoolean(SIGNED_OUT, false) ? reportSignInRequired : reportConnected);
	}

	public void disconnect()
	{
		handler.removeCallbacks(reportConnected);
		handler.removeCallbacks(reportSignInRequired);
		connecting = false;
		connected = false;
	}

	public boolean isConnected()
	{
		return connected;
	}
}
