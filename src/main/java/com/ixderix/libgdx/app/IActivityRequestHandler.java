/*
 * Requests from game code to its host to show ads or prompts.
 */
package com.ixderix.libgdx.app;

public interface IActivityRequestHandler {

    public void showAds(boolean show);
    
    public void showLeadbolt();
    
    public void showLeadboltAlert();
}
