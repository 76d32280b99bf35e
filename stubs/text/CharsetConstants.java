// Stands in for kotlin.text.Charsets as the callers name it (DEFAULT is UTF_8).
package text;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class CharsetConstants {
    public static final Charset DEFAULT = Charsets.UTF_8;

    private CharsetConstants() {
    }
}
