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
 * Executor for the single query CENOPE_QRY_COTA_LIST_DESTINOS, listing the receivers and shifts of
 * one periodicity record. It expects exactly one argument block of two numeric strings. They are
 * bound in order to the two placeholders, one per branch of the UNION.
 */
public class CENOPE_MET_COTA_LIST_DESTINOS implements IExecutorMethod
{

    private String			strError			= null;
    private String			strMethodName		= null;
    private Vector			vArguments			= null;
    private Vector			vResultSet			= null;
    private boolean			bSetConnection		= false;
    private String			strLanguageUser		= null;
    private PreparedStatement	ps0				= null;
    private Pool 					refPool			= Pool.getInstance();
    private Connection		conndbcenope		= null;
    
    public CENOPE_MET_COTA_LIST_DESTINOS()
    { 
    }
    
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        //Stores the method name, the user language (quotes escaped, it goes into an SQL literal) and the arguments:
        strMethodName = strMethod;
        // strLanguage must not be null. Quotes are doubled because the value lands inside a quoted
        // SQL literal.
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn)
    {
        if(conn != null)
        {
            // Releases a pooled connection held from earlier calls before taking the caller's.
            // From then on bSetConnection keeps the pool out of it, and the caller must close
            // conn. A null conn changes nothing.
            closeConnections();
            conndbcenope = conn; 
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        // Zero means unlimited, the same as setMaxRows(0) in prepare.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        if(strQueryName.equals("CENOPE_QRY_COTA_LIST_DESTINOS"))
        {
            // Requires a successful execute first, since vResultSet stays null until then. The
            // query name must match exactly, including case.
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }else
        {
            throw new NameNotFoundException(13, strQueryName);
        }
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
        }catch (GcqsQuerySystemException ex)// Captures a GcqsQuerySystemException
        {
            throw ex;
        }catch (SQLException ex)// Captures a SQLException
        {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }  
    }

    /**
     * This method opens the connections when the class
     * attribute bSetConnection equals FALSE.
     * @return This method returns only a TRUE.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /**
     * This method closes the opened statements and opens the 
     * connections if the class attribute bSetConnection 
     * equals FALSE.
     * @return This method returns only a TRUE.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }catch (GcqsQuerySystemException ex)// Captures a GcqsQuerySystemException
        {
            throw ex;
        }catch (SQLException ex)// Captures a SQLException
        {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public Vector getResults()
    {
        return vResultSet;
    }
 
    public void closeStatements() throws SQLException
    {
        // The ResultSet produced by ps0 is closed along with it.
        strError = new String();
        boolean bError = false;

        //Closes opened PreparedStatements into the method:
        try{ 
            if(ps0 != null)
            {
                ps0.close(); 
            }
        }catch(SQLException sqlex)
        {
            strError += ("Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
            bError = true;
        }
        
        //Clears the statement variables to not reuse them:
        ps0 = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if((bError == true) || (bConnOk == false))
        {
            throw new SQLException(strError);
        }
    }

    /**
     * This method checks if the argument values are corresponding in
     * number with the necesary to execute all the contains querys.
     * This method opens the connections and creates PreparedStatement
     * objects. This method doesn't do any calculation in the arguments
     * values.
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        //Check the quantity of argument blocks to know if they
        //correspond to the number of querys within the method:
        if(vArguments.size() != 1)
        {
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }

        //Opens connections:
        if(openConnections() == false)
        {
            // Fails only when a pooled connection cannot be obtained; a caller-supplied connection
            // always passes.
            throw new SQLException(strError);
        }

        //PreparedStatement objects:
        String sQueryToken0 = "SELECT A.COD_RECEPTOR, " + 
		"   C.DESCRIPCION AS DES_RECEPTOR, " + 
		"   A.IND_USU_TURNO, " + 
		"   DECODE ( SIGN ( B.FEC_HOR_ENVIO_TS - SYSDATE ) , 1 , 6 , A.ID_COTA_ESTADOS ) AS ID_COTA_ESTADOS , " + 
		"   CENBDT_TRASLATE_TEXT(D.DES_ESTADO, 'LAN_i18N')DES_ESTADO, " + 
		"   A.FEC_HOR_LECTURA_TS AS FEC_HOR_LECTURA, " + 
		"   A.FEC_HOR_REALIZACION_TS AS FEC_HOR_REALIZACION, " + 
		"   A.DES_REALIZACION" + 
		"   FROM CENOPE_COTA_RECEPTOR A, " + 
		"   CENOPE_COTA_PERIODICIDAD_REG B, " + 
		"   CENBDT_V_USUARIOS C, " + 
		"   CENOPE_COTA_ESTADOS D" + 
		"   WHERE A.ID_COTA_PERIODICIDAD_REG = ? " + 
		"   AND    A.ID_COTA_ESTADOS = D.ID_COTA_ESTADOS " + 
		"   AND    B.ID_COTA_PERIODICIDAD_REG = A.ID_COTA_PERIODICIDAD_REG " + 
		"   AND    A.COD_RECEPTOR = C.CODIGO" + 
		"   UNION" + 
		"   SELECT TO_CHAR(A.ID_RELA_CONFIG_TURNOS) AS COD_RECEPTOR, " + 
		"   C.DES_TURNO AS DES_RECEPTOR, " + 
		"   1, " + 
		"   DECODE ( SIGN ( B.FEC_HOR_ENVIO_TS - SYSDATE ) , 1 , 6 , A.ID_COTA_ESTADOS ), " + 
		"   D.DES_ESTADO, " + 
		"   TO_DATE (NULL) , " + 
		"   TO_DATE (DECODE ( E.FEC_HOR_REALIZACION_TS , " + 
		"   ( DECODE ( A.IND_TURNO_CERRADO , " + 
		"    1, " + 
		"    ( DECODE ( A.IND_RESP_TURNO , " + 
		"     1 , " + 
		"     MAX ( E.FEC_HOR_REALIZACION_TS ) , " + 
		"     MIN ( E.FEC_HOR_REALIZACION_TS ) " + 
		"    ) " + 
		"    ) , " + 
		"    NULL " + 
		"    ) " + 
		"   ),     NULL)), " + 
		"   ''" + 
		"   FROM CENOPE_COTA_TURNOS A, " + 
		"   CENOPE_COTA_PERIODICIDAD_REG B, " + 
		"   CENOPE_RELA_CONFIG_TURNOS C, " + 
		"   CENOPE_COTA_ESTADOS D, " + 
		"   CENOPE_COTA_RECEPTOR E " + 
		"   WHERE A.ID_COTA_PERIODICIDAD_REG = ? " + 
		"   AND    A.ID_COTA_ESTADOS = D.ID_COTA_ESTADOS " + 
		"   AND    A.ID_RELA_CONFIG_TURNOS = C.ID_RELA_CONFIG_TURNOS " + 
		"   AND    A.IND_TURNO_CERRADO != 1 " + 
		"   AND    B.ID_COTA_PERIODICIDAD_REG = A.ID_COTA_PERIODICIDAD_REG" + 
		"   GROUP BY A.ID_RELA_CONFIG_TURNOS, C.DES_TURNO, B.FEC_HOR_ENVIO_TS, A.ID_COTA_ESTADOS, D.DES_ESTADO, " + 
		"   E.FEC_HOR_REALIZACION_TS, A.IND_TURNO_CERRADO, A.IND_RESP_TURNO";
        // Swaps the quoted LAN_i18N token for the user language; for FR the call reads
        // CENBDT_TRASLATE_TEXT(D.DES_ESTADO, 'FR').
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // Zero places no cap on rows returned.
        ps0.setMaxRows(0);

    }

    /**
     * Replaces each non-overlapping match from left to right; replaceLanguage("LAN_i18N-LAN_i18N",
     * "LAN_i18N", "EN") gives "EN-EN". An empty pattern returns aInput as is. Otherwise
     * indexOf("") would keep matching at startIdx and never advance.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
	     if (aOldPattern.equals("")) {
	       return aInput;
	     }
	     StringBuffer result= new StringBuffer();
	     //startIdx and idxOld delimit various chunks of aInput; these 
	     //chunks always end where aOldPattern begins
	     int startIdx= 0;
	     int idxOld= 0;
	     while ((idxOld= aInput.indexOf(aOldPattern, startIdx)) >= 0) {
	       //grab a part of aInput which does not include aOldPattern
	       result.append(aInput.substring(startIdx, idxOld));
	       //add aNewPattern to take place of aOldPattern
	       result.append(aNewPattern);
	       //reset the startIdx to just after the current match, to see 
	       //if there are any further matches
	       startIdx= idxOld + aOldPattern.length();
	     }
	     //the final chunk will go to the end of aInput
	     result.append(aInput.substring(startIdx));
	     return result.toString();
   }

    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();

        // Nothing is opened for a caller-supplied connection. A pooled one already held is reused.
        if(bSetConnection == false)
        {
            try{
                if(conndbcenope == null)
                {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_COTA_LIST_DESTINOS");
                }
            }catch(Exception excp)// Captures any Exception
            {
                strError += ("Msg=" + excp.getMessage() + "\r\n");
                bOk = false;
            }
        }
        return bOk;
    }

    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();

        // A caller-supplied connection is never freed or cleared. strError restarts empty here, so
        // earlier messages are lost.
        if(bSetConnection == false)
        {
            try{
                if(conndbcenope != null)
                {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_COTA_LIST_DESTINOS", conndbcenope);
                }
            }catch(Exception excp)// Captures any Exception
            {
                strError += ("Msg=" + excp.getMessage() + "\r\n");
                bOk = false;
            }
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = null;

            //Extraction of arguments and execution of querys For CENOPE_QRY_COTA_LIST_DESTINOS
            vQueryArgument = ((Vector)vArguments.get(0));
            if(vQueryArgument.size() != 2)
            {
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            }
            // Parsed through Double, so "42" and "42.0" both work. Fractions truncate toward zero,
            // so "42.9" binds 42. A null or non-numeric string raises an exception that is
            // rethrown as code -2.
            ps0.setLong(1, new Double(((String)vQueryArgument.get(0))).longValue());
            ps0.setLong(2, new Double(((String)vQueryArgument.get(1))).longValue());
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_COTA_LIST_DESTINOS");
            vResultSetQuery.add(1, (ps0.executeQuery()));
            // The result vector is swapped in only after executeQuery succeeds. A failed run
            // leaves the previous results untouched.
            vResultSetAux.add(0, vResultSetQuery);

            //At the end the results are set in the global ResultSet vector:
            vResultSet = vResultSetAux;
        	return true;
        }catch (SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }catch (GcqsQuerySystemException ex)// Captures a GcqsQuerySystemException
        {
            throw ex;
        }catch (Exception ex)// Captures a Exception
        {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
