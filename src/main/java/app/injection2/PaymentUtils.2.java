// The parts of PaymentUtils.java that do not compile yet, unchanged and in their order; each moves back
// when its issue brings in what it needs.

// ---- imports ----
import codec.Base64Coder;
import app.api.callback.RequestFactory;
import app.camera.TypedValueHolder;
import logging.LogSink;
import descriptor.FieldDescriptor;
import descriptors.FieldDescriptors;
import model.CastTargetB;
import domain.CastTargetX;
import proto.zi_2;
import proto.PreconditionsUtil;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.Request;

// ---- class header ----
public abstract class PaymentUtils {

// ---- class members ----

    public static String getKeyName(int key) {
        // getKeyName turns a key number from 1 to 128 into a fixed label. It uses the same
        // numbering as getEncodedValue and decrypt, so getKeyName(81) labels the entry that
        // decrypt(81) returns and loadFlags reads. The label is only a name and is never passed to
        // decrypt.
        switch (key) {
            case 1: return "DEFAULT_P24_URL";
            case 2: return "SANDBOX_P24_URL";
            case 3: return "P24_URL_DOMAIN";
            case 4: return "TRN_REQUEST_URL_POSTFIX";
            case 5: return "TRN_DIRECT_URL_POSTFIX";
            case 6: return "TRN_REGISTER_URL_POSTFIX";
            case 7: return "EXTENDED_PAYMENT_ENDPOINT";
            case 8: return "STORE_ALGORITHM";
            case 9: return "REGISTER_TOKEN_KEY";
            case 10: return "TERMS_URL_PREFIX_1";
            case 11: return "TERMS_URL_PREFIX_2";
            case 12: return "CENTER_CONTENT_JS_FORMAT";
            case 13: return "CENTER_CONTENT_CSS";
            case 14: return "DECRYPT_DATA_TRANSFORMATION";
            case 15: return "DECRYPT_DATA_TRANSFORMATION2";
            case 16: return "DECRYPT_DATA_PROVIDER";
            case 17: return "KEY_MERCHANT_ID";
            case 18: return "KEY_POS_ID";
            case 19: return "KEY_SESSION_ID";
            case 20: return "KEY_AMOUNT";
            case 21: return "KEY_CURRENCY";
            case 22: return "KEY_DESCRIPTION";
            case 23: return "KEY_EMAIL";
            case 24: return "KEY_COUNTRY";
            case 25: return "KEY_SIGN";
            case 26: return "KEY_CLIENT";
            case 27: return "KEY_ADDRESS";
            case 28: return "KEY_CITY";
            case 29: return "KEY_ZIP";
            case 30: return "KEY_PHONE";
            case 31: return "KEY_LANGUAGE";
            case 32: return "KEY_METHOD";
            case 33: return "KEY_URL_RETURN";
            case 34: return "KEY_URL_STATUS";
            case 35: return "KEY_TIME_LIMIT";
            case 36: return "KEY_CHANNEL";
            case 37: return "KEY_TRANSFER_LABEL";
            case 38: return "KEY_METHOD_REF_ID";
            case 39: return "KEY_MOBILE_LIB";
            case 40: return "KEY_MOBILE";
            case 41: return "KEY_ENCODING";
            case 42: return "KEY_SDK_VERSION";
            case 43: return "KEY_API";
            case 44: return "KEY_API_VERSION";
            case 45: return "KEY_NAME_FORMAT";
            case 46: return "KEY_DESCRIPTION_FORMAT";
            case 47: return "KEY_QUANTITY_FORMAT";
            case 48: return "KEY_PRICE_FORMAT";
            case 49: return "KEY_NUMBER_FORMAT";
            case 50: return "KEY_TARGET_AMOUNT_FORMAT";
            case 51: return "KEY_TARGET_POS_ID_FORMAT";
            case 52: return "TEST_URL_RETURN";
            case 53: return "URL_RETURN";
            case 54: return "P24_LIB_PREFERENCES";
            case 55: return "SMS_ACTION_KEY";
            case 56: return "SMS_ACTION_ASK_FOR_PERMISSION_KEY";
            case 57: return "CREDENTIALS_ACTION_KEY";
            case 58: return "MOBILE_STYLES_KEY";
            case 59: return "ALGORITHM_1";
            case 60: return "ALGORITHM_2";
            case 61: return "ALGORITHM_3";
            case 62: return "ALGORITHM_4";
            case 63: return "PLAIN_CONTENT_HTML";
            case 64: return "JS_INTERFACE_NAME";
            case 65: return "JS_INTERFACE_NAME_BUNDLE";
            case 66: return "JS_INTERFACE_NAME_FIRST_LOAD";
            case 67: return "BANK_PARAM_1";
            case 68: return "BANK_PARAM_2";
            case 69: return "BANK_PARAM_3";
            case 70: return "BANK_PARAM_4";
            case 71: return "BANK_PARAM_5";
            case 72: return "BANK_PARAM_6";
            case 73: return "BANK_PARAM_7";
            case 74: return "BANK_PARAM_8";
            case 75: return "BANK_PACKAGE_URL";
            case 76: return "BANK_PACKAGE_URL_PARAM_FORMAT";
            case 77: return "P24_BANK_DIR";
            case 78: return "USER_AGENT_FILE_NAME";
            case 79: return "MIN_CHROME_VERSION";
            case 80: return "FEATURE_CONFIG_FILE_NAME";
            case 81: return "ENABLE_BANK_RWD";
            case 82: return "PASTE_SMS_PASSWORD";
            case 83: return "SAVE_BANK_CREDENTIALS";
            case 84: return "BANK_DIR_NAME";
            case 85: return "BANKS_FILE_NAME";
            case 86: return "BANKS_FILE_VERSION";
            case 87: return "BANKS_FILE_ZIP";
            case 88: return "COMMON_JS_FILE_NAME";
            case 89: return "JS_INTERFACE_PREFIX";
            case 90: return "INSERT_JS_CONTENT_FORMAT_JS";
            case 91: return "INSERT_JS_CONTENT_FORMAT_JS_2";
            case 92: return "INSERT_CSS_CONTENT_FORMAT_JS";
            case 93: return "SET_INTERFACE_NAME_FORMAT_JS";
            case 94: return "WRITE_CREDENTIALS_FORMAT_JS";
            case 95: return "SET_SMS_PASS_FORMAT_JS";
            case 96: return "CHECK_FORMS_LIST_FORMAT_JS";
            case 97: return "JS_WINDOW_OPEN_FIRST_PART";
            case 98: return "SMS_SENDER_1";
            case 99: return "SMS_SENDER_2";
            case 100: return "FORMAT_1";
            case 101: return "RPC_INIT_RESPONSE";
            case 102: return "RPC_INIT_ACTION";
            case 103: return "RPC_INIT_ACTION_1";
            case 104: return "RPC_INIT_ACTION_2";
            case 105: return "RPC_INIT_ACTION_3";
            case 106: return "RPC_INIT_ACTION_4";
            case 107: return "RPC_INIT_ACTION_5";
            case 108: return "RPC_INIT_ACTION_6";
            case 109: return "RPC_INIT_PARAM_1";
            case 110: return "RPC_INIT_PARAM_2";
            case 111: return "TLS";
            case 112: return "X509";
            case 113: return "PKCS12";
            case 114: return "HTTPS";
            case 115: return "DEFAULT_SECURE_URL";
            case 116: return "DEFAULT_SANDBOX_URL";
            case 117: return "DEFAULT_SSL_URL";
            case 118: return "SSL_SAFETY_NET_LOGS_ENDPOINT";
            case 119: return "SANDBOX_SAFETY_NET_LOGS_ENDPOINT";
            case 120: return "SAFETY_NET_LOGS_TOKEN";
            case 121: return "SAFETY_NET_LOGS_DATA";
            case 122: return "PAYMENT_FORMS_LOADED_CHECK_JS";
            case 123: return "DEFAULT_KEY_SALT";
            case 124: return "GP_GATEWAY";
            case 125: return "GP_TRN_TOKEN";
            case 126: return "GP_MERCHANT_ID_KEY";
            case 127: return "GP_RPC_URL";
            case 128: return "GP_RPC_URL_SANDBOX";
            // Any number outside 1..128 yields the four-letter string "null", not a null
            // reference, so callers cannot tell it apart from a real label by a null check.
            default: return "null";
        }
    }

    /**
     * decrypt rebuilds one repeating byte key from the seven packed longs in getLong and
     * base64-decodes the stored text for the given key number. It XORs the decoded bytes with the
     * repeating key and turns the result into a String with the platform default charset. The key
     * is rebuilt on every call, and a key number outside 1..128 ends in the NullPointerException
     * thrown by getEncodedValue, before any decoding starts.
     */
    public static final String decrypt(int key) {
        byte[] targetCharsets;
        // The key characters collect here. Every character is one base-255 digit, so its value
        // lies between 0 and 254.
        StringBuilder stringBuilder = new StringBuilder();
        // Rebuild the XOR key from base-255 packed digits
        for (int i = 6; i >= 0; --i) {
            // getLong returns 0 for any index it lacks, and the while test then skips that group.
            long longVal = getLong(i);
            while (longVal > 0) {
                stringBuilder.insert(0, (char) (longVal % 255));
                longVal = longVal / 255;
            }
        }
        // Base64 value stored for the requested key
        String storedSecureValue = getEncodedValue(key);

        // A new decoder is created on every call, so calls never share decoder state.
        Base64Coder base64Coder = new Base64Coder(0, Base64Coder.table);
        try {
            // UTF-8 is a charset that every Java platform must support. The catch only satisfies
            // the checked exception, and it rethrows it as an unchecked IllegalStateException.
            targetCharsets = storedSecureValue.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException("UTF-8: " + e);
        }
        // Each decoder field is set to its null, zero or false starting value before any input
        // goes in, so the two process calls start from the same empty state every time.
        base64Coder.buffer = null;
        base64Coder.position = 0;
        base64Coder.count = 0;
        base64Coder.bitAccumulator = 0;
        base64Coder.modulus = 0;
        base64Coder.eof = false;
        int i1 = 0;
        // With an empty stored string the decoding is skipped, targetCharsets stays a zero-length
        // array, and decrypt returns an empty String.
        if (targetCharsets != null) {
            if (targetCharsets.length != 0) {
                // The data call passes the full byte count and a second call with -1 follows it.
                // The decoded length is read from position only after both calls, and it sizes the
                // array that extract fills, replacing the UTF-8 input bytes.
                base64Coder.process(targetCharsets, targetCharsets.length);
                base64Coder.process(targetCharsets, -1);
                int decodedLength = base64Coder.position;
                targetCharsets = new byte[decodedLength];
                base64Coder.extract(targetCharsets, decodedLength);
            }
        }

        // getLong(6) is nonzero, so the key string always has at least one character and key2 is
        // never empty. This keeps the modulus in the loop below from dividing by zero. key2 holds
        // the bytes of the key string in the platform default charset.
        byte[] key2 = stringBuilder.toString().getBytes();
        byte[] output = new byte[targetCharsets.length];
        // The key repeats across the data: byte i is XORed with key2[i % key2.length]. For
        // example, with a 40-byte key, data byte 41 reuses key2[1].
        while (i1 < targetCharsets.length) {
            output[i1] = (byte) (targetCharsets[i1]
                    ^ key2[i1 % key2.length]);
            i1++;
        }
        // The bytes are decoded with the platform default charset, not with the explicit UTF-8
        // used for the base64 input above.
        return new String(output);
    }

    /**
     * getLong supplies the seven base-255 digit groups that decrypt unpacks, from index 6 down to
     * index 0. Any other index returns 0, which decrypt turns into no characters.
     */
    private static long getLong(int i) {
        switch (i) {
            case 0:
                return 15785286560487759L;
            case 1:
                return 14964904861065280L;
            case 2:
                return 13835987825892654L;
            case 3:
                return 28688111354317666L;
            case 4:
                return 28701015979338819L;
            case 5:
                return 29787896506479433L;
            case 6:
                return 27346L;
        }
        return 0;
    }

    /**
     * getEncodedValue returns the base64 text stored for each key number from 1 to 128. Some
     * numbers share identical text, such as 1 and 115, 2 and 116, 8 and 61, 9 and 120, 96 and 122,
     * and 109 and 125. decrypt therefore returns equal strings for each pair.
     */
    public static String getEncodedValue(int key) {
        switch (key) {
            case 1:
                return "UR0uXyFbTBkeHCQaAiMcIgIcNg8xHy5iUQVfBkc=";
            case 2:
                return "UR0uXyFbTBkeGCkLEilKfAAUKQY4DSApVx8BGgRM";
            case 3:
                return "SRsgSj4EFE9fTWkfHA==";
            case 4:
                return "TRs0fTcQFlMeDWg=";
            case 5:
                return "TRs0azsTBlUZ";
            case 6:
                return "TRs0fTcGCkUZHDU=";
            case 7:
                return "Sxk5ADsPCkI=";
            case 8:
                // This is the same text as case 61, so decrypt(8) and decrypt(61) give equal
                // results.
                return "eCwJ";
            case 9:
                return "TQYxSjw=";
            case 10:
                return "UR0uXyFbTBkaDjBBADRINxwDJBpmXHkgCQ==";
            case 11:
                return "UR0uX2hOTEEaDmkfAjxXPhURKlFgRic8";
            case 12:
                return "UwgsTiECEV8dDX1HFjNcMQQPPA18QXcrRV1OGEgTKRcPHBdManQQOAkSBlhXHXRINxUmWggUIgEENXArJAc0LTUFMnhCQ0oLDERhSwMGBgF/ZF1sShEKTxkaLlY+BEMLTR0oDAUrVzwESDARMQkjNSBHSgcNDTxNTQEXFTsxU35RRxhJQAU/ASYYE1NNRGdIBCNKJl8FIBBzU3cjEVJDD0YKJgsPACs4GhhUakoQAlNdBi0BMxUMVEVeYhxXbwlyAAchBjoceTEVW0oEDCAgDAYWSx8jLRgyQ0cWFBFA";
            case 13:
                return "UR03Q35BAVkJAGcUUGYSclALMhEzATlqRRsUSkhDaEUaEwcIPjoTbUpXUB0ZSXoPJQgHQgVDZ15AdhdpUEZzQ3QAMjkCQ1tQSFJ4VU9JQxF3PAA6BkcQHRlJeg82CBBGARg+VVAyUzAcA2hDKUg1PwFSDxFIQ2hFShYKHyc4FS5QRx9cWwU/AjEED1pWWWdPUGZENwISOgA1BHoxCUJIBFJDJQwOFg8JbHRUd0pHH1hBHXdOPggEWFdZJAoeMlcgS0YuQz0GJyURcEELBQZ1BgsABy8BAil3EUdLHVQIKEg7D1kWXVkmGgQpCXIN";
            case 14:
                return "azobABciIRk9MgQ8QRZTNhQPPQQ=";
            case 15:
                return "eCwJABciIRk9MgQ8RRZTNhQPPQQ=";
            case 16:
                return "eyo=";
            case 17:
                return "SVtucD8EEVUFGCkbLy9W";
            case 18:
                return "SVtucCIOEGkEHQ==";
            case 19:
                return "SVtucCEEEEUEFikwGSI=";
            case 20:
                return "SVtucDMMDEMDDQ==";
            case 21:
                return "SVtucDEUEUQIFyQW";
            case 22:
                return "SVtucDYEEFUfEDcbGSlc";
            case 23:
                return "SVtucDcMAl8B";
            case 24:
                return "SVtucDEOFlgZCz4=";
            case 25:
                return "SVtucCEIBFg=";
            case 26:
                return "SVtucDENClMDDQ==";
            case 27:
                return "SVtucDMFB0QICjQ=";
            case 28:
                return "SVtucDEIF08=";
            case 29:
                return "SVtucCgIEw==";
            case 30:
                return "SVtucCIJDFgI";
            case 31:
                return "SVtucD4ADVEYGCAK";
            case 32:
                return "SVtucD8EF14CHQ==";
            case 33:
                return "SVtucCcTD2kfHDMaAig=";
            case 34:
                return "SVtucCcTD2keDSYbBTU=";
            case 35:
                return "SVtucCYIDlMyFS4CGTI=";
            case 36:
                return "SVtucDEJAlgDHCs=";
            case 37:
                return "SVtucCYTAlgeHyIdLypTMBUK";
            case 38:
                return "SVtucD8EF14CHRgdFSBtOxQ=";
            case 39:
                return "SVtucD8OAV8BHBgDGSQ=";
            case 40:
                return "SVtucD8OAV8BHA==";
            case 41:
                return "SVtucDcPAFkJECkI";
            case 42:
                return "SVtucCEFCGkbHDUcGSlc";
            case 43:
                return "SVtucDMRCg==";
            case 44:
                return "SVtucDMRCmkbHDUcGSlc";
            case 45:
                return "SVtucDwADlMyXCM=";
            case 46:
                return "SVtucDYEEFUfEDcbGSlcDVUC";
            case 47:
                return "SVtucCMUAlgZEDMWL2NW";
            case 48:
                return "SVtucCITClUIJmIL";
            case 49:
                return "SVtucDwUDlQICxhKFA==";
            case 50:
                return "SVtucCYAEVEIDRgOHSlHPAQ5dgc=";
            case 51:
                return "SVtucCYAEVEIDRgfHzVtOxQ5dgc=";
            case 52:
                return "UR0uXyFbTBkeGCkLEilKfAAUKQY4DSApVx8BGgRMJQoIGw8JCDsfeRoPGw==";
            case 53:
                return "UR0uXyFbTBkeHCQaAiMcIgIcNg8xHy5iUQVfBg==";
            case 54:
                return "aVtuYzsDM0QIHyIdFShRNwM=";
            case 55:
                return "SgQpcDMCF18CFw==";
            case 56:
                return "SgQpcDMCF18CFxgOAy1tNB8UDBMxGjo5FlhGBQY=";
            case 57:
                return "Whs/SzcPF18MFTQwESVGOx8I";
            case 58:
                return "VAY4Rj4EPEUZACsKAw==";
            case 59:
                return "aiEbAmM=";
            case 60:
                return "dC1v";
            case 61:
                return "eCwJ";
            case 62:
                return "aSsRaxRTNF8ZEQ8CESVhGjFX";
            case 63:
                return "XQguTmgVBk4ZVjcDES9cfg==";
            case 64:
                return "eAc+XT0IB2kgGC4B";
            case 65:
                return "eAc+XT0IB2kvDCkLHCM=";
            case 66:
                return "eAc+XT0IB2krEDUcBBliMxcDDC87CTM1AQ==";
            case 67:
                return "Wwg0RBQTClMDHSsWPidfNw==";
            case 68:
                return "Wwg0RAcTDw==";
            case 69:
                return "Wwg0RAcTD2IfGCkcFiNA";
            case 70:
                return "Wwg0RAEMEGUIFyMKAg==";
            case 71:
                return "Wwg0RAEMEGQIHiIX";
            case 72:
                return "Wwg0RAEMEGQIHiIXNzRdJwA=";
            case 73:
                return "TBo/azcSCEICCRIcFTRzNRUIJw==";
            case 74:
                return "TgYoRDMTDEMDHQQAHjJXPAQ1NgAhGj4kHHtABgEAMQ==";
            case 75:
                return "UR0uXyFbTBkeHCQaAiMcIgIcNg8xHy5iUQVfBkcOJwcDHgZDNDsaMQMA";
            case 76:
                return "HBplWTcTXhMe";
            case 77:
                return "aVtubTMPCHIECw==";
            case 78:
                return "TBo/XTMGBlgZ";
            case 79:
                return "WAc+XT0IB3sEFwQHAilfNyYDIRA9Bzk=";
            case 80:
                return "Xww7WycTBhgOFikJGSE=";
            case 81:
                return "XAc7TT4EIVcDEhUYFA==";
            case 82:
                return "SQgpWzcyDkU9GDQcBylANg==";
            case 83:
                return "SggsShAADV0uCyILFShGOxEKIA==";
            case 84:
                return "Wwg0RH0=";
            case 85:
                return "Wwg0RCE=";
            case 86:
                return "TwwoXDsODQ==";
            case 87:
                return "Fh03X3wbCkY=";
            case 88:
                return "WgY3Qj0P";
            case 89:
                return "eAc+XT0IB2k=";
            case 90:
                return "UwgsTiECEV8dDX1HFjNcMQQPPA18QXcrRV1OGEgQKxcDAhdManQQOAkSBlhXHXRMIAQCQgg8KwodI1wmWEEgACYBJyRCAhRKHgI6RQQXFC84OgAyBBNLABkNNUwnDAZYGVckHRUnRjckAysXGgczNU0MChlPSnNFGRERBScgWjYaFw5TXSoyRj4FS1gIDgQAHjJXPARPaEN0DDgzEEZKBBxNLwAeNw8JOjEaIxklEmlYDhROPwRLEQUcJgtXb2liLUgyEyQNOTQmQ0YGDEs7BhgbExh+b1R3F05DFA==";
            case 91:
                return "UwgsTiECEV8dDX1HFjNcMQQPPA18QXcrQFhSQ0BK";
            case 92:
                return "UwgsTiECEV8dDX1HFjNcMQQPPA18QXcrRXsdXjchZgkFEwcvIicAOAckGE4RTn9cdUhYFhBQb0Y=";
            case 93:
                return "UwgsTiECEV8dDX1HFjNcMQQPPA18QXcrRV1OGEgCJAQHE0NRd3NRJE1cS20LXQVtfBIGQiwXIx0fL1YbHhI2ETIJNDVNSkMLBQJhXkpSHkV/fQ==";
            case 94:
                return "UwgsTiECEV8dDX1HFjNcMQQPPA18QXcrRXsdXjchZhYPBiAeMjAROR4OClFKQX0KIUZPFkpcNEhZfRJyDU97Sg==";
            case 95:
                return "UwgsTiECEV8dDX1HFjNcMQQPPA18QXcrRXsdXjchZhYPBjABJAQVJBkQBE9dQX0KIUZKDU1ZOkZYbw==";
            case 96:
                return "UwgsTiECEV8dDX1HFjNcMQQPPA18QXcrRUJJSkAHJwYfHwYCI3oTMh4iB1hUDDRbEBgqUkVeIQkfNF8rV09zQmlIIj4BTkkDBgYsTEoFCgIzOwMMTUIYGmRHKk4rDAZYGT8oHR01fj0RAjYHfEFscBgCB0M=";
            case 97:
                return "UwgsTiECEV8dDX0YGShWPQdIPBMxBn8=";
            case 98:
                return "aRsgSj4EFE9fTQ==";
            case 99:
                return "DlBsHWY=";
            case 100:
                return "HFloVw==";
            case 101:
                return "SwwpXz0PEFM=";
            case 102:
                return "WAouRj0P";
            case 103:
                return "Sww+RiAEAEI=";
            case 104:
                return "UA8oTj8E";
            case 105:
                return "SQgjQjcPF2kICzUAAg==";
            case 106:
                return "WgY3Xz4EF1MJ";
            case 107:
                return "XQApXz4AGg==";
            case 108:
                return "WBwuQA0RDEUZ";
            case 109:
                return "TRs7QSEAAEIEFik7Hy1XPA==";
            case 110:
                return "WwUzRBEOB1M=";
            case 111:
                return "bSUJ";
            case 112:
                return "YUdvH2s=";
            case 113:
                return "aSIZfGNT";
            case 114:
                return "UR0uXyFbTBk=";
            case 115:
                return "UR0uXyFbTBkeHCQaAiMcIgIcNg8xHy5iUQVfBkc=";
            case 116:
                return "UR0uXyFbTBkeGCkLEilKfAAUKQY4DSApVx8BGgRM";
            case 117:
                return "UR0uXyFbTBkeCitBADRINxwDJBpmXHkgCQQ=";
            case 118:
                return "UR0uXyFbTBkeCitBADRINxwDJBpmXHkgCQROGgFMPlRFHgwLeDkbNQMLDg==";
            case 119:
                return "UR0uXyFbTBkeGCkLEilKfAAUKQY4DSApVx8BGgRMKRUDXRVdeDgbMEUKBF9QBT8=";
            case 120:
                return "TQYxSjw=";
            case 121:
                return "XQguTg==";
            case 122:
                return "UwgsTiECEV8dDX1HFjNcMQQPPA18QXcrRUJJSkAHJwYfHwYCI3oTMh4iB1hUDDRbEBgqUkVeIQkfNF8rV09zQmlIIj4BTkkDBgYsTEoFCgIzOwMMTUIYGmRHKk4rDAZYGT8oHR01fj0RAjYHfEFscBgCB0M=";
            case 123:
                return "XRpiHGYXJVk=";
            case 124:
                return "SRsgSj4EFE9fTQ==";
            case 125:
                return "TRs7QSEAAEIEFik7Hy1XPA==";
            case 126:
                return "XgguSiUAGnsICyQHEShGGxQ=";
            case 127:
                return "UR0uXyFbTBkeHCQaAiMcIgIcNg8xHy5iUQVfBkcBPQsOHgZDJzUNAAMTA3pWBj1DN04AXgwLIAo=";
            case 128:
                return "UR0uXyFbTBkeGCkLEilKfAAUKQY4DSApVx8BGgRMKhAEFg8JeCQVLj0OH1V+BjVIPgRMVQUYNQgV";
        }
        // throw null raises a NullPointerException for every key number not listed above,
        // including 0 and negative values.
        throw null;
    }

    /**
     * The options built by typedValueHolder are set on builder first, so build() sees them. The
     * built result is then returned.
     */
    public static FieldDescriptors readResult(TypedValueHolder typedValueHolder, FieldDescriptor builder) {
        builder.setOptions(typedValueHolder.buildOptions());
        return builder.build();
    }

    /**
     * This does the same work as readResult but discards what build() returns, so it is called
     * only for the effect build() has on builder.
     */
    public static void flushResult(TypedValueHolder typedValueHolder, FieldDescriptor builder) {
        builder.setOptions(typedValueHolder.buildOptions());
        builder.build();
    }

    /**
     * The builder is configured and built as in flushResult, but the return value comes only from
     * wrapping value with FieldDescriptors.of. The built result is discarded.
     */
    public static FieldDescriptor finishWithString(TypedValueHolder typedValueHolder, FieldDescriptor builder, String value) {
        builder.setOptions(typedValueHolder.buildOptions());
        builder.build();
        return FieldDescriptors.of(value);
    }

    /**
     * The multiplication comes before the integer division, and the division truncates toward
     * zero. For example, term 7, scale 3, denominator 2 and offset 1 give 21 / 2 = 10, plus 1,
     * which is 11. A denominator of 0 throws ArithmeticException, and scale * term wraps if it
     * exceeds the int range.
     */
    public static int scaleAndOffset(int term, int scale, int denominator, int offset) {
        return ((scale * term) / denominator) + offset;
    }

    /**
     * Keys and values are shifted by one: k1 gets b, k2 gets v1, k3 gets v2 and k4 gets v3. For
     * example, (5, m, "a", 6, "b", 7, "c", 8, "d") stores a=5, b=6, c=7 and d=8. A repeated key
     * keeps the value from its last put, and every value is boxed to Integer.
     */
    public static void putFourEntries(int b, HashMap out, String k1, int v1, String k2, int v2, String k3, int v3, String k4) {
        out.put(k1, b);
        out.put(k2, v1);
        out.put(k3, v2);
        out.put(k4, v3);
    }

    /**
     * mapParcelTypeName names the type codes 1 to 15 in order. Any other code returns the string
     * "null", not a null reference.
     */
    public static String mapParcelTypeName(int i) {
        if (i == 1) {
            return "BYTE_ARRAY";
        }
        if (i == 2) {
            return "STRING";
        }
        if (i == 3) {
            return "DOUBLE";
        }
        if (i == 4) {
            return "FLOAT";
        }
        if (i == 5) {
            return "LONG";
        }
        if (i == 6) {
            return "INT";
        }
        if (i == 7) {
            return "BYTE";
        }
        if (i == 8) {
            return "BOOLEAN";
        }
        if (i == 9) {
            return "DATA_BUNDLE";
        }
        if (i == 10) {
            return "ARRAY_LIST";
        }
        if (i == 11) {
            return "STRING_ARRAY";
        }
        if (i == 12) {
            return "LONG_ARRAY";
        }
        if (i == 13) {
            return "FLOAT_ARRAY";
        }
        if (i == 14) {
            return "ASSET_INDEX";
        }
        if (i == 15) {
            return "NULL_VALUE";
        }
        return "null";
    }

    /**
     * The index is appended to value as decimal text with no separator. For example, ("count=", 3,
     * "T") writes "count=3" under the tag "T".
     */
    public static void logMessage(String value, int index, String tag) {

        LogSink.write(tag, value + index);
    }

    /**
     * mapToLong returns i - 1 for i from 1 to 5, so 1 gives 0 and 5 gives 4. Any other i throws a
     * NullPointerException through throw null.
     */
    public static long mapToLong(int i) {
        if (i == 1) {
            return 0;
        }
        if (i == 2) {
            return 1;
        }
        if (i == 3) {
            return 2;
        }
        if (i == 4) {
            return 3;
        }
        if (i == 5) {
            return 4;
        }
        throw null;
    }

    /**
     * Codes 1 to 12 map to themselves, while the last three rotate: 13 becomes 14, 14 becomes 15
     * and 15 becomes 13. Codes outside 1..15 return 0.
     */
    public static int mapParcelTypeIndex(int parcelType) {
        switch (parcelType) {
            case 1:
                return 1;

            case 2:
                return 2;

            case 3:
                return 3;

            case 4:
                return 4;

            case 5:
                return 5;

            case 6:
                return 6;

            case 7:
                return 7;

            case 8:
                return 8;

            case 9:
                return 9;

            case 10:
                return 10;

            case 11:
                return 11;

            case 12:
                return 12;

            case 13:
                return 14;

            case 14:
                return 15;

            case 15:
                return 13;

            default:
                return 0;
        }
    }

    /**
     * The arithmetic is int, so it wraps on overflow, and a null value throws NullPointerException
     * from hashCode. For example, "a" has hashCode 97, so an offset of 3 and a multiplier of 2
     * give (3 + 97) * 2 = 200.
     */
    public static int hashMix(String value, int offset, int multiplier) {
        return (offset + value.hashCode()) * multiplier;
    }

    /**
     * ensureNullCastZi accepts only null and throws ClassCastException for any non-null argument.
     */
    public static void ensureNullCastZi(zi_2 value) {
        if (value != null) {
            throw new ClassCastException();
        }
        return;
    }

    /**
     * ensureNullCastB works like ensureNullCastZi: only null passes, and every other value throws
     * ClassCastException.
     */
    public static void ensureNullCastB(CastTargetB value) {
        if (value != null) {
            throw new ClassCastException();
        }
        return;
    }

    /**
     * ensureNullCastX also accepts only null, and any non-null argument throws ClassCastException.
     */
    public static void ensureNullCastX(CastTargetX value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    /**
     * This reverses mapParcelTypeIndex for codes 1 to 15: 13 becomes 15, 14 becomes 13 and 15
     * becomes 14. For example, mapParcelTypeIndex(13) is 14, and mapBackParcelTypeIndex(14) gives
     * 13 again. Unlike the forward mapping, which returns 0, any other input throws
     * NullPointerException, and that includes the 0 the forward mapping returns for unknown codes.
     */
    public static int mapBackParcelTypeIndex(int index) {
        if (index == 1) {
            return 1;
        }
        if (index == 2) {
            return 2;
        }
        if (index == 3) {
            return 3;
        }
        if (index == 4) {
            return 4;
        }
        if (index == 5) {
            return 5;
        }
        if (index == 6) {
            return 6;
        }
        if (index == 7) {
            return 7;
        }
        if (index == 8) {
            return 8;
        }
        if (index == 9) {
            return 9;
        }
        if (index == 10) {
            return 10;
        }
        if (index == 11) {
            return 11;
        }
        if (index == 12) {
            return 12;
        }
        if (index == 13) {
            return 15;
        }
        if (index == 14) {
            return 13;
        }
        if (index == 15) {
            return 14;
        }
        throw null;
    }

    /**
     * Both numbers are written as decimal text. For example, ("v", 1, ".", 2) returns "v1.2".
     */
    public static String concatWithNumbers(String value, int first, String separator, int second) {
        String result = value + first + separator + second;
        return result;
    }

    /**
     * sb is changed in place, and the returned String holds everything sb already contained, then
     * the list's string form, then c. A null list is appended as the text "null".
     */
    public static String appendListAndChar(StringBuilder sb, List list, char c) {

        sb.append(list);
        sb.append(c);

        String msg = sb.toString();
        return msg;
    }

    public static void checkNotNullOrLog(int value, String message) {
        // Any nonzero value returns at once, so only 0 goes on to throw.
        if (value != 0) return;

        // The exception message comes from PreconditionsUtil. Its stack trace is passed to
        // sanitizeStackTrace with PreconditionsUtil's class name before the throw.
        NullPointerException n = new NullPointerException(PreconditionsUtil.nonNullParamMessage(message));
        PreconditionsUtil.sanitizeStackTrace(PreconditionsUtil.class.getName(), n);
        throw n;
    }

    /**
     * loadFlags reads three settings whose names come from decrypt(81), decrypt(82) and
     * decrypt(83), and it overwrites one static flag in PreconditionsUtil for each. Every call
     * sets all three flags, so a setting that is absent turns its flag off rather than leaving it
     * unchanged.
     */
    public static void loadFlags(config.Settings flags) {
        // The cast to String is outside the try, so a stored value that is not a String throws
        // ClassCastException and stops loadFlags before the flags that follow are set.
        String flagDebug = (String) flags.get(PaymentUtils.decrypt(81));
        boolean parsedDebug = false;
        try {
            // parseBoolean returns true only for "true" in any letter case. For example, "TRUE"
            // gives true, while "yes" and null both give false.
            parsedDebug = Boolean.parseBoolean(flagDebug);
        } catch (Exception e) {}
        PreconditionsUtil.debugEnabled = parsedDebug;

        String flagVerbose = (String) flags.get(PaymentUtils.decrypt(82));
        boolean parsedVerbose = false;
        try {
            parsedVerbose = Boolean.parseBoolean(flagVerbose);
        } catch (Exception e) {}
        PreconditionsUtil.verboseEnabled = parsedVerbose;

        // The third setting follows the same steps as the two above, and it writes strictEnabled
        // last.
        String flagStrict = (String) flags.get(PaymentUtils.decrypt(83));
        boolean parsedStrict = false;
        try {
            parsedStrict = Boolean.parseBoolean(flagStrict);
        } catch (Exception e) {}
        PreconditionsUtil.strictEnabled = parsedStrict;
    }
}
