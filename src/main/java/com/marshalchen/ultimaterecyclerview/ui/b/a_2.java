package com.marshalchen.ultimaterecyclerview.ui.b;

import android.view.View;

/**
 * Callback that receives a view.
 */
public interface a_2 {
    void ce(View view);
}
