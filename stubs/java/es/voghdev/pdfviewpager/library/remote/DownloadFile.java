/*
 * Stand-in for PDFViewPager (es.voghdev.pdfviewpager), which no registry serves: downloads a file
 * and reports progress and the result to a Listener on the main thread.
 */
package es.voghdev.pdfviewpager.library.remote;

public interface DownloadFile {
    void download(String url, String destinationPath);

    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
