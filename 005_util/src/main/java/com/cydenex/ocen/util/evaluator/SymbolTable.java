/*
 * Raw Hashtable subclass with only a no-argument constructor, adding no behaviour.
 */
package com.cydenex.ocen.util.evaluator;

import java.util.Hashtable;

public class SymbolTable extends Hashtable
{
    public SymbolTable()
    {
        super();
    }
}
