package com.melvavio.app.site.view;

/**
 * One letter of the index bar: the letter shown, the section name it stands for and the section's
 * position in the list.
 */
public class IndexItem {
    public String letter;
    public String name;
    /**
     * The list position passed to setSelection when this letter is touched.
     */
    public int position;
}
