package app.vision;

import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import app.ticket.ui.TicketUiHelper;
import proto.PreconditionsUtil;
import kotlin.text.Charsets;

public abstract class CipherHelper {
    public static final String decryptBase64(String str, byte[] key)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Holds the lock on the shared cipherInstance while its cipher is made and used, so every
        // caller is serialized. Base64 input is decoded with default flags, and the decrypted
        // bytes are read as text in Charsets.UTF_8.
        synchronized(TicketUiHelper.cipherInstance) {
            byte[] encrypted = Base64.decode(str, 0);
            byte[] decrypted = TicketUiHelper.cipherInstance.createAesCipher().doFinal(encrypted);
            PreconditionsUtil.checkNotNullWithSuffix(decrypted, "cipher().doFinal(byteStr)");
            String result = new String(decrypted, Charsets.UTF_8);
            return result;
        }
    }
}
