// Stand-in for AndroidPdfViewer 2.8 (com.github.barteksc.pdfviewer), written from the app's callers: no renderer.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {

    void loadComplete(int nbPages);
}
