/*
 * Builds and runs six read-only SQL queries and returns their result sets. Three queries take
 * caller-supplied user codes, and two read CENBDT_TABLA rows for the user's language. The sixth
 * lists the required fields of CENOPE_PETR_CFG_CAMPOS. init stores the method name, the
 * upper-cased language and six argument blocks. Each execute call first closes the previous
 * statements and returns any pooled connection. prepare then opens a connection and builds every
 * statement, and executeQuerys runs them and stores the results in vResultSet as (query name,
 * ResultSet) pairs. Those result sets stay usable only until the next execute or closeStatements
 * closes their statements.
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

/**
 * Keeps one statement per query slot, and slots 0 to 5 run in the same order in prepare,
 * executeQuerys and getResultSet.
 */
public class CENOPE_MET_PETR_ALTA_PERMISOS implements IExecutorMethod
{

    //Error string
	private String strError					= null;
	//method name
	private String strMethodName			= null;
	//input arguments
	private Vector vArguments				= null;
	//out results 
	private Vector vResultSet				= null;
	
	/**
	 * Becomes true once a caller hands in its own connection, and stays true; from then on
	 * openConnections and closeConnections leave conndbcenope alone, so the caller owns that
	 * connection.
	 */
	private boolean bSetConnection			= false;
	
	// control lenguaje usuario
	private String strLanguageUser			= null;
	
    //prepared statements
	private PreparedStatement psUsuario1		= null;
	private PreparedStatement psUsuario2		= null;
	private PreparedStatement psUsuario3		= null;
	private PreparedStatement psAreas			= null;
	private PreparedStatement psServicios		= null;
	private PreparedStatement psCampos			= null;
	
	//connection pool
	private Pool refPool					= Pool.getInstance();
	//connection
	private Connection conndbcenope			= null;
	
	//Method initialization
	/**
	 * Initialization of private variables
	 * @param strMethod method name
	 * @param vArgumentValues array of values to query
	 * @param lUserId user id
	 * @param strUserName user name
	 * @param lProfileId profile id
	 * @param strLanguage language
	 * @param strCountry country
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		// A null language throws NullPointerException here; the upper-cased value is later bound
		// as COD_IDIOMA, so language codes are compared in upper case.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}
	
	
	/**
	 * A null connection is ignored. Otherwise, while bSetConnection is still false, any pooled
	 * connection is freed first so it is not dropped when the field is overwritten.
	 */
	public void setConnection(java.sql.Connection conn)
	{
		if ( conn != null )	
		{
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}
	
	public Vector getMaxNumberOfRecords()
	{
		// One zero per query slot, matching the setMaxRows(0) that prepare gives every statement,
		// which JDBC reads as no row limit.
		Vector vMaxNumberOfRecords = new Vector(6);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		vMaxNumberOfRecords.add(2, new Integer(0));
		vMaxNumberOfRecords.add(3, new Integer(0));
		vMaxNumberOfRecords.add(4, new Integer(0));
		vMaxNumberOfRecords.add(5, new Integer(0));

		return vMaxNumberOfRecords;
	}
	
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Names are tested in slot order, so CENOPE_QRY_BDT_USUARIOS returns the slot 0 result
		// set. vResultSet stays null until an execute succeeds, so a lookup before that throws
		// NullPointerException.
		if ( strQueryName.equals("CENOPE_QRY_BDT_USUARIOS") )
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
					
		if ( strQueryName.equals("CENOPE_QRY_BDT_USUARIOS") )
			return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
					
		if ( strQueryName.equals("CENOPE_QRY_BDT_USUARIOS") )
			return (ResultSet) ((Vector) vResultSet.get(2)).get(1);
					
		if ( strQueryName.equals("CENOPE_QRY_DEIN_AREAS_AUTORIZ") )
			return (ResultSet) ((Vector) vResultSet.get(3)).get(1);
					
		if ( strQueryName.equals("CENOPE_QRY_LIST_SERV_SOLICITANTE") )
			return (ResultSet) ((Vector) vResultSet.get(4)).get(1);
					
		if ( strQueryName.equals("CENOPE_QRY_PETR_CAMPOS_OBLIG_ALTA") )
			return (ResultSet) ((Vector) vResultSet.get(5)).get(1);
					
		// Any name not listed above is reported with code 13.
		throw new NameNotFoundException(13L, strQueryName);
	}
	
	public boolean execute() throws GcqsQuerySystemException
	{
		// Reuses the method name and argument blocks stored by init or by the last execute call,
		// with forward-only result sets.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing the old statements also closes the result sets from the previous run, and
			// frees a pooled connection, before prepare opens one again.
			closeStatements();
			prepare(nBrowseMode);
			
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			// JDBC failures from closing or preparing reach the caller as code -1 with the
			// SQLException text.
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			
			// The new name and blocks are stored only after the old statements are closed, and
			// they stay in place for later calls to execute().
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			
			prepare(nBrowseMode);
			
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public Vector getResults()
	{
		return vResultSet;
	}
	
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;
		
		// Each close sits in its own try, so one failing statement does not stop the others from
		// closing, and every field is nulled whether or not its close succeeded.
		try { if ( psUsuario1 != null ) psUsuario1.close(); } catch (SQLException sqlex) {strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true;}
		psUsuario1 = null;
		
		try { if ( psUsuario2 != null ) psUsuario2.close(); } catch (SQLException sqlex) {strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true;}
		psUsuario2 = null;
		
		try { if ( psUsuario3 != null ) psUsuario3.close(); } catch (SQLException sqlex) {strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true;}
		psUsuario3 = null;
		
		try { if ( psAreas != null ) psAreas.close(); } catch (SQLException sqlex) {strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true;}
		psAreas = null;
		
		try { if ( psServicios != null ) psServicios.close(); } catch (SQLException sqlex) {strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true;}
		psServicios = null;
		
		try { if ( psCampos != null ) psCampos.close(); } catch (SQLException sqlex) {strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true;}
		psCampos = null;
		
		
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ( bError || !bConnOk )
		{
			throw new SQLException(strError);
		}
	}
	
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly six blocks are needed, one per query, in slot order. Blocks 0 to 2 each hold one
		// String[], and blocks 3 to 5 must be empty Vectors.
		if (vArguments.size() != 6)
			throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

		// openConnections reports failure by returning false with its message in strError, which
		// is turned into an SQLException here.
		if ( !openConnections() ) throw new SQLException(strError);
		
		PatternTemplateSQL ptSQL = null;
		String sQuery = null;
		Vector vArg = null;
		
		
		// query CENOPE_QRY_BDT_USUARIOS
		sQuery =  "SELECT CENBDT_V_USUARIOS.CODIGO AS ID "
				+ ",    CENBDT_V_USUARIOS.DESCRIPCION AS NAME "
				+ ",    CENBDT_V_USUARIOS_CL.DESCRIPCION AS LOGIN"
				+ ",    (SELECT NUM_TELEFONO FROM CENBDT_CONFIG_USU WHERE USER_ID = CENBDT_V_USUARIOS.CODIGO) AS TELEFONO"
				+ ",    (SELECT CENBDE_EMPRESA.NOM_EMPRESA" 
				+ "     FROM CENBDT_CONFIG_USU, CENBDE_EMPRESA"
				+ "    WHERE CENBDT_CONFIG_USU.ID_SECUENCIAL_EMPRESA = CENBDE_EMPRESA.ID_SECUENCIAL_EMPRESA"
				+ "    AND CENBDT_CONFIG_USU.USER_ID = CENBDT_V_USUARIOS.CODIGO) AS EMPRESA"
				+ "    FROM CENBDT_V_USUARIOS , CENBDT_V_USUARIOS_CL"
				+ "    WHERE CENBDT_V_USUARIOS.CODIGO IN ( ? )"
				+ "    AND CENBDT_V_USUARIOS_CL.CODIGO = CENBDT_V_USUARIOS.CODIGO"
				+ "   ORDER BY lower(NAME) , LOGIN";	
		
		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
		vArg  = (Vector) vArguments.get( 0 );
		// The user block must hold exactly one value; anything else is code 1.
		if ( vArg.size() != 1 ) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		
		boolean bArrayExpected = false;
		try
		{
			ptSQL = new PatternTemplateSQL(sQuery);
			
			// The flag is set just before the casts on the argument, so a block value that is not
			// a String[] reports code 11, "An array value was expected".
			bArrayExpected = true;	
			// An empty array is rejected with code 19 before it reaches the template, so the IN
			// list is never built from zero codes.
			if (((String[]) vArg.get( 0 )).length == 0) throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			// The whole code array is bound to template argument 0, which holds the single IN ( ?
			// ) marker; the completed text is then prepared with no further parameters.
			ptSQL.setArgumentArray(0, (String[]) vArg.get(0), 0);
			
			try
			{
				// The three user queries get nBrowseMode as their type too, read-only.
				psUsuario1 = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				psUsuario1.setMaxRows(0);
			}
			catch (NotEnoughArgumentsException neaex)
			{
				// A template that still lacks arguments is rethrown as SQLException, which execute
				// reports as code -1.
				throw new SQLException(neaex.toString());
			}
		}
		catch (ClassCastException ex)
		{
			throw new GcqsQuerySystemException(bArrayExpected? 11L : 12L, (bArrayExpected? "An array value" : "A primitive value") + " was expected");
		}
		
		// query CENOPE_QRY_BDT_USUARIOS
		sQuery =  "SELECT CENBDT_V_USUARIOS.CODIGO AS ID "
				+ ",    CENBDT_V_USUARIOS.DESCRIPCION AS NAME "
				+ ",    CENBDT_V_USUARIOS_CL.DESCRIPCION AS LOGIN"
				+ ",    (SELECT NUM_TELEFONO FROM CENBDT_CONFIG_USU WHERE USER_ID = CENBDT_V_USUARIOS.CODIGO) AS TELEFONO"
				+ ",    (SELECT CENBDE_EMPRESA.NOM_EMPRESA" 
				+ "     FROM CENBDT_CONFIG_USU, CENBDE_EMPRESA"
				+ "    WHERE CENBDT_CONFIG_USU.ID_SECUENCIAL_EMPRESA = CENBDE_EMPRESA.ID_SECUENCIAL_EMPRESA"
				+ "    AND CENBDT_CONFIG_USU.USER_ID = CENBDT_V_USUARIOS.CODIGO) AS EMPRESA"
				+ "    FROM CENBDT_V_USUARIOS , CENBDT_V_USUARIOS_CL"
				+ "    WHERE CENBDT_V_USUARIOS.CODIGO IN ( ? )"
				+ "    AND CENBDT_V_USUARIOS_CL.CODIGO = CENBDT_V_USUARIOS.CODIGO"
				+ "   ORDER BY lower(NAME) , LOGIN";	
		
		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
		// Slot 1 runs the same user query text as slot 0 but takes its codes from block 1, so the
		// two lists can differ.
		vArg  = (Vector) vArguments.get( 1 );
		if ( vArg.size() != 1 ) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		
		bArrayExpected = false;
		try
		{
			ptSQL = new PatternTemplateSQL(sQuery);
			
			bArrayExpected = true;	
			if (((String[]) vArg.get( 0 )).length == 0) throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			ptSQL.setArgumentArray(0, (String[]) vArg.get(0), 0);
			
			try
			{
				psUsuario2 = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				psUsuario2.setMaxRows(0);
			}
			catch (NotEnoughArgumentsException neaex)
			{
				throw new SQLException(neaex.toString());
			}
		}
		catch (ClassCastException ex)
		{
			throw new GcqsQuerySystemException(bArrayExpected? 11L : 12L, (bArrayExpected? "An array value" : "A primitive value") + " was expected");
		}
		
		// query CENOPE_QRY_BDT_USUARIOS
		sQuery =  "SELECT CENBDT_V_USUARIOS.CODIGO AS ID "
				+ ",    CENBDT_V_USUARIOS.DESCRIPCION AS NAME "
				+ ",    CENBDT_V_USUARIOS_CL.DESCRIPCION AS LOGIN"
				+ ",    (SELECT NUM_TELEFONO FROM CENBDT_CONFIG_USU WHERE USER_ID = CENBDT_V_USUARIOS.CODIGO) AS TELEFONO"
				+ ",    (SELECT CENBDE_EMPRESA.NOM_EMPRESA" 
				+ "     FROM CENBDT_CONFIG_USU, CENBDE_EMPRESA"
				+ "    WHERE CENBDT_CONFIG_USU.ID_SECUENCIAL_EMPRESA = CENBDE_EMPRESA.ID_SECUENCIAL_EMPRESA"
				+ "    AND CENBDT_CONFIG_USU.USER_ID = CENBDT_V_USUARIOS.CODIGO) AS EMPRESA"
				+ "    FROM CENBDT_V_USUARIOS , CENBDT_V_USUARIOS_CL"
				+ "    WHERE CENBDT_V_USUARIOS.CODIGO IN ( ? )"
				+ "    AND CENBDT_V_USUARIOS_CL.CODIGO = CENBDT_V_USUARIOS.CODIGO"
				+ "   ORDER BY lower(NAME) , LOGIN";	
		
		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
		// Slot 2 repeats the same query once more, with the codes from block 2.
		vArg  = (Vector) vArguments.get( 2 );
		if ( vArg.size() != 1 ) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		
		bArrayExpected = false;
		try
		{
			ptSQL = new PatternTemplateSQL(sQuery);
			
			bArrayExpected = true;	
			if (((String[]) vArg.get( 0 )).length == 0) throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			ptSQL.setArgumentArray(0, (String[]) vArg.get(0), 0);
			
			try
			{
				psUsuario3 = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				psUsuario3.setMaxRows(0);
			}
			catch (NotEnoughArgumentsException neaex)
			{
				throw new SQLException(neaex.toString());
			}
		}
		catch (ClassCastException ex)
		{
			throw new GcqsQuerySystemException(bArrayExpected? 11L : 12L, (bArrayExpected? "An array value" : "A primitive value") + " was expected");
		}
		
		// query CENOPE_QRY_DEIN_AREAS_AUTORIZ
		sQuery =  "SELECT COD AS CODIGO, DES AS DESCRIPCION "
				+ " FROM CENBDT_TABLA "
				+ "  WHERE IDTAB ='O1S' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = ?)";
		
		// The language is bound as a parameter, so rows match when COD_IDIOMA equals the
		// upper-cased language or is null.
		psAreas = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psAreas.setString(1, strLanguageUser);
		psAreas.setMaxRows(0);
		
		// query CENOPE_QRY_LIST_SERV_SOLICITANTE
		sQuery =  "SELECT COD AS CODIGO, DES AS DESCRIPCION "
				+ " FROM CENBDT_TABLA"
				+ " WHERE IDTAB = 'M04' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = ?)"
				+ "   ORDER BY DES";
		
		// Same language filter as the areas query, but ordered by description.
		psServicios = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psServicios.setString(1, strLanguageUser);
		psServicios.setMaxRows(0);
		
		// query CENOPE_QRY_PETR_CAMPOS_OBLIG_ALTA
		sQuery =  "SELECT COD_CAMPO, DES_CAMPO, OBLIGATORIO "
				+ " FROM CENOPE_PETR_CFG_CAMPOS "
				+ " WHERE OBLIGATORIO = 1";
		
		// This text holds no LAN_i18N marker, so the call returns it unchanged.
		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);
		psCampos = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psCampos.setMaxRows(0);
	}
	
	/**
	 * Copies the input piece by piece, putting aNewPattern in place of each non-overlapping match,
	 * scanning left to right. Example: "a LAN_i18N b" with "ES": the match at index 2 appends "a "
	 * then "ES", startIdx moves to 10, and the tail " b" gives "a ES b". An empty pattern returns
	 * the input as is, which avoids an endless loop at index 0.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
	{
		if (aOldPattern.equals("")) return aInput;
		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
		{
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
			
		if ( !bSetConnection )
		{
			try
			{
				// A pooled connection is fetched only when none is held, so repeated opens without
				// a close reuse the same one.
				if ( conndbcenope == null ) conndbcenope	= refPool.getConnection("dbcenope", "CENOPE_MET_PETR_ALTA_PERMISOS");
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		
		return bOk;
	}
	
	private boolean closeConnections()
	{
		boolean bOk = true;
			
		strError = new String();
			
		if ( !bSetConnection )
		{
			try
			{
				// Only a connection taken from the pool is handed back; a connection given through
				// setConnection is never freed here.
				if ( conndbcenope	!= null ) refPool.freeConnection("dbcenope", "CENOPE_MET_PETR_ALTA_PERMISOS", conndbcenope	);
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			
			// The field is cleared even if freeConnection threw, so the next open always asks the
			// pool again.
			conndbcenope = null;
		}
		
		return bOk;
	}
	
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try 
		{
			// Results are built in a local vector and published only at the end. A failure partway
			// through leaves vResultSet holding the previous vector, whose statements execute has
			// already closed.
			Vector vResultSetAux = new Vector(6);
			
			Vector vResultSetUsuario1 = new Vector(2);
			vResultSetUsuario1.add(0, "CENOPE_QRY_BDT_USUARIOS");
			vResultSetUsuario1.add(1, psUsuario1.executeQuery());
			
			vResultSetAux.add(0, vResultSetUsuario1);
			
			Vector vResultSetUsuario2 = new Vector(2);
			vResultSetUsuario2.add(0, "CENOPE_QRY_BDT_USUARIOS");
			vResultSetUsuario2.add(1, psUsuario2.executeQuery());
			
			vResultSetAux.add(1, vResultSetUsuario2);
			
			Vector vResultSetUsuario3 = new Vector(2);
			vResultSetUsuario3.add(0, "CENOPE_QRY_BDT_USUARIOS");
			vResultSetUsuario3.add(1, psUsuario3.executeQuery());
			
			vResultSetAux.add(2, vResultSetUsuario3);
			
			// Blocks 3 to 5 are checked here rather than in prepare, after the three user queries
			// have already run; a non-empty block ends the run with code 1.
			Vector vArgAreas = (Vector) vArguments.get(3);
			if ( vArgAreas.size() != 0 ) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			
			Vector vResultSetAreas = new Vector(2);
			vResultSetAreas.add(0, "CENOPE_QRY_DEIN_AREAS_AUTORIZ");
			vResultSetAreas.add(1, psAreas.executeQuery());
			
			vResultSetAux.add(3, vResultSetAreas);
			
			Vector vArgServicios = (Vector) vArguments.get(4);
			if ( vArgServicios.size() != 0 ) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			
			Vector vResultSetServicios = new Vector(2);
			vResultSetServicios.add(0, "CENOPE_QRY_LIST_SERV_SOLICITANTE");
			vResultSetServicios.add(1, psServicios.executeQuery());
			
			vResultSetAux.add(4, vResultSetServicios);
			
			Vector vArgCampos = (Vector) vArguments.get(5);
			if ( vArgCampos.size() != 0 ) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			
			Vector vResultSetCampos = new Vector(2);
			vResultSetCampos.add(0, "CENOPE_QRY_PETR_CAMPOS_OBLIG_ALTA");
			vResultSetCampos.add(1, psCampos.executeQuery());
			
			vResultSetAux.add(5, vResultSetCampos);
			
			vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex)
		{
			// Query failures become code -1, rule violations pass through unchanged, and any other
			// exception, such as a block that is not a Vector, becomes code -2.
			throw new GcqsQuerySystemException(-1L,sqlex.toString()); 
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
	}
}
