package com.cydenex.ocen.util;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * <p>
 * Esta clase se usa para hacer la depuracion de objetos.
 * </p>
 * 
 */
public final class ObjectAnalyzer {
    /**
     * Constructor privado por defecto.
     */
    private ObjectAnalyzer() {
    }
    
    /**
     * <p>
     * Construye la equivalencia en cadena de caracteres imprimible del objeto instanciado de la clase pasada como parametro.
     * </p>
     * 
     * @param pObject El objeto instanciado a analizar para obtener dicha cadena.
     * @param pSplit true desea la informacion separada en lineas de salida por atributo agregador.
     * @param pLookUp true desea el analisis de clases ascendentes en jerarquia.
     * @param pInvokeToString true desea la invocacion al metodo toString.
     * @return Cadena con el contenido informativo del objeto analizado.
     */
    public static String toString(Object pObject, boolean pSplit, boolean pLookUp, boolean pInvokeToString) {
        StringBuffer output = new StringBuffer(500);
        if (pObject != null) {
            String fieldSeparator = Token._FIELD_SEPARATOR;
            String classSeparator = new String();
            if (pSplit == true) {
                fieldSeparator = Token._LINE_SEPARATOR;
                classSeparator = Token._LINE_SEPARATOR;
            }
            Class theClass = pObject.getClass();
            boolean goOn = true;
            String s = null;
            try {
                do {
                    s = null;
                    // Se intenta hacer una invocacion al metodo toString.
                    if (pInvokeToString == true) {
                        s = invokeToString(theClass, pObject);
                    }
                    // Si no ha habido exito con la invocacion se analizan todos los atributos.
                    if (s == null) {
                        s = toStringFields(theClass, pObject, classSeparator, fieldSeparator, pSplit);
                    } else {
                        // No debe analizarse mas la jerarquia de la clase porque ya hall este valor.
                        goOn = false;
                    }
                    output.append(s);
                    // Si es necesario hacer analisis de atributos en los super-clases.
                    if (goOn == true) {
                        theClass = theClass.getSuperclass();
                        goOn = theClass != null && !theClass.equals(Object.class);
                        if (goOn == true) {
                            output.append(classSeparator);
                        }
                        goOn = goOn && pLookUp == true;
                    }
                } while (goOn == true);
            }
            catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return output.toString();
    }

    /**
     * <p>
     * Construye la equivalencia en cadena de caracteres imprimible del objeto instanciado de la clase pasada como parametro.
     * </p>
     * 
     * @param pObject El objeto instanciado a analizar para obtener dicha cadena.
     * @param pSplit true desea la informacion separada en lineas de salida por atributo agregador.
     * @param pLookUp true desea el analisis de clases ascendentes en jerarquia.
     * @return Cadena con el contenido informativo del objeto analizado.
     */
    public static String toString(Object pObject, boolean pSplit, boolean pLookUp) {
        return ObjectAnalyzer.toString(pObject, pSplit, pLookUp, false);
    }
    
    /**
     * <p>
     * Construye la equivalencia en cadena de caracteres imprimible de los atributos suministrados por parametros, contenidos en el objeto, instanciado el la clase solicitada. 
     * </p>
     * 
     * @param pObject El objeto instanciado a analizar para obtener los atributos de la clase para construir la cadena.
     * @param pFields Lista de atributos de la clase a analizar y construir la cadena de caracteres imprimible.
     * @param pSplit true desea la informacion separada en lineas de salida por atributo agregador.
     * @param pFieldSeparator La cadena separadora de atributos, valido solo si no se desea la cadena separada en lineas de salida.
     * @return Cadena con el contenido informativo del objeto analizado.
     * @throws IllegalAccessException
     */
    private static String toStringFields(Object pObject, Field[] pFields, boolean pSplit, String pFieldSeparator) throws IllegalAccessException {
        StringBuffer output = new StringBuffer(500);
        int SIZE = pFields.length;
        int maxLength = 0;
        if (pSplit == true) {
            String [] names = new String[pFields.length];
            for (int i = 0; i < SIZE; i++) {
                names[i] = pFields[i].getName();
            }
            maxLength = String_helper.maxLength(names);
        } 
        for (int i = 0; i < SIZE; i++) {
            Field field = pFields[i];
            String name = field.getName();
            if (pSplit == true) {
                int indentation = maxLength - name.length();
                name = String_helper.appendBlanks(name, indentation);
            }
            output.append(name + Token._EQUAL);
            // get the values of the field.
            Object value = field.get(pObject);
            if (value != null) {
                output.append(value.toString());
            }
            if (i < (SIZE - 1)) {
                output.append(pFieldSeparator);
            }
        }
        return output.toString();
    }
    
    /**
     * <p>
     * Construye la equivalencia en cadena de caracteres imprimible del objeto instanciado el la clase solicitada. 
     * </p>
     * 
     * @param pObject El objeto instanciado a analizar para obtener los atributos de la clase para construir la cadena.
     * @param pClass El objeto que representa, de forma reflexiva, la clase instanciada en el objeto principal para extraer sus atributos.
     * @param pClassSeparator La cadena separadora de clases y fronteras de los objetos preparados para imprimir.
     * @param pFieldSeparator La cadena separadora de atributos, valido solo si no se desea la cadena separada en lineas de salida.
     * @param pSplit true desea la informacion separada en lineas de salida por atributo agregador.
     * @return Cadena con el contenido informativo del objeto analizado.
     * @throws IllegalAccessException
     */
    private static String toStringFields(Class pClass, Object pObject, String pClassSeparator, String pFieldSeparator, boolean pSplit) throws IllegalAccessException {
        StringBuffer output = new StringBuffer(500);
        Field [] fields = pClass.getDeclaredFields();
        int SIZE = fields.length;
        output.append(pClass.getName() + Token._BEGIN_CLASS);
        if (SIZE > 0) {
            output.append(pClassSeparator);
            AccessibleObject.setAccessible(fields, true);
            output.append(toStringFields(pObject, fields, pSplit, pFieldSeparator));
            output.append(pClassSeparator);
        }
        output.append(Token._END_CLASS);
        return output.toString();
    }
    
    /**
     * <p>
     * Construye la equivalencia en cadena de caracteres intentando invocar el metodo toString del objeto, preparado para imprimir.
     * </p>
     * 
     * @param pClass El objeto que representa, de forma reflexiva, la clase instanciada.
     * @param pObject El objeto instanciado a analizar para realizar la invocacion.
     * @return Cadena con el contenido informativo del objeto analizado.
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     */
    private static String invokeToString(Class pClass, Object pObject) throws IllegalAccessException, InvocationTargetException {
        final String TO_STRING = Token._TO_STRING;
        String result = null;
        Method method = null;
        if (pClass != null) {
            try {
                method = pClass.getDeclaredMethod(TO_STRING, null);
                result = (String)method.invoke(pObject, null);
            }
            catch (NoSuchMethodException e) {
                // No existe tal metodo, esta seria una de las maneras para verificarlo.
            }
        }
        return result;
    }
    /**
     * <p>
     * Esta clase almacena todas las etiquetas y tokens usadas por las diferentes partes de
     * esta clase.
     * </p>
     * <p>
     * El rol de esta clase es brindar un repositorio para todas las variables que deberian ser
     * estandarizadas o parametrizadas.
     * </p>
     * 
     */
    private static class Token
    {
        public static final String _BEGIN_CLASS = "[";
        public static final String _END_CLASS = "]";
        public static final String _FIELD_SEPARATOR = ", ";
        public static final String _LINE_SEPARATOR = System.getProperty("line.separator");
        public static final String _EQUAL = "=";
        public static final int _INITIAL_BUFFER_CAPACITY = 500;
        public static final String _TO_STRING= "toString";
    }
}
