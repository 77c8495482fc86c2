/*
 * The annotation tool chosen on an annotation view.
 */
package com.belrozo.annotate;

public enum AnnoToolType {
}
