/*
 * Performs one of two actions on a SingleEditDialog, chosen by mode when a() runs. Mode 0 asks the
 * host to update its NIP button and returns Unit. Any other mode finds the host's et_entry_mail
 * field and returns a DashSeparatorTextWatcher built over it, paired with a new mode-0 action on
 * the same host. One instance therefore produces the watcher, and the action it carries does the
 * update.
 */
package app.dialog;

import android.widget.EditText;

import app.ui.DashSeparatorTextWatcher;

import kh.a_2;

import lh.i_2;

import proto.PreconditionsUtil;

import res.ViewIds;

import kotlin.Unit;

public final class EntryMailAction extends i_2 implements a_2 {
    public final int mode;
    public final SingleEditDialog host;

    @Override
    public final Object a(){
        switch (mode) {
            case 0:
                {
                    SingleEditDialog host = this.host;
                    int defaultMode = SingleEditDialog.DEFAULT_MODE;
                    host.updateNipButton();
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The field must exist in the host's layout, since its EditText is what the
                    // watcher wraps.
                    EditText text = (EditText) this.host.findViewById(ViewIds.et_entry_mail);
                    PreconditionsUtil.checkNotNullWithSuffix(text, "et_entry_mail");
                    SingleEditDialog host = this.host;
                    // Mode 0 refreshes the NIP button whenever the watched text changes.
                    EntryMailAction action = new EntryMailAction(host, 0);
                    return new DashSeparatorTextWatcher(text, action);
                }
        }
    }

    public EntryMailAction(SingleEditDialog host, int mode){
        super(0);
        this.mode = mode;
        this.host = host;
    }
}
