/*
 * Captures the type SpecialNotificationCta as a Gson TypeToken for use when deserializing.
 */
package pl.bralenor.mka.imka.db.converters;

import com.google.gson.reflect.TypeToken;

import pl.bralenor.mka.imka.response.notification.SpecialNotificationCta;

public final class CtaConverter$storedStringToMyObjects$listType$1 extends TypeToken<SpecialNotificationCta> {
}
