// Stand-in for AndroidPdfViewer 2.8 (com.github.barteksc.pdfviewer), written from the app's callers: no renderer.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.view.View;

/** The page scroll handle; with no rendered pages there is nothing to scroll, so it shows nothing. */
public class DefaultScrollHandle extends View {

    public DefaultScrollHandle(Context context) {
        super(context);
    }
}
