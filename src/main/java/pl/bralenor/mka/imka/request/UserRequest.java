/*
 * Mutable user record that Gson turns into JSON, with @SerializedName fixing the JSON keys; in
 * particular discounts is written as "socialGroups". Most fields have setters, so callers edit an
 * instance in place, but master has none and keeps its constructed value. copy() round-trips the
 * object through Gson to produce a deep copy that can change without touching the original.
 */
package pl.bralenor.mka.imka.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import pl.bralenor.mka.imka.entity.profile.ProfileUserSocialGroup;
import pl.bralenor.mka.imka.request.event.Pin;

public final class UserRequest {
    @SerializedName("id")
    private long id;
    @SerializedName("master")
    private final Boolean master;
    @SerializedName("name")
    private String name;
    @SerializedName("picture")
    private String picture;
    @SerializedName("pictureType")
    private Integer pictureType;
    /**
     * Gson reads and writes this list under "socialGroups", so the Java name and the JSON key
     * differ.
     */
    @SerializedName("socialGroups")
    private List<ProfileUserSocialGroup> discounts;
    /**
     * These two fields carry no annotation, so Gson uses the field names freeTravels and pin as
     * keys.
     */
    private List<Integer> freeTravels;
    private Pin pin;

    public UserRequest(long id, String name, String picture, Boolean master, List<ProfileUserSocialGroup> discounts, Integer pictureType, Pin pin, List<Integer> freeTravels) {
        this.id = id;
        this.name = name;
        this.picture = picture;
        this.master = master;
        this.discounts = discounts;
        this.pictureType = pictureType;
        this.pin = pin;
        this.freeTravels = freeTravels;
    }

    // Uses the default picture type, pin and free travels where the mask flags them.
    public UserRequest(long id, String name, String picture, Boolean master, List discounts, Integer pictureType, Pin pin, List freeTravels, int mask, DefaultConstructorMarker marker) {
        // Bit 32 sets pictureType to 0, bit 64 sets pin to null and bit 128 sets freeTravels to
        // null. For example, mask 96 gives pictureType 0 and pin null but keeps freeTravels.
        this(id, name, picture, master, discounts, (mask & 32) != 0 ? Integer.valueOf(0) : pictureType, (mask & 64) != 0 ? null : pin, (mask & 128) != 0 ? null : freeTravels);
    }

    /**
     * Serializes and then deserializes with a default Gson, so the lists and the Pin are rebuilt
     * as new objects rather than shared. Only state that Gson serializes survives, and fields that
     * were null are left out of the JSON and come back null.
     */
    public final UserRequest copy() {
        String json = new Gson().toJson(this);
        Object fromJson = new Gson().fromJson(json, UserRequest.class);
        return (UserRequest) fromJson;
    }

    public final List<ProfileUserSocialGroup> getDiscounts() {
        return this.discounts;
    }

    public final List<Integer> getFreeTravels() {
        return this.freeTravels;
    }

    public final long getId() {
        return this.id;
    }

    public final Boolean getMaster() {
        return this.master;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPicture() {
        return this.picture;
    }

    public final Integer getPictureType() {
        return this.pictureType;
    }

    public final Pin getPin() {
        return this.pin;
    }

    public final void setDiscounts(List<ProfileUserSocialGroup> discounts) {
        this.discounts = discounts;
    }

    public final void setFreeTravels(List<Integer> freeTravels) {
        this.freeTravels = freeTravels;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPicture(String picture) {
        this.picture = picture;
    }

    public final void setPictureType(Integer pictureType) {
        this.pictureType = pictureType;
    }

    public final void setPin(Pin pin) {
        this.pin = pin;
    }
}
