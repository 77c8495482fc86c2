/*
 * Holds the signed-in user as static state shared across screens, which other screens read and
 * replace, plus Firestore result codes and a helper that returns the current time in epoch
 * milliseconds.
 */
package xyz.belterio.edu_live.FirebaseModels;

import android.app.Application;

import java.util.Date;

import xyz.belterio.edu_live.Models.User;

public class Models extends Application {
    public static final int FIRESTORE_SUCCESS = 0;
    public static final int FIRESTORE_ERROR = 1;
    public static final int FIRESTORE_NOT_FOUND = 2;
    public static User user;

    public static User getUser_2() {
        return user;
    }

    public static long getTime() {
        Date date = new Date();
        return date.getTime();
    }



    public static void setUser(User user) {
        Models.user = user;
    }
}
