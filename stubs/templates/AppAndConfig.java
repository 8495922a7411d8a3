// Stand-in for Firebase components internals (firebase-components is not served by the registry): the registrar's captured app and config.
package templates;

public class AppAndConfig {
    public Object app;
    public Object config;
}
