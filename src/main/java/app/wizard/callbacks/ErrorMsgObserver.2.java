// Lines of ErrorMsgObserver.java kept out of the build until app.parking.DialogClickListener
// compiles; each goes back where its comment says.
// ---- the import, after "import app.stops.wizard.CdmWizardViewModel;" and its blank line ----
import app.parking.DialogClickListener;
// ---- code 8 / "PIN" branch, after "msg = errorMsg.getMsg();" (then "View.OnClickListener listener = null;" goes back to "View.OnClickListener listener;") ----
                                    listener = new DialogClickListener(baseWizardActivity, 3);
