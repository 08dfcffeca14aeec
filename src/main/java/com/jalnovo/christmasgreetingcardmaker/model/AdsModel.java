/*
 * Top-level ads configuration reply holding a status flag and the data object; Gson leaves status
 * false and dataModel null when either key is missing.
 */
package com.jalnovo.christmasgreetingcardmaker.model;

import com.google.gson.annotations.SerializedName;

public class AdsModel {
    @SerializedName("status")
    private boolean status;

    @SerializedName("data")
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
