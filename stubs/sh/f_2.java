// Stands in for kotlin.text.Regex under its R8 name: a is split (kotlin.text.Regex is final, so this holds one).
package sh;

import java.util.List;

public final class f_2 {
    private final kotlin.text.Regex regex;

    public f_2(String pattern) {
        this.regex = new kotlin.text.Regex(pattern);
    }

    public List<String> a(CharSequence input) {
        return regex.split(input, 0);
    }
}
