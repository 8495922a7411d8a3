// Stand-in for an AppLovin SDK function interface (the SDK is not served by the registry).
package app.functions;

public interface ObjectFunction {
    Object apply(Object value);
}
