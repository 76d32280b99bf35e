/*
 * A TextWatcher that reacts after each edit of a search field. It shows or hides a clear icon,
 * passes the text to whichever of the two adapters is present, and toggles an empty view depending
 * on whether any item label contains the text. Only afterTextChanged does any work. The adapters
 * and the empty view may be null and are then skipped, but searchField, clearIcon and items must
 * be non-null.
 */
package app.api.callback;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import proto.pb_2;

import java.util.ArrayList;

import app.transport.wizard.TransportLinesAdapter;
import app.transport.wizard.WizardStepAdapter;

import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;
import pl.bralenor.mka.imka.util.KeyboardEditText;

import kotlin.text.StringsKt;

public final class SearchTextWatcher implements TextWatcher {
   public final EditText searchField;
   public final ImageView clearIcon;
   public final TransportLinesAdapter filterState;
   public final WizardStepAdapter listState;
   public final ConstraintLayout container;
   public final ArrayList items;
   public final View emptyView;

   @Override
   public final void afterTextChanged(Editable editable) {
      boolean isEmpty = this.searchField.getText().toString().length() == 0;
      if (isEmpty) {
         // 8 is View.GONE and 0 is View.VISIBLE, so the icon appears only while there is text.
         this.clearIcon.setVisibility(8);
      } else {
         this.clearIcon.setVisibility(0);
      }

      TransportLinesAdapter filterState = this.filterState;
      if (filterState != null) {
         String text = this.searchField.getText().toString();
         // An empty query sets selectedTitle to null instead of an empty string.
         boolean blank = text == null || text.length() == 0;
         String selectedTitle;
         if (blank) {
            selectedTitle = null;
         } else {
            selectedTitle = text;
         }

         filterState.selectedTitle = selectedTitle;
         filterState.notifyDataSetChanged();
      }

      WizardStepAdapter listState = this.listState;
      if (listState != null) {
         listState.filter(this.container, this.searchField.getText().toString());
      }

      // Look for an item whose label equals the typed text, ignoring case
      EditText text = this.searchField;
      Object match = null;
      for (Object element : this.items) {
         CDMWizzardStepItemResponse item = (CDMWizzardStepItemResponse) element;
         boolean matches;
         // Null items and items with a null label never match.
         if (item != null) {
            String label = item.getLabel();
            if (label != null) {
               pb_2.g(label);
               // The test is case-insensitive containment, not equality: typing "ab" matches the
               // label "Tabs". An empty query matches every non-null label, so the empty view is
               // hidden whenever any labelled item exists.
               matches = StringsKt.contains(label, text.getText().toString(), true);
            } else {
               matches = false;
            }
         } else {
            matches = false;
         }

         // The scan stops at the first match, because only whether a match exists is used.
         if (matches) {
            match = element;
            break;
         }
      }

      // The empty view is shown only while no item matches
      if (match != null) {
         if (this.emptyView != null) {
            this.emptyView.setVisibility(8);
         }
      } else if (this.emptyView != null) {
         this.emptyView.setVisibility(0);
      }

   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
   }

   public SearchTextWatcher(ConstraintLayout emptyView, KeyboardEditText searchField, ImageView clearIcon, ConstraintLayout container, ArrayList items, TransportLinesAdapter filterState, WizardStepAdapter listState) {
      this.searchField = searchField;
      this.clearIcon = clearIcon;
      this.filterState = filterState;
      this.listState = listState;
      this.container = container;
      this.items = items;
      this.emptyView = emptyView;
   }
}
