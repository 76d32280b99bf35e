// Stands in for CameraX's Camera (androidx.camera.core, which no registry here serves) under the name the text scan screen's field uses. A camera is a device: nothing opens one.
package app.camera;

public final class CameraHolder {
}
