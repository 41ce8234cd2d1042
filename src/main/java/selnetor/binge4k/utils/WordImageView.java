/*
 * Draws a short text label to the right of the image in a single view: the constructor reads the
 * label and its colour from layout attributes, onMeasure widens the view to fit them, and onDraw
 * paints the label after the image.
 */
package selnetor.binge4k.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An icon button's image with its short word (android:text, android:textColor) drawn after it: the
 * image the code sets shows the button's state, the word what the button does. Hidden with the view.
 */
public class WordImageView extends AppCompatImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String word;
    private final int gap;

    public WordImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Results are read by index in this array's order: 0 is the colour, defaulting to white,
        // and 1 is the text, which becomes an empty word when absent.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor, android.R.attr.text});
        paint.setColor(a.getColor(0, Color.WHITE));
        CharSequence text = a.getText(1);
        a.recycle();
        word = text == null ? "" : text.toString();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        // FIT_START pins the image to the left, so the space added in onMeasure stays free for the
        // word.
        setScaleType(ScaleType.FIT_START);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int textHeight = (int) Math.ceil(paint.descent() - paint.ascent()) + getPaddingTop() + getPaddingBottom();
        // Width is the image's measured width plus the gap and the word; height is the taller of
        // the image and one text line with vertical padding, each clamped by resolveSize.
        setMeasuredDimension(resolveSize(getMeasuredWidth() + gap + (int) Math.ceil(paint.measureText(word)), widthMeasureSpec),
                resolveSize(Math.max(getMeasuredHeight(), textHeight), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() - getPaddingRight() - paint.measureText(word);
        // Ascent is negative, so this centres the text vertically; with height 48, ascent -13 and
        // descent 4 the baseline lands at (48 - 4 + 13) / 2 = 28.5.
        float y = (getHeight() - paint.descent() - paint.ascent()) / 2;
        canvas.drawText(word, x, y, paint);
    }
}
