package app.storage;

import pl.bralenor.mka.imka.entity.PurchaseHistory;

/** One stored purchase as the details screen observes it (PurchaseHistoryDao.findPurchaseHistoryTransactionLive). */
public final class PurchaseHistoryTransaction {
   public final PurchaseHistory purchaseHistory;

   public PurchaseHistoryTransaction(PurchaseHistory purchaseHistory) {
      this.purchaseHistory = purchaseHistory;
   }

   public final PurchaseHistory getPurchaseHistory() {
      return purchaseHistory;
   }
}
