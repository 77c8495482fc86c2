/*
 * Keeps a target of type T and a value of type V through weak references, so holding them here
 * does not stop the garbage collector from reclaiming either object. The setters swap in a fresh
 * reference, clear() drops both referents, and the protected getters let subclasses read whatever
 * is still reachable.
 */
package com.belrozo.videobox.conference.viewmodel.model.proxy.ui;

import java.lang.ref.WeakReference;

import us.zoom.libtools.utils.AssertUtils;

/**
 * 提供安全的弱引用封装，帮助持有 target 和 value，从而避免内存泄漏的问题
 */
public class WeakTargetHolder <T,V> {

    /**
     * Null until the first successful setTarget call; getTarget treats that case the same as a
     * collected referent.
     */
    private WeakReference<T> targetRef;
    private WeakReference<V> valueRef;

    /**
     * 重新设置持有数据目标
     * @param target 弱持有引用值
     */
    public void setTarget(T target) {
        // A null target is reported through AssertUtils.fail and then ignored, so the previously
        // held target stays in place.
        if(target == null){
            AssertUtils.fail("setTarget");
            return;
        }

        if(targetRef == null){
            targetRef = new WeakReference<>(target);
        } else {
            // The old reference is cleared before it is replaced, so it no longer points at the
            // previous target.
            targetRef.clear();
            targetRef = new WeakReference<>(target);
        }
    }

    /**
     * 重新设置持有值
     * @param value 弱持有引用值
     */
    public void setValueTarget(V value) {
        if(value == null){
            AssertUtils.fail("setTargetV");
            return;
        }

        if(valueRef == null){
            valueRef = new WeakReference<>(value);
        } else {
            valueRef.clear();
            valueRef = new WeakReference<>(value);
        }
    }

    /**
     * 清除缓存
     */
    public void clear(){
        // The reference objects are kept, so both getters return null afterwards, and a later
        // setter simply replaces them.
        if(targetRef != null){
            targetRef.clear();
        }
        if(valueRef != null){
            valueRef.clear();
        }
    }


    protected V getValueTarget(){
        if(valueRef == null){
            return null;
        }
        return valueRef.get();
    }

    /**
     * Returns null when no target was ever set, after clear(), or once the target has been
     * collected, so callers must null-check every read.
     */
    protected T getTarget(){
        if(targetRef == null){
            return null;
        }

        return targetRef.get();
    }


}
