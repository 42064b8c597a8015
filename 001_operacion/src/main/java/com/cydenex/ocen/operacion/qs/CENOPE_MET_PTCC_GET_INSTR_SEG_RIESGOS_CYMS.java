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
 * Runs two read-only queries, each filtered by one ID_COND_MEDIOS value, and keeps their result
 * sets by query name. A connection passed to setConnection belongs to the caller and is never
 * returned to the pool; otherwise one is taken from the "dbcenope" pool and freed when the
 * statements are closed.
 */
public class CENOPE_MET_PTCC_GET_INSTR_SEG_RIESGOS_CYMS implements IExecutorMethod {

	private String strError = null,
		strMethodName = null;
	private Vector vArguments = null,
		vResultSet = null;
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement ps0 = null,
		ps1 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;
	

	/** Constructor por defecto */
	public CENOPE_MET_PTCC_GET_INSTR_SEG_RIESGOS_CYMS() {}
	
	/**
	 *  Función que inicializa los recursos utilizados por el proceso durante la ejecución
	 *  del método de consulta.
	 *
	 *  @param strMethod nombre del método de la consulta
	 *  @param vArgumentValues vector de vectores con los valores de los argumentos del método
	 *  @param lUserId identificador del usuario
	 *  @param strUserName nombre del usuario
	 *  @param lProfileId identificador del perfil del usuario
	 *  @param strLanguage idioma en el que está conectado el usuario
	 *  @param strCountry país en el que está conectado el usuario
	 */
	public void init(
		final String strMethod,
		final Vector vArgumentValues,
		final long lUserId,
		final String strUserName,
		final long lProfileId,
		final String strLanguage,
		final String strCountry)
	{
		this.strMethodName = strMethod;
		// Upper-cased here because replaceLanguage receives it as the substitution text; a null
		// language throws NullPointerException.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	/**
	 *  Fija la conexión que debe utilizarse por el método.
	 *
	 *  @param conn conexión activa que se va a utilizar.
	 */
	 public void setConnection(final Connection conn) {

		if (conn != null) {
			// Returns any pooled connection before switching. This must run while bSetConnection
			// is still false, or the pooled connection would never be freed. A null argument is
			// ignored and leaves the current mode as it is.
			this.closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}


	/**
	 *  Devuelve el numero máximo de registros que permite obtener en método.<br>
	 *	En el caso de que devuelva el valor cero (0), el número de registros que pueda
	 *	recuperar será el máximo que permita el conjunto de resultados.
	 *
	 *	@return objeto Vector con la siguiente estructura:
	 *	<pre>
	 *	posicion 0. Integer que indica el tipo de consultas que se van a ejecutar:
	 *			de solo lectura (0) o de lectura y actualización (1).
	 *	posicion 1. Integer que indica el número máximo de registros a recuperar de cada query.
	 *	</pre>
	 *
	 */
	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(2);
		// Position 0 set to 0 means read-only queries. Position 1 set to 0 means no limit on the
		// rows per query.
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		return vMaxNumberOfRecords;
	}


	/**
	 *  Devuelve el conjunto de resultados correspondiente a una consulta.
	 *
	 *  @param strQueryName nombre de la consulta
	 *  @return <tt>ResultSet</tt> resultado de la consulta
	 */
	public ResultSet getResultSet(final String strQueryName) throws NameNotFoundException {
		// The indices must match the order in which executeQuerys stores the results. Before a
		// successful execute, vResultSet is null and this throws NullPointerException.
		if (strQueryName.equals("CENOPE_QRY_GET_INSTR_SEG_BY_COND"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else if (strQueryName.equals("CENOPE_QRY_PTCC_GET_CONDICIONES_RIESGOS_LIST_DET"))
			return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
		else
			throw new NameNotFoundException(13, strQueryName);		
	}

	/**
	 *  Ejecuta las queries del método en el modo de apertura por defecto (TYPE_FORWARD_ONLY)
	 *
	 *  @return boolean true si ha ido todo bien y false en caso contrario
	 */
	public boolean execute() throws GcqsQuerySystemException
	{
		return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	
	/**
	 *  Ejecuta las queries del método con el modo de apertura especificado
	 *
	 *  @param nBrowseMode constante que indica la forma de apertura del resultado de la query
	 *  @return boolean true si ha ido todo bien y false en caso contrario
	 */
	public boolean execute(final int nBrowseMode) throws GcqsQuerySystemException
	{
		try {
			this.closeStatements();
			// An SQLException from prepare or executeQuerys reaches the caller as
			// GcqsQuerySystemException with code -1.
			this.prepare(nBrowseMode);
			return this.executeQuerys();
		} catch (final GcqsQuerySystemException ex) {throw ex;
		} catch (final SQLException ex) {throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}
	
	/**
	 *  Este método ejecuta las querys del método con nuevos argumentos y en el modo de apertura por defecto
	 *	(TYPE_FORWARD_ONLY)
	 *
	 *  @param strMethod nombre del método de la consulta
	 *  @param vArgumentsParam vector de vectores con los valores de los argumentos del método
	 *  @return boolean true si ha ido todo bien y false en caso contrario
	 */
	public boolean execute(final String strMethod, final Vector vArgumentsParam) throws	GcqsQuerySystemException {

		return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 *  Este método ejecuta las querys del método con nuevos argumentos y en el modo de apertura especificado
	 *
	 *  @param strMethod nombre del método de la consulta
	 *  @param vArgumentsParam vector de vectores con los valores de los argumentos del método
	 *  @param nBrowseMode constante que indica la forma de apertura del resultado de la query
	 *  @return boolean true si ha ido todo bien y false en caso contrario
	 */
	public boolean execute(final String strMethod, final Vector vArgumentsParam, final int nBrowseMode) throws GcqsQuerySystemException {

		try {
			// Closing the statements also closes any ResultSet obtained from them. When the
			// connection came from the pool, it is released here and taken again in prepare.
			this.closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			this.prepare(nBrowseMode);
			return this.executeQuerys();
		} catch (final GcqsQuerySystemException ex) {
			throw ex;
		} catch (final SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}


	/**
	 *  Devuelve las querys con sus resultados.
	 *
	 *  @return Vector vector de vectores: cada elemento del vector principal es un vector
	 *  cuyo primer elemento es el nombre de la query y el segundo es el <tt>ResultSet</tt>
	 *  resultado de la misma.
	 */
	public Vector getResults() {
		return this.vResultSet;
	}


	/**
	 *  Cierra todos los recursos creados en el método.
	 *
	 *  @exception SQLException si se produce algún error SQL.
	 */
	public void closeStatements() throws SQLException {

		this.strError = new String();
		boolean bError = false;

		try {if (ps0 != null) ps0.close();}
		catch (final SQLException sqlex) {bError = true; this.strError +="Msg=" + sqlex.getMessage() + ", Error code="
		  + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";}
		ps0 = null;


		try {if (ps1 != null) ps1.close();}
		catch (final SQLException sqlex) {bError = true; this.strError +="Msg=" + sqlex.getMessage() + ", Error code="
		  + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";}
		ps1 = null;


		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk) return;
		else throw new SQLException(this.strError);
	}

	/**
	 *  Prepara las queries para ser ejecutadas con el modo de apertura especificado.
	 *
	 *  @param nBrowseMode constante que indica la forma de apertura del resultado de la query
	 *  @exception SQLException si se produce algún error SQL.
	 *  @exception GcqsQuerySystemException si se produce algún otro error.
	 */
	private void prepare(final int nBrowseMode) throws SQLException, GcqsQuerySystemException {

		// One argument block is needed per query: index 0 for ps0 and index 1 for ps1.
		if (vArguments.size() != 2) {
			throw new GcqsQuerySystemException(6,
			  "Arguments blocks and number queries do not match");
		}

		if(!this.openConnections()) throw new SQLException(this.strError);

		String sQueryToken0 = 	"SELECT INSTR.ID_COND_INSTR,"
			+"    INSTR.ID_DOCUM,"
			+"    (SELECT DOCUM.COD_DOCUM FROM CENBDT_DOCUMENTOS DOCUM WHERE ID_DOCUM = INSTR.ID_DOCUM) AS COD_DOCUM,"
			+"    (SELECT DOCUM.TITULO_DOCUM FROM CENBDT_DOCUMENTOS DOCUM WHERE ID_DOCUM = INSTR.ID_DOCUM) AS TITULO_DOCUM,"
			+"    (SELECT DOCUM.TIPO_ALMACENAMIENTO FROM CENBDT_DOCUMENTOS DOCUM WHERE ID_DOCUM = INSTR.ID_DOCUM) AS TIPO_ALMACENAMIENTO,"
			+"    (SELECT DOCUM.COD_EXTERNO FROM CENBDT_DOCUMENTOS DOCUM WHERE ID_DOCUM = INSTR.ID_DOCUM) AS COD_EXTERNO,"
			+"    (SELECT DOCUM.PATH_DOCUM FROM CENBDT_DOCUMENTOS DOCUM WHERE ID_DOCUM = INSTR.ID_DOCUM) AS PATH_DOCUM,"
			+"    1 AS CHECK_INSTR,"
			+"    (SELECT DOCUM.NOMBRE_FICHERO FROM CENBDT_DOCUMENTOS DOCUM WHERE ID_DOCUM = INSTR.ID_DOCUM) AS NOMBRE_FICHERO "
			+"  FROM CENOPE_PTCC_COND_MED_INSTR INSTR"
			+"  WHERE ID_COND_MEDIOS = ?";		

		// Neither query text contains "LAN_i18N", so this substitution leaves the SQL unchanged.
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", this.strLanguageUser);
		this.ps0 = this.conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Under JDBC, a max row count of 0 means no limit.
		this.ps0.setMaxRows(0);
		String sQueryToken1 = 	"SELECT A.ID_COND_MEDIOS_RIESGO,"
			+"    A.OPTIMIST_LOCK,"
			+"    A.FLG_VALUE,"
			+"    B.DESCRIPCION,"
			+"    B.TIPO,"
			+"    A.ID_CHKS_RIESGOS ,"
			+"   ORDEN ,"
			+"   VALOR_DEFECTO "
			+"   FROM CENOPE_PTCC_COND_MED_RIESGOS A,"
			+"    CENOPE_PTCC_CHKS_RIESGOS B"
			+"    WHERE A.ID_COND_MEDIOS = ?"
			+"    AND A.ID_CHKS_RIESGOS = B.CHKS_RIESGOS "
			+"   ORDER BY B.DESCRIPCION ASC";		

		sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", this.strLanguageUser);
		this.ps1 = this.conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		this.ps1.setMaxRows(0);
	}

	public static String replaceLanguage(final String aInput, final String aOldPattern,
	   final String aNewPattern){
	   // An empty pattern must return early. indexOf("") matches at startIdx every time and
	   // startIdx would never advance, so the loop would not end.
	   if (aOldPattern.equals("")) {
	     return aInput;
	   }
	   final StringBuffer result = new StringBuffer();

	   int startIdx = 0;
	   int idxOld = 0;
	   // Replaces non-overlapping matches from left to right and does not rescan inserted text.
	   // For example, ("x LAN_i18N y", "LAN_i18N", "ES") gives "x ES y".
	   while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
	     result.append(aInput.substring(startIdx, idxOld));
	     result.append(aNewPattern);

	     startIdx = idxOld + aOldPattern.length();
	   }
	   result.append(aInput.substring(startIdx));
	   return result.toString();
	}


	/**
	 *  Obtiene las conexiones activas con cada uno de los data sources que se van a utilizar.
	 *
	 *  @return boolean true si ha ido todo bien y false en caso contrario
	 */
	private boolean openConnections() {

		boolean bOk = true;
		this.strError = new String();


		// Takes a pool connection only when none is held, so repeated prepare calls reuse it.
		if (!bSetConnection) {
			try {if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_INSTR_SEG_RIESGOS_CYMS");}
			catch (final Exception excp) {bOk = false; strError += "Msg=" + excp.getMessage() + "\r\n";}
		}


		return bOk;
	  }

	/**
	 *  Libera las conexiones activas con cada uno de los data sources que se han utilizado
	 *  en el método.
	 *
	 *  @return boolean true si ha ido todo bien y false en caso contrario
	 */
	private boolean closeConnections() {

		boolean bOk = true;
		this.strError = new String();

		// A caller-supplied connection is left open. After a pooled one is freed the field is
		// cleared even if freeing failed, so it is never freed twice.
		if (!bSetConnection) {
			try {if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_PTCC_GET_INSTR_SEG_RIESGOS_CYMS", conndbcenope);}
			catch (final Exception excp) {bOk = false; strError += "Msg=" + excp.getMessage() + "\r\n";}
			conndbcenope = null;
		}

		return bOk;
	}

	/**
	 *  Ejecuta las querys del método.
	 *
	 *  @return boolean true si ha ido todo bien y false en caso contrario
	 *  @exception GcqsQuerySystemException si se produce algún error.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {
			final Vector vResultSetAux = new Vector(2);

			         Vector vQueryArgument = (Vector)vArguments.get(0);
			         if (vQueryArgument.size() != 1) {
			            throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			         }
			
			         // The value must be a String. It is parsed as a double and truncated toward
			         // zero, so "12.9" gives 12 and "1e3" gives 1000. A non-numeric or non-String
			         // value ends as code -2.
			         this.ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
			
			         final Vector vResultSetQuery = new Vector(2);
			         vResultSetQuery.add(0, "CENOPE_QRY_GET_INSTR_SEG_BY_COND");
			         vResultSetQuery.add(1, this.ps0.executeQuery());
			         vResultSetAux.add(0, vResultSetQuery);
			
			
			         Vector vQueryArgument1 = (Vector)vArguments.get(1);
			         if (vQueryArgument1.size() != 1) {
			            throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			         }
			
			         this.ps1.setLong(1, (new Double((String)vQueryArgument1.get(0))).longValue());
			
			         final Vector vResultSetQuery1 = new Vector(2);
			         vResultSetQuery1.add(0, "CENOPE_QRY_PTCC_GET_CONDICIONES_RIESGOS_LIST_DET");
			         vResultSetQuery1.add(1, this.ps1.executeQuery());
			         vResultSetAux.add(1, vResultSetQuery1);
			
		// Results are published only after both queries succeed; on failure the previous
		// vResultSet is kept.
		vResultSet = vResultSetAux;
		return true;
		} catch (final SQLException sqlex) {throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (final GcqsQuerySystemException ex) {throw ex;
		} catch (final Exception ex) {throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}

}	/* fin clase */
