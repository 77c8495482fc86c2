/*
 * Exposes native docs sharing queries and settings through a lazily created singleton. Every
 * public method forwards its arguments directly to a matching native Impl method and returns the
 * result untouched, with no validation, caching or conversion. Option values travel as raw ints,
 * and user data comes back as long arrays or as CmmDocsCollaborationSource objects built on the
 * native side.
 */
package us.zoom.internal.jni.helper;

import java.util.List;

import us.zoom.internal.jni.bean.CmmDocsCollaborationSource;

public class ZoomMeetingSDKDocsHelper {
    private static final String TAG = "ZoomMeetingSDKDocsHelper";

    /**
     * volatile lets the double-checked creation in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile ZoomMeetingSDKDocsHelper instance = null;

    private ZoomMeetingSDKDocsHelper() {
    }

    public static ZoomMeetingSDKDocsHelper getInstance() {
        if (instance == null) {
            synchronized (ZoomMeetingSDKDocsHelper.class) {
                if (instance == null) {
                    instance = new ZoomMeetingSDKDocsHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The returned int is the raw native result code. It is not mapped to an SDK error enum,
     * unlike the whiteboard setters.
     */
    public int setDocsCreateOption(int docsCreateOption) {
        return setDocsCreateOptionImpl(docsCreateOption);
    }

    public int setDocsShareOption(int docsShareOption) {
        return setDocsShareOptionImpl(docsShareOption);
    }
    /**
     * The caller's array is handed to the native method as is. This helper neither allocates nor
     * reads it, so the caller must supply it; the boolean is the native result.
     */
    public boolean getDocsCreateOption(int[] outDocsCreateOption) {
        return getDocsCreateOptionImpl(outDocsCreateOption);
    }

    public int getDocsShareOption() {
        return getDocsShareOptionImpl();
    }

    public int canStartShareDoc() {
        return canStartShareDocImpl();
    }

    public boolean canSetDocsOption() {
        return canSetDocsOptionImpl();
    }

    public boolean isOtherSharingDocs() {
        return isOtherSharingDocsImpl();
    }

    public boolean isDocsSharingPresenter() {
        return isDocsSharingPresenterImpl();
    }

    public String getDocsHomeUrl() {
        return getDocsHomeUrlImpl();
    }

    public boolean isSupportDocs() {
        return isSupportDocsImpl();
    }

    public long[] getViewableDocsSenderUserIDList() {
        return getViewableDocsSenderUserIDListImpl();
    }

    /**
     * docsSenderUserID is forwarded unchanged. Nothing here checks that it appears in
     * getViewableDocsSenderUserIDList.
     */
    public CmmDocsCollaborationSource getDocsCollaborationSource(long docsSenderUserID) {
        return getDocsCollaborationSourceImpl(docsSenderUserID);
    }

    public List<CmmDocsCollaborationSource> getCollaborationSourcesByUserID(long userID) {
        return getCollaborationSourcesByUserIDImpl(userID);
    }

    public List<CmmDocsCollaborationSource> getAllDocsCollaborationSource() {
        return getAllDocsCollaborationSourceImpl();
    }

    private native int setDocsCreateOptionImpl(int i);

    private native int setDocsShareOptionImpl(int i);

    private native boolean getDocsCreateOptionImpl(int[] i);

    private native int getDocsShareOptionImpl();

    /**
     * Declared public, so callers can reach this native check directly as well as through
     * canStartShareDoc.
     */
    public native int canStartShareDocImpl();

    private native boolean canSetDocsOptionImpl();

    private native boolean isDocsSharingPresenterImpl();

    private native boolean isOtherSharingDocsImpl();

    private native long[] getViewableDocsSenderUserIDListImpl();

    private native CmmDocsCollaborationSource getDocsCollaborationSourceImpl(long docsSenderUserID);

    private native List<CmmDocsCollaborationSource> getCollaborationSourcesByUserIDImpl(long docsSenderUserID);

    private native List<CmmDocsCollaborationSource> getAllDocsCollaborationSourceImpl();

    private native String getDocsHomeUrlImpl();

    private native boolean isSupportDocsImpl();

    private native String getDocsShareUrlImpl();
}
