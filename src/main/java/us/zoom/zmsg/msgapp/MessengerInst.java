/*
 * One messenger of the app (such as team chat). It gives its engine entry point, tells whether it
 * is turned off, and keeps the objects to release with it: release releases each of them once, in
 * the order they were added.
 */
package us.zoom.zmsg.msgapp;

import java.util.ArrayList;
import java.util.List;

import us.zoom.libtools.interfaces.IReleasable;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public abstract class MessengerInst {
    private final List<IReleasable> releasables = new ArrayList<>();

    public abstract ZoomMessenger getZoomMessenger();

    public abstract boolean isDisabled();

    public synchronized void addReleasable(IReleasable releasable) {
        releasables.add(releasable);
    }

    public synchronized void release() {
        for (IReleasable releasable : releasables) {
            releasable.release();
        }
        releasables.clear();
    }
}
