// The case of ClickHandler.onClick's when(kind) that stays out, unchanged with its import: kind 18
// closes ScanTextActivity (the text scan screen, out of the build until its CameraX and ML Kit
// stand-ins come in). It goes back into ClickHandler.kt with that screen.
import pl.bralenor.mka.imka.ui.ScanTextActivity

            18 -> {
                val activity = target as ScanTextActivity
                // The dialog is dismissed before finishing so that its window does not outlive the
                // activity.
                activity.errorDialog?.dismiss()
                activity.finish()
            }
