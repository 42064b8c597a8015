/*
 * Deletes the normal outage named in the request, together with the rows that hang off its id, and
 * reports the outcome in a result object. executeBusiness drives the work. DelCenopeDere validates
 * the request, cargarBDescargo pulls the id and optimistic-lock value into a two-element list,
 * existDescargo loads the stored outage, and DeleteDescargoRed removes it. When the stored lock
 * equals the request's, DeleteDescargoRed first removes changes, comments, change details,
 * maneuvers and linked documents. The ExecuteObject supplies the connection and request and
 * carries the result from executeBusiness to getResult, so getResult must run after
 * executeBusiness.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdtDocEntidadesDocum;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpeDereHelper;
import com.cydenex.ocen.operacion.persistence.CenopeDereCambiosDesc;
import com.cydenex.ocen.operacion.persistence.CenopeDereCambiosDet;
import com.cydenex.ocen.operacion.persistence.CenopeDereComentarios;
import com.cydenex.ocen.operacion.persistence.CenopeDereDescargos;
import com.cydenex.ocen.operacion.persistence.CenopeDereManiobras;
import com.cydenex.ocen.operacion.servlets.CenOpeDereDelRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDereDelResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDereDelRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDereDelResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * This class allows to delete a Normal Outage and its list of maneuver 
 * 
 */
public class CenOpeDereDeleteDere extends CenOpeStandardService {
  /**
   * delete the normal Outage and their maneuvers 
   * 
   * @param object the object with the Connection to the database and the request
   * @throws CenBusinessRuleException if something goes wrong 
   */
  public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
    ICenOpeDereDelResult result = null;
    ResourceBundle errorBundle = null;
        boolean booRet = false;

    try {
        errorBundle = object.getBundle();
        result = new CenOpeDereDelResultDOMImpl();
        // DelCenopeDere throws a BusinessRuleException when the outage is missing or its deletion
        // reports false, so failures reach this method as exceptions and the flag only picks the
        // result code.
        booRet = DelCenopeDere(object, errorBundle);
        if (booRet) {
            // ha ido bien la baja
           result.setSalida(0);
           object.setBusinessObject(result);        
           object.commit();
        } else {
           // Code 1 is stored without a commit, so the deletes already issued are not committed by
           // this method.
           result.setSalida(1);
           object.setBusinessObject(result);
        }
    } catch (BusinessRuleException e) {
        // The description is already a finished message, so it is passed as both key and text with
        // code -100.
        throw new CenBusinessRuleException(-100, e.getErrorDescription(),
                                         e.getErrorDescription());
    } catch (InvalidResult e) {
        String KEY="InvalidXMLFormat";
        // A result-building failure formats the InvalidXMLFormat text with 1, while the three
        // request-side exceptions below format it with 0.
        String MESSAGE=String_helper.format(object.getBundleValue(KEY),new Integer(1));
        throw Exception_helper.convertToCenBusinessRuleException(e,-100,KEY,MESSAGE);
    } catch (InvalidRequest e) {
        String KEY="InvalidXMLFormat";
        String MESSAGE=String_helper.format(object.getBundleValue(KEY),new Integer(0));
        throw Exception_helper.convertToCenBusinessRuleException(e,-100,KEY,MESSAGE);
    } catch (MissingMandatoryFieldException e) {
        String KEY="InvalidXMLFormat";
        String MESSAGE=String_helper.format(object.getBundleValue(KEY),new Integer(0));
        throw Exception_helper.convertToCenBusinessRuleException(e,-100,KEY,MESSAGE);
    } catch (InvalidValueFormatException e) {
        String KEY="InvalidXMLFormat";
        String MESSAGE=String_helper.format(object.getBundleValue(KEY),new Integer(0));
        throw Exception_helper.convertToCenBusinessRuleException(e,-100,KEY,MESSAGE);
    }

  }
  
  /**
   * get a String representation of this class
   * 
   * @return the String representing this class
   */
  public String toString() {
    return (ObjectAnalyzer.toString(this, false, true));
  }
  /**
   * Reads the id and lock from the request, loads the outage and deletes it, returning true or
   * throwing a BusinessRuleException. The bundle must be a CenOpeResourceBundle because its
   * argument-formatting getString is used.
   */
  private static boolean DelCenopeDere(ExecuteObject object, ResourceBundle errorBundle)
        throws  BusinessRuleException, MissingMandatoryFieldException, InvalidValueFormatException,
                InvalidRequest, InvalidResult, IllegalArgumentException
   {
        List descargo = new Vector(2);
        boolean booRet = true; 
        long lIdDereDescargo = 0, loptimistlock = 0;
        try {
            CenOpeDereDelRequestDOMImpl request = (CenOpeDereDelRequestDOMImpl)object.getRequest();
            // Validation runs before any field is read, so a request without mandatory fields
            // fails here with nothing deleted.
            request.validateMandatoryFields();
            descargo = cargarBDescargo(object);
            CenopeDereDescargos descDb = null;
            // Index 0 is the outage id and index 1 the optimistic lock, the order in which
            // cargarBDescargo fills the list.
            lIdDereDescargo = ((Long)descargo.get(0)).longValue();
            loptimistlock = ((Long)descargo.get(1)).longValue();
            descDb = existDescargo(object.getConnection(), lIdDereDescargo);
            // A null read means no stored outage has that id; for id 57 the OutageNotFound text is
            // formatted with the string "57".
            if (descDb == null) {
                Object[] errores = {"" + lIdDereDescargo};
                throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("OutageNotFound",errores), -100);
            }
            booRet =  DeleteDescargoRed(object,  descDb,  descargo);
            if  (!booRet) {
                // The two localized words "Outage" and "Delete" fill the placeholders of the
                // ErrorMakeingActionIn message.
                Object[] errores = {((CenOpeResourceBundle)errorBundle).getString("Outage"),
                                    ((CenOpeResourceBundle)errorBundle).getString("Delete")};
                    throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorMakeingActionIn",errores), -100);
            }  
            return booRet;
        } catch (SQLException e) {
            // Any database error is rethrown with its toString text inside the
            // ErrorWhileOperatingDatabase message, code -100.
            Object[] errores = {e.toString()};
            throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores), -100);

       }

   }
  	
  	
  	/**
  	 * Deletes the outage row, and when locks match, its dependent rows first. Returns false for a
  	 * null outage or when a child-deletion step reports false.
  	 */
  	private static boolean DeleteDescargoRed(ExecuteObject object, 
  	                                                     CenopeDereDescargos descDb, 
  	                                                     List descRQ) 
  													  throws SQLException, CenBusinessRuleException
  	{
  		boolean booRet = false;
  		long lIdDereDescargo = 0, loptimistlock = 0;
  		try {
  	        lIdDereDescargo = ((Long)descRQ.get(0)).longValue();
  	        loptimistlock = ((Long)descRQ.get(1)).longValue();
  	        if (descDb == null){
  	          booRet = false;
  	        }else {
  	          // When the stored lock differs from the request's, the outage row is deleted
  	          // directly and the child-deletion steps are skipped.
  	          if (descDb.getOptimistLock() != loptimistlock){
  	            descDb.setIdDereDescargo(lIdDereDescargo);
  	            descDb.setOptimistLock(loptimistlock);
  	            booRet = descDb.delete(object.getConnection());
  	          }else {
  	            // The && short-circuits, so maneuvers and documents are handled only after changes
  	            // and comments report true, and the outage row only when both succeed.
  	            if(deleteChangesComent (object.getConnection(), lIdDereDescargo) &&
  	            		        deleteHandlingDocs (object, lIdDereDescargo)) {
  	                descDb.setIdDereDescargo(lIdDereDescargo);
  	                descDb.setOptimistLock(loptimistlock);
  	                booRet = descDb.delete(object.getConnection());
  	            }       	            
  	          }
  	        }
  		return booRet;         
  	    }catch (GcgcCorruptedRegisterException e) {
            // A corrupted register from any search or delete becomes a CenBusinessRuleException
            // keyed CorruptedRegister.
            String KEY="CorruptedRegister";
            String MESSAGE=String_helper.format(object.getBundleValue(KEY),new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e,-100,KEY,MESSAGE);
  	    }
  	}
  	
  	//borra los cambios, comentarios y detalles de cambios de la INT asociada
  	private static boolean deleteChangesComent (Connection _conn, long _idDereDescargo) 
  	                                                            throws SQLException, GcgcCorruptedRegisterException
  	  
  	{
  	    // Deletes, in order, the change descriptions, comments and change details whose
  	    // ID_DERE_DESCARGO equals the outage id.
  	    boolean booRet = true;
  	    int inumero = 0;
  	    // The clause is built from a long, so it holds only digits and an optional minus sign,
  	    // e.g. "ID_DERE_DESCARGO = 42".
  	    String sWhere = "ID_DERE_DESCARGO = " + _idDereDescargo;
  	    String sSort = "";
  	    CenopeDereCambiosDesc cambio = null;
  	    CenopeDereComentarios coment = null;
  	    CenopeDereCambiosDet cambDet = null;
  	    List cambioVector = null;
  	    List comentVector = null;
  	    List cambDetVector = null;
  	    booRet = true;
  	    cambioVector  = CenopeDereCambiosDesc.search(_conn, sWhere, sSort);
  	    inumero = cambioVector.size();
  	    
        // Each delete overwrites booRet, so after the loop it holds the last row's result; an
        // empty list leaves it unchanged, true on the first loop.
        for (int i= 0; i < inumero; i++) {
            cambio = (CenopeDereCambiosDesc)cambioVector.get(i);
            booRet = cambio.delete(_conn);
        }
        if (booRet) {
            // Comments are searched only when the change-description step ended true; the same
            // gate guards the change details below.
            comentVector  = CenopeDereComentarios.search(_conn, sWhere, sSort);
            inumero = comentVector.size();
	       
            for (int i= 0; i < inumero; i++) {
                coment = (CenopeDereComentarios)comentVector.get(i);
                booRet = coment.delete(_conn);
            }
         }
        if (booRet) {
            cambDetVector  = CenopeDereCambiosDet.search(_conn, sWhere, sSort);
            inumero = cambDetVector.size();
        
            for (int i= 0; i < inumero; i++) {
                cambDet = (CenopeDereCambiosDet)cambDetVector.get(i);
                booRet = cambDet.delete(_conn);
            }
        }
        return booRet;
  	}//deleteChangesComent(.

  	//borra sus maniobras y documentos asociados
  	private static boolean deleteHandlingDocs (ExecuteObject object, 
  	                                                       long idDereDescargo) 
  	                                             throws CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException
  	  
  	{
  	    // Deletes the outage's maneuvers, then asks the document helper to remove every document
  	    // linked to the outage id, returning the maneuver step's result.
  	    boolean booRet = true;
  	    CenopeDereManiobras pManiobra;
  	    String sWhere = "ID_DERE_DESCARGO = " + idDereDescargo;
  	    String sSort = "";
        booRet = true;
        List vManiobras = CenopeDereManiobras.search(object.getConnection(), sWhere, sSort);
        // As in deleteChangesComent, booRet keeps only the last delete's result, and no maneuvers
        // leaves it true.
        for (int i = 0; i < vManiobras.size(); i++){
            pManiobra = (CenopeDereManiobras)vManiobras.get(i);
            booRet = pManiobra.delete(object.getConnection());          
        }
        if (booRet) {
  	    // buscar los documentos asociados a la INT
            List vDocumentsToDelete = new Vector();
            // Documents are matched by ID_ENTIDAD, the generic entity column, against the outage
            // id.
            List vDocuments = CenbdtDocEntidadesDocum.search(object.getConnection(), "ID_ENTIDAD = " + idDereDescargo ,sSort);
            for (int i = 0; i < vDocuments.size(); i++) {
                CenbdtDocEntidadesDocum docum = (CenbdtDocEntidadesDocum)vDocuments.get(i);
                vDocumentsToDelete.add(new Long(docum.getIdDocum()));
        }
            // hacer una llamada al documental para eliminarlos...
            try {
                // The helper is called even when no document matched, with an empty list.
                CenOpeDereHelper.deleteDocuments(idDereDescargo ,vDocumentsToDelete, object); 
            } catch (InvalidRequest e) {
                // An InvalidRequest from the helper formats the InvalidXMLFormat text with 1
                // before rethrowing.
                String KEY="InvalidXMLFormat";
                String MESSAGE=String_helper.format(object.getBundleValue(KEY),new Integer(1));
                throw Exception_helper.convertToCenBusinessRuleException(e,-100,KEY,MESSAGE);
            }
  	    }
        // The document step adds nothing to the returned flag; its failures surface only as
        // exceptions.
        return booRet;
  	}

  	
  	
	/**
	 * Reads the outage row by primary key; callers treat a null return as not found.
	 */
	private static CenopeDereDescargos existDescargo(Connection conn, long lcod_desc) 
	                                                        throws SQLException {
		CenopeDereDescargos desc;
		desc = CenopeDereDescargos.read(conn, lcod_desc);
			
			return desc;
		}
  	
  	
  	/**
  	 * Builds the two-element list that DelCenopeDere and DeleteDescargoRed index: element 0 the
  	 * outage id, element 1 the optimistic lock.
  	 */
  	private static List cargarBDescargo(ExecuteObject object)
  	                                                          throws InvalidRequest, SQLException,BusinessRuleException    
  	                                                         {
  		long idDegeDescargo = 0;
  		long optimistLock   = 0;
  		List descargo = new Vector(2);
  		
  		
  		CenOpeDereDelRequestDOMImpl rq = ((CenOpeDereDelRequestDOMImpl)object.getRequest());
  		ICenOpeDereDelRequest descDelRq = rq;
  		ICenOpeDereDelRequest.CenOpeDereDelList descDelList = null;
  		ICenOpeDereDelRequest.CenOpeDereDelList.DereDelReg descReg = null;
  		
  		descDelList = descDelRq.getCenOpeDereDelList();
  		// The request holds a single DereDelReg, so one call deletes one outage.
  		descReg     = descDelList.getDereDelReg();
  		
  		idDegeDescargo    =   descReg.getIdDereDescargo();
  		optimistLock      =   descReg.getOptimistLock();
  		
        // The add order fixes the indexes the callers read, so the two adds must not be swapped.
        descargo.add(new Long(idDegeDescargo)); 
        descargo.add(new Long(optimistLock));
  		
  		return descargo;
  	}
  /**
   * get the result
   * 
   * @param object the object with the Connection to the database and the request
   * @throws CenBusinessRuleException if something goes wrong .
   * @return an instance of <b>Result</b>
   */
  protected Result getResult(ExecuteObject object) throws CenBusinessRuleException{
    // Returns the result stored by executeBusiness; the cast requires executeBusiness to have
    // stored an ICenOpeDereDelResult first.
    ICenOpeDereDelResult result = (ICenOpeDereDelResult)object.getBusinessObject();
    return result;
  }//end getResult
}
