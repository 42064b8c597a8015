/*
 * Runs seven read-only report queries about one incident against the "dbcenope" database and
 * returns their open result sets, which callers look up by query name. A caller supplies seven
 * argument blocks through init or execute. execute closes the previous statements, prepares all
 * seven with the user's language written into the SQL, binds each block and runs the queries in a
 * fixed order. The results are kept as seven [name, ResultSet] pairs: getResults returns them
 * whole and getResultSet picks one by name. The connection either comes from the shared Pool,
 * borrowed in prepare and returned in closeStatements, or is given through setConnection, in which
 * case this class never returns it.
 */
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
 * Position i means the same query everywhere: in the argument blocks, in getMaxNumberOfRecords and
 * in the result Vector. Position 0 is CENOPE_QRY_BDI_ELEMENTO_UNICO and position 6 is
 * CENOPE_QRY_ININ_LIST_ORIG_MEC.
 */
public class CENOPE_MET_ININ_INFORME_PREL implements IExecutorMethod
{
	/**
	 * Error text built by openConnections, closeConnections and closeStatements, one "Msg=..."
	 * entry per failure with each entry ending in CRLF; it becomes the message of the SQLException
	 * those failures lead to.
	 */
	private String strError;

	private String strMethodName;
	/**
	 * Seven argument blocks, one Vector of String values per query in execution order; prepare
	 * rejects any other count before anything is prepared.
	 */
	private Vector vArguments;
	/**
	 * Pairs from the last run in which all seven queries completed; it stays null until such a
	 * run.
	 */
	private Vector vResultSet;

	/**
	 * Becomes true once setConnection receives a non-null connection; from then on openConnections
	 * and closeConnections leave conndbcenope untouched, so the pool neither supplies nor takes
	 * back that connection.
	 */
	private boolean bSetConnection;

	/**
	 * Uppercased language code with single quotes doubled, pasted into the SQL text wherever
	 * LAN_i18N appears, including inside quoted literals such as COD_IDIOMA = 'LAN_i18N'.
	 */
	private String strLanguageUser;

	/**
	 * One statement per query; closeStatements closes and nulls all seven before each run, and
	 * prepare creates them again on the current connection.
	 */
	private PreparedStatement psElementoUnico;
	private PreparedStatement psIncidencia;
	private PreparedStatement psListTip;
	private PreparedStatement psListOrigFirst;
	private PreparedStatement psListOrigLast;
	private PreparedStatement psListHorasIncidencia;
	private PreparedStatement psListOrigMec;
	
	private Pool refPool;
	/**
	 * Connection on which all seven statements are prepared, either borrowed from refPool under
	 * the key "dbcenope" or given through setConnection.
	 */
	private Connection conndbcenope;

	/**
	 *Constructor of the class
	 */
	public CENOPE_MET_ININ_INFORME_PREL()
	{
		strError = null;

		strMethodName = null;
		vArguments = null;
		vResultSet = null;

		bSetConnection = false;

		strLanguageUser = null;

		psElementoUnico = null;
		psIncidencia = null;
		psListTip = null;
		psListOrigFirst = null;
		psListOrigLast = null;
		psListHorasIncidencia = null;
		psListOrigMec = null;

		// Only the pool reference is taken here; no connection is borrowed until prepare calls
		// openConnections.
		refPool = Pool.getInstance();
		conndbcenope = null;
	}

	/**
	 * Initializes the class with the name of the method, the current values of the arguments and
	 * the current login parameters.
	 * @param strMethod method's name
	 * @param vArgumentValues value of the arguments
	 * @param lUserId login user ID
	 * @param strUserName login user name
	 * @param lProfileId login profile ID
	 * @param strLanguage language
	 * @param strCountry country to use
	 */
	public void init(String strMethod, Vector vArgumentValues, 
			 long lUserId, String strUserName, long lProfileId,
				 String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		// The value is uppercased and each single quote doubled because replaceLanguage pastes it
		// into SQL text, partly inside quotes; for example es becomes ES. A null strLanguage
		// throws NullPointerException here.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;
	}

    /**
     * Sets the connection with the database
     */
    public void setConnection(Connection conn)
    {
        // A null connection is ignored, and the current mode and connection stay as they were.
        if (conn!=null)
        {
	        // While bSetConnection is still false this returns any connection borrowed from the
	        // pool before the caller's connection replaces it.
	        closeConnections();
        	conndbcenope = conn;
        	// Once this flag is set, closeConnections neither releases nor clears conndbcenope, so
        	// the caller keeps ownership and must close it.
        	bSetConnection = true;
        }
    }

    /**
     * Gets the maximum number of records they will be obtained with each executed query,
     * in execution order (0 for every query).
     *
     * @return Vector with one Integer per query
     */
    public Vector getMaxNumberOfRecords(){
        // One entry for each of the seven queries; 0 matches setMaxRows(0) in prepare, which under
        // JDBC means no row limit.
        Vector vMaxNumberOfRecords = new Vector(7);
        vMaxNumberOfRecords.add(0, new Integer(0) );
        vMaxNumberOfRecords.add(1, new Integer(0) );
        vMaxNumberOfRecords.add(2, new Integer(0) );
        vMaxNumberOfRecords.add(3, new Integer(0) );
        vMaxNumberOfRecords.add(4, new Integer(0) );
        vMaxNumberOfRecords.add(5, new Integer(0) );
        vMaxNumberOfRecords.add(6, new Integer(0) );
        return vMaxNumberOfRecords;
    }

	/**
	 * Looks in the Vector built by executeQuerys, where each entry holds the query name at index 0
	 * and its ResultSet at index 1; these positions must stay in step with the add calls there.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
		if (strQueryName.equals("CENOPE_QRY_BDI_ELEMENTO_UNICO"))
			return ((ResultSet) ((Vector) vResultSet.get(0)).get(1));
		if (strQueryName.equals("CENOPE_QRY_ININ_INCIDENCIA"))
			return ((ResultSet) ((Vector) vResultSet.get(1)).get(1));
		if (strQueryName.equals("CENOPE_QRY_ININ_LIST_TIP"))
			return ((ResultSet) ((Vector) vResultSet.get(2)).get(1));
		if (strQueryName.equals("CENOPE_QRY_ININ_LIST_ORIG_FIRST"))
			return ((ResultSet) ((Vector) vResultSet.get(3)).get(1));
		if (strQueryName.equals("CENOPE_QRY_ININ_LIST_ORIG_LAST"))
			return ((ResultSet) ((Vector) vResultSet.get(4)).get(1));
		if (strQueryName.equals("CENOPE_QRY_ININ_LIST_HORAS_INCIDENCIA"))
			return ((ResultSet) ((Vector) vResultSet.get(5)).get(1));
		if (strQueryName.equals("CENOPE_QRY_ININ_LIST_ORIG_MEC"))
			return ((ResultSet) ((Vector) vResultSet.get(6)).get(1));

		// Any name outside the seven, including one with a typing error, ends here with code 13.
		throw new NameNotFoundException(13L, strQueryName);
	}

	/**
	 * Executes all the querys generated with browsemode to 1003 by default
	 * @return true if the query has been correctly executed
	 * @throws GCQS exception
	 */
	public boolean execute() throws GcqsQuerySystemException
	{
		// Uses forward-only result sets and the arguments already stored through init.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 *Executes all the querys generated with the browsemode entered
	 * @param nBrowseMode ResultSet type
	 * @return true if the query has been correctly executed
	 * @throws GCQS exception
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing first releases the previous run's statements, which under JDBC also closes
			// their result sets, and returns a pooled connection; prepare then borrows a
			// connection again.
			closeStatements();
			prepare(nBrowseMode);			
			return (executeQuerys());
		}
		catch(GcqsQuerySystemException ex)
		{
			// This is already a query-system error, such as a wrong argument count, so it passes
			// on unchanged.
			throw ex;
		}
		catch (SQLException ex)
		{
			// Other SQL failures, from closing, connecting or preparing, are wrapped with code -1
			// and the driver's text.
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}		
	}

	/**
	 *Executes all the querys generated with browsemode to 1003 by default
	 * @param vArgumentsParam arguments executions
	 * @param strMethod method's name
	 * @return true if the query has been correctly executed
	 * @throws GCQS exception
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
		// Same as the three-argument form, with forward-only result sets.
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 *Executes all the querys generated with the browsemode entered
	 * @param strMethod method's name
	 * @param vArgumentsParam arguments executions
	 * @param nBrowseMode ResultSet type
	 * @return true if the query has been correctly executed
	 * @throws GCQS exception
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
		   throws GcqsQuerySystemException
	{
		try
		{
			// Closing runs before the new method name and arguments are stored, so a close failure
			// leaves the earlier arguments in place.
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			// The new arguments stay stored even if preparing or running then fails, so a later
			// execute() with no arguments reuses them.
			prepare(nBrowseMode);
			return (executeQuerys());
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch (SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}		
	}

	/**
	 *Returns the object that has the set of the ResultSet implied in an execution
	 *@return object with the ResultSet implied in the last execution
	 */
	public Vector getResults()
	{
		// Each ResultSet in this Vector stays usable only until the next execute or
		// closeStatements closes its statement.
		return vResultSet;
	}

	/**
	 * Closes the prepared statements generated in the class and disconnects the connection with
	 * the QS
	 * @throws SQLException
	 */
	public void closeStatements() throws SQLException
	{
		// strError is reset so that the text covers only the failures of this call.
		strError = new String();
		// Each close has its own try block, so one statement failing to close does not stop the
		// others from closing; every field is nulled whether its close succeeded or not.
		boolean bError = false;
	
  	try
		{
			if (psElementoUnico != null)
				psElementoUnico.close();
		}
  	catch(SQLException sqlex)
		{
			strError = strError + "Msg=" + sqlex.getMessage() 
								+ ", Error code=" + sqlex.getErrorCode() 
								+ ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psElementoUnico = null;
	  	try
		{
			if (psIncidencia != null)
				psIncidencia.close();
		}
  	catch(SQLException sqlex)
		{
			strError = strError + "Msg=" + sqlex.getMessage() 
								+ ", Error code=" + sqlex.getErrorCode() 
								+ ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psIncidencia = null;
	  	try
		{
			if (psListTip != null)
				psListTip.close();
		}
  	catch(SQLException sqlex)
		{
			strError = strError + "Msg=" + sqlex.getMessage() 
								+ ", Error code=" + sqlex.getErrorCode() 
								+ ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psListTip = null;
	  	try
		{
			if (psListOrigFirst != null)
				psListOrigFirst.close();
		}
  	catch(SQLException sqlex)
		{
			strError = strError + "Msg=" + sqlex.getMessage() 
								+ ", Error code=" + sqlex.getErrorCode() 
								+ ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psListOrigFirst = null;
	  	try
		{
			if (psListOrigLast != null)
				psListOrigLast.close();
		}
  	catch(SQLException sqlex)
		{
			strError = strError + "Msg=" + sqlex.getMessage() 
								+ ", Error code=" + sqlex.getErrorCode() 
								+ ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psListOrigLast = null;
	  	try
		{
			if (psListHorasIncidencia != null)
				psListHorasIncidencia.close();
		}
  	catch(SQLException sqlex)
		{
			strError = strError + "Msg=" + sqlex.getMessage() 
								+ ", Error code=" + sqlex.getErrorCode() 
								+ ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psListHorasIncidencia = null;
	  	try
		{
			if (psListOrigMec != null)
				psListOrigMec.close();
		}
  	catch(SQLException sqlex)
		{
			strError = strError + "Msg=" + sqlex.getMessage() 
								+ ", Error code=" + sqlex.getErrorCode() 
								+ ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psListOrigMec = null;
	
		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		// closeConnections starts strError afresh, so the statement errors saved just above are
		// put back in front of any connection error before the check.
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		// For example, if psListTip fails to close and releasing the connection also fails, the
		// message holds the statement line followed by the connection line.
		if (bError || (! bConnOk) )
			throw new SQLException(strError);
	}

	/**
	 * Creates the querys one by one replacing the parameter of the vArguments object by
	 * their value
	 * @param nBrowseMode ResultSet type
	 * @throws SQLException and GCQS exception
	 */
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Consistency check for the length of the query arguments
		if (vArguments.size() != 7)
			throw new GcqsQuerySystemException(6L,
											   "Arguments blocks and number queries do not match");

		// Open connections
		if (! openConnections() )
			throw new SQLException(strError);

		// Reads one element by its sequence id; its single placeholder takes the only value of
		// block 0. The text has no LAN_i18N, so the replacement below leaves it unchanged.
		String sQueryElementoUnico = new String(
				  		" SELECT ID_SECUENCIAL_ELEMENTOS AS COD_ACT_FISICO " +
    					" , NOM_FUNCIONAL AS DES_ACT_FISICO  " +
 		 				" FROM CENBDE_V_ELEMENTOS  " +
			  			" WHERE ID_SECUENCIAL_ELEMENTOS = ?" );

		// Replaces the language placeholder with the user's language
		sQueryElementoUnico = replaceLanguage(sQueryElementoUnico, "LAN_i18N", strLanguageUser);
		// Every statement uses the browse mode passed to execute, with read-only concurrency, so a
		// scrollable type requested there applies to all seven queries.
		psElementoUnico = conndbcenope.prepareStatement(sQueryElementoUnico, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Zero sets no row limit, which is what getMaxNumberOfRecords reports for each query.
		psElementoUnico.setMaxRows(0);

		// Reads one incident joined to its responsible user. The placeholders, in order, are:
		// three values compared with ID_SECUENCIAL_EMPRESA inside DES_INSTALACION, then a flag and
		// a value for the start date, the same pair for the end date, and last the incident id.
		// DES_INSTALACION is the station name joined by " / " to the node name only when global
		// constant OPE_ININ_mostrar_centraL_informe is 1 and the node's ancestor of the configured
		// area type equals OPE_ID_SEC_ELEM_Hidro_Area. Otherwise it is the node name alone.
		// ES_HIDRO applies the same ancestor test and gives 1 or 0.
		String sQueryIncidencia = new String(
				  		" SELECT " +
    					" INCIDENCIAS.ID_INCIDENCIA AS ID_INCIDENCIA , " +
    					" INCIDENCIAS.COD_USUARIO_RESPON AS USUARIO , " +
    					" V_USUARIOS.DESCRIPCION AS DES_USUARIO , " +
    					" INCIDENCIAS.OPTIMIST_LOCK AS OPTIMIST_LOCK , " +
    					" INCIDENCIAS.COD_ININ_INCIDENCIAS_USU AS COD_ININ_INCIDENCIAS_USU , " +
    					" INCIDENCIAS.COD_NODO_ASOCIADO AS COD_INSTALACION , " +
	    				" DECODE( " +
					    	"(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ININ_mostrar_centraL_informe'),1,  " +
					  	  "(DECODE (" +
								"(SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS " +
								"WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA') " +
								"START WITH ID_SECUENCIAL_ELEMENTOS = INCIDENCIAS.COD_NODO_ASOCIADO " +
								"CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL), " +
								"(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_SEC_ELEM_Hidro_Area'),  " +
								"(" +
								"( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE " +
								"COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') START WITH ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( INCIDENCIAS.COD_NODO_ASOCIADO ) CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) || ' / ' || " +
								"(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_EMPRESA = ? AND ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( INCIDENCIAS.COD_NODO_ASOCIADO )) " +
								"),  " +
								"(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_EMPRESA = ? AND ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( INCIDENCIAS.COD_NODO_ASOCIADO ))" +
								")" +
							"),  " +
							"(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_EMPRESA = ? AND ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( INCIDENCIAS.COD_NODO_ASOCIADO ))" +
					") AS DES_INSTALACION , " +
	    				" decode (? , 1, TO_CHAR (CENBDT_F_SRV_TO_USR_DATE ( INCIDENCIAS.FEC_HOR_INI_TS, ? ), 'DD/MM/YYYY HH24.MI'), 0, TO_CHAR ( INCIDENCIAS.FEC_HOR_INI_TS , 'DD/MM/YYYY HH24.MI')) AS FEC_HOR_INI , " +
	    				" decode (? , 1, TO_CHAR (CENBDT_F_SRV_TO_USR_DATE ( INCIDENCIAS.FEC_HOR_FIN_TS, ? ), 'DD/MM/YYYY HH24.MI'), 0, TO_CHAR ( INCIDENCIAS.FEC_HOR_FIN_TS , 'DD/MM/YYYY HH24.MI')) AS FEC_HOR_FIN , " +
    					" INCIDENCIAS.COD_ACT_FISICO AS COD_ACT_FISICO , " +
                                " ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE " +
                                "   ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( INCIDENCIAS.COD_ACT_FISICO ) ) AS DES_ACT_FISICO , " +
					" INCIDENCIAS.ID_ININ_ESTADO AS ID_ININ_ESTADO , " +
					" INCIDENCIAS.COD_TIPO AS COD_TIPO , " +
					" INCIDENCIAS.COD_FALLO AS COD_FALLO , " +
					" INCIDENCIAS.COD_ORIGEN AS COD_ORIGEN , " +
					" INCIDENCIAS.DES_PREL AS DES_PREL , " +
					" INCIDENCIAS.DES_FINAL AS DES_FINAL , " +
					" INCIDENCIAS.DES_EFECTOS_PREL AS DES_EFECTOS_PREL , " +
					" INCIDENCIAS.DES_EFECTOS_FINAL AS DES_EFECTOS_FINAL , " +
					" INCIDENCIAS.DES_PLAN_PREL AS DES_PLAN_PREL , " +
					" INCIDENCIAS.DES_PLAN_FINAL AS DES_PLAN_FINAL , " +
					" INCIDENCIAS.DES_CAUSA_FINAL AS DES_CAUSA_FINAL , " +
					" INCIDENCIAS.DES_CAUSA_APARENTE AS DES_CAUSA_APARENTE , " +
					" INCIDENCIAS.DES_CAUSA_RAIZ AS DES_CAUSA_RAIZ , " +
					" INCIDENCIAS.DES_SITUACION_PREVIA AS DES_SITUACION_PREVIA , " +
					" NVL ( ( INCIDENCIAS.NUM_MIN_NO_INDISPONIBILIDAD-MOD ( INCIDENCIAS.NUM_MIN_NO_INDISPONIBILIDAD , 60 ) ) /60 , 0 ) AS HORAS_NO_INDISPONIBILIDAD , " +
					" NVL ( MOD ( INCIDENCIAS.NUM_MIN_NO_INDISPONIBILIDAD , 60 ) , 0 ) AS MINUTOS_NO_INDISPONIBILIDAD , " +
					" NVL ( ( INCIDENCIAS.NUM_MIN_INDISPONIBILIDAD - MOD ( INCIDENCIAS.NUM_MIN_INDISPONIBILIDAD , 60 ) ) / 60 , 0 ) AS HORAS_INDISPONIBILIDAD , " +
					" NVL ( MOD ( INCIDENCIAS.NUM_MIN_INDISPONIBILIDAD , 60 ) , 0 ) AS MINUTOS_INDISPONIBILIDAD , " +
					" INCIDENCIAS.FEC_HOR_ALTA_TS AS FEC_HOR_ALTA_TS , " +
					" INCIDENCIAS.DES_ANTECEDENTES AS DES_ANTECEDENTES , " +
					" INCIDENCIAS.NUM_ENERG_INDISPONIBLE AS NUM_ENERG_INDISPONIBLE , " +
					" CENBDT_TRASLATE_VIEWID('O1E', 'DES', INCIDENCIAS.COD_FALLO ,'LAN_i18N') AS DES_CORT_FALLOS , " +
					" CENBDT_TRASLATE_VIEWID('O1H', 'DES', INCIDENCIAS.COD_TIPO ,'LAN_i18N') AS DES_CORT_TIPOS , " +
					" INCIDENCIAS.POT_AFECTADA AS POTENCIA, " +
					" ( SELECT COD_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE " +
					" ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( INCIDENCIAS.COD_ACT_FISICO ) ) AS COD_FUNCIONAL, " +
					" INCIDENCIAS.IND_PTR_CODIGO_USU AS CODIGO_PTR, " +
					" INCIDENCIAS.GIUST_FALLIMENTO, " +
						" DECODE ((SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS " +
						" WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA') " +
						" START WITH ID_SECUENCIAL_ELEMENTOS = INCIDENCIAS.COD_NODO_ASOCIADO " +
						" CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL), " +
						" (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_SEC_ELEM_Hidro_Area'), 1, 0) AS ES_HIDRO " +
					" FROM CENOPE_ININ_INCIDENCIAS INCIDENCIAS , " +
					" CENBDT_V_USUARIOS V_USUARIOS " +
					" WHERE ID_INCIDENCIA = ? " +
					" AND INCIDENCIAS.COD_USUARIO_RESPON = V_USUARIOS.CODIGO" );

		// Replaces the language placeholder with the user's language
		sQueryIncidencia = replaceLanguage(sQueryIncidencia, "LAN_i18N", strLanguageUser);
		// Splitting minutes: (minutes - MOD(minutes,60)) / 60 gives whole hours, so 135 yields 2
		// hours and 15 minutes, and NVL turns a null count into 0. For each date, flag 1 converts
		// the timestamp through CENBDT_F_SRV_TO_USR_DATE with the paired value, flag 0 formats it
		// unchanged, and by DECODE any other flag gives null.
		psIncidencia = conndbcenope.prepareStatement(sQueryIncidencia, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psIncidencia.setMaxRows(0);

		// Lists every incident type code with its short description. Through DECODE, the ORDER BY
		// sorts each code either as it is or in the zero-padded form TO_CHAR makes with mask
		// 0999999999. Padded to ten digits, 7 sorts before 12, whereas as plain text 12 would come
		// first.
		String sQueryListTip = new String(
				  		" SELECT DISTINCT " +
    					" COD_TIPOS AS \"CODIGO\" , " +
    					" DES_CORT_TIPOS AS \"DESCRIPCION\" " +
 		 				" FROM CENBDT_V_ININ_TIPOS " +
 		 				" ORDER BY DECODE(LENGTH(TRANSLATE(TRIM(COD_TIPOS),' +-.0123456789',' ')),'',TO_CHAR(TO_NUMBER(COD_TIPOS),'0999999999'),COD_TIPOS)" );

		// Replaces the language placeholder with the user's language
		sQueryListTip = replaceLanguage(sQueryListTip, "LAN_i18N", strLanguageUser);
		// This query has no placeholders, which is why block 2 must be empty.
		psListTip = conndbcenope.prepareStatement(sQueryListTip, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psListTip.setMaxRows(0);

		// First page of the O1G code table, limited to rows with no language or the user's
		// language. Global constant OPE_num_registros_vista sets the ROWNUM bound. The single
		// placeholder is a flag: '1' keeps every code, and any other value drops codes that match
		// the LIKE pattern stored in OPE_ININ_cod_Mecanico_largo.
		String sQueryListOrigFirst = new String(
				  		" SELECT DISTINCT " +
    					" COD AS \"CODIGO\" , " +
					    " DES AS \"DESCRIPCION\", " +
					    " NVL(COD_ALTER , 0) AS IND_ALTA_MOD " +
 		 				" FROM CENBDT_TABLA " +
 		 				" WHERE ROWNUM < " +
		 				"(SELECT VALOR " +
						   "FROM CENBDT_GLOBAL_CTE " +
						   "WHERE GLOBAL_CTE = 'OPE_num_registros_vista') " +
	 		 			" AND IDTAB = 'O1G' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N') " +
	 		 			" AND (? = '1' OR (COD not like " +
		 					"(SELECT VALOR " +
		 						 "FROM CENBDT_GLOBAL_CTE " +
		 						 "WHERE GLOBAL_CTE = 'OPE_ININ_cod_Mecanico_largo'))) " + 		 					 
                        " ORDER BY COD " );

		// Replaces the language placeholder with the user's language
		sQueryListOrigFirst = replaceLanguage(sQueryListOrigFirst, "LAN_i18N", strLanguageUser);
		psListOrigFirst = conndbcenope.prepareStatement(sQueryListOrigFirst, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psListOrigFirst.setMaxRows(0);

		// Returns the filtered O1G rows that are not in the first page built by the previous
		// query, so the two together split one list. MINUS also removes duplicate rows, and the
		// result is sorted by CODIGO. Both sides of the MINUS carry the flag, so executeQuerys
		// binds the single value of block 4 twice.
		String sQueryListOrigLast = new String(
			" SELECT DISTINCT " +
			" COD AS \"CODIGO\" , " +
			" DES \"DESCRIPCION\" , " +
			" NVL(COD_ALTER, 0) AS IND_ALTA_MOD " +
	  		" FROM CENBDT_TABLA " +
	 		" WHERE (? = '1' OR (COD not like " +
				"(SELECT VALOR " +
					 "FROM CENBDT_GLOBAL_CTE " +
					 "WHERE GLOBAL_CTE = 'OPE_ININ_cod_Mecanico_largo'))) " +
	 			"AND IDTAB = 'O1G' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')" + 
		" MINUS " +
		" SELECT DISTINCT " +
		" COD AS \"CODIGO\" , " +
		" DES AS \"DESCRIPCION\" , " +
	    " NVL(COD_ALTER, 0) AS IND_ALTA_MOD " +
		" FROM CENBDT_TABLA " +
		" WHERE ROWNUM < " +
	 			"(SELECT VALOR " +
				   "FROM CENBDT_GLOBAL_CTE " +
				   "WHERE GLOBAL_CTE = 'OPE_num_registros_vista') " +
		" AND (? = '1' OR (COD not like " +
				"(SELECT VALOR " +
			 		 "FROM CENBDT_GLOBAL_CTE " +
			 		 "WHERE GLOBAL_CTE = 'OPE_ININ_cod_Mecanico_largo'))) " +
		" AND IDTAB = 'O1G' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')" + 
        " ORDER BY CODIGO " );

		// Replaces the language placeholder with the user's language
		sQueryListOrigLast = replaceLanguage(sQueryListOrigLast, "LAN_i18N", strLanguageUser);
		psListOrigLast = conndbcenope.prepareStatement(sQueryListOrigLast, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psListOrigLast.setMaxRows(0);

		// Time rows of one incident: the rows from CENOPE_ININ_HIST_REOPEN, joined by UNION ALL
		// with the current row from CENOPE_ININ_INCIDENCIAS. They are sorted by start time after
		// FEC_HOR_INI is parsed back with the same DD/MM/YYYY HH24.MI mask. Each half has the same
		// eight placeholders as the incident query, sixteen in all. DES_INST_PADRE names the
		// element whose COD_FUNCIONAL is the parent code of the associated node.
		String sQueryListHorasIncidencia = new String(
						" SELECT * FROM ( SELECT " +
    					" ID_INCIDENCIA AS ID_INCIDENCIA , " +
     					" DECODE( " +
     						"(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ININ_mostrar_centraL_informe'),1,  " +
      	   	                      "(DECODE ( " +
          	                            	"(SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS " +
           	                            	"WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA') " +
           	                            	"START WITH ID_SECUENCIAL_ELEMENTOS = COD_NODO_ASOCIADO " +
           	                            	"CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL), " +
			   	                       		"(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_SEC_ELEM_Hidro_Area'),  " +
				    	                   	"( " +
				        	                	"( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE COD_TIPO_ELEMENTO = " +
				            	            	"(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') " +
			               	        		"START WITH ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( COD_NODO_ASOCIADO ) " +
			               	        		"CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) || ' / ' ||  " +
				 	                    	"(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_EMPRESA = ? " +
				  	                    	"AND ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( COD_NODO_ASOCIADO )) " +
			    	                   	"), " +
			        	               	"(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_EMPRESA = ? " +
			         	               "AND ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( COD_NODO_ASOCIADO )) " +
			           	   	      	")" +
			        	      ")," +
			        	      "(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_EMPRESA = ? " +
			         	      "AND ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( COD_NODO_ASOCIADO )) " +
			             ") AS DES_INSTALACION, " +
			             "decode (? , 1, TO_CHAR (CENBDT_F_SRV_TO_USR_DATE ( FEC_HOR_INI_TS, ? ), 'DD/MM/YYYY HH24.MI'), 0, TO_CHAR ( FEC_HOR_INI_TS , 'DD/MM/YYYY HH24.MI')) AS FEC_HOR_INI , " +
			             "decode (? , 1, TO_CHAR (CENBDT_F_SRV_TO_USR_DATE ( FEC_HOR_FIN_TS, ? ), 'DD/MM/YYYY HH24.MI'), 0, TO_CHAR ( FEC_HOR_FIN_TS , 'DD/MM/YYYY HH24.MI')) AS FEC_HOR_FIN , " +
			             "COD_TIPO AS COD_TIPO , " +
			             "COD_ORIGEN AS COD_ORIGEN , " +
			             "NVL ( ( NUM_MIN_NO_INDISPONIBILIDAD-MOD ( NUM_MIN_NO_INDISPONIBILIDAD , 60 ) ) /60 , 0 ) AS HORAS_NO_INDISPONIBILIDAD , " +
			             "NVL ( MOD ( NUM_MIN_NO_INDISPONIBILIDAD , 60 ) , 0 ) AS MINUTOS_NO_INDISPONIBILIDAD , " +
			             "NVL ( ( NUM_MIN_INDISPONIBILIDAD - MOD ( NUM_MIN_INDISPONIBILIDAD , 60 ) ) / 60 , 0 ) AS HORAS_INDISPONIBILIDAD , " +
			             "NVL ( MOD ( NUM_MIN_INDISPONIBILIDAD , 60 ) , 0 ) AS MINUTOS_INDISPONIBILIDAD , " +
			             "(SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_FUNCIONAL " +
			             "IN (SELECT COD_FUNCIONAL_PADRE FROM CENBDE_ELEMENTOS " +
			              "WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( COD_NODO_ASOCIADO))) AS DES_INST_PADRE " +
			          "FROM CENOPE_ININ_HIST_REOPEN " +
			          "WHERE ID_INCIDENCIA = ? " +
	 		 			"UNION ALL " +
	 		 		"SELECT " +
					"ID_INCIDENCIA AS ID_INCIDENCIA , " +
	    	                  "DECODE( " +
		   				     "(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ININ_mostrar_centraL_informe'),1,  " +
						       "(DECODE ( " +
						             "(SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS " +
					   	             "WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_AREA') " +
						                  "START WITH ID_SECUENCIAL_ELEMENTOS = COD_NODO_ASOCIADO " +
						                  "CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL), " +
					        		"(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_SEC_ELEM_Hidro_Area'),  " +
							    	       "(" +
								                "( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') " +
								                "START WITH ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( COD_NODO_ASOCIADO ) " +
					        	       			"CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) || ' / ' || " +
							   	             		"(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_EMPRESA = ? AND ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( COD_NODO_ASOCIADO )) " +
									      	        ")," +
									      	        "(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_EMPRESA = ? AND ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( COD_NODO_ASOCIADO ))" +
					              		"))," +
					              "(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_EMPRESA = ? AND ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( COD_NODO_ASOCIADO ))" +
							") AS DES_INSTALACION, " +
							"decode (? , 1, TO_CHAR (CENBDT_F_SRV_TO_USR_DATE ( FEC_HOR_INI_TS, ? ), 'DD/MM/YYYY HH24.MI'), 0, TO_CHAR ( FEC_HOR_INI_TS , 'DD/MM/YYYY HH24.MI')) AS FEC_HOR_INI , " +
	    			          "decode (? , 1, TO_CHAR (CENBDT_F_SRV_TO_USR_DATE ( FEC_HOR_FIN_TS, ? ), 'DD/MM/YYYY HH24.MI'), 0, TO_CHAR ( FEC_HOR_FIN_TS , 'DD/MM/YYYY HH24.MI')) AS FEC_HOR_FIN , " +
					"COD_TIPO AS COD_TIPO , " +
					"COD_ORIGEN AS COD_ORIGEN, " +
					"NVL ( ( NUM_MIN_NO_INDISPONIBILIDAD-MOD ( NUM_MIN_NO_INDISPONIBILIDAD , 60 ) ) /60 , 0 ) AS HORAS_NO_INDISPONIBILIDAD , " +
					"NVL ( MOD ( NUM_MIN_NO_INDISPONIBILIDAD , 60 ) , 0 ) AS MINUTOS_NO_INDISPONIBILIDAD , " +
					"NVL ( ( NUM_MIN_INDISPONIBILIDAD - MOD ( NUM_MIN_INDISPONIBILIDAD , 60 ) ) / 60 , 0 ) AS HORAS_INDISPONIBILIDAD , " +
					"NVL ( MOD ( NUM_MIN_INDISPONIBILIDAD , 60 ) , 0 ) AS MINUTOS_INDISPONIBILIDAD , " +
					"(SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE COD_FUNCIONAL " +
						"IN (SELECT COD_FUNCIONAL_PADRE FROM CENBDE_ELEMENTOS " +
								"WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( COD_NODO_ASOCIADO ))) AS DES_INST_PADRE " +
					"FROM CENOPE_ININ_INCIDENCIAS " +
						"WHERE ID_INCIDENCIA = ? " +
						") ORDER BY TO_DATE(FEC_HOR_INI, 'DD/MM/YYYY HH24.MI')" );

		// Replaces the language placeholder with the user's language
		sQueryListHorasIncidencia = replaceLanguage(sQueryListHorasIncidencia, "LAN_i18N", strLanguageUser);
		psListHorasIncidencia = conndbcenope.prepareStatement(sQueryListHorasIncidencia, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psListHorasIncidencia.setMaxRows(0);

		// Same filtered O1G list as the two queries before, without the page split, sorted by
		// CODIGO; its one placeholder is the flag from block 6.
		String sQueryListOrigMec = new String(
					"SELECT DISTINCT " +
					   "COD AS \"CODIGO\" , " +
					   "DES \"DESCRIPCION\" , " +
					   "NVL(COD_ALTER, 0) AS IND_ALTA_MOD " +
					"FROM CENBDT_TABLA " +
					"WHERE (? = '1' OR (COD not like " +
					   "(SELECT VALOR " +
					   	"FROM CENBDT_GLOBAL_CTE " +
					   	"WHERE GLOBAL_CTE = 'OPE_ININ_cod_Mecanico_largo'))) " +
						"AND IDTAB = 'O1G' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N') " + 
					"ORDER BY CODIGO " );

		// Replaces the language placeholder with the user's language
		sQueryListOrigMec = replaceLanguage(sQueryListOrigMec, "LAN_i18N", strLanguageUser);
		psListOrigMec = conndbcenope.prepareStatement(sQueryListOrigMec, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psListOrigMec.setMaxRows(0);
	}

    /**
     * Replaces all the instances of a pattern with the value of a parameter
     * @param aInput input string
     * @param aOldPattern pattern string
     * @param aNewPattern replace string
     * @return returns a string that is the similar resulting effect as calling
     * the  function String.replace for all combinations in the input string.
     */
    public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern)
	{
		// An empty pattern would be found at startIdx on every pass without moving it forward, so
		// the input is returned as it is.
		if (aOldPattern.equals(""))	{
			return aInput;
	    }
		// Matches are replaced from left to right without overlap. For example " = 'LAN_i18N' "
		// with ES becomes " = 'ES' ", and replacing aa in aaa with b gives ba.
		StringBuffer result = new StringBuffer();
		//startIdx and idxOld delimit various chunks of aInput; these
		//chunks always end where aOldPattern begins
		int startIdx = 0;
		int idxOld = 0;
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

	/**
	 * Borrows a connection only in pool mode and only when none is held, so repeated calls keep
	 * the same connection. Any exception from the pool becomes a line in strError and a false
	 * result, which prepare turns into an SQLException.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;

		strError = new String();

		if (! bSetConnection)
		{ // Open connections and other pre-operations
			try
			{
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_ININ_INFORME_PREL");
			}
			catch(Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
		return bOk;
	}

	/**
	 * Returns the pooled connection under the same key and caller name used to borrow it; when the
	 * connection belongs to the caller it does nothing and returns true.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;

		strError = new String();

	 	if (! bSetConnection)
		{ // Close connections
			try
			{
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope","CENOPE_MET_ININ_INFORME_PREL",conndbcenope);
			}
			catch(Exception excp)
			{
				strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// The field is cleared even when the release threw, so the next openConnections
			// borrows a new connection instead of reusing this one.
			conndbcenope = null;
		}
		return bOk;
	}

	/**
	 * Binds and runs the seven statements in index order, checking the size of each argument block
	 * first. The [query name, ResultSet] pairs collect in a local Vector that replaces vResultSet
	 * only after all seven queries succeed. A failure partway leaves vResultSet as it was, and the
	 * result sets opened before the failure are not stored anywhere.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(7);

 		Vector vArgsElementoUnico = (Vector) vArguments.get(0);
		if (vArgsElementoUnico.size() != 1)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

		// Numbers arrive as strings and go through Double before truncation, so "42" and "42.0"
		// both bind 42 and "42.9" binds 42. Text that is not a number throws
		// NumberFormatException, which is reported below with code -2.
		psElementoUnico.setLong(1, new Double((String) vArgsElementoUnico.get(0)).longValue());
		
		Vector vResultSetElementoUnico = new Vector(2);

		vResultSetElementoUnico.add(0, "CENOPE_QRY_BDI_ELEMENTO_UNICO");
		vResultSetElementoUnico.add(1, psElementoUnico.executeQuery() );
		
		vResultSetAux.add(0,vResultSetElementoUnico);

 		Vector vArgsIncidencia = (Vector) vArguments.get(1);
		if (vArgsIncidencia.size() != 4)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

		// Block 1 is laid out as [value for ID_SECUENCIAL_EMPRESA, incident id, value for
		// CENBDT_F_SRV_TO_USR_DATE, date flag]. The first value fills the three subquery
		// placeholders, the flag and value alternate for the two dates, and the incident id comes
		// last. For ["5","1201","3","1"] the binds are 5,5,5,1,3,1,3,1201.
		psIncidencia.setLong(1, new Double((String) vArgsIncidencia.get(0)).longValue());
		psIncidencia.setLong(2, new Double((String) vArgsIncidencia.get(0)).longValue());
		psIncidencia.setLong(3, new Double((String) vArgsIncidencia.get(0)).longValue());
		psIncidencia.setLong(4, new Double((String) vArgsIncidencia.get(3)).longValue());
		psIncidencia.setLong(5, new Double((String) vArgsIncidencia.get(2)).longValue());
		psIncidencia.setLong(6, new Double((String) vArgsIncidencia.get(3)).longValue());
		psIncidencia.setLong(7, new Double((String) vArgsIncidencia.get(2)).longValue());
		psIncidencia.setLong(8, new Double((String) vArgsIncidencia.get(1)).longValue());
		
		Vector vResultSetIncidencia = new Vector(2);

		vResultSetIncidencia.add(0, "CENOPE_QRY_ININ_INCIDENCIA");
		vResultSetIncidencia.add(1, psIncidencia.executeQuery() );
		
		vResultSetAux.add(1,vResultSetIncidencia);

 		Vector vArgsListTip = (Vector) vArguments.get(2);
		// The type list takes no parameters, so a non-empty block 2 is rejected.
		if (vArgsListTip.size() != 0)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

		Vector vResultSetListTip = new Vector(2);

		vResultSetListTip.add(0, "CENOPE_QRY_ININ_LIST_TIP");
		vResultSetListTip.add(1, psListTip.executeQuery() );
		
		vResultSetAux.add(2,vResultSetListTip);

 		Vector vArgsListOrigFirst = (Vector) vArguments.get(3);
		if (vArgsListOrigFirst.size() != 1)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

		// The flag is bound as text and compared with '1', so only the exact string 1 keeps every
		// code.
		psListOrigFirst.setString(1, (String) vArgsListOrigFirst.get(0));
		
		Vector vResultSetListOrigFirst = new Vector(2);

		vResultSetListOrigFirst.add(0, "CENOPE_QRY_ININ_LIST_ORIG_FIRST");
		vResultSetListOrigFirst.add(1, psListOrigFirst.executeQuery() );
		
		vResultSetAux.add(3,vResultSetListOrigFirst);

 		Vector vArgsListOrigLast = (Vector) vArguments.get(4);
		if (vArgsListOrigLast.size() != 1)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

		// The same flag goes to both sides of the MINUS, so both sides filter the codes alike and
		// the split stays consistent.
		psListOrigLast.setString(1, (String) vArgsListOrigLast.get(0));
		psListOrigLast.setString(2, (String) vArgsListOrigLast.get(0));

		Vector vResultSetListOrigLast = new Vector(2);

		vResultSetListOrigLast.add(0, "CENOPE_QRY_ININ_LIST_ORIG_LAST");
		vResultSetListOrigLast.add(1, psListOrigLast.executeQuery() );
		
		vResultSetAux.add(4,vResultSetListOrigLast);

 		Vector vArgsListHorasIncidencia = (Vector) vArguments.get(5);
		if (vArgsListHorasIncidencia.size() != 4)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

		// Block 5 has the same layout as block 1. Parameters 1 to 8 serve the history half of the
		// UNION ALL, and 9 to 16 repeat the same values for the current-row half.
		psListHorasIncidencia.setLong(1, new Double((String) vArgsListHorasIncidencia.get(0)).longValue());
		psListHorasIncidencia.setLong(2, new Double((String) vArgsListHorasIncidencia.get(0)).longValue());
		psListHorasIncidencia.setLong(3, new Double((String) vArgsListHorasIncidencia.get(0)).longValue());
		psListHorasIncidencia.setLong(4, new Double((String) vArgsListHorasIncidencia.get(3)).longValue());
		psListHorasIncidencia.setLong(5, new Double((String) vArgsListHorasIncidencia.get(2)).longValue());
		psListHorasIncidencia.setLong(6, new Double((String) vArgsListHorasIncidencia.get(3)).longValue());
		psListHorasIncidencia.setLong(7, new Double((String) vArgsListHorasIncidencia.get(2)).longValue());
		psListHorasIncidencia.setLong(8, new Double((String) vArgsListHorasIncidencia.get(1)).longValue());
		psListHorasIncidencia.setLong(9, new Double((String) vArgsListHorasIncidencia.get(0)).longValue());
		psListHorasIncidencia.setLong(10, new Double((String) vArgsListHorasIncidencia.get(0)).longValue());
		psListHorasIncidencia.setLong(11, new Double((String) vArgsListHorasIncidencia.get(0)).longValue());
		psListHorasIncidencia.setLong(12, new Double((String) vArgsListHorasIncidencia.get(3)).longValue());
		psListHorasIncidencia.setLong(13, new Double((String) vArgsListHorasIncidencia.get(2)).longValue());
		psListHorasIncidencia.setLong(14, new Double((String) vArgsListHorasIncidencia.get(3)).longValue());
		psListHorasIncidencia.setLong(15, new Double((String) vArgsListHorasIncidencia.get(2)).longValue());
		psListHorasIncidencia.setLong(16, new Double((String) vArgsListHorasIncidencia.get(1)).longValue());
		
		Vector vResultSetListHorasIncidencia = new Vector(2);

		vResultSetListHorasIncidencia.add(0, "CENOPE_QRY_ININ_LIST_HORAS_INCIDENCIA");
		vResultSetListHorasIncidencia.add(1, psListHorasIncidencia.executeQuery() );
		
		vResultSetAux.add(5,vResultSetListHorasIncidencia);

 		Vector vArgsListOrigMec = (Vector) vArguments.get(6);
		if (vArgsListOrigMec.size() != 1)
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

		// As in block 3, a single flag decides whether codes matching the configured pattern are
		// kept.
		psListOrigMec.setString(1, (String) vArgsListOrigMec.get(0));
		
		Vector vResultSetListOrigMec = new Vector(2);

		vResultSetListOrigMec.add(0, "CENOPE_QRY_ININ_LIST_ORIG_MEC");
		vResultSetListOrigMec.add(1, psListOrigMec.executeQuery() );
		
		vResultSetAux.add(6,vResultSetListOrigMec);
			// Paso del vector auxiliar al array especificado, si todo ha ido correctamente
			vResultSet = vResultSetAux;

			// Reached only when all seven queries have run and their pairs are stored.
			return(true);
		}
		catch(SQLException sqlex)
		{
			// Driver failures while binding or running are wrapped with code -1 and the driver's
			// text.
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
		{
			// Argument-count errors keep their code 1 and message.
			throw ex;
		}
		catch(Exception ex)
		{
			// Any other failure, for example ClassCastException when a block or value has the
			// wrong type, or NumberFormatException from a bad number, becomes code -2.
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
	}
}
