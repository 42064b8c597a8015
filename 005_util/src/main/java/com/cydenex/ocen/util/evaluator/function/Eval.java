package com.cydenex.ocen.util.evaluator.function;

import com.cydenex.ocen.util.evaluator.JEP;
import com.cydenex.ocen.util.evaluator.ParseException;
import com.cydenex.ocen.util.evaluator.SymbolTable;

import java.util.Enumeration;
import java.util.Stack;
import java.util.Vector;

/**
 * Three-parameter conditional that returns the evaluated whenTrue or whenFalse argument as a
 * Double.
 */
public class Eval extends PostfixMathCommand 
{
    private static final int _INITIAL_SIZE = 100;

    public Eval() {
        numberOfParameters = 3;
        setSymbolTable(null);
        setValidsCVVector(null);
    }

    public Eval(SymbolTable st) {
        numberOfParameters = 3;
        setSymbolTable(st);
        setValidsCVVector(null);
    }

    public Eval(SymbolTable st, Vector vt) {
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
            // Only exactly 1.0 selects whenTrue; 0, 2, -1 or NaN all select whenFalse.
            if (((Double)condition).doubleValue() == 1) {
                return eval(whenTrue);
            } else {
                return eval(whenFalse);
            }
        }
        // A String condition is evaluated to a Double, and the method recurses with that value.
        // The condition must therefore be a Double or text that evaluates to one.
        aux = eval(condition);
        if (aux == null) {
            throw new ParseException("Condition could not be evaluated");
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

        // Non-String input is returned through a Double cast, so other types throw
        // ClassCastException. Parse or evaluation errors return null.
        if (expression instanceof String)
        {
            expr = (String)expression;
            // inicializar el parser de formulas e incorporar las constantes
            // y funciones predefinidas

            parser.addStandardFunctions();
            parser.addStandardConstants();

            // crear el vector de valores validos y transferirlo al parser

            vecValues = new Vector(_INITIAL_SIZE);
            // Every element of the valid-codes vector must be a Double, and each is copied into a
            // new vector for the parser.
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
}
