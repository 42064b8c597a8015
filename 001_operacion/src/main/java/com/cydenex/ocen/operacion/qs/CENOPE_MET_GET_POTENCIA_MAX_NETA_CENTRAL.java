/*
 * Runs one parameterised Oracle query that sums a maximum-power characteristic over the grouped
 * elements under a given root element and company, and returns the open ResultSet through the
 * IExecutorMethod contract. Each execute first closes the previous statement and releases any
 * pooled connection. prepare then checks the argument blocks, opens a connection and prepares the
 * statement, and executeQuerys binds the arguments and runs it. Connections come from the shared
 * pool under dbcenope unless setConnection has supplied one, and after that the pool is never
 * touched. The result is stored as a one-entry Vector holding the query name and its ResultSet.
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

public class CENOPE_MET_GET_POTENCIA_MAX_NETA_CENTRAL implements IExecutorMethod
{
    /**
     * Holds error text from the last open or close step; it becomes the message of the
     * SQLException raised after a failure.
     */
    private String strError = null;
    private String strMethodName   = null;
    private Vector vArguments      = null;
    private Vector vResultSet = null;
    /**
     * Set to true once a caller supplies a connection; after that openConnections and
     * closeConnections neither borrow nor return conndbcenope.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    /**
     * Closing this statement also closes the ResultSet from the previous run, so callers must
     * finish reading before executing again.
     */
    private PreparedStatement ps0  = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope    = null;

    public void init(String strMethod, Vector vArgumentValues, long lUserId,
                     String strUserName, long lProfileId, String strLanguage,
                     String strCountry)
    {
        this.strMethodName = strMethod;
        // The language is uppercased for replaceLanguage; a null language throws a
        // NullPointerException here.
        this.strLanguageUser = strLanguage.toUpperCase();
        this.vArguments      = vArgumentValues;
    }


    public void setConnection(Connection conn)
    {
        if(conn != null)
        {
            // Runs while bSetConnection is still false, so any pooled connection is returned
            // before the caller's one replaces it; a null argument is ignored.
            closeConnections();
            conndbcenope = conn;
            this.bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0,new Integer(0));
        return vMaxNumberOfRecords;
    }

    public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        // Only this query name is accepted and any other raises code 13; vResultSet stays null
        // until an execute succeeds.
        if (strQueryName.equals("CENOPE_QRY_GET_POTENCIA_MAX_NETA_CENTRAL"))
            return(java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13,strQueryName);
    }


    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // Closing first releases the statement and pooled connection from a previous run
            // before new ones are opened.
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
            // SQL failures are wrapped with code -1, while the framework's own exception passes
            // through unchanged.
            throw new GcqsQuerySystemException(-1,ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam)
        throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            strMethodName = strMethod;
            vArguments    = vArgumentsParam;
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
        return this.vResultSet;
    }

    public void closeStatements() throws SQLException
    {
        this.strError = new String();
        boolean bError = false;

        try
        {
          if(ps0 != null)
            ps0.close();
        }
        catch(SQLException sqlex)
        {
            this.strError = this.strError + "Msg="+sqlex.getMessage()+ ", Error code="+sqlex.getErrorCode()+ ", State="+sqlex.getSQLState()+"\r\n";
            bError = true;
        }

        ps0 = null;
        // closeConnections resets strError itself, so the statement error is saved here and put
        // back in front of the connection error; otherwise a failed statement close would lose its
        // message.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(bError || bConnOk == false)
        {
            throw new SQLException(this.strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
    {
        // A single block is required because this method runs a single query.
        if(vArguments.size()!=1)
        {
            throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
        }

        if(!openConnections())
        {
            throw new SQLException(this.strError);
        }
        // Placeholders 1 and 2 both receive the root element id: one becomes the constant CENTRAL
        // column and the other starts the hierarchy walk, while placeholder 3 limits the walk to
        // one company. Values are stored as text, so commas become periods before parsing, and
        // '1234,5' sums as 1234.5. Since CENTRAL is one bound value, GROUP BY yields at most one
        // row.
        String sQueryToken0 = "SELECT " +
        "       GRUPOS.CENTRAL AS ID_CENTRAL, " +
        "       SUM(TO_NUMBER (REPLACE (VALOR.VALOR_CARACTERISTICA,',' ,'.' ) ,'9999999999D9999999999', 'NLS_NUMERIC_CHARACTERS = ''. ''' )) AS VALOR_CARACTERISTICA " +
        "  FROM " +
        "       (SELECT ID_SECUENCIAL_ELEMENTOS, ID_SECUENCIAL_INVENTARIO, ? AS CENTRAL " +
        "          FROM CENBDE_ELEMENTOS E " +
        "         WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_group_net') " +
        "         START WITH ID_SECUENCIAL_ELEMENTOS = ? " +
        "         CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE AND ID_SECUENCIAL_EMPRESA = ? " +
        "       ) GRUPOS, " +
        "       CENOPE_BDI_REL_MOD_INST INST, " +
        "       CENBDE_VALOR_CARAC_TIPO VALOR " +
        " WHERE GRUPOS.ID_SECUENCIAL_ELEMENTOS = INST.ID_BDI_INST " +
        "   AND INST.ID_COMUN_MODULOS = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_INDIS') " +
        "   AND VALOR.ID_SECUENCIAL_INVENTARIO = GRUPOS.ID_SECUENCIAL_INVENTARIO " +
        "   AND VALOR.ID_TIPO_RESTO = (SELECT TO_NUMBER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_tipo_resto_POT_MAXIMA') " +
        " GROUP BY CENTRAL";

        // The query contains no LAN_i18N token, so it comes back unchanged.
        sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
        ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
        // In JDBC, zero means no row limit.
        ps0.setMaxRows(0);

    }


    /**
     * Replaces each occurrence from left to right without rescanning inserted text; for example,
     * "x LAN_i18N y" with "EN" becomes "x EN y".
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
        // An empty pattern would match at startIdx forever without advancing, so the input is
        // returned as is.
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

    private boolean openConnections()
    {
        boolean bOk = true;
        this.strError=new String();

        // A supplied connection is used unchanged; otherwise an existing pooled connection is
        // reused, and one is borrowed only when none is held.
        if (bSetConnection == false)
        {
          try
          {
            if(conndbcenope==null)
            {
              conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_POTENCIA_MAX_NETA_CENTRAL");
            }
          }
          catch(Exception excp)
          {
              // Pool failures become a false result plus message, which prepare raises as an
              // SQLException.
              this.strError = this.strError + "Msg="+excp.getMessage()+ "\r\n";
              bOk=false;
          }
        }
        return bOk;
    }


    private boolean closeConnections()
    {
        boolean bOk = true;
        this.strError=new String();

        if (bSetConnection == false)
        {
          try
          {
            if(conndbcenope!=null)
            {
              refPool.freeConnection("dbcenope", "CENOPE_MET_GET_POTENCIA_MAX_NETA_CENTRAL",conndbcenope);
            }
          }
          catch(Exception excp)
          {
              this.strError = this.strError + "Msg="+excp.getMessage()+
                                               "\r\n";
              bOk=false;
          }
          // Cleared even if freeing failed, so the next openConnections borrows a fresh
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
            Vector vResultSetQuery = null;
            Vector vQueryArgument = null;
            vQueryArgument = (Vector) vArguments.get(0);
            // The block must hold exactly two strings: the root element id and the company id.
            if (vQueryArgument.size() != 2)
              throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            // Each argument is parsed as a Double and truncated, so "42.9" binds 42; a
            // non-numeric, null or non-String value ends in code -2.
            ps0.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
            ps0.setLong(2,new Double((String)vQueryArgument.get(0)).longValue());
            ps0.setLong(3,new Double((String)vQueryArgument.get(1)).longValue());
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_GET_POTENCIA_MAX_NETA_CENTRAL");
            // The ResultSet stays open on ps0 and the connection until the next closeStatements.
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);
            this.vResultSet = vResultSetAux;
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
