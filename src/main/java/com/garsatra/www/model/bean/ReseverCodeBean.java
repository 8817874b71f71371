package com.garsatra.www.model.bean;

/** A new contract number (m.contractNo.create). */
public class ReseverCodeBean {
    private String contractNo;

    public String getContractNo() {
        return contractNo;
    }
}
