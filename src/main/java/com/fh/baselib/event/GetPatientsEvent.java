/*
 * Carries paging input for a patients request: docid, page index, doclead and a refresh flag. The
 * getters normalise docid and doclead to strings.
 */
package com.fh.baselib.event;

import android.text.TextUtils;

public class GetPatientsEvent {

    private String docid;
    private int pageIndex;
    private String doclead;
    private boolean isRefresh;

    public GetPatientsEvent(String docid, int pageIndex, int doclead, boolean isRefresh){
        this.docid = docid;
        this.pageIndex = pageIndex;
        // The int doclead is stored as text once, so 1 becomes "1". The field can therefore never
        // be null.
        this.doclead = String.valueOf(doclead);
        this.isRefresh = isRefresh;
    }

    public String getDocid() {
        // A null or empty docid is returned as "", so callers always get a non-null string.
        if (TextUtils.isEmpty(docid)) return "";
        return docid;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public String getDoclead() {
        // doclead is already a string, and because the constructor always sets it this call just
        // returns that text.
        return String.valueOf(doclead);
    }

    public boolean isRefresh() {
        return isRefresh;
    }
}
