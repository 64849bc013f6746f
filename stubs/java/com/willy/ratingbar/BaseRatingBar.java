// Stand-in for SimpleRatingBar (not served by Maven Central): the base rating bar; a View keeping its rating (0 to 5 stars).
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BaseRatingBar extends View {
    private float rating;

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Clamped to 0 to 5 here, not to a configured number of stars, and nothing is drawn.
     */
    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(5, rating));
        invalidate();
    }
}
