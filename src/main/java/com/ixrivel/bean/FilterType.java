/*
 * Two public fields, a description string and a list of strings, and no methods.
 */
package com.ixrivel.bean;

import java.util.List;

public class FilterType {

    public String desc;
    public List<String> child ;
}
