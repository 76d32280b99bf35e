package app.vision;

import barcode.BarcodeFormat;
import barcode.EncodeHintType;
import barcode.Writer;
import codec.SymbolEncoder;
import codec.SymbolWriter;
import matrix.BitMatrix;

import java.util.Map;

/**
 * This object renders a 1D code as a {@link BitMatrix}.
 */
public abstract class Code1DWriter implements SymbolWriter, SymbolEncoder, Writer {

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                                  Map hints) {

    // A null contents argument fails here with NullPointerException.
    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }

    if (width < 0 || height < 0) {
      throw new IllegalArgumentException("Negative size is not allowed. Input: "
          + width + 'x' + height);
    }

    int sidesMargin = getDefaultMargin();
    if (hints != null && hints.containsKey(EncodeHintType.MARGIN)) {
      // The hint is parsed from its string form; a non-numeric value throws NumberFormatException.
      sidesMargin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
    }

    boolean[] code = encodeContent(contents);
    int inputWidth = code.length;

    // Add the margin to the code width.
    int fullWidth = inputWidth + sidesMargin;
    // A width below the code plus margin is widened to fit; a height of 0 becomes 1.
    int outputWidth = Math.max(width, fullWidth);
    int outputHeight = Math.max(1, height);

    // E.g. 95 modules, margin 10 and width 300 give fullWidth 105, multiple 2 and leftPadding (300
    // - 190) / 2 = 55.
    int multiple = outputWidth / fullWidth;
    int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;

    BitMatrix output = new BitMatrix(outputWidth, outputHeight);
    for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
      // Each true module fills multiple whole columns over the full height.
      if (code[inputX]) {
        output.setRegion(outputX, 0, multiple, outputHeight);
      }
    }
    return output;
  }

  /**
   * @return an array of horizontal modules; each true entry is drawn as a filled column
   */
  public abstract boolean[] encodeContent(String contents);

  /**
   * @return the margin added to the code width, 10 by default
   */
  public int getDefaultMargin() {
    return 10;
  }

  /**
   * Writes the given run lengths into the target, starting at pos. Each run is filled with the
   * current color, and the color flips after every run.
   *
   * @param target the array to write into
   * @param pos start position in the array
   * @param pattern run lengths
   * @param startColor color of the first run
   * @return the total number of entries written
   */
  public static int appendPattern(boolean[] target, int pos, int[] pattern, boolean startColor) {
    // Target needs room for the sum of all runs from pos. E.g. runs {1, 2} starting true at pos 0
    // write true, false, false and return 3.
    boolean color = startColor;
    int numAdded = 0;
    for (int len : pattern) {
      for (int j = 0; j < len; j++) {
        target[pos++] = color;
      }
      numAdded += len;
      color = !color;  // flip color after each run
    }
    return numAdded;
  }

}
