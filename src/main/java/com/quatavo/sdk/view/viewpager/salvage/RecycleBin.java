/*
 * Holds detached page views in one scrap pile per view type, each keyed by page position, and
 * hands them back for reuse. setViewTypeCount must run before any other call, because it builds
 * the piles the other methods index into. scrapActiveViews moves active views into the piles and
 * then trims each pile to the active-view count.
 */
package com.quatavo.sdk.view.viewpager.salvage;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

public final class RecycleBin {

    /**
     * Index is the view type; null until setViewTypeCount runs.
     */
    private SparseArray<View>[] scrapViews;
    private int viewTypeCount;
    /**
     * The value at each slot is used as a scrap pile index, and -1 marks a slot already emptied.
     */
    private int[] activeViewPositions = {};
    private View[] activeViews = {};
    private SparseArray<View> currentScrapViews;

    /**
     * Returns and removes the view stored under position; otherwise removes the entry at the
     * highest index, which holds the largest key since SparseArray keeps keys sorted, so keys
     * {2,5,9} with position 4 yield the view at 9. Returns null only for an empty pile.
     */
    private static View retrieveFromScrap(SparseArray<View> scrapViews, int position) {
        int length = scrapViews.size();
        if (length > 0) {
            // See if we still have a view for this position.
            for (int i = 0; i < length; i++) {
                int fromPosition = scrapViews.keyAt(i);
                View view = scrapViews.get(fromPosition);
                if (fromPosition == position) {
                    scrapViews.remove(fromPosition);
                    return view;
                }
            }

            // Otherwise, just take the last one.
            int key = length - 1;
            View result = scrapViews.valueAt(key);
            scrapViews.remove(scrapViews.keyAt(key));
            return result;
        }
        return null;
    }

    /**
     * In multi-type mode an out-of-range viewType gives null rather than an exception.
     */
    final View getScrapView(int position, int viewType) {
        if (viewTypeCount == 1) {
            return retrieveFromScrap(currentScrapViews, position);
        } else if (viewType >= 0 && viewType < scrapViews.length) {
            return retrieveFromScrap(scrapViews[viewType], position);
        }
        return null;
    }

    final void scrapActiveViews() {
        final View[] activeViews = this.activeViews;
        final int[] activeViewPositions = this.activeViewPositions;
        final boolean multipleScraps = viewTypeCount > 1;
        SparseArray<View> scrapViews = currentScrapViews;
        for (int i = activeViews.length - 1; i >= 0; i--) {
            final View victim = activeViews[i];
            if (victim != null) {
                int whichScrap = activeViewPositions[i];

                activeViews[i] = null;
                activeViewPositions[i] = -1;

                // The slot was already cleared above, so a negative type drops the view from the
                // active set without scrapping it.
                if (whichScrap < 0) {
                    // Invalid state
                    continue;
                }

                if (multipleScraps) {
                    scrapViews = this.scrapViews[whichScrap];
                }
                scrapViews.put(i, victim);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    victim.setAccessibilityDelegate(null);
                }
            }
        }

        // Trim each scrap pile to at most the number of active views
        pruneScrapViews();
    }

    /**
     * Trims from the high-index end: 5 entries and 2 active views give excessViews 3, removing
     * indices 4, 3 and 2. With no active views every pile is emptied.
     */
    private void pruneScrapViews() {
        final int desiredCapacity = activeViews.length;
        final int viewTypeCount = this.viewTypeCount;
        final SparseArray<View>[] scrapViews = this.scrapViews;
        for (int i = 0; i < viewTypeCount; ++i) {
            final SparseArray<View> scrapPile = scrapViews[i];
            int cacheSize = scrapPile.size();
            int excessViews = cacheSize - desiredCapacity;
            // Keep at most desiredCapacity scrap views
            int firstIndexToRecycle = cacheSize - 1;
            for (int j = 0; j < excessViews; j++) {
                scrapPile.remove(scrapPile.keyAt(firstIndexToRecycle--));
            }
        }
    }

    /**
     * Piles are rebuilt empty, so views scrapped before this call are dropped.
     */
    public final void setViewTypeCount(int viewTypeCount) {
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        SparseArray<View>[] scrapViews = new SparseArray[viewTypeCount];
        for (int i = 0; i < viewTypeCount; i++) {
            scrapViews[i] = new SparseArray<View>();
        }
        this.viewTypeCount = viewTypeCount;
        currentScrapViews = scrapViews[0];
        this.scrapViews = scrapViews;
    }

    /**
     * put replaces a view already stored at that position; in multi-type mode an out-of-range
     * viewType makes the array access throw.
     */
    final void addScrapView(View scrap, int position, int viewType) {
        if (viewTypeCount == 1) {
            currentScrapViews.put(position, scrap);
        } else {
            scrapViews[viewType].put(position, scrap);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            scrap.setAccessibilityDelegate(null);
        }
    }
}
