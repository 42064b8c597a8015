package com.cydenex.ocen.util.evaluator;

import java.util.ArrayList;
import java.util.List;

/**
 * Node of the tree that JEP builds from an expression. Each subclass passes itself to the
 * visitor method of its own type.
 */
public class SimpleNode
{
    private final List children = new ArrayList();

    public void addChild(SimpleNode child)
    {
        children.add(child);
    }

    public int getChildCount()
    {
        return children.size();
    }

    public SimpleNode getChild(int i)
    {
        return (SimpleNode) children.get(i);
    }

    public Object accept(ParserVisitor visitor, Object data)
    {
        return visitor.visit(this, data);
    }

    /**
     * Visits the children in order, so their values are pushed left argument first.
     */
    public Object childrenAccept(ParserVisitor visitor, Object data)
    {
        for (int i = 0; i < children.size(); i++)
            getChild(i).accept(visitor, data);
        return data;
    }
}
