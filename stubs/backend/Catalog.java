// Stands in for the backend's catalogue: the operators, organizers and payment types the app loads first.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.bralenor.mka.imka.entity.OperatorsItem;
import pl.bralenor.mka.imka.entity.OperatorsList;
import pl.bralenor.mka.imka.entity.PaymentType;
import pl.bralenor.mka.imka.entity.PaymentTypeList;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.response.AcceptablePaymentsResponse;
import pl.bralenor.mka.imka.response.DataAcceptablePayments;
import pl.bralenor.mka.imka.response.GetCustomerPaymentsResponse;
import pl.bralenor.mka.imka.response.GetOperatorsResponse;
import pl.bralenor.mka.imka.response.PaymentsItem;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;
import pl.bralenor.mka.imka.response.wizard.NextStepResponse;
import pl.bralenor.mka.imka.response.wizard.NextStepsResponse;

/**
 * The catalogue the stand-in starts with: made-up operators, the organizers that sell their
 * tickets, and the payment types. Replies are built from these lists on every call.
 */
final class Catalog {
    /** An operator: id, name, short name, city. */
    static final class Operator {
        final String id, name, shortName, city;
        final double latitude, longitude;

        Operator(String id, String name, String shortName, String city, double latitude, double longitude) {
            this.id = id;
            this.name = name;
            this.shortName = shortName;
            this.city = city;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /** A payment type and the kinds of purchase it serves. */
    static final class Payment {
        final String label, value;
        final int code;
        final boolean tickets, parking, parkingStartStop, events;

        Payment(String label, String value, int code, boolean tickets, boolean parking, boolean parkingStartStop, boolean events) {
            this.label = label;
            this.value = value;
            this.code = code;
            this.tickets = tickets;
            this.parking = parking;
            this.parkingStartStop = parkingStartStop;
            this.events = events;
        }
    }

    final List<Operator> operators = new ArrayList<>(Arrays.asList(
            new Operator("1", "City Bus Company", "CBC", "Rivertown", 50.06, 19.94),
            new Operator("2", "Tram Lines", "TL", "Rivertown", 50.07, 19.95),
            new Operator("3", "Regional Rail", "RR", "Hillford", 50.10, 20.10)));

    final List<Payment> payments = new ArrayList<>(Arrays.asList(
            new Payment("Online transfer", "P24", 2, true, true, true, true),
            new Payment("Saved card", "PAY_AND_SAVE", 3, true, true, true, true),
            new Payment("Wallet", "TPURSE", 5, true, true, false, false),
            new Payment("Google Pay", "GOOGLE_PAY", 8, true, false, false, true)));

    JsonElement operators(Gson gson) {
        List<OperatorsItem> items = new ArrayList<>();
        for (Operator op : operators) {
            items.add(new OperatorsItem(null, op.city, null, null, op.name, null, null, op.id, null, op.shortName,
                    null, null, null, true, true, op.longitude, op.latitude, Integer.valueOf(op.id), true, op.name, "PUBLIC_TRANSPORT", false));
        }
        return gson.toJsonTree(new GetOperatorsResponse(BackendStandIn.result(BackendStandIn.OK), new OperatorsList(items)));
    }

    /** The wizard's first step: one OPERATOR step whose items are the organizers, each naming its operator. */
    JsonElement firstStep(Gson gson) {
        List<CDMWizzardStepItemResponse> organizers = new ArrayList<>();
        for (Operator op : operators) {
            organizers.add(new CDMWizzardStepItemResponse("ORG-" + op.id, op.name + " tickets", "PLN", null, null, null, null,
                    null, null, null, null, null, null, null, null, null, op.id, null, null, op.id, null, null, null));
        }
        CDMWizzardStepResponse step = new CDMWizzardStepResponse("OPERATOR", null, "PLN", null, new ArrayList<>(organizers), null,
                "Organizer", null, null, null, null, false, null, null, null, null, null);
        return gson.toJsonTree(new NextStepResponse(BackendStandIn.result(BackendStandIn.OK),
                new NextStepsResponse(new ArrayList<>(Arrays.asList(step)))));
    }

    JsonElement acceptablePayments(Gson gson) {
        List<PaymentsItem> items = new ArrayList<>();
        for (Payment p : payments) {
            List<Integer> walletOperators = new ArrayList<>();
            if ("TPURSE".equals(p.value)) {
                for (Operator op : operators) {
                    walletOperators.add(Integer.valueOf(op.id));
                }
            }
            items.add(new PaymentsItem(p.tickets, walletOperators, p.value, p.parking, p.parkingStartStop, p.tickets, p.tickets, false, p.events, p.tickets));
        }
        return gson.toJsonTree(new AcceptablePaymentsResponse(BackendStandIn.result(BackendStandIn.OK), new DataAcceptablePayments(new ArrayList<>(items))));
    }

    /** The payment types the customer may use for the kind of purchase the method names. */
    JsonElement customerPayments(Gson gson, RequestName method) {
        List<PaymentType> types = new ArrayList<>();
        for (Payment p : payments) {
            boolean serves = method == RequestName.getCustomerPaymentsSPP ? p.parking
                    : method == RequestName.getCustomerPaymentsSPPStartStop ? p.parkingStartStop : p.events;
            if (serves) {
                types.add(new PaymentType(p.label, p.value, false, p.code, p.value, null, null));
            }
        }
        return gson.toJsonTree(new GetCustomerPaymentsResponse(BackendStandIn.result(BackendStandIn.OK), new PaymentTypeList(types)));
    }
}
