/*
 * Holds one parsed finance-detail response: the outer class adds data, isLogin and vipMessage to
 * RBResponse, and DataBean groups seven sections under data. Every nested class is a passive
 * record of private fields with getters and setters, so nothing is computed, validated or
 * defaulted here; totals and counts are stored as supplied, and a section left unset stays null.
 * Money amounts are all Strings, so callers must parse them, for example with BigDecimal, before
 * doing arithmetic. EntrustBean and LargedonationBean share one shape: an int count beside a list
 * of rows.
 */
package com.talnotra.skyeye.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes the superclass state only if RBResponse is itself serializable;
 * otherwise those fields are rebuilt through RBResponse's no-arg constructor when the object is
 * read back.
 */
public class FinanceYearDetailBean extends RBResponse implements Serializable {

    /**
     * Null until set, so callers must check it before reaching any section.
     */
    private DataBean data;
    /**
     * Kept as an int rather than a boolean, so it reads 0 when never set and any other value
     * passes through unchanged; this class does not define what each value means.
     */
    private int isLogin;
    /**
     * Free text stored as received; null when never set.
     */
    private String vipMessage;

    public String getVipMessage() {
        return vipMessage;
    }

    public void setVipMessage(String vipMessage) {
        this.vipMessage = vipMessage;
    }

    public int getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    /**
     * Returns the DataBean instance held here, not a copy, so changes made through its setters are
     * seen by anyone else holding this response.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each field is independent, so one section can be filled while another is null; check each
     * section before using it.
     */
    public static class DataBean {

        /**
         * When a reflection-based parser such as Gson fills this bean, the field name is the key
         * it matches, so the name is kept exactly as written; renaming the field leaves it null
         * with no error.
         */
        private BuninessBeanX buniness;
        private DebtBean debt;
        private EntrustBean entrust;
        /**
         * Holds a single ResultListBeanX object, not a list, even though the list fields in
         * EntrustBean and LargedonationBean use the same resultList name.
         */
        private ResultListBeanX resultList;
        private LargedonationBean largedonation;
        /**
         * Entries are Strings, so natural-order sorting compares them character by character and
         * puts "9" after "10" unless the values have equal length or are parsed first.
         */
        private List<String> yearList;
        /**
         * Each CountListBean holds two Strings and an int count; the list is null when never set
         * and may also be empty.
         */
        private List<CountListBean> countList;

        public BuninessBeanX getBuniness() {
            return buniness;
        }

        public void setBuniness(BuninessBeanX buniness) {
            this.buniness = buniness;
        }

        public DebtBean getDebt() {
            return debt;
        }

        public void setDebt(DebtBean debt) {
            this.debt = debt;
        }

        public EntrustBean getEntrust() {
            return entrust;
        }

        public void setEntrust(EntrustBean entrust) {
            this.entrust = entrust;
        }

        public ResultListBeanX getResultList() {
            return resultList;
        }

        public void setResultList(ResultListBeanX resultList) {
            this.resultList = resultList;
        }

        public LargedonationBean getLargedonation() {
            return largedonation;
        }

        public void setLargedonation(LargedonationBean largedonation) {
            this.largedonation = largedonation;
        }

        /**
         * Returns the live list, not a copy, so adding or removing entries changes this bean's
         * contents.
         */
        public List<String> getYearList() {
            return yearList;
        }

        public void setYearList(List<String> yearList) {
            this.yearList = yearList;
        }

        public List<CountListBean> getCountList() {
            return countList;
        }

        public void setCountList(List<CountListBean> countList) {
            this.countList = countList;
        }

        /**
         * Wraps the row list with two summary strings. The totals are stored separately and never
         * recomputed from the rows, so they can disagree with a sum over buniness.
         */
        public static class BuninessBeanX {

            /**
             * Stored as text exactly as supplied; parse it before comparing or adding.
             */
            private String total1;
            private String total2;
            /**
             * This field reuses the outer field's name, so callers reach the rows through
             * getBuniness().getBuniness(); it may be null or empty.
             */
            private List<BuninessBean> buniness;

            public String getTotal1() {
                return total1;
            }

            public void setTotal1(String total1) {
                this.total1 = total1;
            }

            public String getTotal2() {
                return total2;
            }

            public void setTotal2(String total2) {
                this.total2 = total2;
            }

            public List<BuninessBean> getBuniness() {
                return buniness;
            }

            public void setBuniness(List<BuninessBean> buniness) {
                this.buniness = buniness;
            }

            /**
             * One table row whose fields pair this year with last year across limited, unlimited
             * and total columns, all held as Strings.
             */
            public static class BuninessBean {

                /**
                 * rowOrder is a String, so ordering rows with compareTo puts "10" before "2".
                 * Parse it with Integer.parseInt to get numeric order; that call throws
                 * NumberFormatException on non-numeric text and on null.
                 */
                private String rowOrder;
                private String lastYearUnlimited;
                private String project;
                private String lastYearTotal;
                /**
                 * The total is stored, not derived. With thisYearLimited "30" and
                 * thisYearUnlimited "70", nothing here checks that thisYearTotal is "100", and
                 * joining the two with + gives "3070".
                 */
                private String thisYearTotal;
                private String thisYearUnlimited;
                private String lastYearLimited;
                private String thisYearLimited;
                /**
                 * A String identifier, so equality checks need equals(); == compares references
                 * and can be false for equal text.
                 */
                private String financeId;

                public String getFinanceId() {
                    return financeId;
                }

                public void setFinanceId(String financeId) {
                    this.financeId = financeId;
                }

                public String getProject() {
                    return project;
                }

                public void setProject(String project) {
                    this.project = project;
                }

                public String getThisYearUnlimited() {
                    return thisYearUnlimited;
                }

                public void setThisYearUnlimited(String thisYearUnlimited) {
                    this.thisYearUnlimited = thisYearUnlimited;
                }

                public String getLastYearTotal() {
                    return lastYearTotal;
                }

                public void setLastYearTotal(String lastYearTotal) {
                    this.lastYearTotal = lastYearTotal;
                }

                public String getLastYearUnlimited() {
                    return lastYearUnlimited;
                }

                public void setLastYearUnlimited(String lastYearUnlimited) {
                    this.lastYearUnlimited = lastYearUnlimited;
                }

                public String getThisYearTotal() {
                    return thisYearTotal;
                }

                public void setThisYearTotal(String thisYearTotal) {
                    this.thisYearTotal = thisYearTotal;
                }

                public String getLastYearLimited() {
                    return lastYearLimited;
                }

                public void setLastYearLimited(String lastYearLimited) {
                    this.lastYearLimited = lastYearLimited;
                }

                public String getRowOrder() {
                    return rowOrder;
                }

                public void setRowOrder(String rowOrder) {
                    this.rowOrder = rowOrder;
                }

                public String getThisYearLimited() {
                    return thisYearLimited;
                }

                public void setThisYearLimited(String thisYearLimited) {
                    this.thisYearLimited = thisYearLimited;
                }
            }
        }

        /**
         * A flat record of balance-sheet lines with one String per item. The total fields are
         * filled like every other field and are never summed or checked against their parts here,
         * so any balance check is the caller's job.
         */
        public static class DebtBean {

            /**
             * Every amount follows one rule: parse before doing arithmetic. new
             * BigDecimal("100.50").add(new BigDecimal("20")) gives 120.50, whereas "100.50" + "20"
             * gives "100.5020". A missing value is null, not "0", so check for null before
             * parsing.
             */
            private String accruedExpenses;//预提费用
            private String accumulatedDepreciation;//累计折旧
            private String advancePayment;//预付账款
            private String constructionInProgress;//在建工程
            private String culturalHeritageAssets;//文物资产
            private String debtInvestmentsOneYear;//一年内到期的长期债券投资
            private String deferredExpenses;//待摊费用
            private String definitiveNetAssets;//限定性净资产
            private String fiduciaryAgencyLiability;//受托代理负债
            private String fiduciaryAssets;//受托代理资产
            /**
             * This is the only field here without a line-item label. It is a String identifier
             * with the same name as BuninessBean.financeId, but nothing in this class links the
             * two.
             */
            private String financeId;
            private String fixedAssetsOriginalPrice;//固定资产原价
            private String intangibleAssets;//无形资产
            private String liquidationOfFixedAssets;//固定资产清理
            private String longTermBorrowing;//长期借款
            private String longTermDebtInvestments;//长期债权投资
            private String longTermEquityInvestment;//长期股权投资
            private String longTermLiabilitiesOneYear;//一年内到期的长期负债
            private String longTermOtherLiabilities;//其他长期负债
            private String longTermPayables;//长期应付款
            private String longTermTotalInvestment;//长期投资合计
            private String monetaryFund;//货币资金
            private String netFixedAssets;//固定资产净值
            private String otherCurrentAssets;//其他流动资产
            private String otherCurrentLiabilities;//其他流动负债
            private String payables;//应付账款
            private String payrollPayable;//应付工资
            private String projectedLiabilities;//预计负债
            private String receivables;//应收账款
            private String shortTermBorrowing;//短期借款
            private String shortTermInvestment;//短期投资
            private String taxesPayable;//应交税金
            /**
             * The getters and setters below follow a different order from these fields; that has
             * no effect, because access is by name.
             */
            private String totalAssetsCount;//资产总计
            private String totalCurrentAssets;//流动资产合计
            private String totalCurrentLiabilities;//流动负债合计
            private String totalFixedAssets;//固定资产合计
            private String totalLiabilities;//负债合计
            /**
             * Holds the supplied total of liabilities plus net assets; comparing it with
             * totalAssetsCount means parsing both first, and nothing here does so.
             */
            private String totalLiabilitiesAndNetAssets;//负债和所有者权益（或基金净值）总计
            private String totalLongTermLiabilities;//长期负债合计
            private String totalNetAssets;//所有者权益（或基金净值）合计
            private String unrestrictedNetAssets;//非限定性净资产

            /**
             * Every accessor below reads or replaces one field directly, with no conversion or
             * validation.
             */
            public String getTotalAssetsCount() {
                return totalAssetsCount;
            }

            public void setTotalAssetsCount(String totalAssetsCount) {
                this.totalAssetsCount = totalAssetsCount;
            }

            public String getTotalLiabilitiesAndNetAssets() {
                return totalLiabilitiesAndNetAssets;
            }

            public void setTotalLiabilitiesAndNetAssets(String totalLiabilitiesAndNetAssets) {
                this.totalLiabilitiesAndNetAssets = totalLiabilitiesAndNetAssets;
            }

            public String getDeferredExpenses() {
                return deferredExpenses;
            }

            public void setDeferredExpenses(String deferredExpenses) {
                this.deferredExpenses = deferredExpenses;
            }

            public String getLongTermEquityInvestment() {
                return longTermEquityInvestment;
            }

            public void setLongTermEquityInvestment(String longTermEquityInvestment) {
                this.longTermEquityInvestment = longTermEquityInvestment;
            }

            public String getFixedAssetsOriginalPrice() {
                return fixedAssetsOriginalPrice;
            }

            public void setFixedAssetsOriginalPrice(String fixedAssetsOriginalPrice) {
                this.fixedAssetsOriginalPrice = fixedAssetsOriginalPrice;
            }

            public String getLongTermTotalInvestment() {
                return longTermTotalInvestment;
            }

            public void setLongTermTotalInvestment(String longTermTotalInvestment) {
                this.longTermTotalInvestment = longTermTotalInvestment;
            }

            public String getTotalCurrentAssets() {
                return totalCurrentAssets;
            }

            public void setTotalCurrentAssets(String totalCurrentAssets) {
                this.totalCurrentAssets = totalCurrentAssets;
            }

            public String getNetFixedAssets() {
                return netFixedAssets;
            }

            public void setNetFixedAssets(String netFixedAssets) {
                this.netFixedAssets = netFixedAssets;
            }

            public String getIntangibleAssets() {
                return intangibleAssets;
            }

            public void setIntangibleAssets(String intangibleAssets) {
                this.intangibleAssets = intangibleAssets;
            }

            public String getLongTermLiabilitiesOneYear() {
                return longTermLiabilitiesOneYear;
            }

            public void setLongTermLiabilitiesOneYear(String longTermLiabilitiesOneYear) {
                this.longTermLiabilitiesOneYear = longTermLiabilitiesOneYear;
            }

            public String getTaxesPayable() {
                return taxesPayable;
            }

            public void setTaxesPayable(String taxesPayable) {
                this.taxesPayable = taxesPayable;
            }

            public String getReceivables() {
                return receivables;
            }

            public void setReceivables(String receivables) {
                this.receivables = receivables;
            }

            public String getTotalFixedAssets() {
                return totalFixedAssets;
            }

            public void setTotalFixedAssets(String totalFixedAssets) {
                this.totalFixedAssets = totalFixedAssets;
            }

            public String getOtherCurrentLiabilities() {
                return otherCurrentLiabilities;
            }

            public void setOtherCurrentLiabilities(String otherCurrentLiabilities) {
                this.otherCurrentLiabilities = otherCurrentLiabilities;
            }

            public String getPayrollPayable() {
                return payrollPayable;
            }

            public void setPayrollPayable(String payrollPayable) {
                this.payrollPayable = payrollPayable;
            }

            public String getLongTermPayables() {
                return longTermPayables;
            }

            public void setLongTermPayables(String longTermPayables) {
                this.longTermPayables = longTermPayables;
            }

            public String getAccruedExpenses() {
                return accruedExpenses;
            }

            public void setAccruedExpenses(String accruedExpenses) {
                this.accruedExpenses = accruedExpenses;
            }

            public String getLiquidationOfFixedAssets() {
                return liquidationOfFixedAssets;
            }

            public void setLiquidationOfFixedAssets(String liquidationOfFixedAssets) {
                this.liquidationOfFixedAssets = liquidationOfFixedAssets;
            }

            public String getLongTermOtherLiabilities() {
                return longTermOtherLiabilities;
            }

            public void setLongTermOtherLiabilities(String longTermOtherLiabilities) {
                this.longTermOtherLiabilities = longTermOtherLiabilities;
            }

            public String getCulturalHeritageAssets() {
                return culturalHeritageAssets;
            }

            public void setCulturalHeritageAssets(String culturalHeritageAssets) {
                this.culturalHeritageAssets = culturalHeritageAssets;
            }

            public String getTotalLongTermLiabilities() {
                return totalLongTermLiabilities;
            }

            public void setTotalLongTermLiabilities(String totalLongTermLiabilities) {
                this.totalLongTermLiabilities = totalLongTermLiabilities;
            }

            public String getFiduciaryAgencyLiability() {
                return fiduciaryAgencyLiability;
            }

            public void setFiduciaryAgencyLiability(String fiduciaryAgencyLiability) {
                this.fiduciaryAgencyLiability = fiduciaryAgencyLiability;
            }

            public String getDefinitiveNetAssets() {
                return definitiveNetAssets;
            }

            public void setDefinitiveNetAssets(String definitiveNetAssets) {
                this.definitiveNetAssets = definitiveNetAssets;
            }

            public String getTotalCurrentLiabilities() {
                return totalCurrentLiabilities;
            }

            public void setTotalCurrentLiabilities(String totalCurrentLiabilities) {
                this.totalCurrentLiabilities = totalCurrentLiabilities;
            }

            public String getLongTermBorrowing() {
                return longTermBorrowing;
            }

            public void setLongTermBorrowing(String longTermBorrowing) {
                this.longTermBorrowing = longTermBorrowing;
            }

            public String getAccumulatedDepreciation() {
                return accumulatedDepreciation;
            }

            public void setAccumulatedDepreciation(String accumulatedDepreciation) {
                this.accumulatedDepreciation = accumulatedDepreciation;
            }

            public String getShortTermBorrowing() {
                return shortTermBorrowing;
            }

            public void setShortTermBorrowing(String shortTermBorrowing) {
                this.shortTermBorrowing = shortTermBorrowing;
            }

            public String getLongTermDebtInvestments() {
                return longTermDebtInvestments;
            }

            public void setLongTermDebtInvestments(String longTermDebtInvestments) {
                this.longTermDebtInvestments = longTermDebtInvestments;
            }

            public String getFinanceId() {
                return financeId;
            }

            public void setFinanceId(String financeId) {
                this.financeId = financeId;
            }

            public String getProjectedLiabilities() {
                return projectedLiabilities;
            }

            public void setProjectedLiabilities(String projectedLiabilities) {
                this.projectedLiabilities = projectedLiabilities;
            }

            public String getTotalLiabilities() {
                return totalLiabilities;
            }

            public void setTotalLiabilities(String totalLiabilities) {
                this.totalLiabilities = totalLiabilities;
            }

            public String getPayables() {
                return payables;
            }

            public void setPayables(String payables) {
                this.payables = payables;
            }

            public String getDebtInvestmentsOneYear() {
                return debtInvestmentsOneYear;
            }

            public void setDebtInvestmentsOneYear(String debtInvestmentsOneYear) {
                this.debtInvestmentsOneYear = debtInvestmentsOneYear;
            }

            public String getFiduciaryAssets() {
                return fiduciaryAssets;
            }

            public void setFiduciaryAssets(String fiduciaryAssets) {
                this.fiduciaryAssets = fiduciaryAssets;
            }

            public String getUnrestrictedNetAssets() {
                return unrestrictedNetAssets;
            }

            public void setUnrestrictedNetAssets(String unrestrictedNetAssets) {
                this.unrestrictedNetAssets = unrestrictedNetAssets;
            }

            public String getShortTermInvestment() {
                return shortTermInvestment;
            }

            public void setShortTermInvestment(String shortTermInvestment) {
                this.shortTermInvestment = shortTermInvestment;
            }

            public String getMonetaryFund() {
                return monetaryFund;
            }

            public void setMonetaryFund(String monetaryFund) {
                this.monetaryFund = monetaryFund;
            }

            public String getConstructionInProgress() {
                return constructionInProgress;
            }

            public void setConstructionInProgress(String constructionInProgress) {
                this.constructionInProgress = constructionInProgress;
            }

            public String getOtherCurrentAssets() {
                return otherCurrentAssets;
            }

            public void setOtherCurrentAssets(String otherCurrentAssets) {
                this.otherCurrentAssets = otherCurrentAssets;
            }

            public String getTotalNetAssets() {
                return totalNetAssets;
            }

            public void setTotalNetAssets(String totalNetAssets) {
                this.totalNetAssets = totalNetAssets;
            }

            public String getAdvancePayment() {
                return advancePayment;
            }

            public void setAdvancePayment(String advancePayment) {
                this.advancePayment = advancePayment;
            }
        }

        /**
         * Pairs an int count with a row list. The count is stored as given and never taken from
         * resultList.size(), so iterate over the list itself rather than looping count times,
         * which can run past its end when the two differ.
         */
        public static class EntrustBean {
            private int count;
            /**
             * Null when never set, so check it before iterating, even when count is nonzero.
             */
            private List<ResultListBean> resultList;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public List<ResultListBean> getResultList() {
                return resultList;
            }

            public void setResultList(List<ResultListBean> resultList) {
                this.resultList = resultList;
            }

            /**
             * One entrusted item: amounts and term held as Strings, an int type and a String id.
             */
            public static class ResultListBean {

                /**
                 * Both amount fields are kept as text; a missing value is null rather than "0", so
                 * check for null before parsing.
                 */
                private String actualRecoveredAmount;
                private String actualIncomeAmount;
                private String entrustAgency;
                private String entrustedTerm;
                /**
                 * Defaults to 0 when never set; the class declares no constants for it, so the
                 * meaning of each value is defined outside this class.
                 */
                private int type;
                private String id;
                private String entrustedAmount;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getActualRecoveredAmount() {
                    return actualRecoveredAmount;
                }

                public void setActualRecoveredAmount(String actualRecoveredAmount) {
                    this.actualRecoveredAmount = actualRecoveredAmount;
                }

                public String getEntrustedAmount() {
                    return entrustedAmount;
                }

                public void setEntrustedAmount(String entrustedAmount) {
                    this.entrustedAmount = entrustedAmount;
                }

                public String getEntrustAgency() {
                    return entrustAgency;
                }

                public void setEntrustAgency(String entrustAgency) {
                    this.entrustAgency = entrustAgency;
                }

                public String getEntrustedTerm() {
                    return entrustedTerm;
                }

                public void setEntrustedTerm(String entrustedTerm) {
                    this.entrustedTerm = entrustedTerm;
                }

                public String getActualIncomeAmount() {
                    return actualIncomeAmount;
                }

                public void setActualIncomeAmount(String actualIncomeAmount) {
                    this.actualIncomeAmount = actualIncomeAmount;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }
        }

        /**
         * This is the only nested class here that implements Serializable. It is one record with a
         * year field, reached through DataBean.resultList.
         */
        public static class ResultListBeanX implements Serializable {

            private String administrationExpenditure; //管理费用
            private String netAssets; //净资产
            private String investIncome;//投资收益
            private String otherIncome; //其他收入
            /**
             * annualExpenditure and annualIncome are supplied totals; nothing here sums the
             * individual income or expenditure fields into them, so the parts and the totals can
             * disagree.
             */
            private String annualExpenditure;//年度支出总额
            private String governmentGrantsIncome;//政府补助收入
            /**
             * id and foundationId are two separate String identifiers; this class does not check
             * any link between them.
             */
            private String id;
            private String annualIncome;//年度收入总额
            /**
             * year is text, so compare it with equals() against entries of DataBean.yearList;
             * nothing here requires it to match one of them.
             */
            private String year;
            private String otherExpenditure;//其他支出
            private String serviceIncome;//服务性收入
            private String wagesExpenditure;//工资支出
            private String donationIncome; //捐赠收入
            private String publicWelfareExpenditure;//公益事业支出
            private String foundationId;

            public String getAdministrationExpenditure() {
                return administrationExpenditure;
            }

            public void setAdministrationExpenditure(String administrationExpenditure) {
                this.administrationExpenditure = administrationExpenditure;
            }

            public String getNetAssets() {
                return netAssets;
            }

            public void setNetAssets(String netAssets) {
                this.netAssets = netAssets;
            }

            public String getInvestIncome() {
                return investIncome;
            }

            public void setInvestIncome(String investIncome) {
                this.investIncome = investIncome;
            }

            public String getOtherIncome() {
                return otherIncome;
            }

            public void setOtherIncome(String otherIncome) {
                this.otherIncome = otherIncome;
            }

            public String getAnnualExpenditure() {
                return annualExpenditure;
            }

            public void setAnnualExpenditure(String annualExpenditure) {
                this.annualExpenditure = annualExpenditure;
            }

            public String getGovernmentGrantsIncome() {
                return governmentGrantsIncome;
            }

            public void setGovernmentGrantsIncome(String governmentGrantsIncome) {
                this.governmentGrantsIncome = governmentGrantsIncome;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAnnualIncome() {
                return annualIncome;
            }

            public void setAnnualIncome(String annualIncome) {
                this.annualIncome = annualIncome;
            }

            public String getOtherExpenditure() {
                return otherExpenditure;
            }

            public void setOtherExpenditure(String otherExpenditure) {
                this.otherExpenditure = otherExpenditure;
            }

            public String getServiceIncome() {
                return serviceIncome;
            }

            public void setServiceIncome(String serviceIncome) {
                this.serviceIncome = serviceIncome;
            }

            public String getWagesExpenditure() {
                return wagesExpenditure;
            }

            public void setWagesExpenditure(String wagesExpenditure) {
                this.wagesExpenditure = wagesExpenditure;
            }

            public String getYear() {
                return year;
            }

            public void setYear(String year) {
                this.year = year;
            }

            public String getDonationIncome() {
                return donationIncome;
            }

            public void setDonationIncome(String donationIncome) {
                this.donationIncome = donationIncome;
            }

            public String getPublicWelfareExpenditure() {
                return publicWelfareExpenditure;
            }

            public void setPublicWelfareExpenditure(String publicWelfareExpenditure) {
                this.publicWelfareExpenditure = publicWelfareExpenditure;
            }

            public String getFoundationId() {
                return foundationId;
            }

            public void setFoundationId(String foundationId) {
                this.foundationId = foundationId;
            }
        }


        /**
         * Same count-plus-list shape as EntrustBean: count is kept apart from resultList and is
         * not guaranteed to match its size.
         */
        public static class LargedonationBean {

            private int count;
            /**
             * Null when never set; check it before iterating.
             */
            private List<ResultListBeanXX> resultList;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public List<ResultListBeanXX> getResultList() {
                return resultList;
            }

            public void setResultList(List<ResultListBeanXX> resultList) {
                this.resultList = resultList;
            }

            /**
             * One row of the list, holding its amount as a String and an int type.
             */
            public static class ResultListBeanXX {

                private String id;
                private String donor;//捐赠人
                /**
                 * Stays 0 when never set; no allowed values are declared here.
                 */
                private int type;
                /**
                 * Parse this before totalling rows, because adding Strings concatenates them
                 * instead of summing.
                 */
                private String donationAmount;//捐赠金额
                private String donationUse;//捐赠项目名称

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getDonationUse() {
                    return donationUse;
                }

                public void setDonationUse(String donationUse) {
                    this.donationUse = donationUse;
                }

                public String getDonor() {
                    return donor;
                }

                public void setDonor(String donor) {
                    this.donor = donor;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getDonationAmount() {
                    return donationAmount;
                }

                public void setDonationAmount(String donationAmount) {
                    this.donationAmount = donationAmount;
                }
            }
        }

        /**
         * A small record of two Strings and an int count; nothing here constrains the values.
         */
        public static class CountListBean {

            private String dc;
            /**
             * An int, so a missing value reads as 0 and cannot be told apart from a real zero.
             */
            private int count;
            private String de;

            public String getDe() {
                return de;
            }

            public void setDe(String de) {
                this.de = de;
            }

            public String getDc() {
                return dc;
            }

            public void setDc(String dc) {
                this.dc = dc;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}
