/*
 * Holds one bond record as plain public fields with no behaviour. Times are kept as long values
 * and prices, quantities and rates as double, while ratings, ranges and terms stay as free text.
 * Nothing here converts or checks any value, so callers read each field as it was set.
 */
package com.talnotra.skyeye.bean;

public class FirmBondInfo {

    public String bondType;
    public String calInterestType;
    public double issuedPrice;
    public String payInterestHZ;
    public double realIssuedQuantity;
    public String bondName;
    public String creditRatingGov;
    public double faceInterestRate;
    public double refInterestRate;
    public long updateTime;
    public long bondStopTime;
    public double planIssuedQuantity;
    public String tip;
    public String bondTimeLimit;
    public long bondTradeTime;
    public double faceValue;
    public long exeRightTime;
    public String remark;
    public String publisherName;
    public int id;
    public String exeRightType;
    public long createTime;
    public String escrowAgent;
    public long publishExpireTime;
    public String bondNum;
    public String flowRange;
    public long startCalInterestTime;
    public long publishTime;
    public String interestDiff;
    public String debtRating;
}
