package com.garsatra.www.view.model;

/**
 * Placeholder row of the permission list prototypes (PermissionManagerModuleAdapter).
 */
public class BusinessOrderBean {
}
