// Stand-in for a keyboard-visibility helper library's callback (not served by the registry).
package lambdas;

public interface UnaryCallback {
    Object invoke(Object value);
}
