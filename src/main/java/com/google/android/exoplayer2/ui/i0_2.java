package com.google.android.exoplayer2.ui;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m0_2;
import androidx.recyclerview.widget.p1_2;

import app.ui.adapter.SimpleViewHolder3;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import android.content.Context;

import app.ui.adapter.DiscountInteraction;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.OperatorsItem;
import pl.bralenor.mka.imka.entity.discount.Discount;
import pl.bralenor.mka.imka.entity.PurchaseHistory;
import pl.bralenor.mka.imka.entity.PurchaseHistoryUtils;
import pl.bralenor.mka.imka.ui.purchaseHistory.PurchaseHistoryActivity;

/**
 * The app's list of purchases (R8 placed it in this package): one row per purchase of h with its
 * price, date, status, product and operator (its logo from g, by operator id); the placeholder
 * shows while the list is empty.
 */
public final class i0_2 extends m0_2 {
    /** 0: the purchases; 1: the names of an operator's discounts in a user editor's operator row */
    public final int kind;
    public final Context context;
    public final DiscountInteraction listener;
    public final OperatorsItem operator;
    public final ArrayList h;
    public final PurchaseHistoryActivity activity;
    public final TextView placeHolder;
    public final LinkedHashMap g = new LinkedHashMap();

    public i0_2(ArrayList purchases, PurchaseHistoryActivity activity, TextView placeHolder) {
        this.kind = 0;
        this.context = null;
        this.listener = null;
        this.operator = null;
        this.h = new ArrayList(purchases);
        this.activity = activity;
        this.placeHolder = placeHolder;
        placeHolder.setVisibility(this.h.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The discount names of one operator, in the order given. */
    public i0_2(List discounts, Context context, DiscountInteraction listener, OperatorsItem operator) {
        this.kind = 1;
        this.h = new ArrayList(discounts);
        this.context = context;
        this.listener = listener;
        this.operator = operator;
        this.activity = null;
        this.placeHolder = null;
    }

    /** Shows these purchases instead of the ones before. */
    public final void o(List purchases) {
        this.h.clear();
        this.h.addAll(purchases);
        this.placeHolder.setVisibility(this.h.isEmpty() ? View.VISIBLE : View.GONE);
        d();
    }

    @Override
    public int a() {
        return this.h.size();
    }

    @Override
    public void f(p1_2 holder, int position) {
        if (this.kind == 1) {
            ((Discount) this.h.get(position)).displayDescription(this.context, (TextView) holder.b.findViewById(R.id.discount_name));
            return;
        }
        PurchaseHistory purchase = (PurchaseHistory) this.h.get(position);
        View row = holder.b;
        PurchaseHistoryUtils.INSTANCE.displayPriceStatusData(purchase, row.findViewById(R.id.purchase_price),
                row.findViewById(R.id.purchase_data), row.findViewById(R.id.purchase_status), null, this.activity);
        ((TextView) row.findViewById(R.id.purchase_type)).setText(purchase.getProduct() != null ? purchase.getProduct() : purchase.getPurchaseType());
        ((TextView) row.findViewById(R.id.operator_name)).setText(purchase.getPurchaseTypeId() != null && purchase.getPurchaseTypeId() == 2
                ? purchase.getParkingAdress() : purchase.getOrganizer());
        Integer operatorId = purchase.getOperatorId();
        Bitmap logo = operatorId == null ? null : (Bitmap) this.g.get(String.valueOf(operatorId));
        PurchaseHistoryUtils.INSTANCE.displayLogo((ImageView) row.findViewById(R.id.operator_logo), this.activity, logo);
    }

    @Override
    public p1_2 g(RecyclerView parent, int viewType) {
        if (this.kind == 1) {
            return new SimpleViewHolder3(LayoutInflater.from(parent.getContext()).inflate(R.layout.discount_name_item, parent, false));
        }
        return new SimpleViewHolder3(LayoutInflater.from(parent.getContext()).inflate(R.layout.purchase_history_item, parent, false));
    }
}
