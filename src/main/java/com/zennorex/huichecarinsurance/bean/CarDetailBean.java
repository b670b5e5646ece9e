/*
 * Models a two-level spec list. The result holds groups in otherList, each group holds its specs
 * in list, and beside them sit the series name and level and the brand name. A single spec is
 * reached as getResult().getOtherList().get(i).getList().get(j). All nested types are static and
 * Serializable, so each part can be created or passed on without its enclosing object.
 */
package com.zennorex.huichecarinsurance.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Spec list of one car series as the car-data API returns it: spec groups, series and brand.
 */
public class CarDetailBean implements Serializable {

    private ResultDTO result;
    /**
     * Stored as an int, so an absent code reads as 0; this class never interprets the value.
     */
    private int returncode;

    public ResultDTO getResult() {
        return result;
    }

    public int getReturncode() {
        return returncode;
    }

    public void setResult(ResultDTO result) {
        this.result = result;
    }

    public void setReturncode(int returncode) {
        this.returncode = returncode;
    }

    public static class ResultDTO implements Serializable {

        /**
         * Both levels stay null when absent from the data, so code walking them has to check the
         * group list and then each inner list.
         */
        private List<OtherListDTO> otherList;
        private SeriesInfoDTO seriesInfo;
        private BrandInfoDTO brandInfo;

        public List<OtherListDTO> getOtherList() {
            return otherList;
        }

        public SeriesInfoDTO getSeriesInfo() {
            return seriesInfo;
        }

        public BrandInfoDTO getBrandInfo() {
            return brandInfo;
        }

        public void setOtherList(List<OtherListDTO> otherList) {
            this.otherList = otherList;
        }

        public void setSeriesInfo(SeriesInfoDTO seriesInfo) {
            this.seriesInfo = seriesInfo;
        }

        public void setBrandInfo(BrandInfoDTO brandInfo) {
            this.brandInfo = brandInfo;
        }

        public static class OtherListDTO implements Serializable {

            private List<ListDTO> list;

            public List<ListDTO> getList() {
                return list;
            }

            public void setList(List<ListDTO> list) {
                this.list = list;
            }

            public static class ListDTO implements Serializable {

                /**
                 * Identifier of one spec. Because it is an int, a missing id reads as 0 and cannot
                 * be told apart from a real 0.
                 */
                private int specId;
                private String name;
                private String imgUrl;
                /**
                 * Kept as text, unlike the int prices in CarBean. It is shown as given and has to
                 * be parsed before any arithmetic or numeric sorting.
                 */
                private String price;
                /**
                 * Model year as an int; it reads 0 when the data leaves it out.
                 */
                private int year;
                private String description;

                public int getSpecId() {
                    return specId;
                }

                public String getName() {
                    return name;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public String getPrice() {
                    return price;
                }

                public int getYear() {
                    return year;
                }

                public String getDescription() {
                    return description;
                }

                public void setSpecId(int specId) {
                    this.specId = specId;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setYear(int year) {
                    this.year = year;
                }

                public void setDescription(String description) {
                    this.description = description;
                }
            }
        }

        public static class SeriesInfoDTO implements Serializable {

            private String name;
            /**
             * Level of the series as display text, stored next to its name.
             */
            private String levelName;

            public String getName() {
                return name;
            }

            public String getLevelName() {
                return levelName;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLevelName(String levelName) {
                this.levelName = levelName;
            }
        }

        public static class BrandInfoDTO implements Serializable {

            /**
             * Only the brand's name is kept; any other brand data in the source is not mapped.
             */
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
