/*
 * Immutable holder for four padding values. Values are stored exactly as given, with no range or
 * sign check, and toString prints all four for logging.
 */
package com.belrozo.videobox.conference.viewmodel.model.ui;

public class PaddingInfo {
    private final int paddingLeft;
    private final int paddingTop;
    private final int paddingRight;
    private final int paddingBottom;

    /**
     * Arguments run left, top, right, bottom, matching the getters, and cannot change after
     * construction.
     */
    public PaddingInfo(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    @Override
    public String toString() {
        return "ZmPaddingInfo{" +
                "paddingLeft=" + paddingLeft +
                ", paddingTop=" + paddingTop +
                ", paddingRight=" + paddingRight +
                ", paddingBottom=" + paddingBottom +
                '}';
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingTop() {
        return paddingTop;
    }
}
