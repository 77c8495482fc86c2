/*
 * Reads, creates, overwrites and deletes quiz documents in the Firestore "quizzes" collection
 * through static methods that share one database handle. Each call returns at once and reports
 * later through a one-method callback interface, fired from the Task success or failure listener.
 * Reads hand back model objects and turn a failure into an empty Quiz or an empty list. Writes
 * report the int 0 for success and 1 for failure. A quiz gets its id from addQuiz, and updateQuiz
 * needs that id to reach the same document.
 */
package xyz.belterio.edu_live.Utility;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import xyz.belterio.edu_live.NewModels.Quiz;

public class QuizManager {

    /**
     * Obtained once when the class loads and shared by every method, so all calls go through the
     * default Firestore instance.
     */
    private static FirebaseFirestore db = FirebaseFirestore.getInstance();
    private static final String COLLECTION_QUIZZES = "quizzes";
    /**
     * Result codes passed to the write callbacks; callers receive only the raw ints, 0 or 1.
     */
    private static final int SUCCESS = 0;
    private static final int ERROR = 1;

    public static void getQuiz(String quizId, GetQuizCallback quizCallback){
        db.collection(COLLECTION_QUIZZES)
                .document(quizId).get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        // A missing document and a failed read both deliver a freshly constructed
                        // Quiz, so the callback always gets an object. Callers must inspect its
                        // fields to tell the cases apart.
                        if(documentSnapshot.exists()){
                            Quiz quiz = documentSnapshot.toObject(Quiz.class);
                            quizCallback.onCallback(quiz);
                        } else {
                            quizCallback.onCallback(new Quiz());
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        quizCallback.onCallback(new Quiz());
                    }
                });
    }

    /**
     * No match and a failed query both yield an empty list, because this callback carries no
     * status code.
     */
    public static void getAllQuizzes(String subcourseId, GetAllQuizsCallback quizsCallback){
        db.collection(COLLECTION_QUIZZES)
                .whereEqualTo("subcourseId", subcourseId)
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        List<Quiz> quizzesList = new ArrayList<>();
                        for (QueryDocumentSnapshot document : queryDocumentSnapshots) {
                            Quiz quiz = document.toObject(Quiz.class);
                            quizzesList.add(quiz);
                        }
                        // The query asks for no order, so results are sorted here by quizIndex
                        // ascending. For indices 3, 1, 2 the result is 1, 2, 3, and the stable
                        // sort keeps equal indices in query order.
                        Collections.sort(quizzesList, new Comparator<Quiz>() {
                            @Override
                            public int compare(Quiz t1, Quiz t2) {
                                return (t1.getQuizIndex() - t2.getQuizIndex());
                            }
                        });
                        quizsCallback.onCallback(quizzesList);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        quizsCallback.onCallback(new ArrayList<Quiz>());
                    }
                });
    }

    public static void addQuiz(Quiz quiz, AddQuizCallback quizCallback){
        // document() with no path makes a random id on the device without a network call. Storing
        // it on the quiz before the write keeps the document's own id inside it. The passed object
        // keeps that id even if the write then fails.
        String quizId = db.collection(COLLECTION_QUIZZES)
                            .document().getId();
        quiz.setId(quizId);
        db.collection(COLLECTION_QUIZZES)
                .document(quizId).set(quiz)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        quizCallback.onCallback(SUCCESS);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        quizCallback.onCallback(ERROR);
                    }
                });
    }

    public static void updateQuiz(Quiz quiz, UpdateQuizCallback quizCallback){
        // set replaces the whole stored document, so stored fields the object does not carry are
        // dropped. If the document no longer exists, it is created again.
        db.collection(COLLECTION_QUIZZES)
                .document(quiz.getId()).set(quiz)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        quizCallback.onCallback(SUCCESS);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        quizCallback.onCallback(ERROR);
                    }
                });
    }

    public static void deleteQuiz(String quizId, DeleteQuizCallback quizCallback){
        // A delete of an id with no document still succeeds, so SUCCESS does not prove anything
        // was removed.
        db.collection(COLLECTION_QUIZZES)
                .document(quizId).delete()
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        quizCallback.onCallback(SUCCESS);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        quizCallback.onCallback(ERROR);
                    }
                });
    }



    public interface GetQuizCallback{
        void onCallback(Quiz quiz);
    }

    public interface GetAllQuizsCallback{
        void onCallback(List<Quiz> quizs);
    }

    public interface AddQuizCallback{
        void onCallback(int result);
    }

    public interface UpdateQuizCallback{
        void onCallback(int result);
    }

    public interface DeleteQuizCallback{
        void onCallback(int result);
    }
}
