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
 * Runs two plan-related queries in one call and exposes their result sets by name. The connection
 * comes from the pool unless the caller supplies one through setConnection.
 */
public class GET_WORKFLOWS_PLAN implements IExecutorMethod {

	// Variables realizacion de peticiones
	private String strError = null;

	private String strMethodName = null;

	private Vector vArguments = null;

	private Vector vResultSet = null;

	/**
	 * When true, the caller owns the connection: openConnections and closeConnections neither take
	 * it from nor return it to the pool. Nothing resets it once set.
	 */
	private boolean bSetConnection = false;

	// Variables setencias consulta
	private PreparedStatement planStatement = null;
	private PreparedStatement notInPlanStatement = null;
    
	// Variable acceso base de datos
	private Pool refPool = Pool.getInstance();
	private Connection conndb = null;

	// Construye un nuevo delegado
	public GET_WORKFLOWS_PLAN() {
	}

	// Inicializacion
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
						long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) {
		if (conn!=null) {
			// A pooled connection held so far goes back to the pool before the caller's connection
			// replaces it. This runs while bSetConnection is still false, so closeConnections does
			// act on it.
			closeConnections();
			conndb = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {

		// One entry per query, in the same order as vResultSet: index 0 is the plan query, index 1
		// the not-in-plan query.
		Vector vMaxNumberOfRecords = new Vector(2);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		
		return vMaxNumberOfRecords;

	}
    
	public ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException {

		// Es posible declarar una referencia a resultSet para evitar
		// construir el camino correcto para el vResultSet.

		if ((strQueryName.equals("GET_WORKFLOWS_PLAN"))) {
		// Valid only after a successful execute, since vResultSet stays null until then. Each
		// entry is a [name, ResultSet] pair, so the result set sits at index 1. Lookup is by
		// position, not by the stored name.
		return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        }

		if ((strQueryName.equals("GET_WORKFLOWS_NOT_IN_PLAN"))) {
		return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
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
 			// closeStatements has already freed any pooled connection and set conndb to null, so
 			// openConnections fetches a new one here.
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

         // Each statement is closed in its own try, so one failure does not stop the others from
         // closing.
         strError = new String();
         boolean bError = false;

         //listado de workflows del plan

         try {
            if (planStatement != null)
			{
               planStatement.close();
            }
         } catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" +
                     sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
         }

         // Cleared even when close failed, so a later call does not try to close it again.
         planStatement = null;

         //listado de workflows que no estan asociados al plan

         try {
            if (notInPlanStatement != null)
			{
               notInPlanStatement.close();
            }
         } catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" +
                     sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
         }

         notInPlanStatement = null;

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

		// Exactly two argument blocks are required, one per query, in the order plan, then
		// not-in-plan.
		if (vArguments.size() != 2) {
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		}

		if (!openConnections()) {
			throw new SQLException(strError);
		}

			planStatement =	conndb.prepareStatement
		    (
				"SELECT WORKFLOW_PLAN_ID, " +
				"             GCWM_WORKFLOW_PLAN.WORKFLOW_ID, " +
				"             WORKFLOW_NAME, " +
				"             HOST_NAME" +
				" FROM  GCWM_WORKFLOW_PLAN, " +
				"            GCWS_WORKFLOW" +
				" WHERE PLAN_ID = ? AND " +
				"             GCWS_WORKFLOW.WORKFLOW_ID = GCWM_WORKFLOW_PLAN.WORKFLOW_ID" +
				" ORDER BY WORKFLOW_NAME"
				, nBrowseMode, ResultSet.CONCUR_READ_ONLY
		    );
	
		// In JDBC, 0 means no limit on the number of rows.
		planStatement.setMaxRows(0);

		// Under SQL NOT IN, a NULL WORKFLOW_ID returned by the subquery leaves every outer row
		// unmatched, and this result is then empty.
		notInPlanStatement =	conndb.prepareStatement
		    (
				"SELECT WORKFLOW_ID, " +
				"              WORKFLOW_NAME " +
				"FROM GCWS_WORKFLOW " +
				"WHERE WORKFLOW_ID NOT IN ( " +
				"SELECT WORKFLOW_ID " +
				"FROM GCWM_WORKFLOW_PLAN " +
				"WHERE PLAN_ID=? " +
				") " +
				"ORDER BY WORKFLOW_NAME"	
				, nBrowseMode, ResultSet.CONCUR_READ_ONLY
		    );
	
		notInPlanStatement.setMaxRows(0);
	}

	// Abre conexion con la base de datos si no se ha indicado
	private boolean openConnections() {

		boolean bOk = true;
		
		strError = new String();

		if (!bSetConnection) {
			
			// Pedimos una nueva conexion
			try {
				
				// An existing connection is reused. A new one is requested only after
				// closeConnections has cleared conndb.
				if (conndb == null) {
					
					conndb = refPool.getConnection("db", "GET_WORKFLOWS_PLAN");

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
					
					refPool.freeConnection("db", "GET_WORKFLOWS_PLAN", conndb);
					
				}
				
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			
			// Cleared even if freeConnection failed, so the next openConnections asks the pool for
			// a new connection.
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
			Vector vResultSetAux = new Vector(2);

			// Obtenemos el vector con los argumentos de la 1ª query
			Vector vPlanArgument = (Vector) vArguments.get(0);

			// El tamano del bloque de argumentos es correcto
			if (vPlanArgument.size() != 1) {
				// Each block must hold exactly one value, the plan id.
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			}

			// Introduccion de los argumentos
			planStatement.setLong(1, new Double((String)vPlanArgument.get(0)).longValue());

			// Creacion del resultSet para la 1ª query
			Vector vPlanResultSetQuery = new Vector(2);
			vPlanResultSetQuery.add(0, "GET_WORKFLOWS_PLAN");
			vPlanResultSetQuery.add(1, planStatement.executeQuery());

			// Introduccion en el resultSet general
			vResultSetAux.add(0, vPlanResultSetQuery);

			// Obtenemos el vector con los argumentos de la 2ª query
			Vector vNotInPlanArgument = (Vector) vArguments.get(1);

			// El tamano del bloque de argumentos es correcto
			if (vNotInPlanArgument.size() != 1) {
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			}

			// Introduccion de los argumentos
			notInPlanStatement.setLong(1, new Double((String)vNotInPlanArgument.get(0)).longValue());

			// Creacion del resultSet para la 2ª query
			Vector vNotInPlanResultSetQuery = new Vector(2);
			vNotInPlanResultSetQuery.add(0, "GET_WORKFLOWS_NOT_IN_PLAN");
			vNotInPlanResultSetQuery.add(1, notInPlanStatement.executeQuery());

			// Introduccion en el resultSet general
			vResultSetAux.add(1, vNotInPlanResultSetQuery);

			// vResultSet is replaced only after both queries have run, so a failure leaves the
			// previous results in place.
			vResultSet = vResultSetAux;

			return true;

		} catch (SQLException sqlex) {
			// SQL errors map to code -1 and argument checks keep their own code. Any other error,
			// such as a failed cast, an unparsable number or a missing block, maps to -2.
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}

	}
 
}
