/*
 * Defines a result that carries a single long named resultado. The root structure appends one
 * simple definition. setResultado boxes the value, writes it into that definition and then calls
 * updateSimpleStructure on the same slot.
 */
package com.cydenex.ocen.operacion.segas.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeProdDefaultResult extends Result, IValidable
{

  public abstract void setResultado(long value) throws InvalidResult;


  // inner class CenOpeProdDefault (root)
  static class __CenOpeProdDefault__ extends ExchangeStructure
  {
    private int initialSimpleDefinition;

    protected __CenOpeProdDefault__(String name, boolean isArray, boolean isOptional)
    {
      super(name, isOptional, isArray);
      
      final ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
      { 
        new ExchangeVariable_Long("resultado", "", true)
      };
      
      // The base index kept here is the one that setResultado adds offset 0 to.
      this.initialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }

    public __CenOpeProdDefault__()
    {
      this("CenOpeProdDefault", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public void setResultado(long value) throws InvalidResult
    {
      // The long is boxed with new Long before writing; updateSimpleStructure then targets the
      // same offset, so the two index expressions must stay equal.
      writeFieldValueObj(super.simpleDefinitions[this.initialSimpleDefinition + 0], new Long(value));
      updateSimpleStructure(super.simpleDefinitions[this.initialSimpleDefinition + 0]);
    }

  }

}
