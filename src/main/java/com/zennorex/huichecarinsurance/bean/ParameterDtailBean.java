/*
 * Models a nested response as plain serializable holders. A top-level message and integer return
 * code wrap a ResultDTO, which groups a BreadDTO of brand, series and spec ids and names, a list
 * of ConditionlistDTO groups, a list of DatalistDTO spec rows each carrying ParamconflistDTO
 * entries, and a list of TitlelistDTO groups of ItemsDTO. Every accessor only stores or returns
 * the field reference, so lists handed in or out are shared with the caller rather than copied,
 * and nothing checks or derives any value. Unset reference fields stay null and unset int fields
 * stay 0, so readers must handle both.
 */
package com.zennorex.huichecarinsurance.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing the whole tree works because every nested type here also implements Serializable,
 * but the List objects placed in the fields, and their elements, must be serializable too. No
 * serialVersionUID is declared, so the JVM computes one from the class structure, and adding or
 * removing a field makes previously serialized instances unreadable.
 */
public class ParameterDtailBean implements Serializable {

    private String message;
    /**
     * Null until setResult is called, so callers must check it before reading any nested data.
     */
    private ResultDTO result;
    /**
     * Because this is a primitive, a missing value reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int returncode;

    public String getMessage() {
        return message;
    }

    public ResultDTO getResult() {
        return result;
    }

    public int getReturncode() {
        return returncode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(ResultDTO result) {
        this.result = result;
    }

    public void setReturncode(int returncode) {
        this.returncode = returncode;
    }

    /**
     * Holds the payload. The bread object and the three lists are independent, and nothing in this
     * class ties an entry in one list to an entry in another.
     */
    public static class ResultDTO implements Serializable{

        private BreadDTO bread;
        private List<ConditionlistDTO> conditionlist;
        private List<DatalistDTO> datalist;
        /**
         * site and time are plain ints that default to 0. Nothing in this class reads or
         * interprets them.
         */
        private int site;
        private int time;
        private List<TitlelistDTO> titlelist;

        public BreadDTO getBread() {
            return bread;
        }

        public List<ConditionlistDTO> getConditionlist() {
            return conditionlist;
        }

        public List<DatalistDTO> getDatalist() {
            return datalist;
        }

        public int getSite() {
            return site;
        }

        public int getTime() {
            return time;
        }

        public List<TitlelistDTO> getTitlelist() {
            return titlelist;
        }

        public void setBread(BreadDTO bread) {
            this.bread = bread;
        }

        public void setConditionlist(List<ConditionlistDTO> conditionlist) {
            this.conditionlist = conditionlist;
        }

        public void setDatalist(List<DatalistDTO> datalist) {
            this.datalist = datalist;
        }

        public void setSite(int site) {
            this.site = site;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public void setTitlelist(List<TitlelistDTO> titlelist) {
            this.titlelist = titlelist;
        }

        /**
         * Identifies one brand, series and spec by id and name. The ids default to 0 and the names
         * default to null when never set.
         */
        public static class BreadDTO implements Serializable{

            private int brandid;
            private String brandname;
            private int seriesid;
            private String seriesname;
            private int seriesstate;
            private int specid;
            private String specname;

            public int getBrandid() {
                return brandid;
            }

            public String getBrandname() {
                return brandname;
            }

            public int getSeriesid() {
                return seriesid;
            }

            public String getSeriesname() {
                return seriesname;
            }

            public int getSeriesstate() {
                return seriesstate;
            }

            public int getSpecid() {
                return specid;
            }

            public String getSpecname() {
                return specname;
            }

            public void setBrandid(int brandid) {
                this.brandid = brandid;
            }

            public void setBrandname(String brandname) {
                this.brandname = brandname;
            }

            public void setSeriesid(int seriesid) {
                this.seriesid = seriesid;
            }

            public void setSeriesname(String seriesname) {
                this.seriesname = seriesname;
            }

            public void setSeriesstate(int seriesstate) {
                this.seriesstate = seriesstate;
            }

            public void setSpecid(int specid) {
                this.specid = specid;
            }

            public void setSpecname(String specname) {
                this.specname = specname;
            }
        }

        /**
         * Describes one spec row: its own spec id and name, a list of condition strings, two
         * prices, a sort key, a status and a year, plus the per-parameter entries in
         * paramconflist.
         */
        public static class DatalistDTO implements Serializable{

            private List<String> condition;
            /**
             * dealerprice is an int but minprice is a String, so the two cannot be compared or
             * added until the caller converts minprice. A null or non-numeric minprice has to be
             * handled at that point.
             */
            private int dealerprice;
            private String minprice;
            private List<ParamconflistDTO> paramconflist;
            /**
             * sort is only stored. This class never orders any list by it, so any ordering must be
             * applied by the code that uses the rows.
             */
            private int sort;
            private int specid;
            private String specname;
            private int specstatus;
            private int year;

            public List<String> getCondition() {
                return condition;
            }

            public int getDealerprice() {
                return dealerprice;
            }

            public String getMinprice() {
                return minprice;
            }

            public List<ParamconflistDTO> getParamconflist() {
                return paramconflist;
            }

            public int getSort() {
                return sort;
            }

            public int getSpecid() {
                return specid;
            }

            public String getSpecname() {
                return specname;
            }

            public int getSpecstatus() {
                return specstatus;
            }

            public int getYear() {
                return year;
            }

            public void setCondition(List<String> condition) {
                this.condition = condition;
            }

            public void setDealerprice(int dealerprice) {
                this.dealerprice = dealerprice;
            }

            public void setMinprice(String minprice) {
                this.minprice = minprice;
            }

            public void setParamconflist(List<ParamconflistDTO> paramconflist) {
                this.paramconflist = paramconflist;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setSpecid(int specid) {
                this.specid = specid;
            }

            public void setSpecname(String specname) {
                this.specname = specname;
            }

            public void setSpecstatus(int specstatus) {
                this.specstatus = specstatus;
            }

            public void setYear(int year) {
                this.year = year;
            }

            /**
             * Holds one parameter entry for a row: a name, price text, video link text, a title
             * id, optional colorinfo and an untyped sublist.
             */
            public static class ParamconflistDTO implements Serializable{

                private ColorinfoDTO colorinfo;
                private String itemname;
                private String priceinfo;
                /**
                 * The wildcard leaves the element type unknown at compile time. Readers must cast
                 * each element, and a wrong cast fails only at run time. setSublist accepts a list
                 * of any element type.
                 */
                private List<?> sublist;
                /**
                 * Has the same name and type as ItemsDTO.titleid, but nothing in these classes
                 * links the two values.
                 */
                private int titleid;
                private String videourl;

                public ColorinfoDTO getColorinfo() {
                    return colorinfo;
                }

                public String getItemname() {
                    return itemname;
                }

                public String getPriceinfo() {
                    return priceinfo;
                }

                public List<?> getSublist() {
                    return sublist;
                }

                public int getTitleid() {
                    return titleid;
                }

                public String getVideourl() {
                    return videourl;
                }

                public void setColorinfo(ColorinfoDTO colorinfo) {
                    this.colorinfo = colorinfo;
                }

                public void setItemname(String itemname) {
                    this.itemname = itemname;
                }

                public void setPriceinfo(String priceinfo) {
                    this.priceinfo = priceinfo;
                }

                public void setSublist(List<?> sublist) {
                    this.sublist = sublist;
                }

                public void setTitleid(int titleid) {
                    this.titleid = titleid;
                }

                public void setVideourl(String videourl) {
                    this.videourl = videourl;
                }

                /**
                 * Pairs an untyped list with an int type code. The code assigns no meaning to the
                 * type values, so reading list correctly depends on what the caller knows about
                 * the data.
                 */
                public static class ColorinfoDTO implements Serializable{

                    private List<?> list;
                    private int type;

                    public List<?> getList() {
                        return list;
                    }

                    public int getType() {
                        return type;
                    }

                    public void setList(List<?> list) {
                        this.list = list;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }
                }
            }
        }

        /**
         * Holds a named group of items with a string item type, a showtips value held as an int
         * and a sort key. As with the other sort fields, items is not reordered here.
         */
        public static class TitlelistDTO implements Serializable{

            private String groupname;
            private List<ItemsDTO> items;
            private String itemtype;
            private int showtips;
            private int sort;

            public String getGroupname() {
                return groupname;
            }

            public List<ItemsDTO> getItems() {
                return items;
            }

            public String getItemtype() {
                return itemtype;
            }

            public int getShowtips() {
                return showtips;
            }

            public int getSort() {
                return sort;
            }

            public void setGroupname(String groupname) {
                this.groupname = groupname;
            }

            public void setItems(List<ItemsDTO> items) {
                this.items = items;
            }

            public void setItemtype(String itemtype) {
                this.itemtype = itemtype;
            }

            public void setShowtips(int showtips) {
                this.showtips = showtips;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            /**
             * Holds one entry inside a title group, with its own item id and name, a titleid, and
             * the baikeid and baikeurl values. ParameterItemHolder wraps one of these together
             * with a list of condition strings.
             */
            public static class ItemsDTO implements Serializable{

                private int baikeid;
                private String baikeurl;
                private int itemid;
                private String itemname;
                private int titleid;

                public int getBaikeid() {
                    return baikeid;
                }

                public String getBaikeurl() {
                    return baikeurl;
                }

                public int getItemid() {
                    return itemid;
                }

                public String getItemname() {
                    return itemname;
                }

                public int getTitleid() {
                    return titleid;
                }

                public void setBaikeid(int baikeid) {
                    this.baikeid = baikeid;
                }

                public void setBaikeurl(String baikeurl) {
                    this.baikeurl = baikeurl;
                }

                public void setItemid(int itemid) {
                    this.itemid = itemid;
                }

                public void setItemname(String itemname) {
                    this.itemname = itemname;
                }

                public void setTitleid(int titleid) {
                    this.titleid = titleid;
                }
            }
        }

        /**
         * Holds a condition group with an index, display name, type id and type value, plus the
         * options inside it in list.
         */
        public static class ConditionlistDTO implements Serializable{

            /**
             * index is stored exactly as given and is never checked against the size of any list.
             */
            private int index;
            private List<ListDTO> list;
            private String name;
            private int typeid;
            private String typevalue;

            public int getIndex() {
                return index;
            }

            public List<ListDTO> getList() {
                return list;
            }

            public String getName() {
                return name;
            }

            public int getTypeid() {
                return typeid;
            }

            public String getTypevalue() {
                return typevalue;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public void setList(List<ListDTO> list) {
                this.list = list;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTypeid(int typeid) {
                this.typeid = typeid;
            }

            public void setTypevalue(String typevalue) {
                this.typevalue = typevalue;
            }

            /**
             * id is a String here, whereas the other id fields in this bean are ints, so comparing
             * across them needs an explicit conversion.
             */
            public static class ListDTO implements Serializable{

                private String id;
                /**
                 * Defaults to 0 when not set, and no code in this class acts on it.
                 */
                private int lazyload;
                private String name;
                private int yearid;

                public String getId() {
                    return id;
                }

                public int getLazyload() {
                    return lazyload;
                }

                public String getName() {
                    return name;
                }

                public int getYearid() {
                    return yearid;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setLazyload(int lazyload) {
                    this.lazyload = lazyload;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setYearid(int yearid) {
                    this.yearid = yearid;
                }
            }
        }
    }
}
