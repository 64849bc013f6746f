/*
 * Wraps a MessageData payload under an action name and converts between that shape and JSON text
 * with Gson. fromJson parses incoming text. handMessage and onErrorMessage build outgoing text:
 * they fix the outer action to "hands" or "onerror" and put "JSON_" in front of the serialized
 * object.
 */
package com.evtetro.dygq.bean.gson.live.interact;

import com.google.gson.Gson;

public class TimEventMessage {
    private String action;
    private MessageData data;


    public TimEventMessage(){

    }
    public String getAction() {
        return action;
    }

    public MessageData getData() {
        return data;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setData(MessageData data) {
        this.data = data;
    }

    public TimEventMessage(String action){
        this.action = action;
    }
    public TimEventMessage(String action,MessageData data){
        this.action = action;
        this.data = data;
    }
    /**
     * Expects a bare JSON object without the "JSON_" prefix that the builders add. Gson returns
     * null for null or empty input and throws JsonSyntaxException on malformed text.
     */
    public static TimEventMessage fromJson(String eventString){
        TimEventMessage eventMessage = new Gson().fromJson(eventString,TimEventMessage.class);
        return eventMessage;
    }
    /**
     * The argument becomes data.behaviour, not the outer action. For example, handMessage("up")
     * yields JSON_{"action":"hands","data":{"behaviour":"up","isLoad":false}}, because Gson skips
     * null fields by default.
     */
    public static String handMessage(String action){
        MessageData messageData = new MessageData(action);
        TimEventMessage eventMessage = new TimEventMessage("hands",messageData);
        String message = "JSON_" + new Gson().toJson(eventMessage);
        return message;
    }
    /**
     * The caller's action and message go into data.action and data.errorMessage while the outer
     * action is "onerror", so an action name appears at two levels.
     */
    public static String onErrorMessage(String action,String message){
        MessageData messageData = new MessageData(action,message);
        TimEventMessage eventMessage = new TimEventMessage("onerror",messageData);
        String mess = "JSON_"+new Gson().toJson(eventMessage);
        return mess;
    }

}
