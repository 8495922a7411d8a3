// Stand-in for Firebase Messaging internals (not served by the registry): SharedPreferencesQueue (entries saved as one separator-joined string).
package bindings;

public class ResultRowBinding {
    public Object entries;
    public Object prefs;
    public Object separator;
    public Object key;
}
