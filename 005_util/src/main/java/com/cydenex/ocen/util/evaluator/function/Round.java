package com.cydenex.ocen.util.evaluator.function;

import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.evaluator.ParseException;

import java.math.BigDecimal;
import java.util.Stack;

/**
 * Round.
 *
 */
public final class Round extends PostfixMathCommand {

  /**
   * HALF_UP sends halves away from zero. For example, 2.345 at 2 places gives 2.35, and -2.5 at 0
   * places gives -3.
   */
  private static final int ROUNDING_MODE = java.math.BigDecimal.ROUND_HALF_UP;

  public String toString() {
    return ObjectAnalyzer.toString( // no attributes to skip
            this,   // the object to analyze
            false,  // do not print superclass
            true);  // print transient members too
  }

  /**
   * Obtiene un m&eacute;todo para redondeo.
   */
  public Round() {
    numberOfParameters = 2;
    setSymbolTable(null);
    setHeaderData(null);
  }

  public Round(CenRqHeaderData header) {
    numberOfParameters = 2;
    setHeaderData(header);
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

  private void setHeaderData(CenRqHeaderData header) {
    _header = header;
  }

  private CenRqHeaderData getHeaderData() {
    return _header;
  }

  private Object evalRound(Object value, Object precision) throws ParseException {

    Object doReturnValue = new Double(0);
    Double doValue = null;
    int iNumberPrecision = 0;

    // A non-Double value leaves doValue null, so the exception below is caught and null is
    // returned. A non-Double precision means 0 places.
    if (value instanceof Double) {
      doValue = (Double)value;
    }
    if (precision instanceof Double) {
      iNumberPrecision = ((Double)precision).intValue();
    }
    try {
      // Building from the decimal text rather than the binary double makes 2.675 round to 2.68.
      // NaN and infinities make BigDecimal throw, so the value comes back unchanged.
      BigDecimal bdValue = new BigDecimal(doValue.toString());
      bdValue = bdValue.setScale(iNumberPrecision, ROUNDING_MODE);
      doReturnValue = new Double(bdValue.doubleValue());
    } catch (Exception e) {
      doReturnValue = doValue;
    }
    return doReturnValue;
  }
  private CenRqHeaderData _header = null;

}
// EOF
