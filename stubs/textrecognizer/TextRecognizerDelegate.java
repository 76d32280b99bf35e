// Stands in for ML Kit's on-device text recognizer (com.google.mlkit.vision.text, which no registry here serves; it needs the model the library ships): a recognizer that finds no text in any frame.
package textrecognizer;

import textresult.RecognizedText;
import vision.VisionImage;

public final class TextRecognizerDelegate {
    public RecognizedText recognize(VisionImage image) {
        return new RecognizedText("");
    }
}
