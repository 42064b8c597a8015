/*
 * Runs one read-only query over CENOPE_PADI_REL_SECC_PERFIL with a technology filter and a profile
 * filter, each guarded by a comparison with -1. The SQL text is built through PatternTemplateSQL
 * rather than by binding JDBC parameters. The argument block holds three values: a String for the
 * technology tests, a String for the profile -1 test, and a non-empty String array for the IN
 * list. prepare fills the template and prepares the statement, executeQuerys only runs it and
 * stores the result set, and both execute overloads close the previous statement and pooled
 * connection first.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_PADI_REL_SECC_PERFIL implements IExecutorMethod{
    private String strError = null ;
    private String strMethodName = null;
    private Vector  vArguments   = null;
    private Vector  vResultSet = null;
    /**
     * Once setConnection sets this, the pool is bypassed and the connection is left for the caller
     * to close.
     */
    private boolean bSetConnection = false;
    private PreparedStatement ps0 = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null ;

    public CENOPE_MET_PADI_REL_SECC_PERFIL (){
    }


    public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }


    public void setConnection(Connection conn)
    {
        if (conn!=null)
        {
            // A connection held from the pool is given back before the caller's is adopted,
            // because afterwards closeConnections skips freeing.
            closeConnections ();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }


    public Vector getMaxNumberOfRecords(){
        Vector vMaxNumberOfRecords = new Vector(1);
        // One zero for the single query, matching the setMaxRows(0) in prepare, which JDBC treats
        // as no limit.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }


    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
        // Valid only after a successful execute and before closeStatements, since vResultSet is
        // set only in executeQuerys; unknown names fail with code 13.
        if (strQueryName.equals("CENOPE_QRY_PADI_REL_SECC_PERFIL"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else throw new NameNotFoundException(13L, strQueryName);
    }


    public boolean execute () throws GcqsQuerySystemException{
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }


    /**
     * Uses the arguments given to init. prepare builds the statement with nBrowseMode as its result
     * set type.
     */
    public boolean execute (int nBrowseMode) 
        throws GcqsQuerySystemException
    {
        try
        {
            closeStatements ();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }


    public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException{
        return execute(strMethod, vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }


    public boolean execute (String strMethod, Vector vArgumentsParam,int nBrowseMode) 
        throws GcqsQuerySystemException
    {
        try
        {
            //Si ya habia consultas preparadas las cerramos:
            closeStatements ();
            strMethodName = strMethod;
            // Replaced only after the earlier statement and connection were released without
            // error.
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys ();
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }


    public Vector getResults(){
        return vResultSet;
    }


    public void closeStatements()
        throws SQLException
    {
        strError = new String();
        boolean bError = false;
        try
        {
            if(ps0 != null)
                ps0.close();
        }
        catch(SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        ps0 = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // The statement message is saved first because closeConnections resets strError; the two
        // messages are then joined.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(!bError && bConnOk)
            return;
        throw new SQLException(strError); 
    }


    private void prepare (int nBrowseMode) 
        throws SQLException, GcqsQuerySystemException
    {
        // One argument block for the one query; otherwise code 6 is thrown before any connection
        // is opened.
        if (vArguments.size()!=1)
        throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");

        if(!openConnections())
            throw new SQLException(strError); 

        // The values are checked here rather than in executeQuerys because the template needs them
        // to produce the SQL text.
        Vector vQueryArgument = (Vector)vArguments.get(0);
		if ( vQueryArgument.size()!=3 )
			throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
		
		// Records which cast is under way, so a ClassCastException is reported as code 11 when an
		// array was expected and as 12 when a String was expected.
		boolean bArrayExpected=false;
		try{
			PatternTemplateSQL ptSQL0 = new PatternTemplateSQL("SELECT COD_SECCION,   "
			+ "\t ID_PERFIL,   "
			+ "\t COD_TECNOLOGIA   "
			+ " FROM CENOPE_PADI_REL_SECC_PERFIL   "
			+ " WHERE (? = '-1' OR COD_TECNOLOGIA = ? )   "
			+ " AND (? = -1 OR ID_PERFIL IN (? ) )"
			);
			bArrayExpected=false;
			// Argument 0 feeds both of the first two markers, the -1 test and the COD_TECNOLOGIA
			// comparison.
			ptSQL0.setArgument (0, (String)vQueryArgument.get(0), 0);
			bArrayExpected=false;
			ptSQL0.setArgument (1, (String)vQueryArgument.get(0), 0);
			bArrayExpected=false;
			// Argument 1 feeds only the -1 test of the profile filter; the IN list takes argument
			// 2.
			ptSQL0.setArgument (2, (String)vQueryArgument.get(1), 1);
			bArrayExpected=true;
			// A value that is not a String array fails this cast and gives code 11; an empty array
			// is refused with code 19 before the template sees it.
			if ( ((String[])vQueryArgument.get(2)).length == 0 )
				throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
			ptSQL0.setArgumentArray (3, (String[])vQueryArgument.get(2), 1);
			try{
				ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
				ps0.setMaxRows(0);
			}
			catch(NotEnoughArgumentsException neaex){
				// Wrapped as SQLException, so execute reports a missing template argument as code
				// -1.
				throw new SQLException(neaex.toString());
			}
		}
		catch(ClassCastException ex){
			throw new GcqsQuerySystemException(bArrayExpected?11L:12L, (bArrayExpected?"An array value":"A primitive value") + " was expected");
		}
    }


    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();
        if(!bSetConnection)
        {
            try
            {
                // The pool is asked only when no connection is held, so preparing twice without
                // closing reuses it.
                if(conndbcenope == null)
                    {conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PADI_REL_SECC_PERFIL");
                    }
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
        if(!bSetConnection)
        {
            try
            {
                if(conndbcenope != null)
                    {refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_REL_SECC_PERFIL", conndbcenope);
                    }
            }
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            // Nulled even if freeing failed, so the next openConnections asks the pool again.
            conndbcenope = null;
        }
        return bOk;
    }


    private boolean executeQuerys () throws GcqsQuerySystemException{
        try{
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PADI_REL_SECC_PERFIL");
            // No parameters are bound here, so the text from getCompleteForm must already carry
            // every value; the result is stored as the name and result set pair that getResultSet
            // reads.
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            vResultSet = vResultSetAux;
            return true;
        }
        catch(SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
		catch(Exception ex){
			// Any other runtime failure during execution is reported as code -2.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
    }


} /* class wrapper on the query system method */
