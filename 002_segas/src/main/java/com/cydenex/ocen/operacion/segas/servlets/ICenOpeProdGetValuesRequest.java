/*
 * Reads a request with two simple inputs, a date fecha_ini and a string cod_grupo, through the
 * root structure. The constructor appends both definitions and keeps the base index. getFechaIni
 * reads offset 0 and getCodGrupo reads offset 1, following the array order.
 */
package com.cydenex.ocen.operacion.segas.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

public interface ICenOpeProdGetValuesRequest extends Request, IValidable
{

  public abstract Date getFechaIni() throws InvalidRequest;

  public abstract String getCodGrupo() throws InvalidRequest;


  // inner class CenOpeProdGetValues (root)
  static class __CenOpeProdGetValues__ extends ExchangeStructure
  {
    private int initialSimpleDefinition;

    protected __CenOpeProdGetValues__(String name, boolean isArray, boolean isOptional)
    {
      super(name, isOptional, isArray);
      
      // The array order fixes the getter offsets; swapping the two entries would hand each getter
      // the other's value, which its cast would reject.
      final ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
      { 
        new ExchangeVariable_Date("fecha_ini", "", true),
        new ExchangeVariable_String("cod_grupo", "", true)
      };
      
      this.initialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }

    public __CenOpeProdGetValues__()
    {
      this("CenOpeProdGetValues", false, false);
      // The arranger is written after this(...) has appended both definitions.
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public Date getFechaIni() throws InvalidRequest
    {
      return (Date)readFieldValue(super.simpleDefinitions[this.initialSimpleDefinition + 0], false);
    }

    public String getCodGrupo() throws InvalidRequest
    {
      return (String)readFieldValue(super.simpleDefinitions[this.initialSimpleDefinition + 1], false);
    }


  }

}
