/*
 * Holds an ordered list of PathConfig messages, filled one entry at a time by addPaths. A shared
 * default instance is built in the static block and registered with o0_2.i. newBuilder,
 * getDefaultInstance and n use it, and its p1_2 table names PathConfig.class.
 */
package protos.config;

import app.proto2.i1_2;
import app.proto2.o0_2;
import app.proto2.o1_2;
import app.proto2.p1_2;
import app.proto2.u0_2;
import app.proto2.w_2;

public final class PathConfigList extends o0_2 implements i1_2 {
    private static final PathConfigList DEFAULT_INSTANCE;
    private u0_2 paths_ = o1_2.t;

    static {
        PathConfigList pathConfigList = new PathConfigList();
        DEFAULT_INSTANCE = pathConfigList;
        o0_2.i(PathConfigList.class, pathConfigList);
    }

    public static void addPaths(PathConfigList pathConfigList, PathConfig pathConfig) {
        u0_2 protoList = pathConfigList.paths_;
        if (!((w_2) protoList).b) {
            // When flag b is false, the list is replaced by the result of f, with capacity 10 if
            // empty or double the size, so 4 entries give 8.
            int size = protoList.size();
            pathConfigList.paths_ = protoList.f(size == 0 ? 10 : size + size);
        }
        // Reads paths_ again, not protoList, so the add goes into the replacement list when one
        // was made.
        pathConfigList.paths_.add(pathConfig);
    }

    @Override
    public final Object n(o0_2 message, int methodId) {
        // Same id layout as CurveConfig.n, with methodId 5 giving a PathConfigListBuilder.
        int index = methodId - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index == 2) {
            return new p1_2(DEFAULT_INSTANCE, "", new Object[]{"", PathConfig.class});
        }
        if (index != 3) {
            if (index != 4) {
                if (index != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return new PathConfigListBuilder();
        }
        return new PathConfigList();
    }

    public static PathConfigListBuilder newBuilder() {
        return (PathConfigListBuilder) DEFAULT_INSTANCE.d();
    }

    public static PathConfigList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
