/*
 * A rope node that presents two ByteStrings as one by storing the left length, the total length
 * and a depth one more than its deeper child. Index reads, copies, hashing, encoding checks and
 * substrings all split on leftLength. A request wholly inside one side goes to that side with its
 * offset shifted, and one that spans both runs on the left part first, then the right. Equality
 * and iteration instead walk the flat sequence of pieces through PieceIterator.
 */
package app.proto2;

import app.util.PieceIterator;

import app.vision.ByteSink;

import java.nio.charset.Charset;
import java.util.Iterator;

public final class ConcatRope extends ByteString {
    /**
     * Minimum total length for a node of each depth to count as balanced. Each entry after the
     * first two is the sum of the two before it, and the last is Integer.MAX_VALUE.
     */
    public static final int[] MIN_LENGTH_BY_DEPTH = {
            1, 1, 2, 3, 5, 8, 13, 21, 34, 55, 89, 144,
            233, 377, 610, 987, 1597, 2584, 4181, 6765, 10946, 17711, 28657, 46368,
            75025, 121393, 196418, 317811, 514229, 832040, 1346269, 2178309, 3524578, 5702887, 9227465, 14930352,
            24157817, 39088169, 63245986, 102334155, 165580141, 267914296, 433494437, 701408733, 1134903170, 1836311903, Integer.MAX_VALUE};
    public final int depth;
    public final ByteString left;
    public final int leftLength;
    public final ByteString right;
    public final int totalLength;

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ByteString)) {
            return false;
        } else {
            ByteString otherString = (ByteString) other;
            if (this.totalLength != otherString.size()) {
                return false;
            } else if (this.totalLength == 0) {
                return true;
            } else {
                int thisHash = this.hash;
                int otherHash = otherString.hash;
                // Cached hashes settle the answer only when both are nonzero and differ; otherwise
                // the bytes are compared.
                if (thisHash != 0 && otherHash != 0 && thisHash != otherHash) {
                    return false;
                } else {
                    PieceIterator thisPieces = new PieceIterator(this);
                    ByteSlice thisPiece = thisPieces.nextPiece();
                    PieceIterator otherPieces = new PieceIterator(otherString);
                    ByteSlice otherPiece = otherPieces.nextPiece();
                    int thisOffset = 0;
                    int otherOffset = 0;
                    int compared = 0;

                    // Walks both piece sequences in step, comparing the run that both current
                    // pieces still hold. At least one offset is always 0, because the side whose
                    // run ends resets. Example: pieces of 3 and 5 bytes against pieces of 4 and 4
                    // compare 3 bytes, then 1 byte (other offset 3), then 4 bytes, reaching 8.
                    while (true) {
                        int thisRemaining = thisPiece.size() - thisOffset;
                        int otherRemaining = otherPiece.size() - otherOffset;
                        int length = Math.min(thisRemaining, otherRemaining);
                        boolean same = thisOffset == 0 ? thisPiece.equalsRange(otherPiece, otherOffset, length) : otherPiece.equalsRange(thisPiece, thisOffset, length);
                        if (!same) {
                            return false;
                        }

                        compared += length;
                        int total = this.totalLength;
                        // Sizes were already checked equal, so a count past the total means the
                        // piece walk disagrees with totalLength.
                        if (compared >= total) {
                            if (compared == total) {
                                return true;
                            }

                            throw new IllegalStateException();
                        }

                        if (length == thisRemaining) {
                            thisOffset = 0;
                            thisPiece = thisPieces.nextPiece();
                        } else {
                            thisOffset += length;
                        }

                        if (length == otherRemaining) {
                            otherOffset = 0;
                            otherPiece = otherPieces.nextPiece();
                        } else {
                            otherOffset += length;
                        }
                    }
                }
            }
        }
    }

    @Override
    public final String toString(Charset charset) {
        int size = size();
        byte[] bytes;
        // An empty rope reuses the shared empty array instead of allocating.
        if (size == 0) {
            bytes = EmptyBytes.ARRAY;
        } else {
            bytes = new byte[size];
            this.copyBytes(0, 0, size, bytes);
        }

        return new String(bytes, charset);
    }

    public ConcatRope(ByteString leftPart, ByteString rightPart) {
        this.left = leftPart;
        this.right = rightPart;
        this.leftLength = leftPart.size();
        this.totalLength = rightPart.size() + this.leftLength;
        this.depth = Math.max(leftPart.treeDepth(), rightPart.treeDepth()) + 1;
    }

    /**
     * Depths of 47 or more yield Integer.MAX_VALUE without touching the table.
     */
    public static int minLengthForDepth(int depth) {
        int[] lengths = MIN_LENGTH_BY_DEPTH;
        return depth >= 47 ? Integer.MAX_VALUE : lengths[depth];
    }

    @Override
    public final byte byteAt(int index) {
        checkIndex(index, this.totalLength);
        return this.internalByteAt(index);
    }

    @Override
    public final byte internalByteAt(int index) {
        int leftSize = this.leftLength;
        return index < leftSize ? this.left.internalByteAt(index) : this.right.internalByteAt(index - leftSize);
    }

    @Override
    public final int size() {
        return this.totalLength;
    }

    @Override
    public final void copyBytes(int sourceOffset, int targetOffset, int numberToCopy, byte[] target) {
        int leftSize = this.leftLength;
        if (sourceOffset + numberToCopy <= leftSize) {
            this.left.copyBytes(sourceOffset, targetOffset, numberToCopy, target);
        } else {
            if (sourceOffset >= leftSize) {
                this.right.copyBytes(sourceOffset - leftSize, targetOffset, numberToCopy, target);
            } else {
                int leftPortion = leftSize - sourceOffset;
                this.left.copyBytes(sourceOffset, targetOffset, leftPortion, target);
                this.right.copyBytes(0, targetOffset + leftPortion, numberToCopy - leftPortion, target);
            }
        }
    }

    @Override
    public final Iterator iterator() {
        return new ByteSegmentIterator(this);
    }

    @Override
    public final int treeDepth() {
        return this.depth;
    }

    @Override
    public final boolean isBalanced() {
        // A node of depth 6 needs at least 8 bytes, so a 7-byte rope of that depth is unbalanced.
        return this.totalLength >= minLengthForDepth(this.depth);
    }

    @Override
    public final int partialHash(int state, int offset, int length) {
        int leftSize = this.leftLength;
        if (offset + length <= leftSize) {
            return this.left.partialHash(state, offset, length);
        }

        if (offset >= leftSize) {
            return this.right.partialHash(state, offset - leftSize, length);
        }

        int leftPortion = leftSize - offset;
        return this.right.partialHash(this.left.partialHash(state, offset, leftPortion), 0, length - leftPortion);
    }

    @Override
    public final int partialEncodingState(int state, int offset, int length) {
        int leftSize = this.leftLength;
        if (offset + length <= leftSize) {
            return this.left.partialEncodingState(state, offset, length);
        }

        if (offset >= leftSize) {
            return this.right.partialEncodingState(state, offset - leftSize, length);
        }

        int leftPortion = leftSize - offset;
        return this.right.partialEncodingState(this.left.partialEncodingState(state, offset, leftPortion), 0, length - leftPortion);
    }

    @Override
    public final ByteString substring(int beginIndex, int endIndex) {
        // A zero-length range and the full range return shared results. Otherwise a range inside
        // one side delegates to that side. A spanning range, such as 8..13 with leftLength 10,
        // becomes a new rope of left 8..10 and right 0..3.
        int length = checkRange(beginIndex, endIndex, this.totalLength);
        if (length == 0) {
            return ByteString.EMPTY;
        }

        if (length == this.totalLength) {
            return this;
        }

        int leftSize = this.leftLength;
        if (endIndex <= leftSize) {
            return this.left.substring(beginIndex, endIndex);
        }

        return beginIndex >= leftSize ? this.right.substring(beginIndex - leftSize, endIndex - leftSize) : new ConcatRope(this.left.substring(beginIndex, this.left.size()), this.right.substring(0, endIndex - leftSize));
    }

    @Override
    public final void writeTo(ByteSink sink) {
        // Writing left before right keeps the sink's byte order the same as the rope's.
        this.left.writeTo(sink);
        this.right.writeTo(sink);
    }

    @Override
    public final boolean isValidEncoding() {
        boolean valid = true;
        // Runs the encoding state over all of left, then all of right, starting from state 0; only
        // a final state of 0 counts as valid.
        if (this.right.partialEncodingState(this.left.partialEncodingState(0, 0, this.leftLength), 0, this.right.size()) != 0) {
            valid = false;
        }

        return valid;
    }

    @Override // ByteString
    public final app.util.ByteIteratorBase byteIterator() {
        return new ByteSegmentIterator(this);
    }
}
