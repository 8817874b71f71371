package com.garsatra.www.view.model;

/** A file row of a cloud disk folder, with its check mark. */
public class NewEmployeeHandBookFolderBean {
    private final String name, owner, time, size;
    private boolean checked;

    public NewEmployeeHandBookFolderBean(String name, String owner, String time, String size, boolean checked) {
        this.name = name;
        this.owner = owner;
        this.time = time;
        this.size = size;
        this.checked = checked;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
