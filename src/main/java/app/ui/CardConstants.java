/*
 * Shared constants: read-only lists of card scheme names and authentication method names, plus a
 * user-agent string in a mutable static field.
 */
package app.ui;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class CardConstants {
    public static final List cardSchemes = CollectionsKt.listOf(new String[]{"AMEX", "DISCOVER", "JCB", "MASTERCARD", "VISA"});
    public static String userAgent = "imkaAllAndroid";
    public static final List authMethods = CollectionsKt.listOf(new String[]{"PAN_ONLY", "CRYPTOGRAM_3DS"});
}
