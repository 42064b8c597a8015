package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Query method returning the detail of a report template: header, configuration,
 * blocks, items, item columns, technical characteristics and owners.
 */
public class CENSAP_TEMPLATE_DETAIL implements IExecutorMethod
{

	/**
	 * Rebuilt at the start of openConnections and closeConnections, and used as the message of the
	 * SQLException thrown when either reports failure.
	 */
	private String strError							= null;
	private String strMethodName				= null;
	private Vector vArguments						= null;
	private Vector vResultSet						= null;
	private boolean bSetConnection			= false;
	
	//Account external language information:
	private String strLanguageUser 			= null;
	
	private PreparedStatement psReport				= null;
	private PreparedStatement psConfig				= null;
	private PreparedStatement psBlock				= null;
	private PreparedStatement psItem				= null;
	private PreparedStatement psItemColumn				= null;	
	private PreparedStatement psTecChars				= null;	
	private PreparedStatement psOwnerList			= null;
	private Pool refPool								= Pool.getInstance();
	private Connection conndbcensap				   	= null;

	/**
	 * Initializes the method name, the argument values and the user language.
	*/
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		this.strMethodName 	= strMethod;
		// The language is upper-cased once here and later substituted for LAN_i18N in the SQL
		// text, so strLanguage must not be null.
		this.strLanguageUser	= strLanguage.toUpperCase().replace("'", "''");
		this.vArguments 		= vArgumentValues;
	}

	/**
	 * Sets the connection for all the querys executed in this same object.
	 * Useful for querys with transactional operations
	 * @param conn	the new Connection
	*/
	public void setConnection(Connection conn)
	{
		// A null connection is ignored and the current connection mode is kept.
		if (conn != null)
		{
			// close the old connections, if any
			closeConnections();
			conndbcensap = conn;
			// From now on openConnections and closeConnections skip the pool. The caller keeps
			// ownership of this connection and must close it, and nothing in this class resets the
			// flag.
			bSetConnection = true;
		}
	} 
	

	 /**
	  * Method to return the max number of records for each query. A value of 0 means that there is no limitation.
	  * @return 	a Vector of Integers, one for each query
	 */
	public Vector getMaxNumberOfRecords()
	{
		// One entry per query, in the same order as the queries. A value of 0 means no limit.
		Vector vMaxNumberOfRecords = new Vector (7);
	 
				vMaxNumberOfRecords.add(0, new Integer(0));
				vMaxNumberOfRecords.add(1, new Integer(0));
				vMaxNumberOfRecords.add(2, new Integer(0));
				vMaxNumberOfRecords.add(3, new Integer(0));
				vMaxNumberOfRecords.add(4, new Integer(0));
				vMaxNumberOfRecords.add(5, new Integer(0));
				vMaxNumberOfRecords.add(6, new Integer(0));
	 
	 	return vMaxNumberOfRecords;
	}

	/**
	 * Returns all the values in a vector for each query.
	 * @return 	a Vector containing: 
	 * 				1. a String with the QueryName
	 * 				2. a resultSet with the setted values.
	 */
	public Vector getResults()
	{
		return vResultSet;
	}
	/**
	 * Returns the resultSet associated with the indicated query.
	 * The results will be accessed like a JDBC ResultSet
	 * @return the resultSet
	 * @exception NameNotFoundException if the query name is not found
	*/
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
	
			// The index read here must match the slot that executeQuerys fills for the same query
			// name. Reordering the queries there means changing these indices too.
			if (strQueryName.equals("CENSAP_TEMPLATE_REPORT"))
			{
				return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
			}
	
			if (strQueryName.equals("CENSAP_TEMPLATE_CONFIG"))
			{
				return (ResultSet) ((Vector)vResultSet.get(1)).get(1);
			}
	
			if (strQueryName.equals("CENSAP_TEMPLATE_BLOCK"))
			{
				return (ResultSet) ((Vector)vResultSet.get(2)).get(1);
			}
	
			if (strQueryName.equals("CENSAP_TEMPLATE_ITEM"))
			{
				return (ResultSet) ((Vector)vResultSet.get(3)).get(1);
			}
	
			if (strQueryName.equals("CENSAP_TEMPLATE_ITEM_COLUMN"))
			{
				return (ResultSet) ((Vector)vResultSet.get(4)).get(1);
			}
	
			if (strQueryName.equals("CENSAP_TEMPLATE_TEC_CHARS"))
			{
				return (ResultSet) ((Vector)vResultSet.get(5)).get(1);
			}
	
			if (strQueryName.equals("CENSAP_TEMPLATE_OWNER_LIST"))
			{
				return (ResultSet) ((Vector)vResultSet.get(6)).get(1);
			}
	
	
		// Any name other than the seven query names ends here with code 13.
		throw new NameNotFoundException(13L, strQueryName);
	}
	/**
	 * Executes all the querys of the object with forward-only result sets.
	 * The results will be obtained like a JDBC ResultSet
	 * @return 	true if the querys were executed successfully.
	 * @exception GcqsQuerySystemException if there was any error during the execution.
	*/
	public boolean execute() throws GcqsQuerySystemException
	{
		// Forward-only result sets can be read only once, from the first row to the last.
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
		   
	}
	
	/*
	 * Executes all the querys of the object.
	 * nBrowseMode is the JDBC result set type used for the statements.
	 * @return 	true if the querys were executed succesfully.
	 * @exception GcqsQuerySystemException if there was any error during the execution.
	*/
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try { 
			closeStatements();
			prepare(nBrowseMode);
		 	return this.executeQuerys();
		}
		catch (GcqsQuerySystemException ex) 
		{
			throw ex;
		} 
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException (-1L, ex.toString());
		}	
	}		

	/**
	 * Executes all the querys of the object with forward-only result sets.
	 * @param strMethod the name of the CSQ which will be executed.
	 * @param vArgumentsParam the different parameter values.
	 * @return 	true if the querys were executed successfully.
	 * @exception GcqsQuerySystemException if there was any error during the execution.
	*/
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try {
			// Releases the statements and result sets of an earlier run, and a pooled connection,
			// before the statements are prepared again. With an external connection the connection
			// itself is kept.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return this.executeQuerys();
		}
		catch (GcqsQuerySystemException ex) 
		{
			throw ex;
		} 
		catch (SQLException ex) 
		{
			throw new GcqsQuerySystemException (-1L, ex.toString());
		}
	} 
	

	 /** 
	 * Closes the JDBC statements of the methods. 
	 * @exception SQLException if there was some error during the process.
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
		
			// Each statement is closed in its own try block, so one failure does not stop the
			// remaining statements from being closed. Every field is set to null even when its
			// close fails.
			try
			{
				if (psReport != null)
				{
					psReport.close();
				}
			}
			catch (SQLException sqlex) 
			{
				strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()+", State=" + sqlex.getSQLState() + "\r\n";
				bError = true;
			}
			psReport = null;
	
			try
			{
				if (psConfig != null)
				{
					psConfig.close();
				}
			}
			catch (SQLException sqlex) 
			{
				strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()+", State=" + sqlex.getSQLState() + "\r\n";
				bError = true;
			}
			psConfig = null;
	
			try
			{
				if (psBlock != null)
				{
					psBlock.close();
				}
			}
			catch (SQLException sqlex) 
			{
				strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()+", State=" + sqlex.getSQLState() + "\r\n";
				bError = true;
			}
			psBlock = null;
	
			try
			{
				if (psItem != null)
				{
					psItem.close();
				}
			}
			catch (SQLException sqlex) 
			{
				strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()+", State=" + sqlex.getSQLState() + "\r\n";
				bError = true;
			}
			psItem = null;
	
			try
			{
				if (psItemColumn != null)
				{
					psItemColumn.close();
				}
			}
			catch (SQLException sqlex) 
			{
				strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()+", State=" + sqlex.getSQLState() + "\r\n";
				bError = true;
			}
			psItemColumn = null;
	
			try
			{
				if (psTecChars != null)
				{
					psTecChars.close();
				}
			}
			catch (SQLException sqlex) 
			{
				strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()+", State=" + sqlex.getSQLState() + "\r\n";
				bError = true;
			}
			psTecChars = null;
	
			try
			{
				if (psOwnerList != null)
				{
					psOwnerList.close();
				}
			}
			catch (SQLException sqlex) 
			{
				strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()+", State=" + sqlex.getSQLState() + "\r\n";
				bError = true;
			}
			psOwnerList = null;
	
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk) throw new SQLException(strError);
	}
	
	/** 
	* Opens the  connection and prepares the JDBC statements of the object.
	* @param nBrowseMode JDBC result set type of the statements
	* @exception SQLException if the connection could not be opened or a statement could not be prepared
	* @exception GcqsQuerySystemException if the number of argument blocks does not match the number of queries
	*/
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException 
	{
		
		// Exactly seven argument blocks are required, one per query, in the order the queries run:
		// report, config, block, item, item column, technical characteristics, owner list. Block N
		// is bound only to query N.
		if (vArguments.size() != 7) throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");	
		
		if (!openConnections()) throw new SQLException(strError);
		
			String sQueryToken0 = "SELECT    T.ID_TYPE_TEMPLATE,    T.NAME,    T.ID_TEMPLATE,    T.ID_NODE,    T.OPTIMIST_LOCK,    T.ID_SUBTYPE_TEMPLATE,    ELEM.NOM_FUNCIONAL ,    VIRT_ELEM.ID_ELEM_ARBOL,    ELEM.COD_FUNCIONAL,    T.ID_LOGO,    T.F_PROTECTED,    CENBDT_TRASLATE_VIEWID('A45', 'DES', T.F_PROTECTED , 'LAN_i18N') AS F_PROTECTED_DESC   FROM    CENSAP_TEMPLATES_REPORT T,    CENBDE_ELEMENTOS ELEM ,    cenbdt_v_arbol_virtual_elem VIRT_ELEM   WHERE    T.ID_TEMPLATE = ?    AND ELEM.ID_SECUENCIAL_ELEMENTOS = T.ID_NODE    AND ELEM.ID_SECUENCIAL_ELEMENTOS = VIRT_ELEM.ID_ELEMENTO    AND VIRT_ELEM.ID_ARBOL = ?";
	// Only the report and technical characteristics queries contain LAN_i18N. For the other
	// queries this call returns the text unchanged. With strLanguageUser "ES", 'LAN_i18N' becomes
	// 'ES'.
	sQueryToken0 = replaceLanguage (sQueryToken0, "LAN_i18N", strLanguageUser);
			psReport = conndbcensap.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			// A maximum of 0 rows means no limit, which matches the zeros returned by
			// getMaxNumberOfRecords.
			psReport.setMaxRows(0);
			String sQueryToken1 = "SELECT CENSAP_TEMPLATE_CONFIG.ID_TEMPLATE_CONFIG, CENSAP_TEMPLATE_CONFIG.ID_TEMPLATE, CENSAP_TEMPLATE_CONFIG.NAME,   CENSAP_TEMPLATE_CONFIG.TEXT_ELEMENT, CENSAP_TEMPLATE_CONFIG.ID_FUNCTIONAL, CENSAP_TEMPLATE_CONFIG.CHARACT_CODE   FROM CENSAP_TEMPLATE_CONFIG   WHERE CENSAP_TEMPLATE_CONFIG.ID_TEMPLATE = ?";
	sQueryToken1 = replaceLanguage (sQueryToken1, "LAN_i18N", strLanguageUser);
			psConfig = conndbcensap.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			psConfig.setMaxRows(0);
			// Only this query orders its rows, by ORDEN. The other queries return rows in the
			// order the database produces.
			String sQueryToken2 = "SELECT   CENSAP_TEMPLATE_BLOCK.ID_BLOCK,   CENSAP_TEMPLATE_BLOCK.ID_TEMPLATE,   CENSAP_TEMPLATE_BLOCK.CEN_ID_BLOCK,   CENSAP_TEMPLATE_BLOCK.NAME,   CENSAP_TEMPLATE_BLOCK.ORDEN ,   CENSAP_TEMPLATE_BLOCK.NEW_PAGE,   CENSAP_TEMPLATE_BLOCK.NOM_STRUCT,   CENSAP_TEMPLATE_BLOCK.NOM_STRUCT2,   CENSAP_TEMPLATE_BLOCK.NOM_STRUCT3,   CENSAP_TEMPLATE_BLOCK.NOM_STRUCT4,   CENSAP_TEMPLATE_BLOCK.NOM_STRUCT5,   CENSAP_TEMPLATE_BLOCK.REPEAT_REGISTER   FROM CENSAP_TEMPLATE_BLOCK   WHERE ID_TEMPLATE = ?   ORDER BY ORDEN";
	sQueryToken2 = replaceLanguage (sQueryToken2, "LAN_i18N", strLanguageUser);
			psBlock = conndbcensap.prepareStatement(sQueryToken2, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			psBlock.setMaxRows(0);
			// The single parameter is bound inside IN (?), so with one value this selects the
			// items of exactly one template. The item column and technical characteristics queries
			// behave the same way.
			String sQueryToken3 = "SELECT CENSAP_TEMPLATE_ITEM.ID_ITEM,    CENSAP_TEMPLATE_ITEM.ID_BLOCK,    CENSAP_TEMPLATE_ITEM.NAME,    CENSAP_TEMPLATE_ITEM.ID_ITEM_TYPE,    CENSAP_TEMPLATE_ITEM.NEW_PAGE,    CENSAP_TEMPLATE_ITEM.TEXT_BLOCK,    CENSAP_TEMPLATE_ITEM.TITLE,    CENSAP_TEMPLATE_ITEM.ID_ANNOTATION,    CENSAP_TEMPLATE_ITEM.CHARACT_CODE,    CENSAP_TEMPLATE_ITEM.TEXT_FORMAT,    CENSAP_TEMPLATE_ITEM.IMAGE_PATH,    CENSAP_TEMPLATE_ITEM.SIPAD_LOCATION,    CENSAP_TEMPLATE_ITEM.ID_IMAGE_REFERENCE,    CENSAP_TEMPLATE_ITEM.ORDEN,    CENSAP_TEMPLATE_ITEM.FIRST_COLUMN_TYPE,    CENSAP_TEMPLATE_ITEM.ELEM_INVASO,    CENSAP_TEMPLATE_ITEM.PARAM_INVASO,    (SELECT DES_MEDIDA    FROM CENBDM_MEDIDAS    WHERE COD_MEDIDA = CENSAP_TEMPLATE_ITEM.PARAM_INVASO    ) AS DES_PARAM_INVASO,    CENSAP_TEMPLATE_ITEM.N_DECIMAL_INVASO,    CENSAP_TEMPLATE_ITEM.NOM_STRUCT,    CENSAP_TEMPLATE_ITEM.NOM_STRUCT2,    CENSAP_TEMPLATE_ITEM.NOM_STRUCT3,    CENSAP_TEMPLATE_ITEM.NOM_STRUCT4,    CENSAP_TEMPLATE_ITEM.NOM_STRUCT5 ,    (SELECT NOM_FUNCIONAL    FROM CENBDE_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = CENSAP_TEMPLATE_ITEM.ID_ANNOTATION    ) AS ELEMENTO_ANOTACION,    (SELECT NOM_FUNCIONAL    FROM CENBDE_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = CENSAP_TEMPLATE_ITEM.ELEM_INVASO    ) AS DES_ELEM_INVASO,    CENSAP_TEMPLATE_ITEM.EMPTY_REGS,    CENSAP_TEMPLATE_ITEM.PERIODO,    CENSAP_TEMPLATE_ITEM.MEDICIONES_PER   FROM CENSAP_TEMPLATE_ITEM,    CENSAP_TEMPLATE_BLOCK   WHERE CENSAP_TEMPLATE_ITEM.ID_BLOCK = CENSAP_TEMPLATE_BLOCK.ID_BLOCK   AND CENSAP_TEMPLATE_BLOCK.ID_TEMPLATE IN (? )";
	sQueryToken3 = replaceLanguage (sQueryToken3, "LAN_i18N", strLanguageUser);
			psItem = conndbcensap.prepareStatement(sQueryToken3, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			psItem.setMaxRows(0);
			String sQueryToken4 = "SELECT CENSAP_TEMPLATE_ITEM_COLUMN.ID_ITEM_COLUMN, CENSAP_TEMPLATE_ITEM_COLUMN.HEADER,   CENSAP_TEMPLATE_ITEM_COLUMN.ID_ITEM, CENSAP_TEMPLATE_ITEM_COLUMN.MEASURE_CODE,   CENSAP_TEMPLATE_ITEM_COLUMN.GRAPH_TYPE , CENSAP_TEMPLATE_ITEM_COLUMN.SENTIDO,   CENSAP_TEMPLATE_ITEM_COLUMN.VERSO, CENSAP_TEMPLATE_ITEM_COLUMN.DAP,   CENSAP_TEMPLATE_ITEM_COLUMN.NUM_INTERVALS, CENSAP_TEMPLATE_ITEM_COLUMN.MAXIMUM_VALUE,   CENSAP_TEMPLATE_ITEM_COLUMN.MINIMUM_VALUE,   CENSAP_TEMPLATE_ITEM_COLUMN.RESERV_MEASURE, CENSAP_TEMPLATE_ITEM_COLUMN.N_DECIMAL, CENSAP_TEMPLATE_ITEM_COLUMN.TECHNICAL_CHAR,   CENSAP_TEMPLATE_ITEM_COLUMN.ID_NODE,   CENSAP_TEMPLATE_ITEM_COLUMN.MAX_VALORE,   CENSAP_TEMPLATE_ITEM_COLUMN.MIN_VALORE,   (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = CENSAP_TEMPLATE_ITEM_COLUMN.ID_NODE) AS ELEMENTO,   (SELECT DES_MEDIDA FROM CENBDM_V_MEDIDAS WHERE COD_MEDIDA = CENSAP_TEMPLATE_ITEM_COLUMN.MEASURE_CODE) AS DES_MEDIDA,   (SELECT DES_MEDIDA FROM CENBDM_V_MEDIDAS WHERE COD_MEDIDA = CENSAP_TEMPLATE_ITEM_COLUMN.RESERV_MEASURE) AS DES_MEDIDA_RESERV   FROM CENSAP_TEMPLATE_ITEM_COLUMN, CENSAP_TEMPLATE_ITEM, CENSAP_TEMPLATE_BLOCK   WHERE CENSAP_TEMPLATE_ITEM.ID_BLOCK = CENSAP_TEMPLATE_BLOCK.ID_BLOCK   AND CENSAP_TEMPLATE_ITEM.ID_ITEM = CENSAP_TEMPLATE_ITEM_COLUMN.ID_ITEM   AND CENSAP_TEMPLATE_BLOCK.ID_TEMPLATE IN (? )";
	sQueryToken4 = replaceLanguage (sQueryToken4, "LAN_i18N", strLanguageUser);
			psItemColumn = conndbcensap.prepareStatement(sQueryToken4, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			psItemColumn.setMaxRows(0);
			String sQueryToken5 = "SELECT CENSAP_TEMPLATE_TEC_CHARS.ID_ITEM, CENSAP_TEMPLATE_TEC_CHARS.ID_NODE,    CENSAP_TEMPLATE_TEC_CHARS.COD_CARACTERISTICA, CENSAP_TEMPLATE_TEC_CHARS.UNIT, CENSAP_TEMPLATE_TEC_CHARS.ID_TEC_CHAR,    CENSAP_TEMPLATE_TEC_CHARS.ORDEN, CENSAP_TEMPLATE_TEC_CHARS.OPTIMIST_LOCK,    (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ID_NODE) AS NOM_FUNCIONAL,    (SELECT CENBDT_TRASLATE_TEXT (DES_CARACTERISTICA, 'LAN_i18N') AS DES_CARACTERISTICA FROM CENBDE_TIPO_RESTO WHERE ID_TIPO_RESTO = TO_NUMBER(CENSAP_TEMPLATE_TEC_CHARS.COD_CARACTERISTICA)) AS DES_CARACTERISTICA   FROM CENSAP_TEMPLATE_TEC_CHARS, CENSAP_TEMPLATE_ITEM, CENSAP_TEMPLATE_BLOCK   WHERE CENSAP_TEMPLATE_ITEM.ID_BLOCK = CENSAP_TEMPLATE_BLOCK.ID_BLOCK   AND CENSAP_TEMPLATE_ITEM.ID_ITEM = CENSAP_TEMPLATE_TEC_CHARS.ID_ITEM   AND CENSAP_TEMPLATE_BLOCK.ID_TEMPLATE IN (? )";
	sQueryToken5 = replaceLanguage (sQueryToken5, "LAN_i18N", strLanguageUser);
			psTecChars = conndbcensap.prepareStatement(sQueryToken5, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			psTecChars.setMaxRows(0);
			String sQueryToken6 = "SELECT    O.USER_ID,    U.LOGIN_NAME,    U.NAME   FROM    CENSAP_TEMPLATES_REPORT T,    CENSAP_TEMPLATE_OWNER O,    GCSS_USER U   WHERE    T.ID_TEMPLATE = O.ID_TEMPLATE AND    O.USER_ID = U.USER_ID AND    T.ID_TEMPLATE = ?";
	sQueryToken6 = replaceLanguage (sQueryToken6, "LAN_i18N", strLanguageUser);
			psOwnerList = conndbcensap.prepareStatement(sQueryToken6, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			psOwnerList.setMaxRows(0);
	}
	
    /**
     * Replace all occurences of a pattern in a String with another pattern.
     * @param aInput   String: String to examine
     * @param aOldPattern String String to replace
     * @param aNewPattern String New String to insert
     * @return Result String
     */
    public static String replaceLanguage(String aInput,
                                        String aOldPattern,
                                        String aNewPattern) {
        // An empty pattern would match at the same index forever, because indexOf of "" returns
        // startIdx, so the input is returned unchanged instead.
        if ( aOldPattern.equals("") ) {
            return aInput;
        }

        final StringBuffer result = new StringBuffer();
        //startIdx and idxOld delimit various chunks of aInput; these
        //chunks always end where aOldPattern begins
        int startIdx = 0;
        int idxOld = 0;
        // Matches are replaced left to right without overlap. For example, "x 'LAN_i18N' y
        // 'LAN_i18N'" with "EN" becomes "x 'EN' y 'EN'".
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            //grab a part of aInput which does not include aOldPattern
            result.append( aInput.substring(startIdx, idxOld) );
            //add aNewPattern to take place of aOldPattern
            result.append( aNewPattern );

            //reset the startIdx to just after the current match, to see 
            //if there are any further matches
            startIdx = idxOld + aOldPattern.length();
        }
        //the final chunk will go to the end of aInput
        result.append( aInput.substring(startIdx) );
        return result.toString();
    }
    
    
   	
	/** Gets a connection from the Pool unless one was set externally
	 * @return true if the connection was obtained, false otherwise (the error is kept in strError)
	*/
	private boolean openConnections()
	{
		boolean bOk = true;
		
		strError = new String();
			
		if (!bSetConnection) 
		{
			try 
			{
				// A pooled connection is reused across repeated prepare calls until
				// closeConnections gives it back.
				if (conndbcensap == null)
				{
					// The pool name and caller name must stay the same as those used in
					// closeConnections.
					conndbcensap = refPool.getConnection("dbcensap", "CENSAP_TEMPLATE_DETAIL");
				}
			}
			catch (Exception excp) 
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		
		return bOk;
	}

	/** Returns to the pool the connection that was reserved for this query method, unless it was set externally
	 * @return true if the closure was successful, false otherwise (the error is kept in strError)
	*/
	private boolean closeConnections()
	{
		boolean bOk = true;
	
		strError = new String();
		
		if (!bSetConnection) 
		{			
			try 
			{
				if (conndbcensap != null)
				{
					refPool.freeConnection("dbcensap", "CENSAP_TEMPLATE_DETAIL", conndbcensap);
				}
			}
			catch (Exception excp) 
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";				
				bOk = false;
			}
			// The reference is cleared even when freeing fails, so the next openConnections asks
			// the pool for a fresh connection.
			conndbcensap = null;
		}
		return bOk;
	} 
	
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try 
		{
			Vector vResultSetAux 	= new Vector (7);
				// --- query: CENSAP_TEMPLATE_REPORT ---
	
				Vector vQueryArgument = (Vector)vArguments.get(0);
	
				// The argument count is checked before binding. A wrong count stops the run with
				// code 1, and the queries after this one do not execute.
				if (vQueryArgument.size() != 2)
				{
					throw new GcqsQuerySystemException (1L, "Invalid number of arguments");
				}
	
				// Each argument arrives as a String and is parsed as a double, then truncated
				// toward zero. For example, "12", "12.0" and "1.2E1" all bind 12, and "12.9" also
				// binds 12. A non-numeric or null argument is rethrown with code -2.
				psReport.setLong(1, new Double((String) vQueryArgument.get(0)).longValue());
				// The report query takes two values: the first is bound to T.ID_TEMPLATE and the
				// second to VIRT_ELEM.ID_ARBOL, so the order inside this block matters.
				psReport.setLong(2, new Double((String) vQueryArgument.get(1)).longValue());
	
				// Each result entry holds two elements: the query name at index 0 and the open
				// ResultSet at index 1. getResultSet reads index 1.
				Vector vResultSetQuery = new Vector (2);
				vResultSetQuery.add(0, "CENSAP_TEMPLATE_REPORT");
				vResultSetQuery.add(1, psReport.executeQuery());
				vResultSetAux.add(0, vResultSetQuery);
			
				// --- query: CENSAP_TEMPLATE_CONFIG ---
	
				Vector vQueryArgument1 = (Vector)vArguments.get(1);
	
				if (vQueryArgument1.size() != 1)
				{
					throw new GcqsQuerySystemException (1L, "Invalid number of arguments");
				}
	
				psConfig.setLong(1, new Double((String) vQueryArgument1.get(0)).longValue());
	
				Vector vResultSetQuery1 = new Vector (2);
				vResultSetQuery1.add(0, "CENSAP_TEMPLATE_CONFIG");
				vResultSetQuery1.add(1, psConfig.executeQuery());
				vResultSetAux.add(1, vResultSetQuery1);
			
				// --- query: CENSAP_TEMPLATE_BLOCK ---
	
				Vector vQueryArgument2 = (Vector)vArguments.get(2);
	
				if (vQueryArgument2.size() != 1)
				{
					throw new GcqsQuerySystemException (1L, "Invalid number of arguments");
				}
	
				psBlock.setLong(1, new Double((String) vQueryArgument2.get(0)).longValue());
	
				Vector vResultSetQuery2 = new Vector (2);
				vResultSetQuery2.add(0, "CENSAP_TEMPLATE_BLOCK");
				vResultSetQuery2.add(1, psBlock.executeQuery());
				vResultSetAux.add(2, vResultSetQuery2);
			
				// --- query: CENSAP_TEMPLATE_ITEM ---
	
				Vector vQueryArgument3 = (Vector)vArguments.get(3);
	
				if (vQueryArgument3.size() != 1)
				{
					throw new GcqsQuerySystemException (1L, "Invalid number of arguments");
				}
	
				psItem.setLong(1, new Double((String) vQueryArgument3.get(0)).longValue());
	
				Vector vResultSetQuery3 = new Vector (2);
				vResultSetQuery3.add(0, "CENSAP_TEMPLATE_ITEM");
				vResultSetQuery3.add(1, psItem.executeQuery());
				vResultSetAux.add(3, vResultSetQuery3);
			
				// --- query: CENSAP_TEMPLATE_ITEM_COLUMN ---
	
				Vector vQueryArgument4 = (Vector)vArguments.get(4);
	
				if (vQueryArgument4.size() != 1)
				{
					throw new GcqsQuerySystemException (1L, "Invalid number of arguments");
				}
	
				psItemColumn.setLong(1, new Double((String) vQueryArgument4.get(0)).longValue());
	
				Vector vResultSetQuery4 = new Vector (2);
				vResultSetQuery4.add(0, "CENSAP_TEMPLATE_ITEM_COLUMN");
				vResultSetQuery4.add(1, psItemColumn.executeQuery());
				vResultSetAux.add(4, vResultSetQuery4);
			
				// --- query: CENSAP_TEMPLATE_TEC_CHARS ---
	
				Vector vQueryArgument5 = (Vector)vArguments.get(5);
	
				if (vQueryArgument5.size() != 1)
				{
					throw new GcqsQuerySystemException (1L, "Invalid number of arguments");
				}
	
				psTecChars.setLong(1, new Double((String) vQueryArgument5.get(0)).longValue());
	
				Vector vResultSetQuery5 = new Vector (2);
				vResultSetQuery5.add(0, "CENSAP_TEMPLATE_TEC_CHARS");
				vResultSetQuery5.add(1, psTecChars.executeQuery());
				vResultSetAux.add(5, vResultSetQuery5);
			
				// --- query: CENSAP_TEMPLATE_OWNER_LIST ---
	
				Vector vQueryArgument6 = (Vector)vArguments.get(6);
	
				if (vQueryArgument6.size() != 1)
				{
					throw new GcqsQuerySystemException (1L, "Invalid number of arguments");
				}
	
				psOwnerList.setLong(1, new Double((String) vQueryArgument6.get(0)).longValue());
	
				Vector vResultSetQuery6 = new Vector (2);
				vResultSetQuery6.add(0, "CENSAP_TEMPLATE_OWNER_LIST");
				vResultSetQuery6.add(1, psOwnerList.executeQuery());
				vResultSetAux.add(6, vResultSetQuery6);
			
			// vResultSet is replaced only after all seven queries have run. If any query or
			// argument fails, the results of the previous successful run stay in place.
			vResultSet = vResultSetAux;
		}
		catch (SQLException sqlex) 
		{
			
				// SQL errors are reported with code -1. Code -2 covers any other unexpected
				// exception, such as a failed number parse or cast.
				throw new GcqsQuerySystemException (-1L, sqlex.toString());
	
		} 
		catch (GcqsQuerySystemException ex) 
		{
			throw ex;
		} 
		catch (Exception ex) 
		{
			throw new GcqsQuerySystemException (-2L, ex.toString());
		} 

		return true;
	} 
}
