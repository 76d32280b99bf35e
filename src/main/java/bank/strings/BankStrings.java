/*
 * Turns the app's Polish interface strings into English when the device language is English, and
 * holds the results as static constants. Every constant and every static block runs translate
 * during class initialization, in the order they appear, so each label is fixed once per process.
 * translate keeps the Polish text for a Polish device, for any language other than English, and
 * for any string absent from its table, so Polish is the fallback for every other locale.
 */
package bank.strings;

import java.util.Locale;

public abstract class BankStrings {
    /**
     * Read once when the class loads, so a locale change while the process runs does not alter any
     * label. It must stay declared above every field and block that calls translate: static
     * initializers run top to bottom, and if it came later it would still be null during those
     * calls, making language.equals throw a NullPointerException.
     */
    public static final String language = Locale.getDefault().getLanguage();

    /**
     * Matching uses String.equals on the whole string, so it is exact and case-sensitive: with
     * language "en", translate("Tak") returns "Yes", while translate("tak") returns "tak"
     * unchanged. A null argument returns null on a non-English device but throws a
     * NullPointerException on an English one, where str.equals is reached.
     */
    public static String translate(String str) {
        String result = str;
        // Polish is the source language of every key, so no lookup is needed.
        if (!language.equals("pl")) {
            // Only English has a table; a German device, for example, gets the Polish string back.
            if (language.equals("en")) {
                // Branches are tried top to bottom and the first equal key wins; since every key
                // in the chain is distinct, order only affects how many comparisons run, up to one
                // per entry for a miss.
                if (str.equals("Usuń")) {
                    result = "Remove";
                } else if (str.equals("Opcje")) {
                    result = "Options";
                } else if (str.equals("Welrilin")) {
                    // Maps to the same text, so the result equals the input in every language.
                    result = "Welrilin";
                } else if (str.equals("Nie zapisano danych logowania\ndla żadnego banku")) {
                    // The key holds a line break and must be passed with it; the English value has
                    // none, so the message shows on one line in English.
                    result = "No saved login data to any bank";
                } else if (str.equals("Automatyczne wklejanie hasła sms")) {
                    result = "Automatically paste sms password";
                } else if (str.equals("Zapisywanie danych logowania")) {
                    result = "Save bank login data";
                } else if (str.equals("Używaj mobilnych stylów na stronach banków")) {
                    result = "Use mobile styles on bank pages";
                } else if (str.equals("Zapisane dane logowania:")) {
                    result = "Saved login data:";
                } else if (str.equals("Zapisywać login i hasło?")) {
                    result = "Save your login and password?";
                } else if (str.equals("Aby ułatwić wykonywanie przelewów, aplikacja może zapamiętać Twoje dane logowania do banku.")) {
                    result = "To simplify transactions, application could save your bank login data.";
                } else if (str.equals("Tak")) {
                    result = "Yes";
                } else if (str.equals("Nie")) {
                    result = "No";
                } else if (str.equals("Nie teraz")) {
                    result = "Not now";
                } else if (str.equals("Nie pytaj")) {
                    result = "Don't ask";
                } else if (str.equals("pokaż hasło")) {
                    result = "Show password";
                } else if (str.equals("OK")) {
                    result = "OK";
                } else if (str.equals("Hasło SMS zostało wklejone do formularza.")) {
                    result = "An SMS password was pasted into form";
                } else if (str.equals("Ładowanie…")) {
                    result = "Loading…";
                } else if (str.equals("Zmień bank")) {
                    result = "Change bank";
                } else if (str.equals("Zakończ transakcję")) {
                    result = "Finish transaction";
                } else if (str.equals("Zakończenie transakcji")) {
                    result = "Transaction finish";
                } else if (str.equals("Zakończ")) {
                    result = "Finish";
                } else if (str.equals("Alarm bezpieczeństwa!")) {
                    result = "Security alert!";
                } else if (str.equals("Wystąpił problem z certyfiaktem zabezpieczeń tej strony. Certyfikat nie jest zaufany!")) {
                    result = "A problem with certificate on this page occurred. An certificate is no trusted!";
                } else if (str.equals("Kontynuuj")) {
                    result = "Continue";
                } else if (str.equals("Anuluj")) {
                    result = "Cancel";
                } else if (str.equals("Potwierdź")) {
                    result = "Confirm";
                } else if (str.equals("Czy na pewno chcesz zamknąć stronę banku?")) {
                    result = "Are you sure that you want to close bank page?";
                } else if (str.equals("Po wykonaniu przelewu zamknij okno banku")) {
                    result = "Close bank page after payment";
                } else if (str.equals("Podaj pełne hasło")) {
                    result = "Enter a full password";
                } else if (str.equals("Czy na pewno chcesz usunąć zapisane dane logowania?")) {
                    result = "Are you sure that you want to remove saved bank login data?";
                } else if (str.equals("Błąd podczas wykonywania płatności. Płatność nie została zrealizowana.")) {
                    result = "An error during payment occurred.";
                } else if (str.equals("Błąd podczas zmiany banku. Płatność nie została zrealizowana. Spróbuj ponownie.")) {
                    result = "An error during changing bank occurred. Please try again.";
                } else if (str.equals("Wrócić do listy form płatności?")) {
                    result = "Back to payment methods list?";
                } else if (str.equals("Czy na pewno chcesz anulować płatność?")) {
                    result = "Cancel payment?";
                } else if (str.equals("Czy anulować rejestrację karty?")) {
                    result = "Cancel card registration?";
                } else if (str.equals("Sprawdź połączenie z Internetem")) {
                    result = "Check the Internet conection";
                } else if (str.equals("Błąd podczas weryfikacji wyniku transakcji")) {
                    result = "An error during transaction verification occured";
                } else if (str.equals("Wystąpił błąd. Płatność nie została zrealizowana. Spróbuj ponownie.")) {
                    result = "An error occurred. Please try again later";
                } else if (str.equals("Błąd ładowania strony")) {
                    result = "Page loading error";
                } else if (str.equals("Spróbuj ponownie")) {
                    result = "Try again";
                } else if (str.equals("Powrót do listy form płatności")) {
                    result = "Back to payment methods";
                } else if (str.equals("Jeżeli dokonałeś wpłaty, to zostanie ona zaksięgowana w późniejszym terminie. Sprawdź status wpłaty w aplikacji za jakiś czas.")) {
                    result = "If you done a payment, it will be completed later. Please check a payment satus in the application in a while.";
                } else if (str.equals("Wrócić do aplikacji?")) {
                    result = "Back to the application?";
                } else if (str.equals("Czekaj")) {
                    result = "Wait";
                } else if (str.equals("Przetwarzanie…")) {
                    result = "Processing…";
                } else if (str.equals("Błąd")) {
                    result = "Error";
                } else if (str.equals("Czy pozwolić na automatyczny odczyt haseł sms do potwierdzania przelewów?")) {
                    result = "Allow auto read sms passwords for bank transfers confirmation?";
                } else if (str.equals("Hasło sms")) {
                    result = "Sms password";
                }
            }
        }
        // Unmatched input falls through unchanged, so a key that differs from the table by one
        // character shows the Polish text with no error.
        return result;
    }

    /**
     * Each constant is assigned once during class initialization from its Polish key; code that
     * needs a label reads these fields rather than calling translate again.
     */
    public static final String removeLabel = translate("Usuń");
    public static final String optionsLabel = translate("Opcje");
    public static final String przelewy24Label = translate("Welrilin");
    /**
     * Resolves through the multi-line key, so this constant is one line in English and two in
     * Polish.
     */
    public static final String noSavedLoginDataMessage = translate("Nie zapisano danych logowania\ndla żadnego banku");
    public static final String autoPasteSmsLabel = translate("Automatyczne wklejanie hasła sms");
    public static final String saveLoginDataLabel = translate("Zapisywanie danych logowania");
    public static final String useMobileStylesLabel = translate("Używaj mobilnych stylów na stronach banków");
    public static final String savedLoginDataLabel = translate("Zapisane dane logowania:");

    // These lookups run in order, but their results are not kept
    static {
        translate("Zapisywać login i hasło?");
        translate("Aby ułatwić wykonywanie przelewów, aplikacja może zapamiętać Twoje dane logowania do banku.");
    }
    public static final String yesLabel = translate("Tak");
    public static final String noLabel = translate("Nie");
    static {
        translate("Nie teraz");
        translate("Nie pytaj");
        translate("pokaż hasło");
    }
    public static final String okLabel = translate("OK");
    static {
        translate("Hasło SMS zostało wklejone do formularza.");
    }
    public static final String loadingLabel = translate("Ładowanie…");
    static {
        translate("Zmień bank");
    }
    public static final String finishLabel = translate("Zakończ");
    public static final String securityAlertTitle = translate("Alarm bezpieczeństwa!");
    /**
     * The argument must match the table key character for character, or the English certificate
     * message is never used.
     */
    public static final String certificateErrorMessage = translate("Wystąpił problem z certyfiaktem zabezpieczeń tej strony. Certyfikat nie jest zaufany!");
    public static final String continueLabel = translate("Kontynuuj");
    public static final String cancelLabel = translate("Anuluj");
    public static final String confirmLabel = translate("Potwierdź");
    static {
        translate("Po wykonaniu przelewu zamknij okno banku");
        translate("Podaj pełne hasło");
        translate("Czy na pewno chcesz usunąć zapisane dane logowania?");
        translate("Błąd podczas wykonywania płatności. Płatność nie została zrealizowana.");
        translate("Błąd podczas zmiany banku. Płatność nie została zrealizowana. Spróbuj ponownie.");
    }
    /**
     * Each of these three question constants resolves through its own table entry; on an English
     * device the cancel question becomes the shorter "Cancel payment?".
     */
    public static final String backToPaymentMethodsQuestion = translate("Wrócić do listy form płatności?");
    public static final String cancelPaymentQuestion = translate("Czy na pewno chcesz anulować płatność?");
    public static final String cancelCardRegistrationQuestion = translate("Czy anulować rejestrację karty?");
    static {
        translate("Czy pozwolić na automatyczny odczyt haseł sms do potwierdzania przelewów?");
    }
    public static final String checkInternetMessage = translate("Sprawdź połączenie z Internetem");
    static {
        translate("Błąd podczas weryfikacji wyniku transakcji");
        translate("Wystąpił błąd. Płatność nie została zrealizowana. Spróbuj ponownie.");
    }
    public static final String pageLoadingError = translate("Błąd ładowania strony");
    /**
     * Longer error messages in the table also end in these words, but they are separate keys
     * compared whole, so this stays "Try again" in English.
     */
    public static final String tryAgainLabel = translate("Spróbuj ponownie");
    static {
        translate("Powrót do listy form płatności");
        translate("Jeżeli dokonałeś wpłaty, to zostanie ona zaksięgowana w późniejszym terminie. Sprawdź status wpłaty w aplikacji za jakiś czas.");
        translate("Wrócić do aplikacji?");
        translate("Czekaj");
        translate("Przetwarzanie…");
        translate("Błąd");
        translate("Hasło sms");
    }
}
