/*
 * Runs one fixed Oracle query with no parameters, turns each measurement row into one
 * tab-separated text line, and hands the open ResultSet back through the IExecutorMethod calls. A
 * caller stores an argument vector with init or with the three-argument execute, calls execute,
 * and then reads rows with getResultSet or getResults. Each execute first closes the previous
 * statement and gives back any pooled connection. Then prepare takes a connection and prepares the
 * SQL, and executeQuerys runs it and keeps a [name, ResultSet] pair. A connection passed to
 * setConnection is used as it is and is never returned to the pool.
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

public class CENOPE_MET_INTERFASE_BO_REP_T_GRPERDIDAS implements IExecutorMethod {
	/**
	 * Each helper clears this message text before it starts, so it holds only the failure text of
	 * the latest helper call.
	 */
	private String strError=null;
	private String strMethodName=null;
	private Vector vArguments=null;
	private Vector vResultSet=null;
	/**
	 * Becomes true once setConnection gets a non-null connection and is never reset, so from then
	 * on the pool is neither asked for nor given back a connection.
	 */
	private boolean bSetConnection=false;
	private PreparedStatement preparedStatement=null;
	private Pool refPool=Pool.getInstance();
	/**
	 * The connection the statement is prepared on, either fetched from the pool under "dbcenope"
	 * and this class name, or supplied by the caller.
	 */
	private Connection conndbcenope=null;
/**
 * Only the method name and the argument blocks are kept; the user, profile and locale values are
 * not stored.
 */
public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
	strMethodName=strMethod;
	vArguments=vArgumentValues;
}
public void setConnection(Connection conn) {
	// A pooled connection is freed first, while bSetConnection is still false, so it goes back to
	// the pool before the caller's connection replaces it; a null argument changes nothing.
	if(conn!=null) {
		closeConnections();
		conndbcenope=conn;
	    bSetConnection=true;
	}
}
/**
 * Reports 0 for the single query, the same value later passed to setMaxRows, which JDBC treats as
 * no row limit.
 */
public Vector getMaxNumberOfRecords() {
	Vector vMaxNumberOfRecords=new Vector(1);
	vMaxNumberOfRecords.add(0, new Integer(0));
	return vMaxNumberOfRecords;
}
public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
	// Works only after a successful execute, because it reads index 1 of the only [name,
	// ResultSet] pair; any other query name fails with code 13.
	if(strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_T_GRPERDIDAS")) return((ResultSet)((Vector)vResultSet.get(0)).get(1));
	else throw new NameNotFoundException(13L, strQueryName);
}
public boolean execute() throws GcqsQuerySystemException {
	return(execute(ResultSet.TYPE_FORWARD_ONLY));
}
public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
	try {
		// Closing the old statement also closes its ResultSet under JDBC rules and frees a pooled
		// connection, so rows from an earlier execute can't be read after this call.
		closeStatements();
		prepare(nBrowseMode);
	    return(executeQuerys());
	}
	catch(GcqsQuerySystemException ex) {
		throw ex;
	}
	catch(SQLException ex) {
		// Pool and prepare failures arrive here as SQLException and are reported with code -1,
		// while validation errors from prepare pass through unchanged.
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
	// closeConnections starts a fresh strError, so the statement error is saved here and put back
	// in front of any pool error.
	String strStmtError = strError;
	boolean bConnOk = closeConnections();
	strError = strStmtError + strError;
	if(bError||!bConnOk) throw new SQLException(strError);
}
private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
	// Exactly one argument block is required, one per query, and a mismatch fails with code 6
	// before any connection is taken.
	if(vArguments.size()!=1) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
	if(!openConnections()) throw new SQLException(strError);
	Vector vQueryArgument=(Vector)vArguments.get(0);
	// The SQL has no bind parameters, so the block must be an empty vector; if this check fails,
	// the connection just taken stays held until the next closeStatements.
	if(vQueryArgument.size()!=0) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
	// Nothing in this method sets this flag to true, so a ClassCastException below is always
	// reported as code 12 with the primitive-value message.
	boolean bArrayExpected=false;
	try {
// Each row is one column that joins element id, function type, origin code, value and date with
// chr(9). The function type comes from the disposition tied to the configured measure at the same
// date, and nvl falls back to the first matching characteristic. trim drops the sign space, so a
// value of 12.5 gives 12.500000. Rows are kept when the update time lies between today's midnight
// minus the day count stored under key 79 and today's midnight; with 7 stored, that covers the
// seven days before today.
PatternTemplateSQL patternTemplate=new PatternTemplateSQL(
"select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| "
+"nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4019 /* Param Asseto en Vigor */ "
+"and b.cod_medida = d.cod_medida and b.fecha = mc.fecha and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor ), "
+"(select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = melem.id_secuencial_inventario "
+"and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))"
+"||chr(9)|| cod_origen"
+"||chr(9)||trim(to_char(mc.VALOR,'999999999D999999')) "
+"|| chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro "
+"from "
+"(select cod_medida, a.id_secuencial_elementos, decode(b.cod_tipo_elemento,(select codigo as tipo_elemento_modulo from cenbdt_REF_cod_param where cod_clave = 4006), b.id_secuencial_elementos,a.id_secuencial_elementos) as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen "
+"from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b "
+"where med.cod_config = 3367 /* Param Indicadores. Pérdidas por Grupo [Actual]per Gruppo */ "
+"and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional "
+") melem, cenbdm_medicion_s mc "
+"where mc.COD_MEDIDA = melem.COD_MEDIDA "
+"and mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')"
	    	);
        try {
    		// The caller's browse mode sets the scroll type and the result stays read-only; a
    		// NotEnoughArgumentsException from the template becomes an SQLException, which execute
    		// reports as -1.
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
			// An existing connection is reused, and only a null field makes the pool fetch a new
			// one. Any exception turns into false, with its message kept in strError.
			if(conndbcenope==null) conndbcenope=refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_T_GRPERDIDAS");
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
		    // Only a pooled connection is freed; once a caller's connection is set, this method
		    // changes nothing.
		    if(conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_T_GRPERDIDAS", conndbcenope);
	    }
	    catch(Exception excp) {
			strError=strError+"Msg="+excp.getMessage()+"\r\n";
			bOk=false;
	    }
		// The field is cleared even when freeing failed, so the next openConnections fetches a
		// fresh pooled connection.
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
	    vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_REP_T_GRPERDIDAS");
	    // The stored layout is a one-element vector holding [query name, ResultSet], which
	    // getResultSet reads by index; vResultSet is replaced only after executeQuery succeeds.
	    vResultSetQuery.add(1, preparedStatement.executeQuery());
   	    vResultSetAux.add(0, vResultSetQuery);
	    vResultSet=vResultSetAux;
	    return(true);
	}
	catch(SQLException sqlex) {
		// Database errors map to code -1 and any other exception maps to -2.
		throw new GcqsQuerySystemException(-1L, sqlex.toString());
	}
	catch(Exception ex) {
		throw new GcqsQuerySystemException(-2L, ex.toString());
	}
}
}
