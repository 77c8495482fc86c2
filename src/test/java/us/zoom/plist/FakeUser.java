/*
 * A CmmUser subclass whose getters answer from plain package-private fields, so tests can build
 * participant list items without a live meeting. A test sets the fields it needs before passing
 * the user to an item or field holder. audio builds a real CmmAudioStatus from protobuf bytes.
 */
package us.zoom.plist;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** A meeting user with fixed answers, in place of one held by the engine. */
class FakeUser extends CmmUser {
    /**
     * The tests assert against these defaults: name Anna, node 7, ids u1 and d9, and a camera.
     * audio stays null until a test sets it.
     */
    String name = "Anna";
    long nodeId = 7;
    String confUserId = "u1";
    String deviceId = "d9";
    String pronouns = "she/her";
    ConfAppProtos.CmmAudioStatus audio;
    boolean raiseHand;
    long raiseHandTime;
    boolean multiStream;
    boolean companion;
    long parentId;
    boolean sendingVideo;
    boolean hasCamera = true;

    FakeUser() {
        // Passes 0 to the CmmUser constructor; the getters below are overridden to return the
        // fields instead.
        super(0);
    }

    /**
     * Writes type as int64 field 1 and muted as bool field 2, then parses the bytes as
     * CmmAudioStatus. flush is needed because CodedOutputStream buffers its output and the byte
     * array would otherwise be empty.
     */
    static ConfAppProtos.CmmAudioStatus audio(long type, boolean muted) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeInt64(1, type);
        out.writeBool(2, muted);
        out.flush();
        return ConfAppProtos.CmmAudioStatus.parseFrom(bytes.toByteArray());
    }

    @Override public String getScreenName() { return name; }
    @Override public long getNodeId() { return nodeId; }
    @Override public String getConfUserID() { return confUserId; }
    @Override public String getUserDeviceId() { return deviceId; }
    @Override public String getPronouns() { return pronouns; }
    @Override public ConfAppProtos.CmmAudioStatus getAudioStatusObj() { return audio; }
    @Override public boolean getRaiseHandState() { return raiseHand; }
    @Override public long getRaiseHandTimestamp() { return raiseHandTime; }
    @Override public boolean isMultiStreamUser() { return multiStream; }
    @Override public boolean isInCompanionMode() { return companion; }
    @Override public long getParentUserId() { return parentId; }
    @Override public boolean isSendingVideo() { return sendingVideo; }
    @Override public boolean hasCamera() { return hasCamera; }
}
