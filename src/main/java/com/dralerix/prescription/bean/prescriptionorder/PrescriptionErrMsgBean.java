/*
 * Describes one error prompt for a prescription order. It holds a code, a title, a text and a list
 * of PrescriptionOrderErrorMessageBean entries. It also holds display settings that choose whether
 * left text, right text, a sign and a hint are shown, which side is blue, and whether the title
 * image is red, plus the texts those parts use. With no setters called, the defaults show both
 * left and right with empty text, make only the right side blue, and hide the sign and the hint.
 */
package com.dralerix.prescription.bean.prescriptionorder;

import java.util.List;

public class PrescriptionErrMsgBean {
    private int code;
    private String title;
    private String text;
    /**
     * The entry list has no initializer, so it is null until setList is called, unlike the string
     * settings below, which start empty.
     */
    private List<PrescriptionOrderErrorMessageBean> list;
    /**
     * sign is a separate value from showSign. isSign and isShowSign read different fields and
     * neither one changes the other.
     */
    private boolean sign;

    /**
     * These initializers are the defaults a bean gets when only code, title and text are filled
     * in. A caller that wants a single-sided prompt must clear one of the two show flags
     * explicitly.
     */
    private boolean showTvLeft = true;
    private boolean showTvRight = true;
    private boolean showSign = false;
    /**
     * The display strings start as an empty string rather than null, so their getters return null
     * only if a setter was passed null.
     */
    private String leftText = "";
    private String rightText = "";
    /**
     * leftBlue false and rightBlue true mean that, by default, only the right-hand text is styled
     * blue.
     */
    private boolean leftBlue = false;
    private boolean rightBlue = true;
    private boolean titleImgRed = false;
    private String suggestContent = "";
    private String tvHintText = "";
    /**
     * The hint is hidden by default even when tvHintText is set, so setShowTvHint(true) is needed
     * for the text to be used.
     */
    private boolean showTvHint = false;
    private String errorTipsText = "";

    public String getTvHintText() {
        return tvHintText;
    }

    public void setTvHintText(String tvHintText) {
        this.tvHintText = tvHintText;
    }

    public String getErrorTipsText() {
        return errorTipsText;
    }

    public void setErrorTipsText(String errorTipsText) {
        this.errorTipsText = errorTipsText;
    }

    public boolean isShowTvHint() {
        return showTvHint;
    }

    public void setShowTvHint(boolean showTvHint) {
        this.showTvHint = showTvHint;
    }

    public boolean isLeftBlue() {
        return leftBlue;
    }

    public void setLeftBlue(boolean leftBlue) {
        this.leftBlue = leftBlue;
    }

    public boolean isRightBlue() {
        return rightBlue;
    }

    public void setRightBlue(boolean rightBlue) {
        this.rightBlue = rightBlue;
    }

    public String getLeftText() {
        return leftText;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public String getSuggestContent() {
        return suggestContent;
    }

    public void setSuggestContent(String suggestContent) {
        this.suggestContent = suggestContent;
    }

    public boolean isTitleImgRed() {
        return titleImgRed;
    }

    public void setTitleImgRed(boolean titleImgRed) {
        this.titleImgRed = titleImgRed;
    }

    public boolean isShowTvLeft() {
        return showTvLeft;
    }

    public void setShowTvLeft(boolean showTvLeft) {
        this.showTvLeft = showTvLeft;
    }

    public boolean isShowTvRight() {
        return showTvRight;
    }

    public void setShowTvRight(boolean showTvRight) {
        this.showTvRight = showTvRight;
    }

    public boolean isShowSign() {
        return showSign;
    }

    public void setShowSign(boolean showSign) {
        this.showSign = showSign;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<PrescriptionOrderErrorMessageBean> getList() {
        return list;
    }

    public void setList(List<PrescriptionOrderErrorMessageBean> list) {
        this.list = list;
    }

    public boolean isSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }

}
