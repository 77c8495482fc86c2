/*
 * Collects a phone number, checks it against a local mobile pattern, and turns it into an
 * international number before opening OtpVerifyActivity. The "arrival" extra read in onCreate
 * decides everything else: the button label, the back target, and which earlier form values are
 * forwarded. "SIGNUP_PHONE" forwards the full registration data. "SIGNIN_PHONE" forwards only
 * email and password. getIntentExtras must run before the label and listeners rely on arrivalFlag.
 */
package xyz.belterio.edu_live.Activities.LoginActivities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import xyz.belterio.edu_live.Locale.ContextUtils;
import xyz.belterio.edu_live.Locale.LocalizationActivity;
import xyz.belterio.edu_live.R;

public class SignUpPhoneNumber extends LocalizationActivity {

    private TextInputLayout phoneNumberET;
    private CountryCodePicker countryCodePicker;
    private Button registerBtn;
    private ImageView backBtn;
    private  String email, password, username, parentPhone, whatsapp, selectedGrade, arrivalFlag;

    /**
     * Passes the base context to ContextUtils.updateLocale with an "ar" Locale and attaches the
     * returned context instead of the original. Doing this here means it happens before onCreate
     * inflates any resources.
     */
    @Override
    protected void attachBaseContext(Context base) {
        Context contextNew = ContextUtils.updateLocale(base, new Locale("ar"));
        super.attachBaseContext(contextNew);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_phone_number);

        phoneNumberET = findViewById(R.id.txtPhoneNumber);
        countryCodePicker = findViewById(R.id.country_code_picker_siqn_up);

        registerBtn = findViewById(R.id.btnRegister);
        backBtn = findViewById(R.id.back_btn_phone_auth);

        getIntentExtras();

        // Any other arrival value, including the "" used when the extra is absent, leaves the
        // button with the layout's own text.
        if(TextUtils.equals(arrivalFlag, "SIGNUP_PHONE")) {
            registerBtn.setText(getResources().getString(R.string.auth_register));
        }else if(TextUtils.equals(arrivalFlag, "SIGNIN_PHONE")) {
            registerBtn.setText(getResources().getString(R.string.auth_login));
        }

        registerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                proceedToOTPVerify();
            }
        });

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back button opens the screen this flow came from and finishes this one. With
                // an unknown arrival value, it does nothing.
                if(TextUtils.equals(arrivalFlag, "SIGNUP_PHONE")) {
                    startActivity(new Intent(SignUpPhoneNumber.this, RegisterActivity.class));
                    finish();
                }else if(TextUtils.equals(arrivalFlag, "SIGNIN_PHONE")) {
                    startActivity(new Intent(SignUpPhoneNumber.this, SignInActivity.class));
                    finish();
                }
            }
        });

    }

    private void proceedToOTPVerify() {
        if(!validatePhoneNumber()) {
            return;
        }
        // Reached only after validatePhoneNumber passes, so the text is non-empty and charAt(0)
        // cannot fail.
        String userPhone = phoneNumberET.getEditText().getText().toString().trim();

        // The pattern requires a leading "0", so this strip always runs. For example,
        // "01012345678" becomes "1012345678".
        if(userPhone.charAt(0) == '0') {
            userPhone = userPhone.substring(1);
        }

        // Builds "+" + the picker's country code + the trimmed local digits. With the picker on
        // "20", "01012345678" becomes "+201012345678".
        userPhone = "+" + countryCodePicker.getSelectedCountryCode() + userPhone;

        Intent intent = new Intent(SignUpPhoneNumber.this, OtpVerifyActivity.class);

        // If the arrival value matches neither branch, the intent carries no extras at all, not
        // even userPhone.
        if(TextUtils.equals(arrivalFlag, "SIGNUP_PHONE")) {
            intent.putExtra("arrival", "SIGNUP_PHONE");
            intent.putExtra("email", email);
            intent.putExtra("password", password);
            intent.putExtra("username", username);
            intent.putExtra("parentPhone", parentPhone);
            intent.putExtra("whatsApp", whatsapp);
            intent.putExtra("userPhone", userPhone);
            intent.putExtra("selectedGrade", selectedGrade);
        }else if(TextUtils.equals(arrivalFlag, "SIGNIN_PHONE")) {
            intent.putExtra("arrival", "SIGNIN_PHONE");
            intent.putExtra("email", email);
            intent.putExtra("password", password);
            intent.putExtra("userPhone", userPhone);

        }
        startActivity(intent);
        finish();

    }

    private void getIntentExtras() {
        Intent intent = getIntent();

        // A missing extra becomes "", so arrivalFlag is never null. Form fields for the branch
        // that was not taken stay null.
        arrivalFlag = intent.hasExtra("arrival") ? intent.getStringExtra("arrival") : "";

        if(TextUtils.equals(arrivalFlag, "SIGNUP_PHONE")) {
            email = intent.hasExtra("email") ? intent.getStringExtra("email"): "";
            password = intent.hasExtra("password") ? intent.getStringExtra("password"): "";
            username = intent.hasExtra("username") ? intent.getStringExtra("username"): "";
            parentPhone = intent.hasExtra("parentPhone") ? intent.getStringExtra("parentPhone"): "";
            whatsapp = intent.hasExtra("whatsApp") ? intent.getStringExtra("whatsApp"): "";
            selectedGrade = intent.hasExtra("selectedGrade") ? intent.getStringExtra("selectedGrade"): "";
        }else if(TextUtils.equals(arrivalFlag, "SIGNIN_PHONE")) {
            email = intent.hasExtra("email") ? intent.getStringExtra("email"): "";
            password = intent.hasExtra("password") ? intent.getStringExtra("password"): "";
        }




    }

    private Boolean validatePhoneNumber() {
        String phoneNumber = phoneNumberET.getEditText().getText().toString().trim();

        // Accepts exactly 11 digits: "01", then one digit from 0 to 5, then eight more. matches()
        // requires the whole string to fit, so "0161234567" (digit 6) and any extra characters
        // both fail.
        Pattern pattern = Pattern.compile("^01[0-5]{1}[0-9]{8}");
        Matcher matcher = pattern.matcher(phoneNumber);

        if (phoneNumber.isEmpty()) {
            phoneNumberET.setError("Field can not be empty");
            return false;
        } else if (!matcher.matches()) {
            phoneNumberET.setError("Invaild Phone Number");
            return false;
        } else {
            phoneNumberET.setError(null);
            phoneNumberET.setErrorEnabled(false);
            return true;
        }

    }
}
