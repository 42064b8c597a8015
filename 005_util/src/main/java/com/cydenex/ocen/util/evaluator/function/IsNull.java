package com.cydenex.ocen.util.evaluator.function;

import com.cydenex.ocen.util.evaluator.ParseException;
import com.cydenex.ocen.util.evaluator.SymbolTable;

import java.util.Stack;

/**
 * The string "null" or a Double POSITIVE_INFINITY gives 1; anything else gives 0.
 */
public class IsNull extends PostfixMathCommand {
	/**
	 * No argument constructor.
	 */
	public IsNull() {
		numberOfParameters = 1;
		setSymbolTable(null);
	}
	
	/**
	 * Constructor with a symbol table.
	 */
	public IsNull(SymbolTable st) {
		numberOfParameters = 1;
		setSymbolTable(st);
	}
	
	/**
	 * Runs the function, popping its parameter from the stack and pushing
	 * the result.
	 */
	public void run(Stack inStack) throws ParseException {
		checkStack(inStack);// check the stack
		Object param = inStack.pop();
		inStack.push(isnull(param));
	}
	
	public Object isnull(Object param) throws ParseException {
		if(param instanceof String){
			if ( ((String)param).equals("null")) 
				return new Double(1);
			else
				return new Double(0);
		} else if (param instanceof Double){
			// NEGATIVE_INFINITY is not treated as null, and the string test above is
			// case-sensitive.
			if (((Double)param).equals(new Double(java.lang.Double.POSITIVE_INFINITY)))
				return new Double(1);
			else
				return new Double(0);
		}
		else{
			return new Double(0);
		}
	}
}
