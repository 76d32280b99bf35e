// Stands in for ML Kit's Text (com.google.mlkit.vision.text, which no registry here serves) under the name the scan handlers use: the text read from a frame.
package textresult;

public final class RecognizedText {
    public final String text;

    public RecognizedText(String text) {
        this.text = text;
    }
}
