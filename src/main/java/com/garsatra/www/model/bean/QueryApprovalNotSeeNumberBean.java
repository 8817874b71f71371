package com.garsatra.www.model.bean;

/**
 * Declares no fields or methods, so an instance carries no data.
 */
public class QueryApprovalNotSeeNumberBean {
}
