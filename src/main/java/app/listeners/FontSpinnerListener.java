/*
 * Spinner selection listener that loads the chosen font from assets, stores it in the activity's
 * typeface, and applies it to the text input.
 */
package app.listeners;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import com.jalnovo.christmasgreetingcardmaker.activity.AddTextActiity;

import java.util.List;

public final class FontSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final AddTextActiity activity;
    public final List fonts;

    public FontSpinnerListener(AddTextActiity addTextActiity, List list) {
        this.activity = addTextActiity;
        this.fonts = list;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        AddTextActiity addTextActiity = activity;
        // Each entry must be a file name under the assets fonts/ folder; Typeface.createFromAsset
        // throws a RuntimeException when the asset is missing.
        addTextActiity.typeface = Typeface.createFromAsset(addTextActiity.getAssets(), "fonts/" + ((String) fonts.get(position)));
        addTextActiity.textInput.setTypeface(addTextActiity.typeface);
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
