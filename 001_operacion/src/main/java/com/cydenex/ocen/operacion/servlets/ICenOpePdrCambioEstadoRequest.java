/*
 * Reads a state-change request holding one ListaPdr structure of PDR ids, a Long id_estado and a
 * String observaciones. Each value has a getter that throws InvalidRequest and a matching exists
 * method that turns that exception into false. Simple values and the nested structure are indexed
 * from separate start offsets.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePdrCambioEstadoRequest extends Request, IValidable {

public ListaPdr getListaPdr() throws InvalidRequest;
public boolean existsListaPdr();
public long getIdEstado() throws InvalidRequest;
public boolean existsIdEstado();
public String getObservaciones() throws InvalidRequest;
public boolean existsObservaciones();

class __CenOpePdrCambioEstado__ extends ExchangeStructure3 {

  private int nInitialSimpleDefinition;
  private int nInitialComplexDefinition;

  /**
   * Held per instance. It is a separate field from the SESSION in
   * ICenOpePdrCambioEstadoResult, because each nested class is its own type.
   */
  Session SESSION = new Session() {
    protected Session initialValue() {
      return new Session();
    }
  };

  protected __CenOpePdrCambioEstado__(String strName, boolean bRepeatable, boolean bMandatory) {
    super(strName, bRepeatable, bMandatory);

    // getIdEstado reads nInitialSimpleDefinition+0 and getObservaciones reads +1, so reordering s1
    // swaps them.
    ExchangeVariable s1[] = {
      new ExchangeVariable_Long("id_estado", "", true)
      ,new ExchangeVariable_String("observaciones", "")
    };
    nInitialSimpleDefinition = appendSimpleDefinitions(s1);

    ExchangeStructure s2[] = {
      new ListaPdr()
    };
    // Complex definitions have their own start index, separate from the simple ones. ListaPdr sits
    // at nInitialComplexDefinition+0.
    nInitialComplexDefinition = appendComplexDefinitions(s2);
  }

  public __CenOpePdrCambioEstado__() {
    this("CenOpePdrCambioEstado", false, false);
    writeArranger(new StructureArrangerNudeImpl2(this));
  }

  void writeSession(Session session) {
    SESSION = session;
  }
 
  Session readSession() {
    return SESSION;
  }

  public ListaPdr getListaPdr() throws InvalidRequest {
    // Only instance 0 is read, because ListaPdr's public constructor makes it non-repeatable.
    return (ListaPdr)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
  }

  public boolean existsListaPdr() {
    try {
      return getListaPdr() != null;
    } catch(InvalidRequest e_e) {
      return false;
    }
  }

  public long getIdEstado() throws InvalidRequest {
    // This passes true as the second argument, where getObservaciones passes false. The Long is
    // then unboxed to a primitive.
    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], true)).longValue();
  }

  public boolean existsIdEstado() {
    try {
      // A primitive long cannot be null, so a read that returns without exception counts as
      // present.
      getIdEstado();
      return true;
    } catch(InvalidRequest e_e) {
      return false;
    }
  }

  public String getObservaciones() throws InvalidRequest {
    return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
  }

  public boolean existsObservaciones() {
    try {
      // Counts as present only when the read succeeds and yields a non-null String.
      return getObservaciones() != null;
    } catch(InvalidRequest e_e) {
      return false;
    }
  }

}
  /**
   * Declared in the interface body, so it is implicitly public and static and needs no enclosing
   * instance.
   */
  class ListaPdr extends ExchangeStructure3 {

    private int nInitialSimpleDefinition;

    protected ListaPdr(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);

      ExchangeVariable s1[] = {
        new ExchangeVariable_Long("idPdr", "", true)
      };
      nInitialSimpleDefinition = appendSimpleDefinitions(s1);
    }

    public ListaPdr() {
      this("listaPdr", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    public int getIdPdrCount() throws InvalidRequest {
      // All ids are values of the single idPdr definition. The count is therefore that
      // definition's value count, not a count of structure instances.
      return simpleDefinitions[nInitialSimpleDefinition+0].getValueCount();
    }

    public long getIdPdr(int i) throws InvalidRequest {
      // i runs from 0 to getIdPdrCount()-1. For example, with three ids, getIdPdr(2) returns the
      // last one.
      return ((Long)simpleDefinitions[nInitialSimpleDefinition+0].getValueObj(i)).longValue();
    }

    public boolean existsIdPdr() {
      try {
        // An empty id list counts as absent.
        return getIdPdrCount() > 0;
      } catch(InvalidRequest e_e) {
        return false;
      }
    }

  }

}
