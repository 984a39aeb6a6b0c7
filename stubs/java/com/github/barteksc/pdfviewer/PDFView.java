// Stand-in for AndroidPdfViewer 2.8 (com.github.barteksc.pdfviewer), written from the app's callers: no renderer.
// It reads the file's page count from its page tree and reports the load and the first page to
// the listeners, as the library does once a document is open; the view draws a placeholder
// naming the file and the current page instead of the page itself.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {

    private static final String TAG = "PDFView";
    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern PAGE_COUNT = Pattern.compile("/Count\\s+(\\d+)");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private File file;
    private int pageCount;
    private int currentPage;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** No outline is read from the document. */
    public List<PdfDocument.Bookmark> getTableOfContents() {
        return new ArrayList<>();
    }

    /** The number of pages: the largest page-tree count, else the number of page objects. */
    static int countPages(File file) throws IOException {
        // The page count comes from a text scan of the raw bytes, not from a PDF parser as in the
        // library. For example, a root page tree with /Count 12 and two kids with /Count 5 and
        // /Count 7 gives 12.
        byte[] bytes = Files.readAllBytes(file.toPath());
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF"))
            throw new IOException("Not a PDF file: " + file);
        int count = 0;
        Matcher m = PAGE_COUNT.matcher(text);
        while (m.find())
            count = Math.max(count, Integer.parseInt(m.group(1)));
        if (count == 0) {
            m = PAGE_OBJECT.matcher(text);
            while (m.find())
                count++;
        }
        return count;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (file == null)
            return;
        paint.setColor(Color.WHITE);
        canvas.drawRect(getWidth() * 0.1f, getHeight() * 0.05f, getWidth() * 0.9f, getHeight() * 0.95f, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawText(file.getName(), getWidth() / 2f, getHeight() / 2f, paint);
        canvas.drawText((currentPage + 1) + " / " + pageCount, getWidth() / 2f, getHeight() / 2f + paint.getTextSize() * 1.5f, paint);
    }

    public class Configurator {

        private final File file;
        private int defaultPage;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageChangeListener onPageChangeListener;
        /**
         * This is stored but never called, because no page is rendered. The library calls it when
         * rendering a page fails.
         */
        private OnPageErrorListener onPageErrorListener;
        private boolean annotationRendering;
        /**
         * The handle is only stored. The library attaches it to the view.
         */
        private DefaultScrollHandle scrollHandle;
        private int spacing;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChangeListener = listener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            onPageErrorListener = listener;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            this.annotationRendering = annotationRendering;
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        /** Opens the document off the caller's turn, then reports to the listeners on the main thread. */
        public void load() {
            // The file is read on the main thread, not in the background as in the library.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    int pages;
                    try {
                        pages = countPages(file);
                    } catch (IOException | RuntimeException e) {
                        // A load failure is only logged. No listener hears of it.
                        Log.e(TAG, "load pdf error", e);
                        return;
                    }
                    PDFView.this.file = file;
                    pageCount = pages;
                    currentPage = Math.min(Math.max(defaultPage, 0), Math.max(pages - 1, 0));
                    invalidate();
                    if (onLoadCompleteListener != null)
                        onLoadCompleteListener.loadComplete(pages);
                    if (onPageChangeListener != null)
                        onPageChangeListener.onPageChanged(currentPage, pages);
                }
            });
        }
    }
}
