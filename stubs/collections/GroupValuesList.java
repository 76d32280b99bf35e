// Stands in for kotlin.text.MatcherMatchResult.groupValues (the list of group texts, "" for a group that did not match) as the callers name it.
package collections;

import java.util.AbstractList;
import java.util.List;

import text.MatchResultImpl;

public final class GroupValuesList extends AbstractList<String> {
    private final List<String> values;

    public GroupValuesList(MatchResultImpl match) {
        this.values = match.result.getGroupValues();
    }

    @Override
    public String get(int index) {
        return values.get(index);
    }

    @Override
    public int size() {
        return values.size();
    }
}
