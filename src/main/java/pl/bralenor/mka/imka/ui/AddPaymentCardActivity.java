/*
 * Screen where the user enters a payment card's name, number, holder name, expiry date and CVV,
 * then submits the card. onCreate looks up views through a per-activity id-to-view cache and
 * attaches filters, watchers and click handlers built from AddPaymentCardAction and
 * AddPaymentCardObserver with numeric selectors. It also observes the PayWithCardViewModel's error
 * and payment-response live data. updateButtonState enables the add button only when every field
 * passes its checks. submitCard blocks the UI and sends the card through MiscUtils.addPaymentCard.
 * When request 1028 returns OK, the activity finishes and returns the view model's transaction id
 * as "token".
 */
package pl.bralenor.mka.imka.ui;

import app.beacon.PayWithCardViewModel;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.t2_2;
import androidx.core.widget.NestedScrollView;

import views.ViewIds;

import app.vision.MiscUtils;

import proto.PreconditionsUtil;

import java.util.LinkedHashMap;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.Account;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.util.KeyboardEditText;

import app.ui.handlers.AddPaymentCardAction;
import app.ui.handlers.ImeActionListener;
import app.ui.handlers.AddPaymentCardObserver;
import app.ui.handlers.CardNumberWatcher;
import app.ui.handlers.EditTextFocusClearer;

import app.ui.DateInputFilter;
import app.ui.NipTextWatcher;
import app.ui.DateUtils;
import app.ui.DigitSpacingWatcher;
import app.ui.UiUtils;

import app.device.CtaConverter;

import app.discount.sheet.EditorActionListener;

import api.ImkaApi;

import strings.StringUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AddPaymentCardActivity extends BasedActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Filled lazily by findViewCached. Misses are not stored, so an id absent from the layout is
     * searched again on every call.
     */
    public LinkedHashMap viewCache = new LinkedHashMap<>();

    /**
     * The view model is built on the first getViewModel call by AddPaymentCardAction selector 0.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new AddPaymentCardAction(this, 0));

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_payment_card);
        getViewModel().errorMsgData.observe(this,new AddPaymentCardObserver(this, 0));
        // The activity starts with result 0 (RESULT_CANCELED) and an empty intent, so leaving
        // early reports cancellation; onActivityResult replaces this on success.
        setResult(0,new Intent());
        ImageView iv_back=(ImageView) findViewCached(ViewIds.iv_back);
        PreconditionsUtil.checkNotNullExpressionValue(iv_back,"iv_back");
        UiUtils.setDebouncedClickListener(iv_back,new AddPaymentCardAction(this, 4));
        Button button=(Button) findViewCached(ViewIds.bt_add_card);
        PreconditionsUtil.checkNotNullExpressionValue(button,"bt_add_card");
        UiUtils.setDebouncedClickListener(button,new AddPaymentCardAction(this, 5));
        ((KeyboardEditText) findViewCached(ViewIds.et_entry_data_validity)).setTransformationMethod(null);
        ((KeyboardEditText) findViewCached(ViewIds.et_entry_payment_card_nr)).setTransformationMethod(null);
        KeyboardEditText keyboardEditText=(KeyboardEditText)findViewCached(ViewIds.et_entry_payment_card_nr);
        PreconditionsUtil.checkNotNullExpressionValue(keyboardEditText,"et_entry_payment_card_nr");
        setupEditText(keyboardEditText,true);
        // The holder-name field is prefilled only when the view model has an account and that
        // account has a name.
        if (getViewModel().account!=null){
            Account account=getViewModel().account;
            PreconditionsUtil.checkNotNull(account);
            if (account.getNameSurname()!=null){
                KeyboardEditText keyboardEditText2 =(KeyboardEditText)findViewCached(ViewIds.et_entry_name_surname);
                Account account1 = getViewModel().account;
                PreconditionsUtil.checkNotNull(account1);
                keyboardEditText2.setText(String.valueOf(account1.getNameSurname()));
            }
        }
        EditText editText =(EditText) findViewCached(ViewIds.et_card_name);
        PreconditionsUtil.checkNotNullExpressionValue(editText,"et_card_name");
        UiUtils.setupMultilineInput(editText,5);
        KeyboardEditText keyboardEditText3=(KeyboardEditText)findViewCached(ViewIds.et_entry_name_surname);
        PreconditionsUtil.checkNotNullExpressionValue(keyboardEditText3,"et_entry_name_surname");
        UiUtils.setupMultilineInput(keyboardEditText3,5);
        ((KeyboardEditText)findViewCached(ViewIds.et_entry_name_surname)).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        ((KeyboardEditText)findViewCached(ViewIds.et_entry_data_validity)).setFilters(new InputFilter[]{new DateInputFilter()});
        ((KeyboardEditText)findViewCached(ViewIds.et_entry_data_validity)).addTextChangedListener(new DigitSpacingWatcher(new AddPaymentCardAction(this, 1)));
        // The NipTextWatcher is created by selector 3 and attached to the card-number field two
        // lines below.
        Lazy nipWatcher=LazyKt.lazy(new AddPaymentCardAction(this, 3));
        EditText cardNameText=(EditText)findViewCached(ViewIds.et_card_name);
        PreconditionsUtil.checkNotNullExpressionValue(cardNameText,"et_card_name");
        cardNameText.addTextChangedListener(new t2_2(this, 8));
        ((KeyboardEditText)findViewCached(ViewIds.et_entry_payment_card_nr)).addTextChangedListener((NipTextWatcher)nipWatcher.getValue());
        KeyboardEditText keyboardEditText4=(KeyboardEditText)findViewCached(ViewIds.et_entry_cvv);
        PreconditionsUtil.checkNotNullExpressionValue(keyboardEditText4,"et_entry_cvv");
        setupEditText(keyboardEditText4,true);
        ((KeyboardEditText)findViewCached(ViewIds.et_entry_cvv)).setImeOptions(6);
        KeyboardEditText keyboardEditText5 =(KeyboardEditText)findViewCached(ViewIds.et_entry_payment_card_nr);
        PreconditionsUtil.checkNotNullExpressionValue(keyboardEditText5,"et_entry_payment_card_nr");
        // This is the second setupEditText call on the card-number field, so it now carries two
        // sets of watchers and focus listeners. The ImeActionListener set next replaces the
        // editor-action listener that this call installs.
        setupEditText(keyboardEditText5,true);
        ((KeyboardEditText)findViewCached(ViewIds.et_entry_payment_card_nr)).setOnEditorActionListener(new ImeActionListener(this, 0));
        KeyboardEditText keyboardEditText6 =(KeyboardEditText)findViewCached(ViewIds.et_entry_name_surname);
        PreconditionsUtil.checkNotNullExpressionValue(keyboardEditText6,"et_entry_name_surname");
        // The holder-name field passes false where the card-number and CVV fields pass true.
        setupEditText(keyboardEditText6,false);
        getViewModel().payResponse.observe(this,new AddPaymentCardObserver(this, 1));
        getViewModel().payResponseSource.observe(this,new AddPaymentCardObserver(this, 2));
        // Both observers are registered on the same responseData, so each receives every emission.
        getBaseViewModel().responseData.observe(this,new AddPaymentCardObserver(this, 3));
        getBaseViewModel().responseData.observe(this,new AddPaymentCardObserver(this, 4));
        UiUtils.setTouchListeners(new View[]{(ImageView)findViewCached(ViewIds.iv_back),(Button)findViewCached(ViewIds.bt_add_card)});
        NestedScrollView nestedScrollView = (NestedScrollView) findViewCached(ViewIds.scroll_view);
        PreconditionsUtil.checkNotNullExpressionValue(nestedScrollView,"scroll_view");
        RelativeLayout toolbar=(RelativeLayout)findViewCached(ViewIds.whole_view_app_bar);
        PreconditionsUtil.checkNotNullExpressionValue(toolbar,"whole_view_app_bar");
        attachNestedScrollListener(nestedScrollView,toolbar);
        int defaultId=KeyboardEditText.DEFAULT_ID;
        KeyboardEditText [] arrkeyboardEditText=new KeyboardEditText[1];
        KeyboardEditText keyboardEditText7 =(KeyboardEditText)findViewCached(ViewIds.et_entry_cvv);
        PreconditionsUtil.checkNotNullExpressionValue(keyboardEditText7,"et_entry_cvv");
        arrkeyboardEditText[0]=keyboardEditText7;
        // The CVV field is handed to CtaConverter.attachKeyboard as a one-element array.
        CtaConverter.attachKeyboard(this, arrkeyboardEditText);
        ((EditText)findViewCached(ViewIds.et_card_name)).clearFocus();

    }

    /**
     * Returns the cached view, or looks it up and caches it. It returns null for an id missing
     * from the layout, which is why callers check the result with checkNotNullExpressionValue.
     */
    public final View findViewCached(int toInt){
        LinkedHashMap linkedHashMap=this.viewCache;
        View view = (View) linkedHashMap.get(Integer.valueOf(toInt));
        if (view == null ) {
            view = findViewById(toInt);
            if (view !=null ){
                linkedHashMap.put(Integer.valueOf(toInt),view);
            }else{
                view = null;
            }
        }
        return view;
    }
    /**
     * Attaches a CardNumberWatcher, a focus-clearing listener and an editor-action listener to one
     * field. The flag is passed on to the watcher.
     */
    public final void setupEditText(KeyboardEditText keyboardEditText,boolean flag){
        keyboardEditText.addTextChangedListener(new CardNumberWatcher(keyboardEditText,flag,this,0));
        keyboardEditText.setListener(new EditTextFocusClearer(keyboardEditText,0));
        keyboardEditText.setOnEditorActionListener(new EditorActionListener(this,keyboardEditText,2));
    }
    public final PayWithCardViewModel getViewModel(){
      return (PayWithCardViewModel) this.viewModelLazy.getValue();
    }

    /**
     * The rule works on the text as displayed, so any separators count toward the length. For
     * example, a 12-character number, a valid month/year, CVV "123", and non-blank holder and card
     * names enable the button. A 4-digit CVV or a blank card name leaves it disabled.
     */
    public static final void updateButtonState(AddPaymentCardActivity activity){
        String value=((EditText)activity.findViewCached(ViewIds.et_card_name)).getText().toString();
        String valueOf=String.valueOf(((KeyboardEditText)activity.findViewCached(ViewIds.et_entry_payment_card_nr)).getText());
        String valueOf2=String.valueOf(((KeyboardEditText)activity.findViewCached(ViewIds.et_entry_name_surname)).getText());
        String valueOf3=String.valueOf(((KeyboardEditText)activity.findViewCached(ViewIds.et_entry_data_validity)).getText());
        boolean buttonIsEnabled=false;
        // The CVV and blank checks run only after the number length and the expiry date pass.
        if (valueOf.length()>=12&&DateUtils.isValidMonthYear(valueOf3)){
            CharSequence cvv=((KeyboardEditText)activity.findViewCached(ViewIds.et_entry_cvv)).getText();
            PreconditionsUtil.checkNotNull(cvv);
            buttonIsEnabled=cvv.length()==3&&!StringUtils.isBlank(valueOf2)&&!StringUtils.isBlank(valueOf)&&!StringUtils.isBlank(value);
        }
        UiUtils uiUtils=UiUtils.INSTANCE;
        Button button =(Button)activity.findViewCached(ViewIds.bt_add_card);
        PreconditionsUtil.checkNotNullExpressionValue(button,"bt_add_card");
        UiUtils.setButtonState$default(uiUtils,button,activity,buttonIsEnabled,0,0,false,28);
    }
    /**
     * An empty card name falls back to R.string.private_card; any other name is trimmed. A name of
     * only spaces is not empty, so it is trimmed to an empty string instead of getting the
     * default.
     */
    public final void submitCard(){
        blockUI((RelativeLayout)findViewCached(ViewIds.progressbar));
        PayWithCardViewModel viewModel=this.getViewModel();
        String cardName=((EditText)this.findViewCached(ViewIds.et_card_name)).getText().toString().length()==0
                ? this.getString(R.string.private_card)
                : StringUtils.trim(((EditText)this.findViewCached(ViewIds.et_card_name)).getText().toString()).toString();
        PreconditionsUtil.checkNotNullExpressionValue(cardName,"if (et_card_name.text.to\u2026ng().trim()\n            }");
        ImkaApi sessionStore=viewModel.httpServices2;
        AuthorizeApplication authorizeApplication=viewModel.authorizeApplication;
        MiscUtils.addPaymentCard(this,viewModel.payResponseBacking,viewModel.errorMsgBacking,cardName,authorizeApplication,sessionStore);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1028 returning -1 (RESULT_OK) replaces the cancelled result. The view
        // model's transactionId is sent back as "token", and the activity closes.
        if (resultCode == -1 && requestCode == 1028) {
            Intent result = new Intent();
            result.putExtra("token", this.getViewModel().transactionId);
            this.setResult(-1, result);
            this.finish();
        }
    }

}
