/*
 * Handles lecture records in the Firestore "lectures" collection through static methods built on
 * one shared Firestore instance. Reads map documents onto uLecture, and the two list queries, by
 * subcourse or by course plus the free flag, sort their results by lecture index before handing
 * them over. Every callback takes an int status, 0 for success and 1 for a failed task, and
 * failures still come with a non-null empty lecture or list. Adding a lecture stores a
 * client-generated ID in the object, which updates and deletes later use to find its document.
 */
package xyz.belterio.edu_live.Utility;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import xyz.belterio.edu_live.NewModels.uLecture;

public class LectureManager {

    private static final String COLLECTION_LECTURES = "lectures";

    private static final int SUCCESS = 0;
    private static final int ERROR = 1;

    /**
     * Initialized at class load, so the default Firebase app has to exist before this class is
     * first used.
     */
    private static FirebaseFirestore db =FirebaseFirestore.getInstance();

    public interface GetLectureCallback {
        void onCallback(uLecture lecture, int status);
    }

    public interface GetAllLecturesCallback {
        void onCallback(List<uLecture> lectures, int status);
    }

    public interface AddLectureCallback {
        void onCallback(uLecture lecture, int status);
    }

    public interface UpdateLectureCallback {
        void onCallback(uLecture lecture, int status);
    }

    public interface DeleteLectureCallback {
        void onCallback(int status);
    }

    /**
     * Looks up one lecture by document ID; listeners run on the main thread because no executor is
     * given.
     */
    public static void getLecture(String lectureId, final GetLectureCallback lectureCallback){
        db.collection(COLLECTION_LECTURES).document(lectureId)
                .get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        if (documentSnapshot.exists()) {
                            lectureCallback.onCallback(
                                    documentSnapshot.toObject(uLecture.class),
                                    SUCCESS
                            );
                        } else {
                            lectureCallback.onCallback(
                                    new uLecture(),
                                    ERROR
                            );
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        // A failed read returns a new uLecture with status 1 rather than null.
                        lectureCallback.onCallback(
                                new uLecture(),
                                ERROR
                        );

                    }
                });
    }

    /**
     * Returns all lectures whose subcourseId equals the argument, ordered by lecture index rather
     * than Firestore's default document ID order.
     */
    public static void getAllLectures(String subcourseId, final GetAllLecturesCallback lecturesCallback){
        db.collection(COLLECTION_LECTURES).whereEqualTo("subcourseId",subcourseId)
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot querySnapshot) {

                        List<uLecture> lectures = new ArrayList<>();

                        for (DocumentSnapshot lecture: querySnapshot){
                            lectures.add(
                                    lecture.toObject(uLecture.class)
                            );
                        }

                        //Sorting Lectures by index
                        Collections.sort(lectures, new Comparator<uLecture>() {
                            @Override
                            public int compare(uLecture t1, uLecture t2) {
                                // Ascending by index: for indices 2 and 5 the result is -3, so the
                                // index 2 lecture comes first; equal indices give 0 and keep their
                                // relative order because Collections.sort is stable.
                                return t1.getLectureIndex()-t2.getLectureIndex();
                            }
                        });

                        lecturesCallback.onCallback(
                                lectures,
                                SUCCESS
                        );

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        lecturesCallback.onCallback(
                                new ArrayList<uLecture>(),
                                ERROR
                        );

                    }
                });
    }

    /**
     * Both equality filters must match, so only lectures of this course whose free field is the
     * boolean true are returned; a stored string or a missing field does not match.
     */
    public static void getAllFreeLectures(String courseId, final GetAllLecturesCallback lecturesCallback){
        db.collection(COLLECTION_LECTURES)
                .whereEqualTo("courseId",courseId)
                .whereEqualTo("free",true)
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot querySnapshot) {

                        List<uLecture> lectures = new ArrayList<>();

                        for (DocumentSnapshot lecture: querySnapshot){
                            lectures.add(
                                    lecture.toObject(uLecture.class)
                            );
                        }

                        //Sorting Lectures by index
                        Collections.sort(lectures, new Comparator<uLecture>() {
                            @Override
                            public int compare(uLecture t1, uLecture t2) {
                                // Same ascending index order as getAllLectures; lectures with
                                // equal indices keep the query's document ID order, since the sort
                                // is stable.
                                return t1.getLectureIndex()-t2.getLectureIndex();
                            }
                        });

                        lecturesCallback.onCallback(
                                lectures,
                                SUCCESS
                        );

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        // Failure delivers an empty list with status 1, whereas a course with no
                        // free lectures gives an empty list with status 0.
                        lecturesCallback.onCallback(
                                new ArrayList<uLecture>(),
                                ERROR
                        );

                    }
                });
    }

    /**
     * The passed lecture receives its new ID before the write, and that same instance goes to the
     * callback on success and on failure.
     */
    public static void addLecture(final uLecture dummy, final AddLectureCallback lectureCallback) {

        // Client-side ID generation; no network call happens until set runs.
        String id = db.collection(COLLECTION_LECTURES).document().getId();

        dummy.setId(id);

        db.collection(COLLECTION_LECTURES).document(id)
                .set(dummy)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {

                        lectureCallback.onCallback(
                                dummy,
                                SUCCESS
                        );

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        lectureCallback.onCallback(
                                dummy,
                                ERROR
                        );

                    }
                });

    }

    /**
     * The lecture's ID picks the document; set replaces its whole content, or creates it if
     * absent.
     */
    public static void updateLecture(final uLecture lecture, final UpdateLectureCallback lectureCallback){
        String id = lecture.getId();
        db.collection(COLLECTION_LECTURES).document(id)
                .set(lecture)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {

                        lectureCallback.onCallback(
                                lecture,
                                SUCCESS
                        );

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        lectureCallback.onCallback(
                                lecture,
                                ERROR
                        );

                    }
                });
    }

    public static void deleteLecture(String lectureId, final DeleteLectureCallback lectureCallback) {
        // A delete of a nonexistent ID still succeeds in Firestore, so status 0 only means the
        // request completed.
        db.collection(COLLECTION_LECTURES).document(lectureId)
                .delete()
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {

                        lectureCallback.onCallback(SUCCESS);

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        lectureCallback.onCallback(ERROR);

                    }
                });
    }

}
