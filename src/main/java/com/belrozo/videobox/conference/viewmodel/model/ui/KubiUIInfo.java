/*
 * Mutable pair of image and text resource ids, each -1 until set; toString prints both for
 * logging. A value of -1 means the setter has not run or was given -1.
 */
package com.belrozo.videobox.conference.viewmodel.model.ui;

public class KubiUIInfo {
    private int imageResourceId = -1;
    private int txtResourceId = -1;

    @Override
    public String toString() {
        return "ZmKubiUIInfo{" +
                "mImageResourceId=" + imageResourceId +
                ", mTxtResourceId=" + txtResourceId +
                '}';
    }

    public int getImageResourceId() {
        return imageResourceId;
    }

    public void setImageResourceId(int imageResourceId) {
        this.imageResourceId = imageResourceId;
    }

    public int getTxtResourceId() {
        return txtResourceId;
    }

    public void setTxtResourceId(int txtResourceId) {
        this.txtResourceId = txtResourceId;
    }
}
