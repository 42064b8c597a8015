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
 * Runs two queries for one permission: index 0 is the permission detail and index 1 is its
 * comments. Each entry in vResultSet is [query name, ResultSet].
 */
public class CENOPE_MET_PETR_DETAIL_PERMISSION implements IExecutorMethod {
		private  String                                  strError              = null;
		private  String                                  strMethodName         = null;
		private  Vector                                  vArguments            = null;
		private  Vector                                  vResultSet            = null;
		private  boolean                                 bSetConnection        = false;
		private  String                                  strLanguageUser       = null;
		private  PreparedStatement                       ps0                   = null;
		private  PreparedStatement                       ps1                   = null;

		// Declaration of the references.
		private  Pool     		                    refPool                 = Pool.getInstance();
		private  Connection                         conndbcenope           = null;


		/**
		 * This method initialize the QuerySystem.
		 * @param strMethod      String. Current method name in execution.
		 * @param vArgumentValues Vector. Array with the external arguments.
		 * @param lUserId        Long.   User identifier.
		 * @param strUserName    String. User name.
		 * @param lProfileId     Long.   Profile Identifier.
		 * @param strLanguage    String. User Language.
		 * @param strCountry     String. User Country..
		 */
		public void   init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry){
		strMethodName    = strMethod;
		strLanguageUser  = strLanguage.toUpperCase().replace("'", "''");
		vArguments       = vArgumentValues;
		}


				public void setConnection(Connection conn)
				{
					if (conn != null) {
						// This must run while bSetConnection is still false, so that a connection
						// taken from the pool is freed before the caller's one replaces it.
						// Setting the flag first would leak the pooled connection.
						closeConnections();
						this.conndbcenope = conn;
						// After this, the caller owns the connection: closeConnections neither
						// frees it nor nulls it.
						this.bSetConnection = true;
					}
				}

				/**
		 * This method returns a vector with the max number of rows by queries.
		 * @return  Vector. Vector with the max number of rows by queries.
		 */
		public Vector getMaxNumberOfRecords()
		{
		 Vector vMaxNumberOfRecords = null;
		 int nNumQueries = 2;
		 vMaxNumberOfRecords = new Vector(nNumQueries);
		 vMaxNumberOfRecords.add(0,new Integer(0));
		 vMaxNumberOfRecords.add(1,new Integer(0));
		 return vMaxNumberOfRecords;
		}


		/**
		 * This method returns the resultset by the name of the query.
		 * @return ResultSet. Resultset obtained by the query name.
		 * @param  strQueryName. String. Query name.
		 * @throws NameNotFoundException.
		 */
		public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
		{
		 if(strQueryName.equals("CENOPE_QRY_PETR_DETALLE_PERMISO"))
		 {
		 		 return ((ResultSet) ((Vector) vResultSet.get(0)).get(1));
		 }
		else if (strQueryName.equals("CENOPE_QRY_PETR_DETALLE_PERMISO_COMENTARIO"))
		{
		 		 // Index 1 holds the comment results. Before a successful execute, vResultSet is
		 		 // null and this throws NullPointerException.
		 		 return ((ResultSet) ((Vector) vResultSet.get(1)).get(1));
		 }
		else
		{
		 throw new NameNotFoundException(13 , strQueryName);
		}
		}


		/**
		 * This method executes the QuerySystem with default parameters.
		 * @return boolean. Operation result.
		 * @throws GcqsQuerySystemException.
		 */
		public boolean execute() throws GcqsQuerySystemException{
		 return execute(ResultSet.TYPE_FORWARD_ONLY);
		}


		/**
		 * This method executes the QuerySystem.
		 * @return boolean. Operation result.
		 * @param nBrowseMode Int. Browse mode.
		 * @throws GcqsQuerySystemException.
		 */
		public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{

		 try
		{
		 closeStatements();
		 prepare(nBrowseMode);
		 return(executeQuerys());
		 }
		catch(GcqsQuerySystemException ex)
		{
			 throw ex;
		}
		catch(SQLException ex)
		{
		 throw new GcqsQuerySystemException(-1L , ex.toString());
		}
		}


		/**
		 * This method executes the QuerySystem.
		 * @return boolean. Operation result.
		 * @param  strMethod      String. Current method name in execution.
		 * @param  vArgumentsParam Vector. Array with the external arguments.
		 * @throws GcqsQuerySystemException.
		 */
		public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException{
		 return(execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY));
		}


		/**
		 * This method executes the QuerySystem.
		 * @return boolean. Operation result.
		 * @param  strMethod      String. Current method name in execution.
		 * @param  vArgumentsParam Vector. Array with the external arguments.
		 * @param  nCursorMode     Int.   Browse mode cursor.
		 * @throws GcqsQuerySystemException.
		 */
		public boolean execute(String strMethod,Vector vArgumentsParam,int nCursorMode) throws GcqsQuerySystemException{
		 try
		{
			closeStatements();
		 strMethodName  = strMethod;
		 vArguments     = vArgumentsParam;
			prepare(nCursorMode);
		 return(executeQuerys());
		 }
		catch(GcqsQuerySystemException ex)
		{
			 throw ex;
		}
		catch(SQLException ex)
		{
		 throw new GcqsQuerySystemException(-1L , ex.toString());
		}
		}


		/**
		 * This method returns the query results.
		 * @return Vector. ResulSet information.
		 */
		public Vector getResults(){
		 return(vResultSet);
		}


		/**
		 * This method close statements and it frees resources.
		 * exception java.sql.SQLException
		 */
		public void closeStatements() throws SQLException{
		 boolean bError = false;
		 strError = new String();

		 try{
			 if(ps0 != null) {
				  ps0.close();
			}
		 }
		 catch(SQLException sqlex){
			  strError += "Msg="  + sqlex.getMessage() + ", " +
								 "Error code="  + sqlex.getErrorCode() + ", " +
								 "State=" + sqlex.getSQLState() + "\r\n";
			  bError = true;
		 }
		 ps0 = null;
		 // Each statement is closed on its own, so a failure on ps0 still lets ps1 close. Both are
		 // nulled either way.
		 try{
			 if(ps1 != null) {
				  ps1.close();
			}
		 }
		 catch(SQLException sqlex){
			  strError += "Msg="  + sqlex.getMessage() + ", " +
								 "Error code="  + sqlex.getErrorCode() + ", " +
								 "State=" + sqlex.getSQLState() + "\r\n";
			  bError = true;
		 }
		 ps1 = null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if ( bError || !bConnOk )
                        throw new SQLException(strError);
		}


		/**
		 * This method prepares the QuerySystem setting the resources.
		 * @param nCursorMode Int. Browse cursor mode.
		 * @throws SQLException.
		 * @throws isf.util.GcqsQuerySystemException.
		 */
	private void prepare(int nCursorMode) throws SQLException , GcqsQuerySystemException {
		 String sQueryToken0 = null;
		 String sQueryToken1 = null;
		 // Get the connection(s) to the database.
		 if (vArguments.size() != 2) {
		  throw new GcqsQuerySystemException(6L , "Arguments blocks and number queries do not match");
		 }

		 if (!openConnections()){
			throw new SQLException(strError);
		 }

					// Every 'LAN_i18N' literal, including those passed to CENBDT_TRASLATE_TEXT, is
					// replaced by the next line with the upper-cased user language.
					sQueryToken0  = "SELECT P.F_SOLICITUD, P.ID_PERMISO, P.COD_PERMISO, P.DESC_TRABAJO, P.VERSION,    P.GRUPO, P.ESTRUCTURA, P.ELEMENTO,    (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = P.ELEMENTO) AS ELEM_DESC,    (SELECT CENBDT_TRASLATE_TEXT(T.NOM_TIPO_ELEMENTO , 'LAN_i18N') FROM CENBDE_V_ELEMENTOS E, CENBDE_V_TIPO_ELEMENTO T    WHERE E.ID_SECUENCIAL_ELEMENTOS = P.ELEMENTO AND E.COD_TIPO_ELEMENTO = T.COD_TIPO_ELEMENTO) AS TIPO_ELEM,    P.ESTADO,    P.SERVICIO_SOLICITANTE AS SERVICIO_COD,    (SELECT CENBDT_TRASLATE_TEXT(DESCRIPCION , 'LAN_i18N') FROM CENBDT_V_EM_SERVICIOS WHERE CODIGO = P.SERVICIO_SOLICITANTE GROUP BY CENBDT_TRASLATE_TEXT(DESCRIPCION , 'LAN_i18N')) AS SERVICIO_SOLICITANTE,    P.SOLICITANTE AS SOLICITANTE_COD,    (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = P.SOLICITANTE) AS SOLICITANTE,    P.TIPO AS TIPO_PER,    P.RESPONSABLE_EJEC, P.AGENTE_EJEC, P.AREA_AUTORIZ,    P.F_INICIO, P.F_FIN, P.LIBRO, P.PELIGRO, P.OBSERVACIONES, P.OPTIMIST_LOCK   FROM CENOPE_PETR_PERMISO P   WHERE ID_PERMISO =?";
					sQueryToken0  = CENOPE_MET_PETR_DETAIL_PERMISSION.replaceLanguage(sQueryToken0 , "LAN_i18N" , strLanguageUser);
					ps0 = conndbcenope.prepareStatement(sQueryToken0 , nCursorMode , ResultSet.CONCUR_READ_ONLY);
					// In JDBC, 0 means no row limit.
					ps0.setMaxRows(0);

			sQueryToken1  = "SELECT ID_COMENTARIO,\t   \t (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = USUARIO) AS USUARIO,   \t FECHA, COMENTARIO   FROM CENOPE_PETR_COMENTARIOS   WHERE ID_PERMISO = ?   ORDER BY FEC_HOR_ACT DESC";
					// sQueryToken1 contains no 'LAN_i18N', so this call returns it unchanged.
					sQueryToken1  = CENOPE_MET_PETR_DETAIL_PERMISSION.replaceLanguage(sQueryToken1 , "LAN_i18N" , strLanguageUser);
					// Both statements share one connection, and after execution both result sets
					// stay open together.
					ps1 = conndbcenope.prepareStatement(sQueryToken1 , nCursorMode , ResultSet.CONCUR_READ_ONLY);
					ps1.setMaxRows(0);

	}




	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
	{
		// An empty pattern has to return early: indexOf("") always matches at startIdx, so the
		// loop would never end.
		if (aOldPattern.equals(""))
		{
			return(aInput);
		}

		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		// Replaces every non-overlapping match from left to right. For example, "'LAN_i18N'" with
		// "EN" gives "'EN'".
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
		{
			result.append(aInput.substring(startIdx, idxOld));
			result.append(aNewPattern);
			startIdx = idxOld + aOldPattern.length();
		}

		result.append(aInput.substring(startIdx));
		return(result.toString());
	}
		/**
		 * This method opens to connections to the database.
		 * @return boolean. Operation result.
		 */
		private boolean openConnections(){
			boolean bOk = true;
			strError = new String();
			if (!bSetConnection)
			{
				try{
					// Takes a pooled connection only when none is held, so repeated prepare calls
					// reuse it.
					if (conndbcenope==null)
					conndbcenope =  refPool.getConnection("dbcenope","CENOPE_MET_PETR_DETAIL_PERMISSION");
					}
				catch(Exception excp)
				{
 				   strError += "Msg=" + excp.getMessage() + "\r\n";
					bOk       = false;
				}
			}
			return(bOk);
		}


		/**
		 * This method close the connection(s) to the database.
		 * @return boolean. Operation result.
		 */
		private boolean closeConnections(){
			boolean bOk = true;
			strError = new String();

			if (!bSetConnection)
			{
				try{
					if (conndbcenope!=null)
					  refPool.freeConnection("dbcenope","CENOPE_MET_PETR_DETAIL_PERMISSION", conndbcenope);
				}
				catch(Exception excp)
				{
					strError +="Msg=" + excp.getMessage() + "\r\n";
					bOk = false;
				}

				conndbcenope   = null;
			}
			return(bOk);
		}


		/**
		 * This method executes the querys.
		 * @return boolean. Operation result.
		 * @throws GcqsQuerySystemException.
		 */
		private boolean executeQuerys() throws GcqsQuerySystemException {
		 Vector vResultSetAux = null;
		 Vector vResultSetQuery = null;
		 Vector vQueryArgument = null;

	try
	{
	 int nNumQueries = 2;
	 //Create the vector for the result sets
	 vResultSetAux   = new Vector(nNumQueries);

//1)----------------------------------------------------------------------------------
					vQueryArgument = (Vector)vArguments.get(0);

					//Setting arguments
					if (vQueryArgument.size() != 1) {
					 throw new GcqsQuerySystemException(1L , "Invalid number of arguments");
					}
					
// The id is parsed as a Double and then truncated, so "12.7" binds 12 and "1e3" binds 1000. A
// non-numeric String fails with NumberFormatException, and a non-String fails with
// ClassCastException. Both are reported with code -2.
ps0.setLong(1,new Double((String) vQueryArgument.get(0)).longValue());

					 vResultSetQuery    = new Vector(2);
	     vResultSetQuery.add(0,"CENOPE_QRY_PETR_DETALLE_PERMISO");
	     vResultSetQuery.add(1,ps0.executeQuery());
	     vResultSetAux.add(0,vResultSetQuery);

//2)----------------------------------------------------------------------------------
					vQueryArgument = (Vector)vArguments.get(1);

					//Setting arguments
					if (vQueryArgument.size() != 1) {
					 throw new GcqsQuerySystemException(1L , "Invalid number of arguments");
					}
					
// The comment query uses the same parsing as the detail query, but reads its id from block 1. The
// two ids are not required to match.
ps1.setLong(1,new Double((String) vQueryArgument.get(0)).longValue());

					 vResultSetQuery    = new Vector(2);
	     vResultSetQuery.add(0,"CENOPE_QRY_PETR_DETALLE_PERMISO_COMENTARIO");
	     vResultSetQuery.add(1,ps1.executeQuery());
	     vResultSetAux.add(1,vResultSetQuery);

		 // vResultSet is replaced only after both queries have succeeded. If the second query
		 // fails, the earlier results are kept.
		 vResultSet = vResultSetAux;
		 return(true);
	 }
	catch(SQLException sqlex)
	{
	 throw new GcqsQuerySystemException(-1L , sqlex.toString());
	}
	catch(GcqsQuerySystemException ex)
	{
		 throw ex;
	}
	catch(Exception ex)
	{
	 throw new GcqsQuerySystemException(-2L , ex.toString());
	}
	}

}
