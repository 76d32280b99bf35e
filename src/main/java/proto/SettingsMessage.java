/*
 * Defines a final message type extending si_2 with a bit field, two indexes, and list and map
 * fields. A single default instance is built when the class loads and is passed to si_2.e, and the
 * j method returns values built around that instance, chosen by an integer code.
 */
package proto;

import proto.ek_2;
import proto.ki_2;
import proto.nf_2;
import proto.si_2;
import proto.ti_2;
import proto.uj_2;
import proto.vi_2;
import proto.wi_2;

public final class SettingsMessage extends si_2 implements uj_2
{
    private static final SettingsMessage defaultInstance;

    private int bitField0;
    private int firstIndex;
    private int lastIndex;

    private vi_2 itemsList;
    private wi_2 itemsMap;
    private vi_2 pendingList;

    public SettingsMessage()
    {
        // Both indexes start at -1 before any value is set.
        this.firstIndex = -1;
        this.lastIndex = -1;
        itemsList = ki_2.t;
        itemsMap = ti_2.t;
        // pendingList starts as the same object as itemsList.
        pendingList = itemsList;
    }

    public static SettingsMessage getDefaultInstance()
    {
        return defaultInstance;
    }

    @Override
    public final Object j(si_2 message, int i)
    {
        // Codes are shifted down by one, so an i of 4 hits case 3 and yields a fresh instance,
        // while an i of 2 or any unmatched code returns null.
        switch(i-1)
        {
            case 0: return (byte) 1;
            case 2:
                Object[] objects = new Object[6];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                objects[3] = "";
                objects[4] = "";
                objects[5] = "";
                return new ek_2(defaultInstance, "", objects);
            case 3: return new SettingsMessage();
            case 4: return new nf_2(10, null);
            case 5: return defaultInstance;
        }
        return null;
    }

    static
    {
        SettingsMessage settingsMessage = new SettingsMessage();
        defaultInstance = settingsMessage;
        si_2.e(SettingsMessage.class, defaultInstance);
    }
}
