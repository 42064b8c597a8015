/*
 * Inserts, deletes and updates work permission actions, keeping each action's linked isolation
 * record consistent with it. executeBusiness turns off auto-commit on the ExecuteObject's
 * connection and picks one of three handlers by the request's method name. It commits and stores
 * the handler's result as the business object, and getResult later casts that object back using
 * the same method name, so executeBusiness must run first. Checked request and database exceptions
 * become CenBusinessRuleException with a bundle message, and the finally block rolls back whatever
 * is still uncommitted.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopePetrAccion;
import com.cydenex.ocen.operacion.persistence.CenopePetrAislaGen;
import com.cydenex.ocen.operacion.persistence.CenopePetrPermisoAccion;
import com.cydenex.ocen.operacion.persistence.CenopePetrTipoPermisoAcc;
import com.cydenex.ocen.operacion.servlets.CenOpeDeleteWorkPermissionActionInRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeleteWorkPermissionActionOutResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInsertWorkPermissionActionInRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInsertWorkPermissionActionOutResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeUpdateWorkPermissionActionInRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeUpdateWorkPermissionActionOutResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeleteWorkPermissionActionInRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeleteWorkPermissionActionOutResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeInsertWorkPermissionActionOutResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeUpdateWorkPermissionActionOutResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Vector;

public class CenOpeWorkPermissionAction extends CenOpeStandardService {

public String toString() {
	return ObjectAnalyzer.toString(this, false, true);
}


	// Resource bundle keys for the error messages.
	private final static String _ERROR_XML = "InvalidXMLFormat";
	/**
	 * Bundle key for database failures, used both for SQLException and for
	 * GcgcCorruptedRegisterException.
	 */
	private final static String _ERROR_QS = "ErrorWhileExecutingMethod";
    /**
     * Bundle key thrown by the delete handler when a permission or permission type still refers to
     * an action.
     */
    private static final String _ERROR_REF_INTEGR = "ReferIntegrPermAction";
    /**
     * Bundle key thrown by the update handler when the action type would move into or out of the
     * isolation type.
     */
    private static final String _ERROR_CHANGE_TYPE_ACTION = "ErrorChangeTypeAction";	


	
	// Methods names.
	private static final String _INSERT_ACTION = "CenOpeInsertPermAction";
	private static final String _DELETE_ACTION = "CenOpeDeletePermAction";
	private static final String _UPDATE_ACTION = "CenOpeUpdatePermAction";

	
	
	
	/**
	 * A CenBusinessRuleException raised inside a handler is not caught by any catch below, so it
	 * propagates as is. Because commit is skipped in that case, the finally block's rollback
	 * discards any rows the handler had already written.
	 */
	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		
		Request rq = null;
        Result rs = null;
        Connection connection = null;
		
		try {

			connection = object.getConnection();
			// With auto-commit off, every write of one call forms one transaction; a delete
			// request listing several actions commits all of them together or none of them.
			connection.setAutoCommit(false);
			rq = object.getRequest();			
			
				
			// Method names are matched exactly. If no name matches, rs stays null, the commit has
			// nothing to write and a null business object is stored.
			if (rq.getMethod().getMethodName().equals(_INSERT_ACTION)) {
                rs = insertWorkPermissionAction(object, connection);
            } else if (rq.getMethod().getMethodName().equals(_DELETE_ACTION)) {
                rs = deleteWorkPermissionAction(object, connection);
            } else if (rq.getMethod().getMethodName().equals(_UPDATE_ACTION)){
                rs = updateWorkPermissionAction(object, connection);
            } 

				
			// The commit happens before the result is stored, so a result is stored only for work
			// that has been committed.
			connection.commit();
			
			// Set the result inside 
			object.setBusinessObject(rs);
			
			
		} catch (SQLException e) {
			String KEY = _ERROR_QS;
		// Request-side errors format their message with argument 0; the InvalidResult branch below
		// is the only one that passes 1.
		String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_QS),new Integer(0));
		throw  Exception_helper.convertToCenBusinessRuleException(e, -100, KEY ,  MESSAGE);
		} catch (InvalidResult e) {
			String KEY = _ERROR_XML;
		    String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_XML),new Integer(1));
			throw  Exception_helper.convertToCenBusinessRuleException(e, -100, KEY ,  MESSAGE);
		}catch (InvalidRequest e) {
			String KEY = _ERROR_XML;
       String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_XML),new Integer(0));
		throw  Exception_helper.convertToCenBusinessRuleException(e, -100, KEY ,  MESSAGE);
		}
		catch (MissingMandatoryFieldException e) {
			String KEY = _ERROR_XML;
			String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_XML),new Integer(0));
			throw  Exception_helper.convertToCenBusinessRuleException(e, -100, KEY ,  MESSAGE);
		}
		catch (InvalidValueFormatException e) {
			String KEY = _ERROR_XML;
		    String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_XML),new Integer(0));
			throw  Exception_helper.convertToCenBusinessRuleException(e, -100, KEY ,  MESSAGE);
		}
		catch (GcgcCorruptedRegisterException e) {
			// A corrupted register is reported under the execution-error key rather than the
			// XML-format key.
			String KEY = _ERROR_QS;
		    String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_QS),new Integer(0));
			throw  Exception_helper.convertToCenBusinessRuleException(e, -100, KEY ,  MESSAGE);
		}

		// Roll back any uncommitted changes and release the connection.
		 finally {
		  // This runs on success too: after a commit the rollback has nothing pending, and after a
		  // failure it undoes the handler's partial writes.
		  try {
		     if(connection !=null) {
		       connection.rollback();
		       connection = null;
		    }
		     
		   }
		     catch (SQLException sqle) {
		      // An exception thrown from a finally block replaces any exception already
		      // propagating, so a failed rollback hides the original error.
		      String KEY = _ERROR_QS;
		      String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_QS),new Integer(0));
		      throw  Exception_helper.convertToCenBusinessRuleException(sqle, -100, KEY ,  MESSAGE);
	            
		    }	
		 }

	}

	 /**
      * Handles the "CenOpeInsertPermAction" method calls.
      * 
      * @param object - The ExecuteObject use to carry the information of the method call to be executed.
      * @param connection - contains the Connection used to connect to the database.
      * @return CenOpeInsertWorkPermissionActionOutResultDOMImpl
      * @throws InvalidResult
      * @throws InvalidValueFormatException
      * @throws SQLException
      * @throws MissingMandatoryFieldException
      * @throws CenBusinessRuleException
      * @throws InvalidRequest
      */
	private CenOpeInsertWorkPermissionActionOutResultDOMImpl insertWorkPermissionAction(ExecuteObject object,
            Connection connection) throws InvalidResult, InvalidValueFormatException, SQLException,
            MissingMandatoryFieldException, CenBusinessRuleException, InvalidRequest {

	      
        // The new action gets its id, type, description and audit fields from this call. No
        // isolation id is set.
        CenOpeInsertWorkPermissionActionInRequestDOMImpl rq = null;
        CenOpeInsertWorkPermissionActionOutResultDOMImpl rs = null;
        CenopePetrAccion objCenopePetrAccion = null;
        
        // 1. Obtain the request.
        rq = (CenOpeInsertWorkPermissionActionInRequestDOMImpl) object.getRequest();
        
        // 2. Validates the mandatory fields.
        rq.validateMandatoryFields();
        
        rs = new CenOpeInsertWorkPermissionActionOutResultDOMImpl();
        
        objCenopePetrAccion = new CenopePetrAccion();
        
        // The id must be generated before insert, because the same id is returned to the client
        // below.
        objCenopePetrAccion.newId(connection);
        
        
        objCenopePetrAccion.setIdTipoAcc(rq.getData().getActionType());
        
        objCenopePetrAccion.setDesAccion(rq.getData().getActionDescription());
        
        // Records the calling user's id, stored as a string, as the author of the change.
        objCenopePetrAccion.setCodUsuarioAct(String.valueOf(object.getRequest().getUser().getId()));
        
        // Records the running class name as the program that made the change.
        objCenopePetrAccion.setProgramaAct(this.getClass().getName());
        
        // The change time is the current clock time, converted to java.sql.Date.
        objCenopePetrAccion.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
        
        // Runs inside the transaction opened by executeBusiness and becomes visible only after
        // that method commits.
        objCenopePetrAccion.insert(connection);
        
        // The returned id and optimistic lock are what the client later sends back to the update
        // and delete handlers, which copy the lock onto the row.
        ICenOpeInsertWorkPermissionActionOutResult.CenOpeWorkPermissionActionId objXMLOut = new ICenOpeInsertWorkPermissionActionOutResult.CenOpeWorkPermissionActionId();
        
        objXMLOut.setId(objCenopePetrAccion.getIdAccion());
        objXMLOut.setOptimistLock(objCenopePetrAccion.getOptimistLock());
        
        rs.setCenOpeWorkPermissionActionId(objXMLOut);
        
        return rs;

	}
	
	
	/**
	 * Handles the "CenOpeDeletePermAction" method calls.
	 * Receives a list with the id's of the actions to be deleted. Validates that no
	 * permission or permission type references each action, deletes its isolation
	 * if it has one and then deletes the action.
	 *  
	 * @param object - contains the data necessary to execute the database operation.
	 * @param conn - contains awareness of the connection being used to connect to the database.
	 * @return CenOpeDeleteWorkPermissionActionOutResultDOMImpl
	 * @throws InvalidRequest
	 * @throws CenBusinessRuleException
	 * @throws GcgcCorruptedRegisterException
	 * @throws SQLException
	 * @throws InvalidResult
	 */
	private static CenOpeDeleteWorkPermissionActionOutResultDOMImpl deleteWorkPermissionAction(ExecuteObject object, Connection conn)
		throws InvalidRequest, CenBusinessRuleException, GcgcCorruptedRegisterException, SQLException, InvalidResult {
		
		
		
		// Each listed action is processed in request order, and the whole list either completes or
		// is abandoned at the first error.
		CenOpeDeleteWorkPermissionActionInRequestDOMImpl rq = null;
		CenOpeDeleteWorkPermissionActionOutResultDOMImpl rs = null;
		CenopePetrAccion objCenopePetrAccion = null;

        ISQLIterator iterPermisoAccion = null;
        
        ISQLIterator iterTipoPermisoAcc = null;
        
        ICenOpeDeleteWorkPermissionActionInRequest.Data.ActionList actionList = null;
        ICenOpeDeleteWorkPermissionActionInRequest.Data.ActionList.Action action = null;
        
        // With an empty list the loop is skipped and an empty action list is returned without
        // touching the database.
        int numActions = 0;
        
        ICenOpeDeleteWorkPermissionActionOutResult.ActionList actionListResult = null;
        ICenOpeDeleteWorkPermissionActionOutResult.ActionList.Action actionResult = null; 
        
        // 1. Obtain the request.
		rq = (CenOpeDeleteWorkPermissionActionInRequestDOMImpl) object.getRequest();
        
        // 2. Initialize the result.
		rs = new CenOpeDeleteWorkPermissionActionOutResultDOMImpl();
		
		// Obtain the actions list sent in the XML request.
		actionList = rq.getData().getActionList();
		
		// Get the number of actions in the XML request.
		numActions = actionList.getActionCount();
		
		// Initialize the actionListResult.
		actionListResult = new ICenOpeDeleteWorkPermissionActionOutResult.ActionList();
		
		// 3. Iterate through all the actions sent in the request
		for (int i = 0; i < numActions; i++){
			
			// 3.1. Obtain the action at position i.
			action = actionList.getAction(i);
			
			
			String sWhere = "";
			
			// The same filter is applied to both the permission-action and permission-type-action
			// tables; for action id 42 it reads ID_ACCION = 42.
			sWhere = "ID_ACCION = " + action.getActionId();
			
			// Only hasNext is used on the two iterators, so the check is only whether at least one
			// referencing row exists.
			iterPermisoAccion = CenopePetrPermisoAccion.searchIterator(conn, sWhere, "");
			
			iterTipoPermisoAcc = CenopePetrTipoPermisoAcc.searchIterator(conn, sWhere, "");
		
			
			// 3.2. Validates that the action can safely be deleted.
			if(iterPermisoAccion.hasNext() || iterTipoPermisoAcc.hasNext())
			{
				// The iterators are closed before throwing. The throw also stops the loop, so
				// deletions already done for earlier actions in this call are rolled back.
				iterPermisoAccion.close();
				iterTipoPermisoAcc.close();
				String KEY = _ERROR_REF_INTEGR;
	           String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_REF_INTEGR),new Integer(0));
			    // The wrapped exception carries code -100, the same code executeBusiness uses for
			    // its own conversions.
			    throw  Exception_helper.convertToCenBusinessRuleException(new Exception(), -100, KEY ,  MESSAGE);
			}
			else
			{
			    String sWhere2 = "";
                Vector vAux = new Vector();
                CenopePetrAislaGen pCenopePetr = null;
                
                //Obtain the action
                
                objCenopePetrAccion = CenopePetrAccion.read(conn, action.getActionId());
                // An unknown id raises RegisterNotFound with code 100, and the message argument
                // names the table and id, such as "PETR_ACCION: 42".
                if (objCenopePetrAccion == null)
                    throw new CenBusinessRuleException(100, "RegisterNotFound",
                        String_helper.format(object.getBundleValue("RegisterNotFound"), "PETR_ACCION: " + action.getActionId()));
                
                //Delete the isolation if it has one
                if (!objCenopePetrAccion.isNullIdAislaGen())
                {    
	               // Search for the isolation
	                sWhere2 = "ID_AISLA_GEN = " + objCenopePetrAccion.getIdAislaGen();
	                
	                // The isolation is located by the id stored on the action.
	                vAux = CenopePetrAislaGen.search(object.getConnection(), sWhere2, "");
	                
	                // Only the first match is deleted. An empty result makes get(0) throw
	                // ArrayIndexOutOfBoundsException, which none of executeBusiness's catch blocks
	                // handle.
	                pCenopePetr = (CenopePetrAislaGen) vAux.get(0);
	                
	                // Delete the Isolation
	                
	                pCenopePetr.delete(conn);
                }
                
				// A fresh object carrying only the id and the client's optimistic lock is deleted,
				// so the delete uses the lock value from the request rather than the one just
				// read.
				objCenopePetrAccion = new CenopePetrAccion();

			    objCenopePetrAccion.setIdAccion(action.getActionId());
				objCenopePetrAccion.setOptimistLock(action.getOptimistLock());
				objCenopePetrAccion.delete(conn);
				
                // Generate the object with which the response to the request will be made.
		        actionResult = new ICenOpeDeleteWorkPermissionActionOutResult.ActionList.Action();		
		        
		        // The result echoes only the ids that were deleted, in request order.
		        actionResult.setActionId(action.getActionId());
		        
		        // Add the action to the output object.		        
		        actionListResult.addAction(actionResult);
		        
				// The iterators are closed and cleared on each pass, because the next iteration
				// opens new ones for the next action.
				iterPermisoAccion.close(); iterPermisoAccion = null;
				
				iterTipoPermisoAcc.close(); iterTipoPermisoAcc = null;
			}
		}
		
		rs.setActionList(actionListResult);
		
		return rs;		

		
	}
	
	
	/**
	 * Handles the "CenOpeUpdatePermAction" method calls.
	 * @param object
	 * @param conn
	 * @return CenOpeUpdateWorkPermissionActionOutResultDOMImpl
	 * @throws InvalidResult
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 * @throws InvalidRequest
	 * @throws GcgcCorruptedRegisterException
	 */
	private CenOpeUpdateWorkPermissionActionOutResultDOMImpl updateWorkPermissionAction(ExecuteObject object,
			Connection conn) throws InvalidResult, CenBusinessRuleException, SQLException, InvalidRequest,
		GcgcCorruptedRegisterException {


        // Rewrites an action's type, description and audit fields, then copies the new description
        // into its isolation record if it has one.
        CenOpeUpdateWorkPermissionActionInRequestDOMImpl rq = null;
        CenOpeUpdateWorkPermissionActionOutResultDOMImpl rs = null;
        CenopePetrAccion objCenopePetrAccion = null;
        
        CenopePetrAislaGen objAislaGen = null;
        
        // 1. Obtain the request.
        rq = (CenOpeUpdateWorkPermissionActionInRequestDOMImpl) object.getRequest();
        
        // 2. Initialize the result.
        rs = new CenOpeUpdateWorkPermissionActionOutResultDOMImpl();
        
		// No null check follows this read, so an unknown id fails at the next line with a
		// NullPointerException.
		objCenopePetrAccion = CenopePetrAccion.read(conn, rq.getData().getActionId());
		
		objCenopePetrAccion.setIdAccion(rq.getData().getActionId());
		// The client's optimistic lock replaces the value just read, so the update is made with
		// the lock the client last saw.
		objCenopePetrAccion.setOptimistLock(rq.getData().getOptimistLock());
        
        // Validate that the action is not changed to or from the isolation type
        String sWhere = "";
        Vector vAux = new Vector();
        CenopePetrAccion pCenopePetr = null;
        
        sWhere = "ID_ACCION = " + rq.getData().getActionId();
        
        // This second lookup of the same row supplies the stored type before any setter runs; the
        // first element is taken as the existing action.
        vAux = CenopePetrAccion.search(object.getConnection(), sWhere, "");

        pCenopePetr = (CenopePetrAccion) vAux.get(0);

        long llIdTipoAccion = pCenopePetr.getIdTipoAcc();
        
        // The change is allowed only if both the old and the new type are the isolation type, or
        // neither is. For example, with a stored isolation type, a request for any other type is
        // rejected, while a request keeping the isolation type passes.
        if ((rq.getData().getActionType() == CenOpeShared.getOpePetrTipoAccionAislamiento() && llIdTipoAccion != CenOpeShared.getOpePetrTipoAccionAislamiento())||
       	 (rq.getData().getActionType() != CenOpeShared.getOpePetrTipoAccionAislamiento() && llIdTipoAccion == CenOpeShared.getOpePetrTipoAccionAislamiento())){

        	String KEY = CenOpeWorkPermissionAction._ERROR_CHANGE_TYPE_ACTION;
           String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_CHANGE_TYPE_ACTION),new Integer(0));
         throw  Exception_helper.convertToCenBusinessRuleException(new Exception(), -100, KEY ,  MESSAGE);
        }
        
        // Only type, description, user and program are set, so the change time keeps the value
        // that was read.
        objCenopePetrAccion.setIdTipoAcc(rq.getData().getActionType());
        
        objCenopePetrAccion.setDesAccion(rq.getData().getActionDescription());
        
        objCenopePetrAccion.setCodUsuarioAct(String.valueOf(object.getRequest().getUser().getId()));
        
        objCenopePetrAccion.setProgramaAct(this.getClass().getName());
        
        objCenopePetrAccion.update(conn);
        
        // The action's description is copied into the isolation's Trabajo field so the two stay
        // the same. An isolation id with no matching row is skipped without error.
        if (!objCenopePetrAccion.isNullIdAislaGen()){
        	objAislaGen = CenopePetrAislaGen.read(conn,objCenopePetrAccion.getIdAislaGen());
        	if (objAislaGen != null){
        		objAislaGen.setTrabajo(objCenopePetrAccion.getDesAccion());
        		objAislaGen.update(conn);
        	}        	
        }
        
        // The id and optimistic lock are taken from the object after update, so the client
        // receives the values it holds at that point.
        rs.setId(objCenopePetrAccion.getIdAccion());
        rs.setOptimistLock(objCenopePetrAccion.getOptimistLock());
        
        return rs;		

		
	}

	
	/**
	 * The result is cast to the interface that matches the method name; an unmatched name returns
	 * null, the same as in executeBusiness.
	 */
	protected Result getResult(ExecuteObject object)
		throws CenBusinessRuleException {
		
			Request rq = null;
			Result rs = null;
            
            rq = object.getRequest();
			
			try {
			    // Reading the method name can throw InvalidRequest, which is reported under the
			    // XML-format key with argument 0.
			    if (rq.getMethod().getMethodName().equals(_INSERT_ACTION)) {
			        rs = (ICenOpeInsertWorkPermissionActionOutResult) object.getBusinessObject();
			    } else if (rq.getMethod().getMethodName().equals(_DELETE_ACTION)) {
			        rs = (ICenOpeDeleteWorkPermissionActionOutResult) object.getBusinessObject();
			    } else if (rq.getMethod().getMethodName().equals(_UPDATE_ACTION)) {
			        rs = (ICenOpeUpdateWorkPermissionActionOutResult) object.getBusinessObject();
			    } 
			    	
				return rs;
			} catch (InvalidRequest e) {
				String KEY = "InvalidXMLFormat";
		     String MESSAGE = String_helper.format(object.getBundleValue("InvalidXMLFormat"),new Integer(0));
				throw  Exception_helper.convertToCenBusinessRuleException(e, -100, KEY ,  MESSAGE);
			}
			
	}
}
