/*
 * Outer adapter with one row per transport key, in the key order of the map given to the
 * constructor. Binding a row sets that key's icon and name text and builds a WizardStepAdapter
 * over the key's step items. It uses a grid or a single-column list depending on the longest
 * label, and records that adapter in the row holder. onItemSelected keeps one selection across all
 * groups and refreshes only the affected rows through the per-key adapters found in holders.
 */
package app.transport.wizard;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m0_2;
import androidx.recyclerview.widget.p1_2;

import app.ids.ViewIds;
import app.ui.UiUtils;
import app.work.WorkUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.enum_.WizardTransportType;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;

public final class TransportLinesAdapter extends m0_2 {
    /**
     * Not reset when the selection is cleared.
     */
    public String selectedKey;
    /**
     * Null when nothing is selected. onItemSelected compares it with Objects.equals to detect a
     * repeated selection.
     */
    public CDMWizzardStepItemResponse selectedStep;
    public String selectedTitle;
    public final Map<String, List<CDMWizzardStepItemResponse>> linesByKey;
    public final LineListener interaction;
    /**
     * Copied from linesByKey's key set in the constructor. Its size is the row count and its order
     * is the row order.
     */
    public final ArrayList<String> keys;
    /**
     * -1 means no selection; otherwise it holds the position argument of the last onItemSelected
     * call.
     */
    public int selectedPosition;
    /**
     * Per-key step adapters read by onItemSelected. The same map is passed to every holder created
     * in g.
     */
    public LinkedHashMap<String, WizardStepAdapter> holders;

    @Override
    public final int a() {
        return keys.size();
    }

    @Override
    public final void f(p1_2 holder, int position) {
        AdaptersViewHolder viewHolder = (AdaptersViewHolder) holder;
        final String key = keys.get(position);
        // keys came from this map's key set, so each key has an entry unless the map changed
        // afterwards.
        final List<CDMWizzardStepItemResponse> list = linesByKey.get(key);

        // The selection is captured at bind time, so the new step adapter starts from the
        // selection as it stands now.
        final CDMWizzardStepItemResponse stepItem = selectedStep;
        final String title = selectedTitle;
        ImageView icon = (ImageView) viewHolder.b.findViewById(ViewIds.iv_bus);
        Context context = viewHolder.b.getContext();
        WizardTransportType.Companion companion = WizardTransportType.Companion;
        int iconRes = companion.getTransportIconOnBlueBackground(key);
        WorkUtils.setDrawableBackground(context, context.getResources(), iconRes,
                "{\n            context.re\u2026 context.theme)\n        }", icon);

        TextView lineName = (TextView) viewHolder.b.findViewById(ViewIds.tv_bus_name);
        Context nameContext = viewHolder.b.getContext();
        lineName.setText(companion.getTransportAllLineText(key, nameContext));

        // find the item with the longest label
        Iterator<CDMWizzardStepItemResponse> iterator = list.iterator();
        // Only a strictly longer label replaces the current one, so a tie keeps the first. For
        // labels "10", "100" and "200" the result is "100". An empty list leaves longest null.
        CDMWizzardStepItemResponse longest;
        if (!iterator.hasNext()) {
            longest = null;
        } else {
            longest = iterator.next();
            if (iterator.hasNext()) {
                int maxValue = String.valueOf(longest.getLabel()).length();
                do {
                    CDMWizzardStepItemResponse candidate = iterator.next();
                    int length = String.valueOf(candidate.getLabel()).length();
                    if (maxValue < length) {
                        longest = candidate;
                        maxValue = length;
                    }
                } while (iterator.hasNext());
            }
        }

        // long labels get a single-column list, short ones a four-column grid
        int num = longest != null && String.valueOf(longest.getLabel()).length() > 5 ? 1 : 4;
        Context adapterContext = viewHolder.b.getContext();
        int lineBusList = ViewIds.line_bus_list;
        // Example: a longest label of "12345" has 5 characters, giving num 4, a 4-column grid and
        // true here. "123456" gives num 1, a vertical list and false. An empty list also gives 4.
        final WizardStepAdapter adapter = new WizardStepAdapter(list, viewHolder.listener,
                adapterContext, 0, stepItem, title,
                (RecyclerView) viewHolder.b.findViewById(lineBusList), (ImageView) viewHolder.b.findViewById(ViewIds.iv_bus),
                (TextView) viewHolder.b.findViewById(ViewIds.tv_bus_name), key,
                num == 4, 72);

        RecyclerView lineList = (RecyclerView) viewHolder.b.findViewById(lineBusList);
        lineList.setAdapter(adapter);

        RecyclerView.LayoutManager layoutManager;
        if (num == 4) {
            layoutManager = new GridLayoutManager(null, num);
        } else {
            layoutManager = new LinearLayoutManager(null, 1, false);
        }
        layoutManager.setAutoMeasureEnabled(false);

        lineList.setLayoutManager(layoutManager);
        // Nested scrolling is off, so this inner list doesn't scroll on its own. Fixed size tells
        // RecyclerView that adapter changes don't alter the list's size.
        lineList.setNestedScrollingEnabled(false);
        lineList.setHasFixedSize(true);

        // A null key is skipped, so that row's adapter is not recorded in the holder.
        if (key != null) {
            viewHolder.adapterMap.put(key, adapter);
        }
    }

    @Override
    public final p1_2 g(RecyclerView parent, int viewType) {
        // viewType is ignored: every row uses the same layout and holder type.
        View view = WorkUtils.inflateView(parent, "parent", R.layout.test, parent, false);
        return new AdaptersViewHolder(view, interaction, holders);
    }

    /**
     * A null step with a selection present clears it. The same step, or a null step with nothing
     * selected, returns at once. Any other step moves the selection. Example: S1 is selected in
     * "bus" and S2 arrives for "tram" at position 5. The "bus" adapter gets selectedItem S2, and
     * S1's row there is refreshed. Then selectedPosition becomes 5 and selectedKey "tram", the
     * "tram" adapter gets S2, and S2's row in that adapter's filtered list is refreshed.
     */
    public final void onItemSelected(CDMWizzardStepItemResponse step, String groupKey, int position) {
        Number newIndex = null;
        int changedPosition;
        RecyclerView.Adapter adapterToRefresh;
        // The clear branch refreshes the stored position, which is the caller's argument, not an
        // index found in the filtered list.
        if (step == null && selectedStep != null) {
            changedPosition = selectedPosition;
            selectedStep = null;
            selectedPosition = -1;
            WizardStepAdapter stepAdapter = holders.get(String.valueOf(this.selectedKey));
            if (stepAdapter != null) {
                stepAdapter.selectedItem = null;
            }

            adapterToRefresh = holders.get(String.valueOf(this.selectedKey));
            if (adapterToRefresh == null) {
                return;
            }
        } else {
            // Also covers a null step with nothing selected, since Objects.equals(null, null) is
            // true.
            if (Objects.equals(selectedStep, step)) {
                return;
            }
            CDMWizzardStepItemResponse previous = selectedStep;
            selectedStep = step;
            if (selectedPosition > -1) {
                WizardStepAdapter oldAdapter = holders.get(String.valueOf(selectedKey));
                List filtered;
                Integer oldIndex;
                // oldIndex stays null when the old key has no adapter or its filtered list is
                // null; no old row is refreshed then.
                if (oldAdapter != null && (filtered = oldAdapter.filtered) != null) {
                    oldIndex = filtered.indexOf(previous);
                } else {
                    oldIndex = null;
                }
                if (oldIndex != null) {
                    // The old group's adapter receives the new step, so its selectedItem no longer
                    // equals the previous item.
                    CDMWizzardStepItemResponse current = selectedStep;
                    if (current != null) {
                        WizardStepAdapter currentAdapter = holders.get(String.valueOf(selectedKey));
                        if (currentAdapter != null) {
                            currentAdapter.selectedItem = current;
                        }
                    }
                    RecyclerView.Adapter oldRefresh = holders.get(String.valueOf(selectedKey));
                    if (oldRefresh != null) {
                        oldRefresh.notifyItemChanged(oldIndex);
                    }
                }
            }

            selectedPosition = position;
            selectedKey = groupKey;
            CDMWizzardStepItemResponse current = selectedStep;
            if (current != null) {
                WizardStepAdapter groupAdapter = holders.get(String.valueOf(groupKey));
                if (groupAdapter != null) {
                    groupAdapter.selectedItem = current;
                }
            }

            WizardStepAdapter adapter = holders.get(String.valueOf(selectedKey));
            if (adapter != null) {
                List filtered = adapter.filtered;
                if (filtered != null) {
                    // The refreshed row is the step's index in the adapter's filtered list, not
                    // the position argument.
                    newIndex = filtered.indexOf(selectedStep);
                }
            }
            // With no adapter or filtered list for the new key, the state is still updated but no
            // row is refreshed.
            if (newIndex == null) {
                return;
            }
            changedPosition = newIndex.intValue();
            adapterToRefresh = holders.get(String.valueOf(selectedKey));
            if (adapterToRefresh == null) {
                return;
            }
        }
        adapterToRefresh.notifyItemChanged(changedPosition);
    }

    /**
     * linesByKey is stored as given while keys is filled now, so keys added to the map later add
     * no rows.
     */
    public TransportLinesAdapter(LinkedHashMap linesByKey, LineListener interaction) {
        super();
        this.linesByKey = linesByKey;
        this.interaction = interaction;
        this.keys = new ArrayList<>();
        this.selectedPosition = -1;
        this.holders = new LinkedHashMap<>();
        this.keys.addAll(linesByKey.keySet());
    }
}
