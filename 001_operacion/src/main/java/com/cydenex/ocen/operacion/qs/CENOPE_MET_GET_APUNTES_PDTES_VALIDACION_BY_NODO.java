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
 * Variant of the pending-entry query limited to one element and its descendants. It skips deleted
 * entries, orders by FEC_HOR_APUNTE then DES_INSTALACION, adds ENVIO_DG and ININ_ASOC, and names
 * its result CENOPE_QRY_GET_APUNTES_PDTES_VALIDACION_BY_NODO.
 */
public class CENOPE_MET_GET_APUNTES_PDTES_VALIDACION_BY_NODO implements IExecutorMethod
{
   private String           strError = null;
   private String	       strMethodName = null;
   private Vector           vArguments = null;
   private Vector           vResultSet = null;
   private boolean          bSetConnection = false;
   private String		   strLanguageUser = null;
   private PreparedStatement       ps = null;
   private Pool             refPool = Pool.getInstance(); 
   

   private Connection       conndbcenope = null;
   

   /**
    * Initializes class
    * @param strMethod    method to execute
    * @param vArgumentValues Vector of Vectors of values to make the initialization before execution
    */
   public void init(String strMethod, Vector  vArgumentValues,
                    long lUserId, String strUserName, long lProfileId, String 	strLanguage, String strCountry)
   {
      strMethodName = strMethod;
      // A null language throws NullPointerException here.
      strLanguageUser = strLanguage.toUpperCase();
      vArguments = vArgumentValues;
   }

   /**
    * @see IExecutorMethod
    */
   public void setConnection(Connection conn)
   {
      if (conn != null)
      {
      	 // Any pooled connection is released first. Afterwards this object never opens or frees a
      	 // connection, and the caller owns it.
      	 closeConnections();
         conndbcenope = conn;
         bSetConnection = true;
      }
   }

   /**
    * Returns the maximum number of records for each query in query executor
    * @return        Vector, it contains the maximum number of records for each query
    */
   public Vector getMaxNumberOfRecords()
   {
      Vector vMaxNumberOfRecords = new Vector(1);
      vMaxNumberOfRecords.add(0, new Integer(1000));
      return vMaxNumberOfRecords;
   }

   /**
    * Returns a result set buffered of a query
    * @param strQueryName      query name
    * @return                  <CODE>ResultSet</CODE>
    * @see                     NameNotFoundException
    */
   public ResultSet     getResultSet(String strQueryName) throws NameNotFoundException
   {
      // Valid only after a successful execute; any other name throws code 13.
      if (strQueryName.equals("CENOPE_QRY_GET_APUNTES_PDTES_VALIDACION_BY_NODO"))
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
      else
            throw new NameNotFoundException(13L, strQueryName);
   }


   //execute methods
   /**
    * Executes all the querys defined in method
    * @return        boolean       true if ok, rises a exception if not ok
    * @see           GcqsQuerySystemException
    */

   public boolean   execute() throws GcqsQuerySystemException
   {
      return execute(ResultSet.TYPE_FORWARD_ONLY);
   }
   /**
    * Executes all the querys defined in method
    * @param         nBrowseMode  allows to scan resultSet forward or backward
    * @return        true if ok, rises a exception if not ok
    * @see           GcqsQuerySystemException
    */
   public boolean   execute(int nBrowseMode) throws GcqsQuerySystemException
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
     catch(SQLException  ex)
     {
       throw new GcqsQuerySystemException(-1L, ex.toString());
     }

   }


   /**
    * Executes a method of the query system.
    * @param         strMethod Name of the method
    * @param         vArgumentsParam Argument values for the query
    * @return        true if it is ok, rises a exception if not ok
    * @see           GcqsQuerySystemException
    */
   public boolean   execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
   {
      return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
   }
   /**
    * Executes a method of the query system.
    * @param         strMethod Name of the method
    * @param         vArgumentsParam Argument values for the query
    * @param         nBrowseMode allows to scan resulset backward and forward
    * @return        true if it is ok, rises a exception if not ok
    * @see           GcqsQuerySystemException
    */
   public boolean   execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
   {
      try
      {
          // Releases the previous statement and pooled connection before re-preparing. A failure
          // there becomes code -1 and nothing runs.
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
      catch(SQLException  ex)
      {
        throw new GcqsQuerySystemException(-1L, ex.toString());
      }
   }

   /**
    * Returns all the results from the previous executed query
    * @return        Vector, format
    * Vector
    * <vectors, one vector for each query
    * <vector[0], query name
    * <vector[1], query results, the kind of value depends on query result
    */
   public Vector    getResults()
   {
      return vResultSet;
   }


      /**
    * Closes the statements of the method
    */
   public void closeStatements() throws SQLException
   {

      strError = new String();
      boolean bError = false;
       //PreparedStatements
	    try
	    {
	       if (ps != null)
		 ps.close();
	    }
	    catch(SQLException sqlex)
	    {
	       strError = strError +
			  "Msg=" + sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState() + "\r\n";
	       bError = true;
	    }
	    // Cleared even when close fails; the connection is still released after it.
	    ps = null;
	    String strStmtError = strError;
	    boolean bConnOk = closeConnections();
	    strError = strStmtError + strError;
	    if ((bError) || (!bConnOk))
	    {
	       throw new SQLException(strError);
	    }
   }
   
   
   private void     prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
      String sQuery = null;
      boolean bArrayExpected = false;

      // Exactly one argument block is required; otherwise code 6.
      if (vArguments.size() != 1)
        throw new  GcqsQuerySystemException(6L,
                 "Arguments blocks and number queries do not match");


      //open connections
      if (!openConnections())
        throw new SQLException(strError);
      //create statements
      sQuery = 
    "SELECT APU.COD_INSTALACION,   " +
    "\t APU.COD_EQUIPO_AFECTADO AS COD_EQUIPO, "+
    "  APU.ID_RELA_APUNTES,   " +
    "\t APU.ID_RELA_EV_ACT,    " +
    "\t APU.FEC_HOR_APUNTE,    " +
    "\t APU.DES_APUNTE AS DES_APUNTE,    " +
    "\t B.DES_NOMBRE_EV_ACT AS DES_DESCRIPCION ,    " +
    "\t C.DESCRIPCION AS COD_EQUIPO_AFECTADO,   " +
    "\t NVL ( (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = APU.COD_INSTALACION ) , '' ) "+
	 "AS DES_INSTALACION ,    " +
    "\t APU.OPTIMIST_LOCK ,   " +
    "\t APU.COD_TIPO_APUNTE,   " +
    "\t APU.IND_SMS,   " +
    "\t B.SMS AS GRUPO_SMS,   " +
    "\t (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(APU.COD_EQUIPO_AFECTADO )) AS DES_EQUIPO_AFECTADO,    "+
	 "(SELECT COUNT(*)"+
	 "    FROM CENOPE_RELA_REL_DATOS_COMUNES DATOS"+
	 "    WHERE DATOS.ID_RELA_EV_ACT = APU.ID_RELA_EV_ACT"+
	 "    AND DATOS.ID_RELA_DATOS_COMUNES = DECODE((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RelaDatComunADB'),NULL, 6, "+
	 "   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RelaDatComunADB'))) AS ENVIO_DG, "+	  
	"  DECODE((SELECT COUNT(*) FROM CENOPE_ININ_REL_RELA REL WHERE REL.ID_RELA_APUNTES = APU.ID_RELA_APUNTES), 0, 0, 1) AS ININ_ASOC " + 
    "  FROM CENOPE_RELA_APUNTES APU, " +
    "   CENBDT_V_USUARIOS C , " +
    "   CENOPE_RELA_EV_ACT B " +   
    "  WHERE " +
    "   APU.COD_INSTALACION IN (SELECT TO_CHAR(ID_SECUENCIAL_ELEMENTOS) FROM CENBDE_V_ELEMENTOS "+
    "   START WITH ID_SECUENCIAL_ELEMENTOS = ? " +
    "   CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) AND " +
    "   APU.PEND_CONF_USUA = 1 AND "+
    "   APU.COD_USUARIO = C.CODIGO (+) AND "+
    "   APU.ID_RELA_EV_ACT = B.ID_RELA_EV_ACT AND "+
    "   (0 = ? OR APU.COD_USUARIO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE "+
    "WHERE MODULOS = 'OPE' AND GLOBAL_CTE = 'OPE_ID_USUARIO_SISTEMA_PARA_DEMONIO_OPERACION'))" +
    "   AND (APU.BORRADO = 0 OR APU.BORRADO IS NULL)"+
    "   ORDER BY FEC_HOR_APUNTE, DES_INSTALACION"    ;

 // ENVIO_DG counts common-data rows whose id is the OPE_RelaDatComunADB setting, or 6 when that
 // setting is absent. ININ_ASOC is 1 when any CENOPE_ININ_REL_RELA row links the entry, else 0.
 // Each LAN_i18N token is swapped for the upper-cased language.
 sQuery = replaceLanguage (sQuery, "LAN_i18N", strLanguageUser);
      Vector vQueryArgument = (Vector) vArguments.get(0);
      // Exactly two values are required, the element id and the indicator; otherwise code 1. The
      // connection is already open at this point.
      if (vQueryArgument.size() != 2)
      {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }

      try
      {
      bArrayExpected = false;
      String strIdElemento = (String)vQueryArgument.get(0);
      bArrayExpected = false;
      String strIndicador = (String)vQueryArgument.get(1);

      // The statement uses the mode the caller asks for and is read-only.
      ps = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      // Caps rows at 1000; keep in step with getMaxNumberOfRecords.
      ps.setMaxRows(1000);
      // Parameter 1 is the START WITH element id. The CONNECT BY walk yields that element and all
      // its descendants through COD_FUNCIONAL_PADRE, converted to text to compare with
      // COD_INSTALACION. Parameter 2 drives the "0 = ?" switch: "0" keeps every pending entry, and
      // other values keep only entries of the configured system user.
      ps.setString(1, strIdElemento);
      ps.setString(2, strIndicador);

      }
      catch(ClassCastException ex)
      {
          // bArrayExpected is never true here, so a non-String argument always reports code 12, "A
          // primitive value was expected".
          throw new GcqsQuerySystemException(bArrayExpected ? 11L :
                              12L,
                              (bArrayExpected ? "An array value" : "A primitive value") + " was expected");

      }
    }
    /**
     * Replaces every occurrence of aOldPattern in aInput with aNewPattern
     */
    public static String replaceLanguage (final String aInput,
                               final String aOldPattern,
                               final String aNewPattern) {
     // An empty pattern would match at every index without advancing, so the input is returned
     // unchanged.
     if ( aOldPattern.equals( "" ) ) {
       return aInput;
      }

     StringBuffer result = new StringBuffer();
     int startIdx = 0;
     int idxOld = 0;
     // Replaces non-overlapping matches left to right. The search resumes in the input after each
     // match, so replacement text is never rescanned. Example: ("x LAN_i18N y LAN_i18N",
     // "LAN_i18N", "ES") gives "x ES y ES".
     while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
       result.append( aInput.substring( startIdx, idxOld ) );
       result.append( aNewPattern );
       startIdx = idxOld + aOldPattern.length();
      }

     result.append( aInput.substring( startIdx ) );
     return result.toString();
    }
   private boolean openConnections()
   {
	boolean bOk = true;
	strError = new String();

	if (!bSetConnection)
	{
	 try
	 {
	    if (conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_APUNTES_PDTES_VALIDACION_BY_NODO");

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

	if (!bSetConnection)
	{
	   try
	   {
	      if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_GET_APUNTES_PDTES_VALIDACION_BY_NODO", conndbcenope);
	   }
	   catch(Exception excp)
	   {
		   strError = strError + "Msg=" + excp.getMessage() + "\r\n";
		   bOk = false;
	   }

	   // Cleared even if freeing fails, so the next open takes a fresh connection.
	   conndbcenope = null;

	}

	return bOk;
    }   
    
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
            try
            {
               Vector   vResultSetAux = new Vector(1);
               Vector   vResultSetQuery = null;
               //Querys
            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_GET_APUNTES_PDTES_VALIDACION_BY_NODO");
            vResultSetQuery.add(1, ps.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
      // Parameters were bound in prepare. The result is replaced only after executeQuery succeeds.
      vResultSet = vResultSetAux;
      }
            catch(SQLException sqlex)
            {
              throw new GcqsQuerySystemException(-1L,
                sqlex.toString());
            }
            catch(Exception ex)
            {
              throw new GcqsQuerySystemException(-2L,
                ex.toString());
            }
            return true;
    }
   
}
