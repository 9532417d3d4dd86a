package unnamed;

public final class CompatResourceIds {
    public final static int TextAppearance_Compat_Notification_Time = 2132017644;
    public final static int TextAppearance_Compat_Notification_Title = 2132017646;
    public final static int TextAppearance_Compat_Notification = 2132017638;
    public final static int TextAppearance_Compat_Notification_Line2 = 2132017641;
    public final static int Widget_Compat_NotificationActionContainer = 2132018022;
    public final static int Widget_Support_CoordinatorLayout = 2132018320;
    public final static int TextAppearance_Compat_Notification_Info = 2132017639;
    public final static int Widget_Compat_NotificationActionText = 2132018023;
}
