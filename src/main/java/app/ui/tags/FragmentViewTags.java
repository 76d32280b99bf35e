/*
 * Holds three named int constants for fragment-related view tags, referenced by name.
 */
package app.ui.tags;

public abstract class FragmentViewTags {

    public static final int fragment_container_view_tag = 2131362417;

    public static final int special_effects_controller_view_tag = 2131363179;

    public static final int visible_removing_fragment_view_tag = 2131363830;
}
