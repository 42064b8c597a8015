/*
 * Declares the input shape for deleting a single relation activity: a root structure named
 * CenOpeRelaEvActDel with one nodoDatos child that carries id_rela_ev_act and optimist_lock longs.
 * It builds on ExchangeStructure directly and assigns the definition arrays to the inherited
 * fields, so getters use fixed indexes and no arranger is written.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;

public interface ICenOpeRelaEvActDelRequest extends Request,IValidable {

  public NodoDatos getNodoDatos()  throws InvalidRequest;


  public class __CenOpeRelaEvActDel__ extends ExchangeStructure {
    public __CenOpeRelaEvActDel__(){
      super("CenOpeRelaEvActDel", false,false);
      ExchangeStructure[] complexDefinitions;
      complexDefinitions = new ExchangeStructure[]{new NodoDatos()};
      // Assigned directly rather than appended, so nodoDatos sits at index 0, which is where
      // getNodoDatos reads it.
      this.complexDefinitions = complexDefinitions;
    }
    public NodoDatos getNodoDatos() throws InvalidRequest {//Request
      return (NodoDatos) readFinalStructureForRead(0).readInstance(0);
    }

  }

  public class NodoDatos extends ExchangeStructure {
    public NodoDatos(){
      super("nodoDatos", false,false);
      ExchangeVariable[] simpleDefinitions;
      simpleDefinitions = new ExchangeVariable[]{
        new ExchangeVariable_Long("id_rela_ev_act","", true)
        ,new ExchangeVariable_Long("optimist_lock","", true)
        };
      this.simpleDefinitions = simpleDefinitions;
    }
    public long getIdRelaEvAct() throws InvalidRequest {//Request
      return ((Long) readFieldValue(simpleDefinitions[0], true)).longValue();
    }

    public long getOptimistLock() throws InvalidRequest {//Request
      // Index 1 is optimist_lock, the second entry of the array assigned in the constructor.
      return ((Long) readFieldValue(simpleDefinitions[1], true)).longValue();
    }

  }

}
