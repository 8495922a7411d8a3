/*
 * Keeps one list and one integer that serve two roles: a capped list of rollout assignments that
 * is replaced and copied under a lock, and a listener list whose integer holds the last color
 * broadcast. Because both roles share the fields, notifyListeners changes the cap that
 * setAssignments later applies.
 */
package app.internal;

import android.util.Log;

import app.listeners.ColorListener;
import app.listeners.ColorSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RolloutAssignments implements ColorSource {

    public ArrayList assignments;
    public int maxAssignments;

    /**
     * Mode 1 leaves maxAssignments at 0, so setAssignments then keeps nothing and warns; any other
     * mode caps the list at 128.
     */
    public RolloutAssignments(int mode) {
        switch (mode) {
            case 1:
                this.assignments = new ArrayList();
                break;
            default:
                this.assignments = new ArrayList();
                this.maxAssignments = 128;
                break;
        }
    }

    /**
     * Leaves assignments null, so it must be assigned before any other method runs.
     */
    public RolloutAssignments() {
    }

    public void notifyListeners(int color, boolean primaryFlag, boolean secondaryFlag) {
        // The color is stored where getColor reads it, and it also becomes the cap that
        // setAssignments uses.
        this.maxAssignments = color;
        for (ColorListener listener : (ArrayList<ColorListener>) this.assignments) {
            listener.target.onColorChanged(color, primaryFlag, secondaryFlag);
        }
    }

    @Override
    public void addListener(ColorListener listener) {
        if (listener == null) {
            return;
        }
        this.assignments.add(listener);
    }

    @Override
    public void removeListener(ColorListener listener) {
        if (listener == null) {
            return;
        }
        this.assignments.remove(listener);
    }

    public List getAssignments() {
        ArrayList arrayList;
        synchronized (this) {
            arrayList = new ArrayList(this.assignments);
        }
        return Collections.unmodifiableList(arrayList);
    }

    public boolean setAssignments(List list) {
        synchronized (this) {
            this.assignments.clear();
            // The list is cleared first, so each call replaces the contents; for example, 130
            // entries against a cap of 128 logs "Ignored 2" and keeps the first 128.
            if (list.size() <= this.maxAssignments) {
                return this.assignments.addAll(list);
            }

            // Only the first maxAssignments entries are kept.
            Log.w("FirebaseCrashlytics", "Ignored " + (list.size() - this.maxAssignments) + " entries when adding rollout assignments. Maximum allowable: " + this.maxAssignments, null);
            List subList = list.subList(0, this.maxAssignments);
            return this.assignments.addAll(subList);
        }
    }

    @Override
    public int getColor() {
        return this.maxAssignments;
    }
}
