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

/**
* <code>CENOPE_MET_PADI_CONF</code> executor method
*/
public class CENOPE_MET_PADI_CONF implements IExecutorMethod
{
    /**
    * Error strings
    */
    private String strError = null;    
    
    /**
    * Name of method to execute
    */
    private String strMethodName = null;    

    /**
    * Arguments vector    
    */
    private Vector vArguments = null;
  
    /**
    * Vector containing all queries resultset     
    */    
    private Vector vResultSet = null;  
    
    /**
    * True if the connection has been passed by the caller     
    */    
    private boolean bSetConnection = false;    
    
    /**
    * The user language      
    */    
    private String strLanguageUser = null;    
    
    /**
    * Execution statements
    */
    private PreparedStatement ps0 = null;      
    private PreparedStatement ps1 = null;      
    private PreparedStatement ps2 = null;      
    
    /**
    * References to Pool for connection handling     
    */    
    private Pool refPool = Pool.getInstance();
    
    /**
    * References to connections
    */    
    private Connection conndbcenope = null;
    

  /**
   * Class constructor
   */
    public CENOPE_MET_PADI_CONF()
    {   }
    

    /**
    * This method should be called before execute()
    * 
    * @param strMethod  Name of the method to be executed
    * @param vArgumentValues  The parameters to be applied to the method
    * @param lUserId  User identifier
    * @param strUserName  User name
    * @param lProfileId  User profile identifier
    * @param strLanguage  User language
    * @param strCountry  Country for user     
    */
    public void init(
        String strMethod, 
        Vector vArgumentValues, 
        long lUserId, 
        String strUserName, 
        long lProfileId, 
        String strLanguage, 
        String strCountry)
    {
        strMethodName = strMethod;
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }
    

    /**
    * Allows the programmer to set the connection to be used
    * 
    * @param conn  A connection to DataBase
    */
    public void setConnection(Connection conn)
    {   
        if (conn!=null)
        {
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }


    /**
    * Thi operation returns the maximum number of records that 
    * can be fetched for each query.
    * 
    * @return  a vector of integers
    */    
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(3);
        vMaxNumberOfRecords.add(0,new Integer(0));
        vMaxNumberOfRecords.add(1,new Integer(0));
        vMaxNumberOfRecords.add(2,new Integer(0));
        return vMaxNumberOfRecords;
    }
        

    /**
    * Return a JDBC ResultSet for a query at runtime
    * that was defined at design time of the method.
    * <p>
    * This value can be used by external components.
    * 
    * @param strQueryName  the query name
    * @return  a JDBC ResultSet
    * @exception  NameNotFoundException if no query with 
    * that name exists in this <code>IExecutorMethod</code>
    */
    public ResultSet getResultSet(String strQueryName) 
                                  throws NameNotFoundException
    {
        
        if (strQueryName.equals("CENOPE_QRY_PADI_CONF_INF_CAB"))
        {
            return ((ResultSet)((Vector)vResultSet.get(0)).get(1));
        }
          
        else if (strQueryName.equals("CENOPE_QRY_PADI_CONF_MED"))
        {
            return ((ResultSet)((Vector)vResultSet.get(1)).get(1));
        }
          
        else if (strQueryName.equals("CENOPE_QRY_PADI_CONF_MED_DET"))
        {
            return ((ResultSet)((Vector)vResultSet.get(2)).get(1));
        }
        
        else throw new NameNotFoundException(13L, strQueryName);
    }   
    

    /**
    * Execute this method at runtime with the default scrollability
    * ResultSet.TYPE_FORWARD_ONLY. 
    * This is done using the set Method and Argument (or Cursor).
    * The way this is done is setting a reference to the Argument values.
    *
    * @return  true if the queries have been executed
    * @exception  GcqsQuerySystemException  If an error has 
    * occurred during processing.
    */
    public boolean execute()
        throws GcqsQuerySystemException
    {    
        return execute(
            ResultSet.TYPE_FORWARD_ONLY);
    }
    

    /**
    * Execute this method at runtime with a given scrollability. 
    * This is done using the set Method and Argument (or Cursor).
    * The way this is done is setting a reference to the Argument values.
    *
    * @return  true if the queries have been executed
    * @exception  GcqsQuerySystemException  If an error has 
    * occurred during processing.
    */
    public boolean execute(int nBrowseMode)
        throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (SQLException ex)
        {
            throw new GcqsQuerySystemException(
                -1L,
                ex.toString());
        }
    }   
    

    /**
    * This method will execute the given method name 
    * with a given set of arguments. 
    * <br>
    * The default result set scrollability of ResultSet.TYPE_FORWARD_ONLY
    * for all queries will be set.
    * 
    * @param strMethod  Method name to execute
    * @param vArgumentsParam  Argument values
    * @return  true if the queries have been executed
    * @exception  GcqsQuerySystemException If an error has 
    * occurred during processing.
    */
    public boolean execute(String strMethod, Vector vArgumentsParam)
        throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }
    

    /**
    * This method will execute the given method name 
    * with a given set of arguments allowing a desired 
    * result set scrollability for all queries. 
    * 
    * @param strMethod  Method name to execute
    * @param vArgumentsParam  Argument values
    * @return  true if the queries have been executed
    * @exception  GcqsQuerySystemException  If an error has 
    * occurred during processing.
    */
    public boolean execute(
        String strMethod, 
        Vector vArgumentsParam, 
        int nBrowseMode)
            throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);

            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (SQLException ex)
        {
            throw new GcqsQuerySystemException(
                -1L,
                ex.toString());
        }
    }   
    
    
    /**
    * Returns the results of all queries of the last execution.
    *
    * @return  A vector with, for each query, its name and its ResultSet      
    */
    public Vector getResults()
    {
        return vResultSet;
    } 
    
    
    /**
    * Close all preparedStatements
    * 
    * @exception SQLException if an error occurs.
    */
    public void closeStatements() throws SQLException
    {
        strError = new String();
        
        boolean bError = false;
             
        try 
        {
            if (ps0 != null)
            {
                ps0.close();
            }
        }
        catch (SQLException sqlex)
        {
          strError = strError    + "Msg=" + sqlex.getMessage() 
              + ", " + "Error code=" + sqlex.getErrorCode()  
          +", " + "State=" + sqlex.getSQLState() + "\r\n"; 
          bError = true;  
        } 
        ps0 = null;
               
        try 
        {
            if (ps1 != null)
            {
                ps1.close();
            }
        }
        catch (SQLException sqlex)
        {
          strError = strError    + "Msg=" + sqlex.getMessage() 
              + ", " + "Error code=" + sqlex.getErrorCode()  
          +", " + "State=" + sqlex.getSQLState() + "\r\n"; 
          bError = true;  
        } 
        ps1 = null;
               
        try 
        {
            if (ps2 != null)
            {
                ps2.close();
            }
        }
        catch (SQLException sqlex)
        {
          strError = strError    + "Msg=" + sqlex.getMessage() 
              + ", " + "Error code=" + sqlex.getErrorCode()  
          +", " + "State=" + sqlex.getSQLState() + "\r\n"; 
          bError = true;  
        } 
        ps2 = null;
          
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError == true
            || bConnOk == false)
        {    
            throw new SQLException(strError);
        }
        
    }


    /**
    * Prepares all the preparedStatements of this method 
    * using the strings with a given SQL-92 standard 
    * with extensions, their arguments,   
    * the method logic execution mode, 
    * the method execution mode, the method external connection, 
    * and the language of the user for multilingual attributes
    * 
    * @param nBrowseMode  Requested scrollability
    * @exception GcqsQuerySystemException, SQLException if an error occurs.
    */
    private void prepare(int nBrowseMode)
        throws SQLException, GcqsQuerySystemException
    {
        
        if (vArguments.size() != 3) {
            throw new GcqsQuerySystemException(
                6L,
                "Arguments blocks and number queries do not match");
        }
        if (openConnections() == false)
        {    
            throw new SQLException(strError);
        }
        Vector vQueryArgument;
        
        String strLanguageLiteral = replaceLanguage(strLanguageUser, "'", "''");
        
        //Query CENOPE_QRY_PADI_CONF_INF_CAB... 
        
        String sQueryToken0 =
            "SELECT CAB.ID_CONF_CAB,   " +
            "\t CAB.ID_CONF_INF_DET,   " +
            "\t CAB.COD_CAB,   " +
            "\t CAB.DES_CAB,   " +
            "\t CAB.OPTIMIST_LOCK   " +
            "\t FROM CENOPE_PADI_CONF_CAB CAB,    " +
            "\t \t \t CENOPE_PADI_CONF_INF INF,   " +
            "\t \t \t CENOPE_PADI_CONF_INF_DET ID \t   " +
            "\t \t \t WHERE CAB.ID_CONF_INF_DET = id.ID_CONF_INF_DET   " +
            "\t\t\t AND (0=? OR INF.ID_CONF_INF IN (? ))   " +
            "\t\t\t AND INF.ID_CONF_INF = ID.ID_CONF_INF   " +
            "\t\t\t AND (0=? OR ID.ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1   " +
            "\t\t\t\t UNION   " +
            "\t\t\t\t SELECT TO_NUMBER (? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1))";
        

        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageLiteral);

        vQueryArgument = 
                      (Vector)vArguments.get(0);
                  
        if(vQueryArgument.size() != 4)
        {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        }
        
        boolean bArrayExpected = false;
        try
        {
            PatternTemplateSQL ptSQL0;
            ptSQL0 = new PatternTemplateSQL(sQueryToken0);

            bArrayExpected = false;
            ptSQL0.setArgument(0, (String)vQueryArgument.get(0), 1);
                        bArrayExpected = true;
                        if(((String[])vQueryArgument.get(1)).length == 0){
                          throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
                        }
                        ptSQL0.setArgumentArray(1, ((String[])vQueryArgument.get(1)), 1);
            bArrayExpected = false;
            ptSQL0.setArgument(2, (String)vQueryArgument.get(2), 1);
            bArrayExpected = false;
            ptSQL0.setArgument(3, (String)vQueryArgument.get(3), 1);
            bArrayExpected = false;
            ptSQL0.setArgument(4, (String)vQueryArgument.get(3), 1);
            bArrayExpected = false;
            ptSQL0.setArgument(5, (String)vQueryArgument.get(3), 1);
            try {
                    ps0 = 
                        conndbcenope.prepareStatement(
                            ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY
                        );    
                    
            ps0.setMaxRows(0);
    }
            catch (NotEnoughArgumentsException neaex)
            {
                throw new SQLException(neaex.toString());
            }
        }
        catch (ClassCastException ex)
        {
            throw new GcqsQuerySystemException(bArrayExpected?11L:12L,
                                               (bArrayExpected?"An array":"A primitive") + " value was expected");
        }
                  
        //Query CENOPE_QRY_PADI_CONF_MED... 
        
        String sQueryToken1 =
            "SELECT DISTINCT A.ID_CONF_MED, A.DES_MED, A.COD_UNIDAD, A.OPTIMIST_LOCK, A.NUM_ORDEN " +  
            "  FROM CENOPE_PADI_CONF_MED A, " +  	 
            "  \t CENOPE_PADI_CONF_MED_DET B, " +  	 
            "  \t CENOPE_PADI_CONF_INF_DET C, " +  	 
            "  \t CENOPE_PADI_CONF_INF D " +  
            "  WHERE D.ID_CONF_INF = C.ID_CONF_INF " +  
            "  AND C.ID_CONF_INF_DET = B.ID_CONF_INF_DET " +  
            "  AND B.ID_CONF_MED = A.ID_CONF_MED " +  
            "  AND (0=? OR D.ID_CONF_INF IN (? )) " +   
            "  AND (0=? OR C.ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_SECUENCIAL_ELEMENTOS " +   
            "  \t \t\t\t\t\t\t \t\t\t\t\t\t\t \t FROM CENBDE_ELEMENTOS " +   
            "  \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t WHERE COD_TIPO_ELEMENTO = 'ARE' " +   
            "  \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t AND ? = 1 " +   
            "  \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t UNION " +   
            "  \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t SELECT TO_NUMBER (? ) AS ID_SECUENCIAL_ELEMENTOS " +   
            "  \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t FROM DUAL " +
            "  \t \t\t\t\t\t\t\t\t\t\t\t\t\t\t WHERE ? <> 1))";  
             
        sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageLiteral);

        vQueryArgument = (Vector)vArguments.get(1);
                  
        if(vQueryArgument.size() != 4)
        {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        }
        
        bArrayExpected = false;
        try
        {
            PatternTemplateSQL ptSQL1;
            ptSQL1 = new PatternTemplateSQL(sQueryToken1);

            bArrayExpected = false;
            ptSQL1.setArgument(0, (String)vQueryArgument.get(0), 1);
                        bArrayExpected = true;
                        if(((String[])vQueryArgument.get(1)).length == 0){
                          throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
                        }
                        ptSQL1.setArgumentArray(1, ((String[])vQueryArgument.get(1)), 1);
            bArrayExpected = false;
            ptSQL1.setArgument(2, (String)vQueryArgument.get(2), 1);
            bArrayExpected = false;
            ptSQL1.setArgument(3, (String)vQueryArgument.get(3), 1);
            bArrayExpected = false;
            ptSQL1.setArgument(4, (String)vQueryArgument.get(3), 1);
            bArrayExpected = false;
            ptSQL1.setArgument(5, (String)vQueryArgument.get(3), 1);
            try {
                ps1 = 
                    conndbcenope.prepareStatement(
                        ptSQL1.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY
                    );    
                    
            ps1.setMaxRows(0);
    }
            catch (NotEnoughArgumentsException neaex)
            {
                throw new SQLException(neaex.toString());
            }
        }
        catch (ClassCastException ex)
        {
            throw new GcqsQuerySystemException(bArrayExpected?11L:12L,
                                               (bArrayExpected?"An array":"A primitive") + " value was expected");
        }
                  
        //Query CENOPE_QRY_PADI_CONF_MED_DET... 
        
        String sQueryToken2 =
            "SELECT    A.ID_CONF_MED_DET,    A.ID_SECUENCIAL_ELEMENTOS," +
            "    B.ID_CONF_INF,    E.ID_CONF_MED,    E.NUM_ORDEN AS NUM_ORDEN_SECCION,    E.NOM_PLANTILLA AS NOM_PLANTILLA_SECCION," +
            "    E.DES_MED,    E.COD_UNIDAD AS COD_UNIDAD_SECCION," +
            "   (SELECT ARV_UNIDAD FROM CENBDT_UNIDAD_IDIOMA WHERE COD_UNIDAD = E.COD_UNIDAD AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')) AS ARV_UNIDAD_SECCION," +
            "    A.NUM_ORDEN,    A.COD_MEDIDA," +
            "    U.COD_UNIDAD AS COD_UNIDAD_MEDIDA,    U.ARV_UNIDAD,    D.DES_MEDIDA,    A.DES_MED_DET,    A.OPTIMIST_LOCK,    A.ID_CONF_INF_DET,    A.DES_VARIABLE" +
            "   FROM CENOPE_PADI_CONF_MED_DET A," +
            "   \t CENOPE_PADI_CONF_INF B," +
            "   \t CENOPE_PADI_CONF_INF_DET C," +
            "   \t CENBDM_MEDIDAS D," +
            "   \t CENOPE_PADI_CONF_MED E," +
            "   \t CENBDT_UNIDAD_IDIOMA U" +
            "   WHERE (0=? OR B.ID_CONF_INF IN (? ))" +
            "   AND\t B.ID_CONF_INF = C.ID_CONF_INF" +
            "   AND\t C.ID_CONF_INF_DET = A.ID_CONF_INF_DET" +
            "   AND A.COD_MEDIDA = D.COD_MEDIDA(+)" +
            "   AND D.COD_UNIDAD = U.COD_UNIDAD(+)" +
            "   AND (U.COD_IDIOMA IS NULL OR U.COD_IDIOMA = 'LAN_i18N')" +
            "   AND E.ID_CONF_MED = A.ID_CONF_MED" +
            "   AND (0=? OR E.ID_CONF_MED = ? )" +
            "   AND (0=? OR C.ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_SECUENCIAL_ELEMENTOS" +
            "   \t FROM CENBDE_ELEMENTOS" +
            "   \t\t\t\t\t\t\t WHERE COD_TIPO_ELEMENTO = 'ARE'" +
            "   \t\t\t\t\t\t\t AND ? = 1" +
            "   \t\t\t\t\t\t\t UNION" +
            "   \t\t\t\t\t\t\t SELECT TO_NUMBER (? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL" +
            "   \t\t\t\t\t\t\t WHERE ? <> 1))" +
            "   ORDER BY B.ID_CONF_INF, E.NUM_ORDEN, A.NUM_ORDEN, E.NOM_PLANTILLA";
             
        sQueryToken2 = replaceLanguage(sQueryToken2, "LAN_i18N", strLanguageLiteral);

        vQueryArgument = (Vector)vArguments.get(2);
                  
        if(vQueryArgument.size() != 6)
        {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        }
        
        bArrayExpected = false;
        try
        {
            PatternTemplateSQL ptSQL2;
            ptSQL2 = new PatternTemplateSQL(sQueryToken2);

            bArrayExpected = false;
            ptSQL2.setArgument(0, (String)vQueryArgument.get(0), 1);
                        bArrayExpected = true;
                        if(((String[])vQueryArgument.get(1)).length == 0){
                          throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
                        }
                        ptSQL2.setArgumentArray(1, ((String[])vQueryArgument.get(1)), 1);
            bArrayExpected = false;
            ptSQL2.setArgument(2, (String)vQueryArgument.get(2), 1);
            bArrayExpected = false;
            ptSQL2.setArgument(3, (String)vQueryArgument.get(3), 1);
            bArrayExpected = false;
            ptSQL2.setArgument(4, (String)vQueryArgument.get(4), 1);
            bArrayExpected = false;
            ptSQL2.setArgument(5, (String)vQueryArgument.get(5), 1);
            bArrayExpected = false;
            ptSQL2.setArgument(6, (String)vQueryArgument.get(5), 1);
            bArrayExpected = false;
            ptSQL2.setArgument(7, (String)vQueryArgument.get(5), 1);
            try {
                    ps2 = 
                        conndbcenope.prepareStatement(
                            ptSQL2.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY
                        );    
                    
            ps2.setMaxRows(0);
    }
            catch (NotEnoughArgumentsException neaex)
            {
                throw new SQLException(neaex.toString());
            }
        }
        catch (ClassCastException ex)
        {
            throw new GcqsQuerySystemException(bArrayExpected?11L:12L,
                                               (bArrayExpected?"An array":"A primitive") + " value was expected");
        }
        
    }   
    
    
    /**
    * This method will replace substitution pattern for 
    * language value to be used in SQL statements of 
    * multilingual attributes.
    * This is obtained from a given pattern.
    * 
    * @param  aInput  The statement
    * @param  aOldPattern  Pattern to replace
    * @param  aNewPattern  New value of pattern 
    */
    public static String replaceLanguage(
        String aInput, 
        String aOldPattern, 
        String aNewPattern)
    {
        if (aOldPattern.equals("")) {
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
    
    
    /**
    * Opens, if necessary, the requested connections.
    * If an error occurs,  it is stored in the string error
    * 
    */
    private boolean openConnections() 
    {
        boolean bOk = true;
        
        strError = new String();
        if(bSetConnection == false)
        {
          try {
              if(conndbcenope == null) {
                  conndbcenope = 
                      refPool.getConnection("dbcenope", "CENOPE_MET_PADI_CONF");
              }  
          }
          catch (Exception excp)
          {
            strError = strError + "Msg=" + excp.getMessage() + "\r\n"; 
            bOk = false;  
          }
        }
        
        return bOk;
        
    }
    
    
    /**
    * Close, if necessary, the connections.
    * If an error occurs,  it is stored in the string error
    * 
    */
    private boolean closeConnections() 
    {
        boolean bOk = true;
        
        strError = new String();
        
        if(bSetConnection == false)
        {
            try{
                if(conndbcenope != null){
                    refPool.freeConnection("dbcenope", "CENOPE_MET_PADI_CONF", conndbcenope);
                }
            }
            catch (Exception excp)
            {
              strError = strError + "Msg=" + excp.getMessage() + "\r\n";
              bOk = false;
            }    
            
            conndbcenope = null;
        }    
        return bOk;
    }
    
    
    /**
    * This method executes preparedStatements.
    * 
    * @exception GcqsQuerySystemException if an error occurs.
    */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux = new Vector(3);
            
			Vector vResultSetQuery = new Vector(2);

            vResultSetQuery.add(0, "CENOPE_QRY_PADI_CONF_INF_CAB");
            vResultSetQuery.add(1, ps0.executeQuery());

            vResultSetAux.add(0, vResultSetQuery);

            Vector vResultSetQuery1 = new Vector(2);

            vResultSetQuery1.add(0, "CENOPE_QRY_PADI_CONF_MED");
            vResultSetQuery1.add(1, ps1.executeQuery());

            vResultSetAux.add(1, vResultSetQuery1);

            Vector vResultSetQuery2 = new Vector(2);

            vResultSetQuery2.add(0, "CENOPE_QRY_PADI_CONF_MED_DET");
            vResultSetQuery2.add(1, ps2.executeQuery());

            vResultSetAux.add(2, vResultSetQuery2);

            vResultSet = vResultSetAux;
            
            return true;
        }
      
        catch (SQLException sqlex)
        {
            throw new GcqsQuerySystemException(
                -1L,
                sqlex.toString());
        }
        
        catch (Exception ex)
        {
            throw new GcqsQuerySystemException(
                -2L,
                ex.toString());
        }
    }   
    
    
}
