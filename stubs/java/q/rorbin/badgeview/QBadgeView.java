// Stand-in for the BadgeView library (q.rorbin:badgeview): a View drawn in its target's overlay
// showing a red count badge.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draws a count badge as a rounded red pill over the target's bounds: bindTarget adds the view to
 * the host's overlay and lays it out over the target on each layout change, and onDraw places the
 * pill by gravity and offsets. Zero draws nothing, a negative number draws an empty dot, and
 * numbers above 99 read 99+ unless exact mode is set. This stub leaves the view tree as it is,
 * unlike the library, which moves the target into a badge container in the target's parent.
 */
public class QBadgeView extends View implements Badge {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int badgeNumber;
    private boolean exact;
    private int gravity = Gravity.END | Gravity.TOP;
    private float padding;
    private float offsetX;
    private float offsetY;

    public QBadgeView(Context context) {
        super(context);
        bgPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(px(TypedValue.COMPLEX_UNIT_SP, 11));
        padding = px(TypedValue.COMPLEX_UNIT_DIP, 5);
        offsetX = offsetY = px(TypedValue.COMPLEX_UNIT_DIP, 1);
    }

    private float px(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    /** Draws this badge in the overlay of the target (or of its parent for a plain view), over the target's bounds. */
    public Badge bindTarget(final View target) {
        final ViewGroup host = target instanceof ViewGroup ? (ViewGroup) target : (ViewGroup) target.getParent();
        if (host == null) {
            return this;
        }
        host.getOverlay().add(this);
        final QBadgeView badge = this;
        View.OnLayoutChangeListener relayout = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                int x = host == target ? 0 : target.getLeft();
                int y = host == target ? 0 : target.getTop();
                badge.layout(x, y, x + target.getWidth(), y + target.getHeight());
            }
        };
        target.addOnLayoutChangeListener(relayout);
        relayout.onLayoutChange(target, 0, 0, 0, 0, 0, 0, 0, 0);
        return this;
    }

    private String badgeText() {
        if (badgeNumber < 0) {
            return "";
        }
        return !exact && badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (badgeNumber == 0) {
            return;
        }
        String text = badgeText();
        float textHeight = textPaint.descent() - textPaint.ascent();
        float h = text.isEmpty() ? padding * 2 : textHeight + padding;
        float w = Math.max(h, textPaint.measureText(text) + padding * 2);
        int g = Gravity.getAbsoluteGravity(gravity, getLayoutDirection());
        float left;
        if ((g & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
            left = offsetX;
        } else if ((g & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
            left = getWidth() - w - offsetX;
        } else {
            left = (getWidth() - w) / 2;
        }
        float top;
        if ((g & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) {
            top = offsetY;
        } else if ((g & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            top = getHeight() - h - offsetY;
        } else {
            top = (getHeight() - h) / 2;
        }
        rect.set(left, top, left + w, top + h);
        canvas.drawRoundRect(rect, h / 2, h / 2, bgPaint);
        canvas.drawText(text, rect.centerX(), rect.centerY() - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        invalidate();
        return this;
    }

    @Override
    public Badge setExactMode(boolean isExact) {
        exact = isExact;
        invalidate();
        return this;
    }

    /** The badge is drawn flat; there is no shadow to switch. */
    @Override
    public Badge setShowShadow(boolean showShadow) {
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue ? px(TypedValue.COMPLEX_UNIT_SP, size) : size);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        this.padding = isDpValue ? px(TypedValue.COMPLEX_UNIT_DIP, padding) : padding;
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? px(TypedValue.COMPLEX_UNIT_DIP, offsetX) : offsetX;
        this.offsetY = isDpValue ? px(TypedValue.COMPLEX_UNIT_DIP, offsetY) : offsetY;
        invalidate();
        return this;
    }
}
