/*
 * Response bean whose nested DataBean holds a company's per-category figures, nearly all counts,
 * each kept as a String with a plain getter and setter. No field is parsed, summed or checked
 * here, so a count can arrive as "12", "" or null and callers decide how to read it. getData
 * returns null until data is set, and every DataBean field is null until its setter runs or the
 * object is filled from outside.
 */
package com.talnotra.skyeye.bean;

/**
 * Extends RBResponse and adds only the data field with its getter and setter.
 */
public class CompanyCountBean extends RBResponse {

    /**
     * Guard against null before calling any DataBean getter, because getData().getBondCount() on
     * an unset bean throws NullPointerException.
     */
    private DataBean data;

    /**
     * Returns the stored DataBean reference, not a copy, so changes made through it show in this
     * response.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean; passing null clears every figure at once for anyone reading
     * through getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field is a String, even those named as counts, so turning one into a number is the
     * caller's job: Integer.parseInt("3") gives 3, while null or "" throws NumberFormatException.
     * Comparing the raw strings also misorders counts, since "10".compareTo("9") is negative.
     */
    public static class DataBean {

        /**
         * These fields carry no parsing or defaults, and their declaration order does not match
         * the order of the accessors below, so search by name when editing.
         */
        private String importAndExportCount;
        private String weChatCount;
        private String changeCount;
        /**
         * Kept separate from punishmentCreditchina and punishmentAll below; nothing here adds or
         * compares the three, so a value of 5 in punishmentAll is never checked against the
         * others.
         */
        private String punishment;
        private String reportCount;
        private String zhixing;
        private String recruitCount;
        private String checkCount;
        /**
         * Like zhixing, jigouTzanli and the other names without a Count suffix, this is still a
         * String figure, handled exactly as the counts are.
         */
        private String dishonest;
        private String jigouTzanli;
        private String staffCount;
        private String qualification;
        private String companyPortray;
        private String patentCount;
        private String inverstCount;
        private String bidCount;
        private String companyRongzi;
        private String tmCount;
        private String companyJingpin;
        private String taxCreditCount;
        /**
         * Held apart from establishCount further down; nothing here relates the two figures, so
         * both need setting if both are shown.
         */
        private String branchCount;
        private String ownTaxCount;
        private String illegalCount;
        private String holderCount;
        private String icpCount;
        private String lawsuitCount;
        private String mortgageCount;
        private String productinfo;
        private String abnormalCount;
        private String equityCount;
        private String courtCount;
        private String goudiCount;
        /**
         * cpoyRCount and cpoyRCountAll are independent fields; neither is derived from the other,
         * so updating one leaves the other as it was.
         */
        private String cpoyRCount;
        private String cpoyRCountAll;
        private String bondCount;
        private String directorCount;//董监高数
        /**
         * financeCount and companyRongzi are separate fields, so a value set in one is not visible
         * through the other.
         */
        private String financeCount;//融资历史
        private String financeYearCount;//年报信息
        private String projectCount;//项目招投标
        private String establishCount;//分支机构
        private String cancellationCount;//注销吊销
        /**
         * annualCheckCount, financeYearCount and reportCount are three separate strings, and
         * nothing here reconciles them.
         */
        private String annualCheckCount;//年检年报
        private String evaluationCount;//资质证书
        private String honoraryCount;//荣誉信息
        /**
         * caseTotal and customerTotal are two distinct fields despite sharing a comment; each has
         * its own accessors and must be set separately.
         */
        private String caseTotal;//疑似关联
        private String customerTotal;//疑似关联
        private String judicialSaleCount;//司法拍卖
        private String certificateCount;//产品证书
        /**
         * Like companyProduct below, it has no comment and no Count suffix, yet it is stored and
         * exposed the same way as the count fields.
         */
        private String companyTeammember;
        private String companyProduct;
        private String announcementCount;//法院公告
        private String punishmentCreditchina;//信用中国-行政处罚
        private String punishmentAll;//行政－所有行政处罚
        private String copyrightWorks;//网站备案-作品著作权
        /**
         * Declared last among the counts, but its accessors sit beside directorCount's.
         */
        private String supervisorCount;


        /**
         * A status rather than a count, yet still a String; any yes or no test has to compare
         * string values, since no boolean form exists here.
         */
        private String proxyPeersStatus;//存在代持信息

        /**
         * The setter comes before the getter here, the reverse of every other pair; both just
         * store or return the field.
         */
        public void setProxyPeersStatus(String proxyPeersStatus) {
            this.proxyPeersStatus = proxyPeersStatus;
        }

        public String getProxyPeersStatus() {
            return proxyPeersStatus;
        }

        /**
         * Accessors from here through getAnnouncementCount serve the fields commented in the
         * declarations; each getter returns the stored reference and each setter overwrites it
         * without checking.
         */
        public String getFinanceYearCount() {
            return financeYearCount;
        }

        public void setFinanceYearCount(String financeYearCount) {
            this.financeYearCount = financeYearCount;
        }

        public String getFinanceCount() {
            return financeCount;
        }

        public void setFinanceCount(String financeCount) {
            this.financeCount = financeCount;
        }

        public String getProjectCount() {
            return projectCount;
        }

        public void setProjectCount(String projectCount) {
            this.projectCount = projectCount;
        }

        public String getDirectorCount() {
            return directorCount;
        }

        public void setDirectorCount(String directorCount) {
            this.directorCount = directorCount;
        }

        public String getSupervisorCount() {
            return supervisorCount;
        }

        public void setSupervisorCount(String supervisorCount) {
            this.supervisorCount = supervisorCount;
        }

        public String getEstablishCount() {
            return establishCount;
        }

        public void setEstablishCount(String establishCount) {
            this.establishCount = establishCount;
        }

        public String getCancellationCount() {
            return cancellationCount;
        }

        public void setCancellationCount(String cancellationCount) {
            this.cancellationCount = cancellationCount;
        }

        public String getAnnualCheckCount() {
            return annualCheckCount;
        }

        public void setAnnualCheckCount(String annualCheckCount) {
            this.annualCheckCount = annualCheckCount;
        }

        public String getEvaluationCount() {
            return evaluationCount;
        }

        public void setEvaluationCount(String evaluationCount) {
            this.evaluationCount = evaluationCount;
        }

        public String getHonoraryCount() {
            return honoraryCount;
        }

        public void setHonoraryCount(String honoraryCount) {
            this.honoraryCount = honoraryCount;
        }

        public String getCaseTotal() {
            return caseTotal;
        }

        public void setCaseTotal(String caseTotal) {
            this.caseTotal = caseTotal;
        }

        public String getCustomerTotal() {
            return customerTotal;
        }

        public void setCustomerTotal(String customerTotal) {
            this.customerTotal = customerTotal;
        }

        public String getJudicialSaleCount() {
            return judicialSaleCount;
        }

        public void setJudicialSaleCount(String judicialSaleCount) {
            this.judicialSaleCount = judicialSaleCount;
        }

        public String getCertificateCount() {
            return certificateCount;
        }

        public void setCertificateCount(String certificateCount) {
            this.certificateCount = certificateCount;
        }

        public String getPunishmentCreditchina() {
            return punishmentCreditchina;
        }

        public void setPunishmentCreditchina(String punishmentCreditchina) {
            this.punishmentCreditchina = punishmentCreditchina;
        }

        public String getPunishmentAll() {
            return punishmentAll;
        }

        public void setPunishmentAll(String punishmentAll) {
            this.punishmentAll = punishmentAll;
        }

        public String getCopyrightWorks() {
            return copyrightWorks;
        }

        public void setCopyrightWorks(String copyrightWorks) {
            this.copyrightWorks = copyrightWorks;
        }

        /**
         * Returns cpoyRCountAll only; it does not fall back to cpoyRCount when null.
         */
        public String getCpoyRCountAll() {
            return cpoyRCountAll;
        }

        public void setCpoyRCountAll(String cpoyRCountAll) {
            this.cpoyRCountAll = cpoyRCountAll;
        }

        public String getAnnouncementCount() {
            return announcementCount;
        }

        public void setAnnouncementCount(String announcementCount) {
            this.announcementCount = announcementCount;
        }

        /**
         * The remaining accessors cover the fields declared first, from importAndExportCount
         * onward, with the same store-and-return behaviour.
         */
        public String getImportAndExportCount() {
            return importAndExportCount;
        }

        public void setImportAndExportCount(String importAndExportCount) {
            this.importAndExportCount = importAndExportCount;
        }

        public String getWeChatCount() {
            return weChatCount;
        }

        public void setWeChatCount(String weChatCount) {
            this.weChatCount = weChatCount;
        }

        public String getChangeCount() {
            return changeCount;
        }

        public void setChangeCount(String changeCount) {
            this.changeCount = changeCount;
        }

        public String getPunishment() {
            return punishment;
        }

        public void setPunishment(String punishment) {
            this.punishment = punishment;
        }

        public String getReportCount() {
            return reportCount;
        }

        public void setReportCount(String reportCount) {
            this.reportCount = reportCount;
        }

        /**
         * Returns the raw string as stored, with no trimming or default to "0", so an unset value
         * comes back null.
         */
        public String getZhixing() {
            return zhixing;
        }

        public void setZhixing(String zhixing) {
            this.zhixing = zhixing;
        }

        public String getRecruitCount() {
            return recruitCount;
        }

        public void setRecruitCount(String recruitCount) {
            this.recruitCount = recruitCount;
        }

        public String getCheckCount() {
            return checkCount;
        }

        public void setCheckCount(String checkCount) {
            this.checkCount = checkCount;
        }

        public String getDishonest() {
            return dishonest;
        }

        public void setDishonest(String dishonest) {
            this.dishonest = dishonest;
        }

        public String getJigouTzanli() {
            return jigouTzanli;
        }

        public void setJigouTzanli(String jigouTzanli) {
            this.jigouTzanli = jigouTzanli;
        }

        public String getStaffCount() {
            return staffCount;
        }

        public void setStaffCount(String staffCount) {
            this.staffCount = staffCount;
        }

        public String getQualification() {
            return qualification;
        }

        public void setQualification(String qualification) {
            this.qualification = qualification;
        }

        public String getCompanyPortray() {
            return companyPortray;
        }

        public void setCompanyPortray(String companyPortray) {
            this.companyPortray = companyPortray;
        }

        public String getPatentCount() {
            return patentCount;
        }

        public void setPatentCount(String patentCount) {
            this.patentCount = patentCount;
        }

        public String getInverstCount() {
            return inverstCount;
        }

        public void setInverstCount(String inverstCount) {
            this.inverstCount = inverstCount;
        }

        public String getBidCount() {
            return bidCount;
        }

        public void setBidCount(String bidCount) {
            this.bidCount = bidCount;
        }

        public String getCompanyRongzi() {
            return companyRongzi;
        }

        public void setCompanyRongzi(String companyRongzi) {
            this.companyRongzi = companyRongzi;
        }

        public String getTmCount() {
            return tmCount;
        }

        public void setTmCount(String tmCount) {
            this.tmCount = tmCount;
        }

        public String getCompanyJingpin() {
            return companyJingpin;
        }

        public void setCompanyJingpin(String companyJingpin) {
            this.companyJingpin = companyJingpin;
        }

        public String getTaxCreditCount() {
            return taxCreditCount;
        }

        public void setTaxCreditCount(String taxCreditCount) {
            this.taxCreditCount = taxCreditCount;
        }

        public String getBranchCount() {
            return branchCount;
        }

        public void setBranchCount(String branchCount) {
            this.branchCount = branchCount;
        }

        public String getOwnTaxCount() {
            return ownTaxCount;
        }

        public void setOwnTaxCount(String ownTaxCount) {
            this.ownTaxCount = ownTaxCount;
        }

        public String getIllegalCount() {
            return illegalCount;
        }

        public void setIllegalCount(String illegalCount) {
            this.illegalCount = illegalCount;
        }

        public String getHolderCount() {
            return holderCount;
        }

        public void setHolderCount(String holderCount) {
            this.holderCount = holderCount;
        }

        public String getIcpCount() {
            return icpCount;
        }

        public void setIcpCount(String icpCount) {
            this.icpCount = icpCount;
        }

        public String getLawsuitCount() {
            return lawsuitCount;
        }

        public void setLawsuitCount(String lawsuitCount) {
            this.lawsuitCount = lawsuitCount;
        }

        public String getMortgageCount() {
            return mortgageCount;
        }

        public void setMortgageCount(String mortgageCount) {
            this.mortgageCount = mortgageCount;
        }

        /**
         * Accessor names follow the field spelling exactly, as in getProductinfo and
         * getInverstCount, so renaming a field means renaming its pair too.
         */
        public String getProductinfo() {
            return productinfo;
        }

        public void setProductinfo(String productinfo) {
            this.productinfo = productinfo;
        }

        public String getAbnormalCount() {
            return abnormalCount;
        }

        public void setAbnormalCount(String abnormalCount) {
            this.abnormalCount = abnormalCount;
        }

        public String getEquityCount() {
            return equityCount;
        }

        public void setEquityCount(String equityCount) {
            this.equityCount = equityCount;
        }

        public String getCourtCount() {
            return courtCount;
        }

        public void setCourtCount(String courtCount) {
            this.courtCount = courtCount;
        }

        public String getGoudiCount() {
            return goudiCount;
        }

        public void setGoudiCount(String goudiCount) {
            this.goudiCount = goudiCount;
        }

        public String getCpoyRCount() {
            return cpoyRCount;
        }

        public void setCpoyRCount(String cpoyRCount) {
            this.cpoyRCount = cpoyRCount;
        }

        /**
         * Raw bond figure string; to show it as a number, parse it first (for example "4" to 4)
         * and handle null and "".
         */
        public String getBondCount() {
            return bondCount;
        }

        public void setBondCount(String bondCount) {
            this.bondCount = bondCount;
        }

        /**
         * The last two pairs cover companyTeammember and companyProduct, which behave like every
         * other field here.
         */
        public String getCompanyTeammember() {
            return companyTeammember;
        }

        public void setCompanyTeammember(String companyTeammember) {
            this.companyTeammember = companyTeammember;
        }

        public String getCompanyProduct() {
            return companyProduct;
        }

        public void setCompanyProduct(String companyProduct) {
            this.companyProduct = companyProduct;
        }
    }
}
