package app.ticket.ui

import json.JsonMapper
import app.ui.UiUtils
import pl.bralenor.mka.imka.db.converters.DescriptionMapListType
import pl.bralenor.mka.imka.entity.DescriptionsMap
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class TicketUiHelper() {

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class, InvalidAlgorithmParameterException::class, InvalidKeyException::class)
    @Synchronized
    fun createAesCipher(): Cipher {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val encrypted = UiUtils.hexToBytes()
        val iv = ByteArray(16) { 0 }

        val ivParameterSpec = IvParameterSpec(iv)
        val secretKeySpec = SecretKeySpec(encrypted, "AES")
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)
        return cipher
    }

    companion object {

        @JvmField
        val defaultInstance = TicketUiHelper()

        @JvmField
        val flagInstance = TicketUiHelper()

        @JvmField
        val mapperInstance = TicketUiHelper()

        @JvmField
        val lock = TicketUiHelper()

        @JvmField
        val cipherInstance = TicketUiHelper()

        @JvmField
        val retryInstance = TicketUiHelper()

        @JvmField
        val requestInstance = TicketUiHelper()

        @JvmStatic
        fun parseDescriptionsMap(descriptionsMapStr: String?): DescriptionsMap? {
            descriptionsMapStr?.let {
                val listType = DescriptionMapListType().type
                val gson = JsonMapper()
                return gson.decode(descriptionsMapStr, listType) as DescriptionsMap
            } ?: return null
        }
    }
}
