/*
 * Runs a bound Room query and maps the cursor into wallet entity objects. Kind 0 returns the first
 * row as one WalletData or null, as WalletDao.observeWallet uses it. Any other kind walks every
 * row of a joined result and builds one OperatorAndWallet per row from wallet, operator and
 * organizer columns. call() closes each cursor but keeps the statement, which is released only in
 * finalize, so the same callable can run the query again each time it is invoked.
 */
package app.storage;

import android.database.Cursor;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.ui.actions.RoomStatement;
import app.wizard.WizardUtils;
import pl.bralenor.mka.imka.entity.OperatorAndWallet;
import pl.bralenor.mka.imka.entity.OperatorsItem;
import pl.bralenor.mka.imka.entity.Organizator;
import pl.bralenor.mka.imka.entity.WalletData;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;

public final class OperatorAndWalletCallable implements Callable {
    public final int kind;
    public final WalletDao dao;
    /**
     * Bound statement shared by every call(). It stays acquired for the callable's whole lifetime
     * and is returned in finalize.
     */
    public final RoomStatement query;

    public OperatorAndWalletCallable(WalletDao dao, RoomStatement query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                Cursor _cursor = DBUtil.query(this.dao.database, this.query, false);
                WalletData _tmpWallet;
                try {
                    // Each index is resolved by column name once, before any row is read, and then
                    // reused for the row.
                    int _cursorIndexOfId = AppUtils.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = AppUtils.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfWalletCash = AppUtils.getColumnIndexOrThrow(_cursor, "walletCash");
                    int _cursorIndexOfCurrency = AppUtils.getColumnIndexOrThrow(_cursor, "currency");
                    // Only the first row is mapped. With no rows the result is null, and any
                    // further rows are ignored.
                    if (_cursor.moveToFirst()) {
                        // Each column is tested with isNull first, so a SQL NULL becomes a Java
                        // null for that field.
                        String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                        String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        String _tmpWalletCash = _cursor.isNull(_cursorIndexOfWalletCash) ? null : _cursor.getString(_cursorIndexOfWalletCash);
                        String _tmpCurrency = _cursor.isNull(_cursorIndexOfCurrency) ? null : _cursor.getString(_cursorIndexOfCurrency);
                        _tmpWallet = new WalletData(_tmpId, _tmpName, _tmpWalletCash, _tmpCurrency);
                    } else {
                        _tmpWallet = null;
                    }
                } finally {
                    // The cursor is closed in finally even when mapping throws. The statement
                    // itself is not released here, so later calls can run it again.
                    _cursor.close();
                }
                return _tmpWallet;
            }
            default: {
                Cursor _cursor = DBUtil.query(this.dao.database, this.query, false);
                ArrayList<OperatorAndWallet> _result;
                try {
                    // The joined result carries 30 columns: four for WalletData, 22 for
                    // OperatorsItem and four for Organizator. Each is resolved by name once,
                    // before the loop.
                    int _cursorIndexOfId = AppUtils.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = AppUtils.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfWalletCash = AppUtils.getColumnIndexOrThrow(_cursor, "walletCash");
                    int _cursorIndexOfCurrency = AppUtils.getColumnIndexOrThrow(_cursor, "currency");
                    int _cursorIndexOfBuildNum = AppUtils.getColumnIndexOrThrow(_cursor, "buildNum");
                    int _cursorIndexOfCity = AppUtils.getColumnIndexOrThrow(_cursor, "city");
                    int _cursorIndexOfStreet = AppUtils.getColumnIndexOrThrow(_cursor, "street");
                    int _cursorIndexOfPostalCode = AppUtils.getColumnIndexOrThrow(_cursor, "postalCode");
                    int _cursorIndexOfOperatorName = AppUtils.getColumnIndexOrThrow(_cursor, "operator_name");
                    int _cursorIndexOfInformation = AppUtils.getColumnIndexOrThrow(_cursor, "information");
                    int _cursorIndexOfLogoBase64 = AppUtils.getColumnIndexOrThrow(_cursor, "logoBase64");
                    int _cursorIndexOfOperatorId = AppUtils.getColumnIndexOrThrow(_cursor, "operator_id");
                    int _cursorIndexOfLoid = AppUtils.getColumnIndexOrThrow(_cursor, "loid");
                    int _cursorIndexOfShortName = AppUtils.getColumnIndexOrThrow(_cursor, "shortName");
                    int _cursorIndexOfNip = AppUtils.getColumnIndexOrThrow(_cursor, "nip");
                    int _cursorIndexOfRegon = AppUtils.getColumnIndexOrThrow(_cursor, "regon");
                    int _cursorIndexOfFlatNum = AppUtils.getColumnIndexOrThrow(_cursor, "flatNum");
                    int _cursorIndexOfSchedule = AppUtils.getColumnIndexOrThrow(_cursor, "schedule");
                    int _cursorIndexOfRoute = AppUtils.getColumnIndexOrThrow(_cursor, "route");
                    int _cursorIndexOfLongitude = AppUtils.getColumnIndexOrThrow(_cursor, "longitude");
                    int _cursorIndexOfLatitude = AppUtils.getColumnIndexOrThrow(_cursor, "latitude");
                    int _cursorIndexOfOfferPriority = AppUtils.getColumnIndexOrThrow(_cursor, "offerPriority");
                    int _cursorIndexOfAvailableInTripPlanner = AppUtils.getColumnIndexOrThrow(_cursor, "availableInTripPlanner");
                    int _cursorIndexOfViewName = AppUtils.getColumnIndexOrThrow(_cursor, "viewName");
                    int _cursorIndexOfType = AppUtils.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfFreeTravel = AppUtils.getColumnIndexOrThrow(_cursor, "freeTravel");
                    int _cursorIndexOfLabel = AppUtils.getColumnIndexOrThrow(_cursor, "label");
                    int _cursorIndexOfValue = AppUtils.getColumnIndexOrThrow(_cursor, "value");
                    int _cursorIndexOfIdOperator = AppUtils.getColumnIndexOrThrow(_cursor, "id_operator");
                    int _cursorIndexOfResponse = AppUtils.getColumnIndexOrThrow(_cursor, "response");
                    // Capacity is the cursor's row count, so the list does not grow while filling.
                    // With no rows the result is an empty list, never null.
                    _result = new ArrayList<>(_cursor.getCount());
                    // moveToNext starts before the first row, so every row, the first included, is
                    // visited exactly once.
                    while (_cursor.moveToNext()) {
                        String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                        String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        String _tmpWalletCash = _cursor.isNull(_cursorIndexOfWalletCash) ? null : _cursor.getString(_cursorIndexOfWalletCash);
                        String _tmpCurrency = _cursor.isNull(_cursorIndexOfCurrency) ? null : _cursor.getString(_cursorIndexOfCurrency);
                        // A WalletData is built for every row, even when all four wallet columns
                        // are NULL. Each entry's wallet is therefore non-null, though its fields
                        // may be null.
                        WalletData _tmpWallet = new WalletData(_tmpId, _tmpName, _tmpWalletCash, _tmpCurrency);
                        String _tmpBuildNum = _cursor.isNull(_cursorIndexOfBuildNum) ? null : _cursor.getString(_cursorIndexOfBuildNum);
                        String _tmpCity = _cursor.isNull(_cursorIndexOfCity) ? null : _cursor.getString(_cursorIndexOfCity);
                        String _tmpStreet = _cursor.isNull(_cursorIndexOfStreet) ? null : _cursor.getString(_cursorIndexOfStreet);
                        String _tmpPostalCode = _cursor.isNull(_cursorIndexOfPostalCode) ? null : _cursor.getString(_cursorIndexOfPostalCode);
                        String _tmpOperatorName = _cursor.isNull(_cursorIndexOfOperatorName) ? null : _cursor.getString(_cursorIndexOfOperatorName);
                        String _tmpInformation = _cursor.isNull(_cursorIndexOfInformation) ? null : _cursor.getString(_cursorIndexOfInformation);
                        String _tmpLogoBase64 = _cursor.isNull(_cursorIndexOfLogoBase64) ? null : _cursor.getString(_cursorIndexOfLogoBase64);
                        String _tmpOperatorId = _cursor.isNull(_cursorIndexOfOperatorId) ? null : _cursor.getString(_cursorIndexOfOperatorId);
                        // loid is read as a long and boxed, so a NULL stays null instead of
                        // becoming a number.
                        Long _tmpLoid = _cursor.isNull(_cursorIndexOfLoid) ? null : _cursor.getLong(_cursorIndexOfLoid);
                        String _tmpShortName = _cursor.isNull(_cursorIndexOfShortName) ? null : _cursor.getString(_cursorIndexOfShortName);
                        String _tmpNip = _cursor.isNull(_cursorIndexOfNip) ? null : _cursor.getString(_cursorIndexOfNip);
                        String _tmpRegon = _cursor.isNull(_cursorIndexOfRegon) ? null : _cursor.getString(_cursorIndexOfRegon);
                        String _tmpFlatNum = _cursor.isNull(_cursorIndexOfFlatNum) ? null : _cursor.getString(_cursorIndexOfFlatNum);
                        // Flag columns are stored as integers: NULL stays null, 0 becomes false
                        // and any other value becomes true. For example, a schedule value of 2
                        // maps to true.
                        Integer _tmpScheduleInt = _cursor.isNull(_cursorIndexOfSchedule) ? null : _cursor.getInt(_cursorIndexOfSchedule);
                        Boolean _tmpSchedule = _tmpScheduleInt == null ? null : _tmpScheduleInt.intValue() != 0;
                        Integer _tmpRouteInt = _cursor.isNull(_cursorIndexOfRoute) ? null : _cursor.getInt(_cursorIndexOfRoute);
                        Boolean _tmpRoute = _tmpRouteInt == null ? null : _tmpRouteInt.intValue() != 0;
                        // Coordinates are read into boxed doubles only when present, so a NULL
                        // position stays null rather than being read as a number.
                        Double _tmpLongitude = _cursor.isNull(_cursorIndexOfLongitude) ? null : _cursor.getDouble(_cursorIndexOfLongitude);
                        Double _tmpLatitude = _cursor.isNull(_cursorIndexOfLatitude) ? null : _cursor.getDouble(_cursorIndexOfLatitude);
                        Integer _tmpOfferPriority = _cursor.isNull(_cursorIndexOfOfferPriority) ? null : _cursor.getInt(_cursorIndexOfOfferPriority);
                        Integer _tmpAvailableInTripPlannerInt = _cursor.isNull(_cursorIndexOfAvailableInTripPlanner) ? null : _cursor.getInt(_cursorIndexOfAvailableInTripPlanner);
                        Boolean _tmpAvailableInTripPlanner = _tmpAvailableInTripPlannerInt == null ? null : _tmpAvailableInTripPlannerInt.intValue() != 0;
                        String _tmpViewName = _cursor.isNull(_cursorIndexOfViewName) ? null : _cursor.getString(_cursorIndexOfViewName);
                        String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                        Integer _tmpFreeTravelInt = _cursor.isNull(_cursorIndexOfFreeTravel) ? null : _cursor.getInt(_cursorIndexOfFreeTravel);
                        Boolean _tmpFreeTravel = _tmpFreeTravelInt == null ? null : _tmpFreeTravelInt.intValue() != 0;
                        // The item is built positionally from the 22 operator values, in the order
                        // their columns were resolved. Reordering either side would silently swap
                        // fields of the same type, such as city and street.
                        OperatorsItem _item = new OperatorsItem(_tmpBuildNum, _tmpCity, _tmpStreet, _tmpPostalCode, _tmpOperatorName,
                                _tmpInformation, _tmpLogoBase64, _tmpOperatorId, _tmpLoid, _tmpShortName, _tmpNip, _tmpRegon,
                                _tmpFlatNum, _tmpSchedule, _tmpRoute, _tmpLongitude, _tmpLatitude, _tmpOfferPriority,
                                _tmpAvailableInTripPlanner, _tmpViewName, _tmpType, _tmpFreeTravel);
                        Organizator _tmpOrganizator;
                        // no organizator when all of its columns are null
                        if (_cursor.isNull(_cursorIndexOfLabel) && (_cursor.isNull(_cursorIndexOfValue)
                                && (_cursor.isNull(_cursorIndexOfIdOperator) && _cursor.isNull(_cursorIndexOfResponse)))) {
                            _tmpOrganizator = null;
                        } else {
                            // Reached when any one of the four organizer columns is non-null; the
                            // others still map to null. A row with only label set therefore yields
                            // an Organizator with null value, id_operator and response.
                            String _tmpLabel = _cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel);
                            String _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue);
                            String _tmpIdOperator = _cursor.isNull(_cursorIndexOfIdOperator) ? null : _cursor.getString(_cursorIndexOfIdOperator);
                            String _tmpResponse = _cursor.isNull(_cursorIndexOfResponse) ? null : _cursor.getString(_cursorIndexOfResponse);
                            // The raw response string goes through WizardUtils.parseStepResponse
                            // whenever this branch runs, including when that column itself was
                            // NULL.
                            CDMWizzardStepResponse _tmpStepResponse = WizardUtils.parseStepResponse(_tmpResponse);
                            _tmpOrganizator = new Organizator(_tmpLabel, _tmpValue, _tmpIdOperator, _tmpStepResponse);
                        }
                        // Each row yields one OperatorAndWallet, in cursor order. The organizer
                        // may be null, but the wallet and the item never are.
                        _result.add(new OperatorAndWallet(_tmpWallet, _item, _tmpOrganizator));
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }
        }
    }

    /**
     * This is the only place the statement is released. Both kinds own exactly one statement and
     * release it the same way.
     */
    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }
}
