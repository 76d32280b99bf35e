/*
 * A coroutine body that builds the text payload for a ticket's code, turns it into a Bitmap and
 * stores it in the result holder. Event tickets use the object id alone. Parking tickets and every
 * other type, a null type included, get a payload with the card id and a timestamp to the minute,
 * signed with the application's ticket key. invoke runs a fresh copy once on the calling thread,
 * so all of this work happens synchronously there.
 */
package app.ui;

import android.graphics.Bitmap;

import app.sdk.AppSupport;
import app.billing.RequestSigner;
import app.ticket.ui.TicketUiHelper;
import kotlinx.coroutines.CoroutineScope;
import app.vision.GeneralUtils;
import kotlin.coroutines.Continuation;
import lambdas.SuspendLambdaBase;
import kotlin.jvm.functions.Function2;
import refs.CalendarHolder;
import builders.ParamChecks;
import proto.PreconditionsUtil;
import kotlin.Unit;

import java.text.SimpleDateFormat;
import java.util.Date;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.Ticket;
import pl.bralenor.mka.imka.enum_.TicketType;

public final class TicketQrCoroutine extends SuspendLambdaBase implements Function2 {
    public final Ticket $ticket;
    public final AuthorizeApplication $authorizeApplication;
    public final CalendarHolder $result;

    @Override
    public final Object invokeSuspend(Object obj) {
        GeneralUtils.throwIfFailed(obj);
        Ticket ticket = this.$ticket;
        AuthorizeApplication authorizeApplication = this.$authorizeApplication;

        Integer ticketType = ticket.getTicketType();
        int parking = TicketType.PARKING.getValue();
        String value;
        // A null type fails both comparisons and falls through to the default payload.
        if (ticketType == null || ticketType != parking) {
            int event = TicketType.EVENT.getValue();
            if (ticketType != null && ticketType == event) {
                value = String.valueOf(ticket.getObjectId());
            } else {
                // The default payload is the object id, the contract id and the contract joined by
                // commas, then a dot and the decrypted server signature.
                StringBuilder sb = new StringBuilder();
                sb.append(ticket.getObjectId());
                sb.append(",");
                sb.append(ticket.getContractId());
                sb.append(",");
                sb.append(ticket.getContract());
                sb.append(".");
                sb.append(AppSupport.tokenInstance.decryptString(ticket.getServerSignature()));
                String temp = sb.toString();

                String cardId = authorizeApplication.getCardId();
                // This SimpleDateFormat uses the device's default time zone and locale.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm");
                Date currentDate = new Date();
                String dateTime = dateFormat.format(currentDate);
                PreconditionsUtil.checkNotNullWithSuffix(dateTime, "format.format(date)");
                // Appends two spaces, the card id, a comma, the current time to the minute and a
                // final dot, so the payload and its signature change once a minute.
                String secondTemp = temp + "  " + cardId + "," + dateTime + ".";

                RequestSigner signer = RequestSigner.instance;
                String keyString = String.valueOf(authorizeApplication.getKeyTicket());
                // The signature covers the whole assembled text, timestamp included, and
                // concatWithBuilder appends it after that text.
                String signature = signer.sign(keyString, secondTemp);

                StringBuilder combined = new StringBuilder();
                String tempQr = ParamChecks.concatWithBuilder(combined, secondTemp, signature);
                value = tempQr;
            }
        } else {
            // The parking payload keeps only the object id and a dot before the same card, time
            // and signature suffix.
            StringBuilder tempBuilder = new StringBuilder();
            tempBuilder.append(ticket.getObjectId());
            tempBuilder.append(".");
            String temp = tempBuilder.toString();

            String cardId = authorizeApplication.getCardId();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm");
            Date currentDate = new Date();
            String dateTime = dateFormat.format(currentDate);
            PreconditionsUtil.checkNotNullWithSuffix(dateTime, "format.format(date)");
            // For example, object id 42 with card id "C7" gives "42.  C7,<yyyyMMddHHmm>." before
            // the signature is added.
            String secondTemp = temp + "  " + cardId + "," + dateTime + ".";

            RequestSigner signer = RequestSigner.instance;
            String keyString = String.valueOf(authorizeApplication.getKeyTicket());
            String signature = signer.sign(keyString, secondTemp);

            StringBuilder combined = new StringBuilder();
            String tempQr = ParamChecks.concatWithBuilder(combined, secondTemp, signature);
            value = tempQr;
        }

        // The encoding runs on whichever thread runs this body, and the holder's value then
        // becomes the Bitmap.
        Bitmap bitmap = TicketUiHelper.encodeAztecBitmap(value);
        CalendarHolder result = this.$result;
        result.value = bitmap;
        return Unit.INSTANCE;
    }

    public TicketQrCoroutine(Ticket ticket, AuthorizeApplication authorizeApplication, CalendarHolder result, Continuation continuation) {
        super(2, continuation);
        this.$ticket = ticket;
        this.$authorizeApplication = authorizeApplication;
        this.$result = result;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TicketQrCoroutine coroutine = (TicketQrCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TicketQrCoroutine(this.$ticket, this.$authorizeApplication, this.$result, continuation);
    }
}
