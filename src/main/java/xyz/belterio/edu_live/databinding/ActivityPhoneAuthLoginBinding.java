/*
 * Binds the activity_phone_auth_login layout, a ConstraintLayout root holding an image, a button
 * and a text view, to typed fields. Both inflate overloads end in bind. bind resolves imageView16,
 * phoneAuthButton and textView17 in that order and returns a binding only when all three exist;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package xyz.belterio.edu_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xyz.belterio.edu_live.R;

public final class ActivityPhoneAuthLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final Button phoneAuthButton;

  @NonNull
  public final TextView textView17;

  private ActivityPhoneAuthLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView16, @NonNull Button phoneAuthButton,
      @NonNull TextView textView17) {
    this.rootView = rootView;
    this.imageView16 = imageView16;
    this.phoneAuthButton = phoneAuthButton;
    this.textView17 = textView17;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneAuthLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true, so the parent only supplies layout
    // params here; the attach happens on the next lines.
    View root = inflater.inflate(R.layout.activity_phone_auth_login, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneAuthLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be named in the exception.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the ID that failed. For
    // example, a layout without textView17 reports that ID after the first two succeed.
    missingId: {
      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.phoneAuthButton;
      Button phoneAuthButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneAuthButton == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      // Reached only after all three lookups pass. The ConstraintLayout cast is done here, after
      // the children are checked.
      return new ActivityPhoneAuthLoginBinding((ConstraintLayout) rootView, imageView16,
          phoneAuthButton, textView17);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
