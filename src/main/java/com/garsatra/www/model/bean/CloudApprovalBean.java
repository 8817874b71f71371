package com.garsatra.www.model.bean;

/**
* @describe：云审批
*/
public class CloudApprovalBean {
}
