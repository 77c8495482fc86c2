/* Finds the implementation registered for a service interface. */
package us.zoom.bridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One shared instance maps each interface class to one implementation in a concurrent map.
 * Registering again replaces the entry, and registering null removes it. getService casts the
 * stored object through the class and returns null while nothing is registered.
 */
public class ZmServiceBridge {

    private static final ZmServiceBridge instance = new ZmServiceBridge();

    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    @NonNull
    public static ZmServiceBridge getInstance() {
        return instance;
    }

    public <T> void registerService(@NonNull Class<T> type, @Nullable T service) {
        if (service == null) {
            services.remove(type);
        } else {
            services.put(type, service);
        }
    }

    @Nullable
    public <T> T getService(@NonNull Class<T> type) {
        return type.cast(services.get(type));
    }
}
