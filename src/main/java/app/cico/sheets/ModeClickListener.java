/*
 * Click handler for the time-range sheet's options. modeIndex picks a CICOStatisticsMode: 0 week,
 * 1 month, 2 year, and any other value custom. That mode goes to the owning sheet's host when one
 * is set, and the sheet's m0 is called in every case.
 */
package app.cico.sheets;

import android.view.View;

import pl.bralenor.mka.imka.enum_.CICOStatisticsMode;
import pl.bralenor.mka.imka.ui.cicoHistory.CICOStatisticsActivity;

public final class ModeClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. TimeRangeSheet passes 0 to 3, one value per option row.
     */
    public final int modeIndex;
    public final TimeRangeSheet owner;

    public ModeClickListener(TimeRangeSheet owner, int modeIndex) {
        this.modeIndex = modeIndex;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // There is no range check, so 3 or any value outside 0 to 2 falls through to CUSTOM.
        switch (modeIndex) {
            case 0: {
                TimeRangeSheet sheet = this.owner;
                StatisticsActionListener statisticsActionListener = sheet.host;
                // host is null when the sheet was built with its no-arg constructor; the mode is
                // then left unchanged, but m0 still runs. A non-null host must be a
                // CICOStatisticsActivity, or the cast throws ClassCastException.
                if (statisticsActionListener != null) {
                    ((CICOStatisticsActivity) statisticsActionListener).setStatisticsMode(CICOStatisticsMode.WEEK);
                }
                sheet.m0();
                return;
            }
            case 1: {
                TimeRangeSheet sheet = this.owner;
                StatisticsActionListener statisticsActionListener = sheet.host;
                if (statisticsActionListener != null) {
                    ((CICOStatisticsActivity) statisticsActionListener).setStatisticsMode(CICOStatisticsMode.MONTH);
                }
                sheet.m0();
                return;
            }
            case 2: {
                TimeRangeSheet sheet = this.owner;
                StatisticsActionListener statisticsActionListener = sheet.host;
                if (statisticsActionListener != null) {
                    ((CICOStatisticsActivity) statisticsActionListener).setStatisticsMode(CICOStatisticsMode.YEAR);
                }
                sheet.m0();
                return;
            }
            default: {
                TimeRangeSheet sheet = this.owner;
                StatisticsActionListener statisticsActionListener = sheet.host;
                if (statisticsActionListener != null) {
                    ((CICOStatisticsActivity) statisticsActionListener).setStatisticsMode(CICOStatisticsMode.CUSTOM);
                }
                sheet.m0();
                return;
            }
        }
    }
}
