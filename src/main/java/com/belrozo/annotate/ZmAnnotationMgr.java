/*
 * Java side of the annotation engine's manager objects, one per annotation type.
 */
package com.belrozo.annotate;

public class ZmAnnotationMgr {

    /**
     * Releases the engine's manager of the given type so the next session starts with a new one.
     */
    public static native void clearInstance(int type);
}
