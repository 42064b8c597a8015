/*
 * Adds a variable number of numeric arguments from the stack as doubles and pushes the total as a
 * Double.
 */
package com.cydenex.ocen.util.evaluator.function;

import com.cydenex.ocen.util.evaluator.ParseException;

import java.util.Stack;

/**
 * Sum an array of numbers.
 */
public class Sum extends PostfixMathCommand {

  /**
   * Constructor.
   */
  public Sum() {
    // A count of -1 marks a variable number of arguments, and run pops curNumberOfParameters of
    // them.
    numberOfParameters = -1;
  }

  /**
   * Calculate the result.
   *
   * @param stack The inStack.
   */
  public void run(Stack stack)
          throws ParseException {

    if (null == stack) {
      throw new ParseException("Stack argument null");
    }

    Object param = null;
    double result = 0;

    // With zero arguments the result pushed is 0.0. A non-Number argument throws after the earlier
    // arguments have already been popped.
    for (int i = 0; i < curNumberOfParameters; i++) {
      param = stack.pop();
      if (param instanceof Number) {
        result += ((Number)param).doubleValue();
      } else {
        throw new ParseException("Invalid parameter type");
      }
    }
    stack.push(new Double(result));
  }
}
// EOF
