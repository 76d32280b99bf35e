// Stands in for the device's media codecs behind ExoPlayer's DefaultRenderersFactory (Robolectric has none): one video and one audio renderer that take their track's samples without decoding them and end with the stream, as a playing renderer would.
package exoplayer;

import android.os.Handler;

import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class CodecFreeRenderers implements RenderersFactory {
    @Override
    public Renderer[] createRenderers(Handler handler, VideoRendererEventListener video, AudioRendererEventListener audio,
                                      TextOutput text, MetadataOutput metadata) {
        // The handler and all four listeners are ignored and no text or metadata renderer is made,
        // unlike DefaultRenderersFactory, which builds MediaCodec video and audio renderers that
        // report to those listeners, plus text and metadata renderers.
        return new Renderer[]{new Track(C.TRACK_TYPE_VIDEO), new Track(C.TRACK_TYPE_AUDIO)};
    }

    /** Reads each sample of its track when the playback position reaches it; ended after the last. */
    static final class Track extends BaseRenderer {
        final DecoderInputBuffer buffer = new DecoderInputBuffer(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_NORMAL);
        boolean streamEnded;
        long pendingSampleUs = C.TIME_UNSET;
        long positionUs;

        Track(int trackType) {
            super(trackType);
        }

        @Override
        public String getName() {
            return "CodecFreeRenderers.Track";
        }

        @Override
        public int supportsFormat(Format format) {
            return RendererCapabilities.create(MimeTypes.getTrackType(format.sampleMimeType) == getTrackType()
                    ? C.FORMAT_HANDLED : C.FORMAT_UNSUPPORTED_TYPE);
        }

        @Override
        public void render(long positionUs, long elapsedRealtimeUs) {
            this.positionUs = positionUs;
            while (!streamEnded && (pendingSampleUs == C.TIME_UNSET || pendingSampleUs <= positionUs)) {
                buffer.clear();
                int result = readSource(getFormatHolder(), buffer, 0);
                if (result == C.RESULT_NOTHING_READ) {
                    return;
                }
                if (result == C.RESULT_BUFFER_READ) {
                    if (buffer.isEndOfStream()) {
                        streamEnded = true;
                    } else {
                        pendingSampleUs = buffer.timeUs;
                    }
                }
            }
        }

        @Override
        protected void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs) {
            streamEnded = false;
            pendingSampleUs = C.TIME_UNSET;
        }

        @Override
        protected void onPositionReset(long positionUs, boolean joining) {
            streamEnded = false;
            pendingSampleUs = C.TIME_UNSET;
        }

        @Override
        public boolean isReady() {
            // Always ready, unlike ExoPlayer's MediaCodec renderers, whose readiness depends on
            // the format and decoded output they hold.
            return true;
        }

        @Override
        public boolean isEnded() {
            return streamEnded && (pendingSampleUs == C.TIME_UNSET || pendingSampleUs <= positionUs);
        }
    }
}
