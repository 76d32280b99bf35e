// Stands in for com.google.android.material.bottomsheet.BottomSheetBehavior members under the R8 names the Kotlin callers use: H(state) is setState(state), D(callback) addBottomSheetCallback(callback).
@file:JvmName("BottomSheetBehaviorNames")

package com.google.android.material.bottomsheet

/** setState(state) */
fun BottomSheetBehavior<*>.H(state: Int) = setState(state)

/** addBottomSheetCallback(callback) */
fun BottomSheetBehavior<*>.D(callback: BottomSheetBehavior.BottomSheetCallback) = addBottomSheetCallback(callback)
