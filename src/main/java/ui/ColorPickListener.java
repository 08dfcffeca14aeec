package ui;

import java.util.function.IntConsumer;

/**
 * Hears each colour touched on the colour wheel; the text takes the colour only on "ok", so it
 * does nothing.
 */
public final class ColorPickListener implements IntConsumer {
    /**
     * Empty on purpose of the design: a wheel touch must leave the text colour as it was until ok
     * is pressed.
     */
    @Override
    public void accept(int color) {
    }
}
