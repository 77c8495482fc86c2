/*
 * Protocol-buffer messages of the chat engine, in the protobuf wire format.
 */
package com.belrozo.videobox.ptapp;

public final class IMProtos {

    private IMProtos() {
    }

    /**
     * Data a signature is fetched for.
     */
    public static final class SignatureData {
        private static final SignatureData DEFAULT_INSTANCE = new SignatureData();

        private SignatureData() {
        }

        public static SignatureData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }
}
