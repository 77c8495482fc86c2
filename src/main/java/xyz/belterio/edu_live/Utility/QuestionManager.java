/*
 * Reads and writes quiz questions stored in the questions collection through static, asynchronous
 * Firestore calls. Reads hand back Question objects directly with no state flag, while writes
 * report only an int state of 0 or 1. getAllQuestions collects every question of one quiz and
 * sorts it by ascending questionIndex before returning. Callers therefore get that order whatever
 * order Firestore returns.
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

import xyz.belterio.edu_live.NewModels.Question;

public class QuestionManager {

    private static final int SUCCESS = 0;
    private static final int ERROR = 1;

    /**
     * No state is passed, so a failed read shows up only as a default-constructed Question.
     */
    public interface GetQuestionCallback{
        void onCallback(Question question);
    }

    /**
     * On failure the list is empty, which looks the same as a quiz that has no questions.
     */
    public interface GetAllQuestionsCallback{
        void onCallback(List<Question> questions);
    }

    public interface AddQuestionCallback{
        void onCallback(int state);
    }

    public interface UpdateQuestionCallback{
        void onCallback(int state);
    }

    public interface DeleteQuestionCallback{
        void onCallback(int state);
    }

    private static final String COLLECTION_QUESTIONS = "questions";
    private static FirebaseFirestore db = FirebaseFirestore.getInstance();

    /**
     * An id with no document, like a failed read, gives an empty Question.
     */
    public static void getQuestion(String questionId, GetQuestionCallback questionCallback) {

        db.collection(COLLECTION_QUESTIONS).document(questionId)
                .get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        if (documentSnapshot.exists()) {
                            questionCallback.onCallback(documentSnapshot.toObject(Question.class));
                        } else {
                            questionCallback.onCallback(new Question());
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        questionCallback.onCallback(new Question());
                    }
                });
    }

    /**
     * Filters on quizId in the query but sorts in memory after all matching documents are loaded.
     */
    public static void getAllQuestions(String quizId, GetAllQuestionsCallback questionsCallback) {

        db.collection(COLLECTION_QUESTIONS)
                .whereEqualTo("quizId", quizId)
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {

                        List<Question> questions = new ArrayList<>();

                        for (DocumentSnapshot item : queryDocumentSnapshots) {
                            questions.add(item.toObject(Question.class));
                        }
                        // Sorts ascending by questionIndex. For indices 3 and 1 the comparator
                        // returns 3 - 1 = 2, so the question with index 1 comes first.
                        // Collections.sort is stable, so questions with equal indices keep the
                        // order Firestore returned.
                        Collections.sort(questions, new Comparator<Question>() {
                            @Override
                            public int compare(Question question, Question t1) {
                                return question.getQuestionIndex()-t1.getQuestionIndex();
                            }
                        });
                        questionsCallback.onCallback(questions);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        questionsCallback.onCallback(new ArrayList<Question>());
                    }
                });
    }

    /**
     * A random id is generated locally and set on the question before the write, so the stored id
     * field matches the document key. The caller's object keeps that id whatever the outcome.
     */
    public static void addQuestion(Question question, AddQuestionCallback questionCallback) {

        String id = db.collection(COLLECTION_QUESTIONS).document().getId();

        question.setId(id);

        db.collection(COLLECTION_QUESTIONS).document(id)
                .set(question)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        questionCallback.onCallback(SUCCESS);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        questionCallback.onCallback(ERROR);
                    }
                });
    }

    /**
     * Overwrites the entire document at question.getId(), removing fields the object lacks, and
     * creates it if absent.
     */
    public static void updateQuestion(Question question, UpdateQuestionCallback questionCallback) {

        db.collection(COLLECTION_QUESTIONS).document(question.getId())
                .set(question)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        questionCallback.onCallback(SUCCESS);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        questionCallback.onCallback(ERROR);
                    }
                });
    }

    /**
     * Reports state 0 even when no question has this id, since Firestore treats deleting an absent
     * document as success.
     */
    public static void deleteQuestion(String questionId, DeleteQuestionCallback questionCallback) {

        db.collection(COLLECTION_QUESTIONS).document(questionId)
                .delete()
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        questionCallback.onCallback(SUCCESS);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        questionCallback.onCallback(ERROR);
                    }
                });
    }
}
