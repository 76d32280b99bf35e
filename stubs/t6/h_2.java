// Stands in for com.google.android.material.shape.ShapeAppearanceModel.Builder under its R8 name (the library's Builder is final, so this one holds one): properties c and d are the bottom-right and bottom-left corner treatments (setBottomRightCorner / setBottomLeftCorner), d(size) is setBottomRightCornerSize, c(size) setBottomLeftCornerSize, a(corner) the corner-size check those setters already make (compatCornerTreatmentSize), build(builder) the model it builds (the callers' n_2).
package t6;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class h_2 {
    private final ShapeAppearanceModel.Builder builder;

    public h_2(ShapeAppearanceModel model) {
        builder = model.toBuilder();
    }

    public CornerTreatment getC() {
        return builder.build().getBottomRightCorner();
    }

    public void setC(CornerTreatment corner) {
        builder.setBottomRightCorner(corner);
    }

    public CornerTreatment getD() {
        return builder.build().getBottomLeftCorner();
    }

    public void setD(CornerTreatment corner) {
        builder.setBottomLeftCorner(corner);
    }

    public h_2 d(float size) {
        builder.setBottomRightCornerSize(size);
        return this;
    }

    public h_2 c(float size) {
        builder.setBottomLeftCornerSize(size);
        return this;
    }

    /** The check setC and setD have already made through the library's setters. */
    public static void a(CornerTreatment corner) {
    }

    public static ShapeAppearanceModel build(h_2 builder) {
        return builder.builder.build();
    }
}
