/*
 * Message posted through EventBus, made of a type plus at most one payload. Each constructor sets
 * either object or content and leaves the other null, and no setters follow.
 */
package com.obrevik.base;

/**
 * EventBus 消息：类型，附带对象或文字
 */
public class EventBusModel {
    private EventBusConfig type;
    private Object object;
    private String content;

    public EventBusModel(EventBusConfig type) {
        this.type = type;
    }

    public EventBusModel(EventBusConfig type, Object object) {
        this.type = type;
        this.object = object;
    }

    public EventBusModel(EventBusConfig type, String content) {
        this.type = type;
        this.content = content;
    }

    public EventBusConfig getType() {
        return type;
    }

    public Object getObject() {
        return object;
    }

    public String getContent() {
        return content;
    }
}
