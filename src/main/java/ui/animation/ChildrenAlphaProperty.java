/*
 * Animatable property that fades the children of a ViewGroup together while leaving the group's
 * own alpha alone. The last value set is kept as a view tag, so get can report it back.
 */
package ui.animation;

import android.util.Property;
import android.view.ViewGroup;

import db.g_2;

public final class ChildrenAlphaProperty extends Property {
    public static final ChildrenAlphaProperty INSTANCE = new ChildrenAlphaProperty();

    public ChildrenAlphaProperty() {
        super(Float.class, "childrenAlpha");
    }

    @Override // android.util.Property
    public final Object get(Object view) {
        Float tag = (Float) ((ViewGroup) view).getTag(g_2.mtrl_internal_children_alpha_tag);
        // No tag means no value was ever set, so fully opaque 1.0 is reported.
        return tag != null ? tag : Float.valueOf(1.0f);
    }

    @Override // android.util.Property
    public final void set(Object view, Object value) {
        ViewGroup viewGroup = (ViewGroup) view;
        float floatValue = ((Float) value).floatValue();
        // The tag is written first so that get reflects the new value. Only children present at
        // this call receive the alpha; children added later do not.
        viewGroup.setTag(g_2.mtrl_internal_children_alpha_tag, Float.valueOf(floatValue));
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setAlpha(floatValue);
        }
    }
}
