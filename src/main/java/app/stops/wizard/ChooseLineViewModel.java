/*
 * Holds the state of the wizard step where a line is chosen: the line list, the recently chosen
 * step items and the selected step. loadLines starts a background job on the IO dispatcher that
 * works on lineList for the current operator. LineListUpdate edits the same lineList and
 * stepHistory2 when a line is picked.
 */
package app.stops.wizard;

import app.vision.CoroutineLauncher;
import app.vision.GeneralUtils;

import app.dispatch2.AppDispatchers;

import app.repository2.LinesRepository;
import app.repository2.ReplaceTrainStopsJob;

import app.ui.PostJourneyBlock;

import proto.PreconditionsUtil;

import java.util.ArrayList;

import api.ImkaApi;

import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;

public final class ChooseLineViewModel extends CdmWizardViewModel {
    public final LinesRepository linesRepository;

    /**
     * Does nothing while operatorId is null. The job receives this model's lineList reference
     * itself, so the list it works on is the one the screen and LineListUpdate read.
     */
    public final void loadLines() {
        final String lineOperatorId;
        lineOperatorId = this.operatorId;
        if (lineOperatorId != null) {
            LinesRepository linesRepository = this.linesRepository;
            ArrayList arrayList = this.lineList;
            linesRepository.getClass();
            PreconditionsUtil.checkNotNullParam(arrayList, "lineList");
            ReplaceTrainStopsJob job = new ReplaceTrainStopsJob(linesRepository, lineOperatorId, arrayList, null);
            CoroutineLauncher.launch(GeneralUtils.wrapWithDispatcher(AppDispatchers.io), null, new PostJourneyBlock(job, null), 3);

        }
    }

    public final ImkaApi httpServices;
    /**
     * Newest first; LineListUpdate keeps it at no more than 100 entries when it starts within that
     * cap, and renumbers the entries on each pick.
     */
    public ArrayList lineList;
    /**
     * Step items of recent picks, newest first, trimmed so a pick leaves at most six.
     */
    public final ArrayList stepHistory2;
    public final ArrayList recentSteps;
    public CDMWizzardStepItemResponse selectedStep;

    @Override
    public final ImkaApi getHttpServices() {
        return this.httpServices;
    }

    public ChooseLineViewModel(ImkaApi httpServices, LinesRepository boughtTicketChooseLineRepository) {
        super(boughtTicketChooseLineRepository, httpServices);
        PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
        PreconditionsUtil.checkNotNullParam(boughtTicketChooseLineRepository, "boughtTicketChooseLineRepository");
        this.httpServices = httpServices;
        this.linesRepository = boughtTicketChooseLineRepository;
        this.lineList = new ArrayList();
        this.stepHistory2 = new ArrayList();
        this.recentSteps = new ArrayList();
    }


}
