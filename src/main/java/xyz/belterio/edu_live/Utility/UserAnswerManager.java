/*
 * Stores and fetches a user's quiz answers in the "user_quiz_answers" collection as
 * UserQuizAnswers objects. Each static method runs one Firestore task and reports through a
 * callback with SUCCESS (0) or ERROR (1), except the fetch-all method, whose callback carries no
 * code. Added records get an ID generated on the client and stored in their id field.
 * updateUserAnswer and deleteUserAnswer later use that ID as the document key.
 */
package xyz.belterio.edu_live.Utility;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

import xyz.belterio.edu_live.NewModels.UserQuizAnswers;

public class UserAnswerManager {

    private static FirebaseFirestore db = FirebaseFirestore.getInstance();

    private static final String COLLECTION_ANSWERS = "user_quiz_answers";

    private static final int SUCCESS = 0;
    private static final int ERROR = 1;

    /**
     * Looks up answers by both userId and quizId. No match gives SUCCESS with an empty new object,
     * so callers tell "not answered" from a hit by the object's contents; only a failed query
     * gives ERROR.
     */
    public static void getUserAnswer(String userId, String quizId,  final GetUserAnswerCallback callback) {

        db.collection(COLLECTION_ANSWERS).whereEqualTo("userId", userId).whereEqualTo("quizId", quizId).get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {

                if(queryDocumentSnapshots.isEmpty()) {
                    callback.onCallback(new UserQuizAnswers(), SUCCESS);
                } else {
                    // If several documents match, only the first one the query returns is used. No
                    // ordering is set, so which document that is is not fixed.
                    UserQuizAnswers userQuizAnswers = queryDocumentSnapshots.getDocuments().get(0).toObject(UserQuizAnswers.class);
                    callback.onCallback(userQuizAnswers, SUCCESS);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                callback.onCallback(new UserQuizAnswers(), ERROR);
            }
        });

    }

    /**
     * The callback carries no return code, so a failed query and a user with no answers both
     * arrive as an empty list.
     */
    public static void getAllUserAnswers(String userId, final GetAllUserAnswersCallback callback) {

        db.collection(COLLECTION_ANSWERS).whereEqualTo("userId", userId).get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                List<UserQuizAnswers> userAnswers = new ArrayList<>();
                for(DocumentSnapshot snapshot: queryDocumentSnapshots) {
                    UserQuizAnswers userQuizAnswers = snapshot.toObject(UserQuizAnswers.class);
                    userAnswers.add(userQuizAnswers);
                }

                callback.onCallback(userAnswers);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                callback.onCallback(new ArrayList<UserQuizAnswers>());
            }
        });

    }

    /**
     * The ID is set on the passed object before the write, so the caller's object holds it as soon
     * as this method returns, even if the write later fails.
     */
    public static void addUserAnswer(UserQuizAnswers quizAnswers, final AddUserAnswerCallback callback) {

        final String id = db.collection(COLLECTION_ANSWERS).document().getId();
        quizAnswers.setId(id);

        db.collection(COLLECTION_ANSWERS).document(id).set(quizAnswers).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                callback.onCallback(SUCCESS);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                callback.onCallback(ERROR);
            }
        });
    }

    /**
     * Overwrites the whole document named by the object's id. The object must already have an id,
     * normally set by addUserAnswer or carried over from a previous read.
     */
    public static void updateUserAnswer(UserQuizAnswers quizAnswers, final UpdateUserAnswerCallback callback) {

        db.collection(COLLECTION_ANSWERS).document(quizAnswers.getId()).set(quizAnswers).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                callback.onCallback(SUCCESS);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                callback.onCallback(ERROR);
            }
        });
    }

    /**
     * Removes the document with that ID; deleting an ID that does not exist still reports SUCCESS.
     */
    public static void deleteUserAnswer(String answerId, final DeleteUserAnswerCallback callback) {

        db.collection(COLLECTION_ANSWERS).document(answerId).delete().addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                callback.onCallback(SUCCESS);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                callback.onCallback(ERROR);
            }
        });
    }

    public interface GetUserAnswerCallback {
        void onCallback(UserQuizAnswers userQuizAnswers, int returnCode);
    }

    public interface GetAllUserAnswersCallback {
        void onCallback(List<UserQuizAnswers> userQuizAnswers);
    }

    public interface UpdateUserAnswerCallback {
        void onCallback(int returnCode);
    }

    public interface AddUserAnswerCallback {
        void onCallback(int returnCode);
    }

    public interface DeleteUserAnswerCallback {
        void onCallback(int returnCode);
    }





}
