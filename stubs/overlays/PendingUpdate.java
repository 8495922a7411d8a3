// Stand-in for a list-view library internal (not served by the registry).
package overlays;

public class PendingUpdate {
    public Object listener;
    public Object item;
    public Object view;
}
