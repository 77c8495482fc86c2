/*
 * Reads and writes user records in the Firestore "users" collection and reports each outcome to a
 * callback as a Result holding either a User or an Exception. Lookups go by document id or by a
 * phoneNumber query, and each rebuilds a User field by field from the stored data. Create and
 * update both write the whole User under its uId. Every call returns at once, and its callback
 * fires later from a Firestore task listener, once per call.
 */
package xyz.belterio.edu_live.Utility

import android.util.Log
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import xyz.belterio.edu_live.Models.User

object UserManager {

    private val db  = Firebase.firestore
    private const val COLLECTION_NAME = "users"
    private const val TAG = "UserManager"

    fun getUser(withId: String, completion: (Result<User, Exception>) -> Unit) {

        val reference = db.collection(COLLECTION_NAME).document(withId)
        reference.get()
            .addOnSuccessListener { doc ->

                val data = doc.data
                // A snapshot of a document that does not exist has null data, so an unknown id
                // ends as a Failure rather than an empty User.
                if (data == null) {
                    completion(Result.Failure(Exception("user not found....")))
                    return@addOnSuccessListener
                }

                // Calling toString on a missing field yields the text "null", so an absent string
                // field becomes the string "null" rather than a Kotlin null.
                val uid = data["uid"].toString()
                val username = data["username"].toString()
                val email = data["email"].toString()
                val token = data["token"].toString()
                val whatsApp = data["whatsApp"].toString()
                val phoneNumber = data["phoneNumber"].toString()
                val parentNumber = data["parentNumber"].toString()
                val grade = data["grade"].toString()
                // The safe cast leaves these flags null when the field is missing or holds a value
                // that is not a Boolean.
                val phoneAuthenticated = data["phoneAuthenticated"] as? Boolean
                val notificationSubscribed = data["notificationSubscribed"] as? Boolean


                val user = User(uId = uid,username = username,email =email,token =  token,phoneNumber =  phoneNumber,whatsApp = whatsApp,parentNumber = parentNumber,grade = grade,phoneAuthenticated =  phoneAuthenticated,notificationSubscribed = notificationSubscribed)
                completion(Result.Success(user))

            }
            .addOnFailureListener { exception ->
                // Handle failure
                completion(Result.Failure(exception))
            }
    }

    fun createUser(user: User, completion: (Result<User, Exception>) -> Unit){
        // The user's uId is the document id. With a null uId, nothing is written and the fallback
        // block reports a Failure instead.
        user.uId?.also {

            db.collection(COLLECTION_NAME)
                .document(it)
                .set(user)
                .addOnSuccessListener{
                    // The callback gets back the same User object that was passed in, not a
                    // re-read of the stored document.
                    completion(Result.Success(user))
                }
                .addOnFailureListener { exception -> completion(Result.Failure(exception)) }

        }?: kotlin.run {
            val exception = Exception("user id passed null in create user....")
            completion(Result.Failure(exception))
        }
    }

    /**
     * This works the same way as createUser, so an update replaces the whole document rather than
     * merging only the changed fields.
     */
    fun updateUser(user: User, completion: (Result<User, Exception>) -> Unit) {
        user.uId?.also {
            db.collection(COLLECTION_NAME)
                .document(it)
                .set(user)
                .addOnSuccessListener {
                    completion(Result.Success(user))
                }.addOnFailureListener { exception -> completion(Result.Failure(exception)) }
        }?: kotlin.run {
            val exception = Exception("user id passed null in update user....")
            completion(Result.Failure(exception))
        }
    }


    fun getUserbyPhoneNumber(phoneNumber: String, completion: (Result<User, Exception>) -> Unit) {
        db.collection(COLLECTION_NAME)
            .whereEqualTo("phoneNumber", phoneNumber)
            .get()
            .addOnSuccessListener { result ->
                for (document in result) {
                    // Every matching document is logged, even though only the first one is used.
                    Log.d(TAG, "${document.id} => ${document.data}")
                }

                // A query that matches nothing still succeeds with an empty result, so this check
                // turns it into a Failure.
                if (result.documents.isEmpty()) {
                    completion(Result.Failure(Exception("user not found....")))
                    return@addOnSuccessListener
                }

                // If several users share the phone number, the first document in query order is
                // used and the rest are ignored.
                val doc = result.documents[0]

                // The snapshot's get follows the same rules as getUser: missing strings become
                // "null", and wrongly typed flags become null.
                val uid = doc.get("uid").toString()
                val username = doc.get("username").toString()
                val email = doc.get("email").toString()
                val token = doc.get("token").toString()
                val whatsApp = doc.get("whatsApp").toString()
                val phoneNumber = doc.get("phoneNumber").toString()
                val parentNumber = doc.get("parentNumber").toString()
                val grade = doc.get("grade").toString()
                val phoneAuthenticated = doc.get("phoneAuthenticated") as? Boolean
                val notificationSubscribed = doc.get("notificationSubscribed") as? Boolean

                val user = User(uId = uid, username = username,email = email,token = token,phoneNumber = phoneNumber,whatsApp = whatsApp,parentNumber = parentNumber, grade = grade,phoneAuthenticated = phoneAuthenticated,notificationSubscribed = notificationSubscribed)

                completion(Result.Success(user))

            }
            .addOnFailureListener { exception ->
                completion(Result.Failure(exception))
            }

    }
}
