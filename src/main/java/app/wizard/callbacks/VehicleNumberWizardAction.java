/*
 * Runs the vehicle number screen's actions on VehicleNumberWizardActivity and its
 * NewTicketNextStepViewModel: finishing, showing the profile list, clearing the number field,
 * submitting the number and opening the text scanner. Submitting reads the typed number, writes it
 * into the last item of the last response step and sends that item as the next wizard step. It
 * then moves the number to the front of the recent numbers and rewrites the stored numbers from
 * that list. The view model's responseSteps and vehicleNumbers are the shared state these steps
 * read and change.
 */
package app.wizard.callbacks;

import android.content.Intent;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.ids.ViewIds;
import network.NetworkChecker;
import app.repository3.VehicleNumberRepository;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.stops.wizard.CdmWizardViewModel;
import app.stops.wizard.NewTicketNextStepViewModel;
import app.storage.PaymentDao;
import kotlin.Unit;
import app.work.WorkUtils;
import kotlin.collections.CollectionsKt;
import text.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.bralenor.mka.imka.entity.VehicleNumber;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.ScanTextActivity;
import pl.bralenor.mka.imka.ui.wizard.VehicleNumberWizardActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;

/**
 * Callback for the vehicle number wizard, chosen by i. Values 0 to 4 run an action and return
 * Unit. Any other value returns the NewTicketNextStepViewModel built from the activity's view model
 * factory.
 */
public final class VehicleNumberWizardAction extends Lambda implements Function0 {
    public final int i;
    public final VehicleNumberWizardActivity activity;

    public VehicleNumberWizardAction(VehicleNumberWizardActivity vehicleNumberWizardActivity, int i) {
        super(0);
        this.i = i;
        this.activity = vehicleNumberWizardActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.i) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                runAction();
                return Unit.INSTANCE;
            default:
                {
                    BasedActivity activity = this.activity;
                    return (NewTicketNextStepViewModel) new ViewModelProvider(activity, activity.getViewModelFactory()).get(NewTicketNextStepViewModel.class);
                }
        }
    }

    public final void runAction() {
        // Dispatches on i: 0 finishes, 1 shows the profile list, 2 clears the field, 3 submits,
        // and any other value (4 when reached through invoke) launches the scanner.
        switch (this.i) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                {
                    VehicleNumberWizardActivity activity = this.activity;
                    NewTicketNextStepViewModel viewModel = activity.getViewModel();
                    activity.showProfileListDialog(viewModel, this.activity, this.activity);
                    return;
                }
            case 2:
                ((KeyboardEditText) this.activity.findCachedView(ViewIds.et_vehicle_nr)).setText("");
                return;
            case 3:
                {
                    VehicleNumberWizardActivity activity = this.activity;
                    // The field's text is taken as the number exactly as typed, with no trimming.
                    String vehicleNumber = String.valueOf(((KeyboardEditText) activity.findCachedView(ViewIds.et_vehicle_nr)).getText());
                    ArrayList steps = activity.getViewModel().responseSteps;
                    CDMWizzardStepResponse lastStep = (CDMWizzardStepResponse) WorkUtils.getFromEnd(activity.getViewModel().responseSteps, 1, steps);
                    Object found = null;
                    Collection items;
                    if (lastStep != null) {
                        items = lastStep.getItems();
                    } else {
                        items = null;
                    }
                    // With no last step, or a last step without items, the action does nothing: no
                    // request is sent and the history is unchanged.
                    if (items != null && !items.isEmpty()) {
                        ArrayList stepsForIndex = activity.getViewModel().responseSteps;
                        CDMWizzardStepResponse indexStep = (CDMWizzardStepResponse) WorkUtils.getFromEnd(activity.getViewModel().responseSteps, 1, stepsForIndex);
                        Long productIndex;
                        long index;
                        // The productIndex of the last step becomes the index sent with the
                        // request; a missing step or productIndex sends 0.
                        if (indexStep != null && (productIndex = indexStep.getProductIndex()) != null) {
                            index = productIndex;
                        } else {
                            index = 0L;
                        }
                        ArrayList stepsForItems = activity.getViewModel().responseSteps;
                        CDMWizzardStepResponse itemsStep = (CDMWizzardStepResponse) WorkUtils.getFromEnd(activity.getViewModel().responseSteps, 1, stepsForItems);
                        if (itemsStep != null) {
                            itemsStep.getItems();
                        }
                        Object last = activity.getViewModel().responseSteps.get(activity.getViewModel().responseSteps.size() - 1);
                        List<CDMWizzardStepItemResponse> lastItems = ((CDMWizzardStepResponse) last).getItems();
                        Object lastAgain = activity.getViewModel().responseSteps.get(activity.getViewModel().responseSteps.size() - 1);
                        List<CDMWizzardStepItemResponse> lastItemsAgain = ((CDMWizzardStepResponse) lastAgain).getItems();
                        // Both lookups hit the last step, so this is its last item; for a last
                        // step with items [a, b, c] it picks c.
                        CDMWizzardStepItemResponse selectedItem = lastItems.get(lastItemsAgain.size() - 1);
                        if (selectedItem != null) {
                            // The typed number overwrites that item's value, so the request
                            // carries the number, and the same item object inside responseSteps is
                            // changed too.
                            selectedItem.setValue(vehicleNumber);
                        }
                        // The item is stored on the view model even when the connection check
                        // below fails.
                        activity.getViewModel().selectedItem = selectedItem;
                        // Without a connection nothing is sent, and the recent numbers and stored
                        // rows stay as they were.
                        if (NetworkChecker.checkConnection(activity, false, false, 6)) {
                            // The progress bar blocks the UI while the step request is out.
                            activity.blockUI((RelativeLayout) activity.findCachedView(ViewIds.progressbar));
                            NewTicketNextStepViewModel viewModel = activity.getViewModel();
                            CdmWizardViewModel.sendGoNextStep(viewModel, activity, selectedItem, activity.getViewModel().responseSteps,
                                    activity.getViewModel().currentProductId, activity.getViewModel().getSingleRequest(),
                                    activity.getViewModel().validationState, index, null, 832);
                            NewTicketNextStepViewModel numbersModel = activity.getViewModel();
                            // The entered number moves to the front of the recent numbers, which are capped at 50
                            for (Object candidate : numbersModel.vehicleNumbers) {
                                if (StringUtils.equals(((VehicleNumber) candidate).getVehicleNumber(), vehicleNumber, true)) {
                                    found = candidate;
                                    break;
                                }
                            }
                            VehicleNumber existing = (VehicleNumber) found;
                            if (existing != null) {
                                numbersModel.vehicleNumbers.remove(existing);
                            }
                            // For recent numbers [A, B, C], entering B gives [B, A, C], while a
                            // new D gives [D, A, B, C].
                            numbersModel.vehicleNumbers.add(0, new VehicleNumber(vehicleNumber));
                            // At most one entry is dropped per submit, so a list of 50 grows to 51
                            // and is cut back to 50 by removing the oldest, last entry.
                            if (numbersModel.vehicleNumbers.size() > 50) {
                                ArrayList numbers = numbersModel.vehicleNumbers;
                                numbers.remove(numbers.size() - 1);
                            }
                            VehicleNumberRepository repository = numbersModel.newTicketNextStepRepository;
                            ArrayList numbers = numbersModel.vehicleNumbers;
                            // The reversed view puts the oldest number first, so rows are inserted
                            // oldest to newest; [B, A, C] is inserted as C, A, B.
                            List wrappedNumbers = CollectionsKt.asReversed(numbers);
                            // Replace the stored numbers: delete all rows, then insert the current list
                            PaymentDao dao = repository.vehicleNumberDao;
                            // The delete and the insert each run in their own transaction;
                            // endTransaction in finally rolls back a write that threw before
                            // setTransactionSuccessful.
                            dao.database.assertNotSuspendingTransaction();
                            SupportSQLiteStatement statement = dao.clearAdapter.acquire();
                            dao.database.beginTransaction();
                            try {
                                statement.executeUpdateDelete();
                                dao.database.setTransactionSuccessful();
                            } finally {
                                dao.database.endTransaction();
                                dao.clearAdapter.release(statement);
                            }
                            PaymentDao insertDao = repository.vehicleNumberDao;
                            insertDao.database.assertNotSuspendingTransaction();
                            insertDao.database.beginTransaction();
                            try {
                                insertDao.insertionAdapter.insert(wrappedNumbers);
                                insertDao.database.setTransactionSuccessful();
                            } finally {
                                insertDao.database.endTransaction();
                            }
                            return;
                        }
                    }
                    return;
                }
            default:
                VehicleNumberWizardActivity vehicleNumberWizardActivity2 = this.activity;
                vehicleNumberWizardActivity2.scanLauncher.launch(new Intent(vehicleNumberWizardActivity2, ScanTextActivity.class));
                return;
        }
    }
}
