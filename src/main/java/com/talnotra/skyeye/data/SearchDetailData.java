/*
 * Models one search hit, company or person, as parsed from JSON, plus a nested type for its
 * contact details. arraySearchDetailDataFromData turns a JSON array string into a list of these
 * using Gson. Gson fills public and private fields alike by field name. Getters and setters wrap
 * most fields, and toString prints them all for logging.
 */
package com.talnotra.skyeye.data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SearchDetailData {

    /**
     * These public fields map one-to-one to JSON keys of the same spelling. A missing key leaves
     * its field null.
     */
    public String name;
    public String regStatus;
    public String categoryCode;
    public String industry;
    public String score;
    public String base;
    public String orginalScore;

    /**
     * 1 为公司
     *
     */
    public float type;

    /**
     * 注册资金
     */
    public String regCapital;

    /**
     * Expects a JSON array at the top level; a single object makes Gson throw JsonSyntaxException,
     * as does malformed text. A null input returns null rather than an empty list, so callers must
     * check before iterating.
     */
    public static List<SearchDetailData> arraySearchDetailDataFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic element type at runtime. A plain
        // class literal would lose it and yield maps instead of SearchDetailData entries.
        Type listType = new TypeToken<ArrayList<SearchDetailData>>() {
        }.getType();

        // Each call builds a Gson with default settings. JSON keys must therefore equal the Java
        // field names exactly, and fields not in the JSON stay at their defaults.
        return new Gson().fromJson(str, listType);
    }

    /**
     * 法人
     */
    public String legalPersonName;

    /**
     * 主要人员
     */
    public String humanNames;


    public String trademarks;

    /**
     * 债券
     */
    private String usedBondName;

    /**
     * 曾用名
     */
    public String historyNames;


    private String bondName;
    private String bondNum;
    private String bondType;
    private String newtestName;


    /**
     * Filled from a nested JSON object. It stays null when that key is absent, so callers of
     * getContantMap must handle null.
     */
    private ContantMapBean contantMap;

    public String estiblishtTime;


    public ContantMapBean getContantMap() {
        return contantMap;
    }

    public void setContantMap(ContantMapBean contantMap) {
        this.contantMap = contantMap;
    }

    /**
     * Contact details of a hit, each held as one string. The fields are private, so Gson sets them
     * by reflection, and callers go through the accessors.
     */
    public static class ContantMapBean {

        private String emails;
        private String phones;
        private String regLocation;
        private String websites;

        public void setPhones(String phones) {
            this.phones = phones;
        }

        public String getPhones() {
            return phones;
        }

        @Override
        public String toString() {
            // Wraps each value in quotes. A null field prints as the text null inside the quotes.
            return "ContantMapBean{" +
                    "emails='" + emails + '\'' +
                    ", phones='" + phones + '\'' +
                    ", regLocation='" + regLocation + '\'' +
                    ", websites='" + websites + '\'' +
                    '}';
        }

        public String getEmails() {
            return emails;
        }

        public void setEmails(String emails) {
            this.emails = emails;
        }

        public String getRegLocation() {
            return regLocation;
        }

        public void setRegLocation(String regLocation) {
            this.regLocation = regLocation;
        }

        public String getWebsites() {
            return websites;
        }

        public void setWebsites(String websites) {
            this.websites = websites;
        }
    }



    public String getHistoryNames() {
        return historyNames;
    }

    public void setHistoryNames(String historyNames) {
        this.historyNames = historyNames;
    }


    /**
     * Returns the public id field declared further down. Java lets a field come after the methods
     * that use it, and Gson fills it from a numeric JSON id.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * id
     */
    public long id;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * type is a float, so a JSON value of 1 reads as 1.0. A comparison such as getType() == 1
     * still holds through int-to-float widening.
     */
    public float getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBase() {
        return base;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public String getLegalPersonName() {
        return legalPersonName;
    }

    public void setLegalPersonName(String legalPersonName) {
        this.legalPersonName = legalPersonName;
    }

    public String getEstiblishtTime() {
        return estiblishtTime;
    }

    public void setEstiblishtTime(String estiblishtTime) {
        this.estiblishtTime = estiblishtTime;
    }

    public String getRegCapital() {
        return regCapital;
    }

    public void setRegCapital(String regCapital) {
        this.regCapital = regCapital;
    }

    public String getRegStatus() {
        return regStatus;
    }

    public void setRegStatus(String regStatus) {
        this.regStatus = regStatus;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getOrginalScore() {
        return orginalScore;
    }

    public void setOrginalScore(String orginalScore) {
        this.orginalScore = orginalScore;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getHumanNames() {
        return humanNames;
    }

    public void setHumanNames(String humanNames) {
        this.humanNames = humanNames;
    }

    public String getTrademarks() {
        return trademarks;
    }

    public void setTrademarks(String trademarks) {
        this.trademarks = trademarks;
    }

    public String getUsedBondName() {
        return usedBondName;
    }

    public void setUsedBondName(String usedBondName) {
        this.usedBondName = usedBondName;
    }

    public String getBondName() {
        return bondName;
    }

    public void setBondName(String bondName) {
        this.bondName = bondName;
    }

    public String getBondNum() {
        return bondNum;
    }

    public void setBondNum(String bondNum) {
        this.bondNum = bondNum;
    }

    public String getBondType() {
        return bondType;
    }

    public void setBondType(String bondType) {
        this.bondType = bondType;
    }

    public String getNewtestName() {
        return newtestName;
    }

    public void setNewtestName(String newtestName) {
        this.newtestName = newtestName;
    }

    @Override
    public String toString() {
        // Prints every stored field, including contantMap through its own toString or as null when
        // absent. The output can be long for hits with many names.
        return "SearchDetailData{" +
                "base='" + base + '\'' +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", legalPersonName='" + legalPersonName + '\'' +
                ", estiblishtTime='" + estiblishtTime + '\'' +
                ", regCapital='" + regCapital + '\'' +
                ", regStatus='" + regStatus + '\'' +
                ", score='" + score + '\'' +
                ", orginalScore='" + orginalScore + '\'' +
                ", categoryCode='" + categoryCode + '\'' +
                ", industry='" + industry + '\'' +
                ", humanNames='" + humanNames + '\'' +
                ", trademarks='" + trademarks + '\'' +
                ", usedBondName='" + usedBondName + '\'' +
                ", bondName='" + bondName + '\'' +
                ", bondNum='" + bondNum + '\'' +
                ", bondType='" + bondType + '\'' +
                ", newtestName='" + newtestName + '\'' +
                ", contantMap=" + contantMap +
                ", historyNames='" + historyNames + '\'' +
                '}';
    }
}
