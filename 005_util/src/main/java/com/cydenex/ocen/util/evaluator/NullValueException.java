package com.cydenex.ocen.util.evaluator;

/**
 * Raised when an operator meets a null operand, for example the null that compare or extract
 * push when an argument cannot be evaluated.
 */
public class NullValueException extends Exception
{
}
