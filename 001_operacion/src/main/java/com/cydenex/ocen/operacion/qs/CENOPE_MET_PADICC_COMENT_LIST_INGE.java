/*
 * Runs one parameterized query on a connection from the dbcenope pool and returns, for a node and
 * a cut-off date, the lowest-id comment of each incident in state 1 that has more than one
 * unavailability outside state 'AI'. Arguments come from init or the three-argument execute. Each
 * execute closes the previous statement and pooled connection; prepare then checks the argument
 * blocks, connects and builds ps0, and executeQuerys binds the values and stores the open
 * ResultSet in vResultSet. That ResultSet stays readable only until the next execute or
 * closeStatements closes ps0.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * GcqS que devuelve el primer comentario de las incidencias abiertas
 * asociadas a un nodo.
 */
public class CENOPE_MET_PADICC_COMENT_LIST_INGE implements IExecutorMethod {
	private java.lang.String strError = null;
	private java.lang.String strMethodName = null;
	private Vector vArguments = null;
	/**
	 * Null until a query succeeds; then it holds one entry, a two-element Vector of query name and
	 * open ResultSet, which getResultSet unpacks.
	 */
	private Vector vResultSet = null;
	/**
	 * Once true, openConnections and closeConnections no longer touch conndbcenope, so the caller
	 * keeps ownership of its connection.
	 */
	private boolean bSetConnection = false;
	private PreparedStatement ps0 = null;	
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) {
		//Asignación explicita de una conexión.
		if (conn != null) {
			// On the first call bSetConnection is still false, so a borrowed pool connection is
			// returned before it is replaced.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);
		vMaxNumberOfRecords.add(0, new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Needs a prior successful execute to fill vResultSet; any name other than the one stored in
	 * executeQuerys gets NameNotFoundException with code 13.
	 */
	public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_PADICC_COMENT_LIST_INGE"))
			return ((ResultSet)((Vector)vResultSet.get(0)).get(1));
		else throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);	
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
				throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
				throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public java.util.Vector getResults() {
		return vResultSet;
	}

	/**
	 * Closing ps0 also closes the ResultSet handed out earlier. ps0 is cleared even if close
	 * fails, and the statement and connection errors are joined into one SQLException.
	 */
	public void closeStatements() throws SQLException {
		boolean bError = false;
		strError = new String();
		try {
			if ((ps0 != null)) {ps0.close();}
		} catch (SQLException sqlex) {
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		ps0 = null;
		//Cerrar Conexion
		String strStmtError = strError;
		// closeConnections resets strError, which is why the statement error saved just above is
		// prepended here.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError == true || bConnOk == false)
			throw new java.sql.SQLException(strError);
	}


	/**
	 * The derived table counts, per incident, the unavailabilities not in state 'AI'. Three rows
	 * with one in 'AI' count 2 and pass NUM_INDISP > 1, while two rows with one in 'AI' count 1
	 * and are dropped. The remaining filters keep incidents in state 1 that started at or before
	 * the first parameter and are linked to the node given in the second.
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Verificar si el numero de argumentos corresponde con el numero de consultas del ResultSet.
		if (vArguments.size() != 1) throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");

		// Abrir Conexiones.
		if (openConnections() == false) throw new java.sql.SQLException(strError);


		// Crear los PreparedStatements	
		ps0 = conndbcenope.prepareStatement(
		  "SELECT COM1.FEC_HOR_ACT FEC_HOR_COMENTARIO_TS, "+	//col0
		  "  \t COM1.COD_USUARIO_COMENTARIO, "+	//col1
		  "  \t COM1.DES_COMENTARIO "+	//col2
		  "  FROM CENOPE_INGE_COMENTARIOS COM1, "+
		  "  \t CENOPE_INGE_INCIDENCIAS INGE, "+
		  "  \t (SELECT A.ID_INGE_INCIDENCIA, COUNT(C.ID_INGE_INDISP) AS NUM_INDISP "+
		  "  \t FROM CENOPE_INGE_INCIDENCIAS A, "+
		  "  \t \t CENOPE_INGE_TRAMOS B, "+
		  "  \t \t CENOPE_INGE_INDISP C "+   
		  "  \t\t WHERE A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA "+   
		  "  \t\t AND B.ID_INGE_TRAMOS = C.ID_INGE_TRAMOS\t "+
		  "  \t\t AND C.COD_INGE_ESTADO_IND <> 'AI' "+   
		  "  \t\t GROUP BY A.ID_INGE_INCIDENCIA) INDISP, "+
          "  \t CENOPE_INGE_DETALLE DET\t "+
		  "  WHERE (COM1.ID_INGE_COMENTARIO = (SELECT MIN(COM2.ID_INGE_COMENTARIO) "+
		  "  \t \t\t\t\t\t\t \t FROM CENOPE_INGE_COMENTARIOS COM2 "+
		  "  \t\t\t\t\t\t\t\t WHERE COM2.ID_INGE_INCIDENCIA = INGE.ID_INGE_INCIDENCIA))"+
		  "   AND\tINGE.ID_INGE_ESTADO = 1 "+
          "  AND INDISP.NUM_INDISP > 1 "+
		  "  AND INGE.ID_INGE_INCIDENCIA = INDISP.ID_INGE_INCIDENCIA "+
		  "  AND INGE.FEC_HOR_INI_TS <= ? "+	//param1: Fecha parámetro de entrada
		  "  AND INGE.ID_INGE_INCIDENCIA = DET.ID_INGE_INCIDENCIA "+
		  "  AND DET.COD_NODO_ASOCIADO = ?"	//param2: Nodo parámetro de entrada COD_NODO
		, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Zero sets no row limit, matching the single 0 from getMaxNumberOfRecords.
		ps0.setMaxRows(0);
	}


	/**
	 * Borrows from the pool only when no caller connection was set and none is already held; a
	 * failure returns false with the message in strError.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (bSetConnection == false) {
			try {
				//Conexion al Pool de conexiones de datos.
				if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADICC_COMENT_LIST_INGE" );
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}
	
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if (bSetConnection == false) {
			try {
				//Conexion al Pool de conexiones dbcenope.
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_PADICC_COMENT_LIST_INGE", conndbcenope);
			} catch (Exception excp) {
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}
		return bOk;
	}


	/**
	 * The single block must hold two Strings: first a date, parsed by DateConverse.stringToDate
	 * and bound as a java.sql.Date built from its milliseconds, then the node code.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vQueryArgument = null;
			Vector vResultSetAux = new Vector (1);
			// Consulta Nº1.
			vQueryArgument = (Vector)vArguments.get(0);
			// Verificar argumentos
			if (vQueryArgument.size() != 2) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			// Asignar Argumentos (FEC_HOR_TS)
         	        ps0.setDate(1,new Date(DateConverse.stringToDate((String)vQueryArgument.get(0)).getTime()));
			// Asignar Argumentos (COD_NODO)
         	        ps0.setString(2,(String)vQueryArgument.get(1));

			// Ejecutar y asignar a Vector ResultSet.
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PADICC_COMENT_LIST_INGE");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);
			vResultSet = vResultSetAux;
			return true;
		} catch (java.sql.SQLException sqlex) {
			throw new GcqsQuerySystemException (-1L, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			// Anything else, such as a ClassCastException for a non-String argument, becomes code
			// -2.
			throw new GcqsQuerySystemException (-2L, ex.toString());
		}
	} //executeQuerys


} //Fin de clase.
