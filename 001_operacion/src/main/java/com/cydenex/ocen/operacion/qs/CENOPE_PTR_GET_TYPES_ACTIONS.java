package com.cydenex.ocen.operacion.qs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Runs one query listing every ID_TIPO_ACC of CENOPE_PETR_TIPO_ACCION, with DES_TIPO_ACC passed
 * through CENBDT_TRASLATE_TEXT for the user's language.
 */
public class CENOPE_PTR_GET_TYPES_ACTIONS implements isf.domain.gcqs.IExecutorMethod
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
    private String strLanguageUser=null;

    private PreparedStatement ps0=null;

    private isf.db.Pool refPool=isf.db.Pool.getInstance();
    private Connection conndbcenope=null;

    public CENOPE_PTR_GET_TYPES_ACTIONS()
    {
    }

    public void init ( String strMethod,Vector vArgumentValues,
                       long lUserId,String strUserName,long lProfileId, String strLanguage, String strCountry )
    {
        strMethodName=strMethod;
        // Upper-cased once here, because prepare writes this value into the SQL text. strLanguage
        // must not be null.
        strLanguageUser=strLanguage.toUpperCase();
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
        // Valid only after a successful execute, since vResultSet is null until then.
        if (strQueryName.equals("CENOPE_PTR_GET_TYPES_ACTIONS_QUERY"))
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
            closeStatements();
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
       // The quoted LAN_i18N is filled in below with the upper-cased language, so "es" yields
       // CENBDT_TRASLATE_TEXT(..., 'ES'). The text has no ? parameters, so nothing is bound later.
       sQueryToken0="SELECT   "+
                    "\t   CENOPE_PETR_TIPO_ACCION.ID_TIPO_ACC,  "+
                    "\t   CENBDT_TRASLATE_TEXT (CENOPE_PETR_TIPO_ACCION.DES_TIPO_ACC, 'LAN_i18N') AS DES_TIPO_ACC"+
                    "  FROM  \tCENOPE_PETR_TIPO_ACCION";


        // the language is placed inside an SQL literal, so quotes are doubled
        sQueryToken0=replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser.replace("'","''"));

        //query 0
        ps0=conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
        // In JDBC, 0 means no row limit.
        ps0.setMaxRows(0);
        
    }

    /**
    * Replace aOldPattern with aNewPattern in aInput
    * @param aInput sql to replace
    * @param aOldPattern string to replace
    * @param aNewPattern string to new place
    * @return aInput replace if occurred
    */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
      // An empty pattern is found at every index without advancing startIdx, so the loop below
      // would never end.
      if ( aOldPattern.equals(""))
          return aInput;

      StringBuffer result = new StringBuffer();

      int idxOld = 0 ;
      int startIdx = 0 ;
      // Replaces every non-overlapping match from left to right, and inserted text is not
      // rescanned. Example: "a LAN_i18N b LAN_i18N" with "ES" gives "a ES b ES".
      while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
          result.append( aInput.substring(startIdx, idxOld));
          result.append( aNewPattern);
          startIdx = idxOld + aOldPattern.length();
      }
      result.append( aInput.substring(startIdx));
      return result.toString();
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
                    conndbcenope=refPool.getConnection("dbcenope","CENOPE_PTR_GET_TYPES_ACTIONS");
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
                    refPool.freeConnection("dbcenope","CENOPE_PTR_GET_TYPES_ACTIONS",conndbcenope);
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

            // The single argument block must be empty because the query takes no parameters. Any
            // value in it gives code 1.
            if (!(vQueryArgument.size()==0))
                throw new isf.util.GcqsQuerySystemException(1,"Invalid number of arguments");

            Vector vResultSetQuery=new Vector(2);
            vResultSetQuery.add(0,"CENOPE_PTR_GET_TYPES_ACTIONS_QUERY");
            // The ResultSet belongs to ps0 and closes with it, so callers must read it before
            // closeStatements or the next three-argument execute.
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
