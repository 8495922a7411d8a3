// Stand-in for Firebase encoders internals (firebase-encoders-proto is not served here): the proto message class registered beside it.
package app.internal;

public final class EncodedEntry {
}
