/*
 * Collects AndroidX style resource ids for compat notifications and the coordinator layout as
 * static int constants, so other code can refer to them from one class. Each constant is read
 * directly from the owning library's R.style at class load. The ids are resolved by the build and
 * are not stable numbers to hard-code.
 */
package unnamed;

public final class CompatResourceIds {
    public final static int TextAppearance_Compat_Notification_Time = androidx.core.R.style.TextAppearance_Compat_Notification_Time;
    public final static int TextAppearance_Compat_Notification_Title = androidx.core.R.style.TextAppearance_Compat_Notification_Title;
    public final static int TextAppearance_Compat_Notification = androidx.core.R.style.TextAppearance_Compat_Notification;
    public final static int TextAppearance_Compat_Notification_Line2 = androidx.core.R.style.TextAppearance_Compat_Notification_Line2;
    public final static int Widget_Compat_NotificationActionContainer = androidx.core.R.style.Widget_Compat_NotificationActionContainer;
    /**
     * This is the only constant taken from the coordinatorlayout library's resources; all the
     * others come from androidx.core.
     */
    public final static int Widget_Support_CoordinatorLayout = androidx.coordinatorlayout.R.style.Widget_Support_CoordinatorLayout;
    public final static int TextAppearance_Compat_Notification_Info = androidx.core.R.style.TextAppearance_Compat_Notification_Info;
    public final static int Widget_Compat_NotificationActionText = androidx.core.R.style.Widget_Compat_NotificationActionText;
}
