// Stand-in for the BadgeView library (q.rorbin:badgeview): the badge settings the callers use.
package q.rorbin.badgeview;

public interface Badge {
    Badge setBadgeNumber(int badgeNumber);

    Badge setExactMode(boolean isExact);

    Badge setShowShadow(boolean showShadow);

    Badge setBadgeGravity(int gravity);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);
}
