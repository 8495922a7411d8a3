// Stand-in for Firebase encoders internals (firebase-encoders-proto is not served here): ProtobufEncoder.Builder, registering an encoder per class.
package app.encoding;

import java.util.HashMap;
import java.util.Map;

public class EncoderBuilder {
    public final Map<Class<?>, Object> encoders = new HashMap<>();

    public EncoderBuilder register(Class<?> type, Object encoder) {
        encoders.put(type, encoder);
        return this;
    }
}
