package pl.bralenor.mka.imka.ui;

import app.beacon.AccountViewModel;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import views.ViewIds;

import androidx.core.content.ContextCompat;
import colors.ResourceLock;

import proto.PreconditionsUtil;

import java.util.Calendar;
import java.util.LinkedHashMap;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.Account;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;

import app.ui.handlers.ApplicationInformationHandler;

import app.ui.DateUtils;
import app.ui.UiUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ApplicationInformationActivity extends BasedActivity {
    public static final int DEFAULT_VALUE = 0;

    public LinkedHashMap viewCache =new LinkedHashMap();

    public final Lazy viewModelLazy=LazyKt.lazy(new ApplicationInformationHandler(this, 0));

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_information);
        Account account=(Account)getIntent().getParcelableExtra("account");
        // Only a non-null extra overwrites the view model's account, so without the extra the view
        // model keeps whatever account it already held.
        if (account!=null){
            ((AccountViewModel)viewModelLazy.getValue()).account=account;
        }
        AuthorizeApplication authorizeApplication =(AuthorizeApplication)this.getIntent().getParcelableExtra("authorizeApplication");
        // The authorizeApplication extra is not stored; a non-null value only forces the lazy view
        // model to be created.
        if (authorizeApplication!=null){
            viewModelLazy.getValue();
        }

        Account account1=((AccountViewModel)viewModelLazy.getValue()).account;
        if (account1!=null && account1.isLight()){
            TextView appName=(TextView)findViewCached(ViewIds.app_name);
            Object colorLock=ResourceLock.LOCK;
            appName.setTextColor(ContextCompat.getColor(this,R.color.green));
            ((TextView)findViewCached(ViewIds.app_name)).setText(this.getResources().getString(R.string.imka_light));
        }else{
            ((TextView)findViewCached(ViewIds.app_name)).setText(this.getResources().getString(R.string.app_name));
        }

        TextView textView = (TextView) findViewCached(ViewIds.imka_app_nr);
        Account account2 = ((AccountViewModel)viewModelLazy.getValue()).account;
        String nrApp;
        // Falls back to an empty string when there is no account or it has no app number.
        if (account2 == null || (nrApp = account2.getNrApp()) == null) {
            nrApp="";
        }
        textView.setText(nrApp);
        Resources resources=this.getResources();
        Calendar instance=Calendar.getInstance();
        PreconditionsUtil.checkNotNullExpressionValue(instance,"getInstance()");
        ((TextView)this.findViewCached(ViewIds.years)).setText(resources.getString(R.string.imka_info, DateUtils.toWarsawCalendar(instance).get(1)));
        ((TextView)this.findViewCached(ViewIds.imka_version)).setText(this.getResources().getText(R.string.app_ver_display) + " 2.1.22");
        TextView mka_web =(TextView)findViewCached(ViewIds.mka_web);
        PreconditionsUtil.checkNotNullExpressionValue(mka_web,"mka_web");
        UiUtils.setDebouncedClickListener(mka_web,new ApplicationInformationHandler(this, 1));
        ImageView iv_back =(ImageView)findViewCached(ViewIds.iv_back);
        PreconditionsUtil.checkNotNullExpressionValue(iv_back,"iv_back");
        UiUtils.setDebouncedClickListener(iv_back,new ApplicationInformationHandler(this, 2));
        UiUtils.setTouchListeners((TextView)findViewCached(ViewIds.mka_web),(ImageView)findViewCached(ViewIds.iv_back));
    }
    /**
     * Same lookup as in the other activities: cached on a hit, searched and stored on a miss, and
     * null for an id absent from the layout.
     */
    public final View findViewCached(int toInt){
        LinkedHashMap linkedHashMap=viewCache;
        View view=(View)linkedHashMap.get(Integer.valueOf(toInt));
        if (view==null){
            view=findViewById(toInt);
            if (view!=null){
                linkedHashMap.put(Integer.valueOf(toInt),view);
            }else {
                view=null;
            }
        }
        return view;
    }
}
