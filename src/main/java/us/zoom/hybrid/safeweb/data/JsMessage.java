/* A message exchanged with the JavaScript of a web view. */
package us.zoom.hybrid.safeweb.data;

public class JsMessage {
}
