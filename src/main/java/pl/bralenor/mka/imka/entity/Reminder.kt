/*
 * Reminder with a mutable time, checked flag and count defaulting to zero.
 */
package pl.bralenor.mka.imka.entity

data class Reminder(val id: Int, var time: Long, var isCheck: Boolean,var countReminder:Int = 0)
