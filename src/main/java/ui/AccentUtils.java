package ui;

import java.text.Normalizer;

/**
 * Text without its accents, for searches that match "łódź" by "lodz".
 */
public final class AccentUtils {
    private AccentUtils() {
    }

    /** The text with each letter's accents removed (ł and Ł, which do not decompose, become l and L). */
    public static String stripAccents(String text) {
        String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD);
        return decomposed.replaceAll("\\p{Mn}+", "").replace('ł', 'l').replace('Ł', 'L');
    }
}
