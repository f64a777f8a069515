package com.ixrivel.bean;

/**
 * One of my messages. in_time is seconds as text.
 */
public class MessageItem {

    private String title;
    private String content;
    private String author;
    private String in_time;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAuthor() {
        return author;
    }

    public String getIn_time() {
        return in_time;
    }
}
