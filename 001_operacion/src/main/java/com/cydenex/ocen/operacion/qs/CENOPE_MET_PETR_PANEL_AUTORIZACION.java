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

public class CENOPE_MET_PETR_PANEL_AUTORIZACION implements IExecutorMethod
{
	// Error reporting
	private String 	strError = null;
	// Official name of the method involved
	private String	strMethodName = null;
	// List of vectors of the history of ResultSet (executed statements)
	private Vector 	vArguments = null;
	private Vector 	vResultSet = null;
	// =true if Connection are specified by the user
	private boolean bSetConnection = false;
	// Parameters of system
	private String strLanguageUser = null;        // Language of the user
	// Resources for CENOPE_QRY_BDT_USUARIOS
	private PreparedStatement psUsuarios = null;
	// Resources for CENOPE_QRY_BDT_USUARIOS
	private PreparedStatement psUsuariosSecond = null;
	// Resources for CENOPE_QRY_PETR_ESTADOS
	private PreparedStatement psEstados = null;
	// Resources for CENOPE_QRY_PETR_ESTADOS_FLUJO
	private PreparedStatement psEstadosFlujo = null;
	// Resources for CENOPE_QRY_PETR_AUTORIZACIONES
	private PreparedStatement psAutorizaciones = null;


	// Connections pool management
	private Pool refPool = null;
	private Connection conndbcenope = null;


	/**
	 * Constructor
	 */
	public CENOPE_MET_PETR_PANEL_AUTORIZACION()
	{
		this.refPool = Pool.getInstance();
	}


	/**
	 * Init: It initializes state variables.
	 */
	public void init(String	strMethod, Vector vArgumentValues, 
			 long lUserId, String strUserName, 
			 long lProfileId, String strLanguage, 
			 String strCountry) 
	{
		this.strMethodName = strMethod;
		this.strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		this.vArguments = vArgumentValues;
	 
	}
	
	
	public void setConnection(Connection conn)
	{
		if (conn!=null)
		{
			// A non-null connection first returns any pooled one, then marks the instance as
			// caller-owned. Since bSetConnection is never reset, open and close stop touching the
			// pool from then on.
			closeConnections();
			this.conndbcenope = conn;
			this.bSetConnection = true;
		}
	}
	
	
	public Vector getMaxNumberOfRecords()
	{
		// One entry per query, in the same order as the results.
		Vector vMaxNumberOfRecords = new Vector(5);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		vMaxNumberOfRecords.add(2, new Integer(0));
		vMaxNumberOfRecords.add(3, new Integer(0));
		vMaxNumberOfRecords.add(4, new Integer(0));
		return vMaxNumberOfRecords;
	}
	
	
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Positions 0 to 4 follow the order in which executeQuerys adds the results.
		if (strQueryName.equals("CENOPE_QRY_BDT_USUARIOS"))
			return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
		else
		if (strQueryName.equals("CENOPE_QRY_BDT_USUARIOS"))
			return (ResultSet)((Vector)this.vResultSet.get(1)).get(1);
		else
		if (strQueryName.equals("CENOPE_QRY_PETR_ESTADOS"))
			return (ResultSet)((Vector)this.vResultSet.get(2)).get(1);
		else
		if (strQueryName.equals("CENOPE_QRY_PETR_ESTADOS_FLUJO"))
			return (ResultSet)((Vector)this.vResultSet.get(3)).get(1);
		else
		if (strQueryName.equals("CENOPE_QRY_PETR_AUTORIZACIONES"))
			return (ResultSet)((Vector)this.vResultSet.get(4)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
	}
	
	
	public boolean execute()
		throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	
	/**
	 * Execute: As Prepare() but running the querys immediately.
	 * @return boolean It returns 'true' if all the statements have been executed
	 * successfully, or an exception otherwise. 
	 */
	public boolean execute(int nBrowseMode)
		throws GcqsQuerySystemException
	{
                try
		{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}
	
	
	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
	

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
		throws GcqsQuerySystemException
	{
                try
                {
			// Under JDBC, closing the previous statements also closes their ResultSets, so results
			// from an earlier run cannot be read after this.
			closeStatements();
			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;
			prepare(nBrowseMode);
		   	return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)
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
		return this.vResultSet;
	}
	
	
	/** closeStatements: It closes the opened statements freeing the resources.
	 * If the connections has been assigned by the user, then no connection will be closed.
	 */
	public void closeStatements() throws SQLException
	{
		this.strError = new String();
		boolean bError = false;



		// Closing CENOPE_QRY_BDT_USUARIOS statement
		try
		{
			if (this.psUsuarios!=null)
				this.psUsuarios.close();
		}
		catch (SQLException sqlex) 
		{
			this.strError += "Msg=" + sqlex.getMessage() + 
				", Error code=" + sqlex.getErrorCode() +
				", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		this.psUsuarios = null;
		// Closing second CENOPE_QRY_BDT_USUARIOS statement
		try
		{
			if (this.psUsuariosSecond!=null)
				this.psUsuariosSecond.close();
		}
		catch (SQLException sqlex) 
		{
			this.strError += "Msg=" + sqlex.getMessage() + 
				", Error code=" + sqlex.getErrorCode() +
				", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		this.psUsuariosSecond = null;
		// Closing CENOPE_QRY_PETR_ESTADOS statement
		try
		{
			if (this.psEstados!=null)
				this.psEstados.close();
		}
		catch (SQLException sqlex) 
		{
			this.strError += "Msg=" + sqlex.getMessage() + 
				", Error code=" + sqlex.getErrorCode() +
				", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		this.psEstados = null;
		// Closing CENOPE_QRY_PETR_ESTADOS_FLUJO statement
		try
		{
			if (this.psEstadosFlujo!=null)
				this.psEstadosFlujo.close();
		}
		catch (SQLException sqlex) 
		{
			this.strError += "Msg=" + sqlex.getMessage() + 
				", Error code=" + sqlex.getErrorCode() +
				", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		this.psEstadosFlujo = null;
		// Closing CENOPE_QRY_PETR_AUTORIZACIONES statement
		try
		{
			if (this.psAutorizaciones!=null)
				this.psAutorizaciones.close();
		}
		catch (SQLException sqlex) 
		{
			this.strError += "Msg=" + sqlex.getMessage() + 
				", Error code=" + sqlex.getErrorCode() +
				", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		this.psAutorizaciones = null;
		
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		if (bError==true || !bConnOk)
			throw new SQLException(this.strError);
	}
	
	
	/**
	 * It prepares the PreparedStatements to be executed.
	 * When this method is called, the PreparedStatements are opened.
	 * The argument parameters are set.
	 */
	private void prepare(int nBrowseMode)
		throws SQLException, GcqsQuerySystemException
	{ 
		// Checking the correctness of the methods invocation
		if (this.vArguments.size()!=5)
			throw new GcqsQuerySystemException(6L,
				"Arguments blocks and number queries do not match");
		
		// Opening the connections
		if (!openConnections())
			throw new SQLException(this.strError);

		
		/** Preparing query CENOPE_QRY_BDT_USUARIOS. Custom search (unallowed for preparation). */ 
		String sQueryUsuarios   = "SELECT CENBDT_V_USUARIOS.CODIGO AS ID ,   ";
		sQueryUsuarios   += "CENBDT_V_USUARIOS.DESCRIPCION AS NAME ,   ";
		sQueryUsuarios   += "CENBDT_V_USUARIOS_CL.DESCRIPCION AS LOGIN   ";
		sQueryUsuarios   += "FROM CENBDT_V_USUARIOS , CENBDT_V_USUARIOS_CL   ";
		sQueryUsuarios   += "WHERE CENBDT_V_USUARIOS.CODIGO IN ( ? )   ";
		sQueryUsuarios   += "AND CENBDT_V_USUARIOS_CL.CODIGO = CENBDT_V_USUARIOS.CODIGO   ";
		sQueryUsuarios   += "ORDER BY NAME , LOGIN";
		sQueryUsuarios = replaceLanguage(sQueryUsuarios, "LAN_i18N", this.strLanguageUser);
		// Arguments
		Vector vUsuariosArgument = (Vector)this.vArguments.get(0);
		// Block 0 must hold exactly one element, the String[] of user codes, or code 1 is thrown.
		if (vUsuariosArgument.size()!=1)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		boolean bArrayExpected = false;
		try
		{
			// Set before the cast, so a block whose element is not a String[] reports code 11. The
			// code-19 exception is not a ClassCastException, so it passes through this handler
			// unchanged.
			bArrayExpected = true;
			// Argument #1: Usuarios
			String[] aUsuarios = (String[])vUsuariosArgument.get(0);
			// Rejected with code 19, because zero placeholders would leave "IN (  )", which is not
			// valid SQL.
			if (aUsuarios.length==0)
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			// The query text holds a single "?", inside IN ( ? ), and it is swapped for one
			// placeholder per user: three users give "IN ( ?, ?, ? )". Because the SQL text
			// depends on the array length, the statement is built here, after the argument is
			// read.
			String sSQLUsuarios = replaceLanguage(sQueryUsuarios, "?", buildPlaceholders(aUsuarios.length));
			
           	// Like the three fixed queries, this uses nBrowseMode as its result set type.
           	this.psUsuarios = this.conndbcenope.prepareStatement(sSQLUsuarios, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			this.psUsuarios.setMaxRows(0);
			for (int i = 0; i < aUsuarios.length; i++)
				this.psUsuarios.setString(i + 1, aUsuarios[i]);
		}
		catch (ClassCastException ex)
		{
			throw new GcqsQuerySystemException(
				(bArrayExpected ? 11L : 12L), 
				(bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}

		
		/** Preparing query CENOPE_QRY_BDT_USUARIOS. Custom search (unallowed for preparation). */ 
		String sQueryUsuariosSecond   = "SELECT CENBDT_V_USUARIOS.CODIGO AS ID ,   ";
		sQueryUsuariosSecond   += "CENBDT_V_USUARIOS.DESCRIPCION AS NAME ,   ";
		sQueryUsuariosSecond   += "CENBDT_V_USUARIOS_CL.DESCRIPCION AS LOGIN   ";
		sQueryUsuariosSecond   += "FROM CENBDT_V_USUARIOS , CENBDT_V_USUARIOS_CL   ";
		sQueryUsuariosSecond   += "WHERE CENBDT_V_USUARIOS.CODIGO IN ( ? )   ";
		sQueryUsuariosSecond   += "AND CENBDT_V_USUARIOS_CL.CODIGO = CENBDT_V_USUARIOS.CODIGO   ";
		sQueryUsuariosSecond   += "ORDER BY NAME , LOGIN";
		sQueryUsuariosSecond = replaceLanguage(sQueryUsuariosSecond, "LAN_i18N", this.strLanguageUser);
		// Arguments
		Vector vUsuariosSecondArgument = (Vector)this.vArguments.get(1);
		// Block 1 feeds the second users query and, like block 0, must hold exactly one String[].
		if (vUsuariosSecondArgument.size()!=1)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		boolean bArrayExpectedSecond = false;
		try
		{
			bArrayExpectedSecond = true;
			// Argument #1: Usuarios
			String[] aUsuariosSecond = (String[])vUsuariosSecondArgument.get(0);
			if (aUsuariosSecond.length==0)
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			// Same expansion as for block 0, applied to the second array's length.
			String sSQLUsuariosSecond = replaceLanguage(sQueryUsuariosSecond, "?", buildPlaceholders(aUsuariosSecond.length));
			
           	this.psUsuariosSecond = this.conndbcenope.prepareStatement(sSQLUsuariosSecond, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			this.psUsuariosSecond.setMaxRows(0);
			for (int i = 0; i < aUsuariosSecond.length; i++)
				this.psUsuariosSecond.setString(i + 1, aUsuariosSecond[i]);
		}
		catch (ClassCastException ex)
		{
			throw new GcqsQuerySystemException(
				(bArrayExpectedSecond ? 11L : 12L), 
				(bArrayExpectedSecond ? "An array value" : "A primitive value") + " was expected");
		}


		
		/** Preparing query CENOPE_QRY_PETR_ESTADOS. 
		* Options: read-only, 
		*
		* SQL statement:
		*   SELECT ID_ESTADO, DES_ESTADO, FILTRA_PDEF, REG_PERSISTENTE
		*   FROM CENOPE_PETR_ESTADOS
		*   ORDER BY ID_ESTADO
		*/ 
		String sQueryEstados = "SELECT ID_ESTADO, DES_ESTADO, FILTRA_PDEF, REG_PERSISTENTE  ";
		sQueryEstados += "FROM CENOPE_PETR_ESTADOS  ";
		sQueryEstados += "ORDER BY ID_ESTADO";
		sQueryEstados = replaceLanguage(sQueryEstados, "LAN_i18N", this.strLanguageUser);
		this.psEstados = this.conndbcenope.prepareStatement(sQueryEstados, nBrowseMode,
			ResultSet.CONCUR_READ_ONLY);
		this.psEstados.setMaxRows(0);
		
		/** Preparing query CENOPE_QRY_PETR_ESTADOS_FLUJO. 
		* Options: read-only, 
		*
		* SQL statement:
		*   SELECT 
                *   F.ESTADO, 
                *   F.SIGUIENTE,  
                *   CENBDT_TRASLATE_TEXT (E.DES_ESTADO, 'LAN_i18N') as DES_ESTADO,  
                *   F.REG_PERSISTENTE, F.ID_EST_FL, F.OPTIMIST_LOCK
                *   FROM CENOPE_PETR_ESTADOS E, 
                *        CENOPE_PETR_ESTADOS_FLUJO F
                *   WHERE E.ID_ESTADO = F.SIGUIENTE
		*/ 
		String sQueryEstadosFlujo = "SELECT ";
		sQueryEstadosFlujo += " F.ESTADO, ";
		sQueryEstadosFlujo += " F.SIGUIENTE,   ";
		sQueryEstadosFlujo += " CENBDT_TRASLATE_TEXT (E.DES_ESTADO, 'LAN_i18N') as DES_ESTADO,   ";
		sQueryEstadosFlujo += " F.REG_PERSISTENTE, F.ID_EST_FL, F.OPTIMIST_LOCK ";
		sQueryEstadosFlujo += " FROM CENOPE_PETR_ESTADOS E,  "; 
		sQueryEstadosFlujo += "\t CENOPE_PETR_ESTADOS_FLUJO F "; 
		sQueryEstadosFlujo += " WHERE E.ID_ESTADO = F.SIGUIENTE";
		// Fills the user's upper-cased language into the translation call's literal, so "es"
		// becomes 'ES'.
		sQueryEstadosFlujo = replaceLanguage(sQueryEstadosFlujo, "LAN_i18N", this.strLanguageUser);
		this.psEstadosFlujo = this.conndbcenope.prepareStatement(sQueryEstadosFlujo, nBrowseMode,
			ResultSet.CONCUR_READ_ONLY);
		this.psEstadosFlujo.setMaxRows(0);
		
		/** Preparing query CENOPE_QRY_PETR_AUTORIZACIONES. 
		* Options: read-only, 
		*
		* SQL statement:
		*   SELECT ID_AUTORIZACION, ESTADO_ACTUAL, ESTADO_CAMBIO, FEC_HOR_ACT,   
                *          (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = AUTORIZADO) AS AUTORIZADO,   
                *          (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = AUTORIZANTE) AS AUTORIZANTE,  
                *          OPTIMIST_LOCK  FROM CENOPE_PETR_AUTORIZACIONES  ORDER BY ESTADO_ACTUAL
		*/ 
		String sQueryAutorizaciones = "SELECT ID_AUTORIZACION, ESTADO_ACTUAL, ESTADO_CAMBIO, FEC_HOR_ACT,   ";
		// Each scalar subquery must return at most one row per code, or the database rejects the
		// statement.
		sQueryAutorizaciones += "\t   (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = AUTORIZADO) AS AUTORIZADO,   ";
		sQueryAutorizaciones += "\t   (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = AUTORIZANTE) AS AUTORIZANTE,  ";
		sQueryAutorizaciones += "\t   OPTIMIST_LOCK  FROM CENOPE_PETR_AUTORIZACIONES  ORDER BY ESTADO_ACTUAL";
		sQueryAutorizaciones = replaceLanguage(sQueryAutorizaciones, "LAN_i18N", this.strLanguageUser);
		this.psAutorizaciones = this.conndbcenope.prepareStatement(sQueryAutorizaciones, nBrowseMode,
			ResultSet.CONCUR_READ_ONLY);
		this.psAutorizaciones.setMaxRows(0);
	}

	/**
	 * Builds nCount comma-separated placeholders: 3 gives "?, ?, ?" and 0 gives an empty string.
	 * Callers therefore reject empty arrays before calling it.
	 */
	private static String buildPlaceholders(int nCount)
	{
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < nCount; i++)
			sb.append(i == 0 ? "?" : ", ?");
		return sb.toString();
	}

	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
		if ( aOldPattern.equals("") ) //a common error
				return aInput;
		StringBuffer result = new StringBuffer();
		//startIdx and idxOld delimit various chunks of aInput; these
		//chunks always end where aOldPattern begins
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0){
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

	/**
	 * It opens all the needed connections and initializes the connections. 
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		this.strError = new String();

		// Open Connections
		if (!this.bSetConnection)
		{
			try
			{
				// A connection still held from an earlier open is reused rather than fetched
				// again.
				if (this.conndbcenope==null)
					this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_PETR_PANEL_AUTORIZACION");
			}
			catch (Exception excp)
			{
				this.strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		
		return bOk;
	}
	
	
	/**
	 * It closes all the opened connections
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		this.strError = new String();

		// Close connections
		if (!this.bSetConnection)
		{
			try
			{
				if (this.conndbcenope!=null)
					this.refPool.freeConnection("dbcenope", "CENOPE_MET_PETR_PANEL_AUTORIZACION", this.conndbcenope);
			}
			catch (Exception excp)
			{
				this.strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// The reference is dropped even if freeing fails, so the next open asks the pool for a
			// new one.
			this.conndbcenope = null;
		}
	
		return bOk;
	}



	/**
	 * It runs all the queries for one invocation of the execute method.
	 * @return boolean It returns 'true' if all the statements have been executed
	 * successfully, or an exception otherwise. 
	 */
	private boolean executeQuerys()
		throws GcqsQuerySystemException
	{
		try
		{
			// Statements execution
			Vector	vResultSetAux = new Vector(5);
			
			/** Query CENOPE_QRY_BDT_USUARIOS execution. Arguments were bound in prepare(). */
			Vector	vResultSetUsuarios = new Vector(2);
			// Blocks 0 and 1 were already bound in prepare, so these two queries run without
			// checking arguments here.
			vResultSetUsuarios.add(0, "CENOPE_QRY_BDT_USUARIOS");
			vResultSetUsuarios.add(1, this.psUsuarios.executeQuery());
			vResultSetAux.add(0, vResultSetUsuarios);
			/** Query CENOPE_QRY_BDT_USUARIOS execution. Arguments were bound in prepare(). */
			Vector	vResultSetUsuariosSecond = new Vector(2);
			vResultSetUsuariosSecond.add(0, "CENOPE_QRY_BDT_USUARIOS");
			vResultSetUsuariosSecond.add(1, this.psUsuariosSecond.executeQuery());
			vResultSetAux.add(1, vResultSetUsuariosSecond);

			
			/** Query CENOPE_QRY_PETR_ESTADOS execution. */
			
			// Arguments
			Vector vEstadosArgument = (Vector)this.vArguments.get(2);
			// The three fixed queries take no parameters, so blocks 2 to 4 must be present but
			// empty. A block that is not a Vector ends in the generic handler with code -2.
			if (vEstadosArgument.size()!=0)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			// Query execution
			Vector	vResultSetEstados = new Vector(2);
			vResultSetEstados.add(0, "CENOPE_QRY_PETR_ESTADOS");
			vResultSetEstados.add(1, this.psEstados.executeQuery());
			vResultSetAux.add(2, vResultSetEstados);
			
			/** Query CENOPE_QRY_PETR_ESTADOS_FLUJO execution. */
			
			// Arguments
			Vector vEstadosFlujoArgument = (Vector)this.vArguments.get(3);
			if (vEstadosFlujoArgument.size()!=0)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			// Query execution
			Vector	vResultSetEstadosFlujo = new Vector(2);
			vResultSetEstadosFlujo.add(0, "CENOPE_QRY_PETR_ESTADOS_FLUJO");
			vResultSetEstadosFlujo.add(1, this.psEstadosFlujo.executeQuery());
			vResultSetAux.add(3, vResultSetEstadosFlujo);
			
			/** Query CENOPE_QRY_PETR_AUTORIZACIONES execution. */
			
			// Arguments
			Vector vAutorizacionesArgument = (Vector)this.vArguments.get(4);
			if (vAutorizacionesArgument.size()!=0)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			// Query execution
			Vector	vResultSetAutorizaciones = new Vector(2);
			vResultSetAutorizaciones.add(0, "CENOPE_QRY_PETR_AUTORIZACIONES");
			vResultSetAutorizaciones.add(1, this.psAutorizaciones.executeQuery());
			vResultSetAux.add(4, vResultSetAutorizaciones);

			
			// Stored only after all five queries succeed, so a failure part-way keeps the previous
			// results.
			this.vResultSet = vResultSetAux;
			return true;
		}
		catch (SQLException sqlex)
		{
			// SQL errors are wrapped with code -1, and anything unexpected gets code -2 below.
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}

}
