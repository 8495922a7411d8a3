// Stand-in for Firebase Remote Config internals (not served by the registry): ConfigCacheClient's cached task.
package app.config;

import com.google.android.gms.tasks.Task;

public class ConfigCache {
    public Task cachedTask;
}
