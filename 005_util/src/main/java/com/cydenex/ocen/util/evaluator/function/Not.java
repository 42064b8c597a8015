package com.cydenex.ocen.util.evaluator.function;

import com.cydenex.ocen.util.evaluator.ParseException;

import java.util.Stack;

public class Not extends PostfixMathCommand {
    /**
     * No argument constructor.
     */
    public Not() {
        numberOfParameters = 1;
    }
    
    /**
     * Runs the function, popping its parameter from the stack and pushing
     * the result.
     */
    public void run(Stack inStack) throws ParseException {
        checkStack(inStack); // check the stack
        Object param = inStack.pop();
		if(param instanceof Double) {
        	// Infinities pass through unchanged, so IsNull still sees a POSITIVE_INFINITY argument
        	// as null.
        	if(param.equals(new Double(Double.POSITIVE_INFINITY)) || param.equals(new Double(Double.NEGATIVE_INFINITY))) {
				inStack.push(param);
				return;
			}
        }

        if (param instanceof Number) {
			// Zero gives 1 and any other number 0. NaN never equals zero, so it gives 0.
			int r = ((Number) param).doubleValue() == 0.0 ? 1:0;
			inStack.push(new Double(r));
            return;
        }
        throw new ParseException("Invalid parameter type");
    }
}
