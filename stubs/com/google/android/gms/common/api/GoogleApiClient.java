// Stand-in for Google Play services' GoogleApiClient (a plain stand-in): connect() reports
// onConnected on the main looper, as it does for a player already signed in on this device.
package com.google.android.gms.common.api;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient
{
	public interface ConnectionCallbacks
	{
		public void onConnected(Bundle connectionHint);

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

		// Connecting never fails here, so the listener is not kept.
		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener)
		{
			return this;
		}

		public Builder addApi(Api api)
		{
			apis.add(api);
			return this;
		}

		public Builder addScope(Scope scope)
		{
			return this;
		}

		public GoogleApiClient build()
		{
			if (apis.isEmpty())
				throw new IllegalStateException("must call addApi() to add at least one API");
			return new GoogleApiClient(context, callbacks);
		}
	}

	private final Context context;
	private final List<ConnectionCallbacks> callbacks;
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

	private GoogleApiClient(Context context, List<ConnectionCallbacks> callbacks)
	{
		this.context = context;
		this.callbacks = new ArrayList<ConnectionCallbacks>(callbacks);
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
		handler.post(reportConnected);
	}

	public void disconnect()
	{
		handler.removeCallbacks(reportConnected);
		connecting = false;
		connected = false;
	}

	public boolean isConnected()
	{
		return connected;
	}
}
