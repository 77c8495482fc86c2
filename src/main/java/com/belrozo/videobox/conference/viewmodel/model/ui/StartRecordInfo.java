/*
 * Mutable pair of a user name and a show flag, null and false until set; toString prints both for
 * logging.
 */
package com.belrozo.videobox.conference.viewmodel.model.ui;

public class StartRecordInfo {
    private String userName;
    private boolean show;

    @Override
    public String toString() {
        return "ZmStartRecordInfo{" +
                "userName='" + userName + '\'' +
                ", isShow=" + show +
                '}';
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }

}
