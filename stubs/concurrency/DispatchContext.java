// Stand-in for Firebase Sessions internals (not served by the registry); a plain holder for a coroutine context.
package concurrency;

public class DispatchContext {
}
