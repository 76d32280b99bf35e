/*
 * Captures the type Discount as a Gson TypeToken for deserializing it at runtime.
 */
package pl.bralenor.mka.imka.db.converters;

import com.google.gson.reflect.TypeToken;

import pl.bralenor.mka.imka.entity.discount.Discount;

public final class DiscountConverter$storedStringToMyObjects$listType$1 extends TypeToken<Discount> {
}
