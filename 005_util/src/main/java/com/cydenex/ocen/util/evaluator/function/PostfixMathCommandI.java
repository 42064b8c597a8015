/*
 * Contract shared by evaluator functions such as Logarithm: run works on the operand stack, beside
 * accessors for parameter counts.
 */
package com.cydenex.ocen.util.evaluator.function;

import com.cydenex.ocen.util.evaluator.NullValueException;
import com.cydenex.ocen.util.evaluator.ParseException;

import java.util.Stack;

public interface PostfixMathCommandI {
	public void run(Stack inStack) throws ParseException, NullValueException;
	
	public int getNumberOfParameters();
	
	public void setCurNumberOfParameters(int n);
}
