/*
 * Declares the input shape for reading parameter readings of relation activities: a root structure
 * named CenOpeRelaEvActGetParamReadings with one evact_list, which holds repeatable evact_data
 * entries. Each entry carries id_rela_ev_act, reference_date and id_rela_apuntes. The session
 * lives in a static per-thread holder shared by every instance on that thread. getReferenceDate
 * reaches that holder by class name and converts the stored date with CenBdiTimeZoneHelper for the
 * session user. A caller stores the session first, then walks the list with getEvactDataCount and
 * getEvactData.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpeRelaEvActGetParamReadingsRequest extends Request,IValidable {

  public EvactList getEvactList() throws InvalidRequest;

  boolean existsEvactList();

  public class __CenOpeRelaEvActGetParamReadings__ extends ExchangeStructure3 {
    private int nInitialComplexDefinition;
    /**
     * Held per thread. EvactData.getReferenceDate reads the user id from it, so writeSession must set a
     * session with a user before any reference date is read.
     */
    static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>(){
      // A thread that reads before any set gets a new Session from here; because the holder is
      // inheritable, threads started after a set begin with the parent thread's session.
      protected Session initialValue(){ return new Session();}
    };

    protected __CenOpeRelaEvActGetParamReadings__(String strName,boolean bRepeatable,boolean bMandatory){
      super(strName, bRepeatable,bMandatory);
      ExchangeStructure[] complexDefinitions;
      complexDefinitions = new ExchangeStructure[]{new EvactList()};
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpeRelaEvActGetParamReadings__(){
      this("CenOpeRelaEvActGetParamReadings", false,false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    void writeSession(Session mySession) {
      // Because the holder is static, this replaces the session seen by every instance on the
      // current thread, not only this one.
      SESSION.set(mySession);
    }

    Session readSession() {
      return SESSION.get();
    }

    public EvactList getEvactList() throws InvalidRequest {//Request
      return (EvactList) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
    }

    public boolean existsEvactList(){
      // False when the list reads as null or when the read throws InvalidRequest.
      try { return getEvactList()!=null; } catch (InvalidRequest ex) { return false; }
    }

  }

  public class EvactList extends ExchangeStructure3 {
    private int nInitialComplexDefinition;
    protected EvactList(String strName,boolean bRepeatable,boolean bMandatory){
      super(strName, bRepeatable,bMandatory);
      ExchangeStructure[] complexDefinitions;
      complexDefinitions = new ExchangeStructure[]{new EvactData()};
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    public EvactList(){
      // Passes true for bMandatory, unlike the root, which passes false for both flags.
      this("evact_list", false,true);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }
    public int getEvactDataCount() throws InvalidRequest {//Request
      return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
    }
    public EvactData getEvactData(int index)  throws InvalidRequest {//Request
      return (EvactData) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(index);
    }
    public boolean existsEvactData(){
      // An empty list and an InvalidRequest both give false.
      try { return getEvactDataCount()>0; } catch (InvalidRequest ex) { return false; }
    }


    static public class EvactData extends ExchangeStructure3 {
      private int nInitialSimpleDefinition;
      protected EvactData(String strName,boolean bRepeatable,boolean bMandatory){
        super(strName, bRepeatable,bMandatory);
        ExchangeVariable[] simpleDefinitions;
        // id_rela_apuntes is declared without the third true argument that the other two fields
        // receive.
        simpleDefinitions = new ExchangeVariable[]{
          new ExchangeVariable_Long("id_rela_ev_act","", true)
          ,new ExchangeVariable_DateTime("reference_date","", true)
          ,new ExchangeVariable_Long("id_rela_apuntes","")
          };
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }
      public EvactData(){
        // Passes true for both bRepeatable and bMandatory, unlike its parent list, which is not
        // repeatable.
        this("evact_data", true,true);
        writeArranger(new StructureArrangerNudeImpl2(this));
      }
      public long getIdRelaEvAct() throws InvalidRequest {//Request
        return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], true)).longValue();
      }
      public boolean existsIdRelaEvAct(){
        try { getIdRelaEvAct(); return true; } catch (InvalidRequest ex) { return false; }
      }

      public Date getReferenceDate() throws InvalidRequest {//Request
        // Reads the raw date with false as the second argument, unlike the long getters. It then
        // converts the date to a server date using the id of the user in the current thread's
        // session, which it reaches through the static holder rather than through this entry's
        // parent.
        return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false), __CenOpeRelaEvActGetParamReadings__.SESSION.get().getUser().getId());
      }
      public boolean existsReferenceDate(){
        // Unlike the long exists methods, this also returns false when the converted date is null.
        try { return getReferenceDate()!=null; } catch (InvalidRequest ex) { return false; }
      }

      public long getIdRelaApuntes() throws InvalidRequest {//Request
        // Offset 2 is id_rela_apuntes, read with true like the other long fields.
        return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], true)).longValue();
      }
      public boolean existsIdRelaApuntes(){
        try { getIdRelaApuntes(); return true; } catch (InvalidRequest ex) { return false; }
      }

    }

  }

}
