/*
 * Reads the input for inserting an insulation: an outer request that holds one Data block of nine
 * fields, namely codes, ids, a status, two positions, an emergency date and two strings. The outer
 * class also owns SESSION, an inheritable per-thread Session. Data.getEmrgReplacement uses it to
 * convert the stored date to server time through CenBdiTimeZoneHelper. For that reason the
 * handling thread's session should be set with writeSession before getEmrgReplacement or
 * existsEmrgReplacement runs; otherwise the Session made by initialValue is used. Most getters
 * have an exists partner that turns InvalidRequest into false.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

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

import java.util.Date;

/**
 * Request interface.
 */
public interface ICenOpePeTrInsertInsulationInRequest extends Request,IValidable
{
  public abstract boolean existsData();
  public abstract Data getData() throws InvalidRequest;

  /**
   * Request wrapper whose Data fields are read through getData; it also holds the per-thread session
   * used for date conversion.
   */
  static class __CenOpePeTrInsertInsulationIn__ extends ExchangeStructure3{
    /**
     * Offset of the Data definition among the complex definitions; getData reads slot +0 from
     * here.
     */
    private int nInitialComplexDefinition;

    protected __CenOpePeTrInsertInsulationIn__(String strName,boolean bRepeatable,boolean bMandatory){
      super(strName,bRepeatable,bMandatory);
      ExchangeStructure[] complexDefinitions=new ExchangeStructure[]{
          new Data()
        };
      this.nInitialComplexDefinition=this.appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpePeTrInsertInsulationIn__(){
      this("CenOpePeTrInsertInsulationIn",false,false);
      this.writeArranger(new StructureArrangerNudeImpl2(this));
    }

    @SuppressWarnings("unused")
    void writeSession(Session session){
      // This sets the per-thread SESSION, so it replaces the session seen by every instance and by
      // Data.getEmrgReplacement on the calling thread.
      SESSION.set(session);
    }

    @SuppressWarnings("unused")
    Session readSession(){
      // Returns this thread's session. On a thread where nothing was set or inherited, ThreadLocal
      // calls initialValue, stores the new Session and returns it.
      return SESSION.get();
    }

    public Data getData() throws InvalidRequest
    {
      // Reads instance 0, the single non-repeatable Data block, and casts it to Data.
      return  (Data)this.readFinalStructureForRead(this.nInitialComplexDefinition+0).readInstance(0);
    }

    public boolean existsData(){
      try{
        // True only when getData returns a non-null Data; any InvalidRequest is swallowed and
        // reported as false.
        return this.getData()!=null;
      }
      catch(InvalidRequest ex){
      }
      return false;
    }

    /**
     * Held per thread. Data.getEmrgReplacement takes the user id from here for the time
     * zone conversion.
     */
    static ThreadLocal<Session> SESSION=new InheritableThreadLocal<Session>(){
      // Runs on the first get in a thread that holds no value. A thread created from one that
      // already has a session starts with the parent's value instead, because this is an
      // InheritableThreadLocal.
      protected Session initialValue(){
        return new Session();
      }
    };
  }

  static class Data extends ExchangeStructure3{
    /**
     * Base index of tdanger_cod; the getters below read permission_id through book at +1 to +8, in
     * the order of the array.
     */
    private int nInitialSimpleDefinition;

    protected Data(String strName,boolean bRepeatable,boolean bMandatory){
      super(strName,bRepeatable,bMandatory);
      ExchangeVariable[] simpleDefinitions=new ExchangeVariable[]{
          new ExchangeVariable_String("tdanger_cod","Codigo de la tarjeta de peligro",true),
          new ExchangeVariable_Long("permission_id","Id. del permiso",true),
          new ExchangeVariable_Long("element","",true),
          new ExchangeVariable_Long("status_ins","Estado del aislamiento"),
          new ExchangeVariable_String("connection_position",""),
          new ExchangeVariable_String("disconnection_position",""),
          new ExchangeVariable_DateTime("emrg_replacement","Reposicion de emergencia"),
          new ExchangeVariable_String("work","Trabajo"),
          new ExchangeVariable_String("book","Libro")
        };
      this.nInitialSimpleDefinition=this.appendSimpleDefinitions(simpleDefinitions);
    }

    public Data(){
      this("Data",false,false);
      this.writeArranger(new StructureArrangerNudeImpl2(this));
    }

    public String getTdangerCod() throws InvalidRequest
    {
      return (String)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+0],false);
    }

    public boolean existsTdangerCod(){
      try{
        // False both when the value is null and when reading it throws InvalidRequest.
        return this.getTdangerCod()!=null;
      }
      catch(InvalidRequest ex){
      }
      return false;
    }

    public long getPermissionId() throws InvalidRequest
    {
      // The Long read here is unboxed to long on return.
      return (Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+1],true);
    }

    public boolean existsPermissionId(){
      try{
        // The value is discarded; the result only reports whether the read finished without
        // InvalidRequest.
        this.getPermissionId();
        return true;
      }
      catch(InvalidRequest ex){
      }
      return false;
    }

    public long getElement() throws InvalidRequest
    {
      return (Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+2],true);
    }

    public boolean existsElement(){
      try{
        this.getElement();
        return true;
      }
      catch(InvalidRequest ex){
      }
      return false;
    }

    public long getStatusIns() throws InvalidRequest
    {
      // status_ins is declared without the trailing true that the first three fields carry, but it
      // is read with true and unboxed like them.
      return (Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+3],true);
    }

    public boolean existsStatusIns(){
      try{
        this.getStatusIns();
        return true;
      }
      catch(InvalidRequest ex){
      }
      return false;
    }

    public String getConnectionPosition() throws InvalidRequest
    {
      return (String)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+4],false);
    }

    public boolean existsConnectionPosition(){
      try{
        return this.getConnectionPosition()!=null;
      }
      catch(InvalidRequest ex){
      }
      return false;
    }

    public String getDisconnectionPosition() throws InvalidRequest
    {
      return (String)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+5],false);
    }

    public boolean existsDisconnectionPosition(){
      try{
        return this.getDisconnectionPosition()!=null;
      }
      catch(InvalidRequest ex){
      }
      return false;
    }

    public java.util.Date getEmrgReplacement() throws InvalidRequest
    {
      // The stored date is converted to server time for the user in the per-thread SESSION. If getUser
      // returns null, getId throws NullPointerException here.
      return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
                (java.util.Date)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+6],false),
                __CenOpePeTrInsertInsulationIn__.SESSION.get().getUser().getId());
    }

    public boolean existsEmrgReplacement(){
      try{
        // Calling getEmrgReplacement also runs the time-zone conversion, so this check depends on
        // the thread's session in the same way and tests the converted date, not the raw field.
        return this.getEmrgReplacement()!=null;
      }
      catch(InvalidRequest ex){
      }
      return false;
    }

    public String getWork() throws InvalidRequest
    {
      return (String)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+7],false);
    }

    public boolean existsWork(){
      try{
        return this.getWork()!=null;
      }
      catch(InvalidRequest ex){
      }
      return false;
    }

    public String getBook() throws InvalidRequest
    {
      // book is the last of the nine definitions, at +8.
      return (String)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+8],false);
    }

    public boolean existsBook(){
      try{
        return this.getBook()!=null;
      }
      catch(InvalidRequest ex){
      }
      return false;
    }

  }

}
