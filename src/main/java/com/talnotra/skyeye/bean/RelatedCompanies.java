/*
 * Declares an empty class with no fields or methods, so only its type is usable.
 */
package com.talnotra.skyeye.bean;

public class RelatedCompanies {

}
