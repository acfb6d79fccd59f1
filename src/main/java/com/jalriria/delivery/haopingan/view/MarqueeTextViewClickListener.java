/*
 * Callback contract that receives the clicked View and an int position.
 */
package com.jalriria.delivery.haopingan.view;

import android.view.View;

public interface MarqueeTextViewClickListener {

    void onClick(View view, int position);
}
