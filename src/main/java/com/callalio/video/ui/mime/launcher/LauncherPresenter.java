/*
 * Hands control straight to the view: the presenter only keeps the view it was given and calls
 * toMain when initialisation is requested.
 */
package com.callalio.video.ui.mime.launcher;

/**
 * Moves on to the main screen once the user has agreed to the privacy terms.
 */
public class LauncherPresenter implements LauncherContract.Presenter {
    private final LauncherContract.View view;

    public LauncherPresenter(LauncherContract.View view) {
        this.view = view;
    }

    @Override
    public void initWithPermissions() {
        view.toMain();
    }
}
