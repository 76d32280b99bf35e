/*
 * Builds a favourite-tickets view model on top of CdmWizardViewModel and loads all its data inside
 * the constructor. Two blocking queries run one after the other on the constructing thread. The
 * first maps every operator row into an OperatorsItem. The second maps every favourite_ticket row
 * with a non-empty response into a FavouriteTicket, passing its serialized columns to parser
 * helpers. Each query closes its cursor and releases its statement in a finally block before the
 * next step starts. Then the constructor takes the completed-tickets observable from the favourite
 * ticket DAO and creates one c0_2 instance, which two fields expose.
 */
package app.beacon;

import android.database.Cursor;

import androidx.lifecycle.c0_2;

import api.ImkaApi;

import app.billing.RequestSigner;
import app.storage.AppUtils;
import app.storage.DbUtil;
import app.storage.FavouriteTicketDao;
import app.storage.OperatorDao2;
import app.stops.wizard.CdmWizardViewModel;
import app.ticketing.TicketRepository;
import app.ui.actions.LiveDataHolder;
import app.ui.actions.RoomStatement;
import app.wizard.JourneyUtils;
import app.wizard.WizardUtils;

import kotlin.collections.CollectionsKt;

import proto.BuildFlags;

import pl.bralenor.mka.imka.entity.FavouriteTicket;
import pl.bralenor.mka.imka.entity.OperatorsItem;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * The same repository and API objects go to the base class and, in the repository's case, into
 * this class's own field, so both sides work with one repository instance.
 */
public final class FavouriteTicketsViewModel extends CdmWizardViewModel {

    /**
     * Gives the constructor both DAOs it queries: organizators must hold an OperatorDao2 and
     * favouriteTickets a FavouriteTicketDao.
     */
    public final TicketRepository favouriteTicketRepository;

    /**
     * Filled once in the constructor from a single query, so rows written to the table later are
     * not in it.
     */
    public final ArrayList<FavouriteTicket> favouriteTickets;

    /**
     * Same object as ticketsLiveData; both fields refer to the single c0_2 created at the end of
     * the constructor.
     */
    public final c0_2 mutableTickets;
    /**
     * Obtained from the favourite ticket DAO only after both snapshot queries have finished.
     */
    public final LiveDataHolder ticketFlow;

    /**
     * Shares all state with mutableTickets because it is the same instance, not a second one.
     */
    public final c0_2 ticketsLiveData;

    /**
     * One OperatorsItem per operator row, in cursor order, read once at construction; any NULL
     * column comes through as null, not as a zero or false.
     */
    public final ArrayList<OperatorsItem> operators;

    /**
     * Both queries run on whichever thread calls this constructor and block it until every row of
     * both tables has been read.
     */
    public FavouriteTicketsViewModel(TicketRepository favouriteTicketListRepository, ImkaApi httpServices) {
        // The base constructor runs before the parameter checks below, so it receives the
        // arguments before they are validated here.
        super(favouriteTicketListRepository, httpServices);
        BuildFlags.checkNotNullParam(favouriteTicketListRepository, "favouriteTicketListRepository");
        BuildFlags.checkNotNullParam(httpServices, "httpServices");
        
        this.favouriteTicketRepository = favouriteTicketListRepository;
        
        // The cast throws ClassCastException if organizators holds any other type; a null value
        // passes the cast and is stopped by the check that follows.
        OperatorDao2 operatorDao = (OperatorDao2) this.favouriteTicketRepository.organizators;
        
        // With a null DAO, throw null raises a NullPointerException, so construction ends before
        // any query is prepared.
        if (operatorDao == null) {
            throw null;
        }
        
        // The statement has no bound parameters and returns every column of every operator row; it
        // is released in the finally block below.
        RoomStatement _statement = RoomStatement.acquire(0, "select * from operator ");
        operatorDao.database.assertNotSuspendingTransaction();
        
        Cursor _cursor = DbUtil.query(operatorDao.database, _statement, false);
        
        // The try covers every column lookup and every row conversion, so the cursor is closed and
        // the statement released even when one of them throws.
        try {
            // Column positions are resolved by name once, before the loop, so the per-row reads
            // below use only the stored integer indexes.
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
            // Sized to the row count up front; an empty operator table yields an empty list and
            // the loop body never runs.
            ArrayList<OperatorsItem> arrayList = new ArrayList<>(_cursor.getCount());
            // moveToNext starts before the first row and returns false after the last, so each row
            // is converted exactly once.
            while (_cursor.moveToNext()) {
                String _tmpBuildNum;
                String _tmpCity;
                String _tmpStreet;
                String _tmpPostalCode;
                String _tmpName;
                String _tmpInformation;
                String _tmpLogoBase64;
                String _tmpOperatorId;
                Long _tmpLoid;
                String _tmpShortName;
                String _tmpNip;
                String _tmpRegon;
                String _tmpFlatNum;
                Boolean _tmpSchedule;
                Boolean _tmpRoute;
                Double _tmpLongitude;
                Double _tmpLatitude;
                Integer _tmpOfferPriority;
                Boolean _tmpAvailableInTripPlanner;
                String _tmpViewName;
                String _tmpType;
                Boolean _tmpFreeTravel;
                
                // Every nullable column is tested with isNull first, so SQL NULL becomes Java null
                // instead of whatever the typed getter would return for it.
                if (_cursor.isNull(_cursorIndexOfBuildNum)) {
                    _tmpBuildNum = null;
                } else {
                    _tmpBuildNum = _cursor.getString(_cursorIndexOfBuildNum);
                }
                
                if (_cursor.isNull(_cursorIndexOfCity)) {
                    _tmpCity = null;
                } else {
                    _tmpCity = _cursor.getString(_cursorIndexOfCity);
                }
                
                if (_cursor.isNull(_cursorIndexOfStreet)) {
                    _tmpStreet = null;
                } else {
                    _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
                }
                
                if (_cursor.isNull(_cursorIndexOfPostalCode)) {
                    _tmpPostalCode = null;
                } else {
                    _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
                }
                
                if (_cursor.isNull(_cursorIndexOfOperatorName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfOperatorName);
                }
                
                if (_cursor.isNull(_cursorIndexOfInformation)) {
                    _tmpInformation = null;
                } else {
                    _tmpInformation = _cursor.getString(_cursorIndexOfInformation);
                }
                
                if (_cursor.isNull(_cursorIndexOfLogoBase64)) {
                    _tmpLogoBase64 = null;
                } else {
                    _tmpLogoBase64 = _cursor.getString(_cursorIndexOfLogoBase64);
                }
                
                if (_cursor.isNull(_cursorIndexOfOperatorId)) {
                    _tmpOperatorId = null;
                } else {
                    _tmpOperatorId = _cursor.getString(_cursorIndexOfOperatorId);
                }
                
                // loid is boxed as a Long; without the isNull test a NULL would be read by getLong
                // as a number and could not be told apart from a stored value.
                if (_cursor.isNull(_cursorIndexOfLoid)) {
                    _tmpLoid = null;
                } else {
                    _tmpLoid = _cursor.getLong(_cursorIndexOfLoid);
                }
                
                if (_cursor.isNull(_cursorIndexOfShortName)) {
                    _tmpShortName = null;
                } else {
                    _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
                }
                
                if (_cursor.isNull(_cursorIndexOfNip)) {
                    _tmpNip = null;
                } else {
                    _tmpNip = _cursor.getString(_cursorIndexOfNip);
                }
                
                if (_cursor.isNull(_cursorIndexOfRegon)) {
                    _tmpRegon = null;
                } else {
                    _tmpRegon = _cursor.getString(_cursorIndexOfRegon);
                }
                
                if (_cursor.isNull(_cursorIndexOfFlatNum)) {
                    _tmpFlatNum = null;
                } else {
                    _tmpFlatNum = _cursor.getString(_cursorIndexOfFlatNum);
                }
                
                // Boolean columns are stored as integers and converted in two steps. NULL stays
                // null, 0 becomes false and any other value becomes true; a stored 2, for example,
                // gives true.
                Integer _tmpSchedule2 = null;
                if (!_cursor.isNull(_cursorIndexOfSchedule)) {
                    _tmpSchedule2 = _cursor.getInt(_cursorIndexOfSchedule);
                }
                
                if (_tmpSchedule2 == null) {
                    _tmpSchedule = null;
                } else {
                    _tmpSchedule = _tmpSchedule2.intValue() != 0;
                }
                
                Integer _tmpRoute2 = null;
                if (!_cursor.isNull(_cursorIndexOfRoute)) {
                    _tmpRoute2 = _cursor.getInt(_cursorIndexOfRoute);
                }
                
                if (_tmpRoute2 == null) {
                    _tmpRoute = null;
                } else {
                    _tmpRoute = _tmpRoute2.intValue() != 0;
                }
                
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                }
                
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                }
                
                // offerPriority keeps NULL as a null Integer rather than collapsing it to an int.
                if (_cursor.isNull(_cursorIndexOfOfferPriority)) {
                    _tmpOfferPriority = null;
                } else {
                    _tmpOfferPriority = _cursor.getInt(_cursorIndexOfOfferPriority);
                }
                
                Integer _tmpAvailableInTripPlanner2 = null;
                if (!_cursor.isNull(_cursorIndexOfAvailableInTripPlanner)) {
                    _tmpAvailableInTripPlanner2 = _cursor.getInt(_cursorIndexOfAvailableInTripPlanner);
                }
                
                if (_tmpAvailableInTripPlanner2 == null) {
                    _tmpAvailableInTripPlanner = null;
                } else {
                    _tmpAvailableInTripPlanner = _tmpAvailableInTripPlanner2.intValue() != 0;
                }
                
                if (_cursor.isNull(_cursorIndexOfViewName)) {
                    _tmpViewName = null;
                } else {
                    _tmpViewName = _cursor.getString(_cursorIndexOfViewName);
                }
                
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                
                Integer _tmpFreeTravel2 = null;
                if (!_cursor.isNull(_cursorIndexOfFreeTravel)) {
                    _tmpFreeTravel2 = _cursor.getInt(_cursorIndexOfFreeTravel);
                }
                
                if (_tmpFreeTravel2 == null) {
                    _tmpFreeTravel = null;
                } else {
                    _tmpFreeTravel = _tmpFreeTravel2.intValue() != 0;
                }
                
                // Arguments follow OperatorsItem's constructor order rather than the table's
                // column order; since most are Strings, one placed in the wrong slot would still
                // compile.
                arrayList.add(new OperatorsItem(_tmpBuildNum, _tmpCity, _tmpStreet, _tmpPostalCode, _tmpName, _tmpInformation, _tmpLogoBase64, _tmpOperatorId, _tmpLoid, _tmpShortName, _tmpNip, _tmpRegon, _tmpFlatNum, _tmpSchedule, _tmpRoute, _tmpLongitude, _tmpLatitude, _tmpOfferPriority, _tmpAvailableInTripPlanner, _tmpViewName, _tmpType, _tmpFreeTravel));
            }
            
            // Assigned only after the loop completes, so the field never holds a partly filled
            // list.
            operators = arrayList;
        } finally {
            _cursor.close();
            _statement.release();
        }
        
        ArrayList<FavouriteTicket> arrayList2;
        // The DAO is read straight from the repository field and gets the same null guard as the
        // operator DAO above.
        FavouriteTicketDao favouriteTicketDao = this.favouriteTicketRepository.favouriteTickets;
        
        if (favouriteTicketDao == null) {
            throw null;
        }
        
        // Rows whose response is NULL or empty are left out, so every loaded favourite has
        // response text to parse; a row saved with an empty response, for example, never appears
        // in the list.
        RoomStatement _statement2 = RoomStatement.acquire(0, "SELECT * from favourite_ticket where response is not null and response != ''");
        favouriteTicketDao.database.assertNotSuspendingTransaction();
        
        Cursor _cursor2 = DbUtil.query(favouriteTicketDao.database, _statement2, false);
        
        try {
            // Eight columns are resolved by name; id is read below as a plain long, while every
            // other column may be NULL.
            int _cursorIndexOfId = AppUtils.getColumnIndexOrThrow(_cursor2, "id");
            int _cursorIndexOfOperatorId2 = AppUtils.getColumnIndexOrThrow(_cursor2, "operatorId");
            int _cursorIndexOfFavouriteTicketOperatorId = AppUtils.getColumnIndexOrThrow(_cursor2, "favouriteTicketOperatorId");
            int _cursorIndexOfRequest = AppUtils.getColumnIndexOrThrow(_cursor2, "request");
            int _cursorIndexOfValueSteps = AppUtils.getColumnIndexOrThrow(_cursor2, "valueSteps");
            int _cursorIndexOfMissesSteps = AppUtils.getColumnIndexOrThrow(_cursor2, "missesSteps");
            int _cursorIndexOfWalletId = AppUtils.getColumnIndexOrThrow(_cursor2, "walletId");
            int _cursorIndexOfResponse = AppUtils.getColumnIndexOrThrow(_cursor2, "response");
            ArrayList<FavouriteTicket> arrayList3 = new ArrayList<>(_cursor2.getCount());
            while (_cursor2.moveToNext()) {
                long _tmpId = _cursor2.getLong(_cursorIndexOfId);
                String _tmpOperatorId2 = _cursor2.isNull(_cursorIndexOfOperatorId2) ? null : _cursor2.getString(_cursorIndexOfOperatorId2);
                String _tmpFavouriteTicketOperatorId = _cursor2.isNull(_cursorIndexOfFavouriteTicketOperatorId) ? null : _cursor2.getString(_cursorIndexOfFavouriteTicketOperatorId);
                String _tmp = _cursor2.isNull(_cursorIndexOfRequest) ? null : _cursor2.getString(_cursorIndexOfRequest);
                // getClass() on the converter field makes a null converter throw
                // NullPointerException before the static parser runs, even though the parsing
                // itself never uses that object.
                favouriteTicketDao.requestConverter.getClass();
                CDMWizzardNextStepRequest _tmpRequest = RequestSigner.parseNextStepRequest(_tmp);
                // valueSteps and missesSteps share one parser and one converter check, so both
                // columns must hold the same serialized step format.
                String _tmp2 = _cursor2.isNull(_cursorIndexOfValueSteps) ? null : _cursor2.getString(_cursorIndexOfValueSteps);
                favouriteTicketDao.valueStepsConverter.getClass();
                List _tmpValueSteps = WizardUtils.parseStepValues(_tmp2);
                String _tmp3 = _cursor2.isNull(_cursorIndexOfMissesSteps) ? null : _cursor2.getString(_cursorIndexOfMissesSteps);
                favouriteTicketDao.valueStepsConverter.getClass();
                List _tmpMissesSteps = WizardUtils.parseStepValues(_tmp3);
                String _tmpWalletId = _cursor2.isNull(_cursorIndexOfWalletId) ? null : _cursor2.getString(_cursorIndexOfWalletId);
                String _tmp4 = _cursor2.isNull(_cursorIndexOfResponse) ? null : _cursor2.getString(_cursorIndexOfResponse);
                
                favouriteTicketDao.responseConverter.getClass();
                List _tmpResponse = JourneyUtils.parseWizardSteps(_tmp4);
                // Values go in FavouriteTicket's constructor order. The raw request and response
                // strings are replaced by their parsed forms, and the two step columns by parsed
                // lists.
                arrayList3.add(new FavouriteTicket(_tmpId, _tmpOperatorId2, _tmpFavouriteTicketOperatorId, _tmpRequest, _tmpValueSteps, _tmpMissesSteps, _tmpWalletId, _tmpResponse));
            }
            
            // toCollection adds every element of the loop's list to the new ArrayList and returns
            // it, so favouriteTickets is a separate list with the same elements in the same order.
            arrayList2 = CollectionsKt.toCollection(arrayList3, new ArrayList());
        } finally {
            _cursor2.close();
            _statement2.release();
        }
        
        // Set after the finally block, by which time the second cursor is already closed.
        this.favouriteTickets = arrayList2;
        this.ticketFlow = this.favouriteTicketRepository.favouriteTickets.observeCompletedTickets();
        // The one c0_2 created here is stored in both mutableTickets and ticketsLiveData.
        c0_2 liveData = new c0_2();
        this.mutableTickets = liveData;
        this.ticketsLiveData = liveData;
    }
}
