/*
 * Checks that two annotation views hand their lifecycle calls to an AnnotateHandle. Here the
 * handle is a RecordingHandle, assigned straight to the view's mAnnotationHandle field so the
 * forwarded calls land in one list. The first test runs BaseAnnotateView through start-up, edit,
 * stop and destroy. It expects the four calls in that order, and its annotatePanel child hidden.
 * The second test checks that SDKShareInView keeps the handle from its first updateShareLayout
 * call, and that releaseView stops and shuts down the handle, empties the view and hides it.
 */
package com.belrozo.videobox.sdk;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import us.zoom.common.render.units.RenderUnitRect;
import us.zoom.component.businessline.meeting.feature.annotate.annohandle.AnnotateHandle;
import us.zoom.videomeetings.R;

@RunWith(RobolectricTestRunner.class)
public class AnnotateAndShareViewTest {

    /** Records the lifecycle calls a view forwards instead of passing them to the engine. */
    private static class RecordingHandle extends AnnotateHandle {
        /**
         * Each override appends one string with its arguments, so a single list equality checks
         * both the order and the values.
         */
        final List<String> calls = new ArrayList<>();

        RecordingHandle() {
            super(0);
        }

        @Override
        public void onAnnotateStartedUp(boolean isWB, long sessionId) {
            calls.add("startedUp " + isWB + " " + sessionId);
        }

        @Override
        public void onEditModeEnter() {
            calls.add("edit");
        }

        @Override
        public void onAnnoStop() {
            calls.add("stop");
        }

        @Override
        public void onAnnotateShutDown() {
            calls.add("shutDown");
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void annotateViewForwardsLifecycleAndHidesPanel() {
        BaseAnnotateView view = new BaseAnnotateView(context);
        View panel = new View(context);
        panel.setId(R.id.annotatePanel);
        view.addView(panel);
        RecordingHandle handle = new RecordingHandle();
        view.mAnnotationHandle = handle;

        view.onAnnotateStartedUp(true, 7L);
        view.startAnnotation();
        view.stopAnnotation();
        view.destroy();

        assertEquals(List.of("startedUp true 7", "edit", "stop", "shutDown"), handle.calls);
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void shareViewStoresLayoutAndReleases() {
        SDKShareInView view = new SDKShareInView(context);
        RecordingHandle handle = new RecordingHandle();
        view.mAnnotationHandle = handle;
        // Gives the view one child, so the later child count of 0 shows that releaseView removed
        // it.
        view.addView(new View(context));
        RenderUnitRect rect = new RenderUnitRect();
        rect.x = 5;
        rect.width = 100;
        rect.height = 50;

        view.updateShareLayout(rect, 9L);
        // A second layout with handle 11 is expected not to replace the 9 stored by the first
        // call.
        view.updateShareLayout(rect, 11L);
        view.releaseView();

        assertEquals(9L, view.getViewHandle());
        // Neither startedUp nor edit appears, because releaseView alone is expected to produce
        // stop and then shutDown.
        assertEquals(List.of("stop", "shutDown"), handle.calls);
        assertEquals(0, view.getChildCount());
        assertEquals(View.GONE, view.getVisibility());
    }
}
