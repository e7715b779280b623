/*
 * Replacement for ksoap2-android, written for this project: only the members the app's
 * web-service classes call (ServiceSetPara, ServiceSetAdmin). It writes the SOAP 1.1 request
 * for HttpTransportSE and reads the <opResult> text of the reply.
 */
package org.ksoap2.serialization;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ksoap2.SoapEnvelope;

public class SoapSerializationEnvelope extends SoapEnvelope {

    /**
     * Never read here; in ksoap2 it switches to the encoding .NET services expect.
     */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /**
     * Returns bodyIn as it is; ksoap2's getResponse throws a SoapFault when the reply is a fault.
     */
    public Object getResponse() {
        return bodyIn;
    }

    /** The request document: the operation element with one child per property, in addProperty order. */
    public String requestXml() {
        SoapObject request = (SoapObject) bodyOut;
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>");
        xml.append('<').append(request.name).append(" xmlns=\"").append(request.namespace).append("\">");
        for (PropertyInfo p : request.properties) {
            xml.append('<').append(p.name).append('>');
            xml.append(p.value == null ? "" : escape(p.value.toString()));
            xml.append("</").append(p.name).append('>');
        }
        return xml.append("</").append(request.name).append("></soap:Body></soap:Envelope>").toString();
    }

    /** Keeps the text of the reply's <opResult> element as the response (null when there is none). */
    public void parseResponse(String xml) {
        String result = Pattern.quote(((SoapObject) bodyOut).name + "Result");
        Matcher m = Pattern.compile("<(?:[\\w.-]+:)?" + result + "\\b[^>]*>(.*?)</(?:[\\w.-]+:)?" + result + "\\s*>",
                Pattern.DOTALL).matcher(xml);
        // A reply without the operation's Result element, a SOAP fault included, leaves null.
        bodyIn = m.find() ? new SoapPrimitive(unescape(m.group(1))) : null;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String unescape(String s) {
        Matcher m = Pattern.compile("&(#x?)?(\\w+);").matcher(s);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String e = m.group(2);
            String c = m.group(1) != null
                    ? new String(Character.toChars(Integer.parseInt(e, m.group(1).length() == 2 ? 16 : 10)))
                    : e.equals("lt") ? "<" : e.equals("gt") ? ">" : e.equals("quot") ? "\"" : e.equals("apos") ? "'"
                    : e.equals("amp") ? "&" : m.group();
            m.appendReplacement(out, Matcher.quoteReplacement(c));
        }
        return m.appendTail(out).toString();
    }
}
