/*
 * A view model with no fields or methods of its own.
 */
package app.profile.vm;

import androidx.lifecycle.ViewModel;

public final class EmptyViewModel extends ViewModel { }
