/*
 * Runs two read-only shift queries for one node against the "dbcenope" database and hands back
 * their result sets by query name. Arguments arrive through init or the three-argument execute;
 * each execute first closes statements from the previous run, then prepares, binds and runs both
 * statements. Results are kept as a Vector of [query name, ResultSet] pairs in a fixed order and
 * read through getResults or getResultSet. The connection is borrowed from the shared pool and
 * released on the next close, unless setConnection supplied one, after which the pool is no longer
 * touched.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

public class CENOPE_MET_RELA_LIST_CALENDARIO_TURNOS implements IExecutorMethod {
	// Members
	private String strError = null;
	private String strMethodName = null;
	/**
	 * Holds one Vector per query, in query order: block 0 for the calendar query and block 1 for
	 * the default-shift query, each a Vector of String values.
	 */
	private java.util.Vector vArguments = null;
	/**
	 * Set only after both queries have run: entry 0 is [calendar query name, ResultSet], entry 1
	 * is [default-shift query name, ResultSet].
	 */
	private java.util.Vector vResultSet = null;

	/**
	 * When true, open and close leave the connection alone, so a caller-supplied connection is
	 * never freed into the pool by this class.
	 */
	private boolean bSetConnection = false;

	private java.sql.PreparedStatement psCalendario = null;
	private java.sql.PreparedStatement psTurnoPorDefecto = null;

	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	/**
	 * Either a pooled connection from openConnections or the one given to setConnection.
	 */
	private java.sql.Connection conndbcenope = null;

	/** 
	 * Inicializamos la clase
	 * 
	 */
	public void init(	String strMethod, 
						java.util.Vector vArgumentValues, 
						long lUserId, 
						String strUserName, 
						long lProfileId, 
						String strLanguage, 
						String strCountry)
	{
		this.strMethodName = strMethod;
		this.vArguments = vArgumentValues;
	}

	/**
	 * Seteamos la conexion a la base de datos
	 *
	 */
	public void setConnection (java.sql.Connection com) {
		if (com != null) {
			// Runs while bSetConnection is still false, so a connection previously borrowed from
			// the pool is freed before it is replaced.
			closeConnections();
			this.conndbcenope = com;
			bSetConnection = true;
		}
	}

	public java.util.Vector getMaxNumberOfRecords() {
		java.util.Vector vMaxNumberOfRecords = new java.util.Vector(2);
		// One entry per query, each 0.
		vMaxNumberOfRecords.add(0,new Integer(0));
		vMaxNumberOfRecords.add(1,new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Obtenemos el conjunto de datos averiguados
	 */
	public java.sql.ResultSet getResultSet(String strQueryName)	throws NameNotFoundException {
	    // Depending on the name of the query, get its data and return them
		if (strQueryName.equals("CENOPE_QRY_RELA_LIST_CALENDARIO_TURNOS"))
		   	return (java.sql.ResultSet) ((java.util.Vector) vResultSet.get(0)).get(1);    
	   	else if (strQueryName.equals("CENOPE_QRY_RELA_TURNO_POR_DEFECTO"))
			return (java.sql.ResultSet) ((java.util.Vector) vResultSet.get(1)).get(1);
	   	else throw new NameNotFoundException(13L, strQueryName);
	}

	/**
	 * Ejecutamos la query
	 * 
	 */
	public boolean execute() throws GcqsQuerySystemException {
		return execute(	java.sql.ResultSet.TYPE_FORWARD_ONLY );
	}

	/**
	 * Ejecutamos la query
	 * 
	 * @param iScrollable Es el modo de apertura del ResultSet
	 * 
	 * 
	 */
	public boolean execute(int iScrollable) throws GcqsQuerySystemException {
		// Uses the arguments given to init and closes statements left from an earlier run.
		try	{
			// Closing a statement also closes its ResultSet under JDBC, so result sets from the
			// previous run become unusable from here on; with a pooled connection this also frees
			// the connection, and prepare borrows one again.
			this.closeStatements();
			// Preparamos las querys y abrimos conexiones
			this.prepare(iScrollable);

			// Ejecutamos las querys y las devolvemos
			return this.executeQuerys();
		}
		catch (GcqsQuerySystemException ex)	{
			throw ex;
		}
		catch (java.sql.SQLException ex) {
				// Failures while closing or preparing arrive as SQLException and are reported with
				// code -1.
				throw new GcqsQuerySystemException(	-1L,
													ex.toString() );
		}
	}

	public boolean execute(String strMethod, java.util.Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		return this.execute(strMethod, vArgumentsParam, java.sql.ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(	String strMethod, 
						java.util.Vector vArgumentsParam, 
						int iScrollable) throws GcqsQuerySystemException {
		try	{
			// Cerramos los Statment pq van a ser usados de nuevo
			this.closeStatements();

			// The new arguments are stored only after the old statements are closed, so a failed
			// close leaves the previous arguments in place.
			this.strMethodName = strMethod;
			this.vArguments = vArgumentsParam;

			// Preparamos las querys y abrimos conexiones
			this.prepare(iScrollable);

			return this.executeQuerys();
		}
		catch (GcqsQuerySystemException ex)	{
			throw ex;
		}
		catch (java.sql.SQLException ex) {
			throw new GcqsQuerySystemException(	-1L,
												ex.toString() );
		}
	}

	/**
	 * Obtenemos los Resultset que existen
	 * 
	 * 
	 */
	public java.util.Vector getResults() {
		return this.vResultSet;
	}

	/**
	 * Cerramos el Statement
	 * 
	 * 
	 */
	public void closeStatements() throws java.sql.SQLException {
		// Collects the close errors of both statements so that one failure does not stop the other
		// statement or the connection from being closed.
		strError = new String();
		boolean hayExcepciones = false;

		try {
        	if (psCalendario != null) psCalendario.close();
		}
		catch (java.sql.SQLException sqlex) {     
			strError += "Msg=" + sqlex.getMessage() +
				", Error code=" + sqlex.getErrorCode() +
				", State=" + sqlex.getSQLState() + "\r\n";
			hayExcepciones = true;
		}
   		psCalendario = null;

		try {
        	if (psTurnoPorDefecto != null) psTurnoPorDefecto.close();
		}
		catch (java.sql.SQLException sqlex) {     
			strError += "Msg=" + sqlex.getMessage() +
				", Error code=" + sqlex.getErrorCode() +
				", State=" + sqlex.getSQLState() + "\r\n";
			hayExcepciones = true;
		}
   		psTurnoPorDefecto = null;

		// closeConnections resets strError, so the statement errors are saved first and put in
		// front of any connection error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// Throws only after every close has been attempted.
		if (hayExcepciones || !bConnOk) throw new java.sql.SQLException(strError);
	}

	/**
	 * Generamos el Statement necesario para poder leer los datos
	 * 
	 * 
	 */
	private void prepare(int iScrolable) throws java.sql.SQLException, GcqsQuerySystemException {
		// Two argument blocks are required, one for each prepared query.
		if (vArguments.size() != 2) {
			throw new GcqsQuerySystemException(	6L, 
												"Arguments blocks and number queries do not match");
		}
		
		// abrimos conexiones
		if (!openConnections())
			throw new java.sql.SQLException(strError);

		// Preparamos la query
		psCalendario = conndbcenope.prepareStatement(	"SELECT"
												+ "    A.ID_RELA_CONFIG_TURNOS,"
												+ "    A.OPTIMIST_LOCK,"
												+ "    B.COD_NODO_ASOCIADO,"
												+ "    (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ? ) AS DES_NODO_ASOCIADO,"
												+ "    A.DES_TURNO,"
												+ "    A.NUM_ORDEN,"
												+ "    A.HOR_INI,"
												+ "    A.HOR_FIN,"
												+ "    B.ID_TIPO_TURNO"
												+ "   FROM"
												+ "    CENOPE_RELA_CONFIG_TURNOS A,"
												+ "    CENOPE_RELA_TIPOS_TURNO B,"
												+ "    CENOPE_RELA_TURNOS C"
												+ "   WHERE"
												+ "    B.COD_NODO_ASOCIADO = ?"
												+ "    AND B.ID_TIPO_TURNO = A.ID_TIPO_TURNO"
												+ "    AND C.FECHA = ?"
												+ "    AND B.ID_TIPO_TURNO = C.ID_TIPO_TURNO"
												+ "    AND IND_ACTUAL_VISIBLE = 1"
												+ "   ORDER BY NUM_ORDEN",
												iScrolable,
												java.sql.ResultSet.CONCUR_READ_ONLY);

		// Establecemos el número máximo de resultados
		psCalendario.setMaxRows(0);

		// Preparamos la query del turno por defecto
		psTurnoPorDefecto = conndbcenope.prepareStatement("SELECT DISTINCT"
												+ "    A.ID_RELA_CONFIG_TURNOS,"
												+ "    A.OPTIMIST_LOCK,"
												+ "    B.COD_NODO_ASOCIADO,"
												+ "    (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ? ) AS DES_NODO_ASOCIADO,"
												+ "    A.DES_TURNO,"
												+ "    A.NUM_ORDEN,"
												+ "    A.HOR_INI,"
												+ "    A.HOR_FIN,"
												+ "    A.ID_TIPO_TURNO"
												+ "   FROM"
												+ "    CENOPE_RELA_CONFIG_TURNOS A,"
												+ "    CENOPE_RELA_TIPOS_TURNO B"
												+ "   WHERE"
												+ "    B.TURNO_POR_DEFECTO = 1"
												+ "    AND B.ID_TIPO_TURNO = A.ID_TIPO_TURNO"
												+ "    AND B.COD_NODO_ASOCIADO = ?"
												+ "    AND IND_ACTUAL_VISIBLE = 1"
												+ "   ORDER BY NUM_ORDEN",
												iScrolable,
												java.sql.ResultSet.CONCUR_READ_ONLY);

		// Establecemos el número máximo de resultados
		psTurnoPorDefecto.setMaxRows(0);
	}

	/**
	 * Abrimos las conexiones necesarias para aplicar las querys
	 * 
	 * 
	 */
	private boolean openConnections() {
		boolean bOk = true;

		strError = new String();

		// With a supplied connection nothing is opened and the result is true.
		if (!bSetConnection) {
			try	{
				// Si conndbcenope está a null proseguimos con la apertura
				if (conndbcenope == null)
				conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_LIST_CALENDARIO_TURNOS");
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	/**
	 * Cerramos las conexiones
	 * 
	 * 
	 */
	private boolean closeConnections() {
		boolean bOk = true;

		strError = new String();

		if (!bSetConnection) {
			try {
				if (conndbcenope != null)
					this.refPool.freeConnection(	"dbcenope",
													"CENOPE_MET_RELA_LIST_CALENDARIO_TURNOS",
													conndbcenope);
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even when freeing fails, so the next open borrows a fresh connection.
			conndbcenope = null;
		}

		return bOk;
	}

	/**
	 * Ejecutamos las querys
	 * 
	 * 
	 */
	private boolean executeQuerys () throws GcqsQuerySystemException
	{
		try {
			// Creamos Vector de vectores
			java.util.Vector vResultSetAux = new java.util.Vector(2);

			// Obtenemos el lArgument
			java.util.Vector vQueryArgument = (java.util.Vector)vArguments.get(0);
			
			// Block 0 must be [node code, date string]; any other size fails with code 1 before
			// the query runs.
			if (vQueryArgument.size() != 2) {
				throw new GcqsQuerySystemException(	1L, 
													"Invalid number of arguments");
			} 
			else {
				// Ponemos los argumentos a la query
				psCalendario.setString(1, (String)vQueryArgument.get(0));
				// The node code fills both the subquery's ID_SECUENCIAL_ELEMENTOS placeholder and
				// the B.COD_NODO_ASOCIADO placeholder.
				psCalendario.setString(2, (String)vQueryArgument.get(0));
				// The date string is parsed by DateConverse and bound as a java.sql.Date; a parse
				// failure is reported with code -2.
				psCalendario.setDate(3, new java.sql.Date(isf.util.DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()) );
			}

			// Lo agregamos al Vector de resultados
			java.util.Vector vResultSetQuery = new java.util.Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_RELA_LIST_CALENDARIO_TURNOS");
			vResultSetQuery.add(1,psCalendario.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			
			// Obtenemos el lArgument
			java.util.Vector vQueryArgumentTurnoPorDefecto = (java.util.Vector)vArguments.get(1);
			
			// Block 1 must hold exactly one value, the node code.
			if (vQueryArgumentTurnoPorDefecto.size() != 1) {
				throw new GcqsQuerySystemException(	1L, 
													"Invalid number of arguments");
			} 
			else {
				// Ponemos los argumentos a la query
				psTurnoPorDefecto.setLong(1, new Double((String)vQueryArgumentTurnoPorDefecto.get(0)).longValue());
				// Same node value for the subquery placeholder and for B.COD_NODO_ASOCIADO.
				psTurnoPorDefecto.setLong(2, new Double((String)vQueryArgumentTurnoPorDefecto.get(0)).longValue());
			}

			// Lo agregamos al Vector de resultados
			java.util.Vector vResultSetQueryTurnoPorDefecto = new java.util.Vector(2);
			vResultSetQueryTurnoPorDefecto.add(0,"CENOPE_QRY_RELA_TURNO_POR_DEFECTO");
			vResultSetQueryTurnoPorDefecto.add(1,psTurnoPorDefecto.executeQuery());
			vResultSetAux.add(1,vResultSetQueryTurnoPorDefecto);
			
			// Copiamos en nuestra variable los resultados obtenidos
			vResultSet = vResultSetAux;

		    return true;
		}
		catch (java.sql.SQLException sqlex) {     
			throw new GcqsQuerySystemException(	-1L, 
												sqlex.toString());
		}
		catch (GcqsQuerySystemException ex) {     
			throw ex;
		}
		catch (Exception ex) {
			// Catches cast, number and date-parse errors from the argument values.
			throw new GcqsQuerySystemException(	-2L, 
												ex.toString());
		}
	}
}
