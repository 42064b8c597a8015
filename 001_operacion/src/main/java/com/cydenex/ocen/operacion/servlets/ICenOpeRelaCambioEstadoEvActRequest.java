/*
 * Defines the reader for a request whose data is nested three levels deep. The root structure
 * holds one evActList, which holds repeatable evActReg records. Each record has eighteen typed
 * fields and its own datoPropioList of repeatable datoPropioReg records with five fields each.
 * Every level registers its child definitions in its constructor and keeps the returned base
 * index, and every getter reads through that base, so getter offsets and declaration order must
 * stay in step. The three date getters convert their values using the user of the per-thread
 * session held by the root class, so that session must be set before they are read.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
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
 * Only the top-level list accessors are declared here. The nested classes below carry the field
 * readers, and the root class defines matching methods without declaring this interface.
 */
public interface ICenOpeRelaCambioEstadoEvActRequest extends Request, IValidable {
  public EvActList getEvActList() throws InvalidRequest;
  public boolean existsEvActList();

    /**
     * Root definition named CenOpeRelaCambioEstadoEvAct, neither repeatable nor mandatory, whose
     * single complex child is EvActList.
     */
    public static class __CenOpeRelaCambioEstadoEvAct__ extends ExchangeStructure3 {
  // complex definitions:
  private int nInitialComplexDefinition;
  /**
   * Static, but held per thread, so each thread has its own session. The date getters of EvActReg take
   * the user id from it.
   */
  static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>(){
    // Because SESSION is an InheritableThreadLocal, a thread created by a thread that has already
    // set a session starts with that same Session. Any other thread gets a new Session from here
    // the first time it reads SESSION.
    protected Session initialValue(){
      return new Session();
    } 
  };
  
  protected __CenOpeRelaCambioEstadoEvAct__(String strName, boolean bRepeatable, boolean bMandatory){
    super(strName, bRepeatable, bMandatory);
    // EvActList is the only child registered, so its position is 0 and getEvActList reads
    // nInitialComplexDefinition + 0.
    ExchangeStructure[] complexDefinitionsToAdd = {new EvActList()};
    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitionsToAdd);
  }
  
  public __CenOpeRelaCambioEstadoEvAct__(){
    this("CenOpeRelaCambioEstadoEvAct", false, false);
    // Only the public constructor attaches the arranger, and it does so after the protected
    // constructor has registered the child definition.
    writeArranger(new StructureArrangerNudeImpl2(this));
  }
  
  /**
   * Replaces the calling thread's session for all instances. Call it before reading any date field, so the
   * conversion uses the right user.
   */
  void writeSession(Session session){
    SESSION.set(session);
  }
  Session readSession(){
    return SESSION.get();
  }
  
  public EvActList getEvActList() throws InvalidRequest{
    
    // Takes instance 0 of the final structure for the EvActList definition. Any InvalidRequest
    // from that lookup reaches the caller unchanged.
    return (EvActList) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
  }public boolean existsEvActList(){
    // A null list and an InvalidRequest both yield false, so callers cannot tell an absent list
    // from an unreadable one.
    try{
      return getEvActList() != null;
    }
    catch(InvalidRequest ex){
      return false;
    }
  }
}

      /**
       * Mandatory, non-repeatable container named evActList whose only child is the repeatable
       * EvActReg. Callers walk it with getEvActRegCount and getEvActReg.
       */
      public static class EvActList extends ExchangeStructure3 {
  // complex definitions:
  private int nInitialComplexDefinition;
  
  protected EvActList(String strName, boolean bRepeatable, boolean bMandatory){
    super(strName, bRepeatable, bMandatory);
    ExchangeStructure[] complexDefinitionsToAdd = {new EvActReg()};
    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitionsToAdd);
  }
  
  public EvActList(){
    this("evActList", false, true);
    writeArranger(new StructureArrangerNudeImpl2(this));
  }
  
  
  public int getEvActRegCount() throws InvalidRequest{
    // Number of EvActReg instances received. Valid indexes for getEvActReg run from 0 to this
    // count minus one: a count of 3 allows 0, 1 and 2.
    return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
  }
  
  public EvActReg getEvActReg(int nIndex) throws InvalidRequest{
    return (EvActReg) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
  }
  public boolean existsEvActReg(){
    try{
      // True only for a count of at least one, so an empty list and a read error both give false.
      return getEvActRegCount() > 0;
    }
    catch(InvalidRequest ex){
      return false;
    }
  }

          /**
           * One repeatable, non-mandatory record built from the eighteen fields below, followed by
           * a nested DatoPropioList.
           */
          public static class EvActReg extends ExchangeStructure3 {
  // fields definition:
  private int nInitialField;
  
  // complex definitions:
  private int nInitialComplexDefinition;  
  protected EvActReg(String strName, boolean bRepeatable, boolean bMandatory){
    super(strName, bRepeatable, bMandatory);
    // The order here fixes each getter's offset: act_solo_estado is 0, fec_hor_fin is 9 and
    // password is 17. Inserting or moving an entry shifts every getter that comes after it.
    ExchangeVariable[] fieldsToAdd = 
    new ExchangeVariable[]{
          new ExchangeVariable_Boolean("act_solo_estado", ""),
        
          new ExchangeVariable_String("cod_equipo_afectado", ""),
        
          new ExchangeVariable_String("cod_instalacion", ""),
        
          new ExchangeVariable_String("cod_tipo_apunte", ""),
        
          new ExchangeVariable_String("cod_usuario", ""),
        
          new ExchangeVariable_String("comentario", ""),
        
          new ExchangeVariable_String("des_apunte", ""),
        
          new ExchangeVariable_String("des_descripcion", ""),
        
          new ExchangeVariable_Long("estado", "", true),
        
          new ExchangeVariable_DateTime("fec_hor_fin", ""),
        
          new ExchangeVariable_DateTime("fec_hor_fin_prevista", ""),
        
          new ExchangeVariable_DateTime("fec_hor_ini", ""),
        
          new ExchangeVariable_Long("id_apunte_aux", ""),
        
          new ExchangeVariable_Long("id_rela_apuntes", "", true),
        
          new ExchangeVariable_Long("id_rela_ev_act", "", true),
        
          new ExchangeVariable_Long("ind_corregido", ""),
        
          new ExchangeVariable_Long("optimist_lock", "", true),
        
          new ExchangeVariable_String("password", "")
      };
    nInitialField = appendFields(fieldsToAdd);
    // Complex children are appended after the fields, and DatoPropioList, the only one, is read at
    // nInitialComplexDefinition + 0.
    ExchangeStructure[] complexDefinitionsToAdd = {new DatoPropioList()};
    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitionsToAdd);
     
  }
  
  public EvActReg(){
    this("evActReg", true, false);
    writeArranger(new StructureArrangerNudeImpl2(this));
  }
  
  
  
  public boolean getActSoloEstado() throws InvalidRequest{
    // Passes true to readFieldValue, as every primitive getter here does, then unboxes the Boolean
    // read at offset 0.
    return ((Boolean) readFieldValue(fields[nInitialField + 0], true)).booleanValue();
  }
  public boolean existsActSoloEstado(){
    // Unlike the exists methods for object fields, presence here means only that the read did not
    // throw InvalidRequest. The value itself is discarded.
    try{
      getActSoloEstado();
      return true;
    }
    catch(InvalidRequest ex){
      return false;
    }
  }
       
  public String getCodEquipoAfectado() throws InvalidRequest{
    // Object getters pass false and return the value cast as is. Their exists methods therefore
    // test the result against null, not just for an exception.
    return (String) readFieldValue(fields[nInitialField + 1], false);
  }
  public boolean existsCodEquipoAfectado(){
    try{
      return getCodEquipoAfectado() != null;
    }
    catch(InvalidRequest ex){
      return false;
    }
  }
       
  public String getCodInstalacion() throws InvalidRequest{
    return (String) readFieldValue(fields[nInitialField + 2], false);
  }
  public boolean existsCodInstalacion(){
    try{
      return getCodInstalacion() != null;
    }
    catch(InvalidRequest ex){
      return false;
    }
  }
       
  public String getCodTipoApunte() throws InvalidRequest{
    return (String) readFieldValue(fields[nInitialField + 3], false);
  }
  public boolean existsCodTipoApunte(){
    try{
      return getCodTipoApunte() != null;
    }
    catch(InvalidRequest ex){
      return false;
    }
  }
       
  public String getCodUsuario() throws InvalidRequest{
    return (String) readFieldValue(fields[nInitialField + 4], false);
  }
  public boolean existsCodUsuario(){
    try{
      return getCodUsuario() != null;
    }
    catch(InvalidRequest ex){
      return false;
    }
  }
       
  public String getComentario() throws InvalidRequest{
    return (String) readFieldValue(fields[nInitialField + 5], false);
  }
  public boolean existsComentario(){
    try{
      return getComentario() != null;
    }
    catch(InvalidRequest ex){
      return false;
    }
  }
       
  public String getDesApunte() throws InvalidRequest{
    return (String) readFieldValue(fields[nInitialField + 6], false);
  }
  public boolean existsDesApunte(){
    try{
      return getDesApunte() != null;
    }
    catch(InvalidRequest ex){
      return false;
    }
  }
       
  public String getDesDescripcion() throws InvalidRequest{
    return (String) readFieldValue(fields[nInitialField + 7], false);
  }
  public boolean existsDesDescripcion(){
    try{
      return getDesDescripcion() != null;
    }
    catch(InvalidRequest ex){
      return false;
    }
  }
       
  public Long getEstado() throws InvalidRequest{
    // estado is returned as a boxed Long read with false, unlike the long-returning getters below.
    // Callers receive the object itself and can check it with existsEstado.
    return (Long) readFieldValue(fields[nInitialField + 8], false);
  }
  public boolean existsEstado(){
    try{
      return getEstado() != null;
    }
    catch(InvalidRequest ex){
      return false;
    }
  }
       
  /**
   * The received date is converted to server time for the user held in the per-thread SESSION. When
   * the value is absent, null is what reaches the converter.
   */
  public Date getFecHorFin() throws InvalidRequest{
    return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField + 9], false), __CenOpeRelaCambioEstadoEvAct__.SESSION.get().getUser().getId()); 
  }
  public boolean existsFecHorFin(){
    // The test is made on the converted date, so presence depends on what convertToServerDate
    // returns, not only on the raw field.
    try{
      return getFecHorFin() != null;
    }
    catch(InvalidRequest ex){
      return false;
    }
  }
       
  public Date getFecHorFinPrevista() throws InvalidRequest{
    // Same conversion and session lookup as getFecHorFin, applied to offset 10,
    // fec_hor_fin_prevista.
    return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField + 10], false), __CenOpeRelaCambioEstadoEvAct__.SESSION.get().getUser().getId()); 
  }
  public boolean existsFecHorFinPrevista(){
    try{
      return getFecHorFinPrevista() != null;
    }
    catch(InvalidRequest ex){
      return false;
    }
  }
       
  public Date getFecHorIni() throws InvalidRequest{
    // Offset 11, converted like the other two dates. Each call reads SESSION again, so the user
    // applied is the one set on the calling thread at the moment of the call.
    return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(fields[nInitialField + 11], false), __CenOpeRelaCambioEstadoEvAct__.SESSION.get().getUser().getId()); 
  }
  public boolean existsFecHorIni(){
    try{
      return getFecHorIni() != null;
    }
    catch(InvalidRequest ex){
      return false;
    }
  }
       
  public long getIdApunteAux() throws InvalidRequest{
    // Offset 12, read with true and unboxed like the other long getters. existsIdApunteAux
    // therefore only reports whether this read threw InvalidRequest.
    return ((Long) readFieldValue(fields[nInitialField + 12], true)).longValue();
  }
  public boolean existsIdApunteAux(){
    try{
      getIdApunteAux();
      return true;
    }
    catch(InvalidRequest ex){
      return false;
    }
  }
       
  public long getIdRelaApuntes() throws InvalidRequest{
    return ((Long) readFieldValue(fields[nInitialField + 13], true)).longValue();
  }
  public boolean existsIdRelaApuntes(){
    try{
      getIdRelaApuntes();
      return true;
    }
    catch(InvalidRequest ex){
      return false;
    }
  }
       
  public long getIdRelaEvAct() throws InvalidRequest{
    return ((Long) readFieldValue(fields[nInitialField + 14], true)).longValue();
  }
  public boolean existsIdRelaEvAct(){
    try{
      getIdRelaEvAct();
      return true;
    }
    catch(InvalidRequest ex){
      return false;
    }
  }
       
  public long getIndCorregido() throws InvalidRequest{
    return ((Long) readFieldValue(fields[nInitialField + 15], true)).longValue();
  }
  public boolean existsIndCorregido(){
    try{
      getIndCorregido();
      return true;
    }
    catch(InvalidRequest ex){
      return false;
    }
  }
       
  public long getOptimistLock() throws InvalidRequest{
    // Offset 16, optimist_lock. The result class writes a field of the same name back to the
    // caller.
    return ((Long) readFieldValue(fields[nInitialField + 16], true)).longValue();
  }
  public boolean existsOptimistLock(){
    try{
      getOptimistLock();
      return true;
    }
    catch(InvalidRequest ex){
      return false;
    }
  }
       
  public String getPassword() throws InvalidRequest{
    // Offset 17, the last entry in the field array.
    return (String) readFieldValue(fields[nInitialField + 17], false);
  }
  public boolean existsPassword(){
    try{
      return getPassword() != null;
    }
    catch(InvalidRequest ex){
      return false;
    }
  }
       
  
  public DatoPropioList getDatoPropioList() throws InvalidRequest{
    
    // Instance 0 of this record's own nested list, so each EvActReg carries a separate
    // DatoPropioList.
    return (DatoPropioList) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
  }public boolean existsDatoPropioList(){
    try{
      return getDatoPropioList() != null;
    }
    catch(InvalidRequest ex){
      return false;
    }
  }

        
          /**
           * Mandatory, non-repeatable container named datoPropioList, built like EvActList with
           * DatoPropioReg as its single repeatable child.
           */
          public static class DatoPropioList extends ExchangeStructure3 {
  // complex definitions:
  private int nInitialComplexDefinition;
  
  protected DatoPropioList(String strName, boolean bRepeatable, boolean bMandatory){
    super(strName, bRepeatable, bMandatory);
    ExchangeStructure[] complexDefinitionsToAdd = {new DatoPropioReg()};
    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitionsToAdd);
  }
  
  public DatoPropioList(){
    this("datoPropioList", false, true);
    writeArranger(new StructureArrangerNudeImpl2(this));
  }
  
  
  public int getDatoPropioRegCount() throws InvalidRequest{
    // Count of DatoPropioReg entries in this record's list. getDatoPropioReg accepts indexes from
    // 0 to this count minus one.
    return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
  }
  
  public DatoPropioReg getDatoPropioReg(int nIndex) throws InvalidRequest{
    return (DatoPropioReg) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
  }
  public boolean existsDatoPropioReg(){
    try{
      return getDatoPropioRegCount() > 0;
    }
    catch(InvalidRequest ex){
      return false;
    }
  }

                  /**
                   * Repeatable record of five fields, read at offsets 0 to 4 from nInitialField in
                   * the order of the array below.
                   */
                  public static class DatoPropioReg extends ExchangeStructure3 {
  // fields definition:
  private int nInitialField;
  
  protected DatoPropioReg(String strName, boolean bRepeatable, boolean bMandatory){
    super(strName, bRepeatable, bMandatory);
    ExchangeVariable[] fieldsToAdd = 
    new ExchangeVariable[]{
          new ExchangeVariable_String("des_campo_propio", "", true),
        
          new ExchangeVariable_String("des_unidad", ""),
        
          new ExchangeVariable_String("des_valor", ""),
        
          new ExchangeVariable_Long("id_rela_datos_propios", "", true),
        
          new ExchangeVariable_Long("ind_descripcion", "", true)
      };
    nInitialField = appendFields(fieldsToAdd);
     
  }
  
  public DatoPropioReg(){
    this("datoPropioReg", true, false);
    writeArranger(new StructureArrangerNudeImpl2(this));
  }
  
  
  
  public String getDesCampoPropio() throws InvalidRequest{
    // Offset 0. String fields here use false and may come back null, which existsDesCampoPropio
    // tests.
    return (String) readFieldValue(fields[nInitialField + 0], false);
  }
  public boolean existsDesCampoPropio(){
    try{
      return getDesCampoPropio() != null;
    }
    catch(InvalidRequest ex){
      return false;
    }
  }
       
  public String getDesUnidad() throws InvalidRequest{
    return (String) readFieldValue(fields[nInitialField + 1], false);
  }
  public boolean existsDesUnidad(){
    try{
      return getDesUnidad() != null;
    }
    catch(InvalidRequest ex){
      return false;
    }
  }
       
  public String getDesValor() throws InvalidRequest{
    return (String) readFieldValue(fields[nInitialField + 2], false);
  }
  public boolean existsDesValor(){
    try{
      return getDesValor() != null;
    }
    catch(InvalidRequest ex){
      return false;
    }
  }
       
  public long getIdRelaDatosPropios() throws InvalidRequest{
    // Offset 3, id_rela_datos_propios, unboxed from the Long read with true. Offset 4 is read the
    // same way by getIndDescripcion.
    return ((Long) readFieldValue(fields[nInitialField + 3], true)).longValue();
  }
  public boolean existsIdRelaDatosPropios(){
    try{
      getIdRelaDatosPropios();
      return true;
    }
    catch(InvalidRequest ex){
      return false;
    }
  }
       
  public long getIndDescripcion() throws InvalidRequest{
    return ((Long) readFieldValue(fields[nInitialField + 4], true)).longValue();
  }
  public boolean existsIndDescripcion(){
    try{
      getIndDescripcion();
      return true;
    }
    catch(InvalidRequest ex){
      return false;
    }
  }
       
    
}
      
  
}

      
  
}

      
  
}
}
