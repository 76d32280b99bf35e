/*
 * Converts a possibly null server Result into an ErrorMsg with a code, a message and the rule id.
 * When the server's own text is not taken, the numeric code selects a localized string resource.
 * Missing results, null codes and unknown codes all end in the communication error message with
 * code -1.
 */
package app.vision;

import android.content.Context;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.enum_.SmartCityRuleEnum;
import pl.bralenor.mka.imka.response.Result;

public abstract class ErrorMsgMapper {
    /**
     * Never returns null. The context must be non-null and is checked first, while the result may
     * be null.
     */
    public static ErrorMsg toErrorMsg(Result result, Context context) {
        int codeValue;
        String string;
        SmartCityRuleEnum ruleId;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // A non-empty server description is used as is, except for codes 2 and 5.
        if ((result != null ? result.getDescription() : null) != null) {
            String description = result.getDescription();
            // When the code is 2 or 5, the description is blank or the code is null, control falls
            // to the code table below, even if the server sent a description; code 8 with
            // description "X" yields ErrorMsg 8 with "X", while code 5 with a description gets the
            // old_app_ver text.
            if (!(description == null || description.length() <= 0) && result.getCode() != null) {
                Integer code = result.getCode();
                if (code == null || code.intValue() != 2) {
                    Integer code1 = result.getCode();
                    if (code1 == null || code1.intValue() != 5) {
                        // The trailing arguments 0, null, false, 56, null are the same in every
                        // ErrorMsg built in this method, so only the code, message and rule id
                        // vary.
                        return new ErrorMsg(result.getCode().intValue(), result.getDescription(), result.getRuleId(), 0, null, false, 56, null);
                    }
                }
            }
        }
        if (result != null) {
            Integer code = result.getCode();
            if (code != null) {
                // Unboxed only after the null check above, so a null code skips the table and
                // reaches the -1 fallback rather than throwing.
                codeValue = code.intValue();
                if (codeValue == 0) {
                    // Code 0 also produces an ErrorMsg, carrying the ok text, so receiving an
                    // ErrorMsg does not by itself mean failure.
                    string = context.getString(R.string.ok);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.ok)");
                    ruleId = result.getRuleId();
                    return new ErrorMsg(codeValue, string, ruleId, 0, null, false, 56, null);
                }
                if (codeValue == 1) {
                    string = context.getString(R.string.server_communication_error);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026rver_communication_error)");
                    ruleId = result.getRuleId();
                    return new ErrorMsg(codeValue, string, ruleId, 0, null, false, 56, null);
                }
                if (codeValue == 2) {
                    string = context.getString(R.string.server_could_not_procethe_contract_please_try_again_later);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026t_please_try_again_later)");
                    ruleId = result.getRuleId();
                    return new ErrorMsg(codeValue, string, ruleId, 0, null, false, 56, null);
                }
                if (codeValue == 3) {
                    string = context.getString(R.string.signature_error);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.signature_error)");
                    ruleId = result.getRuleId();
                    return new ErrorMsg(codeValue, string, ruleId, 0, null, false, 56, null);
                }
                if (codeValue == 4) {
                    string = context.getString(R.string.device_registration_error);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026evice_registration_error)");
                    ruleId = result.getRuleId();
                    return new ErrorMsg(codeValue, string, ruleId, 0, null, false, 56, null);
                }
                if (codeValue == 5) {
                    string = context.getString(R.string.old_app_ver);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.old_app_ver)");
                    ruleId = result.getRuleId();
                    return new ErrorMsg(codeValue, string, ruleId, 0, null, false, 56, null);
                }
                if (codeValue == 6) {
                    string = context.getString(R.string.operator_id_invalid_error);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026perator_id_invalid_error)");
                    ruleId = result.getRuleId();
                    return new ErrorMsg(codeValue, string, ruleId, 0, null, false, 56, null);
                }
                if (codeValue == 7) {
                    string = context.getString(R.string.error_event_no_longer_exists);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026r_event_no_longer_exists)");
                    ruleId = result.getRuleId();
                    return new ErrorMsg(codeValue, string, ruleId, 0, null, false, 56, null);
                }
                if (codeValue == 8) {
                    string = context.getString(R.string.business_error);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.business_error)");
                    ruleId = result.getRuleId();
                    return new ErrorMsg(codeValue, string, ruleId, 0, null, false, 56, null);
                }
                if (codeValue == 9) {
                    string = context.getString(R.string.not_authorized_application);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026t_authorized_application)");
                    ruleId = result.getRuleId();
                    return new ErrorMsg(codeValue, string, ruleId, 0, null, false, 56, null);
                }
                // Code 10 shows the same communication error text as code 1 but keeps its own
                // code, 10.
                if (codeValue == 10) {
                    string = context.getString(R.string.server_communication_error);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026rver_communication_error)");
                    ruleId = result.getRuleId();
                    return new ErrorMsg(codeValue, string, ruleId, 0, null, false, 56, null);
                }
            }
            // Reached for a null code or any code outside 0 to 10, for example 42: the message is
            // the communication error and the code becomes -1, but the rule id is still copied
            // from the result.
            string = context.getString(R.string.server_communication_error);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026rver_communication_error)");
            ruleId = result.getRuleId();
            return new ErrorMsg(-1, string, ruleId, 0, null, false, 56, null);
        }
        // With a null result there is no rule id to copy, so it is null.
        String string4 = context.getString(R.string.server_communication_error);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.stri\u2026rver_communication_error)");
        return new ErrorMsg(-1, string4, null, 0, null, false, 56, null);
    }
}
