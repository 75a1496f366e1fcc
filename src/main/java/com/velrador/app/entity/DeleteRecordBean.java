/*
 * Holds a numeric code and a message string from a delete-record result.
 */
package com.velrador.app.entity;

public class DeleteRecordBean {

    public int code;
    public String message;
}
