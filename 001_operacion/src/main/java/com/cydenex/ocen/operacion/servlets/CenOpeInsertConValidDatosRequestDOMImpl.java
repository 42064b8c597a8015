/*
 * Reads a request that inserts data-validation configuration: two indexed lists, several numeric
 * codes, a lock value and a text field, all served from a holder filled from the document's root
 * element. After filling, the eight fields of the active session are copied into the holder. Each
 * exists method reports whether its getter can be used, and the check it makes depends on the
 * value's type.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeInsertConValidDatosRequestDOMImpl extends RequestDOMImp implements ICenOpeInsertConValidDatosRequest {

private ICenOpeInsertConValidDatosRequest.__CenOpeInsertConValidDatos__ mainObject;
   
  public CenOpeInsertConValidDatosRequestDOMImpl(Document document) {
    super(document);
    initialize();
  }
  
  public final void setDocument(Document document) {
    super.setDocument(document);
    initialize();
  }
  
  /**
   * Checked failures from filling or from reading the active session are wrapped as
   * RuntimeException with the original as cause, so callers of the constructor or setDocument see
   * only unchecked exceptions.
   */
  private void initialize(){
    try {
      mainObject = new ICenOpeInsertConValidDatosRequest.__CenOpeInsertConValidDatos__();
      final StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, true, false);
      mainObject.writeArranger(arranger);
      arranger.fillFromNode(getDocument().getDocumentElement());
      final isf.servlets.Request.ActiveSession session = getActiveSession();
      mainObject.writeSession(new isf.servlets.Session(
        session.getUser(), session.getCountry(), session.getLanguage(),
        session.getProfile(), session.getMethod(), session.getSessionId(),
        session.getSessionAuthorityId(), session.getIPAddress()
      ));
    }catch(InvalidValueFormatException e){
      throw new RuntimeException(e);
    }catch(InvalidRequest e){
      throw new RuntimeException(e);
    }
  }
  
public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
  ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
}
    /**
     * The count and the indexed getter are meant to be used together: read the count first to
     * bound the index passed to getListAgregator, and likewise for the measures list.
     */
    public int getListAgregatorCount()
    throws InvalidRequest{
        return mainObject.getListAgregatorCount();
    }
    public ListAgregator getListAgregator(final int index)
    throws InvalidRequest{
        return mainObject.getListAgregator(index);
    }
    /**
     * Delegates straight to the holder with no exception handling, unlike the scalar exists
     * methods below.
     */
    public boolean existsListAgregator(){
        return mainObject.existsListAgregator();
    }
    
    public int getListMeasuresCount()
    throws InvalidRequest{
        return mainObject.getListMeasuresCount();
    }
    public ListMeasures getListMeasures(final int index)
    throws InvalidRequest{
        return mainObject.getListMeasures(index);
    }
    public boolean existsListMeasures(){
        return mainObject.existsListMeasures();
    }
    
    public long getIdSecuencialElementos()
    throws InvalidRequest{
        return mainObject.getIdSecuencialElementos();
    }
    /**
     * A primitive long cannot be null, so presence is judged only by whether the getter throws
     * InvalidRequest; a stored 0 still counts as present. The next three long fields use the same
     * check.
     */
    public boolean existsIdSecuencialElementos(){
        try{
            getIdSecuencialElementos();
            return true;
        }catch(InvalidRequest e){
             return false;
        }
    }
    
    public long getCodTipoParam()
    throws InvalidRequest{
        return mainObject.getCodTipoParam();
    }
    public boolean existsCodTipoParam(){
        try{
            getCodTipoParam();
            return true;
        }catch(InvalidRequest e){
             return false;
        }
    }
    
    public long getCodParam()
    throws InvalidRequest{
        return mainObject.getCodParam();
    }
    public boolean existsCodParam(){
        try{
            getCodParam();
            return true;
        }catch(InvalidRequest e){
             return false;
        }
    }
    
    public long getOptimistLock()
    throws InvalidRequest{
        return mainObject.getOptimistLock();
    }
    public boolean existsOptimistLock(){
        try{
            getOptimistLock();
            return true;
        }catch(InvalidRequest e){
             return false;
        }
    }
    
    public String getDesConfVal()
    throws InvalidRequest{
        return mainObject.getDesConfVal();
    }
    /**
     * For this string field, absence means either the getter throws or it returns null.
     */
    public boolean existsDesConfVal(){
        try{
            return getDesConfVal() != null;
        }catch(InvalidRequest e){
             return false;
        }
    }
    
}
