/*
 * Builds the incidence list for a request date and a set of groups and returns it as a result
 * document. getIncidencias wraps obtenerDatosIncidencias and turns most of its checked failures
 * into a BusinessRuleException with a localized message and code -100. obtenerDatosIncidencias
 * validates the request, works out the day's start and end, and for each group hands a fresh
 * Hashtable to CenOpePaDiCCHelper.obtenerIncGeneracion. The four-argument guardarDatos then turns
 * that table's rows into CenOpePaDiCCDatosIncidencia objects in one shared list.
 * obtenerXMLResultado copies that list into the result's register list and into the caller's
 * accumulator, in list order.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenOpePaDiCCHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiCCIncidenciaResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiCCIncidenciaResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiCCRequest;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.ResultDOMImpl;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpePaDiCCIncidencias {
  public String toString() {
    return ObjectAnalyzer.toString(this, false, true);
  }

  /**
   * Returns a new holder with its field defaults: empty strings, null ids and timestamps, 0 for
   * the doubles and "0.00" for the text amounts. The class is inner, so the instance is bound to
   * this outer object.
   */
  public CenOpePaDiCCDatosIncidencia getDatosIncidencia() {
    CenOpePaDiCCDatosIncidencia refDatos = null;
    
    refDatos = new CenOpePaDiCCDatosIncidencia();
    
    return refDatos;
  }

  /**
   * Entry point that returns obtenerDatosIncidencias' result unchanged on success. Every caught
   * exception is logged through showException and, except BusinessRuleException, rethrown as a
   * BusinessRuleException with code -100. GcgcCorruptedRegisterException is not caught and reaches
   * the caller as it is. errorBundle must be a CenOpeResourceBundle, or each cast in the handlers
   * throws ClassCastException.
   */
  public ResultDOMImpl getIncidencias(Request rq, Connection conn, ResourceBundle errorBundle) 
          throws isf.servlets.InvalidResult, InvalidRequest, 
          InvalidValueFormatException, MissingMandatoryFieldException, 
          SQLException, BusinessRuleException, GcqsQuerySystemException, 
          GcgcCorruptedRegisterException {
    
    ResultDOMImpl rs = null;
    // Receives the same data objects that go into the result, but it is local, so callers of this
    // method see the rows only through the returned document.
    List vDataAcum = new Vector(_TAM_INICIAL);
    
    try {    
      rs = obtenerDatosIncidencias(rq, conn, errorBundle, vDataAcum);
      return rs;
      
      
    } catch (isf.servlets.InvalidResult e) {
      showException(e);
      // Supplies argument {0} to the InvalidXMLFormat message, always the Integer 1.
      Object[] errores = { new Integer(1) };
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).
              getString(_ERROR_FORMATO_XML, errores), -100);
    } catch (InvalidRequest e) {
      showException(e);
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).
              getString("InvalidRequestXMLFormat"), -100);
    } catch (java.sql.SQLException e) {
      // The driver's exception text becomes argument {0} of the database error message;
      // GcqsQuerySystemException below uses the same key and argument shape.
      Object[] errores = { e.toString() };
      showException(e);
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).
              getString(_ERROR_BBDD, errores), -100);
    } catch (InvalidValueFormatException e) {
      showException(e);
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).
              getString("InvalidRequestXMLFormat"), -100);
    } catch (MissingMandatoryFieldException e) {
      showException(e);
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).
              getString("MissingMandatoryFieldInRequestXML"), -100);
    } catch(GcqsQuerySystemException e){
        Object[] errores = { e.toString() };
        showException(e);
        throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).
                getString(_ERROR_BBDD, errores), -100);        
    } catch(BusinessRuleException e){
      showException(e);
      throw e;
    }
  }

  /**
   * Builds the result in fixed steps: header from the request, mandatory-field check, date bounds,
   * group table, then one helper call and one guardarDatos call per group, and finally the
   * document. rq must implement ICenOpePaDiCCRequest or the cast throws ClassCastException.
   * vDataAcum is appended to, not cleared. With zero groups, the returned document carries only
   * the user.
   */
  public ResultDOMImpl obtenerDatosIncidencias(Request rq, Connection conn, 
      ResourceBundle errorBundle, List vDataAcum) 
      throws isf.servlets.InvalidResult, InvalidRequest, 
      InvalidValueFormatException, MissingMandatoryFieldException, 
      SQLException, BusinessRuleException, GcqsQuerySystemException, 
      GcgcCorruptedRegisterException{

    List vDatos = new Vector(_TAM_INICIAL);
    String sCodCentral = "";
    Long lCodGrupo = null;
    String sCodGrupo = "";
    String sDesGrupo = "";
    Long lCodInIn = null; 
    String sCodInIn = "";
    Timestamp tsFecHorRef = null; 
    Hashtable htGrupos = new Hashtable(_TAM_INICIAL);
    Hashtable htCodInIn = null;
    Hashtable htInGen = null;
    List vecListCodInIn = null;
    List vecListCodInGen = null;
    
    CenOpePaDiCCIncidenciaResultDOMImpl rs = new CenOpePaDiCCIncidenciaResultDOMImpl();
    rs.setUser(rq.getUser()); 
    
    List vGrupos = new Vector(_TAM_INICIAL);
    int iNumGrupos = 0;
    
    // Reads connection, user, language, profile and country from the request; the helper receives
    // this header for its queries.
    CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn,
        errorBundle, Log.getInstance());
    CenRqHeaderData bdiHeader = new CenRqHeaderData();
    bdiHeader.setConn(header.getConn());
    bdiHeader.setUser(header.getUser());
    bdiHeader.setLanguage(header.getLanguage());
    bdiHeader.setProfile(header.getProfile());
    bdiHeader.setCountry(header.getCountry());
          
    ICenOpePaDiCCRequest paDiCCRq = (ICenOpePaDiCCRequest)rq;

    // Runs before any getter is read, so a missing field surfaces as
    // MissingMandatoryFieldException, which getIncidencias maps to its own message.
    paDiCCRq.validateMandatoryFields();

    sCodCentral = paDiCCRq.getCodCentral();
        
    tsFecHorRef = new Timestamp(paDiCCRq.getFecha().getTime());
    // Two formats of the same request date: yyyy-MM-dd feeds Timestamp.valueOf, which needs that
    // layout, and dd/MM/yyyy is the text form passed to the helper.
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat formatter1 = new SimpleDateFormat("dd/MM/yyyy");
    String sDay = formatter.format(paDiCCRq.getFecha());
    // Any time of day in the request date is dropped. The reference becomes the last second of
    // that calendar day in the JVM default time zone.
    String sHour = "23:59:59";
    String sFechaHora = sDay.concat(" ").concat(sHour);
    tsFecHorRef = java.sql.Timestamp.valueOf(sFechaHora);
    
    String sFecha1 = formatter1.format(paDiCCRq.getFecha());
    // The day's bounds as text, for example "yyyy-MM-dd 00:00:00" and "yyyy-MM-dd 23:59:59" with
    // the request's date filled in. They are parsed below into the two timestamps given to the
    // helper.
    String sFecha2 = sDay.concat(" ").concat("00:00:00");
    String sFecha3 = sDay.concat(" ").concat("23:59:59");
    
         
    java.sql.Timestamp tsFecha2 = Timestamp.valueOf(sFecha2);
    java.sql.Timestamp tsFecha3 = Timestamp.valueOf(sFecha3);
    
    ICenOpePaDiCCRequest.Grupos refGrupos = paDiCCRq.getGrupos();
    
    iNumGrupos = refGrupos.getGrupoCount();
    
    // htGrupos maps code to description, and vGrupos keeps request order. With a repeated code,
    // the Hashtable keeps the last description while vGrupos holds the code twice, so that group
    // is queried twice. A null description makes Hashtable.put throw NullPointerException.
    for (int i = 0; i < iNumGrupos; i++) {
        ICenOpePaDiCCRequest.Grupos.Grupo refGrupo = refGrupos.getGrupo(i);
        lCodGrupo = new Long(refGrupo.getCodigo());
        sDesGrupo = refGrupo.getDescripcion();
        htGrupos.put(lCodGrupo, sDesGrupo);
        vGrupos.add(lCodGrupo);
    }
    
    int intGrupos = 0;
    intGrupos = (vGrupos.size());
    if(vGrupos!=null && intGrupos > 0){

        for (int i = 0; i < intGrupos; i++) {
            
            lCodGrupo = (Long) vGrupos.get(i);
            sCodGrupo = String.valueOf(lCodGrupo); 
            sDesGrupo = (String)htGrupos.get(lCodGrupo);
   
            // A new table per group, so rows from one group never reach the next; the helper fills
            // it and guardarDatos reads its values.
            htInGen = new Hashtable(_TAM_INICIAL);   
            
            CenOpePaDiCCHelper.obtenerIncGeneracion(
                    header, sCodGrupo, sFecha1,  
                    tsFecha2, tsFecha3, htInGen);
  
            // Appends this group's rows to vDatos, which collects every group before the document
            // is built once after the loop.
            guardarDatos(vDatos, sCodGrupo, sDesGrupo, htInGen);
           
            Log.getInstance().trace("Incidencias almacenadas: " + vDatos.size());
        }
        
        // Runs only when at least one group was requested. With groups but no rows, the document
        // gets no register list.
        obtenerXMLResultado(rs, vDatos, vDataAcum);
    }
    return rs;
  }
  
  /**
   * Resource bundle keys. The database key takes a {0} argument with the exception text, and the
   * XML key takes the Integer 1.
   */
  private final String _ERROR_BBDD = "ErrorWhileOperatingDataBase";
  private final String _ERROR_FORMATO_XML = "InvalidXMLFormat";

  /**
   * Starting capacity for the Vectors and Hashtables here; the collections still grow past it.
   */
  private static final int _TAM_INICIAL = 10;
  
  /**
   * Holds one incidence row. Reading goes through public final getters, and writing only through
   * the private setters, which the outer class can call because the class is nested.
   */
  public class CenOpePaDiCCDatosIncidencia {
    public String toString() {
      return ObjectAnalyzer.toString(this, false, true);
    }
    
    public final String getCodGrupo() {
      return _sCodGrupo;
    }
    
    public final String getlbGrupo() {
      return _lbGrupo;
    }
    
    public final Long getIdIncidenciaInt() {
      return _lIdIncidenciaInt;
    }
    
    public final String getCodIninIncidenciasUsu() {
      return _sCodIninIncidenciasUsu;
    }
    
    
    public final Timestamp getFecHorIniTs() {
      return _tsFecHorIniTs;
    }
    
    public final String getFecHorIni() {
    	return _sFecHorIni;
    }
    
    public final Timestamp getFecHorFinTs() {
        return _tsFecHorFinTs;
    }
    
    
    public final String getFecHorFin(){
    	return _sFecHorFin;
    }

    public final String getDesEstado() {
      return _sDesEstado;
    }
    
    public final String getNomFuncional() {
      return _sNomFuncional;
    }
    
    public final double getPotAfectada(){
      return _dPotAfectada;
    }

    public final double getNumEnergIndisponible(){
      return _dNumEnergIndisponible;
    }
    
    public final String getPotenciaAfectada(){
      return _sPotAfectada;
    }

    public final String getEIndisponible(){
      return _sEIndisponible;
    }


    public final Long getIdIncidenciaGen() {
      return _lIdIncidenciaGen;
    }
    
    public final String getDesComentario1() {
      return _sDesComentario1;
    }

    public final String getDesComentario2() {
      return _sDesComentario2;
    }
    
    public final Long getOptimistLock() {
      return _lOptLock;
    }
    
    public final String getLicencia() {
    	return _sLicencia;
    }
    
    public final String getMotivo(){
    	return _sMotivo;
    }
 

    /**
     * Defaults seen by any reader when a row never sets a field. The four-argument guardarDatos
     * sets only the text variants, so the Timestamp fields stay null and the double amounts stay
     * 0.
     */
    private String _sCodGrupo = "";
    private String _lbGrupo = "";
    private Long _lIdIncidenciaInt = null;
    private String _sCodIninIncidenciasUsu = "";
    private Timestamp _tsFecHorIniTs = null;
    private String _sFecHorIni = "";
    private Timestamp _tsFecHorFinTs = null;
    private String _sFecHorFin = "";
    private String _sDesEstado = "";
    private String _sNomFuncional = "";
    private double _dPotAfectada = 0;
    private double _dNumEnergIndisponible = 0;
    private String _sEIndisponible = "0.00";
    private String _sPotAfectada = "0.00";
    private Long _lIdIncidenciaGen = null;
    private String _sLicencia = "";
    private String _sDesComentario1 = "";
    private String _sDesComentario2 = "";
    private  Long _lOptLock = null;
    private String _sMotivo ="";
    
    private void setCodGrupo(String sValor) {
      _sCodGrupo = sValor;
    }

    private void setlbGrupo(String sValor) {
      _lbGrupo = sValor;
    }
    
    private void setIdIncidenciaInt(Long sValor) {
      _lIdIncidenciaInt = sValor;
    }
    
    private void setCodIninIncidenciasUsu(String sValor) {
      _sCodIninIncidenciasUsu = sValor;
    }
    
    /**
     * Overloaded by argument type. A Timestamp argument fills _tsFecHorIniTs, and a String fills
     * _sFecHorIni; setFecHorFinTs below follows the same split.
     */
    private void setFecHorIniTs(Timestamp tsValor) {
      _tsFecHorIniTs = tsValor;
    }
    
    private void setFecHorIniTs(String sValor) {
      _sFecHorIni = sValor;
    }
    
    private void setFecHorFinTs(Timestamp tsValor) {
      _tsFecHorFinTs = tsValor;
    }
    
    private void setFecHorFinTs(String sValor) {
      _sFecHorFin = sValor;
    }
    
    private void setDesEstado(String sValor) {
      _sDesEstado = sValor;
    }
    
    private void setNomFuncional(String sValor) {
      _sNomFuncional = sValor;
    }
    
    /**
     * The double overload fills _dPotAfectada. The String overload below fills _sPotAfectada,
     * which getPotenciaAfectada returns.
     */
    private void setPotAfectada(double dValor){
      _dPotAfectada = dValor;
    }

    private void setNumEnergIndisponible(double dValor){
      _dNumEnergIndisponible = dValor;
    }
    
    private void setPotAfectada(String sValor){
      _sPotAfectada = sValor;
    }

    private void setEIndisponible(String sValor){
      _sEIndisponible = sValor;
    }
    
    private void setIdIncidenciaGen(Long lValor) {
      _lIdIncidenciaGen = lValor;
    }
    
    private void setLicencia(String sValor){
    	_sLicencia = sValor;
    }
    
    private void setDesComentario1(String sValor) {
      _sDesComentario1 = sValor;
    }    
    
    private void setDesComentario2(String sValor) {
      _sDesComentario2 = sValor;
    }     

    private void setOptimistLock(Long lValor) {
      _lOptLock = lValor;
    }
    
    private void setMotivo(String sMotivo){
    	_sMotivo = sMotivo;
    }
   }

  /**
   * Builds one Reg per data object, in vDatos order, and sets the list on rs only when vDatos is
   * not empty. Dates and amounts are copied from their text getters, so the register gets the
   * strings the helper produced, not the timestamp or double fields.
   */
  private void obtenerXMLResultado( CenOpePaDiCCIncidenciaResultDOMImpl rs, 
          List vDatos, List vDataAcum) 
  throws isf.servlets.InvalidResult {
    ICenOpePaDiCCIncidenciaResult.RegList lista = 
      new ICenOpePaDiCCIncidenciaResult.RegList();
    ICenOpePaDiCCIncidenciaResult.RegList.Reg registro = null;
    
    CenOpePaDiCCDatosIncidencia refDatos = null;
    
    if(vDatos.size()>0) {
        int intDatos = 0;
        intDatos = vDatos.size();
        for (int i = 0; i < intDatos; i++) {
            
            refDatos = (CenOpePaDiCCDatosIncidencia) vDatos.get(i);
            registro =
                new ICenOpePaDiCCIncidenciaResult.RegList.Reg();
            
            registro.setCodGrupo(refDatos.getCodGrupo());
            registro.setDesGrupo(refDatos.getlbGrupo());            
            registro.setIdIncidenciaInt(refDatos.getIdIncidenciaInt());
            registro.setCodIninIncidenciasUsu
                                (refDatos.getCodIninIncidenciasUsu());
            registro.setFecHorIniTs(refDatos.getFecHorIni());
            registro.setFecHorFinTs(refDatos.getFecHorFin());
            registro.setDesEstado(refDatos.getDesEstado());            
            registro.setPotAfectada(refDatos.getPotenciaAfectada());
            registro.setNumEnergIndisponible(refDatos.getEIndisponible());
            registro.setIdIncidenciaGen
                        (refDatos.getIdIncidenciaInt());
            
            registro.setDesComentario(refDatos.getDesComentario1());
            registro.setDesComentario2(refDatos.getDesComentario2());
            
            
            registro.setOptLock(refDatos.getOptimistLock());
            
            lista.addReg(registro);

            // Adds the same object, not a copy, so the accumulator and the register list stay
            // parallel: index i in one matches index i in the other.
            vDataAcum.add(refDatos);
        }
        rs.setRegList(lista);
    }
  }

  /**
   * Expects htCodInIn to map lCodInIn to a Vector whose positions 0 to 12 hold, in order: group
   * code, group description, internal id, user code, start, end, state, functional name, affected
   * power, unavailable energy, two comments and the lock value. Nothing is added when the key is
   * absent.
   */
  private void guardarDatos(List vDatos, 
          Long lCodInIn, Hashtable htCodInIn, Hashtable htCodInGen, 
          List vecListCodInGen) 
  throws isf.servlets.InvalidResult {

    String sCodGrupo = "";
    Long lCodGrupo = null;
    String sDesGrupo = "";
        
    Long lIdIncidenciaInt = null;  
    String sCodIninIncidenciasUsu = ""; 
    Timestamp tsFecHorIniTs = null;
    Timestamp tsFecHorFinTs = null;
    String sDesEstado = "";
    String sNomFuncional = "";
    double dPotAfectada = 0;
    double dNumEnergIndisponible = 0;
    Long lIdIncidenciaGen = null;
    String sDesComentario1 = "";
    String sDesComentario2 = "";
    List vIncidencias = new Vector(_TAM_INICIAL);
    List vIncidenciasGen = new Vector(_TAM_INICIAL);
    CenOpePaDiCCDatosIncidencia refDatos = null; 
    
    if (htCodInIn.containsKey(lCodInIn)){
        vIncidencias = (Vector)htCodInIn.get(lCodInIn);        
        lCodGrupo = (Long)vIncidencias.get(0);
        sDesGrupo = (String)vIncidencias.get(1);
        lIdIncidenciaInt = (Long)vIncidencias.get(2);
        sCodIninIncidenciasUsu = (String)vIncidencias.get(3);
        tsFecHorIniTs = (Timestamp)vIncidencias.get(4);
        tsFecHorFinTs = (Timestamp)vIncidencias.get(5);
        sDesEstado = (String)vIncidencias.get(6);
        sNomFuncional = (String)vIncidencias.get(7);
        dPotAfectada = ((Double)vIncidencias.get(8)).doubleValue();
        dNumEnergIndisponible = ((Double)vIncidencias.get(9)).
			doubleValue();
        sDesComentario1 = (String)vIncidencias.get(10);
        sDesComentario2 = (String)vIncidencias.get(11);
        Long lOptLock = (Long)vIncidencias.get(12);
        int intSize = 0;
        intSize = (vecListCodInGen.size());
        // Builds a holder for each entry of vecListCodInGen. htCodInGen maps that entry to a
        // Vector whose position 0 is the generation incidence id, and the id is set only when the
        // key is present.
        for (int i = 0; i < intSize; i++) {
            refDatos = new CenOpePaDiCCDatosIncidencia();
            sCodGrupo = String.valueOf(lCodGrupo);
            refDatos.setCodGrupo(sCodGrupo);
            refDatos.setlbGrupo(sDesGrupo);
            refDatos.setIdIncidenciaInt(lIdIncidenciaInt);
            refDatos.setCodIninIncidenciasUsu(sCodIninIncidenciasUsu);
            refDatos.setFecHorIniTs(tsFecHorIniTs); 
            refDatos.setFecHorFinTs(tsFecHorFinTs); 
            refDatos.setDesEstado(sDesEstado);
            refDatos.setNomFuncional(sNomFuncional);
            refDatos.setPotAfectada(dPotAfectada);
            refDatos.setNumEnergIndisponible
                        (dNumEnergIndisponible);		            
            refDatos.setDesComentario1(sDesComentario1);
            refDatos.setDesComentario2(sDesComentario2);
            refDatos.setOptimistLock(lOptLock);
            
            Long lIdIncidGen = null;
            lIdIncidGen = (Long)vecListCodInGen.get(i);
            if (htCodInGen.containsKey(lIdIncidGen)) {
            	vIncidenciasGen = (Vector)htCodInGen.get(lIdIncidGen);
                lIdIncidenciaGen = (Long)vIncidenciasGen.get(0);
                refDatos.setIdIncidenciaGen(lIdIncidenciaGen);
            }
        }            
        vDatos.add(refDatos);
     }  
   }
  
  /**
   * Turns each row of htInGen into one holder appended to vDatos, tagged with the group's code and
   * description. Each value must be a Vector of at least 12 entries; a shorter one throws
   * ArrayIndexOutOfBoundsException, and a wrong element type throws ClassCastException.
   */
  private void guardarDatos (List vDatos, String sCodGrupo, String sDesGrupo, 
          Hashtable htInGen)  
	throws InvalidResult {

	Long lIdInGe = null;	
    String sCodInGe = "";           
    String sFecHorIni = "";
    String sFecHorFin = "";
    String sDesEstado = "";
    String sElementoAfectado = "";
    double dPotAfectada = 0.000D;
    double dEneIndisponible = 0.000D;
    String sPotAfectada = "0.00";	
    String sEneIndisponible = "0.00";	    
    Long lIdIncidenciaGen = null;
    String sComentario1 = "";
    String sComentario2 = "";
    List vIncidencias = new Vector(_TAM_INICIAL);
    String sMotivo = null;
    CenOpePaDiCCDatosIncidencia refDatos = null;
    
    // Hashtable enumeration order is unspecified, so rows within a group are not in any defined
    // order, while groups follow request order.
    Enumeration e = htInGen.elements();
    while (e.hasMoreElements()) {
    	vIncidencias = (Vector)e.nextElement();
                	    		
        // Value layout: 0 id, 1 start text, 2 end text, 3 affected element, 4 unavailable energy
        // text, 5 code, 6 first comment, 7 state, 8 affected power text, 9 second comment, 10 lock
        // value, 11 reason.
        lIdInGe = (Long)vIncidencias.get(0);
        sFecHorIni = (String)vIncidencias.get(1);
        sFecHorFin = (String)vIncidencias.get(2);
        sElementoAfectado = (String)vIncidencias.get(3);
        sEneIndisponible = (String)vIncidencias.get(4);
        sCodInGe = (String)vIncidencias.get(5);
        sComentario1 = (String)vIncidencias.get(6);
        sDesEstado = (String)vIncidencias.get(7);
        sPotAfectada = (String) vIncidencias.get(8); 
        sComentario2 = (String)vIncidencias.get(9);
        Long lOptLock = (Long)vIncidencias.get(10);
        sMotivo = (String) vIncidencias.get(11);
        
        refDatos = new CenOpePaDiCCDatosIncidencia();
        refDatos.setCodGrupo(sCodGrupo); 
        refDatos.setlbGrupo(sDesGrupo);
        // Position 5 fills two fields, the user code and the license.
        refDatos.setCodIninIncidenciasUsu(sCodInGe);
        refDatos.setLicencia(sCodInGe);
        // String arguments select the text overloads, so _sFecHorIni and _sFecHorFin are set and
        // the timestamp fields stay null.
        refDatos.setFecHorIniTs(sFecHorIni); 
        refDatos.setFecHorFinTs(sFecHorFin); 
        refDatos.setDesEstado(sDesEstado);
        refDatos.setNomFuncional(sElementoAfectado);
        refDatos.setPotAfectada(sPotAfectada);
        refDatos.setEIndisponible(sEneIndisponible);
        refDatos.setDesComentario1(sComentario1);
        refDatos.setDesComentario2(sComentario2);
        refDatos.setOptimistLock(lOptLock);
        refDatos.setMotivo(sMotivo);
        
        vDatos.add(refDatos);
     }  
   }

  /**
   * Delegates to CenOpePaDiCCHelper.findCodInIn with the same arguments. vecListCodInIn must
   * really be a Vector, or the cast throws ClassCastException before the helper runs.
   */
  private static void obtenerCodInIn(CenOpeRqHeaderData header, 
	      String sCodGrupo, long lCodGrupo,	String sDesGrupo,
	      List vecListCodInIn, Hashtable htCodInIn, Timestamp tsFecHorRef)
        throws SQLException, BusinessRuleException, 
        GcgcCorruptedRegisterException, GcqsQuerySystemException {
    
	  CenOpePaDiCCHelper.
	      findCodInIn(header, sCodGrupo, lCodGrupo, sDesGrupo,
	              (Vector)vecListCodInIn, htCodInIn, tsFecHorRef);
  }

  /**
   * Logs at error level the class name followed by the pattern, with {1} replaced by the exception
   * text inside "]: Error [...]". The pattern has no {0} element, so the timestamp in arguments[0]
   * never appears in the output.
   */
  private void showException(Exception e) {
    Object[] arguments = { new Timestamp(System.currentTimeMillis()),
        "]: Error [" + e.toString() + "]" };
    MessageFormat msf_formato =
        new MessageFormat("At (0, time) on (0, date), {1}.");
    Log.getInstance().error(
        getClass().getName() + " --> [" + msf_formato.format(arguments));
  }
}
