/*
 * Entry to the meeting SDK's modules. The user controller asks the native engine, through a handle
 * the engine sets; with a zero handle its answers are false without calling native code.
 */
package us.zoom.component.sdk.meetingsdk.entry;

import androidx.annotation.NonNull;

public class MeetingSdkEntry {

    private static final MeetingSdkEntry instance = new MeetingSdkEntry();

    private final UserModule userModule = new UserModule();

    @NonNull
    public static MeetingSdkEntry getInstance() {
        return instance;
    }

    @NonNull
    public UserModule getUserModule() {
        return userModule;
    }

    public static class UserModule {
        private final UserController userController = new UserController();

        @NonNull
        public UserController getUserController() {
            return userController;
        }
    }

    public static class UserController {
        /** Written by the native engine. */
        private long mNativeHandle;

        public boolean isProctoringUser(int sdkConfInstType, long userId) {
            return mNativeHandle != 0 && isProctoringUserImpl(mNativeHandle, sdkConfInstType, userId);
        }

        private native boolean isProctoringUserImpl(long nativeHandle, int sdkConfInstType, long userId);
    }
}
