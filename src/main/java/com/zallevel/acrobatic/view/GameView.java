/*
 * Callback for a screen told that the user's packages have loaded.
 */
package com.zallevel.acrobatic.view;

public interface GameView {
    void onUserPackagesLoaded();
}
