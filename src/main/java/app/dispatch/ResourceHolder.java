/*
 * Multipurpose holder whose four fields kind, holder, count and extra change meaning with the
 * constructor used, with kind recording which one ran. Separate method groups use them: complex
 * color and gradient inflation with state updates, two-byte-marker frame search and seeking in an
 * extractor input, building, storing and resending RTSP requests, a growing name/value pair array,
 * a timestamp-keyed SparseArray read through a moving cursor, stack-trace trimming, and log
 * serialization. Only getDescription and toUtf8Bytes branch on kind; every other method casts
 * holder and extra to the types its own constructor stored, so it must be called on a holder built
 * that way.
 */
package app.dispatch;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.Xml;
import android.widget.FrameLayout;

import androidx.appcompat.widget.b4_2;

import app.cache.CacheOwner;
import app.callbacks.RemovalCallback;
import app.colors.ColorStateListInflater;
import app.data.TaggedHolder;
import app.encoding.Encoder;
import app.encoding.EncodingException;
import app.encoding.ObjectEncoder;
import app.encoding.config.JsonEncoderConfig;
import app.extractor.ExtractorInput;
import app.extractor.SampleNumberHolder;
import app.extractor.StreamMetadata;
import app.extractor.TimestampSeeker;
import app.iterators.ByteIteratorBase;
import app.bridge2.TypedAdapter;
import app.logging.LogEncoderConfig;
import app.logging.LogFallbackEncoder;
import app.logging.LogStreamWriter;
import app.logging.ProtoRegistry;
import app.logging.SerializedEntity;
import app.logging.SerializedRequest;
import app.media.MalformedDataException;
import app.options.LogOptions;
import app.playback.SampleEntry;
import app.reporting.ServicePreferenceDao;
import app.resources.TypedArrayHelper;
import app.rtsp.RtspClient;
import app.rtsp.RtspHeaders;
import app.rtsp.RtspMessageUtil;
import app.rtsp.RtspPlaybackException;
import app.rtsp.RtspRequest;
import app.rtsp.RtspSessionInfo;
import app.sdk.AppSupport;
import app.sdk.DuplicateEntry;
import app.sdk.EntryMap;
import app.sdk.FrameHeaderChecker;
import app.stacktrace.StackTraceFilter;
import app.state.StateHost;
import app.storage.DbUtil;
import app.tasks.Preconditions;
import app.tiles.MapTileResult;
import app.trimming.SizeLimitFilter;
import app.ui.ids.StyleableIds;
import app.util.PeekBuffer;
import app.util.TextFormat;
import app.util.ValueConsumer;
import app.vision.CoreComponent;
import app.vision.CoroutineLauncher;
import app.vision.EventEncoderConfig;
import app.vision.EventFallbackEncoder;
import app.vision.EventRuntime;
import app.vision.EventStreamWriter;
import app.vision.PoolFactory;
import app.vision.ResponseHeaders;
import app.vision.ServiceContainer;

import com.google.android.gms.common.Feature;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParserException;

public final class ResourceHolder implements TimestampSeeker, StackTraceFilter {

    /**
     * Tag of the constructor that filled the other fields; 14 selects the CoreComponent branch of
     * getDescription and toUtf8Bytes, and any other value selects their ServicePreferenceDao
     * branch.
     */
    public int kind;

    /**
     * Main payload, by kind: pair array (13), Shader (1), StreamMetadata (5), last sent
     * RtspRequest (8), SparseArray (7), StackTraceFilter array (16), or the logging target (14 and
     * 15).
     */
    public Object holder;

    /**
     * Integer slot: pair count, frame marker, next RTSP sequence number, SparseArray cursor (-1
     * before first use), current color, or stack-length limit.
     */
    public int count;
    /**
     * Secondary slot: ColorStateList, SampleNumberHolder, RtspClient, LogOptions, value consumer,
     * SizeLimitFilter, or a DuplicateEntry that makes create throw.
     */
    public Object extra;

    /**
     * Default pair store of kind 13: eight slots, enough for four name/value pairs, none used yet.
     */
    public ResourceHolder() {
        this.kind = 13;
        this.holder = new Object[8];
        this.count = 0;
    }

    /**
     * Parses a color resource whose root is a selector or a gradient. A selector yields a holder
     * with no shader, the ColorStateList in extra and its default color in count; a gradient
     * yields the Shader in holder, extra null and count 0; both get kind 1. Any other root tag, a
     * document with no start tag, an item lacking color or offset, or a radial gradient without a
     * positive radius throws XmlPullParserException.
     */
    public static ResourceHolder inflateGradient(Resources resources, int color, Resources.Theme theme) throws IOException, XmlPullParserException {
        XmlResourceParser xml = resources.getXml(color);
        AttributeSet asAttributeSet = Xml.asAttributeSet(xml);
        int next;
        // Skips events until the first START_TAG (2) or END_DOCUMENT (1); reaching the end first
        // means there is no root element.
        do {
            next = xml.next();
        } while (next != 2 && next != 1);
        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        String name = xml.getName();
        if (!name.equals("gradient")) {
            if (!name.equals("selector")) {
                throw new XmlPullParserException(xml.getPositionDescription() + ": unsupported complex color tag " + name);
            }
            ColorStateList b = ColorStateListInflater.inflate(resources, xml, asAttributeSet, theme);
            return new ResourceHolder(null, b, b.getDefaultColor(), 1);
        }
        String name3 = xml.getName();
        if (!name3.equals("gradient")) {
            throw new XmlPullParserException(xml.getPositionDescription() + ": invalid gradient color tag " + name3);
        }
        TypedArray m = TypedArrayHelper.obtainAttributes(resources, theme, asAttributeSet, StyleableIds.GradientColor);
        float e = TypedArrayHelper.getNamedFloat(m, xml, "startX", StyleableIds.GradientColor_android_startX, 0.0f);
        float e2 = TypedArrayHelper.getNamedFloat(m, xml, "startY", StyleableIds.GradientColor_android_startY, 0.0f);
        float e3 = TypedArrayHelper.getNamedFloat(m, xml, "endX", StyleableIds.GradientColor_android_endX, 0.0f);
        float e4 = TypedArrayHelper.getNamedFloat(m, xml, "endY", StyleableIds.GradientColor_android_endY, 0.0f);
        float e5 = TypedArrayHelper.getNamedFloat(m, xml, "centerX", StyleableIds.GradientColor_android_centerX, 0.0f);
        float e6 = TypedArrayHelper.getNamedFloat(m, xml, "centerY", StyleableIds.GradientColor_android_centerY, 0.0f);
        int f = TypedArrayHelper.getNamedInt(m, xml, "type", StyleableIds.GradientColor_android_type, 0);
        int color3 = StyleableIds.GradientColor_android_startColor;
        int color2;
        // Absent color attributes default to 0, and whether centerColor is present is kept in h to
        // choose a two- or three-color fallback below.
        if (!TypedArrayHelper.hasAttribute(xml, "startColor")) {
            color2 = 0;
        } else {
            color2 = m.getColor(color3, 0);
        }
        boolean h = TypedArrayHelper.hasAttribute(xml, "centerColor");
        int color4 = StyleableIds.GradientColor_android_centerColor;
        int color5 = !TypedArrayHelper.hasAttribute(xml, "centerColor") ? 0 : m.getColor(color4, 0);
        int color6 = StyleableIds.GradientColor_android_endColor;
        int color7 = !TypedArrayHelper.hasAttribute(xml, "endColor") ? 0 : m.getColor(color6, 0);
        int f2 = TypedArrayHelper.getNamedInt(m, xml, "tileMode", StyleableIds.GradientColor_android_tileMode, 0);
        float e7 = TypedArrayHelper.getNamedFloat(m, xml, "gradientRadius", StyleableIds.GradientColor_android_gradientRadius, 0.0f);
        m.recycle();
        // Items sit one level below the gradient element; the loop ends at END_DOCUMENT or at an
        // END_TAG shallower than that level, which is the gradient's own closing tag.
        int depth = xml.getDepth() + 1;
        ArrayList arrayList = new ArrayList(20);
        ArrayList arrayList2 = new ArrayList(20);
        // Collect the <item> children: colors go to arrayList2, offsets to arrayList
        while (true) {
            int next2 = xml.next();
            if (next2 == 1) {
                break;
            }
            int itemDepth = xml.getDepth();
            if (itemDepth < depth && next2 == 3) {
                break;
            }
            // Only START_TAG events named item at that depth or shallower are read, so deeper
            // elements are skipped. Colors and offsets are appended in document order, so index i
            // of both lists belongs to the same item.
            if (next2 == 2 && itemDepth <= depth && xml.getName().equals("item")) {
                TypedArray itemArray = TypedArrayHelper.obtainAttributes(resources, theme, asAttributeSet, StyleableIds.GradientColorItem);
                int colorIndex = StyleableIds.GradientColorItem_android_color;
                boolean hasColor = itemArray.hasValue(colorIndex);
                int offsetIndex = StyleableIds.GradientColorItem_android_offset;
                boolean hasOffset = itemArray.hasValue(offsetIndex);
                if (!hasColor || !hasOffset) {
                    throw new XmlPullParserException(xml.getPositionDescription()
                            + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                }
                int itemColor = itemArray.getColor(colorIndex, 0);
                float offset = itemArray.getFloat(offsetIndex, 0.0f);
                itemArray.recycle();
                arrayList2.add(Integer.valueOf(itemColor));
                arrayList.add(Float.valueOf(offset));
            }
        }
        TaggedHolder taggedHolder;
        // Explicit items take precedence; with none, the start, center and end attributes become
        // the stops, e.g. only start and end colors give a two-color TaggedHolder.
        if (arrayList2.size() > 0) {
            taggedHolder = new TaggedHolder(arrayList2, arrayList);
        } else {
            taggedHolder = null;
        }
        if (taggedHolder == null) {
            taggedHolder = h ? new TaggedHolder(color2, color5, color7) : new TaggedHolder(color2, color7);
        }
        Shader sweepGradient;
        // type picks the shader: 1 is radial and needs gradientRadius above 0, 2 is a sweep around
        // the center point with no tile mode, anything else is linear from start to end point.
        // tileMode 1 maps to REPEAT, 2 to MIRROR and any other value to CLAMP, so tileMode 0 gives
        // CLAMP.
        if (f != 1) {
            if (f != 2) {
                sweepGradient = new LinearGradient(e, e2, e3, e4, (int[]) taggedHolder.colors, (float[]) taggedHolder.offsets,
                        f2 != 1 ? f2 != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT);
            } else {
                sweepGradient = new SweepGradient(e5, e6, (int[]) taggedHolder.colors, (float[]) taggedHolder.offsets);
            }
        } else {
            if (e7 <= 0.0f) {
                throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
            }
            sweepGradient = new RadialGradient(e5, e6, e7, (int[]) taggedHolder.colors, (float[]) taggedHolder.offsets,
                    f2 != 1 ? f2 != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT);
        }
        return new ResourceHolder(sweepGradient, null, 0, 1);
    }

    // Scans forward from the peek position until a frame header matching the marker is found
    public final long searchForFrame(ExtractorInput input) throws IOException {
        // Expects a holder from the StreamMetadata constructors: count is the 16-bit marker and
        // extra the SampleNumberHolder. On a match it returns the sampleNumber in extra and leaves
        // peek at the frame's first byte; if fewer than six bytes remain first, it moves peek to
        // the end and returns the metadata's totalSamples.
        boolean frameFound = false;
        // Scanning stops six bytes short of the end, so every candidate has at least six bytes
        // available.
        while (input.getPeekPosition() < input.getLength() - 6L) {
            StreamMetadata formatReader = (StreamMetadata) this.holder;
            int frameMarker = this.count;
            SampleNumberHolder sniffResult = (SampleNumberHolder) this.extra;
            long startPos = input.getPeekPosition();
            byte[] marker = new byte[2];
            input.peekFully(marker, 0, 2);
            // The two marker bytes are read big-endian, e.g. 0x12 then 0x34 give 0x1234, and
            // compared with the marker in count.
            int sign = ((marker[0] & 255) << 8) | (marker[1] & 255);

            if (sign != frameMarker) {
                // resetPeekPosition returns peek to the read position, and advancing by startPos
                // minus that position puts it back on the candidate byte, so the one-byte step
                // below moves exactly one byte on.
                input.resetPeekPosition();
                input.advancePeekPosition((int) (startPos - input.getPosition()));
            } else {
                // Copies the marker and peeks up to 14 more bytes, stopping early when peek
                // returns -1 at end of input, so the checker sees at most 16 header bytes.
                PeekBuffer buffer = new PeekBuffer(16);
                System.arraycopy(marker, 0, buffer.data, 0, 2);
                int bufferIndex = 2;
                byte[] data = buffer.data;
                int bytesRead = 0;
                while (bytesRead < 14) {
                    int read = input.peek(data, bufferIndex + bytesRead, 14 - bytesRead);
                    if (read == -1) {
                        break;
                    }
                    bytesRead += read;
                }
                buffer.setLimit(bytesRead);
                // Peek is rewound to the candidate start again, so a match leaves it on the frame
                // and a miss lets the one-byte step continue from there.
                input.resetPeekPosition();
                input.advancePeekPosition((int) (startPos - input.getPosition()));
                // The checker receives the metadata, the marker and the SampleNumberHolder kept in
                // extra, whose sampleNumber is what a successful search returns.
                if (FrameHeaderChecker.check(buffer, formatReader, frameMarker, sniffResult)) {
                    frameFound = true;
                }
            }

            if (frameFound) {
                break;
            } else {
                input.advancePeekPosition(1);
            }
        }

        // The same six-byte tail test decides the result: near the end no frame can be found, so
        // peek is moved to the end and the total sample count is returned.
        if (input.getPeekPosition() >= input.getLength() - 6L) {
            input.advancePeekPosition((int) (input.getLength() - input.getPeekPosition()));
            return ((StreamMetadata) this.holder).totalSamples;
        } else {
            return ((SampleNumberHolder) this.extra).sampleNumber;
        }
    }

    /**
     * Brackets timeUs between two frames: the first at or after peek and the next one found at
     * least max(6, minFrameSize) bytes later; the values searchForFrame returns are compared with
     * timeUs directly. E.g. start 100 and end 200: timeUs 150 gives s0_2.b at the first frame's
     * position, 250 gives the end value and position with -2, and 50 gives the start value, the
     * read position at call time and -1.
     */
    @Override
    public final androidx.appcompat.app.s0_2 seekToTime(ExtractorInput input, long timeUs) throws IOException {
        long startPosition = input.getPosition();
        long timeUsAtStart = searchForFrame(input);
        long positionAtStart = input.getPeekPosition();
        // Skipping at least six bytes keeps the second search from matching the same frame again.
        input.advancePeekPosition(Math.max(6, ((StreamMetadata) this.holder).minFrameSize));
        long timeUsAtEnd = searchForFrame(input);
        long positionAtEnd = input.getPeekPosition();

        boolean withinRange = timeUsAtStart <= timeUs && timeUsAtEnd > timeUs;
        if (withinRange) {
            return androidx.appcompat.app.s0_2.b(positionAtStart);
        } else if (timeUsAtEnd <= timeUs) {
            return new androidx.appcompat.app.s0_2(timeUsAtEnd, positionAtEnd, -2);
        } else {
            return new androidx.appcompat.app.s0_2(timeUsAtStart, startPosition, -1);
        }
    }

    /**
     * Each request takes the current count as its sequence number and increments it, e.g. count 3
     * makes this request use 3 and the next one 4. The client's user agent and the given session
     * id go into the same s_2 value, and the body is always empty.
     */
    public final RtspRequest createRequest(int method, String sessionId, Map headers, Uri requestUri) {
        androidx.fragment.app.s_2 responseInfo = new androidx.fragment.app.s_2(
            ((RtspClient) this.extra).userAgent,
            sessionId,
            this.count++
        );

        RtspClient rtspClient = (RtspClient) this.extra;
        // With authentication info set, authUserInfo must be non-null, and the Authorization value
        // built for this uri and method is passed to f. If building it throws
        // MalformedDataException, the error is dispatched to the client and the request is still
        // built without that value.
        if (rtspClient.authenticationInfo != null) {
            Preconditions.checkNotNull(rtspClient.authUserInfo);

            try {
                Object extraProvider = this.extra;
                responseInfo.f("Authorization",
                    ((RtspClient) extraProvider).authenticationInfo.getAuthorizationHeader(
                        ((RtspClient) extraProvider).authUserInfo,
                        requestUri,
                        method
                    )
                );
            } catch (MalformedDataException authException) {
                RtspClient target = (RtspClient) this.extra;
                RtspPlaybackException wrapper = new RtspPlaybackException(authException);
                RtspClient.dispatchError(target, wrapper);
            }
        }

        // Caller headers are passed after the generated ones, in the map's iteration order.
        Iterator headerIterator = headers.entrySet().iterator();
        while (headerIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) headerIterator.next();
            responseInfo.f((String) entry.getKey(), (String) entry.getValue());
        }

        RtspHeaders headersHelper = new RtspHeaders(responseInfo);
        return new RtspRequest(requestUri, method, headersHelper, "");
    }

    /**
     * Rebuilds the request that storeAndSend last kept in holder and sends it through
     * storeAndSend; holder must be non-null, so a prior storeAndSend is required. CSeq,
     * User-Agent, Session and Authorization are dropped because createRequest supplies them anew,
     * with a fresh sequence number and the client's current session id; every other header name
     * keeps only its last value.
     */
    public final void sendRequest() {
        Preconditions.checkNotNull((RtspRequest) this.holder);

        com.google.common.collect.r0_2 headerMap = ((RtspRequest) this.holder).headers.multimap;
        HashMap filteredMap = new HashMap<>();

        ByteIteratorBase headerNames = ((com.google.common.collect.q1_2) headerMap.t.keySet()).l_3();
        while (true) {
            com.google.common.collect.a_2 nameIterator = (com.google.common.collect.a_2) headerNames;
            if (!nameIterator.hasNext()) {
                break;
            }
            String headerName = (String) nameIterator.next();
            if (!headerName.equals("CSeq") &&
                !headerName.equals("User-Agent") &&
                !headerName.equals("Session") &&
                !headerName.equals("Authorization")) {
                com.google.common.collect.p0_2 headerValues = headerMap.g(headerName);
                Object headerValue = ResponseHeaders.getLast(headerValues);
                filteredMap.put(headerName, (String) headerValue);
            }
        }

        RtspRequest originalRequest = (RtspRequest) this.holder;
        int method = originalRequest.method;
        RtspClient rtspClient = (RtspClient) this.extra;

        RtspRequest newRequest = createRequest(
            method,
            rtspClient.sessionId,
            filteredMap,
            originalRequest.uri
        );

        storeAndSend(newRequest);
    }

    /**
     * The request must carry a numeric CSeq, since Integer.parseInt fails on a missing or
     * non-numeric value. A sequence number already in pendingRequests fails checkState, so each
     * number can be pending only once. The request is registered first, then the message is built,
     * logged, sent, and the request kept in holder for sendRequest.
     */
    public final void storeAndSend(RtspRequest request) {
        String cseqValue = request.headers.get("CSeq");
        int sequenceNumber = Integer.parseInt(cseqValue);

        RtspClient rtspSession = (RtspClient) this.extra;
        Preconditions.checkState(rtspSession.pendingRequests.get(sequenceNumber) == null);
        rtspSession.pendingRequests.append(sequenceNumber, request);

        Pattern regex = RtspMessageUtil.LINE_PATTERN;
        String cseqCheck = request.headers.get("CSeq");
        Preconditions.checkArgument(cseqCheck != null);

        // Parts in order: the method string, uri and RTSP/1.0 separated by spaces, one name: value
        // line for each value of each header (a header with two values yields two lines), an empty
        // line, then the body.
        com.google.common.collect.l0_2 messageParts = new com.google.common.collect.l0_2();
        String methodName = RtspMessageUtil.toMethodString(request.method);
        String requestLine = TextFormat.formatInvariant("%s %s %s", methodName, request.uri, "RTSP/1.0");
        messageParts.d(requestLine);

        com.google.common.collect.r0_2 headers = request.headers.multimap;
        Iterator headerKeys = headers.t.keySet().l_3();
        while (headerKeys.hasNext()) {
            String headerKey = (String) headerKeys.next();
            com.google.common.collect.p0_2 headerVals = headers.g(headerKey);

            for (int index = 0; index < headerVals.size(); index++) {
                Object headerVal = headerVals.get(index);
                String headerLine = TextFormat.formatInvariant("%s: %s", headerKey, headerVal);
                messageParts.d(headerLine);
            }
        }

        messageParts.d("");
        messageParts.d(request.messageBody);

        com.google.common.collect.n1_2 finalMessage = messageParts.f();
        RtspClient.logMessage(rtspSession, finalMessage);

        rtspSession.messageSender.send(finalMessage);

        this.holder = request;
    }

    /**
     * Stores name and feature at slots 2*count and 2*count+1 of the array in holder, growing it
     * first when it is too small, then counts the pair.
     */
    public final void addFeature(String name, Feature feature) {
        int requiredCapacity = count + 1;
        Object[] storage = (Object[]) this.holder;
        int currentCapacity = storage.length;
        // Slots needed including the new pair; the sum goes negative once count+1 exceeds
        // Integer.MAX_VALUE / 2, which throws AssertionError.
        int neededSlots = requiredCapacity + requiredCapacity;

        if (neededSlots > currentCapacity) {
            if (neededSlots < 0) {
                throw new AssertionError("cannot store more than MAX_VALUE elements");
            }
            // Growth is about one and a half times plus one; if that still falls short, the target
            // is the next power of two at or above the need. E.g. capacity 8 with count 4 needs 10
            // and grows to 13; capacity 2 with count 5 needs 12, 4 is too small, highestOneBit(11)
            // is 8, so 16. An overflowed target becomes Integer.MAX_VALUE.
            int preferredSize = currentCapacity + 1 + (currentCapacity >> 1);
            int targetCapacity;
            if (preferredSize < neededSlots) {
                int adjustedNeeded = neededSlots - 1;
                int highestBit = Integer.highestOneBit(adjustedNeeded);
                targetCapacity = highestBit + highestBit;
            } else {
                targetCapacity = preferredSize;
            }
            targetCapacity = targetCapacity < 0 ? Integer.MAX_VALUE : targetCapacity;
            this.holder = Arrays.copyOf(storage, targetCapacity);
        }
        Object[] updatedStorage = (Object[]) this.holder;
        int position = count;
        updatedStorage[position + position] = name;
        updatedStorage[position + position + 1] = feature;
        count = position + 1;
    }

    /**
     * Returns the description of the object attached to the logging target, such as the one
     * toUtf8Bytes attaches, or NA when nothing is attached or the description is null or empty.
     * Kind 14 reads the CoreComponent in the b4_2 holder; every other kind reads the
     * SerializedEntity in the ServicePreferenceDao holder.
     */
    public final String getDescription() {
        String desc = "NA";

        switch (kind) {
            case 14: {
                b4_2 loginDispatcher = (b4_2) holder;
                CoreComponent firebaseCore = (CoreComponent) loginDispatcher.b;
                if (firebaseCore != null) {
                    String componentDesc = firebaseCore.description;
                    if (componentDesc != null && !componentDesc.isEmpty()) {
                        desc = firebaseCore.description;
                        DbUtil.checkNotNull(desc);
                    }
                }
                return desc;
            }
            default: {
                ServicePreferenceDao preferenceDao = (ServicePreferenceDao) holder;
                SerializedEntity preferences = (SerializedEntity) preferenceDao.entity;
                if (preferences != null && !CoroutineLauncher.isNullOrEmpty(preferences.description)) {
                    desc = preferences.description;
                    DbUtil.checkNotNull(desc);
                }
                return desc;
            }
        }
    }

    /**
     * Serializes the logging target in holder: level 0 gives JSON text encoded as UTF-8 with null
     * values left out, any other level a stream-writer encoding using copies of the registered
     * encoder maps. First it sets useJson in the shared LogOptions to whether the level is 0 and
     * enabled to FALSE, then attaches a new CoreComponent or SerializedEntity built from them to
     * the holder, replacing the previous one.
     */
    public final byte[] toUtf8Bytes(int descriptionLevel) {
        switch (kind) {
            case 14: {
                LogOptions options = (LogOptions) this.extra;
                // (descriptionLevel ^ 1) == 1 holds only for 0: 0 gives 1 and true, 1 gives 0 and
                // false, 2 gives 3 and false.
                boolean includeDescription = ((descriptionLevel ^ 1) == 1);
                options.useJson = includeDescription;

                LogOptions updatedOptions = (LogOptions) this.extra;
                updatedOptions.enabled = Boolean.FALSE;

                CoreComponent component = new CoreComponent(updatedOptions);
                b4_2 loginDispatcher = (b4_2) this.holder;
                loginDispatcher.b = component;

                try {
                    // The event runtime is checked before encoding, and ProtoRegistry encoders are
                    // registered into a fresh config on every call.
                    EventRuntime.checkInitialized();
                    byte[] tracingResult;
                    if (descriptionLevel == 0) {
                        loginDispatcher = (b4_2) this.holder;
                        ServiceContainer container = new ServiceContainer(loginDispatcher);
                        JsonEncoderConfig config = new JsonEncoderConfig();
                        ProtoRegistry.instance.registerEncoders(config);
                        config.ignoreNullValues = true;
                        tracingResult = new TypedAdapter(config, 12).serialize(container).getBytes("utf-8");
                    } else {
                        loginDispatcher = (b4_2) this.holder;
                        ServiceContainer container = new ServiceContainer(loginDispatcher);
                        EventEncoderConfig config = new EventEncoderConfig();
                        ProtoRegistry.instance.registerEncoders(config);

                        HashMap objectEncoders = new HashMap(config.objectEncoders);
                        HashMap valueEncoders = new HashMap(config.valueEncoders);
                        EventFallbackEncoder defaultEncoder = config.fallbackEncoder;

                        ByteArrayOutputStream jsonBuffer = new ByteArrayOutputStream();
                        try {
                            EventStreamWriter jsonWriter = new EventStreamWriter(jsonBuffer, objectEncoders, valueEncoders, defaultEncoder);
                            // Encoding needs an object encoder registered for ServiceContainer,
                            // else EncodingException is raised; an IOException while writing is
                            // caught and whatever reached the buffer is returned.
                            Encoder objectEncoder = (ObjectEncoder) objectEncoders.get(ServiceContainer.class);
                            if (objectEncoder != null) {
                                objectEncoder.encode(container, jsonWriter);
                            } else {
                                throw new EncodingException("No encoder for ".concat(String.valueOf(ServiceContainer.class)));
                            }
                        } catch (IOException ignored) {
                        }
                        tracingResult = jsonBuffer.toByteArray();
                    }
                    return tracingResult;
                } catch (UnsupportedEncodingException e) {
                    throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
                }
            }

            // Same steps for the ServicePreferenceDao target of the kind 15 constructor, checking
            // ProtoRegistry and registering AppSupport.fallbackInstance encoders instead; the
            // stream form needs an encoder for SerializedRequest.
            default: {
                LogOptions settings = (LogOptions) this.extra;
                boolean skipInfo = ((descriptionLevel ^ 1) == 1);
                settings.useJson = skipInfo;

                LogOptions finalSettings = (LogOptions) this.extra;
                finalSettings.enabled = Boolean.FALSE;

                SerializedEntity serializedInfo = new SerializedEntity(finalSettings);
                ServicePreferenceDao restClient = (ServicePreferenceDao) this.holder;
                restClient.entity = serializedInfo;

                try {
                    ProtoRegistry.checkInitialized();
                    byte[] jsonBytes;
                    if (descriptionLevel == 0) {
                        restClient = (ServicePreferenceDao) this.holder;
                        SerializedRequest payload = new SerializedRequest(restClient);
                        JsonEncoderConfig protoBuilder = new JsonEncoderConfig();
                        AppSupport.fallbackInstance.registerEncoders(protoBuilder);
                        protoBuilder.ignoreNullValues = true;
                        TypedAdapter adapter = new TypedAdapter(protoBuilder, 12);
                        String jsonString = adapter.serialize(payload);
                        jsonBytes = jsonString.getBytes("utf-8");
                    } else {
                        restClient = (ServicePreferenceDao) this.holder;
                        SerializedRequest payload = new SerializedRequest(restClient);
                        LogEncoderConfig jsonBuilder = new LogEncoderConfig();
                        AppSupport.fallbackInstance.registerEncoders(jsonBuilder);
                        HashMap mapA = new HashMap(jsonBuilder.objectEncoders);
                        HashMap mapB = new HashMap(jsonBuilder.valueEncoders);
                        LogFallbackEncoder codecRef = jsonBuilder.fallbackEncoder;
                        ByteArrayOutputStream bufferOut = new ByteArrayOutputStream();
                        try {
                            LogStreamWriter selfRef = new LogStreamWriter(bufferOut, mapA, mapB, codecRef);
                            Encoder encoderRef = (ObjectEncoder) mapA.get(SerializedRequest.class);
                            if (encoderRef != null) {
                                encoderRef.encode(payload, selfRef);
                            } else {
                                throw new EncodingException("No encoder for ".concat(String.valueOf(SerializedRequest.class)));
                            }
                        } catch (IOException ignored) {
                        }
                        byte[] resultBytes = bufferOut.toByteArray();
                        jsonBytes = resultBytes;
                    }
                    return jsonBytes;
                } catch (UnsupportedEncodingException e) {
                    throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
                }
            }
        }
    }

    /**
     * Frame-search holder: the int argument is the two-byte marker stored in count, not the kind,
     * which is always 5; extra starts as SampleNumberHolder(0).
     */
    public ResourceHolder(int kind, StreamMetadata sniffer) {
        this.kind = 5;
        this.holder = sniffer;
        this.count = kind;
        this.extra = new SampleNumberHolder(0);
    }

    /**
     * Generic fill in which the first int goes to count and kind is given explicitly.
     */
    public ResourceHolder(int the, Object other, String extra, int kind) {
        this.kind = kind;
        this.count = the;
        this.holder = other;
        this.extra = extra;
    }

    public ResourceHolder(int size, RtspSessionInfo context, com.google.common.collect.n1_2 headerMap) {
        this.kind = 9;
        this.count = size;
        this.holder = context;
        this.extra = com.google.common.collect.p0_2.n(headerMap);
    }

    /**
     * Resolves to the Object, int, Serializable, int constructor: the layout in holder, count 1,
     * extra null, kind 12.
     */
    public ResourceHolder(FrameLayout extra) {
        this(extra, 1, null, 12);
    }

    /**
     * Kind 14 logging holder for toUtf8Bytes and getDescription; it calls
     * EventRuntime.checkInitialized before storing count.
     */
    public ResourceHolder(b4_2 context, int count) {
        this.kind = 14;
        this.extra = new LogOptions(0);
        this.holder = context;
        EventRuntime.checkInitialized();
        this.count = count;
    }

    /**
     * Timeline holder for appendValue, valueAt2 and last: an empty SparseArray keyed by timestamp,
     * the callback in extra, and count -1 marking a cursor not used yet.
     */
    public ResourceHolder(RemovalCallback states) {
        this.kind = 7;
        this.holder = new SparseArray<>();
        this.extra = states;
        this.count = -1;
    }

    /**
     * Same as the int, StreamMetadata constructor with its arguments swapped.
     */
    public ResourceHolder(StreamMetadata other, int the) {
        this(the, other);
    }

    public ResourceHolder(CacheOwner context) {
        this.kind = 2;
        this.extra = PoolFactory.createPool(150,
                new MapTileResult(this, 14)
        );
        this.holder = context;
    }

    public ResourceHolder(Object other, int position, Serializable extra, int kind) {
        this.kind = kind;
        this.holder = other;
        this.count = position;
        this.extra = extra;
    }

    public ResourceHolder(Object owner, Object other, int size, int kind) {
        this.kind = kind;
        this.holder = owner;
        this.extra = other;
        this.count = size;
    }

    /**
     * RTSP holder: the client goes in extra, count starts at 0 so the first request created gets
     * sequence number 0, and holder stays null until storeAndSend.
     */
    public ResourceHolder(RtspClient message) {
        this.kind = 8;
        this.extra = message;
    }

    /**
     * The count argument is ignored, so sequence numbers still start at 0.
     */
    public ResourceHolder(RtspClient message, int count) {
        this(message);
    }

    /**
     * Resolves to the int, Object, String, int constructor: count 405, the headers in holder, an
     * empty string in extra, kind 10.
     */
    public ResourceHolder(RtspHeaders headers) {
        this(405, headers, "", 10);
    }

    public ResourceHolder(StateHost context) {
        this.kind = 0;
        Object engine = new Object();
        this.holder = engine;
        this.extra = context;
        this.count = 0;
    }

    /**
     * Kind 15 logging holder used by the default branches of getDescription and toUtf8Bytes; it
     * calls ProtoRegistry.checkInitialized before storing count.
     */
    public ResourceHolder(ServicePreferenceDao serializationHelper, int count) {
        this.kind = 15;
        this.extra = new LogOptions(0);
        this.holder = serializationHelper;
        ProtoRegistry.checkInitialized();
        this.count = count;
    }

    /**
     * Stack-trace holder with a limit of 1024 frames in count; the filters run in array order and
     * a SizeLimitFilter is the last step.
     */
    public ResourceHolder(StackTraceFilter[] transformers) {
        this.kind = 16;
        this.count = 1024;
        this.holder = transformers;
        this.extra = new SizeLimitFilter(1024, 4);
    }

    /**
     * Traces at or under the limit come back unchanged. Otherwise each filter is tried in order
     * until the result fits, and if none gets it under the limit, the SizeLimitFilter in extra
     * trims it; e.g. a 3000-frame trace still at 2000 frames after all filters goes through
     * SizeLimitFilter.
     */
    @Override
    public final StackTraceElement[] filterStackTrace(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= count) {
            return stackTrace;
        }

        StackTraceFilter[] transformers = (StackTraceFilter[]) holder;
        StackTraceElement[] result = stackTrace;

        for (StackTraceFilter transformer : transformers) {
            if (result.length <= count) {
                break;
            }
            result = transformer.filterStackTrace(stackTrace);
        }

        if (result.length > count) {
            SizeLimitFilter notAJavaStringRegex = (SizeLimitFilter) extra;
            result = notAJavaStringRegex.filterStackTrace(result);
        }

        return result;
    }

    /**
     * Adds a value at timestamp; timestamps must not decrease (checkArgument). The first append
     * while the cursor is still -1 requires an empty array and sets the cursor to 0.
     */
    public final void appendValue(int timestamp, SampleEntry value) {
        if (count == -1) {
            Preconditions.checkState(((SparseArray) holder).size() == 0);
            count = 0;
        }

        if (((SparseArray) holder).size() > 0) {
            SparseArray holderArray = (SparseArray) holder;
            int lastKey = holderArray.keyAt(holderArray.size() - 1);
            Preconditions.checkArgument(timestamp >= lastKey);
            // An equal timestamp replaces the last entry, because SparseArray.append falls back to
            // put for a key not above the last one, so the value about to be replaced is first
            // handed to the consumer in extra.
            if (lastKey == timestamp) {
                ValueConsumer sideloadUpdateListener = (ValueConsumer) extra;
                holderArray = (SparseArray) holder;
                sideloadUpdateListener.accept(holderArray.valueAt(holderArray.size() - 1));
            }
        }

        ((SparseArray) holder).append(timestamp, value);
    }

    @Override
    public final void release() {
    }

    /**
     * Returns the value with the greatest key at or below key, moving the cursor in count from
     * where it last stopped instead of searching from scratch. A key below every key yields the
     * first value, and the array must not be empty. E.g. keys 0, 10, 20 with cursor 0: key 15
     * moves forward to index 1 and returns the value at 10; a following key 5 steps back to index
     * 0.
     */
    public final Object valueAt2(int key) {
        int currentCount;
        if (count == -1) {
            count = 0;
        }

        SparseArray holderArray;

        while (count > 0) {
            holderArray = (SparseArray) holder;
            int keyAt = holderArray.keyAt(count);
            if (key >= keyAt) {
                break;
            }
            count--;
        }

        currentCount = count;
        while (currentCount < ((SparseArray) holder).size() - 1) {
            holderArray = (SparseArray) holder;
            int nextKey = holderArray.keyAt(count + 1);
            if (key < nextKey) {
                break;
            }
            count++;
            currentCount = count;
        }

        holderArray = (SparseArray) holder;
        return holderArray.valueAt(count);
    }

    /**
     * Value with the highest timestamp; the array needs at least one entry.
     */
    public final Object last() {
        SparseArray holderArray = (SparseArray) holder;
        int size = holderArray.size();
        holderArray = (SparseArray) holder;
        return holderArray.valueAt(size - 1);
    }

    /**
     * True only for a selector holder, which has no shader, whose ColorStateList changes with
     * state.
     */
    public final boolean isStateful2() {
        if (holder == null) {
            ColorStateList colorState = (ColorStateList) extra;
            if (colorState != null && colorState.isStateful()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks up the color for widgetState, falling back to the list's default, and stores it in
     * count; returns true only when it differs from the stored color, so the same state twice
     * returns false the second time. Gradient holders always return false.
     */
    public final boolean updateState(int[] widgetState) {
        if (isStateful2()) {
            ColorStateList textColor = (ColorStateList) extra;
            int newColor = textColor.getColorForState(widgetState, textColor.getDefaultColor());
            if (newColor != count) {
                count = newColor;
                return true;
            }
        }
        return false;
    }

    /**
     * Passes the pair count, the pair array and this holder to EntryMap.create. A DuplicateEntry
     * in extra aborts with its exception before the call and is checked again afterwards, since
     * EntryMap.create is handed this holder.
     */
    public final EntryMap create() {
        if (extra != null) {
            throw ((DuplicateEntry) extra).asException();
        }

        EntryMap container = EntryMap.create(
            count,
            (Object[]) holder,
            this
        );

        if (extra != null) {
            throw ((DuplicateEntry) extra).asException();
        }

        return container;
    }
}
