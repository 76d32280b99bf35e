package app.beacon

import androidx.lifecycle.ViewModelProvider
import pl.bralenor.mka.imka.ui.BasedActivity

/**
 * The discount chooser's view model of a screen, made through the screen's view-model factory on
 * first use and kept by the screen's view-model store.
 */
class DiscountChooserOptions(private val activity: BasedActivity) : Lazy<DiscountViewModel> {
    private var model: DiscountViewModel? = null

    override val value: DiscountViewModel
        get() = model ?: ViewModelProvider(activity, activity.viewModelFactory)[DiscountViewModel::class.java].also { model = it }

    override fun isInitialized(): Boolean = model != null
}
