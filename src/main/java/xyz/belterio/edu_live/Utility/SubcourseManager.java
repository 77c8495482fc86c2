/*
 * Stores and fetches subcourse documents in the Firestore "subcourses" collection. Each static
 * method returns at once and answers later through a callback that carries a status code beside
 * the data. Reads deliver the found object or list with 0, or an empty model with 1 when a
 * document is missing or the request fails. Add and update hand back the same object that was
 * passed in, so after an add the caller holds the generated id. Lists arrive sorted by subcourse
 * index, because the query only filters on courseId.
 */
package xyz.belterio.edu_live.Utility;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import xyz.belterio.edu_live.NewModels.uSubcourse;

public class SubcourseManager {

    /**
     * The static getInstance call yields the default Firestore instance, created at class load and
     * reused by every method.
     */
    private static FirebaseFirestore db = FirebaseFirestore.getInstance();
    private static final String COLLECTION_SUBCOURSES = "subcourses";
    private static final int SUCCESS = 0;
    private static final int ERROR = 1;

    public static void getSubcourse(String subcourseId, GetSubcourseCallback getSubcoursesCallback){
        db.collection(COLLECTION_SUBCOURSES)
                .document(subcourseId).get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        // A missing document is reported as ERROR, so callers can test the code
                        // instead of the empty uSubcourse's fields.
                        if(documentSnapshot.exists()){
                            uSubcourse subcourse = documentSnapshot.toObject(uSubcourse.class);
                            getSubcoursesCallback.onCallback(subcourse, SUCCESS);
                        } else {
                            getSubcoursesCallback.onCallback(new uSubcourse(), ERROR);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        getSubcoursesCallback.onCallback(new uSubcourse(), ERROR);
                    }
                });
    }

    /**
     * A successful query with no matching courseId still reports SUCCESS with an empty list. That
     * result differs from a failure only by its code.
     */
    public static void getAllSubcourses(String courseId, GetAllSubcourseCallback getAllSubcourseCallback){
        db.collection(COLLECTION_SUBCOURSES)
                .whereEqualTo("courseId", courseId)
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        List<uSubcourse> subcourseList = new ArrayList<>();
                        for(DocumentSnapshot document : queryDocumentSnapshots){
                            uSubcourse subcourse = document.toObject(uSubcourse.class);
                            subcourseList.add(subcourse);
                        }
                        // Sorts ascending by subcourseIndex. For indices 2, 0, 1 the result is 0,
                        // 1, 2, and equal indices keep the order the query returned.
                        Collections.sort(subcourseList, new Comparator<uSubcourse>() {
                            @Override
                            public int compare(uSubcourse t1, uSubcourse t2) {
                                return (t1.getSubcourseIndex() - t2.getSubcourseIndex());
                            }
                        });
                        getAllSubcourseCallback.onCallback(subcourseList, SUCCESS);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        getAllSubcourseCallback.onCallback(new ArrayList<uSubcourse>(), ERROR);
                    }
                });
    }

    public static void addSubcourse(uSubcourse dummy, AddSubcourseCallback addSubcourseCallback){
        // The random id is made locally before the write and set on the passed object, so the
        // object returned in both callback branches carries it. After an ERROR, that id names no
        // stored document.
        String subcourseId = db.collection(COLLECTION_SUBCOURSES)
                .document().getId();
        dummy.setId(subcourseId);
        db.collection(COLLECTION_SUBCOURSES)
                .document(subcourseId).set(dummy)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        addSubcourseCallback.onCallback(dummy, SUCCESS);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        addSubcourseCallback.onCallback(dummy, ERROR);
                    }
                });
    }

    public static void updateSubcourse(uSubcourse subcourse, UpdateSubcourseCallback updateSubcourseCallback){
        // set replaces the whole stored document under subcourse.getId(), so the object needs an
        // id, such as one assigned by addSubcourse. A missing document is created rather than
        // reported as an error.
        db.collection(COLLECTION_SUBCOURSES)
                .document(subcourse.getId()).set(subcourse)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        updateSubcourseCallback.onCallback(subcourse, SUCCESS);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        updateSubcourseCallback.onCallback(subcourse, ERROR);
                    }
                });
    }

    public static void deleteSubcourse(String subcourseId, DeleteSubcourseCallback deleteSubcourseCallback){
        // A delete of an id with no document still reports SUCCESS.
        db.collection(COLLECTION_SUBCOURSES)
                .document(subcourseId).delete()
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        deleteSubcourseCallback.onCallback(SUCCESS);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        deleteSubcourseCallback.onCallback(ERROR);
                    }
                });
    }


    /**
     * Receives the matching uSubcourse with 0, or a new empty uSubcourse with 1.
     */
    public interface GetSubcourseCallback{
        void onCallback(uSubcourse subcourse, int result);
    }

    public interface GetAllSubcourseCallback{
        void onCallback(List<uSubcourse> subcourses, int result);
    }

    /**
     * Receives the object passed to addSubcourse, already carrying its generated id, whatever the
     * result.
     */
    public interface AddSubcourseCallback{
        void onCallback(uSubcourse subcourse, int result);
    }

    public interface UpdateSubcourseCallback{
        void onCallback(uSubcourse subcourse, int result);
    }

    public interface DeleteSubcourseCallback{
        void onCallback(int result);
    }
}
