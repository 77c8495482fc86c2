/*
 * Thread-safe list of listeners without duplicates; getAll hands out a snapshot so callers can
 * notify while listeners are added or removed.
 */
package us.zoom.core.data;

import java.util.ArrayList;

import us.zoom.core.interfaces.IListener;

public class ListenerList {
    private final ArrayList<IListener> mListeners = new ArrayList<>();

    public synchronized void add(IListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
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
