/*
 * Holds the state of one call as a mutable, serializable bean: caller identity, location and
 * avatar, masking flags with their durations, queue and transfer details, preview and contact
 * HTML, and a nested Task with task-level attributes. Fields are filled only through setters and
 * read back through getters, with no validation or cross-field checks. Most string getters turn
 * null into an empty string, but a few return the raw field, so callers must know which kind they
 * use. isIncomingCallEnded is the one derived value, computed from the cancel reason.
 */
package us.zoom.core.data;

import java.io.Serializable;

import us.zoom.libtools.utils.ZmStringUtils;

public class CCICallInfo implements Serializable {

    /**
     * A fixed serialVersionUID stops Java serialization from computing a new one whenever the
     * fields change, so compatible field changes do not break reading earlier serialized streams.
     */
    private static final long serialVersionUID = 1L;
    private String sid;
    private Task task;
    private String taskSid;
    private String conferenceInfo;
    private String participantLegId;
    private String payload;
    private String taskType;
    private String callType;
    private String callTypeText;
    private String previewContent;
    private String toQueue;
    private String fromName;
    private String from;
    private String fromExt;
    private String fromLocation;
    private String fromAvatar;
    private String transferFromName;
    private String transferFrom;
    private String action;
    private boolean isShowMask;
    private boolean isMute;
    private boolean isTransfer;
    private String reason;
    private String cancelIncomingCallReason;
    private String flowNumber;
    private boolean isCallback;
    private String contactDetailHtml;
    /**
     * This is separate from Task's own E123 field, and setting one never changes the other.
     */
    private String E123;
    private String previewHtml;
    private long startTime;
    private long fromMaskDuration;
    private boolean isShowMaskEye;
    private boolean isVerified;
    private boolean isFromPush;
    /**
     * The explicit false matches the Java default. isDuplicateChecked and isDuplicate are set
     * independently, and nothing here keeps isDuplicate false while the check flag is unset.
     */
    private boolean isDuplicateChecked = false;
    private boolean isDuplicate = false;
    private boolean isMSTeams = false;
    private String  fromMask;
    private String locationMask;
    private String taskIconType;
    private boolean isShowLocationMask;
    private boolean isShowLocationMaskEye;
    private long locationMaskDuration;


    /**
     * These three getters go through ZmStringUtils.safeString rather than the inline null-to-empty
     * ternary used by the getters further down.
     */
    public String getFromAvatar() {
        return ZmStringUtils.safeString(fromAvatar);
    }

    public String getLocationMask() {
        return ZmStringUtils.safeString(locationMask);
    }

    public String getTaskIconType() {
        return ZmStringUtils.safeString(taskIconType);
    }


    /**
     * Groups task-level fields in a nested serializable class. Unlike the outer class, every
     * getter here returns the raw field, so any String may come back null, and the booleans
     * default to false.
     */
    public static class Task implements Serializable {
        private static final long serialVersionUID = 1L;
        private boolean autoAnswer;
        private String task_id;
        private String reservation_id;
        private String crmContext;
        private String attributes;
        private String E123;
        private String eventTags;
        private String taskChannelUniqueName;
        private String transferNote;

        public String getAttributes() {
            return attributes;
        }

        public String getCrmContext() {
            return crmContext;
        }

        public String getE123() {
            return E123;
        }

        public String getEventTags() {
            return eventTags;
        }

        public String getReservation_id() {
            return reservation_id;
        }

        public String getTaskChannelUniqueName() {
            return taskChannelUniqueName;
        }

        public String getTask_id() {
            return task_id;
        }

        public String getTransferNote() {
            return transferNote;
        }

        public boolean isAutoAnswer() {
            return autoAnswer;
        }

        /**
         * These are ordinary instance fields even though they are declared after the getters;
         * their placement has no effect on initialization.
         */
        private boolean bridgeOnAnswer;
        private boolean summaryChanged;

        public boolean isBridgeOnAnswer() {
            return bridgeOnAnswer;
        }

        public boolean isSummaryChanged() {
            return summaryChanged;
        }

        public void setAttributes(String attributes) {
            this.attributes = attributes;
        }

        public void setAutoAnswer(boolean autoAnswer) {
            this.autoAnswer = autoAnswer;
        }

        public void setBridgeOnAnswer(boolean bridgeOnAnswer) {
            this.bridgeOnAnswer = bridgeOnAnswer;
        }

        public void setCrmContext(String crmContext) {
            this.crmContext = crmContext;
        }

        public void setE123(String e123) {
            this.E123 = e123;
        }

        public void setEventTags(String eventTags) {
            this.eventTags = eventTags;
        }

        public void setReservation_id(String reservation_id) {
            this.reservation_id = reservation_id;
        }

        public void setSummaryChanged(boolean summaryChanged) {
            this.summaryChanged = summaryChanged;
        }

        public void setTaskChannelUniqueName(String taskChannelUniqueName) {
            this.taskChannelUniqueName = taskChannelUniqueName;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public void setTransferNote(String transferNote) {
            this.transferNote = transferNote;
        }
    }


    /**
     * Returns true only for an exact, case-sensitive match with one of five reason strings.
     * Calling equals on the literal means a null reason yields false instead of throwing. For
     * example, "Decline" gives true, while "decline" or an empty string gives false.
     */
    public boolean isIncomingCallEnded() {
        return "Cancel".equals(cancelIncomingCallReason)
                || "Decline".equals(cancelIncomingCallReason)
                || "Timeout".equals(cancelIncomingCallReason)
                || "AcceptedByOthers".equals(cancelIncomingCallReason)
                || "CallEnd".equals(cancelIncomingCallReason);
    }

    /**
     * Includes only taskSid, taskType and flowNumber, read straight from the fields. An unset one
     * therefore prints as null, not the empty string its getter would return.
     */
    @Override
    public String toString() {
        return "CCICallInfo{" +
                "taskSid=" + taskSid +
                ", taskType=" + taskType +
                ", flowNumber=" + flowNumber +
                '}';
    }

    /**
     * Unlike most string getters, getAction returns the field as it is, so it is null if never
     * set.
     */
    public String getAction() {
        return action;
    }
    /**
     * From here on, getters written with a ternary replace a null field with an empty string, so
     * callers can compare or concatenate without null checks. Through these getters, a field set
     * to "" and one never set look the same.
     */
    public String getCallType() {
        return callType == null ? "" : callType;
    }
    public String getCallTypeText() {
        return callTypeText == null ? "" : callTypeText;
    }
    public String getCancelIncomingCallReason() {
        return cancelIncomingCallReason == null ? "" : cancelIncomingCallReason;
    }
    public String getConferenceInfo() {
        return conferenceInfo == null ? "" : conferenceInfo;
    }
    public String getContactDetailHtml() {
        return contactDetailHtml == null ? "" : contactDetailHtml;
    }
    /**
     * Returns the raw value and may be null, unlike the neighbouring string getters.
     */
    public String getE123() {
        return E123;
    }
    public String getFlowNumber() {
        return flowNumber == null ? "" : flowNumber;
    }
    public String getFrom() {
        return from == null ? "" : from;
    }
    public String getFromExt() {
        return fromExt == null ? "" : fromExt;
    }
    public String getFromLocation() {
        return fromLocation == null ? "" : fromLocation;
    }
    public String getFromMask() {
        return fromMask == null ? "" : fromMask;
    }

    /**
     * This is a plain long that stays 0 when unset; the class gives it no unit and does no range
     * check.
     */
    public long getFromMaskDuration() {
        return fromMaskDuration;
    }

    public String getFromName() {
        return fromName == null ? "" : fromName;
    }
    public long getLocationMaskDuration() {
        return locationMaskDuration;
    }
    /**
     * getParticipantLegId, getPayload, getReason and getSid return their fields unchanged and may
     * return null.
     */
    public String getParticipantLegId() {
        return participantLegId;
    }
    public String getPayload() {
        return payload;
    }
    public String getPreviewContent() {
        return previewContent == null ? "" : previewContent;
    }
    public String getPreviewHtml() {
        return previewHtml == null ? "" : previewHtml;
    }
    public String getReason() {
        return reason;
    }
    public String getSid() {
        return sid;
    }
    public long getStartTime() {
        return startTime;
    }
    /**
     * Returns the stored Task reference itself, or null if setTask was never called; changes made
     * through it affect this object.
     */
    public Task getTask() {
        return task;
    }
    public String getTaskSid() {
        return taskSid == null ? "" : taskSid;
    }
    public String getTaskType() {
        return taskType == null ? "" : taskType;
    }
    public String getToQueue() {
        return toQueue == null ? "" : toQueue;
    }
    public String getTransferFrom() {
        return transferFrom == null ? "" : transferFrom;
    }
    public String getTransferFromName() {
        return transferFromName == null ? "" : transferFromName;
    }
    /**
     * Boolean getters return false for any flag that was never set.
     */
    public boolean isCallback() {
        return isCallback;
    }
    public boolean isDuplicate() {
        return isDuplicate;
    }
    /**
     * Only setDuplicateChecked changes this value; calling setDuplicate leaves it as it was.
     */
    public boolean isDuplicateChecked() {
        return isDuplicateChecked;
    }
    public boolean isFromPush() {
        return isFromPush;
    }
    public boolean isMSTeams() {
        return isMSTeams;
    }
    public boolean isMute() {
        return isMute;
    }
    public boolean isShowLocationMask() {
        return isShowLocationMask;
    }
    public boolean isShowLocationMaskEye() {
        return isShowLocationMaskEye;
    }
    public boolean isShowMask() {
        return isShowMask;
    }
    public boolean isShowMaskEye() {
        return isShowMaskEye;
    }
    public boolean isTransfer() {
        return isTransfer;
    }
    public boolean isVerified() {
        return isVerified;
    }
    /**
     * Setters store the given value with no checks. Passing null is allowed, and the null-safe
     * getters then report an empty string.
     */
    public void setAction(String action) {
        this.action = action;
    }
    public void setCallType(String callType) {
        this.callType = callType;
    }
    public void setCallTypeText(String callTypeText) {
        this.callTypeText = callTypeText;
    }
    public void setCallback(boolean callback) {
        isCallback = callback;
    }
    /**
     * This value alone decides isIncomingCallEnded, so it must equal one of the five exact strings
     * checked there for the call to count as ended.
     */
    public void setCancelIncomingCallReason(String cancelIncomingCallReason) {
        this.cancelIncomingCallReason = cancelIncomingCallReason;
    }
    public void setConferenceInfo(String conferenceInfo) {
        this.conferenceInfo = conferenceInfo;
    }
    public void setContactDetailHtml(String contactDetailHtml) {
        this.contactDetailHtml = contactDetailHtml;
    }
    /**
     * Does not mark the record as checked; call setDuplicateChecked separately if both flags
     * should change.
     */
    public void setDuplicate(boolean duplicate) {
        isDuplicate = duplicate;
    }
    public void setDuplicateChecked(boolean duplicateChecked) {
        isDuplicateChecked = duplicateChecked;
    }
    public void setE123(String e123) {
        this.E123 = e123;
    }
    public void setFlowNumber(String flowNumber) {
        this.flowNumber = flowNumber;
    }
    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * getFromAvatar reads this value back through ZmStringUtils.safeString, not the ternary used
     * elsewhere.
     */
    public void setFromAvatar(String fromAvatar) {
        this.fromAvatar = fromAvatar;
    }

    public void setFromExt(String fromExt) {
        this.fromExt = fromExt;
    }
    public void setFromLocation(String fromLocation) {
        this.fromLocation = fromLocation;
    }
    public void setFromMask(String fromMask) {
        this.fromMask = fromMask;
    }
    public void setFromMaskDuration(long fromMaskDuration) {
        this.fromMaskDuration = fromMaskDuration;
    }
    public void setFromName(String fromName) {
        this.fromName = fromName;
    }
    public void setFromPush(boolean fromPush) {
        isFromPush = fromPush;
    }
    /**
     * getLocationMask reads this through ZmStringUtils.safeString. Whether it is shown is kept
     * separately in isShowLocationMask and isShowLocationMaskEye.
     */
    public void setLocationMask(String locationMask) {
        this.locationMask = locationMask;
    }
    public void setLocationMaskDuration(long locationMaskDuration) {
        this.locationMaskDuration = locationMaskDuration;
    }
    public void setMSTeams(boolean MSTeams) {
        isMSTeams = MSTeams;
    }
    public void setMute(boolean mute) {
        isMute = mute;
    }
    public void setParticipantLegId(String participantLegId) {
        this.participantLegId = participantLegId;
    }
    public void setPayload(String payload) {
        this.payload = payload;
    }
    public void setPreviewContent(String previewContent) {
        this.previewContent = previewContent;
    }
    public void setPreviewHtml(String previewHtml) {
        this.previewHtml = previewHtml;
    }
    public void setReason(String reason) {
        this.reason = reason;
    }
    public void setShowLocationMask(boolean showLocationMask) {
        isShowLocationMask = showLocationMask;
    }
    public void setShowLocationMaskEye(boolean showLocationMaskEye) {
        isShowLocationMaskEye = showLocationMaskEye;
    }
    public void setShowMask(boolean showMask) {
        isShowMask = showMask;
    }
    public void setShowMaskEye(boolean showMaskEye) {
        isShowMaskEye = showMaskEye;
    }
    public void setSid(String sid) {
        this.sid = sid;
    }
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
    /**
     * Stores the reference, not a copy, so later changes to the Task show through getTask.
     */
    public void setTask(Task task) {
        this.task = task;
    }
    public void setTaskIconType(String taskIconType) {
        this.taskIconType = taskIconType;
    }
    public void setTaskSid(String taskSid) {
        this.taskSid = taskSid;
    }
    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }
    public void setToQueue(String toQueue) {
        this.toQueue = toQueue;
    }
    public void setTransfer(boolean transfer) {
        isTransfer = transfer;
    }
    public void setTransferFrom(String transferFrom) {
        this.transferFrom = transferFrom;
    }
    public void setTransferFromName(String transferFromName) {
        this.transferFromName = transferFromName;
    }

    /**
     * isVerified stays false until this is called, and setting it changes no other flag.
     */
    public void setVerified(boolean verified) {
        isVerified = verified;
    }
}
