/*
 * Holds one graph entity's attributes as public fields. type tells a company from a human, and a
 * name of "?" marks an entity whose id could not be determined. The helper checks read those
 * fields, and toString prints most of them for logging.
 */
package com.talnotra.skyeye.data;

import java.util.Map;

public class Node {

    public static final String COMPANY = "Company";
    public static final String HUMAN = "Human";
    public static final String QUESTION = "?"; // 无法确定id的人，就用'?'代替

    public String base;
    public String estiblishTime;
    public String id;
    public String industry;
    public String legalPersonName;
    public String name;
    public String regCapital;
    public String regNumber;
    public String regStatus;
    public String type;
    public Map coordinate;

    public String position;
    public String parentId;


    /**
     * The constant is the receiver of equals, so a null type gives false instead of throwing. The
     * match is case-sensitive, so "company" is neither kind.
     */
    public boolean isCompany() {
        return COMPANY.equals(type);
    }

    public boolean isHuman() {
        return HUMAN.equals(type);
    }

    /**
     * This check tests name, not type, so a node can be a company or a human and a question node
     * at once.
     */
    public boolean isQuestion() {
        return QUESTION.equals(name);
    }

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        // coordinate, position and parentId are left out of this string.
        buf.append("[base=").append(base)
                .append(" estiblishTime=").append(estiblishTime)
                .append(" id=").append(id)
                .append(" industry=").append(industry)
                .append(" legalPersonName=").append(legalPersonName)
                .append(" name=").append(name)
                .append(" regCapital=").append(regCapital)
                .append(" regNumber=").append(regNumber)
                .append(" regStatus=").append(regStatus)
                .append(" type=").append(type)
                .append("]");
        return buf.toString();
    }
}
