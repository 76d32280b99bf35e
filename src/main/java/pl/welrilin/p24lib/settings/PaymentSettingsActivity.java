/*
 * Builds a settings screen in code from three checkboxes, a header and a list of saved banks. Each
 * checkbox mirrors one stored setting and hands changes to a PaymentSettingsSwitchListener. The
 * bank list comes from the launching Intent; without it, the activity closes with result 0. The
 * mode from SettingsKeys.getMode is remembered at the end of onCreate and compared again in
 * finish, so the caller learns whether it changed. Build flags hide the disabled parts.
 */
package pl.welrilin.p24lib.settings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.settings.PaymentSettingsAdapter;
import app.settings.PaymentSettingsSwitchListener;
import app.vision.CommonUtils;
import bank.strings.BankStrings;
import dialog.SettingsKeys;
import proto.BuildFlags;

import java.util.List;

public class PaymentSettingsActivity extends AppCompatActivity {

    public ListView banksList;
    public PaymentSettingsAdapter adapter;

    public List banks;

    public int savedState;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is cast to List without checking its element types; a missing extra yields
        // null.
        banks = (List) getIntent().getSerializableExtra("banks_config_list");
        
        if (banks == null) {
            setResult(0);
            // Calls super.finish directly, bypassing the overridden finish. That method would
            // compare the still-unset savedState of 0 with the current mode and could replace
            // result 0 with 120.
            super.finish();
            return;
        }

        setTitle(BankStrings.optionsLabel);
        u2().e(true);

        LinearLayout mainContainer = new LinearLayout(this);
        // -1 and -2 are the platform values for MATCH_PARENT and WRAP_CONTENT.
        mainContainer.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        mainContainer.setOrientation(LinearLayout.VERTICAL);
        // 10 dp is converted to pixels for the screen density and used as the checkbox margins.
        // Only the first checkbox has no bottom margin.
        int half = CommonUtils.dpToPx(10, this);

        CheckBox paste = new CheckBox(this);
        paste.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        paste.setText(BankStrings.autoPasteSmsLabel);
        ((LinearLayout.LayoutParams) paste.getLayoutParams()).setMargins(half, half, half, 0);
        mainContainer.addView(paste);

        CheckBox strict = new CheckBox(this);
        strict.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        strict.setText(BankStrings.saveLoginDataLabel);
        ((LinearLayout.LayoutParams) strict.getLayoutParams()).setMargins(half, half, half, half);
        mainContainer.addView(strict);

        CheckBox debug = new CheckBox(this);
        debug.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        debug.setText(BankStrings.useMobileStylesLabel);
        ((LinearLayout.LayoutParams) debug.getLayoutParams()).setMargins(half, half, half, half);
        mainContainer.addView(debug);

        TextView label1 = new TextView(this);

        label1.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        label1.setGravity(Gravity.CENTER_HORIZONTAL);
        label1.setText(BankStrings.savedLoginDataLabel);
        label1.setTextAppearance(this, android.R.style.TextAppearance_Medium);
        int dp5 = CommonUtils.dpToPx(5, this);
        ((LinearLayout.LayoutParams) label1.getLayoutParams()).setMargins(0, dp5, 0, dp5);
        mainContainer.addView(label1);

        FrameLayout emptyViewContainer = new FrameLayout(this);
        emptyViewContainer.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        banksList = new ListView(this);
        banksList.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        emptyViewContainer.addView(banksList);

        TextView emptyView = new TextView(this);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText(BankStrings.noSavedLoginDataMessage);
        emptyViewContainer.addView(emptyView);

        mainContainer.addView(emptyViewContainer);
        // The list and the empty text share one FrameLayout; setEmptyView makes the list show the
        // text when the adapter has no items.
        banksList.setEmptyView(emptyView);

        setContentView(mainContainer);

        SharedPreferences prefs = getSharedPreferences(SettingsKeys.prefsName, 0);
        int value = prefs.getInt(SettingsKeys.saveLoginKey, 0);
        // Checked only when the stored value is exactly 1; the default 0 and any other value leave
        // it unchecked.
        strict.setChecked(value != 0 && value == 1);
        strict.setOnCheckedChangeListener(new PaymentSettingsSwitchListener(this, 0));

        SharedPreferences prefs2 = getSharedPreferences(SettingsKeys.prefsName, 0);
        // Unlike the login setting, this one defaults to 1, so it reads as on until a value is
        // stored.
        int value2 = prefs2.getInt(SettingsKeys.smsPasteKey, 1);

        paste.setChecked(value2 == 1);
        paste.setOnCheckedChangeListener(new PaymentSettingsSwitchListener(this, 1));
        // Checked when the mode is 0; the listener with code 2 handles changes.
        debug.setChecked(SettingsKeys.getMode(this) == 0);
        debug.setOnCheckedChangeListener(new PaymentSettingsSwitchListener(this, 2));

        if (!BuildFlags.verboseEnabled) {
            paste.setVisibility(View.GONE);
        }
        // Turning off strictEnabled hides the login checkbox, the header and the whole bank list
        // with its empty text.
        if (!BuildFlags.strictEnabled) {
            strict.setVisibility(View.GONE);
            label1.setVisibility(View.GONE);
            emptyViewContainer.setVisibility(View.GONE);
        }

        if (!BuildFlags.debugEnabled) {
            debug.setVisibility(View.GONE);
        }

        adapter = new PaymentSettingsAdapter(this);
        banksList.setAdapter(adapter);

        // Read last, after the checkboxes are wired, as the baseline that finish compares against.
        savedState = SettingsKeys.getMode(this);
    }

    @Override
    public final void finish() {
        // a changed mode is reported to the caller with result code 120
        int returnCode = (savedState == SettingsKeys.getMode(this)) ? Activity.RESULT_OK : 120;
        // Example: mode 0 on entry and 1 on exit gives 120; equal modes give RESULT_OK, which is
        // -1.
        setResult(returnCode);
        super.finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The action bar's home button is treated like the back key.
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /** getSupportActionBar() under the short name R8 gave it, as the window-decor bar the callers read. */
    public final androidx.appcompat.app.w0_2 u2() {
        // A new w0_2 wrapping this activity is built on each call, so no instance is kept between
        // calls.
        return new androidx.appcompat.app.w0_2(this);
    }
}
