// Stands in for com.google.android.material.shape.MaterialShapeUtils under the name the planner adapter uses (in the library's package, as createCornerTreatment is package-private there): c(family) is createCornerTreatment(family).
package com.google.android.material.shape;

public final class wa_2 {
    private wa_2() {
    }

    public static CornerTreatment c(int cornerFamily) {
        return MaterialShapeUtils.createCornerTreatment(cornerFamily);
    }
}
