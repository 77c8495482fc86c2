/*
 * Reapplies fullscreen and stable-layout flags to the listener's decor view, hiding the status
 * bar. The value replaces the whole flag set, so the navigation bar is left shown.
 */
package xyz.belterio.edu_live.Activities;

import android.view.View;

class HideStatusBarRunnable implements Runnable
{
    final SystemUiVisibilityListener listener;

    HideStatusBarRunnable(SystemUiVisibilityListener l)
    {
        listener = l;
    }

    @Override
    public void run()
    {
        listener.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
