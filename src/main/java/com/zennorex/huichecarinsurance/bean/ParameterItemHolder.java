/*
 * Pairs one title item with a list of condition strings so the two travel together.
 */
package com.zennorex.huichecarinsurance.bean;

import java.util.ArrayList;
import java.util.List;

public class ParameterItemHolder {

    public ParameterDtailBean.ResultDTO.TitlelistDTO.ItemsDTO item;
    public List<String> conditions;

    public ParameterDtailBean.ResultDTO.TitlelistDTO.ItemsDTO getItem() {
        return item;
    }

    public List<String> getConditions() {
        // When conditions is null, each call returns a new empty list, so anything added to it is
        // not stored.
        return conditions == null ? new ArrayList<>() : conditions;
    }

    public void setItem(ParameterDtailBean.ResultDTO.TitlelistDTO.ItemsDTO item) {
        this.item = item;
    }

    public void setConditions(List<String> conditions) {
        this.conditions = conditions;
    }
}
