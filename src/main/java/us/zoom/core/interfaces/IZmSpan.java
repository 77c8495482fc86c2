/* A span the message text uses for its own marks; getSpanType tells which kind it is. */
package us.zoom.core.interfaces;

public interface IZmSpan {
    int getSpanType();
}
