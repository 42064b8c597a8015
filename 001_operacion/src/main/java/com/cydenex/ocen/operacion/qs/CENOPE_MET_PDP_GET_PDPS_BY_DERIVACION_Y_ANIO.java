package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Runs one statement, named CENOPE_QRY_PDP_GET_PDPS_BY_DERIVACION_Y_ANIO, that counts the
 * non-deleted budgets of one element and year for each state and version.
 */
public class CENOPE_MET_PDP_GET_PDPS_BY_DERIVACION_Y_ANIO  implements IExecutorMethod {
	private java.lang.String strError = null;
	private java.lang.String strMethodName = null;
	private java.util.Vector vArguments = null;
	private java.util.Vector vResultSet = null;
	private boolean bSetConnection = false;
	private java.lang.String strLanguageUser = null;

	private java.sql.PreparedStatement ps0 = null;
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	private java.sql.Connection conndbcenope = null;

/**
 * This method is invoked before any invocation to method "execute" or "getResultSet"
 * of this class.
 *
 * @param java.lang.String strMethod Name of the method to execute.
 *
 * @param java.util.Vector vArgumentValues Vector containing arguments to the
 * queries.
 *
 * @param long lUserId It contains the id of the user that is executing the Query
 * System.
 *
 * @param java.lang.String strUserName It contains the login of the user that is
 * running the Query System.
 *
 * @param long lProfileId It contains the id of the profile of the user that is
 * using the Query System.
 *
 * @param java.lang.String strLanguage It contains the language under the user
 * is connected.
 *
 * @param java.lang.String strCountry It contains the pool instance terr.
 */
	public void init(java.lang.String strMethod,java.util.Vector vArgumentValues,long lUserId,java.lang.String strUserName,long lProfileId,java.lang.String strLanguage,java.lang.String strCountry) {
		strMethodName = strMethod;
		// strLanguage must not be null.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

/**
 * If the Query System is going to work under transactional control,
 * the caller could invoke this method to set his
 * own connection for this object and thus delegate the
 * responsibility of commit or rollback all changes to the owner of
 * this transaction.
 *
 * @param conn Connection with the data base used for the Query System.
 */
	public void setConnection(Connection conn) {
		// A null connection is ignored. Any pooled connection is handed back first, and after that
		// the caller owns commit, rollback and closing.
		if(conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

/**
 * @return Vector vector containing the maximum number of records retrieved by
 * each query. Zero means that there not exists maximum value.
 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

/**
 * This method is used to obtain the resultset of the query with name
 * strQueryName, previously executed using the "execute" method of this
 * object.
 *
 * @param java.lang.String strQueryName Name of the query to return its
 * resultset.
 *
 * @return java.sql.ResultSet
 *
 * @exception NameNotFoundException when the named query does not exists in
 * this object.
 */
	public java.sql.ResultSet getResultSet(java.lang.String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
		// Valid only after a successful execute. Any other name, compared case-sensitively, raises
		// code 13.
		if(strQueryName.equals("CENOPE_QRY_PDP_GET_PDPS_BY_DERIVACION_Y_ANIO"))
			return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
		else
			throw new isf.domain.gcqs.NameNotFoundException(13L,strQueryName);
	}

/**
 * This method is used to execute the query method and
 * return the result to the caller.
 *
 * @return boolean
 *
 * @exception GcqsQuerySystemException
 */
	public boolean execute() throws isf.util.GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

/**
 * This method is used to execute the query method and
 * return the result to the caller.
 *
 * @param int nBrowseMode Indicates the browsing mode of the select statement
 * queries (Ex. ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_SCROLL_INSENSITIVE, etc.)
 *
 * @return boolean
 *
 * @exception GcqsQuerySystemException
 */
	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}

/**
 * This method is used to execute the query method and
 * return the result to the caller.
 *
 * @param java.lang.String strMethod The value specified for this parameter must be
 * the same string that was passed to the init method.
 *
 * @param java.util.Vector vArgumentsParam Vector containing arguments to the
 * queries.
 *
 * @return boolean
 *
 * @exception GcqsQuerySystemException
 */
	public boolean execute(java.lang.String strMethod,java.util.Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

/**
 * This method is used to execute the query method and
 * return the result to the caller.
 *
 * @param java.lang.String strMethod The value specified for this parameter must be
 * the same string that was passed to the init method.
 *
 * @param java.util.Vector vArgumentsParam Vector containing arguments to the
 * queries.
 *
 * @param int nBrowseMode Indicates the browsing mode of the select statement
 * queries (Ex. ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_SCROLL_INSENSITIVE, etc.)
 *
 * @return boolean
 *
 * @exception GcqsQuerySystemException
 */
	public boolean execute(java.lang.String strMethod,java.util.Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
			// Closing the statement also closes the previous ResultSet and releases a pooled
			// connection before prepare takes a new one.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		}
		catch (SQLException ex) {
			throw new GcqsQuerySystemException (-1L,ex.toString());
		}
	}

/**
 * @return Vector vector containing the last query system resultset.
 */
	public java.util.Vector getResults() {
		return vResultSet;
	}

/**
 * This method is used to close all statements established in this object.
 *
 * @exception SQLException
 */
	public void closeStatements() throws java.sql.SQLException {
		strError = new String();
		boolean bError = false;
		try {
			if (ps0 != null) ps0.close();
		} catch (SQLException sqlex) {
			strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}

		// Cleared even when close failed, so it is never closed twice.
		ps0 = null;

		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk)
			throw new SQLException(strError);
	}

/*
 * Inicializa/precompila los objetos Statements, PreparedStatements y/o CallableStatements.
 * Lanza GcqsQuerySystemException cuando hay desacoplo entre el numero de sentencias contra BD y el numero
 * de bloques de argumentos de vArguments, y SQLException cuando falla la conexion o la preparacion.
 */
	private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
		// Exactly one argument block is allowed, for the single statement, otherwise code 6.
		if (vArguments.size() != 1) { 
			throw new isf.util.GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match"); 
		}
		if(!openConnections())
			throw new SQLException(strError);

		// There are two placeholders: the element id first, then the year. The argument block is
		// therefore [element id, year], the reverse of the order used by
		// CENOPE_MET_PDP_GET_BLOQUEOS. NVL counts a null BORRADO as not deleted. The query returns
		// one row per (ID_ESTADO, NUM_VERSION) pair, sorted by them; no matching budget gives no
		// rows rather than a zero count.
		String sQueryToken0 = "SELECT"+
			"    COUNT(*),"+
			"    PRESUPUESTOS.ID_ESTADO,"+
			"    PRESUPUESTOS.NUM_VERSION"+
			"   FROM"+
			"    CENOPE_PDP_PRESUPUESTOS PRESUPUESTOS"+
			"   WHERE"+
			"    PRESUPUESTOS.ID_SECUENCIAL_ELEMENTOS = ?"+
			"    AND PRESUPUESTOS.ANIO = ?"+
			"    AND NVL(PRESUPUESTOS.BORRADO, 0) = 0 "+
			"\t   GROUP BY PRESUPUESTOS.ID_ESTADO, PRESUPUESTOS.NUM_VERSION"+
			"   ORDER BY PRESUPUESTOS.ID_ESTADO, PRESUPUESTOS.NUM_VERSION";
		// The SQL holds no LAN_i18N token, so this returns it unchanged.
		sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N", strLanguageUser);

		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows (0);
	}

/**
 * This method can be used to replace an old string pattern with new string
 * pattern, resulting in a new modified string returned.
 *
 * @param String aInput a string input
 *
 * @param String aOldPattern it's a string pattern to replace.
 *
 * @param String aNewPattern it's a string pattern to replace the old pattern.
 *
 * @return String it's a string modified, if there exist replacing, instead
 * it returns the original string.
 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
		// An empty pattern would match at every index without advancing startIdx, looping forever;
		// the input is returned as is.
		if (aOldPattern.equals("")){
			return aInput;
		}

		StringBuffer result = new StringBuffer();

		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0){
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			startIdx = idxOld + aOldPattern.length();
		}
		result.append(aInput.substring(startIdx));

		return result.toString();
	}

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		// A pooled connection is requested only when none is held and the caller supplied none.
		if (!bSetConnection) {		
			try {
				if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PDP_GET_PDPS_BY_DERIVACION_Y_ANIO");
			} catch(Exception excp) {
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		// A caller-supplied connection is left untouched.
		if (!bSetConnection) {		
			try {
				if(conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_PDP_GET_PDPS_BY_DERIVACION_Y_ANIO", conndbcenope);
			} catch(Exception excp) {
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}

			conndbcenope = null;
		}
		return bOk;
	}

/*
 * Asigna el valor de las variables asociadas (bind variables) a los PreparedStatements y ejecuta la consulta. Debe estar
 * precedido por un prepare() con exito. Lanza GcqsQuerySystemException si el numero de argumentos no es el esperado,
 * cuando se lanza una SQLException o si se produce alguna excepcion inesperada.
 */
	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
		try {
			java.util.Vector vResultSetAux = new java.util.Vector(1);

			java.util.Vector vQueryArgument = (java.util.Vector)vArguments.get(0);
			// The block must hold exactly two String values, otherwise code 1.
			if (vQueryArgument.size() != 2) {
				throw new GcqsQuerySystemException (1L,"Invalid number of arguments");
			}
			// Values go through Double, so "12.9" binds as 12. Non-numeric text, null or a
			// non-String value ends as code -2.
			ps0.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue());
			ps0.setLong(2,(new Double((String)vQueryArgument.get(1))).longValue());
			java.util.Vector vResultSetQuery = new java.util.Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_PDP_GET_PDPS_BY_DERIVACION_Y_ANIO");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);

			// The results are replaced only after the query ran, so a failure keeps the previous
			// ones. The layout is one [query name, ResultSet] pair.
			vResultSet = vResultSetAux;
			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		} catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
	}
}
