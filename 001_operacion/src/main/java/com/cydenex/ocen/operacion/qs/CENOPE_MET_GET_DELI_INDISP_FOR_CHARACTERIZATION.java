/*
 * Runs one parameterised SELECT that joins CENOPE_INDISP_DELI to CENOPE_DELI_DESCARGOS and returns
 * the live ResultSet through the IExecutorMethod contract. Arguments arrive through init or an
 * execute overload. Each execute closes the previous statement and pooled connection, prepares the
 * query, binds one block of three strings and stores the rows under the name
 * CENOPE_QRY_GET_DELI_INDISP_FOR_CHARACTERIZATION. The connection is fetched lazily from the
 * shared Pool and freed on the next closeStatements, unless setConnection supplied one, in which
 * case the pool is never used. Under JDBC, closing a statement closes its ResultSet, so the rows
 * stay readable only until the next execute or closeStatements.
 */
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

public class CENOPE_MET_GET_DELI_INDISP_FOR_CHARACTERIZATION implements IExecutorMethod
{
    /**
     * Holds error text from the latest open or close step; openConnections and closeConnections
     * reset it, so any text that must survive has to be copied before calling either of them.
     */
    private String    strError          = null;
    private String    strMethodName     = null;
    private Vector    vArguments        = null;
    private Vector    vResultSet        = null;
    /**
     * Set once an external connection is supplied; from then on openConnections and
     * closeConnections leave conndbcenope alone, so the caller owns that connection's lifetime.
     */
    private boolean   bSetConnection    = false;
    private String    strLanguageUser   = null;

    /**
     * Kept open after execute, because closing it would also close the ResultSet handed to the
     * caller.
     */
    private PreparedStatement  ps0                      = null;

    private Pool  refPool           = Pool.getInstance();
    private Connection  conndbcenope        = null;

    /**
     * Records only the method name, the upper-cased language and the argument blocks; the user,
     * profile and country values are not kept. strLanguage must be non-null.
     */
    public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
    {
        strMethodName =  strMethod;
        strLanguageUser = strLanguage.toUpperCase();
        vArguments =  vArgumentValues;
    }

    /**
     * A null connection is ignored; otherwise any pooled connection is returned to the pool first,
     * and the given one is used for every later execute.
     */
    public void setConnection(Connection conn)
    {
        if(conn != null)
        {
                closeConnections();
                conndbcenope = conn;
                bSetConnection = true;
        }
    }

    /**
     * Reports a single limit of 0, which matches setMaxRows(0) in prepare; JDBC treats 0 as no row
     * limit.
     */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0,new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Works only after a successful execute, since vResultSet is null before that; any other name
     * yields NameNotFoundException code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        if(strQueryName.equals("CENOPE_QRY_GET_DELI_INDISP_FOR_CHARACTERIZATION"))
        {
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }
        else
        {
            throw new NameNotFoundException(13,strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * The order is required: closeStatements frees the old statement and connection, prepare opens
     * a connection and compiles the SQL, and executeQuerys binds and runs it. An SQLException is
     * wrapped as code -1.
     */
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
                throw new GcqsQuerySystemException(-1,ex.toString());
        }
    }

    public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Same flow as execute(int), but it first replaces the method name and the argument blocks, so
     * init need not be called again.
     */
    public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
                closeStatements();
                strMethodName =  strMethod;
                vArguments =  vArgumentsParam;
                prepare(nBrowseMode);
                return executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        {
                throw ex;
        }
        catch(SQLException ex)
        {
                throw new GcqsQuerySystemException(-1,ex.toString());
        }
    }

    public Vector getResults()
    {
        return vResultSet;
    }

    /**
     * Closes ps0 and then returns a pooled connection, gathering both failures into one
     * SQLException message instead of stopping at the first.
     */
    public void closeStatements() throws SQLException
    {
        strError = new String();
        boolean bError = false;

	try
        {
                if(ps0 != null)
                {
                    ps0.close();
                }
        }
        catch(SQLException sqlex)
        {
                strError = strError + "Msg=" +  sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="  + sqlex.getSQLState() + "\r\n";
                bError = true;
        }
        ps0 = null;


        // closeConnections resets strError, so the statement error text is saved here and put back
        // in front afterwards.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(bError || !bConnOk)
        {
                throw new SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
    {
        // Exactly one argument block is expected; any other count fails with code 6 before a
        // connection is taken.
        if(vArguments.size() != 1)
        {
                throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
        }

        if(!openConnections())
        {
                throw new SQLException(strError);
        }

        String sQueryToken0 = "SELECT deli.ID_DELI_DESCARGOS"+
                                ",    deli.COD_DELI"+
                                ",    deli.FEC_HOR_INI_REAL_TS AS FECHA_INICIO"+
                                ",    deli.FEC_HOR_FIN_REAL_TS AS FECHA_fIN"+
                                "    FROM CENOPE_INDISP_DELI indisp"+
                                ",    CENOPE_DELI_DESCARGOS deli"+
                                "    WHERE indisp.ID_INDISP = ?"+
                                "    AND indisp.ID_DELI_DESCARGOS = deli.ID_DELI_DESCARGOS"+
                                "    AND deli.TIPO_DELI = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_DELI_TIPO_DESCARGO_DES')"+
                                "    AND deli.FEC_HOR_INI_REAL_TS <= ?"+
                                "    AND deli.FEC_HOR_FIN_REAL_TS >= ?";
			
        // This query text contains no LAN_i18N token, so the call returns it unchanged.
        sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
        ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
									
    }

    /**
     * Replaces every non-overlapping occurrence from left to right, e.g. ("a LAN_i18N b LAN_i18N",
     * "LAN_i18N", "ES") gives "a ES b ES".
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
        // An empty pattern matches at every index without advancing startIdx, so the loop would
        // never end; the input is returned as it is.
        if (aOldPattern.equals(""))
        {
                return aInput;
        }
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
        {
                result.append(aInput.substring(startIdx, idxOld));
                result.append(aNewPattern);
                startIdx = idxOld + aOldPattern.length();
        }
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

    private boolean  openConnections()
    {
        boolean bOk = true;
        strError = new String();

        // With an external connection nothing is fetched, and the method returns true.
        if(!bSetConnection)
        {
                try
                {
                    // A connection kept from an earlier call is reused rather than fetched again.
                    if(conndbcenope == null)
                    {
                        conndbcenope =  refPool.getConnection("dbcenope","CENOPE_MET_GET_DELI_INDISP_FOR_CHARACTERIZATION");
                    }
                }
                catch(Exception excp)
                {
                        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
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
                    {
                        refPool.freeConnection("dbcenope","CENOPE_MET_GET_DELI_INDISP_FOR_CHARACTERIZATION",conndbcenope);
                    }
                }
                catch(Exception excp)
                {
                        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                        bOk = false;
                }
                // Cleared even when freeing fails, so the next openConnections fetches a fresh
                // connection.
                conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
                Vector vResultSetAux = new Vector(1);
                Vector vResultSetQuery;


                //getDeliIndispForCharacterization
                //Arguments
                Vector vQueryArgument = (Vector)vArguments.get(0);
                // The block must hold the indisp id followed by the two date strings bound to
                // positions 2 and 3; any other size fails with code 1.
                if(vQueryArgument.size() != 3)
                {
                        throw new GcqsQuerySystemException(1,"Invalid number of arguments");
                }

                // The id is parsed through Double, so "42" and "42.9" both bind 42; a non-numeric
                // string raises NumberFormatException, which is reported as code -2.
                ps0.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());

                // Position 2 bounds FEC_HOR_INI_REAL_TS from above and position 3 bounds
                // FEC_HOR_FIN_REAL_TS from below, so a row matches only if its real start is at or
                // before the first date and its real end is at or after the second.
                ps0.setTimestamp(2,new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(1)).getTime()));

                ps0.setTimestamp(3,new Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(2)).getTime()));

                //Query execution
                vResultSetQuery = new Vector(2);
                // Stored as a [name, ResultSet] pair inside a one-element vector, which is the
                // shape getResultSet reads back.
                vResultSetQuery.add(0,"CENOPE_QRY_GET_DELI_INDISP_FOR_CHARACTERIZATION");
                vResultSetQuery.add(1,ps0.executeQuery());

                vResultSetAux.add(0,vResultSetQuery);
                

                vResultSet =  vResultSetAux;
                return true;
        }
        catch(SQLException sqlex)
        {
                throw new GcqsQuerySystemException(-1,sqlex.toString());
        }
        catch(GcqsQuerySystemException ex)
        {
                throw ex;
        }
        catch(Exception ex)
        {
                throw new GcqsQuerySystemException(-2,ex.toString());
        }
    }
}
