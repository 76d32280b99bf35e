/*
 * Zero-argument actions for the CICO settings screen, chosen by an integer selector given at
 * construction. Selector 0 makes a() return the screen's CICOSettingsViewModel from a
 * ViewModelProvider; every other selector runs runAction and returns Unit. In runAction, 1
 * delegates back handling to the activity, 2 switches CICO off and sends the settings to the
 * server, and any other value opens CICO history.
 */
package app.payments;

import app.work.WorkUtils;

import android.widget.RelativeLayout;

import androidx.lifecycle.c0_2;

import proto.pb_2;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.settings.CICOSettings;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.settings.SetCICOSettings;
import pl.bralenor.mka.imka.ui.cicoHistory.CICOHistoryActivity;
import pl.bralenor.mka.imka.ui.settings.CICOSettingsActivity;

import androidx.lifecycle.ViewModelProvider;
import app.viewmodels.CICOSettingsViewModel;
import app.di3.CicoAuthHolder;
import app.api.callback.ApiCallback2;
import api.ImkaApi;
import cico.CICOSettingsDao;
import com.google.gson.Gson;
import app.billing.RequestSigner;
import network.NetworkChecker;
import views.ViewIds;
import kh.a_2;
import lh.i_2;
import kotlin.Unit;

public final class CICOSettingsAction extends i_2 implements a_2 {
  public final int $r8$classId;
  public final CICOSettingsActivity f$0;

  public CICOSettingsAction(CICOSettingsActivity cICOSettingsActivity, int i) {
    super(0);
    this.$r8$classId = i;
    this.f$0 = cICOSettingsActivity;
  }

  @Override
  public final Object a() {
    // Only selector 0 returns something other than Unit.
    switch (this.$r8$classId) {
      case 0:
        CICOSettingsActivity cICOSettingsActivity = this.f$0;
        return (CICOSettingsViewModel) new ViewModelProvider(cICOSettingsActivity, cICOSettingsActivity.getViewModelFactory()).get(CICOSettingsViewModel.class);
      case 1:
        runAction();
        return Unit.INSTANCE;
      case 2:
        runAction();
        return Unit.INSTANCE;
      default:
        runAction();
        return Unit.INSTANCE;
    }
  }

  public final void runAction() {
    // Through a() this switch never sees 0; a direct call with 0 would fall to the default and
    // open the history screen.
    switch (this.$r8$classId) {
      case 1:
        CICOSettingsActivity cICOSettingsActivity2 = this.f$0;
        int i = CICOSettingsActivity.$r8$clinit;
        cICOSettingsActivity2.handleBackPress();
        return;
      case 2:
        CICOSettingsActivity cICOSettingsActivity3 = this.f$0;
        int i2 = CICOSettingsActivity.$r8$clinit;
        cICOSettingsActivity3.getClass();
        // Without network nothing is sent and the UI is not blocked; the flags and 6 are passed as
        // they stand.
        if (NetworkChecker.isNetworkAvailable(cICOSettingsActivity3, false, false, 6)) {
          cICOSettingsActivity3.blockUI((RelativeLayout) cICOSettingsActivity3.findCachedViewById(ViewIds.progressbar));
          CICOSettingsViewModel viewModel = cICOSettingsActivity3.getViewModel();
          viewModel.getClass();
          // The edited copy, not the current settings, is switched off, and that copy supplies
          // both fields of the outgoing SetCICOSettings.
          viewModel.editedSettings.setCicoEnabled(Boolean.FALSE);
          CicoAuthHolder cicoAuthHolder = viewModel.cicoSettingsRepository;
          CICOSettings cICOSettings = viewModel.editedSettings;
          ImkaApi imkaApi = viewModel.httpServices;
          AuthorizeApplication authorizeApplication = viewModel.authorizeApplication;
          c0_2 settingsResult = viewModel.settingsResult;
          cicoAuthHolder.getClass();
          pb_2.k(cICOSettings, "cicoSettings");
          pb_2.k(imkaApi, "httpServices");
          pb_2.k(authorizeApplication, "authorizeApplication");
          pb_2.k(settingsResult, "errorMsg");
          SetCICOSettings setCICOSettings = new SetCICOSettings(cICOSettings.getCicoEnabled(), cICOSettings.getCicoAuthorizationType());
          CICOSettingsDao cICOSettingsDao = cicoAuthHolder.cicoSettingsDao;
          // The Gson JSON of SetCICOSettings is the request body and is also used to build the
          // checked authorize URL.
          String json = new Gson().toJson(setCICOSettings);
          RequestSigner requestSigner = RequestSigner.defaultInstance;
          String valueOf = String.valueOf(authorizeApplication.getKeyComms());
          RequestName requestName = RequestName.setCICOSettings;
          // The call is enqueued asynchronously; ApiCallback2 with selector 11 receives the
          // activity, settingsResult, the CICO settings DAO and the request object.
          WorkUtils.createApiCall(authorizeApplication, requestName, json, WorkUtils.buildAuthorizeUrlChecked(authorizeApplication, json, "requestTemp", requestSigner, requestName, json, valueOf), imkaApi).enqueue(new ApiCallback2(cICOSettingsActivity3, settingsResult, cICOSettingsDao, setCICOSettings, 11));
        }
        return;
      default:
        this.f$0.startActivityOf(CICOHistoryActivity.class);
        return;
    }
  }
}
