package app.ui.dashboard;

import android.graphics.drawable.Drawable;

/**
 * One dashboard tile: its icon, its title and the action code HomeAdapter opens.
 */
public class ToolItem {
    public Drawable icon;
    public CharSequence title;
    /**
     * A plain int code, such as 111 or 222, as DashboardActivity assigns them.
     */
    public int action;

    public ToolItem(Drawable icon, CharSequence title, int action) {
        this.icon = icon;
        this.title = title;
        this.action = action;
    }
}
