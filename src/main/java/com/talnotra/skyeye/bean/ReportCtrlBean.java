/*
 * Extends RBResponse with a DataBean of four int fields named _$0 to _$3. Each is read through its
 * matching getter and reads as 0 when not set.
 */
package com.talnotra.skyeye.bean;

public class ReportCtrlBean extends RBResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int _$0;
        private int _$1;
        private int _$2;
        private int _$3;

        public int get_$0() {
            return _$0;
        }

        public int get_$1() {
            return _$1;
        }

        public int get_$2() {
            return _$2;
        }

        public int get_$3() {
            return _$3;
        }
    }
}
