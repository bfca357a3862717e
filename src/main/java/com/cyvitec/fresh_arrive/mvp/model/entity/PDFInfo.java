/*
 * Serializable Lombok bean holding a PDF file's URL and size.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class PDFInfo implements Serializable {
    private String fileUrl;
    private double fileSize;
}
