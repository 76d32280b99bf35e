/*
 * Finds the corners of a linear barcode's start and stop guard patterns in a binary image. detect
 * searches for START_PATTERN first, then searches for STOP_PATTERN from the start pattern's
 * top-right corner. It spreads the two sets of four corners into one eight-slot array.
 * findGuardPatterns finds the first matching row and climbs to its top, then tracks the pattern
 * down the image. Each row is matched by findGuardPattern, which scores run widths with
 * patternMatchVariance.
 */
package app.vision;

import geometry.ImagePoint;
import image.BinaryImage;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * <p>Locates the start and stop guard patterns of a barcode in a binary image.</p>
 */
public abstract class LinearBarcodeDetector {

    /**
     * These give the eight-point slot for each of findGuardPatterns' results (top-left, top-right,
     * bottom-left, bottom-right), so the start pattern fills slots 0, 4, 1 and 5.
     */
    public static final int[] START_PATTERN_TOP = {0, 4, 1, 5};
    public static final int[] START_PATTERN_BOTTOM = {6, 2, 7, 3};
    /**
     * These are relative run widths. The first run counts pixels for which image.get is true, and
     * later runs alternate; START_PATTERN totals 17 units.
     */
    public static final int[] START_PATTERN = {8, 1, 1, 1, 1, 1, 1, 3};
    public static final int[] STOP_PATTERN = {7, 1, 1, 3, 1, 1, 1, 2, 1};

    /**
     * Locates the corner points of the start and stop patterns in an image.
     *
     * @param image image of code to search
     * @return a {@link ArrayList} holding an array of eight corner points, or empty if nothing was found
     */
    public static ArrayList detect(BinaryImage image) {
        int width = image.width;
        int height = image.height;

        ArrayList barcodeCoordinates = new ArrayList();

        if (height > 0) {
            int posY = 0;
            int posX = 0;

            ImagePoint[] points = new ImagePoint[8];
            ImagePoint[] startInfoLeft = findGuardPatterns(image, height, width, posY, posX, START_PATTERN);
            for(var i = 0; i < startInfoLeft.length; i++){
                points[START_PATTERN_TOP[i]] = startInfoLeft[i];
            }

            // Slot 4 is the start pattern's top-right point, and the stop search begins from its x
            // and row.
            ImagePoint startInfoRight = points[4];
            if (startInfoRight != null) {
                posX = (int) startInfoRight.x;
                posY = (int) startInfoRight.y;
            }

            ImagePoint[] endInfo = findGuardPatterns(image, height, width, posY, posX, STOP_PATTERN);
            for(var i = 0; i < endInfo.length; i++){
                points[START_PATTERN_BOTTOM[i]] = endInfo[i];
            }

            // The array is kept unless both the start top-left and the stop bottom-right points
            // are missing.
            if (!(points[0] == null  && points[3] == null)) {
                barcodeCoordinates.add(points);
            }

        }
        return barcodeCoordinates;
    }

    /**
     * The parameter i is the row limit (the image height). Counters are shared by every row scan
     * to avoid reallocating them.
     */
    public static ImagePoint[] findGuardPatterns(BinaryImage image, int i, int width, int posY, int posX, int[] startPattern) {
        ImagePoint[] results = new ImagePoint[4];

        int[] counters = new int[startPattern.length];

        int step = 5;
        boolean isWhiteRow = false;

        // Rows are probed every step (5) rows. After a hit, the code walks upward one row at a
        // time until a row no longer matches, so results[0..1] lie on the topmost matching row.
        for (; posY < i; posY += step) {

            int[] loc = findGuardPattern(image, posX, posY, width, startPattern, counters);
            if (loc != null) {

                while (posY > 0) {
                    posY--;
                    int[] previousRowLoc = findGuardPattern(image, posX, posY, width, startPattern, counters);
                    if (previousRowLoc != null) {
                        loc = previousRowLoc;
                    } else {
                        posY++;
                        break;
                    }
                }

                results[0] = new ImagePoint(loc[0], posY);
                results[1] = new ImagePoint(loc[1], posY);
                isWhiteRow = true;
                break;
            }
        }

        int stopRow = posY + 1;

        if (isWhiteRow) {
            int skippedRowCount = 0;
            int[] previousRowLoc = {(int) results[0].x, (int) results[1].x};

            for (; stopRow < i; stopRow++) {
                int[] loc = findGuardPattern(image, previousRowLoc[0], stopRow, width, startPattern, counters);

                // A row continues the pattern only if both ends lie within step pixels of the last
                // accepted row. Each scan begins at that row's start x.
                if (loc != null && Math.abs(previousRowLoc[0] - loc[0]) < step && Math.abs(previousRowLoc[1] - loc[1]) < step) {
                    previousRowLoc = loc;
                    skippedRowCount = 0;
                } else {
                    // Up to 26 consecutive missed rows are tolerated before tracking ends.
                    if (skippedRowCount > 25) {
                        break;
                    }
                    skippedRowCount += 1;
                }
            }

            // This backs up to the last accepted row. For example, if the last match is at row r
            // and rows r+1 to r+26 miss, the loop breaks at r+27, and subtracting 27 gives r.
            stopRow -= skippedRowCount + 1;
            results[2] = new ImagePoint(previousRowLoc[0], stopRow);
            results[3] = new ImagePoint(previousRowLoc[1], stopRow);
        }

        // Patterns under 10 rows tall are discarded, for example rows 40 to 45. When nothing was
        // found, stopRow is posY+1, so this also clears the results.
        if (stopRow - posY < 10) {
            Arrays.fill(results,null);
        }

        return results;
    }

    /**
     * Returns {start x, end x} of the first window of runs that matches the pattern in row posY,
     * or null.
     */
    public static int[] findGuardPattern(BinaryImage image, int posX, int posY, int width, int[] pattern, int[] counters) {

        Arrays.fill(counters, 0, counters.length, 0);

        int whiteInitialStepCount = 0;
        // The scan steps left over at most three set pixels, never past column 0.
        while (image.get(posX, posY)) {
            if (whiteInitialStepCount>=3 || posX <= 0) {
                break;
            }
            whiteInitialStepCount += 1;
            posX -= 1;
        }

        int start = posX;
        boolean isWhite = false;

        int patternLength = pattern.length;

        int counterPosition = 0;
        int x = posX;
        for (; x < width; x++) {

            if (image.get(x, posY) != isWhite) {
                counters[counterPosition]+=1;
            } else {
                // When all runs are filled and another transition arrives without a match, the
                // first two runs are dropped. start advances by their widths, and the remaining
                // runs shift down by two, which keeps the first run a set-pixel run. For
                // START_PATTERN, runs 2 to 7 become 0 to 5 and the new run goes into slot 6.
                if (counterPosition == patternLength - 1) {
                    if (patternMatchVariance(counters, pattern) < 0.42f) {
                        return new int[]{start, x};
                    }
                    start += counters[0] + counters[1];

                    int lastKeyPoint = patternLength - 1;
                    System.arraycopy(counters, 2, counters, 0, lastKeyPoint - 1);

                    counters[counterPosition - 1] = 0;
                    counters[counterPosition] = 0;
                    counterPosition -= 1;
                } else {
                    counterPosition += 1;
                }

                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }

        // At the row end the last run is closed by the image edge, so x-1 is the last column.
        if (counterPosition == patternLength - 1 && patternMatchVariance(counters, pattern) < 0.42f) {
            return new int[] {start, x - 1};
        }
        return null;
    }

    /**
     * Scales the pattern to the measured total width. Any run that is off by more than 0.8 of a
     * unit, or a total narrower than the pattern's unit sum, gives infinity. Otherwise the result
     * is the summed absolute error divided by the total. For example, START_PATTERN with bars
     * {17,2,2,2,2,2,1,6} has a total of 34, so each unit is 2; the errors are 1 and 1, giving 2/34
     * ≈ 0.059.
     */
    public static float patternMatchVariance(int[] bars, int[] pattern) {

        int chCnt = bars.length;

        float chWsUnit = 0f;
        float patWsUnit = 0f;

        float variance = 0f;

        for(int i = 0; i< chCnt; ++i){
            chWsUnit += bars[i];
            patWsUnit += pattern[i];

        }

        if (chWsUnit < patWsUnit) {
            return Float.POSITIVE_INFINITY;
        }

        float unitBarWidth = chWsUnit / patWsUnit;
        float maxVariance = unitBarWidth * 0.8f;

        for(int i = 0; i< chCnt; ++i){
            int value = bars[i];
            float scaledValue = pattern[i] * unitBarWidth;
            float difference = value > scaledValue ? (float)value - scaledValue : scaledValue - (float)value;
            if ((double)difference > (double)maxVariance) {
                return Float.POSITIVE_INFINITY;
            }
            variance += difference;
        }
        return variance / chWsUnit;
    }
}
