/*
 * Tests the page logic, view models and title bars of a hosted page flow. OnZoomLogic tracks a
 * page state and asks the main service on ZmServiceBridge to hide, show or remove the page;
 * FakeMain logs each request as a FragmentPageInfo. OnZoomTitleBarSwitch builds a title bar for
 * each type and attaches the current one. It routes subtitle actions into the bar and button
 * clicks into the fragment's OnZoomViewModel. The main and room services are cleared after each
 * test.
 */
package us.zoom.zapp.onzoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.belrozo.videobox.SimpleActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import us.zoom.bridge.ZmServiceBridge;
import us.zoom.module.api.FragmentPageInfo;
import us.zoom.module.api.IMainService;
import us.zoom.module.api.PageAction;
import us.zoom.module.api.zr.IZmZRService;
import us.zoom.videomeetings.R;
import us.zoom.zapp.onzoom.titlebar.AbsOnZoomTitleBar;
import us.zoom.zapp.onzoom.titlebar.OnZoomTitleBarSwitch;

@RunWith(RobolectricTestRunner.class)
public class OnZoomTest {

    /**
     * Logs every navigation request in call order and reports a login flag that defaults to true.
     */
    static class FakeMain implements IMainService {
        final List<FragmentPageInfo> pages = new ArrayList<>();
        boolean login = true;

        @Override public void sinkNavigateFragmentPage(FragmentPageInfo pageInfo) { pages.add(pageInfo); }
        @Override public void execPreviewFile(String path) { }
        @Override public boolean isUserLogin() { return login; }
        @Override public boolean queryIsLaunchFromSettingsByKey(String key) { return false; }
    }

    @After
    public void unregister() {
        ZmServiceBridge.getInstance().registerService(IMainService.class, null);
        ZmServiceBridge.getInstance().registerService(IZmZRService.class, null);
    }

    /**
     * Builds a resumed activity and adds a fragment without a view using commitNow, so the
     * fragment is already attached and has a context when it is returned.
     */
    private static Fragment addedFragment() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "page").commitNow();
        return fragment;
    }

    @Test
    public void logicShowsHidesAndRemovesThePageThroughTheMainService() {
        OnZoomLogic logic = new OnZoomLogic();
        // With no main service registered, the page cannot be shown; a fresh logic object starts
        // in the foreground state.
        assertFalse(logic.showFragment());
        assertTrue(logic.isForeground());

        FakeMain main = new FakeMain();
        ZmServiceBridge.getInstance().registerService(IMainService.class, main);
        Fragment fragment = addedFragment();
        // Hiding sends the first logged request, HIDE, and puts the logic in the hidden state.
        logic.hideFragment(fragment);
        assertTrue(logic.isHidden());
        // A minimized page stays minimized when sent to the background.
        logic.setState(OnZoomLogic.State.BACKGROUND);
        assertFalse(logic.isBackground());
        // Showing and then removing send SHOW and REMOVE, so the service sees three actions in
        // call order.
        assertTrue(logic.showFragment());
        logic.removeFragment(fragment);
        assertTrue(logic.isFragmentRemoved());
        assertEquals(PageAction.HIDE, main.pages.get(0).getAction());
        assertEquals(PageAction.SHOW, main.pages.get(1).getAction());
        assertEquals(PageAction.REMOVE, main.pages.get(2).getAction());

        // In front of a SimpleActivity the page is not shown over it.
        Intent intent = new Intent(fragment.requireContext(), SimpleActivity.class)
                .putExtra(SimpleActivity.ARG_FRAGMENT_NAME, Fragment.class.getName());
        // The extra names the fragment class that SimpleActivity hosts, and setup() brings that
        // activity to the resumed state before showFragment is checked.
        ActivityController<SimpleActivity> simple = Robolectric.buildActivity(SimpleActivity.class, intent).setup();
        assertFalse(logic.showFragment());
        // The activity is paused, stopped and destroyed so its lifecycle ends within this test.
        simple.pause().stop().destroy();
    }

    @Test
    public void lobbyConfirmCallsTheListenerOnItsPositiveButton() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> confirmed = new ArrayList<>();
        // The confirm listener is expected to run only when the dialog's positive button is
        // clicked.
        new OnZoomLogic().showLobbyConfirmDialog(activity, () -> confirmed.add("yes"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets any posted click handling run before the assertion.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("yes"), confirmed);
    }

    @Test
    public void viewModelsCarryTheirEvents() {
        ViewModelStore store = new ViewModelStore();
        ViewModelProvider provider = new ViewModelProvider(store, new ViewModelProvider.NewInstanceFactory());
        OnZoomViewModel onZoom = provider.get(OnZoomViewModel.class);
        OnZoomModel.DocumentInfo doc = new OnZoomModel.DocumentInfo();
        doc.setName("Agenda");
        onZoom.setSpeakerDocument(doc);
        // Setting the dialog data to null leaves the status document unset, while the speaker
        // document holds the object that was set.
        onZoom.setDialogData(null);
        assertEquals(doc, onZoom.getSpeakerDocument().getValue());
        assertNull(onZoom.getStatusDocument().getValue());

        ZoomRoomViewModel rooms = provider.get(ZoomRoomViewModel.class);
        rooms.onDetectStart();
        // Each detect start is expected to post a new event object, so the two reads must not be
        // the same instance.
        Object first = rooms.getStartEvent().getValue();
        rooms.onDetectStart();
        assertFalse(first == rooms.getStartEvent().getValue());
        List<Object> removed = new ArrayList<>();
        // The room service is a one-method interface supplied as removed::add. Clearing the store
        // clears every view model in it, and the room view model is expected to hand itself to the
        // service exactly once.
        ZmServiceBridge.getInstance().registerService(IZmZRService.class, removed::add);
        store.clear();
        assertEquals(List.of(rooms), removed);
    }

    @Test
    public void titleBarSwitchBuildsTheInPersonBarAndRoutesItsButtons() {
        FakeMain main = new FakeMain();
        ZmServiceBridge.getInstance().registerService(IMainService.class, main);
        Fragment fragment = addedFragment();
        OnZoomTitleBarSwitch titleBars = new OnZoomTitleBarSwitch();
        // The DEFAULT type builds no bar, and types can be looked up either by name or by number.
        assertNull(titleBars.getTitleBarView(OnZoomTitleBarSwitch.Type.DEFAULT, fragment));
        assertEquals(OnZoomTitleBarSwitch.Type.IN_PERSON, OnZoomTitleBarSwitch.Type.get("InPerson"));
        assertEquals(OnZoomTitleBarSwitch.Type.VIRTUAL, OnZoomTitleBarSwitch.Type.get(1));

        // Once attached, the in-person bar shows the QR button and hides the chevron.
        View bar = titleBars.getTitleBarView(OnZoomTitleBarSwitch.Type.IN_PERSON, fragment);
        titleBars.attachCurrent();
        assertEquals(View.VISIBLE, bar.findViewById(R.id.ze_btn_qrcode).getVisibility());
        assertEquals(View.GONE, bar.findViewById(R.id.ze_btn_chevron).getVisibility());

        TextView subtitle = bar.findViewById(R.id.ze_txt_subtitle);
        // A string subtitle is shown with that text, while a non-string value such as 5 hides the
        // subtitle.
        titleBars.dispatchAction(AbsOnZoomTitleBar.Action.MODIFY_SUBTITLE, "Room A");
        assertEquals(View.VISIBLE, subtitle.getVisibility());
        assertEquals("Room A", subtitle.getText().toString());
        titleBars.dispatchAction(AbsOnZoomTitleBar.Action.MODIFY_SUBTITLE, 5);
        assertEquals(View.GONE, subtitle.getVisibility());

        // The fragment-scoped view model receives the bar's button actions: the QR button sets the
        // action name "SCAN_QR", and refresh fills in dialog data.
        OnZoomViewModel vm = new ViewModelProvider(fragment).get(OnZoomViewModel.class);
        bar.findViewById(R.id.ze_btn_qrcode).performClick();
        assertEquals("SCAN_QR", vm.getActionName().getValue());
        bar.findViewById(R.id.ze_btn_refresh).performClick();
        assertTrue(vm.getDialogData().getValue() != null);

        // The virtual bar has no resize button without an app-panel app in the client.
        View defaultBar = titleBars.getTitleBarView(OnZoomTitleBarSwitch.Type.VIRTUAL, fragment);
        titleBars.attachCurrent();
        assertEquals(View.GONE, defaultBar.findViewById(R.id.ze_btn_resize).getVisibility());
        titleBars.detachAll();
        defaultBar.findViewById(R.id.ze_btn_back).performClick();
    }
}
