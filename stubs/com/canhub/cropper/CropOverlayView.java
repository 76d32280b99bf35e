// Stands in for com.canhub.cropper.CropOverlayView (the cropper library is not served by the registry): i0 is its crop-window bounds under the R8 name.
package com.canhub.cropper;

import cropview.CropWindowBounds;

public class CropOverlayView {
    public final CropWindowBounds i0 = new CropWindowBounds();
}
