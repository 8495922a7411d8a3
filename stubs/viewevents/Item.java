// Stand-in for a list-view library internal (not served by the registry).
package viewevents;

public class Item {
}
