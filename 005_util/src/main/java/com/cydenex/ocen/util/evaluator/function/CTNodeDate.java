package com.cydenex.ocen.util.evaluator.function;

import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.evaluator.ParseException;
import com.cydenex.ocen.util.evaluator.SymbolTable;

import java.util.Stack;

/**
 * Valor de la característica técnica.
 * Se construye la clave ct(p1,p2,p3) con los tres parámetros y se busca
 * su valor en la tabla de símbolos.
 */
public final class CTNodeDate extends PostfixMathCommand
{
    @Override
    public String toString() { return (ObjectAnalyzer.toString(this, false, true)); }

    /**
     * Only the starting capacity of the key buffer; longer keys make it grow.
     */
    private static final int _INITIAL_SIZE = 20;
    public CTNodeDate() { numberOfParameters = 3; setSymbolTable(null); }
    public CTNodeDate(SymbolTable st) { numberOfParameters = 3; setSymbolTable(st); }
    
    @Override
    public void run(Stack inStack) throws ParseException // Use symbol table
    {
        // check the stack
        checkStack(inStack);
        // get the parameter from the stack
        Object third = inStack.pop();
        // Arguments come off the stack in reverse, so the last one pushed is the third parameter.
        Object second = inStack.pop();
        Object first = inStack.pop();
        // calculate the result and push the result onto the stack
        inStack.push(evalCaracteristicTechnical(first, second, third));
        return;
    }

    /**
     * Obtiene el valor guardado en la tabla de símbolos bajo la clave ct(first,second,third).
     * @return valor encontrado; si no existe, no hay tabla o hay un error de casteo retorna 0
     * @throws ParseException error al evaluar la expresión
     */
    private Object evalCaracteristicTechnical(Object first, Object second, Object third)
        throws ParseException
    {
        // Zero is the result for a missing key, a missing symbol table, or a non-Double argument
        // or stored value.
        Object rValue = new Double(0);
        StringBuffer strKEY = null;
        SymbolTable st = getSymbolTable();
        
        if (st != null)
        {
            try
            {
                // generar la llave
                strKEY = new StringBuffer(_INITIAL_SIZE);
                strKEY.append("ct(");
                // Each parameter is truncated toward zero, so 3.0, 12.7 and -1.2 give the key
                // "ct(3,12,-1)".
                strKEY.append(((Double) first).longValue());
                strKEY.append(",");
                strKEY.append(((Double) second).longValue());
                strKEY.append(",");
                strKEY.append(((Double) third).longValue());
                strKEY.append(")");

                if (st.containsKey(strKEY.toString()))
                    rValue = (Double) st.get(strKEY.toString());
                else
                    rValue = new Double(0);
            }
            catch(ClassCastException e)
            {
                // Reached when an argument or the stored value is not a Double.
                rValue = new Double(0);
            }
        }
        else
            rValue = new Double(0);

        return (rValue);
    }
}
