// Stands in for CameraX's ImageAnalysis use case (androidx.camera.core, which no registry here serves) under the name the text scan screen's field uses. A camera is a device: no use case is bound, so no frame is analysed.
package app.camera;

public final class AnalysisUseCase {
}
