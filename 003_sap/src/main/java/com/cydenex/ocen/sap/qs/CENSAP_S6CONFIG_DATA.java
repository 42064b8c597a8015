/*
 * Loads one S6 configuration by ID_CONF through three prepared queries on one connection: its
 * general row with the element's functional name, its characteristics with localized names and
 * sort order, and its notification recipients. Callers run init, or pass method and arguments
 * straight to execute. execute closes earlier statements, prepares all three and binds one numeric
 * value per argument block. Results are read by query name through getResultSet, after which
 * closeStatements closes the statements and returns a pooled connection. A connection from
 * setConnection is used but never released here.
 */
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

public class CENSAP_S6CONFIG_DATA implements IExecutorMethod {
	
	/**
	 * Error text of the latest open, close or statement-closing step; each of these steps resets
	 * it on entry.
	 */
	private String					strError = null;
	private String					strMethodName = null;
	private Vector					vArguments = null;
	/**
	 * Three two-element Vectors in the order general, characteristics, notifications, each holding
	 * the query name at index 0 and its ResultSet at index 1.
	 */
	private Vector					vResultSet = null;
	/**
	 * Once true, openConnections and closeConnections leave conndbcensap alone, since the caller
	 * owns it.
	 */
	private boolean					bSetConnection = false;
	/**
	 * Upper-cased, quote-escaped language that is placed wherever the characteristics query has
	 * LAN_i18N.
	 */
	private String					strLanguageUser = null;
	
	private PreparedStatement		psGeneral = null;
	private PreparedStatement		psChars = null;
	private PreparedStatement		psNotif = null;
	
    private Pool					refPool = Pool.getInstance();
    private Connection				conndbcensap = null;

	//***********************************************************************
	
	public void init(String strMethod, Vector vArgumentValues,
						  	long lUserId, String strUserName, long lProfileId,
						  	String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		// The language is inserted into an SQL literal, so quotes are escaped
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}

	//-------------------------------------------------------------------------------------
	
	public void setConnection(java.sql.Connection conn)
	{
		if (conn!=null)
		{
			closeConnections();  //Si existen abiertas, las cierra
			
			conndbcensap = conn;
			// The pooled connection, if there was one, was released above; this connection is kept
			// until another replaces it.
			bSetConnection = true;
		}
	}
	
	//***********************************************************************
	
	public Vector getMaxNumberOfRecords() 
	{
		// One entry per query, in the same order as vResultSet.
		Vector vMaxNumberOfRecords = new Vector(3);
		
		vMaxNumberOfRecords.add(0,new Integer(0));
		vMaxNumberOfRecords.add(1,new Integer(0));
		vMaxNumberOfRecords.add(2,new Integer(0));
		
		return(vMaxNumberOfRecords);
	}

	//***********************************************************************
	
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Works only after a successful execute, since vResultSet is filled there; any other name
		// raises code 13.
		if (strQueryName.equals("CENSAP_S6_CONFIG_GENERAL"))
			return((ResultSet) ((Vector)vResultSet.get(0)).get(1));
		else if (strQueryName.equals("CENSAP_S6_CONFIG_CHARS"))
			return((ResultSet) ((Vector)vResultSet.get(1)).get(1));
		else if (strQueryName.equals("CENSAP_S6_CONFIG_NOTIF"))
			return((ResultSet) ((Vector)vResultSet.get(2)).get(1));
		else
			throw new NameNotFoundException(13,strQueryName);
	}
	
	//***********************************************************************
	
	public boolean execute() throws GcqsQuerySystemException
		{return(execute(ResultSet.TYPE_FORWARD_ONLY));}
	
	//-------------------------------------------------------------------------------------
	
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		// A GcqsQuerySystemException from prepare or executeQuerys passes through with its own
		// code; an SQLException from closing, connecting or preparing becomes code -1.
		try
		{
			// Closing first also closes the result sets of an earlier run and frees any pooled
			// connection; a failure here aborts the run before anything is prepared.
			closeStatements();
			prepare(nBrowseMode);
			return(executeQuerys());
			
		}
		catch (GcqsQuerySystemException ex) 
			{throw ex;}
		catch (SQLException ex)
			{throw new GcqsQuerySystemException(-1,ex.toString());}
	}

	//-------------------------------------------------------------------------------------

	public boolean execute(String strMethod,
							  			 	Vector vArgumentsParam)
									 throws GcqsQuerySystemException
		{return(execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY));}
	
	//-------------------------------------------------------------------------------------

	public boolean execute(String strMethod,
                           Vector vArgumentsParam,
						   int	  nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			prepare(nBrowseMode);

			return(executeQuerys());
		}
		catch (GcqsQuerySystemException ex) 
			{throw ex;}
		catch (SQLException ex)
			{throw new GcqsQuerySystemException(-1,ex.toString());}
	}
	
	//*********************************************************************************
	
	public Vector getResults() 
		{return(vResultSet);}
	
	//***********************************************************************

	public void closeStatements() throws SQLException
	{
		boolean			bError = false;
		
		strError = new String();
		
		// Each statement is closed in its own try, so one failure doesn't skip the others, and its
		// field is nulled even when close failed.
		try{if (psGeneral!=null) psGeneral.close();}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		psGeneral = null;
		
		try{if (psChars!=null) psChars.close();}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		
		psChars = null;
		
		try{if (psNotif!=null) psNotif.close();}
		catch (SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		
		psNotif = null;

		// closeConnections resets strError, so the statement errors are saved and put first; the
		// thrown SQLException then lists every failure, one line each.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	
	
	
	//*****************************************************
	//		PRIVATE METHODS
	//*****************************************************
	
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly three blocks are needed, one per query in the order general, characteristics,
		// notifications; otherwise code 6.
		if (vArguments.size() != 3) // nqueries
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		
		// A failed pool lookup leaves its message in strError, which becomes the exception text.
		if (!openConnections())
			throw new SQLException(strError);
		
		String sQueryGeneral = "SELECT " +
						    "   S6.ID_CONF, " +
						    "   S6.ID_SECUENCIAL_ELEMENTOS, " +
						    "   S6.TIPO_INFORME, " +
						    "   S6.OPTIMIST_LOCK, " +
						    "   ELEM.NOM_FUNCIONAL, " +
						    "   S6.NAME, " +
						    "   S6.DESCRIPTION, " +
						    "   S6.LOGO, " +
						    "   S6.ACTIVE, " +
						    "   S6.ACTIVE_PWAY " +
						    "  FROM " +
						    "   CENSAP_CONF_S6 S6, " +
						    "   CENBDE_ELEMENTOS ELEM " +
						    "  WHERE " + 
						    "   S6.ID_CONF = ? " +
						    "   AND ELEM.ID_SECUENCIAL_ELEMENTOS = S6.ID_SECUENCIAL_ELEMENTOS";
		
		sQueryGeneral = replaceLanguage(sQueryGeneral, "LAN_i18N", strLanguageUser);
		
		psGeneral = conndbcensap.prepareStatement(sQueryGeneral, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// A maximum of 0 means no row limit.
		psGeneral.setMaxRows(0);
		
		// GENERATE_ALARM defaults to 0, and ALARM is 'AL' only when it is 1. For type CV, VER or
		// ND, ORDEN comes from the matching view, limited to one row by ROWNUM = 1. NAME comes
		// from CENBDT_TABLA under IDTAB A09, A10 or A11, taking rows with no language or with the
		// user's. Any other type gets NULL for both, as DECODE has no default.
		String sQueryChars = "SELECT   " +
							  "\tID_CHARACTERISTIC ,   " +
							  "\tCOD_CHECK ,   " +
							  "\tFLG_CHECK ,   " +
							  "\tCOD_TYPE_CHARAC ,    " +
							  "NVL( GENERATE_ALARM, 0) AS GENERATE_ALARM ,    " +
							  "DECODE (NVL( GENERATE_ALARM, 0), 1, 'AL', '') AS ALARM ,   " +
							  "\t ( DECODE ( COD_TYPE_CHARAC ,   " +
							  "\t\t'CV' , ( SELECT ORDEN FROM CENBDT_V_SAP_CONF_S6_CV WHERE CODIGO=COD_CHECK AND ROWNUM = 1) ,   " +
							  "\t\t'VER' , ( SELECT ORDEN FROM CENBDT_V_SAP_CONF_S6_VER WHERE CODIGO=COD_CHECK AND ROWNUM = 1) ,   " +
							  "\t\t'ND' , ( SELECT ORDEN FROM CENBDT_V_SAP_CONF_S6_ND WHERE CODIGO=COD_CHECK AND ROWNUM = 1) ) ) AS ORDEN ,   " +
							  "\t ( DECODE ( COD_TYPE_CHARAC ,   " +
							  "\t\t'CV' , ( SELECT DES AS DESCRIPCION FROM CENBDT_TABLA WHERE IDTAB='A09' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N') AND COD=COD_CHECK) , " +
							  "'VER' ,    " +
							  "( SELECT DES AS DESCRIPCION FROM CENBDT_TABLA WHERE IDTAB='A10' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N') AND COD=COD_CHECK) , " +
							  "'ND' ,    " +
							  "( SELECT DES AS DESCRIPCION FROM CENBDT_TABLA WHERE IDTAB='A11' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N') AND COD=COD_CHECK) ) ) AS NAME   " +
							  "FROM CENSAP_CONF_S6_CHARACTERISTICS   " +
							  "WHERE ID_CONF = ?";
		
		// Each 'LAN_i18N' literal becomes the user language; for "en" the filter reads COD_IDIOMA
		// = 'EN'.
		sQueryChars = replaceLanguage(sQueryChars, "LAN_i18N", strLanguageUser);
		
		psChars = conndbcensap.prepareStatement(sQueryChars, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psChars.setMaxRows(0);
		
		// When ID_CORREO_ELECTRONICO is set, CODUSUARIO, DESTINATARY and EMAIL come from that mail
		// user. Otherwise DESTINATARY is the group name if ID_CORREO_GRUPO is set, and EMAIL is
		// the row's own CN.EMAIL. GRUPO is '1' when a group id is present, else '0'.
		String sQueryNotif = "SELECT " +
						  "   CN.ID_NOTIF, " +
						  "   CN.ID_CONF, " +
						  "   CN.ID_CORREO_GRUPO, " +
						  "   CN.ID_CORREO_ELECTRONICO, " +
						  "   DECODE(ID_CORREO_ELECTRONICO, NULL, '', (SELECT CE.COD_USUARIO FROM CENBDT_CORREO_ELECTRONICO CE WHERE CE.ID_CORREO_ELECTRONICO = CN.ID_CORREO_ELECTRONICO)) AS CODUSUARIO, " +
						  "   DECODE(ID_CORREO_ELECTRONICO, " +
						  "   NULL, " +
						  "   DECODE(ID_CORREO_GRUPO, NULL, '', (SELECT CG.NOMBRE_GRUPO FROM CENBDT_CORREO_GRUPOS CG WHERE CG.ID_CORREO_GRUPO = CN.ID_CORREO_GRUPO)), " +
						  "   (SELECT CE.NOMBRE_USUARIO FROM CENBDT_CORREO_ELECTRONICO CE WHERE CE.ID_CORREO_ELECTRONICO = CN.ID_CORREO_ELECTRONICO)) AS DESTINATARY, " +
						  "   DECODE(ID_CORREO_ELECTRONICO, NULL, CN.EMAIL, (SELECT CE.DIRECCION_CORREO FROM CENBDT_CORREO_ELECTRONICO CE WHERE CE.ID_CORREO_ELECTRONICO = CN.ID_CORREO_ELECTRONICO)) AS EMAIL, " +
						  "   DECODE(CN.ID_CORREO_GRUPO, NULL, '0', '1') AS GRUPO " +
						  "  FROM CENSAP_CONF_S6_NOTIF CN " +
						  "  WHERE " +
						  "   CN.ID_CONF = ?";
		
		sQueryNotif = replaceLanguage(sQueryNotif, "LAN_i18N", strLanguageUser);
		
		psNotif = conndbcensap.prepareStatement(sQueryNotif, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psNotif.setMaxRows(0);
	}
	
	/**
	 * Replaces every non-overlapping match from left to right without rescanning inserted text, so
	 * ("a X b X", "X", "ES") gives "a ES b ES".
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
	    // An empty pattern matches at every index without advancing startIdx, so the loop below
	    // would never end.
	    if (aOldPattern.equals("")) {
	      return aInput;
	    }
	    StringBuffer result = new StringBuffer();
	    //startIdx and idxOld delimit various chunks of aInput; these
	    //chunks always end where aOldPattern begins
	    int startIdx = 0;
	    int idxOld = 0;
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
	
	//----------------------------------------------------------------------------------

	private boolean openConnections()
	{
		boolean							bOk = true;

		strError = new String();

		// Nothing is opened for an outside connection; otherwise a pooled one is taken only when
		// none is held, so repeated calls reuse it.
		if (!bSetConnection) {
			try
			{
				if (conndbcensap == null)
					conndbcensap = refPool.getConnection("dbcensap","CENSAP_S6CONFIG_DATA");
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk=false;
			}
		}
		
		return bOk;
	}
	
	//-------------------------------------------------------------------------------------
	
	private boolean closeConnections()
	{
		boolean							bOk = true;

		strError = new String();

		// An outside connection stays open and true is returned; a pooled one is given back and
		// the field cleared even if freeConnection failed.
		if (!bSetConnection) {
			try
			{
				if (conndbcensap!=null) refPool.freeConnection("dbcensap","CENSAP_S6CONFIG_DATA",conndbcensap);
			}
			catch (Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk=false;
			}
			
			conndbcensap = null;
		}
		
		return bOk;
	}
	
	//-------------------------------------------------------------------------------------

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			// Each block must hold one String, parsed as a Double and truncated, so "12" and
			// "12.9" both bind 12. Another count gives code 1, a non-numeric or non-String value
			// gives code -2, and a JDBC failure gives code -1.
			Vector vResultSetAux = new Vector(3); // nqueries
			
			Vector vQueryArgument = (Vector)vArguments.get(0);
			
			if (vQueryArgument.size()!=1)
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			
			psGeneral.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
			
			Vector vResultSetQuery = new Vector(2);
			
			vResultSetQuery.add(0,"CENSAP_S6_CONFIG_GENERAL");
			vResultSetQuery.add(1,psGeneral.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			
			Vector vQueryArgumentChars = (Vector)vArguments.get(1);
			
			if (vQueryArgumentChars.size()!=1)
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			
			psChars.setLong(1, (new Double((String)vQueryArgumentChars.get(0))).longValue());
			
			Vector vResultSetQueryChars = new Vector(2);
			
			vResultSetQueryChars.add(0,"CENSAP_S6_CONFIG_CHARS");
			vResultSetQueryChars.add(1,psChars.executeQuery());
			vResultSetAux.add(1,vResultSetQueryChars);
			
			Vector vQueryArgumentNotif = (Vector)vArguments.get(2);
			
			if (vQueryArgumentNotif.size()!=1)
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			
			psNotif.setLong(1, (new Double((String)vQueryArgumentNotif.get(0))).longValue());
			
			Vector vResultSetQueryNotif = new Vector(2);
			
			vResultSetQueryNotif.add(0,"CENSAP_S6_CONFIG_NOTIF");
			vResultSetQueryNotif.add(1,psNotif.executeQuery());
			vResultSetAux.add(2,vResultSetQueryNotif);
			
			// Assigned only after all three queries ran, so a failed run leaves vResultSet as it
			// was.
			vResultSet = vResultSetAux;
			
			return true;
		}
		catch (SQLException sqlex)
			{throw new GcqsQuerySystemException(-1,sqlex.toString());}
		catch (GcqsQuerySystemException ex)
			{throw ex;}
		catch (Exception ex)
			{throw new GcqsQuerySystemException(-2,ex.toString());}
	}

}
