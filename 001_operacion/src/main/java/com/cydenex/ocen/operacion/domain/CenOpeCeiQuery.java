/*
 * Serves a generic read request. It builds a SELECT from the request's table name, column list and
 * optional WHERE text, runs it, and returns the rows as numbered rows of named columns.
 * executeBusiness delegates to executeBusinessImpl, which stores the result on the ExecuteObject.
 * getResult reads it back from there, so it is meant to be called after executeBusiness. Request
 * and database exceptions are logged and converted to CenBusinessRuleException with code -100 and
 * a bundle message key.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiQueryRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiQueryResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiQueryResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

public class CenOpeCeiQuery extends CenOpeStandardService{
	/**
	 * Every conversion to CenBusinessRuleException uses -100. _INPUT is the argument passed when
	 * formatting bundle messages.
	 */
	private static final int _ERROR_BUSINESS_CODE = -100;
	private static final int _INPUT = 0;
	private static final String _COMA = ",";
	private static final String _SPACE = " ";
	private static final String _SELECT = "SELECT";
	private static final String _FROM = "FROM";
	private static final String _WHERE = "WHERE";
	
	
    public String toString(){
            return ObjectAnalyzer.toString(this, false, true);
    }
    
    public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException{
		executeBusinessImpl(object);
    }
    
    /**
     * Builds the result only when validation, the query and the result building all succeed.
     * Otherwise nothing is stored on the object and a converted exception is thrown.
     */
    private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException{
		CenOpeCeiQueryRequestDOMImpl REQUEST = (CenOpeCeiQueryRequestDOMImpl) object.getRequest();
		String columnas = "";
		String condWhere = "";
		ArrayList listResult = new ArrayList();
		ArrayList listNomCols = new ArrayList();
		Log logInstance = Log.getInstance();
		try {
			ICenOpeCeiQueryResult RESULT = new CenOpeCeiQueryResultDOMImpl();
			// Validation runs before any field is read. A missing field surfaces through the
			// MissingMandatoryFieldException branch.
			REQUEST.validateMandatoryFields();
			String nombreTabla = REQUEST.getNombreTabla();
			com.cydenex.ocen.operacion.servlets.ICenOpeCeiQueryRequest.LisCol lisCol = REQUEST.getLisCol();
			long numCols = lisCol.getColCount();
			// Column names are joined with ", ", with no separator after the last one. Columns A
			// and B give "A, B", and their names are also kept in request order for labelling the
			// output.
			for(int iCol = 0; iCol < numCols; iCol++){
				com.cydenex.ocen.operacion.servlets.ICenOpeCeiQueryRequest.LisCol.Col col = lisCol.getCol(iCol);
				columnas += col.getNombre();
				listNomCols.add(col.getNombre());
				if(iCol < lisCol.getColCount()-1){
					columnas += _COMA+_SPACE;
				}
				
			}
			// A null WHERE stays empty, so no WHERE clause is added.
			if(REQUEST.getCondWhere()!=null){
				condWhere = REQUEST.getCondWhere();
			}
			// For table T this gives "SELECT A, B FROM T". " WHERE " plus the request text is
			// appended only when that text is not empty.
			String query = _SELECT+_SPACE+columnas+_SPACE+_FROM+_SPACE+nombreTabla;
			if(condWhere.length() > 0){
				query += _SPACE+_WHERE+_SPACE+condWhere;
			}
			listResult = DynamicQueryObject.executeTempSentence(object.getConnection(), query);

			com.cydenex.ocen.operacion.servlets.ICenOpeCeiQueryResult.LisFila lisFila = new com.cydenex.ocen.operacion.servlets.ICenOpeCeiQueryResult.LisFila();
			// NumFilas is the row count. Rows are numbered from 1, so the third record gets
			// IndFila 3.
			RESULT.setNumFilas( new Long(listResult.size()) );
			RESULT.setLisFila(lisFila);
			for(int iReg = 0; iReg < listResult.size(); iReg++){
				com.cydenex.ocen.operacion.servlets.ICenOpeCeiQueryResult.LisFila.Fila fila = new com.cydenex.ocen.operacion.servlets.ICenOpeCeiQueryResult.LisFila.Fila();
				lisFila.addFila(fila);
				com.cydenex.ocen.operacion.servlets.ICenOpeCeiQueryResult.LisFila.Fila.LisCol lisColResult = new com.cydenex.ocen.operacion.servlets.ICenOpeCeiQueryResult.LisFila.Fila.LisCol();
				fila.setIndFila(new Long(iReg+1));
				fila.setLisCol(lisColResult);
				RegOutBD reg = (RegOutBD)listResult.get(iReg);
				// Each requested column is labelled from listNomCols. Its value comes from a
				// separate reg.getString() call, one call per column in request order.
				for(int iCols = 0; iCols < numCols; iCols++){
					com.cydenex.ocen.operacion.servlets.ICenOpeCeiQueryResult.LisFila.Fila.LisCol.Col col = new com.cydenex.ocen.operacion.servlets.ICenOpeCeiQueryResult.LisFila.Fila.LisCol.Col();
					lisColResult.addCol(col);
					col.setNombre((String)listNomCols.get(iCols));
					col.setValor(reg.getString());
				}
			}
			
			object.setBusinessObject(RESULT);
		} catch (SQLException e) {
			// The database message is formatted into the ErrorWhileOperatingDatabase bundle text
			// together with _INPUT.
			e.printStackTrace();
			String KEY = "ErrorWhileOperatingDatabase";
			String MESSAGE = String_helper.format(object.getBundleValue(KEY), e.getMessage(), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, KEY, MESSAGE);
		} catch (BusinessRuleException e) {
			e.printStackTrace();
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,e.getMessage(),e.getMessage());
		} catch (InvalidRequest e) {
			e.printStackTrace();
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			String Key = "InvalidRequestXMLFormat";
			String MESSAGE =String_helper.format(object.getBundleValue(Key), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,"InvalidRequestXMLFormat",MESSAGE );
		} catch (InvalidResult e) {
			e.printStackTrace();
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			String KEY = "InvalidXMLFormat";
			String MESSAGE = object.getBundleValue(KEY);
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,"InvalidXMLFormat",MESSAGE );
		} catch (MissingMandatoryFieldException e) {
			e.printStackTrace();
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			String KEY = "MissingMandatoryFieldInRequestXML";
			String MESSAGE = object.getBundleValue(KEY);
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,"MissingMandatoryFieldInRequestXML",MESSAGE );
		} catch (InvalidValueFormatException e) {
			e.printStackTrace();
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
			String KEY = "InvalidRequestXMLFormat";
			String MESSAGE = object.getBundleValue(KEY);
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSINESS_CODE,"InvalidRequestXMLFormat",MESSAGE );
		}
	}
    
    
	/**
	 * Returns whatever executeBusinessImpl stored on the object, cast to Result.
	 */
	public Result getResult(ExecuteObject object) throws CenBusinessRuleException{
		Result result = (Result)object.getBusinessObject();
		return result;
	}
}
