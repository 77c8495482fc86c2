/*
 * Describes whether an entrance is shown, along with its icon path and text. The show flag and
 * icon path can change after construction, while the text stays fixed.
 */
package com.belrozo.videobox.conference.viewmodel.model.ui;

public class ZappEntranceInfo {
    private boolean showEntrance = false;
    private String entranceText;
    private String zappIconPath = "";

    /**
     * showEntrance is unboxed from Boolean, so passing null throws NullPointerException; the same
     * holds for setShowEntrance.
     */
    public ZappEntranceInfo(Boolean showEntrance,String zappIconPath,String entranceText) {
        this.showEntrance = showEntrance;
        this.zappIconPath = zappIconPath;
        this.entranceText = entranceText;
    }

    /**
     * Only showEntrance and zappIconPath appear in this log string.
     */
    @Override
    public String toString() {
        return "ZappEntranceInfo{" +
                "showEntrance=" + showEntrance +
                ", zappIconPath='" + zappIconPath + '\'' +
                '}';
    }

    public String getEntranceText() {
        return entranceText;
    }

    public boolean isShowEntrance() {
        return showEntrance;
    }

    public String getZappIconPath() {
        return zappIconPath;
    }

    public void setShowEntrance(Boolean showEntrance) {
        this.showEntrance = showEntrance;
    }

    public void setZappIconPath(String zappIconPath) {
        this.zappIconPath = zappIconPath;
    }
}
