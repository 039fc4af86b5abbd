/*
 * Holds the chosen study level's label text for the caller.
 */
package com.fenvolix.subtilerecruitment.widget.pick;

public class StudyLevelItem {
    private String text;

    public StudyLevelItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
