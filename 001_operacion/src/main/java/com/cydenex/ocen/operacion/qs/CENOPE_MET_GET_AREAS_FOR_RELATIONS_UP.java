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
 * Fichero: CENOPE_MET_GET_AREAS_FOR_RELATIONS_UP.java
 */
public class CENOPE_MET_GET_AREAS_FOR_RELATIONS_UP implements IExecutorMethod
{
	private String		strError = null;

	private String		strMethodName = null;
	private Vector		vArguments = null;

	private Vector 		vResultSet = null;

	private boolean 	bSetConnection = false;

	private PreparedStatement ps0 = null;

	private Pool 		refPool = Pool.getInstance();

	    

	private Connection conndbcenope = null;

	/**
	 * Incializa el executador de metodo
	*/
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		// Values are only stored here; the language and user values are not kept.
		strMethodName = strMethod;
		// En strMethodName vendrá el nombre del método, el cual lo necesitaremos si tenemos más de un método 
		// que implementar aquí
		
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
			
			// From here on the pool is not touched: the caller owns this connection and must close
			// it. A null conn changes nothing.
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

		// One entry for the one query; 0 matches setMaxRows(0).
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
		if(strQueryName.equals("CENOPE_QRY_GET_AREAS_FOR_RELATIONS_UP"))  
		{
			// Entry 0 is the [name, ResultSet] pair from executeQuerys; before a successful
			// execute vResultSet is null and this throws.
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
			// This also returns a pooled connection, so prepare takes a new one. A connection
			// given through setConnection is kept.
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
			// getResultSet, so it must be read before this.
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
		    // Exactly one argument block, one per query; otherwise code 6.
		    throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
        }  
            	
		if (!openConnections())
		{
			throw new SQLException(strError);
		}

		// Argument 0 binds the characteristic type in the scalar subquery, argument 1 the element
		// type and argument 2 the start element. The walk goes upward: each next row is the
		// element whose COD_FUNCIONAL equals the previous row's COD_FUNCIONAL_PADRE. In Oracle the
		// WHERE filter runs after CONNECT BY, so ancestors of other types are still walked through
		// but not returned. The start element appears only if its type matches. The subquery gives
		// NULL when the element has no such characteristic, and fails, reported as code -1, when
		// it has more than one.
		sQueryToken0="select "+
                     "(select "+
						"valor_caracteristica from cenbde_valor_carac_tipo "+
					 "where "+
						 "id_secuencial_inventario = ele.ID_SECUENCIAL_INVENTARIO "+
						 "and id_tipo_resto = ? "+
					 ") as valor_caracteristica, " + 
                     "ele.id_secuencial_elementos, " + 
                     "ele.nom_funcional " +
					 "from " + 
						"cenbde_v_elementos ele " + 
					 "where " + 
						"ele.COD_TIPO_ELEMENTO = ? " + 
					 "start with ele.ID_SECUENCIAL_ELEMENTOS = ? " + 
					 "connect by prior ele.COD_FUNCIONAL_PADRE = ele.COD_FUNCIONAL";
        
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		// In JDBC, 0 means no row limit.
		ps0.setMaxRows(0);   
   
	}


	private boolean openConnections()
	{
		boolean bOk = true;	
		strError = new String();

		if(!bSetConnection)
		{
			try
			{
				// A connection already held is reused.
				if ( conndbcenope == null )
					conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_AREAS_FOR_RELATIONS_UP");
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
			// Only a pooled connection is returned, and the reference is cleared even if that
			// fails.
			try
			{
				if( conndbcenope != null )
					refPool.freeConnection("dbcenope", "CENOPE_MET_GET_AREAS_FOR_RELATIONS_UP", conndbcenope);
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

		    // Exactly three values are needed. Arguments 0 and 2 are parsed as a Double and
		    // truncated, so "5.8" gives 5, and argument 1 is bound as text. A null, non-numeric or
		    // non-String number ends in code -2.
		    if (vQueryArgument.size() != 3)
		    {
			    throw new GcqsQuerySystemException(1L,"Invalid number of arguments");        	 
		    }

				// Por cada argumento:
			ps0.setLong(1, ((new Double((String)vQueryArgument.get(0))).longValue()));        				
			ps0.setString(2,(String)vQueryArgument.get(1));              				
			ps0.setLong(3, ((new Double((String)vQueryArgument.get(2))).longValue()));              					

			// Ejecuta la query 0
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_GET_AREAS_FOR_RELATIONS_UP"); 
			vResultSetQuery.add(1,ps0.executeQuery());                                
			vResultSetAux.add(0,vResultSetQuery);

			
			//Se actualiza el vector global de resultados de querys y methods
			vResultSet = vResultSetAux;	

		    return true;
        }
        catch(SQLException sqlex)
        {    
            // SQL errors become -1, this class's codes pass through, and other failures become -2.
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
