/*
 * Prepares the state of a CICO settings editor. The constructor reads the current settings through
 * the settings DAO and substitutes a default when nothing is stored. It also reads the raw
 * get_cico_settings row with id 0 into loadedSettings, fetches the application authorization
 * record with id 0 and starts observing the settings. editedSettings starts from
 * currentSettings.copy() and hasChanges() compares the two, so edits must go into editedSettings
 * to be detected. settingsResult and settingsResultLive hold one shared c0_2 object.
 */
package app.viewmodels;

import android.database.Cursor;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

import api.ImkaApi;

import cico.CICOSettingsDao;
import settings.GetCICOSettingsDao;
import app.di3.CicoAuthHolder;
import app.storage.AppUtils;
import app.storage.AuthorizeApplicationDao2;
import app.storage.DbUtil;
import app.ui.actions.DatabaseHandle;
import app.ui.actions.LiveDataHolder;
import app.ui.actions.RoomStatement;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.settings.CICOSettings;
import pl.bralenor.mka.imka.enum_.CustomerCICOAuthorizationTypeEnum;
import pl.bralenor.mka.imka.request.settings.GetCICOSettings;

public final class CICOSettingsViewModel extends ViewModel {
    public final CicoAuthHolder cicoSettingsRepository;
    public CICOSettings currentSettings;
    public CICOSettings editedSettings;
    public final AuthorizeApplication authorizeApplication;
    public boolean settingsChanged;
    public final c0_2 settingsResult;
    public final LiveDataHolder settingsStore;
    public final GetCICOSettings loadedSettings;
    public final c0_2 settingsResultLive;
    public final ImkaApi httpServices;

    public CICOSettingsViewModel(CicoAuthHolder cicoSettingsRepository, ImkaApi httpServices) {
        super();
        PreconditionsUtil.checkNotNullParameter(cicoSettingsRepository, "cicoSettingsRepository");
        PreconditionsUtil.checkNotNullParameter(httpServices, "httpServices");
        this.cicoSettingsRepository = cicoSettingsRepository;
        this.httpServices = httpServices;
        CICOSettings settings = ((CICOSettingsDao) this.cicoSettingsRepository.cicoSettingsDao).getSettings();
        if (settings == null) {
            // Keeps currentSettings non-null, which the copy() call below and hasChanges() rely
            // on; the fallback has CICO disabled and the NONE authorization type value.
            settings = new CICOSettings(0, Boolean.FALSE, Integer.valueOf(CustomerCICOAuthorizationTypeEnum.NONE.getValue()), 1, null);
        }
        this.currentSettings = settings;
        // Reads the stored CICO settings row straight from the database.
        GetCICOSettingsDao getCicoSettingsDao = this.cicoSettingsRepository.getCICOSettingsDao;
        RoomStatement statement = RoomStatement.acquire(0, "SELECT * FROM get_cico_settings WHERE id = 0");
        getCicoSettingsDao.database.assertNotSuspendingTransaction();
        DatabaseHandle databaseHandle = getCicoSettingsDao.database;
        GetCICOSettings loaded = null;
        Cursor cursor = DbUtil.query(databaseHandle, statement, false);
        try {
            // All five column indexes are resolved before any row is read; a missing column throws
            // from here, and the finally block still closes the cursor and releases the statement.
            int idColumn = AppUtils.getColumnIndexOrThrow(cursor, "id");
            int enabledColumn = AppUtils.getColumnIndexOrThrow(cursor, "cico_enabled");
            int authorizationTypeColumn = AppUtils.getColumnIndexOrThrow(cursor, "cico_authorization_type");
            int biometricColumn = AppUtils.getColumnIndexOrThrow(cursor, "cico_biometric_imka");
            int autoColumn = AppUtils.getColumnIndexOrThrow(cursor, "cico_auto_imka");
            // With no row for id 0 the cursor has nothing to move to and loadedSettings stays
            // null, so readers of that field must handle null.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idColumn);
                // Flag columns are read as nullable integers: NULL stays null, 0 becomes false and
                // any other value true, so a stored 1 or 2 both give Boolean.TRUE.
                Integer enabledValue = cursor.isNull(enabledColumn) ? null : Integer.valueOf(cursor.getInt(enabledColumn));
                Boolean enabled = enabledValue == null ? null : Boolean.valueOf(enabledValue.intValue() != 0);
                Integer authorizationType = cursor.isNull(authorizationTypeColumn) ? null : Integer.valueOf(cursor.getInt(authorizationTypeColumn));
                Integer biometricValue = cursor.isNull(biometricColumn) ? null : Integer.valueOf(cursor.getInt(biometricColumn));
                Boolean biometric = biometricValue == null ? null : Boolean.valueOf(biometricValue.intValue() != 0);
                Integer autoValue = cursor.isNull(autoColumn) ? null : Integer.valueOf(cursor.getInt(autoColumn));
                Boolean auto = autoValue == null ? null : Boolean.valueOf(autoValue.intValue() != 0);
                loaded = new GetCICOSettings(id, enabled, authorizationType, biometric, auto);
            }
        } finally {
            cursor.close();
            statement.release();
        }
        this.loadedSettings = loaded;
        this.editedSettings = this.currentSettings.copy();
        c0_2 resultData = new c0_2();
        this.settingsResult = resultData;
        this.settingsResultLive = resultData;
        this.authorizeApplication = ((AuthorizeApplicationDao2) this.cicoSettingsRepository.authorizeApplicationDao).getApplication(0);
        this.settingsStore = ((CICOSettingsDao) this.cicoSettingsRepository.cicoSettingsDao).observeSettings();
    }

    /**
     * Only the enabled flag and the authorization type are compared, each with
     * PreconditionsUtil.equalsNullable. For example, current (false, NONE) against edited (true,
     * NONE) fails the first check and returns true, while edits confined to other fields return
     * false.
     */
    public final boolean hasChanges() {
        return (PreconditionsUtil.equalsNullable(this.currentSettings.getCicoEnabled(), this.editedSettings.getCicoEnabled()) && PreconditionsUtil.equalsNullable(this.currentSettings.getCicoAuthorizationType(), this.editedSettings.getCicoAuthorizationType())) ? false : true;
    }
}
