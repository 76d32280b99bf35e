/*
 * Bottom-sheet dialog fragment that fills a free-ticket layout from the selectedDistribution and
 * operatorsById of its DistributionViewModel. A inflates fragment_free_tickets_bottom_sheet and
 * writes title, description, video count, total duration, operator logo, contract type and the
 * remaining description entries into their views. It then wires the watch-movie layout to click
 * and touch listeners, calls k(null) on the view model's liveData and observes it. viewModel is
 * not assigned in this class, so it must be set before A runs; while it is null the views show
 * values such as null text, "-", " 0:00" or the default logo.
 */
package app.discount.sheet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.q0_2;
import app.planner.ObserverWrapper;
import androidx.lifecycle.w0_2;
import androidx.lifecycle.LiveData;

import app.rallevex.viewmodel.DistributionViewModel;
import app.dialog.ProgressDialog2;
import app.ui.UiUtils;
import kotlin.collections.CollectionsKt;
import app.work.WorkUtils;

import proto.PreconditionsUtil;


import views.ViewIds;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.OperatorsItem;
import pl.bralenor.mka.imka.enum_.ImkaOperatorType;
import pl.bralenor.mka.imka.response.ticket.DistributionsItem;
import pl.bralenor.mka.imka.response.ticket.FreeTicketDistribution;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RalleVexBottomSheet extends ib.f_2 {
    public static final int DEFAULT_STYLE = 0;
    public ProgressDialog2 presenter;
    public DistributionViewModel viewModel;
    public LinkedHashMap _$_findViewCache = new LinkedHashMap();

    @Override
    public final void D() {
        super.D();
        this._$_findViewCache.clear();
    }

    @Override
    public final Dialog g0(Bundle bundle) {
        // The cast requires super.g0 to return a Material BottomSheetDialog, or it throws
        // ClassCastException; the show listener, built with tag 0, is attached before the dialog
        // is returned.
        Dialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) super.g0(bundle);
        dialog.setOnShowListener(new BottomSheetShowListener2(dialog, 0));
        return dialog;
    }

    @Override
    public final void z(Bundle bundle) {
        super.z(bundle);
        i0(0, R.style.AppBottomSheetDialogThemeTransparent);
    }

    @Override
    public final View A(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PreconditionsUtil.checkNotNullParam(layoutInflater, "inflater");
        // attachToRoot is false, so viewGroup only supplies layout parameters, and inflate itself
        // is what A returns.
        View inflate = layoutInflater.inflate(R.layout.fragment_free_tickets_bottom_sheet, viewGroup, false);
        PreconditionsUtil.checkNotNullWithSuffix(inflate, "rootView");
        UiUtils uiUtils = UiUtils.INSTANCE;
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(ViewIds.layout_watch_movie);
        PreconditionsUtil.checkNotNullWithSuffix(constraintLayout, "rootView.layout_watch_movie");
        // Clicks on the watch-movie layout reach q0_2 (tag 11) through UiUtils' debounced
        // listener.
        UiUtils.setDebouncedClickListener(constraintLayout, new q0_2(this, 11));

        DistributionViewModel distributionViewModel = this.viewModel;
        DistributionsItem distributionsItem;
        // Each block below re-reads this.viewModel and its selectedDistribution with null checks
        // instead of caching them, so a missing link blanks only that one field.
        String title = null;
        if (distributionViewModel != null && (distributionsItem = distributionViewModel.selectedDistribution) != null) {
            title = distributionsItem.getName();
        }
        ((TextView) inflate.findViewById(ViewIds.tv_title)).setText(title);

        DistributionViewModel distributionViewModel1 = this.viewModel;
        DistributionsItem distributionsItem2;
        String str = null;
        if (distributionViewModel1 != null && (distributionsItem2 = distributionViewModel1.selectedDistribution) != null) {
            str = distributionsItem2.getDescription();
        }
        TextView textView = (TextView) inflate.findViewById(ViewIds.tv_ticket_info);
        // A null or empty description shows "-" instead of an empty label.
        textView.setText(str == null || str.length() == 0 ? "-" : str);

        DistributionViewModel distributionViewModel2 = this.viewModel;
        DistributionsItem distributionsItem3;
        // A null videoCount is appended through StringBuilder as the text "null", so the label
        // then reads " null".
        Integer videoCount = null;
        if (distributionViewModel2 != null && (distributionsItem3 = distributionViewModel2.selectedDistribution) != null) {
            videoCount = distributionsItem3.getVideoCount();
        }
        ((TextView) inflate.findViewById(ViewIds.tv_movie_info_count)).setText(new StringBuilder().append(' ').append(videoCount).toString());

        DistributionViewModel distributionViewModel3 = this.viewModel;
        DistributionsItem distributionsItem4;
        Integer allVideoDuration;
        // The total duration is treated as seconds and defaults to 0 when any link is missing,
        // which renders as " 0:00".
        int intValue = 0;
        if (distributionViewModel3 != null && (distributionsItem4 = distributionViewModel3.selectedDistribution) != null
                && (allVideoDuration = distributionsItem4.getAllVideoDuration()) != null) {
            intValue = allVideoDuration;
        }
        // Splits the total into hours, minutes within the hour and seconds within the minute;
        // intValue % 60 equals i2 % 60 because 3600 is a multiple of 60. For example, 3725 gives
        // 1, 2 and 5.
        int hours = intValue / 3600;
        int i2 = intValue % 3600;
        int minutes = i2 / 60;
        int seconds = intValue % 60;
        StringBuilder newStringBuilder = WorkUtils.newStringBuilder(" ");
        // With at least one hour, hours and minutes are both written as two digits, so 3725
        // becomes " 01:02:05". Without an hour, minutes stay unpadded, so 125 becomes " 2:05".
        // Seconds get two digits in both cases.
        if (hours > 0) {
            String valueOf = String.valueOf(hours);
            if (hours == 0) {
                valueOf = "00";
            } else if (hours / 10 == 0) {
                StringBuilder sb = new StringBuilder();
                sb.append((Object) "0");
                sb.append(valueOf);
                valueOf = sb.toString();
            }
            newStringBuilder.append(valueOf);
            newStringBuilder.append(":");
            String valueOf2 = String.valueOf(minutes);
            // Zero becomes "00" and a single digit gets a leading "0", so 7 becomes "07"; the same
            // rule is applied to hours above and to seconds below.
            if (minutes == 0) {
                valueOf2 = "00";
            } else if (minutes / 10 == 0) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append((Object) "0");
                sb2.append(valueOf2);
                valueOf2 = sb2.toString();
            }
            newStringBuilder.append(valueOf2);
        } else {
            newStringBuilder.append(minutes);
        }
        newStringBuilder.append(":");
        String valueOf3 = String.valueOf(seconds);
        if (seconds == 0) {
            valueOf3 = "00";
        } else if (seconds / 10 == 0) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append((Object) "0");
            sb3.append(valueOf3);
            valueOf3 = sb3.toString();
        }
        newStringBuilder.append(valueOf3);
        ((TextView) inflate.findViewById(ViewIds.tv_movie_time_info_count)).setText(newStringBuilder.toString());

        DistributionViewModel distributionViewModel4 = this.viewModel;
        DistributionsItem distributionsItem5;
        FreeTicketDistribution freeTicketDistribution = null;
        if (distributionViewModel4 != null && (distributionsItem5 = distributionViewModel4.selectedDistribution) != null) {
            freeTicketDistribution = distributionsItem5.getFreeTicket();
        }
        DistributionViewModel distributionViewModel5 = this.viewModel;
        LinkedHashMap operatorsMap;
        OperatorsItem operatorsItem = null;
        // operatorsById is keyed by string, so the operator id goes through String.valueOf;
        // without a free ticket the key becomes the text "null".
        if (distributionViewModel5 != null && (operatorsMap = distributionViewModel5.operatorsById) != null) {
            operatorsItem = (OperatorsItem) operatorsMap.get(String.valueOf(freeTicketDistribution != null ? freeTicketDistribution.getOperatorId() : null));
        }

        ImageView imageView = (ImageView) inflate.findViewById(ViewIds.operator_logo);
        // For a known operator, UiUtils decodes a Base64 logo, and a resulting bitmap is handed
        // with the image view to the Glide call chain; a failed decode sets nothing. An operator
        // without a Base64 logo gets ic_default_logo through WorkUtils.setDrawableBackground. With
        // no operator, ic_default_logo is set directly as the view's background.
        if (operatorsItem != null) {
            PreconditionsUtil.checkNotNullWithSuffix(imageView, "rootView.operator_logo");
            Context context = U();
            if (operatorsItem.getLogoBase64() != null) {
                Bitmap bitmap = uiUtils.decodeBase64Bitmap(operatorsItem.getLogoBase64().toString());
                if (bitmap != null) {
                    com.bumptech.glide.b_2.g(context.getApplicationContext()).f().z(bitmap).x(imageView);
                }
            } else {
                WorkUtils.setDrawableBackground(context, context.getResources(), R.drawable.ic_default_logo, "{\n            context.re\u2026 context.theme)\n        }", imageView);
            }
        } else {
            imageView.setBackground(UiUtils.getDrawableCompat(U(), R.drawable.ic_default_logo));
        }

        // CONTRACT_TYPE has its own view and becomes an empty string when the free ticket, its map
        // or that entry is missing.
        String contractType;
        Map<String, String> map;
        if (freeTicketDistribution == null || (map = freeTicketDistribution.getDescriptionsMap()) == null
                || (contractType = map.get("CONTRACT_TYPE")) == null) {
            contractType = "";
        }
        ((TextView) inflate.findViewById(ViewIds.tv_contract_type)).setText(contractType);

        TextView descriptionView = (TextView) inflate.findViewById(ViewIds.tv_description_map);
        String descriptionText = null;
        // The entry list is built only while viewModel is non-null; otherwise the description view
        // gets null text.
        if (this.viewModel != null) {
            Context context = U();
            int i5 = 0;
            Map<String, String> descriptionsMap = freeTicketDistribution != null ? freeTicketDistribution.getDescriptionsMap() : null;
            Iterable iterable;
            ArrayList arrayList = null;
            // CONTRACT_TYPE is left out here because it is already shown on its own; the other
            // keys keep the map's key-set iteration order.
            if (descriptionsMap != null && (iterable = descriptionsMap.keySet()) != null) {
                arrayList = new ArrayList();
                for (Object obj : iterable) {
                    if (!PreconditionsUtil.equalsNullable((String) obj, "CONTRACT_TYPE")) {
                        arrayList.add(obj);
                    }
                }
            }
            StringBuilder sb4 = new StringBuilder();
            if (arrayList != null) {
                for (Object next : arrayList) {
                    int i7 = i5 + 1;
                    // i5 goes negative only if the counter overflows past Integer.MAX_VALUE, and
                    // in that case throwIndexOverflow is called.
                    if (i5 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String key = (String) next;
                    // STOP_1 and STOP_2 get a label before their value. The label is a station
                    // string when the operator's type equals the value of ImkaOperatorType.RAIL,
                    // and a bus-stop string otherwise, including when there is no operator. Other
                    // keys add only their value.
                    if (PreconditionsUtil.equalsNullable(key, "STOP_1")) {
                        sb4.append(context.getString(PreconditionsUtil.equalsNullable(operatorsItem != null ? operatorsItem.getType() : null, ImkaOperatorType.RAIL.getValue()) ? R.string.starting_station : R.string.start_bus_stop));
                        sb4.append(": ");
                    }
                    if (PreconditionsUtil.equalsNullable(key, "STOP_2")) {
                        sb4.append(context.getString(PreconditionsUtil.equalsNullable(operatorsItem != null ? operatorsItem.getType() : null, ImkaOperatorType.RAIL.getValue()) ? R.string.final_station : R.string.stop_bus_stop));
                        sb4.append(": ");
                    }
                    sb4.append(descriptionsMap.get(key));
                    // Entries are joined by ", " with none after the last, so STOP_1=A and
                    // STOP_2=B for a non-rail operator yield "<start_bus_stop>: A,
                    // <stop_bus_stop>: B"; a null value is appended as "null".
                    if (i5 != arrayList.size() - 1) {
                        sb4.append(", ");
                    }
                    i5 = i7;
                }
            }
            descriptionText = sb4.toString();
            PreconditionsUtil.checkNotNullWithSuffix(descriptionText, "sb.toString()");
        }
        descriptionView.setText(descriptionText);

        // The single-element array loop gives the watch-movie layout a touch listener (tag 3)
        // while holding the lock on UiUtils.INSTANCE, and skips a missing view.
        View[] viewArr = {(ConstraintLayout) inflate.findViewById(ViewIds.layout_watch_movie)};
        for (int i8 = 0; i8 < 1; i8++) {
            View view = viewArr[i8];
            if (view != null) {
                synchronized (UiUtils.INSTANCE) {
                    view.setOnTouchListener(new com.google.android.material.search.b_2(view, 3));
                }
            }
        }

        DistributionViewModel distributionViewModel6 = this.viewModel;
        // k(null) is called on the view model's liveData before the observer below is attached.
        c0_2 liveData = distributionViewModel6 != null ? distributionViewModel6.liveData : null;
        if (liveData != null) {
            liveData.k(null);
        }
        DistributionViewModel distributionViewModel7 = this.viewModel;
        if (distributionViewModel7 != null) {
            LiveData liveData2 = distributionViewModel7.liveData;
            if (liveData2 != null) {
                LifecycleOwner n = n();
                w0_2 observer = new w0_2(this, 6);
                // The w0_2 observer (tag 6) is wrapped in ObserverWrapper and bound to the
                // LifecycleOwner from n(); LiveData.observe drops the subscription once that owner
                // reaches DESTROYED.
                liveData2.observe(n, new ObserverWrapper(observer, 1));
            }
        }
        return inflate;
    }
}
