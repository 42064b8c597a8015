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
 * Fetches one consumption record, with its group's functional name, by record ID.
 */
public class CENOPE_MET_PAFU_OBT_DATOS_CONSUMOS implements IExecutorMethod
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
			// holds is returned before the caller's one replaces it. From then on the caller owns
			// the connection.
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
		Vector vMaxNumberOfRecords=new Vector(1);
		// One entry for the single query. The 0 agrees with setMaxRows(0) in prepare.
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}
	public java.sql.ResultSet getResultSet(String strQueryName)
		throws NameNotFoundException
	 {
		// Only this exact name is accepted. vResultSet is null until execute succeeds, so call
		// this only afterwards.
		if (strQueryName.equals("CENOPE_QRY_PAFU_OBT_DATOS_CONSUMOS"))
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
			// Releases the previous statement, and a pooled connection, before new arguments are
			// prepared. execute(int) does not do this.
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

		// The NOM_FUNCIONAL subquery compares TO_NUMBER(COD_GRUPO), so a non-numeric group code
		// makes the database raise an error. If no element matches, the name is null.
		// FEC_HOR_APLICACION_TS is returned under the alias FEC_HOR_APLICACION.
		ps=conndbcenope.prepareStatement("SELECT A.ID_PAFU_CONSUMOS, "
+ "   A.OPTIMIST_LOCK, "
+ "   A.ID_PAFU_TIPOS_INFORME, "
+ "   ( SELECT NOM_FUNCIONAL "
+ "   FROM CENBDE_V_ELEMENTOS "
+ "   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_GRUPO ) "
+ "   ) AS NOM_FUNCIONAL, "
+ "   A.COD_GRUPO, "
+ "   A.FEC_HOR_APLICACION_TS AS FEC_HOR_APLICACION, "
+ "   A.FEC_EDICION, "
+ "   A.FEC_HOR_ACT, "
+ "   A.NUM_REVISION, "
+ "   A.COD_USU_RESPONSABLE, "
+ "   A.IND_DESACTUALIZADO, "
+ "   A.NUM_CG_CFRIA_TFRIA, "
+ "   A.NUM_CG_CFRIA_TTEMP, "
+ "   A.NUM_CG_CFRIA_TCAL, "
+ "   A.NUM_CG_CEMB_TFRIA, "
+ "   A.NUM_CG_CEMB_TTEMP, "
+ "   A.NUM_CG_CEMB_TCAL, "
+ "   A.NUM_CG_CCAL_TFRIA, "
+ "   A.NUM_CG_CCAL_TTEMP, "
+ "   A.NUM_CG_CCAL_TCAL, "
+ "   A.NUM_CF_CFRIA_TFRIA, "
+ "   A.NUM_CF_CFRIA_TTEMP, "
+ "   A.NUM_CF_CFRIA_TCAL, "
+ "   A.NUM_CF_CEMB_TFRIA, "
+ "   A.NUM_CF_CEMB_TTEMP, "
+ "   A.NUM_CF_CEMB_TCAL, "
+ "   A.NUM_CF_CCAL_TFRIA, "
+ "   A.NUM_CF_CCAL_TTEMP, "
+ "   A.NUM_CF_CCAL_TCAL, "
+ "   A.NUM_CE_CFRIA_TFRIA, "
+ "   A.NUM_CE_CFRIA_TTEMP, "
+ "   A.NUM_CE_CFRIA_TCAL, "
+ "   A.NUM_CE_CEMB_TFRIA, "
+ "   A.NUM_CE_CEMB_TTEMP, "
+ "   A.NUM_CE_CEMB_TCAL, "
+ "   A.NUM_CE_CCAL_TFRIA, "
+ "   A.NUM_CE_CCAL_TTEMP, "
+ "   A.NUM_CE_CCAL_TCAL, "
+ "   A.NUM_CC_CFRIA_TFRIA, "
+ "   A.NUM_CC_CFRIA_TTEMP, "
+ "   A.NUM_CC_CFRIA_TCAL, "
+ "   A.NUM_CC_CEMB_TFRIA, "
+ "   A.NUM_CC_CEMB_TTEMP, "
+ "   A.NUM_CC_CEMB_TCAL, "
+ "   A.NUM_CC_CCAL_TFRIA, "
+ "   A.NUM_CC_CCAL_TTEMP, "
+ "   A.NUM_CC_CCAL_TCAL, "
+ "   A.DES_OBSERVACIONES "
+ "  FROM CENOPE_PAFU_CONSUMOS A "
+ "  WHERE A.ID_PAFU_CONSUMOS = ?"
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
					conndbcenope=refPool.getConnection("dbcenope","CENOPE_MET_PAFU_OBT_DATOS_CONSUMOS");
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
					refPool.freeConnection("dbcenope","CENOPE_MET_PAFU_OBT_DATOS_CONSUMOS",conndbcenope);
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

			Vector	vQueryArgument=(Vector)vArguments.get(0);
			// Block 0 holds only the record ID as a string.
			if(vQueryArgument.size()!=1)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");

			/*Set query arguments*/
			ps.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());

			/*Execute query*/
			Vector vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_PAFU_OBT_DATOS_CONSUMOS");
			// The ResultSet stays open and is closed with ps. It is valid only until
			// closeStatements or the next execute(String, Vector).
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
			// Code -1 marks SQL errors and -2 any other exception.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
		// Always true; every failure is thrown instead.
		return true;

	}/*executeQuerys*/


}/*Class*/
