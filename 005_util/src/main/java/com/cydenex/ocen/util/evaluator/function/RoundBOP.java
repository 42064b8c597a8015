package com.cydenex.ocen.util.evaluator.function;

import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.evaluator.ParseException;
import com.cydenex.ocen.util.evaluator.SymbolTable;

import java.math.BigDecimal;
import java.util.Stack;

/**
 * RoundBOP.
 */
public final class RoundBOP extends PostfixMathCommand {

  private static final int ROUNDING_MODE = java.math.BigDecimal.ROUND_HALF_UP;

  public String toString() {
    return ObjectAnalyzer.toString( // no attributes to skip
            this,   // the object to analyze
            false,  // do not print superclass
            true);  // print transient members too
  }

  /**
   * Obtiene un m&eacute;todo para redondeo BOP.
   */
  public RoundBOP() {
    numberOfParameters = 2;
    setSymbolTable(null);
  }

  public RoundBOP(SymbolTable st) {
    numberOfParameters = 2;
    setSymbolTable(st);
  }

  /**
   * Calculate the result.
   * 
   * @param inStack The inStack.
   */
  public void run(Stack inStack)
          throws ParseException {

    checkStack(inStack); // check the stack

    Object precision = inStack.pop(); // get the parameter from the stack
    Object value = inStack.pop(); // get the parameter from the stack
    inStack.push(evalRound(value, precision));
  }

  private Object evalRound(Object value, Object precision) throws ParseException {

    Object doReturnValue = new Double(0);
    Double doValue = null;
    int iNumberPrecision = 0;

    // Infinite or non-Double values stay null, so the catch below turns them into positive
    // infinity. NaN ends there too, because BigDecimal rejects it. Unlike Round, a failure never
    // returns the input.
    if (value instanceof Double && !((Double)value).isInfinite()) {
      doValue = (Double)value;
    }
    if (precision instanceof Double) {
      iNumberPrecision = ((Double)precision).intValue();
    }
    try {
      // This rounds the decimal text half away from zero, so 2.675 at 2 places gives 2.68. A
      // negative precision rounds left of the point, so 1250 at -2 gives 1300.
      BigDecimal bdValue = new BigDecimal(Double.toString(doValue.doubleValue()));
      bdValue = bdValue.setScale(iNumberPrecision, ROUNDING_MODE);
      doReturnValue = new Double(bdValue.doubleValue());
    } catch (Exception e) {
      doReturnValue = new Double(Double.POSITIVE_INFINITY);
    }
    return doReturnValue;
  }
}
// EOF
