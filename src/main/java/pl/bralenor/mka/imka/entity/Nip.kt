package pl.bralenor.mka.imka.entity

/**
 * A tax number (without dashes, or null when none is set) together with the wizard step it was
 * entered for.
 */
data class Nip(val nip: String?, val stepValue: StepValue?)
