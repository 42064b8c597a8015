package com.cydenex.ocen.util.evaluator;

/**
 * A number (Double) or a quoted text (String) written in the expression.
 */
public class ASTConstant extends SimpleNode
{
    private final Object value;

    public ASTConstant(Object value)
    {
        this.value = value;
    }

    public Object getValue()
    {
        return value;
    }

    public Object accept(ParserVisitor visitor, Object data)
    {
        return visitor.visit(this, data);
    }
}
