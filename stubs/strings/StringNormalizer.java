// Stands in for the Kotlin text filter the card watcher's caller had inlined
// (CharSequence.filter(Char::isDigit)), under the name the caller uses: CardNumberWatcher rewrites a
// digits-only field with it when other characters were typed.
package strings;

public final class StringNormalizer {
    private StringNormalizer() {
    }

    /** The digits of text, in order. */
    public static String normalize(String text) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i))) {
                digits.append(text.charAt(i));
            }
        }
        return digits.toString();
    }
}
