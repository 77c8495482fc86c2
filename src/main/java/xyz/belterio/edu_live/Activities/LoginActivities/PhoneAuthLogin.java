/*
 * Signs a user in through the FirebaseUI sign-in screen with phone and email providers, then
 * routes on whether Firestore holds a document for the signed-in uid. The button builds the
 * sign-in intent and launches it through signInLauncher, whose result goes to onSignInResult. An
 * existing "users" document is converted to User, stored in Models and passed to MainActivity. A
 * missing document sends the uid to RegisterActivity. Cancelling finishes the screen, while
 * network and read errors show the same dialog and leave the screen open.
 */
package xyz.belterio.edu_live.Activities.LoginActivities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.ErrorCodes;
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract;
import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import xyz.belterio.edu_live.Activities.MainActivity;
import xyz.belterio.edu_live.FirebaseModels.Models;
import xyz.belterio.edu_live.Locale.ContextUtils;
import xyz.belterio.edu_live.Models.User;
import xyz.belterio.edu_live.R;

public class PhoneAuthLogin extends AppCompatActivity {

    private static final String TAG = "PhoneAuthLogin";
    private static final String COLLECTION_USER = "users";
    /**
     * Static, so one Firestore instance is shared by every instance of this class and is obtained
     * when the class is loaded.
     */
    private static FirebaseFirestore db = FirebaseFirestore.getInstance();

    private Button phoneAuthBtn;

    /**
     * Registered in a field initializer so registration happens before the activity starts, which
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> signInLauncher = registerForActivityResult(
            new FirebaseAuthUIActivityResultContract(),
            (FirebaseAuthUIAuthenticationResult result) -> {
                onSignInResult(result);

            }
    );

    @Override
    protected void attachBaseContext(Context newBase) {
        // Same locale wrapping as the other login screens, with "ar" passed to
        // ContextUtils.updateLocale.
        super.attachBaseContext(ContextUtils.updateLocale(newBase, new Locale("ar")));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_auth_login);

        phoneAuthBtn = findViewById(R.id.phoneAuthButton);

        // Choose authentication providers
        List<AuthUI.IdpConfig> providers = Arrays.asList(
                new AuthUI.IdpConfig.PhoneBuilder().build(),
                new AuthUI.IdpConfig.EmailBuilder().build());
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        // The returned instance is not kept. The click handler calls AuthUI.getInstance() again,
        // with no argument.
        AuthUI.getInstance(firebaseApp);
        phoneAuthBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent signInIntent = AuthUI.getInstance()
                        .createSignInIntentBuilder()
                        .setAvailableProviders(providers)
                        .setTheme(R.style.AppTheme)
                         .setLogo(R.drawable.edu_live_logo)
                        .setIsSmartLockEnabled(false)
                        .build();
                signInLauncher.launch(signInIntent);
            }
        });

    }

    private void onSignInResult(FirebaseAuthUIAuthenticationResult result) {
        IdpResponse response = result.getIdpResponse();
        if (result.getResultCode() == Activity.RESULT_OK) {
            // Successfully signed in
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            // A successful sign-in still needs a profile, which is looked up as the document named
            // by the Firebase uid in the "users" collection.
            db.collection(COLLECTION_USER).document(user.getUid()).get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                        @Override
                        public void onSuccess(DocumentSnapshot documentSnapshot) {
                            // With no document the account has no profile yet, so RegisterActivity
                            // receives the uid and this screen finishes.
                            if (documentSnapshot.exists()) {
                                User appUser = documentSnapshot.toObject(User.class);
                                Intent intent = new Intent(PhoneAuthLogin.this, MainActivity.class);
                                intent.putExtra("user", appUser);
                                Models.setUser(appUser);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(PhoneAuthLogin.this, RegisterActivity.class);
                                intent.putExtra("uid", user.getUid());
                                startActivity(intent);
                                finish();
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // A failed read leaves the user signed in and on this screen, with
                            // only the dialog shown.
                            showConnectionErrorDialog();
                        }
                    });
        } else {
            // Sign in failed. If response is null the user canceled the
            // sign-in flow using the back button. Otherwise check
            // response.getError().getErrorCode() and handle the error.
            if (response == null) {
                // User pressed back button
                finish();
            } else {
                // Only NO_NETWORK and UNKNOWN_ERROR give feedback, and for UNKNOWN_ERROR the toast
                // shows the raw numeric code. Any other error code shows nothing and the screen
                // stays open.
                if (response.getError().getErrorCode() == ErrorCodes.NO_NETWORK) {
                    showConnectionErrorDialog();
                }
                if (response.getError().getErrorCode() == ErrorCodes.UNKNOWN_ERROR) {
                    Toast.makeText(this, String.valueOf(response.getError().getErrorCode()), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * The dialog only closes itself and does not relaunch sign-in, so the user has to tap the
     * button again.
     */
    private void showConnectionErrorDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(PhoneAuthLogin.this);
        alert.setTitle("عذرا..");
        alert.setMessage(getResources().getString(R.string.try_again_later_msg));
        alert.setNeutralButton("Ok", (dialogInterface1, i1) -> {
            dialogInterface1.dismiss();
        });
        alert.create().show();
    }
}
