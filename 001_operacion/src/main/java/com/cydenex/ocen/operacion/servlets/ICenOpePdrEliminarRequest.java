/*
 * Reads a request to delete PDRs as a list of repeatable eliminar entries, each carrying two
 * Longs, id_pdr and optimist_lock. Callers take getEliminarCount and fetch each entry by index
 * with getEliminar. They then read its two values, using the exists methods, which turn
 * InvalidRequest into false.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePdrEliminarRequest extends Request, IValidable {

public int getEliminarCount() throws InvalidRequest;
public Eliminar getEliminar(final int i) throws InvalidRequest;
public boolean existsEliminar();

class __CenOpePdrEliminar__ extends ExchangeStructure3 {

  private int nInitialComplexDefinition;

  Session SESSION = new Session() {
    protected Session initialValue() {
      return new Session();
    }
  };

  protected __CenOpePdrEliminar__(String strName, boolean bRepeatable, boolean bMandatory) {
    super(strName, bRepeatable, bMandatory);

    ExchangeStructure s2[] = {
      new Eliminar()
    };
    nInitialComplexDefinition = appendComplexDefinitions(s2);
  }

  public __CenOpePdrEliminar__() {
    this("CenOpePdrEliminar", false, false);
    writeArranger(new StructureArrangerNudeImpl2(this));
  }

  void writeSession(Session session) {
    SESSION = session;
  }
 
  Session readSession() {
    return SESSION;
  }

  public int getEliminarCount() throws InvalidRequest {
    // Counts instances of the repeatable Eliminar definition. With no entries this is zero, which
    // existsEliminar reports as absent.
    return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
  }

  public Eliminar getEliminar(final int i) throws InvalidRequest {
    // i must run from 0 to getEliminarCount()-1.
    return (Eliminar)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(i);
  }

  public boolean existsEliminar() {
    try {
      return getEliminarCount() > 0;
    } catch(InvalidRequest e_e) {
      return false;
    }
  }

}
  /**
   * Unlike ListaPdr, which keeps many ids in one definition, this repeats the whole structure once
   * per PDR to delete.
   */
  class Eliminar extends ExchangeStructure3 {

    private int nInitialField;

    protected Eliminar(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);

      ExchangeVariable s1[] = {
        new ExchangeVariable_Long("id_pdr", "id PDR", true)
        ,new ExchangeVariable_Long("optimist_lock", "", true)
      };
      // These are stored through appendFields, so the getters read fields[] and not
      // simpleDefinitions. id_pdr sits at offset 0 and optimist_lock at offset 1.
      nInitialField = appendFields(s1);
    }

    public Eliminar() {
      // The true flag makes eliminar repeatable, which lets the parent hold several instances read
      // by index.
      this("eliminar", true, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    public long getIdPdr() throws InvalidRequest {
      return ((Long)readFieldValue(fields[nInitialField+0], true)).longValue();
    }

    public boolean existsIdPdr() {
      try {
        getIdPdr();
        return true;
      } catch(InvalidRequest e_e) {
        return false;
      }
    }

    public long getOptimistLock() throws InvalidRequest {
      // Read the same way as getIdPdr but at offset 1, with the Long unboxed.
      return ((Long)readFieldValue(fields[nInitialField+1], true)).longValue();
    }

    public boolean existsOptimistLock() {
      try {
        getOptimistLock();
        return true;
      } catch(InvalidRequest e_e) {
        return false;
      }
    }

  }

}
