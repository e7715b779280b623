/*
 * Replacement for ksoap2-android, written for this project: only the members the app's
 * web-service classes call (ServiceSetPara, ServiceSetAdmin).
 */
package org.ksoap2.serialization;

public class SoapPrimitive {

    private final String value;

    SoapPrimitive(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
