/*
 * Deletes a work-permit type together with its action rows, and reports whether the type row
 * itself was removed. executeBusiness takes the connection from the ExecuteObject and delegates to
 * eliminarTipoPermisoTrabajo. It stores that result as the business object and maps each checked
 * failure to a CenBusinessRuleException with code -100 and a bundle message. getResult reads the
 * stored object back, so it must follow a successful executeBusiness. The connection is rolled
 * back in finally whatever the outcome.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopePetrTipoPermiso;
import com.cydenex.ocen.operacion.persistence.CenopePetrTipoPermisoAcc;
import com.cydenex.ocen.operacion.servlets.CenOpeDelTipoPermisoTrabajoInRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDelTipoPermisoTrabajoOutResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDelTipoPermisoTrabajoOutResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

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


public class CenOpeDelTipoPermisoTrabajo extends CenOpeStandardService {



	

  @Override
  public String toString()
  {
    return ObjectAnalyzer.toString(this, false, true);
  }
  
  
  
  protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
  {
    CenOpeDelTipoPermisoTrabajoInRequestDOMImpl rq = null;
    CenOpeDelTipoPermisoTrabajoOutResultDOMImpl rs  = null;
    // The connection is taken once and used for every query and for the commit below, so all
    // deletes share one transaction.
    Connection conn = object.getConnection();

    try{
      rq = (CenOpeDelTipoPermisoTrabajoInRequestDOMImpl)object.getRequest();
      rs = new CenOpeDelTipoPermisoTrabajoOutResultDOMImpl();

      // All reads, deletes and the commit happen inside this call; if it throws, setBusinessObject
      // is not reached and nothing is stored for getResult.
      rs = eliminarTipoPermisoTrabajo(object, conn);

      object.setBusinessObject(rs);
	  
 	} catch(SQLException e) {
		String CADERROR = "ErrorWhileExecutingMethod";
		// Each handler builds its message from a bundle key formatted with one Integer argument,
		// then rethrows under error code -100 so callers see a single exception type.
		String MESSAGE = String_helper.format(object.getBundleValue(CADERROR), new Integer(0));
		throw Exception_helper.convertToCenBusinessRuleException(e, -100,
		                                                               "ErrorWhileExecutingMethod", MESSAGE);
	} catch(BusinessRuleException e) {
      // Business-rule failures keep their own description as both message and detail instead of
      // using a bundle lookup.
      throw new CenBusinessRuleException(-100, e.getErrorDescription(),
                                               e.getErrorDescription());                                                               
	} catch(InvalidResult e){
	  String CADERROR = "InvalidXMLFormat";
	  // This is the only handler that formats its message with argument 1 instead of 0.
	  String MESSAGE  = String_helper.format(object.getBundleValue(CADERROR), new Integer(1));
	  
	  throw Exception_helper.convertToCenBusinessRuleException(e,
	                                                                -100,
	                                                                "InvalidXMLFormat",
	                                                                MESSAGE);
    } catch(InvalidRequest e) {
	    String CADERROR = "InvalidXMLFormat";
		String MESSAGE = String_helper.format(object.getBundleValue(CADERROR), new Integer(0));
		throw Exception_helper.convertToCenBusinessRuleException(e,
		                                                              -100,
																	  "InvalidXMLFormat",
																      MESSAGE);
    } catch(GcgcCorruptedRegisterException e){
        String CADERROR = "CorruptedRegister";
        String MESSAGE = String_helper.format(object.getBundleValue(CADERROR), new Integer(0));
        throw Exception_helper.convertToCenBusinessRuleException(e, -100,
                                                                      "CorruptedRegister", MESSAGE);
    } catch(MissingMandatoryFieldException e){
        String CADERROR = "InvalidXMLFormat";
        String MESSAGE  = String_helper.format(object.getBundleValue(CADERROR), new Integer(0));

    	throw Exception_helper.convertToCenBusinessRuleException(e,
                                                                      -100,
                                                                      "InvalidXMLFormat",
                                                                      MESSAGE);
    } catch(InvalidValueFormatException e){
        String CADERROR = "InvalidXMLFormat";
        String MESSAGE  = String_helper.format(object.getBundleValue(CADERROR), new Integer(0));

        throw Exception_helper.convertToCenBusinessRuleException(e,
                                                                      -100,
                                                                      "InvalidXMLFormat",
                                                                      MESSAGE);
	} finally {
	  // Undo any work left uncommitted on the connection
	  try {
        if (conn != null) {
          // After a successful commit the rollback finds nothing pending; when an exception
          // escaped before the commit it discards the action rows already deleted. A failure here
          // is only printed, so the exception already being thrown is not replaced.
          conn.rollback();
          conn = null;
        }
      } catch (SQLException e1) {
        e1.printStackTrace();
      }
	  conn    = null;
	}
  }



  protected Result getResult(ExecuteObject object) throws CenBusinessRuleException{
	// The cast relies on executeBusiness having stored this result type first.
	ICenOpeDelTipoPermisoTrabajoOutResult res = (ICenOpeDelTipoPermisoTrabajoOutResult)object.getBusinessObject();
	return res;
  }
  
  
   
  protected static CenOpeDelTipoPermisoTrabajoOutResultDOMImpl eliminarTipoPermisoTrabajo(ExecuteObject object, Connection _conn)
		  						throws InvalidResult,
		  								InvalidRequest,
										SQLException,
										GcgcCorruptedRegisterException,
										MissingMandatoryFieldException,
										InvalidValueFormatException,
										CenBusinessRuleException{
	
	CenOpeDelTipoPermisoTrabajoInRequestDOMImpl request = (CenOpeDelTipoPermisoTrabajoInRequestDOMImpl)object.getRequest();
	// Validation throws MissingMandatoryFieldException before any row is touched.
	request.validateMandatoryFields();
	
	CenOpeDelTipoPermisoTrabajoOutResultDOMImpl res = null;
	
	int iResult = 0;
	res = new CenOpeDelTipoPermisoTrabajoOutResultDOMImpl();
	
	long lIdTipo = request.getData().getIdTipoPermiso();
	long loOptimistLock = request.getData().getOptimistLock();
	
	CenopePetrTipoPermisoAcc objCenopePetrPermisoAccion = null;
	// Action rows that reference the type are found by id and deleted one by one before the parent
	// type row is read. With id 42 the filter is ID_TIPO_PER = 42; an empty list skips the loop.
	List arrActions = CenopePetrTipoPermisoAcc.search(_conn, "ID_TIPO_PER = " + lIdTipo, "");
	int TAM_ARRAY = arrActions.size(); 
	for(int i=0;i<TAM_ARRAY;i++){
		objCenopePetrPermisoAccion = (CenopePetrTipoPermisoAcc)arrActions.get(i);
		objCenopePetrPermisoAccion.delete(_conn);
	}
	
	CenopePetrTipoPermiso objCenopePetrTipoPermiso = CenopePetrTipoPermiso.read(_conn, lIdTipo);
	// A missing type row leaves iResult at 0. A found row is given the client's optimistic-lock
	// value before delete, and iResult becomes 1.
	if (objCenopePetrTipoPermiso != null){
		objCenopePetrTipoPermiso.setOptimistLock(loOptimistLock);
		objCenopePetrTipoPermiso.delete(_conn);
		iResult = 1;
	}
	// The commit runs in both cases, so action rows removed above stay removed even when the type
	// row was absent and the result is 0.
	_conn.commit();
	
	res.setResul(iResult);
	
	return res;
} 
  
}
