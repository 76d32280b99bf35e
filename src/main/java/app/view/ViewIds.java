/*
 * Gives dialog, search, mail-entry, progress and switch view ids under names callers import; each
 * field equals the R.id field of the same name, and app.views.ViewIds holds a separate set.
 */
package app.view;

import pl.bralenor.mka.imka.R;

/** The app's view ids (R.id) under the name these callers use. */
public final class ViewIds {
    public static final int dialog_btn_no = R.id.dialog_btn_no;
    public static final int dialog_btn_yes = R.id.dialog_btn_yes;
    public static final int dialog_tittle = R.id.dialog_tittle;
    public static final int dialog_txt = R.id.dialog_txt;
    public static final int edit_query = R.id.edit_query;
    public static final int et_entry_mail = R.id.et_entry_mail;
    public static final int iv_cancel = R.id.iv_cancel;
    public static final int progress_bar = R.id.progress_bar;
    public static final int switch_dialog = R.id.switch_dialog;
    public static final int switch_view = R.id.switch_view;
    public static final int tv_switch_info = R.id.tv_switch_info;

    /**
     * No instances are made; only the static fields are used.
     */
    private ViewIds() {
    }
}
