package com.cydenex.ocen.operacion.ws.relatorio;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axiom.om.OMNamespace;
import org.apache.axis2.AxisFault;
import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.client.ServiceClient;

/**
 * Binding of the SAP PM web-service beans (the CrearAviso and TarjetaRoja packages) to the
 * document/literal SOAP 1.1 messages of SAP's "mc-style" functions: the request bean is the body's
 * element in the functions namespace, each bean field is an unqualified child element named as
 * the field with a capital first letter, a table's rows are repeated "item" elements and a SAP
 * simple type (Char40, Longchar256, ...) is the text of its element.
 */
public final class SapSoapBinding {

    public static final String NAMESPACE = "urn:sap-com:document:sap:soap:functions:mc-style";

    private SapSoapBinding() {
    }

    /** A service client sending to the end point with the SOAP action of the function. */
    public static ServiceClient createServiceClient(String targetEndpoint, String soapAction) throws AxisFault {
        ServiceClient client = new ServiceClient();
        client.getOptions().setTo(new EndpointReference(targetEndpoint));
        client.getOptions().setAction(soapAction);
        return client;
    }

    /** Sends the request bean as the element of that name and reads the answer into a bean of that class. */
    public static Object call(ServiceClient client, String requestElement, Object request, Class responseClass)
            throws RemoteException {
        OMFactory factory = OMAbstractFactory.getOMFactory();
        OMElement payload = factory.createOMElement(requestElement, factory.createOMNamespace(NAMESPACE, "n0"));
        write(factory, payload, request);
        try {
            OMElement answer = client.sendReceive(payload);
            return read(answer, responseClass);
        } catch (Exception e) {
            throw AxisFault.makeFault(e);
        } finally {
            client.cleanupTransport();
        }
    }

    private static void write(OMFactory factory, OMElement element, Object bean) {
        Field simple = simpleValue(bean.getClass());
        if (simple != null) {
            Object value = get(simple, bean);
            if (value != null) {
                element.setText(value.toString());
            }
            return;
        }
        for (Iterator it = fields(bean.getClass()).iterator(); it.hasNext();) {
            Field f = (Field) it.next();
            Object value = get(f, bean);
            if (value == null) {
                continue;
            }
            if (value.getClass().isArray()) {
                Object[] rows = (Object[]) value;
                for (int i = 0; i < rows.length; i++) {
                    write(factory, factory.createOMElement("item", (OMNamespace) null, element), rows[i]);
                }
            } else if (value instanceof String) {
                factory.createOMElement(elementName(f), (OMNamespace) null, element).setText((String) value);
            } else {
                write(factory, factory.createOMElement(elementName(f), (OMNamespace) null, element), value);
            }
        }
    }

    private static Object read(OMElement element, Class type) throws Exception {
        Object bean = type.newInstance();
        Field simple = simpleValue(type);
        if (simple != null) {
            simple.set(bean, element.getText());
            return bean;
        }
        for (Iterator it = fields(type).iterator(); it.hasNext();) {
            Field f = (Field) it.next();
            if (f.getType().isArray()) {
                List rows = new ArrayList();
                for (Iterator items = element.getChildrenWithLocalName("item"); items.hasNext();) {
                    rows.add(read((OMElement) items.next(), f.getType().getComponentType()));
                }
                f.set(bean, rows.toArray((Object[]) java.lang.reflect.Array.newInstance(f.getType().getComponentType(), rows.size())));
                continue;
            }
            OMElement child = element.getFirstChildWithName(new QName(elementName(f)));
            if (child != null) {
                f.set(bean, f.getType() == String.class ? child.getText() : read(child, f.getType()));
            }
        }
        return bean;
    }

    /** The value field of a SAP simple type: a class holding one String field named as the class. */
    private static Field simpleValue(Class type) {
        List fields = fields(type);
        if (fields.size() == 1) {
            Field f = (Field) fields.get(0);
            if (f.getType() == String.class && f.getName().equalsIgnoreCase(type.getSimpleName())) {
                return f;
            }
        }
        return null;
    }

    private static List fields(Class type) {
        List list = new ArrayList();
        Field[] declared = type.getDeclaredFields();
        for (int i = 0; i < declared.length; i++) {
            if (!Modifier.isStatic(declared[i].getModifiers())) {
                declared[i].setAccessible(true);
                list.add(declared[i]);
            }
        }
        return list;
    }

    private static String elementName(Field f) {
        return Character.toUpperCase(f.getName().charAt(0)) + f.getName().substring(1);
    }

    private static Object get(Field f, Object bean) {
        try {
            return f.get(bean);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
