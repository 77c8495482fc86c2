/*
 * Watches system UI visibility on a decor view and, whenever the fullscreen flag drops out so the
 * status bar shows, schedules HideStatusBarRunnable to hide it again three seconds later.
 */
package xyz.belterio.edu_live.Activities;

import android.view.View;

class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener
{
    final EduYoutubeActivity activity;
    final View decorView;

    SystemUiVisibilityListener(EduYoutubeActivity ac, View v)
    {
        activity = ac;
        decorView = v;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility)
    {
        // If the visibility has changed to include the status bar, trigger the hide action.
        if((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0){
            decorView.postDelayed(new HideStatusBarRunnable(this), 3000L);
        }
    }
}
