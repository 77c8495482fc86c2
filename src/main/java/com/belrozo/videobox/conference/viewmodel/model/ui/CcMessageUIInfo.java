/*
 * Wraps one caption message for the UI, built either from plain text or from a
 * ConfAppProtos.CCMessage. The announce flag, command type and show flag are fixed at
 * construction. Language fields default to -1 and errCode to 0 unless they are copied from the
 * protobuf message. hasDisplayableContent and isDefaultLanguage derive display decisions from
 * those fields.
 */
package com.belrozo.videobox.conference.viewmodel.model.ui;

import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.conference.helper.LanguageHelper;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import us.zoom.libtools.utils.ZmStringUtils;

public class CcMessageUIInfo {
    private final String content;
    private final boolean announce;
    private final ZmConfUICmdType type;
    private final boolean needShowClosedCaption;
    private long speakerId;
    private long language;
    private long audioLanguage;
    private int errCode;
    private ConfAppProtos.CCMessage ccMessage;

    /**
     * Text-only form: speakerId stays 0, both language fields are -1 and errCode is 0, so
     * hasDisplayableContent depends on content alone.
     */
    public CcMessageUIInfo(String content,
            boolean announce,
            ZmConfUICmdType type,
            boolean needShowClosedCaption) {
        this.content = content;
        this.announce = announce;
        this.type = type;
        this.needShowClosedCaption = needShowClosedCaption;
        language = -1L;
        audioLanguage = -1L;
        errCode = 0;
    }

    /**
     * True for any non-empty content, or for an empty message whose errCode is exactly 1. For
     * example, empty content with errCode 0 gives false.
     */
    public boolean hasDisplayableContent() {
        return !ZmStringUtils.isEmptyOrNull(content) || errCode == 1;
    }
    @Override
    public String toString() {
        return "ZmCcMessageUIInfo{" +
                "content='" + content + '\'' +
                ", announce=" + announce +
                ", isNeedShowClosedCaption=" + needShowClosedCaption +
                ", language=" + language +
                ", type=" + type +
                '}';
    }

    /**
     * Resolves the effective language before the lookup: language 400 with audioLanguage 7 looks
     * up 7, and language 7 also looks up 7 directly. The result is true only when LanguageHelper
     * maps that language to index 0.
     */
    public boolean isDefaultLanguage() {
        // language 400 falls back to the audio language
        long lang = language == 400L ? audioLanguage : language;
        return LanguageHelper.getLanguageIndex(lang) == 0;
    }

    public CcMessageUIInfo(ConfAppProtos.CCMessage ccMessage,
            boolean announce,
            ZmConfUICmdType type,
            boolean needShowClosedCaption) {
        this.announce = announce;
        this.type = type;
        this.needShowClosedCaption = needShowClosedCaption;
        // A null message yields empty content and the same defaults as the text-only constructor,
        // so hasDisplayableContent returns false.
        if (ccMessage == null) {
            this.content = "";
            language = -1L;
            audioLanguage = -1L;
            errCode = 0;
        } else {
            // Copies each field out of the message, so later reads come from these copies.
            this.content = ccMessage.getContent();
            speakerId = ccMessage.getSpeakerId();
            language = ccMessage.getLanguage();
            audioLanguage = ccMessage.getAudioLanguage();
            errCode = ccMessage.getErrCode();
        }
    }

    public long getAudioLanguage() {
        return audioLanguage;
    }

    public String getContent() {
        return content;
    }

    public int getErrCode() {
        return errCode;
    }

    public long getLanguage() {
        return language;
    }

    public long getSpeakerId() {
        return speakerId;
    }

    public ZmConfUICmdType getType() {
        return type;
    }

    public boolean isAnnounce() {
        return announce;
    }

    public boolean isNeedShowClosedCaption() {
        return needShowClosedCaption;
    }

}
