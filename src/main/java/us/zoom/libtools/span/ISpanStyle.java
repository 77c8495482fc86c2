/* Tells the text renderer which of a span's styles it draws itself. */
package us.zoom.libtools.span;

public interface ISpanStyle {
    boolean hasCustomBackgroundColor();

    boolean hasCustomTextColor();

    boolean showUnderline();
}
