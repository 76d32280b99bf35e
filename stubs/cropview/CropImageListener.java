// Stands in for the cropper library's listener marker that a crop screen implements under its R8 name; the screen overrides none of its members (the cropper library is not served by the registry).
package cropview;

public interface CropImageListener {
}
