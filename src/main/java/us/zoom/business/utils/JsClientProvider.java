/*
 * Hands out builders of JS clients.
 */
package us.zoom.business.utils;

public class JsClientProvider {

    public static JsClientBuilder getBuilder() {
        return JsClientBuilder.newBuilder();
    }
}
