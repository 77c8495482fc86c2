/*
 * Binds the views of the activity_my_account layout to typed final fields, so callers can reach
 * them without doing their own lookups. Either inflate overload loads the layout and hands the
 * root to bind. bind looks up each required child by ID in a fixed order and passes them all to
 * the private constructor. If any child is absent, bind stops at the first one and throws a
 * NullPointerException naming that ID, so a binding with a null field is never built. The object
 * has no mutable state once built, and each field refers to a view inside the tree under
 * getRoot().
 */
package xyz.belterio.edu_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import xyz.belterio.edu_live.R;

public final class ActivityMyAccountBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and returned by getRoot. bind casts its argument to
   * ConstraintLayout only after every child lookup succeeds, so a root of another type fails there
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is a descendant of rootView that bind found under its matching resource ID.
   * Each is assigned once in the constructor and is never null, because bind refuses to build the
   * object when any lookup fails.
   */
  @NonNull
  public final MaterialButton cancelDataBtnAccountPg;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final ImageView editGradeBtnAccountPg;

  @NonNull
  public final ImageView editParentPhoneBtnAccountPg;

  @NonNull
  public final ImageView editUsernameBtnAccountPg;

  @NonNull
  public final ImageView editWhatsappPhoneBtnAccountPg;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final LinearLayout linerlayoutacc;

  @NonNull
  public final MaterialButton saveDataBtnAccountPg;

  /**
   * The declared type must match the view in the layout. findChildViewById returns the type of the
   * variable it is assigned to, so a view of another class under spinnerGradeAcc throws
   * ClassCastException in bind rather than giving null.
   */
  @NonNull
  public final Spinner spinnerGradeAcc;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final EditText txtEmailEtAccountPg;

  @NonNull
  public final TextView txtEmailTV;

  @NonNull
  public final EditText txtParentPhoneEtAccountPg;

  @NonNull
  public final TextView txtParentPhoneTv;

  @NonNull
  public final EditText txtPhoneEtAccountPg;

  @NonNull
  public final TextView txtPhoneNumberTv;

  @NonNull
  public final TextView txtUserNameTv;

  @NonNull
  public final EditText txtUsernameEtAccountPg;

  @NonNull
  public final EditText txtWhatsappNumberEtAccountPg;

  @NonNull
  public final TextView txtWhatsappNumberTv;

  /**
   * Private, so the only way to get an instance is through bind, called directly or via inflate,
   * which guarantees every argument was found and non-null. The constructor stores references only
   * and does no lookups of its own.
   */
  private ActivityMyAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelDataBtnAccountPg, @NonNull ConstraintLayout constraintLayout10,
      @NonNull ConstraintLayout constraintLayout11, @NonNull ConstraintLayout constraintLayout12,
      @NonNull ConstraintLayout constraintLayout13, @NonNull ConstraintLayout constraintLayout8,
      @NonNull ConstraintLayout constraintLayout9, @NonNull ImageView editGradeBtnAccountPg,
      @NonNull ImageView editParentPhoneBtnAccountPg,
      @NonNull ImageView editUsernameBtnAccountPg,
      @NonNull ImageView editWhatsappPhoneBtnAccountPg, @NonNull ImageView imageView13,
      @NonNull LinearLayout linerlayoutacc, @NonNull MaterialButton saveDataBtnAccountPg,
      @NonNull Spinner spinnerGradeAcc, @NonNull TextView textView10, @NonNull TextView textView25,
      @NonNull EditText txtEmailEtAccountPg, @NonNull TextView txtEmailTV,
      @NonNull EditText txtParentPhoneEtAccountPg, @NonNull TextView txtParentPhoneTv,
      @NonNull EditText txtPhoneEtAccountPg, @NonNull TextView txtPhoneNumberTv,
      @NonNull TextView txtUserNameTv, @NonNull EditText txtUsernameEtAccountPg,
      @NonNull EditText txtWhatsappNumberEtAccountPg, @NonNull TextView txtWhatsappNumberTv) {
    this.rootView = rootView;
    this.cancelDataBtnAccountPg = cancelDataBtnAccountPg;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout13 = constraintLayout13;
    this.constraintLayout8 = constraintLayout8;
    this.constraintLayout9 = constraintLayout9;
    this.editGradeBtnAccountPg = editGradeBtnAccountPg;
    this.editParentPhoneBtnAccountPg = editParentPhoneBtnAccountPg;
    this.editUsernameBtnAccountPg = editUsernameBtnAccountPg;
    this.editWhatsappPhoneBtnAccountPg = editWhatsappPhoneBtnAccountPg;
    this.imageView13 = imageView13;
    this.linerlayoutacc = linerlayoutacc;
    this.saveDataBtnAccountPg = saveDataBtnAccountPg;
    this.spinnerGradeAcc = spinnerGradeAcc;
    this.textView10 = textView10;
    this.textView25 = textView25;
    this.txtEmailEtAccountPg = txtEmailEtAccountPg;
    this.txtEmailTV = txtEmailTV;
    this.txtParentPhoneEtAccountPg = txtParentPhoneEtAccountPg;
    this.txtParentPhoneTv = txtParentPhoneTv;
    this.txtPhoneEtAccountPg = txtPhoneEtAccountPg;
    this.txtPhoneNumberTv = txtPhoneNumberTv;
    this.txtUserNameTv = txtUserNameTv;
    this.txtUsernameEtAccountPg = txtUsernameEtAccountPg;
    this.txtWhatsappNumberEtAccountPg = txtWhatsappNumberEtAccountPg;
    this.txtWhatsappNumberTv = txtWhatsappNumberTv;
  }

  /**
   * Returns the same ConstraintLayout on every call. This is the view to place on screen, and all
   * public fields refer to views beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attach: the root gets no layout params from a
   * parent and stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root. A parent, when given, is still
    // used to build the root's layout params, so they suit the container it will join.
    View root = inflater.inflate(R.layout.activity_my_account, parent, false);
    // Attaching by hand afterwards lets one path serve both cases. parent must be non-null
    // whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so the binding always refers to the
    // tree that was inflated here.
    return bind(root);
  }

  /**
   * Accepts an already-inflated tree and inflates nothing itself. Each call repeats all lookups on
   * rootView and returns a new binding object.
   */
  @NonNull
  public static ActivityMyAccountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call straight to the
    // exception code with id still set. The block can't fall through normally, because it ends in
    // a return.
    missingId: {
      // Lookups run in this order, and only the first missing ID is reported. For example, if
      // cancel_data_btn_account_pg is present but constraintLayout10 is not, id equals
      // R.id.constraintLayout10 at the break, the message names it, and nothing after it is
      // searched.
      id = R.id.cancel_data_btn_account_pg;
      MaterialButton cancelDataBtnAccountPg = ViewBindings.findChildViewById(rootView, id);
      if (cancelDataBtnAccountPg == null) {
        break missingId;
      }

      id = R.id.constraintLayout10;
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.constraintLayout11;
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.constraintLayout12;
      ConstraintLayout constraintLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout12 == null) {
        break missingId;
      }

      id = R.id.constraintLayout13;
      ConstraintLayout constraintLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout13 == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.edit_grade_btn_account_pg;
      ImageView editGradeBtnAccountPg = ViewBindings.findChildViewById(rootView, id);
      if (editGradeBtnAccountPg == null) {
        break missingId;
      }

      id = R.id.edit_parent_phone_btn_account_pg;
      ImageView editParentPhoneBtnAccountPg = ViewBindings.findChildViewById(rootView, id);
      if (editParentPhoneBtnAccountPg == null) {
        break missingId;
      }

      id = R.id.edit_username_btn_account_pg;
      ImageView editUsernameBtnAccountPg = ViewBindings.findChildViewById(rootView, id);
      if (editUsernameBtnAccountPg == null) {
        break missingId;
      }

      id = R.id.edit_whatsapp_phone_btn_account_pg;
      ImageView editWhatsappPhoneBtnAccountPg = ViewBindings.findChildViewById(rootView, id);
      if (editWhatsappPhoneBtnAccountPg == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.linerlayoutacc;
      LinearLayout linerlayoutacc = ViewBindings.findChildViewById(rootView, id);
      if (linerlayoutacc == null) {
        break missingId;
      }

      id = R.id.save_data_btn_account_pg;
      MaterialButton saveDataBtnAccountPg = ViewBindings.findChildViewById(rootView, id);
      if (saveDataBtnAccountPg == null) {
        break missingId;
      }

      id = R.id.spinnerGradeAcc;
      Spinner spinnerGradeAcc = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGradeAcc == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.txt_email_et_account_pg;
      EditText txtEmailEtAccountPg = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailEtAccountPg == null) {
        break missingId;
      }

      id = R.id.txt_email_TV;
      TextView txtEmailTV = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailTV == null) {
        break missingId;
      }

      id = R.id.txt_parent_phone_et_account_pg;
      EditText txtParentPhoneEtAccountPg = ViewBindings.findChildViewById(rootView, id);
      if (txtParentPhoneEtAccountPg == null) {
        break missingId;
      }

      id = R.id.txt_parent_phone_tv;
      TextView txtParentPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (txtParentPhoneTv == null) {
        break missingId;
      }

      id = R.id.txt_phone_et_account_pg;
      EditText txtPhoneEtAccountPg = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneEtAccountPg == null) {
        break missingId;
      }

      id = R.id.txt_phone_number_tv;
      TextView txtPhoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumberTv == null) {
        break missingId;
      }

      id = R.id.txt_user_name_tv;
      TextView txtUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (txtUserNameTv == null) {
        break missingId;
      }

      id = R.id.txt_username_et_account_pg;
      EditText txtUsernameEtAccountPg = ViewBindings.findChildViewById(rootView, id);
      if (txtUsernameEtAccountPg == null) {
        break missingId;
      }

      id = R.id.txt_whatsapp_number_et_account_pg;
      EditText txtWhatsappNumberEtAccountPg = ViewBindings.findChildViewById(rootView, id);
      if (txtWhatsappNumberEtAccountPg == null) {
        break missingId;
      }

      id = R.id.txt_whatsapp_number_tv;
      TextView txtWhatsappNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (txtWhatsappNumberTv == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null. The root is cast here, after its
      // children are found, so a missing child is reported before a wrong root type.
      return new ActivityMyAccountBinding((ConstraintLayout) rootView, cancelDataBtnAccountPg,
          constraintLayout10, constraintLayout11, constraintLayout12, constraintLayout13,
          constraintLayout8, constraintLayout9, editGradeBtnAccountPg, editParentPhoneBtnAccountPg,
          editUsernameBtnAccountPg, editWhatsappPhoneBtnAccountPg, imageView13, linerlayoutacc,
          saveDataBtnAccountPg, spinnerGradeAcc, textView10, textView25, txtEmailEtAccountPg,
          txtEmailTV, txtParentPhoneEtAccountPg, txtParentPhoneTv, txtPhoneEtAccountPg,
          txtPhoneNumberTv, txtUserNameTv, txtUsernameEtAccountPg, txtWhatsappNumberEtAccountPg,
          txtWhatsappNumberTv);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message shows
    // the ID's name rather than a number. The local String shares its name with the block label,
    // which Java allows because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the @NonNull return promise. Nothing is partly
    // built, because the constructor was never called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
