/*
 * Draws a scrolling bar waveform of recent input volume. A caller feeds levels through setVolume
 * and calls start. The WeakViewHandler then ticks every delayTime ms, appends the latest level to
 * volumes, drops the oldest once the width is full, and invalidates so onDraw paints one rounded
 * bar per entry. Bar count and tick interval are computed on the first onDraw from the view's
 * size, so both stay zero until the view has drawn once.
 */
package us.zoom.zmsg.view.mm;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import us.zoom.core.helper.Logger;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.libtools.utils.DisplayUtils;
import us.zoom.videomeetings.R;

public class VoiceWaveView extends View {
    private static final String TAG = "VoiceWaveView";
    private int contentHeight;
    private int paddingStart;
    private final Paint paint;

    public VoiceWaveView(Context context) {
        this(context, null);
    }

    public VoiceWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Context globalContext = ZmBaseApplication.getAppContext();
        // If the attributes are absent, bars and gaps default to 3dp, height to 33dp, the sweep to
        // 1000 ms and the ratio to 3. If reading fails, the catch restores only the color and
        // dimensions, so waveRatio keeps its field default and maxTime keeps its current value.
        try (TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VoiceWaveView)) {
            waveColor = typedArray.getColor(R.styleable.VoiceWaveView_zm_waveColor, getResources().getColor(R.color.fill_fill_primary));
            lineWidth = typedArray.getDimensionPixelSize(R.styleable.VoiceWaveView_zm_waveLineWidth, DisplayUtils.dpToPx(globalContext, 3.0f));
            lineHeight = typedArray.getDimensionPixelSize(R.styleable.VoiceWaveView_zm_waveLineHeight, DisplayUtils.dpToPx(globalContext, 33.0f));
            spaceWidth = typedArray.getDimensionPixelSize(R.styleable.VoiceWaveView_zm_waveSpaceWidth, DisplayUtils.dpToPx(globalContext, 3.0f));
            maxTime = typedArray.getInt(R.styleable.VoiceWaveView_zm_waveMaxTime, 1000);
            waveRatio = typedArray.getInt(R.styleable.VoiceWaveView_zm_waveRatio, 3);
        } catch (Exception e) {
            waveColor = getResources().getColor(R.color.fill_fill_primary);
            lineWidth = DisplayUtils.dpToPx(globalContext, 3.0f);
            lineHeight = DisplayUtils.dpToPx(globalContext, 33.0f);
            spaceWidth = DisplayUtils.dpToPx(globalContext, 3.0f);
        }
        // Distance from one bar's left edge to the next. With 3dp bars and gaps at 3x density,
        // that is 9 + 9 = 18 px.
        this.barStride = lineWidth + spaceWidth;
        this.volumes = new ArrayList<>();
        Paint paint = new Paint();
        this.paint = paint;
        paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
    }
    /**
     * Per instance, so each view keeps its own sweep time.
     */
    private int maxTime = 1000;
    private int drawCount;
    private int delayTime;
    private final ArrayList<Float> volumes;
    private float volume;
    private boolean initPending = true;
    private int waveRatio = 3;
    private int waveColor;
    private final Handler handler = new WeakViewHandler(this);

    // Periodically shifts the current volume into the bar list, holding the view weakly.
    private static class WeakViewHandler extends Handler {
        private static final int MSG_ADVANCE = 1;
        private final WeakReference<VoiceWaveView> viewRef;
        private WeakViewHandler(VoiceWaveView view) {
            this.viewRef = new WeakReference<>(view);
        }
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_ADVANCE) {
                advance();
            }
        }
        private void advance() {
            VoiceWaveView view = this.viewRef.get();
            if (view == null) return;
            if (view.volumes == null) return;
            if (view.drawCount > 0) {
                // Removes the oldest entries until one more fits, so after the add the list never
                // exceeds drawCount and the wave shifts left.
                while (view.volumes.size() >= view.drawCount) {
                    view.volumes.remove(0);
                }
                view.volumes.add(view.volume);
                // Cancelling before rescheduling leaves only one pending tick, even if start
                // queued one as well.
                removeCallbacksAndMessages(null);
                sendEmptyMessageDelayed(MSG_ADVANCE, view.delayTime);
                view.invalidate();
            } else {
                // drawCount is zero until the first onDraw, so a tick before then empties the wave
                // and schedules nothing further.
                view.clear();
            }
        }
    }
    private int lineHeight;
    private int lineWidth;
    private int spaceWidth;
    private int barStride;

    private void updateDimensions() {
        int measuredWidth = getWidth();
        int measuredHeight = getHeight();
        int realWidth = measuredWidth - getPaddingLeft() - getPaddingRight();
        this.contentHeight = measuredHeight - getPaddingTop() - getPaddingBottom();
        this.paddingStart = getPaddingLeft();
        // Example: 300 px of content width with an 18 px stride gives 16 bars, and a 1000 ms
        // maxTime gives a 62 ms tick, so a bar crosses the full width in about maxTime.
        this.drawCount = realWidth / barStride;
        this.delayTime = this.drawCount > 0 ? maxTime / this.drawCount : 0;
        Logger.log(TAG, "mRealWidth:%d, mTotalDrawNumber: %d, mDelayTime:%d", new Object[]{realWidth, this.drawCount, this.delayTime});
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        if (this.paint == null || this.volumes == null) {
            return;
        }
        // initPending is never set back to true, so later size changes are not measured again.
        if (this.initPending) {
            updateDimensions();
            this.initPending = false;
        }
        this.paint.setColor(this.waveColor);
        this.paint.setStrokeWidth(lineWidth);
        // The clamp overwrites lineHeight itself, so no bar at volume 1 is taller than the content
        // area.
        if (this.lineHeight > this.contentHeight) {
            this.lineHeight = this.contentHeight;
        }
        int midY = getPaddingTop() + this.contentHeight / 2;
        for (int i = 0; i < this.volumes.size(); i++) {
            int startX = this.barStride * i + this.paddingStart;
            // Each bar extends volume * lineHeight / 2 above and below midY, so volume 1 draws
            // exactly lineHeight and 0.05 draws 5 percent of it. A corner radius of half the width
            // rounds the ends.
            canvas.drawRoundRect(
                    (float) startX,
                    (float) midY - (this.volumes.get(i) * (this.lineHeight / 2.0f)),
                    (float) (startX + lineWidth),
                    (float) midY + (this.volumes.get(i) * (this.lineHeight / 2.0f)),
                    lineWidth / 2.0f,
                    lineWidth / 2.0f,
                    this.paint
            );
        }
    }

    public void clear() {
        if (this.volumes == null) {
            return;
        }
        this.volumes.clear();
        this.handler.removeCallbacksAndMessages(null);
        invalidate();
    }

    public void start() {
        if (this.volumes == null) {
            return;
        }
        // Clearing first cancels any running ticks. The 0.1 seed bar shows at once, and the first
        // tick follows after delayTime.
        clear();
        this.volume = 0.1f;
        this.volumes.add(Float.valueOf(this.volume));
        this.handler.sendEmptyMessageDelayed(1, this.delayTime);
        invalidate();
    }

    // Quiet input is amplified strongly, louder input scaled by the wave ratio, with a minimum bar size.
    public void setVolume(float volume) {
        Logger.log(TAG, "volume:%f", Float.valueOf(volume));
        if (this.volumes == null) {
            return;
        }
        // For example, 0.005 scales to 0.25, which is below 0.4 and kept. 0.02 scales to 1.0, so
        // it takes the ratio path above the 0.008 threshold: 0.4 + 3 * (0.02 - 0.008) = 0.436.
        // 0.0005 scales to 0.025 and is raised to 0.05.
        // The result appears only at the next tick.
        float volumeScaled = 50.0f * volume;
        if (volumeScaled < 0.4d) {
            this.volume = volumeScaled;
        } else {
            this.volume = 0.4f + this.waveRatio * (volume - 0.008f);
        }
        if (this.volume < 0.05d) {
            this.volume = 0.05f;
        }
    }

    public void setWaveColor(int color) {
        this.waveColor = color;
    }
}
