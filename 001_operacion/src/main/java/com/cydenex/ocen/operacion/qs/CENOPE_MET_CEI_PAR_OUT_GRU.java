/*
 * Runs two read-only Oracle queries for one executor call and returns their open result sets by
 * name. The first is a filtered list from CENOPE_CEI_PAR_GEN. The second returns the
 * CENOPE_CEI_PAR_OUT rows under one element, or under all 'ARE' elements, of a configured element
 * tree, with many derived columns resolved from CENBDT_GLOBAL_CTE. Arguments come through init or
 * execute as a Vector of two blocks, one per query; execute closes earlier statements, prepares
 * both statements, runs them in order and stores the pair in vResultSet. The connection comes from
 * the pool unless setConnection supplied one, and closeStatements releases the statements and any
 * pooled connection.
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



public class CENOPE_MET_CEI_PAR_OUT_GRU implements IExecutorMethod {
	/**
	 * Error text filled by closeStatements, openConnections and closeConnections; both connection
	 * helpers reset it first, so a caller that needs earlier text must copy it before calling
	 * them.
	 */
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	/**
	 * True once a caller has supplied its own connection through setConnection; from then on this
	 * object never borrows from or returns to the pool, so the caller owns closing that
	 * connection.
	 */
	private boolean bSetConnection = false;
	/**
	 * Upper-cased language code, bound into the three language placeholders of the second query.
	 */
	private String strLanguageUser = null;
	
	/**
	 * Both statements stay open after execute because their result sets are handed out; only
	 * closeStatements closes them.
	 */
	private PreparedStatement psParGen = null;
	private PreparedStatement psParOutGru = null;
	
	/**
	 * Pool singleton that openConnections borrows from and closeConnections returns to, under the
	 * name "dbcenope".
	 */
	private Pool refPool = Pool.getInstance(); 
	/**
	 * Shared by both statements; either borrowed from refPool or supplied through setConnection.
	 */
	private Connection conndbcenope = null; 
	
	public CENOPE_MET_CEI_PAR_OUT_GRU()
	{
	}
	
	/**
	 * Stores the method name, arguments and upper-cased language for a later execute();
	 * strLanguage must not be null, since toUpperCase is called on it.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}
	
	/**
	 * A null connection is ignored. Otherwise any pooled connection still held is handed back
	 * first (closeConnections only touches the pool while bSetConnection is false), then the given
	 * connection is adopted and the pool is bypassed from then on.
	 */
	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}
	
	/**
	 * One entry per query, in the same order as vResultSet; both are 0, the same value each
	 * statement gets through setMaxRows, which JDBC treats as no row limit.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(2);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	/**
	 * Valid only after a successful execute, since it reads the vResultSet built by executeQuerys.
	 * Index 0 holds the PAR_GEN pair and index 1 the PAR_OUT_GRU pair, each as [name, ResultSet];
	 * any other name raises NameNotFoundException with code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_CEI_PAR_GEN"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1); 
		else
			if (strQueryName.equals("CENOPE_QRY_CEI_PAR_OUT_GRU"))
				return (ResultSet)((Vector)vResultSet.get(1)).get(1); 
			else
				throw new NameNotFoundException(13, strQueryName);
	}
	
	public boolean execute() throws GcqsQuerySystemException
	{ 
		return execute(ResultSet.TYPE_FORWARD_ONLY); 
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing first releases the statements and any pooled connection of the previous run,
			// so result sets obtained earlier become unusable; a failure here aborts this run with
			// code -1.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) 
		{ 
			// Rethrown as it is so its own code survives; only an SQLException is wrapped, with
			// code -1.
			throw ex;
		}
		catch (SQLException ex) 
		{ 
			throw new GcqsQuerySystemException(-1, ex.toString()); 
		}
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Works like execute(int) but first replaces the stored method name and arguments, so a later
	 * execute() reuses these.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();

			strMethodName = strMethod;
			vArguments = vArgumentsParam; 
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex) 
		{ 
			throw ex;
		}
		catch (SQLException ex) 
		{ 
			throw new GcqsQuerySystemException(-1, ex.toString()); 
		}
	}


	/**
	 * The [name, ResultSet] pairs of the last successful run, or null before any run has
	 * succeeded.
	 */
	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	 * Each statement is closed in its own try, so a failure on the first still lets the second
	 * close; both references are nulled either way.
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
		
		try 
		{ 
			if (psParGen != null)
				psParGen.close();
		}
		catch (SQLException sqlex) 
		{ 
			// The message, vendor code and SQL state of each failure are appended on a line of
			// their own.
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psParGen = null;
		
		try 
		{ 
			if (psParOutGru != null)
				psParOutGru.close();
		}
		catch (SQLException sqlex) 
		{ 
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psParOutGru = null;
		
		// closeConnections clears strError, so the statement errors are saved here and put back in
		// front of any connection error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Throws only after everything has been released, and carries every collected message.
		if (bError || (!bConnOk))
			throw new SQLException(strError);
	}

	/**
	 * Checks the two argument blocks, gets a connection and builds both statements. The first
	 * statement is fully bound here; the second gets only its language values, because its element
	 * id is bound in executeQuerys.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Block 0 feeds the PAR_GEN query and block 1 feeds the PAR_OUT_GRU query.
		if (vArguments.size() != 2) 
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);
		
		String sQueryParGen = null;
		// Each filter group is switched by flags. Element 1 = 1 limits class codes to the list,
		// element 1 = 0 matches any non-null code, and element 2 = 1 adds rows with a null code.
		// Elements 4, 3 and 5 do the same for group type. Element 6 = 1 turns on a
		// case-insensitive substring match of element 7 on COD_PAR_GEN. Example: elements 1 = "0"
		// and 2 = "1" keep every class.
		sQueryParGen = "SELECT	ID_PAR_GEN , \n" + 
						" COD_PAR_GEN , \n" + 
						" DES_PAR_GEN , \n" + 
						" COD_PAR_CLA , \n" + 
						" COD_TIP_GRU , \n" + 
						" OPTIMIST_LOCK \n" + 
					  " FROM CENOPE_CEI_PAR_GEN \n" +
					  " WHERE \n" + 
						" ( \n" + 
						" 	( 1 = ? AND COD_PAR_CLA IN ( ? ) ) \n" + 
						" 	OR ( 0 = ? AND COD_PAR_CLA IS NOT NULL ) \n" + 
						" 	OR ( 1 = ? AND COD_PAR_CLA IS NULL ) \n" + 
						" 	) \n" + 
						"	AND \n" + 
						" 	( \n" + 
						" 	( 1 = ? AND COD_TIP_GRU = ? ) \n" + 
						" 	OR ( 0 = ? AND COD_TIP_GRU IS NOT NULL ) \n" + 
						" 	OR ( 1 = ? AND COD_TIP_GRU IS NULL ) \n" + 
						" 	) \n" + 
						" 	AND \n" + 
						" 	( 0 = ? OR UPPER ( COD_PAR_GEN ) LIKE '%' || UPPER ( ? ) || '%' )";

		sQueryParGen = replaceLanguage(sQueryParGen, "LAN_i18N", strLanguageUser);

		Vector vQueryArgument = (Vector)vArguments.get(0);
		
		// Block 0 holds exactly eight values: a String[] of class codes at index 0 and Strings at
		// indexes 1 to 7.
		if (vQueryArgument.size() != 8) 
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");
		
		// Records which kind of cast is running, so a ClassCastException is reported as code 11
		// (array expected) or 12 (plain value expected); a String at index 0 instead of a String[]
		// fails with code 11.
		boolean bArrayExpected = false;	
		
		try
		{
			bArrayExpected = false;			
			PatternTemplateSQL ptSqlParGen = new PatternTemplateSQL(sQueryParGen);
			
			bArrayExpected = false;			
			// The ten placeholders are filled in text order, so template positions 0 to 9 take
			// block indexes 1,0,1,2,4,3,4,5,6,7. Flag placeholders get 1 as the last argument and
			// value placeholders get 0. Indexes 1 and 4 each appear twice because each drives two
			// alternatives.
			ptSqlParGen.setArgument(0, (String)vQueryArgument.get(1), 1);
			
			bArrayExpected = true;			
			// An empty list is refused with code 19 before the IN list is built; this exception is
			// not caught below and passes straight out of prepare.
			if (((String[])vQueryArgument.get(0)).length == 0)
				throw new GcqsQuerySystemException(19, "Empty arrays not allowed");
			ptSqlParGen.setArgumentArray(1, (String[])vQueryArgument.get(0), 0);
			
			bArrayExpected = false;			
			ptSqlParGen.setArgument(2, (String)vQueryArgument.get(1), 1);
			
			bArrayExpected = false;			
			ptSqlParGen.setArgument(3, (String)vQueryArgument.get(2), 1);
			
			bArrayExpected = false;			
			ptSqlParGen.setArgument(4, (String)vQueryArgument.get(4), 1);
			
			bArrayExpected = false;			
			ptSqlParGen.setArgument(5, (String)vQueryArgument.get(3), 0);
			
			bArrayExpected = false;			
			ptSqlParGen.setArgument(6, (String)vQueryArgument.get(4), 1);
			
			bArrayExpected = false;			
			ptSqlParGen.setArgument(7, (String)vQueryArgument.get(5), 1);
			
			bArrayExpected = false;			
			ptSqlParGen.setArgument(8, (String)vQueryArgument.get(6), 1);
			
			bArrayExpected = false;			
			ptSqlParGen.setArgument(9, (String)vQueryArgument.get(7), 0);
			
			try
			{
				// The SQL text is completed from the template only at this point; its
				// NotEnoughArgumentsException is wrapped as an SQLException so execute reports it
				// with code -1.
				psParGen = conndbcenope.prepareStatement(ptSqlParGen.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				psParGen.setMaxRows(0);
			}
			catch (NotEnoughArgumentsException neaex)
			{
				throw new SQLException(neaex.toString());
			}
		}
		catch (ClassCastException ex) 
		{ 	
			throw new GcqsQuerySystemException(
				bArrayExpected ? 11:12, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}
		
		String sQueryParOutGru = null;
		// Selects CENOPE_CEI_PAR_OUT rows whose element has the level-3 type read from
		// CENBDT_GLOBAL_CTE and lies in the CONNECT BY subtree of the configured virtual tree.
		// Several derived columns are nested DECODEs that return the
		// OPE_CEI_ERROR_CONFIGURACION_DATOS constant when row values disagree. For COD_UNIDAD,
		// when the mask has entries in CENOPE_CEI_PAR_OUT_VAL_MAS, a null unit yields NULL and any
		// set unit yields that error value. The (+) join keeps rows with no matching CENBDT_FOR,
		// leaving DES_FOR null.
		sQueryParOutGru = "SELECT CCPO.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO, \n" + 
						  " 			CCPO.ID_PAR_OUT, \n" + 
						  " 			CCPO.ID_PAR_GEN, \n" + 
						  " 			(SELECT CCPG.COD_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN = CCPO.ID_PAR_GEN) AS COD_PAR_GEN, \n" + 
						  " 			(SELECT CCPG.DES_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN = CCPO.ID_PAR_GEN) AS DES_PAR_GEN, \n" + 
						  " 			CCPTM.ID_PAR_TIP, \n" + 
						  " 			CCPTM.COD_MAS, \n" + 
						  " 			(CENBDT_TRASLATE_VIEWID('O73', 'DES', CCPTM.COD_MAS , 'LAN_i18N')) AS DES_MAS, \n" + 						  
						  " 			CCPO.ID_PAR_TIP_MAS, \n" + 
						  " 			DECODE(CCPTM.COD_MAS, \n" + 
						  " 				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_CAU'), \n" + 
						  " 				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_DEC'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_DECIMAL'), \n" + 
						  " 				(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_NUM_ENT'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_ENTERO'), \n" + 
						  " 				DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_OUT_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPO.ID_PAR_TIP_MAS), 0, 0, 1), \n" + 
						  " 					1, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_PAR_OUT_VAL_MAS'), \n" + 
						  "						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR') \n" + 
						  "					) \n" + 
						  " 			) AS ELE_DECOD,	\n" + 
						  " 			DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_OUT_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPO.ID_PAR_TIP_MAS), 0, 0, 1), \n" + 
						  "					0, DECODE(CCPO.COD_UNIDAD, \n" + 
						  "								NULL, DECODE((SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = CCPO.ID_PAR_TIP_MAS), \n" + 
						  "									 	(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), CCPO.COD_UNIDAD, \n" + 
						  "										(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') \n" +	 
						  "									 ), \n" +								 
						  " 			   					CCPO.COD_UNIDAD \n" +		
						  "							), \n" +							
						  "								DECODE(CCPO.COD_UNIDAD, \n" + 	
						  "										NULL, NULL, \n" + 
						  "										(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') \n" + 
						  " 									) \n" +		
						  "						) AS COD_UNIDAD, \n" +
						  " 			DECODE(DECODE((SELECT COUNT(ID_PAR_TIP_MAS) FROM CENOPE_CEI_PAR_OUT_VAL_MAS WHERE ID_PAR_TIP_MAS = CCPO.ID_PAR_TIP_MAS), 0, 0, 1), \n" + 
						  "					0, DECODE(CCPO.COD_UNIDAD, \n" + 
						  "								NULL, DECODE((SELECT COD_MAS FROM CENOPE_CEI_PAR_TIP_MAS WHERE ID_PAR_TIP_MAS = CCPO.ID_PAR_TIP_MAS), \n" + 
						  "									 	(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_MAS_REF_CAU'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONCEPTO_NO_APLICABLE'), \n" + 
						  "										(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') \n" +	 
						  "									 ), \n" +		
						  " 				   					(SELECT ARV_UNIDAD FROM CENBDT_UNIDAD_IDIOMA WHERE COD_UNIDAD = CCPO.COD_UNIDAD AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')) \n" +		 
						  "							), \n" +		
						  "							DECODE(CCPO.COD_UNIDAD, \n" + 	
						  "									NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONCEPTO_NO_APLICABLE'), \n" + 
						  "										  (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') \n" + 
						  " 								  	  ) \n" +	
						  "						) AS ARV_UNIDAD,  \n" +  
						  " 			DECODE((SELECT FLG_PAR_LOC FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP), \n" +
						  "					NULL, DECODE(CCPO.ID_PAR_LOC, \n" +
						  "								 NULL, NULL, \n" +
						  "								 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') \n" + 
						  " 							), \n" +
						  "					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), \n" + 
						  "								DECODE(CCPO.ID_PAR_LOC, \n" +
						  "								 	   NULL, NULL, \n" +
						  "							 		   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') \n" + 
						  " 								), \n" +
						  "					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO'), \n" + 
						  "								 	 DECODE(CCPO.ID_PAR_LOC, \n" +
						  "							 	 	NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'), \n" +
						  "							 	 	CCPO.ID_PAR_LOC \n" +
						  "								 	), \n" + 						  
						  " 								(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') \n" +								
						  " 			) AS ID_PAR_LOC,  \n" +
						  " 			DECODE((SELECT FLG_PAR_LOC FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP), \n" +
						  "					NULL, DECODE(CCPO.ID_PAR_LOC, \n" +
						  "								 NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONCEPTO_NO_APLICABLE'), \n" +
						  "								 	   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') \n" + 
						  " 								), \n" +
						  "					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), \n" + 
						  "								DECODE(CCPO.ID_PAR_LOC, \n" +
						  "								 	   NULL, (SELECT FLG_PAR_LOC FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP), \n" +
						  "							 		   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') \n" + 
						  " 								), \n" +
						  "					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO'), \n" + 
						  "								 	 DECODE(CCPO.ID_PAR_LOC, \n" +
						  "							 	 	NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'), \n" +
						  "							 	 	(SELECT FLG_PAR_LOC FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP) \n" +
						  "								 	), \n" + 						  
						  " 								(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') \n" +								
						  " 			) AS FLG_PAR_LOC,  \n" +
						  " 			DECODE((SELECT FLG_CON_OTR_PAR FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP), \n" + 
						  "					NULL, DECODE(CCPO.FLG_CON_OTR_PAR_OUT, \n" +
						  "								 NULL, NULL, \n" +
						  "								 (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') \n" + 
						  " 							), \n" +
						  "					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), \n" +
						  "								DECODE(CCPO.FLG_CON_OTR_PAR_OUT, \n" +
						  "									   NULL, NULL, \n" +
						  "									   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') \n" +
						  "									 ), \n" +
						  "					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO'), \n" + 
						  "								 	 DECODE(CCPO.FLG_CON_OTR_PAR_OUT, \n" +
						  "							 	 	NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'), \n" +
						  "							 	 	(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO'), CCPO.FLG_CON_OTR_PAR_OUT, \n" + 
						  "							 	 	(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), CCPO.FLG_CON_OTR_PAR_OUT, \n" + 
						  "							 	 	(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') \n" +
						  "							 	 ), \n" +								
						  " 								(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') \n" +	
						  " 			) AS FLG_CON_OTR_PAR_OUT,  \n" +
						  " 			DECODE((SELECT FLG_CON_OTR_PAR FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP), \n" + 
						  "					NULL, DECODE(CCPO.FLG_CON_OTR_PAR_OUT, \n" +
						  "								 NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONCEPTO_NO_APLICABLE'), \n" +
						  "									  (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') \n" + 
						  " 								), \n" +
						  "					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_DESACTIVADO'), \n" +
						  "								DECODE(CCPO.FLG_CON_OTR_PAR_OUT, \n" +
						  "									   NULL, (SELECT FLG_CON_OTR_PAR FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP), \n" +
						  "									   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') \n" +
						  "									 ), \n" +
						  "					(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_FLAG_ACTIVADO'), \n" + 
						  "								 	 DECODE(CCPO.FLG_CON_OTR_PAR_OUT, \n" +
						  "							 	 	NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'), \n" +
						  "							 	 	(SELECT FLG_CON_OTR_PAR FROM CENOPE_CEI_PAR_TIP WHERE ID_PAR_TIP = CCPTM.ID_PAR_TIP)\n" + 
						  "							 	 ), \n" +								
						  " 								(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS') \n" +	
						  " 			) AS FLG_CON_OTR_PAR,  \n" +
						  "			CCPO.ID_PAR_OUT_COS,  \n" +
						  "			DECODE(CCPO.ID_PAR_OUT_COS, \n" + 
						  "				NULL, DECODE(CCPO.COD_UNIDAD_COS, \n" + 
						  "					 \t \t NULL, NULL, \n" +
						  "						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')\n" + 
						  "					\t\t ), \n" +
						  "					TO_CHAR(CCPO.COD_UNIDAD_COS)\n" +		 
						  "			) AS COD_UNIDAD_COS, \n" +
						  "			DECODE(CCPO.ID_PAR_OUT_COS, \n" + 
						  "				NULL, DECODE(CCPO.COD_UNIDAD_COS, \n" + 
						  "					 \t \t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_DESC_CONCEPTO_NO_APLICABLE'), \n" +
						  "						(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')\n" + 
						  "					\t\t ), \n" +
						  "					DECODE(CCPO.COD_UNIDAD_COS, \n" +
						  " 						\t\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'), \n" +
						  "							(SELECT ARV_UNIDAD FROM CENBDT_UNIDAD_IDIOMA WHERE COD_UNIDAD = CCPO.COD_UNIDAD_COS AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')) \n" +
						  "								 	\t\t \t \t \t \t \n" +		
						  "					\t\t ) \n" +		
						  "			) AS ARV_UNIDAD_COS, \n" + 
						  " 			CF.DES_FOR, \n" +
						  "			CCPO.OPTIMIST_LOCK AS LOCK_PAR_OUT,  \n" +  
						  "			CCPO.COD_FOR_MED_DIA,  \n" +
						  "			(SELECT DES_FOR FROM CENBDT_FOR WHERE COD_FOR = CCPO.COD_FOR_MED_DIA) AS DES_FOR_MED_DIA,  \n" + 
						  "			CCPO.COD_MED_DIA,  \n" +
						  "			(SELECT DES_MEDIDA FROM CENBDM_MEDIDAS WHERE COD_MEDIDA = CCPO.COD_MED_DIA) AS DES_MED_DIA \n" +
						  " FROM ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS \n" +		
						  " 		WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' ) \n" +	
						  "		 ) TGRUPOS, \n" +
						  "(SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM \n" +
						  " 		WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC') \n " +
						  " 		START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1\n" +
						  "											 				UNION \n" + 
						  "															SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1) \n" +	
						  " 		CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE \n" +
						  " 		) TARBOL, \n" +	
						  " 	 CENOPE_CEI_PAR_OUT CCPO, \n" +
						  " 	 CENOPE_CEI_PAR_TIP_MAS CCPTM,\n" +	
						  " 	 CENBDT_FOR CF \n" +
						  "WHERE TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCPO.ID_SECUENCIAL_ELEMENTOS \n" +		  
						  "	AND CCPO.ID_PAR_TIP_MAS = CCPTM.ID_PAR_TIP_MAS \n" +
						  " 	AND CCPO.ID_PAR_OUT_COS = CF.COD_FOR ( + ) \n" +
						  " 	AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS";
		
		// Turns each of the three quoted 'LAN_i18N' literals into a placeholder. All three sit in
		// the select list, ahead of the three tree placeholders, so they become parameters 1 to 3
		// and are bound here, while the element id later fills parameters 4 to 6.
		sQueryParOutGru = replaceLanguage(sQueryParOutGru, "'LAN_i18N'", "?");
		
		// Uses the same browse mode and read-only concurrency as the first statement.
		psParOutGru = conndbcenope.prepareStatement(sQueryParOutGru, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psParOutGru.setMaxRows(0);
		psParOutGru.setString(1, strLanguageUser);
		psParOutGru.setString(2, strLanguageUser);
		psParOutGru.setString(3, strLanguageUser);
	}
	
	/**
	 * Replaces every non-overlapping occurrence, scanning left to right; replacing "'LAN_i18N'"
	 * with "?" in "A = 'LAN_i18N' OR B = 'LAN_i18N'" gives "A = ? OR B = ?".
	 */
	public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern){
    // An empty pattern would match at startIdx on every pass and never advance, so the input is
    // returned unchanged instead.
    if (aOldPattern.equals("")) {
      return aInput;
    }

    final StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      result.append(aInput.substring(startIdx, idxOld));
      result.append(aNewPattern);

      // Resuming just past the match means inserted text is never scanned again, so a new pattern
      // that contains the old one cannot loop.
      startIdx = idxOld + aOldPattern.length();
    }
    result.append(aInput.substring(startIdx));
    return result.toString();   
  }
	
	/**
	 * Borrows a pool connection only when no caller connection was set and none is held. A pool
	 * failure is recorded in strError and returns false, which prepare turns into an SQLException.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection)
		{
			try
			{ 
				if (conndbcenope == null) 
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_CEI_PAR_OUT_GRU"); 
			}
			catch (Exception excp) 
			{ 
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}
	
	/**
	 * Returns a pooled connection and clears the reference; with a caller-supplied connection it
	 * does nothing and leaves that connection open.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection)
		{
			try 
				{ 
					if (conndbcenope != null) 
						refPool.freeConnection("dbcenope", "CENOPE_MET_CEI_PAR_OUT_GRU", conndbcenope); 
				}
			catch (Exception excp) 
				{ 
					strError += "Msg=" + excp.getMessage() + "\r\n";
					bOk = false;
				}
			// Cleared even if freeing failed, so the next openConnections borrows a fresh
			// connection instead of reusing this one.
			conndbcenope = null;
		}
		
		return bOk;
	}


	/**
	 * Runs the PAR_GEN statement, then binds and runs the PAR_OUT_GRU statement. Both pairs are
	 * published to vResultSet only after both succeed, so a failure leaves the previous vResultSet
	 * in place.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try 
		{
			Vector vResultSetAux = new Vector(2);
			Vector vResultSetQuery = null;
			
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_CEI_PAR_GEN");
			vResultSetQuery.add(1, psParGen.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			
			Vector vQueryArgument = (Vector)vArguments.get(1);

			// Block 1 holds exactly one String, the start element id for the tree walk.
			if (vQueryArgument.size() != 1) 
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			
			// The id is parsed through Double and truncated, so "1234" binds 1234 and "12.7" binds
			// 12; the same value fills all three tree placeholders. A value of 1 starts the walk
			// from every 'ARE' element; any other value starts from that element alone. A
			// non-numeric string raises NumberFormatException, reported as code -2.
			psParOutGru.setLong(4, (new Double((String)vQueryArgument.get(0))).longValue());
			psParOutGru.setLong(5, (new Double((String)vQueryArgument.get(0))).longValue());
			psParOutGru.setLong(6, (new Double((String)vQueryArgument.get(0))).longValue());
			
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_CEI_PAR_OUT_GRU");
			vResultSetQuery.add(1, psParOutGru.executeQuery());
			vResultSetAux.add(1, vResultSetQuery);
			
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex) 
		{ 
			throw new GcqsQuerySystemException(-1, sqlex.toString()); 
		}
		catch (GcqsQuerySystemException ex) 
		{ 
			// Caught before the general Exception clause, so argument errors keep code 1 instead
			// of becoming -2.
			throw ex;
		}
		catch (Exception ex)
		{
			throw new GcqsQuerySystemException(-2 , ex.toString());
		}
	}
}
