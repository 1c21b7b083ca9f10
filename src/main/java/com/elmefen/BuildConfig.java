package com.elmefen;

public final class BuildConfig {
	public static final boolean DEBUG = false;
}
