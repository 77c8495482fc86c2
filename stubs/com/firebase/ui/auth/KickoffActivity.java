// Stand-in for FirebaseUI's sign-in screen: e-mail/password or phone-code sign-in through the FirebaseAuth stand-in.
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class KickoffActivity extends Activity {
    /**
     * The sign-in options come as separate extras for providers, theme and logo here, while
     * FirebaseUI passes them bundled in one flow-parameters extra.
     */
    static final String EXTRA_PROVIDERS = "com.firebase.ui.auth.PROVIDERS";
    static final String EXTRA_THEME = "com.firebase.ui.auth.THEME";
    static final String EXTRA_LOGO = "com.firebase.ui.auth.LOGO";
    static final String PROVIDER_EMAIL = "password";
    static final String PROVIDER_PHONE = "phone";

    private final FirebaseAuth auth = FirebaseAuth.getInstance();
    private LinearLayout form;
    private TextView message;
    private String verificationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        NetworkInfo network = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            setResult(RESULT_CANCELED, IdpResponse.getErrorIntent(new FirebaseUiException(ErrorCodes.NO_NETWORK)));
            finish();
            return;
        }
        form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(48, 48, 48, 48);
        int logo = getIntent().getIntExtra(EXTRA_LOGO, 0);
        if (logo != 0) {
            ImageView logoView = new ImageView(this);
            logoView.setImageResource(logo);
            form.addView(logoView);
        }
        message = new TextView(this);
        form.addView(message);
        ArrayList<String> providers = getIntent().getStringArrayListExtra(EXTRA_PROVIDERS);
        // The form is built in code from the listed providers, whereas FirebaseUI shows its own
        // laid-out screens, such as a provider picker when several are offered.
        if (providers != null && providers.contains(PROVIDER_EMAIL)) {
            EditText email = field("E-mail", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            EditText password = field("Password", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            button("Sign in with e-mail").setOnClickListener(v ->
                    signInWithEmail(email.getText().toString().trim(), password.getText().toString()));
        }
        if (providers != null && providers.contains(PROVIDER_PHONE)) {
            EditText phone = field("Phone number (+20...)", InputType.TYPE_CLASS_PHONE);
            button("Send code").setOnClickListener(v -> sendCode(phone.getText().toString().trim()));
            EditText code = field("Code", InputType.TYPE_CLASS_NUMBER);
            button("Verify code").setOnClickListener(v -> {
                if (verificationId == null) {
                    message.setText("Send a code first");
                } else {
                    finishWith(auth.signInWithCredential(
                            PhoneAuthProvider.getCredential(verificationId, code.getText().toString().trim())));
                }
            });
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(form);
        setContentView(scroll);
    }

    /** A known e-mail signs in with its password; an unknown one becomes a new account, as the sign-up step does. */
    private void signInWithEmail(String email, String password) {
        auth.signInWithEmailAndPassword(email, password).addOnCompleteListener(this, task -> {
            Exception e = task.getException();
            if (e instanceof FirebaseAuthException
                    && ((FirebaseAuthException) e).getErrorCode().equals("ERROR_USER_NOT_FOUND")) {
                // The new account is made at once with the typed password and no sign-up form,
                // while FirebaseUI first shows a form that asks for a name and password.
                finishWith(auth.createUserWithEmailAndPassword(email, password));
            } else {
                finishWith(task);
            }
        });
    }

    private void sendCode(String phoneNumber) {
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(auth)
                .setPhoneNumber(phoneNumber)
                .setTimeout(60L, TimeUnit.SECONDS)
                .setActivity(this)
                .setCallbacks(new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onCodeSent(@NonNull String id, @NonNull PhoneAuthProvider.ForceResendingToken token) {
                        verificationId = id;
                        message.setText("Code sent to " + phoneNumber);
                    }

                    @Override
                    public void onVerificationCompleted(@NonNull PhoneAuthCredential credential) {
                        finishWith(auth.signInWithCredential(credential));
                    }

                    @Override
                    public void onVerificationFailed(@NonNull FirebaseException e) {
                        message.setText(e.getMessage());
                    }
                })
                .build());
    }

    /** Success returns RESULT_OK; a refused sign-in stays on the screen; anything else ends with UNKNOWN_ERROR. */
    private void finishWith(Task<AuthResult> task) {
        task.addOnCompleteListener(this, done -> {
            if (done.isSuccessful()) {
                setResult(RESULT_OK, new IdpResponse(null).toIntent());
                finish();
            } else if (done.getException() instanceof FirebaseAuthException) {
                message.setText(done.getException().getMessage());
            } else {
                setResult(RESULT_CANCELED, IdpResponse.getErrorIntent(done.getException()));
                finish();
            }
        });
    }

    private EditText field(String hint, int inputType) {
        EditText field = new EditText(this);
        field.setHint(hint);
        field.setInputType(inputType);
        form.addView(field);
        return field;
    }

    private Button button(String text) {
        Button button = new Button(this);
        button.setText(text);
        form.addView(button);
        return button;
    }
}
