/*
 * Turns a non-null WorkSpec into a SystemIdInfo built from its fields a and t, rejecting a null
 * spec first.
 */
package app.data;

import androidx.work.impl.model.WorkSpec;

import proto.PreconditionsUtil;

public abstract class WorkSpecMapper {
    public static final SystemIdInfo toRecord(WorkSpec workSpec) {
        PreconditionsUtil.checkNotNullParam(workSpec, "<this>");
        return new SystemIdInfo(workSpec.a, workSpec.t);
    }
}
