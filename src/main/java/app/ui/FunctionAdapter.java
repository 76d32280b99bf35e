/*
 * Supplies nineteen shared one-argument function objects, told apart only by index, plus named
 * aliases for them. invoke branches on index. Indexes 0 to 16 ignore the argument and return Unit,
 * and 17 logs the argument as a successful send and returns Unit. Index 18 treats the argument as
 * a CDMWizzardStepItemRequest and returns whether its product index is null. Instances are created
 * once in the static block and shared, and carry no per-call state beyond their index.
 */
package app.ui;

import android.util.Log;

import proto.pb_2;

import lh.i_2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import pl.bralenor.mka.imka.request.wizard.CDMWizzardStepItemRequest;

public final class FunctionAdapter extends i_2 implements Function1 {
    public static final FunctionAdapter INSTANCE_0;
    public static final FunctionAdapter INSTANCE_1;
    public static final FunctionAdapter INSTANCE_2;
    public static final FunctionAdapter INSTANCE_3;
    public static final FunctionAdapter INSTANCE_4;
    public static final FunctionAdapter INSTANCE_5;
    public static final FunctionAdapter INSTANCE_6;
    public static final FunctionAdapter INSTANCE_7;
    public static final FunctionAdapter INSTANCE_8;
    public static final FunctionAdapter INSTANCE_9;
    public static final FunctionAdapter INSTANCE_10;
    public static final FunctionAdapter INSTANCE_11;
    public static final FunctionAdapter INSTANCE_12;
    public static final FunctionAdapter INSTANCE_13;
    public static final FunctionAdapter INSTANCE_14;
    public static final FunctionAdapter INSTANCE_15;
    public static final FunctionAdapter INSTANCE_16;
    public static final FunctionAdapter INSTANCE_17;
    public static final FunctionAdapter INSTANCE_18;
    /**
     * Values outside 0 to 17 take the request-checking branch; the static block creates only
     * indexes 0 to 18.
     */
    public final int index;

    @Override
    public final Object invoke(Object p1) {
        switch (this.index) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                // Callbacks that ignore their argument
                break;
            case 17:
                // p1 is concatenated as text, so a null argument logs the word null rather than
                // failing.
                Log.d("sendDataToWatch", "Sending request was successful: " + p1);
                break;
            default:
                // The cast throws ClassCastException for any other argument type. This branch
                // returns a boxed Boolean, where every other index returns Unit.
                CDMWizzardStepItemRequest request = (CDMWizzardStepItemRequest) p1;
                pb_2.k(request, "it");
                return request.getProductIndex() == null;
        }
        return Unit.INSTANCE;
    }

    static {
        // Runs once when the class is first initialized, creating one instance per index from 0 to
        // 18.
        FunctionAdapter instance0 = new FunctionAdapter(0);
        INSTANCE_0 = instance0;
        FunctionAdapter instance1 = new FunctionAdapter(1);
        INSTANCE_1 = instance1;
        FunctionAdapter instance2 = new FunctionAdapter(2);
        INSTANCE_2 = instance2;
        FunctionAdapter instance3 = new FunctionAdapter(3);
        INSTANCE_3 = instance3;
        FunctionAdapter instance4 = new FunctionAdapter(4);
        INSTANCE_4 = instance4;
        FunctionAdapter instance5 = new FunctionAdapter(5);
        INSTANCE_5 = instance5;
        FunctionAdapter instance6 = new FunctionAdapter(6);
        INSTANCE_6 = instance6;
        FunctionAdapter instance7 = new FunctionAdapter(7);
        INSTANCE_7 = instance7;
        FunctionAdapter instance8 = new FunctionAdapter(8);
        INSTANCE_8 = instance8;
        FunctionAdapter instance9 = new FunctionAdapter(9);
        INSTANCE_9 = instance9;
        FunctionAdapter instance10 = new FunctionAdapter(10);
        INSTANCE_10 = instance10;
        FunctionAdapter instance11 = new FunctionAdapter(11);
        INSTANCE_11 = instance11;
        FunctionAdapter instance12 = new FunctionAdapter(12);
        INSTANCE_12 = instance12;
        FunctionAdapter instance13 = new FunctionAdapter(13);
        INSTANCE_13 = instance13;
        FunctionAdapter instance14 = new FunctionAdapter(14);
        INSTANCE_14 = instance14;
        FunctionAdapter instance15 = new FunctionAdapter(15);
        INSTANCE_15 = instance15;
        FunctionAdapter instance16 = new FunctionAdapter(16);
        INSTANCE_16 = instance16;
        FunctionAdapter instance17 = new FunctionAdapter(17);
        INSTANCE_17 = instance17;
        FunctionAdapter instance18 = new FunctionAdapter(18);
        INSTANCE_18 = instance18;
    }

    /* The names callers give the handlers that ignore their argument (indexes 0 to 16 behave alike). */
    public static final FunctionAdapter instance = INSTANCE_0;
    /**
     * These alias initializers read the INSTANCE_ fields, so they must stay below the static
     * block: Java runs static initializers in textual order, and above it they would capture null.
     */
    public static final FunctionAdapter INSTANCE = INSTANCE_1;
    public static final FunctionAdapter DEFAULT = INSTANCE_2;
    public static final FunctionAdapter ADD_USER = INSTANCE_3;
    public static final FunctionAdapter PURCHASE_HISTORY = INSTANCE_4;
    public static final FunctionAdapter SET_PHOTO = INSTANCE_5;
    public static final FunctionAdapter citiesCallback = INSTANCE_6;
    public static final FunctionAdapter exclusionsCallback = INSTANCE_7;
    public static final FunctionAdapter onMasterSavedHandler = INSTANCE_8;
    public static final FunctionAdapter onProfilesHandler = INSTANCE_9;
    public static final FunctionAdapter onSppSubareasSaved = INSTANCE_10;
    public static final FunctionAdapter onSppTariffsSaved = INSTANCE_11;
    public static final FunctionAdapter onSuccessHandler = INSTANCE_12;
    public static final FunctionAdapter saveWalletData = INSTANCE_13;
    public static final FunctionAdapter usersCallback = INSTANCE_14;
    public static final FunctionAdapter onOperatorMessagesSaved = INSTANCE_15;
    public static final FunctionAdapter SAVE = INSTANCE_16;
    public static final FunctionAdapter DELETE = INSTANCE_0;

    /**
     * Public, so callers can create further instances; any instance with the same index behaves
     * exactly like the shared one.
     */
    public FunctionAdapter(int index) {
        super(1);
        this.index = index;
    }
}
