/*
 * Coroutine block that saves CICO settings from a GetCICOSettingsResponse and records the
 * response's ETag in SharedPreferences. When the response carries data, the raw GetCICOSettings is
 * inserted through GetCICOSettingsDao's insertion adapter. A CICOSettings entity built from its
 * cicoEnabled and cicoAuthorizationType values is then saved through CICOSettingsDao. The ETag is
 * written independently of the data, so it is stored even when getData() is null.
 */
package app.api.callback;

import android.content.SharedPreferences;

import cico.CICOSettingsDao;
import settings.GetCICOSettingsDao;

import app.vision.kb_2;

import pl.bralenor.mka.imka.entity.settings.CICOSettings;
import pl.bralenor.mka.imka.request.settings.GetCICOSettings;
import pl.bralenor.mka.imka.response.settings.GetCICOSettingsResponse;

import android.text.TextUtils;

public final class SaveCicoSettings
extends eh.f_2
implements kotlin.jvm.functions.Function1 {
    public final GetCICOSettingsDao cicoDao;
    public final CICOSettingsDao cicoStore;
    public final String etag;
    public final SharedPreferences preferences;
    public final GetCICOSettingsResponse response;

    public SaveCicoSettings(GetCICOSettingsResponse getCICOSettingsResponse, GetCICOSettingsDao getCICOSettingsDao, CICOSettingsDao cICOSettingsDao, String etag, SharedPreferences sharedPreferences, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.response = getCICOSettingsResponse;
        this.cicoDao = getCICOSettingsDao;
        this.cicoStore = cICOSettingsDao;
        this.etag = etag;
        this.preferences = sharedPreferences;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new SaveCicoSettings(this.response, this.cicoDao, this.cicoStore, this.etag, this.preferences, continuation);
    }

    @Override
    public final Object invoke(Object object) {
        return ((SaveCicoSettings)this.create((kotlin.coroutines.Continuation)object)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kb_2.l(object);
        if (this.response.getData() != null) {
            GetCICOSettingsDao cicoDao = this.cicoDao;
            GetCICOSettings getCICOSettings = this.response.getData();
            // The b and c calls come before the insert and the k call sits in finally, so k runs
            // whether the insert succeeds or throws; p is reached only after a successful insert.
            cicoDao.database.b();
            cicoDao.database.c();
            try {
                cicoDao.insertionAdapter.E(getCICOSettings);
                cicoDao.database.p();
            }
            finally {
                cicoDao.database.k();
            }
            CICOSettings settings = new CICOSettings(0, this.response.getData().getCicoEnabled(), this.response.getData().getCicoAuthorizationType(), 1, null);
            ((CICOSettingsDao)this.cicoStore).save(settings);
        }
        if (!TextUtils.isEmpty(this.etag)) {
            // Stored under the key getCICOSettings with apply, which writes asynchronously; a null
            // or empty etag leaves any earlier value in place.
            this.preferences.edit().putString("getCICOSettings", this.etag).apply();
        }
        return kotlin.Unit.INSTANCE;
    }
}
