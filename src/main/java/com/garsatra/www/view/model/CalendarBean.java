package com.garsatra.www.view.model;

/** A cell of the plain calendar list (the adapter binds nothing of it). */
public class CalendarBean {
}
