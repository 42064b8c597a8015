/*
 * Visitor over parser nodes: one visit overload per node type, each passing and returning an
 * untyped Object.
 */
package com.cydenex.ocen.util.evaluator;

public interface ParserVisitor
{
    public Object visit(SimpleNode node, Object data);

    public Object visit(ASTStart node, Object data);

    public Object visit(ASTFunNode node, Object data);

    public Object visit(ASTVarNode node, Object data);

    public Object visit(ASTConstant node, Object data);
}
