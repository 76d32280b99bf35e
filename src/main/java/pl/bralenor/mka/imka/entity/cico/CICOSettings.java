/*
 * Holds an unchanging pairing of an integer id with a non-null description; both are set once in
 * the constructor and only read afterwards.
 */
package pl.bralenor.mka.imka.entity.cico;

import proto.PreconditionsUtil;

public final class CICOSettings {
    private final String description;
    private final int id;

    public CICOSettings(int id, String description) {
        PreconditionsUtil.checkNotNullParameter(description, "description");
        this.id = id;
        this.description = description;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getId() {
        return this.id;
    }
}
