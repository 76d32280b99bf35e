// Stands in for AltBeacon's observed beacon-parser list (the copy in src/main/java/app/observable stays out) as BeaconService reaches it through Scanner.beaconParsers: a view of the real BeaconManager.getBeaconParsers().
package app.observable;

import java.util.AbstractList;
import java.util.List;

import org.altbeacon.beacon.BeaconParser;

public final class ObservableList extends AbstractList<Object> {
    private final List<BeaconParser> parsers;

    public ObservableList(List<BeaconParser> parsers) {
        this.parsers = parsers;
    }

    @Override
    public Object get(int index) {
        return parsers.get(index);
    }

    @Override
    public int size() {
        return parsers.size();
    }

    @Override
    public void add(int index, Object parser) {
        parsers.add(index, (BeaconParser) parser);
    }

    @Override
    public Object remove(int index) {
        return parsers.remove(index);
    }

    @Override
    public void clear() {
        parsers.clear();
    }
}
