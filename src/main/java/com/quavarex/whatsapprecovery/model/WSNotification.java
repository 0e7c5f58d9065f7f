/*
 * Plain serializable record of one captured notification: message text, sending package, time
 * text, title and a numeric id. getSenderName and getDate only return the title and time fields
 * under other names.
 */
package com.quavarex.whatsapprecovery.model;

import java.io.Serializable;

/**
 * One captured chat notification, stored as a row of the messages table and handed to
 * MessageActivity in an intent extra.
 */
public class WSNotification implements Serializable {
    /**
     * Stays 0 unless setId is called; the four-argument constructor does not set it.
     */
    private int id;
    private String message;
    private String pkg;
    /**
     * Held as text, not a timestamp; the capture test expects the shape nn/nn/nnnn nn:nn.
     */
    private String time;
    private String title;

    public WSNotification() {
    }

    public WSNotification(String message, String pkg, String time, String title) {
        this.message = message;
        this.pkg = pkg;
        this.time = time;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSenderName() {
        return title;
    }

    public String getDate() {
        return time;
    }
}
