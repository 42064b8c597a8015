/*
 * Declares the request of a reset-shared call, whose body is a single String named
 * cenShp_reset_shared and held in innerField. get reads that field, and exists turns both a null
 * value and an InvalidRequest into false. The implementing structure also carries a Session that
 * writeSession replaces and readSession returns.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArranger;
import isf.servlets.StructureArrangerNudeImpl2;

/*
  +-- cenShp_reset_shared
      |-- String cenShp_reset_shared
*/

public interface ICenShpResetSharedRequest extends Request, IValidable {

  public String get() throws InvalidRequest;

  public boolean exists();

  static class __CenShpResetShared__ extends ExchangeStructure3 {

    protected __CenShpResetShared__(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);

      /* simple */
      innerField = new ExchangeVariable_String("cenShp_reset_shared", "");
    }

    public __CenShpResetShared__() {
      this("cenShp_reset_shared", false, false);

      StructureArranger structureArranger = new StructureArrangerNudeImpl2(this);

      writeArranger(structureArranger);
    }

    void writeSession(Session session) {
      SESSION = session;
    }

    Session readSession() {
      return SESSION;
    }

    /**
     * Held per instance, so writeSession replaces only the session this instance reads.
     */
    Session SESSION = new Session() {

      protected Session initialValue() {
        return new Session();
      }
    };

    public String get() throws InvalidRequest {
      return (String) readFieldValue(innerField, false);
    }

    public boolean exists() {
      // Callers can't tell an absent value from an invalid request, because both give false here.
      try {
        return get() != null;
      } catch (InvalidRequest e) {
        return false;
      }
    }
  }

}
