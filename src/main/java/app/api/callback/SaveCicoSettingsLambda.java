/*
 * A coroutine body that turns a SetCICOSettings request into a CICOSettings entity and saves it
 * through settingsDao. create binds a copy of the captured DAO and request to a new Continuation,
 * and invoke runs that copy with Unit. invokeSuspend does the save after rethrowing any failed
 * result.
 */
package app.api.callback;

import cico.CICOSettingsDao;

import pl.bralenor.mka.imka.entity.settings.CICOSettings;
import pl.bralenor.mka.imka.request.settings.SetCICOSettings;

public final class SaveCicoSettingsLambda extends eh.f_2 implements kotlin.jvm.functions.Function1 {
    public final CICOSettingsDao settingsDao;
    public final SetCICOSettings settings;

    public SaveCicoSettingsLambda(CICOSettingsDao settingsDao, SetCICOSettings settings, kotlin.coroutines.Continuation completion) {
        this.settingsDao = settingsDao;
        this.settings = settings;
        super(1, completion);
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion) {
        return new SaveCicoSettingsLambda(settingsDao, settings, completion);
    }

    @Override
    public final Object invoke(Object o) {
        SaveCicoSettingsLambda lambda = (SaveCicoSettingsLambda) create((kotlin.coroutines.Continuation) o);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.ResultKt.throwOnFailure(o);
        CICOSettingsDao settingsDao = this.settingsDao;
        // Only cicoEnabled and cicoAuthorizationType come from the request. The first and fourth
        // arguments are always 0 and 1, and the last is null.
        CICOSettings cicoSettings = new CICOSettings(0, settings.getCicoEnabled(), settings.getCicoAuthorizationType(),
                1, null);
        ((CICOSettingsDao) settingsDao).save(cicoSettings);
        return kotlin.Unit.INSTANCE;
    }
}
