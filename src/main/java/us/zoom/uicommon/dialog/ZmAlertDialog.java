/* The SDK's alert dialog, built with resource ids for its title, message and buttons. */
package us.zoom.uicommon.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

/**
 * Instances come from Builder; the constructor is protected.
 */
public class ZmAlertDialog extends AlertDialog {

    protected ZmAlertDialog(@NonNull Context context) {
        super(context);
    }

    public static class Builder {
        private final Activity activity;
        /**
         * 0 means not set. create leaves out each part whose resource id is 0.
         */
        private int titleRes;
        private int messageRes;
        private int negativeTextRes;
        private int positiveTextRes;
        /**
         * A listener has no effect unless its button's text resource is non-zero.
         */
        private DialogInterface.OnClickListener negativeListener;
        private DialogInterface.OnClickListener positiveListener;
        /**
         * Dialogs can be cancelled unless setCancelable(false) is called.
         */
        private boolean cancelable = true;

        public Builder(@NonNull Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(@StringRes int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public Builder setMessage(@StringRes int messageRes) {
            this.messageRes = messageRes;
            return this;
        }

        public Builder setNegativeButton(@StringRes int textRes, DialogInterface.OnClickListener listener) {
            this.negativeTextRes = textRes;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(@StringRes int textRes, DialogInterface.OnClickListener listener) {
            this.positiveTextRes = textRes;
            this.positiveListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        @NonNull
        public ZmAlertDialog create() {
            ZmAlertDialog dialog = new ZmAlertDialog(activity);
            if (titleRes != 0) {
                // The title is passed as a resource id, while the message and button texts are
                // resolved through the activity first.
                dialog.setTitle(titleRes);
            }
            if (messageRes != 0) {
                dialog.setMessage(activity.getString(messageRes));
            }
            if (negativeTextRes != 0) {
                // When the text resource is 0, no button is added, even if a listener was given.
                dialog.setButton(BUTTON_NEGATIVE, activity.getString(negativeTextRes), negativeListener);
            }
            if (positiveTextRes != 0) {
                dialog.setButton(BUTTON_POSITIVE, activity.getString(positiveTextRes), positiveListener);
            }
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
