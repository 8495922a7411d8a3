// Stand-in for Firebase Sessions internals (not served by the registry); a plain holder for FirebaseApp.
package core;

public class CoreApp {
}
