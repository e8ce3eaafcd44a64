/*
 * Pairs one ArticleInfoBean in article_info with a list of CorArticleBean in cor_article through
 * plain get/set methods; neither field is initialized, so both read null until set.
 */
package com.sysavan.patient.bean;

import java.util.List;

public class ArticleDetialsResponse {

    private ArticleInfoBean article_info;
    private List<CorArticleBean> cor_article;

    public ArticleInfoBean getArticle_info() {
        return article_info;
    }

    public void setArticle_info(ArticleInfoBean article_info) {
        this.article_info = article_info;
    }

    public List<CorArticleBean> getCor_article() {
        return cor_article;
    }

    public void setCor_article(List<CorArticleBean> cor_article) {
        this.cor_article = cor_article;
    }
}
