package com.drataTra.pl.bean.event;

/**
 * Base of the EventBus events: success, the result (the reply's data) and the server's message.
 */
public class BaseMessageEvent {
    public boolean success;
    public Object result;
    public String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
