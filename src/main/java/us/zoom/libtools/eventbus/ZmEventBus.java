/* Process-wide event bus: every posted event is handed, in order, to each registered subscriber. */
package us.zoom.libtools.eventbus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * A single shared bus over a copy-on-write list: post runs each subscriber synchronously on the
 * posting thread, in registration order.
 */
public class ZmEventBus {
    private static final ZmEventBus INSTANCE = new ZmEventBus();

    private final List<Consumer<Object>> subscribers = new CopyOnWriteArrayList<>();

    public static ZmEventBus getInstance() {
        return INSTANCE;
    }

    public void register(Consumer<Object> subscriber) {
        // There is no duplicate check: a subscriber registered twice gets each event twice, and
        // one unregister removes only one entry.
        subscribers.add(subscriber);
    }

    public void unregister(Consumer<Object> subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        // Iterates a snapshot, so subscribers added or removed inside accept affect only later
        // posts.
        for (Consumer<Object> subscriber : subscribers) {
            subscriber.accept(event);
        }
    }
}
