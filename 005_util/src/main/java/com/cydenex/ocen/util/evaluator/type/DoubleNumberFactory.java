/*
 * Wraps a primitive double in a boxed Double object.
 */
package com.cydenex.ocen.util.evaluator.type;

public class DoubleNumberFactory implements NumberFactory {

	@Override
	public Object createNumber(double val) {
		return new Double(val);
	}
}
