package bindings;

import android.view.View;

/**
 * View binding of a layout whose code uses only the root view.
 */
public final class RootBinding {
    public final View root;
    /**
     * Set by the caller; which layout each value means is known only there.
     */
    public final int kind;

    public RootBinding(View root, int kind) {
        this.root = root;
        this.kind = kind;
    }
}
