/*
 * Holds one page of home-feed articles together with the total count, the page count and a
 * new-message flag. Because it is Serializable, writing an instance also serializes the article
 * list and each ArticleBean in it.
 */
package com.sysavan.patient.bean;

import java.io.Serializable;
import java.util.List;

public class HomeIndexResponse implements Serializable {

    private List<ArticleBean> article;
    /**
     * total and total_page are longs, so counts beyond the int range fit without overflow.
     */
    private long total;
    private long total_page;
    private boolean is_newmsg;

    public List<ArticleBean> getArticle() {
        return article;
    }

    public void setArticle(List<ArticleBean> article) {
        this.article = article;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getTotal_page() {
        return total_page;
    }

    public void setTotal_page(long total_page) {
        this.total_page = total_page;
    }

    public boolean isIs_newmsg() {
        return is_newmsg;
    }

    public void setIs_newmsg(boolean is_newmsg) {
        this.is_newmsg = is_newmsg;
    }

    /**
     * Includes the whole article list, so the output grows with each element's own toString.
     */
    @Override
    public String toString() {
        return "HomeIndexResponse{" +
                "article=" + article +
                ", total=" + total +
                ", total_page=" + total_page +
                ", is_newmsg=" + is_newmsg +
                '}';
    }
}
