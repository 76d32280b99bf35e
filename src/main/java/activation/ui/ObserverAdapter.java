package activation.ui;

import android.widget.Button;
import android.widget.RelativeLayout;

import com.facebook.FacebookRequestError;

import io.reactivex.observers.DisposableObserver;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.LoginImkaLightActivity;

/**
 * The light-version screen's case (type 5) of app.rx.ObserverAdapter, which cannot compile until its
 * other screens are built: on the app-wide event bus, a failed social sign-in request gives the
 * sign-in button back and lifts the progress overlay; so does an error of the bus itself, and its
 * end gives the button back.
 */
public final class ObserverAdapter extends DisposableObserver<Object> {
    public final int type;
    public final Object target;

    public ObserverAdapter(Object target, int type) {
        if (type != 5) {
            throw new IllegalArgumentException("type " + type + " belongs to a screen not built yet");
        }
        this.type = type;
        this.target = target;
    }

    @Override
    public void onNext(Object event) {
        if (event instanceof FacebookRequestError) {
            release();
        }
    }

    @Override
    public void onError(Throwable e) {
        release();
    }

    @Override
    public void onComplete() {
        ((Button) ((LoginImkaLightActivity) target)._$_findCachedViewById(R.id.btn_authorize_by_facebook)).setEnabled(true);
    }

    private void release() {
        LoginImkaLightActivity activity = (LoginImkaLightActivity) target;
        ((Button) activity._$_findCachedViewById(R.id.btn_authorize_by_facebook)).setEnabled(true);
        activity.unBlockUI((RelativeLayout) activity._$_findCachedViewById(R.id.progressbar_facebook));
    }
}
