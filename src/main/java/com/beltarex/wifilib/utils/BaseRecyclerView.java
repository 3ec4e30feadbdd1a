/*
 * RecyclerView that clears its adapter whenever it is detached from the window.
 */
package com.beltarex.wifilib.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerView extends RecyclerView {
    public BaseRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Passing null makes RecyclerView unregister from the old adapter.
        setAdapter(null);
    }
}
