/*
 * SeekBar subclass that adapts the platform change listener to its own SeekBarListener, passing
 * itself as the typed source. A second nested interface declares a point-click callback taking a
 * view and a position.
 */
package com.evtetro.dygq.module.tcplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

public class TCPointSeekBar extends SeekBar {

    public interface SeekBarListener {
        void onProgressChanged(TCPointSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(TCPointSeekBar seekBar);

        void onStopTrackingTouch(TCPointSeekBar seekBar);
    }

    public interface PointClickListener {
        void onPointClick(View view, int position);
    }

    public TCPointSeekBar(Context context) {
        super(context);
    }

    public TCPointSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any listener set before. The listener must be non-null, because each callback calls
     * it without a check.
     */
    public void setOnSeekBarChangeListener(final SeekBarListener listener) {
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Passes this object instead of the platform's SeekBar argument, so implementers
                // receive a TCPointSeekBar without casting.
                listener.onProgressChanged(TCPointSeekBar.this, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(TCPointSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(TCPointSeekBar.this);
            }
        });
    }
}
