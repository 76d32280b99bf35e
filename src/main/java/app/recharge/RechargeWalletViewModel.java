/*
 * View model for a wallet top-up screen that keeps the chosen operator together with that
 * operator's organizator and payment method, all read from the local database through the
 * repository's DAOs. The constructor stores the repository, sets the currency to PLN and looks up
 * the payments item for type TPURSE once. selectOperator must run before getOperator, which
 * otherwise reports the operator as unset. It fetches the operator by id, then reads the first
 * organizator row for that operator and the first active payment method of type SINGLE. Both
 * fields are replaced on every call, and each becomes null when no row matches. The cursors are
 * read on the calling thread.
 */
package app.recharge;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import proto.BuildFlags;

import app.ui.actions.RoomStatement;

import app.repository2.CoreRepository;

import pl.bralenor.mka.imka.entity.OperatorsItem;
import pl.bralenor.mka.imka.entity.Organizator;
import pl.bralenor.mka.imka.entity.PaymentMethod;
import pl.bralenor.mka.imka.response.PaymentsItem;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;

import app.storage.OperatorDao;
import app.storage.DbUtil;
import app.storage.OperatorDao2;
import app.storage.PaymentMethodDao;
import app.storage.PaymentMethodDaoImpl;
import app.storage.AppUtils;

import app.stops.wizard.CdmWizardViewModel;

import app.payment2.PaymentDatabase;

import app.wizard.WizardUtils;

import api.ImkaApi;

public final class RechargeWalletViewModel extends CdmWizardViewModel {

    /**
     * Looked up once in the constructor and final, so later changes to the stored payment items do
     * not reach it.
     */
    public final PaymentsItem tpursePaymentsItem;
    public LiveData loadingState;
    public final PaymentDatabase rechargeWalletRepository;
    /**
     * Replaced on each selectOperator call; null when the operator has no organizator row.
     */
    public Organizator organizator;
    public PaymentMethod paymentMethod;
    /**
     * Null until selectOperator sets it; read it through getOperator, which checks for that.
     */
    public OperatorsItem operator;
    public boolean isInitialized;
    public String currency;
    /** Set from the screen's "buy_ticket" extra: the screen was opened to buy a ticket and closes once the top-up is through. */
    public boolean buyTicket;
    /** The wizard's steps the screen was opened with ("items"); the top-up's amount goes on the last one. */
    public ArrayList<CDMWizzardStepResponse> contractSteps;
    /** The chosen operator's wallet, as the wallet table holds it (WalletDao.observeWallet). */
    public LiveData<Object> wallet;
    /** The outcome (a FundingResult) of the last top-up sent from the screen. */
    public final MutableLiveData<Object> walletState = new MutableLiveData<>();
    /** Set when the top-up's submit (RechargeWalletInit) sends the amount. */
    public boolean rechargeInProgress;

    public RechargeWalletViewModel(PaymentDatabase rechargeWalletRepository, ImkaApi httpServices) {
        super(rechargeWalletRepository, httpServices);

        BuildFlags.checkNotNullParam(rechargeWalletRepository, "rechargeWalletRepository");
        BuildFlags.checkNotNullParam(httpServices, "httpServices");

        this.rechargeWalletRepository = rechargeWalletRepository;

        this.currency = "PLN";

        tpursePaymentsItem = rechargeWalletRepository.acceptablePaymentsDao.findByPaymentType(
                "TPURSE");
    }

    /**
     * If throwLateinitError ever returned, throw null would raise a NullPointerException, so this
     * method never returns null.
     */
    public final OperatorsItem getOperator() {
        OperatorsItem operatorsItem = operator;
        if (operatorsItem != null) return operatorsItem;
        BuildFlags.throwLateinitError("operator");
        throw null;

    }

    /**
     * The chosen operator's id must parse as a long, or the payment-method step throws after the
     * organizator has already been replaced.
     */
    public final void selectOperator(String operatorId) {
        CoreRepository repository = rechargeWalletRepository;
        repository.getClass();

        // The looked-up operator passes a not-null check before it replaces the current one.
        OperatorsItem operatorsItem = ((OperatorDao) repository.operators).getOperatorById(operatorId);
        BuildFlags.checkNotNullParam(operatorsItem, "<set-?>");
        operator = operatorsItem;

        repository = rechargeWalletRepository;
        // The id is read back from the stored operator, so both queries below use that id rather
        // than the argument.
        String operatorId1 = getOperator().getId();

        repository.getClass();

        BuildFlags.checkNotNullParam(operatorId1, "id");

        OperatorDao2 organizatorDao = (OperatorDao2) repository.organizators;
        organizatorDao.getClass();

        Organizator foundOrganizator;
        // One bind slot for the operator id; only the first row is read, so any further
        // organizators for the same operator are ignored.
        RoomStatement statement = RoomStatement.acquire(1, "select * from organizator where organizator.id_operator =?");

        statement.bindString(1, operatorId1);

        // Room's check that this blocking query is not running inside a suspending transaction.
        organizatorDao.database.assertNotSuspendingTransaction();

        Cursor cursor = DbUtil.query(organizatorDao.database, statement, false);

        try {
            int labelIndex = AppUtils.getColumnIndexOrThrow(cursor, "label");
            int valueIndex = AppUtils.getColumnIndexOrThrow(cursor, "value");
            int operatorIndex = AppUtils.getColumnIndexOrThrow(cursor, "id_operator");
            int responseIndex = AppUtils.getColumnIndexOrThrow(cursor, "response");

            if (cursor.moveToFirst()) {
                // Each text column turns SQL NULL into a Java null instead of reading it as a
                // string.
                String label = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
                String value = cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex);
                String idOperator = cursor.isNull(operatorIndex) ? null : cursor.getString(operatorIndex);
                String responseJson = cursor.isNull(responseIndex) ? null : cursor.getString(responseIndex);

                organizatorDao.lock.getClass();
                // The stored response JSON is parsed into a step response while the cursor is
                // still open.
                CDMWizzardStepResponse response = WizardUtils.parseStepResponse(responseJson);
                foundOrganizator = new Organizator(
                        label,
                        value,
                        idOperator,
                        response);
            } else {
                foundOrganizator = null;
            }

        } finally {
            // Closing the cursor and releasing the statement in finally frees both even when a
            // column lookup or the parsing throws.
            cursor.close();
            statement.release();
        }

        // With no matching row, organizator becomes null, so none of another operator is kept.
        organizator = foundOrganizator;

        // For example, "12" parses to 12, but "A12" throws NumberFormatException, leaving the new
        // organizator with the old paymentMethod.
        long parsedOperatorId = Long.parseLong(getOperator().getId());
        PaymentMethodDao paymentMethodDao = rechargeWalletRepository.paymentMethodDao;
        // The SINGLE enum's value fills the second bind slot, so only single payments match.
        int paymentType = pl.bralenor.mka.imka.enum_.PaymentMethod.SINGLE.getValue();
        PaymentMethodDaoImpl paymentMethodDaoImpl = (PaymentMethodDaoImpl) paymentMethodDao;

        paymentMethodDaoImpl.getClass();

        // Only active methods match; when several do, the first row returned wins, and no ORDER BY
        // fixes which one that is.
        RoomStatement paymentStatement = RoomStatement.acquire(2, "SELECT *  FROM payment_method WHERE id_operator =? AND active = 1 AND payment_type =? ");

        paymentStatement.bindLong(1, parsedOperatorId);
        paymentStatement.bindLong(2, paymentType);

        paymentMethodDaoImpl.database.assertNotSuspendingTransaction();

        Cursor paymentCursor = DbUtil.query(paymentMethodDaoImpl.database, paymentStatement, false);
        PaymentMethod method = null;

        try {
            int operatorIndex = AppUtils.getColumnIndexOrThrow(paymentCursor, "id_operator");
            int paymentTypeIndex = AppUtils.getColumnIndexOrThrow(paymentCursor, "payment_type");
            int cardIdIndex = AppUtils.getColumnIndexOrThrow(paymentCursor, "card_id");
            int cardNameIndex = AppUtils.getColumnIndexOrThrow(paymentCursor, "card_name");
            int gPayIndex = AppUtils.getColumnIndexOrThrow(paymentCursor, "is_g_pay");
            int p24Index = AppUtils.getColumnIndexOrThrow(paymentCursor, "is_p24");
            int activeIndex = AppUtils.getColumnIndexOrThrow(paymentCursor, "active");
            int panNumberIndex = AppUtils.getColumnIndexOrThrow(paymentCursor, "panNumber");
            int valueIndex = AppUtils.getColumnIndexOrThrow(paymentCursor, "value");
            int labelIndex = AppUtils.getColumnIndexOrThrow(paymentCursor, "label");
            int walletIdIndex = AppUtils.getColumnIndexOrThrow(paymentCursor, "wallet_id");

            // With no row, paymentMethod becomes null, as organizator does.
            if (paymentCursor.moveToFirst()) {
                long idOperator = paymentCursor.getLong(operatorIndex);
                int type = paymentCursor.getInt(paymentTypeIndex);
                String cardId = paymentCursor.isNull(cardIdIndex) ? null : paymentCursor.getString(cardIdIndex);
                String cardName = paymentCursor.isNull(cardNameIndex) ? null : paymentCursor.getString(cardNameIndex);
                // Flag columns count as true for any non-zero value, not only 1.
                boolean isGPay = paymentCursor.getInt(gPayIndex) != 0;
                boolean isP24 = paymentCursor.getInt(p24Index) != 0;
                boolean active = paymentCursor.getInt(activeIndex) != 0;
                String panNumber = paymentCursor.isNull(panNumberIndex) ? null : paymentCursor.getString(panNumberIndex);
                String value = paymentCursor.isNull(valueIndex) ? null : paymentCursor.getString(valueIndex);
                String label = paymentCursor.isNull(labelIndex) ? null : paymentCursor.getString(labelIndex);
                String walletId = paymentCursor.isNull(walletIdIndex) ? null : paymentCursor.getString(walletIdIndex);

                method = new PaymentMethod(
                        idOperator,
                        type,
                        cardId,
                        cardName,
                        isGPay,
                        isP24,
                        active,
                        panNumber,
                        value,
                        label,
                        walletId);
            }

        } finally {
            paymentCursor.close();
            paymentStatement.release();
        }

        // Set after the finally block, so a failed read leaves the previous payment method in
        // place.
        paymentMethod = method;
    }

}
