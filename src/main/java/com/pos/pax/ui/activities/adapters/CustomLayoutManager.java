/*
 * A LinearLayoutManager that sizes the RecyclerView to its content. onMeasure measures every
 * adapter item in turn through measureChild and sums the sizes along the orientation axis, taking
 * the cross-axis size from the first item only. An EXACTLY spec on either axis overrides the
 * measured value for that axis. childSize is a two-slot buffer that measureChild fills and
 * onMeasure reads after each call.
 */
package com.pos.pax.ui.activities.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLayoutManager extends LinearLayoutManager {

    public int[] childSize = new int[2];

    public CustomLayoutManager(Context context) {
        super(context);
    }

    public CustomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * Gets a view for the position from the recycler and measures it with the layout manager's
     * padding taken off the parent spec. It writes width and height, margins included, into
     * measuredDimension and gives the view back to the recycler. Exceptions are caught and
     * printed, and measuredDimension is left as it was.
     */
    public final void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
        try {
            View child = recycler.getViewForPosition(position);
            if (child != null) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) child.getLayoutParams();
                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
                child.measure(childWidthSpec, childHeightSpec);
                measuredDimension[0] = child.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                measuredDimension[1] = child.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                recycler.recycleView(child);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        // Example, vertical, with three items measured at 200x100, 180x100 and 220x100: height
        // becomes 300 and width 200 from the first item, unless that axis's spec is EXACTLY.
        for (int i = 0; i < getItemCount(); i++) {
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSize);
            if (getOrientation() == HORIZONTAL) {
                width += childSize[0];
                if (i == 0) {
                    height = childSize[1];
                }
            } else {
                height += childSize[1];
                if (i == 0) {
                    width = childSize[0];
                }
            }
        }
        setMeasuredDimension(widthMode == View.MeasureSpec.EXACTLY ? widthSize : width,
                heightMode == View.MeasureSpec.EXACTLY ? heightSize : height);
    }
}
