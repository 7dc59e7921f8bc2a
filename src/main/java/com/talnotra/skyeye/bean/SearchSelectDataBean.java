/*
 * Models the choices for a search filter screen, built from JSON by Gson: a city map keyed by
 * short codes, a two-level industry list and a province list. Each level has a static parser that
 * turns a JSON array string into a list of that level's type, and all of them use the same
 * TypeToken-plus-Gson step. Gson fills fields by their names, so the field names here are the JSON
 * keys. The getters and setters only pass references in and out and keep no other state.
 */
package com.talnotra.skyeye.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * One element of the top-level JSON array; city, industry and provence are each null when the
 * matching key is missing from that element.
 */
public class SearchSelectDataBean {

    private CityBean city;
    private List<IndustryBean> industry;
    private List<ProvenceBean> provence;

    /**
     * Parses a JSON array string such as [{"city":{...},"industry":[...]}] into a list. A null
     * input gives null from Gson, and malformed JSON makes Gson throw JsonSyntaxException, which
     * this method does not catch.
     */
    public static List<SearchSelectDataBean> arraySearchSelectDataBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic element type at run time; with a
        // plain List.class, Gson would build its own map objects instead of SearchSelectDataBean
        // instances.
        Type listType = new TypeToken<ArrayList<SearchSelectDataBean>>() {
        }.getType();

        // A fresh Gson is made on each call, so no parser state is shared between calls; keys with
        // no matching field are skipped.
        return new Gson().fromJson(str, listType);
    }

    public CityBean getCity() {
        return city;
    }

    public void setCity(CityBean city) {
        this.city = city;
    }

    public List<ProvenceBean> getProvence() {
        return provence;
    }

    public void setProvence(List<ProvenceBean> provence) {
        this.provence = provence;
    }

    public List<IndustryBean> getIndustry() {
        return industry;
    }

    public void setIndustry(List<IndustryBean> industry) {
        this.industry = industry;
    }

    /**
     * Holds one list of strings per short code. Gson binds by field name and there are no renaming
     * annotations, so renaming a field here breaks the binding for that key and leaves the field
     * null.
     */
    public static class CityBean {
        // City lists, keyed by the province's short code

        private List<String> bj;
        private List<String> tj;
        private List<String> sh;
        private List<String> cq;
        private List<String> heb;
        private List<String> sx;
        private List<String> nmg;
        private List<String> ln;
        private List<String> jl;
        private List<String> hlj;
        private List<String> js;
        private List<String> zj;
        private List<String> ah;
        private List<String> fj;
        private List<String> jx;
        private List<String> sd;
        private List<String> hen;
        private List<String> hub;
        private List<String> hun;
        private List<String> gd;
        private List<String> gx;
        private List<String> han;
        private List<String> sc;
        private List<String> gz;
        private List<String> yn;
        private List<String> xz;
        private List<String> snx;
        private List<String> gs;
        private List<String> qh;
        private List<String> nx;
        private List<String> xj;

        /**
         * Kept apart from the block above, but Gson treats it the same way: it is filled only from
         * a key spelled zonj.
         */
        private List<String> zonj;

        /**
         * Same parsing as the outer class, but for a JSON array whose elements are CityBean
         * objects; on null input the result is null.
         */
        public static List<CityBean> arrayCityBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<CityBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        /**
         * Getters return the stored list itself, so a caller that changes the returned list
         * changes this bean.
         */
        public List<String> getZonj() {
            return zonj;
        }

        public void setZonj(List<String> zonj) {
            this.zonj = zonj;
        }

        public List<String> getBj() {
            return bj;
        }

        public void setBj(List<String> bj) {
            this.bj = bj;
        }

        public List<String> getTj() {
            return tj;
        }

        public void setTj(List<String> tj) {
            this.tj = tj;
        }

        public List<String> getSh() {
            return sh;
        }

        public void setSh(List<String> sh) {
            this.sh = sh;
        }

        public List<String> getCq() {
            return cq;
        }

        public void setCq(List<String> cq) {
            this.cq = cq;
        }

        public List<String> getHeb() {
            return heb;
        }

        public void setHeb(List<String> heb) {
            this.heb = heb;
        }

        public List<String> getSx() {
            return sx;
        }

        public void setSx(List<String> sx) {
            this.sx = sx;
        }

        public List<String> getNmg() {
            return nmg;
        }

        public void setNmg(List<String> nmg) {
            this.nmg = nmg;
        }

        public List<String> getLn() {
            return ln;
        }

        public void setLn(List<String> ln) {
            this.ln = ln;
        }

        public List<String> getJl() {
            return jl;
        }

        public void setJl(List<String> jl) {
            this.jl = jl;
        }

        public List<String> getHlj() {
            return hlj;
        }

        public void setHlj(List<String> hlj) {
            this.hlj = hlj;
        }

        public List<String> getJs() {
            return js;
        }

        public void setJs(List<String> js) {
            this.js = js;
        }

        public List<String> getZj() {
            return zj;
        }

        public void setZj(List<String> zj) {
            this.zj = zj;
        }

        public List<String> getAh() {
            return ah;
        }

        public void setAh(List<String> ah) {
            this.ah = ah;
        }

        public List<String> getFj() {
            return fj;
        }

        public void setFj(List<String> fj) {
            this.fj = fj;
        }

        public List<String> getJx() {
            return jx;
        }

        public void setJx(List<String> jx) {
            this.jx = jx;
        }

        public List<String> getSd() {
            return sd;
        }

        public void setSd(List<String> sd) {
            this.sd = sd;
        }

        public List<String> getHen() {
            return hen;
        }

        public void setHen(List<String> hen) {
            this.hen = hen;
        }

        public List<String> getHub() {
            return hub;
        }

        public void setHub(List<String> hub) {
            this.hub = hub;
        }

        public List<String> getHun() {
            return hun;
        }

        public void setHun(List<String> hun) {
            this.hun = hun;
        }

        public List<String> getGd() {
            return gd;
        }

        public void setGd(List<String> gd) {
            this.gd = gd;
        }

        public List<String> getGx() {
            return gx;
        }

        public void setGx(List<String> gx) {
            this.gx = gx;
        }

        public List<String> getHan() {
            return han;
        }

        public void setHan(List<String> han) {
            this.han = han;
        }

        public List<String> getSc() {
            return sc;
        }

        public void setSc(List<String> sc) {
            this.sc = sc;
        }

        public List<String> getGz() {
            return gz;
        }

        public void setGz(List<String> gz) {
            this.gz = gz;
        }

        public List<String> getYn() {
            return yn;
        }

        public void setYn(List<String> yn) {
            this.yn = yn;
        }

        public List<String> getXz() {
            return xz;
        }

        public void setXz(List<String> xz) {
            this.xz = xz;
        }

        public List<String> getSnx() {
            return snx;
        }

        public void setSnx(List<String> snx) {
            this.snx = snx;
        }

        public List<String> getGs() {
            return gs;
        }

        public void setGs(List<String> gs) {
            this.gs = gs;
        }

        public List<String> getQh() {
            return qh;
        }

        public void setQh(List<String> qh) {
            this.qh = qh;
        }

        public List<String> getNx() {
            return nx;
        }

        public void setNx(List<String> nx) {
            this.nx = nx;
        }

        public List<String> getXj() {
            return xj;
        }

        public void setXj(List<String> xj) {
            this.xj = xj;
        }
    }

    /**
     * A primary industry with its code, name and secondary entries; secList is null, not empty,
     * when the key is missing.
     */
    public static class IndustryBean {

        private String primInduCode;
        private String primInduName;
        private List<SecListBean> secList;

        /**
         * Parses a JSON array of industry objects, each possibly carrying its own nested secList
         * array, in one Gson pass.
         */
        public static List<IndustryBean> arrayIndustryBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<IndustryBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public String getPrimInduCode() {
            return primInduCode;
        }

        public void setPrimInduCode(String primInduCode) {
            this.primInduCode = primInduCode;
        }

        public String getPrimInduName() {
            return primInduName;
        }

        public void setPrimInduName(String primInduName) {
            this.primInduName = primInduName;
        }

        public List<SecListBean> getSecList() {
            return secList;
        }

        public void setSecList(List<SecListBean> secList) {
            this.secList = secList;
        }

        /**
         * Leaf of the industry tree; it has no list of its own.
         */
        public static class SecListBean {

            private String secInduCode;
            /**
             * Gson fills this only from a key spelled exactly secnduName, matching the field as
             * written.
             */
            private String secnduName;

            /**
             * Parses a bare JSON array of secondary entries, for data not wrapped in an
             * IndustryBean.
             */
            public static List<SecListBean> arraySecListBeanFromData(String str) {

                Type listType = new TypeToken<ArrayList<SecListBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            public String getSecnduName() {
                return secnduName;
            }

            public void setSecnduName(String secnduName) {
                this.secnduName = secnduName;
            }

            public String getSecInduCode() {
                return secInduCode;
            }

            public void setSecInduCode(String secInduCode) {
                this.secInduCode = secInduCode;
            }
        }
    }


    /**
     * Unlike CityBean, this holds a single String under bj rather than a list, so the same key
     * maps to different shapes in the two types.
     */
    public static class ProvenceBean {

        private String bj;

        /**
         * Parses a JSON array of such objects; elements lacking bj keep a null value.
         */
        public static List<ProvenceBean> arrayProvenceBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<ProvenceBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public String getBj() {
            return bj;
        }

        public void setBj(String bj) {
            this.bj = bj;
        }
    }
}
