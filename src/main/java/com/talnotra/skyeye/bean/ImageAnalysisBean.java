/*
 * Models a response that a caller walks from data to result to the words_result list, where each
 * entry bundles text content, a colour, a type code and optional company, person, warning and
 * position details. Every level is a nested static class reached only through getters. Any level
 * that was never assigned returns null, so callers must null-check each step of the chain. Lists
 * are returned as the instance the bean holds, not as a copy.
 */
package com.talnotra.skyeye.bean;

import java.util.List;

public class ImageAnalysisBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ResultBean result;
        /**
         * Kept beside result at the data level as a single string, separate from the per-entry
         * content values.
         */
        private String ocr;

        public ResultBean getResult() {
            return result;
        }

        public String getOcr() {
            return ocr;
        }

        public static class ResultBean {

            /**
             * Returned as the same list object the bean holds, so a caller that modifies it
             * changes this response.
             */
            private List<WordsResultBean> words_result;
            private String id;

            public List<WordsResultBean> getWords_result() {
                return words_result;
            }

            public String getId() {
                return id;
            }

            /**
             * One entry of the list; the nested beans it points to are independent objects, so
             * company, human, location, ripple and toast can each be null on their own while
             * content is present.
             */
            public static class WordsResultBean {

                private String color;
                private CompanyBean company;
                private HumanBean human;
                /**
                 * The element type is WordsInfoListBean although the field and getter are named
                 * warnInfoList; each element carries a riskType string and an int riskNum.
                 */
                private List<WordsInfoListBean> warnInfoList;
                private LocationBean location;
                private RippleBean ripple;
                private String content;
                private String wordsId;
                private ToastBean toast;
                /**
                 * A primitive int, so an entry with no assigned type reads as 0; what particular
                 * codes mean is not defined in this class.
                 */
                private int type;

                public String getColor() {
                    return color;
                }

                public CompanyBean getCompany() {
                    return company;
                }

                public HumanBean getHuman() {
                    return human;
                }

                public List<WordsInfoListBean> getWarnInfoList() {
                    return warnInfoList;
                }

                public LocationBean getLocation() {
                    return location;
                }

                public RippleBean getRipple() {
                    return ripple;
                }

                public String getContent() {
                    return content;
                }

                public String getWordsId() {
                    return wordsId;
                }

                public ToastBean getToast() {
                    return toast;
                }

                public int getType() {
                    return type;
                }

                /**
                 * All company fields are strings, including score, riskNum and regDate, so callers
                 * must parse them and handle text that is not numeric.
                 */
                public static class CompanyBean {

                    private String imageUrl;
                    private String legalPerson;
                    private String regCaptical;
                    private String regDate;
                    /**
                     * Has the same name as WordsInfoListBean.riskNum but is a String here and an
                     * int there, so code that moves values between the two must convert them.
                     */
                    private String riskNum;
                    private String word;
                    private String id;
                    private String name;
                    private String regStatus;
                    private String score;

                    public String getImageUrl() {
                        return imageUrl;
                    }

                    public String getLegalPerson() {
                        return legalPerson;
                    }

                    public String getRegCaptical() {
                        return regCaptical;
                    }

                    public String getRegDate() {
                        return regDate;
                    }

                    public String getRiskNum() {
                        return riskNum;
                    }

                    public String getWord() {
                        return word;
                    }

                    public String getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getRegStatus() {
                        return regStatus;
                    }

                    public String getScore() {
                        return score;
                    }
                }

                public static class HumanBean {

                    private String distinctNum;
                    private String humanName;

                    public String getDistinctNum() {
                        return distinctNum;
                    }

                    public String getHumanName() {
                        return humanName;
                    }
                }

                /**
                 * Holds only height and width; the matching left and top live in RippleBean, and
                 * ToastBean carries all four.
                 */
                public static class LocationBean {

                    private int height;
                    private int width;

                    public int getHeight() {
                        return height;
                    }

                    public int getWidth() {
                        return width;
                    }
                }

                public static class RippleBean {

                    private int left;
                    private int top;

                    public int getLeft() {
                        return left;
                    }

                    public int getTop() {
                        return top;
                    }
                }

                /**
                 * Holds its own left, top, width and height instead of reusing LocationBean or
                 * RippleBean, so changing either of those classes does not affect it.
                 */
                public static class ToastBean {

                    private int height;
                    private int left;
                    private int top;
                    private int width;

                    public int getHeight() {
                        return height;
                    }

                    public int getLeft() {
                        return left;
                    }

                    public int getTop() {
                        return top;
                    }

                    public int getWidth() {
                        return width;
                    }
                }

                public static class WordsInfoListBean {

                    private String riskType;
                    /**
                     * A primitive int that defaults to 0 when unassigned, which can't be told
                     * apart from an actual count of 0.
                     */
                    private int riskNum;

                    public String getRiskType() {
                        return riskType;
                    }

                    public int getRiskNum() {
                        return riskNum;
                    }
                }
            }
        }
    }
}
