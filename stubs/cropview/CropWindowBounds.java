// Stands in for the cropper overlay's crop-window handler under its R8 name: the smallest crop window, in image pixels (the cropper library is not served by the registry).
package cropview;

public class CropWindowBounds {
    public int minWidth = 40;
    public int minHeight = 40;
}
