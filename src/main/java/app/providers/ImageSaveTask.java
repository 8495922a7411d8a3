package app.providers;

/**
 * Runnable shared by several screens; the kind picks what it runs.
 */
public final class ImageSaveTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ImageSaveTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                return;
        }
    }
}
