/*
 * Binds the activity_otp_verify layout, whose root is a ScrollView, to a message TextView, a
 * PinView and a verify Button. inflate loads the layout and passes its root to bind. bind looks up
 * the three IDs in order, and only then casts the root and calls the private constructor. The
 * first absent ID ends the lookups and is named in a NullPointerException.
 */
package xyz.belterio.edu_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;

import xyz.belterio.edu_live.R;

public final class ActivityOtpVerifyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView otpMessageTv;

  /**
   * Typed as PinView, so the view under otp_pin_view must be that class or a subclass; any other
   * view under that ID fails with a ClassCastException in bind.
   */
  @NonNull
  public final PinView otpPinView;

  @NonNull
  public final Button verifyCodeBtnOtp;

  private ActivityOtpVerifyBinding(@NonNull ScrollView rootView, @NonNull TextView otpMessageTv,
      @NonNull PinView otpPinView, @NonNull Button verifyCodeBtnOtp) {
    this.rootView = rootView;
    this.otpMessageTv = otpMessageTv;
    this.otpPinView = otpPinView;
    this.verifyCodeBtnOtp = verifyCodeBtnOtp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_otp_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpVerifyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Example: if otp_message_tv and otp_pin_view exist but verify_code_btn_otp does not, id
      // ends as R.id.verify_code_btn_otp and the exception names it.
      id = R.id.otp_message_tv;
      TextView otpMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (otpMessageTv == null) {
        break missingId;
      }

      id = R.id.otp_pin_view;
      PinView otpPinView = ViewBindings.findChildViewById(rootView, id);
      if (otpPinView == null) {
        break missingId;
      }

      id = R.id.verify_code_btn_otp;
      Button verifyCodeBtnOtp = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeBtnOtp == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all three children are found, so a missing child is
      // reported before a wrong root type.
      return new ActivityOtpVerifyBinding((ScrollView) rootView, otpMessageTv, otpPinView,
          verifyCodeBtnOtp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
