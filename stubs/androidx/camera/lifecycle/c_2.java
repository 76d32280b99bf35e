// Stands in for CameraX's ProcessCameraProvider (androidx.camera.lifecycle, which no registry here serves) under its R8 name: the text scan screen's field for it. A camera is a device: nothing binds one, so no frame reaches the screen's analyzer.
package androidx.camera.lifecycle;

public final class c_2 {
}
