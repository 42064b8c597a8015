/*
 * Runs two read-only queries for one communication entry: a detail query (ps0) and that entry's
 * state history (ps1). Each results pair a query name with its ResultSet. init must run first
 * because prepare splices the upper-cased language from it into both SQL texts. execute first
 * closes earlier statements and releases the pooled connection. prepare then opens a connection,
 * prepares both statements and binds the history arguments. executeQuerys binds the detail
 * arguments and runs both queries. A connection passed to setConnection is used instead of the
 * pool and is never returned to it.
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

public class CENOPE_MET_RELA_IMPR_DET_COMUNICACION_DG implements IExecutorMethod {

	//Common
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Outer vector of two blocks. Block 0 holds five strings for the detail query and block 1
	 * holds two strings for the history query.
	 */
	private Vector vArguments = null;
	/**
	 * Null until an execute succeeds. Afterwards it holds [name, ResultSet] pairs, with the detail
	 * query at index 0 and the history query at index 1.
	 */
	private Vector vResultSet = null;
	/**
	 * Once true it is never reset, so openConnections and closeConnections leave the connection
	 * alone and the caller owns it.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;

	//Queries (statements)
	private PreparedStatement ps0 = null;
	/**
	 * Bound inside prepare, unlike ps0, whose parameters are set in executeQuerys.
	 */
	private PreparedStatement ps1 = null;

	//Connection
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,
			String strLanguage,String strCountry)
	{
		strMethodName = strMethod;
		// Language is upper-cased here, so "es" becomes "ES" before it is quoted into the SQL.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn)
	{
		// A null argument is ignored. Otherwise any pooled connection still held is released
		// before the caller's connection replaces it.
		if(conn != null){
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * Returns a new two-element vector holding 0 and 0, built fresh on each call.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(2);
		vMaxNumberOfRecords.add(0,new Integer(0));
		vMaxNumberOfRecords.add(1,new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName)
	throws NameNotFoundException
	{
		// Valid only after a successful execute, since vResultSet is null before then. Any other
		// name raises NameNotFoundException with code 13.
		if(strQueryName.equals("CENOPE_QRY_RELA_IMPR_DET_COM_DG"))
			return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
		else if(strQueryName.equals("CENOPE_QRY_RELA_IMPR_HIST_COM_DG"))
			return (ResultSet)(((Vector)vResultSet.get(1)).get(1));
		else throw new NameNotFoundException(13,strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode)
	throws GcqsQuerySystemException
	{
		try {
			// Closing the old statements also closes any ResultSet obtained from an earlier run.
			// For pooled use it returns the connection, so prepare fetches a new one.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex) { throw ex; }
		catch(SQLException ex){ throw new GcqsQuerySystemException(-1L,ex.toString());}
	}

	public boolean execute(String strMethod,Vector vArgumentsParam)
	throws GcqsQuerySystemException
	{
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode)
	throws GcqsQuerySystemException
	{
		try {
			closeStatements();
			// Replaces the method name and arguments but keeps the language set by init.
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex) { throw ex; }
		catch(SQLException ex){ throw new GcqsQuerySystemException(-1L,ex.toString()); }
	}

	public Vector getResults() { return vResultSet; }

	public void closeStatements()
	throws SQLException
	{
		strError = new String();
		boolean bError = false;
		try{
			if(ps0 != null) ps0.close();
		}
		catch(SQLException sqlex){
			strError +="Msg=" + sqlex.getMessage() +
			", Error code=" + sqlex.getErrorCode() +
			", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		// References are cleared even when close failed, so a later close never retries a broken
		// statement.
		ps0 = null;
		try{
			if(ps1 != null) ps1.close();
		}
		catch(SQLException sqlex){
			strError +="Msg=" + sqlex.getMessage() +
			", Error code=" + sqlex.getErrorCode() +
			", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		ps1 = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError || !bConnOk){
			throw new SQLException(strError);
		}
	}


	//private auxiliary methods

	private void prepare(int nBrowseMode)
	throws SQLException,GcqsQuerySystemException
	{
		//Checking the arguments length
		if(vArguments.size() != 2){
			// Code 6 when the argument vector does not hold exactly two blocks. The inner block
			// sizes are checked later.
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		}

		if(!openConnections()){
			//!!!! If an error has occured then a GcqsQuerySystemException is thrown within the next exception
			throw new SQLException(strError);
		}

		String sQueryToken1 =
			"SELECT A.COD_INSTALACION , B.COD_TIPO_COMUNICACION , " +
			"    TO_CHAR ( A.FEC_HOR_INI , 'DD/MM/YYYY HH24.MI' ) AS FEC_HOR_INI , " +
			"    TO_CHAR ( A.FEC_HOR_APUNTE , 'DD/MM/YYYY HH24.MI' ) AS FEC_HOR_APUNTE , " +
			"    A.COD_USUARIO , " +
			"    H.DESCRIPCION AS DES_USUARIO , " +
			"    A.ID_RELA_ESTADOS , " +
			"    A.DES_APUNTE , A.DES_DESCRIPCION , " +
			"    B.COD_INST_EMISOR , " +
			"    ( SELECT NOM_FUNCIONAL " +
			"    FROM CENBDE_V_ELEMENTOS " +
			"    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_INST_EMISOR ) " +
			"    ) AS DES_INST_EMISOR , " +
			"    B.COD_INST_RECEPTOR , " +
			"    ( SELECT NOM_FUNCIONAL " +
			"    FROM CENBDE_V_ELEMENTOS " +
			"    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( B.COD_INST_RECEPTOR ) " +
			"    ) AS DES_INST_RECEPTOR , " +
			"    C.DES_CONTENIDO , " +
			"    (CENBDT_TRASLATE_VIEWID('O04', 'DES', C.COD_TIPO_INSTRUCCION, 'LAN_i18N')) AS DES_TIPO_INSTRUCCION, " +
			"    TO_CHAR ( C.FEC_HOR_INSTRUCCION , 'DD/MM/YYYY HH24.MI' ) AS FEC_HOR_INSTRUCCION , " +
			"    C.NUM_RAMPA , " +
			"    C.COD_TIPO_INSTRUCCION , " +
			"    C.NUM_CARGA , " +
			"    TO_CHAR ( D.FEC_HOR_ESTADO , 'DD/MM/YYYY HH24.MI' ) AS FEC_HOR_ESTADO , " +
			"    CENBDT_TRASLATE_TEXT (E.DES_ESTADO, 'LAN_i18N') AS DES_ESTADO , " +
			"    A.OPTIMIST_LOCK , " +
			"    DECODE(C.ESTADO_HORA_ACOPLE, 1, TO_CHAR (C.HORA_ACOPLE_GRUPO, 'HH24.MI')) as HORA_ACOPLE_GRUPO, " +
			"    TO_CHAR (C.HORA_CICLADO_ACOP_A, 'HH24.MI') AS HORA_CICLADO_ACOP_A, " +
			"    DECODE(C.ESTADO_HORA_CICLADO_ACOP, 1, TO_CHAR (C.HORA_CICLADO_ACOP_DE, 'HH24.MI')) as HORA_CICLADO_ACOP_DE, " +
			"    DECODE(C.ESTADO_HORA_CICLADO_DESAC, 2, TO_CHAR (C.HORA_CICLADO_DESAC_A, 'HH24.MI'), 3, TO_CHAR (C.HORA_CICLADO_DESAC_A, 'HH24.MI'), NULL) AS HORA_CICLADO_DESAC_A, " +
			"    DECODE(C.ESTADO_HORA_CICLADO_DESAC, 1, TO_CHAR (C.HORA_CICLADO_DESAC_DE, 'HH24.MI'), 3, TO_CHAR (C.HORA_CICLADO_DESAC_DE, 'HH24.MI'), NULL) AS HORA_CICLADO_DESAC_DE, " +
			"    DECODE(C.ESTADO_HORA_DESACOPLE, 2,TO_CHAR (C.HORA_DESACOPLE_A, 'HH24.MI') , 3, TO_CHAR (C.HORA_DESACOPLE_A, 'HH24.MI') , NULL) AS HORA_DESACOPLE_A, " +
			"    DECODE(C.ESTADO_HORA_DESACOPLE, 1, TO_CHAR (C.HORA_DESACOPLE_DE, 'HH24.MI') , 3, TO_CHAR (C.HORA_DESACOPLE_DE, 'HH24.MI') , NULL) AS HORA_DESACOPLE_DE, " +
			"    TO_CHAR (C.HORA_ACOPLE_GRUPO, 'DD/MM/YYYY') AS FECHA_ACOPLE_GRUPO, " +
			"    TO_CHAR (C.HORA_DESACOPLE_DE, 'DD/MM/YYYY') AS FECHA_DESACOPLE, " +
			"    TO_CHAR (C.HORA_CICLADO_DESAC_DE, 'DD/MM/YYYY') AS FECHA_CICLADO_DESAC, " +
			"    TO_CHAR (C.HORA_CICLADO_ACOP_DE, 'DD/MM/YYYY') AS FECHA_CICLADO_ACOP, " +
			"    C.COD_MOTIVO AS COD_MOTIVO, " +
			"    (CENBDT_TRASLATE_VIEWID('O9G', 'DES', C.COD_MOTIVO, 'LAN_i18N')) AS DES_MOTIVO, " +
			"    (SELECT VALOR from CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_Activa_Inst_Com_DG_Ciclado') AS ACT_CICLADO, " +
			"    (SELECT VALOR from CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_Tipo_Inst_Acople_Grupo') AS COD_ACOPLE, " +
			"    (SELECT VALOR from CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_Tipo_Inst_Desacople_Grupo') AS COD_DESACOPLE, " +
			"    (SELECT VALOR from CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_Tipo_Inst_Asignacion_Carga') AS COD_ASIGNACION, " +
			"    (SELECT VALOR from CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_Tipo_Inst_Ciclado_Grupo') AS COD_CICLADO " +
			"    FROM CENOPE_RELA_APUNTES A , " +
			"    CENOPE_RELA_RECEP_COMUNIC_DG B , " +
			"    CENOPE_RELA_COMUNIC_DG C , " +
			"    CENOPE_RELA_REL_EST_RELAT D , " +
			"    CENOPE_RELA_ESTADOS E , " +
			"    CENBDT_V_RELA_TIPO_INSTRUCCION F , " +
			"    CENOPE_RELA_REL_INST_ESTADOS G , " +
			"    CENBDT_V_USUARIOS H " +
			"    WHERE A.COD_INSTALACION = ? " +
			"    AND A.ID_RELA_APUNTES = ? " +
			"    AND C.COD_INSTALACION = ? " +
			"    AND ( ? = 'CR' OR ( A.ID_RELA_APUNTES = C.ID_RELA_APUNTES_EMISOR ) ) " +
			"    AND ( ? = 'CE' OR ( A.ID_RELA_APUNTES = C.ID_RELA_APUNTES_RECEPTOR ) ) " +
			"    AND C.ID_RELA_RECEP_COMUNIC_DG = B.ID_RELA_RECEP_COMUNIC_DG " +
			"    AND A.ID_RELA_APUNTES = D.ID_RELA_APUNTES " +
			"    AND A.ID_RELA_ESTADOS = D.ID_RELA_ESTADOS " +
			"    AND A.ID_RELA_ESTADOS = E.ID_RELA_ESTADOS " +
			"    AND E.ID_RELA_ESTADOS = G.ID_RELA_ESTADOS " +
			"    AND A.COD_INSTALACION = G.COD_INSTALACION " +
			"    AND C.COD_TIPO_INSTRUCCION = F.COD_INSTRUCCION ( + ) " +
			"    AND A.COD_USUARIO = H.CODIGO";

		// Doubles any quote in the language and then replaces every LAN_i18N inside the quoted
		// literals. For example, "ES" yields 'ES' in the SQL.
		sQueryToken1 = replaceLanguage(sQueryToken1,"LAN_i18N",replaceLanguage(strLanguageUser,"'","''"));
		ps0 = conndbcenope.
			prepareStatement(sQueryToken1,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		// A limit of 0 means no row limit under JDBC.
		ps0.setMaxRows(0);



		String sQueryToken2 =
			"SELECT A.ID_RELA_ESTADOS ,  " +
			"  TO_CHAR ( A.FEC_HOR_ESTADO , 'DD/MM/YYYY HH24.MI' ) AS FEC_HOR_ESTADO ,  " +
			"  A.DES_COMENTARIO , A.COD_INST_RESP ,  " +
			"   ( SELECT NOM_FUNCIONAL " +
			"   FROM CENBDE_V_ELEMENTOS " +
			"   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_INST_RESP ) " +
			"   ) AS DES_INST_RESP , " +
			"  CENBDT_TRASLATE_TEXT (B.DES_ESTADO, 'LAN_i18N') AS DES_ESTADO " +
			"  FROM CENOPE_RELA_REL_EST_RELAT A , CENOPE_RELA_ESTADOS B , CENOPE_RELA_REL_INST_ESTADOS C " +
			"  WHERE A.ID_RELA_APUNTES = ? " +
			"  AND C.COD_INSTALACION = ? " +
			"  AND A.ID_RELA_ESTADOS = B.ID_RELA_ESTADOS " +
			"  AND B.ID_RELA_ESTADOS = C.ID_RELA_ESTADOS " +
			"  ORDER BY A.FEC_HOR_ESTADO DESC , A.ID_RELA_ESTADOS DESC";

		// The detail query and the history statement use the requested browse mode.
		sQueryToken2 = replaceLanguage(sQueryToken2,"LAN_i18N",replaceLanguage(strLanguageUser,"'","''"));
		// History arguments: index 0 is the entry id as a numeric string, and index 1 is the
		// installation code.
		Vector vQueryArgument = (Vector) vArguments.get(1);
		//Checking the arguments length
		if(vQueryArgument.size() != 2){
			throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
		}

		// bArrayExpected is false at every assignment, so a non-String argument always reports
		// code 12 ("A primitive value was expected").
		boolean bArrayExpected = false;
		try {
			bArrayExpected = false;
			String strArgument0 = (String)vQueryArgument.get(0);

			bArrayExpected = false;
			String strArgument1 = (String)vQueryArgument.get(1);

			ps1 = conndbcenope.
				prepareStatement(sQueryToken2, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			ps1.setMaxRows(0);
			try{
				// Parsed through Double and truncated, so "42.9" binds 42. A bad number becomes an
				// SQLException, which execute wraps with code -1.
				ps1.setLong(1,(new Double(strArgument0).longValue()));
			}
			catch(NumberFormatException nfex) { throw new SQLException(nfex.toString()); }
			ps1.setString(2,strArgument1);
		}
		catch(ClassCastException ex)
		{
			throw new
			GcqsQuerySystemException(bArrayExpected?11L:12L,
					(bArrayExpected?"An array value":"A primitive value") + " was expected");
		}

	}

	/**
	 * Replaces every non-overlapping literal occurrence from left to right without regex. For
	 * example, ("a'b'", "'", "''") scans to index 1, then to index 3, and returns "a''b''".
	 */
	public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern){
		// An empty pattern would match at startIdx forever, so the input is returned unchanged.
		if (aOldPattern.equals("")) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;

		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			startIdx = idxOld + aOldPattern.length();
		}
		result.append(aInput.substring(startIdx));
		return result.toString();
	}



	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		// The pool is used only when no connection was supplied and none is currently held.
		// Failures are recorded in strError instead of being thrown.
		if(!bSetConnection){
			try {
				if(conndbcenope == null){
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_RELA_IMPR_DET_COMUNICACION_DG");
				}
			} catch (Exception excp){
				strError +="Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		if(!bSetConnection){
			try {
				if(conndbcenope != null){
					refPool.freeConnection("dbcenope","CENOPE_MET_RELA_IMPR_DET_COMUNICACION_DG",conndbcenope);
				}
			} catch (Exception excp){
				strError +="Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeConnection threw, so the next openConnections asks the pool for
			// a new connection.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys()
	throws GcqsQuerySystemException
	{
		try{
			Vector vResultSetAux = new Vector(2);
			Vector vQueryArgument = (Vector) vArguments.get(0);
			//Checking the arguments length
			if(vQueryArgument.size() != 5){
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			}
			ps0.setString(1,(String) vQueryArgument.get(0));
			// The entry id is truncated as in prepare. Here a NumberFormatException or
			// ClassCastException falls into the generic catch and becomes code -2.
			ps0.setLong(2,(new Double((String)vQueryArgument.get(1)).longValue()));
			ps0.setString(3,(String) vQueryArgument.get(2));
			// Parameters 4 and 5 feed the checks "? = 'CR' OR emitter match" and "? = 'CE' OR
			// receptor match". With "CE" in both, only the emitter join applies; with "CR" in
			// both, only the receptor join applies. Any other values require both joins.
			ps0.setString(4,(String) vQueryArgument.get(3));
			ps0.setString(5,(String) vQueryArgument.get(4));

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_RELA_IMPR_DET_COM_DG");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);



			Vector vResultSetQuery1 = new Vector(2);
			vResultSetQuery1.add(0,"CENOPE_QRY_RELA_IMPR_HIST_COM_DG");
			vResultSetQuery1.add(1,ps1.executeQuery());
			vResultSetAux.add(1,vResultSetQuery1);



			// Assigned only after both queries ran. A failure leaves the previous vector in place,
			// although its result sets were already closed by closeStatements.
			vResultSet = vResultSetAux;
			return true;
		}

		catch(SQLException sqlex)
		{ throw new GcqsQuerySystemException(-1L,sqlex.toString()); }
		catch(Exception ex)
		{ throw new GcqsQuerySystemException(-2L,ex.toString()); }
	}
}
