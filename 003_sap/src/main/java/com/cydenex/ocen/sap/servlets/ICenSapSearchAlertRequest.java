/*
 * Builds the request for searching alerts: a root structure that carries one mandatory SearchAlert
 * element. Its fields are the instrument type and instrument codes, an alert type code, Flag_dep,
 * an alert state, and a start and end date-time. The root keeps a per-thread Session, and the two
 * date getters pass the raw value with that session user's id to
 * CenBdiTimeZoneHelper.convertToServerDate before returning it. writeSession has to run on the
 * handling thread before the dates are read. Each exists method calls its getter and turns an
 * InvalidRequest into false.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenSapSearchAlertRequest
    extends Request,
    IValidable
{
  SearchAlert getSearchAlert()
      throws
          InvalidRequest;

  boolean existsSearchAlert();

  class __CenSapSearchAlert__ extends ExchangeStructure3
  {
    private int nInitialComplexDefinition;

    protected __CenSapSearchAlert__(
        java.lang.String strName,
        boolean bRepeatable,
        boolean bMandatory)
    {
      super(strName, bRepeatable, bMandatory);

      // SearchAlert is the only complex definition registered, so getSearchAlert reads it at
      // nInitialComplexDefinition + 0 and takes instance 0, since the element is not repeatable.
      ExchangeStructure[] complexDefinitions = {
        new SearchAlert() };
      nInitialComplexDefinition = appendComplexDefinitions(
          complexDefinitions);
    }

    public __CenSapSearchAlert__()
    {
      this("CenSapSearchAlert", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    // Session whose user id is used to convert the alert search dates
    static final ThreadLocal<Session> SESSION = new ThreadLocal<Session>()
    {
      @Override
      protected Session initialValue()
      {
        // A thread that never called writeSession gets a fresh Session from here rather than null,
        // so SESSION.get() in the date getters never itself returns null. What getUser() yields
        // for such a Session depends on Session.
        return new Session();
      }
    };
    
    /**
     * Stores the session for the current thread only. The SearchAlert date getters read it back
     * through the static SESSION field rather than through readSession, so both see the same
     * value.
     */
    void writeSession(Session forSetSession)
    {
     SESSION.set(forSetSession);
    }
    
    Session readSession()
    {
      return SESSION.get();
    }    

    public SearchAlert getSearchAlert()
        throws
            InvalidRequest
    {
      return (SearchAlert)readFinalStructureForRead(
              nInitialComplexDefinition + 0)
          .readInstance(0);
    }

    /**
     * Verifies the existence of the <b>SearchAlert</b> element.
     *
     * @return true if the <b>SearchAlert</b> element exists.
     */
    public boolean existsSearchAlert()
    {
      try
      {
        // Any InvalidRequest from the lookup is swallowed below and reported as false, so this
        // method never throws it.
        return getSearchAlert() != null;
      }
      catch(InvalidRequest oException)
      {
      }
      return false;
    }
  }

  class SearchAlert extends ExchangeStructure3
  {
    private int nInitialSimpleDefinition;

    protected SearchAlert(
        java.lang.String strName,
        boolean bRepeatable,
        boolean bMandatory)
    {
      super(strName, bRepeatable, bMandatory);

      // The position in this array gives each getter its index from nInitialSimpleDefinition: the
      // three codes at 0 to 2, Flag_dep at 3, State_Alert at 4, Date_Ini_Alert at 5 and
      // Date_Fin_Alert at 6. Reordering entries changes which field every getter reads.
      ExchangeVariable[] simpleDefinitions = {
        new ExchangeVariable_String("Cod_Instrument_Type", "C\u00f3digo del Tipo de Ubicacion del Instrumento"),
        new ExchangeVariable_String("Cod_Instrument", "C\u00f3digo Ubicacion del Instrumento"),
        new ExchangeVariable_String("Cod_Type_Alert", "C\u00f3digo del tipo de alarma"),
        new ExchangeVariable_Long("Flag_dep", "Flag si se filtra por dependientes"),
        new ExchangeVariable_String("State_Alert", "Estado de la alarma"),
        new ExchangeVariable_DateTime("Date_Ini_Alert", "Fecha Inicial de busqueda de la alarma"),
        new ExchangeVariable_DateTime("Date_Fin_Alert", "Fecha Inicial de busqueda de la alarma")
      };
      nInitialSimpleDefinition = appendSimpleDefinitions(
          simpleDefinitions);
    }

    public SearchAlert()
    {
      // Unlike the other structures in this request, this one is marked mandatory and not
      // repeatable.
      this("SearchAlert", false, true);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    public java.lang.String getCodInstrumentType()
        throws
            InvalidRequest
    {
      return (java.lang.String)readFieldValue(
          simpleDefinitions[(nInitialSimpleDefinition + 0)], false);
    }

    /**
     * Verifies the existence of the <b>Cod_Instrument_Type</b> element.
     *
     * @return true if the <b>Cod_Instrument_Type</b> element exists.
     */
    public boolean existsCodInstrumentType()
    {
      try
      {
        return getCodInstrumentType() != null;
      }
      catch(InvalidRequest oException)
      {
      }
      return false;
    }

    public java.lang.String getCodInstrument()
        throws
            InvalidRequest
    {
      return (java.lang.String)readFieldValue(
          simpleDefinitions[(nInitialSimpleDefinition + 1)], false);
    }

    /**
     * Verifies the existence of the <b>Cod_Instrument</b> element.
     *
     * @return true if the <b>Cod_Instrument</b> element exists.
     */
    public boolean existsCodInstrument()
    {
      try
      {
        return getCodInstrument() != null;
      }
      catch(InvalidRequest oException)
      {
      }
      return false;
    }

    public java.lang.String getCodTypeAlert()
        throws
            InvalidRequest
    {
      return (java.lang.String)readFieldValue(
          simpleDefinitions[(nInitialSimpleDefinition + 2)], false);
    }

    /**
     * Verifies the existence of the <b>Cod_Type_Alert</b> element.
     *
     * @return true if the <b>Cod_Type_Alert</b> element exists.
     */
    public boolean existsCodTypeAlert()
    {
      try
      {
        return getCodTypeAlert() != null;
      }
      catch(InvalidRequest oException)
      {
      }
      return false;
    }

    public java.lang.Long getFlagDep()
        throws
            InvalidRequest
    {
      return (java.lang.Long)readFieldValue(
          simpleDefinitions[(nInitialSimpleDefinition + 3)], false);
    }

    /**
     * Verifies the existence of the <b>Flag_dep</b> element.
     *
     * @return true if the <b>Flag_dep</b> element exists.
     */
    public boolean existsFlagDep()
    {
      try
      {
        return getFlagDep() != null;
      }
      catch(InvalidRequest oException)
      {
      }
      return false;
    }

    public java.lang.String getStateAlert()
        throws
            InvalidRequest
    {
      return (java.lang.String)readFieldValue(
          simpleDefinitions[(nInitialSimpleDefinition + 4)], false);
    }

    /**
     * Verifies the existence of the <b>State_Alert</b> element.
     *
     * @return true if the <b>State_Alert</b> element exists.
     */
    public boolean existsStateAlert()
    {
      try
      {
        return getStateAlert() != null;
      }
      catch(InvalidRequest oException)
      {
      }
      return false;
    }

    public java.util.Date getDateIniAlert()
        throws
            InvalidRequest
    {
      // The stored value is converted using the id of the user in the session bound to the current
      // thread, so the same request field can give different dates for different users. The
      // conversion runs on every call and its result is not kept.
      return com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper.
          getInstance()
          .convertToServerDate(
              (java.util.Date)readFieldValue(
                  simpleDefinitions[(nInitialSimpleDefinition + 5)], false),
              __CenSapSearchAlert__.SESSION.get().getUser().getId());
    }

    /**
     * Verifies the existence of the <b>Date_Ini_Alert</b> element.
     *
     * @return true if the <b>Date_Ini_Alert</b> element exists.
     */
    public boolean existsDateIniAlert()
    {
      try
      {
        // Because this goes through getDateIniAlert, it also runs the time-zone conversion and
        // needs the thread's session. Only InvalidRequest is caught, so other exceptions from that
        // path propagate.
        return getDateIniAlert() != null;
      }
      catch(InvalidRequest oException)
      {
      }
      return false;
    }

    public java.util.Date getDateFinAlert()
        throws
            InvalidRequest
    {
      // Applies the same conversion as getDateIniAlert, but to the field at offset 6.
      return com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper.
          getInstance()
          .convertToServerDate(
              (java.util.Date)readFieldValue(
                  simpleDefinitions[(nInitialSimpleDefinition + 6)], false),
              __CenSapSearchAlert__.SESSION.get().getUser().getId());
    }

    /**
     * Verifies the existence of the <b>Date_Fin_Alert</b> element.
     *
     * @return true if the <b>Date_Fin_Alert</b> element exists.
     */
    public boolean existsDateFinAlert()
    {
      try
      {
        return getDateFinAlert() != null;
      }
      catch(InvalidRequest oException)
      {
      }
      return false;
    }
  }
}
