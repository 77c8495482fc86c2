// Stand-in for the relocated protobuf runtime's parse failure (us.google.protobuf): a checked IOException.
package us.google.protobuf;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String description) {
        super(description);
    }
}
