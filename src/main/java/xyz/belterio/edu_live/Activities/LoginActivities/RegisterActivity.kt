/*
 * Collects a student's registration details on a form forced into the Arabic locale, checks them,
 * and saves them as a new User. The grade spinner's listener keeps selectedGrade current, and the
 * uid comes from the launching intent. On a tap of the next button, validateData gates the save,
 * and the phone checks also set or clear the error shown on each field. UserManager.createUser
 * answers through a callback: on Success the returned user is stored in Models.user and
 * MainActivity opens with it, and on Failure a Snackbar appears and the form stays open.
 */
package xyz.belterio.edu_live.Activities.LoginActivities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import java.io.Serializable
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import xyz.belterio.edu_live.Activities.MainActivity
import xyz.belterio.edu_live.FirebaseModels.Models
import xyz.belterio.edu_live.Locale.ContextUtils
import xyz.belterio.edu_live.Locale.LocalizationActivity
import xyz.belterio.edu_live.Models.User
import xyz.belterio.edu_live.R
import xyz.belterio.edu_live.Utility.Result
import xyz.belterio.edu_live.Utility.UserManager
import xyz.belterio.edu_live.databinding.ActivityRegisterBinding

class RegisterActivity : LocalizationActivity() {

    private lateinit var binding: ActivityRegisterBinding

    override fun attachBaseContext(newBase: Context) {
        // attachBaseContext runs before onCreate, so the layout and every resources.getString
        // lookup here use Arabic.
        val context = ContextUtils.updateLocale(newBase, Locale("ar"))
        super.attachBaseContext(context)
    }

    /**
     * grades[pos] is read by spinner position, so this list's order must match the spinner's
     * entries, with position 0 as the prompt.
     */
    private val grades = arrayListOf(
        "- اختر السنة الدراسية -",
        "الصف الأول الإعدادي",
        "الصف الثاني الإعدادي",
        "الصف الثالث الإعدادي",
        "الصف الأول الثانوي",
        "الصف الثاني الثانوي",
        "الصف الثالث الثانوي"
    )
    /**
     * Empty means no grade is chosen, and validateData then rejects the form.
     */
    private var selectedGrade: String = ""
    /**
     * Stays empty when the intent has no "uid" extra, and is copied as-is into the new User.
     */
    private var uid: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent.hasExtra("uid"))
            uid = intent.getStringExtra("uid").toString()

        binding.btnRegisterNext.setOnClickListener {

            // Nothing is read or sent unless every check passes.
            if (validateData()){
                val username = binding.txtUsername.editText!!.text.toString()
                val phone = binding.txtPhone.editText!!.text.toString().trim()
                val parentPhone = binding.txtParentPhone.editText!!.text.toString().trim()
                val whatsApp = binding.txtWhatsApp.editText!!.text.toString().trim()

                val user = User().apply {
                    uId = uid
                    phoneAuthenticated = false
                    // Only the main phone gets the "+2" prefix, so "01012345678" is stored as
                    // "+201012345678", while the WhatsApp and parent numbers get no prefix.
                    phoneNumber = "+2$phone"
                    grade = selectedGrade
                    this.whatsApp = whatsApp
                    parentNumber = parentPhone
                    this.username = username
                    email = FirebaseAuth.getInstance().currentUser?.email ?: ""
                    token = ""
                }

                // The callback gets a Result, and on Success its value replaces the locally built
                // user.
                UserManager.createUser(user){

                    if (it is Result.Success){
                        val user = it.value
                        // The saved user is kept in Models.user and is also passed as a
                        // Serializable extra.
                        Models.user = user
                        val intent = Intent(this, MainActivity::class.java)
                        intent.putExtra("user",user as Serializable)
                        Log.d("TAG", "RegisterStatus: ${user.uId}")
                        startActivity(intent)
                        // finish removes this form from the back stack, so Back from MainActivity
                        // does not return to it.
                        finish()
                    }else if (it is Result.Failure){
                        // On failure the form stays filled in, so the user can tap again to retry.
                        Snackbar.make(findViewById(R.id.register_view), resources.getString(R.string.connection_error), Snackbar.LENGTH_LONG).show()
                    }
                }
            }else {
                // Each phone check sets its own field error, but because of short-circuiting, only
                // the first failing check shows one.
                Snackbar.make(
                    findViewById(R.id.register_view),
                    resources.getString(R.string.auth_data_entry_incomplete),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
        binding.txtLogin.setOnClickListener {
            val intent = Intent(this, SignInActivity::class.java)
            startActivity(intent)
            finish()
        }
        setupSpinner()
    }

    private fun setupSpinner() {
        binding.spinnerGrade.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, pos: Int, p3: Long) {
                // The first entry is only a prompt, not a grade
                selectedGrade = if (pos == 0) "" else grades[pos]
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {
                // Clearing the grade makes validation fail until a real grade is chosen.
                selectedGrade = ""
            }
        }
    }


    /**
     * Repeats the success steps of the register click for a given user.
     */
    private fun updateUI(user: User){
        val intent = Intent(this, MainActivity::class.java)
        Models.user = user
        intent.putExtra("user",user as Serializable)
        startActivity(intent)
        finish()
    }


    private fun validateData(): Boolean {
        // && stops at the first false, so the checks after a failing one neither run nor update
        // their field errors.
        return binding.txtUsername.editText!!.text.isNotEmpty() && validateWhatsApp()
                && validatePhoneNumber() && validateParentPhoneNumber()
                && selectedGrade.isNotEmpty()
    }

    private fun validateWhatsApp(): Boolean {
        val whatsAppNumber = binding.txtWhatsApp.editText!!.text.toString().trim()

        // Starts with 01, then a digit from 0 to 5, then 8 more digits.
        val phoneNumberRegex: Pattern = Pattern.compile(
            "^" +
                    "01[0-5]{1}" +
                    "[0-9]{8}"
        )
        // matches() needs the whole trimmed text to fit, so "01512345678" passes, "01612345678"
        // fails on its third digit, and a 10-digit "0151234567" fails.
        val matcher: Matcher = phoneNumberRegex.matcher(whatsAppNumber)

        // Empty text is tested separately so it gets its own message instead of the invalid-number
        // one.
        if (whatsAppNumber.isEmpty()) {
            binding.txtWhatsApp.error = "Field can not be empty"
            return false
        }
        if (!matcher.matches()) {
            binding.txtWhatsApp.error = "Invaild Phone Number"
            return false
        } else {
            binding.txtWhatsApp.error = null
            // Turning error display off also removes the space the field kept for the message.
            binding.txtWhatsApp.isErrorEnabled = false
            return true
        }
    }

    /**
     * Same pattern and steps as validateWhatsApp, applied to the parent's number.
     */
    private fun validateParentPhoneNumber(): Boolean {
        val parentPhoneNumber = binding.txtParentPhone.editText!!.text.toString().trim()

        // Starts with 01, then a digit from 0 to 5, then 8 more digits.
        val phoneNumberRegex: Pattern = Pattern.compile(
            "^" +
                    "01[0-5]{1}" +
                    "[0-9]{8}"
        )
        val matcher: Matcher = phoneNumberRegex.matcher(parentPhoneNumber)

        if (parentPhoneNumber.isEmpty()) {
            binding.txtParentPhone.error = "Field can not be empty"
            return false
        }
        if (!matcher.matches()) {
            binding.txtParentPhone.error = "Invaild Phone Number"
            return false
        } else {
            binding.txtParentPhone.error = null
            binding.txtParentPhone.isErrorEnabled = false
            return true
        }
    }

    /**
     * Same check as the other two validators, on the student's own number, before the "+2" prefix
     * is added.
     */
    private fun validatePhoneNumber():Boolean {
        val phoneNumber = binding.txtPhone.editText!!.text.toString().trim()
        val phoneNumberRegex: Pattern = Pattern.compile(
            "^" +
                    "01[0-5]{1}" +
                    "[0-9]{8}"
        )
        val matcher: Matcher = phoneNumberRegex.matcher(phoneNumber)

        if (phoneNumber.isEmpty()) {
            binding.txtPhone.error = "Field can not be empty"
            return false
        }
        if (!matcher.matches()) {
            binding.txtPhone.error = "Invaild Phone Number"
            return false
        } else {
            binding.txtPhone.error = null
            binding.txtPhone.isErrorEnabled = false
            return true
        }
    }
}
