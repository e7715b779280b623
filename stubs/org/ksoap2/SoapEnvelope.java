/*
 * Replacement for ksoap2-android, written for this project: only the members the app's
 * web-service classes call (ServiceSetPara, ServiceSetAdmin).
 */
package org.ksoap2;

public class SoapEnvelope {

    public static final int VER11 = 110;

    public Object bodyOut;
    public Object bodyIn;

    /**
     * version is dropped; ksoap2 keeps it in its version field.
     */
    public SoapEnvelope(int version) {
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }
}
