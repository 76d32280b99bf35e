package history;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Calendar;

import api.ImkaApi;
import app.session.OperatorHolder;
import app.storage.OperatorDao;
import app.ui.actions.LiveDataHolder;

import pl.bralenor.mka.imka.entity.OperatorsItem;
import pl.bralenor.mka.imka.enum_.CICOStatisticsMode;

import proto.PreconditionsUtil;

/**
 * View model of the CICO statistics screen (CICOStatisticsActivity), written from its callers:
 * the chosen time-range mode and, for a custom range, its two ends; the stored operators
 * (result), which the screen puts after the first entry (operator) into operatorList for the
 * operators sheet; and the operator chosen there.
 */
public final class CicoStatisticsViewModel extends ViewModel {
    public final OperatorHolder repository;
    public final ImkaApi httpServices;
    public CICOStatisticsMode mode;
    public Calendar startCalendar;
    public Calendar endCalendar;
    public final LiveDataHolder result;
    public final OperatorsItem operator = new OperatorsItem();
    public ArrayList<OperatorsItem> operatorList = new ArrayList<>();
    public OperatorsItem selectedOperator;

    public CicoStatisticsViewModel(OperatorHolder repository, ImkaApi httpServices) {
        PreconditionsUtil.checkNotNullParam(repository, "repository");
        PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
        this.repository = repository;
        this.httpServices = httpServices;
        this.result = ((OperatorDao) repository.operatorDao).observeAll();
    }
}
