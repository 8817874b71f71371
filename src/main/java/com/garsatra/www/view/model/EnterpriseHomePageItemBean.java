package com.garsatra.www.view.model;

/**
 * Row type of EnterpriseHomePageActivity's unused list.
 */
public class EnterpriseHomePageItemBean {
}
