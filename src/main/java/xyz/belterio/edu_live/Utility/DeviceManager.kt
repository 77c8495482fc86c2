/*
 * Stores and reads one device id per user in Firestore, as a single field of the document named
 * after the user id in the deviceIds collection. Both methods answer asynchronously through a
 * completion callback with a Result.
 */
package xyz.belterio.edu_live.Utility

import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

object DeviceManager {
    private const val FIELD_DEVICE_ID = "deviceId" // Field name in Firestore document

    private const val COLLECTION_NAME = "deviceIds" // Collection name in Firestore


    private val db = Firebase.firestore

    fun getDeviceId(userId: String, completion : (Result<String, Exception>) -> Unit){
        val docRef = db.collection(COLLECTION_NAME).document(userId)

        docRef.get().addOnSuccessListener {  documentSnapshot ->
            if(documentSnapshot.exists()){

                // A document that exists without the field yields the text "null", since toString
                // is applied to the missing value.
                val deviceId = documentSnapshot.data!![FIELD_DEVICE_ID].toString()

                completion(Result.Success(deviceId))
            }
            else{
                completion(Result.Failure(Exception("Document Snapshot not Found!!")))
            }
        }.addOnFailureListener{
            completion(Result.Failure(it))
        }

    }

    /**
     * set without merge replaces the whole document, so any other fields it held are dropped;
     * success is reported as true.
     */
    fun setDeviceId(deviceId: String, userId : String, completion : (Result<Boolean, Exception>) -> Unit){
        val docRef = db.collection(COLLECTION_NAME).document(userId)

        // Create a hashmap of the data you want to save
        val dataToSave = hashMapOf(
            FIELD_DEVICE_ID to deviceId
        )

        // Set the document with the data
        docRef.set(dataToSave).addOnSuccessListener { _ ->
                completion(Result.Success(true))
        }.addOnFailureListener{e ->
            completion(Result.Failure(e))
        }
    }
}
