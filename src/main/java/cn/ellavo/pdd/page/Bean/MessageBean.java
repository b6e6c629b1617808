/*
 * Pairs the user's message with the shop's reply; reUserName and reMsgContent stay null when no
 * reply was set.
 */
package cn.ellavo.pdd.page.Bean;

/**
 * One message of the message centre, with the shop's reply.
 */
public class MessageBean {
    public String msgId;

    public String msgTitle;

    public String msgType;

    public String msgContent;

    public String msgTime;

    public String reUserName;

    public String reMsgContent;
}
