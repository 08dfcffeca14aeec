/*
 * Gives each RecyclerView item an equal offset of spacing on all four sides, so two neighbours sit
 * twice spacing apart; for example, 8 gives 16.
 */
package app.helpers;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int spacing = this.spacing;
        rect.left = spacing;
        rect.right = spacing;
        rect.bottom = spacing;
        rect.top = spacing;
    }
}
