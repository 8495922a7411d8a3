/*
 * Builds a shared encoder handle once, on class load, in which EncoderRegistry and EncodedEntry
 * both map to the same EncoderConfig instance.
 */
package app.internal;

import app.common.EncoderHandle;
import app.encoding.EncoderBuilder;

public abstract class EncoderRegistry {
    public static final EncoderHandle ENCODER;

    static {
        EncoderBuilder registryBuilder = new EncoderBuilder();
        EncoderConfig firstEncoder = EncoderConfig.INSTANCE;
        registryBuilder.register(EncoderRegistry.class, firstEncoder);
        registryBuilder.register(EncodedEntry.class, firstEncoder);
        ENCODER = new EncoderHandle(registryBuilder, 14);
    }
}
