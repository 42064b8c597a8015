package com.cydenex.ocen.operacion.qs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

/**
 * Runs one fixed query against the dbcenope pool and hands back its ResultSet, stored under the
 * query name.
 */
public class 
	CENOPE_MET_INTERFASE_BO_T_ORIGEN_ENER
implements 
	isf.domain.gcqs.IExecutorMethod
{

	private String strError=null;

	//execute
	private String strMethodName=null;
	private Vector vArguments=null;
	private Vector vResultSet=null;

	//Persistence
	private boolean bSetConnection=false;
	private PreparedStatement preparedStatement=null;
	private isf.db.Pool refPool=isf.db.Pool.getInstance();
	private Connection
			conndbcenope=null;

	public CENOPE_MET_INTERFASE_BO_T_ORIGEN_ENER() 
	{
	}

	public void init(String strMethodName, Vector vArguments,long userId, String userName, long profileId, String strLanguage, String strCountry) 
	{
		this.strMethodName=strMethodName;
		this.vArguments=vArguments;
	}

	public void setConnection(java.sql.Connection conn) 
	{
		if (conn!=null)
		{
			// Any pooled connection held so far goes back to the pool before the caller's
			// connection is stored. Once bSetConnection is set, openConnections and
			// closeConnections leave the connection to the caller.
			closeConnections();
			conndbcenope=conn;
			bSetConnection=true;
		}
	}
 
	public Vector getMaxNumberOfRecords()
	{
		// There is one entry per query, and this method has one query; the value is always 0.
		Vector vMaxNumberOfRecords=new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	* Returns a ResultSet of a query provided its name. Use the method getResults to
	* obtain all results.
	* @param strQueryName Name of the query.
	* @return ResultSet object containing the records obtained when queried.
	*/
	public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException
	{
		//Extract the result
		if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_T_ORIGEN_ENER"))
			return (java.sql.ResultSet) ((java.util.Vector) vResultSet.get(0)).get(1);
		// Any name other than this method's single query is rejected with code 13. Call this only
		// after a successful execute; before that there is no result vector.
		throw new isf.domain.gcqs.NameNotFoundException
			(13L,strQueryName);
	}

	public boolean execute() throws isf.util.GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int browseMode) throws isf.util.GcqsQuerySystemException 
	{
		try 
		{
			closeStatements();
			prepare(browseMode);
			return executeQuerys();
		} 
		catch (isf.util.GcqsQuerySystemException ex) 
		{
			throw ex;
		} 
		catch (java.sql.SQLException ex) 
		{
			throw new isf.util.GcqsQuerySystemException
				 (-1L,ex.toString());
		}
	}					

	public boolean execute(String strMethodName,Vector vArguments) 
	throws isf.util.GcqsQuerySystemException
	{
		return execute(strMethodName,vArguments,ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	* Execute the queries of this normal method.
	* @param strMethodName Name of the method with which this class was initially admitted.
	* @param vArguments Query arguments.
	* @param browseMode Browsing mode of each query.
	* @return Indicates if the queries were successfully executed.
	*/
	public boolean execute(String strMethodName,Vector vArguments,int browseMode) 
	throws isf.util.GcqsQuerySystemException
	{
		try 
		{
			// This releases the previous statement and pooled connection first, and prepare then
			// takes a fresh connection from the pool.
			closeStatements();
			this.strMethodName=strMethodName;
			this.vArguments=vArguments;
			prepare(browseMode);
			return executeQuerys();
		} 
		catch (isf.util.GcqsQuerySystemException ex) 
		{
			throw ex;
		} 
		catch (java.sql.SQLException ex) 
		{
			throw new isf.util.GcqsQuerySystemException
				(-1L,ex.toString());
		}
	}

	/**
	* Return a Vector containing all the results from the method's queries.
	* Each element in this vector is a Vector containing in first place the
	* name of the query and in second place the query's result set.
	* @return Vector of Vector's containing the results.
	*/
	public Vector getResults()
	{
		return vResultSet;
	}

	/**
	* Close resources used in this class: statements and connections.
	* This method must be called explicitly to close all resources.
	* @throws SQLException Indicates that an error occurred when
	* closing resources (see getErrorCode and getSQLState).
	*/ 
	public void closeStatements() throws java.sql.SQLException
	{
		// strError is reset here and again inside closeConnections, so the thrown message holds
		// only the errors from the step that failed.
		strError=new String();
		boolean bError=false;
		try 
		{
			//Close statement
			if (preparedStatement!=null) preparedStatement.close(); 
		} 
		catch (java.sql.SQLException sqlex) 
		{
			strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()
				+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		preparedStatement=null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk) 
		{
			return;
		} 
		else 
		{
			throw new java.sql.SQLException(strError);
		}
	} 

	private void prepare(int browseMode) 
	throws java.sql.SQLException,isf.util.GcqsQuerySystemException
	{
		// Exactly one argument block is required because this method runs exactly one query; any
		// other count fails with code 6. That block must be empty because the SQL has no
		// placeholders; otherwise it fails with code 1.
		if (vArguments.size()!=1)
			throw new isf.util.GcqsQuerySystemException
				(6L,
				"Arguments blocks and number queries do not match");

		//Open connections
		if (!openConnections())
			throw new java.sql.SQLException(strError);

		// ===
		// = Prepare query: CENOPE_QRY_INTERFASE_BO_T_ORIGEN_ENER
		// ===
		Vector vQueryArgument=(java.util.Vector) vArguments.get(0);

		//There must be the correct number of arguments for this query
		if (vQueryArgument.size()!=0)
			throw new isf.util.GcqsQuerySystemException
				(1L,
				"Invalid number of arguments");
    
		//Array substitution validation
		boolean bArrayExpected=false;
		// Each row comes back as one text column. The fields are joined by the CHR(9) separator,
		// and the update stamp is formatted with CHR(58) between hour, minute and second. A row is
		// kept when its stamp lies between midnight today minus the day count read from
		// CENBDT_REF_COD_PARAM and midnight today. With a count of 3, the window starts at
		// midnight three days back, and rows stamped later today are left out.
		try 
		{
			//Create pattern
			isf.domain.gcqs.PatternTemplateSQL templateSQL=new isf.domain.gcqs.PatternTemplateSQL
    			("select cod_origen||chr(9)|| des_origen||chr(9)|| TO_CHAR (FEC_HOR_ACT , 'YYYYMMDDHH24' || CHR ( 58 ) || 'MI' || CHR ( 58 ) || 'SS' ) " + 
    			"from cenbdm_medidas_origen " +
    			"where fec_hor_act between trunc(sysdate, 'DD') - ( " + 
    			"SELECT TO_NUMBER ( CODIGO ) " + 
    			"FROM CENBDT_REF_COD_PARAM " +
    			"WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");//WARNING - Do not add more than one consecutive space

			//Create PreparedStatement obejct
			try 
			{
				preparedStatement=conndbcenope.prepareStatement(templateSQL.getCompleteForm(), browseMode, ResultSet.CONCUR_READ_ONLY);
				// Zero means the driver applies no row limit.
				preparedStatement.setMaxRows(0);//WARNING, Developer: Change this according to the query
			} 
			catch (isf.util.NotEnoughArgumentsException neaex) 
			{
				throw new java.sql.SQLException(neaex.toString());
			}
		}
		catch (ClassCastException ex)
		{
			throw new isf.util.GcqsQuerySystemException
				(bArrayExpected ? 11L 
									: 12L
				,(bArrayExpected ? "An array value":"A primitive value")+" was expected");
		}
		// ===
	}

	/**
	* Opens existing connections.
	* @return Indicates if connections were successfully opened. Check strError field for details.
	*/ 
	private boolean openConnections()
	{
		boolean bOk=true;
		strError=new String();
		//DBConx_dbcenope connections
		if (!bSetConnection)
		{
			try 
			{ 
				// A connection already held is reused. The pool key and owner name here must match
				// those passed to freeConnection.
				if (conndbcenope==null)conndbcenope=refPool.getConnection("dbcenope"
											,"CENOPE_MET_INTERFASE_BO_T_ORIGEN_ENER"); 
			} 
			catch (Exception excp) 
			{ 
				strError+="Msg="+excp.getMessage()+"\r\n"; 
				bOk=false; 
			}
		}
		return bOk;
	}

	/**
	* Closes existing connections.
	* @return Indicates if connections were successfully closed. Check strError field for details.
	*/ 
	private boolean closeConnections()
	{
		boolean bOk=true;
		strError=new String();
		//DBConx_dbcenope connections
		if (!bSetConnection)
		{
			try 
			{ 
				if (conndbcenope!=null)refPool.freeConnection("dbcenope"
												,"CENOPE_MET_INTERFASE_BO_T_ORIGEN_ENER",conndbcenope); 
			} 
			catch (Exception excp) 
			{ 
				strError+="Msg="+excp.getMessage()+"\r\n"; bOk=false; 
			}
			// The field is cleared even when returning the connection failed, so the next open
			// takes a new connection.
			conndbcenope=null;
		}
		return bOk;
	}

	/**
	* Executes in sequential mode the queries using the prepared statements, and
	* save the results into the Vector internal structure vResultSet.
	*/
	private boolean executeQuerys()
	throws isf.util.GcqsQuerySystemException 
	{
		try 
		{
			Vector vResultSetAux=new Vector(1);
			Vector vResultSetQuery;

			//Invoke query: CENOPE_QRY_INTERFASE_BO_T_ORIGEN_ENER

			vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_T_ORIGEN_ENER");

			// The ResultSet belongs to preparedStatement, so closing or re-preparing the statement
			// also closes any result set handed out earlier.
			vResultSetQuery.add(1,preparedStatement.executeQuery());

			vResultSetAux.add(0,vResultSetQuery);

			// vResultSet is replaced only after the query succeeds, so a failed run keeps the
			// previous results.
			vResultSet=vResultSetAux;

			return true;
		} 
		catch (java.sql.SQLException sqlex) 
		{
			throw new isf.util.GcqsQuerySystemException
				(-1L,sqlex.toString());
		}
		catch (Exception ex) 
		{
			// Anything other than an SQLException, such as a statement that was never prepared, is
			// reported with code -2.
			throw new isf.util.GcqsQuerySystemException
				(-2L,ex.toString());
		}
	}

}
