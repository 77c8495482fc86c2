/*
 * Binds the activity_forget_pass layout, whose root is a ScrollView, to fields for a back
 * ImageView, a TextInputLayout for the email and a Button. The inflate overloads produce the view
 * tree and hand it to bind. bind resolves the three child ids in order, throws on the first
 * missing one, and builds a binding whose fields are final. The root ScrollView is exposed twice:
 * privately as rootView for getRoot, and publicly as forgotPassView.
 */
package xyz.belterio.edu_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import xyz.belterio.edu_live.R;

// ------------------------------------------------------------
// ViewBinding class for activity_forget_pass.xml
// This class provides type-safe access to UI components
//
// UI Components included:
// - backBtnForgotPass (back button ImageView)
// - forgetPassEmail (email input TextInputLayout)
// - forgotPassBtn (reset password button)
// - forgotPassView (root ScrollView)
// ------------------------------------------------------------
public final class ActivityForgetPassBinding implements ViewBinding {

    /**
     * Holds the same object as forgotPassView, because bind passes the cast root for both
     * constructor arguments.
     */
    @NonNull
    private final ScrollView rootView;

    // Back button
    @NonNull
    public final ImageView backBtnForgotPass;

    // Email input field container
    @NonNull
    public final TextInputLayout forgetPassEmail;

    // Button to trigger password reset
    @NonNull
    public final Button forgotPassBtn;

    // Root layout container
    @NonNull
    public final ScrollView forgotPassView;

    // ------------------------------------------------------------
    // Constructor
    // Stores references to all inflated views from the XML layout
    // ------------------------------------------------------------
    private ActivityForgetPassBinding(
            @NonNull ScrollView rootView,
            @NonNull ImageView backBtnForgotPass,
            @NonNull TextInputLayout forgetPassEmail,
            @NonNull Button forgotPassBtn,
            @NonNull ScrollView forgotPassView
    ) {
        // All five assignments happen once. Since rootView and forgotPassView receive the same
        // argument, a change made through one is seen through the other.
        this.rootView = rootView;
        this.backBtnForgotPass = backBtnForgotPass;
        this.forgetPassEmail = forgetPassEmail;
        this.forgotPassBtn = forgotPassBtn;
        this.forgotPassView = forgotPassView;
    }

    /**
     * Returns the ScrollView root, which is the very object also exposed as forgotPassView.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    // ------------------------------------------------------------
    // Inflate layout without attaching to parent ViewGroup
    // ------------------------------------------------------------
    @NonNull
    public static ActivityForgetPassBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the caller receives a detached root.
        return inflate(inflater, null, false);
    }

    // ------------------------------------------------------------
    // Inflate layout with optional attachment to parent ViewGroup
    // ------------------------------------------------------------
    @NonNull
    public static ActivityForgetPassBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflate XML layout file
        View root = inflater.inflate(R.layout.activity_forget_pass, parent, false);

        // Attach to parent if requested
        if (attachToParent) {
            // Runs only when attachToParent is true, which needs a non-null parent. Inflating with
            // false first and then calling addView makes sure the root is added exactly once.
            parent.addView(root);
        }

        // Bind the inflated view to this ViewBinding object
        return bind(root);
    }

    // ------------------------------------------------------------
    // Binds all UI components from the inflated view
    // Uses ViewBindings.findChildViewById to assign views to their fields
    // ------------------------------------------------------------
    @NonNull
    public static ActivityForgetPassBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the message in whichever check fails names that
        // exact resource.
        int id;

        // ---------------- BACK BUTTON ----------------
        id = R.id.back_btn_forgot_pass;
        ImageView backBtnForgotPass = ViewBindings.findChildViewById(rootView, id);
        if (backBtnForgotPass == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // ---------------- EMAIL INPUT ----------------
        id = R.id.forgetPassEmail;
        TextInputLayout forgetPassEmail = ViewBindings.findChildViewById(rootView, id);
        if (forgetPassEmail == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // ---------------- RESET PASSWORD BUTTON ----------------
        id = R.id.forgot_pass_btn;
        Button forgotPassBtn = ViewBindings.findChildViewById(rootView, id);
        // This is the last required child. Once it passes, the only remaining requirement is that
        // the root itself is a ScrollView, or the casts below throw a ClassCastException.
        if (forgotPassBtn == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // ---------------- RETURN BINDING OBJECT ----------------
        return new ActivityForgetPassBinding(
                (ScrollView) rootView,
                backBtnForgotPass,
                forgetPassEmail,
                forgotPassBtn,
                (ScrollView) rootView
        );
    }
}
