/*
 * Holds named int constants for dimensions, one group for compat button and control sizes and one
 * for notification sizes, margins and paddings, so callers refer to them by name.
 */
package app.ui.ids;

/**
 * The class is abstract and declares only static fields, so it is never instantiated; its values
 * are compile-time constants that javac inlines into callers, so a changed value takes effect only
 * after those callers are recompiled.
 */
public abstract class DimenIds {

    public static final int compat_button_inset_horizontal_material = 2131165288;

    public static final int compat_button_inset_vertical_material = 2131165289;

    public static final int compat_button_padding_horizontal_material = 2131165290;

    public static final int compat_button_padding_vertical_material = 2131165291;

    public static final int compat_control_corner_material = 2131165292;

    public static final int compat_notification_large_icon_max_height = 2131165293;

    public static final int compat_notification_large_icon_max_width = 2131165294;

    /**
     * No two values in this class are equal; keep it that way when adding an entry.
     */
    public static final int notification_action_icon_size = 2131165992;

    public static final int notification_action_text_size = 2131165993;

    public static final int notification_big_circle_margin = 2131165994;

    public static final int notification_content_margin_start = 2131165995;

    public static final int notification_large_icon_height = 2131165996;

    public static final int notification_large_icon_width = 2131165997;

    public static final int notification_main_column_padding_top = 2131165998;

    public static final int notification_media_narrow_margin = 2131165999;

    public static final int notification_right_icon_size = 2131166000;

    public static final int notification_right_side_padding_top = 2131166001;

    public static final int notification_small_icon_background_padding = 2131166002;

    public static final int notification_small_icon_size_as_large = 2131166003;

    public static final int notification_subtext_size = 2131166004;

    public static final int notification_top_pad = 2131166005;

    public static final int notification_top_pad_large_text = 2131166006;
}
