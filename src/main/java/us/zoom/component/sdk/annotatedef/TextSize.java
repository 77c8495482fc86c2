/* Text sizes offered for annotation text. */
package us.zoom.component.sdk.annotatedef;

public final class TextSize {
    public static final int[] SIZES = {12, 16, 24, 32};

    private TextSize() {
    }
}
