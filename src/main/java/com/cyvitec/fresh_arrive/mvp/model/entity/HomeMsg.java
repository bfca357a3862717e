package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * msgId	弹窗ID	string
 * msgWay	弹窗模式	int	1每次2单次
 * jumpStatus	跳转标志	int	1不跳转 2跳转
 * msgPicUrl	弹窗图片	string
 * msgDetails	弹窗内容	string
 * msgPopupRate	弹窗频率次数	int
 * msgTargetTypeUrl	跳转地址	string
 * msgTargetTypeId	跳转ID	string
 * msgTitle	弹窗标题
 */
@Data
@EqualsAndHashCode
@ToString
public class HomeMsg implements Serializable {
    private String msgId;
    /**
     * 1 shows every time and 2 shows once; an unset int stays 0, matching neither.
     */
    private int msgWay;
    /**
     * 1 means no jump and 2 means jump; 0 when unset.
     */
    private int jumpStatus;
    private String msgPicUrl;
    private String msgDetails;
    private int msgPopupRate;
    private String msgTargetTypeUrl;
    private String msgTargetTypeId;
    private String msgTitle;
}
