// Stands in for CameraX's PreviewView (androidx.camera.view, which no registry here serves): the text scan screen's preview area. A camera is a device: no frame is shown in it.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class PreviewView extends FrameLayout {
    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
