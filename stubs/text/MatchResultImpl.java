// Stands in for kotlin.text.MatcherMatchResult (what Regex.find gives) as the callers name it: built from the matcher that found the match, it holds the MatchResult that Regex.find gives from the same start; groupValues is the lazily filled cache of getGroupValues() (the class is internal, so this holds one).
package text;

import java.util.regex.Matcher;

import collections.GroupValuesList;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class MatchResultImpl {
    public final MatchResult result;
    /** groupValues_ (filled on first use) */
    public GroupValuesList groupValues;

    public MatchResultImpl(Matcher matcher, CharSequence input) {
        this.result = new Regex(matcher.pattern()).find(input, matcher.start());
    }
}
