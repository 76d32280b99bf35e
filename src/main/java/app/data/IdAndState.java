/*
 * Holds a string id and an int state and compares instances by both fields. toString renders the
 * state through WorkUtils.getStateLabel.
 */
package app.data;

import app.work.WorkUtils;

import app.injection2.PaymentUtils;

import proto.PreconditionsUtil;

import app.dispatch.Mode;

public final class IdAndState {
    public String id;
    public int state;

    @Override
    public final String toString() {
        StringBuilder builder = WorkUtils.newStringBuilder("IdAndState(id=");
        builder.append(this.id);
        builder.append(", state=");
        builder.append(WorkUtils.getStateLabel(this.state));
        builder.append(')');
        return builder.toString();
    }

    /**
     * The arguments come in the order state, then id; a null id is rejected by checkNotNullParam
     * before any field is set.
     */
    public IdAndState(int state, String id) {
        PreconditionsUtil.checkNotNullParam(id, "id");
        PaymentUtils.checkEnumNotNull(state, "state");
        this.id = id;
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdAndState)) {
            return false;
        }
        IdAndState idAndState = (IdAndState) obj;
        if (!PreconditionsUtil.equalsNullable(this.id, idAndState.id)) {
            return false;
        }
        return this.state == idAndState.state;
    }

    /**
     * Uses the same two fields as equals, so equal instances hash alike; it relies on id being
     * non-null, as the constructor checks.
     */
    @Override
    public final int hashCode() {
        return Mode.ordinal(this.state) + (this.id.hashCode() * 31);
    }
}
