/*
 * Reacts to edits of the establishment search fields: mode 0 is attached to the school info field
 * and other modes to the city field. Only afterTextChanged does any work. It re-reads the field
 * from the activity and shows the field's clear icon only while the field holds text. For the
 * school field it also sets the state of the search button.
 */
package app.wizard.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import pl.bralenor.mka.imka.ui.wizard.EducationEstablishmentActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;
import res.ViewIds;
import app.ui.UiUtils;

/**
 * {@link TextWatcher} handler for {@link EducationEstablishmentActivity}.
 */
public final class EducationEstablishmentTextWatcher implements TextWatcher {

  public final int mode;
  public final EducationEstablishmentActivity activity;

  public EducationEstablishmentTextWatcher(EducationEstablishmentActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
  }

  @Override
  public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
  }

  /**
   * Reads the view's own text rather than the editable argument, so the result matches the field
   * that the mode selects.
   */
  @Override
  public final void afterTextChanged(Editable editable) {
    switch (mode) {
      case 0: {
        // shows the clear button of the "school info" field and enables search when the text is not empty
        boolean schoolNotEmpty =
            ((EditText) activity.findCachedView(ViewIds.et_school_info)).getText().toString().length() > 0;
        ImageView ivCancelSchool = (ImageView) activity.findCachedView(ViewIds.iv_cancel_school_info);
        // For example, typing "a" gives length 1 and shows the icon; deleting it gives 0 and hides
        // the icon with GONE, which also frees its layout space.
        ivCancelSchool.setVisibility(schoolNotEmpty ? View.VISIBLE : View.GONE);
        Button searchButton = (Button) activity.findCachedView(ViewIds.bt_search);
        // Search is enabled only while school info is non-empty; the city branch never touches the
        // button.
        UiUtils.setButtonState(UiUtils.INSTANCE, searchButton, activity, schoolNotEmpty, 0, 0, false, 28);
        return;
      }
      default: {
        // shows the clear button of the "city" field when the text is not empty
        boolean cityNotEmpty =
            String.valueOf(((KeyboardEditText) activity.findCachedView(ViewIds.et_city)).getText()).length() > 0;
        ImageView ivCancelCity = (ImageView) activity.findCachedView(ViewIds.iv_cancel_city);
        ivCancelCity.setVisibility(cityNotEmpty ? View.VISIBLE : View.GONE);
        return;
      }
    }
  }
}
