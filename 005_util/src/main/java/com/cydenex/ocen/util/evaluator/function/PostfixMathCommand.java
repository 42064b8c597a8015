package com.cydenex.ocen.util.evaluator.function;

import com.cydenex.ocen.util.evaluator.ParseException;
import com.cydenex.ocen.util.evaluator.SymbolTable;

import java.util.Stack;
import java.util.Vector;

/**
 * Base of the functions the parser runs. JEP checks the argument count against
 * numberOfParameters when it parses the call (-1 accepts any count), sets curNumberOfParameters
 * to the count of the call, pushes the arguments left to right and calls run, which pops them
 * and pushes one result.
 */
public abstract class PostfixMathCommand implements PostfixMathCommandI
{
    protected int numberOfParameters;

    protected int curNumberOfParameters;

    private SymbolTable symbolTable;

    private Vector validsCVVector;

    protected void checkStack(Stack inStack) throws ParseException
    {
        if (null == inStack)
            throw new ParseException("Stack argument null");
    }

    public int getNumberOfParameters()
    {
        return numberOfParameters;
    }

    public void setCurNumberOfParameters(int n)
    {
        curNumberOfParameters = n;
    }

    /**
     * The parser's own table, shared, so variables added after the function still reach it.
     */
    public SymbolTable getSymbolTable()
    {
        return symbolTable;
    }

    public void setSymbolTable(SymbolTable st)
    {
        symbolTable = st;
    }

    public Vector getValidsCVVector()
    {
        return validsCVVector;
    }

    public void setValidsCVVector(Vector vt)
    {
        validsCVVector = vt;
    }
}
