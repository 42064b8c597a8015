package com.cydenex.ocen.util.evaluator.function;

import com.cydenex.ocen.util.evaluator.JEP;
import com.cydenex.ocen.util.evaluator.ParseException;
import com.cydenex.ocen.util.evaluator.SymbolTable;

import isf.util.log.Log;

import java.util.Enumeration;
import java.util.Stack;
import java.util.Vector;

/**
 * Three-parameter function extract(text, begin, end) that returns the characters from position
 * begin to end. Positions count from 1 and both ends are inclusive.
 */
public class Extract extends PostfixMathCommand 
{
    private static final int _INITIAL_SIZE = 100;

    public Extract() {
        numberOfParameters = 3;
        setSymbolTable(null);
        setValidsCVVector(null);
    }

    public Extract(SymbolTable st) {
        numberOfParameters = 3;
        setSymbolTable(st);
        setValidsCVVector(null);
    }

    public Extract(SymbolTable st, Vector vt) {
        numberOfParameters = 3;
        setSymbolTable(st);
        setValidsCVVector(vt);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run(Stack inStack) throws ParseException // Use symbol table
    {
        // check the stack
        checkStack(inStack);
        // get the parameter from the stack
        Object end = inStack.pop();
        Object begin = inStack.pop();
        // Parameters come off the stack in reverse order, so the text is popped last.
        Object text = inStack.pop();
        // calculate the result and push the result onto the stack
        inStack.push(eval(text, begin, end));
        return;
    }

    public Object eval(Object text, Object begin, Object end) throws ParseException
    {
        Object obParam1 = null;
        double dbParam2 = 0;
        double dbParam3 = 0;
        Object obValue = null;

        // Any null argument yields null before anything is evaluated.
        if (text != null && begin != null && end != null) {
            try {
                // Errors while evaluating the text are logged and give null.
                obParam1 = evalString(text);
            } catch (Exception e) {
                Log.getInstance().trace("Error en param1 = " +
                        e.toString());
                return null;

            }
            // Positions must evaluate to numbers; one that does not gives null.
            Double doBegin = eval(begin);
            Double doEnd = eval(end);
            if (doBegin == null || doEnd == null) {
                return null;
            }
            dbParam2 = doBegin.doubleValue();
            dbParam3 = doEnd.doubleValue();

            obValue = makeChanges(obParam1, dbParam2, dbParam3);
            return obValue;
        }
        return null;
    }

    /**Evaluar expresiones formuladas. Recibe un Object; si no es String
     *se devuelve como Double.
     *@param expression expresión a evaluar de tipo String. 
     **/
    public Double eval(Object expression)
    {
        int nSize = 0;
        String hashKey = null;
        Object hashValue = null;
        SymbolTable st = null;
        Vector vecValues = null;
        Vector vecListCodes = null;
        Double doValue = null;
        int nVecSize = 0;

        String expr = null;
        JEP parser = null;

        parser = new JEP();

        if (expression instanceof String)
        {
            expr = (String)expression;
            // inicializar el parser de formulas e incorporar las constantes
            // y funciones predefinidas

            parser.addStandardFunctions();
            parser.addStandardConstants();

            // crear el vector de valores validos y transferirlo al parser

            vecValues = new Vector(_INITIAL_SIZE);
            vecListCodes = getValidsCVVector();
            nVecSize = vecListCodes.size();
            for (int i = 0; i < nVecSize; i++)
            {
                doValue = (Double) vecListCodes.get(i);
                vecValues.add(new Double(doValue.doubleValue()));
            }
            parser.setValidsCVVector(vecValues);

            // registrar las funciones del modulo
            parser.addMAMFunctions();

            // transferir las variables de entorno indicadas
            st = getSymbolTable();
            nSize = st.size();
            if (nSize > 0)
            {
                for (Enumeration e = st.keys() ; e.hasMoreElements() ;)
                {
                    hashKey = (String)e.nextElement();
                    hashValue = st.get(hashKey);
                    parser.addVariableAsObject(hashKey, hashValue);
                }
            }

            parser.parseExpression(expr);

            if (parser.hasError())
                return null;
            else
            {
                Double value = parser.getValue();
                if (parser.hasError())
                    return null;
                else
                    return value;
            }
        }
        else
            return (Double) expression;
    }
    
     public Object evalString(Object expression) {
        int nSize = 0;
        String hashKey = null;
        Object hashValue = null;
        Object valReturn = null;
        SymbolTable st = null;
        Vector vecValues = null;
        Vector vecListCodes = null;
        Double doValue = null;
        int nVecSize = 0;

        String expr = null;
        JEP parser = null;
        
        parser = new JEP();
        expr = expression.toString();
        

        parser.addStandardFunctions();
        parser.addStandardConstants();

        // crear el vector de valores validos y transferirlo al parser

        vecValues = new Vector(_INITIAL_SIZE);
        vecListCodes = getValidsCVVector();
        nVecSize = vecListCodes.size();
        for (int i = 0; i < nVecSize; i++) {
            doValue = (Double) vecListCodes.get(i);
            vecValues.add(new Double(doValue.doubleValue()));
        }
        parser.setValidsCVVector(vecValues);

        //registrar las funciones del modulo
        parser.addMAMFunctions();
        parser.addLABFunctions();

        // transferir las variables de entorno indicadas
        st = getSymbolTable();
        nSize = st.size();
        if (nSize > 0) {
            for (Enumeration e = st.keys();
                    e.hasMoreElements();) {
                hashKey = (String) e.nextElement();
                hashValue = st.get(hashKey);
                parser.addVariableAsObject(hashKey, hashValue);
            }
        }

        parser.parseExpression(expr);

        if (parser.hasError()) {
            // Unparsable text, such as a plain word, is returned unchanged so it can still be cut.
            return expression;
        } else {
            Object value = parser.getValueAsObject();
            if (parser.hasError()) {
                return null;
            } else {
                // Numeric text keeps its written form, so extract("2.50", 1, 3) works on "2.50"
                // and gives "2.5". A computed number is truncated first.
                if (value instanceof Double) {
                    if (expression instanceof String) {
                        try {
                            // Si se trata de un parametro de
                            // tipo String se determina que la
                            // expresion es un numero para saber
                            // si se debe formatear o no, o
                            // se interpreta que no significa nada
                            // y por lo tanto no se formatea
                            Double.parseDouble(expression.toString());
                            valReturn = expression.toString();
                        } catch (NumberFormatException e) {
                            valReturn = Integer.toString(((Double) value).intValue());
                        }
                    } else {
                        valReturn = Integer.toString(((Double) value).intValue());
                    }
                } else {
                    valReturn = value;
                }
            }
        }
        return valReturn.toString();
    }
   
    /**
     * Positions are compared as doubles and then truncated toward zero, so 2.9 and 4.5 act as 2
     * and 4. However, begin 2.5 with end 2.2 gives null even though both truncate to 2.
     */
    public Object makeChanges(Object obParam1, double dbParam2, double dbParam3) {
        //Retornaremos aquella parte de la cadena que esta entre param2 y param3
        //Si no se cumple 1 <= param2 <= param3 se retorna null
        String stReturn = obParam1.toString();

        // A begin below 1 or greater than end gives null; begin equal to end picks a single
        // character.
        if (dbParam2 >= 1 && dbParam2 <= dbParam3) {
            // A begin past the last character gives "", so "ABC" with 4 and 6 returns "".
            if (dbParam2 > stReturn.length()) {
                stReturn = "";
            } else if (dbParam3 <= stReturn.length()) {
                // "ABCDEF" with 2 and 4 becomes substring(1, 4), which is "BCD".
                stReturn = stReturn.substring(((int) dbParam2) - 1,
                                              (int) dbParam3);
            } else {
                // An end past the text is clamped, so "ABC" with 2 and 10 gives "BC".
                stReturn = stReturn.substring(((int) dbParam2) - 1, stReturn.length());
            }
        } else {
            stReturn = null;
        }
        return stReturn;
    }
}
