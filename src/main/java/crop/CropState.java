/*
 * Holds crop width, height and an account flag as ViewModel state.
 */
package crop;

import androidx.lifecycle.ViewModel;

public final class CropState extends ViewModel {
    public boolean isAccount;
    public int cropHeight;
    public int cropWidth;
}
