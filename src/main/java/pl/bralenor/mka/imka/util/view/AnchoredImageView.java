package pl.bralenor.mka.imka.util.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The map pick's pin over the map's centre (written from its caller, PlannerChooseLocationActivity,
 * which pads its bottom by half the sheet's peek height and shows it once the sheet is measured).
 */
@SuppressLint("AppCompatCustomView")
public final class AnchoredImageView extends ImageView {

    public AnchoredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
