// Stand-in for Firebase datatransport internals (not served by the registry): the application-context provider.
package appcontext;

import android.content.Context;

public class ContextProvider extends storage.StaticProvider {
    public ContextProvider(Context context) {
        super(context);
    }
}
