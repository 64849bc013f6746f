/*
 * Same callback as View.OnClickListener under a local name; it adds nothing.
 */
package com.evtetro.dygq.activity;

import android.view.View;

public interface OnClickListener extends View.OnClickListener {
}
