// Stand-in for Google Play Games services' Leaderboards (a plain stand-in): keeps the scores submitted
// through a connected client, by leaderboard id, for the app; its intent names the leaderboards screen.
package com.google.android.gms.games.leaderboard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class Leaderboards
{
	private static final String ACTION_VIEW_LEADERBOARDS = "com.google.android.gms.games.VIEW_LEADERBOARDS";

	// Scores by leaderboard id, for each application.
	private final Map<Context, Map<String, List<Long>>> scores = new WeakHashMap<Context, Map<String, List<Long>>>();

	public Intent getAllLeaderboardsIntent(GoogleApiClient client)
	{
		checkConnected(client);
		return new Intent(ACTION_VIEW_LEADERBOARDS);
	}

	public synchronized void submitScore(GoogleApiClient client, String leaderboardId, long score)
	{
		checkConnected(client);
		Context app = client.getContext().getApplicationContext();
		Map<String, List<Long>> boards = scores.get(app);
		if (boards == null)
		{
			boards = new HashMap<String, List<Long>>();
			scores.put(app, boards);
		}
		List<Long> list = boards.get(leaderboardId);
		if (list == null)
		{
			list = new ArrayList<Long>();
			boards.put(leaderboardId, list);
		}
		list.add(score);
	}

	// The scores submitted to this leaderboard by the context's application, oldest first.
	public synchronized List<Long> getSubmittedScores(Context context, String leaderboardId)
	{
		Map<String, List<Long>> boards = scores.get(context.getApplicationContext());
		List<Long> list = boards == null ? null : boards.get(leaderboardId);
		return list == null ? new ArrayList<Long>() : new ArrayList<Long>(list);
	}

	private static void checkConnected(GoogleApiClient client)
	{
		if (client == null || !client.isConnected())
			throw new IllegalStateException("GoogleApiClient must be connected.");
	}
}
