/*
 * Runs one parameterised query that totals producible, produced and lost energy and economic loss
 * per calendar month for one ID_INDISP over an inclusive FECHA_INI_TS range, and hands back the
 * open ResultSet. init, or the two-argument execute, stores the argument blocks. Each execute then
 * closes the previous statement and connection, prepares the SQL and binds the four string
 * arguments in executeQuerys. The result is kept in vResultSet as a name/ResultSet pair and read
 * through getResultSet or getResults. Connections are borrowed from the shared pool as "dbcenope"
 * unless setConnection supplies one, which the caller then owns.
 */
package com.cydenex.ocen.operacion.qs;

import isf.domain.gcqs.IExecutorMethod;

import java.sql.ResultSet;

public class CENOPE_MET_GET_INDISP_IAE implements IExecutorMethod
 {
  private String strError=null;
  private String strMethodName=null;
  /**
   * Outer Vector of argument blocks; exactly one block, a Vector of four Strings, is accepted.
   */
  private java.util.Vector vArguments=null;
  private java.util.Vector vResultSet=null;
  /**
   * True once setConnection has supplied a connection, so openConnections and closeConnections
   * leave the pool alone from then on.
   */
  private boolean bSetConnection=false;
  private String strLanguageUser=null;
  // Declaracion de Querys
  private java.sql.PreparedStatement ps0=null;
   
  
  private isf.db.Pool refPool=isf.db.Pool.getInstance();
  private java.sql.Connection conndbcenope=null;

  public CENOPE_MET_GET_INDISP_IAE()
   {
   }
 
  public void init(String strMethod,java.util.Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
   {
    strMethodName=strMethod;
    // A null language makes this throw NullPointerException.
    strLanguageUser =strLanguage.toUpperCase();
    vArguments=vArgumentValues;
   }

  public void setConnection(java.sql.Connection conn)
   {
    if(conn!=null)
     {
      // This runs while bSetConnection is still false, so a connection borrowed from the pool
      // earlier is returned before the caller's connection replaces it.
      this.closeConnections();
      conndbcenope=conn;
      bSetConnection=true;
     }
   }

  public java.util.Vector getMaxNumberOfRecords()
   {
    java.util.Vector vMaxNumberOfRecords=new java.util.Vector(1);
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
   }

  public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException
   {
    if(strQueryName.equals("CENOPE_QRY_GET_INDISP_IAE"))
     {
      // Needs a prior successful execute, or vResultSet is still null; element 0 is the [name,
      // ResultSet] pair, so index 1 is the ResultSet.
      return ((ResultSet)((java.util.Vector)vResultSet.get(0)).get(1));
     }

    // equals is case-sensitive, so any other spelling of the name fails with code 13.
    throw new isf.domain.gcqs.NameNotFoundException(13L,strQueryName);
   }

  public boolean execute() throws isf.util.GcqsQuerySystemException
   {
    return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
   }

  public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException
   {
     try
       {
        // Closing first releases the previous statement and, for pooled use, its connection; under
        // JDBC closing the statement also closes the ResultSet from the earlier run.
        closeStatements();
        prepare(nBrowseMode);
        return executeQuerys();
       }
      catch(isf.util.GcqsQuerySystemException ex)
       {
        throw ex;
       }
      catch(java.sql.SQLException ex)
       {
        // SQL failures from closing or preparing are rewrapped with code -1, while argument and
        // query errors arrive already wrapped from executeQuerys.
        throw new isf.util.GcqsQuerySystemException(-1,ex.toString());
       }
   }

  public boolean execute(String strMethod,java.util.Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException
   {
    return execute(strMethod,vArgumentsParam,java.sql.ResultSet.TYPE_FORWARD_ONLY);
   }

  public boolean execute(String strMethod,java.util.Vector vArgumentsParam,int nBrowseMode) throws isf.util.GcqsQuerySystemException
   {
    try
     {
      closeStatements();
      strMethodName=strMethod;
      vArguments=vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
     }
    catch(isf.util.GcqsQuerySystemException ex)
     {
      throw ex;
     }
    catch(java.sql.SQLException ex)
     {
      throw new isf.util.GcqsQuerySystemException(-1,ex.toString());
     }
   }

  public java.util.Vector getResults()
   {
    return vResultSet;
   }

  public void closeStatements() throws java.sql.SQLException
   {
    strError = new String();
    boolean bError = false;

    try
     {
      if (ps0 != null){ ps0.close(); }
     }
    catch(java.sql.SQLException sqlex)
     {
      strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
      bError=true;
     }
    ps0=null;


    // closeConnections resets strError, so the statement message is saved first and put back in
    // front, letting the thrown exception carry both messages.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ((!bError) && bConnOk)
     {
      return;
     }
    else
     {
      // ps0 is already null and a pooled connection already released, so a later execute starts
      // from a clean state even after this throws.
      throw new java.sql.SQLException(strError);
     }
   }

  private void prepare(int nBrowseMode) throws java.sql.SQLException,isf.util.GcqsQuerySystemException
   {
    // FECHA2 is FECHA_INI_TS passed through CENBDT_F_SRV_TO_NODE_DATE with the first bound value;
    // grouping on its 'MM/YYYY' text gives one row per month, MES takes characters 1-2 and
    // FEC_YEAR the four digits from position 4, and sorting by FEC_YEAR then MES gives calendar
    // order. Binds: 1 conversion argument, 2 ID_INDISP, 3 and 4 inclusive bounds.
    String sQueryToken0="SELECT SUBSTR(TO_CHAR(FECHA2,'MM/YYYY'), 1, 2) AS MES,    SUM(IAE.ENERGIA_PRODUCIBLE) AS ENERGIA_PRODUCIBLE,    SUM(IAE.ENERGIA_PRODUCIDA) AS ENERGIA_PRODUCIDA,    SUM(IAE.ENERGIA_PERDIDA) AS ENERGIA_PERDIDA,    SUBSTR(TO_CHAR(FECHA2,'MM/YYYY'), 4, 7) AS FEC_YEAR,    SUM(IAE.PERDIDA_ECONOMICA) AS PERDIDA_ECONOMICA    FROM CENOPE_INDISP_IAE IAE,    (SELECT CENBDT_F_SRV_TO_NODE_DATE(FECHA_INI_TS , ? ) AS FECHA2,    ID_INDISP,    FECHA_INI_TS    FROM CENOPE_INDISP_IAE) IAE2    WHERE IAE.ID_INDISP = IAE2.ID_INDISP    AND IAE.FECHA_INI_TS = IAE2.FECHA_INI_TS    AND IAE.ID_INDISP = ?    AND IAE.FECHA_INI_TS >= ?    AND IAE.FECHA_INI_TS <= ?   GROUP BY TO_CHAR(FECHA2,'MM/YYYY')   ORDER BY FEC_YEAR, MES ASC";
    // Every literal occurrence of LAN_i18N becomes the upper-cased user language before the SQL is
    // prepared.
    sQueryToken0=this.replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
    
    // Checked before any connection is taken, so a wrong block count costs no pool access.
    if(vArguments.size()!=1)
     {
      throw new isf.util.GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
     }
    if(!openConnections())
     {
      throw new java.sql.SQLException(strError);
     }

    // nBrowseMode becomes the ResultSet type; concurrency is always read-only.
    ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode,java.sql.ResultSet.CONCUR_READ_ONLY);
    // In JDBC zero means no row limit.
    ps0.setMaxRows(0);
   }

  /**
   * Literal, non-regex replacement of non-overlapping matches scanned left to right; for example
   * "aaa" with pattern "aa" and replacement "Y" matches at 0, resumes at 2, finds nothing and
   * yields "Ya".
   */
  public static String replaceLanguage(
      String aInput, String aOldPattern, String aNewPattern){
    if ( aOldPattern.equals("") ){
      return aInput;//a blank pattern would never advance the search, so return here


    }
    final StringBuffer result = new StringBuffer();
    //startIdx and idxOld delimit various chunks of aInput; these
    //chunks always end where aOldPattern begins
    int startIdx = 0;
    int idxOld = 0;
    while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) {
      //grab a part of aInput which does not include aOldPattern
      result.append( aInput.substring(startIdx, idxOld) );
      //add aNewPattern to take place of aOldPattern
      result.append( aNewPattern );


      //reset the startIdx to just after the pattern found
      startIdx = idxOld + aOldPattern.length();
    }
    //the final chunk will go to the end of aInput
    result.append( aInput.substring(startIdx) );
    return result.toString();
  }

  private boolean openConnections()
   {
    boolean bOk=true;
    strError = new String();
    // Only pooled use fetches, and an existing non-null connection is reused rather than borrowed
    // again.
    if(bSetConnection == false){
      try
       {
        if(conndbcenope == null)
         {
          conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_GET_INDISP_IAE");
         }

      }
    catch(java.lang.Exception excp)
     {
      // Failure is reported by returning false; prepare turns the message kept in strError into an
      // SQLException.
      strError+="Msg="+excp.getMessage()+"\r\n";
      bOk=false;
     }
    }
    return bOk;
   }

  private boolean closeConnections()
   {
    boolean bOk = true;
    strError = new String();
    if(bSetConnection == false){
      try
       {
        if(conndbcenope != null){ refPool.freeConnection("dbcenope","CENOPE_MET_GET_INDISP_IAE",conndbcenope); }

       }
    catch(java.lang.Exception excp)
     {
      strError+="Msg="+excp.getMessage()+"\r\n";
      bOk=false;
     }
    // Cleared even when freeing failed, so the next openConnections borrows a fresh connection.
    conndbcenope=null;
    }

    return bOk;
   }

  private boolean executeQuerys() throws isf.util.GcqsQuerySystemException
   {
    try
     {
      java.util.Vector vResultSetAux = new java.util.Vector(1);
      java.util.Vector vQueryArgument = (java.util.Vector)vArguments.get(0);



       {
			// The single block must carry exactly four values, otherwise code 1.
			if(vQueryArgument.size() != 4)
			 {
			  throw new isf.util.GcqsQuerySystemException(1L,"Invalid number of arguments");
			 }
			// Numbers arrive as Strings, parsed as Double and truncated toward zero, so "12.9"
			// binds 12 and "1e3" binds 1000; a non-numeric string ends as code -2.
			ps0.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
			ps0.setLong(2,new Double((String)vQueryArgument.get(1)).longValue());
			// Both bounds go through DateConverse.stringLargerToDate and are bound as Timestamps
			// holding the same millisecond value.
			ps0.setTimestamp(3, new java.sql.Timestamp(isf.util.DateConverse.stringLargerToDate((String)vQueryArgument.get(2)).getTime()));
			ps0.setTimestamp(4, new java.sql.Timestamp(isf.util.DateConverse.stringLargerToDate((String)vQueryArgument.get(3)).getTime()));
							java.util.Vector vResultSetQuery0=new java.util.Vector(2);
            vResultSetQuery0.add(0,"CENOPE_QRY_GET_INDISP_IAE");
				    // The ResultSet is left open for the caller; it is closed with ps0 on the next
				    // closeStatements.
				    vResultSetQuery0.add(1,ps0.executeQuery());


				    vResultSetAux.add(0,vResultSetQuery0);
        }
       // Assigned only once the query has run, so getResultSet never sees a half-built vector.
       vResultSet=vResultSetAux;
       return true;


     }
    catch(java.sql.SQLException sqlex)
     {
      throw new isf.util.GcqsQuerySystemException(-1,sqlex.toString());
     }
    catch(isf.util.GcqsQuerySystemException ex)
     {
      throw ex;
     }
    catch(java.lang.Exception ex)
     {
      // Catches the remaining runtime failures, such as a non-String argument or a bad number, and
      // reports them with code -2.
      throw new isf.util.GcqsQuerySystemException(-2,ex.toString());
     }
   }

 }
