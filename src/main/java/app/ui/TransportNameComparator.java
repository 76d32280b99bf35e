/*
 * Orders transport lines by name, walking the regex matches of both names in step. Variant 0
 * compares TransportLine objects and any other value compares TransportLineForStop objects, with
 * the same logic. A null object or null name counts as the empty string.
 */
package app.ui;

import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.bralenor.mka.imka.response.schedule.TransportLine;
import pl.bralenor.mka.imka.response.schedule.TransportLineForStop;

public final class TransportNameComparator implements Comparator {
    public TransportNameComparator(Pattern pattern, int i) {
        this.pattern = pattern;
        this.variant = i;
    }

    public final Pattern pattern;
    public final int variant;

    @Override
    public final int compare(Object t1, Object t2) {
        int i = this.variant;
        if (i == 0) {
            TransportLine transportLine = (TransportLine) t1;
            String name = transportLine != null && transportLine.getName() != null ? transportLine.getName() : "";
            TransportLine transportLine2 = (TransportLine) t2;
            String name2 = transportLine2 != null && transportLine2.getName() != null ? transportLine2.getName() : "";
            Matcher matcher = this.pattern.matcher(name);
            Matcher matcher2 = this.pattern.matcher(name2);

            // Equal match texts move on to the next pair, and the first differing pair decides.
            // When both matches have group 1, those values compare as integers, so with digit
            // groups 9 sorts before 10; otherwise the whole matches compare as text. The pattern
            // must define group 1 and that group must parse as an int, or this throws.
            while (true) {
                boolean find = matcher.find();
                boolean find2 = matcher2.find();
                if (find && find2) {
                    if (!matcher.group().equals(matcher2.group())) {
                        if (matcher.group(1) != null && matcher2.group(1) != null) {
                            return Integer.valueOf(matcher.group(1)).compareTo(Integer.valueOf(matcher2.group(1)));
                        }
                        return matcher.group().compareTo(matcher2.group());
                    }
                } else {
                    // When one name runs out of matches first, false sorts before true. So if each
                    // word is a match, A comes before A B. If both run out together, the names
                    // compare equal.
                    return Boolean.compare(find, find2);
                }
            }
        } else {
            TransportLineForStop transportLineForStop = (TransportLineForStop) t1;
            String name3 = transportLineForStop != null && transportLineForStop.getName() != null ? transportLineForStop.getName() : "";
            TransportLineForStop transportLineForStop2 = (TransportLineForStop) t2;
            String name4 = transportLineForStop2 != null && transportLineForStop2.getName() != null ? transportLineForStop2.getName() : "";
            Matcher matcher3 = this.pattern.matcher(name3);
            Matcher matcher4 = this.pattern.matcher(name4);

            while (true) {
                boolean find3 = matcher3.find();
                boolean find4 = matcher4.find();
                if (find3 && find4) {
                    if (!matcher3.group().equals(matcher4.group())) {
                        if (matcher3.group(1) != null && matcher4.group(1) != null) {
                            return Integer.valueOf(matcher3.group(1)).compareTo(Integer.valueOf(matcher4.group(1)));
                        }
                        return matcher3.group().compareTo(matcher4.group());
                    }
                } else {
                    return Boolean.compare(find3, find4);
                }
            }
        }
    }
}
