package com.cydenex.ocen.util.evaluator;

/**
 * Root of a parsed expression; its only child is the expression itself.
 */
public class ASTStart extends SimpleNode
{
    public Object accept(ParserVisitor visitor, Object data)
    {
        return visitor.visit(this, data);
    }
}
