/*
 * Marks a stretch of message text with a user id and display label as a clickable span, and passes
 * taps to a listener set from outside. The id and label travel through a Parcel, in the order
 * writeToParcel writes them and the Parcel constructor reads them, and also through Java
 * serialization. The click listener is transient and is never parceled or copied, so a rebuilt or
 * copied span needs setOnClickListener again before taps do anything.
 */
package us.zoom.zmsg.msgapp.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import java.io.Serializable;

import us.zoom.core.interfaces.IZmSpan;
import us.zoom.libtools.span.ISpanStyle;

public class AtNotInChannelSpan extends ClickableSpan implements IZmSpan, Serializable, Parcelable, ISpanStyle {
    private static final long serialVersionUID = 6230084340060258219L;
    public String jId;
    public String label;
    /**
     * Neither written to the Parcel nor set by copy, so it comes back false after either path.
     */
    public boolean isFromReplaceByAtSpan;

    private transient View.OnClickListener clickListener;

    public static final Creator<AtNotInChannelSpan> CREATOR = new Creator<AtNotInChannelSpan>() {
        @Override
        public AtNotInChannelSpan createFromParcel(Parcel in) {
            return new AtNotInChannelSpan(in);
        }

        @Override
        public AtNotInChannelSpan[] newArray(int size) {
            return new AtNotInChannelSpan[size];
        }
    };

    public AtNotInChannelSpan(String jId, String label) {
        this.jId = jId;
        this.label = label;
    }

    public AtNotInChannelSpan() {
    }

    /**
     * Reads in the same order writeToParcel writes: jId first, then label.
     */
    protected AtNotInChannelSpan(Parcel in) {
        this.jId = in.readString();
        this.label = in.readString();
    }

    public AtNotInChannelSpan copy() {
        AtNotInChannelSpan atSpan = new AtNotInChannelSpan();
        atSpan.jId = this.jId;
        atSpan.label = this.label;
        return atSpan;
    }

    public void onClick(View widget) {
        View.OnClickListener onClickListener = this.clickListener;
        // With no listener set, for example after a copy or unparceling, a tap does nothing.
        if (onClickListener != null) {
            onClickListener.onClick(widget);
        }
    }

    public int getSpanType() {
        return 2;
    }

    public String getLabel() {
        return this.label;
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public boolean hasCustomBackgroundColor() {
        return true;
    }

    public boolean hasCustomTextColor() {
        return true;
    }

    public boolean showUnderline() {
        return false;
    }

    /**
     * Left empty so the paint never gets ClickableSpan's default link color and underline.
     */
    public void updateDrawState(TextPaint ds) {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.jId);
        dest.writeString(this.label);
    }
}
