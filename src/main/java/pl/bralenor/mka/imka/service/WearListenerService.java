package pl.bralenor.mka.imka.service;

import com.google.android.gms.wearable.WearableListenerService;

import android.content.SharedPreferences;

import app.db.CurrentProfileDao;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.OperatorDao;
import app.storage.PaymentMethodDao;
import app.storage.TicketDao;
import beacon.db.BeaconExtDao;
import cico.CICOSettingsDao;
import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * The phone's listener for a paired watch. The graph (SwitchingInjector case 25) sets its fields
 * one by one when the service is created; with no watch paired, Play services never calls it.
 */
public final class WearListenerService extends WearableListenerService implements HasAndroidInjector {
    public DispatchingAndroidInjector<Object> androidInjector;
    public TicketDao ticketDao;
    public AccountDao accountDao;
    public OperatorDao operatorDao;
    public AuthorizeApplicationDao authorizeApplicationDao;
    public PaymentMethodDao paymentMethodDao;
    public SharedPreferences sharedPreferences;
    public CICOSettingsDao cicoSettingsDao;
    public CurrentProfileDao currentProfileDao;
    public BeaconExtDao beaconEntityExtDao;

    @Override
    public void onCreate() {
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
