/*
 * Verifies a phone number by SMS code for both sign-up and sign-in, with the flow chosen by the
 * "arrival" extra that getIntentExtras reads. onCreate reads the extras, starts verification for
 * userPhone and wires the button to verifyCode. mCallbacks stores the verification id in
 * codeBySystem, and when the code arrives automatically it fills the PinView and verifies it
 * itself. verifyCode builds a PhoneAuthCredential, and completeAccessProcess hands it to
 * registerNewUser or loginUser. Both of those go through email and password first and then attach
 * the phone credential to that account, ending in updateUI, which opens MainActivity with the
 * User.
 */
package xyz.belterio.edu_live.Activities.LoginActivities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.chaos.view.PinView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import xyz.belterio.edu_live.Activities.MainActivity;
import xyz.belterio.edu_live.FirebaseModels.Models;
import xyz.belterio.edu_live.Locale.ContextUtils;
import xyz.belterio.edu_live.Locale.LocalizationActivity;
import xyz.belterio.edu_live.Models.User;
import xyz.belterio.edu_live.R;
import xyz.belterio.edu_live.Utility.Result;
import xyz.belterio.edu_live.Utility.UserManager;

public class OtpVerifyActivity extends LocalizationActivity {

    private static final String TAG = "OtpVerifyActivity";
    private PinView pinfromUser;
    private TextView otpMessageTv;
    private Button verifyCodeBtn;
    /**
     * Filled from intent extras. On sign-in only email, password and userPhone are set, and the
     * others stay null.
     */
    private String email, password, username, parentPhone, whatsapp, userPhone, selectedGrade;
    /**
     * Null until onCodeSent runs. verifyCode pairs it with the entered code, so a code can only be
     * checked against the id from the latest send.
     */
    private String codeBySystem;
    private FirebaseAuth auth;
    /**
     * Either "SIGNUP_PHONE", "SIGNIN_PHONE", or "" when the extra is missing. Any other value
     * makes completeAccessProcess do nothing.
     */
    private String arrivalFlag;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ContextUtils.updateLocale(newBase, new Locale("ar")));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verify);
        auth = FirebaseAuth.getInstance();
        pinfromUser = findViewById(R.id.otp_pin_view);
        verifyCodeBtn = findViewById(R.id.verify_code_btn_otp);
        otpMessageTv = findViewById(R.id.otp_message_tv);

        // Extras must be read first, because the message text and sendVerificationToUser both use
        // userPhone.
        getIntentExtras();

        otpMessageTv.setText(getResources().getString(R.string.otp_message) + " " + userPhone);

        // Verification is started on every onCreate, so a recreated activity requests a new code
        // and a new verification id.
        sendVerificationToUser();

        verifyCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code = pinfromUser.getText().toString();
                verifyCode(code);
            }
        });

    }

    /**
     * Callbacks for verifyPhoneNumber. Their only effects on this screen are setting codeBySystem,
     * filling the PinView and calling verifyCode.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks =
            new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                @Override
                public void onCodeSent(@NonNull String verificationId,
                                       @NonNull PhoneAuthProvider.ForceResendingToken token) {
                    super.onCodeSent(verificationId, token);
                    Log.e(TAG, "onCodeSent: Code is sent");
                    // Kept so a code typed later by the user can be turned into a credential.
                    codeBySystem = verificationId;
                }

                @Override
                public void onVerificationCompleted(@NonNull PhoneAuthCredential credential) {
                    Log.e(TAG, "onVerificationCompleted");
                    // When the credential carries no SMS code, this callback does nothing further
                    // and the user has to type the code.
                    String code = credential.getSmsCode();
                    Log.e(TAG, "onVerificationCompleted: Code from SMS received = " + (code != null));
                    if (code != null) {
                        Log.e(TAG, "onVerificationCompleted: Verification Completed");
                        pinfromUser.setText(code);
                        // An automatically received code uses the credential delivered here, so it
                        // does not rely on codeBySystem.
                        completeAccessProcess(credential);
                    }
                }

                @Override
                public void onVerificationFailed(@NonNull FirebaseException e) {
                    Log.e(TAG, "onVerificationFailed: " + e.toString());
                    // The failure is only shown as a Toast with the exception message. The screen
                    // stays open and no new request is started.
                    Toast.makeText(OtpVerifyActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
            };

    private void sendVerificationToUser() {
        Log.e(TAG, "sendVerificationToUser: UserPhone = " + userPhone);
        PhoneAuthOptions options =
                PhoneAuthOptions.newBuilder(auth)
                        .setPhoneNumber(userPhone)       // Phone number to verify
                        .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                        .setActivity(this)                 // Activity (for callback binding)
                        .setCallbacks(mCallbacks)          // OnVerificationStateChangedCallbacks
                        .build();
        // The outcome arrives only through mCallbacks, not as a return value.
        PhoneAuthProvider.verifyPhoneNumber(options);
    }

    private void verifyCode(String code) {
        if (codeBySystem == null || TextUtils.isEmpty(code)) {
            return;
        }
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(codeBySystem, code);
        completeAccessProcess(credential);
    }

    private void completeAccessProcess(PhoneAuthCredential credential) {
        // TextUtils.equals accepts null, and arrivalFlag is "" when the extra is absent, so an
        // unknown arrival silently does nothing.
        if (TextUtils.equals(arrivalFlag, "SIGNUP_PHONE")) {
            registerNewUser(credential);
        } else if (TextUtils.equals(arrivalFlag, "SIGNIN_PHONE")) {
            loginUser(credential);
        }
    }

    /**
     * Signs in with the email and password from the extras, then loads the User through
     * UserManager. The phone credential is linked only when the stored User is not yet
     * phone-authenticated, after which the flag and phone number are saved before leaving.
     */
    private void loginUser(PhoneAuthCredential credential) {
        ProgressDialog progressDialog = new ProgressDialog(OtpVerifyActivity.this);
        progressDialog.setMessage(getResources().getString(R.string.sign_in_loading));
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The email sign-in must succeed first, because the phone credential is linked to that
        // account rather than used to sign in.
        auth.signInWithEmailAndPassword(email, password).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    String currentUId = auth.getCurrentUser().getUid();
                    UserManager userManager = UserManager.INSTANCE;
                    userManager.getUser(currentUId, result -> {
                        if (result instanceof Result.Success) {
                            Log.e(TAG, "onSuccess: USER FETCHED");
                            User user = (User) ((Result.Success) result).getValue();
                            // getPhoneAuthenticated can return null, and null is treated like
                            // false, which leads to linking.
                            if (user.getPhoneAuthenticated() != null && user.getPhoneAuthenticated()) {
                                progressDialog.dismiss();
                                updateUI(user);
                            } else {
                                // Linking adds the verified phone credential to the email account
                                // signed in above.
                                auth.getCurrentUser().linkWithCredential(credential).addOnSuccessListener(new OnSuccessListener<AuthResult>() {
                                    @Override
                                    public void onSuccess(AuthResult authResult) {
                                        user.setPhoneAuthenticated(true);
                                        user.setPhoneNumber(userPhone);
                                        // The new flag and phone number are saved before
                                        // navigation, and updateUI runs only on Result.Success.
                                        userManager.updateUser(user, result2 -> {
                                            if (result2 instanceof Result.Success) {
                                                progressDialog.dismiss();
                                                updateUI(user);
                                            } else {
                                                progressDialog.dismiss();
                                                Toast.makeText(OtpVerifyActivity.this, R.string.try_again_later_msg, Toast.LENGTH_LONG).show();
                                            }
                                            return null;
                                        });
                                    }
                                }).addOnFailureListener(e -> {
                                    Log.e(TAG, "onFailure: Linking Credentials Failed");
                                    progressDialog.dismiss();
                                    Toast.makeText(OtpVerifyActivity.this, R.string.try_again_later_msg, Toast.LENGTH_LONG).show();
                                });

                            }
                        } else {
                            // A failed user fetch is handled like a failed sign-in: the alert's
                            // button returns to SignInActivity and finishes this screen.
                            progressDialog.dismiss();
                            AlertDialog.Builder alert = new AlertDialog.Builder(OtpVerifyActivity.this);
                            alert.setTitle(getResources().getString(R.string.sign_in_failed));
                            alert.setMessage(getResources().getString(R.string.make_sure_of_data));
                            alert.setNeutralButton("Ok", (dialogInterface, i) -> {
                                dialogInterface.dismiss();
                                startActivity(new Intent(OtpVerifyActivity.this, SignInActivity.class));
                                finish();
                            });
                            alert.create().show();
                        }
                        return null;
                    });
                } else {
                    progressDialog.dismiss();
                    AlertDialog.Builder alert = new AlertDialog.Builder(OtpVerifyActivity.this);
                    alert.setTitle(getResources().getString(R.string.sign_in_failed));
                    alert.setMessage(getResources().getString(R.string.make_sure_of_data));
                    alert.setNeutralButton("Ok", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        startActivity(new Intent(OtpVerifyActivity.this, SignInActivity.class));
                        finish();
                    });
                    alert.create().show();
                }
            }
        });
    }

    /**
     * The User is built from the extras before the account exists. Its uid and phoneAuthenticated
     * flag are set only after the email account is created and the phone credential is linked, and
     * then UserManager.createUser saves it.
     */
    private void registerNewUser(PhoneAuthCredential credential) {
        User user = new User("", username, email, "", userPhone, whatsapp, parentPhone, selectedGrade, false, false);
        ProgressDialog progressDialog = new ProgressDialog(OtpVerifyActivity.this);
        progressDialog.setMessage(getResources().getString(R.string.sign_in_loading));
        progressDialog.setCancelable(false);
        progressDialog.show();

        auth.createUserWithEmailAndPassword(email, password)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {

                            auth.getCurrentUser().linkWithCredential(credential).addOnSuccessListener(new OnSuccessListener<AuthResult>() {
                                        @Override
                                        public void onSuccess(AuthResult authResult) {
                                            // The uid comes from the account just created, so the
                                            // saved User carries that account's id.
                                            String uid = auth.getCurrentUser().getUid();
                                            user.setUId(uid);
                                            user.setPhoneAuthenticated(true);
                                            Log.e(TAG, "onSuccess: User Id = " + user.getUId());
                                            UserManager userManager = UserManager.INSTANCE;
                                            userManager.createUser(user, result -> {
                                                if (result instanceof Result.Success) {
                                                    Log.e(TAG, "invoke: User Created");
                                                    progressDialog.dismiss();
                                                    updateUI(user);
                                                } else {
                                                    progressDialog.dismiss();
                                                    auth.getCurrentUser().delete();
                                                    Toast.makeText(OtpVerifyActivity.this, R.string.try_again_later_msg, Toast.LENGTH_LONG).show();
                                                }
                                                return null;
                                            });
                                        }
                                    })
                                    .addOnFailureListener(new OnFailureListener() {
                                        @Override
                                        public void onFailure(@NonNull Exception e) {
                                            Log.e(TAG, "onFailure: Linking Credentials Failed");
                                            progressDialog.dismiss();
                                            auth.getCurrentUser().delete();
                                            Toast.makeText(OtpVerifyActivity.this, R.string.try_again_later_msg, Toast.LENGTH_LONG).show();
                                        }
                                    });
                        } else {
                            Log.w(TAG, "createUserWithEmail:failure", task.getException());

                            AlertDialog.Builder alert = new AlertDialog.Builder(OtpVerifyActivity.this);
                            alert.setTitle("عذرا..");
                            alert.setMessage(getResources().getString(R.string.try_again_later_msg));
                            alert.setNeutralButton("Ok", (dialogInterface1, i1) -> {
                                // In this branch the progress dialog closes only when the alert's
                                // button is pressed, and the user stays on this screen.
                                progressDialog.dismiss();
                                dialogInterface1.dismiss();
                            });
                            alert.create().show();

                        }
                    }
                });
    }

    /**
     * Stores the User in Models and also sends it as the "user" extra, which requires User to be a
     * type an Intent can carry. Finishing removes this screen from the back stack.
     */
    private void updateUI(User user) {
        Intent intent = new Intent(this, MainActivity.class);
        Models.setUser(user);
        intent.putExtra("user", user);
        startActivity(intent);
        finish();
    }


    private void getIntentExtras() {
        Intent intent = getIntent();
        // A missing extra becomes "" rather than null, here and for every field read below.
        arrivalFlag = intent.hasExtra("arrival") ? intent.getStringExtra("arrival") : "";
        if (TextUtils.equals(arrivalFlag, "SIGNUP_PHONE")) {
            email = intent.hasExtra("email") ? intent.getStringExtra("email") : "";
            password = intent.hasExtra("password") ? intent.getStringExtra("password") : "";
            username = intent.hasExtra("username") ? intent.getStringExtra("username") : "";
            parentPhone = intent.hasExtra("parentPhone") ? intent.getStringExtra("parentPhone") : "";
            whatsapp = intent.hasExtra("whatsApp") ? intent.getStringExtra("whatsApp") : "";
            userPhone = intent.hasExtra("userPhone") ? intent.getStringExtra("userPhone") : "";
            selectedGrade = intent.hasExtra("selectedGrade") ? intent.getStringExtra("selectedGrade") : "";
        } else if (TextUtils.equals(arrivalFlag, "SIGNIN_PHONE")) {
            email = intent.hasExtra("email") ? intent.getStringExtra("email") : "";
            password = intent.hasExtra("password") ? intent.getStringExtra("password") : "";
            userPhone = intent.hasExtra("userPhone") ? intent.getStringExtra("userPhone") : "";
        }

    }
}
