/* Keeps the custom emojis that were deleted, so screens stop showing them before the list is fetched again. */
package com.belrozo.videobox.emoji;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class CustomEmojiHelper {
    private static final Set<String> deletedFileIds = ConcurrentHashMap.newKeySet();

    private CustomEmojiHelper() {
    }

    public static void onCustomEmojiDeleted(String fileId) {
        deletedFileIds.add(fileId);
    }
}
