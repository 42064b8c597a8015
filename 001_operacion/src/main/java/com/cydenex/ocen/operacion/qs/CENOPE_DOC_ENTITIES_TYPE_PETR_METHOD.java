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
 * Query executor for one query: it binds a document id and an entity type id and exposes the
 * single result set under the name CENOPE_DOC_ENTITIES_TYPE_PETR_QUERY.
 */
public class CENOPE_DOC_ENTITIES_TYPE_PETR_METHOD implements IExecutorMethod  {

	private String strError = null;//Mensaje de error acumulado
	private String strMethodName = null ;
	private Vector vArguments = null; //El parametro pasado a execute(String, Vector)
	private Vector vResultSet = null ; //Result

	private boolean bSetConnection = false;//Parametro indicando si la conexion estara fijo.
	private String strLanguageUser = null;//Idioma

	// Methods con sentencias SELECT
	private PreparedStatement ps0 = null;//Prepared statement
	// Object Pool para recoger conexiones

	private Pool refPool = Pool.getInstance() ;
	//Conexiones de datos
	private Connection conndbcenope = null;


	/**
	 * init
	 *
	 * @param strMethod
	 * @param vArgumentValues
	 * @param lUserId
	 * @param strUserName
	 * @param lProfileId
	 * @param strLanguage
	 * @param strCountry
	 */
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName,long lProfileId, String strLanguage,String strCountry) {
		this.strMethodName = strMethod;
		// strLanguage must not be null. It is upper-cased because it is spliced straight into the
		// SQL in place of LAN_i18N.
		this.strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		this.vArguments = vArgumentValues;
	}


	/**
	 * setConnection. Indica al Executor que el mismo tendra un solo manager de conexiones el proporcionado
	 *
	 * @param Connection
	 */
	public void setConnection(Connection conn) {
		// A null connection is ignored and pooled mode stays on.
		if (conn != null) {
			// This runs before bSetConnection is set, so a connection already taken from the pool
			// goes back to it. After that, open and close never touch the pool and the caller owns
			// the connection.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}//End Si Connection!= null
	}//End Method

	public Vector getMaxNumberOfRecords(){
		Vector vMaxNumberOfRecords=new Vector(1);
		// A single 0 entry, matching the setMaxRows(0) of the one query, which means no row limit.
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}


	/**
	 * getResultSet
	 * Se recoge una ResultSet determinado por su nombre
	 *
	 * @param String
	 * @return ResultSet
	 * @throws NameNotFoundException
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
		// Only valid after a successful execute, since vResultSet is null before that.
		if (strQueryName.equals("CENOPE_DOC_ENTITIES_TYPE_PETR_QUERY"))
			return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);

		else
			throw new NameNotFoundException(13L, strQueryName);
	}//End GetResultSet




	/****************************************************************************************
	 * execute
	 * Metodo para ejecutar las sentencias SQL que tienen los Methods
	 * @return boolean
	 * @throws GcqsQuerySystemException
	 ****************************************************************************************/
	public boolean execute() throws isf.util.GcqsQuerySystemException{
		// Runs with the arguments given to init.
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}//End execute

	public boolean execute(int nResultSetType) throws isf.util.GcqsQuerySystemException{
		try {
			closeStatements();
			prepare(nResultSetType);
			return executeQuerys();

		} catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(SQLException ex){
			// SQL failures reach the caller as code -1.
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}//Fin execute


	/**
	 * execute
	 * Metodo para ejecutar las sentencias SQL que tienen los Methods
	 *
	 * @param String
	 * @param Vector
	 * @return boolean
	 */
	public boolean execute(String strMethodName, Vector vArguments) throws isf.util.GcqsQuerySystemException{
		return execute(strMethodName, vArguments, ResultSet.TYPE_FORWARD_ONLY);
	}//End execute



	public boolean execute(String strMethodName, Vector vArguments,int nResultSetType) throws isf.util.GcqsQuerySystemException{
		try {
			// Returns the previous statement and the pooled connection first, and prepare below
			// takes a fresh one. Closing the statement also closes any result set handed out
			// earlier.
			closeStatements();

			this.strMethodName = strMethodName;
			this.vArguments = vArguments;

			prepare(nResultSetType);

			return executeQuerys();

		} catch(GcqsQuerySystemException ex){
			throw ex;
		}  catch(SQLException ex){
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}
	}//Fin execute



	/**
	 * getResults
	 * Returns vector de ResultSets
	 *
	 * @return Vector
	 */
	public Vector getResults() {
		return this.vResultSet;
	}//End getResult




	/**
	 * closeStatements
	 * Cierre de Statements creados
	 *
	 * @throws SQLException
	 */
	public void closeStatements() throws SQLException{
		strError = new String();

		boolean bError = false;

		//Cierre de Statement para SELECT, PL/SQL
		try {
			if (ps0  != null)
				ps0.close();
		} catch (SQLException sqlex) {
			strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		} //Fin de Try/Catch

		// Cleared even when close failed, so a later call never closes it twice.
		ps0   = null;


		//Liberacion del conexion (si lo habia)
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}//Fin closeStatements



	/**
	 * prepare
	 * Inicializacion de DataBase, de Statements, etc.
	 *
	 * @param int nResultSetType
	 * @throws SQLException,GcqsQuerySystemException
	 */
	private void prepare(int nResultSetType) throws SQLException,GcqsQuerySystemException {

		//Controllo che il numero degli elementi per blocchi di argomenti sia uguale al numero di sottoinsiemi di lavoro
		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");


		//Open de conexiones
		if (!openConnections())
			throw new SQLException(strError);


		// A scalar subquery gives null for an unmatched type or state and keeps the row. Each
		// subquery must return at most one row.
		String sQueryToken0 = "SELECT   CENOPE_PETR_PERMISO.ID_PERMISO AS ID_ENTIDAD"+
 " ,   CENOPE_PETR_PERMISO.ID_PERMISO "+
 " ,   CENOPE_PETR_PERMISO.COD_PERMISO"+
 " ,   CENOPE_PETR_PERMISO.DESC_TRABAJO" +
 "," +
 "   (SELECT D.DES_TIPO FROM CENOPE_PETR_TIPO_PERMISO D WHERE D.ID_TIPO_PER=CENOPE_PETR_PERMISO.TIPO)AS TIPO"+
 "," +
 "   (SELECT CENBDT_TRASLATE_TEXT (E.DES_ESTADO, 'LAN_i18N') FROM CENOPE_PETR_ESTADOS E WHERE E.ID_ESTADO=CENOPE_PETR_PERMISO.ESTADO) AS ESTADO" +
 "," +
 "   CENOPE_PETR_PERMISO.F_SOLICITUD " +
 " FROM "+
 "   CENOPE_PETR_PERMISO ,   CENBDT_V_DOC_ENTIDADES_DOCUM "+
 " WHERE "+
 "   CENBDT_V_DOC_ENTIDADES_DOCUM.ID_DOCUM = ? "+
 " AND CENBDT_V_DOC_ENTIDADES_DOCUM.ID_TIPO_ENTIDAD = ? " +
 " AND CENOPE_PETR_PERMISO.ID_PERMISO = CENBDT_V_DOC_ENTIDADES_DOCUM.ID_ENTIDAD ";


		//Creacion de PrepareStatements
		sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nResultSetType, ResultSet.CONCUR_READ_ONLY);

		ps0.setMaxRows(0);
	}//End prepare




	/**
	 * replaceLanguage. Resuelve la traducion de una sentencia GDQS/Token complexa o articulada
	 *
	 * @param String
	 * @param String
	 * @param String
	 * @return String
	 */
	public static String replaceLanguage(
		String aInput,
		String aOldPattern,
		String aNewPattern
	){
		// An empty pattern matches at every index without moving startIdx forward, so the loop
		// below would never end.
		if ( aOldPattern.equals("") ) {
			return aInput;
		}

		//Hecho a mano.... pero podriamos tambien buscar una librareria que lo haga mejor
		final StringBuffer result = new StringBuffer();

		int startIdx = 0;
		int idxOld = 0;

		// Replaces every non-overlapping match from left to right, e.g. "'LAN_i18N'" with "ES"
		// gives "'ES'".
		while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) {
			result.append( aInput.substring(startIdx, idxOld) );
			result.append( aNewPattern );

			startIdx = idxOld + aOldPattern.length();
		} ;

		result.append( aInput.substring(startIdx) )  ;

		return result.toString();
	}




	/**
	 *  openConnections
	 *
	 * @return boolean
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection) {

			try {
				// Reuses a connection already held and takes one from the pool only when none is
				// open.
				if (this.conndbcenope == null )
					this.conndbcenope = refPool.getConnection("dbcenope","CENOPE_DOC_ENTITIES_TYPE_PETR_METHOD");
			} catch (Exception excp) {
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}
		}
		return bOk;
	}//openConnections



	/**
	 * closeConnections
	 *
	 * @return boolean
	 */
	private boolean closeConnections() {
		boolean bOk = true;
		strError = new String();
		if (!bSetConnection){

			try {
				if (this.conndbcenope != null )
					refPool.freeConnection("dbcenope","CENOPE_DOC_ENTITIES_TYPE_PETR_METHOD",this.conndbcenope);
			} catch (Exception excp) {
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}


			// Dropped even when the release failed, so the next open asks the pool again.
			conndbcenope = null;
		}//End If bSetConnection

		return bOk;
	}//closeConnections

	/**
	 * executeQuerys
	 *
	 * @return boolean
	 * @throws GcqsQuerySystemException
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException{
		try{
			Vector vResultSetAux = new Vector(1);

			//Parse e verificaciones por cada itemsarray
			Vector vQueryArgument = (Vector)vArguments.get(0);
			// The expected order is document id, then entity type id, both as numeric strings.
			if (vQueryArgument.size() != 2)
				throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
			// The string is parsed as a Double and truncated, so "12.7" binds 12. A non-numeric or
			// non-String value ends as error -2.
			ps0.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
			ps0.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());
			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_DOC_ENTITIES_TYPE_PETR_QUERY");
			vResultSetQuery.add(1,ps0.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);

			// Replaced only on success, so a failed run keeps the previous results.
			this.vResultSet = vResultSetAux;
			return true;
		} catch(SQLException sqlex){
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		} catch(GcqsQuerySystemException ex){
			throw ex;
		} catch (Exception ex){
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}
	}//End executeQuerys



}//Fin Class CENOPE_DOC_ENTITIES_TYPE_PETR_METHOD
