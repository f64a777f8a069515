/*
 * Holds three private int fields set to 0, 1 and 2, with no accessors.
 */
package com.ixrivel.common.model;

public class States {
    private int NotNet = 0;
    private int Error = 1;
    private int Sucess = 2;

}
