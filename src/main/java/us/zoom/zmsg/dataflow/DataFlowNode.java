/*
 * A node of data that records which of its fields changed since it was last consumed. Subclasses
 * number their fields 0 to getFieldCount() - 1 and call markDirty with a field's number when it
 * changes; takeDirtyFields hands the changed numbers over and clears them.
 */
package us.zoom.zmsg.dataflow;

import java.util.BitSet;

public abstract class DataFlowNode<K> {
    private final BitSet dirtyFields = new BitSet();

    public abstract long getHashKey();

    public abstract int getFieldCount();

    protected void markDirty(int field) {
        if (field < 0 || field >= getFieldCount()) {
            throw new IndexOutOfBoundsException("field " + field + " of " + getFieldCount());
        }
        dirtyFields.set(field);
    }

    public BitSet takeDirtyFields() {
        BitSet taken = (BitSet) dirtyFields.clone();
        dirtyFields.clear();
        return taken;
    }
}
