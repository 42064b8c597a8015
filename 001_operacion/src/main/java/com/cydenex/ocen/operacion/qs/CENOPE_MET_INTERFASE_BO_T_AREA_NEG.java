/*
 * Lists child elements of one configured parent element that have one configured element type and
 * were updated in a recent window of days. Each child comes back as a single tab-separated text
 * line in an open ResultSet. execute closes the previous statement and frees a pooled connection,
 * prepare checks the arguments and prepares the fixed SQL, and executeQuerys stores the result as
 * a [name, ResultSet] pair read by getResultSet and getResults. The fields for statement,
 * connection and error text are shared by these steps, so calls on one instance must not overlap.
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

public class CENOPE_MET_INTERFASE_BO_T_AREA_NEG implements IExecutorMethod {
	private String strError=null;
	private String strMethodName=null;
	private Vector vArguments=null;
	private Vector vResultSet=null;
	/**
	 * Set by setConnection and never cleared, after which openConnections and closeConnections
	 * leave the connection alone.
	 */
	private boolean bSetConnection=false;
	private PreparedStatement preparedStatement=null;
	private Pool refPool=Pool.getInstance();
	/**
	 * Either a pooled connection keyed by "dbcenope" and this class name, or one supplied by the
	 * caller.
	 */
	private Connection conndbcenope=null;
public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
	strMethodName=strMethod;
	vArguments=vArgumentValues;
}
public void setConnection(Connection conn) {
	// Any pooled connection is freed before the flag is set, because after that closeConnections
	// would no longer free it.
	if(conn!=null) {
		closeConnections();
		conndbcenope=conn;
	    bSetConnection=true;
	}
}
/**
 * One entry for the one query, holding 0 to match setMaxRows(0), which in JDBC means no row limit.
 */
public Vector getMaxNumberOfRecords() {
	Vector vMaxNumberOfRecords=new Vector(1);
	vMaxNumberOfRecords.add(0, new Integer(0));
	return vMaxNumberOfRecords;
}
public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
	// The ResultSet sits at index 1 of the first pair stored by executeQuerys, so execute must
	// have succeeded before this call.
	if(strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_AREA_NEG")) return((ResultSet)((Vector)vResultSet.get(0)).get(1));
	else throw new NameNotFoundException(13L, strQueryName);
}
public boolean execute() throws GcqsQuerySystemException {
	return(execute(ResultSet.TYPE_FORWARD_ONLY));
}
public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
	try {
		// Runs before prepare so that each execution starts from a closed statement and a newly
		// fetched pooled connection; JDBC closes the old ResultSet along with its statement.
		closeStatements();
		prepare(nBrowseMode);
	    return(executeQuerys());
	}
	catch(GcqsQuerySystemException ex) {
		throw ex;
	}
	catch(SQLException ex) {
		// SQLException from closing, the pool or preparing is reported as code -1.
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
	// The connection is released even when a statement failed to close; either failure ends
	// in one SQLException.
	String strStmtError = strError;
	boolean bConnOk = closeConnections();
	strError = strStmtError + strError;
	if(bError||!bConnOk) throw new SQLException(strError);
}
private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
	// One argument block per query is required; with this single query, any count other than one
	// fails with code 6.
	if(vArguments.size()!=1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
	if(!openConnections()) throw new SQLException(strError);
	Vector vQueryArgument=(Vector)vArguments.get(0);
	// No placeholders exist in the SQL, so the single block must be empty, otherwise the call
	// fails with code 1.
	if(vQueryArgument.size()!=0) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
	// Stays false here, so a ClassCastException below is always reported with code 12.
	boolean bArrayExpected=false;
	try {
// Joins elements with their parent through the parent functional code. The parent id and the child
// type are looked up under keys 4001 and 4025. Output is child id, functional code, parent id,
// name and update time joined with tabs, with the time written as year, month, day and hour
// followed by minutes and seconds separated by colons. The window runs from today's midnight back
// the number of days stored under key 79, both ends included; with 3 stored, that is the three
// days before today.
PatternTemplateSQL patternTemplate=new PatternTemplateSQL(
"select a.id_secuencial_elementos||chr(9)||a.cod_funcional||chr(9)||b.id_secuencial_elementos"
+"||chr(9)||a.nom_funcional||chr(9)||TO_CHAR(a.FEC_HOR_ACT,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') "
+"from "
+"cenbde_elementos a, cenbde_elementos b "
+"where b.id_secuencial_elementos = (select codigo as tecnología_termo from cenbdt_REF_cod_param where cod_clave = 4001) "
+"and a.cod_tipo_elemento = (select codigo as tipo_elemento_area_neg from cenbdt_REF_cod_param where cod_clave = 4025) "
+"and a.cod_funcional_padre = b.cod_funcional "
+"and a.fec_hor_act between trunc(sysdate,'DD') - (SELECT TO_NUMBER(CODIGO) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE=79) and trunc(sysdate,'DD')"
		);
        try {
    		// Prepared read-only with the scroll type given by the caller; setMaxRows(0) keeps
    		// every row.
    		preparedStatement=conndbcenope.prepareStatement(patternTemplate.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    		preparedStatement.setMaxRows(0);
        }
        catch(NotEnoughArgumentsException neaex) {
        	throw new SQLException(neaex.toString());
        }
	}
	catch(ClassCastException ex) {
		throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value")+" was expected");
	}
}
/****** CONNECTION METHOD ******/
private boolean openConnections() {
	boolean bOk=true;
	strError=new String();
	if(!bSetConnection) {
		try {
			// The pool is asked only when no connection is held yet, and a failure is reported as
			// false with the message in strError.
			if(conndbcenope==null) conndbcenope=refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_AREA_NEG");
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
	// With a caller's connection, nothing is freed and the field is kept, so that connection
	// remains in use.
	if(!bSetConnection) {
	    try {
		    if(conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_T_AREA_NEG", conndbcenope);
	    }
	    catch(Exception excp) {
			strError=strError+"Msg="+excp.getMessage()+"\r\n";
			bOk=false;
	    }
		// Nulled even if freeing threw, so the next openConnections never reuses a handle that was
		// given back.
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
	    vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_T_AREA_NEG");
	    // executeQuery runs here, and its ResultSet is stored next to the query name that
	    // getResultSet expects.
	    vResultSetQuery.add(1, preparedStatement.executeQuery());
   	    vResultSetAux.add(0, vResultSetQuery);
	    vResultSet=vResultSetAux;
	    return(true);
	}
	catch(SQLException sqlex) {
		// Any SQLException maps to -1 and any other exception maps to -2.
		throw new GcqsQuerySystemException(-1L, sqlex.toString());
	}
	catch(Exception ex) {
		throw new GcqsQuerySystemException(-2L, ex.toString());
	}
}
}
