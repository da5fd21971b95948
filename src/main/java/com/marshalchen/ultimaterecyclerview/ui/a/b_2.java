package com.marshalchen.ultimaterecyclerview.ui.a;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Provides rectangles for drawing horizontal dividers.
 */
public class b_2 extends com.marshalchen.ultimaterecyclerview.ui.a.a_2 {

    private b_3 boL;

    protected b_2(a_2 builder) {
        super(builder);
        this.boL = builder.boL;
    }

    @Override
    protected Rect a(int position, RecyclerView parent, View view) {
        final Rect bounds = new Rect(0, 0, 0, 0);
        final int transitionX = (int) ViewCompat.getTranslationX(view);
        final int transitionY = (int) ViewCompat.getTranslationY(view);

        final RecyclerView.LayoutParams params =
                (RecyclerView.LayoutParams) view.getLayoutParams();

        bounds.left = parent.getPaddingLeft() + boL.g(position, parent) + transitionX;
        bounds.right = parent.getWidth() - parent.getPaddingRight() - boL.h(position, parent) + transitionX;

        int childSize = f(position, parent);
        if (bow == c_2.DRAWABLE) {
            int bottom = view.getBottom();
            bounds.top = bottom + params.bottomMargin + transitionY;
            bounds.bottom = bounds.top + childSize;
        } else {
            int y = view.getBottom() + params.bottomMargin + childSize / 2;
            bounds.top = y + transitionY;
            bounds.bottom = bounds.top;
        }
        return bounds;
    }

    @Override
    protected void b(Rect outRect, int position, RecyclerView parent) {
        outRect.set(0, 0, 0, f(position, parent));
    }

    private int f(int position, RecyclerView parent) {
        int dividerSize;
        if (boy != null) {
            dividerSize = (int)boy.e(position, parent).getStrokeWidth();
        } else if (boB != null) {
            dividerSize = boB.b(position, parent);
        } else if (boA != null) {
            dividerSize = boA.a(position, parent).getIntrinsicHeight();
        } else {
            throw new RuntimeException("failed to get size");
        }
        return dividerSize;
    }

    /**
     * Builder for the horizontal divider decoration.
     */
    public static class a_2 extends com.marshalchen.ultimaterecyclerview.ui.a.a_2.a_3<a_2> {

        private b_3 boL;

        public a_2(Context context) {
            super(context);
            boL = new b_3() {
                @Override
                public int g(int position, RecyclerView parent) {
                    return 0;
                }

                @Override
                public int h(int position, RecyclerView parent) {
                    return 0;
                }
            };
        }

        public com.marshalchen.ultimaterecyclerview.ui.a.b_2 KW() {
            KV();
            return new com.marshalchen.ultimaterecyclerview.ui.a.b_2(this);
        }

    }

    public interface b_3 {

        /**
         * Returns left margin of divider in pixels
         *
         * @param position adapter position of the item
         * @param parent RecyclerView
         * @return left margin of divider
         */
        int g(int position, RecyclerView parent);

        /**
         * Returns right margin of divider in pixels
         *
         * @param position adapter position of the item
         * @param parent RecyclerView
         * @return right margin in pixels
         */
        int h(int position, RecyclerView parent);

    }
}
