// Stand-in for Firebase Messaging internals (not served by the registry): SharedPreferencesQueue (entries saved as one separator-joined string).
package com.google.firebase.messaging;

public class SharedPreferencesQueue {
    public Object entries;
    public Object prefs;
    public Object separator;
    public Object key;
}
