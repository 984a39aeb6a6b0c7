/*
 * Builds an OkHttp request from an UploadInfo, sends the file through a counting body, runs it via
 * CallHelper and returns the response text. upload and cancel share only the upload id: upload
 * sets it as the request tag, and cancel passes the same id to CallHelper.cancelByTag.
 * ProgressBody wraps the real file body and reports the running byte count after each chunk the
 * outgoing sink accepts.
 */
package com.zalterix.cloud.utils.upload.uploader;

import com.zalterix.cloud.utils.upload.CallHelper;
import com.zalterix.cloud.utils.upload.UploadInfo;
import com.zalterix.cloud.utils.upload.callback.ProgressCallback;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * PUTs the file to the upload's address (its form parameters become headers), reporting the bytes
 * sent. Only 201 and 204 count as stored, as for the app's other uploads. The request is tagged
 * with the upload's id so that cancel can stop it.
 */
public class DefaultUploader implements Uploader {

    @Override
    public String upload(UploadInfo info, ProgressCallback callback) throws IOException {
        File file = new File(info.getFilePath());
        // A null or empty MIME type falls back to the generic binary type, so MediaType.parse
        // always gets a real type string.
        String type = info.getMimeType() == null || info.getMimeType().isEmpty() ? "application/octet-stream" : info.getMimeType();
        // The file body's length is the file size, so the totals ProgressBody reports are the file
        // size in bytes.
        RequestBody body = new ProgressBody(RequestBody.create(MediaType.parse(type), file), callback);
        Request.Builder builder = new Request.Builder().url(info.getUrl()).put(body).tag(info.getId());
        Map<String, String> params = info.getFormParams();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // header replaces any earlier value of the same name, so each map key yields
                // exactly one header.
                builder.header(e.getKey(), e.getValue());
            }
        }
        // try-with-resources closes the response and frees its connection, even when the status
        // check below throws.
        try (Response response = CallHelper.execute(builder.build())) {
            // Any other status fails, 200 included: a 200 reply throws "upload failed: HTTP 200"
            // without reading the body.
            if (response.code() != 201 && response.code() != 204) {
                throw new IOException("upload failed: HTTP " + response.code());
            }
            // A missing body gives an empty string; string() reads the whole body into memory.
            return response.body() == null ? "" : response.body().string();
        }
    }

    @Override
    public void cancel(UploadInfo info) {
        CallHelper.cancelByTag(info.getId());
    }

    /**
     * Forwards type and length to the wrapped body and only adds counting in writeTo.
     */
    private static final class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final ProgressCallback callback;

        ProgressBody(RequestBody body, ProgressCallback callback) {
            this.body = body;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Read once before writing; for the file body this is the file length, e.g. 20000.
            final long total = contentLength();
            Sink counting = new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    // Counted only after the write succeeds, so a failed write does not advance
                    // progress; with 8192-byte chunks of a 20000-byte file, reports run 8192,
                    // 16384, 20000 of 20000.
                    super.write(source, byteCount);
                    written += byteCount;
                    if (callback != null) {
                        callback.onProgress(written, total);
                    }
                }
            };
            // The buffered layer holds bytes back from the counting sink, so the flush below is
            // what pushes the last chunk through and lets progress reach the total before writeTo
            // returns.
            BufferedSink buffered = Okio.buffer(counting);
            body.writeTo(buffered);
            buffered.flush();
        }
    }
}
