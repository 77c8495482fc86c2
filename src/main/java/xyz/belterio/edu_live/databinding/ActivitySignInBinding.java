/*
 * Binds the e-mail sign-in form, with its e-mail and password input layouts, login button,
 * forgotten-password and sign-up texts, to typed fields. Its root is a ScrollView, also exposed as
 * signInView. inflate reads activity_sign_in and hands the root to bind, which builds the instance
 * only when every child is present.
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

import com.google.android.material.textfield.TextInputLayout;

import xyz.belterio.edu_live.R;

public final class ActivitySignInBinding implements ViewBinding {
  /**
   * This is the inflated root that getRoot returns, and it is the same object that bind stores in
   * signInView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnForgetPassword;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ScrollView signInView;

  @NonNull
  public final TextInputLayout txtEmail;

  @NonNull
  public final TextInputLayout txtPassword;

  @NonNull
  public final TextView txtSignUp;

  private ActivitySignInBinding(@NonNull ScrollView rootView, @NonNull TextView btnForgetPassword,
      @NonNull Button btnLogin, @NonNull ScrollView signInView, @NonNull TextInputLayout txtEmail,
      @NonNull TextInputLayout txtPassword, @NonNull TextView txtSignUp) {
    this.rootView = rootView;
    this.btnForgetPassword = btnForgetPassword;
    this.btnLogin = btnLogin;
    this.signInView = signInView;
    this.txtEmail = txtEmail;
    this.txtPassword = txtPassword;
    this.txtSignUp = txtSignUp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than the parent;
    // when a parent is given, it still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView, or the cast throws ClassCastException once btnForgetPassword
   * and btnLogin have been found. A missing child is reported as a NullPointerException that names
   * its id.
   */
  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // first child not found.
    int id;
    // Children are looked up in declaration order, and the first one missing breaks out to the
    // throw below, so the later ones are never searched for.
    missingId: {
      id = R.id.btnForgetPassword;
      TextView btnForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgetPassword == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // The root carries the sign_in_view id, and a child search never matches the root itself.
      ScrollView signInView = (ScrollView) rootView;

      id = R.id.txtEmail;
      TextInputLayout txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtPassword;
      TextInputLayout txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txtSignUp;
      TextView txtSignUp = ViewBindings.findChildViewById(rootView, id);
      if (txtSignUp == null) {
        break missingId;
      }

      // This is reached only when all five children were found. rootView is passed both as the
      // root and as signInView, so the two fields hold the same ScrollView.
      return new ActivitySignInBinding((ScrollView) rootView, btnForgetPassword, btnLogin,
          signInView, txtEmail, txtPassword, txtSignUp);
    }
    // For example, if the txtEmail child is missing, id is R.id.txtEmail and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
