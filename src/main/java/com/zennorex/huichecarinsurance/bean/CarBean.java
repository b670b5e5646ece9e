/*
 * Holds the parsed series list as one result object with a flat list of entries. Each entry
 * carries its own initial letter, id, name, image and price bounds, so grouping by initial comes
 * from that field and not from nesting. Every class is Serializable, so a whole object or a single
 * entry can travel in a Bundle or Intent extra.
 */
package com.zennorex.huichecarinsurance.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Car series list of assets/vehicle_data.json, grouped by initial; prices are in yuan.
 */
public class CarBean implements Serializable {

    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public void setResult(ResultDTO result) {
        this.result = result;
    }

    public static class ResultDTO implements Serializable {

        /**
         * The list is flat: entries that share an initial are separate items. It stays null when
         * the data lacks it.
         */
        private List<SeriesgrouplistDTO> seriesgrouplist;

        public List<SeriesgrouplistDTO> getSeriesgrouplist() {
            return seriesgrouplist;
        }

        public void setSeriesgrouplist(List<SeriesgrouplistDTO> seriesgrouplist) {
            this.seriesgrouplist = seriesgrouplist;
        }

        public static class SeriesgrouplistDTO implements Serializable {

            private String initial;
            /**
             * Numeric fields that are absent keep Java's default of 0, so a missing id or price
             * reads as 0 rather than null.
             */
            private int seriesid;
            private String seriesname;
            private String seriesimg;
            /**
             * Lower and upper bounds of the series' price range in whole units; for example, 98000
             * and 156000 give the range 98000 to 156000.
             */
            private int seriesminprice;
            private int seriesmaxprice;

            public String getInitial() {
                return initial;
            }

            public int getSeriesid() {
                return seriesid;
            }

            public String getSeriesname() {
                return seriesname;
            }

            public String getSeriesimg() {
                return seriesimg;
            }

            public int getSeriesminprice() {
                return seriesminprice;
            }

            public int getSeriesmaxprice() {
                return seriesmaxprice;
            }

            public void setInitial(String initial) {
                this.initial = initial;
            }

            public void setSeriesid(int seriesid) {
                this.seriesid = seriesid;
            }

            public void setSeriesname(String seriesname) {
                this.seriesname = seriesname;
            }

            public void setSeriesimg(String seriesimg) {
                this.seriesimg = seriesimg;
            }

            public void setSeriesminprice(int seriesminprice) {
                this.seriesminprice = seriesminprice;
            }

            public void setSeriesmaxprice(int seriesmaxprice) {
                this.seriesmaxprice = seriesmaxprice;
            }
        }
    }
}
