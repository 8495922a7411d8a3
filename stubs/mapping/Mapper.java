// Stand-in for Firebase In-App Messaging internals (not served by the registry): one of the function interfaces R8 merged into one class.
package mapping;

public interface Mapper {
}
