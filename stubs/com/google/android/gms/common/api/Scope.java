// Stand-in for Google Play services' Scope (a plain stand-in): an OAuth scope a GoogleApiClient asks for.
package com.google.android.gms.common.api;

public final class Scope
{
	private final String scopeUri;

	public Scope(String scopeUri)
	{
		this.scopeUri = scopeUri;
	}

}
