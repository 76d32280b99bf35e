package masking;

/**
 * A password field's text as shown: every character reads as the mask dot, so not even the last
 * character typed shows for a moment. Its length follows the wrapped text.
 */
public final class MaskedCharSequence implements CharSequence {
    private final CharSequence source;

    public MaskedCharSequence(CharSequence source) {
        this.source = source;
    }

    @Override
    public int length() {
        return source.length();
    }

    @Override
    public char charAt(int index) {
        return '\u2022';
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return new MaskedCharSequence(source.subSequence(start, end));
    }
}
