package com.velrador.app.view.setrecylerview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.library.BaseRecyclerAdapter;

/**
 * Wiring of the app's vertical lists and their paging end.
 */
public class RecylerAdapterUtil {

    /**
     * Lays the list out vertically with a gap of spaceDp between items (0 for none) and sets the
     * adapter.
     */
    public static void listuitl(Context context, RecyclerView recyclerView, BaseRecyclerAdapter adapter, int spaceDp) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        if (spaceDp > 0) {
            // Converts dp to pixels: 8dp at density 2 gives 16px. The cast truncates fractions.
            final int space = (int) (spaceDp * context.getResources().getDisplayMetrics().density);
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Only the top offset is set, so the first item is also spaced from the list's
                    // top edge.
                    outRect.top = space;
                }
            });
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * A page shorter than pageSize is the last one: load-more stops and the "no more" footer is
     * added. Returns whether that happened, so the caller can set the footer text.
     */
    public static boolean OrLadMore(BaseRecyclerAdapter adapter, int pageSize, int received) {
        // A full page (received equal to pageSize) keeps load-more going. An empty page also
        // counts as the last one.
        if (received < pageSize) {
            adapter.addNoMoreView();
            return true;
        }
        return false;
    }
}
