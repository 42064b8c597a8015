package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Runs one query that sums consumption per start type and unit code for the consumption record of
 * a group in force at a given moment.
 */
public class CENOPE_MET_PAFU_INFORME_VIGENTE_CONS_CC_TARRANQUE implements IExecutorMethod
{

	/* Instance Variables */
	/**
	 * This field contains the error messages.
	 */
	private String strError=null;

	/**
	 * This field contains the method name.
	 */
	private String strMethodName=null;

	/**
	 * This field contains the arguments to execute the method.
	 */
	private Vector vArguments=null;

	/**
	 * ResultSet of the method.
	 */
	private Vector vResultSet=null;

	/**
	 * A boolean value which indicates if the connection was set by the setConnection method.
	 */
	private boolean bSetConnection=false;

	/**
	 * Prepare statement to execute the query.
	 */
	private PreparedStatement ps=null;

	private Pool refPool = Pool.getInstance();

	/*Connections*/
	private Connection conndbcenope=null;

	/* Methods */

	/**
	 * Initializes the method name and its arguments.
	 */
	public void init(String strMethod, Vector vArgumentValues,long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
		strMethodName=strMethod;
		vArguments=vArgumentValues;

	}
	public void setConnection(Connection conn)
	{
		if(conn!=null)
		{
			// Runs while bSetConnection is still false, so a pool connection this object already
			// holds is returned before the caller's one replaces it. After this, the object never
			// opens or frees a connection itself.
			closeConnections();
			conndbcenope=conn;
			bSetConnection=true;
		}
	}

	/**
	 * Method which returns a vector with the max number of records to recover.
	 * @return A vector with the max number of records to recover.
	 */
	public Vector getMaxNumberOfRecords()
	{
		// One entry for the single query. The 0 agrees with setMaxRows(0) in prepare.
		Vector vMaxNumberOfRecords=new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}
	public java.sql.ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException
	 {
		// Only the exact query name is accepted. Call only after a successful execute, because
		// vResultSet stays null until then.
		if (strQueryName.equals("CENOPE_QRY_PAFU_INFORME_VIGENTE_CONS_CC_TARRANQUE"))
			return (java.sql.ResultSet) ((Vector)vResultSet.get(0)).get(1);
		throw new NameNotFoundException(13, strQueryName);
	 }
	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	 {
		try	{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch (GcqsQuerySystemException ex)	{
			throw ex;
		}
		 catch (SQLException ex)
 {
			throw new GcqsQuerySystemException(-1L, ex.toString());
 }

	 }
	public boolean execute(String strMethod, Vector vArgumentsParam)	throws GcqsQuerySystemException
	 {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	 }
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	 {
		try	{
			// Closes the previous statement, and a pooled connection, before the statement is
			// prepared again. execute(int) skips this step.
			closeStatements();
			strMethodName=strMethod;
			vArguments=vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}
		catch(SQLException ex){
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}
/**
 * Returns the result set of the method.
 * @return The result set of the method.
 */
	public Vector getResults() {
	 return vResultSet;
	} /*end getResults*/

	/**
	 * Closes the statement of the queries.
	 */
	public void closeStatements() throws SQLException
	{
		strError=new String();
		boolean bError=false;
		try
 {
			if(ps!=null)
				ps.close();
 }catch(SQLException sqlex)
 {
			strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
	 }
		ps=null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError==true || bConnOk==false)
			throw new SQLException(strError);

 }/*closeStatements*/


	/**
	 * Prepares the querys.
	 */
	private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
	 {
		// Exactly one argument block, matching the one query.
		if (vArguments.size()!= 1)
			throw new GcqsQuerySystemException(6L,
		"Arguments blocks and number queries do not match");

		if (openConnections() == false)
			throw new SQLException(strError);

		// The inner subquery picks the latest non-null application time at or before the timestamp
		// for the group. If no record qualifies, the result is empty. If two of its records share that
		// time, the "=" subquery returns several rows and the database raises an error.
		ps=conndbcenope.prepareStatement("SELECT B.ID_PAFU_CC_TIPO_ARRANQUE, D.COD_UNIDAD, SUM(A.CONSUMO) AS CONSUMO "
+ " FROM CENOPE_PAFU_CC_CONS_DATOS A, CENOPE_PAFU_CC_ARRANQUES B, CENOPE_PAFU_CC_CONSUMOS C, CENOPE_PAFU_UNIDADES D "
+ "  WHERE A.ID_PAFU_CC_CONSUMOS = B.ID_PAFU_CC_CONSUMOS AND   "
+ "\t  A.ID_PAFU_CC_CONSUMOS = C.ID_PAFU_CC_CONSUMOS AND  "
+ "\t A.ID_PAFU_CC_CONSUMOS=(SELECT ID_PAFU_CC_CONSUMOS   "
+ "\t \t FROM CENOPE_PAFU_CC_CONSUMOS   "
+ "\t \t WHERE FEC_HOR_APLICACION_TS = (SELECT MAX(FEC_HOR_APLICACION_TS)   "
+ "\t \t\t\tFROM CENOPE_PAFU_CC_CONSUMOS   "
+ "\t\t\t\tWHERE COD_GRUPO = ? AND   "
+ "\t\t\t\tFEC_HOR_APLICACION_TS IS NOT NULL AND   "
+ "\t\t\t\tFEC_HOR_APLICACION_TS <= ? )   "
+ "\t\t\t\tAND COD_GRUPO = ? ) AND   "
+ "\t A.ID_PAFU_CC_ARRANQUES=B.ID_PAFU_CC_ARRANQUES AND  "
+ "\t C.ID_PAFU_UNIDADES_CONSUMO = D.ID_PAFU_UNIDADES  GROUP BY B.ID_PAFU_CC_TIPO_ARRANQUE, D.COD_UNIDAD"
			,nBrowseMode,ResultSet.CONCUR_READ_ONLY);

		// 0 means no row limit in JDBC.
		ps.setMaxRows(0);
	}/*prepare*/


	/**
	 * Open the connections if the connection was not set by the setConnection method.
	 * If case of failure strError will begin a sequence of error messages.
	 * @return true  if no error occurs, false  otherwise.
	 */
	private boolean openConnections()
	{
		boolean bOk=true;
		strError=new String();
		if(bSetConnection==false)
 {
			try
 {

				// A connection already held is reused across executions.
				if(conndbcenope==null)
					conndbcenope=refPool.getConnection("dbcenope","CENOPE_MET_PAFU_INFORME_VIGENTE_CONS_CC_TARRANQUE");
			}
 catch(Exception excp)
 {
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}
 }
		return bOk;
	}/*openConnections*/


	/**
	 * Closes the connections if the connection was not set by the setConnection method.
	 * If case of failure strError will begin a sequence of error messages.
	 * @return true  if no error occurs, false  otherwise.
	 */
	private boolean closeConnections()
	{
		boolean bOk=true;
		strError=new String();
		if(bSetConnection==false)
 {
			try {
				if(conndbcenope!=null)
					refPool.freeConnection("dbcenope","CENOPE_MET_PAFU_INFORME_VIGENTE_CONS_CC_TARRANQUE",conndbcenope);
			}catch(Exception excp){
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}
			// The reference is dropped even when freeing it failed.
			conndbcenope=null;
 }
		return bOk;
	}/*closeConnections*/

	/**
	 * Execute the query.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		try {
			Vector vResultSetAux=new Vector(1);

			// Block 0 holds [group code, timestamp string].
			Vector	vQueryArgument=(Vector)vArguments.get(0);
			if(vQueryArgument.size()!=2)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			/*Set query arguments*/
			ps.setString(1,(String)vQueryArgument.get(0));
			// A parse failure or a missing value is not an SQLException, so it is reported with
			// code -2.
			ps.setTimestamp(2,new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(1)).getTime()));
			ps.setString(3,(String)vQueryArgument.get(0));

			/*Execute query*/
			Vector vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_PAFU_INFORME_VIGENTE_CONS_CC_TARRANQUE");
			// The ResultSet stays open and belongs to ps. Closing ps closes it too, so it is valid
			// only until closeStatements or the next execute(String, Vector).
			vResultSetQuery.add(1,ps.executeQuery());

			/*Create result set*/
			vResultSetAux.add(0,vResultSetQuery);
			/*Create the result set to return*/
			vResultSet=vResultSetAux;
		} /*end Try*/
		catch (SQLException sqlex)	{
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch (GcqsQuerySystemException ex)	{
			throw ex;
		}
		catch (Exception ex)	{
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
		// Always true; every failure is thrown instead.
		return true;

	}/*executeQuerys*/


}/*Class*/
