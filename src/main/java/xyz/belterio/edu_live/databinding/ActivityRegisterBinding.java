/*
 * Binds the registration form, with its grade spinner, username, password, phone, parent phone and
 * WhatsApp input layouts, login text and next button, to typed fields. Its root is a ScrollView
 * rather than a ConstraintLayout, and that root is also exposed as registerView. inflate reads
 * activity_register and hands the root to bind. bind checks each child in a fixed order and builds
 * the instance only when all of them are present.
 */
package xyz.belterio.edu_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import xyz.belterio.edu_live.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Declared as ScrollView, so bind fails with ClassCastException if the layout's root is of any
   * other type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnRegisterNext;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Refers to the same object as rootView, because bind takes it from the root rather than
   * searching for it.
   */
  @NonNull
  public final ScrollView registerView;

  /**
   * The selected grade is read from this Spinner; its entries are supplied by whatever adapter the
   * caller sets.
   */
  @NonNull
  public final Spinner spinnerGrade;

  @NonNull
  public final TextView txtLogin;

  /**
   * The input fields are held as TextInputLayouts, the wrappers rather than the text fields; the
   * typed text is reached through each one's getEditText().
   */
  @NonNull
  public final TextInputLayout txtParentPhone;

  @NonNull
  public final TextInputLayout txtPassword;

  @NonNull
  public final TextInputLayout txtPhone;

  @NonNull
  public final TextInputLayout txtUsername;

  @NonNull
  public final TextInputLayout txtWhatsApp;

  private ActivityRegisterBinding(@NonNull ScrollView rootView, @NonNull Button btnRegisterNext,
      @NonNull ImageView imageView4, @NonNull LinearLayout linearLayout,
      @NonNull ScrollView registerView, @NonNull Spinner spinnerGrade, @NonNull TextView txtLogin,
      @NonNull TextInputLayout txtParentPhone, @NonNull TextInputLayout txtPassword,
      @NonNull TextInputLayout txtPhone, @NonNull TextInputLayout txtUsername,
      @NonNull TextInputLayout txtWhatsApp) {
    this.rootView = rootView;
    this.btnRegisterNext = btnRegisterNext;
    this.imageView4 = imageView4;
    this.linearLayout = linearLayout;
    this.registerView = registerView;
    this.spinnerGrade = spinnerGrade;
    this.txtLogin = txtLogin;
    this.txtParentPhone = txtParentPhone;
    this.txtPassword = txtPassword;
    this.txtPhone = txtPhone;
    this.txtUsername = txtUsername;
    this.txtWhatsApp = txtWhatsApp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the ScrollView unattached until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the ScrollView itself; a parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnRegisterNext;
      Button btnRegisterNext = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterNext == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The child search never matches the root itself, so the root's own id cannot be found that
      // way; casting rootView directly sidesteps this, and no missing-view case exists for this
      // field.
      ScrollView registerView = (ScrollView) rootView;

      id = R.id.spinnerGrade;
      Spinner spinnerGrade = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGrade == null) {
        break missingId;
      }

      id = R.id.txtLogin;
      TextView txtLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtLogin == null) {
        break missingId;
      }

      id = R.id.txtParentPhone;
      // The lookup is typed as TextInputLayout, so a bare EditText at this id would fail the cast
      // instead of binding.
      TextInputLayout txtParentPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtParentPhone == null) {
        break missingId;
      }

      id = R.id.txtPassword;
      TextInputLayout txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      TextInputLayout txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      TextInputLayout txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      id = R.id.txtWhatsApp;
      TextInputLayout txtWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (txtWhatsApp == null) {
        break missingId;
      }

      // rootView is cast to ScrollView a second time here for the private root field; both fields
      // receive the same object.
      return new ActivityRegisterBinding((ScrollView) rootView, btnRegisterNext, imageView4,
          linearLayout, registerView, spinnerGrade, txtLogin, txtParentPhone, txtPassword, txtPhone,
          txtUsername, txtWhatsApp);
    }
    // Names the first missing child, for example one ending in id/txtWhatsApp when only that field
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
