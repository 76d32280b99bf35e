// Stands in for the app's backend: serves POST imka2 (the form calls of api.ImkaApi) from in-memory state.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import pl.bralenor.mka.imka.entity.Account;
import pl.bralenor.mka.imka.entity.Activation;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.Ticket;
import pl.bralenor.mka.imka.entity.WalletData;
import pl.bralenor.mka.imka.entity.WalletsList;
import pl.bralenor.mka.imka.entity.spp.VehiclesItem;
import pl.bralenor.mka.imka.enum_.ActivationMethod;
import pl.bralenor.mka.imka.enum_.ActivationStep;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.enum_.TicketType;
import pl.bralenor.mka.imka.request.billing.PurchaseProof;
import pl.bralenor.mka.imka.entity.event.TicketEvent;
import pl.bralenor.mka.imka.request.event.BuyTicketEventRequest;
import pl.bralenor.mka.imka.request.event.EventsRequest;
import pl.bralenor.mka.imka.request.event.GetProductsEventToPurchaseRequest;
import pl.bralenor.mka.imka.request.event.TicketsItem;
import pl.bralenor.mka.imka.response.event.BuyTicketsEventResponse;
import pl.bralenor.mka.imka.response.wizard.BuyProduct;
import pl.bralenor.mka.imka.response.wizard.BuyProductResponse;
import pl.bralenor.mka.imka.enum_.TransactionType;
import pl.bralenor.mka.imka.request.cico.GetCICOTransportServiceDetailsRequest;
import pl.bralenor.mka.imka.request.cico.GetCICOTransportServicesRequest;
import pl.bralenor.mka.imka.request.schedule.GetTransportServiceDetailsRequest;
import pl.bralenor.mka.imka.request.schedule.GetTransportServicesRequest;
import pl.bralenor.mka.imka.request.schedule.GetTransportTimetableRequest;
import pl.bralenor.mka.imka.enum_.SmartCityRuleEnum;
import pl.bralenor.mka.imka.request.ActivateApplicationRequest;
import pl.bralenor.mka.imka.request.ActivationDataRequest;
import pl.bralenor.mka.imka.request.AuthorizeApplicationRequest;
import pl.bralenor.mka.imka.request.CloseAccountRequest;
import pl.bralenor.mka.imka.request.TransportLocationDetailsRequest;
import pl.bralenor.mka.imka.request.TransportLocations;
import pl.bralenor.mka.imka.request.TransactionStatusRequest;
import pl.bralenor.mka.imka.request.UpdatePaymentCardRequest;
import pl.bralenor.mka.imka.request.UpdatePaymentEmailRequest;
import pl.bralenor.mka.imka.response.UpdatePaymentCardResponse;
import pl.bralenor.mka.imka.response.UpdatePaymentEmailResponse;
import pl.bralenor.mka.imka.request.paymentCard.AddPaymentCardRequest;
import pl.bralenor.mka.imka.request.paymentCard.DeletePaymentCardRequest;
import pl.bralenor.mka.imka.entity.PaymentCard;
import pl.bralenor.mka.imka.entity.PaymentCardsList;
import pl.bralenor.mka.imka.response.AddPaymentCardData;
import pl.bralenor.mka.imka.response.AddPaymentCardResponse;
import pl.bralenor.mka.imka.response.GetListPaymentCardsResponse;
import pl.bralenor.mka.imka.response.TransactionStatusResponse;
import pl.bralenor.mka.imka.request.settings.NipRequest;
import pl.bralenor.mka.imka.request.settings.SendRegistrationId;
import pl.bralenor.mka.imka.response.notification.SpecialNotification;
import pl.bralenor.mka.imka.request.billing.GetInvoiceDataGUSRequest;
import pl.bralenor.mka.imka.response.billing.GetInvoiceDataGUSResponse;
import pl.bralenor.mka.imka.entity.billing.InvoiceCompany;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;
import pl.bralenor.mka.imka.request.wizard.EducationalEstablishmentRequest;
import pl.bralenor.mka.imka.request.wizard.ConfirmCollectedKeysRequest;
import pl.bralenor.mka.imka.request.wizard.GetPurchaseAttemptStatusRequest;
import pl.bralenor.mka.imka.response.AccountResponse;
import pl.bralenor.mka.imka.response.ActivationResponse;
import pl.bralenor.mka.imka.response.Data;
import pl.bralenor.mka.imka.response.LoginResponse;
import pl.bralenor.mka.imka.response.Response;
import pl.bralenor.mka.imka.response.Result;
import pl.bralenor.mka.imka.response.WalletResponse;

/**
 * A small backend for runs and tests. It listens on 127.0.0.1 only, reads the form fields the app
 * posts to {@code imka2}, checks the signature of signed calls with the key it issued to the card,
 * dispatches on {@code method} and answers JSON in the shapes of the app's response classes.
 * Result codes are the ones the app's ErrorMsgMapper reads.
 *
 * <p>Start: {@code java -cp ... backend.BackendStandIn [port] [login:password ...]}; the port also
 * comes from {@code -Dbackend.port} (default 8089). Each login:password pair is an account that
 * exists before the app activates (as an MKA account would); for each the log shows a code that
 * activates the full version. What the backend would e-mail (the activation code of an e-mail
 * account) it writes to its log as a "mail to" line instead.
 */
public class BackendStandIn {
    /** Result codes as ErrorMsgMapper maps them to the app's messages. */
    public static final int OK = 0, SERVER_ERROR = 1, BAD_SIGNATURE = 3, DEVICE_NOT_REGISTERED = 4,
            BAD_INPUT = 8, NOT_AUTHORIZED = 9, EVENT_GONE = 7;

    /** The passphrase of the app's transport key (AppSupport.initAesKey): keys travel encrypted with it. */
    static final String TRANSPORT_PASSPHRASE = "YOUR_AES_KEY_PLACEHOLDER";

    /** Methods answered without a card: the activation chain. Every other method is signed. */
    static final List<RequestName> UNSIGNED = Arrays.asList(RequestName.activateApplication,
            RequestName.setPin, RequestName.authorizeApplication, RequestName.ConfirmCollectedKeys);

    final Gson gson = new Gson();
    final SecureRandom random = new SecureRandom();
    final Catalog catalog = new Catalog();
    final FreeTickets freeTickets = new FreeTickets();
    final ParkingDesk parking = new ParkingDesk(gson, this);
    final ParkAndRideDesk parkAndRide = new ParkAndRideDesk();
    final TicketShop shop = new TicketShop(catalog);
    final JourneyPlanner planner = new JourneyPlanner(catalog);
    final CicoDesk cico = new CicoDesk(catalog);
    final Map<String, UserAccount> accountsByLogin = new HashMap<>();
    final Map<String, UserAccount> accountsByAuthCode = new HashMap<>();
    final Map<String, UserAccount> accountsBySocialId = new HashMap<>();
    final Map<String, Card> cardsById = new LinkedHashMap<>();
    int nextAccountId = 1001;
    long nextCardId = 700000001L;
    long nextTicketId = 900001L;
    HttpServer server;

    /** An account: its login, the SHA-256 hex of its password (as the app sends it) and its PIN. */
    public static final class UserAccount {
        public final int id;
        public final String login;
        final String passwordHash;
        public final String firstName, lastName;
        public final boolean light;
        public String pin;
        /** The last code e-mailed to the account (null before any). */
        public String mailedCode;
        /** The tickets the account holds (what a purchase stores), in the shape getTickets sends. */
        public final List<JsonObject> tickets = new ArrayList<>();
        /** The wallet balance by operator id, in the currency's minor units. */
        public final Map<String, Long> wallets = new LinkedHashMap<>();
        /** The account's photo, or null before one is set. */
        public byte[] image;
        /** The account's vehicles (GetAccountData sends them) and the parkings bought for them. */
        public final List<VehiclesItem> vehicles = new ArrayList<>();
        final List<ParkingDesk.Parking> parkings = new ArrayList<>();
        /** The account's tax number (NIP, ten digits), or null before one is set. */
        public String nip;
        /** The payment cards the gateway verified for the account, listed until deleted. */
        public final List<PaymentCard> cards = new ArrayList<>();
        /** Where the account's payment receipts go, or null before one is set. */
        public String paymentEmail;
        /** Whether the account uses profiles (off for a new account), its profiles and their users, in the shapes the app sends. */
        public boolean profilesEnabled;
        public final List<JsonObject> profiles = new ArrayList<>();
        public final List<JsonObject> users = new ArrayList<>();
        long nextProfileId = 1;
        /** The GUID of the city card registered for the account (the city card service's record), or null. */
        public String cityCard;

        UserAccount(int id, String login, String passwordHash, String firstName, String lastName, boolean light) {
            this.id = id;
            this.login = login;
            this.passwordHash = passwordHash;
            this.firstName = firstName;
            this.lastName = lastName;
            this.light = light;
        }
    }

    /** A card issued to a device by authorizeApplication, with the keys sent to it. */
    public static final class Card {
        public final String cardId, deviceData;
        public final UserAccount account;
        final byte[] commsKey, ticketKey;
        public boolean keysConfirmed;
        public String registrationId;

        Card(String cardId, String deviceData, UserAccount account, byte[] commsKey, byte[] ticketKey) {
            this.cardId = cardId;
            this.deviceData = deviceData;
            this.account = account;
            this.commsKey = commsKey;
            this.ticketKey = ticketKey;
        }
    }

    /** A reply: HTTP status, JSON body (null for 304) and the ETag to send. */
    static final class Reply {
        final int status;
        final String body, etag;
        /** Set for a file reply (the purchase proof): body is then the file's text. */
        final String fileName;

        Reply(int status, String body, String etag) {
            this(status, body, etag, null);
        }

        Reply(int status, String body, String etag, String fileName) {
            this.status = status;
            this.body = body;
            this.etag = etag;
            this.fileName = fileName;
        }
    }

    /** Thrown by a handler to answer with a result code instead of data. */
    static final class Refusal extends RuntimeException {
        final int code;
        final SmartCityRuleEnum rule;

        Refusal(int code, String why) {
            this(code, null, why);
        }

        Refusal(int code, SmartCityRuleEnum rule, String why) {
            super(why);
            this.code = code;
            this.rule = rule;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.getInteger("backend.port", 8089);
        int first = 0;
        if (args.length > 0 && args[0].matches("\\d+")) {
            port = Integer.parseInt(args[0]);
            first = 1;
        }
        BackendStandIn backend = new BackendStandIn();
        for (int i = first; i < args.length; i++) {
            int colon = args[i].indexOf(':');
            if (colon <= 0) {
                throw new IllegalArgumentException("accounts are given as login:password, not " + args[i]);
            }
            backend.addAccount(args[i].substring(0, colon), args[i].substring(colon + 1), null, null);
            log("full-version activation code for " + args[i].substring(0, colon) + ": "
                    + backend.issueFullVersionCode(args[i].substring(0, colon)));
        }
        backend.start(port);
        log("listening on http://127.0.0.1:" + backend.port() + "/imka2");
    }

    /** Starts listening on 127.0.0.1 at the given port (0 picks a free one). */
    public synchronized BackendStandIn start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/imka2", this::handle);
        server.createContext("/videos/", this::video);
        server.createContext("/gateway/", this::gatewayPage);
        server.createContext("/kk/", this::cityCardService);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        return this;
    }

    /** The gateway's page for a payment (a plain stand-in page: it takes no payment itself). */
    public String gatewayPageAddress(String token) {
        return "http://127.0.0.1:" + port() + "/gateway/" + token;
    }

    /** Where the gateway sends the payer back when the payment page ends. */
    public String gatewayReturnAddress(String token) {
        return "http://127.0.0.1:" + port() + "/gateway/" + token + "/return";
    }

    /**
     * GET gateway/TOKEN: a plain page naming the payment and its state; POST: the card form's card
     * (chargeCard); unknown payments are 404.
     */
    void gatewayPage(HttpExchange exchange) throws IOException {
        String token = exchange.getRequestURI().getPath().substring("/gateway/".length()).replace("/return", "");
        GatewayTransaction transaction;
        synchronized (this) {
            transaction = transactions.get(token);
        }
        if (transaction == null) {
            exchange.sendResponseHeaders(404, -1);
        } else if ("POST".equals(exchange.getRequestMethod())) {
            String body = new String(exchange.getRequestBody().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            int[] status = new int[1];
            JsonObject answer = chargeCard(transaction, exchange.getRequestHeaders().getFirst("Authorization"),
                    com.google.gson.JsonParser.parseString(body).getAsJsonObject(), status);
            byte[] bytes = answer.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status[0], bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } else {
            byte[] bytes = ("<html><head><title>Payment " + token + "</title></head><body>Payment " + token + ": "
                    + transaction.status + "</body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    /**
     * Registers a city card for the account (as the city's card office does): its contract number and
     * its expiry a year on; the account's data then name the card and the service that holds it.
     */
    public synchronized String registerCityCard(String login, String contract) {
        UserAccount account = accountsByLogin.get(login.toLowerCase(Locale.ROOT));
        account.cityCard = java.util.UUID.randomUUID().toString();
        JsonObject card = new JsonObject();
        card.addProperty("code", 0);
        card.addProperty("contract", contract);
        card.addProperty("expirationDate", System.currentTimeMillis() + 365L * 24 * 3600 * 1000);
        cityCards.put(account.cityCard, card);
        return account.cityCard;
    }

    /** The city card service's records by card GUID, and the key it takes (X-Api-Key). */
    final Map<String, JsonObject> cityCards = new HashMap<>();
    final String cityCardKey = newCode();

    /** GET kk/GUID with the service's key: the card's record; a wrong key is 403, an unknown card 404. */
    void cityCardService(HttpExchange exchange) throws IOException {
        String guid = exchange.getRequestURI().getPath().substring("/kk/".length());
        JsonObject card;
        boolean keyed;
        synchronized (this) {
            card = cityCards.get(guid);
            keyed = cityCardKey.equals(exchange.getRequestHeaders().getFirst("X-Api-Key"));
        }
        if (!keyed || card == null) {
            exchange.sendResponseHeaders(keyed ? 404 : 403, -1);
        } else {
            byte[] bytes = card.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    /** GET videos/N.wav: the offers' videos, N seconds long. */
    void video(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/videos/".length());
        if (!name.matches("[1-9]\\.wav")) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] bytes = FreeTickets.video(name.charAt(0) - '0');
            exchange.getResponseHeaders().set("Content-Type", "audio/wav");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    /** How many free tickets the offer has left. */
    public synchronized int freeTicketsLeft(long distributionId) {
        return freeTickets.left(distributionId);
    }

    /** Takes back every special notification (the app is sent none). */
    public synchronized void withdrawSpecialNotifications() {
        catalog.specialNotifications.clear();
    }

    /** Adds a special notification (with its calls to action) to those the app is sent. */
    public synchronized void addSpecialNotification(SpecialNotification notification) {
        catalog.specialNotifications.put(notification.getId(), notification);
    }

    /** Sets how many tickets the offer has left, as when other users took them. */
    public synchronized void setFreeTicketsLeft(long distributionId, int left) {
        freeTickets.offers.get(distributionId).left = left;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Adds an account that exists before any activation (an MKA account). */
    public synchronized UserAccount addAccount(String login, String password, String firstName, String lastName) {
        UserAccount account = new UserAccount(nextAccountId++, login, sha256Hex(password), firstName, lastName, true);
        accountsByLogin.put(login.toLowerCase(Locale.ROOT), account);
        return account;
    }

    /**
     * A single-use code that activates the full version for the account with this login (created
     * without a password if there is none), as the account's web page would show it.
     */
    public synchronized String issueFullVersionCode(String login) {
        UserAccount account = accountsByLogin.get(login.toLowerCase(Locale.ROOT));
        if (account == null) {
            // The account's web page holds its holder's name: here the login's first part ("marek.full": Marek).
            String first = login.split("[.@_]")[0];
            account = new UserAccount(nextAccountId++, login, sha256Hex(newCode()),
                    first.isEmpty() ? login : first.substring(0, 1).toUpperCase(Locale.ROOT) + first.substring(1), null, false);
            accountsByLogin.put(login.toLowerCase(Locale.ROOT), account);
        }
        String code = newCode();
        accountsByAuthCode.put(code, account);
        return code;
    }

    /** Stores a ticket the account bought elsewhere (e.g. on its web page), in the app's Ticket shape. */
    public synchronized void addTicket(String login, Ticket ticket) {
        accountsByLogin.get(login.toLowerCase(Locale.ROOT)).tickets.add(gson.toJsonTree(ticket).getAsJsonObject());
    }

    /** The account with this login, or null. */
    public synchronized UserAccount account(String login) {
        return accountsByLogin.get(login.toLowerCase(Locale.ROOT));
    }

    /** The account's saved journeys dropped, as when they are finished on another device. */
    public synchronized void dropJourneys(String login) {
        planner.of(account(login)).clear();
    }

    public synchronized Card card(String cardId) {
        return cardsById.get(cardId);
    }

    static void log(String line) {
        System.err.println("[backend] " + line);
    }

    void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                reply = new Reply(405, null, null);
            } else {
                Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                reply = answer(form, exchange.getRequestHeaders().getFirst("If-None-Match"));
            }
        } catch (RuntimeException e) {
            log("failed: " + e);
            reply = new Reply(500, null, null);
        }
        if (reply.etag != null) {
            exchange.getResponseHeaders().set("ETag", reply.etag);
        }
        if (reply.body == null) {
            exchange.sendResponseHeaders(reply.status, -1);
        } else {
            byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
            if (reply.fileName != null) {
                exchange.getResponseHeaders().set("Content-Type", "application/pdf");
                exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + reply.fileName + "\"");
            } else {
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
            exchange.sendResponseHeaders(reply.status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    /** Checks the envelope and the card, then hands the request to the method's handler. */
    synchronized Reply answer(Map<String, String> form, String ifNoneMatch) {
        RequestName method;
        try {
            method = RequestName.valueOf(String.valueOf(form.get("method")));
        } catch (IllegalArgumentException e) {
            log("unknown method " + form.get("method"));
            return refuse(new Refusal(SERVER_ERROR, "unknown method"));
        }
        String request = form.get("request");
        try {
            if (request == null || request.isBlank()) {
                throw new Refusal(BAD_INPUT, "no request");
            }
            Card card = null;
            if (!UNSIGNED.contains(method)) {
                card = cardsById.get(form.get("cardId"));
                if (card == null || !card.keysConfirmed) {
                    throw new Refusal(NOT_AUTHORIZED, "unknown card " + form.get("cardId"));
                }
                String expected = sign(card.commsKey, method.name() + "." + card.cardId + "." + request);
                if (!expected.equals(form.get("signature"))) {
                    throw new Refusal(BAD_SIGNATURE, "bad signature for card " + card.cardId);
                }
            }
            if (method == RequestName.getPurchaseProof) {
                log(method + " -> file");
                return purchaseProof(card.account, read(request, PurchaseProof.class).getTransactionId());
            }
            JsonElement reply = dispatch(method, request, card);
            log(method + " -> 0");
            return listReply(reply, LISTS.contains(method) ? ifNoneMatch : null);
        } catch (Refusal refusal) {
            log(method + " -> " + refusal.code + " (" + refusal.getMessage() + ")");
            return refuse(refusal);
        } catch (JsonParseException | IllegalStateException e) {
            log(method + " -> " + BAD_INPUT + " (unreadable request: " + e.getMessage() + ")");
            return refuse(new Refusal(BAD_INPUT, "unreadable request"));
        }
    }

    /** Methods whose replies carry an ETag and answer 304 when the app already holds them. */
    static final List<RequestName> LISTS = Arrays.asList(RequestName.GetAccountData, RequestName.getOperators,
            RequestName.GetOperators, RequestName.goFirstStep, RequestName.getAcceptablePayments,
            RequestName.getCustomerPaymentsSPP, RequestName.getCustomerPaymentsSPPStartStop, RequestName.getSppParkedVehicles,
            RequestName.getCustomerPaymentsEvents, RequestName.GetWalletsData, RequestName.GetListPaymentCards, RequestName.getTrainsStops,
            RequestName.GetTrainsStops, RequestName.getOperatorMessages, RequestName.getSocialGroup,
            RequestName.getDiscounts, RequestName.getSocialGroupDiscountRelations, RequestName.getEvents);

    Reply listReply(JsonElement body, String ifNoneMatch) {
        String json = gson.toJson(body);
        String etag = "\"" + sha256Hex(json).substring(0, 16) + "\"";
        if (ifNoneMatch != null && ifNoneMatch.equals(etag)) {
            return new Reply(304, null, etag);
        }
        return new Reply(200, json, etag);
    }

    Reply refuse(Refusal refusal) {
        // No description: the app shows its own message for the code.
        return new Reply(200, gson.toJson(new Response(new Result(refusal.code, refusal.rule, null, null), new JsonObject())), null);
    }

    static Result result(int code) {
        return new Result(code, null, null, null);
    }

    JsonElement dispatch(RequestName method, String request, Card card) {
        switch (method) {
            case activateApplication:
                return gson.toJsonTree(new ActivationResponse(result(OK), activate(read(request, ActivationDataRequest.class))));
            case setPin:
                return gson.toJsonTree(new ActivationResponse(result(OK), setPin(read(request, ActivationDataRequest.class))));
            case authorizeApplication:
                return authorize(read(request, AuthorizeApplicationRequest.class));
            case ConfirmCollectedKeys:
                return confirmKeys(read(request, ConfirmCollectedKeysRequest.class));
            case GetAccountData:
                Account account = account(card.account, card.cardId);
                JsonObject reply = gson.toJsonTree(new AccountResponse(result(OK), new Data(account, account))).getAsJsonObject();
                // As with the card's keys, the row id is the app's own (it keeps its account under 0).
                for (String key : new String[]{"Account", "account"}) {
                    reply.getAsJsonObject("data").getAsJsonObject(key).remove("id");
                }
                return reply;
            case SendRegistrationId:
                SendRegistrationId registration = read(request, SendRegistrationId.class);
                card.registrationId = registration.getUnregister() ? null : required(registration.getRegistrationId());
                return gson.toJsonTree(new Response(result(OK), new JsonObject()));
            case getTickets:
                // The tickets the account holds; with none, a reply without data.
                JsonObject owned = gson.toJsonTree(new Response(result(OK), new JsonObject())).getAsJsonObject();
                owned.remove("data");
                if (!card.account.tickets.isEmpty()) {
                    JsonArray tickets = new JsonArray();
                    card.account.tickets.forEach(tickets::add);
                    JsonObject data = new JsonObject();
                    data.add("tickets", tickets);
                    owned.add("data", data);
                }
                return owned;
            case getPurchaseHistory:
                return purchaseHistory(card.account);
            case GetWalletsData:
                return wallets(card.account);
            case getTrainsStops:
            case GetTrainsStops:
                return catalog.trainStops(gson);
            case getEvents:
                return catalog.events(gson, required(read(request, EventsRequest.class).getTimestamp()));
            case GetProductsEventToPurchase:
                return catalog.eventProducts(gson, read(request, GetProductsEventToPurchaseRequest.class).getIdEvent(), now());
            case BuyTicketsEvent:
                return buyEventTickets(card.account, read(request, BuyTicketEventRequest.class));
            case getTransportServices:
                return catalog.transportServices(gson, required(read(request, GetTransportServicesRequest.class).getName()));
            case getTransportServiceDetails:
                GetTransportServiceDetailsRequest chosen = read(request, GetTransportServiceDetailsRequest.class);
                if (chosen.getId() == null) {
                    throw new Refusal(BAD_INPUT, "no id");
                }
                return catalog.transportServiceDetails(gson, chosen.getId(), chosen.getType());
            case getCICOTransportServices:
                return catalog.transportServices(gson, required(read(request, GetCICOTransportServicesRequest.class).getName()));
            case getCICOTransportServiceDetails:
                GetCICOTransportServiceDetailsRequest connection = read(request, GetCICOTransportServiceDetailsRequest.class);
                return catalog.transportServiceDetails(gson, connection.getId(), connection.getType());
            case getTransportTimetable:
                GetTransportTimetableRequest timetable = read(request, GetTransportTimetableRequest.class);
                return catalog.transportTimetable(gson, timetable.getRouteId(), timetable.getStopId(), timetable.getScheduleDate());
            case getTransportLocations:
                TransportLocations viewport = read(request, TransportLocations.class);
                return catalog.transportLocations(gson, viewport.getLeftTopLat(), viewport.getLeftTopLon(),
                        viewport.getRightBottomLat(), viewport.getRightBottomLon(), viewport.getLineName());
            case getTransportLocationDetails:
                return catalog.transportLocationDetails(gson, required(read(request, TransportLocationDetailsRequest.class).getVehicleId()));
            case getSpecialNotificationsQueue:
                return catalog.specialNotificationsQueue(gson);
            case getSpecialNotification:
                JsonElement id = read(request, JsonObject.class).get("id");
                if (id == null || id.isJsonNull()) {
                    throw new Refusal(BAD_INPUT, "no notification id");
                }
                return catalog.specialNotification(gson, id.getAsLong());
            case getOperatorMessages:
                return catalog.operatorMessages(gson);
            case GetUserImage:
            case getUserImageBinary:
                // The account's photo as Base64; an account without one gets a reply without data.
                JsonObject image = gson.toJsonTree(new Response(result(OK), new JsonObject())).getAsJsonObject();
                if (card.account.image == null) {
                    image.remove("data");
                } else {
                    image.getAsJsonObject("data").addProperty("image", Base64.getEncoder().encodeToString(card.account.image));
                }
                return image;
            case closeAccount:
                closeAccount(card.account, read(request, CloseAccountRequest.class));
                return gson.toJsonTree(new Response(result(OK), new JsonObject()));
            case enableProfiles:
            case getProfiles:
            case addProfile:
            case updateProfile:
            case deleteProfile:
            case getProfileUsers:
            case addProfileUser:
            case updateProfileUser:
            case deleteProfileUser:
            case setUserImage:
                return profiles(method, read(request, JsonObject.class), card.account);
            case setAccountNip:
                card.account.nip = nip(read(request, NipRequest.class).getNip());
                return gson.toJsonTree(new Response(result(OK), new JsonObject()));
            case getInvoiceDataGUS:
                return gson.toJsonTree(new GetInvoiceDataGUSResponse(result(OK), company(read(request, GetInvoiceDataGUSRequest.class).getNip())));
            case getDiscounts:
            case getSocialGroup:
                return shop.grantedDiscounts(gson);
            case getSocialGroupDiscountRelations:
                return catalog.socialGroupDiscountRelations(gson);
            case getOperators:
            case GetOperators:
                return catalog.operators(gson);
            case goFirstStep:
                return catalog.firstStep(gson);
            case goEducationalEstablishment:
                return shop.establishments(gson, read(request, EducationalEstablishmentRequest.class));
            case goNextStep:
                return shop.nextStep(gson, read(request, CDMWizzardNextStepRequest.class), card.account);
            case goFavouriteStep:
                return shop.favourite(gson, read(request, pl.bralenor.mka.imka.request.ticket.GoFavouriteStepRequest.class));
            case getSubscriptionDetails:
                return shop.details(gson, card.account, read(request, pl.bralenor.mka.imka.request.SubscriptionDetailsRequest.class).getSubscriptionBoughtId());
            case updateSubscription:
                return shop.update(gson, card.account, read(request, pl.bralenor.mka.imka.request.ticket.UpdateSubscription.class));
            case cancelSubscription:
                return shop.cancel(gson, card.account, read(request, pl.bralenor.mka.imka.request.SubscriptionDetailsRequest.class).getSubscriptionBoughtId());
            case buyProduct: {
                CDMWizzardNextStepRequest purchase = read(request, CDMWizzardNextStepRequest.class);
                if (purchase.getTransactionType() == TransactionType.PKT) {
                    return topUp(card.account, purchase);
                }
                return shop.buy(gson, this, card.account, purchase);
            }
            case AddPaymentCard:
                return addPaymentCard(card.account, read(request, AddPaymentCardRequest.class).getCardName());
            case GetListPaymentCards:
                return gson.toJsonTree(new GetListPaymentCardsResponse(result(OK), new PaymentCardsList(new ArrayList<>(card.account.cards)), null));
            case DeletePaymentCard:
                String idCard = required(read(request, DeletePaymentCardRequest.class).getIdCard());
                if (!card.account.cards.removeIf(c -> c.getCardId().equals(idCard))) {
                    throw new Refusal(BAD_INPUT, "no card " + idCard);
                }
                return gson.toJsonTree(new Response(result(OK), new JsonObject()));
            case updatePaymentCard:
                UpdatePaymentCardRequest rename = read(request, UpdatePaymentCardRequest.class);
                PaymentCard renamed = card.account.cards.stream().filter(c -> c.getCardId().equals(rename.getPaymentCardId()))
                        .findFirst().orElseThrow(() -> new Refusal(BAD_INPUT, "no card " + rename.getPaymentCardId()));
                renamed.setCardName(required(rename.getPaymentCardName()));
                return gson.toJsonTree(new UpdatePaymentCardResponse(result(OK)));
            case updatePaymentEmail:
                String paymentEmail = required(read(request, UpdatePaymentEmailRequest.class).getPaymentEmail()).trim();
                if (!paymentEmail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    throw new Refusal(BAD_INPUT, "not an e-mail address");
                }
                card.account.paymentEmail = paymentEmail;
                return gson.toJsonTree(new UpdatePaymentEmailResponse(result(OK)));
            case getTransactionStatus:
                return transactionStatus(read(request, TransactionStatusRequest.class));
            case getPurchaseAttemptStatus:
                return shop.attemptStatus(gson, read(request, GetPurchaseAttemptStatusRequest.class));
            case getAcceptablePayments:
                return catalog.acceptablePayments(gson);
            case getCustomerPaymentsSPP:
            case getCustomerPaymentsSPPStartStop:
            case getCustomerPaymentsEvents:
                return catalog.customerPayments(gson, method);
            case getRalleVexDistribution:
                return freeTickets.distribution(gson);
            case lockFreeTicket:
                return freeTickets.lock(gson, card, read(request, JsonObject.class).get("distributionId").getAsLong(),
                        "http://127.0.0.1:" + port() + "/videos/");
            case confirmFreeTicket:
                return freeTickets.confirm(gson, this, card, required(read(request, JsonObject.class).get("lockId").getAsString()));
            case validateFreeTicket:
                return freeTickets.validate(gson, card, read(request, JsonObject.class).get("freeTicketId").getAsLong());
            case getRalleVexHarvested:
                return freeTickets.harvested(gson, card);
            case GetParkings:
                return parkAndRide.parkings();
            case getParkingsStats:
                return parkAndRide.stats();
            case getParkingTicket:
                return parkAndRide.ticket(read(request, JsonObject.class));
            case getSppCities:
            case getSppTariffs:
            case getSppSubareas:
            case getSppExclusions:
            case addSppVehicle:
            case updateVehicle:
            case deleteSppVehicle:
            case getSppOnTimeForCost:
            case getSppForAmountOnTime:
            case getSppOnStartStopForCost:
            case buySppOnTime:
            case buySppForAmount:
            case buySppOnStartStop:
            case getSppParkedVehicles:
            case stopSppActiveParking:
                return parking.dispatch(method, read(request, JsonObject.class), card.account);
            case getPlans:
                return planner.plans(gson, read(request, pl.bralenor.mka.imka.request.planner.PlannerJourneysRequest.class));
            case setJourney:
                return planner.set(gson, card.account, read(request, JsonObject.class), java.time.LocalDateTime.now());
            case replaceJourney:
                return planner.replace(gson, card.account, read(request, JsonObject.class));
            case getJourney:
                return planner.get(gson, card.account, read(request, JsonObject.class));
            case getPlanUpdate:
                return planner.planUpdate(gson, read(request, JsonObject.class));
            case getJourneysActive:
                return planner.active(gson, card.account, java.time.LocalDateTime.now());
            case deleteJourney:
                return planner.delete(gson, card.account, read(request, JsonObject.class));
            case getJourneyTransportLocations:
                return planner.journeyVehicles(gson, card.account, read(request, JsonObject.class));
            case getSearchPlaceLocations:
                return planner.searchPlaces(gson, read(request, JsonObject.class));
            case getCICOTransportServiceInfo:
                pl.bralenor.mka.imka.request.cico.GetCICOTransportServiceInfoRequest asked = read(request, pl.bralenor.mka.imka.request.cico.GetCICOTransportServiceInfoRequest.class);
                return cico.serviceInfo(gson, asked.getRouteId(), asked.getStopId());
            case getCICOSettings:
                return cico.settings(gson, card.account);
            case setCICOSettings:
                return cico.setSettings(gson, card.account, read(request, pl.bralenor.mka.imka.request.settings.SetCICOSettings.class));
            case getCICOBeaconCourse:
                return cico.beaconCourse(gson, read(request, pl.bralenor.mka.imka.request.cico.CICOBeaconCourseRequest.class).getCicoFrame());
            default:
                throw new Refusal(SERVER_ERROR, "not served by this stand-in");
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new Date());
    }

    /**
     * Buys the chosen tickets of an event. Paid from the wallet (TPURSE), the sum of their prices
     * leaves the account's wallet at the event's operator and each ticket is stored on the account,
     * valid for the event, where getTickets reads it; any other payment goes to the payment
     * gateway (its page, or the app's card form for PAY_AND_SAVE), where it waits until the gateway
     * reports it paid, and then the tickets are stored. No ticket chosen, an unknown kind or a
     * wallet short of the sum is bad input; an unknown or ended event no longer exists.
     */
    JsonElement buyEventTickets(UserAccount account, BuyTicketEventRequest request) {
        Catalog.EventSale sale = request.getIdEvent() == null ? null : catalog.eventSale(request.getIdEvent());
        if (sale == null || sale.event.getEndDate().compareTo(now()) <= 0) {
            throw new Refusal(EVENT_GONE, "no event " + request.getIdEvent());
        }
        long total = 0;
        int count = 0;
        List<TicketsItem> chosen = request.getTickets() == null ? new ArrayList<>() : request.getTickets();
        for (TicketsItem item : chosen) {
            TicketEvent product = item == null || item.getId() == null ? null : sale.product(item.getId());
            int n = item == null || item.getCount() == null ? 0 : item.getCount();
            if (product == null || n < 0) {
                throw new Refusal(BAD_INPUT, "no such ticket for event " + sale.event.getId());
            }
            total += n * new java.math.BigDecimal(product.getPrice().replace(',', '.')).movePointRight(2).longValueExact();
            count += n;
        }
        if (count == 0) {
            throw new Refusal(BAD_INPUT, "no ticket chosen");
        }
        String paymentType = request.getPaymentType() == null ? null : request.getPaymentType().getValue();
        String token = "EV-" + sale.event.getId() + "-" + (nextTicketId);
        Runnable issue = () -> {
            String validFrom = sale.event.getStartDate().replace('T', ' ');
            String validTo = sale.event.getEndDate().replace('T', ' ');
            for (TicketsItem item : chosen) {
                TicketEvent product = sale.product(item.getId());
                for (int i = 0; i < item.getCount(); i++) {
                    JsonObject ticket = issueTicket(account.login, sale.operatorId, product.getName(), product.getPrice(), 1);
                    ticket.addProperty("validFromDate", validFrom);
                    ticket.addProperty("validToDate", validTo);
                    ticket.addProperty("idEvent", sale.event.getId());
                    ticket.addProperty("eventName", sale.event.getTitle());
                    ticket.addProperty("ticketType", TicketType.EVENT.getValue());
                }
            }
        };
        if ("TPURSE".equals(paymentType)) {
            long cash = account.wallets.getOrDefault(sale.operatorId, 0L);
            if (cash < total) {
                throw new Refusal(BAD_INPUT, "wallet holds " + cash + ", tickets cost " + total);
            }
            account.wallets.put(sale.operatorId, cash - total);
            issue.run();
            log("event " + sale.event.getId() + ": " + count + " tickets for " + total + " from the wallet of " + account.login);
        } else if (paymentType == null) {
            throw new Refusal(BAD_INPUT, "no payment type");
        } else {
            token = startGatewayTransaction(issue);
            log("event " + sale.event.getId() + ": " + count + " tickets for " + total + " waiting at the gateway as " + token);
            BuyProduct atGateway = "PAY_AND_SAVE".equals(paymentType) ? cardPayment(token)
                    : new BuyProduct(null, gatewayPageAddress(token), gatewayReturnAddress(token), token, paymentType);
            return gson.toJsonTree(new BuyTicketsEventResponse(result(OK), atGateway));
        }
        return gson.toJsonTree(new BuyTicketsEventResponse(result(OK), new BuyProduct(null, null, null, token, paymentType)));
    }

    /**
     * A payment the gateway holds: WAITING until the gateway reports it (a test's own call, as the
     * gateway's return would), then OK, and what the payment buys is done, or ERROR.
     */
    static final class GatewayTransaction {
        final String token;
        final Runnable onPaid;
        String status = "WAITING";
        /** What a card form sends in its Authorization header for this payment. */
        final String authorization = "GW-AUTH-" + Long.toHexString(new SecureRandom().nextLong());
        /** The last four digits of the card the payer sent on the card form, once sent. */
        String cardSent;

        GatewayTransaction(String token, Runnable onPaid) {
            this.token = token;
            this.onPaid = onPaid;
        }
    }

    /**
     * What the purchase answers for a payment by card on the app's own card form (PAY_AND_SAVE):
     * the gateway's address the form posts the card to, the authorization it sends, and the return
     * address the gateway's confirmation page sends the payer back to.
     */
    public synchronized BuyProduct cardPayment(String token) {
        GatewayTransaction transaction = transactions.get(token);
        if (transaction == null) {
            throw new IllegalArgumentException("no transaction " + token);
        }
        return new BuyProduct(transaction.authorization, gatewayPageAddress(token), gatewayReturnAddress(token), token, "PAY_AND_SAVE");
    }

    /** The last four digits of the card sent for the payment on the app's card form, or null. */
    public synchronized String cardSent(String token) {
        GatewayTransaction transaction = transactions.get(token);
        return transaction == null ? null : transaction.cardSent;
    }

    /**
     * POST gateway/TOKEN from the card form (PayWithCardRequest): with the payment's authorization,
     * a waiting payment and a complete card (12 to 19 digits, an expiry MMYYYY not past, a 3-digit
     * CVV, a name) the card is taken and the payment goes on WAITING until the gateway reports it;
     * the answer names the order and the page that confirms it. Otherwise an HTTP error with the
     * gateway's code: 401 and 3 for a wrong authorization, 409 and 7 for a payment not waiting,
     * 400 and 8 for a card that is not complete.
     */
    synchronized JsonObject chargeCard(GatewayTransaction transaction, String authorization, JsonObject card, int[] status) {
        JsonObject answer = new JsonObject();
        String number = card.has("cardNumber") ? card.get("cardNumber").getAsString() : "";
        String date = card.has("cardDate") ? card.get("cardDate").getAsString() : "";
        String cvv = card.has("cvv") ? card.get("cvv").getAsString() : "";
        String name = card.has("clientName") ? card.get("clientName").getAsString() : "";
        String token = card.has("transactionToken") ? card.get("transactionToken").getAsString() : "";
        if (!transaction.authorization.equals(authorization)) {
            status[0] = 401;
            answer.addProperty("code", BAD_SIGNATURE);
        } else if (!"WAITING".equals(transaction.status) || transaction.cardSent != null) {
            status[0] = 409;
            answer.addProperty("code", EVENT_GONE);
        } else if (!transaction.token.equals(token) || !number.matches("\\d{12,19}") || !cvv.matches("\\d{3}")
                || name.isBlank() || !expiryAhead(date)) {
            status[0] = 400;
            answer.addProperty("code", BAD_INPUT);
        } else {
            transaction.cardSent = number.substring(number.length() - 4);
            status[0] = 200;
            answer.addProperty("responseCode", 0);
            JsonObject data = new JsonObject();
            data.addProperty("orderId", Integer.parseInt(transaction.token.replaceAll("\\D", "")));
            data.addProperty("redirectUrl", gatewayPageAddress(transaction.token));
            answer.add("data", data);
            log("gateway: card ending " + transaction.cardSent + " for " + transaction.token + ", WAITING");
        }
        return answer;
    }

    /** An expiry MMYYYY whose month has not ended. */
    static boolean expiryAhead(String date) {
        if (!date.matches("(0[1-9]|1[0-2])\\d{4}")) {
            return false;
        }
        java.time.YearMonth expiry = java.time.YearMonth.of(Integer.parseInt(date.substring(2)), Integer.parseInt(date.substring(0, 2)));
        return !expiry.isBefore(java.time.YearMonth.now());
    }

    final Map<String, GatewayTransaction> transactions = new LinkedHashMap<>();
    int nextTransaction = 1;

    /** Starts a payment at the gateway; it stays WAITING until gatewayReports is called for it. */
    synchronized String startGatewayTransaction(Runnable onPaid) {
        String token = "GW-" + (nextTransaction++);
        transactions.put(token, new GatewayTransaction(token, onPaid));
        return token;
    }

    /**
     * Starts a wallet top-up paid by card, as the top-up's purchase does: the amount (minor units)
     * reaches the account's wallet at the operator only once the gateway reports it paid.
     */
    public synchronized String startCardTopUp(String login, String operatorId, long amount) {
        if (account(login) == null || catalog.operator(operatorId) == null || amount <= 0) {
            throw new IllegalArgumentException("no account " + login + " or operator " + operatorId + ", or no amount");
        }
        return startGatewayTransaction(() -> topUpWallet(login, operatorId, amount));
    }

    /**
     * AddPaymentCard: the card is registered at the gateway (the app's card form posts it to the
     * address given, with the authorization given); once the gateway reports it verified, it is on
     * the account's list under the name given.
     */
    synchronized JsonElement addPaymentCard(UserAccount account, String cardName) {
        String[] token = new String[1];
        token[0] = startGatewayTransaction(() -> account.cards.add(new PaymentCard("card-" + token[0], null, null,
                new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()), cardName)));
        return gson.toJsonTree(new AddPaymentCardResponse(result(OK),
                new AddPaymentCardData(gatewayPageAddress(token[0]), token[0], transactions.get(token[0]).authorization, gatewayReturnAddress(token[0]))));
    }

    /** The account's last subscription as "status|renews|card id", or null when it bought none. */
    public synchronized String subscriptionState(String login) {
        String state = null;
        for (TicketShop.Subscription held : shop.subscriptions.values()) {
            if (held.login.equals(login)) {
                state = held.status + "|" + held.renew + "|" + held.cardId;
            }
        }
        return state;
    }

    /** Sends AddPaymentCard for the account as the add-card screen does; returns the gateway's token. */
    public synchronized String addPaymentCard(String login, String cardName) {
        return addPaymentCard(account(login), cardName).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
    }

    /** The token of the payment the gateway took last (as its own records would name it), or null. */
    public synchronized String lastGatewayToken() {
        String last = null;
        for (String token : transactions.keySet()) {
            last = token;
        }
        return last;
    }

    /** What the gateway reports for a payment: paid (OK, its purchase is done) or refused (ERROR). */
    public synchronized void gatewayReports(String token, boolean paid) {
        GatewayTransaction transaction = transactions.get(token);
        if (transaction == null || !"WAITING".equals(transaction.status)) {
            throw new IllegalArgumentException("no waiting transaction " + token);
        }
        transaction.status = paid ? "OK" : "ERROR";
        if (paid) {
            transaction.onPaid.run();
        }
        log("gateway: " + token + " " + transaction.status);
    }

    /** getTransactionStatus: the gateway's state of the payment, NOT_FOUND for an unknown token. */
    synchronized JsonElement transactionStatus(TransactionStatusRequest request) {
        GatewayTransaction transaction = transactions.get(required(request.getTransactionToken()));
        String status = transaction == null ? "NOT_FOUND" : transaction.status;
        return gson.toJsonTree(new TransactionStatusResponse(result(OK), status));
    }

    /** One wallet for each operator that takes wallet payments, with the account's balance there. */
    JsonElement wallets(UserAccount account) {
        List<WalletData> wallets = new ArrayList<>();
        for (Catalog.Operator op : catalog.operators) {
            long cash = account.wallets.getOrDefault(op.id, 0L);
            wallets.add(new WalletData(op.id, op.name, String.format(Locale.ROOT, "%d.%02d", cash / 100, cash % 100), "PLN"));
        }
        return gson.toJsonTree(new WalletResponse(result(OK), new WalletsList(wallets), null));
    }

    /**
     * The account's purchases, newest first: each ticket it holds as a confirmed ticket purchase
     * (purchase type 0) at its operator, for its price, valid as the ticket is. The app asks for
     * the whole list ("{}"), so it goes in one piece.
     */
    /** The proof of one of the account's purchases, as the file the app saves and opens; an unknown purchase is refused. */
    Reply purchaseProof(UserAccount account, long transactionId) {
        for (JsonObject ticket : account.tickets) {
            if (ticket.get("id").getAsLong() == transactionId) {
                String text = "Purchase proof " + transactionId + ": " + ticket.get("description").getAsString() + ", "
                        + ticket.get("price").getAsString() + " PLN, " + ticket.get("operatorName").getAsString();
                return new Reply(200, text, null, "proof_" + transactionId + ".pdf");
            }
        }
        throw new Refusal(BAD_INPUT, "no purchase " + transactionId);
    }

    JsonElement purchaseHistory(UserAccount account) {
        List<JsonObject> bought = new ArrayList<>(account.tickets);
        bought.sort(Comparator.comparing((JsonObject t) -> t.get("purchaseDate").getAsString())
                .thenComparing(t -> t.get("id").getAsLong()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject ticket : bought) {
            JsonObject purchase = new JsonObject();
            purchase.addProperty("id", ticket.get("id").getAsLong());
            purchase.addProperty("purchaseTypeId", 0);
            purchase.addProperty("purchaseType", "Ticket");
            purchase.addProperty("operationType", "Purchase");
            purchase.addProperty("purchaseDate", isoTime(ticket, "purchaseDate"));
            purchase.addProperty("organizer", ticket.get("operatorName").getAsString());
            String operatorId = ticket.get("operatorId").getAsString();
            if (operatorId.matches("\\d+")) {
                purchase.addProperty("operatorId", Integer.parseInt(operatorId));
            }
            purchase.addProperty("product", ticket.get("description").getAsString());
            purchase.addProperty("pricePaid", Double.parseDouble(ticket.get("price").getAsString().replace(',', '.')));
            purchase.addProperty("currency", "PLN");
            purchase.addProperty("validityPeriodFrom", isoTime(ticket, "validFromDate"));
            purchase.addProperty("validityPeriodTo", isoTime(ticket, "validToDate"));
            purchase.addProperty("status", "Confirmed");
            purchase.addProperty("statusId", "CONFIRMED");
            purchase.addProperty("invoiceExists", false);
            list.add(purchase);
        }
        JsonObject data = new JsonObject();
        data.add("purchaseHistory", list);
        return gson.toJsonTree(new Response(result(OK), data));
    }

    /** A ticket's "yyyy-MM-dd HH:mm:ss" time as the purchase history sends it ("yyyy-MM-ddTHH:mm:ss"), or null. */
    static String isoTime(JsonObject ticket, String field) {
        JsonElement value = ticket.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString().replace(' ', 'T');
    }

    /**
     * buyProduct of a wallet top-up (transaction PKT, as the recharge screen sends it): the amount
     * of its PKT step (zloty, a dot before the grosze) reaches the account's wallet at the chosen
     * organizer's operator once the gateway reports the payment (the PAYMENT step) paid. No
     * organizer, no positive amount with at most two decimals, no payment or a wallet (TPURSE)
     * payment is refused as bad input.
     */
    synchronized JsonElement topUp(UserAccount account, CDMWizzardNextStepRequest request) {
        String operatorId = shop.operatorOf(request);
        Map<String, String> chosen = TicketShop.chosen(request);
        long amount;
        try {
            amount = new BigDecimal(required(chosen.get(TicketShop.PKT))).movePointRight(2).longValueExact();
        } catch (NumberFormatException | ArithmeticException e) {
            throw new Refusal(BAD_INPUT, "no amount " + chosen.get(TicketShop.PKT));
        }
        String payment = chosen.get(TicketShop.PAYMENT);
        if (amount <= 0 || payment == null || payment.isBlank() || payment.startsWith("TPURSE")) {
            throw new Refusal(BAD_INPUT, "top-up of " + amount + " paid by " + payment);
        }
        String token = startCardTopUp(account.login, operatorId, amount);
        log("top-up of " + amount + " to the wallet of " + account.login + " at " + operatorId + ", waiting at the gateway as " + token);
        // The payer goes on at the gateway: the app's card form (PAY_AND_SAVE) posts the card to it,
        // other payments open its page, which sends the payer back to the return address.
        BuyProduct product = "PAY_AND_SAVE".equals(payment) ? cardPayment(token)
                : new BuyProduct(null, gatewayPageAddress(token), gatewayReturnAddress(token), token, payment);
        return gson.toJsonTree(new BuyProductResponse(result(OK), product));
    }

    /** A car enters the Park & Ride car park: returns the code of the ticket its barrier issues. */
    public synchronized String enterParkAndRide(String carParkId) {
        return parkAndRide.enter(carParkId);
    }

    /** Adds to the account's wallet at the operator (amount in minor units), as a top-up does. */
    public synchronized long topUpWallet(String login, String operatorId, long amount) {
        UserAccount account = account(login);
        if (account == null || catalog.operator(operatorId) == null || amount <= 0) {
            throw new IllegalArgumentException("no account " + login + " or operator " + operatorId + ", or no amount");
        }
        long cash = account.wallets.getOrDefault(operatorId, 0L) + amount;
        account.wallets.put(operatorId, cash);
        return cash;
    }

    /**
     * Stores a ticket on the account as a purchase does: the operator's ticket with the description
     * and price, valid from now for the given minutes (under a day a single ticket, else a period
     * ticket). getTickets sends it from then on.
     */
    public synchronized JsonObject issueTicket(String login, String operatorId, String description, String price, int validMinutes) {
        UserAccount account = account(login);
        Catalog.Operator op = catalog.operator(operatorId);
        if (account == null || op == null || validMinutes <= 0) {
            throw new IllegalArgumentException("no account " + login + " or operator " + operatorId + ", or no validity");
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        // The app reads ticket times as Warsaw wall-clock time (DateUtils.toWarsawCalendar).
        format.setTimeZone(TimeZone.getTimeZone("Europe/Warsaw"));
        Date now = new Date();
        JsonObject ticket = new JsonObject();
        ticket.addProperty("id", nextTicketId++);
        ticket.addProperty("firstName", account.firstName);
        ticket.addProperty("lastName", account.lastName);
        ticket.addProperty("purchaseDate", format.format(now));
        ticket.addProperty("issuerName", op.name);
        ticket.addProperty("issuerId", op.id);
        ticket.addProperty("operatorName", op.name);
        ticket.addProperty("operatorId", op.id);
        ticket.addProperty("description", description);
        ticket.addProperty("price", price);
        // A ticket valid for less than a day is a single ticket (the organizer's single-ticket
        // sheet), a longer one a period ticket.
        ticket.addProperty("ticketType", (validMinutes < 24 * 60 ? TicketType.SINGLE : TicketType.PERIOD).getValue());
        ticket.addProperty("validFromDate", format.format(now));
        ticket.addProperty("validToDate", format.format(new Date(now.getTime() + validMinutes * 60_000L)));
        ticket.addProperty("contractId", "C-" + ticket.get("id").getAsLong());
        // The backend describes every ticket; the app reads the map back from its ticket table.
        JsonObject descriptions = new JsonObject();
        descriptions.addProperty("CONTRACT_TYPE", description);
        ticket.add("descriptionsMap", descriptions);
        account.tickets.add(ticket);
        return ticket;
    }

    /** A ticket extended (as an extension's purchase does): valid the minutes longer, from its end or from now if it has ended. */
    synchronized void extendTicket(JsonObject ticket, int validMinutes) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("Europe/Warsaw"));
        try {
            long end = Math.max(System.currentTimeMillis(), format.parse(ticket.get("validToDate").getAsString()).getTime());
            ticket.addProperty("validToDate", format.format(new Date(end + validMinutes * 60_000L)));
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds a vehicle to the account as addSppVehicle does; returns its id. */
    public synchronized long addVehicle(String login, String nr, String name) {
        JsonObject request = new JsonObject();
        request.addProperty("nr", nr);
        request.addProperty("name", name);
        return parking.saveVehicle(account(login), request, false).getId();
    }

    /**
     * Buys parking for the account's vehicle in the zone for the minutes, paid from the wallet at
     * the zone's operator, as buySppOnTime does; returns the reply's data.
     */
    public synchronized JsonObject park(String login, long vehicleId, long tariffId, int minutes) {
        JsonObject request = new JsonObject();
        request.addProperty("tariffId", tariffId);
        request.addProperty("vehicleId", vehicleId);
        request.addProperty("endOfTimeValue", minutes);
        JsonObject payment = new JsonObject();
        payment.addProperty("value", "TPURSE");
        request.add("paymentType", payment);
        return parking.buy(account(login), request, RequestName.buySppOnTime).getAsJsonObject().getAsJsonObject("data");
    }

    /**
     * Starts a start-stop parking for the account's vehicle in the zone, the first quarter hour
     * held from the wallet at the zone's operator, as buySppOnStartStop does; returns the reply's data.
     */
    public synchronized JsonObject parkStartStop(String login, long vehicleId, long tariffId) {
        JsonObject request = new JsonObject();
        request.addProperty("tariffId", tariffId);
        request.addProperty("vehicleId", vehicleId);
        JsonObject payment = new JsonObject();
        payment.addProperty("value", "TPURSE");
        request.add("paymentType", payment);
        return parking.buy(account(login), request, RequestName.buySppOnStartStop).getAsJsonObject().getAsJsonObject("data");
    }

    /**
     * Buys parking for the account's vehicle in the zone for the amount (PLN), paid from the
     * wallet at the zone's operator, as buySppForAmount does; returns the reply's data.
     */
    public synchronized JsonObject parkForAmount(String login, long vehicleId, long tariffId, double amount) {
        JsonObject request = new JsonObject();
        request.addProperty("tariffId", tariffId);
        request.addProperty("vehicleId", vehicleId);
        request.addProperty("cost", amount);
        JsonObject payment = new JsonObject();
        payment.addProperty("value", "TPURSE");
        request.add("paymentType", payment);
        return parking.buy(account(login), request, RequestName.buySppForAmount).getAsJsonObject().getAsJsonObject("data");
    }

    /** Makes the date (yyyy-MM-dd) unpaid in the zone, as the city's calendar does for holidays. */
    public synchronized void addExclusion(String date, long tariffId) {
        parking.exclusions.add(new Object[]{date, tariffId});
    }

    <T> T read(String json, Class<T> type) {
        T value = gson.fromJson(json, type);
        if (value == null) {
            throw new Refusal(BAD_INPUT, "empty request");
        }
        return value;
    }

    static String required(String value) {
        if (value == null || value.isBlank()) {
            throw new Refusal(BAD_INPUT, "a required field is empty");
        }
        return value;
    }

    /** The login step: the credentials must match an account; the PIN comes with setPin. */
    Activation activate(ActivationDataRequest data) {
        ActivateApplicationRequest request = data.getActivateApplicationRequest();
        if (request == null) {
            throw new Refusal(BAD_INPUT, "no activationData");
        }
        if (request.getMethod() == ActivationMethod.EMAIL) {
            return activateByMail(request);
        }
        if (request.getMethod() == ActivationMethod.FACEBOOK) {
            return activateBySocialToken(request);
        }
        UserAccount account = checkCredentials(request);
        log("activation step " + request.getActivationStep() + " accepted for " + account.login);
        return new Activation(8, 1, 1, null, OK, null);
    }

    /** Sets the PIN of an account whose credentials match, and issues the code that authorizes the device. */
    Activation setPin(ActivationDataRequest data) {
        ActivateApplicationRequest request = data.getActivateApplicationRequest();
        if (request == null || request.getActivationStep() != ActivationStep.SET_PIN) {
            throw new Refusal(BAD_INPUT, "setPin needs step SET_PIN");
        }
        UserAccount account = request.getMethod() == ActivationMethod.FACEBOOK
                ? accountsBySocialId.get(required(request.getFacebookId())) : checkCredentials(request);
        if (account == null) {
            throw new Refusal(BAD_INPUT, "unknown social id");
        }
        String pin = required(request.getPin());
        if (!pin.matches("\\d{4}")) {
            throw new Refusal(BAD_INPUT, "the PIN is four digits");
        }
        account.pin = pin;
        String authCode = newCode();
        accountsByAuthCode.put(authCode, account);
        return new Activation(8, 1, 1, authCode, OK, null);
    }

    /**
     * E-mail activation: CHECKEMAIL tells a new address (with the password rules) from a known one,
     * CREATE makes the account with its PIN and mails the code, AGAIN mails a new code, LOGIN checks
     * the password of a known address and mails a code. The code authorizes the device.
     */
    Activation activateByMail(ActivateApplicationRequest request) {
        String mail = required(request.getEmail()).trim();
        UserAccount known = accountsByLogin.get(mail.toLowerCase(Locale.ROOT));
        switch (request.getActivationStep()) {
            case CHECKEMAIL:
                if (known != null) {
                    throw new Refusal(BAD_INPUT, SmartCityRuleEnum.ERR_ACCOUNT_WITH_REQUEST_EMAIL_ALREADY_EXISTS, "account exists: " + mail);
                }
                return new Activation(8, 1, 1, null, OK, null);
            case CREATE:
                if (known != null) {
                    throw new Refusal(BAD_INPUT, SmartCityRuleEnum.ERR_ACCOUNT_WITH_REQUEST_EMAIL_ALREADY_EXISTS, "account exists: " + mail);
                }
                String pin = required(request.getPin());
                if (!pin.matches("\\d{4}")) {
                    throw new Refusal(BAD_INPUT, "the PIN is four digits");
                }
                UserAccount account = new UserAccount(nextAccountId++, mail, required(request.getPassword()),
                        required(request.getName()), required(request.getLastName()), true);
                account.pin = pin;
                accountsByLogin.put(mail.toLowerCase(Locale.ROOT), account);
                mailCode(account);
                return new Activation(8, 1, 1, null, OK, null);
            case AGAIN:
                if (known == null) {
                    throw new Refusal(BAD_INPUT, "no account for " + mail);
                }
                mailCode(known);
                return new Activation(8, 1, 1, null, OK, null);
            case LOGIN:
                mailCode(checkCredentials(request));
                throw new Refusal(OK, SmartCityRuleEnum.INFO_CUSTOMER_AUTHORIZATION_MAIL_SEND, "code mailed to " + mail);
            default:
                throw new Refusal(BAD_INPUT, "step " + request.getActivationStep() + " is not an e-mail step");
        }
    }

    /**
     * Activation by a social sign-in token: an id seen before is told apart by its rule (the app then
     * asks for the PIN); a new one is only acknowledged by CHECKSOCIAL, and with an e-mail address
     * and its PIN gets an account and a mailed code.
     */
    Activation activateBySocialToken(ActivateApplicationRequest request) {
        required(request.getSocialToken());
        String socialId = required(request.getFacebookId());
        UserAccount known = accountsBySocialId.get(socialId);
        if (known != null && request.getActivationStep() != ActivationStep.SEND_CODE) {
            throw new Refusal(BAD_INPUT, SmartCityRuleEnum.ERR_ACCOUNT_WITH_REQUEST_SOCIAL_TOKEN_ALREADY_EXISTS, "social id known");
        }
        if (known == null && request.getActivationStep() == ActivationStep.CHECKSOCIAL) {
            // A new social account: the app asks for its PIN and address before it is created.
            return new Activation(8, 1, 1, null, OK, null);
        }
        if (known == null) {
            String mail = required(request.getEmail()).trim();
            known = new UserAccount(nextAccountId++, mail, sha256Hex(newCode()), request.getName(), request.getLastName(), true);
            known.pin = request.getPin();
            accountsByLogin.put(mail.toLowerCase(Locale.ROOT), known);
            accountsBySocialId.put(socialId, known);
        }
        mailCode(known);
        return new Activation(8, 1, 1, null, OK, null);
    }

    /** Issues a code that authorizes the device and "mails" it: the log shows the mail. */
    void mailCode(UserAccount account) {
        String code = newCode();
        accountsByAuthCode.values().remove(account);
        accountsByAuthCode.put(code, account);
        account.mailedCode = code;
        log("mail to " + account.login + ": your activation code is " + code);
    }

    UserAccount checkCredentials(ActivateApplicationRequest request) {
        String login = required(request.getEmail());
        String password = required(request.getPassword());
        UserAccount account = accountsByLogin.get(login.toLowerCase(Locale.ROOT));
        if (account == null || !account.passwordHash.equalsIgnoreCase(password)) {
            throw new Refusal(BAD_INPUT, "wrong login or password");
        }
        return account;
    }

    /** Exchanges a single-use code for a card and its keys, which travel encrypted with the transport key. */
    JsonElement authorize(AuthorizeApplicationRequest request) {
        String deviceData = required(request.getDeviceData());
        UserAccount account = accountsByAuthCode.remove(required(request.getAuthCode()));
        if (account == null) {
            throw new Refusal(BAD_INPUT, "unknown or used code");
        }
        byte[] commsKey = new byte[32], ticketKey = new byte[32];
        random.nextBytes(commsKey);
        random.nextBytes(ticketKey);
        Card card = new Card(String.valueOf(nextCardId++), deviceData, account, commsKey, ticketKey);
        cardsById.put(card.cardId, card);
        String activeFrom = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        AuthorizeApplication keys = new AuthorizeApplication(0, encryptKey(ticketKey), encryptKey(commsKey),
                card.cardId, String.valueOf(account.id), null, activeFrom);
        JsonObject data = gson.toJsonTree(keys).getAsJsonObject();
        // The row id is the app's own, not part of the reply.
        data.remove("id");
        JsonObject reply = gson.toJsonTree(new LoginResponse(result(OK), null)).getAsJsonObject();
        reply.add("data", data);
        return reply;
    }

    /** The device reports it stored the keys; from then on its card may sign calls. */
    JsonElement confirmKeys(ConfirmCollectedKeysRequest request) {
        String person = required(request.getPerson());
        String deviceData = required(request.getDeviceData());
        Card found = null;
        for (Card card : cardsById.values()) {
            if (!card.keysConfirmed && person.equals(String.valueOf(card.account.id)) && deviceData.equals(card.deviceData)) {
                found = card;
            }
        }
        if (found == null) {
            throw new Refusal(DEVICE_NOT_REGISTERED, "no card waits for " + person + " on this device");
        }
        found.keysConfirmed = true;
        return gson.toJsonTree(new Response(result(OK), new JsonObject()));
    }

    /**
     * Closes the account when the PIN is its own: the account and its login are gone, and every
     * card issued to it is refused from then on (as an unknown card, NOT_AUTHORIZED).
     */
    void closeAccount(UserAccount account, CloseAccountRequest request) {
        String pin = request.getPin() == null ? null : request.getPin().getPinNumber();
        if (pin == null || !pin.equals(account.pin)) {
            throw new Refusal(BAD_INPUT, "wrong PIN for closing " + account.login);
        }
        cardsById.values().removeIf(card -> card.account == account);
        accountsByLogin.values().remove(account);
        accountsByAuthCode.values().remove(account);
        accountsBySocialId.values().remove(account);
        log("account " + account.login + " closed");
    }

    /**
     * A tax number as the account keeps it: ten digits whose weighted sum (6 5 7 2 3 4 5 6 7) mod 11
     * is the last digit; empty clears it, anything else is bad input.
     */
    static String nip(String nip) {
        if (nip == null || nip.isEmpty()) {
            return null;
        }
        if (!nip.matches("\\d{10}")) {
            throw new Refusal(BAD_INPUT, "a NIP is ten digits: " + nip);
        }
        int[] weights = {6, 5, 7, 2, 3, 4, 5, 6, 7};
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += weights[i] * (nip.charAt(i) - '0');
        }
        if (sum % 11 != nip.charAt(9) - '0') {
            throw new Refusal(BAD_INPUT, "NIP checksum fails: " + nip);
        }
        return nip;
    }

    /** The stand-in's own small company register, as the national one answers a NIP lookup. */
    static final Map<String, InvoiceCompany> COMPANIES = Map.of(
            "1234563218", new InvoiceCompany("Transit Sp. z o.o.", "1234563218", "Gdansk", "Dluga", "80-831", "5", null, 0),
            "5260250995", new InvoiceCompany("Tram Works S.A.", "5260250995", "Warszawa", "Prosta", "00-838", "20", "4", 0));

    /** The company registered under a NIP (a NIP that fails its checksum, or is not registered, is bad input). */
    static InvoiceCompany company(String nip) {
        InvoiceCompany company = COMPANIES.get(nip(required(nip)));
        if (company == null) {
            throw new Refusal(BAD_INPUT, "no company registered under NIP " + nip);
        }
        return company;
    }

    /** The account's profiles and users: each change is kept and sent back by the next get. */
    JsonElement profiles(RequestName method, JsonObject request, UserAccount account) {
        JsonObject data = new JsonObject();
        switch (method) {
            case enableProfiles:
                // Turning profiles off needs the account's PIN; with delete the profiles and users go.
                JsonObject pin = request.has("pin") && request.get("pin").isJsonObject() ? request.getAsJsonObject("pin") : null;
                boolean enable = request.has("enable") && request.get("enable").getAsBoolean();
                if (!enable && (pin == null || !pin.has("pinNumber") || !pin.get("pinNumber").getAsString().equals(account.pin))) {
                    throw new Refusal(BAD_INPUT, "wrong PIN for turning profiles off");
                }
                account.profilesEnabled = enable;
                if (request.has("delete") && request.get("delete").getAsBoolean()) {
                    account.profiles.clear();
                    account.users.clear();
                }
                break;
            case getProfiles:
                JsonArray profiles = new JsonArray();
                account.profiles.forEach(profiles::add);
                data.add("profiles", profiles);
                break;
            case getProfileUsers:
                JsonArray users = new JsonArray();
                account.users.forEach(users::add);
                data.add("profileUsers", users);
                break;
            case addProfile:
            case addProfileUser:
                if (method == RequestName.addProfileUser) {
                    named(request);
                }
                JsonObject added = request.deepCopy();
                added.addProperty("id", account.nextProfileId++);
                (method == RequestName.addProfile ? account.profiles : account.users).add(added);
                data.addProperty("id", added.get("id").getAsLong());
                break;
            case updateProfile:
            case updateProfileUser:
                if (method == RequestName.updateProfileUser) {
                    named(request);
                }
                List<JsonObject> kept = method == RequestName.updateProfile ? account.profiles : account.users;
                int at = indexOf(kept, request.has("id") ? request.get("id").getAsLong() : -1);
                kept.set(at, request.deepCopy());
                break;
            case deleteProfile:
                account.profiles.remove(indexOf(account.profiles, request.get("profileId").getAsLong()));
                break;
            case deleteProfileUser:
                account.users.remove(indexOf(account.users, request.get("profileUserId").getAsLong()));
                break;
            case setUserImage:
                account.image = Base64.getDecoder().decode(required(request.get("userImage").getAsString()).replaceAll("\\s", ""));
                break;
            default:
                throw new Refusal(BAD_INPUT, "not a profile method");
        }
        return gson.toJsonTree(new Response(result(OK), data));
    }

    /** A user without a name is refused, as the app's own form refuses it. */
    static void named(JsonObject user) {
        if (!user.has("name") || user.get("name").isJsonNull() || user.get("name").getAsString().trim().isEmpty()) {
            throw new Refusal(BAD_INPUT, "no user name");
        }
    }

    static int indexOf(List<JsonObject> rows, long id) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).get("id").getAsLong() == id) {
                return i;
            }
        }
        throw new Refusal(BAD_INPUT, "no row " + id);
    }

    /** The account as GetAccountData sends it, with the number of the app (the card) it is asked from. */
    Account account(UserAccount user, String nrApp) {
        String name = user.firstName == null ? null : (user.firstName + (user.lastName == null ? "" : " " + user.lastName));
        boolean card = user.cityCard != null;
        return new Account(null, null, null, null, name, new ArrayList<>(user.vehicles), null, null, null, user.id,
                null, null, user.login, null, nrApp, user.cityCard, card ? cityCardKey : null, card ? "http://127.0.0.1:" + port() + "/kk" : null, user.profilesEnabled, user.light, null, null, false, user.paymentEmail, user.nip);
    }

    String newCode() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            code.append((char) ('A' + random.nextInt(26)));
        }
        return code.toString();
    }

    /** The key as hex, AES/ECB/PKCS5-encrypted with the transport key, in Base64, as the app decrypts it. */
    static String encryptKey(byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, transportKey());
            return Base64.getEncoder().encodeToString(cipher.doFinal(hex(key).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static SecretKeySpec transportKey() throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(TRANSPORT_PASSPHRASE.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
    }

    /**
     * The signature the card must send: HMAC-SHA256 of "method.cardId.request" under the card's
     * key, first 8 bytes in hex, digits written as the letters G-P, upper case.
     */
    static String sign(byte[] key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            String hex = hex(Arrays.copyOf(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)), 8));
            StringBuilder letters = new StringBuilder();
            for (char c : hex.toCharArray()) {
                letters.append(c >= '0' && c <= '9' ? (char) ('G' + (c - '0')) : Character.toUpperCase(c));
            }
            return letters.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String sha256Hex(String text) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
