/*
 * Static helpers that concatenate strings, store a column entry in a map and return a new sized
 * set, read a string option under a fixed key, and turn a one-based effect state into a view
 * action. In applyEffectVisibility, state 1 detaches the view from its parent, and states 2 to 4
 * set VISIBLE, GONE or INVISIBLE. The methods share no state.
 */
package app.work;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.HashSet;

import config.OptionsBundle;
import options.OptionKeys;
import schema.ColumnSchema;
import schema.TableSchema;

/**
 * Members R8 merged into WorkUtils that serve only library internals (RecyclerView and Fragment
 * diagnostics, Room schema checks, option bundles). Moved here unchanged; this file stays out of
 * the build, and WorkUtils keeps the app's own members.
 */
abstract class WorkUtilsLibraryParts {

  public static String appendViewName(RecyclerView recyclerView, StringBuilder sb) {
    // The caller's builder is mutated, and the whole builder content is returned, not only the
    // appended part.
    sb.append(recyclerView.z());
    return sb.toString();
  }

  public static String concatWithFragment(String prefix, androidx.fragment.app.x_2 fragmentInfo, String suffix) {
    return prefix + fragmentInfo + suffix;
  }

  public static String concatWithTwoObjects(String str, TableSchema first, String middle, TableSchema second) {
    return str + first + middle + second;
  }

  public static HashSet putAndCreateSet(HashMap map, String key, ColumnSchema value, int size) {
    // Any earlier mapping for key is replaced; the returned set is new, empty and unrelated to the
    // map.
    map.put(key, value);
    return new HashSet(size);
  }

  public static String getStringOption(OptionsBundle config, String str) {
    // If the retrieved object is not a String, this cast throws ClassCastException.
    return (String) config.retrieveOption(OptionKeys.NAME_KEY, str);
  }

  public static final void applyEffectVisibility(int state, View view) {
    if (state == 0) {
      // Throwing null raises NullPointerException, so state 0 never reaches the view.
      throw null;
    }
    // Shifts to zero-based, e.g. state 3 gives index 2, which selects GONE.
    int index = state - 1;
    if (index != 0) {
      int visibility;
      if (index == 1) {
        // Level 2 matches Log.VERBOSE, so these messages appear only with verbose fragment
        // logging.
        if (FragmentManager.isLoggingEnabled(2)) {
          Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to VISIBLE");
        }
        visibility = 0;
      } else if (index == 2) {
        if (FragmentManager.isLoggingEnabled(2)) {
          Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to GONE");
        }
        visibility = 8;
      } else if (index != 3) {
        return;
      } else {
        if (FragmentManager.isLoggingEnabled(2)) {
          Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to INVISIBLE");
        }
        visibility = 4;
      }
      view.setVisibility(visibility);
      return;
    }
    // A view without a parent is left as it is.
    ViewGroup viewGroup = (ViewGroup) view.getParent();
    if (viewGroup != null) {
      if (FragmentManager.isLoggingEnabled(2)) {
        Log.v("FragmentManager", "SpecialEffectsController: Removing view " + view + " from container " + viewGroup);
      }
      viewGroup.removeView(view);
    }
  }
}
