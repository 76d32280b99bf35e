/*
 * Hosts the wizard step in which the user picks tickets for one operator, shown as two tabbed
 * pages built by showPages. The operator id, the step list and the earlier step items come from
 * the intent or from saved state. They are kept in a lazily created CdmWizardViewModel so the
 * pages can read them, and onSaveInstanceState writes them back under the same keys that onCreate
 * and onRestoreInstanceState read. The organizer and operator pair is observed as LiveData by id,
 * and loadOrganizatorAndOperator can also read that pair straight from the database. The remaining
 * public members serve the step pages: loading flags, blocking and unblocking of the progress
 * overlay, and server error dialogs with a retry.
 */
package pl.bralenor.mka.imka.ui.wizard;

import tabs.TabSelectedListener;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.w0_2;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import adapter.ProfileSelectionListener;

import app.repository2.CoreRepository;
import app.storage.AppUtils;
import app.storage.DbUtil;
import app.storage.OperatorDao2;
import app.ui.UiUtils;
import app.ui.actions.RoomStatement;
import app.wallet.recharge.ForwardingObserver;
import app.wizard.WizardUtils;
import app.wizard.callbacks.EmptyPageChangeListener;
import app.wizard.callbacks.OperatorTypeSelectionTask;
import app.stops.wizard.CdmWizardViewModel;

import synthetic.ViewIds;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.Account;
import pl.bralenor.mka.imka.entity.OperatorsItem;
import pl.bralenor.mka.imka.entity.Organizator;
import pl.bralenor.mka.imka.entity.OrganizatorAndOperator;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;
import pl.bralenor.mka.imka.util.view.NonSwipeViewPager;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class OperatorTypeSelectionActivity extends BaseWizardActivity implements ProfileSelectionListener {
    /**
     * Its value is created by the initializer set in the constructor on the first getViewModel
     * call.
     */
    public final Lazy viewModelDelegate;
    /**
     * isLoadingHistory and isLoadingOperator together decide in updateProgressBar whether the
     * overlay is blocked. isLoadingSteps does not take part there; isLoading and setLoading read
     * and write it.
     */
    public boolean isLoadingHistory;
    public boolean isLoadingOperator;
    public boolean isLoadingSteps;
    /**
     * Maps a view id to its View and is filled by findCachedView.
     */
    public LinkedHashMap viewCache27 = new LinkedHashMap();

    /**
     * Lazy defers creating the view model until getViewModel is first called.
     */
    public OperatorTypeSelectionActivity() {
        final OperatorTypeSelectionTask initializer = new OperatorTypeSelectionTask(this, 0);
        viewModelDelegate = LazyKt.lazy(initializer);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator_type_selection);
        // Saved state is read first. The intent's operator_id, read afterwards, overwrites the
        // saved operatorId whenever the intent carries one.
        if (savedInstanceState != null) {
            final String savedOperatorId = savedInstanceState.getString("operator_id");
            // Both operatorId and pendingOperatorId take the saved value, which may be null. Only
            // a non-null id starts observing the organizer and operator pair.
            getViewModel().operatorId = savedOperatorId;
            getViewModel().pendingOperatorId = savedOperatorId;
            if (savedOperatorId != null) {
                LiveData organizatorOperator = getViewModel().getOrganizatorOperatorById(savedOperatorId);
                w0_2 organizatorOperatorCallback = new w0_2(this, 24);
                // The observation is bound to this activity's lifecycle, so the callback stops
                // receiving updates once the activity is destroyed.
                organizatorOperator.observe(this, new ForwardingObserver(organizatorOperatorCallback, 7));
            }
            final ArrayList parcelableArrayList = savedInstanceState.getParcelableArrayList("steps");
            final ArrayList parcelableArrayList2 = savedInstanceState.getParcelableArrayList("historyResponse");
            // A saved historyResponse list replaces previousStepItems. An intent historyResponse
            // read below replaces it again, so the intent list wins when both exist.
            if (parcelableArrayList2 != null) {
                this.getViewModel().previousStepItems = parcelableArrayList2;
            }
            // The saved steps replace what the view model still holds after a rotation (the
            // saved list may be that very list, so it is copied first). The intent steps further
            // down are appended only when there is no saved state, so after recreation the list
            // holds the saved set alone.
            if (parcelableArrayList != null) {
                final ArrayList savedSteps = new ArrayList(parcelableArrayList);
                this.getViewModel().operatorSteps.clear();
                this.getViewModel().operatorSteps.addAll(savedSteps);
            }
        }
        // Unlike the steps, the intent's operator_id is applied even when the activity is being
        // recreated.
        final String stringExtra = this.getIntent().getStringExtra("operator_id");
        if (stringExtra != null) {
            this.getViewModel().operatorId = stringExtra;
            this.getViewModel().pendingOperatorId = stringExtra;
            LiveData organizatorOperator = this.getViewModel().getOrganizatorOperatorById(stringExtra);
            w0_2 organizatorOperatorCallback = new w0_2(this, 24);
            organizatorOperator.observe(this, new ForwardingObserver(organizatorOperatorCallback, 7));
        }
        final ArrayList parcelableArrayList3 = this.getIntent().getParcelableArrayListExtra("steps");
        // Intent steps are appended only on a fresh start. For example, an intent carrying 3 steps
        // gives 3 entries, while after recreation the list holds just the saved entries.
        if (savedInstanceState == null && parcelableArrayList3 != null) {
            this.getViewModel().operatorSteps.addAll(parcelableArrayList3);
        }
        final ArrayList parcelableArrayList4 = this.getIntent().getParcelableArrayListExtra("historyResponse");
        if (parcelableArrayList4 != null) {
            this.getViewModel().previousStepItems = parcelableArrayList4;
        }
        // updateProgressBar later blocks and unblocks this same progressbar_view overlay.
        this.setProgressBar((RelativeLayout)this.findCachedView(ViewIds.progressbar_view));
        final ImageView imageView = (ImageView)this.findCachedView(ViewIds.iv_back);
        UiUtils.setDebouncedClickListener(imageView, new OperatorTypeSelectionTask(this, 1));
        final ImageView imageView2 = (ImageView)this.findCachedView(ViewIds.iv_photo);
        UiUtils.setDebouncedClickListener(imageView2, new OperatorTypeSelectionTask(this, 2));
        UiUtils.setTouchListeners(new View[] { (View)this.findCachedView(ViewIds.iv_back), (View)this.findCachedView(ViewIds.iv_photo) });
        final CdmWizardViewModel viewModel = this.getViewModel();
        final ImageView photoView = (ImageView)this.findCachedView(ViewIds.iv_photo);
        this.observeProfile(viewModel, photoView, true);
        ((NonSwipeViewPager)this.findCachedView(ViewIds.viewpager)).addOnPageChangeListener(new EmptyPageChangeListener());
        ((TabLayout)this.findCachedView(ViewIds.tabs)).addOnTabSelectedListener(new TabSelectedListener(this, 2));
        final Account account = this.getViewModel().account;
        // Swiping between pages is turned off only for a light account. A null or non-light
        // account leaves the pager's swipe setting as it was.
        if (account != null && account.isLight()) {
            ((NonSwipeViewPager)this.findCachedView(ViewIds.viewpager)).setSwipeEnabled(false);
        }
    }

    @Override
    public final void onRestoreInstanceState(final Bundle savedInstanceState) {
        // Android calls this after onCreate, so the saved operator_id overrides any id that
        // onCreate took from the intent; getString gives null when the key is missing.
        // pendingOperatorId is reset to match before the base class restores the views.
        this.getViewModel().operatorId = savedInstanceState.getString("operator_id");
        this.getViewModel().pendingOperatorId = this.getViewModel().operatorId;
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public final void onSaveInstanceState(final Bundle bundle) {
        // The saved id comes from the loaded organizer and operator pair. If the pair has not
        // loaded yet, operatorId is saved.
        final OrganizatorAndOperator organizatorOperator = this.getViewModel().organizatorAndOperator;
        final OperatorsItem operatorsItem;
        final String operatorId;
        // A pair whose operators item is null also falls back to operatorId. An operators item
        // with an id wins even when operatorId holds a different value.
        if (organizatorOperator != null && (operatorsItem = organizatorOperator.getOperatorsItem()) != null) {
            operatorId = operatorsItem.getId();
        } else {
            operatorId = this.getViewModel().operatorId;
        }
        bundle.putString("operator_id", operatorId);
        // The keys match those read in onCreate, so a recreated activity gets back both its steps
        // and its history.
        bundle.putParcelableArrayList("steps", this.getViewModel().operatorSteps);
        bundle.putParcelableArrayList("historyResponse", this.getViewModel().previousStepItems);
        super.onSaveInstanceState(bundle);
    }

    // Returns the cached organizer and operator, or reads them from the database by the stored operator id.
    public final OrganizatorAndOperator loadOrganizatorAndOperator() {
        // The result is only returned and the view model's cached pair is not updated, so each
        // call made while that pair is null runs the query again.
        final CdmWizardViewModel viewModel = this.getViewModel();
        OrganizatorAndOperator organizatorAndOperator = viewModel.organizatorAndOperator;
        if (organizatorAndOperator == null) {
            final String operatorId = viewModel.operatorId;
            if (operatorId != null) {
                final CoreRepository repository = viewModel.operatorTypeRepository;
                final OperatorDao2 operatorDao = (OperatorDao2) repository.organizators;
                // The statement has one argument slot, and binding index 1 fills the single ? with
                // the operator id. The query pairs each organizator row with the operator whose
                // operator_id equals its id_operator.
                final RoomStatement statement = RoomStatement.acquire(1,
                        "select * from organizator, operator where operator.operator_id =? AND organizator.id_operator = operator.operator_id");
                statement.bindString(1, operatorId);
                // Room throws here if the calling thread is inside a suspending transaction. The
                // query itself runs on the calling thread.
                operatorDao.database.assertNotSuspendingTransaction();
                final Cursor cursor = DbUtil.query(operatorDao.database, statement, false);
                try {
                    // Column positions are looked up by name once, before any row is read, and are
                    // then reused for every field.
                    final int labelIndex = AppUtils.getColumnIndexOrThrow(cursor, "label");
                    final int valueIndex = AppUtils.getColumnIndexOrThrow(cursor, "value");
                    final int idOperatorIndex = AppUtils.getColumnIndexOrThrow(cursor, "id_operator");
                    final int responseIndex = AppUtils.getColumnIndexOrThrow(cursor, "response");
                    final int buildNumIndex = AppUtils.getColumnIndexOrThrow(cursor, "buildNum");
                    final int cityIndex = AppUtils.getColumnIndexOrThrow(cursor, "city");
                    final int streetIndex = AppUtils.getColumnIndexOrThrow(cursor, "street");
                    final int postalCodeIndex = AppUtils.getColumnIndexOrThrow(cursor, "postalCode");
                    final int operatorNameIndex = AppUtils.getColumnIndexOrThrow(cursor, "operator_name");
                    final int informationIndex = AppUtils.getColumnIndexOrThrow(cursor, "information");
                    final int logoBase64Index = AppUtils.getColumnIndexOrThrow(cursor, "logoBase64");
                    final int operatorIdIndex = AppUtils.getColumnIndexOrThrow(cursor, "operator_id");
                    final int loidIndex = AppUtils.getColumnIndexOrThrow(cursor, "loid");
                    final int shortNameIndex = AppUtils.getColumnIndexOrThrow(cursor, "shortName");
                    final int nipIndex = AppUtils.getColumnIndexOrThrow(cursor, "nip");
                    final int regonIndex = AppUtils.getColumnIndexOrThrow(cursor, "regon");
                    final int flatNumIndex = AppUtils.getColumnIndexOrThrow(cursor, "flatNum");
                    final int scheduleIndex = AppUtils.getColumnIndexOrThrow(cursor, "schedule");
                    final int routeIndex = AppUtils.getColumnIndexOrThrow(cursor, "route");
                    final int longitudeIndex = AppUtils.getColumnIndexOrThrow(cursor, "longitude");
                    final int latitudeIndex = AppUtils.getColumnIndexOrThrow(cursor, "latitude");
                    final int offerPriorityIndex = AppUtils.getColumnIndexOrThrow(cursor, "offerPriority");
                    final int availableInTripPlannerIndex = AppUtils.getColumnIndexOrThrow(cursor, "availableInTripPlanner");
                    final int viewNameIndex = AppUtils.getColumnIndexOrThrow(cursor, "viewName");
                    final int typeIndex = AppUtils.getColumnIndexOrThrow(cursor, "type");
                    final int freeTravelIndex = AppUtils.getColumnIndexOrThrow(cursor, "freeTravel");
                    // Only the first row is read, and any further matching rows are ignored. When
                    // no row matches, the method returns null.
                    if (cursor.moveToFirst()) {
                        Organizator organizator;
                        // The organizer is null only when all four of its columns are null. Any
                        // single non-null column builds an Organizator, with null in the other
                        // fields.
                        if (cursor.isNull(labelIndex) && cursor.isNull(valueIndex) && cursor.isNull(idOperatorIndex) && cursor.isNull(responseIndex)) {
                            organizator = null;
                        } else {
                            final String label = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
                            final String value = cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex);
                            final String idOperator = cursor.isNull(idOperatorIndex) ? null : cursor.getString(idOperatorIndex);
                            final String responseJson = cursor.isNull(responseIndex) ? null : cursor.getString(responseIndex);
                            // The stored response column holds text that
                            // WizardUtils.parseStepResponse turns into the step response, and a
                            // null column is passed on as null.
                            final CDMWizzardStepResponse response = WizardUtils.parseStepResponse(responseJson);
                            organizator = new Organizator(label, value, idOperator, response);
                        }
                        final String buildNum = cursor.isNull(buildNumIndex) ? null : cursor.getString(buildNumIndex);
                        final String city = cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex);
                        final String street = cursor.isNull(streetIndex) ? null : cursor.getString(streetIndex);
                        final String postalCode = cursor.isNull(postalCodeIndex) ? null : cursor.getString(postalCodeIndex);
                        final String operatorName = cursor.isNull(operatorNameIndex) ? null : cursor.getString(operatorNameIndex);
                        final String information = cursor.isNull(informationIndex) ? null : cursor.getString(informationIndex);
                        final String logoBase64 = cursor.isNull(logoBase64Index) ? null : cursor.getString(logoBase64Index);
                        final String itemOperatorId = cursor.isNull(operatorIdIndex) ? null : cursor.getString(operatorIdIndex);
                        final Long loid = cursor.isNull(loidIndex) ? null : Long.valueOf(cursor.getLong(loidIndex));
                        final String shortName = cursor.isNull(shortNameIndex) ? null : cursor.getString(shortNameIndex);
                        final String nip = cursor.isNull(nipIndex) ? null : cursor.getString(nipIndex);
                        final String regon = cursor.isNull(regonIndex) ? null : cursor.getString(regonIndex);
                        final String flatNum = cursor.isNull(flatNumIndex) ? null : cursor.getString(flatNumIndex);
                        final Integer scheduleValue = cursor.isNull(scheduleIndex) ? null : Integer.valueOf(cursor.getInt(scheduleIndex));
                        // SQLite keeps these flags as integers: 0 gives false, any other value
                        // such as 1 gives true, and a null column stays null instead of becoming
                        // false. The same mapping holds for route, availableInTripPlanner and
                        // freeTravel.
                        final Boolean schedule = scheduleValue == null ? null : Boolean.valueOf(scheduleValue.intValue() != 0);
                        final Integer routeValue = cursor.isNull(routeIndex) ? null : Integer.valueOf(cursor.getInt(routeIndex));
                        final Boolean route = routeValue == null ? null : Boolean.valueOf(routeValue.intValue() != 0);
                        final Double longitude = cursor.isNull(longitudeIndex) ? null : Double.valueOf(cursor.getDouble(longitudeIndex));
                        final Double latitude = cursor.isNull(latitudeIndex) ? null : Double.valueOf(cursor.getDouble(latitudeIndex));
                        final Integer offerPriority = cursor.isNull(offerPriorityIndex) ? null : Integer.valueOf(cursor.getInt(offerPriorityIndex));
                        final Integer availableInTripPlannerValue = cursor.isNull(availableInTripPlannerIndex) ? null : Integer.valueOf(cursor.getInt(availableInTripPlannerIndex));
                        final Boolean availableInTripPlanner = availableInTripPlannerValue == null ? null : Boolean.valueOf(availableInTripPlannerValue.intValue() != 0);
                        final String viewName = cursor.isNull(viewNameIndex) ? null : cursor.getString(viewNameIndex);
                        final String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                        final Integer freeTravelValue = cursor.isNull(freeTravelIndex) ? null : Integer.valueOf(cursor.getInt(freeTravelIndex));
                        final Boolean freeTravel = freeTravelValue == null ? null : Boolean.valueOf(freeTravelValue.intValue() != 0);
                        final OperatorsItem operatorsItem = new OperatorsItem(buildNum, city, street, postalCode, operatorName,
                                information, logoBase64, itemOperatorId, loid, shortName, nip, regon, flatNum, schedule,
                                route, longitude, latitude, offerPriority, availableInTripPlanner, viewName, type, freeTravel);
                        organizatorAndOperator = new OrganizatorAndOperator(organizator, operatorsItem);
                    } else {
                        organizatorAndOperator = null;
                    }
                } finally {
                    // The finally block closes the cursor and releases the statement even when a
                    // column lookup or the response parse throws.
                    cursor.close();
                    statement.release();
                }
            } else {
                // With neither a cached pair nor an operator id, there is nothing to look up.
                organizatorAndOperator = null;
            }
        }
        return organizatorAndOperator;
    }

    public final CdmWizardViewModel getViewModel() {
        return (CdmWizardViewModel)this.viewModelDelegate.getValue();
    }

    @Override
    public final View findCachedView(final int i) {
        final LinkedHashMap viewCache27 = this.viewCache27;
        View view;
        // Only non-null lookups are cached, so ids missing from the layout are searched again on
        // every call.
        if ((view = (View) viewCache27.get(i)) == null) {
            final View viewById = this.findViewById(i);
            if (viewById != null) {
                viewCache27.put(i, viewById);
                view = viewById;
            }
            else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public final void onBackPressed() {
        // Back finishes this activity directly instead of calling the base class handling.
        this.finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ImageView photoView = (ImageView)findCachedView(ViewIds.iv_photo);
        // The last argument is always true here, whereas EducationEstablishmentActivity passes its
        // view model's isFirstStep flag.
        this.loadProfilePicture(photoView, this.getViewModel(), this, true);
    }

    @Override
    public final void onProfileSelected(final Profile profile) {
        // The chosen profile's id is saved before the photo is reloaded.
        this.getViewModel().saveCurrentProfile(profile.getId());
        final ImageView imageView = (ImageView)this.findCachedView(ViewIds.iv_photo);
        this.loadProfilePicture(imageView, this.getViewModel(), this, true);
    }

    /**
     * The screen's pages, once its organizer is known (the sheets read it from this screen's view
     * model): the single tickets' step sheet, then the period tickets' one, each under its tab.
     */
    public final void showPages() {
        final NonSwipeViewPager pager = (NonSwipeViewPager) this.findCachedView(ViewIds.viewpager);
        // The adapter is built only once. Later calls find it set and leave the existing pages and
        // tabs as they are.
        if (pager.getAdapter() == null) {
            final app.cico.CICOPagerAdapter pages = new app.cico.CICOPagerAdapter(this.getSupportFragmentManager());
            // The order of addFragment fixes the tab positions: single tickets at 0 and period
            // tickets at 1.
            pages.addFragment(new app.dalnenex.StopSelectionFragment(), this.getString(R.string.single_tickets));
            pages.addFragment(new app.dalnenex.DalneNexFragment(), this.getString(R.string.period_ticket));
            pager.setAdapter(pages);
            ((TabLayout) this.findCachedView(ViewIds.tabs)).setupWithViewPager(pager);
        }
    }

    /* The screen's members under the names its step sheets (app/dalnenex) call them by. */

    /** The code of the error a sheet shows; no sheet sets one, so the generic title is kept. */
    public int errorCode = -1;

    public final String getZoneValue(final CdmWizardViewModel viewModel) {
        return BaseWizardActivity.getZoneValue(this, viewModel);
    }

    /**
     * hideLoading and unblockUI both unblock an overlay. hideLoading always uses the progressBar
     * field, while unblockUI takes the view from its caller.
     */
    public final void hideLoading() {
        this.unBlockUI(this.progressBar);
    }

    public final boolean isLoading() {
        return this.isLoadingSteps;
    }

    public final void setLoading(final boolean loading) {
        this.isLoadingSteps = loading;
    }

    public final boolean getBlocked() {
        // The mask isolates the FLAG_NOT_TOUCHABLE bit, so other window flags never change the
        // result.
        return (this.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0;
    }

    public final void unblockUI(final View progress) {
        this.unBlockUI(progress);
    }

    /** The server's error for a sheet's request, with a try-again that runs retry. */
    public final void showErrorDialog(final androidx.fragment.app.FragmentActivity activity, final CdmWizardViewModel viewModel,
                                      final kotlin.jvm.functions.Function0<kotlin.Unit> retry) {
        // The button's handler dismisses the notice dialog before it invokes retry.
        this.showNoticeDialog(this.getString(R.string.sorry_for_the_inconvenience_try_again), view -> {
            this.noticeDialog.dismiss();
            retry.invoke();
        }, this.getString(R.string.server_error_msg), this.getString(R.string.close), -1);
    }

    public final void showFatalErrorDialog(final Object error, final androidx.fragment.app.FragmentActivity activity,
                                           final kotlin.jvm.functions.Function0<kotlin.Unit> retry) {
        // The error object is not shown. The fatal case reuses showErrorDialog with this screen's
        // view model, so both cases display the same dialog.
        this.showErrorDialog(activity, this.getViewModel(), retry);
    }

    public final void updateProgressBar() {
        // The overlay stays blocked while either the history load or the operator load is flagged.
        // For example, history false with operator true blocks it, and only both false unblocks
        // it.
        if (!this.isLoadingHistory && !this.isLoadingOperator) {
            this.unBlockUI((RelativeLayout)this.findCachedView(ViewIds.progressbar_view));
        }
        else {
            this.blockUI((RelativeLayout)this.findCachedView(ViewIds.progressbar_view));
        }
    }
}
