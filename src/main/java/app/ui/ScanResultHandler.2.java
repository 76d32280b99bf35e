// The line of ScanResultHandler.invoke (kind 2, a refused parked-vehicles answer) that shows the
// error with app.parking.DialogClickListener kind 0 (close the parking screen), unchanged with its
// import; DialogClickListener is out of the build (its case 4 needs the wizard's
// SelectionPreviewActivity). It moves back when that comes in, and this file is then deleted.

// ---- imports ----
import app.parking.DialogClickListener;

// ---- invoke(), kind 2, inside `if ((error != null))`, after `BasedActivity context = ...` ----
                        context.handleError(error, new DialogClickListener(context, 0));
