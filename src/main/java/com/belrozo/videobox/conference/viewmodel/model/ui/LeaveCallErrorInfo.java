/*
 * Mutable error code with a customize flag. One constructor starts from fixed defaults and the
 * other takes both values; setters replace either field later, and toString prints both for
 * logging.
 */
package com.belrozo.videobox.conference.viewmodel.model.ui;

public class LeaveCallErrorInfo {
    private int errorCode;
    private boolean customize;

    /**
     * The defaults are -1 for the code and false for customize.
     */
    public LeaveCallErrorInfo() {
        this.errorCode = -1;
        this.customize = false;
    }

    @Override
    public String toString() {
        return "ZmLeaveCallErrorInfo{" +
                "errorCode=" + errorCode +
                ", customize=" + customize +
                '}';
    }

    public LeaveCallErrorInfo(int errorCode, boolean customize) {
        this.errorCode = errorCode;
        this.customize = customize;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setCustomize(boolean customize) {
        this.customize = customize;
    }

    public boolean isCustomize() {
        return customize;
    }
}
