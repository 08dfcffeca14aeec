package com.jalnovo.christmasgreetingcardmaker.model;

import G2.b_2;

/**
 * Top-level ads config response: a status flag plus the optional data payload.
 */
public class AdsModel {
    @b_2("status")
    private boolean status;

    @b_2("data")
    private AdsDataModel dataModel = null;

    public boolean isStatus() {
        return status;
    }

    public AdsDataModel getDataModel() {
        return dataModel;
    }

    public void setDataModel(AdsDataModel dataModel) {
        this.dataModel = dataModel;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
