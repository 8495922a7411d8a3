package app.listeners;

/**
 * A source of colour changes (the colour picker's emitter); listeners get every new colour.
 */
public interface ColorSource {
    void addListener(ColorListener listener);

    void removeListener(ColorListener listener);

    /**
     * The current colour, readable without waiting for a change.
     */
    int getColor();
}
