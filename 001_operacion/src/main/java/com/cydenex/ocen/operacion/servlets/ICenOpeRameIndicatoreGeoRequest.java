/*
 * Defines the request contract for CenOpeRameIndicatoreGeo: a top-level structure holding one
 * Global block with a node id, type_agr, only_agr, a year and a current time. Getters read each
 * value as a start index plus a fixed offset. Each exists method calls its getter and returns
 * false on null or InvalidRequest. getCurrentTime also converts the stored date using the user id
 * of the Session in the thread-local SESSION. That Session is either set by writeSession on the
 * same thread or inherited from the thread that created it.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * <dl>
 * <dt><b>Interface con la definición de <u>CenOpeRameIndicatoreGeo</u></b></dt>
 * <dt><b>Definición</b></dt>
 * <dd><pre>
\\CenOpeRameIndicatoreGeo :
(
  \Global( long:node,  (Node Id.)
    string:type_agr, long:only_agr, int:year, datetime:current_time ) /1
)*</pre></dd></dl>
 */
public interface ICenOpeRameIndicatoreGeoRequest extends Request, IValidable {

  Global getGlobal() throws InvalidRequest;

  boolean existsGlobal();

  static class __CenOpeRameIndicatoreGeo__ extends ExchangeStructure3 {

    private int nInitialComplexDefinition;

    /**
     * Static, but held per thread: writeSession replaces it for every instance on the calling
     * thread.
     */
    static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() { @Override protected Session initialValue() { return new Session(); } };

    protected __CenOpeRameIndicatoreGeo__(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      ExchangeStructure complexDefinitions[] = {
        new Global()
      };
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpeRameIndicatoreGeo__() {
      this("CenOpeRameIndicatoreGeo", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    /**
     * Package-private; sets the session for the current thread only, and Global.getCurrentTime
     * reads that value through SESSION.
     */
    void writeSession(Session session) {
      SESSION.set(session);
    }

    Session readSession() {
      return SESSION.get();
    }

    public Global getGlobal() throws InvalidRequest {
      // Reads instance 0 of the offset-0 structure, the single Global, and casts it. existsGlobal
      // turns null or InvalidRequest into false.
      return (Global) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
    }

    public boolean existsGlobal() {
      try  {
        return getGlobal() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }

  }

  static class Global extends ExchangeStructure3 {

    /**
     * Start index of the five simple values: node at +0, type_agr at +1, only_agr at +2, year at
     * +3 and current_time at +4.
     */
    private int nInitialSimpleDefinition;

    protected Global(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      ExchangeVariable simpleDefinitions[] = {
        new ExchangeVariable_Long("node", "Node Id.", true),
        new ExchangeVariable_String("type_agr", "", true),
        new ExchangeVariable_Long("only_agr", "", true),
        new ExchangeVariable_Int("year", "", true),
        new ExchangeVariable_DateTime("current_time", "", true)
      };
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }

    public Global() {
      this("Global", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    public Long getNode() throws InvalidRequest {
      // Returns a boxed Long, so the result can be null, which existsNode reports as false.
      return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
    }

    public boolean existsNode() {
      try  {
        return getNode() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }

    public String getTypeAgr() throws InvalidRequest {
      return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
    }

    public boolean existsTypeAgr() {
      try  {
        return getTypeAgr() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }

    public Long getOnlyAgr() throws InvalidRequest {
      return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
    }

    public boolean existsOnlyAgr() {
      try  {
        return getOnlyAgr() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }

    public Integer getYear() throws InvalidRequest {
      return (Integer) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
    }

    public boolean existsYear() {
      try  {
        return getYear() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }

    public Date getCurrentTime() throws InvalidRequest {
      // Reads the raw current_time at +4 and passes it, with the id of the current thread's
      // session user, to convertToServerDate. The returned date therefore depends on the Session
      // that SESSION holds for this thread.
      return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
        (Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false), 
        __CenOpeRameIndicatoreGeo__.SESSION.get().getUser().getId()
      );
    }

    /**
     * Runs the full conversion, so it needs the same session as getCurrentTime. Only
     * InvalidRequest is caught and turned into false.
     */
    public boolean existsCurrentTime() {
      try  {
        return getCurrentTime() != null;
      } catch(InvalidRequest ex) {
        return false;
      }
    }

  }

}
