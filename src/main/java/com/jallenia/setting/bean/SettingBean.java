/*
 * Holds one settings-list row: a label, optional content text, and the showNext and showDivide
 * flags. Each constructor sets only some fields, and any flag it doesn't take stays true. Equality
 * and hashing use content alone, so rows with different labels but the same content are equal.
 */
package com.jallenia.setting.bean;

public class SettingBean {

    public String label;
    public String content;
    /**
     * Both flags default to true, so only the four-argument constructor or a setter can turn
     * showDivide off.
     */
    public boolean showNext = true;
    public boolean showDivide = true;

    public SettingBean(String label, String content) {
        this.label = label;
        this.content = content;
    }

    public SettingBean(String label, String content, boolean showNext, boolean showDivide) {
        this.label = label;
        this.content = content;
        this.showNext = showNext;
        this.showDivide = showDivide;
    }

    /**
     * Leaves content null, and all beans built this way are therefore equal to each other.
     */
    public SettingBean(String label) {
        this.label = label;
    }

    public SettingBean(String label, boolean showNext) {
        this.label = label;
        this.showNext = showNext;
    }

    public String getContent() {
        return content;
    }

    public String getLabel() {
        return label;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setShowDivide(boolean showDivide) {
        this.showDivide = showDivide;
    }

    public void setShowNext(boolean showNext) {
        this.showNext = showNext;
    }

    public boolean isShowDivide() {
        return showDivide;
    }

    public boolean isShowNext() {
        return showNext;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || SettingBean.class != o.getClass()) return false;

        SettingBean that = (SettingBean) o;

        // Ignores the label and both flags, so a set of these beans keeps just one row per
        // distinct content value.
        return getContent() != null ? getContent().equals(that.getContent()) : that.getContent() == null;
    }

    @Override
    public int hashCode() {
        return getContent() != null ? getContent().hashCode() : 0;
    }
}
