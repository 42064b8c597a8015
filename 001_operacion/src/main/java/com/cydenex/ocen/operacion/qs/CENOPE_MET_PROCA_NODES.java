/*
 * Runs one Oracle hierarchical query over CENBDE_ELEMENTOS. It starts at a given element id, walks
 * down from each parent functional code to its children, keeps rows that pass one of three
 * element-type filters, and orders them by level and id. Arguments come from init or from the
 * execute overloads. Each execute closes the previous statement, gets a connection, prepares and
 * binds the query, then stores the open ResultSet in vResultSet as [[query name, ResultSet]] for
 * getResultSet to return. A connection from the pool is freed again by closeStatements. A
 * connection passed to setConnection is never freed here.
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

/**
 * Devuelve el arbol de elementos que cuelga de un determinado nodo, 
 * filtrado por tipo de elemento
 */
public class CENOPE_MET_PROCA_NODES implements IExecutorMethod
{
    /**
     * Error text shared by the close and open helpers; each helper resets it before appending its
     * own messages.
     */
    private String            strError=null;
    private String            strMethodName=null;
    private Vector            vArguments=null;
    private Vector            vResultSet=null;
    /**
     * Becomes true once a connection is injected and never goes back to false, so from then on the
     * helpers skip pool get and free calls.
     */
    private boolean           bSetConnection=false;   
    private PreparedStatement ps0=null;
    private Pool              refPool;
    private Connection        conndbcenope=null;

    public CENOPE_MET_PROCA_NODES()
    {
        refPool=Pool.getInstance();
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId,String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName=strMethod;
        vArguments=vArgumentValues;
    }

    public void setConnection(Connection conn)
    {
        // A null argument is ignored and the current connection is kept.
        if(conn==null) return;
        // Frees any pool connection still held before the injected one replaces it; after this
        // only the caller closes the connection.
        closeConnections();
        conndbcenope=conn;
        bSetConnection=true;
    }

    public Vector getMaxNumberOfRecords()
    {
        // Reports 0, the same value given to setMaxRows in prepare, where JDBC reads 0 as no row
        // limit.
        Vector vMaxNumberOfRecords=new Vector(1); 
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {  
        // Only the single query name is known; any other name raises error code 13.
        if (strQueryName.equals("CENOPE_QRY_PROCA_NODES")!=true) throw new NameNotFoundException(13L, strQueryName);
        // Needs a successful execute first; vResultSet is null until then.
        return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
    }

    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /**
     * Uses the arguments given to init; the previous statement is closed first.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {  
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }catch(SQLException ex)
        {
            // SQL failures from closing or preparing are wrapped with code -1; errors from the
            // query system pass through unchanged.
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException 
    { 
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }
    
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException 
    { 
        try 
        {
            closeStatements();
            strMethodName=strMethod;
            // The new arguments replace the ones from init, so later calls to the no-argument
            // execute reuse them.
            vArguments=vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }catch(SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public Vector getResults()
    {
        return vResultSet;
    }

    /**
     * ps0 is dropped even when its close fails. The connection is freed even if the statement
     * failed to close; then the statement error is thrown.
     */
    public void closeStatements() throws SQLException
    {
        strError=new String();
        boolean bError=false;

        try
        {
            if (ps0 != null) ps0.close();
        }catch(SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState()+"\r\n"; 
            bError=true;
        }

        ps0=null;  

        // closeConnections resets strError, so the statement message is saved here and put in
        // front of the connection message afterwards.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // Returns quietly only when both the statement and the connection closed without error.
        if (bError==false) if(bConnOk==true) return; 
        throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    { 
        // Exactly one argument block is required, one for each query; anything else fails with
        // code 6.
        if (vArguments.size()!=1) throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
    	if (openConnections()==false) throw new SQLException(strError);

        // Placeholders in order: type kept directly; type kept only if a child of the second type
        // has a non-null characteristic for the rest type read from the global constant; that
        // child type; type kept if its own characteristic for the given rest type differs from a
        // blank. In Oracle the WHERE filter runs after the tree is built, so a node that is
        // filtered out still leads the walk to its children.
        ps0 = conndbcenope.prepareStatement("SELECT ELEM1.ID_SECUENCIAL_ELEMENTOS AS ID_SECUENCIAL_ELEMENTOS ,"+
                            "    ELEM1.COD_FUNCIONAL AS COD_FUNCIONAL ,"+
                            "    ELEM1.NOM_FUNCIONAL AS NOM_FUNCIONAL ,"+
                            "    ELEM1.COD_TIPO_ELEMENTO AS COD_TIPO_ELEMENTO,"+
                            "    ELEM1.NUM_NIVEL AS NUM_NIVEL ,"+
                            "    ( SELECT ELEM2.ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS ELEM2 WHERE ELEM1.COD_FUNCIONAL_PADRE = ELEM2.COD_FUNCIONAL ) AS ID_ELEM_PADRE,"+
                            "    ELEM1.COD_FUNCIONAL_PADRE AS COD_FUNCIONAL_PADRE ,"+
                            "    ( SELECT ELEM2.COD_TIPO_ELEMENTO FROM CENBDE_ELEMENTOS ELEM2 WHERE ELEM1.COD_FUNCIONAL_PADRE = ELEM2.COD_FUNCIONAL ) AS COD_TIPO_ELEM_PADRE "+
                            "  FROM CENBDE_ELEMENTOS ELEM1 "+
                            "  WHERE ELEM1.COD_TIPO_ELEMENTO = ? "+
                            "   OR ((ELEM1.COD_TIPO_ELEMENTO = ? ) AND "+
                            "   \tEXISTS ( SELECT NULL "+
                            "  \t \t\tFROM CENBDE_ELEMENTOS ELE "+
                            "  \t\t\tWHERE ELE.COD_TIPO_ELEMENTO = ? AND "+
                            "  \t\t\t\t ( SELECT VALOR_CARACTERISTICA "+
                            "  \t\t\t\t FROM CENBDE_VALOR_CARAC_TIPO "+
                            "  \t\t\t\t WHERE ID_TIPO_RESTO = TO_NUMBER ( ( SELECT VALOR "+
                            "  \t\t\t\t \t \t\t\t\t FROM CENBDT_GLOBAL_CTE "+
                            "  \t\t\t\t\t\t\t\t\t WHERE GLOBAL_CTE IN ( 'OPE_tipo_resto_UP' ) ) ) "+
                            "  \t\t\t\t AND ID_SECUENCIAL_INVENTARIO = ELE.ID_SECUENCIAL_INVENTARIO) IS NOT NULL "+
                            "  \t\t\tAND ELE.COD_FUNCIONAL_PADRE = ELEM1.COD_FUNCIONAL ) )\t"+
                        "    OR ((ELEM1.COD_TIPO_ELEMENTO = ? ) AND "+
                        "  \t (SELECT VALOR_CARACTERISTICA "+
                        "  \t\t\t FROM CENBDE_VALOR_CARAC_TIPO "+
                        "  \t\t\t WHERE ID_TIPO_RESTO = ? "+
                        "  \t\t\t AND ID_SECUENCIAL_INVENTARIO = ELEM1.ID_SECUENCIAL_INVENTARIO) <> ' ')"+
                        "   START WITH ELEM1.ID_SECUENCIAL_ELEMENTOS = ? "+
                        "  CONNECT BY PRIOR ELEM1.COD_FUNCIONAL = ELEM1.COD_FUNCIONAL_PADRE "+
                        "  ORDER BY ELEM1.NUM_NIVEL , ELEM1.ID_SECUENCIAL_ELEMENTOS",
                        nBrowseMode, java.sql.ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
    } 

    private boolean openConnections()
    {
        boolean bOk=true;
        strError=new String();
        
        if(bSetConnection==false)
        {
            try
            {
                // A pool connection is fetched only when none is held. Because closeStatements
                // frees it, each execute gets a fresh one.
                if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PROCA_NODES");
            }catch(Exception excp)
            {
                strError += "Msg=" + excp.getMessage()+"\r\n";
                bOk=false;
            }
        }
        
        return bOk;
    }

    private boolean closeConnections()
    {
        boolean bOk=true;
        strError=new String();

        if(bSetConnection==false)
        {
            try
            {
                if (conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_PROCA_NODES",conndbcenope);
            }catch(Exception excp)
            {
                strError += "Msg=" + excp.getMessage()+"\r\n";
                bOk=false;
            }
            // The reference is dropped even when freeing fails, so the next open asks the pool
            // again.
            conndbcenope=null;
        }
        
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException
    { 
    	
        try
        {  
            Vector vResultSetAux= new Vector(1);
            Vector vQueryArgument;
   

            //SELECT 0
            vQueryArgument=(Vector)vArguments.get(0);
            // The block must hold exactly five strings; any other count fails with code 1.
            if (vQueryArgument.size()!=5) throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            ps0.setString(1,(String)vQueryArgument.get(0));
            ps0.setString(2,(String)vQueryArgument.get(1));
            ps0.setString(3,(String)vQueryArgument.get(2));
            // The third argument is bound twice, as the child type inside EXISTS and as the type
            // of the last filter branch.
            ps0.setString(4,(String)vQueryArgument.get(2));
            ps0.setString(5,(String)vQueryArgument.get(3));
            // The start id is parsed as a double and then truncated, so "1234.0" gives 1234 and
            // "12.9" gives 12.
            ps0.setLong(6,(new Double((String)vQueryArgument.get(4))).longValue());
            Vector vResultSetQuery= new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_PROCA_NODES");
            // The ResultSet stays tied to ps0 and its connection. It must be read before
            // closeStatements or the next execute, which close both.
            vResultSetQuery.add(1,ps0.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);

            vResultSet=vResultSetAux;
            return true;

        }catch(SQLException sqlex)
        {  
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }catch(GcqsQuerySystemException ex)
        {  
            throw ex;
        }catch(Exception ex)
        {
            // Other failures, such as a non-string argument or a non-numeric id, are wrapped with
            // code -2.
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
    
}
