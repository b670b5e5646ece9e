/*
 * Wraps a list of question entries. Each entry is a title plus two asset paths, one to a page and
 * one to an image. Getters return the stored references, so a caller that changes the list changes
 * this object.
 */
package com.zennorex.huichecarinsurance.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Questions of assets/faq.json; url and imgUrl are paths inside the assets.
 */
public class FaqBean implements Serializable {

    /**
     * Stays null when the source has no list, since no default is set.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {

        private String title;
        private String url;
        private String imgUrl;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
