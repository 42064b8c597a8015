package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopePetrComentarios;
import com.cydenex.ocen.operacion.servlets.CenOpeInsertWorkPermissionCommentInRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInsertWorkPermissionCommentOutResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeInsertWorkPermissionCommentOutResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;

public class CenOpeWorkPermissionComment extends CenOpeStandardService {

public String toString() {
	return ObjectAnalyzer.toString(this, false, true);
}

	private final String _ERROR_XML = "InvalidXMLFormat";
	private final String _ERROR_QS = "ErrorWhileExecutingMethod";
	
	
	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		
		
        Result rs = null;
        Connection connection = null;
		
		try {
			connection = object.getConnection();
			connection.setAutoCommit(false);
			
			rs = insertWorkPermissionComment(object, connection);
				
			connection.commit();
			
	        rs.setUser(object.getRequest().getUser());        	
			object.setBusinessObject(rs);
			
			
		} catch (SQLException e) {
			String KEY = _ERROR_QS;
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
		// Roll back any uncommitted changes and release the connection.
		 finally {
	         try {
	            if(connection !=null) {
	              connection.rollback();
	              connection = null;
	             }
		     }
		       catch (SQLException sqle) {
		           String KEY = _ERROR_QS;
		           String MESSAGE = String_helper.format(object.getBundleValue(_ERROR_QS),new Integer(0));
		           throw  Exception_helper.convertToCenBusinessRuleException(sqle, -100, KEY ,  MESSAGE);
		      }
		 }

	}

	
	protected Result getResult(ExecuteObject object)
		throws CenBusinessRuleException {
		
		ICenOpeInsertWorkPermissionCommentOutResult rs = null;
		
		rs = (ICenOpeInsertWorkPermissionCommentOutResult) object.getBusinessObject();
		
		return rs;
	}
	
	/**
	 * Inserts a work permission comment.
	 * Generates a new id for the comment and stores it with its date, permission and user.
	 * 
	 * 
	 * @param object - contains all the information for the batch of data to be inserted into the database.
	 * @param conn - contains information for connecting to the database.
	 * @return CenOpeInsertWorkPermissionCommentOutResultDOMImpl
	 * @throws InvalidRequest
	 * @throws InvalidValueFormatException
	 * @throws MissingMandatoryFieldException
	 * @throws SQLException
	 * @throws InvalidResult
	 */
	private CenOpeInsertWorkPermissionCommentOutResultDOMImpl insertWorkPermissionComment(ExecuteObject object, Connection conn)
		throws InvalidValueFormatException, MissingMandatoryFieldException, InvalidResult, InvalidRequest, SQLException {

		CenOpeInsertWorkPermissionCommentInRequestDOMImpl rq = null;
		CenOpeInsertWorkPermissionCommentOutResultDOMImpl rs = null;
		CenopePetrComentarios objCenopePetrComentarios = null;
		
		// 1. Obtain the request.
		rq = (CenOpeInsertWorkPermissionCommentInRequestDOMImpl) object.getRequest();
		
		// 2. Validate mandatory fields.
		rq.validateMandatoryFields();
		
		// 3. Initialize the result.
		rs = new CenOpeInsertWorkPermissionCommentOutResultDOMImpl();

		// 4. Instance the Comment object.
		objCenopePetrComentarios= new CenopePetrComentarios();
		
		// 5. Generate a new Id.
		objCenopePetrComentarios.newId(conn);
		
		// 6. Set the comment text.
		objCenopePetrComentarios.setComentario(rq.getData().getComment());
		
		// 7. Insert date.
		objCenopePetrComentarios.setFechaExtended(new java.sql.Date(rq.getData().getDate().getTime()));
		
		// 8. Insert PermissionId
		objCenopePetrComentarios.setIdPermiso(rq.getData().getPermissionId());
		
		// 9. Insert User
		objCenopePetrComentarios.setUsuario(rq.getData().getUser());
		
		// 10. Insert non mandatory codUsuarioAct
		objCenopePetrComentarios.setCodUsuarioAct(String.valueOf(object.getRequest().getUser().getId()));				
		
		//11. Insert non mandatory programaAct
		objCenopePetrComentarios.setProgramaAct(this.getClass().getName());
		
		//12. Insert the given data
		objCenopePetrComentarios.insert(conn);
		
		//13. Return the commentID
		rs.setCommentId( new Long(objCenopePetrComentarios.getIdComentario()));
		
		//14. Return the id of the permission
		rs.setPermissionId( new Long( objCenopePetrComentarios.getIdPermiso()));
		
		//15. Return the optimistic lock
		rs.setOptimistLock( new Long(objCenopePetrComentarios.getOptimistLock()));

		return rs;
		
	}
	
}
