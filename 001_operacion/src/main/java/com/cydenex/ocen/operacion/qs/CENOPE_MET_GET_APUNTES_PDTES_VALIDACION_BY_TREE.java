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

/**
 * Fichero: CENOPE_MET_GET_APUNTES_PDTES_VALIDACION_BY_TREE.java
 */
public class CENOPE_MET_GET_APUNTES_PDTES_VALIDACION_BY_TREE implements IExecutorMethod
{
	private String		strError = null;

	private String		strMethodName = null;
	private Vector		vArguments = null;

	private Vector 		vResultSet = null;

	private boolean 	bSetConnection = false;
	
	private String		strLanguageUser = null;

	private PreparedStatement ps0 = null;
	
	private Pool 		refPool = Pool.getInstance();

	    

	private Connection conndbcenope = null;

	/**
	 * Incializa el executador de metodo.
	 * <p>
	 * @param strMethod El nombre del método.
	 * @param vArgumentValues Contiene los valores de los parametros de entrada del metodo.
	 * @param lUserId Id del usuario conectado.
	 * @param strUserName Nombre del usuario conectado.
	 * @param lProfileId ProfileId del usuario conectado.   *
	 * @param strLanguage El lenguaje actual.
	 * @param strCountry El país actual.
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		// Values are only stored here and checked in execute. A null strLanguage throws when it is
		// upper-cased.
		strMethodName = strMethod;
		// En strMethodName vendrá el nombre del método, el cual lo necesitaremos si tenemos más de un método 
		// que implementar aquí
		
		strLanguageUser = strLanguage.toUpperCase();

		// La estructura de vArguments será un vector por cada query, dentro de cada vector cada 
		// uno de los argumentos locales
		//       execute(String strMethod, Vector vArguments)
		//          ___ vArgument0
		//               |
		//               |--- vArgLocal1      (local0,    parametro 0)
		//               |
		//               |--- vArgLocal2      (local0,    parametro 1)
		//               |
		//               |--- ...
		//               |
		//               |--- vArgLocalM      (local0,    parametro M)
		// La notación es, en orden, queryN  y posición
		// 
		//           ___ vArgumentO
		//               |
		//               |--- vArgLocal1      (query0, parametro 0)
		//               |
		//               |--- vArgLocal2      (query0, parametro 1)
		//               |
		//               |--- ...
		//               |
		//               |--- vArgLocalK      (query0, parametro K)

		vArguments = vArgumentValues;
	}


	/**
	 * Especifica la conexión a utilizar
	 * <p>
	 * @param conn Objeto conexión a utilizar en todas las querys de la clase
	 */
	public void setConnection(Connection conn)
	{
		if (conn != null)
		{
			// Si habia alguna conexion abierta la libera
			closeConnections();

			// Asigna la nueva conexion
			conndbcenope = conn;
			
			// From here on openConnections and closeConnections leave this connection alone, so
			// the caller owns it and must close it. A null conn is ignored and changes nothing.
			bSetConnection = true;
		}
	}


	/**
	 * Obtiene el número máximo de registros a recuperar de las queries
	 * <p>
	 * @return Vector con el número máximo de registros a recuperar como Integer
	 */
	public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(1);

		// One entry, since there is one query; 0 matches setMaxRows(0) in prepare.
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;		
	}
	

	/**
	 * Obtiene el recordset ejecutado por el executor
	 * <p>
	 * @param strQueryName El nombre de la query 
	 * @return El recordset de la query especificada  
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if(strQueryName.equals("CENOPE_QRY_GET_APUNTES_PDTES_VALIDACION_BY_TREE"))  
		{
			// Entry 0 is the [name, ResultSet] pair built in executeQuerys. Before a successful
			// execute vResultSet is null and this throws, and a null name throws too.
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}

		
		throw new NameNotFoundException( 13L, strQueryName);
		
	}
	

	/**
	 * Ejecuta los métodos con el cursorType=ResultSet.TYPE_FORWARD_ONLY 
     * (igual a este método sin parametros.)
	 * <p>
	 * @return boolean True si todo ejecutó correctamente, sino false.
	 */
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}


	/**
	 * Ejecuta los métodos con el cursorType especificado
	 * <p>
	 * @param nBrowseMode Modo de cursor
	 * @return boolean True si todo ejecutó correctamente, sino false.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			// Uses the arguments given to init.
			prepare(nBrowseMode);				// Prepara las querys
	
			return executeQuerys();				// Ejecuta las querys
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

    
	/**
	 * Ejecuta los métodos con el cursorType= ResultSet.TYPE_FORWARD_ONLY 
     * (igual a este método sin nBrowseMode).
	 * <p>
	 * @param strMethod El método a ejecutar.
	 * @param vArgumentsParam Los parametros de entrada.
	 * @return boolean True si todo ejecutó correctamente, sino false.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}
    
	/**
	 * Ejecuta los métodos con el cursorType especificado
	 * <p>
	 * @param strMethod El método a ejecutar.
	 * @param vArgumentsParam Los parametros de entrada.  
	 * @param nBrowseMode Modo de cursor
	 * @return boolean True si todo ejecutó correctamente, sino false.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// This also returns a pooled connection to the pool, so prepare then takes a new one.
			// A connection given through setConnection is kept.
			closeStatements();					// Cierra la sentencias de una hipotetica ejecución anterior
			
			strMethodName = strMethod;			// Asigna los parametros de entrada al método
			vArguments = vArgumentsParam;
			
			prepare(nBrowseMode);				// Prepara las querys	
	
			return executeQuerys();				// Ejecuta las querys
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}


	/**
	 * Obtiene los resultados de ejecutar los métodos
	 * <p>
	 * @return vResultSet Vector global de resultados asociado a los statements y/o los method que se ejecutan
	 */
	public Vector getResults()
	{	
		return vResultSet;
	}


	/**
	 * Cierra los statement abiertos en el metodo y libera las conexiones a las bbdd utilizadas 
	 */
	public void closeStatements() throws SQLException
	{
		boolean bError = false;
		
		strError = new String();
		
		try 
		{
			// Under JDBC, closing the statement also closes the ResultSet returned by
			// getResultSet, so callers must read it before this.
			if( ps0 != null	) ps0.close();
		}
		catch (SQLException sqlex)
		{		
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";	
			bError= true; 
		}

		// Limpia la referencia
		ps0 = null;
				
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	// METODOS PRIVADOS

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
	    String sQueryToken0=null;
	    
	    // VERIFICAR QUE SE HAN PASADO LOS ARGUMENTOS PARA LA QUERIES
        if(vArguments.size() != 1)
        {	  			
		    // Exactly one argument block, one per query; code 6 reports a mismatch.
		    throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
        }  
            	
		if (!openConnections())
		{
			throw new SQLException(strError);
		}
		
		
		// Binds in order: 1 and 2 take argument 1, 3 takes argument 0, 4 takes argument 1 and 5
		// takes argument 2 (see executeQuerys). TABLA_AUX is a UNION of installation ids. The
		// first branch is the OPE_ID_NODO_DESPACHO node, only when its value equals argument 1.
		// The second is every element of tree argument 0, starting at element argument 1 and
		// walking down to its children, start included. UNION drops duplicates, so an installation
		// reached both ways still joins each entry once. When argument 1 is 1, the '1<>?' filter
		// empties the tree branch. When argument 2 is 0 the user filter is off; any other value
		// keeps only entries from the OPE_ID_USUARIO_SISTEMA_PARA_DEMONIO_OPERACION user. ENVIO_DG
		// uses id 6 when OPE_RelaDatComunADB is absent or null. ININ_ASOC turns the count into 0
		// or 1. The (+) outer join keeps entries with no matching user, and a null BORRADO counts
		// as not deleted.
		sQueryToken0="SELECT " +
						"APU.COD_INSTALACION, " +
					    "APU.COD_EQUIPO_AFECTADO AS COD_EQUIPO, " +		
						"APU.ID_RELA_APUNTES, " +
						"APU.ID_RELA_EV_ACT, " +
						"APU.FEC_HOR_APUNTE, " +
						"APU.DES_APUNTE AS DES_APUNTE, " +
						"B.DES_NOMBRE_EV_ACT AS DES_DESCRIPCION , " +					
						"C.DESCRIPCION AS COD_EQUIPO_AFECTADO, " +
						"NVL ( " +
						"(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = APU.COD_INSTALACION ) , '' " +
						") AS DES_INSTALACION , " +
						"APU.OPTIMIST_LOCK , " +
						"APU.COD_TIPO_APUNTE, " +
						"APU.IND_SMS, " +
						"B.SMS AS GRUPO_SMS, " +	
						"(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(APU.COD_EQUIPO_AFECTADO )) AS DES_EQUIPO_AFECTADO, " +	
						"(SELECT COUNT(*)  " +
						"FROM CENOPE_RELA_REL_DATOS_COMUNES DATOS  " +
						"WHERE DATOS.ID_RELA_EV_ACT = APU.ID_RELA_EV_ACT  " +
						"AND DATOS.ID_RELA_DATOS_COMUNES = DECODE((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RelaDatComunADB'),NULL, 6, " +
						"(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RelaDatComunADB'))) AS ENVIO_DG, " +					
						"DECODE((SELECT COUNT(*) FROM CENOPE_ININ_REL_RELA REL WHERE REL.ID_RELA_APUNTES = APU.ID_RELA_APUNTES), 0, 0, 1) AS ININ_ASOC " +					
												
					"FROM " +
						"CENOPE_RELA_APUNTES APU, " +				
						"CENBDT_V_USUARIOS C , " +
						"CENOPE_RELA_EV_ACT B, " +
					"((SELECT VALOR AS COD_INSTALACION  " +
						"FROM CENBDT_GLOBAL_CTE " +
						"WHERE MODULOS = 'OPE' " +
						"AND GLOBAL_CTE = 'OPE_ID_NODO_DESPACHO' AND VALOR = ? " +
					") " +
					"UNION " +
					"(SELECT TO_CHAR(ID_ELEMENTO) AS COD_INSTALACION  " +
						"FROM CENBDT_ARBOL_VIRTUAL_ELEM " +
						"WHERE 1<>? " +
						"START WITH ID_ARBOL = ? AND ID_ELEMENTO = ? " +
						"CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE)) TABLA_AUX " +		                       			
						"WHERE  " +
					"TABLA_AUX.COD_INSTALACION = APU.COD_INSTALACION " +
					"AND APU.PEND_CONF_USUA = 1 AND " +
					"APU.COD_USUARIO = C.CODIGO (+) AND " +
					"APU.ID_RELA_EV_ACT = B.ID_RELA_EV_ACT AND " +	
					"(0 = ? OR APU.COD_USUARIO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE MODULOS = 'OPE' AND GLOBAL_CTE = 'OPE_ID_USUARIO_SISTEMA_PARA_DEMONIO_OPERACION')) " +
					"AND (APU.BORRADO = 0 OR APU.BORRADO IS NULL) " +
					"ORDER BY FEC_HOR_APUNTE, DES_INSTALACION ";
        

		// MULTYLANGUAGE		
		sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
		
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		// In JDBC, 0 means no row limit.
		ps0.setMaxRows(0);   
   
	}


    /**
     * Replaces every non-overlapping match from left to right, and inserted text is not scanned
     * again. Example: ("a LAN_i18N b", "LAN_i18N", "ES") gives "a ES b". A null argument throws.
     */
    public  static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
 	{
		// An empty pattern matches at every index without moving startIdx forward, so the loop
		// below would never end; the input is returned unchanged instead.
		if ( aOldPattern.equals("") )
		{
			return aInput;
		}

		final StringBuffer result= new StringBuffer();
		//startIdx and idxOld delimit various chunks of aInput; these
		//chunks always end where aOldPattern begins
		int startIdx=0;
		int idxOld=0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
		{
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
  

	private boolean openConnections()
	{
		boolean bOk = true;	
		strError = new String();

		if(!bSetConnection)
		{
			try
			{
				// A connection already held is reused, so calling prepare again does not take a
				// second one.
				if ( conndbcenope == null )
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_APUNTES_PDTES_VALIDACION_BY_TREE");
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk= false;
			}
		}	
		return bOk;
	}


	private boolean closeConnections()
	{
		boolean bOk = true;

		strError = new String();

        if(!bSetConnection)
		{
			// The reference is cleared below even if freeConnection throws.
			try
			{
				if( conndbcenope != null )
					refPool.freeConnection("dbcenope", "CENOPE_MET_GET_APUNTES_PDTES_VALIDACION_BY_TREE", conndbcenope);
			}
			catch(Exception excp)
			{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk= false;
			}
			
			// Limpia la referencia
			conndbcenope = null;
		}
		
		return bOk;
	}


	/**
	 * Ejecuta la(s) query(s) del método
	 * <p>
	 * El resultado de la ejecución se almacena en vResultSet
	 * <p>
	 * @return boolean True si todo ejecuto correctamente, sino false
	 * @throws GcqsQuerySystemException
	*/
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{	
			// Creación del conjunto de recordset resultantes
			Vector vResultSetAux = new Vector(1);

		    Vector vQueryArgument;

		    // Argumentos de la query 0
		    vQueryArgument = (Vector)vArguments.get(0);

			// Exactly three values are needed. Each must be a String; it is parsed as a Double and
			// truncated to long, so "12.9" gives 12 and "1e3" gives 1000. A null, non-numeric or
			// non-String value ends in code -2.
			if (vQueryArgument.size() != 3)
			{
			    throw new GcqsQuerySystemException(1L,"Invalid number of arguments");        	 
			}
		    // Por cada argumento:
			ps0.setLong(1, ((new Double((String)vQueryArgument.get(1))).longValue()));       				
			ps0.setLong(2, ((new Double((String)vQueryArgument.get(1))).longValue()));       		
			ps0.setLong(3, ((new Double((String)vQueryArgument.get(0))).longValue()));         		
			ps0.setLong(4, ((new Double((String)vQueryArgument.get(1))).longValue()));               					
			ps0.setLong(5, ((new Double((String)vQueryArgument.get(2))).longValue()));              					
				
			// Ejecuta la query 0
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_GET_APUNTES_PDTES_VALIDACION_BY_TREE"); 
			// The ResultSet stays open for getResultSet and closes with ps0.
			vResultSetQuery.add(1,ps0.executeQuery());                                
			vResultSetAux.add(0,vResultSetQuery);

			
			//Se actualiza el vector global de resultados de querys y methods
			vResultSet = vResultSetAux;	

		    return true;
        }
        catch(SQLException sqlex)
        {    
            // SQL errors become code -1, this class's own codes pass through unchanged, and
            // anything else becomes -2.
            throw new GcqsQuerySystemException(-1L, sqlex.toString()); 
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(Exception ex)
        {	
             throw new GcqsQuerySystemException(-2L,ex.toString());
        }
	}   // END executeQuerys
}   // END class
