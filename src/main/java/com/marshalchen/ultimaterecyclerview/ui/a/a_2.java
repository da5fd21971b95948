package com.marshalchen.ultimaterecyclerview.ui.a;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base divider decoration.
 */
public abstract class a_2 extends RecyclerView.ItemDecoration {

    private static final int[] pk = new int[] {
            android.R.attr.listDivider
    };

    protected c_2 bow = c_2.DRAWABLE;

    protected b_2 boz;
    protected f_2 boB;
    protected e_2 boy;
    protected d_2 boA;
    protected g box;
    protected boolean boC;
    /**
     * Holds the paint passed by the paint provider, or the one created for the color provider
     * and reused on every draw.
     */
    private Paint sL;

    protected a_2(a_3 builder) {
        if (builder.boy != null) {
            bow = c_2.PAINT;
            boy = builder.boy;
        } else if (builder.boz != null) {
            bow = c_2.COLOR;
            boz = builder.boz;
            sL = new Paint(); // reused for every color divider drawn
            a(builder);
        } else {
            bow = c_2.DRAWABLE;
            if (builder.boA == null) {
                final TypedArray attributes = builder.mContext.obtainStyledAttributes(pk);
                final Drawable defaultDivider = attributes.getDrawable(0);
                attributes.recycle();
                boA = new d_2() {
                    @Override
                    public Drawable a(int position, RecyclerView parent) {
                        return defaultDivider;
                    }
                };
            } else {
                boA = builder.boA;
            }
            boB = builder.boB; // optional
        }
        box = builder.box;
        boC = builder.boC;
    }

    private void a(a_3 builder) {
        boB = builder.boB;
        // initialize size provider with default value if it was not initialized
        if (boB == null) {
            boB = new f_2() {
                @Override
                public int b(int position, RecyclerView parent) {
                    return 2 /*px*/;
                }
            };
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int childCount = boC ? parent.getChildCount() : parent.getChildCount() - 1;
        int lastDecoredPosition = -1;

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(child);

            // do not draw several same dividers
            if (position < lastDecoredPosition) {
                continue;
            } else {
                lastDecoredPosition = position;
            }

            // do not draw divider when view is not fully opaque
            if (ViewCompat.getAlpha(child) < 1) {
                continue;
            }

            if (box.c(position, parent)) {
                continue;
            }

            final Rect dividerBounds = a(position, parent, child);

            switch (bow) {
                case DRAWABLE: {
                    final Drawable drawable = boA.a(position, parent);
                    drawable.setBounds(dividerBounds);
                    drawable.draw(c);
                    continue;
                }
                case PAINT: {
                    sL = boy.e(position, parent);
                    c.drawLine(dividerBounds.left, dividerBounds.top, dividerBounds.right,
                            dividerBounds.bottom, sL);
                    continue;
                }
                case COLOR: {
                    sL.setColor(boz.d(position, parent));
                    sL.setStrokeWidth(boB.b(position, parent));
                    c.drawLine(dividerBounds.left, dividerBounds.top, dividerBounds.right, dividerBounds.bottom, sL);
                    break;
                }
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        b(outRect, position, parent);
    }

    /**
     * Gets bounds for default drawable, or for Paint drawing divider
     *
     * @param position item position
     * @param parent {@link RecyclerView}
     * @param view item view
     * @return Divider bounds
     */
    protected abstract Rect a(int position, RecyclerView parent, View view);

    /**
     * Gets item offsets to draw divider in
     *
     * @param outRect offsets
     * @param position item position
     * @param parent {@link RecyclerView}
     */
    protected abstract void b(Rect outRect, int position, RecyclerView parent);

    protected enum c_2 {
        DRAWABLE, PAINT, COLOR;
    }

    /**
     * Builder base class
     *
     * @param <T> builder type
     */
    public static class a_3<T extends a_3> {

        private f_2 boB;
        private b_2 boz;
        private e_2 boy;
        private d_2 boA;
        private g box;
        private boolean boC;

        private Context mContext;
        protected Resources sF;

        public a_3(Context context) {
            box = new g() {
                @Override
                public boolean c(int position, RecyclerView parent) {
                    return false;
                }
            };
            boC = false;
            this.mContext = context;
            sF = context.getResources();
        }

        protected void KV() {
            if (boy != null) {
                if (boz != null) {
                    throw new IllegalArgumentException("Use setColor method of Paint class to specify line color. Do not provider ColorProvider if you set PaintProvider.");
                }
                if (boB != null) {
                    throw new IllegalArgumentException("Use setStrokeWidth method of Paint class to specify line size. Do not provider SizeProvider if you set PaintProvider.");
                }
            }
        }

    }

    /**
     * Provider for divider size (in pixels)
     */
    public interface f_2 {

        int b(int position, RecyclerView parent);

    }

    /**
     * Provider for divider drawable.
     */
    public interface d_2 {

        Drawable a(int position, RecyclerView parent);

    }

    /**
     * Provider for divider color
     */
    public interface b_2 {

        int d(int position, RecyclerView parent);

    }

    /**
     * Provider for divider paint
     */
    public interface e_2 {

        Paint e(int position, RecyclerView parent);

    }

    /**
     * Provider for item's visibility
     */
    public interface g {

        boolean c(int position, RecyclerView parent);

    }
}
