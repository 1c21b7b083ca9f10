// Stand-in for Google Play Games services' Achievements (a plain stand-in): keeps the achievements
// unlocked through a connected client, by id, for the app; its intent names the achievements screen.
package com.google.android.gms.games.achievement;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class Achievements
{
	private static final String ACTION_VIEW_ACHIEVEMENTS = "com.google.android.gms.games.VIEW_ACHIEVEMENTS";

	// Unlocked achievement ids, for each application.
	private final Map<Context, Set<String>> unlocked = new WeakHashMap<Context, Set<String>>();

	public Intent getAchievementsIntent(GoogleApiClient client)
	{
		checkConnected(client);
		return new Intent(ACTION_VIEW_ACHIEVEMENTS);
	}

	public synchronized void unlock(GoogleApiClient client, String id)
	{
		checkConnected(client);
		Context app = client.getContext().getApplicationContext();
		Set<String> ids = unlocked.get(app);
		if (ids == null)
		{
			ids = new HashSet<String>();
			unlocked.put(app, ids);
		}
		ids.add(id);
	}

	// Whether the context's application has unlocked this achievement.
	public synchronized boolean isUnlocked(Context context, String id)
	{
		Set<String> ids = unlocked.get(context.getApplicationContext());
		return ids != null && ids.contains(id);
	}

	private static void checkConnected(GoogleApiClient client)
	{
		if (client == null || !client.isConnected())
			throw new IllegalStateException("GoogleApiClient must be connected.");
	}
}
