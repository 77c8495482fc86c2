/*
 * Thread-safe list of listeners in the order added (an added twice listener is kept twice; callers
 * that want one entry remove it first); getAll hands out a snapshot so callers can notify while
 * listeners are added or removed.
 */
package us.zoom.core.data;

import java.util.ArrayList;

import us.zoom.core.interfaces.IListener;

public class ListenerList {
    private final ArrayList<IListener> mListeners = new ArrayList<>();

    public synchronized void add(IListener listener) {
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    public synchronized void remove(IListener listener) {
        mListeners.remove(listener);
    }

    public synchronized IListener[] getAll() {
        return mListeners.toArray(new IListener[0]);
    }
}
