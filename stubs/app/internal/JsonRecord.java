// Stand-in for Firebase Crashlytics internals (not served by the registry): the JSONObject MetaDataStore fills.
package app.internal;

import org.json.JSONObject;

public class JsonRecord extends JSONObject {
}
