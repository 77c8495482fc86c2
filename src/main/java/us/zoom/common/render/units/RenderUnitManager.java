/* Counts the render units of each group that were created and not yet released. */
package us.zoom.common.render.units;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * One shared instance keeps, for each group index, how many units were created and not yet
 * released. Every method is synchronized, so the read-then-put steps lose no updates. An unseen
 * group counts 0, and a release at 0 is ignored, so two creations and three releases end at 0.
 */
public class RenderUnitManager {

    private static final RenderUnitManager instance = new RenderUnitManager();

    private final Map<Integer, Integer> unreleased = new HashMap<>();

    @NonNull
    public static RenderUnitManager getInstance() {
        return instance;
    }

    public synchronized void onUnitCreated(int groupIndex) {
        unreleased.put(groupIndex, getUnreleasedCount(groupIndex) + 1);
    }

    public synchronized void onUnitReleased(int groupIndex) {
        int count = getUnreleasedCount(groupIndex);
        if (count > 0) {
            unreleased.put(groupIndex, count - 1);
        }
    }

    public synchronized int getUnreleasedCount(int groupIndex) {
        Integer count = unreleased.get(groupIndex);
        return count == null ? 0 : count;
    }
}
