/*
 * List adapter showing one row per entry in fonts. Each row displays the same sample word drawn in
 * the typeface loaded from assets under fonts/ plus that entry.
 */
package app.listeners;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalnovo.christmasgreetingcardmaker.R;
import com.jalnovo.christmasgreetingcardmaker.activity.AddTextActiity;

import java.util.List;

public final class FontAdapter extends BaseAdapter {
    public final AddTextActiity activity;
    public final AddTextActiity context;
    public final List fonts;

    public FontAdapter(AddTextActiity addTextActiity, AddTextActiity context, List list) {
        this.activity = addTextActiity;
        this.context = context;
        this.fonts = list;
    }

    @Override
    public final int getCount() {
        return fonts.size();
    }

    @Override
    public final Object getItem(int position) {
        return fonts.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The row id is just its position.
        return (long) position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        // Inflates a new row on every call, ignoring the recycled view, and loads the typeface
        // from assets again each time.
        View inflate = LayoutInflater.from(context).inflate(R.layout.font_item, null);
        TextView textView = inflate.findViewById(R.id.font_name);
        // Every row shows the same text, so only the typeface tells the fonts apart.
        textView.setText("Christmas");
        textView.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/" + ((String) fonts.get(position))));
        return inflate;
    }
}
