/*
 * Stand-in for the showcase library's overlay (the published library is not used here; see
 * README): a view over the activity's whole window that dims the screen, marks the target's bounds
 * and shows a title, a text and one button.
 */
package com.e.a.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.e.a.a.c.b;

public class c_2 extends FrameLayout {

    private static final int DIM = 0xB0000000;
    private static final int MARK = 0xFFFFC107;
    private static final int PANEL = 0xFF212121;

    private final b target;
    private final TextView title;
    private final TextView text;
    private final Button button;
    private final Paint markPaint = new Paint();
    private final int[] overlayAt = new int[2];
    private final int[] targetAt = new int[2];

    c_2(Context context, b target) {
        super(context);
        this.target = target;
        markPaint.setColor(MARK);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(6);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setPadding(32, 32, 32, 32);
        panel.setBackgroundColor(PANEL);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        button = new Button(context);
        button.setText("OK");
        panel.addView(title);
        panel.addView(text);
        panel.addView(button);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
    }

    /** Puts a new overlay over the activity's whole window, shown at once, pointing at the target. */
    public static c_2 a(b target, Activity activity) {
        c_2 overlay = new c_2(activity, target);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(overlay,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return overlay;
    }

    public static c_2 a(View target, Activity activity) {
        return a(new b(target), activity);
    }

    public void setButtonText(String label) {
        button.setText(label);
    }

    public void a(String titleText, String contentText) {
        title.setText(titleText);
        text.setText(contentText);
    }

    public void a() {
        setVisibility(VISIBLE);
    }

    public void a(View.OnClickListener listener) {
        button.setOnClickListener(listener);
    }

    /** Hides the overlay and takes it off the window. */
    public void c() {
        setVisibility(GONE);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.drawColor(DIM);
        View view = target.view;
        getLocationInWindow(overlayAt);
        view.getLocationInWindow(targetAt);
        int left = targetAt[0] - overlayAt[0];
        int top = targetAt[1] - overlayAt[1];
        canvas.drawRect(left, top, left + view.getWidth(), top + view.getHeight(), markPaint);
        super.dispatchDraw(canvas);
    }
}
