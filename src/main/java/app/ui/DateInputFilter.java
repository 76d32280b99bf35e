/*
 * Restricts what may be typed into a text field, in one of two modes fixed by the constructor. The
 * no-argument constructor stores the current two-digit year, and filter then accepts only
 * characters that build a month followed by a year not earlier than that one. The int constructor
 * stores a compiled pattern, and filter keeps an insertion only if the whole inserted text matches
 * it.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

import proto.PreconditionsUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DateInputFilter implements InputFilter {
    // 0: date filter, otherwise pattern filter
    public final int field;

    /**
     * Holds the two-digit year string in date mode and the Pattern in pattern mode; filter casts
     * it according to field.
     */
    public final Serializable second;

    public DateInputFilter() {
        this.field = 0;
        String formattedDate = new SimpleDateFormat("yy", Locale.US).format(new Date());
        PreconditionsUtil.checkNotNullWithSuffix(formattedDate, "SimpleDateFormat(\"yy\", Locale.US).format(Date())");
        this.second = formattedDate;
    }

    public DateInputFilter(int i) {
        this.field = 1;
        Pattern compiledPattern = Pattern.compile("^[^_!¡?÷?¿\\\\/\\\\+=@#$%ˆ&*(){}|~<>;:,0-9[\\\\]]{1,}$");
        this.second = compiledPattern;
    }

    @Override
    public final CharSequence filter(CharSequence source, int sourceStart, int sourceEnd,
                                     Spanned dest, int destStart, int destEnd) {
        switch (this.field) {
            case 0:
                PreconditionsUtil.checkNotNullParam(source, "source");
                PreconditionsUtil.checkNotNullParam(dest, "dest");

                String currentText = dest.toString();
                // Once the field holds exactly five characters, every insertion is replaced by
                // empty text.
                if (currentText.length() != 5) {
                    boolean isSourceEmpty = source.length() == 0;
                    if (isSourceEmpty) {
                        return source;
                    }

                    // Only the first inserted character is checked; the rest of a multi-character
                    // insertion is kept along with it.
                    char currentChar = source.charAt(0);
                    if (destStart == 0) {
                        if (PreconditionsUtil.compareInts(currentChar, '1' /* 49 */) > 0) {
                            return "";
                        }
                    } else if (destStart == 1) {
                        char existingChar = dest.charAt(0);
                        // With the first digit at most '1', this refuses "00" and a '1' followed
                        // by anything above '2', so the month stays between 01 and 12.
                        if ((existingChar == '0' && currentChar == '0') ||
                                (existingChar == '1' && PreconditionsUtil.compareInts(currentChar, '2' /* 50 */) > 0)) {
                            return "";
                        }
                    } else if (destStart == 2) {
                        // The first year digit must not be below the first digit of the stored
                        // year; for example, with "47" stored, a typed '3' is dropped.
                        char filterChar = ((String) this.second).charAt(0);
                        if (currentChar >= filterChar) {
                            return String.valueOf(source);
                        }
                        return "";
                    } else if (destStart == 3) {
                        StringBuilder builder = new StringBuilder("");
                        // Pairs the last character already in the field with the new one and
                        // compares the pair to the stored year as strings; with "47" stored,
                        // typing '4' then '6' gives "46", which is dropped.
                        char previousDigit = dest.charAt(dest.length() - 1);
                        String combined = builder.append(previousDigit).append(source).toString();
                        if (combined.compareTo((String) this.second) < 0) {
                            return "";
                        }
                    }
                    return source;
                }
                return "";
            default: {
                PreconditionsUtil.checkNotNullParam(source, "source");
                Pattern pattern = (Pattern) this.second;
                Matcher matcher = pattern.matcher(source);
                // null keeps the inserted text unchanged and empty text drops it; the pattern is
                // anchored at both ends, so find succeeds only when the whole source matches.
                return matcher.find() ? null : "";
            }
        }
    }
}
