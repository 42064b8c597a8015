package com.cydenex.ocen.util.evaluator.function;

import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.evaluator.ParseException;
import com.cydenex.ocen.util.evaluator.SymbolTable;

import java.util.Stack;

/**
 * RoundPai.
 */
public final class RoundPai extends PostfixMathCommand {

  public String toString() {
    return ObjectAnalyzer.toString( // no attributes to skip
            this,   // the object to analyze
            false,  // do not print superclass
            true);  // print transient members too
  }

  /**
   * Obtiene un m&eacute;todo para redondeo PAI
   */
  public RoundPai() {
    numberOfParameters = 2;
    setSymbolTable(null);
  }

  public RoundPai(SymbolTable st) {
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

    // Infinite or non-Double values fail below and give positive infinity. NaN does not, since
    // Math.round(NaN) is 0, so the result is 0.0.
    if (value instanceof Double && !((Double)value).isInfinite()) {
      doValue = (Double)value;
    }
    if (precision instanceof Double) {
      iNumberPrecision = ((Double)precision).intValue();
    }
    try {
      double x = doValue.doubleValue();
      // This scales, rounds and scales back in binary doubles, so 3.14159 at 2 places gives 3.14.
      // Math.round sends halves toward positive infinity, so -2.5 gives -2.0. Binary error can
      // also lose a half: 2.675 gives 2.67.
      x = Math.round(x*Math.pow(10,iNumberPrecision))/Math.pow(10,iNumberPrecision);
      doReturnValue = new Double(x);
    } catch (Exception e) {
      doReturnValue = new Double(Double.POSITIVE_INFINITY);
    }
    return doReturnValue;
  }
}
// EOF
