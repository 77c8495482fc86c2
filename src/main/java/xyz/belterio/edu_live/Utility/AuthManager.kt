/*
 * Signs users in, registers them and restores a session through Firebase Authentication, then
 * pairs the account with the stored profile through UserManager. Each method takes a completion
 * callback and answers asynchronously with Result.Success carrying a User or Result.Failure
 * carrying an Exception. Authentication always runs first; the profile read or write happens only
 * after it succeeds, keyed by the Firebase uid.
 */
package xyz.belterio.edu_live.Utility

import android.util.Log
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import xyz.belterio.edu_live.Models.User

object AuthManager {
    private val auth = Firebase.auth
    fun login(
        email: String,
        password: String,
        completion : (Result<User, Exception>) -> Unit
    ) {
        auth.signInWithEmailAndPassword(email, password).addOnSuccessListener { result ->
            result.user?.let { fuser->
                val uid = fuser.uid

                // The profile is looked up by the authenticated uid; a lookup failure is reported
                // as a generic exception, so its reason is not passed on.
                UserManager.getUser(uid) { result ->
                    when (result) {
                        is Result.Success -> {
                            completion(Result.Success(result.value))
                        }
                        is Result.Failure -> {
                            completion(Result.Failure(Exception("Failed To Log In")))
                        }
                    }
                }
            }
        }.addOnFailureListener {e->
            completion(Result.Failure(e))
        }
    }

    fun register(
        email: String,
        password: String,
        user: User,
        completion: (Result<User, Exception>) -> Unit
    ) {
        auth.createUserWithEmailAndPassword(email, password).addOnSuccessListener { result ->
            result.user?.let { fuser ->
                val uid = fuser.uid

                Log.e("TAG", "register: $uid")
                // Copies the caller's profile but replaces uId with the uid Firebase just
                // assigned, so the stored profile and the account share one key.
                val finalUser = User(
                    uId = uid,
                    username = user.username,
                    email = user.email,
                    token = user.token,
                    phoneNumber = user.phoneNumber,
                    whatsApp = user.whatsApp,
                    parentNumber = user.parentNumber,
                    grade = user.grade,
                    phoneAuthenticated = user.phoneAuthenticated,
                    notificationSubscribed = user.notificationSubscribed
                )

                // store the user's profile now that the Firebase account exists
                UserManager.createUser(finalUser) { result ->
                    when (result) {
                        is Result.Success -> {
                            // Answers with the locally built finalUser, not a copy read back from
                            // storage.
                            completion(Result.Success(finalUser))
                        }
                        is Result.Failure -> {
                            completion(Result.Failure(result.reason))
                        }
                    }
                }

            }
        }.addOnFailureListener { e->
            completion(Result.Failure(e))
        }
    }

    fun checkLoginStatus(completion: (Result<User, Exception>) -> Unit) {

        // currentUser is the session Firebase kept from an earlier sign-in; when it is null the
        // caller gets "No session found" without any profile request.
        auth.currentUser?.let { fuser ->
            val uid = fuser.uid

            UserManager.getUser(uid) { result ->
                when (result) {
                    is Result.Success -> {
                        completion(Result.Success(result.value))
                    }

                    is Result.Failure -> {
                        completion(Result.Failure(result.reason))
                    }

                }
            }
        } ?: run {
            completion(Result.Failure(Exception("No session found")))
        }
    }
}
