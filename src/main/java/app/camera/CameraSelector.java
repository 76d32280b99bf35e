/*
 * Narrows camera collections through a set of filters. filterCameras applies each z.p0_2 filter in
 * insertion order and keeps only infos whose a() equals that filter's a value. filterCameraInfos
 * maps cameras to their i0 info, runs that narrowing, and keeps the cameras whose info survived.
 * getLensFacing reports the single value shared by all p0_2 filters, and selectCamera throws when
 * filtering leaves nothing. BACK and FRONT are preset selectors, each holding one filter, with
 * value 0 and 1 respectively.
 */
package app.camera;

import app.vision.ch_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class CameraSelector {
    public static final CameraSelector BACK;
    public static final CameraSelector FRONT;
    /**
     * filterCameras casts every element to z.p0_2, so only such filters may be present when it
     * runs.
     */
    public LinkedHashSet filters;

    static {
        // The selector stores builder.g as its own filter set, with no copy made here.
        i1_2 builder = new i1_2();
        ((LinkedHashSet) builder.g).add(new z.p0_2(0));
        BACK = new CameraSelector((LinkedHashSet) builder.g);
        i1_2 builder2 = new i1_2();
        ((LinkedHashSet) builder2.g).add(new z.p0_2(1));
        FRONT = new CameraSelector((LinkedHashSet) builder2.g);
    }

    public CameraSelector(LinkedHashSet filters) {
        this.filters = filters;
    }

    /**
     * Each pass replaces filtered with only the entries matching the current filter, so filters
     * combine as AND. An info whose a() is null never matches. With an empty filter set, a copy of
     * the input comes back unchanged.
     */
    public final ArrayList filterCameras(ArrayList cameraInfos) {
        ArrayList filtered = new ArrayList(cameraInfos);
        Iterator it = this.filters.iterator();
        while (it.hasNext()) {
            // Each round's matching walks a read-only view of the previous round's result, not the
            // original input.
            List<z.q_2> unmodifiableList = Collections.unmodifiableList(filtered);
            z.p0_2 lensFilter = (z.p0_2) ((o_2) it.next());
            lensFilter.getClass();
            ArrayList matching = new ArrayList();
            for (z.q_2 info : unmodifiableList) {
                ch_2.a("The camera info doesn't contain internal implementation.", info instanceof z.q_2);
                Integer lensFacing = ((r.b0_2) info).a();
                if (lensFacing != null && lensFacing.intValue() == lensFilter.a) {
                    matching.add(info);
                }
            }
            filtered = new ArrayList(matching);
        }
        // retainAll against the input keeps the result a subset of what the caller passed in.
        filtered.retainAll(cameraInfos);
        return filtered;
    }

    /**
     * Result order follows the input set, not the filtered list, because membership is checked
     * while walking cameras a second time.
     */
    public final LinkedHashSet filterCameraInfos(LinkedHashSet cameras) {
        ArrayList infos = new ArrayList();
        Iterator it = cameras.iterator();
        while (it.hasNext()) {
            infos.add(((r.y_2) ((z.s_2) it.next())).i0);
        }
        List filtered = filterCameras(infos);
        LinkedHashSet result = new LinkedHashSet();
        for (z.s_2 camera : (LinkedHashSet<z.s_2>) cameras) {
            if (filtered.contains(((r.y_2) camera).i0)) {
                result.add(camera);
            }
        }
        return result;
    }

    /**
     * Returns null when no p0_2 filter exists. Repeats of one value are accepted: filters 1 and 1
     * give 1, while filters 0 and 1 throw IllegalStateException.
     */
    public final Integer getLensFacing() {
        Integer lensFacing = null;
        for (o_2 filter : (LinkedHashSet<o_2>) this.filters) {
            if (filter instanceof z.p0_2) {
                Integer candidate = ((z.p0_2) filter).a;
                if (lensFacing == null) {
                    lensFacing = candidate;
                } else if (!lensFacing.equals(candidate)) {
                    throw new IllegalStateException("Multiple conflicting lens facing requirements exist.");
                }
            }
        }
        return lensFacing;
    }

    /**
     * Throws IllegalArgumentException when no camera passes the filters.
     */
    public final void selectCamera(LinkedHashSet cameras) {
        Iterator it = filterCameraInfos(cameras).iterator();
        if (!it.hasNext()) {
            throw new IllegalArgumentException("No available camera can be found");
        }
        z.s_2 camera = (z.s_2) it.next();
    }
}
