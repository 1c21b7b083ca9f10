/*
 * Host actions the game delegates: opening a URL and sharing record text.
 */
package com.ixderix.libgdx.app;

public interface NativeFunctions {
	
	public void openURL(String url);
	
	public void shareRecord(String record);

}
