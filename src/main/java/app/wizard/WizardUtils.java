package app.wizard;

import json.JsonSerializer;

import pl.bralenor.mka.imka.db.converters.StepResponseListType;
import pl.bralenor.mka.imka.db.converters.StepValueListType;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

/**
 * There are no instance fields, so the shared instances differ only as locks for the synchronized
 * methods.
 */
public final class WizardUtils {

    public static final WizardUtils defaultInstance = new WizardUtils();

    public static final WizardUtils notifier = new WizardUtils();

    public static final WizardUtils sessionInstance = new WizardUtils();

    public static final WizardUtils wizardInstance = new WizardUtils();

    public static final WizardUtils historyInstance = new WizardUtils();

    public WizardUtils() {
    }

    public static List parseStepValues(String json) {
        // A null string gives an empty list, never null.
        if (json == null) {
            return Collections.emptyList();
        }
        Type type = new StepValueListType().getType();
        return (List) new JsonSerializer().fromJson(json, type);
    }

    public static CDMWizzardStepResponse parseStepResponse(String json) {
        // A null string gives null.
        if (json == null) {
            return null;
        }
        Type type = new StepResponseListType().getType();
        return (CDMWizzardStepResponse) new JsonSerializer().fromJson(json, type);
    }


    public static String toJson(List list) {
        // Null and empty lists both give an empty string rather than a JSON array.
        if (list == null || list.isEmpty()) {
            return "";
        }
        return new JsonSerializer().toJson(list);
    }
}
