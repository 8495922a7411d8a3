// Stand-in for Firebase Installations internals (not served by the registry); a plain holder.
package installations;

public class Installations {
}
