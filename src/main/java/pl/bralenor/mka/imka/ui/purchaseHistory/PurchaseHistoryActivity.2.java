// The member of PurchaseHistoryActivity.java that opens the details screen, which is not in the
// build yet; unchanged, it moves back (with the adapter's row tap) when that screen comes in.

// ---- members ----

    /**
     * The full purchase is passed to the details screen as the "purchaseHistory" extra.
     */
    public final void openDetails(PurchaseHistory purchaseHistory) {
        Intent intent = new Intent(this, PurchaseHistoryDetailsActivity.class);
        intent.putExtra("purchaseHistory", purchaseHistory);
        startActivity(intent);
    }
