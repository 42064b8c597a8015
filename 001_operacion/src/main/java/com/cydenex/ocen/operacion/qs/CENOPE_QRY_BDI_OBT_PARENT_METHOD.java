package com.cydenex.ocen.operacion.qs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Returns the elements of a given COD_TIPO_ELEMENTO found on the parent chain of one element, the
 * element itself included, with NOM_FUNCIONAL as DES_CENTRAL.
 */
public class CENOPE_QRY_BDI_OBT_PARENT_METHOD implements isf.domain.gcqs.IExecutorMethod
{
    private String strError=null;
    private String strMethodName=null;
    private Vector vArguments=null;
    private Vector vResultSet=null;

    /**
     * Once true, openConnections and closeConnections leave conndbcenope alone, and the caller
     * that passed it keeps ownership.
     */
    private boolean bSetConnection=false;

    private PreparedStatement ps0=null;

    private isf.db.Pool refPool=isf.db.Pool.getInstance();
    private Connection conndbcenope=null;

    public CENOPE_QRY_BDI_OBT_PARENT_METHOD()
    {
    }

    public void init ( String strMethod,Vector vArgumentValues,
                       long lUserId,String strUserName,long lProfileId, String strLanguage, String strCountry )
    {
        // The query needs no language, so strLanguage and strCountry are not kept.
        strMethodName=strMethod;
        
        vArguments=vArgumentValues;
    }

   
    public void setConnection ( Connection conn )
    {
        if (conn!=null)
        {
            // This must run before bSetConnection is set, or a pooled connection already held
            // would never go back to the pool.
            closeConnections();
            conndbcenope=conn;
            bSetConnection=true;
        }
    }

    public Vector getMaxNumberOfRecords ()
    {
        Vector vMaxNumberOfRecords=new Vector(1);

        vMaxNumberOfRecords.add(0,new Integer(0));

        return vMaxNumberOfRecords;
    }

    /**
    * @param strQueryName name query declared in component
    * @return ResultSet of query 'strQueryName' execution result
    * @exception isf.domain.gcqs.NameNotFoundException query name not found in component.
    */
    public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException
    {
        // The query name differs from the class name. It is valid only after a successful execute,
        // since vResultSet is null until then.
        if (strQueryName.equals("CENOPE_QRY_BDI_OBT_PARENT"))
            return ((ResultSet)((Vector) vResultSet.get(0)).get(1));
        throw new isf.domain.gcqs.NameNotFoundException(13,strQueryName);
    }

    /**
    * execute component method
    * @return boolean execution result
    */
    public boolean execute () throws isf.util.GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
    * @param nBrowseMode result set type
    * @exception isf.util.GcqsQuerySystemException contains exception data if problems on query system.
    */
    public boolean execute (int nBrowseMode) throws isf.util.GcqsQuerySystemException
    {
        try
        {
            prepare(nBrowseMode);
            return(executeQuerys());
        }
        catch(isf.util.GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(SQLException ex)
        {
            throw new isf.util.GcqsQuerySystemException(-1,ex.toString());
        }
    }

    /**
    * @param strMethod method name to execute.
    * @param vArgumentsParam arguments to execute the method name
    * @exception isf.util.GcqsQuerySystemException contains exception data if problems on query system.
    */
    public boolean execute (String strMethod,Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException
    {
        return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
    * @param strMethod method name to execute.
    * @param vArgumentsParam arguments to execute the method name
    * @param nBrowseMode result set type
    * @exception isf.util.GcqsQuerySystemException contains exception data if problems on query system.
    */
    public boolean execute (String strMethod,Vector vArgumentsParam,int nBrowseMode) throws isf.util.GcqsQuerySystemException
    {
        try
        {
			// This also frees the pooled connection, and prepare takes a new one.
			closeStatements();
            strMethodName=strMethod;
            vArguments=vArgumentsParam;
            prepare(nBrowseMode);
            return(executeQuerys());
        }
        catch(isf.util.GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch(SQLException ex)
        {
            throw new isf.util.GcqsQuerySystemException(-1,ex.toString());
        }
    }

    /**
    * Vector resultset: contains queryname and resultset
    * @return Vector component method queries execution result
    */
    public Vector getResults()
    {
        return(vResultSet);
    }

    /**
    * closeStatements component method queries
    * @exception java.sql.SQLException contains exception data if problems on query system.
    */
    public void closeStatements() throws SQLException
    {
        strError = new String();
        boolean bError=false;

        try
        {
            if (ps0!=null)
                ps0.close();
        }
        catch(SQLException sqlex)
        {
            strError = strError+"Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
            bError=true;
        }
        // Cleared even when close failed, so a later call does not try to close it again.
        ps0 = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(bError==true||bConnOk==false)
            throw new SQLException (strError);
    }

    private void prepare(int nBrowseMode) throws SQLException, isf.util.GcqsQuerySystemException
    {
        String sQueryToken0=null;

        //check arguments
        if ( !(vArguments.size()==1))
            throw new isf.util.GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

        if (openConnections()==false)
            throw new SQLException (strError);
       // The hierarchical walk starts at the given ID_SECUENCIAL_ELEMENTOS and climbs, each next
       // row being the one whose COD_FUNCIONAL equals the previous COD_FUNCIONAL_PADRE. The type
       // filter applies to the finished chain, so elements of other types in between do not stop
       // the walk.
       sQueryToken0="SELECT ID_SECUENCIAL_ELEMENTOS"+
                    " ,   NOM_FUNCIONAL as DES_CENTRAL"+
                    "   FROM"+
                    "    ( SELECT ID_SECUENCIAL_ELEMENTOS , COD_TIPO_ELEMENTO , NOM_FUNCIONAL"+
                    "    FROM CENBDE_V_ELEMENTOS"+
                    "    START WITH ID_SECUENCIAL_ELEMENTOS = ?"+
                    "    CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL"+
                    "    )"+
                    "   WHERE COD_TIPO_ELEMENTO = ?";
        

        

        //query 0
        if (ps0!=null)
            ps0.close();
        ps0=conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
        // In JDBC, 0 means no row limit.
        ps0.setMaxRows(0);
        
    }

    


    private boolean openConnections()
    {
        boolean bOk=true;

        strError = new String();

        if(bSetConnection==false)
        {
            //connection0 dbcenope
            try
            {
                if (conndbcenope==null)
                    conndbcenope=refPool.getConnection("dbcenope","CENOPE_QRY_BDI_OBT_PARENT_METHOD");
            }
            catch (Exception excp)
            {
                strError = strError+"Msg="+excp.getMessage()+"\r\n";
                bOk=false;
            }
        }

        return (bOk);
    }


    private boolean closeConnections()
    {
        boolean bOk=true;

        strError = new String();

        if(bSetConnection==false)
        {
            //connection0 dbcenope
            try
            {
                if (conndbcenope!=null)
                    refPool.freeConnection("dbcenope","CENOPE_QRY_BDI_OBT_PARENT_METHOD",conndbcenope);
            }
            catch (Exception excp)
            {
                strError = strError+"Msg="+excp.getMessage()+"\r\n";
                bOk=false;
            }

            // Set to null even when freeConnection threw, so the next openConnections asks the
            // pool for a fresh connection.
            conndbcenope=null;
        }

        return (bOk);
    }

    private boolean executeQuerys()  throws isf.util.GcqsQuerySystemException
    {
        try
        {
            //save results for all execute queries
            Vector vResultSetAux=new Vector(1);

            //common Vector
            Vector vQueryArgument=null;

            
            vQueryArgument= (Vector) vArguments.get(0);

            // Exactly two values in order: the element id, then the type code.
            if (!(vQueryArgument.size()==2))
                throw new isf.util.GcqsQuerySystemException(1,"Invalid number of arguments");

            // The id is a numeric String parsed as a double and truncated, so "12.9" binds 12. A
            // non-numeric or null value ends as code -2.
            ps0.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
            ps0.setString(2,(String)vQueryArgument.get(1));
            Vector vResultSetQuery=new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_BDI_OBT_PARENT");
            // The ResultSet belongs to ps0 and closes with it, so callers must read it before
            // closeStatements or the next execute.
            vResultSetQuery.add(1,ps0.executeQuery());
            // getResultSet reads this layout: [[query name, ResultSet]]. vResultSet is replaced
            // only on success, so a failed run leaves the previous results.
            vResultSetAux.add(0,vResultSetQuery);

            //save result
            vResultSet=vResultSetAux;
            return(true);

        }
        catch (SQLException sqlex)
        {
            throw new isf.util.GcqsQuerySystemException(-1,sqlex.toString());
        }
        catch (isf.util.GcqsQuerySystemException ex)
        {
            // Rethrown as is, so code 1 is not rewrapped as -2 by the catch below.
            throw ex;
        }
        catch (Exception ex)
        {
            throw new isf.util.GcqsQuerySystemException(-2,ex.toString());
        }
    }
}
