/*
 * Loads the lines of the view model's operator from the local line table and turns them into
 * wizard step items to show. The suspend block resets stepHistory2 and lineList, and fills
 * lineList from the query ordered by inx. For each line it then picks, from every response step,
 * the first item whose value equals the line id. When at least one item was picked it launches
 * StepItemsSetup on the main dispatcher, which reads the same stepHistory2 to build the list.
 */
package app.wizard.callbacks;

import android.database.Cursor;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.coroutines.Continuation;
import app.coroutines.SuspendLambdaBase;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function1;
import app.repository2.LinesRepository;
import app.stops.wizard.ChooseLineViewModel;
import app.storage.AppUtils;
import app.storage.DbUtil;
import app.storage.LineDao;
import app.transport.wizard.LineListener;
import kotlin.Unit;
import app.ui.PostJourneyBlock;
import app.ui.actions.RoomStatement;
import app.vision.CoroutineLauncher;
import app.vision.GeneralUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import pl.bralenor.mka.imka.entity.Line;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;
import pl.bralenor.mka.imka.ui.wizard.BaseWizardActivity;

public final class LoadLinesContinuation extends SuspendLambdaBase implements Function1 {
    public final ChooseLineViewModel viewModel;
    public final ConstraintLayout layout;
    public final RecyclerView recyclerView;
    public final BaseWizardActivity activity;
    public final LineListener stepCallback;

    public LoadLinesContinuation(ConstraintLayout constraintLayout, RecyclerView recyclerView2, Continuation continuation, LineListener listener, BaseWizardActivity baseWizardActivity, ChooseLineViewModel chooseLineViewModel) {
        super(1, continuation);
        this.viewModel = chooseLineViewModel;
        this.layout = constraintLayout;
        this.recyclerView = recyclerView2;
        this.activity = baseWizardActivity;
        this.stepCallback = listener;
    }

    @Override
    public final Object invoke(Object obj) {
        // Runs a fresh copy made by create synchronously, with Unit as the resumed value, and
        // returns Unit whatever the block does.
        LoadLinesContinuation continuation = (LoadLinesContinuation) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new LoadLinesContinuation(this.layout, this.recyclerView, continuation, this.stepCallback, this.activity, this.viewModel);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        GeneralUtils.throwIfFailed(obj);
        // Both lists are cleared on each run, so repeated runs never append to earlier results.
        this.viewModel.stepHistory2.clear();
        ChooseLineViewModel model = this.viewModel;
        model.lineList.clear();
        String str = model.operatorId;
        // With no operator id the query is skipped and lineList stays empty, so no items are
        // picked and nothing is shown.
        if (str != null) {
            LinesRepository repository = model.linesRepository;
            LineDao lineDao = repository.lineDao;
            RoomStatement query = RoomStatement.acquire(1, "SELECT * from line WHERE operatorId =? order by inx");
            // Binds the operator id to the single placeholder; rows come back sorted by inx, which
            // fixes the order of lineList.
            query.bindString(1, str);
            lineDao.database.assertNotSuspendingTransaction();
            Cursor cursor = DbUtil.query(lineDao.database, query, false);
            ArrayList lines;
            try {
                int idIndex = AppUtils.getColumnIndexOrThrow(cursor, "id");
                int operatorIdIndex = AppUtils.getColumnIndexOrThrow(cursor, "operatorId");
                int inxIndex = AppUtils.getColumnIndexOrThrow(cursor, "inx");
                int count = cursor.getCount();
                lines = new ArrayList<>(count);
                while (cursor.moveToNext()) {
                    // A NULL id or operatorId becomes a null string in the Line rather than an
                    // error.
                    String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                    String operatorId = cursor.isNull(operatorIdIndex) ? null : cursor.getString(operatorIdIndex);
                    int inx = cursor.getInt(inxIndex);
                    lines.add(new Line(id, operatorId, inx));
                }
            } finally {
                // The cursor is closed and the statement released even when reading the rows
                // throws.
                cursor.close();
                query.release();
            }
            model.lineList.addAll(lines);
        }
        ArrayList lineList = model.lineList;
        ChooseLineViewModel stepModel = this.viewModel;
        // Collect up to 6 step items whose value matches one of the operator's lines
        for (Line line : (ArrayList<Line>) lineList) {
            // Items are picked per line and per step, so one line can add several items, and the
            // order follows lineList and then responseSteps. For lines L1 and L2 and one step
            // listing L2 then L1, stepHistory2 becomes [L1 item, L2 item].
            if (line != null) {
                for (CDMWizzardStepResponse cDMWizzardStepResponse : (ArrayList<CDMWizzardStepResponse>) stepModel.responseSteps) {
                    // Null steps and steps without items are skipped.
                    if ((cDMWizzardStepResponse != null ? cDMWizzardStepResponse.getItems() : null) != null) {
                        Iterable items = cDMWizzardStepResponse.getItems();
                        Iterator it3 = items.iterator();
                        Object firstOrNull;
                        CDMWizzardStepItemResponse it4;
                        // Scans until the first item whose value equals the line id; a null item
                        // counts as having a null value, and no match leaves firstOrNull null.
                        do {
                            if (!it3.hasNext()) {
                                firstOrNull = null;
                                break;
                            }
                            firstOrNull = it3.next();
                            it4 = (CDMWizzardStepItemResponse) firstOrNull;
                        } while (!Objects.equals(it4 != null ? it4.getValue() : null, line.getId()));
                        CDMWizzardStepItemResponse selectItem = (CDMWizzardStepItemResponse) firstOrNull;
                        // The cap is checked before each add, so the loops keep running after six
                        // items but add nothing more.
                        if (selectItem != null && stepModel.stepHistory2.size() < 6) {
                            stepModel.stepHistory2.add(selectItem);
                        }
                    }
                }
            }
        }
        // Views are set up only when something was picked; otherwise the layout and list are left
        // untouched.
        if (!this.viewModel.stepHistory2.isEmpty()) {
            StepItemsSetup setup = new StepItemsSetup(this.layout, this.recyclerView, null, this.stepCallback, this.activity, this.viewModel);
            // The setup touches views, so it runs in a scope on the main dispatcher rather than in
            // the block that ran the query.
            CoroutineLauncher.launch(GeneralUtils.createScope(Dispatchers.getMain()), null, new PostJourneyBlock(setup, null), 3);
        }
        return Unit.INSTANCE;
    }
}
