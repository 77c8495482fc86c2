/*
 * Stores and loads course records in the Firestore "updated_courses" collection, with each static
 * method starting one asynchronous Firestore task and reporting through a callback. Every callback
 * gets an int status next to the data: 0 for success, 1 for a failed task and, for single reads, 2
 * when the document is absent. Failures still hand back a non-null value, a new empty uCourse or
 * an empty list. Adding a course writes a generated ID into the object before saving, and updates
 * and deletes later rely on that ID.
 */
package xyz.belterio.edu_live.Utility;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

import xyz.belterio.edu_live.NewModels.uCourse;

public class CourseManager {

    private static final String COLLECTION_COURSES = "updated_courses";

    private static final int SUCCESS = 0;
    private static final int ERROR = 1;
    /**
     * Only getCourse produces this code, for a read that succeeded but found no document with the
     * given ID.
     */
    private static final int NOT_FOUND = 2;

    /**
     * Class-wide Firestore handle created at class load; every method builds its collection and
     * document references from it.
     */
    private static FirebaseFirestore db =FirebaseFirestore.getInstance();

    public interface GetCourseCallback {
        void onCallback(uCourse course, int status);
    }

    public interface GetAllCourseCallback {
        void onCallback(List<uCourse> courses, int status);
    }

    public interface AddCourseCallback {
        void onCallback(uCourse course, int status);
    }

    public interface UpdateCourseCallback {
        void onCallback(uCourse course, int status);
    }

    public interface DeleteCourseCallback {
        void onCallback(int status);
    }

    /**
     * Every outcome calls back exactly once: the mapped course with 0, an empty course with 2 if
     * the ID has no document, or an empty course with 1 if the read fails.
     */
    public static void getCourse(String courseId, final GetCourseCallback getCoursesCallback){

        db.collection(COLLECTION_COURSES).document(courseId)
                .get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        if (documentSnapshot.exists()) {
                            getCoursesCallback.onCallback(
                                    documentSnapshot.toObject(uCourse.class),
                                    SUCCESS
                            );
                        } else {
                            getCoursesCallback.onCallback(new uCourse(), NOT_FOUND);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        getCoursesCallback.onCallback(
                                new uCourse(),
                                ERROR
                        );

                    }
                });

    }

    /**
     * Matches the grade field by exact equality; no sorting is applied, so results keep
     * Firestore's default order by document ID.
     */
    public static void getAllCourses(String grade,final GetAllCourseCallback getAllCourseCallback){

        db.collection(COLLECTION_COURSES).whereEqualTo("grade",grade)
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot querySnapshot) {

                        List<uCourse> courses = new ArrayList<>();

                        for (DocumentSnapshot course : querySnapshot) {
                            courses.add(
                                    course.toObject(uCourse.class)
                            );
                        }

                        getAllCourseCallback.onCallback(
                                courses,
                                SUCCESS
                        );

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        getAllCourseCallback.onCallback(
                                new ArrayList<uCourse>(),
                                ERROR
                        );

                    }
                });

    }
    /**
     * The passed object is changed in place: its ID is set before the write, and the same instance
     * goes back to the callback on success and on failure, so even a failed add leaves the new ID
     * in it.
     */
    public static void addCourse(final uCourse dummy, final AddCourseCallback addCourseCallback) {

        // Generates a random document ID on the client without contacting the server; nothing is
        // stored until set runs.
        String id = db.collection(COLLECTION_COURSES).document().getId();

        dummy.setId(id);

        db.collection(COLLECTION_COURSES).document(id)
                .set(dummy)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {

                        addCourseCallback.onCallback(
                                dummy,
                                SUCCESS
                        );

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        addCourseCallback.onCallback(
                                dummy,
                                ERROR
                        );

                    }
                });

    }

    /**
     * The course's stored ID selects the document, and set replaces its whole content with this
     * object, creating the document if it does not exist.
     */
    public static void updateCourse(final uCourse course, final UpdateCourseCallback updateCourseCallback){

        String id = course.getId();

        db.collection(COLLECTION_COURSES).document(id)
                .set(course)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {

                        updateCourseCallback.onCallback(
                                course,
                                SUCCESS
                        );

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        updateCourseCallback.onCallback(
                                course,
                                ERROR
                        );

                    }
                });

    }

    /**
     * Deleting an ID with no document still completes successfully in Firestore, so status 0 does
     * not prove a course was removed.
     */
    public static void deleteCourse(String courseId, final DeleteCourseCallback deleteCourseCallback) {

        db.collection(COLLECTION_COURSES).document(courseId)
                .delete()
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {

                        deleteCourseCallback.onCallback(SUCCESS);

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        deleteCourseCallback.onCallback(ERROR);

                    }
                });

    }

}
