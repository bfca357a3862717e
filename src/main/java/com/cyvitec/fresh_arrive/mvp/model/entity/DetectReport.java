/*
 * Serializable record of one detection report: its file location and size, names, timestamps, and
 * the creating, checking and reviewing users.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class DetectReport implements Serializable {
    private String checkUser;          //检验人：
    private String createTime;
    private String createUser;
    private String dictName;
    private String fileUrl;
    private String id;
    private String reportName;
    private String reportTime;
    private String reviewUser;         //复核人：
    /**
     * The only numeric field; it defaults to 0.0 when unset.
     */
    private double fileSize;
}
