// The lines of PlannerChooseLocationActivity.kt that call app.callbacks.CallbackDispatcher (kind 1), the merged
// class of CameraX capture internals left out of the build, unchanged; they go back (the import among the
// imports, the call in onMapReady after the camera-idle listener is set) when that class comes in. Its kind 1
// is an onMapClick body (the map's camera update from CameraUpdateFactory's first call, zoomIn).

// ---- imports ----
import app.callbacks.CallbackDispatcher

// ---- onMapReady, after googleMap.setOnCameraIdleListener(...) ----
        this.googleMap?.setOnCameraMoveStartedListener(CallbackDispatcher(this, 1))

