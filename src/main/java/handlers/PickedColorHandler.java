package handlers;

import com.jalnovo.christmasgreetingcardmaker.activity.AddTextActiity;

/**
 * Receives the colour picked in a colour dialog. Kind 8: sets it on AddTextActiity's text.
 */
public final class PickedColorHandler {
    public final Object target;
    public final int kind;

    public PickedColorHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onColorPicked(int color) {
        // Only kind 8 acts; any other kind drops the colour. For kind 8 the target must be an
        // AddTextActiity, or the cast throws.
        switch (kind) {
            case 8:
                ((AddTextActiity) target).textInput.setTextColor(color);
                break;
        }
    }
}
