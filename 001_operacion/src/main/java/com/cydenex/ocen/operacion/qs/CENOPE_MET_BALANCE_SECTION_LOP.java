/*
 * Runs two fixed SELECTs without parameters on the same connection and exposes both open
 * ResultSets by query name. The first lists each distinct cod_measure_input in
 * CENOPE_BALANCE_REL_MED. The second joins that table with CENBDM_MEDIDAS on the measure code to
 * return the BDM measure code, its description and COD_TIPO_VALOR. Callers pass two empty argument
 * blocks in query order, and execute closes prior statements, prepares both, runs them in order
 * and stores the list of pairs. The connection comes from the Pool unless one was supplied through
 * setConnection.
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

public class CENOPE_MET_BALANCE_SECTION_LOP implements IExecutorMethod
{
	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * The flag is set by setConnection and never cleared, so later calls neither fetch nor release
     * a pooled connection.
     */
    private boolean bSetConnection = false;
	private PreparedStatement psRelMed = null;
	private PreparedStatement psMeasureBdm = null;

    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, 
		long lUserId, String strUserName, long lProfileId, 
		String strLanguage, String strCountry)
	{
		strMethodName = strMethod;
		vArguments = vArgumentValues;
	}

    public void setConnection(Connection conn)
    {
        if (conn != null)
        {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords()
	{
		Vector vMaxNumberOfRecords = new Vector(2);
        vMaxNumberOfRecords.add(0, new Integer(0)); //CENOPE_QRY_BALANCE_SECTION_LOP
        // Index 1 belongs to the second query. Both entries are 0, matching the two setMaxRows(0)
        // calls, so neither result is capped.
        vMaxNumberOfRecords.add(1, new Integer(0)); //CENOPE_QRY_BALANCE_COD_MEA_BDM_FROM_REL_MED
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{         
	    // Query names map to positions in vResultSet: the first name to index 0 and the second to
	    // index 1, each entry a [name, ResultSet] pair built in executeQuerys. The lookup is valid
	    // only after a successful execute.
	    if (strQueryName.equals("CENOPE_QRY_BALANCE_SECTION_LOP"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
	    else
			if (strQueryName.equals("CENOPE_QRY_BALANCE_COD_MEA_BDM_FROM_REL_MED"))
				return (ResultSet)((Vector)vResultSet.get(1)).get(1);
			else
				throw new NameNotFoundException(13L,
					strQueryName);  
	}

	public boolean execute() throws GcqsQuerySystemException
	{
        return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(
				-1L, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException
	{
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, 
		int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Closing both statements first also closes the previous run's ResultSets, per JDBC,
			// before the new argument blocks are stored.
			closeStatements();

			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);         
			return executeQuerys();
		}
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(
				-1L, ex.toString());
		}
	}

	public Vector getResults()
	{
		return vResultSet;
	}

	public void closeStatements() throws SQLException
	{
		strError = new String();
		boolean bError = false;

		try
		{
			// Each statement is closed in its own try, so a failure on the first still lets the
			// second close, and both messages accumulate.
			if (psRelMed != null)
				psRelMed.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg="+sqlex.getMessage()+", Error code=" +
				sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}                  
		psRelMed = null;                         
		try
		{
			if (psMeasureBdm != null)
				psMeasureBdm.close();
		}
		catch(SQLException sqlex)
		{
			strError += "Msg="+sqlex.getMessage()+", Error code=" +
				sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}
		psMeasureBdm = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
        {
		    throw new SQLException(strError);
        }
	}

	private void prepare(int nBrowseMode) throws SQLException,
		GcqsQuerySystemException
	{
		// Two blocks are required, one per query, matched by position.
		if (vArguments.size() != 2)
			throw new GcqsQuerySystemException(6,
				"Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);

		psRelMed = 
			conndbcenope.prepareStatement("SELECT DISTINCT cod_measure_input "+
            "            FROM cenope_balance_rel_med",
				nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		psRelMed.setMaxRows(0);                          
		
		
		// DISTINCT applies to the whole selected row, not only the parenthesized code, so one BDM
		// code can appear more than once when its description or COD_TIPO_VALOR differs between
		// rows.
		psMeasureBdm = 
			conndbcenope.prepareStatement("SELECT distinct (E.COD_MEASURE_BDM),         "+
				"E.DESC_MEASURE_BDM,          M.COD_TIPO_VALOR          "+
				"FROM CENOPE_BALANCE_REL_MED E, CENBDM_MEDIDAS M               "+ 
				" WHERE E.COD_MEASURE_BDM = M.COD_MEDIDA",
				nBrowseMode, ResultSet.CONCUR_READ_ONLY);

		psMeasureBdm.setMaxRows(0);
	}

	private boolean openConnections()
	{
		boolean bOk = true;
		strError = new String();

        if (!bSetConnection)
        {
		    try
		    {
			 // 		DB CENOPE
			    if (conndbcenope == null)
				    conndbcenope = 
				     refPool.getConnection("dbcenope", "CENOPE_MET_BALANCE_SECTION_LOP");
						     
					     
		    }
		    catch (Exception excp)
		    {
			    strError += "Msg=" + excp.getMessage() + "\r\n";
			    bOk = false;
		    }
        }

		return bOk;
	}

	private boolean closeConnections()
	{
		boolean bOk = true;
		strError = new String();

        if (!bSetConnection)
        {
		 // 		DB CENOPE
		  try
		  {
			    if (conndbcenope != null)
				    refPool.freeConnection("dbcenope", "CENOPE_MET_BALANCE_SECTION_LOP", 
                        conndbcenope);
	
		   }
		   catch (Exception excp)
		   {
			strError += "Msg=" + excp.getMessage()+ "\r\n";
			    bOk = false;
		   }
		   // The field is cleared whatever the release outcome, so the next openConnections
		   // fetches a new connection.
		   conndbcenope = null;
        }

		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try 
		{                                                                           
			Vector vResultSetAux = new Vector(2);
			Vector vQueryArgument = null;

			//CENOPE_QRY_BALANCE_SECTION_LOP
            vQueryArgument = (Vector)vArguments.get(0); 
            //Check number of arguments
            if ((vQueryArgument.size()) != 0)
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_BALANCE_SECTION_LOP");
			// This runs before the second block is checked, so if that check fails the first
			// ResultSet stays open on its statement until closeStatements is called.
			vResultSetQuery.add(1, psRelMed.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			//CENOPE_QRY_BALANCE_COD_MEA_BDM_FROM_REL_MED
			vQueryArgument = (Vector)vArguments.get(1);
			//Check number of arguments
			if ((vQueryArgument.size()) != 0)
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");

			Vector vResultSetQuery1 = new Vector(2);
			vResultSetQuery1.add(0, "CENOPE_QRY_BALANCE_COD_MEA_BDM_FROM_REL_MED");
			vResultSetQuery1.add(1, psMeasureBdm.executeQuery());
			vResultSetAux.add(1, vResultSetQuery1);
						
			// The vector is stored only once both queries succeed; on failure vResultSet keeps its
			// earlier value.
			vResultSet = vResultSetAux;
			return true;
		}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(
				-1L, sqlex.toString());
		}
        catch (GcqsQuerySystemException ex)
        {
             throw ex;
        }
		catch(Exception ex)
		{
			// Other runtime errors, such as an argument block that is not a Vector, map to code
			// -2.
			throw new GcqsQuerySystemException(
				-2L, ex.toString());
		}
	}

}
