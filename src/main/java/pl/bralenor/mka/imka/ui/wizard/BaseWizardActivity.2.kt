// Lines of BaseWizardActivity.kt kept out of the build until the wizard screens compile. The import goes back
// among the imports (after "import pl.bralenor.mka.imka.ui.BasedActivity"); each Class.forName("pl...X") in
// navigateToNextStep goes back to X::class.java when X is in the build.
