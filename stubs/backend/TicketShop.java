// Stands in for the backend's ticket wizard: the steps of each organizer's wizard (goNextStep), the purchase
// (buyProduct, paid from the wallet) and its attempt status (getPurchaseAttemptStatus).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pl.bralenor.mka.imka.enum_.TransactionType;
import pl.bralenor.mka.imka.entity.PaymentCard;
import pl.bralenor.mka.imka.entity.discount.Discount;
import pl.bralenor.mka.imka.entity.wizard.CDMOperatorSteps;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardStepItemRequest;
import pl.bralenor.mka.imka.request.wizard.EducationalEstablishmentRequest;
import pl.bralenor.mka.imka.request.wizard.GetPurchaseAttemptStatusRequest;
import pl.bralenor.mka.imka.response.wizard.BuyProduct;
import pl.bralenor.mka.imka.response.wizard.BuyProductResponse;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;
import pl.bralenor.mka.imka.response.wizard.DataGetPurchaseAttemptStatus;
import pl.bralenor.mka.imka.response.wizard.EducationalEstablishmentResponse;
import pl.bralenor.mka.imka.response.wizard.GoEducationalEstablishmentResponse;
import pl.bralenor.mka.imka.response.wizard.GetPurchaseAttemptStatusResponse;
import pl.bralenor.mka.imka.response.wizard.NextStepResponse;
import pl.bralenor.mka.imka.response.wizard.NextStepsResponse;

/**
 * The organizers' wizards. Each organizer (the items of goFirstStep, value {@code ORG-<operator id>})
 * asks its own steps in order: the ticket kind (CONTRACT), then, where its products need them, the
 * line (LINE), the stops (STOPS_SELECT, or the start and end stop on the chosen line, STOP_1 and STOP_2)
 * and the vehicle number (VEHICLE_NUMBER), the school of a student ticket (EDUCATIONAL_ESTABLISHMENT,
 * picked from the schools goEducationalEstablishment finds by name and city), whether a subscription
 * renews itself (SUBSCRIPTION_RENEW, "true" or "false", with the terms to accept), then the discount
 * (PRICE: one item per discount the operator grants, priced), the payment (PAYMENT) and the summary
 * (END). goNextStep answers the steps chosen so far, each with its chosen item (the organizer's
 * OPERATOR step first), followed by the next step with its choices; before an organizer is chosen,
 * the OPERATOR step with all of them. buyProduct prices the chosen product with the chosen discount; paid from the
 * wallet (TPURSE) it takes that price off the account's wallet at the operator and stores the ticket,
 * valid for the product's minutes, where getTickets reads it.
 */
final class TicketShop {
    /** A ticket kind an operator sells: code, name, price, validity and the extra steps it asks. */
    static final class Product {
        final String code, name, price;
        final int validMinutes;
        final List<String> extraLevels;

        Product(String code, String name, String price, int validMinutes, String... extraLevels) {
            this.code = code;
            this.name = name;
            this.price = price;
            this.validMinutes = validMinutes;
            this.extraLevels = Arrays.asList(extraLevels);
        }
    }

    /** A purchase attempt: its transaction token once the ticket is paid. */
    static final class Attempt {
        final String token;

        Attempt(String token) {
            this.token = token;
        }
    }

    /**
     * A subscription bought: its product, price, renewal, the card its renewals are paid with, its
     * status (ACTIVE until cancelled) and the periods paid (label, what it covers, price, status).
     */
    static final class Subscription {
        final long id;
        final String login, operatorId, price, startDate;
        final Product product;
        boolean renew;
        String cardId;
        String status = "ACTIVE";
        final List<String[]> periods = new ArrayList<>();

        Subscription(long id, String login, String operatorId, Product product, String price, String startDate, boolean renew) {
            this.id = id;
            this.login = login;
            this.operatorId = operatorId;
            this.product = product;
            this.price = price;
            this.startDate = startDate;
            this.renew = renew;
        }
    }

    static final String SUBSCRIPTION = "SUBSCRIPTION", DETAILS = "SUBSCRIPTION_DETAILS", CARD_COUPONS = "CARD_COUPONS";
    static final String CONTRACT = "CONTRACT", LINE = "LINE", STOPS = "STOPS_SELECT", VEHICLE = "VEHICLE_NUMBER",
            STOP_1 = "STOP_1", STOP_2 = "STOP_2", SCHOOL = "EDUCATIONAL_ESTABLISHMENT", RENEW = "SUBSCRIPTION_RENEW",
            PRICE = "PRICE", PAYMENT = "PAYMENT", END = "END", OPERATOR = "OPERATOR", PKT = "PKT";

    final Map<String, List<Product>> products = new LinkedHashMap<>();
    /** The schools a student ticket names: value, name and address (city first). */
    final List<String[]> schools = Arrays.asList(
            new String[] {"SCH-1", "Rivertown Technical University", "Rivertown, 1 College Road"},
            new String[] {"SCH-2", "Rivertown Secondary School No. 2", "Rivertown, 14 Park Lane"},
            new String[] {"SCH-3", "Hillford High School", "Hillford, 3 Hill Street"});
    /** The most establishments one search answers; the count tells how many matched. */
    static final int SCHOOLS_SHOWN = 10;
    final Map<String, Attempt> attempts = new HashMap<>();
    /** The subscriptions bought, by id. */
    final Map<Long, Subscription> subscriptions = new LinkedHashMap<>();
    long nextSubscriptionId = 5001;
    final Catalog catalog;
    int nextToken = 1;

    TicketShop(Catalog catalog) {
        this.catalog = catalog;
        products.put("1", Arrays.asList(new Product("CBC-20", "20-minute ticket", "4.00", 20),
                new Product("CBC-60", "60-minute ticket", "6.00", 60),
                new Product("CBC-STUDENT", "Student monthly ticket", "50.00", 30 * 24 * 60, SCHOOL)));
        products.put("2", Arrays.asList(new Product("TL-LINE", "Single line ticket", "3.00", 40, LINE),
                new Product("TL-DAY", "24-hour ticket", "15.00", 1440),
                new Product("TL-MONTH", "Monthly subscription", "80.00", 30 * 24 * 60, RENEW)));
        products.put("3", Arrays.asList(new Product("RR-ROUTE", "Route ticket", "12.00", 180, STOPS),
                new Product("RR-ONBOARD", "On-board ticket", "9.00", 120, VEHICLE),
                new Product("RR-SECTION", "Line section ticket", "7.00", 120, LINE, STOP_1, STOP_2)));
    }

    /** The organizer's operator id, from the group's operator value or an OPERATOR step; null before one is chosen. */
    String organizerOf(CDMWizzardNextStepRequest request) {
        for (CDMOperatorSteps group : groups(request)) {
            String id = operatorId(group.getOperatorValue());
            for (CDMWizzardStepItemRequest step : steps(group)) {
                if (id == null && OPERATOR.equals(step.getLevel())) {
                    id = operatorId(step.getValue());
                }
            }
            if (id != null) {
                return id;
            }
        }
        return null;
    }

    String operatorOf(CDMWizzardNextStepRequest request) {
        String id = organizerOf(request);
        if (id == null) {
            throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "no organizer chosen");
        }
        return id;
    }

    /** The OPERATOR step: the organizers (as goFirstStep lists them), or the one chosen. */
    CDMWizzardStepResponse organizers(String chosen) {
        List<CDMWizzardStepItemResponse> items = new ArrayList<>();
        for (Catalog.Operator op : catalog.operators) {
            if (chosen == null || chosen.equals(op.id)) {
                items.add(new CDMWizzardStepItemResponse("ORG-" + op.id, op.name + " tickets", "PLN", null, null, null, null,
                        null, null, null, null, null, null, null, null, null, op.id, null, null, op.id, null, null, null));
            }
        }
        return step(OPERATOR, items, 0);
    }

    String operatorId(String value) {
        if (value == null) {
            return null;
        }
        String id = value.startsWith("ORG-") ? value.substring(4) : value;
        return products.containsKey(id) ? id : null;
    }

    static List<CDMOperatorSteps> groups(CDMWizzardNextStepRequest request) {
        List<CDMOperatorSteps> groups = new ArrayList<>();
        if (request.getOpSteps() != null) {
            for (CDMOperatorSteps group : request.getOpSteps()) {
                if (group != null) {
                    groups.add(group);
                }
            }
        }
        return groups;
    }

    static List<CDMWizzardStepItemRequest> steps(CDMOperatorSteps group) {
        List<CDMWizzardStepItemRequest> steps = new ArrayList<>();
        if (group.getSteps() != null) {
            for (CDMWizzardStepItemRequest step : group.getSteps()) {
                if (step != null) {
                    steps.add(step);
                }
            }
        }
        return steps;
    }

    /** Each value sent for the level, in order (a PRICE step is sent once for each ticket of the count). */
    static List<String> sent(CDMWizzardNextStepRequest request, String level) {
        List<String> values = new ArrayList<>();
        for (CDMOperatorSteps group : groups(request)) {
            for (CDMWizzardStepItemRequest step : steps(group)) {
                if (level.equals(step.getLevel())) {
                    values.add(step.getValue());
                }
            }
        }
        return values;
    }

    /** The chosen values by level (the last one sent for a level counts). */
    static Map<String, String> chosen(CDMWizzardNextStepRequest request) {
        Map<String, String> chosen = new LinkedHashMap<>();
        for (CDMOperatorSteps group : groups(request)) {
            for (CDMWizzardStepItemRequest step : steps(group)) {
                if (step.getLevel() != null && !OPERATOR.equals(step.getLevel())) {
                    chosen.put(step.getLevel(), step.getValue());
                }
            }
        }
        return chosen;
    }

    Product product(String operatorId, String code) {
        for (Product product : products.get(operatorId)) {
            if (product.code.equals(code)) {
                return product;
            }
        }
        throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "no ticket kind " + code + " at operator " + operatorId);
    }

    /** The levels the organizer asks for the product, in order (the product's own first). */
    static List<String> levels(Product product) {
        List<String> levels = new ArrayList<>();
        levels.add(CONTRACT);
        if (product != null) {
            levels.addAll(product.extraLevels);
        }
        levels.addAll(Arrays.asList(PRICE, PAYMENT, END));
        return levels;
    }

    /** The discounts the operator grants, after the normal fare (rate 0) where it names none. */
    List<Discount> discounts(String operatorId) {
        List<Discount> granted = new ArrayList<>();
        boolean normal = false;
        for (Discount discount : catalog.discounts) {
            normal |= String.valueOf(discount.getOperatorId()).equals(operatorId) && discount.getRate() != null && discount.getRate() == 0;
        }
        if (!normal) {
            granted.add(new Discount("N" + operatorId, "No discount", "Normal", 0.0, Long.parseLong(operatorId), false, 0, "PERSONS_TRANSPORT"));
        }
        for (Discount discount : catalog.discounts) {
            if (String.valueOf(discount.getOperatorId()).equals(operatorId)) {
                granted.add(discount);
            }
        }
        return granted;
    }

    /**
     * getDiscounts/getSocialGroup: each selling operator's discounts as its PRICE step lists them,
     * its normal fare included, so the app's stored discounts match the discount step.
     */
    JsonElement grantedDiscounts(Gson gson) {
        ArrayList<Discount> granted = new ArrayList<>();
        for (String operatorId : products.keySet()) {
            granted.addAll(discounts(operatorId));
        }
        return gson.toJsonTree(new pl.bralenor.mka.imka.response.DiscountResponse(BackendStandIn.result(BackendStandIn.OK),
                new pl.bralenor.mka.imka.entity.discount.DiscountsList(granted)));
    }

    /** The product's price with the discount's rate taken off, to the grosz. */
    static BigDecimal price(Product product, Discount discount) {
        BigDecimal base = new BigDecimal(product.price);
        double rate = discount == null || discount.getRate() == null ? 0 : discount.getRate();
        return base.subtract(base.multiply(BigDecimal.valueOf(rate)).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP))
                .setScale(2, RoundingMode.HALF_UP);
    }

    Discount discount(String operatorId, String id) {
        for (Discount discount : discounts(operatorId)) {
            if (discount.getId().equals(id)) {
                return discount;
            }
        }
        throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "no discount " + id + " at operator " + operatorId);
    }

    /** The choices of a level for the organizer and the product chosen so far. */
    List<CDMWizzardStepItemResponse> choices(String operatorId, String level, Product product, Map<String, String> chosen) {
        return choices(operatorId, level, product, chosen, null);
    }

    /** The same, for an account: its saved cards are among the payments too. */
    List<CDMWizzardStepItemResponse> choices(String operatorId, String level, Product product, Map<String, String> chosen,
            BackendStandIn.UserAccount account) {
        List<CDMWizzardStepItemResponse> items = new ArrayList<>();
        switch (level) {
            case CONTRACT:
                for (Product p : products.get(operatorId)) {
                    items.add(item(p.code, p.name, new BigDecimal(p.price), operatorId, null, null));
                }
                break;
            case LINE:
                for (Catalog.Line line : catalog.lines) {
                    if (operatorId.equals(line.operatorId)) {
                        items.add(item(line.name, line.name, null, operatorId, null, null));
                    }
                }
                break;
            case STOPS:
                for (Catalog.Stop stop : catalog.stops) {
                    items.add(item(String.valueOf(stop.id), stop.name, null, operatorId, null, null));
                }
                break;
            case STOP_1:
            case STOP_2:
                // The stops of the chosen line; the end stop is any but the start.
                for (Catalog.Stop stop : lineStops(operatorId, chosen.get(LINE))) {
                    if (STOP_1.equals(level) || !String.valueOf(stop.id).equals(chosen.get(STOP_1))) {
                        items.add(item(String.valueOf(stop.id), stop.name, null, operatorId, null, null));
                    }
                }
                break;
            case RENEW:
                items.add(item("true", "Renewed every month", null, operatorId, null, null));
                items.add(item("false", "Not renewed", null, operatorId, null, null));
                break;
            case SCHOOL:
                // The school is searched (goEducationalEstablishment); the step lists none, and a
                // chosen school comes back as its one item.
                if (chosen.get(SCHOOL) != null) {
                    for (String[] school : schools) {
                        if (school[0].equals(chosen.get(SCHOOL))) {
                            items.add(school(school));
                        }
                    }
                }
                break;
            case VEHICLE:
                // The number is typed; the step names what it asks for.
                items.add(item("", "Vehicle number", null, operatorId, null, null));
                break;
            case PRICE:
                for (Discount d : discounts(operatorId)) {
                    items.add(item(d.getId(), d.getName(), price(product, d), operatorId, d.getRate() == null ? null : Math.round(d.getRate()),
                            new ArrayList<>(Arrays.asList(d))));
                }
                break;
            case PAYMENT:
                for (Catalog.Payment payment : catalog.payments) {
                    if (payment.tickets) {
                        items.add(payment(payment, operatorId));
                    }
                }
                if (account != null) {
                    items.addAll(savedCards(account, operatorId));
                }
                break;
            default:
                // END: the summary of the purchase, priced.
                Discount d = discount(operatorId, chosen.get(PRICE));
                items.add(item(product.code, product.name + ", " + d.getName(), price(product, d), operatorId, null, null));
        }
        return items;
    }

    static CDMWizzardStepItemResponse item(String value, String label, BigDecimal price, String operatorId, Long discount, List<Discount> rights) {
        return new CDMWizzardStepItemResponse(value, label, "PLN", price, null, null, null, null, null, null, null, null, null,
                discount, rights, null, null, null, null, operatorId, null, null, null);
    }

    static CDMWizzardStepItemResponse school(String[] school) {
        return new CDMWizzardStepItemResponse(school[0], school[1], null, null, null, null, null, null, null, school[2], null, null,
                null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * goEducationalEstablishment: the schools whose names hold the text typed (any case) and, when
     * a city is given, that lie in it; at most {@link #SCHOOLS_SHOWN}, with the count of all that
     * matched. An empty name is refused as bad input.
     */
    JsonElement establishments(Gson gson, EducationalEstablishmentRequest request) {
        String name = BackendStandIn.required(request.getName()).trim().toLowerCase();
        String city = request.getCity() == null ? "" : request.getCity().trim().toLowerCase();
        List<CDMWizzardStepItemResponse> found = new ArrayList<>();
        int count = 0;
        for (String[] school : schools) {
            if (school[1].toLowerCase().contains(name) && (city.isEmpty() || school[2].toLowerCase().startsWith(city))) {
                count++;
                if (found.size() < SCHOOLS_SHOWN) {
                    found.add(school(school));
                }
            }
        }
        return gson.toJsonTree(new GoEducationalEstablishmentResponse(BackendStandIn.result(BackendStandIn.OK),
                new EducationalEstablishmentResponse(count, found)));
    }

    /** The stops of the operator's line with this name, in order; none for an unknown line. */
    List<Catalog.Stop> lineStops(String operatorId, String lineName) {
        for (Catalog.Line line : catalog.lines) {
            if (operatorId.equals(line.operatorId) && line.name.equals(lineName)) {
                return line.stops;
            }
        }
        return new ArrayList<>();
    }

    /**
     * A step asking for a stop (STOP_1, STOP_2): the stops it offers also go in stopsInclude, the
     * ids the app picks them by from its own stop list.
     */
    static CDMWizzardStepResponse stopStep(String level, List<CDMWizzardStepItemResponse> items, long productIndex) {
        List<String> ids = new ArrayList<>();
        for (CDMWizzardStepItemResponse item : items) {
            ids.add(item.getValue());
        }
        return new CDMWizzardStepResponse(level, null, "PLN", productIndex, new ArrayList<>(items), null, level, null, null, null,
                null, false, null, null, ids, null, null);
    }

    /** The account's subscription of this product that is not cancelled, or null. */
    Subscription held(BackendStandIn.UserAccount account, String operatorId, Product product) {
        for (Subscription held : subscriptions.values()) {
            if (held.login.equals(account.login) && held.operatorId.equals(operatorId) && held.product == product && !"CANCELLED".equals(held.status)) {
                return held;
            }
        }
        return null;
    }

    /**
     * A subscription's own steps: the subscription (its name, and the day it starts, today) and
     * whether it renews, each choice carrying the steps chosen so far (organizer, product) and
     * itself, so that the choice alone tells the next request what was bought.
     */
    List<CDMWizzardStepResponse> subscriptionSteps(String operatorId, Product product) {
        String today = new java.text.SimpleDateFormat("dd-MM-yyyy", java.util.Locale.ROOT).format(new java.util.Date());
        CDMWizzardStepResponse start = new CDMWizzardStepResponse(SUBSCRIPTION, null, "PLN", 1L,
                new ArrayList<>(Arrays.asList(item(today, today, null, operatorId, null, null))), null, product.name, null,
                "Starts today", null, null, false, null, null, null, null, null);
        List<CDMWizzardStepItemResponse> choices = new ArrayList<>();
        for (CDMWizzardStepItemResponse choice : choices(operatorId, RENEW, product, new LinkedHashMap<>())) {
            choices.add(new CDMWizzardStepItemResponse(choice.getValue(), choice.getLabel(), "PLN", null, null, null, null, null, null, null,
                    null, null, null, null, null, new ArrayList<>(Arrays.asList(new CDMWizzardStepItemRequest(OPERATOR, "ORG-" + operatorId, 1L, null, null, null, null),
                    new CDMWizzardStepItemRequest(CONTRACT, product.code, 1L, null, null, null, null),
                    new CDMWizzardStepItemRequest(RENEW, choice.getValue(), 1L, null, null, null, null))), null, null, null, operatorId, null, null, null));
        }
        return new ArrayList<>(Arrays.asList(start, renewStep(choices, 2)));
    }

    /** getSubscriptionDetails and the answers of its changes: the subscription as the app shows it. */
    JsonElement details(Gson gson, BackendStandIn.UserAccount account, long id) {
        Subscription held = subscriptions.get(id);
        if (held == null || !held.login.equals(account.login)) {
            throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "no subscription " + id);
        }
        List<pl.bralenor.mka.imka.response.ticket.PaymentCard> cards = new ArrayList<>();
        pl.bralenor.mka.imka.response.ticket.PaymentCard card = null;
        for (pl.bralenor.mka.imka.entity.PaymentCard verified : account.cards) {
            pl.bralenor.mka.imka.response.ticket.PaymentCard offered = new pl.bralenor.mka.imka.response.ticket.PaymentCard(
                    verified.getCardId(), verified.getCardName(), "PAYMENT_CARD");
            cards.add(offered);
            if (verified.getCardId().equals(held.cardId)) {
                card = offered;
            }
        }
        List<pl.bralenor.mka.imka.response.ticket.BoughtProductsItem> periods = new ArrayList<>();
        for (String[] period : held.periods) {
            periods.add(new pl.bralenor.mka.imka.response.ticket.BoughtProductsItem(period[2], period[1], period[0], period[3]));
        }
        return gson.toJsonTree(new pl.bralenor.mka.imka.response.ticket.GetSubscriptionDetailsResponse(BackendStandIn.result(BackendStandIn.OK),
                new pl.bralenor.mka.imka.response.ticket.SubscriptionDetails("terms/subscriptions", card, cards, periods, held.product.name,
                        held.renew, "PLN", held.id, null, held.startDate, held.status, "tariffs/" + held.operatorId)));
    }

    /** updateSubscription: the renewal and the card (one of the account's verified cards) change. */
    JsonElement update(Gson gson, BackendStandIn.UserAccount account, pl.bralenor.mka.imka.request.ticket.UpdateSubscription request) {
        Subscription held = subscriptions.get(request.getSubscriptionBoughtId());
        if (held == null || !held.login.equals(account.login) || "CANCELLED".equals(held.status)) {
            throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "no subscription " + request.getSubscriptionBoughtId() + " to change");
        }
        String cardId = BackendStandIn.required(request.getPaymentCard());
        if (account.cards.stream().noneMatch(c -> c.getCardId().equals(cardId))) {
            throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "no card " + cardId);
        }
        held.renew = request.getRenewSubscription();
        held.cardId = cardId;
        return details(gson, account, held.id);
    }

    /** cancelSubscription: the subscription is cancelled and no longer renews. */
    JsonElement cancel(Gson gson, BackendStandIn.UserAccount account, long id) {
        Subscription held = subscriptions.get(id);
        if (held == null || !held.login.equals(account.login) || "CANCELLED".equals(held.status)) {
            throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "no subscription " + id + " to cancel");
        }
        held.status = "CANCELLED";
        held.renew = false;
        return details(gson, account, id);
    }

    /** The renewal step of a subscription, with the terms (statuteUrl) the user accepts. */
    static CDMWizzardStepResponse renewStep(List<CDMWizzardStepItemResponse> items, long productIndex) {
        return new CDMWizzardStepResponse(RENEW, null, "PLN", productIndex, new ArrayList<>(items), null, "Subscription", null,
                "Renewed on the same day each month until cancelled", null, null, false, null, null, null, null, "terms/subscriptions");
    }

    static CDMWizzardStepResponse step(String level, List<CDMWizzardStepItemResponse> items, long productIndex) {
        return step(level, items, productIndex, level);
    }

    static CDMWizzardStepResponse step(String level, List<CDMWizzardStepItemResponse> items, long productIndex, String title) {
        return new CDMWizzardStepResponse(level, null, "PLN", productIndex, new ArrayList<>(items), null, title, null, null, null,
                null, false, null, null, null, null, null);
    }

    /**
     * goNextStep: the steps chosen so far, each with its chosen item, then the next step the
     * organizer asks, with its choices.
     */
    JsonElement nextStep(Gson gson, CDMWizzardNextStepRequest request, BackendStandIn.UserAccount account) {
        String operatorId = organizerOf(request);
        List<CDMWizzardStepResponse> steps = new ArrayList<>();
        steps.add(organizers(operatorId));
        if (operatorId == null) {
            return gson.toJsonTree(new NextStepResponse(BackendStandIn.result(BackendStandIn.OK), new NextStepsResponse(new ArrayList<>(steps))));
        }
        Map<String, String> chosen = chosen(request);
        if (request.getTransactionType() == TransactionType.PKT) {
            steps.addAll(topUpSteps(operatorId, chosen, account));
            return gson.toJsonTree(new NextStepResponse(BackendStandIn.result(BackendStandIn.OK), new NextStepsResponse(new ArrayList<>(steps))));
        }
        if (request.getTransactionType() == TransactionType.PROLONG_TICKET) {
            // An extension: the period ticket extended first, then the steps of its kind.
            steps.add(step(CARD_COUPONS, coupons(account, operatorId, request, chosen.get(CARD_COUPONS)), 1, "Ticket to extend"));
            if (!chosen.containsKey(CARD_COUPONS)) {
                return gson.toJsonTree(new NextStepResponse(BackendStandIn.result(BackendStandIn.OK), new NextStepsResponse(new ArrayList<>(steps))));
            }
            chosen.put(CONTRACT, extended(account, operatorId, request, chosen.get(CARD_COUPONS)).get("contract").getAsString());
        }
        Product product = chosen.containsKey(CONTRACT) ? product(operatorId, chosen.get(CONTRACT)) : null;
        if (product != null && product.extraLevels.contains(RENEW)) {
            Subscription held = held(account, operatorId, product);
            if (held != null) {
                // A subscription the account already holds: its details (the item names it).
                steps.add(step(CONTRACT, Arrays.asList(item(product.code, product.name, null, operatorId, null, null)), 1));
                steps.add(step(DETAILS, Arrays.asList(item(String.valueOf(held.id), product.name, null, operatorId, null, null)), 2));
                return gson.toJsonTree(new NextStepResponse(BackendStandIn.result(BackendStandIn.OK), new NextStepsResponse(new ArrayList<>(steps))));
            }
            if (!chosen.containsKey(RENEW)) {
                return gson.toJsonTree(new NextStepResponse(BackendStandIn.result(BackendStandIn.OK),
                        new NextStepsResponse(new ArrayList<>(subscriptionSteps(operatorId, product)))));
            }
        }
        long index = 1;
        for (String level : levels(product)) {
            if (!chosen.containsKey(level) || END.equals(level)) {
                List<CDMWizzardStepItemResponse> choices = choices(operatorId, level, product, chosen, account);
                steps.add(level.startsWith("STOP_") ? stopStep(level, choices, index)
                        : RENEW.equals(level) ? renewStep(choices, index) : step(level, choices, index));
                break;
            }
            String value = chosen.get(level);
            CDMWizzardStepItemResponse picked = null;
            for (CDMWizzardStepItemResponse choice : choices(operatorId, level, product, chosen, account)) {
                if (VEHICLE.equals(level) || String.valueOf(choice.getValue()).equals(value)) {
                    picked = choice;
                }
            }
            if (picked == null || VEHICLE.equals(level) && (value == null || value.isBlank())) {
                throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "no choice " + value + " at " + level);
            }
            if (VEHICLE.equals(level)) {
                picked.setValue(value);
                picked.setLabel(value);
            }
            List<CDMWizzardStepItemResponse> picks = new ArrayList<>(Arrays.asList(picked));
            if (PRICE.equals(level)) {
                // The discount step comes back with the fare of each ticket chosen.
                picks.clear();
                for (String fare : sent(request, PRICE)) {
                    picks.add(choices(operatorId, level, product, chosen).stream().filter(c -> fare.equals(c.getValue())).findFirst().orElse(picked));
                }
            }
            steps.add(step(level, picks, index++));
        }
        return gson.toJsonTree(new NextStepResponse(BackendStandIn.result(BackendStandIn.OK), new NextStepsResponse(new ArrayList<>(steps))));
    }

    /** The merchant id the gateway takes Google Pay payments for. */
    static final String GOOGLE_PAY_MERCHANT = "64195";

    /** A payment offered at the PAYMENT step: Google Pay (GOOGLE_PAY_) with the merchant the payment goes to. */
    static CDMWizzardStepItemResponse payment(Catalog.Payment payment, String operatorId) {
        boolean googlePay = "GOOGLE_PAY_".equals(payment.value);
        CDMWizzardStepItemResponse offered = item(payment.value, payment.label, null, operatorId, null, null);
        if (googlePay) {
            offered.setMerchantId(GOOGLE_PAY_MERCHANT);
        }
        return offered;
    }

    /** Each of the account's saved cards (PAYMENT_CARD_ and its id), charged at the gateway. */
    static List<CDMWizzardStepItemResponse> savedCards(BackendStandIn.UserAccount account, String operatorId) {
        List<CDMWizzardStepItemResponse> cards = new ArrayList<>();
        for (PaymentCard card : account.cards) {
            cards.add(item("PAYMENT_CARD_" + card.getCardId(), card.getCardName(), null, operatorId, null, null));
        }
        return cards;
    }

    /**
     * A wallet top-up's steps after the organizer (transaction PKT): the amount (PKT, typed into
     * its one item), the payment (any but the wallet itself; the account's saved cards too) and the summary (END, the amount);
     * each chosen step comes back with its choice, then the next one. An amount that is not a
     * positive sum, or a payment not offered, is refused as bad input.
     */
    List<CDMWizzardStepResponse> topUpSteps(String operatorId, Map<String, String> chosen, BackendStandIn.UserAccount account) {
        List<CDMWizzardStepResponse> steps = new ArrayList<>();
        String amount = chosen.get(PKT);
        if (amount == null) {
            steps.add(step(PKT, Arrays.asList(item("", "Top-up amount", null, operatorId, null, null)), 1));
            return steps;
        }
        BigDecimal sum;
        try {
            sum = new BigDecimal(amount.replace(',', '.')).setScale(2, RoundingMode.UNNECESSARY);
        } catch (NumberFormatException | ArithmeticException e) {
            throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "no amount " + amount);
        }
        if (sum.signum() <= 0) {
            throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "no amount " + amount);
        }
        steps.add(step(PKT, Arrays.asList(item(sum.toPlainString(), sum.toPlainString(), sum, operatorId, null, null)), 1));
        List<CDMWizzardStepItemResponse> payments = new ArrayList<>();
        for (Catalog.Payment payment : catalog.payments) {
            if (payment.tickets && !payment.value.startsWith("TPURSE")) {
                payments.add(payment(payment, operatorId));
            }
        }
        payments.addAll(savedCards(account, operatorId));
        String payment = chosen.get(PAYMENT);
        if (payment == null) {
            steps.add(step(PAYMENT, payments, 2));
            return steps;
        }
        CDMWizzardStepItemResponse picked = null;
        for (CDMWizzardStepItemResponse choice : payments) {
            if (choice.getValue().equals(payment)) {
                picked = choice;
            }
        }
        if (picked == null) {
            throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "no payment " + payment + " for a top-up");
        }
        steps.add(step(PAYMENT, Arrays.asList(picked), 2));
        steps.add(step(END, Arrays.asList(item(PKT, "Wallet top-up", sum, operatorId, null, null)), 3));
        return steps;
    }

    /**
     * buyProduct: prices the chosen product with the chosen discount, once for each ticket of the
     * count (the app sends a PRICE step for each). Paid from the wallet, the price of them all
     * leaves the account's wallet at the operator (a wallet short of it is refused as bad input)
     * and the tickets are stored; other payments go to the payment gateway, where they wait
     * (WAITING) until it reports them paid, and then the tickets are stored.
     */
    JsonElement buy(Gson gson, BackendStandIn backend, BackendStandIn.UserAccount account, CDMWizzardNextStepRequest request) {
        if (request.getTransactionType() == TransactionType.PROLONG_TICKET) {
            return extension(gson, backend, account, request);
        }
        String operatorId = operatorOf(request);
        Map<String, String> chosen = chosen(request);
        Product product = product(operatorId, chosen.get(CONTRACT));
        for (String level : levels(product)) {
            if (!END.equals(level) && (chosen.get(level) == null || chosen.get(level).isBlank())) {
                throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "step " + level + " not chosen");
            }
        }
        List<Discount> fares = new ArrayList<>();
        BigDecimal price = BigDecimal.ZERO;
        for (String fare : sent(request, PRICE)) {
            fares.add(discount(operatorId, fare));
            price = price.add(price(product, fares.get(fares.size() - 1)));
        }
        String payment = chosen.get(PAYMENT);
        String token = "TX-" + (nextToken++);
        if (payment.startsWith("TPURSE")) {
            long cost = debit(account, operatorId, price, "ticket");
            for (Discount discount : fares) {
                JsonObject ticket = backend.issueTicket(account.login, operatorId, product.name + ", " + discount.getName(),
                        price(product, discount).toPlainString(), product.validMinutes);
                // Paid at once: no transaction stays open, so the ticket carries no transaction status
                // (the main screen treats a ticket with one as a purchase still being settled).
                ticket.addProperty("transactionToken", token);
                ticket.addProperty("contract", product.code);
                if (product.extraLevels.contains(RENEW)) {
                    ticket.addProperty("subscriptionBoughtId", subscribe(account, operatorId, product, price(product, discount),
                            "true".equals(chosen.get(RENEW)), ticket));
                }
            }
            BackendStandIn.log(fares.size() + " ticket(s) " + product.code + " for " + cost + " from the wallet of " + account.login);
        } else {
            // Paid at the gateway: the ticket is issued, and the attempt answers OK, once the
            // gateway reports the payment (getTransactionStatus follows it meanwhile).
            String attemptId = request.getPurchaseAttemptId();
            String[] paid = new String[1];
            paid[0] = backend.startGatewayTransaction(() -> {
                for (Discount discount : fares) {
                    JsonObject ticket = backend.issueTicket(account.login, operatorId, product.name + ", " + discount.getName(),
                            price(product, discount).toPlainString(), product.validMinutes);
                    ticket.addProperty("transactionToken", paid[0]);
                    ticket.addProperty("transactionStatus", "OK");
                    ticket.addProperty("contract", product.code);
                }
                if (attemptId != null) {
                    attempts.put(attemptId, new Attempt(paid[0]));
                }
            });
            token = paid[0];
        }
        if (request.getPurchaseAttemptId() != null) {
            attempts.put(request.getPurchaseAttemptId(), new Attempt(payment.startsWith("TPURSE") ? token : null));
        }
        // On the app's own card form (PAY_AND_SAVE) the answer carries the gateway's address and the
        // authorization the form posts the card with; other gateway payments open its page, which
        // sends the payer back to the return address (as a top-up's do).
        BuyProduct bought = "PAY_AND_SAVE".equals(payment) ? backend.cardPayment(token)
                : payment.startsWith("TPURSE") ? new BuyProduct(null, null, null, token, payment)
                : new BuyProduct(null, backend.gatewayPageAddress(token), backend.gatewayReturnAddress(token), token, payment);
        return gson.toJsonTree(new BuyProductResponse(BackendStandIn.result(BackendStandIn.OK), bought));
    }

    /**
     * goFavouriteStep: a favourite's stored request (the selector) checked against what is sold
     * now: its organizer, ticket kind and every choice made must still be offered (else it is
     * refused as bad input); the request to go on from is answered back.
     */
    JsonElement favourite(Gson gson, pl.bralenor.mka.imka.request.ticket.GoFavouriteStepRequest request) {
        CDMWizzardNextStepRequest selector = request.getSelector();
        if (selector == null) {
            throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "no favourite request");
        }
        String operatorId = operatorOf(selector);
        Map<String, String> chosen = chosen(selector);
        Product product = product(operatorId, BackendStandIn.required(chosen.get(CONTRACT)));
        for (String level : levels(product)) {
            String value = chosen.get(level);
            if (value != null && !VEHICLE.equals(level) && !SCHOOL.equals(level) && !END.equals(level)
                    && choices(operatorId, level, product, chosen).stream().noneMatch(c -> value.equals(c.getValue()))) {
                throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "no choice " + value + " at " + level + " any more");
            }
        }
        return gson.toJsonTree(new pl.bralenor.mka.imka.response.ticket.GoFavouriteStepResponse(BackendStandIn.result(BackendStandIn.OK),
                new pl.bralenor.mka.imka.response.ticket.DataSelector(selector), null));
    }

    /**
     * The account's period tickets at the operator that can be extended (bought here: their kind
     * and transaction known), as the extension's choices; only the one named when the request
     * names one (prolongedTransaction) or one is chosen. A ticket named that is not among them is
     * refused as bad input.
     */
    List<CDMWizzardStepItemResponse> coupons(BackendStandIn.UserAccount account, String operatorId, CDMWizzardNextStepRequest request, String chosen) {
        String named = chosen;
        for (CDMOperatorSteps group : groups(request)) {
            if (named == null && group.getProlongedTransaction() != null) {
                named = group.getProlongedTransaction();
            }
        }
        List<CDMWizzardStepItemResponse> coupons = new ArrayList<>();
        for (JsonObject ticket : account.tickets) {
            String token = ticket.has("transactionToken") ? ticket.get("transactionToken").getAsString() : null;
            if (token != null && ticket.has("contract") && operatorId.equals(ticket.get("operatorId").getAsString())
                    && ticket.get("ticketType").getAsInt() == pl.bralenor.mka.imka.enum_.TicketType.PERIOD.getValue()
                    && (named == null || named.equals(token))) {
                coupons.add(new CDMWizzardStepItemResponse(token, ticket.get("description").getAsString(), "PLN", null, null, null, null,
                        null, null, "Valid until " + ticket.get("validToDate").getAsString(), null, null, null, null, null, null, null,
                        null, null, operatorId, null, null, null));
            }
        }
        if (named != null && coupons.isEmpty()) {
            throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "no ticket " + named + " to extend at operator " + operatorId);
        }
        return coupons;
    }

    /** The ticket the extension extends (the one chosen), from the account's tickets. */
    JsonObject extended(BackendStandIn.UserAccount account, String operatorId, CDMWizzardNextStepRequest request, String chosen) {
        String token = coupons(account, operatorId, request, BackendStandIn.required(chosen)).get(0).getValue();
        for (JsonObject ticket : account.tickets) {
            if (ticket.has("transactionToken") && token.equals(ticket.get("transactionToken").getAsString())) {
                return ticket;
            }
        }
        throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "no ticket " + token);
    }

    /** Takes the price from the account's wallet at the operator (a wallet short of it is refused as bad input); returns it in grosz. */
    private static long debit(BackendStandIn.UserAccount account, String operatorId, BigDecimal price, String what) {
        long cost = price.movePointRight(2).longValueExact();
        long cash = account.wallets.getOrDefault(operatorId, 0L);
        if (cash < cost) {
            throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "wallet holds " + cash + ", " + what + " costs " + cost);
        }
        account.wallets.put(operatorId, cash - cost);
        return cost;
    }

    /**
     * buyProduct of an extension (PROLONG_TICKET): the ticket chosen is valid its kind's minutes
     * longer, at its kind's price with the chosen discount, paid as a purchase is: from the wallet
     * at once (a wallet short of it is refused as bad input), at the gateway once it reports the
     * payment paid.
     */
    JsonElement extension(Gson gson, BackendStandIn backend, BackendStandIn.UserAccount account, CDMWizzardNextStepRequest request) {
        String operatorId = operatorOf(request);
        Map<String, String> chosen = chosen(request);
        JsonObject ticket = extended(account, operatorId, request, chosen.get(CARD_COUPONS));
        Product product = product(operatorId, ticket.get("contract").getAsString());
        Discount discount = discount(operatorId, BackendStandIn.required(chosen.get(PRICE)));
        BigDecimal price = price(product, discount);
        String payment = BackendStandIn.required(chosen.get(PAYMENT));
        String attemptId = request.getPurchaseAttemptId();
        String token;
        if (payment.startsWith("TPURSE")) {
            long cost = debit(account, operatorId, price, "extension");
            backend.extendTicket(ticket, product.validMinutes);
            token = "TX-" + (nextToken++);
            BackendStandIn.log("ticket " + ticket.get("id").getAsLong() + " extended (" + discount.getName() + ") for " + cost + " from the wallet of " + account.login);
        } else {
            String[] paid = new String[1];
            paid[0] = backend.startGatewayTransaction(() -> {
                backend.extendTicket(ticket, product.validMinutes);
                if (attemptId != null) {
                    attempts.put(attemptId, new Attempt(paid[0]));
                }
            });
            token = paid[0];
        }
        if (attemptId != null) {
            attempts.put(attemptId, new Attempt(payment.startsWith("TPURSE") ? token : null));
        }
        BuyProduct bought = "PAY_AND_SAVE".equals(payment) ? backend.cardPayment(token)
                : payment.startsWith("TPURSE") ? new BuyProduct(null, null, null, token, payment)
                : new BuyProduct(null, backend.gatewayPageAddress(token), backend.gatewayReturnAddress(token), token, payment);
        return gson.toJsonTree(new BuyProductResponse(BackendStandIn.result(BackendStandIn.OK), bought));
    }

    /** Stores the subscription a purchase bought, with its first period paid; returns its id. */
    long subscribe(BackendStandIn.UserAccount account, String operatorId, Product product, BigDecimal price, boolean renew, JsonObject ticket) {
        Subscription bought = new Subscription(nextSubscriptionId++, account.login, operatorId, product, price.toPlainString(),
                ticket.get("validFromDate").getAsString().substring(0, 10), renew);
        bought.cardId = account.cards.isEmpty() ? null : account.cards.get(0).getCardId();
        bought.periods.add(new String[] {"Period 1", ticket.get("validFromDate").getAsString().substring(0, 10) + " - "
                + ticket.get("validToDate").getAsString().substring(0, 10), price.toPlainString(), "PAID"});
        subscriptions.put(bought.id, bought);
        return bought.id;
    }

    /** getPurchaseAttemptStatus: OK with the transaction once paid, WAITING while a gateway holds it. */
    JsonElement attemptStatus(Gson gson, GetPurchaseAttemptStatusRequest request) {
        Attempt attempt = attempts.get(BackendStandIn.required(request.getPurchaseAttemptId()));
        DataGetPurchaseAttemptStatus data = attempt == null ? new DataGetPurchaseAttemptStatus("NOT_FOUND", null)
                : attempt.token == null ? new DataGetPurchaseAttemptStatus("WAITING", null)
                : new DataGetPurchaseAttemptStatus("OK", attempt.token);
        return gson.toJsonTree(new GetPurchaseAttemptStatusResponse(BackendStandIn.result(BackendStandIn.OK), data));
    }
}
