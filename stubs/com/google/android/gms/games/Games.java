// Stand-in for Google Play Games services' Games (a plain stand-in): the API and scope a client is
// built with, the Leaderboards and Achievements entry points, and signing the player out.
package com.google.android.gms.games;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;

public final class Games
{
	public static final Api API = new Api("Games.API");
	public static final Scope SCOPE_GAMES = new Scope("https://www.googleapis.com/auth/games");
	public static final Leaderboards Leaderboards = new Leaderboards();
	public static final Achievements Achievements = new Achievements();

	// Signs the device's player out: the next connect() of a client asks for sign-in again.
	public static void signOut(GoogleApiClient client)
	{
		GoogleApiClient.account(client.getContext()).edit().putBoolean(GoogleApiClient.SIGNED_OUT, true).commit();
	}

	private Games()
	{
	}
}
