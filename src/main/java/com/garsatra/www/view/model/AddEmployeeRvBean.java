package com.garsatra.www.view.model;

/**
 * A row of the employee tick lists: avatar URL, name, position and the tick.
 */
public class AddEmployeeRvBean {
    private String icon;
    private String name;
    private String position;
    private boolean checked;

    public AddEmployeeRvBean(String icon, String name, String position) {
        this.icon = icon;
        this.name = name;
        this.position = position;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
