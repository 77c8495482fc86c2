/*
 * Holds a snapshot of one participant's sortable attributes in plain fields: name, pronouns, audio
 * and mute state, raised hand with its time, role flags, and breakout and PBO filtering. Getters
 * return these fields without querying the user again. updateFromUser copies most values from a
 * CmmUser and derives the breakout and PBO flags relative to the local user. The caller fills the
 * role flags, screen name, pronouns, node id and timestampSource through setters.
 * refreshRaiseHandState later re-reads only the raised-hand pair, keyed by timestampSource, so
 * that key must be set first.
 */
package us.zoom.plist.newplist.comparetor;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.conference.helper.ConfHelper;
import com.belrozo.videobox.conference.helper.PBOHelper;

import us.zoom.core.helper.Logger;
import us.zoom.libtools.utils.ZmStringUtils;
import us.zoom.plist.util.PListUtils;

public class ComparablePItemFields {
    private String screenName;
    private boolean raiseHand;
    private long raiseHandTimestamp;
    private String pronouns;
    private CmmUser cmmUser;
    private ConfAppProtos.CmmAudioStatus audioStatus;
    /**
     * Defaults to muted with audio type 2; updateFromUser restores these same values when a user
     * has no audio status object.
     */
    private boolean muted = true;
    private boolean sharingComputerAudio = false;
    private boolean inBo;
    private boolean interpreter = false;
    /**
     * Key that refreshRaiseHandState passes to PListUtils.getRaiseHandTimeStampInfo; it stays 0
     * until setTimestampSource is called.
     */
    private long timestampSource;
    private long audioType = 2;
    private boolean guest;
    private boolean myself;
    private boolean host;
    private boolean coHost;
    private long nodeId;
    private boolean virtualAssistant;
    private boolean filteredByPbo;

    public String getScreenName() {
        return ZmStringUtils.safeString(screenName);
    }

    public String getPronouns() {
        return ZmStringUtils.safeString(pronouns);
    }

    public ConfAppProtos.CmmAudioStatus getAudioStatus() {
        return audioStatus;
    }

    public void setTimestampSource(long timestampSource) {
        this.timestampSource = timestampSource;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setPronouns(String pronouns) {
        this.pronouns = pronouns;
    }

    public void setNodeId(long nodeId) {
        this.nodeId = nodeId;
    }

    public boolean isSharingComputerAudio() {
        return sharingComputerAudio;
    }

    /**
     * A null user clears the audio status and the raised hand but leaves mute, audio type,
     * computer-audio, interpreter, assistant, breakout and PBO flags at their previous values.
     */
    public void updateFromUser(CmmUser user) {
        this.cmmUser = user;
        if (user != null) {
            ConfAppProtos.CmmAudioStatus audioStatusObj = user.getAudioStatusObj();
            this.audioStatus = audioStatusObj;
            if (audioStatusObj != null) {
                this.audioType = audioStatusObj.getAudiotype();
                this.muted = audioStatusObj.getIsMuted();
            } else {
                this.audioType = 2L;
                this.muted = true;
            }
            this.sharingComputerAudio = user.isSharingPureComputerAudio();
            this.raiseHand = user.getRaiseHandState();
            // The timestamp is forced to 0 whenever the hand is down, so a lowered hand never
            // carries an earlier raise time.
            if (raiseHand) {
                this.raiseHandTimestamp = user.getRaiseHandTimestamp();
            } else {
                this.raiseHandTimestamp = 0L;
            }
            this.interpreter = user.isInterpreter();
            this.virtualAssistant = user.isVirtualAssistantUser();
            // True only when the local user is outside breakout rooms, this user is in one, and
            // breakouts have started; if the local user is also in a breakout, the flag is false.
            this.inBo = !ConfHelper.isMyselfInBOMeeting() && user.isInBOMeeting() && ConfHelper.isBOStarted();
            // Set only when the local user is outside PBO and this user is filtered by entering
            // it.
            this.filteredByPbo = !PBOHelper.isMyselfInPBO() && user.isFilteredByEnterPBO();
        } else {
            this.audioStatus = null;
            this.raiseHand = false;
            this.raiseHandTimestamp = 0L;
        }
    }

    public CmmUser getCmmUser() {
        return cmmUser;
    }

    /**
     * Updates the raised-hand pair from the lookup keyed by timestampSource. A null lookup returns
     * early and keeps both previous values. The two log lines record the name and the resulting
     * state.
     */
    public void refreshRaiseHandState(){
        Logger.log("ComparablePItemFields", ",setRaiseHandStateAndTimeStamp"
                + " screenName=" + screenName);
        ConfAppProtos.RaiseHandTimeStampInfoProto raiseHandTimeStampInfoProto = PListUtils.getRaiseHandTimeStampInfo(timestampSource);
        if (raiseHandTimeStampInfoProto == null) {
            return;
        }
        this.raiseHand = raiseHandTimeStampInfoProto.getRaiseHand();
        if (raiseHand) {
            this.raiseHandTimestamp = raiseHandTimeStampInfoProto.getRaiseHandTimeStamp();
        } else {
            this.raiseHandTimestamp = 0L;
        }
        Logger.log("ComparablePItemFields", ",setRaiseHandStateAndTimeStamp end"
                + " isRaiseHandState=="
                + raiseHand
                + ",raiseHandTimestamp=="
                + raiseHandTimestamp);
    }
    public boolean isMuted() {
        return muted;
    }

    public boolean isGuest() {
        return guest;
    }

    /**
     * updateFromUser never sets the identity and role flags (myself, host, co-host, guest), so the
     * caller must fill them through these setters.
     */
    public void setMyself(boolean myself) {
        this.myself = myself;
    }

    public void setHost(boolean host) {
        this.host = host;
    }

    public boolean isMyself() {
        return myself;
    }

    public boolean isHost() {
        return host;
    }

    public void setGuest(boolean guest) {
        this.guest = guest;
    }

    public boolean isRaiseHand() {
        return raiseHand;
    }

    public void setCoHost(boolean coHost) {
        this.coHost = coHost;
    }

    public long getNodeId() {
        return nodeId;
    }

    public long getAudioType() {
        return audioType;
    }

    public boolean isCoHost() {
        return coHost;
    }

    public long getRaiseHandTimestamp() {
        return raiseHandTimestamp;
    }

    public long getTimestampSource() {
        return timestampSource;
    }

    public void setVirtualAssistant(boolean virtualAssistant) {
        this.virtualAssistant = virtualAssistant;
    }

    public void setFilteredByPbo(boolean filteredByPbo) {
        this.filteredByPbo = filteredByPbo;
    }

    public boolean isVirtualAssistant() {
        return virtualAssistant;
    }

    public boolean isFilteredByPbo() {
        return filteredByPbo;
    }

    public void setInBo(boolean inBo) {
        this.inBo = inBo;
    }

    public boolean isInBo() {
        return inBo;
    }

    public boolean isInterpreter() {
        return interpreter;
    }
}
