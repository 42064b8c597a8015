/*
 * Computes the base-10 logarithm of one value popped from the evaluator stack and pushes the
 * result back. Infinite Doubles pass through unchanged, negative real numbers raise
 * ParseException, other real numbers yield a Double, and Complex inputs yield a Complex.
 */
package com.cydenex.ocen.util.evaluator.function;

import com.cydenex.ocen.util.evaluator.NullValueException;
import com.cydenex.ocen.util.evaluator.ParseException;
import com.cydenex.ocen.util.evaluator.type.Complex;

import java.util.Stack;

public class Logarithm extends PostfixMathCommand {
    /**
     * No argument constructor.
     */
    public Logarithm() {
        numberOfParameters = 1;
    }
    
    /**
     * Runs the function, popping its parameter from the stack and pushing
     * the result.
     */
    public void run(Stack inStack) throws ParseException, NullValueException {
        checkStack(inStack); // check the stack
        Object param = inStack.pop();
        inStack.push(log(param));
    }
    
    public Object log(Object param) throws ParseException {
        if(param instanceof Double) {
        	// Infinities are returned as they stand; IsNull reads positive infinity as null, so
        	// that marker survives this function.
        	if(param.equals(new Double(Double.POSITIVE_INFINITY)) || param.equals(new Double(Double.NEGATIVE_INFINITY)))
				return param;
        }
        
        if (param instanceof Number) {
            if (((Number) param).doubleValue() < 0)
                throw new ParseException("Negative value");
            // The value is lifted to Complex so its natural log can be divided by ln(10); for 100,
            // ln(100)/ln(10) gives 2.0.
            Complex temp = new Complex(((Number) param).doubleValue());
            Complex temp2 = new Complex(Math.log(10),0);
            Complex temp3 = (temp.log()).div(temp2);
            return new Double(temp3.re());
        } else if (param instanceof Complex) {
            Complex temp = new Complex(Math.log(10),0);
            // A Complex argument keeps its imaginary part.
            return (((Complex) param).log()).div(temp);
        }
        throw new ParseException("Invalid parameter type");
    }
}
