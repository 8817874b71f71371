// Stand-in for library QBadgeView (q.rorbin.badgeview): QBadgeView, draws a number badge over the view it is bound to.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class QBadgeView extends View implements Badge {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG), textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int badgeNumber;
    private String badgeText;
    private int gravity = Gravity.END | Gravity.TOP;
    private float offsetX, offsetY;

    public QBadgeView(Context context) {
        super(context);
        bgPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(11, TypedValue.COMPLEX_UNIT_SP));
        offsetX = offsetY = dp(1, TypedValue.COMPLEX_UNIT_DIP);
    }

    private float dp(float value, int unit) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    /** Puts the target and this badge into one container in the target's place, as the library does. */
    public Badge bindTarget(View targetView) {
        if (targetView == null) throw new IllegalStateException("targetView can not be null");
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        ViewParent targetParent = targetView.getParent();
        if (!(targetParent instanceof ViewGroup)) throw new IllegalStateException("targetView must have a parent");
        if (targetParent instanceof BadgeContainer) {
            ((BadgeContainer) targetParent).addView(this);
        } else {
            ViewGroup parent = (ViewGroup) targetParent;
            int index = parent.indexOfChild(targetView);
            ViewGroup.LayoutParams params = targetView.getLayoutParams();
            parent.removeView(targetView);
            BadgeContainer container = new BadgeContainer(getContext());
            if (parent instanceof RelativeLayout) container.setId(targetView.getId());
            parent.addView(container, index, params);
            container.addView(targetView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this);
        }
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        badgeNumber = badgeNum;
        // Numbers over 99 always show as 99+; this stub has no exact mode like the library's
        // setExactMode.
        badgeText = badgeNum < 0 ? "" : badgeNum > 99 ? "99+" : badgeNum > 0 ? String.valueOf(badgeNum) : null;
        invalidate();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return badgeNumber;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        // Any gravity is taken here, whereas the library throws IllegalStateException for
        // combinations other than the corner, edge-center and center ones it allows.
        this.gravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue ? dp(size, TypedValue.COMPLEX_UNIT_SP) : size);
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? dp(offsetX, TypedValue.COMPLEX_UNIT_DIP) : offsetX;
        this.offsetY = isDpValue ? dp(offsetY, TypedValue.COMPLEX_UNIT_DIP) : offsetY;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (badgeText == null) return;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float h = fm.descent - fm.ascent;
        float radius = badgeText.isEmpty() ? h / 4 : h / 2 + 2;
        float halfWidth = Math.max(radius, textPaint.measureText(badgeText) / 2 + radius / 2);
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        float cx = horizontal == Gravity.LEFT ? offsetX + halfWidth : horizontal == Gravity.RIGHT ? getWidth() - offsetX - halfWidth : getWidth() / 2f;
        float cy = vertical == Gravity.TOP ? offsetY + radius : vertical == Gravity.BOTTOM ? getHeight() - offsetY - radius : getHeight() / 2f;
        canvas.drawRoundRect(cx - halfWidth, cy - radius, cx + halfWidth, cy + radius, radius, radius, bgPaint);
        canvas.drawText(badgeText, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }

    private static class BadgeContainer extends FrameLayout {
        BadgeContainer(Context context) {
            super(context);
        }
    }
}
