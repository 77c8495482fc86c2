/*
 * Builds a video player surface: a WebView for the embedded player, overlaid with play/pause,
 * replay, forward, speed, seek bar and time labels that fade in and out. The constructors only
 * inflate the layout and look up the child views and animations. setupViews must then be called
 * once to configure the WebView, install default listeners and start the first fade-out. Callers
 * later swap in their own listeners through the setters and push time text in. Taps on the
 * controls layer toggle the controls between shown and hidden, and the fade listeners finish each
 * change by setting visibility and dimming or restoring the WebView.
 */
package xyz.belterio.edu_live;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import xyz.belterio.edu_live.EduYoutubePlayer.YoutubeJavaScriptInterface;
import xyz.belterio.edu_live.EduYoutubePlayer.YoutubeUIListeners;

public class YoutubeUIView extends RelativeLayout
{
    private static final String TAG = "YoutubeUIView";
    /// DATA
    private final int SEEKBAR_STEP = 40000; // this is to scale seekbar to make it smoother while seeking(drag)
    private double mVideoDuration = 0;
    /**
     * Starts false, and each togglePlayPauseButton call flips it; true selects the play icon,
     * false the pause icon.
     */
    private boolean mPlayPauseToggle = false;
    /// RESOURCES
    private Context mContext;

    ///UI COMPONENTS
    private RelativeLayout mControlsView;
    private ImageView mPlayPauseBtnIv;
    private ImageView mForwardBtnIv;
    private ImageView mReplayBtnIv;
    private ImageView mSpeedDropDownBtnIv;
    private SeekBar mSeekBar;
    private TextView mCurrentTimeTextView;
    private TextView mDurationTextView;
    private TextView mSeparatorTextView;
    private WebView mYtWebView;

    /// ANIMATIONS
    private Animation fadeIn;
    private Animation fadeOut;

    ///JAVA-SCRIPT INTERFACE
    private YoutubeJavaScriptInterface ytJsInterface;


    public YoutubeUIView(Context context) {
        super(context);
        init(context);
    }

    public YoutubeUIView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YoutubeUIView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public YoutubeUIView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Shared by all four constructors: inflates the controls layout into this view with
     * attachToRoot true, so the XML children become this layout's own children, then caches those
     * views and both animations. No listeners or WebView settings are applied here; those come
     * only from setupViews.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.youtube_controls_view, this, true);

        mPlayPauseBtnIv = findViewById(R.id.play_pause_btn);
        mReplayBtnIv = findViewById(R.id.replay_btn);
        mForwardBtnIv = findViewById(R.id.forward_btn);
        mSpeedDropDownBtnIv = findViewById(R.id.speed_drop_down);
        mSeekBar = findViewById(R.id.seek_bar);
        mCurrentTimeTextView = findViewById(R.id.current_time_textview);
        mDurationTextView = findViewById(R.id.duration_textview);
        mSeparatorTextView = findViewById(R.id.separator_textview);
        mYtWebView = findViewById(R.id.youtube_webview);
        mControlsView = findViewById(R.id.control_view);
        /// ANIMATIONS
        fadeIn = AnimationUtils.loadAnimation(context, R.anim.youtube_player_controls_fade_in);
        fadeOut = AnimationUtils.loadAnimation(context, R.anim.youtube_player_controls_fade_out);
    }

    /**
     * Must run once after construction and before the player is used. The animation listeners are
     * attached before the final toggleViews(true), so that first fade-out reaches
     * FadeOutAnimationListener and ends with the controls GONE and the WebView fully opaque.
     */
    public void setupViews(){
        /// SETTING WEBVIEW SETTINGS
        mYtWebView.getSettings().setJavaScriptEnabled(true);
        mYtWebView.addJavascriptInterface(ytJsInterface, "android");
        // Lets the embedded page start playback without a user tap, which an autoplay request
        // needs.
        mYtWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        mYtWebView.setWebChromeClient(new WebChromeClient());
        mYtWebView.getSettings().setAllowFileAccess(true);
        mYtWebView.getSettings().setLoadWithOverviewMode(true);
        mYtWebView.getSettings().setUseWideViewPort(true);
        mYtWebView.getSettings().setDomStorageEnabled(true);
        mYtWebView.setWebViewClient(new WebViewClient());
        mYtWebView.setClickable(false);
        mYtWebView.setFocusable(true);
        // Returning true swallows every touch, so the viewer cannot interact with the embedded
        // page directly; all control goes through the overlay.
        mYtWebView.setOnTouchListener((view, motionEvent) -> true); // Set an onTouch listener that consumes all touch events
        /// SETTING UP SEEKBAR
        mSeekBar.setMax(SEEKBAR_STEP);
        mSeekBar.setOnSeekBarChangeListener(new YoutubeUIListeners.DefaultSeekbarOnChangeListener());
        /// SETTING BTN CLICK LISTENERS
        mSpeedDropDownBtnIv.setOnClickListener(new YoutubeUIListeners.DefaultButtonClickListener());
        // SETTING CLICK LISTENER TO SHOW(OPACITY CHANGED) THE PLAYER CONTROLS UI
        mControlsView.setClickable(true);
        // ControlViewTouchListener consumes every event on this layer, so taps toggle the controls
        // instead of passing to views beneath it.
        mControlsView.setOnTouchListener(new ControlViewTouchListener());
        /// SETTING UP ANIMATION LISTENERS
        fadeIn.setAnimationListener(new FadeInAnimationListener());
        fadeOut.setAnimationListener(new FadeOutAnimationListener());
        /// SETTING PLAY PAUSE BTN INITIAL CLICK LISTENER
        mPlayPauseBtnIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                togglePlayPauseButton();
            }
        });
        mReplayBtnIv.setOnClickListener(new YoutubeUIListeners.DefaultButtonClickListener());
        mForwardBtnIv.setOnClickListener(new YoutubeUIListeners.DefaultButtonClickListener());
        /// SETTING INITIAL VIEWS STATE
        toggleViews(true);
    }

    /*
    * METHODS
    * */
    public void setCurrentTimeText(String newTime){
        mCurrentTimeTextView.setText(newTime);
    }

    public void setDurationText(String newDuration){
        mDurationTextView.setText(newDuration);
    }

    /**
     * A null listener is ignored and logged, keeping whichever listener was installed before; the
     * button setters below follow the same rule.
     */
    public void setSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener){
        if (listener != null){
            mSeekBar.setOnSeekBarChangeListener(listener);
        }else{
            Log.e(TAG, "setSeekBarChangeListener: Listener passed is null!!");
        }
    }

    public void setPlayPauseBtnClickListener(OnClickListener listener){
        if(listener != null){
            mPlayPauseBtnIv.setOnClickListener(listener);
        }else{
            Log.e(TAG, "setPlayPauseBtnClickListener: Listener passed is null!!");
        }
    }

    public void setSpeedBtnClickListener(OnClickListener listener){
        if(listener != null){
            mSpeedDropDownBtnIv.setOnClickListener(listener);
        }else{
            Log.e(TAG, "setSpeedBtnClickListener: Listener passed is null!!");
        }
    }

    public void setForwardBtnClickListener(OnClickListener listener){
        if(listener != null){
            mForwardBtnIv.setOnClickListener(listener);
        }else{
            Log.e(TAG, "setForwardBtnClickListener: Listener passed is null!!");
        }
    }

    public void setReplayBtnClickListener(OnClickListener listener){
        if(listener != null){
            mReplayBtnIv.setOnClickListener(listener);
        }else{
            Log.e(TAG, "setReplayBtnClickListener: Listener passed is null!!");
        }
    }

    /**
     * isVisible means the controls are shown now, so true starts the fade-out and false the
     * fade-in. The actual visibility change happens in the animation listeners when the animation
     * ends. All eight views run the same Animation instance, so they fade together.
     */
    private void toggleViews(boolean isVisible){
        if(isVisible){
            mPlayPauseBtnIv.startAnimation(fadeOut);
            mForwardBtnIv.startAnimation(fadeOut);
            mReplayBtnIv.startAnimation(fadeOut);
            mSpeedDropDownBtnIv.startAnimation(fadeOut);
            mSeekBar.startAnimation(fadeOut);
            mCurrentTimeTextView.startAnimation(fadeOut);
            mDurationTextView.startAnimation(fadeOut);
            mSeparatorTextView.startAnimation(fadeOut);
        }else{
            mPlayPauseBtnIv.startAnimation(fadeIn);
            mForwardBtnIv.startAnimation(fadeIn);
            mReplayBtnIv.startAnimation(fadeIn);
            mSpeedDropDownBtnIv.startAnimation(fadeIn);
            mSeekBar.startAnimation(fadeIn);
            mCurrentTimeTextView.startAnimation(fadeIn);
            mDurationTextView.startAnimation(fadeIn);
            mSeparatorTextView.startAnimation(fadeIn);
        }
    }

    /**
     * From the initial false, the first call shows the play arrow, the second the pause icon, and
     * so on alternately.
     */
    public void togglePlayPauseButton(){
        mPlayPauseToggle = !mPlayPauseToggle;
        if(mPlayPauseToggle){
            mPlayPauseBtnIv.setImageResource(R.drawable.baseline_play_arrow_24);
        }else {
            mPlayPauseBtnIv.setImageResource(R.drawable.baseline_pause_24);
        }
    }

    // METHODS TO GET UI COMPONENTS FROM PRIVATE TO PUBLIC
    public SeekBar getSeekbar(){
        return this.mSeekBar;
    }

    public WebView getYoutubeWebView() {
        return this.mYtWebView;
    }

    /*
    * HELPER-INNER CLASSES
    * */
    private class FadeOutAnimationListener implements Animation.AnimationListener  {
        @Override
        public void onAnimationStart(Animation animation) {
            /// THIS IS WHEN FADE OUT ANIMATION STARTS
        }

        /**
         * Runs when the fade-out ends: GONE takes the controls out of layout and touch handling,
         * and the WebView goes back to full opacity now that nothing covers it.
         */
        @Override
        public void onAnimationEnd(Animation animation) {
            /// HERE THE VIEWS GET REMOVED FROM THE SCREEN COMPLETELY
            mPlayPauseBtnIv.setVisibility(View.GONE);
            mForwardBtnIv.setVisibility(View.GONE);
            mReplayBtnIv.setVisibility(View.GONE);
            mSpeedDropDownBtnIv.setVisibility(View.GONE);
            mSeekBar.setVisibility(View.GONE);
            mCurrentTimeTextView.setVisibility(View.GONE);
            mDurationTextView.setVisibility(View.GONE);
            mSeparatorTextView.setVisibility(View.GONE);

            mYtWebView.setAlpha(1.0f); // This is used to handle webview opacity
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            /// WE DONT NEED THIS HERE
        }
    }

    private class FadeInAnimationListener implements Animation.AnimationListener  {
        @Override
        public void onAnimationStart(Animation animation) {
            /// THIS IS WHEN FADE IN ANIMATION STARTS
        }

        /**
         * Mirror of the fade-out end: the controls become VISIBLE and the WebView is dimmed to 60%
         * opacity so the controls stand out over the video.
         */
        @Override
        public void onAnimationEnd(Animation animation) {
            /// HERE VIEWS GET ADDED TO SCREEN
            mPlayPauseBtnIv.setVisibility(View.VISIBLE);
            mForwardBtnIv.setVisibility(View.VISIBLE);
            mReplayBtnIv.setVisibility(View.VISIBLE);
            mSpeedDropDownBtnIv.setVisibility(View.VISIBLE);
            mSeekBar.setVisibility(View.VISIBLE);
            mCurrentTimeTextView.setVisibility(View.VISIBLE);
            mDurationTextView.setVisibility(View.VISIBLE);
            mSeparatorTextView.setVisibility(View.VISIBLE);

            mYtWebView.setAlpha(0.6f); // This is used to handle webview opacity
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            /// WE DONT NEED THIS HERE
        }
    }

    private class ControlViewTouchListener implements OnTouchListener{
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Reacting only to ACTION_DOWN makes one tap toggle once; returning true for every
            // action keeps the rest of the gesture on this view as well.
            if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                // Example: controls shown gives finalState true, so toggleViews(true) fades them
                // out. After that fade they are GONE, so the next tap gives false and fades them
                // back in.
                boolean finalState = mPlayPauseBtnIv.getVisibility() == View.VISIBLE; // If the views are in visible state(so we transition to fade out which is invisible)
                toggleViews(finalState); // toggle the underlying controls if the controls layout is clicked
            }
            return true;
        }
    }
}
