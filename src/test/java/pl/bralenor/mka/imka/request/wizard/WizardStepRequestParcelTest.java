/*
 * Sends a wizard next-step request through a real Intent parcel and checks what comes out. The
 * request nests operator steps, their step items and a discount, so the round trip exercises each
 * level's parcel code. One item carries a full discount and a product index, and the other has
 * neither, covering both the filled and the null branches.
 */
package pl.bralenor.mka.imka.request.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Parcel;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.bralenor.mka.imka.entity.discount.Discount;
import pl.bralenor.mka.imka.entity.wizard.CDMOperatorSteps;
import pl.bralenor.mka.imka.enum_.TransactionType;

/** The wizard hands its next-step request to the following screen as an Intent extra. */
@RunWith(RobolectricTestRunner.class)
public class WizardStepRequestParcelTest {

    @Test
    public void stepRequestWithDiscountSurvivesIntentParcel() {
        // Rate 0.49 and count 2 let the checks below see that a double and an int survive the
        // parcel.
        Discount discount = new Discount("D7", "Students", "Student", 0.49, 12L, true, 2, "PERSONS_TRANSPORT");
        ArrayList<CDMWizzardStepItemRequest> steps = new ArrayList<>();
        steps.add(new CDMWizzardStepItemRequest("DISCOUNT", "D7", 3L, discount, "P1", "35", "Student"));
        // No discount and no product index: both are written behind a 0 flag.
        steps.add(new CDMWizzardStepItemRequest("ZONE", "Z2", null, null, null, null, null));
        ArrayList<CDMOperatorSteps> operators = new ArrayList<>();
        operators.add(new CDMOperatorSteps(steps, "Operator", "12", null, 4));
        CDMWizzardNextStepRequest request = new CDMWizzardNextStepRequest(TransactionType.NEW_TICKET, new ArrayList<>(operators), "attempt-1", null);

        Intent sent = new Intent().putExtra("request", request);
        Parcel parcel = Parcel.obtain();
        // The whole Intent is written, so the extras bundle is parcelled just as when it is passed
        // to another screen.
        sent.writeToParcel(parcel, 0);
        // Writing leaves the position at the end; it must be rewound to 0 before reading.
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Extras are unparcelled lazily, and without the test's class loader the app's Parcelable
        // classes may not be found.
        received.setExtrasClassLoader(getClass().getClassLoader());
        CDMWizzardNextStepRequest back = received.getParcelableExtra("request");

        // Not-same shows a new object was built; equals then compares the nested contents.
        assertNotSame(request, back);
        assertEquals(request, back);
        CDMWizzardStepItemRequest first = back.getOpSteps().get(0).getSteps().get(0);
        // A delta of 0.0 requires the exact double back.
        assertEquals(0.49, first.getDiscount().getRate(), 0.0);
        assertEquals(2, first.getDiscount().getCount());
        assertNull(back.getOpSteps().get(0).getSteps().get(1).getProductIndex());
    }
}
