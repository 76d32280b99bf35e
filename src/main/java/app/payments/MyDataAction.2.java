// The body of MyDataAction.runAction case 1, unchanged: the payment e-mail dialog
// (BasedActivity.showNoEmailDialog, in BasedActivity.2.kt) saves through the shared click
// listener's kind 20, which is not in the code; it moves back when that listener case comes in.

// ---- runAction(), case 1 ----
        MyDataActivity myDataActivity2 = this.f$0;
        // The dialog is seeded with the field's current text and the base view model's account
        // data.
        myDataActivity2.showNoEmailDialog(String.valueOf(((TextInputEditText) myDataActivity2.findCachedViewById(ViewIds.edit_email_for_payment)).getText()), this.f$0.getBaseViewModel().accountData);
