/*
 * Describes a request carrying one nodoDatos structure with two long fields, id_seco_accion and
 * optimist_lock. It is built like the SeCoDel request, differing only in the first field's name
 * and getter. The root's getNodoDatos reads instance 0 of its only complex child, and NodoDatos
 * reads its fields at base plus 0 and base plus 1, unboxed to long.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeSeCoDeleteAccionRequest extends Request, IValidable
{

  /**
   * Metodos de acceso para 'CenOpeSeCoDeleteAccion'
   **/
  public NodoDatos getNodoDatos() throws InvalidRequest;
  /**
   * Clases de definicion de estructura de mensages del tipo 'CenOpeSeCoDeleteAccion'
   **/
  public static class __CenOpeSeCoDeleteAccion__
      extends ExchangeStructure
  {
    private int nInitialComplexDefinition;
    protected __CenOpeSeCoDeleteAccion__(
        String strName, boolean bRepeatable, boolean bMandatory)
    {
      // Forwards mandatory before repeatable, the reverse of the parameter list; the public
      // constructor passes false for both, so the values are unaffected.
      super(strName, bMandatory, bRepeatable);
      ExchangeStructure complexDefinitions[] =
      { new NodoDatos()};
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpeSeCoDeleteAccion__()
    {
      this("CenOpeSeCoDeleteAccion", false, false);

      writeArranger(new StructureArrangerNudeImpl(this));
    }

    /**
     * Metodos de acceso para 'NodoDatos'
     **/
    public NodoDatos getNodoDatos() throws InvalidRequest
    {
      // Offset 0 is NodoDatos, the only entry registered by the constructor.
      return ( (NodoDatos) readFinalStructureForRead(nInitialComplexDefinition +
          0).readInstance(0));
    }

  }

  public static class NodoDatos
      extends ExchangeStructure
  {
    private int nInitialSimpleDefinition;
    protected NodoDatos(String strName, boolean bRepeatable, boolean bMandatory)
    {
      super(strName, bMandatory, bRepeatable);
      // Array order sets the getter offsets: id_seco_accion is 0 and optimist_lock is 1.
      ExchangeVariable simpleDefinitions[] =
      { new ExchangeVariable_Long("id_seco_accion", "", true),
          new ExchangeVariable_Long("optimist_lock", "", true)};
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }

    public NodoDatos()
    {
      this("nodoDatos", false, false);

      writeArranger(new StructureArrangerNudeImpl(this));
    }

    /**
     * Metodos de acceso para 'id_seco_accion'
     **/
    public long getIdSecoAccion() throws InvalidRequest
    {
      // Passes true to readFieldValue and unboxes with longValue(); if the returned object were
      // null, the unboxing would throw NullPointerException rather than InvalidRequest.
      return ( (java.lang.Long) readFieldValue(simpleDefinitions[
                                               nInitialSimpleDefinition + 0],
                                               true)).longValue();
    }

    /**
     * Metodos de acceso para 'optimist_lock'
     **/
    public long getOptimistLock() throws InvalidRequest
    {
      // Same read-and-unbox pattern as getIdSecoAccion, at offset 1.
      return ( (java.lang.Long) readFieldValue(simpleDefinitions[
                                               nInitialSimpleDefinition + 1],
                                               true)).longValue();
    }

  }

}
