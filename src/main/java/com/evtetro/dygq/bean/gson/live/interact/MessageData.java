/*
 * Describes one event payload: an action, a behaviour, an error message, up to three MessageUser
 * references (old, new and current user) and a load flag. Each overloaded constructor fills a
 * different subset of these and leaves the rest null. TimEventMessage builds its outgoing hand and
 * error payloads through the one-string and two-string constructors.
 */
package com.evtetro.dygq.bean.gson.live.interact;

public class MessageData{
    private String action;
    private String behaviour;
    private String errorMessage;
    private MessageUser oldUser;
    private MessageUser newUser;
    private MessageUser user;
    /**
     * False by default; only setLoad changes it.
     */
    private boolean isLoad = false;
    public MessageData(){

    }

    public String getAction() {
        return action;
    }

    public String getBehaviour() {
        return behaviour;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public MessageUser getNewUser() {
        return newUser;
    }

    public MessageUser getOldUser() {
        return oldUser;
    }

    public MessageUser getUser() {
        return user;
    }

    public boolean isLoad() {
        return isLoad;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setBehaviour(String behaviour) {
        this.behaviour = behaviour;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setLoad(boolean load) {
        isLoad = load;
    }

    public void setNewUser(MessageUser newUser) {
        this.newUser = newUser;
    }

    public void setOldUser(MessageUser oldUser) {
        this.oldUser = oldUser;
    }

    public void setUser(MessageUser user) {
        this.user = user;
    }

    /**
     * Sets only behaviour; action, errorMessage and all three users stay null.
     */
    public MessageData(String behaviour){
        this.behaviour = behaviour;
    }
    public MessageData(MessageUser user,String behaviour){
        this.user = user;
        this.behaviour = behaviour;
    }
    /**
     * Although it takes two Strings, this form writes action and errorMessage, not behaviour. A
     * literal null as the first argument will not compile, because it matches both this
     * constructor and the MessageUser one.
     */
    public MessageData(String action,String message){
        this.action = action;
        this.errorMessage = message;
    }
}
