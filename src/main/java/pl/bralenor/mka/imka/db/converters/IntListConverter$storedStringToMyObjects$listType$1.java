/*
 * A Gson TypeToken subclass that keeps List<? extends Integer> available at runtime.
 */
package pl.bralenor.mka.imka.db.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class IntListConverter$storedStringToMyObjects$listType$1 extends TypeToken<List<? extends Integer>> {
}
