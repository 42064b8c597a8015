/*
 * Runs five read-only queries over one database connection and hands back their result sets in
 * fixed slots 0 to 4. init stores the language and argument blocks, and setConnection may supply a
 * connection the caller owns. Each execute closes the previous statements first, then prepare
 * checks the argument blocks, takes a pooled connection if none was set and builds the statements.
 * executeQuerys then runs them and stores name/ResultSet pairs that getResultSet and getResults
 * read. closeStatements closes the statements and returns a pooled connection, but leaves an
 * externally set one open.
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

// Query executor for the CENOPE_MET_DEIN_DATOS_PANEL_ALTA method
public class CENOPE_MET_DEIN_DATOS_PANEL_ALTA implements IExecutorMethod
{
	/**
	 * Reset to empty by openConnections and closeConnections, so it only holds text from the
	 * latest open or close attempt plus what closeStatements adds.
	 */
	private String strError					= null;	// Error string generated when an Exception occurs
	private String strMethodName			= null;	// Name of the method
	private Vector vArguments				= null;	// Arguments needed to prepare the querys
	private Vector vResultSet				= null;	// Results generated after the execution of the querys
	/**
	 * When true, openConnections and closeConnections leave conndbcenope untouched, so the caller
	 * owns that connection; no method here sets it back to false.
	 */
	private boolean bSetConnection			= false;	// Indicates that someone sets the connection to the DB.
	private String strLanguageUser			= null;	// ISO Language of the user
	/**
	 * The three user statements run the same SQL, each filled with the id list from argument
	 * blocks 0, 1 and 2 respectively.
	 */
	private PreparedStatement psUsuarios0	= null;
	private PreparedStatement psUsuarios1	= null;
	private PreparedStatement psUsuarios2	= null;
	private PreparedStatement psServicios	= null;
	private PreparedStatement psAreas	= null;
	private Pool refPool					= Pool.getInstance();	// Reference to the pool of connections.

	//Connections to used data bases
	private Connection conndbcenope					= null;
	/**
	 * The language is uppercased and each single quote doubled because it is spliced into a quoted
	 * SQL literal, e.g. "es" becomes 'ES'; a null language throws NullPointerException here.
	 */
	public void init( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
	{
		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}

	/**
	 * A null connection is ignored; closeConnections runs before the flag is set so that a pooled
	 * connection held from an earlier run goes back to the pool first.
	 */
	public void setConnection(Connection conn)
	{
		if(conn!=null)
		{
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	/**
	 * One zero per query slot, matching the setMaxRows(0) calls in prepare, which under JDBC mean
	 * no row limit.
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(5);
		vMaxNumberOfRecords.add(0,new Integer(0));
		vMaxNumberOfRecords.add(1,new Integer(0));
		vMaxNumberOfRecords.add(2,new Integer(0));
		vMaxNumberOfRecords.add(3,new Integer(0));
		vMaxNumberOfRecords.add(4,new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Needs a successful execute first, since vResultSet stays null until then.
	 * "CENOPE_QRY_BDT_USUARIOS" resolves to slot 0, and slots 1 and 2 can be read through
	 * getResults. An unknown name throws NameNotFoundException code 13.
	 */
	public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
	{
		if( strQueryName.equals("CENOPE_QRY_BDT_USUARIOS") )
		{
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else
		if( strQueryName.equals("CENOPE_QRY_BDT_USUARIOS") )
		{
			return (ResultSet)((Vector)vResultSet.get(1)).get(1);
		}
		else
		if( strQueryName.equals("CENOPE_QRY_BDT_USUARIOS") )
		{
			return (ResultSet)((Vector)vResultSet.get(2)).get(1);
		}
		else
		if( strQueryName.equals("CENOPE_QRY_LIST_SERV_SOLICITANTE") )
		{
			return (ResultSet)((Vector)vResultSet.get(3)).get(1);
		}
		else
		if( strQueryName.equals("CENOPE_QRY_DEIN_AREAS_AUTORIZ") )
		{
			return (ResultSet)((Vector)vResultSet.get(4)).get(1);
		}
		else
		{
			throw new NameNotFoundException(13,strQueryName);
		}

	}

	public boolean execute()  throws GcqsQuerySystemException
	{
        // Default browse mode
        return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
    
	/**
	 * closeStatements runs first so statements from the previous run are closed and a pooled
	 * connection is returned; prepare then takes a connection again. A SQLException from either
	 * step becomes GcqsQuerySystemException code -1.
	 */
	public boolean execute( int nBrowseMode )  throws GcqsQuerySystemException
	{
        try
        {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException qsex)
        {
            throw qsex;
        }
        catch(SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1,sqlex.toString());
        }
	}

	public boolean execute( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException
	{
		return execute(strMethod,vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * If closeStatements throws, the method name and arguments are not replaced, so the previous
	 * ones stay in place.
	 */
	public boolean execute( String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException qsex)
		{
			throw qsex;
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		}
	}

	/**
	 * Five two-element Vectors of query name and ResultSet, in slot order; null before the first
	 * successful execute.
	 */
	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	 * Each statement is closed in its own try, so one failure does not keep the others open; every
	 * failure appends its message, code and state to strError.
	 */
	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;

		try
		{
			if(psUsuarios0!=null)
			{
				psUsuarios0.close();
			}
		}
		catch(SQLException sqlex)
		{
			strError = strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		psUsuarios0 = null;
		try
		{
			if(psUsuarios1!=null)
			{
				psUsuarios1.close();
			}
		}
		catch(SQLException sqlex)
		{
			strError = strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		psUsuarios1 = null;
		try
		{
			if(psUsuarios2!=null)
			{
				psUsuarios2.close();
			}
		}
		catch(SQLException sqlex)
		{
			strError = strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		psUsuarios2 = null;
		try
		{
			if(psServicios!=null)
			{
				psServicios.close();
			}
		}
		catch(SQLException sqlex)
		{
			strError = strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		psServicios = null;
		try
		{
			if(psAreas!=null)
			{
				psAreas.close();
			}
		}
		catch(SQLException sqlex)
		{
			strError = strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		psAreas = null;
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections resets strError, so the statement errors saved just above are put back
		// in front of any connection error.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if( bError	|| !bConnOk )
		{
			throw new SQLException(strError);
		}
	}

	/**
	 * vArguments must hold exactly five blocks. Blocks 0 to 2 must each hold one String[] and are
	 * checked here, while the empty blocks 3 and 4 are checked later in executeQuerys.
	 */
	private void prepare( int nBrowseMode ) throws SQLException, GcqsQuerySystemException
	{
		if(vArguments.size()!=5)
		{
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		}
		 
		// Open the connection to the data bases.
		if( !openConnections() )
		{
			throw new SQLException(strError);
		} 

		// This text has no LAN_i18N marker, so replaceLanguage returns it unchanged; the single ?
		// is filled from the block's String[] through setArgumentArray before getCompleteForm
		// yields the final SQL.
		String sQueryUsuarios0="SELECT CENBDT_V_USUARIOS.CODIGO AS ID ,"
+"    CENBDT_V_USUARIOS.DESCRIPCION AS NAME ,"
+"    CENBDT_V_USUARIOS_CL.DESCRIPCION AS LOGIN,"
+"    (SELECT NUM_TELEFONO FROM CENBDT_CONFIG_USU WHERE USER_ID = CENBDT_V_USUARIOS.CODIGO) AS TELEFONO,"
+"    (SELECT CENBDE_EMPRESA.NOM_EMPRESA" 
+"     FROM CENBDT_CONFIG_USU, CENBDE_EMPRESA"
+"    WHERE CENBDT_CONFIG_USU.ID_SECUENCIAL_EMPRESA = CENBDE_EMPRESA.ID_SECUENCIAL_EMPRESA"
+"    AND CENBDT_CONFIG_USU.USER_ID = CENBDT_V_USUARIOS.CODIGO) AS EMPRESA"
+""
+"    FROM CENBDT_V_USUARIOS , CENBDT_V_USUARIOS_CL"
+""
+"    WHERE CENBDT_V_USUARIOS.CODIGO IN ( ? )"
+""
+"    AND CENBDT_V_USUARIOS_CL.CODIGO = CENBDT_V_USUARIOS.CODIGO"
+"   ORDER BY lower(NAME) , LOGIN";
		sQueryUsuarios0= replaceLanguage(sQueryUsuarios0,"LAN_i18N",strLanguageUser);

		Vector vArgUsuarios0 = (Vector)vArguments.get(0);
		if(vArgUsuarios0.size()!=1)
		{
			throw new GcqsQuerySystemException(1,"Invalid number of arguments");
		}

		// Flag chooses the error code for a ClassCastException: before it is set the code is 12
		// ("A primitive value"), after it the code is 11, which is what a non-array at the cast
		// below produces.
		boolean bArrayUsuarios0 = false;
		try
		{
			PatternTemplateSQL ptUsuarios0 = new PatternTemplateSQL(sQueryUsuarios0);
			bArrayUsuarios0 = true;
			// An empty id array is rejected with code 19 before any statement is built.
			if(((String[])vArgUsuarios0.get(0)).length==0)
			{
				throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
			}

			ptUsuarios0.setArgumentArray(0,(String[])vArgUsuarios0.get(0),0);
			try
			{
				// These user statements take nBrowseMode as their result set type, like the last two.
				psUsuarios0 = conndbcenope.prepareStatement(ptUsuarios0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				psUsuarios0.setMaxRows(0);
			}
			catch(NotEnoughArgumentsException neaex)
			{
				throw new SQLException(neaex.toString());
			}
		}
		 catch(ClassCastException ex)
		{
			throw new GcqsQuerySystemException( bArrayUsuarios0 ? 11:12, (bArrayUsuarios0 ? "An array value" : "A primitive value") + " was expected");
		}

		String sQueryUsuarios1="SELECT CENBDT_V_USUARIOS.CODIGO AS ID ,"
+"    CENBDT_V_USUARIOS.DESCRIPCION AS NAME ,"
+"    CENBDT_V_USUARIOS_CL.DESCRIPCION AS LOGIN,"
+"    (SELECT NUM_TELEFONO FROM CENBDT_CONFIG_USU WHERE USER_ID = CENBDT_V_USUARIOS.CODIGO) AS TELEFONO,"
+"    (SELECT CENBDE_EMPRESA.NOM_EMPRESA" 
+"     FROM CENBDT_CONFIG_USU, CENBDE_EMPRESA"
+"    WHERE CENBDT_CONFIG_USU.ID_SECUENCIAL_EMPRESA = CENBDE_EMPRESA.ID_SECUENCIAL_EMPRESA"
+"    AND CENBDT_CONFIG_USU.USER_ID = CENBDT_V_USUARIOS.CODIGO) AS EMPRESA"
+""
+"    FROM CENBDT_V_USUARIOS , CENBDT_V_USUARIOS_CL"
+""
+"    WHERE CENBDT_V_USUARIOS.CODIGO IN ( ? )"
+""
+"    AND CENBDT_V_USUARIOS_CL.CODIGO = CENBDT_V_USUARIOS.CODIGO"
+"   ORDER BY lower(NAME) , LOGIN";
		sQueryUsuarios1= replaceLanguage(sQueryUsuarios1,"LAN_i18N",strLanguageUser);

		// Same checks and error codes as block 0, applied to argument block 1.
		Vector vArgUsuarios1 = (Vector)vArguments.get(1);
		if(vArgUsuarios1.size()!=1)
		{
			throw new GcqsQuerySystemException(1,"Invalid number of arguments");
		}

		boolean bArrayUsuarios1 = false;
		try
		{
			PatternTemplateSQL ptUsuarios1 = new PatternTemplateSQL(sQueryUsuarios1);
			bArrayUsuarios1 = true;
			if(((String[])vArgUsuarios1.get(0)).length==0)
			{
				throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
			}

			ptUsuarios1.setArgumentArray(0,(String[])vArgUsuarios1.get(0),0);
			try
			{
				psUsuarios1 = conndbcenope.prepareStatement(ptUsuarios1.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				psUsuarios1.setMaxRows(0);
			}
			catch(NotEnoughArgumentsException neaex)
			{
				throw new SQLException(neaex.toString());
			}
		}
		 catch(ClassCastException ex)
		{
			throw new GcqsQuerySystemException( bArrayUsuarios1 ? 11:12, (bArrayUsuarios1 ? "An array value" : "A primitive value") + " was expected");
		}

		String sQueryUsuarios2="SELECT CENBDT_V_USUARIOS.CODIGO AS ID ,"
+"    CENBDT_V_USUARIOS.DESCRIPCION AS NAME ,"
+"    CENBDT_V_USUARIOS_CL.DESCRIPCION AS LOGIN,"
+"    (SELECT NUM_TELEFONO FROM CENBDT_CONFIG_USU WHERE USER_ID = CENBDT_V_USUARIOS.CODIGO) AS TELEFONO,"
+"    (SELECT CENBDE_EMPRESA.NOM_EMPRESA" 
+"     FROM CENBDT_CONFIG_USU, CENBDE_EMPRESA"
+"    WHERE CENBDT_CONFIG_USU.ID_SECUENCIAL_EMPRESA = CENBDE_EMPRESA.ID_SECUENCIAL_EMPRESA"
+"    AND CENBDT_CONFIG_USU.USER_ID = CENBDT_V_USUARIOS.CODIGO) AS EMPRESA"
+""
+"    FROM CENBDT_V_USUARIOS , CENBDT_V_USUARIOS_CL"
+""
+"    WHERE CENBDT_V_USUARIOS.CODIGO IN ( ? )"
+""
+"    AND CENBDT_V_USUARIOS_CL.CODIGO = CENBDT_V_USUARIOS.CODIGO"
+"   ORDER BY lower(NAME) , LOGIN";
		sQueryUsuarios2= replaceLanguage(sQueryUsuarios2,"LAN_i18N",strLanguageUser);

		// Same checks and error codes as block 0, applied to argument block 2.
		Vector vArgUsuarios2 = (Vector)vArguments.get(2);
		if(vArgUsuarios2.size()!=1)
		{
			throw new GcqsQuerySystemException(1,"Invalid number of arguments");
		}

		boolean bArrayUsuarios2 = false;
		try
		{
			PatternTemplateSQL ptUsuarios2 = new PatternTemplateSQL(sQueryUsuarios2);
			bArrayUsuarios2 = true;
			if(((String[])vArgUsuarios2.get(0)).length==0)
			{
				throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
			}

			ptUsuarios2.setArgumentArray(0,(String[])vArgUsuarios2.get(0),0);
			try
			{
				psUsuarios2 = conndbcenope.prepareStatement(ptUsuarios2.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				psUsuarios2.setMaxRows(0);
			}
			catch(NotEnoughArgumentsException neaex)
			{
				throw new SQLException(neaex.toString());
			}
		}
		 catch(ClassCastException ex)
		{
			throw new GcqsQuerySystemException( bArrayUsuarios2 ? 11:12, (bArrayUsuarios2 ? "An array value" : "A primitive value") + " was expected");
		}

		// LAN_i18N is replaced by the user language, e.g. 'ES', so rows in that language and rows
		// with no language are both returned.
		String sQueryServicios="SELECT COD AS CODIGO, DES AS DESCRIPCION "
+" FROM CENBDT_TABLA"
+" WHERE IDTAB = 'M04'"
+" AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')"
+"   ORDER BY DES";
		sQueryServicios= replaceLanguage(sQueryServicios,"LAN_i18N",strLanguageUser);

		// Create the statement
		psServicios = conndbcenope.prepareStatement( sQueryServicios, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psServicios.setMaxRows(0);

		// Uses the same language substitution as the services query; with no ORDER BY, row order
		// is left to the database.
		String sQueryAreas="SELECT COD AS CODIGO, DES AS DESCRIPCION "
+" FROM CENBDT_TABLA"
+"   WHERE IDTAB ='O1S' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')";
		sQueryAreas= replaceLanguage(sQueryAreas,"LAN_i18N",strLanguageUser);

		// Create the statement
		psAreas = conndbcenope.prepareStatement( sQueryAreas, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psAreas.setMaxRows(0);
	}

	/**
	 * Replaces every non-overlapping occurrence, scanning left to right, e.g. ("a X b X", "X",
	 * "ES") gives "a ES b ES".
	 */
	public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern)
	{
		// An empty pattern is returned early because indexOf("") matches at startIdx every time
		// and startIdx would never advance.
		if ( aOldPattern.equals("") )
		{
			return aInput;
		}

		StringBuffer result = new StringBuffer();

		int startIdx = 0;
		int idxOld = 0;

		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
		{
			result.append( aInput.substring(startIdx, idxOld) );
			result.append( aNewPattern );

			// Resuming after the matched text keeps a replacement that contains the pattern from
			// being matched again.
			startIdx = idxOld + aOldPattern.length();
		}
		result.append( aInput.substring(startIdx) );

		return result.toString();
	}

	// Open the data bases
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();
		 
		if(!bSetConnection)
		{
			try
			{
				if(conndbcenope==null)
				{
					conndbcenope  = refPool.getConnection("dbcenope","CENOPE_MET_DEIN_DATOS_PANEL_ALTA");
				}
			}
			catch(Exception excp)
			{
				 strError = strError+"Msg="+excp.getMessage()+"\r\n";
				 bOk = false;
			}
		}
		return bOk;
	}

	 // Close all the connections
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		 
		if(!bSetConnection)
		{
			try
			{
				if(conndbcenope!=null)
				{
					refPool.freeConnection("dbcenope","CENOPE_MET_DEIN_DATOS_PANEL_ALTA",conndbcenope);
				}
			}
			catch(Exception excp)
			{
				 strError = strError+"Msg="+excp.getMessage()+"\r\n";
				 bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}

	// Executes all querys included in the executor
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(5);
			Vector vResultSetQuery = null;
			
			// QueryName: CENOPE_QRY_BDT_USUARIOS
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_BDT_USUARIOS");
			vResultSetQuery.add(1, psUsuarios0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			
			
			// QueryName: CENOPE_QRY_BDT_USUARIOS
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_BDT_USUARIOS");
			vResultSetQuery.add(1, psUsuarios1.executeQuery());
			vResultSetAux.add(1,vResultSetQuery);
			
			
			// QueryName: CENOPE_QRY_BDT_USUARIOS
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_BDT_USUARIOS");
			vResultSetQuery.add(1, psUsuarios2.executeQuery());
			vResultSetAux.add(2,vResultSetQuery);
			
			
			// QueryName: CENOPE_QRY_LIST_SERV_SOLICITANTE
			Vector vArgServicios = (Vector)vArguments.get(3);
			// Blocks 3 and 4 must be empty Vectors; this check runs only after the three user
			// queries have already executed.
			if(vArgServicios.size()!=0)
			{
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			}
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_LIST_SERV_SOLICITANTE");
			vResultSetQuery.add(1, psServicios.executeQuery());
			vResultSetAux.add(3,vResultSetQuery);
			
			
			// QueryName: CENOPE_QRY_DEIN_AREAS_AUTORIZ
			Vector vArgAreas = (Vector)vArguments.get(4);
			if(vArgAreas.size()!=0)
			{
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			}
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_DEIN_AREAS_AUTORIZ");
			vResultSetQuery.add(1, psAreas.executeQuery());
			vResultSetAux.add(4,vResultSetQuery);
			
			vResultSet = vResultSetAux;
			return true;
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		}
		catch(GcqsQuerySystemException qsex)
		{
			throw qsex;
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	}

	 
}
