package com.cydenex.ocen.util.evaluator;

/**
 * A variable of the symbol table, read when the expression is evaluated.
 */
public class ASTVarNode extends SimpleNode
{
    private final String name;

    public ASTVarNode(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public Object accept(ParserVisitor visitor, Object data)
    {
        return visitor.visit(this, data);
    }
}
