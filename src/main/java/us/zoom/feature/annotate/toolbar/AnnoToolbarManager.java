/*
 * Process-wide holder for the annotation toolbar's collaborators: the use case, two notifiers, UI
 * callbacks, and the one popup menu. init builds the popup and notifiers, and the popup is also
 * registered as a module so uninitialize can release it. Callers must call init before reading the
 * popup or notifiers, and setCallbacks before reading the callbacks; until then those getters
 * return null.
 */
package us.zoom.feature.annotate.toolbar;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.CommonLogger;
import us.zoom.feature.annotate.toolbar.popup.PopupMenu2;
import us.zoom.feature.annotate.toolbar.uicallback.UiCallback;
import us.zoom.feature.annotate.toolbar.uicallback.UiCallbackListener;
import us.zoom.feature.annotate.toolbar.uinotify.ToolbarNotifier;
import us.zoom.feature.annotate.toolbar.uinotify.UiNotifier;
import us.zoom.feature.annotate.toolbar.usecase.AnnoUseCase;

public class AnnoToolbarManager {
    private static final String TAG = "ZmAnnoToolMgr";
    private static AnnoToolbarManager instance;
    private AnnoUseCase useCase;
    private UiNotifier uiNotifier;
    private ToolbarNotifier toolbarNotify;
    private UiCallback uiCallback;
    private UiCallbackListener uiCallbackListener;
    private PopupMenu2 popupMenu;
    private final List<AnnoModule> modules = new ArrayList<>();

    /**
     * Calling init twice appends a second popup to modules and leaves the first one referenced
     * only there until uninitialize.
     */
    public void init(AnnoUseCase useCase) {
        popupMenu = new PopupMenu2();
        modules.add(popupMenu);
        toolbarNotify = new ToolbarNotifier();
        uiNotifier = new UiNotifier();
        this.useCase = useCase;
    }

    /**
     * Only the modules and the popup are torn down; the use case, notifiers and callbacks keep
     * their values after this.
     */
    public void uninitialize() {
        CommonLogger.e(TAG, "unInitialize mIAnnoModules.size" + this.modules.size());
        for (AnnoModule module : this.modules) {
            if (module != null) {
                module.release();
            }
        }
        this.modules.clear();
        // After this, getPopupMenu returns null and dismissPopup does nothing until init runs
        // again.
        popupMenu = null;
    }

    /**
     * Lazily creates the shared instance on first call; later calls return the same object.
     */
    public static AnnoToolbarManager getInstance() {
        if (instance == null) {
            instance = new AnnoToolbarManager();
        }
        return instance;
    }

    public void dismissPopup() {
        // Reads the field once into a local, so the null check and the dismiss call act on the
        // same reference.
        PopupMenu2 popupMenu = this.popupMenu;
        if (popupMenu != null) {
            popupMenu.dismiss();
        }
    }

    public void setCallbacks(UiCallbackListener listener, UiCallback callback) {
        this.uiCallbackListener = listener;
        this.uiCallback = callback;
    }

    public UiCallback getUiCallback() {
        return uiCallback;
    }

    public UiNotifier getUiNotifier() {
        return uiNotifier;
    }

    public AnnoUseCase getUseCase() {
        return useCase;
    }

    public UiCallbackListener getUiCallbackListener() {
        return uiCallbackListener;
    }

    public ToolbarNotifier getToolbarNotifier() {
        return toolbarNotify;
    }

    public PopupMenu2 getPopupMenu() {
        return popupMenu;
    }
}
