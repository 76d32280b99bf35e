package purchaseviewmodel;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import app.di.PurchaseHistoryDependencies;
import io.reactivex.Observable;

/**
 * What PurchaseHistoryActivity shows: filtersLive carries the stored purchases (newest first) and
 * purchasesLive the operators whose logos the rows show; purchases is the list the filters pick
 * from, selectedFilter the chosen filter (-1 all) and selectedFilterView its tab.
 */
public final class PurchaseHistoryViewModel extends ViewModel {
    public final PurchaseHistoryDependencies repository;
    public final LiveData filtersLive;
    public final MutableLiveData purchasesLive = new MutableLiveData();
    public ArrayList purchases = new ArrayList();
    public int selectedFilter = -1;
    public View selectedFilterView;

    public PurchaseHistoryViewModel(PurchaseHistoryDependencies repository) {
        this.repository = repository;
        this.filtersLive = repository.purchaseHistoryDao.getPurchaseHistoryLive();
        // The operator table is read off the main thread, as Room requires.
        Observable.fromCallable(repository.operatorDao::getOperatorList).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(purchasesLive::postValue);
    }
}
