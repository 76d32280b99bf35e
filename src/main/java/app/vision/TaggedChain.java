/*
 * With mode 0, toString renders label{v1, v2} by walking a node chain; any other mode falls back
 * to Object's toString, and the only constructor sets mode to 2.
 */
package app.vision;

import app.vision.e_2;

import java.util.Arrays;

public final class TaggedChain {
    public Object label;
    public Object chain;
    public Object extra;
    public final int mode;

    public TaggedChain() {
        this.mode = 2;
    }

    @Override
    public final String toString() {
        int i = this.mode;
        if (i != 0) {
            return super.toString();
        }
        StringBuilder sb = new StringBuilder(32);
        sb.append((String) this.label);
        sb.append('{');
        // The walk starts at the chain's b rather than the chain itself and follows each node's b
        // until null, appending each node's a after the separator.
        e_2 linkedNode = (e_2) ((e_2) this.chain).b;
        String separator = "";
        while (linkedNode != null) {
            Object value = linkedNode.a;
            sb.append(separator);
            // Arrays are wrapped in a one-element array for deepToString, and the outer brackets
            // are cut off, so an int array of 1 and 2 prints as [1, 2].
            if (value != null && value.getClass().isArray()) {
                Object[] wrapped = {value};
                String deepToString = Arrays.deepToString(wrapped);
                sb.append((CharSequence) deepToString, 1, deepToString.length() - 1);
            } else {
                sb.append(value);
            }
            linkedNode = (e_2) linkedNode.b;
            separator = ", ";
        }
        sb.append('}');
        return sb.toString();
    }
}
