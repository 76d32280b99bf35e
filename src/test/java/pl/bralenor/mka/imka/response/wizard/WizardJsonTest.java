/*
 * Checks that Gson writes a wizard step request and reads a next-step reply under the server's key
 * names. The request's discount must appear under "discountRight" and never under its Java field
 * name. The reply is parsed from a fixed JSON body whose nested keys map onto the response
 * objects' getters.
 */
package pl.bralenor.mka.imka.response.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

import pl.bralenor.mka.imka.entity.discount.Discount;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardStepItemRequest;

/** The wizard's request and reply travel as JSON under the server's key names, not the fields'. */
public class WizardJsonTest {

    @Test
    public void stepRequestIsWrittenUnderItsWireNames() {
        Discount discount = new Discount("D7", "Students", "Student", 0.49, 12L, true, 2, "PERSONS_TRANSPORT");
        // Gson omits null fields by default, so the null last argument adds no key.
        JsonObject json = new Gson().toJsonTree(
                new CDMWizzardStepItemRequest("DISCOUNT", "D7", 3L, discount, "P1", "35", null)).getAsJsonObject();

        assertEquals("D7", json.getAsJsonObject("discountRight").get("id").getAsString());
        assertEquals(12L, json.getAsJsonObject("discountRight").get("operatorId").getAsLong());
        assertEquals(3L, json.get("productIndex").getAsLong());
        // Shows the discount is written under its wire name only, with no copy under the Java
        // field name.
        assertFalse(json.has("discount"));
    }

    @Test
    public void nextStepReplyIsReadFromItsWireNames() {
        // The keys must match the wire names exactly, including "bussinesCode", or the fields stay
        // null.
        String body = "{\"result\":{\"code\":0,\"description\":\"OK\",\"bussinesCode\":7},"
                + "\"data\":{\"nextSteps\":[{\"level\":\"PRICE\",\"productIndex\":4,"
                + "\"steps\":[{\"level\":\"DISCOUNT\",\"discountRight\":{\"id\":\"D7\",\"operatorId\":12,\"rate\":0.49}}]}]}}";

        NextStepResponse reply = new Gson().fromJson(body, NextStepResponse.class);

        assertEquals(Integer.valueOf(7), reply.getResult().getBussinesCode());
        // The "nextSteps" array is what getSteps() returns.
        CDMWizzardStepResponse step = reply.getData().getSteps().get(0);
        assertEquals(Long.valueOf(4), step.getProductIndex());
        // The inner "discountRight" object is read into the step's discount.
        Discount discount = step.getSteps().get(0).getDiscount();
        assertEquals("D7", discount.getId());
        assertEquals(0.49, discount.getRate(), 0.0);
    }
}
