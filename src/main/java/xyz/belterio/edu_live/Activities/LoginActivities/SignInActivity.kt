/*
 * Lets a user sign in with email and password and, on success, hands the returned User to
 * MainActivity. The login button runs both field validators first. Only when both pass does login
 * show a non-cancelable progress dialog and call AuthManager.login. Its callback either forwards
 * the user to updateUI or shows a failure alert. updateUI stores the user in Models and passes it
 * as the "user" extra before finishing this screen, and the forgot-password and sign-up links also
 * finish it, so back navigation won't return here.
 */
package xyz.belterio.edu_live.Activities.LoginActivities

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar
import java.util.Locale
import xyz.belterio.edu_live.Activities.MainActivity
import xyz.belterio.edu_live.FirebaseModels.Models
import xyz.belterio.edu_live.Locale.ContextUtils
import xyz.belterio.edu_live.Locale.LocalizationActivity
import xyz.belterio.edu_live.R
import xyz.belterio.edu_live.Utility.AuthManager
import xyz.belterio.edu_live.Utility.Result
import xyz.belterio.edu_live.Models.User
import xyz.belterio.edu_live.databinding.ActivitySignInBinding

class SignInActivity : LocalizationActivity() {

    private lateinit var binding: ActivitySignInBinding

    private val TAG = "SignInActivity"

    private val AUTHUI_REQUEST_CODE = 10213

    /**
     * Wraps the base context through ContextUtils.updateLocale with an Arabic Locale before super
     * attaches it, so the locale is in place before any resources are read.
     */
    override fun attachBaseContext(newBase: Context?) {
        val context = ContextUtils.updateLocale(newBase, Locale("ar"))
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignInBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.btnForgetPassword.setOnClickListener {
            startActivity(Intent(this, ForgetPassActivity::class.java))
            finish()
        }
        binding.btnLogin.setOnClickListener {
            val email = binding.txtEmail.editText!!.text.toString().trim()
            val password = binding.txtPassword.editText!!.text.toString()
            // && short-circuits, so when the email check fails the password field's error state
            // isn't updated on this click.
            if (validateEmail() && validatePassword()) {
                login(email, password)
            } else {
                Snackbar.make(
                    findViewById(R.id.sign_in_view),
                    resources.getString(R.string.auth_data_entry_incomplete),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }

        binding.txtSignUp.setOnClickListener {
            val intent = Intent(this, RegisterActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    private fun login(email: String, password: String) {
        val progresss = ProgressDialog(this)
        progresss.setMessage(resources.getString(R.string.sign_in_loading))
        progresss.setCancelable(false)
        progresss.show()
        // The progress dialog stays up until the callback runs; on failure it is dismissed only
        // when the user taps the alert's button.
        AuthManager.login(email, password) { result ->
            if (result is Result.Success) {
                progresss.dismiss()
                updateUI(result.value)
            } else if (result is Result.Failure) {
                Log.e("SIGN IN:::", "login: ${result.reason}")
                val alertDialog = AlertDialog.Builder(this)
                alertDialog.setTitle(resources.getString(R.string.sign_in_failed))
                alertDialog.setMessage(resources.getString(R.string.make_sure_of_data))
                alertDialog.setNeutralButton("Ok") { dialogInterface, Int ->
                    progresss.dismiss()
                    dialogInterface.dismiss()
                }
                val alert = alertDialog.create()
                alert.show()
            }
        }
    }

    /**
     * Models.setUser runs before startActivity so the shared user is set when MainActivity starts;
     * the same user also travels as the "user" extra, which means User is Parcelable or
     * Serializable.
     */
    internal fun updateUI(user: User) {
        val intent = Intent(this, MainActivity::class.java)
        Models.setUser(user)
        intent.putExtra("user", user)
        startActivity(intent)
        finish()
    }

    private fun validateEmail(): Boolean {
        val input: String = binding.txtEmail.editText!!.text.toString().trim()
        val pattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+"
        val mPattern = java.util.regex.Pattern.compile(pattern)
        val matcher = mPattern.matcher(input)
        // Emptiness is checked before the pattern result, so an empty field shows the empty-field
        // message rather than the invalid-address one.
        if (input.isEmpty()) {
            binding.txtEmail.error = "Field can not be empty"
            return false
        } else if (!matcher.matches()) {
            binding.txtEmail.error = "Invaild Email Address"
            return false
        } else {
            // Clearing the error and disabling it removes both the message and its reserved space
            // once the input is valid.
            binding.txtEmail.error = null
            binding.txtEmail.isErrorEnabled = false
            return true
        }
    }

    private fun validatePassword(): Boolean {
        // Trimmed only for this check, so a password of spaces alone fails here, while login
        // receives the untrimmed text.
        val input: String = binding.txtPassword.editText!!.text.toString().trim()

        if (input.length == 0) {
            binding.txtPassword.error = "Field can not be empty"
            return false
        } else {
            binding.txtPassword.error = null
            binding.txtPassword.isErrorEnabled = false
            return true
        }
    }
}
