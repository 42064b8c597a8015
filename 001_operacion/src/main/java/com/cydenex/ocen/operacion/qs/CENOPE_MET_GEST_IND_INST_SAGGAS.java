/*
 * Runs one parameterised SQL query that, for a root element id, lists the records of
 * CENOPE_GEST_IND_INST whose element lies in the hierarchy under that root and whose time span
 * covers the current date. It unites these with rows for elements of the same hierarchy that are
 * linked to a configured module and have no such record. Arguments come from init or the
 * three-argument execute. Each execute first closes the previous statement and pooled connection,
 * then prepare opens a connection and builds the statement, and executeQuerys binds the id and
 * stores the open ResultSet. getResultSet and getResults read that stored result until the next
 * execute.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_GEST_IND_INST_SAGGAS implements IExecutorMethod {

	/**
	 * Holds the error text of the latest open or close step; openConnections and closeConnections
	 * reset it, so closeStatements saves its own part before calling closeConnections.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	
	/**
	 * Set once a caller supplies a connection. From then on openConnections and closeConnections
	 * leave that connection alone, and nothing in this class clears the flag again.
	 */
	private boolean bSetConnection = false;
	
	private String strLanguageUser = null;
	private PreparedStatement ps =   null;
	
	private Pool refPool = Pool.getInstance();
	
	private Connection conndbcenope = null;
	
	public void init(
		String strMethod,
		Vector vArgumentValues,
		long    lUserId,
		String  strUserName,
		long    lProfileId,
		String  strLanguage,
		String  strCountry) {

		strMethodName = strMethod;
		// The upper-cased language later replaces each LAN_i18N marker in the query text; a null
		// language throws NullPointerException here.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;

	}
  
	public void setConnection(Connection conn)
	{
		if(conn != null)
		{
			// With bSetConnection still false, this returns any pooled connection to the pool
			// before the caller's connection is adopted; a null argument is ignored.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}
	
	public java.util.Vector getMaxNumberOfRecords() {

		Vector vMaxNumberOfRecords = new Vector(1);
		// A limit of zero, matching setMaxRows(0) in prepare, which in JDBC means no row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
	// This is the only query name answered. vResultSet stays null until an execute succeeds, so
	// calling this earlier throws NullPointerException.
	if (strQueryName.equals("CENOPE_QRY_GEST_IND_INST_SAGGAS"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
	}
	
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int  nBrowseMode) throws GcqsQuerySystemException {

		boolean bReturn = false;
		
		try {

			// Closing the old statement also closes its ResultSet, so results from an earlier run
			// become unusable. A close failure arrives as SQLException and is rethrown as error
			// -1.
			closeStatements();
			prepare(nBrowseMode);

			bReturn = executeQuerys();
		} catch ( GcqsQuerySystemException ex ) {

			throw ex;
		} catch ( SQLException ex ) {

			throw new GcqsQuerySystemException(-1L, ex.toString());
		}

		return bReturn;
	}

	public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException {

		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

		boolean bReturn = false;
		
		try {

			closeStatements();
			// The method name and arguments are stored, so later calls to the no-argument execute
			// reuse them.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			bReturn = executeQuerys();
		} catch ( GcqsQuerySystemException ex ) {

			throw ex;
		} catch ( SQLException ex ) {

			throw new GcqsQuerySystemException(-1L, ex.toString());
		}

		return bReturn;
	}
	
	public Vector getResults() {
		return vResultSet;
	}
	
	/**
	 * ps is cleared even if close fails.
	 */
	public void closeStatements() throws SQLException {

		strError = new String();
		boolean bError = false;
	
		try
		{
			if(ps != null)
			{
				ps.close(); 
			}
		}
		catch(SQLException sqlex)
		{
			strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		ps = null;

		// Keeps the statement error, because closeConnections resets strError. The statement
		// message comes first, and a failure in either step raises one SQLException carrying both
		// messages.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(!bError && bConnOk)
			return;
		else
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException {

		String sQuery = null;
		
		// Exactly one argument block is allowed, one per query; the values inside it are checked
		// in executeQuerys.
		if ( vArguments.size() != 1 ) {
			
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
		}

		// A connection that is already held is reused; only when none is held is one fetched from
		// the dbcenope pool.
		if(!openConnections())
			throw new SQLException(strError);
		
		// The first branch joins records to the subtree under the first placeholder. ESTADO uses
		// the state of the discharge tied to the latest unavailability link and falls back to the
		// translated COD_ESTADO. The second branch binds the same root to the second placeholder
		// and fills unused columns with NULL so both branches have the same number of columns.
		// UNION also drops duplicate rows.
		sQuery = "SELECT " +
				 "   I.ID_IND_INST, " +
				 "   I.COD_IND_INST, " +
				 "   I.OPTIMIST_LOCK, " +
				 "   I.IND_IND_POT, " +
				 "   I.IND_SFIORO, " +
				 "   (SELECT DECODE(COUNT(ID_INCIDENCIA),0,0,1) FROM CENOPE_ININ_REL_IND_INST WHERE ID_IND_INST = I.ID_IND_INST) AS IND_ININ, " +
				 "   (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = I.ELEM_IND) AS ID_IND, " +
				 "   (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = I.ELEM_IND) AS NOM_ELEM_IND, " +
				 "   (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = I.ELEM_INTV) AS ID_INTV, " +
				 "   (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = I.ELEM_INTV) AS NOM_ELEM_INTV, " +
				 "   CENBDT_TRASLATE_VIEWID('O58', 'DES', I.COD_MODO_FUNCIONAM , 'LAN_i18N') as MODO_FUNCTION, " +
				 "   I.FEC_INI_TS, " +
				 "   I.FEC_FIN_TS, " +
				 "   NVL((SELECT DESCRIPCION FROM CENBDT_V_OPE_GEST_EST_IND_INST WHERE ORDEN IN ( " +
                 "   SELECT ID_DEGE_ESTADO FROM CENOPE_DEGE_DESCARGOS WHERE ID_DEGE_DESCARGO IN ( " +
                 "   SELECT ID_INGE_INDISP FROM CENOPE_GEST_REL_IND_INST_INDIS WHERE ID_IND_INST = I.ID_IND_INST AND ID_IND_INST_INDISP = (SELECT MAX(ID_IND_INST_INDISP) " + 
                 "   FROM CENOPE_GEST_REL_IND_INST_INDIS " + 
                 "   WHERE ID_IND_INST = I.ID_IND_INST)))), " +
                 "   CENBDT_TRASLATE_VIEWID('O54', 'DES', I.COD_ESTADO , 'LAN_i18N')) AS ESTADO, " +
                 "   (SELECT DESCRIPCION FROM CENOPE_COMUN_CAUSA WHERE ID_CAUSA = I.ID_CAUSA) AS CAUSA, " +
                 "  NVL(ORIGEN,0) AS ORIGEN, " +
				 "  I.DESCRIPCION " +
				 "  FROM CENOPE_GEST_IND_INST I, " +
				 "   ( SELECT ID_SECUENCIAL_ELEMENTOS " +
                 "   FROM CENBDE_V_ELEMENTOS " +
                 "   START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ? " +
                 "   CONNECT BY PRIOR COD_FUNCIONAL=COD_FUNCIONAL_PADRE ) ELEMENTOS " +
                 "  WHERE I.ELEM_IND = ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
                 "   AND SYSDATE >= FEC_INI_TS " +
                 "   AND (SYSDATE <= FEC_FIN_TS OR FEC_FIN_TS IS NULL) " +
                 "  UNION " +
                 "  SELECT NULL, " +
                 "   NULL, " +
                 "   NULL, " +
                 "   NULL, " +
                 "   NULL, " +
                 "   NULL, " +
                 "   ID_BDI_INST AS ID_IND, " +
                 "   (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ID_BDI_INST) AS NOM_ELEM_IND, " +
                 "   NULL, " +
                 "   NULL, " +
                 "   NULL, " +
                 "   NULL, " +
                 "   NULL, " +
                 "   (SELECT DESCRIPCION FROM CENBDT_V_OPE_GEST_EST_IND_INST WHERE ORDEN = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_AUTORIZADO')) AS ESTADO, " +
                 "   NULL, " +
                 "   NULL, " +
                 "   NULL " +
                 "   FROM CENOPE_BDI_REL_MOD_INST " +
                 "   WHERE ID_COMUN_MODULOS = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_INIM') " +
                 "   AND ID_BDI_INST IN (SELECT ID_SECUENCIAL_ELEMENTOS " +
                 "   FROM CENBDE_V_ELEMENTOS " +
                 "   START WITH ID_SECUENCIAL_ELEMENTOS = ? " +
                 "   CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) " +
                 "   AND ID_BDI_INST NOT IN (SELECT ELEM_IND " +
                 "   FROM CENOPE_GEST_IND_INST " +
                 "   WHERE SYSDATE >= FEC_INI_TS " +
                 "   AND (SYSDATE <= FEC_FIN_TS OR FEC_FIN_TS IS NULL))";


				 
		// The language is pasted into a SQL literal rather than bound, so single quotes are
		// doubled; for example, ES turns 'LAN_i18N' into 'ES'.
		sQuery = replaceLanguage( sQuery, "LAN_i18N", strLanguageUser.replace("'", "''") );
		
		// The browse mode comes from the caller (TYPE_FORWARD_ONLY by default), and the result set
		// is read-only.
		ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows(0);
	}
  
	/**
	 * Replaces each non-overlapping match from left to right; for example, "a LAN_i18N b LAN_i18N"
	 * with ES becomes "a ES b ES". An empty pattern would match at the same index forever, so the
	 * input is returned unchanged instead.
	 */
	public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern) {

		if ( aOldPattern.equals( "" ) ) {

			return aInput;
		}

		StringBuffer result = new StringBuffer();

		int startIdx = 0;
		int idxOld = 0;
		while ( (idxOld = aInput.indexOf( aOldPattern, startIdx )) >= 0 )
		{
			result.append( aInput.substring( startIdx, idxOld ) );
			result.append( aNewPattern );

			startIdx = idxOld + aOldPattern.length();
    	}

    	result.append( aInput.substring( startIdx ) );

		return result.toString();
	}
	
	private boolean openConnections() {

		boolean bOk = true;
		strError = new String();
	
		if(!bSetConnection)
		{
			try
			{
				// Failures are caught, recorded in strError and reported as false, which prepare
				// turns into an SQLException.
				if(conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GEST_IND_INST_SAGGAS");
			}
			catch(Exception excp)
			{
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
  
	private boolean closeConnections() {
	
		boolean bOk=true;
		strError = new String();
	
		if(!bSetConnection)
		{
			try
			{
				if(conndbcenope!=null) refPool.freeConnection("dbcenope", "CENOPE_MET_GEST_IND_INST_SAGGAS", conndbcenope);
			}
			catch(Exception excp)
			{
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}
			// The reference is cleared even if freeing fails, so the next openConnections fetches
			// a new connection.
			conndbcenope=null;
		}
		return bOk;
	}
	
	private boolean executeQuerys() throws GcqsQuerySystemException {

		boolean bOk = true;
		Vector vResultSetAux = null;
		Vector vQueryArgument,vResultSetQuery;
		int nExplicitPos = 1, nArgPos = 0;
		
		try {

			vResultSetAux = new Vector(1);
			
			vQueryArgument = (Vector)vArguments.get(0);
			vResultSetQuery = new Vector(2);
			// The block must hold exactly one value: the root element id, given as a String.
			if( vQueryArgument.size() != 1 ) {

				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			}

			// The same root element id is bound to both parts of the UNION
			ps.setLong(nExplicitPos, new Double(((String)vQueryArgument.get(nArgPos++))).longValue());
			// The value is parsed as a Double and then truncated, so "12", "12.0" and "12.9" all
			// bind 12. A non-numeric string throws NumberFormatException, which is reported as
			// error -2. nArgPos-1 reads the same value again.
			ps.setLong(nExplicitPos+1, new Double(((String)vQueryArgument.get(nArgPos-1))).longValue());
			
			vResultSetQuery.add(0, "CENOPE_QRY_GEST_IND_INST_SAGGAS");
			// The ResultSet is stored still open and stays valid until the next closeStatements
			// closes ps.
			vResultSetQuery.add(1, ps.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// vResultSet is replaced only after the query succeeds.
			vResultSet = vResultSetAux;
			
		} catch ( SQLException sqlex ) {

			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch ( GcqsQuerySystemException ex ) {

			throw ex;
		} catch ( Exception ex ) {

			throw new GcqsQuerySystemException(-2L, ex.toString());
		}

		// Always returns true; failures are reported only as exceptions.
		return bOk;
	}
}
