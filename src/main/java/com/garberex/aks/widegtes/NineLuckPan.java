/*
 * Draws eight prize cells around an empty centre and moves a highlight over them. setOnNineLuckPan
 * drives a ValueAnimator whose integer steps, reduced modulo the cell count, go to drow, which
 * stores the index and redraws. onDraw paints every cell from CELLS and PRIZES and gives the
 * highlighted one another colour. At the end the listener gets the final cell and its prize text.
 */
package com.garberex.aks.widegtes;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Nine-cell lucky draw. The eight outer cells hold the prizes, numbered 0-7 clockwise from the
 * top-left corner; the centre cell is left to the start button laid over it. setOnNineLuckPan
 * spins the highlight a few rounds and stops it on the asked cell, then reports that cell and its
 * prize.
 */
public class NineLuckPan extends View {
    /** Prize per cell; the draw levels map onto cells 1 (一等奖), 5 (二等奖), 7 (三等奖) and 2 (none). */
    private static final String[] PRIZES = {"谢谢参与", "一等奖", "谢谢参与", "谢谢参与",
            "谢谢参与", "二等奖", "谢谢参与", "三等奖"};
    /** Grid column and row of each outer cell. */
    private static final int[][] CELLS = {{0, 0}, {1, 0}, {2, 0}, {2, 1}, {2, 2}, {1, 2}, {0, 2}, {0, 1}};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private Context context;
    /**
     * Starts outside 0-7, so no cell is lit before the first spin.
     */
    private int highlight = 9;
    private OnLuckPanAnimEndListener onLuckPanAnimEndListener;

    public NineLuckPan(Context context) {
        this(context, null);
    }

    public NineLuckPan(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    /**
     * The context whose display metrics size the prize text.
     */
    public void setContext(Context context) {
        this.context = context;
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnLuckPanAnimEndListener(OnLuckPanAnimEndListener listener) {
        onLuckPanAnimEndListener = listener;
    }

    /**
     * Highlights one cell (0-7); any other number, e.g. 9, highlights none.
     */
    public void drow(int position) {
        highlight = position;
        invalidate();
    }

    /**
     * Spins three rounds plus the way to the given cell and stops there.
     */
    public void setOnNineLuckPan(final int position) {
        // Counts 8 steps per round. For example, position 5 runs from 0 to 29, and 29 % 8 = 5, so
        // the last step lands on the asked cell after three full rounds. position must be 0-7,
        // since it also indexes PRIZES.
        ValueAnimator animator = ValueAnimator.ofInt(0, 3 * CELLS.length + position);
        animator.setDuration(4000);
        // Decelerating makes the early steps fast and the final cells slow, so the highlight
        // coasts to a stop.
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                drow((Integer) animation.getAnimatedValue() % CELLS.length);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Sets the resting highlight directly rather than relying on the last update
                // frame.
                drow(position);
                if (onLuckPanAnimEndListener != null) {
                    onLuckPanAnimEndListener.onAnimEnd(position, PRIZES[position]);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each cell is a third of the shorter side, so the grid stays square in a non-square view;
        // gap, one twentieth of a cell, separates neighbours.
        float size = Math.min(getWidth(), getHeight()) / 3f;
        float gap = size / 20;
        float round = 6 * context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < CELLS.length; i++) {
            rect.set(CELLS[i][0] * size + gap, CELLS[i][1] * size + gap,
                    (CELLS[i][0] + 1) * size - gap, (CELLS[i][1] + 1) * size - gap);
            paint.setColor(i == highlight ? Color.parseColor("#FFB02E") : Color.parseColor("#FFF3D6"));
            canvas.drawRoundRect(rect, round, round, paint);
            paint.setColor(Color.parseColor("#E8412C"));
            // Shifts the baseline so the text is vertically centred: with an ascent of -30 and a
            // descent of 8, the baseline sits 11 px below the cell centre.
            canvas.drawText(PRIZES[i], rect.centerX(), rect.centerY() - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    public interface OnLuckPanAnimEndListener {
        void onAnimEnd(int position, String value);
    }
}
