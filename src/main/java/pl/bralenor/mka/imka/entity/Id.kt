package pl.bralenor.mka.imka.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A bare id, as the vehicle and parking requests send it ({"id": n}) and as vehicle ids travel
 * between the parking screens.
 */
@Parcelize
data class Id(val id: Long) : Parcelable
