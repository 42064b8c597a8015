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
 * Runs the single connection-point query. Its results live in vResultSet as one entry of the form
 * [query name, ResultSet].
 */
public class CENOPE_MET_PETR_CONNECT_POS_INSULATE implements IExecutorMethod {
		private  String                                  strError              = null;
		private  String                                  strMethodName         = null;
		private  Vector                                  vArguments            = null;
		private  Vector                                  vResultSet            = null;
		private  boolean                                 bSetConnection        = false;
		private  String                                  strLanguageUser       = null;
		private  PreparedStatement                       ps0                   = null;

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
		// strLanguage must not be null, because it is upper-cased at once.
		strLanguageUser  = strLanguage.toUpperCase().replace("'", "''");
		vArguments       = vArgumentValues;
		}


				public void setConnection(Connection conn)
				{
					if (conn != null) {
						// This must run while bSetConnection is still false, so that a connection
						// taken from the pool is freed before the caller's one replaces it. If the
						// flag were set first, the pooled connection would never be returned.
						closeConnections();
						this.conndbcenope = conn;
						// From here on, openConnections and closeConnections leave the pool alone,
						// and the caller's connection is never freed or nulled here.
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
		 int nNumQueries = 1;
		 vMaxNumberOfRecords = new Vector(nNumQueries);
		 // There is one entry per query, in query order.
		 vMaxNumberOfRecords.add(0,new Integer(0));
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
		 if(strQueryName.equals("CENOPE_QRY_PETR_CONNECT_POS_INSULATE"))
		 {
		 		 // If no execute has succeeded yet, vResultSet is null and this throws
		 		 // NullPointerException.
		 		 return ((ResultSet) ((Vector) vResultSet.get(0)).get(1));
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
			// Closes the previous statements and releases the connection before prepare opens them
			// again.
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

		 // A failed close is recorded, but ps0 is still nulled and the connection still released.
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
		 // Get the connection(s) to the database.
		 if (vArguments.size() != 1) {
		  throw new GcqsQuerySystemException(6L , "Arguments blocks and number queries do not match");
		 }

		 if (!openConnections()){
			throw new SQLException(strError);
		 }

					// The literal 'LAN_i18N' is a placeholder that the next line replaces with the
					// upper-cased user language.
					sQueryToken0  = "SELECT COD AS  COD_CONNECT_POS_INSULATE,    DES AS   DES_CONNECT_POS_INSULATE  FROM CENBDT_TABLA   WHERE IDTAB = 'O1C' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')  ORDER BY DES";
					sQueryToken0  = CENOPE_MET_PETR_CONNECT_POS_INSULATE.replaceLanguage(sQueryToken0 , "LAN_i18N" , strLanguageUser);
					ps0 = conndbcenope.prepareStatement(sQueryToken0 , nCursorMode , ResultSet.CONCUR_READ_ONLY);
					// In JDBC, 0 means no row limit.
					ps0.setMaxRows(0);

	}




	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
	{
		// An empty pattern has to return early: indexOf("") always matches at startIdx, so the
		// loop below would never end.
		if (aOldPattern.equals(""))
		{
			return(aInput);
		}

		StringBuffer result = new StringBuffer();
		int startIdx = 0;
		int idxOld = 0;
		// Replaces every non-overlapping match from left to right. For example, "X = 'LAN_i18N'"
		// with "ES" gives "X = 'ES'".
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
					conndbcenope =  refPool.getConnection("dbcenope","CENOPE_MET_PETR_CONNECT_POS_INSULATE");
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
					  refPool.freeConnection("dbcenope","CENOPE_MET_PETR_CONNECT_POS_INSULATE", conndbcenope);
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
	 int nNumQueries = 1;
	 //Create the vector for the result sets
	 vResultSetAux   = new Vector(nNumQueries);

//1)----------------------------------------------------------------------------------
					vQueryArgument = (Vector)vArguments.get(0);

					//Checking arguments
					if (vQueryArgument.size() != 0) {
					 throw new GcqsQuerySystemException(1L , "Invalid number of arguments");
					}


					 vResultSetQuery    = new Vector(2);
	     vResultSetQuery.add(0,"CENOPE_QRY_PETR_CONNECT_POS_INSULATE");
	     vResultSetQuery.add(1,ps0.executeQuery());
	     vResultSetAux.add(0,vResultSetQuery);

		 // vResultSet is replaced only after every query has succeeded. On failure, the earlier
		 // results stay in place.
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
	 // Other runtime errors, such as a block that is not a Vector, are reported with code -2. SQL
	 // errors are reported with -1.
	 throw new GcqsQuerySystemException(-2L , ex.toString());
	}
	}

}
