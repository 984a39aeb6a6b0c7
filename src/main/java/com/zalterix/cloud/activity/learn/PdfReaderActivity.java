/*
 * Shows a PDF whose title and file path arrive as intent extras. The file is loaded with the
 * PDFView builder, whose page-change, load and page-error callbacks are this activity. Page
 * changes update the tracked page, and when loading completes the bookmark outline is logged with
 * one more dash per nesting level. Leaving by the back key or by the title bar's back button calls
 * FileUtils.clearDirectory on the file path and then finishes.
 */
package com.zalterix.cloud.activity.learn;

import android.graphics.Color;
import android.view.KeyEvent;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.shockwave.pdfium.PdfDocument;
import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.utils.FileUtils;
import com.zalterix.cloud.utils.LogUtil;

import java.io.File;
import java.util.List;

/**
 * 阅读pdf
 */

public class PdfReaderActivity extends BaseActivity implements OnLoadCompleteListener,OnPageChangeListener, OnPageErrorListener {

    public static final String EXTRA_TITLE = "extras.Title";

    public static final String EXTRA_PATH = "extras.Path";

    private PDFView pdfView;

    /**
     * This is a zero-based page index. defaultPage reads it once at load, when it is still 0, and
     * onPageChanged updates it afterwards.
     */
    private int currentPage = 0;

    /**
     * Package-private so the back click listener can clear the same path the viewer opened.
     */
    String filePath;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf_viewer_layout;
    }

    @Override
    protected void initView() {
        String title = getIntent().getExtras().getString(EXTRA_TITLE);
        filePath = getIntent().getExtras().getString(EXTRA_PATH);
        setTitleBar(title,true);
        pdfView = (PDFView) findView(R.id.pdfView);
        pdfView.setBackgroundColor(Color.LTGRAY);
        // The builder calls only configure the load, and load() starts it. Registering this
        // activity is what makes the three callbacks below fire.
        pdfView.fromFile(new File(filePath))
                .defaultPage(currentPage)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10)
                .onPageError(this)
                .load();

    }

    @Override
    protected void initData() {
        // Attached after initView has stored filePath. The listener reads that field only when
        // clicked.
        titleBar.setLeftClickListener(PdfReaderBackClickListener.create(this));

    }

    @Override
    public void onPageError(int page, Throwable t) {
        LogUtil.error("PdfReaderActivity", "Cannot load page "+page);
    }

    @Override
    public void loadComplete(int nbPages) {
        printBookmarksTree(pdfView.getTableOfContents(), "-");
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        currentPage = page;
    }

    /**
     * Walks the tree recursively and logs each bookmark's title and page index. Children get a
     * separator one dash longer: a top-level entry logs "-", its children "--", their children
     * "---".
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {
            LogUtil.error("PdfReaderActivity", String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));
            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }

    /**
     * 返回键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key clears and finishes, yet the event is still passed on to the superclass
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            FileUtils.clearDirectory(filePath, false);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
