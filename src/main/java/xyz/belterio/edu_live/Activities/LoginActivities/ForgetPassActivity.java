/*
 * Lets a user request a password-reset email. The next button checks the typed address against a
 * pattern and shows a confirmation dialog that repeats it, and only that dialog's positive button
 * calls Firebase Auth's sendPasswordResetEmail. On success a second dialog confirms the send, and
 * its button returns to SignInActivity and finishes this screen. On failure a long Snackbar shows
 * a connection error and the user stays here. Both dialogs are built in the shared backDialog
 * field, which each show method replaces with a fresh builder.
 */
package xyz.belterio.edu_live.Activities.LoginActivities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import xyz.belterio.edu_live.Locale.ContextUtils;
import xyz.belterio.edu_live.Locale.LocalizationActivity;
import xyz.belterio.edu_live.R;

public class ForgetPassActivity extends LocalizationActivity {

    ImageView backBtn;
    Button nextBtn;
    TextInputLayout emailET;
    /**
     * Holds no state between dialogs: showResetPasswordDialog and showEmailSentDialog each assign
     * a new builder before configuring it.
     */
    private AlertDialog.Builder backDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context is wrapped with the "ar" locale through ContextUtils.updateLocale before the
        // activity uses it, so string lookups below go through that configuration.
        super.attachBaseContext(ContextUtils.updateLocale(newBase, new Locale("ar")));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pass);

        backBtn = findViewById(R.id.back_btn_forgot_pass);
        nextBtn = findViewById(R.id.forgot_pass_btn);
        emailET = findViewById(R.id.forgetPassEmail);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent backIntent = new Intent(ForgetPassActivity.this, SignInActivity.class);
                startActivity(backIntent);
                // Finishing removes this screen from the back stack, so pressing back in
                // SignInActivity does not come back here.
                finish();
            }
        });
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is captured before validation, and validateEmail reads and trims the
                // same field itself, so both see the same value.
                String email = emailET.getEditText().getText().toString().trim();
                // When validation fails, validateEmail has already put the error text on the
                // layout, so nothing else is done here.
                if (validateEmail()) {
                    showResetPasswordDialog(email);
                } else {
                    return;
                }
            }
        });
    }

    private void showResetPasswordDialog(String email) {
        backDialog = new AlertDialog.Builder(ForgetPassActivity.this, R.style.AlertDialog);
        backDialog.setTitle(getResources().getString(R.string.dialog_reset_pass_title));
        backDialog.setMessage(getResources().getString(R.string.dialog_reset_pass_msg_part1) + " " + email + " " + getResources().getString(R.string.dialog_reset_pass_msg_part2));
        backDialog.setPositiveButton(getResources().getString(R.string.dialog_positive), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // The reset request is sent only after the user confirms. The negative button just
                // closes the dialog.
                userResetPassword(email);
            }
        });
        backDialog.setNegativeButton(getResources().getString(R.string.dialog_negative), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        AlertDialog dialog = backDialog.create();
        dialog.show();

    }

    private void userResetPassword(String email) {
        FirebaseAuth.getInstance().sendPasswordResetEmail(email).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    showEmailSentDialog();
                } else {
                    // Every failed task gets the same connection-error text, whatever its cause,
                    // anchored to the forgot_pass_view layout.
                    Snackbar.make(findViewById(R.id.forgot_pass_view), getResources().getString(R.string.connection_error), Snackbar.LENGTH_LONG).show();
                }
            }
        });

    }

    private void showEmailSentDialog() {
        // The address is read again from the field instead of being passed in, so the message
        // shows whatever the field holds when the send completes.
        String email = emailET.getEditText().getText().toString().trim();
        backDialog = new AlertDialog.Builder(ForgetPassActivity.this, R.style.AlertDialog);
        backDialog.setTitle(getResources().getString(R.string.dialog_reset_pass_title));
        backDialog.setMessage(getResources().getString(R.string.dialog_reset_pass_done_msg) + " " + email + ".");
        backDialog.setNeutralButton(getResources().getString(R.string.dialog_neutral), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                startActivity(new Intent(ForgetPassActivity.this, SignInActivity.class));
                finish();
            }
        });
        AlertDialog dialog = backDialog.create();
        dialog.show();
    }

    private Boolean validateEmail() {
        String val = emailET.getEditText().getText().toString().trim();
        final Pattern EMAIL_ADDRESS_PATTERN = Pattern.compile(
                "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.+[a-zA-Z0-9-]+)+"
        );
        Matcher matcher = EMAIL_ADDRESS_PATTERN.matcher(val);

        // Emptiness is tested before the pattern so an empty field gets its own message instead of
        // the pattern error.
        if (val.isEmpty()) {
            emailET.setError("Field can not be empty");
            return false;
        } else if (!matcher.matches()) {
            emailET.setError("Invaild Email Address");
            return false;
        } else {
            emailET.setError(null);
            // Turning the error display off stops the earlier message from showing once the
            // address is valid.
            emailET.setErrorEnabled(false);
            return true;
        }

    }
}
