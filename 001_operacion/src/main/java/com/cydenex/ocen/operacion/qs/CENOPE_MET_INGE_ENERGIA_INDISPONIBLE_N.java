/*
 * Computes the energy lost while equipment was unavailable during one incident, for the element
 * tree that grows from a chosen starting element, and also returns each outage segment's dates
 * clipped to a time window. A caller sets the method name and arguments with init or execute. Each
 * execute closes the previous statements, checks for two argument blocks, gets a connection and
 * prepares two statements. executeQuerys then binds each block to its statement and stores both
 * named result sets in vResultSet, which getResultSet and getResults read. Statements, connection
 * and results are shared instance state, so every execute replaces what the previous one left.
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

public class CENOPE_MET_INGE_ENERGIA_INDISPONIBLE_N implements IExecutorMethod
{

    /**
     * Collects "Msg=..." text from failed closes or pool calls. openConnections, closeConnections
     * and closeStatements each reset it, and it becomes the message of the SQLException they lead
     * to.
     */
    private String strError;
    private String strMethodName;
    /**
     * Must hold exactly two Vectors, one per query. Each holds five strings: incident id, starting
     * element id, window start, an open-end flag and window end.
     */
    private Vector vArguments;
    /**
     * Holds two [query name, ResultSet] pairs at positions 0 and 1, built by executeQuerys.
     */
    private Vector vResultSet;    
    /**
     * Once true, openConnections and closeConnections leave the connection alone, so the caller
     * who passed it in keeps ownership.
     */
    private boolean bSetConnection;
    private String  strLanguageUser;
    
    private PreparedStatement ps0;
    private PreparedStatement ps1;
    private Pool refPool;
    private Connection conndbcenope;
    
    public CENOPE_MET_INGE_ENERGIA_INDISPONIBLE_N()
    {
        this.strError = null;
        this.strMethodName = null;
        this.vArguments = null;
        this.vResultSet = null;
        this.bSetConnection = false;
        this.strLanguageUser = null;
        this.ps0 = null;
        this.ps1 = null;
        this.refPool = Pool.getInstance();
        this.conndbcenope = null;
    }
    
    /**
     * Only the method name, the upper-cased language and the argument blocks are kept; the user
     * and profile values are ignored. strLanguage must not be null.
     */
    public void init(String  strMethod,
                     Vector  vArgumentValues,
                     long    lUserId,
                     String  strUserName,
                     long    lProfileId,
                     String  strLanguage,
                     String  strCountry)
    {
        this.strMethodName = strMethod;
        this.strLanguageUser = strLanguage.toUpperCase();
        this.vArguments = vArgumentValues;        
    }

    public void setConnection(java.sql.Connection conn)
    {
        // A null connection is ignored and pool mode stays. closeConnections runs before the flag
        // is set, so any pooled connection already held goes back to the pool first.
        if(conn!=null)
        {
            this.closeConnections();
            this.conndbcenope = conn;
            this.bSetConnection = true;
        }
    }

    /**
     * Returns two zeros, one per query, matching setMaxRows(0) in prepare, which in JDBC means no
     * row limit.
     */
    public Vector getMaxNumberOfRecords()
    {              
        Vector  vMaxNumberOfRecords = new Vector(2);
        
        vMaxNumberOfRecords.add(0,new Integer(0));
        vMaxNumberOfRecords.add(1,new Integer(0));
        
        return vMaxNumberOfRecords;
    }

    @SuppressWarnings("unchecked")
    public ResultSet getResultSet(String strQueryName)
                           throws NameNotFoundException
    {
        
        // Each name maps to the fixed position executeQuerys stored it at. Any other name raises
        // NameNotFoundException with code 13.
        if(strQueryName.equals("CENOPE_QRY_INGE_ENERGIA_INDISPONIBLE_N"))
            return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
        if(strQueryName.equals("CENOPE_QRY_INGE_ENERGIA_INDISPONIBLE_N_FECHAS"))
            return (ResultSet)((Vector)this.vResultSet.get(1)).get(1);        
        throw new NameNotFoundException(13L,
                                                 strQueryName);        
    }
    
    public boolean execute()
                    throws GcqsQuerySystemException
    {    
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /**
     * closeStatements runs first. It closes the earlier statements, which under JDBC also closes
     * their result sets, and in pool mode returns the connection, so results from an earlier call
     * can no longer be read. prepare then gets a connection again. SQLExceptions come back as code
     * -1.
     */
    public boolean execute(int nBrowseMode)
                    throws GcqsQuerySystemException
    {    
        try
        {
            this.closeStatements();
            this.prepare(nBrowseMode);
            return this.executeQuerys();
        }
        catch(GcqsQuerySystemException mbex)
        {
            throw mbex;
        }
        catch(java.sql.SQLException ex)
        {
            throw (new GcqsQuerySystemException(-1L,ex.toString()));
        } 
    }
    
    public boolean execute(String  strMethod, Vector  vArgumentsParam)
                    throws GcqsQuerySystemException
    {    
        return this.execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /**
     * Same as execute(int), but first replaces the stored method name and argument blocks.
     */
    public boolean execute(String  strMethod, Vector  vArgumentsParam, int nBrowseMode)
                    throws GcqsQuerySystemException
    {    
        try
        {
            this.closeStatements();
            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;
            this.prepare(nBrowseMode);            
            return this.executeQuerys();
        }
        catch(GcqsQuerySystemException mbex)
        {
            throw mbex;
        }
        catch(java.sql.SQLException ex)
        {
            throw (new GcqsQuerySystemException(-1L,ex.toString()));
        } 
    }
    
    /**
     * Returns null until the first successful execute.
     */
    public Vector getResults()
    {
        return this.vResultSet;        
    }    

    public void closeStatements()
                    throws java.sql.SQLException
    {    
        this.strError = new String();
        boolean bError = false;
        try
        {
            if(this.ps0!=null) this.ps0.close();
        }
        catch(java.sql.SQLException sqlex)
        {
            this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" +sqlex.getErrorCode() + ", State=" +sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        // Cleared even when close failed, so prepare never builds on a stale statement.
        this.ps0=null;
        try
        {
            if(this.ps1!=null) this.ps1.close();
        }
        catch(java.sql.SQLException sqlex)
        {
            this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" +sqlex.getErrorCode() + ", State=" +sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        this.ps1=null;
        
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = this.closeConnections();
        strError = strStmtError + strError;
        if(bError || (!bConnOk)) throw new java.sql.SQLException(this.strError);
    }
    
    private void prepare(int nBrowseMode)
                    throws java.sql.SQLException, GcqsQuerySystemException
    {           
        int nNumberOfQuerys;
        String sQueryToken;
        
        nNumberOfQuerys = 2;
        // The block count is checked before a connection is taken; a mismatch raises code 6.
        if(vArguments.size() != nNumberOfQuerys)
                       throw new GcqsQuerySystemException(6L,
                                                        "Arguments blocks and number queries do not match");
        if(!this.openConnections()) throw new java.sql.SQLException(this.strError);
        
        // The CENOPE_COMUN_PARAMETROS value for 'REE' chooses the formula. With 1, each segment is
        // clipped to the window and the end is only capped when the flag is 0. With 0, the full
        // segment plus one minute (1/(24*60) of a unit that 24 turns into hours) is used. Any
        // other value gives null, which SUM skips. Example: segment 10:00–12:00, nominal 50,
        // available 20, window start 11:00, flag 0, end 13:00. With 1: 1 h × 30 = 30.00. With 0:
        // (2 h + 1 min) × 30 = 60.50 after TRUNC to two decimals.
        sQueryToken =
        
        "SELECT SUM ( DECODE ( ( SELECT DES_PARAMETRO1    "+
                             "FROM CENOPE_COMUN_PARAMETROS    "+
                             "WHERE COD_PARAMETRO = 'REE' ) ,    "+
                             "1 , TRUNC ( ( DECODE(? , 0, LEAST(C.FEC_HOR_FIN_TS, ? ), C.FEC_HOR_FIN_TS)    "+
                                    "- GREATEST(C.FEC_HOR_INI_TS, ? ) )    "+
                                    "* 24    "+
                                    "* ( B.POT_NOMINAL - C.POT_DISPONIBLE ) ,    "+
                                    "2    "+
                                    ") ,    "+
                            "0 , TRUNC ( ( C.FEC_HOR_FIN_TS    "+
                                         "- C.FEC_HOR_INI_TS    "+
                                         "+ ( 1 / ( 24 * 60 ) )    "+
                                           ")    "+
                                           "* 24    "+
                                           "* ( B.POT_NOMINAL - C.POT_DISPONIBLE ) ,    "+
            	                           "2    "+
            	                           ")    "+
            	                           ")    "+
        ") AS ENE_INDISPONIBLE    "+
        "FROM CENOPE_INGE_INCIDENCIAS A ,    "+
        "\t CENOPE_INGE_DETALLE B ,   "+
        "\t CENOPE_INGE_TRAMOS C    "+
        "WHERE A.ID_INGE_INCIDENCIA = ?    "+
        "AND B.COD_NODO_ASOCIADO IN (    "+
                                         "SELECT ID_SECUENCIAL_ELEMENTOS    "+
                                         "FROM CENBDE_V_ELEMENTOS    "+
            	                           "START WITH ID_SECUENCIAL_ELEMENTOS = ?    "+
                                       "CONNECT BY PRIOR COD_FUNCIONAL =    "+
            	                           "COD_FUNCIONAL_PADRE )    "+
        "AND A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA    "+
        "AND A.ID_INGE_INCIDENCIA = C.ID_INGE_INCIDENCIA    "+
        "AND B.ID_INGE_DETALLE = C.ID_INGE_DETALLE   "+
        "AND C.FEC_HOR_FIN_TS > ?   "+
        "AND (? = 1 OR C.FEC_HOR_INI_TS < ? )";
        
        sQueryToken = CENOPE_MET_INGE_ENERGIA_INDISPONIBLE_N.replaceLanguage(sQueryToken, "LAN_i18N", this.strLanguageUser);       
        // The statement is prepared with the caller's browse mode and is read-only.
        this.ps0 = this.conndbcenope.prepareStatement(sQueryToken,
        		                                nBrowseMode,
        		                                ResultSet.CONCUR_READ_ONLY);
        
        this.ps0.setMaxRows(0);
        // Lists, per matching segment, the clipped start and end under the same window rules, plus
        // the 'REE' value as PARAMETER. Its placeholders come in a different order from the first
        // query, so the binds differ too.
        sQueryToken = 	
        
        		"SELECT GREATEST(C.FEC_HOR_INI_TS, ? ) AS FEC_HOR_INI_TS ,    "+
        		"DECODE(? , 0, LEAST(C.FEC_HOR_FIN_TS, ? ), C.FEC_HOR_FIN_TS) AS FEC_HOR_FIN_TS ,   "+
        		"\t ( SELECT DES_PARAMETRO1    "+
        		"\t\t FROM CENOPE_COMUN_PARAMETROS    "+
        		"WHERE COD_PARAMETRO = 'REE' ) AS PARAMETER "+
        		"   "+
        		"   "+ 
        		"FROM CENOPE_INGE_INCIDENCIAS A ,    "+
        		"\t CENOPE_INGE_DETALLE B ,   "+
        		"\t CENOPE_INGE_TRAMOS C    "+
        		"   "+
        		"WHERE A.ID_INGE_INCIDENCIA = ?    "+
        		"AND B.COD_NODO_ASOCIADO IN (    "+
        		"SELECT ID_SECUENCIAL_ELEMENTOS    "+
        		"FROM CENBDE_V_ELEMENTOS    "+
        		"START WITH ID_SECUENCIAL_ELEMENTOS = ?    "+
        		"CONNECT BY PRIOR COD_FUNCIONAL =    "+
        		"COD_FUNCIONAL_PADRE )    "+
        		"AND A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA    "+
        		"AND A.ID_INGE_INCIDENCIA = C.ID_INGE_INCIDENCIA    "+
        		"AND B.ID_INGE_DETALLE = C.ID_INGE_DETALLE   "+
        		"AND C.FEC_HOR_FIN_TS > ?    "+
        		"AND (? = 1 OR C.FEC_HOR_INI_TS < ? )";
        
        sQueryToken = CENOPE_MET_INGE_ENERGIA_INDISPONIBLE_N.replaceLanguage(sQueryToken, "LAN_i18N", this.strLanguageUser);        
        this.ps1 = this.conndbcenope.prepareStatement(sQueryToken,
                                             nBrowseMode,
                                             ResultSet.CONCUR_READ_ONLY);
        
        this.ps1.setMaxRows(0);
    }
    
    /**
     * Replaces every non-overlapping match, from left to right, with no rescanning of inserted
     * text. For example "aXbXc" with X→YY gives "aYYbYYc".
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
        // An empty pattern would match at every index and never advance, so the input is returned
        // as is.
        if (aOldPattern.equals("")) return aInput;
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
        {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            startIdx = idxOld + aOldPattern.length();
        }
        result.append(aInput.substring(startIdx));
        return result.toString();
    }  

    private boolean openConnections()
    {
        boolean bOk = true;
        this.strError = new String();
        
        // Only in pool mode, and a connection already held is reused instead of being fetched
        // again.
        if(!this.bSetConnection)
        {
            try
            {
                if(this.conndbcenope==null)
                {
                    this.conndbcenope = this.refPool.getConnection("dbcenope",
                                                                   "CENOPE_MET_INGE_ENERGIA_INDISPONIBLE_N");
                }
            }
            catch(java.lang.Exception excp)
            {
            	this.strError += "Msg=" + excp.getMessage() + "\r\n";
            	bOk = false;
            }
        }
        return bOk;
    }  
    
    private boolean closeConnections()
    {
        boolean bOk = true;
        this.strError = new String();
        
        // A caller-supplied connection is never freed here. In pool mode the reference is cleared
        // even when freeConnection fails, so openConnections fetches a new one.
        if(!this.bSetConnection)
        {
            try
            {
                if(this.conndbcenope!=null)
                {
                    this.refPool.freeConnection("dbcenope",
                                                "CENOPE_MET_INGE_ENERGIA_INDISPONIBLE_N",
                                                this.conndbcenope);
                }
            }
            catch(java.lang.Exception excp)
            {
            	this.strError += "Msg=" + excp.getMessage() + "\r\n";
            	bOk = false;
            }
            this.conndbcenope=null;
        }
        return bOk;
    }
    
    @SuppressWarnings("unchecked")
    private boolean executeQuerys()
                    throws GcqsQuerySystemException
    {           
		Vector    vResultSetAux,
				  vQueryArgument,
				  vResultSetQuery,
				  vQueryArgument1,
				  vResultSetQuery1;    	
    	
        try
        {
            vResultSetAux = new Vector(2);
                   
          // Block 0 must have exactly five entries, or code 1 is raised.
          vQueryArgument = (Vector)this.vArguments.get(0);
          if(vQueryArgument.size() != 5)
              throw new GcqsQuerySystemException(1L,
                                               "Invalid number of arguments");                 
    
          // Binds for query 0 by placeholder. 1 and 7 take the flag (entry 3), 2 and 8 take window
          // end (entry 4), 3 and 6 take window start (entry 2), 4 takes the incident id (entry 0)
          // and 5 takes the start element (entry 1). Numeric strings go through Double and are
          // truncated, so "12.7" binds 12.
          this.ps0.setLong(1, new Double((String)vQueryArgument.get(3)).longValue());
          this.ps0.setTimestamp(2, new java.sql.Timestamp((isf.util.DateConverse.stringLargerToDate((String)vQueryArgument.get(4))).getTime())); 
          this.ps0.setTimestamp(3, new java.sql.Timestamp((isf.util.DateConverse.stringLargerToDate((String)vQueryArgument.get(2))).getTime())); 
          this.ps0.setLong(4, new Double((String)vQueryArgument.get(0)).longValue());
          this.ps0.setString(5, (String)vQueryArgument.get(1));
          this.ps0.setTimestamp(6, new java.sql.Timestamp((isf.util.DateConverse.stringLargerToDate((String)vQueryArgument.get(2))).getTime())); 
          this.ps0.setLong(7, new Double((String)vQueryArgument.get(3)).longValue());
          this.ps0.setTimestamp(8, new java.sql.Timestamp((isf.util.DateConverse.stringLargerToDate((String)vQueryArgument.get(4))).getTime()));                  
    
            vResultSetQuery = new Vector(2);
                 
            vResultSetQuery.add(0,"CENOPE_QRY_INGE_ENERGIA_INDISPONIBLE_N");
            // The result set stays open for the caller and lives only until the next
            // closeStatements.
            vResultSetQuery.add(1, this.ps0.executeQuery());
    
            vResultSetAux.add(0, vResultSetQuery);

           vQueryArgument1 = (Vector)this.vArguments.get(1);
          if(vQueryArgument1.size() != 5)
              throw new GcqsQuerySystemException(1L,
                                               "Invalid number of arguments");                 
    
          // Binds for query 1 by placeholder. 1 and 6 take window start, 2 and 7 take the flag, 3
          // and 8 take window end, 4 takes the incident id and 5 takes the start element.
          this.ps1.setTimestamp(1, new java.sql.Timestamp((isf.util.DateConverse.stringLargerToDate((String)vQueryArgument1.get(2))).getTime())); 
          this.ps1.setLong(2, new Double((String)vQueryArgument1.get(3)).longValue());
          this.ps1.setTimestamp(3, new java.sql.Timestamp((isf.util.DateConverse.stringLargerToDate((String)vQueryArgument1.get(4))).getTime()));
          this.ps1.setLong(4, new Double((String)vQueryArgument1.get(0)).longValue());
          this.ps1.setString(5, (String)vQueryArgument1.get(1));
          this.ps1.setTimestamp(6, new java.sql.Timestamp((isf.util.DateConverse.stringLargerToDate((String)vQueryArgument1.get(2))).getTime())); 
          this.ps1.setLong(7, new Double((String)vQueryArgument1.get(3)).longValue());
          this.ps1.setTimestamp(8, new java.sql.Timestamp((isf.util.DateConverse.stringLargerToDate((String)vQueryArgument1.get(4))).getTime()));                  
    
            vResultSetQuery1 = new Vector(2);
                 
            vResultSetQuery1.add(0,"CENOPE_QRY_INGE_ENERGIA_INDISPONIBLE_N_FECHAS");
            vResultSetQuery1.add(1, this.ps1.executeQuery());
    
            vResultSetAux.add(1, vResultSetQuery1);
    
            // vResultSet is replaced only after both queries have run, so a failure partway leaves
            // the earlier results in place.
            this.vResultSet = vResultSetAux;    
            return true;
        }
        catch(java.sql.SQLException sqlex)
        {
            throw (new GcqsQuerySystemException(-1L,sqlex.toString()));
        }
        catch(GcqsQuerySystemException mbex)
        {
            throw mbex;
        }
        catch(java.lang.Exception ex)
        {
            throw (new GcqsQuerySystemException(-2L,ex.toString()));
        } 
    }        
}
