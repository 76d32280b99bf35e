/*
 * Reads a QR code from a binary bitmap and returns a Result with its text, raw bytes, corner
 * points and optional metadata. decodeWithHints picks one of two paths. With the PURE_BARCODE
 * hint, it treats the dark-pixel bounding box as the whole code and samples modules directly.
 * Otherwise it scans rows for finder patterns, keeps three of them and orders them. From these it
 * estimates the module size, dimension and version, looks for an alignment pattern, and samples
 * the grid through a perspective transform. Both paths pass the sampled BitMatrix to the one
 * ByteStream decoder held in a field, then apply the mirror fix-up and attach metadata.
 */
package qr.decode;

import app.data.BinaryBitmap;
import app.data.TypedHolder;
import app.service.AlignmentFinder;
import app.vision.MiscUtils;
import barcode.BarcodeFormat;
import barcode.ChecksumException;
import barcode.DecodeHint;
import barcode.NotFoundException;
import barcode.Reader;
import barcode.Result;
import barcode.ResultMetadataType;
import barcode.ResultPoint;
import barcode.ResultPointCallback;
import common.BitMatrix;
import common.DecodeResult;
import decoder.ByteStream;
import detection.FieldDescriptor;
import finder.FinderPattern;
import finder.FinderPatternComparator;
import geometry.PerspectiveTransform;
import qrcode.MirrorMarker;
import qrcode.Version;
import util.CalendarUtils;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class QrCodeReader implements Reader {
    /**
     * Used as the point list on the pure path. Its length of 0 makes the mirror swap, which needs
     * at least three points, a no-op there.
     */
    public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];
    /**
     * Created once per reader and reused by every decode call on both paths.
     */
    public final ByteStream decoder;

    public QrCodeReader() {
        super();
        this.decoder = new ByteStream(16);
    }

    @Override
    public final Result decode(final BinaryBitmap binaryBitmap) throws ChecksumException, NotFoundException {
        // Null hints select the detection path with the normal row step, no TRY_HARDER and no
        // point callback.
        return this.decodeWithHints(binaryBitmap, null);
    }

    @Override
    public final Result decodeWithHints(final BinaryBitmap binaryBitmap, final Map hints) throws ChecksumException, NotFoundException {
        ResultPoint[] points;
        DecodeResult decodeResult;
        if (hints != null && hints.containsKey(DecodeHint.PURE_BARCODE)) {
            // Pure barcode: sample the module grid straight from the bounding box
            final BitMatrix blackMatrix = binaryBitmap.getBlackMatrix();
            // These corners bound all dark pixels. If either is null the image has nothing to
            // read, so the method throws.
            final int[] topLeftOnBit = blackMatrix.getTopLeftOnBit();
            final int[] bottomRightOnBit = blackMatrix.getBottomRightOnBit();
            if (topLeftOnBit == null || bottomRightOnBit == null) {
                throw NotFoundException.INSTANCE;
            }
            final int height = blackMatrix.height;
            final int width = blackMatrix.width;
            int x = topLeftOnBit[0];
            int y = topLeftOnBit[1];
            // Walks down the diagonal from the top-left dark pixel, counting colour changes. The
            // corner finder pattern is 1:1:3:1:1 modules wide, so the fifth change comes 7 modules
            // in. For example, with 4-pixel modules the walk stops 28 pixels in, and moduleSize
            // becomes 28 / 7 = 4.
            int transitions = 0;
            boolean inBlack = true;
            while (x < width && y < height) {
                if (inBlack != blackMatrix.get(x, y)) {
                    if (++transitions == 5) {
                        break;
                    }
                    inBlack ^= true;
                }
                ++x;
                ++y;
            }
            // Reaching an image edge before the fifth change means no finder pattern lay on the
            // diagonal.
            if (x == width || y == height) {
                throw NotFoundException.INSTANCE;
            }
            final int left = topLeftOnBit[0];
            final float moduleSize = (x - left) / 7.0f;
            final int top = topLeftOnBit[1];
            final int bottom = bottomRightOnBit[1];
            final int rightOnBit = bottomRightOnBit[0];
            if (left >= rightOnBit || top >= bottom) {
                throw NotFoundException.INSTANCE;
            }
            // The code is taken to be square. When the horizontal extent differs from the vertical
            // one, the right edge is moved to left plus the vertical extent, and the method fails
            // if that falls outside the image.
            final int extent = bottom - top;
            int right = rightOnBit;
            if (extent != rightOnBit - left) {
                right = left + extent;
                if (right >= blackMatrix.width) {
                    throw NotFoundException.INSTANCE;
                }
            }
            // Counts modules per side. For example, a box spanning pixels 0 to 83 with moduleSize
            // 4 gives round(84 / 4) = 21 modules.
            final int matrixWidth = Math.round((right - left + 1) / moduleSize);
            final int matrixHeight = Math.round((extent + 1) / moduleSize);
            if (matrixWidth <= 0 || matrixHeight <= 0) {
                throw NotFoundException.INSTANCE;
            }
            if (matrixHeight != matrixWidth) {
                throw NotFoundException.INSTANCE;
            }
            // Offsets each sample by half a module so it lands near the module's centre; for
            // example, moduleSize 4 gives a nudge of 2 pixels.
            final int nudge = (int)(moduleSize / 2.0f);
            final int nudgedTop = top + nudge;
            final int nudgedLeft = left + nudge;
            // Measures how far the last sample column would fall past the right edge. An overshoot
            // up to the nudge shifts every sample left by that amount, and a larger overshoot
            // means the size estimate is off, so the method throws. The bottom edge is checked the
            // same way below.
            final int overRight = nudgedLeft + (int)((matrixWidth - 1) * moduleSize) - right;
            int sampleLeft = nudgedLeft;
            if (overRight > 0) {
                if (overRight > nudge) {
                    throw NotFoundException.INSTANCE;
                }
                sampleLeft = nudgedLeft - overRight;
            }
            final int overBottom = nudgedTop + (int)((matrixHeight - 1) * moduleSize) - bottom;
            int sampleTop = nudgedTop;
            if (overBottom > 0) {
                if (overBottom > nudge) {
                    throw NotFoundException.INSTANCE;
                }
                sampleTop = nudgedTop - overBottom;
            }
            final BitMatrix bitMatrix = new BitMatrix(matrixWidth, matrixHeight);
            for (int i = 0; i < matrixHeight; ++i) {
                // Each grid cell (j, i) takes the pixel at sampleLeft + floor(j × moduleSize) and
                // sampleTop + floor(i × moduleSize), and is set when that pixel is dark.
                final int rowY = (int)(i * moduleSize) + sampleTop;
                for (int j = 0; j < matrixWidth; ++j) {
                    if (blackMatrix.get(sampleLeft + (int)(j * moduleSize), rowY)) {
                        bitMatrix.set(j, i);
                    }
                }
            }
            // The pure path finds no finder points, so it reports the empty point array.
            decodeResult = this.decoder.decode(bitMatrix, hints);
            points = QrCodeReader.EMPTY_POINTS;
        }
        else {
            // The point callback, if the hints carry one, goes both to the sampler and to the
            // AlignmentFinder. The AlignmentFinder here collects finder-pattern candidates in
            // possibleCenters.
            final FieldDescriptor gridSampler = new FieldDescriptor(binaryBitmap.getBlackMatrix());
            ResultPointCallback resultPointCallback;
            if (hints == null) {
                resultPointCallback = null;
            }
            else {
                resultPointCallback = (ResultPointCallback)hints.get(DecodeHint.NEED_RESULT_POINT_CALLBACK);
            }
            gridSampler.callback = resultPointCallback;
            final BitMatrix image = (BitMatrix)gridSampler.image;
            final AlignmentFinder alignmentFinder = new AlignmentFinder(image, resultPointCallback);
            int tryHarder;
            if (hints != null && hints.containsKey(DecodeHint.TRY_HARDER)) {
                tryHarder = 1;
            }
            else {
                tryHarder = 0;
            }
            final int maxRows = image.height;
            final int maxColumns = image.width;
            // The row step scales with height: 776 rows give 776 × 3 / 388 = 6. Small images and
            // TRY_HARDER use 3 so that fewer rows are skipped. Scanning starts at row rowStep − 1.
            final int iSkip = maxRows * 3 / 388;
            int rowStep;
            if (iSkip < 3 || tryHarder != 0) {
                rowStep = 3;
            }
            else {
                rowStep = iSkip;
            }
            // Scan rows for the 1:1:3:1:1 finder pattern ratio
            final int[] stateCount = new int[5];
            boolean done = false;
            int row = rowStep - 1;
            int column = 0;
            while (row < maxRows && !done) {
                for (int i = 0; i < 5; ++i) {
                    stateCount[i] = 0;
                }
                // stateCount holds the widths of five runs, where even states count dark pixels
                // and odd states count light ones. currentState says which run the current pixel
                // extends.
                int currentState = 0;
                for (; column < maxColumns; ++column) {
                    if (((BitMatrix)alignmentFinder.image).get(column, row)) {
                        // A dark pixel arriving while in a light state opens the next dark run.
                        if ((currentState & 0x1) == 0x1) {
                            ++currentState;
                        }
                        ++stateCount[currentState];
                    }
                    else if ((currentState & 0x1) == 0x0) {
                        // A light pixel after the fifth run closes a candidate. It is kept only if
                        // the run ratios pass foundPatternCross and handleStateCenter accepts the
                        // centre.
                        if (currentState == 4) {
                            if (AlignmentFinder.foundPatternCross(stateCount) && alignmentFinder.handleStateCenter(row, column, stateCount)) {
                                // Once refined, confirmCenters decides whether scanning can stop.
                                // Before that, when two candidates have each been seen at least
                                // twice, the code marks the finder refined and estimates how many
                                // rows to skip. For example, centres at (100, 100) and (300, 120)
                                // give (200 − 20) / 2 = 90. With a centre run of 12 pixels, row
                                // advances by 90 − 12 − 2 = 76, and column is set to the last
                                // index so the row ends on the next step.
                                if (alignmentFinder.refined) {
                                    done = alignmentFinder.confirmCenters();
                                }
                                else {
                                    int rowSkip;
                                    rowSkipSearch: {
                                        if (((List)alignmentFinder.possibleCenters).size() > 1) {
                                            ResultPoint firstConfirmed = null;
                                            for (final FinderPattern center : (List<FinderPattern>)alignmentFinder.possibleCenters) {
                                                if (center.count >= 2) {
                                                    if (firstConfirmed == null) {
                                                        firstConfirmed = center;
                                                        continue;
                                                    }
                                                    alignmentFinder.refined = true;
                                                    rowSkip = (int)(Math.abs(firstConfirmed.x - center.x) - Math.abs(firstConfirmed.y - center.y)) / 2;
                                                    break rowSkipSearch;
                                                }
                                            }
                                        }
                                        rowSkip = 0;
                                    }
                                    final int centerWidth = stateCount[2];
                                    if (rowSkip > centerWidth) {
                                        row += rowSkip - centerWidth - 2;
                                        column = maxColumns - 1;
                                    }
                                }
                                // After a hit the counts restart, and the row step drops to 2 to
                                // scan more densely near found patterns.
                                for (int i = 0; i < 5; ++i) {
                                    stateCount[i] = 0;
                                }
                                currentState = 0;
                                rowStep = 2;
                                continue;
                            }
                            // On a failed ratio, the last three runs become the first three and
                            // the current light pixel starts run 3. This lets a pattern that
                            // begins at the old third run still match without rescanning columns.
                            stateCount[0] = stateCount[2];
                            stateCount[1] = stateCount[3];
                            stateCount[2] = stateCount[4];
                            stateCount[3] = 1;
                            stateCount[4] = 0;
                            currentState = 3;
                        }
                        else {
                            ++currentState;
                            ++stateCount[currentState];
                        }
                    }
                    else {
                        ++stateCount[currentState];
                    }
                }
                // Checks a pattern whose last run touches the right edge, passing maxColumns as
                // its end column. On a hit, the next row step becomes the width held in
                // stateCount[0].
                if (AlignmentFinder.foundPatternCross(stateCount) && alignmentFinder.handleStateCenter(row, maxColumns, stateCount)) {
                    rowStep = stateCount[0];
                    if (alignmentFinder.refined) {
                        done = alignmentFinder.confirmCenters();
                    }
                }
                row += rowStep;
                column = 0;
            }
            // Three finder patterns are required, so fewer candidates mean no code was found.
            final int size = ((List)alignmentFinder.possibleCenters).size();
            if (size < 3) {
                throw NotFoundException.INSTANCE;
            }
            // Drop candidates whose module size strays from the average
            float totalModuleSize = 0.0f;
            // With extra candidates, it drops those whose module size differs from the mean by
            // more than max(20% of the mean, standard deviation), keeping at least three. For
            // example, sizes 4, 4, 4.2 and 9 give mean 5.3 and deviation about 2.14. The limit is
            // therefore 2.14, so 9 is removed and the three values near 4 remain.
            if (size > 3) {
                float sum = 0.0f;
                float squareSum = 0.0f;
                for (final FinderPattern center : (List<FinderPattern>)alignmentFinder.possibleCenters) {
                    final float estimatedModuleSize = center.estimatedModuleSize;
                    sum += estimatedModuleSize;
                    squareSum += estimatedModuleSize * estimatedModuleSize;
                }
                final float count = size;
                final float average = sum / count;
                final float stdDev = (float)Math.sqrt(squareSum / count - average * average);
                Collections.sort((List)alignmentFinder.possibleCenters, new FinderPatternComparator(average, 1));
                final float limit = Math.max(0.2f * average, stdDev);
                for (int i = 0; i < ((List)alignmentFinder.possibleCenters).size() && ((List)alignmentFinder.possibleCenters).size() > 3; ++i) {
                    if (Math.abs(((FinderPattern)((List)alignmentFinder.possibleCenters).get(i)).estimatedModuleSize - average) > limit) {
                        ((List)alignmentFinder.possibleCenters).remove(i);
                        // Stepping back re-examines the element that removal shifted into slot i.
                        --i;
                    }
                }
            }
            // If more than three remain after filtering, they are sorted by the comparator built
            // with the new average and mode 0, and everything after the first three is cleared.
            if (((List)alignmentFinder.possibleCenters).size() > 3) {
                for (final FinderPattern center : (List<FinderPattern>)alignmentFinder.possibleCenters) {
                    totalModuleSize += center.estimatedModuleSize;
                }
                final float average = totalModuleSize / ((List)alignmentFinder.possibleCenters).size();
                Collections.sort((List)alignmentFinder.possibleCenters, new FinderPatternComparator(average, 0));
                final List centers = (List)alignmentFinder.possibleCenters;
                centers.subList(3, centers.size()).clear();
            }
            final FinderPattern[] bestPatterns = {(FinderPattern)((List)alignmentFinder.possibleCenters).get(0), (FinderPattern)((List)alignmentFinder.possibleCenters).get(1), (FinderPattern)((List)alignmentFinder.possibleCenters).get(2)};
            // orderBestPatterns reorders the array in place. The code then reads slot 0 as
            // bottom-left, slot 1 as top-left and slot 2 as top-right.
            ResultPoint.orderBestPatterns(bestPatterns);
            final FinderPattern bottomLeft = bestPatterns[0];
            final FinderPattern topLeft = bestPatterns[1];
            final FinderPattern topRight = bestPatterns[2];
            final float topRightModules = gridSampler.moduleDistance(topLeft, topRight);
            // The module size is the mean of the sampler's estimates along the top and left edges.
            // Anything under one pixel per module is rejected.
            final float moduleSize = (gridSampler.moduleDistance(topLeft, bottomLeft) + topRightModules) / 2.0f;
            if (moduleSize < 1.0f) {
                throw NotFoundException.INSTANCE;
            }
            final int topRightDimension = MiscUtils.round(ResultPoint.distance(topLeft, topRight) / moduleSize);
            // Finder centres sit 3.5 modules in from each edge, so 7 is added to the mean centre
            // distance. Valid sizes are 4v + 17, which leave remainder 1 when divided by 4.
            // Remainder 0 adds one, remainder 2 subtracts one and remainder 3 is rejected. For
            // example, rounded distances 14 and 16 give 15 + 7 = 22, which becomes 21.
            int dimension = (MiscUtils.round(ResultPoint.distance(topLeft, bottomLeft) / moduleSize) + topRightDimension) / 2 + 7;
            final int remainder = dimension & 0x3;
            if (remainder != 0) {
                if (remainder != 2) {
                    if (remainder == 3) {
                        throw NotFoundException.INSTANCE;
                    }
                }
                else {
                    --dimension;
                }
            }
            else {
                ++dimension;
            }
            final int[] versions = Version.VERSIONS;
            if (dimension % 4 != 1) {
                throw ChecksumException.getInstance();
            }
            Version version;
            try {
                // The version number is (dimension − 17) / 4, so 21 gives 1 and 25 gives 2. An
                // out-of-range number makes the lookup throw IllegalArgumentException, which is
                // reported as a checksum failure.
                version = Version.getVersionForNumber((dimension - 17) / 4);
            }
            catch (IllegalArgumentException ex) {
                throw ChecksumException.getInstance();
            }
            // This equals dimension − 7, the distance in modules between finder centres; version
            // 2, for example, gives 18.
            final int modulesBetweenCenters = version.versionNumber * 4 + 17 - 7;
            ResultPoint alignmentPattern;
            alignmentSearch: {
                // Versions with alignment patterns complete the parallelogram of the three finder
                // centres to estimate the bottom-right centre. This estimate and the top-left
                // point go to CalendarUtils.interpolate with the factor 1 − 3 /
                // modulesBetweenCenters, which accounts for the alignment pattern sitting 3
                // modules inward. For version 2 the factor is 1 − 3 / 18 ≈ 0.833.
                if (version.alignmentPatternCenters.length > 0) {
                    final float topLeftX = topLeft.x;
                    final float bottomRightX = topRight.x - topLeftX + bottomLeft.x;
                    final float topLeftY = topLeft.y;
                    final float bottomRightY = topRight.y - topLeftY + bottomLeft.y;
                    final float correction = 1.0f - 3.0f / modulesBetweenCenters;
                    final int estimatedX = (int)CalendarUtils.interpolate(bottomRightX, topLeftX, correction, topLeftX);
                    final int estimatedY = (int)CalendarUtils.interpolate(bottomRightY, topLeftY, correction, topLeftY);
                    // Widen the search area until an alignment pattern is found
                    int allowance = 4;
                    while (allowance <= 16) {
                        try {
                            alignmentPattern = gridSampler.findAlignmentInRegion(moduleSize, (float)allowance, estimatedX, estimatedY);
                            break alignmentSearch;
                        }
                        catch (NotFoundException ex) {
                            allowance <<= 1;
                        }
                    }
                }
                // Reached when the version has no alignment centres or all three searches failed;
                // the transform below then uses the parallelogram corner.
                alignmentPattern = null;
            }
            // In module coordinates, the finder centres lie at 3.5 and dimension − 3.5. The fourth
            // source corner is the alignment centre 3 modules further in, or the parallelogram
            // corner when there is none. For dimension 25, these are 21.5 and 18.5.
            final float dimensionMinusThree = dimension - 3.5f;
            float cornerX;
            float cornerY;
            float sourceCorner;
            if (alignmentPattern != null) {
                cornerX = alignmentPattern.x;
                cornerY = alignmentPattern.y;
                sourceCorner = dimensionMinusThree - 3.0f;
            }
            else {
                cornerX = topRight.x - topLeft.x + bottomLeft.x;
                cornerY = topRight.y - topLeft.y + bottomLeft.y;
                sourceCorner = dimensionMinusThree;
            }
            final PerspectiveTransform transform = PerspectiveTransform.quadToQuad(3.5f, 3.5f, dimensionMinusThree, 3.5f, sourceCorner, sourceCorner, 3.5f, dimensionMinusThree, topLeft.x, topLeft.y, topRight.x, topRight.y, cornerX, cornerY, bottomLeft.x, bottomLeft.y);
            // Samples a dimension × dimension grid from the black matrix, using the transform to
            // map module coordinates onto image pixels.
            final BitMatrix sampleGrid = com.bumptech.glide.c_2.b((BitMatrix)gridSampler.image, dimension, dimension, transform);
            // Points are listed as bottom-left, top-left, top-right, followed by the alignment
            // pattern only when one was found.
            final ResultPoint[] detectedPoints = (alignmentPattern == null) ? new ResultPoint[] { bottomLeft, topLeft, topRight } : new ResultPoint[] { bottomLeft, topLeft, topRight, alignmentPattern };
            // Only the grid (primary) and the points (secondary) are read back from the holder.
            final TypedHolder typedHolder = new TypedHolder(sampleGrid, detectedPoints, 27);
            decodeResult = this.decoder.decode((BitMatrix)typedHolder.primary, hints);
            points = (ResultPoint[])typedHolder.secondary;
        }
        final Object extraData = decodeResult.extraData;
        if (extraData instanceof MirrorMarker) {
            // Mirrored codes report their points in reverse order
            if (points != null && points.length >= 3) {
                // Swapping the first and third entries exchanges the bottom-left and top-right
                // points. Arrays with fewer than three points, such as the pure path's, are left
                // alone.
                final ResultPoint resultPoint = points[0];
                points[0] = points[2];
                points[2] = resultPoint;
            }
        }
        // Each piece of metadata below is attached only when the decoder supplied it, so absent
        // values add no keys.
        final Result result = new Result((String)decodeResult.text, (byte[])decodeResult.rawBytes, points, BarcodeFormat.QR_CODE);
        final List<byte[]> list = (List<byte[]>)decodeResult.byteSegments;
        if (list != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, list);
        }
        final String ecLevel = (String)decodeResult.ecLevel;
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        // Structured-append data is reported only when both parity and sequence are non-negative,
        // and then as a pair.
        if (decodeResult.structuredAppendParity >= 0 && decodeResult.structuredAppendSequence >= 0) {
            result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE, decodeResult.structuredAppendSequence);
            result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY, decodeResult.structuredAppendParity);
        }
        return result;
    }

    @Override
    public final void reset() {}
}
