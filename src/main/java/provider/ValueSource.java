package provider;

import cico.CICOSettingsDao;

import pl.bralenor.mka.imka.entity.settings.CICOSettings;

/**
 * The traveller's stored way of confirming a trip (the CICO settings' authorization type), read
 * when asked (written from CICOInformationActivity, which reads it before a slide): null while no
 * settings are stored.
 */
public final class ValueSource {
    public final CICOSettingsDao cicoSettingsDao;

    public ValueSource(CICOSettingsDao cicoSettingsDao) {
        this.cicoSettingsDao = cicoSettingsDao;
    }

    public Object getValue() {
        CICOSettings settings = cicoSettingsDao.getSettings();
        return settings != null ? settings.getCicoAuthorizationType() : null;
    }
}
