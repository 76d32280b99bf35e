/*
 * Work request builder whose spec names OverwritingInputMerger, so later inputs overwrite same
 * keys.
 */
package app.work;

import androidx.work.OverwritingInputMerger;

public final class OverwritingMergerBuilder extends ByteString {
  public OverwritingMergerBuilder(Class cls) {
    super(cls);
    this.workSpec.inputMergerClassName = OverwritingInputMerger.class.getName();
  }
}
