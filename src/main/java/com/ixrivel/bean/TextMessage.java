/*
 * Wraps one int, set by the constructor and changeable through the setter.
 */
package com.ixrivel.bean;

public class TextMessage {

    int txt;

    public TextMessage(int txt) {
        this.txt =txt;
    }

    public int getTxt() {
        return txt;
    }

    public void setTxt(int txt) {
        this.txt = txt;
    }
}
