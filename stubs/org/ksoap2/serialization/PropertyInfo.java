/*
 * Replacement for ksoap2-android, written for this project: only the members the app's
 * web-service classes call (ServiceSetPara, ServiceSetAdmin).
 */
package org.ksoap2.serialization;

public class PropertyInfo {

    String name;
    Object value;
    Object type;

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setType(Object type) {
        this.type = type;
    }
}
