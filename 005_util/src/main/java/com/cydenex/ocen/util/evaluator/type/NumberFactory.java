/*
 * Turns a primitive double into whatever number object the implementation chooses.
 */
package com.cydenex.ocen.util.evaluator.type;

public interface NumberFactory {
	
	Object createNumber (double val); 		
}
