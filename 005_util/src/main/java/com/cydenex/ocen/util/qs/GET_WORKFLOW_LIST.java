package com.cydenex.ocen.util.qs;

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
 * Runs a single query that returns every row of GCWS_WORKFLOW_DESIGN and exposes it under the name
 * GET_WORKFLOW_LIST.
 */
public class GET_WORKFLOW_LIST implements IExecutorMethod {

	// Variables realizacion de peticiones
	private String strError = null;

	private String strMethodName = null;

	private Vector vArguments = null;

	private Vector vResultSet = null;

	/**
	 * When true, the caller owns the connection and the pool is not used to open or release it.
	 * Nothing resets it once set.
	 */
	private boolean bSetConnection = false;

	// Variables setencias consulta
	private PreparedStatement listStatement = null;

	// Variable acceso base de datos
	private Pool refPool = Pool.getInstance();
	private Connection conndb = null;

	// Construye un nuevo delegado
	public GET_WORKFLOW_LIST() {
	}

	// Inicializacion
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
						long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) {
		if (conn!=null) {
			// Any pooled connection is returned before the caller's connection takes its place.
			// This runs while bSetConnection is still false.
			closeConnections();
			conndb = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {

		// A single entry, matching the single query in vResultSet.
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;

	}
    
	public ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException {

		// Es posible declarar una referencia a resultSet para evitar
		// construir el camino correcto para el vResultSet.

		if ((strQueryName.equals("GET_WORKFLOW_LIST"))) {
		// Valid only after a successful execute, since vResultSet is null until then. The entry is
		// a [name, ResultSet] pair, so the result set is at index 1.
		return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        }

		throw new NameNotFoundException(13, strQueryName);

	}

	// Ejecucion con el modo de acceso por defecto
	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	// Ejecucion especificando el modo de acceso
	public boolean execute(int nBrowseMode)
		throws GcqsQuerySystemException {
	
		try {
	
			closeStatements();
			prepare(nBrowseMode);
	
			return executeQuerys();
	
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	
	 }
     
     // Ejecucion con el modo de acceso por defecto
     public boolean execute(String strMethod, Vector vArgumentsParam)
		   throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
     }
     
     // Ejecucion especificando el modo de acceso
     public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
         throws GcqsQuerySystemException {
 		
 		try {
 			//Si ya existen, cerrar las sentencias para volver a construir las nuevas
 			closeStatements();
 			strMethodName = strMethod;
 			vArguments = vArgumentsParam;
 			// closeStatements has already returned any pooled connection, so openConnections
 			// requests a new one here.
 			prepare(nBrowseMode);
         	
             return executeQuerys();
         } catch (GcqsQuerySystemException ex) {
             throw ex;
         } catch (SQLException ex) {
             throw new GcqsQuerySystemException(-1, ex.toString());
         }
     }

     // Obtencion de los resultSets creados en la ejecucion
     public Vector getResults() {

         return vResultSet;

     }

     // Cierra Statements y conexiones utilizadas
     public void closeStatements() throws SQLException {

         strError = new String();
         boolean bError = false;

         //listado de workflows

         try {
            if (listStatement != null)
			{
               listStatement.close();
            }
         } catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" +
                     sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
         }

         // Cleared even when close failed, so a later call does not try to close it again.
         listStatement = null;


         // The connection is released even when a statement failed to close; either failure ends
         // in one SQLException.
         String strStmtError = strError;
         boolean bConnOk = closeConnections();
         strError = strStmtError + strError;
         if ((bError) || !bConnOk) {
             throw new SQLException(strError);
         }
     }


	// Parse de la peticion y creacion de los parametros para la 
	// ejecucion de las querys
	private void prepare(int nBrowseMode)
		throws SQLException, GcqsQuerySystemException {	

		// Exactly one argument block is needed, even though the query takes no parameters.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		}

		if (!openConnections()) {
			throw new SQLException(strError);
		}

		// There is no WHERE and no ORDER BY: every design row comes back, in no defined order.
		listStatement = conndb.prepareStatement
				(
				  "SELECT * " +
				  "FROM GCWS_WORKFLOW_DESIGN"
				  ,
				  nBrowseMode, ResultSet.CONCUR_READ_ONLY
				);

		// In JDBC, 0 means no row limit.
		listStatement.setMaxRows(0);
	
	}

	// Abre conexion con la base de datos si no se ha indicado
	private boolean openConnections() {

		boolean bOk = true;
		
		strError = new String();

		if (!bSetConnection) {
			
			// Pedimos una nueva conexion
			try {
				
				if (conndb == null) {
					
					conndb = refPool.getConnection("db", "GET_WORKFLOW_LIST");

				}
				
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			
		}
		
		return bOk;
	}

	// cierra conexion con la base de datos si no se ha indicado
	private boolean closeConnections() {

		boolean bOk = true;
		
		strError = new String();
		
		if (!bSetConnection) {
			
			// Liberamos la conexion obtenida
			try {
				
				if (conndb != null) {
					
					refPool.freeConnection("db", "GET_WORKFLOW_LIST", conndb);
					
				}
				
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			
			// Cleared even if freeConnection failed, so the next open requests a fresh connection.
			conndb = null;
			
		}
		
		return bOk;
	}
	
	// Ejecucion de las querys y creacion del vector vResultSet
	// en caso de que no haya errores
	private boolean executeQuerys() throws GcqsQuerySystemException {

		// Necesario para detectar errores
		try {

			// Creacion de un vector para almacenar los resultSets
			// de todas las querys
			Vector vResultSetAux = new Vector(1);

			// Obtenemos el vector con los argumentos de la 1ª query
			Vector vQueryArgument = (Vector) vArguments.get(0);

			// La query no admite argumentos
			if (vQueryArgument.size() != 0) {
				// The single block must be empty; any value in it is rejected with code 1.
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			}

			// Creacion del resultSet para la 1ª query
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "GET_WORKFLOW_LIST");
			vResultSetQuery.add(1, listStatement.executeQuery());

			// Introduccion en el resultSet general
			vResultSetAux.add(0, vResultSetQuery);
			
			// Replaced only after the query succeeds, so a failure keeps the previous result.
			vResultSet = vResultSetAux;

			return true;

		} catch (SQLException sqlex) {
			// SQL errors become -1 and the argument check keeps code 1. Anything else, such as a
			// missing block or a failed cast, becomes -2.
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}

	}
 
}
