package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

/**
 * Runs one read-only query on the "dbcenope" connection, listing the shift calendar of a node for
 * every date in a range.
 */
public class CENOPE_MET_RELA_LIST_CALENDARIO_TURNOS_INTERV implements IExecutorMethod {
	// Members
	private String strError = null;
	private String strMethodName = null;
	private java.util.Vector vArguments = null;
	/**
	 * Filled by executeQuerys with one entry, [query name, ResultSet]. It is null until the first
	 * successful execution, and getResultSet expects it filled.
	 */
	private java.util.Vector vResultSet = null;

	/**
	 * True once a caller supplies the connection. The pool is then never used for it.
	 */
	private boolean bSetConnection = false;

	private java.sql.PreparedStatement psCalendario = null;

	private isf.db.Pool refPool = isf.db.Pool.getInstance();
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
		// A null connection is ignored. Any pooled connection held so far is returned before the
		// supplied one is adopted.
		if (com != null) {
			closeConnections();
			this.conndbcenope = com;
			bSetConnection = true;
		}
	}

	/**
	 * One entry for the single query. The 0 matches setMaxRows(0), meaning no row limit.
	 */
	public java.util.Vector getMaxNumberOfRecords() {
		java.util.Vector vMaxNumberOfRecords = new java.util.Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Obtenemos el conjunto de datos averiguados
	 */
	public java.sql.ResultSet getResultSet(String strQueryName)	throws NameNotFoundException {
	    // Depending on the name of the query, get its data and return them
		if (strQueryName.equals("CENOPE_QRY_RELA_LIST_CALENDARIO_TURNOS_INTERV"))
		   	return (java.sql.ResultSet) ((java.util.Vector) vResultSet.get(0)).get(1);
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
		// Uses the arguments given to init and closes a statement from an earlier run.
		try	{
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
		// Closing the statement also returns a pooled connection, and prepare takes one again.
		try	{
			// Cerramos los Statment pq van a ser usados de nuevo
			this.closeStatements();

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

		// The pooled connection is released even when the statement failed to close.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (hayExcepciones || !bConnOk) throw new java.sql.SQLException(strError);
	}

	/**
	 * Generamos el Statement necesario para poder leer los datos
	 * 
	 * 
	 */
	private void prepare(int iScrolable) throws java.sql.SQLException, GcqsQuerySystemException {
		// Exactly one argument block, for the single query.
		if (vArguments.size() != 1) {
			throw new GcqsQuerySystemException(	6L, 
												"Arguments blocks and number queries do not match");
		}
		
		// abrimos conexiones
		if (!openConnections())
			throw new java.sql.SQLException(strError);

		// Preparamos la query
		psCalendario = conndbcenope.prepareStatement(	"SELECT DISTINCT"
												+ "    A.ID_RELA_CONFIG_TURNOS,"
												+ "    A.OPTIMIST_LOCK,"
												+ "    B.COD_NODO_ASOCIADO,"
												+ "    (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ? ) AS DES_NODO_ASOCIADO,"
												+ "    A.DES_TURNO,"
												+ "    A.NUM_ORDEN,"
												+ "    A.HOR_INI,"
												+ "    A.HOR_FIN,"
												+ "    B.ID_TIPO_TURNO,"
												+ "    C.FECHA"
												+ "   FROM"
												+ "    CENOPE_RELA_CONFIG_TURNOS A,"
												+ "    CENOPE_RELA_TIPOS_TURNO B,"
												+ "    CENOPE_RELA_TURNOS C"
												+ "   WHERE"
												+ "    B.COD_NODO_ASOCIADO = ?"
												+ "    AND B.ID_TIPO_TURNO = A.ID_TIPO_TURNO"
												+ "    AND C.FECHA BETWEEN ? AND ?"
												+ "    AND B.ID_TIPO_TURNO = C.ID_TIPO_TURNO"
												+ "    AND IND_ACTUAL_VISIBLE = 1"
												+ "   ORDER BY NUM_ORDEN",
												iScrolable,
												java.sql.ResultSet.CONCUR_READ_ONLY);

		// Establecemos el número máximo de resultados
		psCalendario.setMaxRows(0);
	}

	/**
	 * Abrimos las conexiones necesarias para aplicar las querys
	 * 
	 * 
	 */
	private boolean openConnections() {
		boolean bOk = true;

		strError = new String();

		// A pooled connection is fetched only if none is held.
		if (!bSetConnection) {
			try	{
				// Si conndbcenope está a null proseguimos con la apertura
				if (conndbcenope == null)
				conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_LIST_CALENDARIO_TURNOS_INTERV");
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
													"CENOPE_MET_RELA_LIST_CALENDARIO_TURNOS_INTERV",
													conndbcenope);
			}
			catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// Cleared even if freeing failed, so the next open gets a new connection.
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
			java.util.Vector vResultSetAux = new java.util.Vector(1);

			// Obtenemos el lArgument
			java.util.Vector vQueryArgument = (java.util.Vector)vArguments.get(0);
			
			// The block holds the node code, start date and end date strings. The node code fills
			// both the description subquery and the node filter.
			if (vQueryArgument.size() != 3) {
				throw new GcqsQuerySystemException(	1L, 
													"Invalid number of arguments");
			} 
			else {
				// Ponemos los argumentos a la query
				psCalendario.setString(1, (String)vQueryArgument.get(0));
				psCalendario.setString(2, (String)vQueryArgument.get(0));
				psCalendario.setDate(3, new java.sql.Date(isf.util.DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));
				// BETWEEN includes both ends, so equal dates list just that day. Because C.FECHA
				// is selected, each shift comes back once per date: 3 days with 2 shifts give at
				// most 6 rows.
				psCalendario.setDate(4, new java.sql.Date(isf.util.DateConverse.stringToDate((String)vQueryArgument.get(2)).getTime()));
			}

			// Lo agregamos al Vector de resultados
			java.util.Vector vResultSetQuery = new java.util.Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_RELA_LIST_CALENDARIO_TURNOS_INTERV");
			vResultSetQuery.add(1,psCalendario.executeQuery());
			// vResultSet is replaced only once the query ran, and keeps the previous results on
			// failure.
			vResultSetAux.add(0,vResultSetQuery);
			
			// Copiamos en nuestra variable los resultados obtenidos
			vResultSet = vResultSetAux;

		    return true;
		}
		catch (java.sql.SQLException sqlex) {     
			// Codes are -1 for SQL errors, 1 for a block without exactly three values, and -2 for
			// anything else.
			throw new GcqsQuerySystemException(	-1L, 
												sqlex.toString());
		}
		catch (GcqsQuerySystemException ex) {     
			throw ex;
		}
		catch (Exception ex) {
			throw new GcqsQuerySystemException(	-2L, 
												ex.toString());
		}
	}
}
