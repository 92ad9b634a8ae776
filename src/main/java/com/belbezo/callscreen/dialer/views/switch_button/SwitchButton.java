/*
 * A Checkable switch that draws itself. Attributes give the starting state and the track and thumb
 * colours, and performClick toggles it. setChecked is the one place that stores the state, mirrors
 * it into the activated state, redraws the view and notifies the listener. onMeasure asks for 48
 * by 28 dp unless the parent says otherwise, and onDraw places the thumb from the current width
 * and height.
 */
package com.belbezo.callscreen.dialer.views.switch_button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.belbezo.callscreen.dialer.R;

/**
 * On/off switch; a tap toggles it and tells the listener. Shown checked through the activated state,
 * drawn as a round track (checked or unchecked colour) with its thumb at the right when on, at the left when off.
 */
public class SwitchButton extends View implements Checkable {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    private boolean checked;
    private OnCheckedChangeListener onCheckedChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Track colour when on. The two thumb colours below fall back to the shared button colour when
     * their own attributes are absent.
     */
    private final int checkedColor;
    private final int uncheckColor;
    private final int checkedButtonColor;
    private final int uncheckButtonColor;
    /**
     * The gap in pixels between the thumb's edge and the track's edge. It defaults to 2 dp.
     */
    private final float borderWidth;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
        // Assigned directly and not through setChecked, so the starting state never reaches a
        // listener.
        checked = a.getBoolean(R.styleable.SwitchButton_sb_checked, false);
        checkedColor = a.getColor(R.styleable.SwitchButton_sb_checked_color, 0xFF43A047);
        uncheckColor = a.getColor(R.styleable.SwitchButton_sb_uncheck_color, 0xFFBDBDBD);
        int buttonColor = a.getColor(R.styleable.SwitchButton_sb_button_color, Color.WHITE);
        checkedButtonColor = a.getColor(R.styleable.SwitchButton_sb_checked_button_color, buttonColor);
        uncheckButtonColor = a.getColor(R.styleable.SwitchButton_sb_uncheck_button_color, buttonColor);
        // Example: on a screen with density 3, the default border is 6 px.
        borderWidth = a.getDimension(R.styleable.SwitchButton_sb_border_width, 2 * getResources().getDisplayMetrics().density);
        a.recycle();
        // Clickable unless the layout says otherwise (rows that handle the tap themselves set android:clickable="false")
        TypedArray c = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.clickable});
        // Read from the framework's android:clickable attribute, and true when that attribute is
        // absent.
        setClickable(c.getBoolean(0, true));
        c.recycle();
        // Mirrors the starting state into activated, so state-based drawables match it before the
        // first toggle.
        setActivated(checked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize uses the spec size under EXACTLY, the smaller of the two under AT_MOST, and
        // 48 by 28 dp under UNSPECIFIED.
        setMeasuredDimension(resolveSize(Math.round(48 * density), widthMeasureSpec),
                resolveSize(Math.round(28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // r is half the height, so the track has semicircular ends and the thumb is centred
        // vertically.
        float r = h / 2f;
        paint.setColor(checked ? checkedColor : uncheckColor);
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        paint.setColor(checked ? checkedButtonColor : uncheckButtonColor);
        // Example: at 144 by 84 px, r = 42. With a 6 px border the thumb radius is 36, and it is
        // centred at x = 102 when on and x = 42 when off.
        canvas.drawCircle(checked ? w - r : r, r, r - borderWidth, paint);
    }

    @Override
    public boolean performClick() {
        // Toggles before super.performClick, so an OnClickListener already sees the new state.
        toggle();
        return super.performClick();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // An unchanged value returns early, so the listener hears only real changes.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        setActivated(checked);
        invalidate();
        if (onCheckedChangeListener != null) {
            // Also called for changes made from code, not only for taps.
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }
}
