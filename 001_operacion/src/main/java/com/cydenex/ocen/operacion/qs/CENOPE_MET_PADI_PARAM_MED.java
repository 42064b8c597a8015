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
 * Metodo para consulta parametros de medidas que esten parametrizados.
 */
public class CENOPE_MET_PADI_PARAM_MED implements IExecutorMethod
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
		// A null connection is ignored. The pooled connection, if any, goes back to the pool
		// before the flag is set, since closeConnections is a no-op afterwards. From then on the
		// caller owns the connection.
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
		// Only this query name is known, and others throw code 13. Valid after a successful
		// execute has filled vResultSet.
		if(strQueryName.equals("CENOPE_QRY_PADI_PARAM_MED"))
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
		// Closing the statement also closes the ResultSet returned by getResultSet, so results
		// must be read first.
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
		// There is one argument block per query. This is checked before a connection is taken from
		// the pool.
		if(vArguments.size() != 1)
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

		if(!openConnections()) throw new SQLException(strError);

		// Armo variable query para enviarla al prepareStatement
		String sQueryToken0 = 
			  "SELECT   a.COD_PARAM AS COD_PARAM ,       a.DES_PARAM AS DES_PARAM ,       a.COD_UNIDAD AS COD_UNIDAD ,       a.ARV_UNIDAD AS ARV_UNIDAD , "+
			  "  NVL ( a.COD_PERIODO , 0 ) AS COD_PERIODO ,  "+ 
			  "  NVL ( CENBDT_TRASLATE_TEXT (a.DES_PERIODO, ?) , 'C' || LOWER ( 'ONFIG. DE GRUPO' ) ) AS DES_PERIODO , "+ 
			  " e.IND_MED_OPE AS IND_MED_OPE "+
			  "       FROM   CENBDM_V_MEDIDAS a ,       CENBDT_REF_COD_PARAM b ,       CENBDT_REF_COD_PARAM c ,     CENBDT_REF_COD_PARAM d , "+ 
			  "    CENOPE_PADI_CONFIG_MEDIDAS e"+
			  "   WHERE   TO_CHAR ( a.COD_UNIDAD ) = c.CODIGO  "+
			  "AND     c.COD_CLAVE = TO_CHAR ( e.COD_UNIDAD )  "+
			  "AND     TO_CHAR ( a.COD_PERIODO ( + ) ) = d.CODIGO  "+
			  "AND     d.COD_CLAVE = TO_CHAR ( e.COD_PERIODO )  "+
			  "AND    TO_CHAR ( e.COD_PARAM ) = b.COD_CLAVE  "+
			  "AND     b.CODIGO = TO_CHAR ( a.COD_PARAM )  "+
			  "AND       e.COD_PERIODO > 0  "+
			  "AND    e.IND_MED_OPE = 0  "+
			  "AND   e.IND_ONLINE = 1  "+
			  "union  "+
			  "SELECT   a.COD_PARAM AS COD_PARAM ,       a.DES_PARAM AS DES_PARAM ,       a.COD_UNIDAD AS COD_UNIDAD ,       a.ARV_UNIDAD AS ARV_UNIDAD ,  "+
			  "  0 AS COD_PERIODO ,  "+ 
			  "  'C'||LOWER ( 'ONFIG. DE GRUPO' ) AS DES_PERIODO ,  "+ 
			  "  d.IND_MED_OPE AS IND_MED_OPE  "+
			  "       FROM   CENBDM_V_MEDIDAS a ,       CENBDT_REF_COD_PARAM b ,       CENBDT_REF_COD_PARAM c ,     CENOPE_PADI_CONFIG_MEDIDAS d "+ 
			  "  WHERE   TO_CHAR ( a.COD_UNIDAD ) = c.CODIGO  "+
			  "AND     c.COD_CLAVE = TO_CHAR ( d.COD_UNIDAD )  "+
			  "AND     d.COD_PERIODO = 0  "+
			  "AND    TO_CHAR ( d.COD_PARAM ) = b.COD_CLAVE  "+
			  "AND     b.CODIGO = TO_CHAR ( a.COD_PARAM )  "+
			  "AND       d.IND_MED_OPE = 0  "+
			  "AND     d.IND_ONLINE = 1  "+
			  "UNION  "+
			  "  SELECT   e.COD_PARAM AS COD_PARAM ,     e.DES_MEDIDA_OPE AS DES_PARAM ,      a.COD_UNIDAD AS COD_UNIDAD ,       a.ARV_UNIDAD AS ARV_UNIDAD , "+
			  " NVL ( b.COD_PERIODO , 0 ) AS COD_PERIODO , "+
			  "NVL ( CENBDT_TRASLATE_TEXT (b.DES_PERIODO, ?) , 'C' || LOWER ( 'ONFIG. DE GRUPO' ) ) AS DES_PERIODO , "+
			  "e.IND_MED_OPE AS IND_MED_OPE  "+
			  "   FROM   CENBDT_UNIDAD a ,       CENBDT_PERIODO b ,   "+
			  " CENBDT_REF_COD_PARAM c ,     CENBDT_REF_COD_PARAM d ,     CENOPE_PADI_CONFIG_MEDIDAS e   "+
			  "WHERE   TO_CHAR ( a.COD_UNIDAD ) = c.CODIGO  "+
			  "AND     c.COD_CLAVE = TO_CHAR ( e.COD_UNIDAD )  "+
			  "AND     TO_CHAR ( b.COD_PERIODO ( + ) ) = d.CODIGO  "+
			  "AND     d.COD_CLAVE = TO_CHAR ( e.COD_PERIODO )  "+
			  "AND    e.IND_MED_OPE = 1  "+
			  "AND     e.IND_ONLINE = 1  "+
			  "ORDER BY COD_UNIDAD , COD_PARAM DESC";

		// The union has three branches, all limited to IND_ONLINE = 1. The first takes IND_MED_OPE
		// = 0 with a period above zero, the second IND_MED_OPE = 0 with period 0 and a fixed
		// description, and the third IND_MED_OPE = 1 read from the unit and period tables. NVL
		// yields period 0 and the fixed description when the period or its translation is null.
		// ORDER BY applies to the combined rows: COD_UNIDAD, then COD_PARAM descending.
		ps0 = conndbcenope.prepareStatement( sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY );
    	ps0.setMaxRows(0);
	}
	
	public static String replaceLanguage(String aInput,String aOldPattern,String aNewPattern)
	{
		// An empty pattern would match at the same index forever, so the input is returned
		// unchanged.
		if ( aOldPattern.equals("") )
		{
			return aInput;
		}

		StringBuffer result = new StringBuffer();

		int startIdx = 0;
		int idxOld = 0;
		// Matches are replaced left to right without overlap: "aa" to "b" in "aaaaa" gives "bba".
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
				// An already open connection is reused across executions.
				if(conndbcenope == null)
		  			conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADI_PARAM_MED");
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
		  			refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_PARAM_MED", conndbcenope);
			}
			catch(Exception excp)
			{
	      		strError += "Msg=" + excp.getMessage() + "\r\n";
		  		bOk = false;
			}
			
			// The field is cleared even if freeConnection throws, so the next open fetches a new
			// connection.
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
			
			// This query takes no arguments, so the single block must be an empty Vector.
			if(vQueryArgument.size() != 0)
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			
			// Both markers are the language argument of CENBDT_TRASLATE_TEXT, in the first and
			// third branches of the union. The middle branch has none.
			ps0.setString(1,strLanguageUser);
			ps0.setString(2,strLanguageUser);
				
			// Vector con el nombre de la consulta y su resultado
			Vector vResultSetQuery = new Vector(2);
			
			// Se guarda el nombre de la consulta
			vResultSetQuery.add(0,"CENOPE_QRY_PADI_PARAM_MED");
			// Aca se guarda el resultado
			vResultSetQuery.add(1,ps0.executeQuery());
			
			// Se guarda el conjunto de resultado
			vResultSetAux.add(0,vResultSetQuery);
			// Results are replaced only after executeQuery succeeds, so a failed run keeps the
			// previous ones.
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
