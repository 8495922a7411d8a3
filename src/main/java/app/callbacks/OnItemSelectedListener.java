/*
 * Callback for a tap on a list entry; it reports only the entry's position.
 */
package app.callbacks;

public interface OnItemSelectedListener {
    void onItemSelected(int position);
}
