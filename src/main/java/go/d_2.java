package go;

import java.util.HashMap;

/**
 * The bundled payment SDK's registry of Google Pay callers: BasedActivity.startGooglePay puts each
 * caller under its hash code, the "registrar_id" the Google Pay screen is given to find it by.
 */
public final class d_2 {
    public static final HashMap<Integer, Object> a = new HashMap<>();
}
