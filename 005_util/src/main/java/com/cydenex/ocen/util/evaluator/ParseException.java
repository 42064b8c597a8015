package com.cydenex.ocen.util.evaluator;

/**
 * Error found while parsing an expression, or raised by a function while the expression is
 * evaluated.
 */
public class ParseException extends Exception
{
    public ParseException(String message)
    {
        super(message);
    }
}
