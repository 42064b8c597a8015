package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Metodo para consulta parametros de combustible que esten parametrizados.
 */
public class CENOPE_MET_PADI_PARAM_INST_CSMO_COMB implements IExecutorMethod
{
	// Mensaje de error
	private java.lang.String strError = null;
	
	// Nombre del metodo
	private java.lang.String strMethodName = null;
	
	// Argumentos a pasar a la consulta
	private java.util.Vector vArguments = null;
	
	// El conjunto de resultado de las consultas
	private java.util.Vector vResultSet	= null;
	
	// Flag para determinar si se esta reutilizando la conexion
	private boolean bSetConnection = false;
	
	// Variable del idioma del usuario
	private String strLanguageUser = null;
	
	// Variables ps0
	private java.sql.PreparedStatement ps0 = null;
	
	// Variable para obtener las conexiones con la base de datos via Pool de conexiones
	private Pool refPool = Pool.getInstance();
  
	// Variables de conexion con la base de datos via Pool de conexiones
	private Connection conndbcenope = null;
	
	// Metodo de inicializacion obligatorio
	public void init( String strMethod, java.util.Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry )
	{
		// Se guarda el nombre de la metodo
		strMethodName = strMethod;
		
		// Se asigna el idioma del usuario
		strLanguageUser = strLanguage.toUpperCase();
		
		// Se inicializan los argumentos
		vArguments = vArgumentValues;
	}
	
	// Metodo para asignar la conexion exterior con la base de datos via Pool de conexiones
	public void setConnection(Connection conn)
	{
		// A null connection is ignored. Any pooled connection is returned before the flag is set,
		// because closeConnections does nothing once the flag is true. After that the caller owns
		// the connection, and this class never frees it.
		if(conn != null)
		{
			// Se cierran las conexiones ya abiertas
			closeConnections();
			
			// Se reutiliza la conexion ya creada
			this.conndbcenope = conn;
			this.bSetConnection = true;
		}
	}
	
	// Metodo para recuperar las maximas filas
	public Vector getMaxNumberOfRecords() 
	{
		// There is one entry per query, matching the single statement, and its value is 0.
		Vector vMaxNumberOfRecords = new Vector(1);
		int [] nArrayInt = new int[1];
		nArrayInt[0] = 0;
		for(int i = 0; i < 1; i++)
		{
			vMaxNumberOfRecords.add(i,new Integer(nArrayInt[i]));
		}
		return vMaxNumberOfRecords;
	}
	
	// Metodo para recuperar el conjunto de resultados desde el nombre de la consulta
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		// Only this query name is known, and any other throws code 13. This is valid once a
		// successful execute has filled vResultSet.
		if(strQueryName.equals("CENOPE_QRY_PADI_PARAM_INST_CSMO_COMB"))
			return (ResultSet)((java.util.Vector)vResultSet.get(0)).get(1);

		throw new NameNotFoundException(13,strQueryName);
	}
	
	// Metodo para ejecutar las consultas sin parametros
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	// Metodo para ejecutar las consultas por medio del tipo de cursor
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try 
		{
			closeStatements();
			prepare(nBrowseMode);
			
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
	    	throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}
	
	// Metodo para ejecutar las consultas con parametros
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}
	
	// Metodo para ejecutar las consultas con parametros y por medio del tipo de cursor
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try 
		{
			// Se cierran todos los objetos ya abiertos
			closeStatements();

			strMethodName = strMethod;
			
			vArguments = vArgumentsParam;

			prepare(nBrowseMode);
			
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
	    	throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}

	// Metodo para retornar conjunto resultado
	public java.util.Vector getResults()
	{
		return vResultSet;
	}

	// Metodo para cerrar todos los statements abiertos
	public void closeStatements() throws SQLException
	{
		strError = new String();
		
		boolean bError = false;
		// Closing the statement also closes the ResultSet handed out by getResultSet, so results
		// must be read before this call.
		try
	    {
			// Cierra todos los PS separo en try/catch para saber cuales no se cerraron
			if(ps0 != null)
				ps0.close();
	    }
		catch(SQLException sqlex)
		{
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		
		// Pongo los PS a null despues de cerrados
		ps0 = null;
		
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(!bError && bConnOk)
			return;

		throw new SQLException(strError);
	}

	// Metodo que ayuda a preparar las consultas
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// There is one argument block per query. This is checked before the connection is opened,
		// so a mismatch never takes a pooled connection.
		if(vArguments.size() != 1)
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

		if(!openConnections()) throw new SQLException(strError);

		// Armo variable query para enviarla al prepareStatement
		String sQueryToken0 = 
			"(SELECT A.COD_COMBUSTIBLE AS COD_PARAM, 'Consumo de '||B.DESCRIPCION AS DES_PARAM, "+
			"		A.COD_UNIDAD AS COD_UNIDAD, C.ARV_UNIDAD AS ARV_UNIDAD, "+
			"		400 AS COD_PERIODO, 'Diario' AS DES_PERIODO, "+
			"		2 AS IND_MED_OPE "+
			" FROM CENOPE_PADI_CONFIG_CMB A, CENBDT_V_COMBUSTIBLES_OPE B, CENBDT_UNIDAD_IDIOMA C"+
			" WHERE A.COD_COMBUSTIBLE = B.COD "+
			" AND	 A.COD_NODO_ASOCIADO = ? "+ 
			" AND A.COD_UNIDAD = C.COD_UNIDAD "+
			" AND (C.COD_IDIOMA IS NULL OR C.COD_IDIOMA = ?))"+
			" UNION "+
			" (SELECT A.COD_COMBUSTIBLE AS COD_PARAM, 'Consumo de C'||LOWER('ARBÓN AUTÓCTONO') AS DES_PARAM, "+
			"		1 AS COD_UNIDAD, 't' AS ARV_UNIDAD, "+
			"		400 AS COD_PERIODO, 'Diario' AS DES_PERIODO, "+
			"		2 AS IND_MED_OPE "+
			" FROM CENOPE_PADI_CONFIG_CMB A "+
			" WHERE A.COD_COMBUSTIBLE = '000000000100000000010000000000' "+
			" AND A.COD_NODO_ASOCIADO = ? )";

		ps0 = conndbcenope.prepareStatement( sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    	// Zero means no row limit under JDBC.
    	ps0.setMaxRows(0);
	}
	
	public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern)
	{
		// An empty pattern would be found at the same index forever, so the input is returned
		// unchanged.
		if ( aOldPattern.equals("") )
		{
			return aInput;
		}

		StringBuffer result = new StringBuffer();

		int startIdx = 0;
		int idxOld = 0;
		// Matches are replaced left to right without overlap: replacing "aa" with "b" in "aaaaa"
		// gives "bba".
		while ( (idxOld = aInput.indexOf(aOldPattern,startIdx)) >= 0 )
		{
			//Grab everything up to the next match:
			result.append( aInput.substring(startIdx,idxOld) );
			result.append( aNewPattern );

			//Reset the startIdx to just after the current match,
			// to see if there are any further matches:
			startIdx = idxOld + aOldPattern.length();
		}

		result.append( aInput.substring(startIdx) );

		return result.toString();
	}

	// Obtiene la conexion del pool si no se reutiliza una exterior
	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

		// Solo se cambia si no se reutiliza la conexion
		if(!this.bSetConnection)
		{

			try 
			{
				// An open connection is kept across executions and is only fetched again after
				// closeConnections.
				if(conndbcenope == null)
		  			conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADI_PARAM_INST_CSMO_COMB");
			}
			catch(Exception excp) 
			{
	      		strError += "Msg=" + excp.getMessage() + "\r\n";
		  		bOk = false;
			}

		}
		
		return bOk;
	}
	
	// Devuelve la conexion al pool si no se reutiliza una exterior
	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();
		
		// Solo se cambia si no se reutiliza la conexion
		if(!this.bSetConnection)
		{

			try 
			{
				if(this.conndbcenope != null)
		  			refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_PARAM_INST_CSMO_COMB", conndbcenope);
			}
			catch(Exception excp)
			{
	      		strError += "Msg=" + excp.getMessage() + "\r\n";
		  		bOk = false;
			}
			
			// The field is cleared even when freeConnection throws, so the next open asks the pool
			// for a new connection.
			conndbcenope = null;

		}
		
		return bOk;
	}

	// Metodo para ejecutar las consultas
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try 
		{
			// Aca se guarda el conjunto de resultado
			Vector vResultSetAux = new Vector(1);
			
			// Aca se recuperan los argumentos de la consulta
			Vector vQueryArgument = (Vector)vArguments.get(0);
			
			// The single block must hold exactly two String values. Any other element type fails
			// the cast below and surfaces as code -2.
			if(vQueryArgument.size() != 2)
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
				
			// The bind positions follow the order of the ? markers in the SQL text, so any edit to
			// the query must be matched here.
			ps0.setString(1,(String)vQueryArgument.get(0));
			ps0.setString(2,strLanguageUser);
			ps0.setString(3,(String)vQueryArgument.get(1));
				
			// Vector con el nombre de la consulta y su resultado
			Vector vResultSetQuery = new Vector(2);
			
			// Se guarda el nombre de la consulta
			vResultSetQuery.add(0,"CENOPE_QRY_PADI_PARAM_INST_CSMO_COMB");
			// Aca se guarda el resultado
			vResultSetQuery.add(1,ps0.executeQuery());
			
			// Se guarda el conjunto de resultado
			vResultSetAux.add(0,vResultSetQuery);
			// Results are replaced only after executeQuery succeeds, so a failed run leaves the
			// previous ones in place.
			vResultSet = vResultSetAux;

			return true;
		}
		catch(SQLException sqlex)
		{
	    	throw new GcqsQuerySystemException(-1,sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
	    catch(Exception ex)
	    {
	    	throw new GcqsQuerySystemException(-2,ex.toString());
	    }
	}
}
