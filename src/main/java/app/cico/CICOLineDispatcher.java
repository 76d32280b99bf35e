/*
 * No-argument callbacks of the CICO line screen, picked by kind. Kind 0 obtains the line view
 * model through a ViewModelProvider with the activity's factory, and the other kinds run perform
 * and return Unit. In perform, kind 1 closes the activity and kind 2 opens the profile list
 * dialog. Any other kind builds a dialog listing the current line's route directions, stores it in
 * the activity's directionDialog field, gives the list's adapter the selected route index and
 * shows the dialog.
 */
package app.cico;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calendar.CalendarUtils;
import app.schedule.adapter.RouteDirectionAdapter;
import kotlin.jvm.functions.Function0;
import app.ids.ViewIds;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.lifecycle.ViewModelProvider;
import app.viewmodel.CICOLineViewModel;
import proto.PreconditionsUtil;

import java.util.List;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.response.schedule.Line;
import pl.bralenor.mka.imka.response.schedule.RoutesItem;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.cico.CICOLineActivity;

public final class CICOLineDispatcher extends Lambda implements Function0 {
    /**
     * 0 returns the view model; 1, 2 and every other value return Unit after perform.
     */
    public final int kind;
    public final CICOLineActivity activity;

    public CICOLineDispatcher(CICOLineActivity activity, int i) {
        super(0);
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BasedActivity basedActivity = this.activity;
                return (CICOLineViewModel) new ViewModelProvider(basedActivity, basedActivity.getViewModelFactory()).get(CICOLineViewModel.class);
            case 1:
                perform();
                return Unit.INSTANCE;
            case 2:
                perform();
                return Unit.INSTANCE;
            default:
                perform();
                return Unit.INSTANCE;
        }
    }

    public final void perform() {
        switch (this.kind) {
            case 1: {
                Activity current = this.activity;
                int i = CICOLineActivity.INITIAL_INT;
                current.finish();
                return;
            }
            case 2: {
                CICOLineActivity current = this.activity;
                int i = CICOLineActivity.INITIAL_INT;
                CICOLineViewModel viewModel = current.getViewModel();
                CICOLineActivity owner = this.activity;
                current.showProfileListDialog(viewModel, owner, owner);
                return;
            }
            default: {
                CICOLineActivity current = this.activity;
                int i = CICOLineActivity.INITIAL_INT;
                current.getClass();
                LayoutInflater inflater = LayoutInflater.from(current);
                RouteDirectionAdapter routeDirectionAdapter = null;
                // The view is inflated without a parent because it becomes the dialog's content
                // through setView instead of being attached to an existing layout.
                View inflate = inflater.inflate(R.layout.dialog_choose_direction, null);
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(current);
                builder.setView(inflate);
                androidx.appcompat.app.AlertDialog createdDialog = builder.create();
                // Each run replaces any dialog stored on the activity by an earlier run.
                current.directionDialog = createdDialog;
                PreconditionsUtil.checkNotNull(createdDialog);
                // 1 is Window.FEATURE_NO_TITLE; requestWindowFeature has to be called before the
                // dialog is shown, which happens only at the end.
                createdDialog.requestWindowFeature(1);
                Dialog dialog = current.directionDialog;
                PreconditionsUtil.checkNotNull(dialog);
                Window window = dialog.getWindow();
                PreconditionsUtil.checkNotNull(window);
                View decorView = window.getDecorView();
                PreconditionsUtil.checkNotNullWithSuffix(decorView, "dialogWindow!!.decorView");
                // A transparent decor background lets the inflated layout draw its own shape
                // instead of the default dialog frame.
                decorView.setBackgroundResource(android.R.color.transparent);
                Line line = current.getViewModel().line;
                // Without a line or its routes the adapter stays null, so the dialog opens with an
                // empty list.
                if (line != null) {
                    List<RoutesItem> routes = line.getRoutes();
                    if (routes != null) {
                        routeDirectionAdapter = new RouteDirectionAdapter(routes, current, current.getViewModel().selectedRouteIndex);
                    }
                }
                int directionList = ViewIds.direction_list;
                ((RecyclerView) inflate.findViewById(directionList)).setAdapter(routeDirectionAdapter);
                // Orientation 1 is vertical and is given both to the constructor and to the
                // setter; the context argument is null.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(null, 1, false);
                linearLayoutManager.setOrientation(1);
                ((RecyclerView) inflate.findViewById(directionList)).setLayoutManager(linearLayoutManager);
                ((RecyclerView) inflate.findViewById(directionList)).setNestedScrollingEnabled(true);
                ((RecyclerView) inflate.findViewById(directionList)).setHasFixedSize(true);
                CalendarUtils.setupList(1, (RecyclerView) inflate.findViewById(directionList));
                Dialog shownDialog = current.directionDialog;
                // The stored field is read again here, so the dialog shown is whatever
                // directionDialog holds at this point.
                if (shownDialog != null) {
                    shownDialog.show();
                }
                return;
            }
        }
    }
}
