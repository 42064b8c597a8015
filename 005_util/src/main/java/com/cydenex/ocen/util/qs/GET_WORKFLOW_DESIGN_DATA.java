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
 * Loads one workflow design in three queries (design row, its activities, its transition rules)
 * and exposes each result set by name.
 */
public class GET_WORKFLOW_DESIGN_DATA implements IExecutorMethod {

	// Variables realizacion de peticiones
	private String strError = null;

	private String strMethodName = null;

	private Vector vArguments = null;

	private Vector vResultSet = null;

	/**
	 * When true, the caller owns the connection and the pool is never asked for it or given it
	 * back. Nothing resets it once set.
	 */
	private boolean bSetConnection = false;

	// Variables setencias consulta
	private PreparedStatement designStatement = null;
	private PreparedStatement activityStatement = null;
	private PreparedStatement rulesStatement = null;

	// Variable acceso base de datos
	private Pool refPool = Pool.getInstance();
	private Connection conndb = null;

	// Construye un nuevo delegado
	public GET_WORKFLOW_DESIGN_DATA() {
	}

	// Inicializacion
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName,
						long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) {
		if (conn!=null) {
			// Returns any pooled connection before switching to the caller's. This runs while
			// bSetConnection is still false.
			closeConnections();
			conndb = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {

		// One entry per query, in vResultSet order: design, activity list, rules.
		Vector vMaxNumberOfRecords = new Vector(3);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		vMaxNumberOfRecords.add(2, new Integer(0));

		return vMaxNumberOfRecords;

	}
    
	public ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException {

		// Es posible declarar una referencia a resultSet para evitar
		// construir el camino correcto para el vResultSet.

		if ((strQueryName.equals("GET_WORKFLOW_DESIGN_DATA"))) {
		// Valid only after a successful execute, since vResultSet is null until then. Entries are
		// [name, ResultSet] pairs read by position, so the order built in executeQuerys must not
		// change.
		return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        }

		if ((strQueryName.equals("GET_WORKFLOW_ACTIVITY_LIST"))) {
		return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
        }

		if ((strQueryName.equals("GET_WORKFLOW_RULES"))) {
		return (ResultSet) ((Vector) vResultSet.get(2)).get(1);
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
 			// closeStatements has already returned any pooled connection and set conndb to null,
 			// so a new one is opened here.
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

         // Each of the three statements is closed in its own try, so one failure still lets the
         // others close.
         strError = new String();
         boolean bError = false;

         //datos del workflow

         try {
            if (designStatement != null)
			{
               designStatement.close();
            }
         } catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" +
                     sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
         }

         designStatement = null;

         //actividades del workflow

         try {
            if (activityStatement != null)
			{
               activityStatement.close();
            }
         } catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" +
                     sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
         }

         // Fields are cleared even when close failed, so a later call does not try to close them
         // again.
         activityStatement = null;

         //reglas de transicion

         try {
            if (rulesStatement != null)
			{
               rulesStatement.close();
            }
         } catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" +
                     sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
         }

         rulesStatement = null;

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

		// Exactly three argument blocks, in query order: design, activities, rules.
		if (vArguments.size() != 3) {
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		}

		if (!openConnections()) {
			throw new SQLException(strError);
		}

		designStatement = conndb.prepareStatement
				(
					"SELECT * " +
					"FROM GCWS_WORKFLOW_DESIGN " +
					"WHERE WORKFLOW_DESIGN_ID=?"
					,
					nBrowseMode, ResultSet.CONCUR_READ_ONLY
				);

		// In JDBC, 0 means no row limit.
		designStatement.setMaxRows(0);

		activityStatement = conndb.prepareStatement
				(
					"SELECT * " +
					"FROM GCWS_ACTIVITY_DESIGN " +
					"WHERE WORKFLOW_DESIGN_ID = ? " +
					"ORDER BY CODE_USER"
					,
					nBrowseMode, ResultSet.CONCUR_READ_ONLY
				);
	
		activityStatement.setMaxRows(0);

		// The inner join on TARGET_ACTIVITY_ID drops any rule whose target activity has no row in
		// GCWS_ACTIVITY_DESIGN. There is no ORDER BY, so row order is not defined.
		rulesStatement = conndb.prepareStatement
				(
					"SELECT RULES.RULE_ID, " +
					"RULES.SOURCE_ACTIVITY_ID, " +
					"RULES.TARGET_ACTIVITY_ID, " +
					"RULES.RULE_EXPRESSION, " +
					"ACTIVITY.ACTIVITY_NAME " +
					"FROM GCWS_RULES_DESIGN RULES, GCWS_ACTIVITY_DESIGN ACTIVITY " +
					"WHERE RULES.WORKFLOW_DESIGN_ID = ? AND " +
					"ACTIVITY.ACTIVITY_ID = RULES.TARGET_ACTIVITY_ID"    
					, nBrowseMode, ResultSet.CONCUR_READ_ONLY

				);
	
		rulesStatement.setMaxRows(0);
	
	}

	// Abre conexion con la base de datos si no se ha indicado
	private boolean openConnections() {

		boolean bOk = true;
		
		strError = new String();

		if (!bSetConnection) {
			
			// Pedimos una nueva conexion
			try {
				
				// An existing connection is reused; a new one is requested only when conndb has
				// been cleared.
				if (conndb == null) {
					
					conndb = refPool.getConnection("db", "GET_WORKFLOW_DESIGN_DATA");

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
					
					refPool.freeConnection("db", "GET_WORKFLOW_DESIGN_DATA", conndb);
					
				}
				
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			
			// Cleared even if freeConnection failed, so the next open asks the pool again.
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
			Vector vResultSetAux = new Vector(3);

			// Obtenemos el vector con los argumentos de la 1ª query
			Vector vDesignArgument = (Vector) vArguments.get(0);

			// El tamano del bloque de argumentos es correcto
			if (vDesignArgument.size() != 1) {
				// Each block must hold exactly one value, the workflow design id.
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			}

			// Introduccion de los argumentos
			designStatement.setLong(1, new Double((String)vDesignArgument.get(0)).longValue());

			// Creacion del resultSet para la 1ª query
			Vector vDesignResultSetQuery = new Vector(2);
			vDesignResultSetQuery.add(0, "GET_WORKFLOW_DESIGN_DATA");
			vDesignResultSetQuery.add(1, designStatement.executeQuery());

			// Introduccion en el resultSet general
			vResultSetAux.add(0, vDesignResultSetQuery);

			// Obtenemos el vector con los argumentos de la 2ª query
			Vector vActivityArgument = (Vector) vArguments.get(1);

			// El tamano del bloque de argumentos es correcto
			if (vActivityArgument.size() != 1) {
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			}

			// Introduccion de los argumentos
			activityStatement.setLong(1, new Double((String)vActivityArgument.get(0)).longValue());

			// Creacion del resultSet para la 2ª query
			Vector vActivityResultSetQuery = new Vector(2);
			vActivityResultSetQuery.add(0, "GET_WORKFLOW_ACTIVITY_LIST");
			vActivityResultSetQuery.add(1, activityStatement.executeQuery());

			// Introduccion en el resultSet general
			vResultSetAux.add(1, vActivityResultSetQuery);

			// Obtenemos el vector con los argumentos de la 3ª query
			Vector vRulesArgument = (Vector) vArguments.get(2);

			// El tamano del bloque de argumentos es correcto
			if (vRulesArgument.size() != 1) {
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			}

			// Introduccion de los argumentos
			rulesStatement.setLong(1, new Double((String)vRulesArgument.get(0)).longValue());

			// Creacion del resultSet para la 3ª query
			Vector vRulesResultSetQuery = new Vector(2);
			vRulesResultSetQuery.add(0, "GET_WORKFLOW_RULES");
			vRulesResultSetQuery.add(1, rulesStatement.executeQuery());

			// Introduccion en el resultSet general
			vResultSetAux.add(2, vRulesResultSetQuery);

			// Assigned only after all three queries succeed, so a failure leaves the previous
			// results untouched.
			vResultSet = vResultSetAux;

			return true;

		} catch (SQLException sqlex) {
			// SQL errors become -1 and argument-count errors pass through unchanged. Anything
			// else, such as a bad cast, an unparsable number or a missing block, becomes -2.
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}

	}
 
}
