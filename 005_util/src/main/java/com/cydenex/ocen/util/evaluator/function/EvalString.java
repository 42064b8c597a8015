package com.cydenex.ocen.util.evaluator.function;

import com.cydenex.ocen.util.evaluator.JEP;
import com.cydenex.ocen.util.evaluator.ParseException;
import com.cydenex.ocen.util.evaluator.SymbolTable;

import java.util.Enumeration;
import java.util.Stack;
import java.util.Vector;

/**
 * Three-parameter conditional like Eval, but the chosen branch is returned as text rather than as
 * a Double.
 */
public class EvalString extends PostfixMathCommand 
{
    private static final int _INITIAL_SIZE = 100;

    public EvalString() {
        numberOfParameters = 3;
        setSymbolTable(null);
        setValidsCVVector(null);
    }

    public EvalString(SymbolTable st) {
        numberOfParameters = 3;
        setSymbolTable(st);
        setValidsCVVector(null);
    }

    public EvalString(SymbolTable st, Vector vt) {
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
        Object whenFalse = inStack.pop();
        Object whenTrue = inStack.pop();
        // Parameters come off the stack in reverse order, so the condition is popped last.
        Object condition = inStack.pop();
        // calculate the result and push the result onto the stack
        inStack.push(eval(condition, whenTrue, whenFalse));
        return;
    }

    public Object eval(Object condition, Object whenTrue, Object whenFalse) throws ParseException 
    {
        Object aux = null;

        if (condition instanceof Double) {
            // Only exactly 1.0 matches here; any other value, NaN included, selects whenFalse.
            if (Double.compare(((Double)condition).doubleValue(), 1) == 0) {
                return evalString(whenTrue);
            } else {
                return evalString(whenFalse);
            }
        }
        // A String condition is evaluated to a Double first, and the method recurses with that
        // result.
        aux = eval(condition);
        if (aux == null) {
            throw new ParseException("Invalid condition");
        }

        return eval(aux, whenTrue, whenFalse);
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

        // A non-String input is returned through a Double cast. A parse or evaluation error
        // returns null.
        if (expression instanceof String) {
            expr = (String) expression;
            // inicializar el parser de formulas e incorporar las constantes
            // y funciones predefinidas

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

            // registrar las funciones del modulo
            parser.addMAMFunctions();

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
                return null;
            } else {
                Double value = parser.getValue();
                if (parser.hasError()) {
                    return null;
                } else {
                    return value;
                }
            }
        } else {
            return (Double) expression;
        }
    }
    
    /**
     * Converts a branch to text. Only the MAM functions are registered here, not the LAB ones
     * added by Compare and Extract.
     */
    public String evalString(Object expression) {
        String valReturn = null;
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

        if (expression instanceof String) {
            expr = (String) expression;
            // inicializar el parser de formulas e incorporar las constantes
            // y funciones predefinidas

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

            // registrar las funciones del modulo
            parser.addMAMFunctions();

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
                // Text that does not parse, such as a plain label, is returned unchanged.
                return expression.toString();
            } else {
                Object value = parser.getValueAsObject();
                if (parser.hasError()) {
                    // An evaluation error gives null, unlike a parse error.
                    return null;
                } else {
                    // Numeric text such as "2.50" is kept as written. A computed number is
                    // truncated toward zero, so "10/4" gives "2".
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
                            // intValue saturates outside the int range, so 3e10 gives
                            // "2147483647".
                            valReturn = Integer.toString(((Double) value).intValue());
                        }
                    } else {
                        // A non-numeric result must be a String, or this cast throws
                        // ClassCastException.
                        valReturn = (String) value;
                    }
                }
            }
        } else if (expression instanceof Double) 
        {
            // Double.toString always includes a point or an exponent, e.g. "5.0", so
            // Integer.parseInt never accepts it and the value is truncated. For example, 5.0 gives
            // "5", 2.7 gives "2" and -2.7 gives "-2".
            try {
                // Si el texto del valor es un entero se deja tal cual;
                // en otro caso se trunca a entero
                Integer.parseInt(expression.toString());
                valReturn = expression.toString();
            } catch (NumberFormatException e) {
                valReturn = Integer.toString(((Double) expression).intValue());
            }
        } else {
            // Inputs that are neither String nor Double end here. The cast rejects other types,
            // and null fails on intValue, so both throw.
            valReturn = Integer.toString(((Double) expression).intValue());
        }
        return valReturn;
    }
}
