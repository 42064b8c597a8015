/*
 * Reads the measurements of every measure whose parameter has one configured parameter type,
 * limited to a recent window of days. Each reading comes back as a single tab-separated line
 * holding the parameter description, the value and the date. The flow is execute, then
 * closeStatements, then prepare, then executeQuerys, and the last of these stores a [name,
 * ResultSet] pair that getResultSet and getResults return. A pooled connection is taken on each
 * execute and freed on the next one, unless setConnection supplied one, which is then kept for the
 * life of the object.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_INTERFASE_BO_T_ASHORA_FUNC implements IExecutorMethod {
	private String strError=null;
	private String strMethodName=null;
	private Vector vArguments=null;
	private Vector vResultSet=null;
	/**
	 * Once true, the pool is no longer used to fetch or free connections, and nothing in the class
	 * sets it back to false.
	 */
	private boolean bSetConnection=false;
	private PreparedStatement preparedStatement=null;
	private Pool refPool=Pool.getInstance();
	/**
	 * The connection used for the query, pooled or supplied; null between executions when it comes
	 * from the pool.
	 */
	private Connection conndbcenope=null;
public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
	strMethodName=strMethod;
	vArguments=vArgumentValues;
}
public void setConnection(Connection conn) {
	// The pooled connection is freed first; the supplied one is then kept, and later calls to
	// closeConnections don't free it.
	if(conn!=null) {
		closeConnections();
		conndbcenope=conn;
	    bSetConnection=true;
	}
}
/**
 * Gives 0 for the single query, matching setMaxRows(0), which JDBC takes as no limit.
 */
public Vector getMaxNumberOfRecords() {
	Vector vMaxNumberOfRecords=new Vector(1);
	vMaxNumberOfRecords.add(0, new Integer(0));
	return vMaxNumberOfRecords;
}
public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
	// Valid only after execute has stored the result; the name must match exactly, otherwise the
	// call fails with code 13.
	if(strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_ASHORA_FUNC")) return((ResultSet)((Vector)vResultSet.get(0)).get(1));
	else throw new NameNotFoundException(13L, strQueryName);
}
public boolean execute() throws GcqsQuerySystemException {
	return(execute(ResultSet.TYPE_FORWARD_ONLY));
}
public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
	try {
		// Closing the previous statement here also makes its ResultSet unusable under JDBC rules,
		// so rows must be read before the next execute.
		closeStatements();
		prepare(nBrowseMode);
	    return(executeQuerys());
	}
	catch(GcqsQuerySystemException ex) {
		throw ex;
	}
	catch(SQLException ex) {
		throw new GcqsQuerySystemException(-1L, ex.toString());
	}
}
public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
	return(execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY));
}
public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
	try {
		closeStatements();
		strMethodName=strMethod;
		// The new arguments replace those from init before prepare checks them.
		vArguments=vArgumentsParam;
		prepare(nBrowseMode);
	    return(executeQuerys());
	}
	catch(GcqsQuerySystemException ex) {
		throw ex;
	}
	catch(SQLException ex) {
		throw new GcqsQuerySystemException(-1L, ex.toString());
	}
}
public Vector getResults() {
	return(vResultSet);
}
public void closeStatements() throws SQLException {
	strError=new String();
	boolean bError=false;
	try {
		if(preparedStatement!=null) preparedStatement.close();
	}
	catch(SQLException sqlex) {
		strError=strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
		bError=true;
	}
	preparedStatement=null;
	// The statement error is saved because closeConnections clears strError; both messages end up
	// in one SQLException.
	String strStmtError = strError;
	boolean bConnOk = closeConnections();
	strError = strStmtError + strError;
	if(bError||!bConnOk) throw new SQLException(strError);
}
private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
	// A count of blocks other than one fails with code 6 before any connection is opened.
	if(vArguments.size()!=1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
	if(!openConnections()) throw new SQLException(strError);
	Vector vQueryArgument=(Vector)vArguments.get(0);
	// The SQL takes no arguments, so a non-empty block fails with code 1.
	if(vQueryArgument.size()!=0) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
	boolean bArrayExpected=false;
	try {
// Three tables are joined to pick measures whose parameter type equals the code under key 3340.
// The scalar subquery adds a description and yields null when none matches; Oracle treats a null
// in || as empty, so such a line starts with a tab. A value of 3 is written as 3.000000. The date
// filter keeps readings from today's midnight minus the key-79 day count up to today's midnight
// inclusive, so readings later today are left out.
PatternTemplateSQL patternTemplate=new PatternTemplateSQL(
"select (select des from CENBDT_V_BO_ASSETI_PARAM where cod = med.cod_param) "
    +"||chr(9)|| trim(to_char(mc.VALOR,'999999999D999999')) "
    +"|| chr(9) || TO_CHAR(mc.FECHA, 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' ||"
    +" CHR ( 58 ) || 'SS' ) as Registro "
	+"from CENBDM_MEDIDAS med, CENBDM_MEDIDAS_PARAM pm, CENBDM_MEDICION_C mc"
	+" where pm.COD_TIPO_PARAM = (select CODIGO from cenbdt_ref_cod_param where cod_clave = 3340 "
	+"/* Tipo Param Indicadores. Horas de Funcionamiento por Asseto [Actual] per Assetto*/ )"
	+" and med.COD_PARAM = pm.COD_PARAM and mc.COD_MEDIDA = med.COD_MEDIDA and mc.FECHA"
	+" between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE ="
	+" 79 ) and trunc(sysdate, 'DD')");
        try {
    		// Prepared read-only with the caller's scroll type; a missing-argument error from the
    		// template becomes an SQLException.
    		preparedStatement=conndbcenope.prepareStatement(patternTemplate.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    		preparedStatement.setMaxRows(0);
        }
        catch(NotEnoughArgumentsException neaex) {
        	throw new SQLException(neaex.toString());
        }
	}
	catch(ClassCastException ex) {
		// bArrayExpected is never set in this method, so code 12 is the only code used here.
		throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value")+" was expected");
	}
}
/****** CONNECTION METHOD ******/
private boolean openConnections() {
	boolean bOk=true;
	strError=new String();
	if(!bSetConnection) {
		try {
			// An already held connection is reused, and a pool error is returned as false with its
			// message in strError.
			if(conndbcenope==null) conndbcenope=refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_ASHORA_FUNC");
		}
		catch(Exception excp) {
			strError=strError+"Msg="+excp.getMessage()+"\r\n";
			bOk=false;
		}
	}
	return(bOk);
}
private boolean closeConnections() {
	boolean bOk=true;
	strError=new String();
	if(!bSetConnection) {
	    try {
		    // Only a pooled connection goes back to the pool; a supplied one is left open.
		    if(conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_ASHORA_FUNC", conndbcenope);
	    }
	    catch(Exception excp) {
			strError=strError+"Msg="+excp.getMessage()+"\r\n";
			bOk=false;
	    }
		// Cleared even after a failed free, so the next openConnections fetches a fresh pooled
		// connection.
		conndbcenope=null;
	}
	return(bOk);
}
private boolean executeQuerys() throws GcqsQuerySystemException {
	try {
	    Vector vResultSetAux=new Vector(1);
    	//Execute querys
	    Vector vResultSetQuery=new Vector(2);
    	//Execute the query
	    vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_T_ASHORA_FUNC");
	    // If executeQuery throws, vResultSet keeps its earlier vector, whose ResultSet was closed
	    // by closeStatements.
	    vResultSetQuery.add(1, preparedStatement.executeQuery());
   	    vResultSetAux.add(0, vResultSetQuery);
	    vResultSet=vResultSetAux;
	    return(true);
	}
	catch(SQLException sqlex) {
		// SQLException maps to -1 and every other exception maps to -2.
		throw new GcqsQuerySystemException(-1L, sqlex.toString());
	}
	catch(Exception ex) {
		throw new GcqsQuerySystemException(-2L, ex.toString());
	}
}
}
