// Stand-in for Firebase In-App Messaging internals (not served by the registry): a proto message with a result.
package results;

public interface ResultSource {
    Object getResult();
}
