/*
 * Controls an annotation view offers: tool choice, start and stop, undo, redo and erase.
 */
package com.belrozo.videobox.sdk;

import com.belrozo.annotate.AnnoToolType;

public interface AnnotateViewControl {
    void setCurAnnoTool(AnnoToolType toolType);

    void startAnnotation();

    void stopAnnotation();

    void undo();

    void redo();

    void eraseAll();
}
