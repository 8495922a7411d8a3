// Stand-in for Firebase Crashlytics internals (not served by the registry): MetaDataStore, JSON files per session.
package app.internal;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MetadataStore {
    public static final Charset CHARSET = Charset.forName("UTF-8");
    public final SessionFiles files;

    public MetadataStore(File root) {
        files = new SessionFiles(root);
    }

    public void writeKeys(String sessionId, Map keys, boolean internal) {
        write(files.getSessionFile(sessionId, internal ? "internal-keys" : "keys"), new JSONObject(keys).toString());
    }

    public void writeEntries(String sessionId, List entries) {
        write(files.getSessionFile(sessionId, "rollouts-state"), new JSONArray(entries).toString());
    }

    /**
     * This stub swallows any exception from the write without logging it, whereas Crashlytics logs
     * a failed metadata write.
     */
    private static void write(File file, String text) {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), CHARSET)) {
            writer.write(text);
        } catch (Exception ignored) {
        }
    }

    public static final class SessionFiles {
        private final File root;

        public SessionFiles(File root) {
            this.root = root;
        }

        public File getSessionFile(String sessionId, String name) {
            File dir = new File(root, sessionId);
            dir.mkdirs();
            return new File(dir, name);
        }
    }
}
