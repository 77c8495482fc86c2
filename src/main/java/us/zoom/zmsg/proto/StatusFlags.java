/*
 * Holds seven status values as a DataFlowNode and records which of them have changed. The booleans
 * are pinned, muted, hidden, locked and unread, and the two enum values are send status and type.
 * Each setter compares the new value with the stored one and returns early when they are equal.
 * Otherwise it passes the field's index constant to markDirty and then stores the value.
 * getFieldCount reports how many indices exist. copyFrom is the one path that changes values
 * without marking anything dirty.
 */
package us.zoom.zmsg.proto;

import java.util.Objects;

import us.zoom.zmsg.dataflow.DataFlowNode;

public abstract class StatusFlags extends DataFlowNode<String> {

    /**
     * Field index constants 0 to 6 are the keys passed to markDirty; each must be unique and below
     * FIELD_COUNT.
     */
    public static final int PINNED = 0;

    public static final int MUTED = 1;

    public static final int HIDDEN = 2;

    public static final int LOCKED = 3;

    public static final int UNREAD = 4;

    public static final int SEND_STATUS = 5;

    public static final int TYPE = 6;

    /**
     * Must equal the number of index constants above; getFieldCount returns it, so adding a field
     * means adding an index and raising this to match.
     */
    public static final int FIELD_COUNT = 7;

    private boolean pinned;

    private boolean muted;

    private boolean hidden;

    private boolean locked;

    private boolean unread;

    private ChatEnums.Status sendStatus;

    /**
     * Starts as null, like sendStatus, so the first setType with a non-null value always marks
     * TYPE dirty.
     */
    private ChatEnums.Type type = null;

    @Override
    public long getHashKey() {
        // Delegates to the superclass hashCode and widens the int result to long.
        return super.hashCode();
    }
    public void setPinned(boolean pinned){
        if (this.pinned == pinned){
            return;
        }
        markDirty(PINNED);
        this.pinned = pinned;
    }

    public void setUnread(boolean unread){
        if (this.unread == unread){
            return;
        }
        markDirty(UNREAD);
        this.unread = unread;
    }

    public void setHidden(boolean hidden){
        if (this.hidden == hidden){
            return;
        }
        markDirty(HIDDEN);
        this.hidden = hidden;
    }

    public void setMuted(boolean muted){
        if (this.muted == muted){
            return;
        }
        markDirty(MUTED);
        this.muted = muted;
    }

    public void setLocked(boolean locked) {
        if (this.locked == locked) {
            return;
        }
        markDirty(LOCKED);
        this.locked = locked;
    }
    public void setSendStatus(ChatEnums.Status sendStatus) {
        // Objects.equals treats two nulls as equal, so setting null when the value is already null
        // marks nothing dirty.
        if (Objects.equals(this.sendStatus, sendStatus)) {
            return;
        }
        markDirty(SEND_STATUS);
        this.sendStatus = sendStatus;
    }

    public void setType(ChatEnums.Type type) {
        if (Objects.equals(this.type, type)) {
            return;
        }
        markDirty(TYPE);
        this.type = type;
    }

    /**
     * Assigns all seven values directly instead of calling the setters, so no dirty index is
     * recorded for fields that differ; from must not be null.
     */
    public void copyFrom(StatusFlags from) {
        this.pinned = from.pinned;
        this.muted = from.muted;
        this.hidden = from.hidden;
        this.locked = from.locked;
        this.unread = from.unread;
        this.sendStatus = from.sendStatus;
        this.type = from.type;
    }

    @Override
    public int getFieldCount() {
        return FIELD_COUNT;
    }

    public ChatEnums.Type getType() {
        return type;
    }

    public ChatEnums.Status getSendStatus() {
        return sendStatus;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isUnread() {
        return unread;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isLocked() {
        return locked;
    }
}
