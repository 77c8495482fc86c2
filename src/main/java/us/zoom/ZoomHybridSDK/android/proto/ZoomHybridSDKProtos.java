/*
 * Protocol-buffer messages of the hybrid SDK's init parameters, in the proto3 wire format (fields
 * holding their default value are not written).
 */
package us.zoom.ZoomHybridSDK.android.proto;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds only nested message classes; the private constructor keeps it from being created.
 */
public final class ZoomHybridSDKProtos {
    private ZoomHybridSDKProtos() {
    }

    /**
     * Writes one message's fields into a stream. serialize uses it both for whole messages and for
     * the nested map-entry messages.
     */
    private interface FieldWriter {
        void write(CodedOutputStream out) throws IOException;
    }

    /**
     * Runs the writer against a CodedOutputStream over an in-memory buffer. The flush is required
     * because CodedOutputStream buffers internally, and without it toByteArray could return
     * truncated bytes.
     */
    private static byte[] serialize(FieldWriter writer) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            writer.write(out);
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            // The IOException is rethrown as an unchecked IllegalStateException, so toByteArray
            // callers need no checked exception.
            throw new IllegalStateException("writing to a byte array failed", e);
        }
    }

    private static void writeString(CodedOutputStream out, int field, String value) throws IOException {
        // Null and "" are both left out, as proto3 does for default values; a decoder reads a
        // missing field as "".
        if (value != null && !value.isEmpty()) {
            out.writeString(field, value);
        }
    }

    /** homeurl = 1, requestheadermap = 2 (map&lt;string, string&gt;). */
    public static final class ZMHybridSDKInMeetingWebViewConfig {
        private final String homeurl;
        private final Map<String, String> requestheadermap;

        private ZMHybridSDKInMeetingWebViewConfig(Builder builder) {
            homeurl = builder.homeurl;
            // Copies the builder's map, so later puts on the builder do not change a built
            // message. LinkedHashMap keeps insertion order, so entries are written in the order
            // they were put.
            requestheadermap = new LinkedHashMap<>(builder.requestheadermap);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public byte[] toByteArray() {
            return serialize(out -> {
                writeString(out, 1, homeurl);
                // Each entry becomes its own nested message (key = 1, value = 2), written as one
                // length-delimited field 2. An empty map writes no field 2 at all.
                for (Map.Entry<String, String> entry : requestheadermap.entrySet()) {
                    byte[] mapEntry = serialize(entryOut -> {
                        // An empty key or value is omitted inside the entry, which still decodes
                        // as "".
                        writeString(entryOut, 1, entry.getKey());
                        writeString(entryOut, 2, entry.getValue());
                    });
                    out.writeByteArray(2, mapEntry);
                }
            });
        }

        public static final class Builder {
            /**
             * Defaults to "", so a builder that never sets homeurl writes no field 1.
             */
            private String homeurl = "";
            private final Map<String, String> requestheadermap = new LinkedHashMap<>();

            public Builder setHomeurl(String value) {
                homeurl = value;
                return this;
            }

            /**
             * A key already present keeps its original position but takes the new value, so each
             * key is written once.
             */
            public Builder putAllRequestheadermap(Map<String, String> values) {
                requestheadermap.putAll(values);
                return this;
            }

            public ZMHybridSDKInMeetingWebViewConfig build() {
                return new ZMHybridSDKInMeetingWebViewConfig(this);
            }
        }
    }

    /** businesstype = 1, webviewid = 2. */
    public static final class ZMHybridSDKUnifiedModeInitParams {
        private final int businesstype;
        private final String webviewid;

        private ZMHybridSDKUnifiedModeInitParams(Builder builder) {
            businesstype = builder.businesstype;
            webviewid = builder.webviewid;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public byte[] toByteArray() {
            return serialize(out -> {
                // 0 is the proto3 default and is skipped. Any other value, including a negative
                // one, is written as a varint; writeInt32 sign-extends negatives to ten bytes.
                if (businesstype != 0) {
                    out.writeInt32(1, businesstype);
                }
                writeString(out, 2, webviewid);
            });
        }

        public static final class Builder {
            /**
             * Starts at 0, so an unset business type writes nothing.
             */
            private int businesstype;
            private String webviewid = "";

            public Builder setBusinesstype(int value) {
                businesstype = value;
                return this;
            }

            public Builder setWebviewid(String value) {
                webviewid = value;
                return this;
            }

            public ZMHybridSDKUnifiedModeInitParams build() {
                return new ZMHybridSDKUnifiedModeInitParams(this);
            }
        }
    }

    /**
     * premeetingwebviewid = 1, businesstype = 2, inmeetingtitle = 3, inmeetingwebviewconfig = 4,
     * notificationcontent = 5.
     */
    public static final class ZMHybridSDKSplitModeInitParams {
        private final String premeetingwebviewid;
        private final int businesstype;
        private final String inmeetingtitle;
        /**
         * Null until setInmeetingwebviewconfig is called; while null, field 4 is left out.
         */
        private final ZMHybridSDKInMeetingWebViewConfig inmeetingwebviewconfig;
        private final String notificationcontent;

        private ZMHybridSDKSplitModeInitParams(Builder builder) {
            premeetingwebviewid = builder.premeetingwebviewid;
            businesstype = builder.businesstype;
            inmeetingtitle = builder.inmeetingtitle;
            inmeetingwebviewconfig = builder.inmeetingwebviewconfig;
            notificationcontent = builder.notificationcontent;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Only these two of the five fields have getters.
         */
        public int getBusinesstype() {
            return businesstype;
        }

        public String getNotificationcontent() {
            return notificationcontent;
        }

        public byte[] toByteArray() {
            return serialize(out -> {
                writeString(out, 1, premeetingwebviewid);
                if (businesstype != 0) {
                    out.writeInt32(2, businesstype);
                }
                writeString(out, 3, inmeetingtitle);
                if (inmeetingwebviewconfig != null) {
                    // The nested config is written as the length-delimited bytes of its own
                    // serialization, which is the wire form of an embedded message.
                    out.writeByteArray(4, inmeetingwebviewconfig.toByteArray());
                }
                writeString(out, 5, notificationcontent);
            });
        }

        public static final class Builder {
            private String premeetingwebviewid = "";
            private int businesstype;
            private String inmeetingtitle = "";
            private ZMHybridSDKInMeetingWebViewConfig inmeetingwebviewconfig;
            private String notificationcontent = "";

            public Builder setPremeetingwebviewid(String value) {
                premeetingwebviewid = value;
                return this;
            }

            public Builder setBusinesstype(int value) {
                businesstype = value;
                return this;
            }

            public Builder setInmeetingtitle(String value) {
                inmeetingtitle = value;
                return this;
            }

            /**
             * Builds the given builder immediately, so changes made to that builder afterwards do
             * not reach this message.
             */
            public Builder setInmeetingwebviewconfig(ZMHybridSDKInMeetingWebViewConfig.Builder value) {
                inmeetingwebviewconfig = value.build();
                return this;
            }

            public ZMHybridSDKSplitModeInitParams build() {
                return new ZMHybridSDKSplitModeInitParams(this);
            }
        }
    }
}
