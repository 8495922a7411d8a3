// Stand-in for Firebase Crashlytics internals (not served by the registry): KeysMap.
package userdata;

import java.util.HashMap;
import java.util.Map;

public class KeysMap {
    public final Map<String, String> keys = new HashMap<>();
}
