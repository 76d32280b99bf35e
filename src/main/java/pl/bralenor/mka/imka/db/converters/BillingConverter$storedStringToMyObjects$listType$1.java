/*
 * Captures the type Billing as a Gson TypeToken for deserializing it at runtime.
 */
package pl.bralenor.mka.imka.db.converters;

import com.google.gson.reflect.TypeToken;

import pl.bralenor.mka.imka.entity.billing.Billing;

public final class BillingConverter$storedStringToMyObjects$listType$1 extends TypeToken<Billing> {
}
