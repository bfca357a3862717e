package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 配送进度
 */
@Data
public class DeliveryProgressBean implements Serializable {
    // 路由状态类型
    private String opCode;
    // 操作描述
    private String opDesc;
    // 操作名称（路由状态类型描述）
    private String opName;
    // 操作时间
    private String opTime;
    // 操作网点名
    private String opZoneName;
}
