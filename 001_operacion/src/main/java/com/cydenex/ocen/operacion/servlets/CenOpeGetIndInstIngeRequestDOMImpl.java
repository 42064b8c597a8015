/*
 * Exposes the filter request of the __CenOpeGetIndInstInge__ query. initialize fills a fresh data
 * object from the document's root element and then attaches a Session copied from the active
 * session; every getter delegates to that object. Each repeated list offers a count, an indexed
 * getter and an exists check taken straight from the data object. For an optional single field,
 * the exists method calls the field's own getter. An object value counts as present when it is
 * non-null. A long value counts as present whenever its getter returns without throwing
 * InvalidRequest, since a primitive cannot be null.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

import java.util.Date;

import org.w3c.dom.Document;

public class CenOpeGetIndInstIngeRequestDOMImpl extends RequestDOMImp implements ICenOpeGetIndInstIngeRequest{
  
  /**
   * Replaced on every initialize; holds both the filled fields and the session.
   */
  private __CenOpeGetIndInstInge__ mainObject;
  
  public CenOpeGetIndInstIngeRequestDOMImpl (Document doc){
    super(doc);
    initialize();
  }

  @Override
  public final void setDocument (Document doc){
    // Running initialize after the superclass update keeps mainObject in step with the new
    // document; otherwise getters would keep returning values read from the previous one.
    super.setDocument(doc);
    initialize();
  }

  private void initialize(){
    mainObject = new __CenOpeGetIndInstInge__();
    try{
      StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl (mainObject, true, false); 
      mainObject.writeArranger(arranger);    
      // Fields are filled before the session is attached. The session comes from
      // getActiveSession(), not from the filled fields, and all eight of its values are copied
      // into a new Session held by mainObject.
      arranger.fillFromNode(getDocument().getDocumentElement());
      Request.ActiveSession activeSession = getActiveSession();
      mainObject.writeSession(new Session(activeSession.getUser(), activeSession.getCountry(), activeSession.getLanguage(), activeSession.getProfile(), activeSession.getMethod(), activeSession.getSessionId(), activeSession.getSessionAuthorityId(), activeSession.getIPAddress()));
    }
    catch (InvalidValueFormatException ex){
      throw new RuntimeException(ex);
    }
    catch (InvalidRequest ex){
      throw new RuntimeException(ex);
    }
  }

  /**
   * Validation uses the arranger stored by the most recent initialize, so it reflects the current
   * document only.
   */
  @Override
  public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException{
    ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
  }

  /**
   * For each repeated list, read the count first and index from 0 up to count minus one; the index
   * is passed to the data object unchanged.
   */
  @Override
  public int getListEstadosCount()throws InvalidRequest{
    return mainObject.getListEstadosCount();
  }

  @Override
  public ListEstados getListEstados(int index)throws InvalidRequest{
    return mainObject.getListEstados(index);
  }

  /**
   * Unlike the single-field checks below, list presence comes straight from the data object and
   * not from calling a getter.
   */
  @Override
  public boolean existsListEstados(){
    return mainObject.existsListEstados();
  }

  @Override
  public int getListCausasCount()throws InvalidRequest{
    return mainObject.getListCausasCount();
  }

  @Override
  public ListCausas getListCausas(int index)throws InvalidRequest{
    return mainObject.getListCausas(index);
  }

  @Override
  public boolean existsListCausas(){
    return mainObject.existsListCausas();
  }

  @Override
  public int getListIntvCount()throws InvalidRequest{
    return mainObject.getListIntvCount();
  }

  @Override
  public ListIntv getListIntv(int index)throws InvalidRequest{
    return mainObject.getListIntv(index);
  }

  @Override
  public boolean existsListIntv(){
    return mainObject.existsListIntv();
  }

  @Override
  public int getListCodIngeCount()throws InvalidRequest{
    return mainObject.getListCodIngeCount();
  }

  @Override
  public ListCodInge getListCodInge(int index)throws InvalidRequest{
    return mainObject.getListCodInge(index);
  }

  @Override
  public boolean existsListCodInge(){
    return mainObject.existsListCodInge();
  }

  @Override
  public int getListCodDegeCount()throws InvalidRequest{
    return mainObject.getListCodDegeCount();
  }

  @Override
  public ListCodDege getListCodDege(int index)throws InvalidRequest{
    return mainObject.getListCodDege(index);
  }

  @Override
  public boolean existsListCodDege(){
    return mainObject.existsListCodDege();
  }

  @Override
  public ListGrupos getListGrupos()throws InvalidRequest{
    return mainObject.getListGrupos();
  }

  /**
   * ListGrupos is a single element, not an indexed list, so presence means a non-null result; an
   * InvalidRequest is treated as absence.
   */
  @Override
  public boolean existsListGrupos(){
    try{
      return getListGrupos() != null;
    }
    catch (InvalidRequest ex){
      return false;
    }
  }

  @Override
  public long getNodoConexion()throws InvalidRequest{
    return mainObject.getNodoConexion();
  }

  /**
   * Presence here means the getter did not throw: if getNodoConexion() throws InvalidRequest this
   * returns false, while a returned 0 gives true. The value read is discarded.
   */
  @Override
  public boolean existsNodoConexion(){
    try{
      getNodoConexion();
      return true;
    }
    catch (InvalidRequest ex){
      return false;
    }
  }

  @Override
  public long getFilterCodModoFuncion()throws InvalidRequest{
    return mainObject.getFilterCodModoFuncion();
  }

  /**
   * Same exception-based test as existsNodoConexion; every long field below follows it.
   */
  @Override
  public boolean existsFilterCodModoFuncion(){
    try{
      getFilterCodModoFuncion();
      return true;
    }
    catch (InvalidRequest ex){
      return false;
    }
  }

  @Override
  public String getCodModoFuncionam()throws InvalidRequest{
    return mainObject.getCodModoFuncionam();
  }

  /**
   * A string field must be non-null and readable; an empty string still counts as present.
   */
  @Override
  public boolean existsCodModoFuncionam(){
    try{
      return getCodModoFuncionam() != null;
    }
    catch (InvalidRequest ex){
      return false;
    }
  }

  @Override
  public long getFilterCodEstado()throws InvalidRequest{
    return mainObject.getFilterCodEstado();
  }

  /**
   * A thrown InvalidRequest is the only way this reports absence, whatever value the getter would
   * return.
   */
  @Override
  public boolean existsFilterCodEstado(){
    try{
      getFilterCodEstado();
      return true;
    }
    catch (InvalidRequest ex){
      return false;
    }
  }

  @Override
  public long getFilterIndIndPot()throws InvalidRequest{
    return mainObject.getFilterIndIndPot();
  }

  @Override
  public boolean existsFilterIndIndPot(){
    try{
      getFilterIndIndPot();
      return true;
    }
    catch (InvalidRequest ex){
      return false;
    }
  }

  @Override
  public long getIndIndPot()throws InvalidRequest{
    return mainObject.getIndIndPot();
  }

  @Override
  public boolean existsIndIndPot(){
    try{
      getIndIndPot();
      return true;
    }
    catch (InvalidRequest ex){
      return false;
    }
  }

  @Override
  public long getFilterIndSfioro()throws InvalidRequest{
    return mainObject.getFilterIndSfioro();
  }

  @Override
  public boolean existsFilterIndSfioro(){
    try{
      getFilterIndSfioro();
      return true;
    }
    catch (InvalidRequest ex){
      return false;
    }
  }

  @Override
  public long getIndSfioro()throws InvalidRequest{
    return mainObject.getIndSfioro();
  }

  @Override
  public boolean existsIndSfioro(){
    try{
      getIndSfioro();
      return true;
    }
    catch (InvalidRequest ex){
      return false;
    }
  }

  @Override
  public long getFilterIdCausa()throws InvalidRequest{
    return mainObject.getFilterIdCausa();
  }

  @Override
  public boolean existsFilterIdCausa(){
    try{
      getFilterIdCausa();
      return true;
    }
    catch (InvalidRequest ex){
      return false;
    }
  }

  @Override
  public long getFilterIdIntv()throws InvalidRequest{
    return mainObject.getFilterIdIntv();
  }

  @Override
  public boolean existsFilterIdIntv(){
    try{
      getFilterIdIntv();
      return true;
    }
    catch (InvalidRequest ex){
      return false;
    }
  }

  /**
   * The FiltrarFecha flags and their FechaDesde and FechaHasta dates are separate fields. Each has
   * its own exists check, and this class does not require a date when its flag is present.
   */
  @Override
  public long getFiltrarFechaIni()throws InvalidRequest{
    return mainObject.getFiltrarFechaIni();
  }

  @Override
  public boolean existsFiltrarFechaIni(){
    try{
      getFiltrarFechaIni();
      return true;
    }
    catch (InvalidRequest ex){
      return false;
    }
  }

  @Override
  public Date getFechaDesdeIni()throws InvalidRequest{
    return mainObject.getFechaDesdeIni();
  }

  /**
   * Date fields count as present only when the getter returns a non-null Date without throwing.
   */
  @Override
  public boolean existsFechaDesdeIni(){
    try{
      return getFechaDesdeIni() != null;
    }
    catch (InvalidRequest ex){
      return false;
    }
  }

  @Override
  public Date getFechaHastaIni()throws InvalidRequest{
    return mainObject.getFechaHastaIni();
  }

  @Override
  public boolean existsFechaHastaIni(){
    try{
      return getFechaHastaIni() != null;
    }
    catch (InvalidRequest ex){
      return false;
    }
  }

  @Override
  public long getFiltrarFechaFin()throws InvalidRequest{
    return mainObject.getFiltrarFechaFin();
  }

  /**
   * Same pattern as the Ini group: a long flag tested by exception, followed by two dates tested
   * by null.
   */
  @Override
  public boolean existsFiltrarFechaFin(){
    try{
      getFiltrarFechaFin();
      return true;
    }
    catch (InvalidRequest ex){
      return false;
    }
  }

  @Override
  public Date getFechaDesdeFin()throws InvalidRequest{
    return mainObject.getFechaDesdeFin();
  }

  @Override
  public boolean existsFechaDesdeFin(){
    try{
      return getFechaDesdeFin() != null;
    }
    catch (InvalidRequest ex){
      return false;
    }
  }

  @Override
  public Date getFechaHastaFin()throws InvalidRequest{
    return mainObject.getFechaHastaFin();
  }

  @Override
  public boolean existsFechaHastaFin(){
    try{
      return getFechaHastaFin() != null;
    }
    catch (InvalidRequest ex){
      return false;
    }
  }

  @Override
  public long getFiltrarFechaInt()throws InvalidRequest{
    return mainObject.getFiltrarFechaInt();
  }

  /**
   * Third flag-and-dates group, checked the same way as the Ini and Fin groups.
   */
  @Override
  public boolean existsFiltrarFechaInt(){
    try{
      getFiltrarFechaInt();
      return true;
    }
    catch (InvalidRequest ex){
      return false;
    }
  }

  @Override
  public Date getFechaDesdeInt()throws InvalidRequest{
    return mainObject.getFechaDesdeInt();
  }

  @Override
  public boolean existsFechaDesdeInt(){
    try{
      return getFechaDesdeInt() != null;
    }
    catch (InvalidRequest ex){
      return false;
    }
  }

  @Override
  public Date getFechaHastaInt()throws InvalidRequest{
    return mainObject.getFechaHastaInt();
  }

  @Override
  public boolean existsFechaHastaInt(){
    try{
      return getFechaHastaInt() != null;
    }
    catch (InvalidRequest ex){
      return false;
    }
  }

  @Override
  public String getInCursoIndisp()throws InvalidRequest{
    return mainObject.getInCursoIndisp();
  }

  /**
   * The string fields from here to existsCodInterv all use the same non-null test.
   */
  @Override
  public boolean existsInCursoIndisp(){
    try{
      return getInCursoIndisp() != null;
    }
    catch (InvalidRequest ex){
      return false;
    }
  }

  @Override
  public String getRealizattaIndisp()throws InvalidRequest{
    return mainObject.getRealizattaIndisp();
  }

  @Override
  public boolean existsRealizattaIndisp(){
    try{
      return getRealizattaIndisp() != null;
    }
    catch (InvalidRequest ex){
      return false;
    }
  }

  @Override
  public String getConcordataIndisp()throws InvalidRequest{
    return mainObject.getConcordataIndisp();
  }

  @Override
  public boolean existsConcordataIndisp(){
    try{
      return getConcordataIndisp() != null;
    }
    catch (InvalidRequest ex){
      return false;
    }
  }

  @Override
  public String getInCursoInge()throws InvalidRequest{
    return mainObject.getInCursoInge();
  }

  @Override
  public boolean existsInCursoInge(){
    try{
      return getInCursoInge() != null;
    }
    catch (InvalidRequest ex){
      return false;
    }
  }

  @Override
  public String getRealizattaInge()throws InvalidRequest{
    return mainObject.getRealizattaInge();
  }

  @Override
  public boolean existsRealizattaInge(){
    try{
      return getRealizattaInge() != null;
    }
    catch (InvalidRequest ex){
      return false;
    }
  }

  @Override
  public String getInCursoDege()throws InvalidRequest{
    return mainObject.getInCursoDege();
  }

  @Override
  public boolean existsInCursoDege(){
    try{
      return getInCursoDege() != null;
    }
    catch (InvalidRequest ex){
      return false;
    }
  }

  @Override
  public String getRealizattaDege()throws InvalidRequest{
    return mainObject.getRealizattaDege();
  }

  @Override
  public boolean existsRealizattaDege(){
    try{
      return getRealizattaDege() != null;
    }
    catch (InvalidRequest ex){
      return false;
    }
  }

  @Override
  public String getConcordataDege()throws InvalidRequest{
    return mainObject.getConcordataDege();
  }

  @Override
  public boolean existsConcordataDege(){
    try{
      return getConcordataDege() != null;
    }
    catch (InvalidRequest ex){
      return false;
    }
  }

  @Override
  public String getCodInterv()throws InvalidRequest{
    return mainObject.getCodInterv();
  }

  @Override
  public boolean existsCodInterv(){
    try{
      return getCodInterv() != null;
    }
    catch (InvalidRequest ex){
      return false;
    }
  }

  @Override
  public long getFiltroOns()throws InvalidRequest{
    return mainObject.getFiltroOns();
  }

  /**
   * The last two fields are longs again, so their presence returns to the exception-based test.
   */
  @Override
  public boolean existsFiltroOns(){
    try{
      getFiltroOns();
      return true;
    }
    catch (InvalidRequest ex){
      return false;
    }
  }

  @Override
  public long getRelevante()throws InvalidRequest{
    return mainObject.getRelevante();
  }

  @Override
  public boolean existsRelevante(){
    try{
      getRelevante();
      return true;
    }
    catch (InvalidRequest ex){
      return false;
    }
  }

}
