package colorpicker;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Stand-in for the colour picker library's text watchers. Kind 0: the picker's hex field, which
 * picks the colour typed there; kind 1: AddTextActiity's text field, which reacts to nothing.
 */
public final class TextChangeWatcher implements TextWatcher {
    public final Object target;
    public final int kind;

    public TextChangeWatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (kind == 0) {
            try {
                ((ColorWheelView) target).applyColor(Color.parseColor(s.toString()), false);
            } catch (IllegalArgumentException e) {
                // Half-typed colours are skipped until they parse.
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
