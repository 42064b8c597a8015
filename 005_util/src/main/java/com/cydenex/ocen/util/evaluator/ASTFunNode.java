package com.cydenex.ocen.util.evaluator;

import com.cydenex.ocen.util.evaluator.function.PostfixMathCommandI;

/**
 * A function call or an operator; its children are the arguments, left to right.
 */
public class ASTFunNode extends SimpleNode
{
    private final PostfixMathCommandI command;

    public ASTFunNode(PostfixMathCommandI command)
    {
        this.command = command;
    }

    public PostfixMathCommandI getCommand()
    {
        return command;
    }

    public Object accept(ParserVisitor visitor, Object data)
    {
        return visitor.visit(this, data);
    }
}
