/*
 * Holds one local file or folder row. Only the check mark can change; the name, owner, time, size
 * and folder flag are fixed at construction.
 */
package com.garsatra.www.view.model;

/** A file row of the local file tab, with its check mark. */
public class LocalFileBean {
    private final String name, owner, time, size;
    private boolean checked;
    private final boolean folder;

    public LocalFileBean(String name, String owner, String time, String size, boolean checked, boolean folder) {
        this.name = name;
        this.owner = owner;
        this.time = time;
        this.size = size;
        this.checked = checked;
        this.folder = folder;
    }

    /**
     * The check mark is read and toggled in place to track which rows are selected.
     */
    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
