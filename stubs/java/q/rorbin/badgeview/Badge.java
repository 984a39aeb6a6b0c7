// Stand-in for BadgeView 1.1.3 (q.rorbin.badgeview), written from the app's callers: a round badge that keeps and shows a number.
package q.rorbin.badgeview;

public interface Badge {

    Badge setBadgeNumber(int badgeNum);

    int getBadgeNumber();

    Badge setBadgeGravity(int gravity);

    Badge stroke(int color, float width, boolean isDpValue);
}
