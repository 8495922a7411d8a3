// Stand-in for Firebase encoders internals (firebase-encoders-proto is not served here): the generated ObjectEncoder singleton.
package app.internal;

public final class EncoderConfig {
    public static final EncoderConfig INSTANCE = new EncoderConfig();
}
