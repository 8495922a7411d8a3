// Stand-in for Firebase encoders internals (firebase-encoders-proto is not served here): the built ProtobufEncoder, holding the registered encoders.
package app.common;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.encoding.EncoderBuilder;

public class EncoderHandle {
    public final Map<Class<?>, Object> encoders;
    public final int kind;

    public EncoderHandle(EncoderBuilder builder, int kind) {
        this.encoders = Collections.unmodifiableMap(new HashMap<>(builder.encoders));
        this.kind = kind;
    }
}
