package com.cydenex.ocen.util.evaluator.function;

import com.cydenex.ocen.util.evaluator.JEP;
import com.cydenex.ocen.util.evaluator.ParseException;
import com.cydenex.ocen.util.evaluator.SymbolTable;

import isf.util.log.Log;

import java.util.Enumeration;
import java.util.Stack;
import java.util.Vector;

/**
 * Two-parameter function that evaluates both arguments to text. It pushes 1.0 when the texts are
 * equal, 0.0 when they differ, and null when either argument cannot be evaluated.
 */
public class Compare extends PostfixMathCommand 
{
    private static final int _INITIAL_SIZE = 100;

    public Compare() {
        numberOfParameters = 2;
        setSymbolTable(null);
        setValidsCVVector(null);
    }

    public Compare(SymbolTable st) {
        numberOfParameters = 2;
        setSymbolTable(st);
        setValidsCVVector(null);
    }

    public Compare(SymbolTable st, Vector vt) {
        numberOfParameters = 2;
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
        Object right = inStack.pop();
        // The right argument was pushed last, so it is popped first.
        Object left = inStack.pop();
        // calculate the result and push the result onto the stack
        inStack.push(eval(left, right));
        return;
    }

    public Object eval(Object left, Object right) throws ParseException {
       //Tipo double, con el valor 1 si son iguales, 0 cualquier otra cosa
        Object obParam1 = null;
        Object obParam2 = null;
        Object obValue = null;

        // Any exception while evaluating an argument is logged, and the whole comparison yields
        // null.
        try {
            obParam1 = evalString(left);
        } catch (Exception e) {
            Log.getInstance().trace("Error en param1 = " + e.toString());
            return null;
        }

        try {
            obParam2 = evalString(right);
        } catch (Exception e) {
            Log.getInstance().trace("Error en param2 = " + e.toString());
            return null;
        }

        // Equality is on string forms, so compare("2.0", "1+1") gives 0. The first is kept as
        // written and the second becomes "2".
        obValue = makeChanges(obParam1, obParam2);

        return obValue;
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

        // Non-String input is returned through a Double cast, so any other type throws
        // ClassCastException. Only the MAM functions are registered here, not the LAB ones used by
        // evalString.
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
                // Every valid code must be a Double, and each is copied into a new vector for this
                // parser.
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
                    // Symbol-table keys must be Strings, and every entry becomes a parser variable
                    // before parsing.
                    hashKey = (String)e.nextElement();
                    hashValue = st.get(hashKey);
                    parser.addVariableAsObject(hashKey, hashValue);
                }
            }

            parser.parseExpression(expr);

            // The first check catches parse errors; the second catches errors raised while
            // evaluating.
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
    
    /**
     * Evaluates any object through its text. A parse failure returns the original object
     * unchanged, so plain words pass through. An evaluation failure returns null.
     */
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
            return expression;
        } else {
            Object value = parser.getValueAsObject();
            if (parser.hasError()) {
                return null;
            } else {
                // Numeric text such as "2.50" is returned exactly as written. Computed numbers are
                // truncated toward zero, so "7/2" gives "3" and "-7/2" gives "-3".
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
    * Determinar si los paramentros son iguales.
    *
    * @usage compare(Expresion 1, Expresion 2)Devuelve 1 si son iguales, y 0 en otro 
    * caso. Ambos argumentos pueden no ser simples.
    *
    *@param obParam1, obParam2 expresiones evaluadas a comparar.
    */
    public Object makeChanges(Object obParam1, Object obParam2) {
        Double dbReturn = null;

        // A null on either side gives null instead of 0.
        if (obParam1 != null && obParam2 != null) {
            dbReturn = new Double((obParam1.toString().equals(obParam2.toString()))
                                  ? 1 : 0);

        }
        return dbReturn;
    }
}
