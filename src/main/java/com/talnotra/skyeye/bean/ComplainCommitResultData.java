/*
 * Response type exposing a public boolean data result, which is false unless set.
 */
package com.talnotra.skyeye.bean;

public class ComplainCommitResultData extends RBResponse {

    public boolean data;
}
