// Stand-in for the relocated protobuf runtime's InvalidProtocolBufferException: the checked error of parseFrom on malformed bytes.
package us.google.protobuf;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    private static final long serialVersionUID = 1L;

    public InvalidProtocolBufferException(String description) {
        super(description);
    }
}
