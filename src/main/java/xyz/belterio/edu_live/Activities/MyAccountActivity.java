/*
 * Shows the signed-in user's profile in read-only fields and lets single fields be unlocked by
 * tapping their edit icons. It writes the edited values back to the user's document in the
 * Firestore users collection. onCreate takes the cached user from Models, and initViews then fills
 * the fields and spinner from it, so the user must be set before the views are built. The save
 * button gathers the current texts and the grade last picked in the spinner. updateUserData
 * validates them, updates Firestore, reloads the user through UserManager into Models and closes
 * the screen.
 */
package xyz.belterio.edu_live.Activities;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import xyz.belterio.edu_live.FirebaseModels.Models;
import xyz.belterio.edu_live.Locale.ContextUtils;
import xyz.belterio.edu_live.Locale.LocalizationActivity;
import xyz.belterio.edu_live.Models.User;
import xyz.belterio.edu_live.R;
import xyz.belterio.edu_live.Utility.Result;
import xyz.belterio.edu_live.Utility.UserManager;

public class MyAccountActivity extends LocalizationActivity implements AdapterView.OnItemSelectedListener {

    private ImageView editUsernameBtn,
            editParentPhoneBtn,
            editWhatsappPhoneBtn,
            editGradeBtn;

    private Spinner spinnerGrade;
    private EditText emailET,
            parentPhoneET,
            whatsappPhoneET,
            usernameET,
            phoneET;
    private Button saveDataBtn,
            cancelBtn;

    private User user;
    private FirebaseFirestore db;
    /**
     * Holds the grade that will be saved. setupSpinner seeds it from the stored user and
     * onItemSelected overwrites it, so saving reads this field rather than asking the spinner.
     */
    private String selectedGrade = "";
    /**
     * A spinner position is an index into this list, and findUserGradePosition matches a stored
     * grade against these exact strings.
     */
    private ArrayList<String> grades = new ArrayList<>(Arrays.asList("- اختر السنة الدراسية -",
            "الصف الأول الإعدادي",
            "الصف الثاني الإعدادي",
            "الصف الثالث الإعدادي",
            "الصف الأول الثانوي",
            "الصف الثاني الثانوي",
            "الصف الثالث الثانوي"));

    private static final String COLLECTION_USERS = "users";
    private static final String TAG = "MyAccountActivity";

    @Override
    protected void attachBaseContext(Context newBase) {
        // Forces Arabic resources whatever the device language. It is applied here, before
        // onCreate, so that strings such as acc_hint already resolve against the wrapped context.
        final Locale locale = new Locale("ar");
        super.attachBaseContext(ContextUtils.updateLocale(newBase, locale));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);

        // If Models holds no user, the screen closes, since initViews reads it right away.
        if (Models.getUser_2() != null) {
            user = Models.getUser_2();
        } else {
            finish();
            return;
        }

        db = FirebaseFirestore.getInstance();

        initViews();

        String hint = getResources().getString(R.string.acc_hint);
        // The username field gets a literal hint, while both phone fields share the acc_hint
        // resource.
        setEditListener(editUsernameBtn, usernameET, "Enter Username");
        setEditListener(editParentPhoneBtn, parentPhoneET, hint);
        setEditListener(editWhatsappPhoneBtn, whatsappPhoneET, hint);
        setEditListener(editGradeBtn, spinnerGrade);

        saveDataBtn.setOnClickListener(view -> {
            String fixedUsername = usernameET.getText().toString();
            String fixedPhone = phoneET.getText().toString();
            String fixedParentNumber = parentPhoneET.getText().toString();
            // The grade comes from the field kept by the spinner callback, not from a text box.
            String fixedGrade = selectedGrade;
            String fixedWhatsapp = whatsappPhoneET.getText().toString();

            updateUserData(fixedUsername,
                    fixedPhone,
                    fixedParentNumber,
                    fixedWhatsapp,
                    fixedGrade);
        });

        cancelBtn.setOnClickListener(view -> finish());

    }

    private void initViews() {
        editParentPhoneBtn = findViewById(R.id.edit_parent_phone_btn_account_pg);
        editWhatsappPhoneBtn = findViewById(R.id.edit_whatsapp_phone_btn_account_pg);
        editUsernameBtn = findViewById(R.id.edit_username_btn_account_pg);
        editGradeBtn = findViewById(R.id.edit_grade_btn_account_pg);
        emailET = findViewById(R.id.txt_email_et_account_pg);
        phoneET = findViewById(R.id.txt_phone_et_account_pg);
        parentPhoneET = findViewById(R.id.txt_parent_phone_et_account_pg);
        whatsappPhoneET = findViewById(R.id.txt_whatsapp_number_et_account_pg);
        usernameET = findViewById(R.id.txt_username_et_account_pg);
        spinnerGrade = findViewById(R.id.spinnerGradeAcc);
        // The listener is attached before setupSpinner, so the initial selection can also reach
        // onItemSelected, which stores that position's grade text.
        spinnerGrade.setOnItemSelectedListener(this);
        setupSpinner();

        usernameET.setText(user.getUsername());
        emailET.setText(user.getEmail());
        phoneET.setText(user.getPhoneNumber());
        parentPhoneET.setText(user.getParentNumber());
        whatsappPhoneET.setText(user.getWhatsApp());

        // Every field starts disabled and only the edit icons enable them. Email and phone have no
        // edit icon, so they always stay read-only here.
        usernameET.setEnabled(false);
        emailET.setEnabled(false);
        parentPhoneET.setEnabled(false);
        whatsappPhoneET.setEnabled(false);
        phoneET.setEnabled(false);
        spinnerGrade.setEnabled(false);

        // Save and cancel are looked up here, and onCreate attaches their listeners only after
        // initViews returns.
        saveDataBtn = findViewById(R.id.save_data_btn_account_pg);
        cancelBtn = findViewById(R.id.cancel_data_btn_account_pg);
    }

    private void setEditListener(ImageView editButton, EditText editText, String hint) {
        // Unlocking clears the stored value, so tapping edit and then saving without typing fails
        // the empty check in updateUserData.
        editButton.setOnClickListener(v -> {
            editText.setEnabled(true);
            editText.setText("");
            editText.setHint(hint);
        });
    }

    private void setEditListener(ImageView editButton, Spinner spinner) {
        // The spinner keeps its current selection when unlocked, so the saved grade is unchanged
        // unless a new item is picked.
        editButton.setOnClickListener(v -> spinner.setEnabled(true));
    }

    /**
     * Uses a linear exact-match search. A grade not in the list, or spelled differently, yields
     * -1.
     */
    private int findUserGradePosition(String grade) {
        for (int i = 0; i < grades.size(); i++) {
            if (grade.equals(grades.get(i))) {
                return i;
            }
        }
        return -1;
    }

    private void setupSpinner() {
        ArrayAdapter adapter = new ArrayAdapter(MyAccountActivity.this,
                android.R.layout.simple_spinner_item, grades);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerGrade.setAdapter(adapter);
        // Seeding from the stored grade lets a save that never touched the spinner send the same
        // grade back.
        selectedGrade = user.getGrade();
        spinnerGrade.setSelection(findUserGradePosition(user.getGrade()));
    }

    private void updateUserData(String username, String phone, String parent, String whatsapp, String grade) {
        Log.e(TAG, "updateUserData: Phone Number = " + phone);
        Log.e(TAG, "updateUserData: Parent Number = " + parent);
        Log.e(TAG, "updateUserData: Whatsapp Number = " + whatsapp);
        Log.e(TAG, "updateUserData: selected Grade  = " + grade);
        Log.e(TAG, "updateUserData: Phone Number Length = " + phone.length());
        Log.e(TAG, "updateUserData: Parent Number Length = " + parent.length());
        Log.e(TAG, "updateUserData: Whatsapp Number Length = " + whatsapp.length());

        // All five values must be non-empty before any length check runs; nothing is written on
        // failure.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(parent) || TextUtils.isEmpty(whatsapp) || TextUtils.isEmpty(username) || TextUtils.isEmpty(grade)) {
            Toast.makeText(getApplicationContext(), "Fields are Empty", Toast.LENGTH_LONG).show();
            return;
        }

        // The phone number must have 13 characters, the parent and WhatsApp numbers 11
        if (phone.length() != 13 || parent.length() != 11 || whatsapp.length() != 11) {
            Toast.makeText(getApplicationContext(), "Phone Numbers are not valid", Toast.LENGTH_LONG).show();
            return;
        }

        // Only these five keys are sent, so update changes just these fields of the document and
        // leaves the rest, such as email, as they were.
        Map<String, Object> userDataToBeUpdated = new HashMap<>();
        userDataToBeUpdated.put("username", username);
        userDataToBeUpdated.put("phoneNumber", phone);
        userDataToBeUpdated.put("parentNumber", parent);
        userDataToBeUpdated.put("whatsApp", whatsapp);
        userDataToBeUpdated.put("grade", grade);

        db.collection(COLLECTION_USERS).document(user.getUId()).update(userDataToBeUpdated)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        Log.e(TAG, "onSuccess: User Data Updated Successfully");
                        // After the write, the user is fetched again so Models holds the stored
                        // copy. Only a Success result closes the screen; any other result leaves
                        // it open with a message.
                        UserManager.INSTANCE.getUser(user.getUId(), result -> {
                            if (result instanceof Result.Success) {
                                Models.setUser((User) ((Result.Success) result).getValue());
                                finish();
                                Toast.makeText(getApplicationContext(), "Data updated Successfully", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(getApplicationContext(), "Failed to reload data", Toast.LENGTH_LONG).show();
                            }
                            return null;
                        });

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A failed write is logged and a message is shown. The screen stays open
                        // with the entered values.
                        Log.e(TAG, "onFailure: Operation Failed");
                        Toast.makeText(getApplicationContext(), "Failed to update data", Toast.LENGTH_LONG).show();
                    }
                });

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // i indexes grades directly because the adapter was built from that same list.
        selectedGrade = i == 0 ? "" : grades.get(i);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
