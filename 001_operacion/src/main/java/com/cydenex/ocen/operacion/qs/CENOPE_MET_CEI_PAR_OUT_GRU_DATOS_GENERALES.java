/*
 * Runs one read-only SQL query through the IExecutorMethod contract and returns its ResultSet
 * under the name "CENOPE_QRY_CEI_PAR_OUT_GRU". Callers set the language and arguments with init or
 * pass them to execute, may supply their own connection through setConnection, and then call
 * execute. execute closes the previous statement, takes a pooled connection when none was
 * supplied, prepares the query and binds its six placeholders from the language and the single
 * numeric argument. The result, read through getResultSet or getResults, stays usable until the
 * next execute or closeStatements, which close the statement and return a pool-owned connection.
 * The query lists output-parameter rows of elements whose type matches a configured constant and
 * that lie below a chosen start in a configured element tree, with many columns derived by DECODE
 * against global constants.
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

public class CENOPE_MET_CEI_PAR_OUT_GRU_DATOS_GENERALES implements IExecutorMethod {

	/**
	 * Shared error text: openConnections and closeConnections each reset it and append messages,
	 * so closeStatements has to save its own part before calling closeConnections.
	 */
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Expected to hold exactly one argument block, itself a Vector with one String; prepare and
	 * executeQuerys check both sizes.
	 */
	private Vector vArguments = null;	
	/**
	 * After a successful execute, a one-element Vector whose element is a Vector [query name,
	 * ResultSet]; null before that.
	 */
	private Vector vResultSet = null;
	/**
	 * Once true it is never reset, so from then on this object neither takes connections from the
	 * pool nor returns them.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;

	// Declaration of query preparedStatements
	private PreparedStatement psQuery = null;

	// Declaration of conections
	private Pool refPool = Pool.getInstance();
	/**
	 * Either borrowed from the pool (then released by closeConnections) or supplied by the caller
	 * (then left open here).
	 */
	private Connection conndbcenope = null;
	
	public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName  = strMethod;
		// The upper-cased language is bound to the first three placeholders; a null strLanguage
		// throws NullPointerException here.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) {
		if ( conn != null ) {
			// Called while bSetConnection is still false, so a connection borrowed from the pool
			// is returned before it is replaced by the caller's.
			closeConnections();
			conndbcenope = conn;
			// From here on the caller owns the connection and must close it, because
			// closeConnections skips it.
			bSetConnection = true;
		}
	}

	// ***********************************
	// Return the max. number of records for each query sentence
	// ***********************************
	public Vector getMaxNumberOfRecords() {
		// Build the result vector
		Vector vMaxNumberOfRecords = new Vector(1);
		// One entry because there is one query; 0 matches setMaxRows(0) in prepare, where JDBC
		// reads 0 as no row limit.
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	// ***********************************
	// Get the result set object with the entered name
	// ***********************************
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		// The name match is case-sensitive, and a null name throws NullPointerException.
		if ( strQueryName.equals("CENOPE_QRY_CEI_PAR_OUT_GRU") ) {
			// Valid only after execute has succeeded, because vResultSet stays null until then.
			return((ResultSet)((Vector)vResultSet.get(0)).get(1)); 
		} else {
			// Any other name fails with code 13.
			throw( new NameNotFoundException( 13, strQueryName ) );
		}
	}
	
	// ***********************************
	// Execute the join of querys that represent this query system
	// ***********************************
	public boolean execute() throws GcqsQuerySystemException {
		// Without a browse mode the ResultSet is forward-only and can be read only once, from
		// start to end.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	// ***********************************
	// Execute the join of querys that represent this query system
	// ***********************************
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// Closing the statement also closes any ResultSet from the previous run, and a
			// pool-owned connection is released and then taken again in prepare, so callers must
			// finish reading earlier results first.
			closeStatements();
			// Prepate for run the query system
			prepare(nBrowseMode);
			// Run the querys
			return(executeQuerys());
		} catch (GcqsQuerySystemException ex) { 
			throw ex; 
		} catch (SQLException ex) { 
			// Failures from closing, opening or preparing are reported with code -1 and the
			// driver's text.
			throw new GcqsQuerySystemException(-1,ex.toString()); 
		}
	}

	// ***********************************
	// Execute the join of querys that represent this query system
	// ***********************************
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	// ***********************************
	// Execute the join of querys that represent this query system
	// ***********************************
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			// If the querys have been prepared, then remove the querys
			closeStatements();
			// Set the parameters
			strMethodName = strMethod;
			// The new method name and arguments replace those from init for this run and every
			// later one.
			vArguments = vArgumentsParam;
			// Prepate for run the query system
			prepare(nBrowseMode);
			// Run the querys
			return(executeQuerys());
		} catch (GcqsQuerySystemException ex) { 
			throw ex; 
		} catch (SQLException ex) { 
			throw new GcqsQuerySystemException(-1,ex.toString()); 
		}
	}

	// ***********************************
	// Return the results of executing the join of querys
	// ***********************************
	public Vector getResults() {
		// Returns the Vector held by this object, laid out as [[query name, ResultSet]], or null
		// if execute never succeeded.
		return vResultSet;
	}
	
	// ***********************************
	// Free resources allocated by this runnable object
	// ***********************************
	public void closeStatements() throws SQLException {
		// Return to the connection pool if it is in, all the resources asigned to the querys
		strError = new String();
		// Set when a statement close fails; it makes the method throw only after the connection
		// has also been handled.
		boolean bError = false;
		try {
			if ( psQuery != null )
				psQuery.close();

		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		// Set null all the querys
		psQuery = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError, so the statement messages are saved first and then put
		// before the connection messages.
		boolean bConnOk = closeConnections();
		// For example, a failed statement close followed by a failed pool release gives one
		// message with the statement line first and the pool line second.
		strError = strStmtError + strError;
		// psQuery is already null, and a pool connection is already cleared, so a later execute
		// starts from a fresh state even after this exception.
		if ( bError || !bConnOk )
			throw new SQLException(strError);
	}

	// ***********************************
	// Prepare this query system for run with the given browse mode
	// ***********************************
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Check if the querys can be run
		if ( vArguments.size() != 1 )
			throw( new GcqsQuerySystemException( 6, "Arguments blocks and number queries do not match" ) );
		// Open the necessary connections
		if ( !openConnections() )
			throw new SQLException(strError);
		// Build the query
		// psQuery SQL sentence 
		String sQuery =  "SELECT CCPO.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO, \t"
						+" CCPO.ID_PAR_OUT, \t"
						+" CCPO.ID_PAR_GEN, \t"
						+" (SELECT CCPG.COD_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN = CCPO.ID_PAR_GEN) AS COD_PAR_GEN, \t"
						+" (SELECT CCPG.DES_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN = CCPO.ID_PAR_GEN) AS DES_PAR_GEN, \t"
						+" CCPTM.ID_PAR_TIP, \t"
						+" CCPTM.COD_MAS, \t"
						+" (CENBDT_TRASLATE_VIEWID('O73', 'DES', CCPTM.COD_MAS , ?)) AS DES_MAS,\t \t"
						+" CCPO.ID_PAR_TIP_MAS, \t"
						+" DECODE(CCPTM.COD_MAS, \t \t"
						+"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CAU'), \t \t"
						+"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_DECIMAL'), \t \t"
						+"		(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_ENTERO'), \t \t \t \t"
						+"		DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_OUT_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPO.ID_PAR_TIP_MAS), 0, 0, 1), \t \t"
						+"		 1, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_OUT_VAL_MAS'), \t \t \t"
						+"		 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR') \t \t \t \t \t"
						+"		 ) \t \t"
						+"	 ) AS ELE_DECOD,\t \t"
						+" DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_OUT_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPO.ID_PAR_TIP_MAS), 0, 0, 1), \t \t"
						+"	0, DECODE(CCPO.COD_UNIDAD, \t \t \t \t"
						+"			NULL, DECODE((SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = CCPO.ID_PAR_TIP_MAS), \t \t \t \t \t"
						+" 					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), CCPO.COD_UNIDAD, \t \t \t \t \t \t \t"
						+"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')	\t \t"
						+" 					\t \t \t \t \t \t),	\t \t \t"
						+"					 CCPO.COD_UNIDAD	\t \t \t \t"
						+"				),\t \t"
						+"		DECODE(CCPO.COD_UNIDAD, \t \t \t \t"
						+"				NULL, NULL, \t \t \t \t"
						+"				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') \t \t \t \t"
						+"				)	\t \t"
						+"	 	) AS COD_UNIDAD, \t"
						+"	DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_OUT_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPO.ID_PAR_TIP_MAS), 0, 0, 1), \t \t"
						+"		0, DECODE(CCPO.COD_UNIDAD, \t \t \t \t"
						+"				NULL, DECODE((SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = CCPO.ID_PAR_TIP_MAS), \t \t \t \t \t"
						+" 					\t \t \t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONCEPTO_NO_APLICABLE'), \t \t \t \t \t \t \t"
						+"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')	\t \t"
						+" 					\t \t \t \t \t \t),	\t \t \t"
						+"					 (SELECT ARV_UNIDAD FROM CENBDT_UNIDAD_IDIOMA WHERE COD_UNIDAD = CCPO.COD_UNIDAD AND (COD_IDIOMA IS NULL OR COD_IDIOMA = ?))	\t \t \t \t"
						+"				), \t \t"
						+"		DECODE(CCPO.COD_UNIDAD, \t \t \t \t"
						+"				NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONCEPTO_NO_APLICABLE'), \t \t \t \t"
						+"				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')	\t \t"
						+"				)	\t \t"
						+"	 ) AS ARV_UNIDAD, \t"
						+"	"
						+" DECODE((SELECT FLG_PAR_LOC FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP), \t \t"
						+"	NULL, DECODE(CCPO.ID_PAR_LOC, \t \t \t \t"
						+" 			 \t \t NULL, NULL, \t \t \t \t"
						+"					 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') \t \t \t \t"
						+" 			 \t \t),	\t \t"
						+" 			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), \t \t \t \t"
						+"				DECODE(CCPO.ID_PAR_LOC, \t \t \t \t"
						+" 					\t \t NULL, NULL, \t \t \t \t"
						+"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') \t \t \t \t"
						+" 			 \t \t),	\t \t"
						+" 			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO'),\t\t\t\t\t\t \t \t"
						+"	 				DECODE(CCPO.ID_PAR_LOC, \t \t \t \t"
						+"					 		NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'), \t \t \t \t"
						+"					 		CCPO.ID_PAR_LOC \t \t \t \t"
						+"						) , \t\t\t\t\t\t \t \t \t \t"
						+"	(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')		\t\t\t\t\t\t \t \t \t \t  	"
						+" 			 	) AS ID_PAR_LOC, \t \t \t \t \t"
						+"	"
						+" DECODE((SELECT FLG_PAR_LOC FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP), \t \t"
						+"	NULL, DECODE(CCPO.ID_PAR_LOC, \t \t \t \t"
						+"			NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONCEPTO_NO_APLICABLE'), \t \t \t \t"
						+"				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')	\t \t"
						+"			 \t \t),	\t \t"
						+" 			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), \t \t \t \t"
						+"				DECODE(CCPO.ID_PAR_LOC, \t \t \t \t"
						+"					 		NULL, (SELECT FLG_PAR_LOC FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP), \t \t \t \t"
						+"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') \t \t \t \t"
						+"			 	 	),	\t \t"
						+" 			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO'),\t\t\t\t\t\t \t \t"
						+"	 				DECODE(CCPO.ID_PAR_LOC, \t \t \t \t"
						+"					 		NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'), \t \t \t \t"
						+"					 		(SELECT FLG_PAR_LOC FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP)"
						+"						) , \t \t \t \t \t \t"
						+"	(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')	\t \t \t \t \t \t \t \t  	"
						+" 			 	) AS FLG_PAR_LOC, \t \t \t \t \t"
						+"	"
						+" DECODE((SELECT FLG_CON_OTR_PAR FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP), \t \t"
						+"	NULL, DECODE(CCPO.FLG_CON_OTR_PAR_OUT, \t \t \t \t"
						+" 			 \t \t NULL, NULL, \t \t \t \t"
						+"					 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') \t \t \t \t"
						+" 			 \t \t),\t \t"
						+"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), \t \t \t \t"
						+"				 DECODE(CCPO.FLG_CON_OTR_PAR_OUT, \t \t \t \t"
						+"					\t NULL, NULL, \t \t \t \t"
						+"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') \t \t \t \t"
						+"					), \t \t"
						+"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO'), \t \t \t \t"
						+"				 DECODE(CCPO.FLG_CON_OTR_PAR_OUT, \t \t \t \t"
						+"					\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'), \t \t \t \t"
						+"					\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO'), CCPO.FLG_CON_OTR_PAR_OUT, \t \t \t \t"
						+"					\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), CCPO.FLG_CON_OTR_PAR_OUT, \t \t \t \t"
						+"					\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')				\t \t \t \t \t \t \t \t \t"
						+"					\t \t \t \t \t), \t \t"		
						+"	(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')										\t \t \t \t \t \t \t \t	 	"
						+" 			 	) AS FLG_CON_OTR_PAR_OUT, \t \t \t \t \t"
						+"	"
						+" DECODE((SELECT FLG_CON_OTR_PAR FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP), \t \t"
						+"	NULL, DECODE(CCPO.FLG_CON_OTR_PAR_OUT, \t \t \t \t"
						+" 			NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONCEPTO_NO_APLICABLE'), \t \t \t \t"
						+"				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') \t \t \t \t"
						+" 			 \t \t),\t \t"
						+"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), \t \t \t \t"
						+"				 DECODE(CCPO.FLG_CON_OTR_PAR_OUT, \t \t \t \t"
						+"					\t NULL, (SELECT FLG_CON_OTR_PAR FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP), \t \t \t \t"
						+"					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')	\t \t \t \t"
						+"					), \t \t"
						+"			(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO'), \t \t \t \t"
						+"				 DECODE(CCPO.FLG_CON_OTR_PAR_OUT, \t \t \t \t"
						+"					\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'), \t \t \t \t"
						+"					\t (SELECT FLG_CON_OTR_PAR FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP)"
						+"						\t \t \t \t \t \t \t \t"
						+"					\t \t \t \t \t), \t \t"		
						+"	(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')									\t \t \t \t \t \t \t \t \t "
						+" 			 	) AS FLG_CON_OTR_PAR, \t \t \t \t \t"
						+" CCPO.ID_PAR_OUT_COS, \t"
						+" DECODE(CCPO.ID_PAR_OUT_COS, \t"
						+" NULL, DECODE(CCPO.COD_UNIDAD_COS, \t \t \t \t \t \t \t"						
						+"				NULL, NULL, \t \t \t \t"
						+"				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')		\t	\t \t \t	  \t \t \t	   \t	\t \t \t"
						+" 				),	\t \t"
						+" 		TO_CHAR(CCPO.COD_UNIDAD_COS)		\t	\t \t \t	 \t"
						+" 	) AS COD_UNIDAD_COS, \t"
						+" DECODE(CCPO.ID_PAR_OUT_COS, \t"
						+" NULL, DECODE(CCPO.COD_UNIDAD_COS, \t \t \t \t \t \t \t"						
						+"				NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONCEPTO_NO_APLICABLE'), \t \t \t \t"
						+"				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')		\t	\t \t \t	  \t \t \t	   \t	\t \t \t"
						+" 				),	\t \t"
						+" 		DECODE(CCPO.COD_UNIDAD_COS, \t "
						+" 				 \t \t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'), \t \t \t \t"
						+"				(SELECT ARV_UNIDAD FROM CENBDT_UNIDAD_IDIOMA WHERE COD_UNIDAD = CCPO.COD_UNIDAD_COS AND (COD_IDIOMA IS NULL OR COD_IDIOMA = ?))		\t	\t \t \t	  \t \t \t	   \t	\t \t \t"
						+" 			)			   	\t	\t \t \t	 \t"
						+" 	) AS ARV_UNIDAD_COS, \t"
						+" CF.DES_FOR, \t"
						+" CCPO.OPTIMIST_LOCK AS LOCK_PAR_OUT, "
						+" CCPO.COD_FOR_MED_DIA, "
						+" (SELECT DES_FOR FROM CENBDT_FOR WHERE COD_FOR = CCPO.COD_FOR_MED_DIA) AS DES_FOR_MED_DIA, "
						+" CCPO.COD_MED_DIA, "
						+" (SELECT DES_MEDIDA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = CCPO.COD_MED_DIA) AS DES_MED_DIA "
					+" FROM ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS \t"
					+"	 WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' ) \t"
					+"	 ) TGRUPOS, \t"
					+"	 (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM \t"
					+"	 WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') \t"
					+"	 START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1 \t"
					+"	\t \t \t \t \t \t \t UNION \t"
					+"	\t \t \t \t \t \t \t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1) \t"
					+"	 CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE \t"
					+"	 ) TARBOL, \t"
					+"	 CENOPE_CEI_PAR_OUT CCPO, \t"
					+"	 CENOPE_CEI_PAR_TIP_MAS CCPTM,	\t"
					+"	 CENBDT_FOR CF \t"
					+" WHERE TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCPO.ID_SECUENCIAL_ELEMENTOS \t"
					+"	 AND CCPO.ID_PAR_TIP_MAS = CCPTM.ID_PAR_TIP_MAS"
					+"	 AND CCPO.ID_PAR_OUT_COS = CF.COD_FOR ( + )"
					+"	 AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS";

					// Create the PreparedStatement with the SQL sentence previuosly build
					psQuery = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
					// The statement uses the caller's browse mode with read-only concurrency, so
					// the ResultSet scrolls only when execute gets a scroll type, and max rows 0
					// returns every matching row. Several computed columns yield the
					// OPE_CEI_ERROR_CONFIGURACION_DATOS constant when a row's fields disagree: for
					// example, COD_UNIDAD_COS is null when both ID_PAR_OUT_COS and COD_UNIDAD_COS
					// are null, the error constant when only ID_PAR_OUT_COS is null, and
					// TO_CHAR(COD_UNIDAD_COS) otherwise. The outer join on CENBDT_FOR keeps rows
					// with no matching formula, and for those DES_FOR is null.
					psQuery.setMaxRows(0);
	}

	// ***********************************
    // Literal replace methods
	// ***********************************
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
		// An empty pattern returns the input unchanged; without this check indexOf("") would match
		// at startIdx every time, startIdx would never move, and the loop would not end.
		if (aOldPattern.equals(""))
			return aInput;
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		// Replaces every non-overlapping match from left to right: for "a#b#" with "#" and "ES",
		// matches at 1 and 3 append "a","ES","b","ES", startIdx ends at 4, and the result is
		// "aESbES".
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			// Resuming after the whole match means replacement text is never searched again, so a
			// new pattern that contains the old one cannot loop.
			startIdx = idxOld + aOldPattern.length();
		}
		// Appends what follows the last match, or the whole input when there was no match.
		result.append(aInput.substring(startIdx));
		return result.toString();
	}

	// ***********************************
	// Open all the connections needed to run the querys
	// ***********************************
	private boolean openConnections() {
		// Return value
		boolean bOk = true;
		// Set the error string
		strError = new String();

		// With a caller-supplied connection nothing is opened and the method returns true.
		if ( !bSetConnection ) {
			// If the connection is externaly set to this query system, don't set another one
			// Get a conection for dbcenope
			try {
				// For a pool-owned connection this is normally null here, because closeStatements
				// runs first in execute, so each execute borrows a fresh connection named
				// "dbcenope".
				if ( conndbcenope == null )
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CEI_PAR_OUT_GRU_DATOS_GENERALES");
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				// prepare turns a false result into an SQLException carrying strError.
				bOk = false;
			}
		}
		return bOk;
	}

	// ***********************************
	// Close all the connections opened to run the querys
	// and return them to the pool
	// ***********************************
	private boolean closeConnections() {
		// Return value
		boolean bOk = true;
		// Set the error string
		strError = new String();
		// if the connecion has been set, don't free it
		if ( !bSetConnection ) {
			try {
				if ( conndbcenope != null )
					refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_PAR_OUT_GRU_DATOS_GENERALES", conndbcenope);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeConnection threw, so this object never reuses a connection it
			// has already tried to return.
			conndbcenope = null;
		}
		// Always true for a caller-supplied connection, which is never touched here.
		return bOk;
	}

	// ***********************************
	// Run the querys of this query system
	// ***********************************
	private boolean executeQuerys() throws GcqsQuerySystemException {
		// Run the querys
		try {
			// Build the result vector
			Vector vResultSetAux = new Vector(1);
			// Assing the query arguments to the preparedStetements
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// Check the number of arguments and assing it to the preparedStatement
			if ( vQueryArgument.size() != 1 )
				throw ( new GcqsQuerySystemException( 1, "Invalid number of arguments" ) );
			// Positions follow the order of ? in the SQL text: 1 is the language for the DES_MAS
			// translation, and 2 and 3 are the language matched against COD_IDIOMA for ARV_UNIDAD
			// and ARV_UNIDAD_COS. Changing the query's placeholder order means renumbering these.
			psQuery.setString(1, strLanguageUser);
			psQuery.setString(2, strLanguageUser);
			psQuery.setString(3, strLanguageUser);
			// The argument is parsed as a Double and truncated toward zero, so "12.9" binds 12;
			// text that is not numeric throws NumberFormatException, and an element that is not a
			// String throws ClassCastException, both reported as code -2.
			psQuery.setLong(4, (new Double((String)vQueryArgument.get(0))).longValue() );
			// Placeholders 4 to 6 choose the tree roots. When the argument is 1, the START WITH
			// takes every element of type 'ARE' and the TO_NUMBER branch yields nothing. For any
			// other value only that element is the root, so 345 walks the configured tree from
			// element 345 down, including 345 itself.
			psQuery.setLong(5, (new Double((String)vQueryArgument.get(0))).longValue() );
			psQuery.setLong(6, (new Double((String)vQueryArgument.get(0))).longValue() );
			// Set the resultSet vector
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_CEI_PAR_OUT_GRU");
			// Runs the query and stores its ResultSet next to the name that getResultSet accepts.
			vResultSetQuery.add(1,psQuery.executeQuery());
			// Add the result vector to the result 
			vResultSetAux.add(0,vResultSetQuery);
			// vResultSet is replaced only after executeQuery returns, so a failure leaves the
			// previous vector in place, whose ResultSet belongs to the statement already closed at
			// the start of execute.
			vResultSet = vResultSetAux;
			// Returns only true; every failure leaves the method as an exception.
			return true;
		} catch (SQLException sqlex) { 
			throw new GcqsQuerySystemException(-1, sqlex.toString()); 
		} catch (GcqsQuerySystemException ex) { 
			// Caught before the generic handler, so this exception keeps its own code (such as 1
			// for a wrong argument count) instead of being rewrapped as -2.
			throw ex;
		} catch (Exception ex) {
			// Any other runtime failure, such as a missing argument block or bad number text,
			// becomes code -2.
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}	
}
