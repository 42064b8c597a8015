package com.cydenex.ocen.util.evaluator.function;

import com.cydenex.ocen.util.evaluator.ParseException;
import com.cydenex.ocen.util.evaluator.SymbolTable;

import java.util.Stack;
import java.util.Vector;

/**
 * Returns 1 when the argument is a Double present in the valid-codes vector, and 0 otherwise,
 * including when no vector is set.
 */
public class IsCVValid extends PostfixMathCommand {
	/**
	 * No argument constructor.
	 */
	public IsCVValid() {
		numberOfParameters = 1;
		setSymbolTable(null);
		setValidsCVVector(null);
	}
	
	/**
	 * Constructor with a symbol table.
	 */
	public IsCVValid(SymbolTable st) {
		numberOfParameters = 1;
		setSymbolTable(st);
		setValidsCVVector(null);
	}
	
	/**
	 * Constructor with a symbol table and a vector of valid codes.
	 */
	public IsCVValid(SymbolTable st,Vector vt) {
		numberOfParameters = 1;
		setSymbolTable(st);
		setValidsCVVector(vt);
	}
	/**
	 * Runs the function, popping its parameter from the stack and pushing
	 * the result.
	 */
	public void run(Stack inStack) throws ParseException {
		checkStack(inStack);// check the stack
		Object param = inStack.pop();
		inStack.push(iscvvalid(param));
	}
	
	public Object iscvvalid(Object param) throws ParseException {
		Vector vecCVValids = getValidsCVVector();
		if(vecCVValids != null){
			if(param instanceof Double){
				// Vector.contains uses Double.equals, so 0.0 and -0.0 are different codes.
				if (vecCVValids.contains((Double)param))
				{
					return new Double(1);
				}
				else
				{
					return new Double(0);
				}
			}
			else
			{
				return new Double(0);
			}
		}
		else
		{
			return new Double(0);
		}
	}
}
