// Stands in for the backend's free-ticket offers (getRalleVexDistribution, lockFreeTicket, confirmFreeTicket, validateFreeTicket, getRalleVexHarvested) and the short videos each offer plays.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The offers ("distributions"): each gives a limited number of free tickets of an operator, one
 * to a user who watches its videos to the end. lockFreeTicket holds one ticket of the offer for
 * the card while the videos play; confirmFreeTicket gives it to the account (it is then among
 * getTickets and getRalleVexHarvested). A lock not confirmed goes back to the offer when the same
 * card locks again or when it is older than the offer's videos plus a minute. An offer with none
 * left refuses with the business-error code.
 */
final class FreeTickets {
    static final int BUSINESS_ERROR = 8;

    static final class Offer {
        final long id;
        final String name, description, operatorId, contractType, attributes;
        final int videoSeconds;
        final List<String> videos;
        int left;

        Offer(long id, String name, String description, String operatorId, String contractType, String attributes,
              int left, int videoSeconds, String... videos) {
            this.id = id;
            this.name = name;
            this.description = description;
            this.operatorId = operatorId;
            this.contractType = contractType;
            this.attributes = attributes;
            this.left = left;
            this.videoSeconds = videoSeconds;
            this.videos = Arrays.asList(videos);
        }
    }

    static final class Lock {
        final String id;
        final Offer offer;
        final BackendStandIn.Card card;
        final long since;

        Lock(String id, Offer offer, BackendStandIn.Card card, long since) {
            this.id = id;
            this.offer = offer;
            this.card = card;
            this.since = since;
        }
    }

    final Map<Long, Offer> offers = new LinkedHashMap<>();
    final Map<String, Lock> locks = new LinkedHashMap<>();
    /** Each account's free tickets in the app's FreeTicket shape, and whether each was validated. */
    final Map<Integer, List<JsonObject>> harvested = new LinkedHashMap<>();
    long nextLockId = 5001L, nextFreeTicketId = 77001L;

    FreeTickets() {
        add(new Offer(11L, "Weekend ride", "One ride on any city bus line", "1", "Single ride", "Zone A", 3, 1, "1.wav"));
        add(new Offer(12L, "Tram day", "24 hours on the trams", "2", "24-hour ticket", "All zones", 1, 2, "2.wav", "1.wav"));
    }

    void add(Offer offer) {
        offers.put(offer.id, offer);
    }

    /** Locks older than their offer's videos plus a minute go back to their offers. */
    void expire(long now) {
        for (Iterator<Lock> it = locks.values().iterator(); it.hasNext(); ) {
            Lock lock = it.next();
            if (now - lock.since > (lock.offer.videoSeconds + 60) * 1000L) {
                lock.offer.left++;
                it.remove();
            }
        }
    }

    JsonElement distribution(Gson gson) {
        expire(System.currentTimeMillis());
        JsonArray list = new JsonArray();
        for (Offer offer : offers.values()) {
            JsonObject item = new JsonObject();
            item.addProperty("distributionId", offer.id);
            item.addProperty("name", offer.name);
            item.addProperty("description", offer.description);
            item.addProperty("videoCount", offer.videos.size());
            item.addProperty("allVideoDuration", offer.videoSeconds);
            item.addProperty("ticketsLeft", offer.left);
            JsonObject ticket = new JsonObject();
            ticket.addProperty("operatorId", Long.parseLong(offer.operatorId));
            ticket.add("descriptionsMap", descriptions(offer));
            item.add("freeTicket", ticket);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("distributions", list);
        return reply(gson, data);
    }

    JsonElement lock(Gson gson, BackendStandIn.Card card, long distributionId, String videoBase) {
        long now = System.currentTimeMillis();
        expire(now);
        Offer offer = offers.get(distributionId);
        if (offer == null) {
            throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "no offer " + distributionId);
        }
        // A card holds one lock at a time: an earlier one not confirmed goes back to its offer.
        for (Iterator<Lock> it = locks.values().iterator(); it.hasNext(); ) {
            Lock earlier = it.next();
            if (earlier.card == card) {
                earlier.offer.left++;
                it.remove();
            }
        }
        if (offer.left <= 0) {
            throw new BackendStandIn.Refusal(BUSINESS_ERROR, "offer " + distributionId + " has no tickets left");
        }
        offer.left--;
        Lock lock = new Lock(String.valueOf(nextLockId++), offer, card, now);
        locks.put(lock.id, lock);
        JsonArray links = new JsonArray();
        for (String video : offer.videos) {
            links.add(videoBase + video);
        }
        JsonObject ticketLock = new JsonObject();
        ticketLock.addProperty("lockId", lock.id);
        ticketLock.add("videoLinks", links);
        JsonObject data = new JsonObject();
        data.add("ticketLock", ticketLock);
        return reply(gson, data);
    }

    /** The ticket becomes the account's: a free ticket (harvested) and a ticket among getTickets. */
    JsonElement confirm(Gson gson, BackendStandIn backend, BackendStandIn.Card card, String lockId) {
        expire(System.currentTimeMillis());
        Lock lock = locks.get(lockId);
        if (lock == null || lock.card != card) {
            throw new BackendStandIn.Refusal(BUSINESS_ERROR, "no lock " + lockId + " for this card");
        }
        locks.remove(lockId);
        Offer offer = lock.offer;
        JsonObject owned = backend.issueTicket(card.account.login, offer.operatorId, offer.name, "0.00", 24 * 60);
        JsonObject ticket = new JsonObject();
        ticket.addProperty("freeTicketId", nextFreeTicketId++);
        ticket.addProperty("operatorId", Long.parseLong(offer.operatorId));
        // FreeTicket reads validTo as yyyy-MM-dd'T'HH:mm:ss; the owned ticket keeps it with a space.
        ticket.addProperty("validTo", owned.get("validToDate").getAsString().replace(' ', 'T'));
        ticket.add("descriptionsMap", descriptions(offer));
        harvested.computeIfAbsent(card.account.id, k -> new ArrayList<>()).add(ticket);
        JsonObject data = new JsonObject();
        data.add("ticket", ticket);
        return reply(gson, data);
    }

    JsonElement validate(Gson gson, BackendStandIn.Card card, long freeTicketId) {
        for (JsonObject ticket : harvested.getOrDefault(card.account.id, new ArrayList<>())) {
            if (ticket.get("freeTicketId").getAsLong() == freeTicketId) {
                if (ticket.has("validated")) {
                    throw new BackendStandIn.Refusal(BUSINESS_ERROR, "free ticket " + freeTicketId + " already validated");
                }
                ticket.addProperty("validated", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
                return reply(gson, new JsonObject());
            }
        }
        throw new BackendStandIn.Refusal(BUSINESS_ERROR, "no free ticket " + freeTicketId);
    }

    JsonElement harvested(Gson gson, BackendStandIn.Card card) {
        JsonArray list = new JsonArray();
        harvested.getOrDefault(card.account.id, new ArrayList<>()).forEach(list::add);
        JsonObject data = new JsonObject();
        data.add("tickets", list);
        return reply(gson, data);
    }

    /** How many tickets the offer has left (locks not yet confirmed count as taken). */
    synchronized int left(long distributionId) {
        return offers.get(distributionId).left;
    }

    static JsonObject descriptions(Offer offer) {
        JsonObject map = new JsonObject();
        map.addProperty("CONTRACT_TYPE", offer.contractType);
        map.addProperty("ATTRIBUTES", offer.attributes);
        return map;
    }

    static JsonElement reply(Gson gson, JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.add("result", gson.toJsonTree(BackendStandIn.result(BackendStandIn.OK)));
        reply.add("data", data);
        return reply;
    }

    /** A video of the given number of seconds: silent 8 kHz mono 16-bit PCM in a WAV file. */
    static byte[] video(int seconds) {
        int samples = 8000 * seconds, bytes = samples * 2;
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + bytes);
        out.writeBytes("RIFF".getBytes());
        le(out, 36 + bytes, 4);
        out.writeBytes("WAVEfmt ".getBytes());
        le(out, 16, 4);
        le(out, 1, 2);
        le(out, 1, 2);
        le(out, 8000, 4);
        le(out, 16000, 4);
        le(out, 2, 2);
        le(out, 16, 2);
        out.writeBytes("data".getBytes());
        le(out, bytes, 4);
        out.writeBytes(new byte[bytes]);
        return out.toByteArray();
    }

    static void le(ByteArrayOutputStream out, int value, int size) {
        for (int i = 0; i < size; i++) {
            out.write((value >> (8 * i)) & 0xff);
        }
    }
}
