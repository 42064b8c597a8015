/*
 * Loads the execution records of one sequence plan. It joins CENOPE_SECO_SECUENCIAS,
 * CENOPE_SECO_REL_EJEC_ACC, CENOPE_SECO_ACCIONES and CENOPE_SECO_ACCION for the given plan id.
 * Each row carries translated descriptions, timing columns, an alarm flag and the row's
 * OPTIMIST_LOCK value. On each execute, the previous statement and pool connection are released
 * first. prepare then requires one argument block, opens a connection and writes the user's
 * language into the SQL. executeQuerys binds the id and stores the open ResultSet under
 * CENOPE_QRY_SECO_OBT_DET_AB_FIN. A connection passed to setConnection is used without being
 * returned to the pool.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;

public class CENOPE_MET_SECO_OBT_DET_AB_FIN implements IExecutorMethod {
	private String strError = null;
	private String strMethodName = null;
	private java.util.Vector vArguments = null;
	private java.util.Vector vResultSet = null;
	/**
	 * True once the caller has supplied the connection; from then on, open and close never touch
	 * the pool.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private java.sql.PreparedStatement ps = null;
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	private java.sql.Connection conndbcenope = null;


	public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		// Single quotes are doubled because the value lands inside quoted literals in the SQL
		// text.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}

	public void setConnection(java.sql.Connection conn) {
		if(conn != null) {
			// Any borrowed pool connection is freed before the caller's connection takes its
			// place; null is ignored.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public java.util.Vector getMaxNumberOfRecords() {
		java.util.Vector vMaxNumberOfRecords;
		vMaxNumberOfRecords = new java.util.Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
		// The ResultSet sits at index 1 of the single result entry, after the query name.
		if(strQueryName.equals("CENOPE_QRY_SECO_OBT_DET_AB_FIN"))
			return (java.sql.ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);
		throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws isf.util.GcqsQuerySystemException {
		return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
			// Closing the old statement also closes its ResultSet, so earlier results are unusable
			// after a new execute.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (java.sql.SQLException ex) {
			throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch(isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (java.sql.SQLException ex) {
			throw new isf.util.GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public java.util.Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws java.sql.SQLException {
		strError = new String();
		boolean bError = false;

		try {
			if (ps != null) 
				ps.close();
		}
		catch (java.sql.SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()+ "\r\n";
			bError = true;
		}

		ps = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// The message is rebuilt from the saved statement text, because closeConnections starts
		// strError afresh.
		strError = strStmtError + strError;
		if(bError || !bConnOk)
			throw new java.sql.SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
		String sQuery;

		// One block per query; any other count gives code 6.
		if(vArguments.size() != 1)
			throw new isf.util.GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		// Open Connections
		if(!openConnections())
			throw new java.sql.SQLException(strError);


		// The only bound parameter is ID_SECO_SEC_PLAN. DES_ACT_FISICO is a scalar subquery on
		// C.COD_ACT_FISICO converted with TO_NUMBER, and DURACION scales the end-minus-start
		// difference by 24*60. IND_ALARMA is 1 only when SIGN(FEC_HOR_INI_TS - FEC_HOR_TMDI_TS) is
		// 1; equal, earlier or null values give 0 through the DECODE default. Rows are ordered by
		// start, end, then planned start.
		sQuery = "SELECT   C.COD_TIPO_ACCION AS COD_TIPO_ACCION,   CENBDT_TRASLATE_VIEWID('O13','" +
 				"DES',C.COD_TIPO_ACCION ,'LAN_i18N') AS DES_TIPO_ACCION,   C.COD_TIPO_GENERACION ,   C.ID_SECO_ACCIONES ,   B.ID_SECO_REL_EJEC_ACC ,   E.ID_SECO_ACCION , E.COD_ACCION " +
 				",    E.DES_ACCION ,   C.COD_ACT_FISICO ,    ( SELECT NOM_FUNCIONAL    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_" +
				"ELEMENTOS = TO_NUMBER ( C.COD_ACT_FISICO )    ) AS DES_ACT_FISICO ,    B.FEC_HOR_INI_TS ,    B.FEC_HOR_FIN_TS ,    B.FEC_HOR_INI_PLAN_TS " +
				",    ( ( B.FEC_HOR_FIN_TS - B.FEC_HOR_INI_TS ) * 24 * 60 ) AS DURACION ,   B.COD_ESTADO AS COD_ESTADO ,    CENBDT_TRASLATE_VIEWID(" +
				"'O1A', 'DES', B.COD_ESTADO, 'LAN_i18N') AS DES_ESTADO ,    DECODE ( SIGN ( B.FEC_HOR_INI_TS - B.FEC_HOR_TMDI_TS ) , 1 , 1 , 0 ) AS I" +
				"ND_ALARMA ,   B.DES_COMENTARIO ,   C.IND_APARICION ,   C.IND_RELATORIO ,   C.IND_AVISO ,   B.OPTIMIST_LOCK   FROM CENOPE_SECO_SECUENCIAS A " +
				",    CENOPE_SECO_REL_EJEC_ACC B ,    CENOPE_SECO_ACCIONES C ,    CENOPE_SECO_ACCION E   WHERE A.ID_SECO_SEC_PLAN = ?    AND    A.ID_SECO_S" +
				"EC_PLAN = B.ID_SECO_SEC_PLAN    AND    B.ID_SECO_ACCIONES = C.ID_SECO_ACCIONES    AND    C.ID_SECO_ACCION = E.ID_SECO_ACCION   ORDER BY B.FEC_HOR_INI_TS " +
				", B.FEC_HOR_FIN_TS , B.FEC_HOR_INI_PLAN_TS";
		// Both LAN_i18N placeholders, in the O13 and O1A translations, receive the same language
		// code.
		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
		ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
		ps.setMaxRows(0);
	}

	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
		 // An empty pattern is returned unchanged, because matching it would never advance the
		 // search index.
		 if (aOldPattern.equals("")) {
		   return aInput;
		 }
		 StringBuffer result = new StringBuffer();
		 int startIdx = 0;
		 int idxOld = 0;
		 // The replacement is literal and non-overlapping with no regex, so "'LAN_i18N'" with "ES"
		 // gives "'ES'".
		 while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
		   result.append( aInput.substring(startIdx, idxOld) );
		   result.append(aNewPattern);
		   startIdx = idxOld + aOldPattern.length();
		 }
		 result.append( aInput.substring(startIdx) );
		 return result.toString();
	}

	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		if(!bSetConnection) {
		try {
			// A connection still held is reused; a pool failure returns false, leaving its message
			// in strError.
			if (conndbcenope == null) 
				conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_SECO_OBT_DET_AB_FIN");
		   }catch(java.lang.Exception excp) {
			strError += "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		   }
		}

		return bOk;
	}

	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
			
		if(!bSetConnection) {
		try {
			if (conndbcenope != null) 
				refPool.freeConnection("dbcenope", "CENOPE_MET_SECO_OBT_DET_AB_FIN", conndbcenope);
		}
		catch(java.lang.Exception excp) {
			strError += "Msg=" + excp.getMessage() + "\r\n";
			bOk = false;
		}

		// The field is cleared even if freeing failed, so the next run borrows anew.
		conndbcenope = null;
		}

		return bOk;
	}

	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
		try {
			java.util.Vector vResultSetAux = new java.util.Vector(1);
			java.util.Vector vQueryArgument = (java.util.Vector)vArguments.get(0);
			java.util.Vector vResultSetQuery;

			// Exactly one value, the plan id, is expected; otherwise the call fails with code 1.
			if(vQueryArgument.size() != 1)
				throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");

			// The id arrives as a string and goes through Double to long, so "42" and "42.9" both
			// bind 42 by truncation; a non-numeric or null value throws and ends as code -2.
			ps.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
			vResultSetQuery = new java.util.Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_SECO_OBT_DET_AB_FIN");
			vResultSetQuery.add(1, ps.executeQuery());
			// The stored result is a single two-element entry: the query name, then the open
			// ResultSet.
			vResultSetAux.add(0, vResultSetQuery);

			vResultSet = vResultSetAux;

			return true;
		} catch (java.sql.SQLException sqlex) {
			// SQL errors become code -1, argument errors pass through, and anything else becomes
			// code -2.
			throw new isf.util.GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (isf.util.GcqsQuerySystemException ex) {
			throw ex;
		} catch (java.lang.Exception ex) {
			throw new isf.util.GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
