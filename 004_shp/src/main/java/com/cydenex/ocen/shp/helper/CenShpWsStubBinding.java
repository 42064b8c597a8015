/*
 * Maps the stub beans to SOAP bodies and back by reflection, and sends them through an Axis2
 * ServiceClient. createServiceClient prepares one client for each stub. For each request, call
 * builds the body element from the wrapper's single field, serialises it with write, sends it with
 * sendReceive and rebuilds the answer bean with read. write and read walk the bean tree
 * recursively and classify each class in the same order: leaf Java types first, then enumerations,
 * then one-field simple types, and otherwise nested beans. The class keeps no state of its own.
 */
package com.cydenex.ocen.shp.helper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;

import org.apache.axiom.attachments.ByteArrayDataSource;
import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axiom.om.OMNamespace;
import org.apache.axis2.AxisFault;
import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.client.ServiceClient;
import org.apache.axis2.databinding.types.Time;
import org.apache.axis2.databinding.types.UnsignedShort;
import org.apache.axis2.databinding.utils.ConverterUtil;

/**
 * Binding of the beans of the SL-ATR web-service clients (CenShpWs*Stub) to their
 * document/literal SOAP messages: the request element is the body's element in the service
 * namespace, each bean field is an unqualified child element of the field's name (repeated for
 * an array), a simple type (TipoString20, TipoLong11, ...) and an enumeration (getValue and
 * fromValue) are the text of their element, and the file content is base64 text.
 */
final class CenShpWsStubBinding {

    private CenShpWsStubBinding() {
    }

    /**
     * The client gets only a destination and an action; every other Options setting keeps its
     * Axis2 default.
     */
    static ServiceClient createServiceClient(String targetEndpoint, String soapAction) throws AxisFault {
        ServiceClient client = new ServiceClient();
        client.getOptions().setTo(new EndpointReference(targetEndpoint));
        client.getOptions().setAction(soapAction);
        return client;
    }

    /** Sends the element held by the request wrapper and reads the answer into the answer wrapper's element. */
    static Object call(ServiceClient client, String namespace, Object requestWrapper, Class answerWrapper) throws RemoteException {
        try {
            // The wrapper's first instance field gives both the element name and the value, so the
            // body element is named after the field, for example repartoDiario, with prefix ns1 in
            // the given namespace.
            Field request = (Field) fields(requestWrapper.getClass()).get(0);
            OMFactory factory = OMAbstractFactory.getOMFactory();
            OMElement payload = factory.createOMElement(request.getName(), factory.createOMNamespace(namespace, "ns1"));
            write(factory, payload, request.get(requestWrapper));
            // sendReceive returns the first element of the answer body; a SOAP fault arrives as an
            // AxisFault.
            OMElement answer = client.sendReceive(payload);
            // The answer wrapper needs a no-argument constructor that reflection can reach.
            Object wrapper = answerWrapper.newInstance();
            Field field = (Field) fields(answerWrapper).get(0);
            field.set(wrapper, read(answer, field.getType()));
            return wrapper;
        } catch (RemoteException e) {
            // AxisFault is a RemoteException, so transport and SOAP faults reach the caller
            // unchanged; reflection and parsing errors are wrapped by makeFault.
            throw e;
        } catch (Exception e) {
            throw AxisFault.makeFault(e);
        } finally {
            // Runs on success and on failure alike, after read has finished with the answer
            // element.
            client.cleanupTransport();
        }
    }

    private static void write(OMFactory factory, OMElement element, Object value) throws Exception {
        // The runtime class is used, so the boxed value of a primitive field such as a boolean,
        // int or long is handled as a leaf.
        Class type = value.getClass();
        if (isLeaf(type)) {
            element.setText(text(value));
        } else if (isEnumeration(type)) {
            // An enumeration is written through getValue: TipoCorreccion.S gives the text S.
            element.setText((String) type.getMethod("getValue").invoke(value));
        } else if (simpleValue(type) != null) {
            Object inner = simpleValue(type).get(value);
            // A null inner value leaves an empty element, because the caller has already created
            // the element.
            if (inner != null) {
                element.setText(text(inner));
            }
        } else {
            for (Iterator it = fields(type).iterator(); it.hasNext();) {
                Field f = (Field) it.next();
                Object v = f.get(value);
                // Null fields are skipped, so optional elements are left out of the message.
                if (v == null) {
                    continue;
                }
                // An array becomes one sibling element per entry, all named after the field; a
                // single value is handled as an array with one entry.
                Object[] values = v.getClass().isArray() ? (Object[]) v : new Object[] {v};
                for (int i = 0; i < values.length; i++) {
                    write(factory, factory.createOMElement(f.getName(), (OMNamespace) null, element), values[i]);
                }
            }
        }
    }

    private static Object read(OMElement element, Class type) throws Exception {
        if (isLeaf(type)) {
            return value(element.getText(), type);
        }
        if (isEnumeration(type)) {
            // An unknown code makes fromValue throw. Reflection wraps that exception, and call
            // turns it into an AxisFault.
            return type.getMethod("fromValue", new Class[] {String.class}).invoke(null, new Object[] {element.getText()});
        }
        Field simple = simpleValue(type);
        if (simple != null) {
            // A simple type gets its one field from the element text: <peso> 1500 </peso> read as
            // a TipoInt8 yields 1500 once the text is trimmed.
            Object bean = type.newInstance();
            simple.set(bean, value(element.getText(), simple.getType()));
            return bean;
        }
        Object bean = type.newInstance();
        for (Iterator it = fields(type).iterator(); it.hasNext();) {
            Field f = (Field) it.next();
            if (f.getType().isArray()) {
                // Collects every child named after the field, in document order; if there are
                // none, the field gets an empty array rather than null.
                List rows = new ArrayList();
                for (Iterator c = element.getChildrenWithName(new QName(f.getName())); c.hasNext();) {
                    rows.add(read((OMElement) c.next(), f.getType().getComponentType()));
                }
                Object[] array = (Object[]) java.lang.reflect.Array.newInstance(f.getType().getComponentType(), rows.size());
                f.set(bean, rows.toArray(array));
            } else {
                // Only the first matching child is read. A missing child leaves the field at its
                // default: null, zero or false.
                OMElement child = element.getFirstChildWithName(new QName(f.getName()));
                if (child != null) {
                    f.set(bean, read(child, f.getType()));
                }
            }
        }
        return bean;
    }

    private static boolean isEnumeration(Class type) {
        try {
            // Only a public static fromValue(String) marks an enumeration; an instance method with
            // that name does not count.
            Method from = type.getMethod("fromValue", new Class[] {String.class});
            return Modifier.isStatic(from.getModifiers());
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    /** The value field of a simple type: a class holding one field named as the class. */
    private static Field simpleValue(Class type) {
        List fields = fields(type);
        // TipoLong11 with its field tipoLong11 matches; RepartoDiarioE with its field
        // repartoDiario does not, because of the trailing E, so that wrapper is walked as a bean.
        if (fields.size() == 1 && ((Field) fields.get(0)).getName().equalsIgnoreCase(type.getSimpleName())) {
            return (Field) fields.get(0);
        }
        return null;
    }

    private static boolean isLeaf(Class type) {
        // Any Number subclass counts as a leaf too and is written with toString.
        return type.isPrimitive() || type == String.class || Number.class.isAssignableFrom(type) || type == Boolean.class
            || Calendar.class.isAssignableFrom(type) || type == Time.class || type == DataHandler.class;
    }

    private static String text(Object value) throws Exception {
        if (value instanceof Calendar) {
            // Calendars are written in ConverterUtil's schema text form rather than with
            // Calendar.toString.
            return ConverterUtil.convertToString((Calendar) value);
        }
        if (value instanceof DataHandler) {
            // The whole file is read into memory and encoded as a single base64 line with no
            // breaks.
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            ((DataHandler) value).writeTo(bytes);
            return java.util.Base64.getEncoder().encodeToString(bytes.toByteArray());
        }
        return value.toString();
    }

    /**
     * Numbers, booleans and times are trimmed before parsing, while String fields keep their text
     * as received. Boolean.valueOf gives true only for the text true in any case, so the text 1
     * reads as false.
     */
    private static Object value(String text, Class type) {
        if (type == int.class || type == Integer.class) {
            return Integer.valueOf(text.trim());
        } else if (type == long.class || type == Long.class) {
            return Long.valueOf(text.trim());
        } else if (type == boolean.class || type == Boolean.class) {
            return Boolean.valueOf(text.trim());
        } else if (type == java.math.BigDecimal.class) {
            return new java.math.BigDecimal(text.trim());
        } else if (type == UnsignedShort.class) {
            return new UnsignedShort(text.trim());
        } else if (type == Time.class) {
            return new Time(text.trim());
        } else if (Calendar.class.isAssignableFrom(type)) {
            return ConverterUtil.convertToDateTime(text.trim());
        } else if (type == DataHandler.class) {
            return new DataHandler(new ByteArrayDataSource(java.util.Base64.getMimeDecoder().decode(text), "application/octet-stream"));
        }
        return text;
    }

    /**
     * Returns the instance fields, made accessible for reflection; static fields such as the
     * enumeration tables and constants are left out. The list follows the order that
     * getDeclaredFields reports, and write emits child elements in that order.
     */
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
}
