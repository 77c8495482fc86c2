/*
 * Describes a room returned by detection, built from a DetectZoomRoomResponse plus the original
 * sharing key and room jid supplied by the caller. String fields start as "" and most setters
 * ignore null, so getters usually return non-null values. updatePresence pulls presence on demand
 * from the messenger buddy for mRoomJid. isRoomInMeeting prefers an attached PZRItem over these
 * fields. The meeting-state checks compare the app's active meeting number with the number held by
 * ZmZRMgr.
 */
package com.belrozo.videobox.zr.model;

import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.util.CompanionModeHelper;
import com.belrozo.videobox.zr.ZmZRMgr;

import java.io.Serializable;

import us.zoom.core.helper.Logger;
import us.zoom.libtools.utils.ZmStringUtils;
import us.zoom.zimmsg.module.ZmIMModule;
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public class PairedRoomInfo implements Serializable {
    /**
     * 关联的类型
     */
    public static final int ResourceTypeEx_Paired_NONE = -1;
    public static final int ResourceTypeEx_Paired_PZR = 1;
    public static final int ResourceTypeEx_Paired_SZR = 2;

    private static final String TAG = "PairedRoomInfo";

    /**
     * The mOrg values are the caller's constructor arguments and are kept apart from mSharingKey
     * and mRoomJid, which come from the detection response.
     */
    public String mOrgSharingKey = "";
    public String mOrgPairingKey = "";
    public String mOrgRoomJid = "";
    public String mSharingKey = "";
    public String mRoomJid = "";
    public String mName = "";
    public String mDomain = "";

    /*
     * Room extension number
     */
    public String mRoomExtensionNumber = "";
    /**
     * Stays "" until setResId receives a non-empty value, and an empty value never overwrites an
     * earlier id.
     */
    private String mResId = "";
    @Nullable
    PTAppProtos.ZmCMeetingInfo mMeetingInfo;

    public PZRItem mPZRItem;

    /**
     * Filled only by updatePresence and 0 before that, a pair that PZRItem.isInMeeting rejects.
     */
    public int mPresence;
    public int mPresenceStatus;
    /**
     * Defaults to true, so isNeedShowInProgressDialog depends only on meeting state until this is
     * turned off.
     */
    public boolean mNeedShowInProgressDialog = true;
    public boolean inMeeting;
    public boolean isPZR;
    private String mRoomAcc = "";
    private String mHandOffRoomJid = "";
    private String mRoomUserId = "";
    private String mRoomPhoneNumbers = "";
    private String mRoomLogicEmail = "";
    public boolean isSupportPairedWhiteboard;
    public boolean isZRSupportConnectchannel;

    public String zAppName;
    public String zAppId;
    public String targetUrl;

    public PairedRoomInfo(PTAppProtos.DetectZoomRoomResponse info, String orgSharingKey, String orgRoomJid) {
        // Each response string goes through safeString before it is stored. The hand-off, account,
        // user, phone and email fields are not set here and keep their "" defaults.
        mName = ZmStringUtils.safeString(info.getRoomName());
        mRoomJid = ZmStringUtils.safeString(info.getRoomJid());
        mSharingKey = ZmStringUtils.safeString(info.getSharingCode());
        mDomain = ZmStringUtils.safeString(info.getDomain());
        mRoomExtensionNumber = ZmStringUtils.safeString(info.getRoomExtensionNumber());
        // Goes through setResId so that an empty resource id leaves mResId at "".
        setResId(info.getResourceId());
        mOrgSharingKey = ZmStringUtils.safeString(orgSharingKey);
        mOrgRoomJid = ZmStringUtils.safeString(orgRoomJid);

        isPZR = info.getIsPzr();
        isSupportPairedWhiteboard = info.getIsSupportPairedWhiteboard();
        isZRSupportConnectchannel = info.getIsZrSupportConnectchannel();
    }

    public String getPsw() {
        return mMeetingInfo == null ? "" : mMeetingInfo.getMeetingPsw();
    }

    /**
     * True only when the two meeting numbers match and ZmZRMgr's number is positive, and even then
     * only if companion mode is on. With both numbers 0 they match but fail the > 0 test, so the
     * result is false.
     */
    public boolean inZRMeetingCompaionMode() {
        if (isSameWithActiveNumber() && ZmZRMgr.getInstance().getMeetingNumber() > 0) {
            return CompanionModeHelper.getInstance().isInCompanionMode();
        }
        return false;
    }

    public boolean isNeedShowInProgressDialog() {
        // Example: the flag is true but the room is not in a meeting, so the result is false.
        return mNeedShowInProgressDialog && isRoomInMeeting();
    }

    public boolean isSameWithActiveNumber() {
        // With no active meeting, meetingNo stays 0, so this returns true whenever ZmZRMgr's
        // number is also 0.
        MeetingInfoProtos.MeetingInfoProto activeMeetingItem = ZmPTApp.getInstance().getConfApp().getActiveMeetingItem();
        long meetingNo = 0;
        if (activeMeetingItem != null) {
            meetingNo = activeMeetingItem.getMeetingNumber();
        }
        long meetingNumber = ZmZRMgr.getInstance().getMeetingNumber();
        return meetingNo == meetingNumber;
    }

    public void setResId(String resId) {
        if (ZmStringUtils.isEmptyOrNull(resId)) {
            return;
        }
        mResId = resId;
    }

    @Override
    public String toString() {
        return "PairedRoomInfo{" +
                "mOrgSharingKey='" + mOrgSharingKey + '\'' +
                ", mOrgRoomJid='" + mOrgRoomJid + '\'' +
                ", mSharingKey='" + mSharingKey + '\'' +
                ", mRoomJid='" + mRoomJid + '\'' +
                ", mName='" + mName + '\'' +
                ", mDomain='" + mDomain + '\'' +
                ", mRoomExtensionNumber='" + mRoomExtensionNumber + '\'' +
                ", mPZRItem=" + mPZRItem +
                ", mPresence=" + mPresence +
                ", mPresenceStatus=" + mPresenceStatus +
                ", mNeedShowInProgressDialog=" + mNeedShowInProgressDialog +
                ", isPZR=" + isPZR +
                '}';
    }

    /**
     * If the messenger or the buddy is missing, it returns early and keeps the previous presence
     * values.
     */
    public void updatePresence() {
        ZoomMessenger zoomMessenger = ZmIMModule.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            Logger.e(TAG, "BuddyPresenceChanged, zoomMessenger = null");
            return;
        }
        ZoomBuddy zoomBuddy = zoomMessenger.getBuddyWithJID(mRoomJid);
        if (zoomBuddy == null) {
            Logger.e(TAG, " BuddyPresenceChanged, zoomBuddy = null");
            return;
        }
        Logger.d(TAG, "BuddyPresenceChanged, presence=" + zoomBuddy.getPresence() + ";presenceStatus=" + zoomBuddy.getPresenceStatus());
        mPresence = zoomBuddy.getPresence();
        mPresenceStatus = zoomBuddy.getPresenceStatus();
    }

    public boolean isRoomInMeeting() {
        // When a PZRItem is attached, this object's own inMeeting flag and presence fields are
        // ignored.
        if (mPZRItem != null) {
            return mPZRItem.isRoomInMeeting();
        } else {
            Logger.e(TAG,
                    "isRoomInMeeting, mPresence=" + mPresence + ";mPresenceStatus=" + mPresenceStatus);
            // The presence rule applies only when isPZR is true. Example: isPZR false, presence 2
            // and status 1 gives false unless inMeeting is set.
            return inMeeting || (isPZR && PZRItem.isInMeeting(mPresence, mPresenceStatus));
        }
    }

    public String getDomain() {
        return mDomain;
    }

    @Nullable
    public PTAppProtos.ZmCMeetingInfo getMeetingInfo() {
        return mMeetingInfo;
    }

    public String getName() {
        return mName;
    }

    public String getOrgRoomJid() {
        return mOrgRoomJid;
    }

    public String getOrgSharingKey() {
        return mOrgSharingKey;
    }

    public PZRItem getPZRItem() {
        return mPZRItem;
    }

    public String getResId() {
        return mResId;
    }

    public String getRoomExtensionNumber() {
        return mRoomExtensionNumber;
    }

    public String getRoomJid() {
        return mRoomJid;
    }

    public String getSharingKey() {
        return mSharingKey;
    }

    public boolean isPZR() {
        return isPZR;
    }

    public boolean isZRSupportConnectchannel() {
        return isZRSupportConnectchannel;
    }


    /**
     * Null is ignored and keeps the earlier value. setRoomAcc, setRoomExtensionNumber,
     * setRoomPhoneNumbers and setRoomUserId follow the same rule.
     */
    public void setHandOffRoomJid(String handOffRoomJid) {
        if (handOffRoomJid != null) {
            mHandOffRoomJid = handOffRoomJid;
        }
    }

    public void setDomain(String domain) {
        // Unlike the null-ignoring setters, setDomain, setRoomLogicEmail and setmSharingKey store
        // null as given.
        mDomain = domain;
    }

    public void setMeetingInfo(PTAppProtos.ZmCMeetingInfo meetingInfo) {
        mMeetingInfo = meetingInfo;
    }

    public void setNeedShowInProgressDialog(boolean needShowInProgressDialog) {
        mNeedShowInProgressDialog = needShowInProgressDialog;
    }

    public void setPZRItem(PZRItem PZRItem) {
        mPZRItem = PZRItem;
    }

    public void setRoomAcc(String roomAcc) {
        if (roomAcc != null) {
            mRoomAcc = roomAcc;
        }
    }

    public void setRoomExtensionNumber(String roomExtensionNumber) {
        if (roomExtensionNumber != null) {
            mRoomExtensionNumber = roomExtensionNumber;
        }
    }

    public void setRoomLogicEmail(String roomLogicEmail) {
        mRoomLogicEmail = roomLogicEmail;
    }

    public void setRoomPhoneNumbers(String roomPhoneNumbers) {
        if (roomPhoneNumbers != null) {
            mRoomPhoneNumbers = roomPhoneNumbers;
        }
    }

    public void setRoomUserId(String roomUserId) {
        if (roomUserId != null) {
            mRoomUserId = roomUserId;
        }
    }

    public void setmSharingKey(String mSharingKey) {
        this.mSharingKey = mSharingKey;
    }
}
