/*
 * Filters operation-log entries (CENOPE_RELA_APUNTES) by start date, installations, entry types,
 * linked ID_RELA_EV_ACT values and a set of flags about affected equipment. It returns them
 * through the generic executor interface. Each execute closes the previous statement and frees any
 * pooled connection, then prepare runs a fixed sequence of steps. It checks for one block of 31
 * values and casts each value to a string or a string array. It expands every array placeholder
 * into one ? per element, splices the user's language into the SQL, prepares the statement and
 * binds all values. executeQuerys then only runs the statement and stores the ResultSet under the
 * query name. Connection handling matches the pool-or-caller scheme driven by bSetConnection.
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

public class CENOPE_MET_RELA_FILTRO_APUNTES implements IExecutorMethod
{
	
  private String               strError             = null;
  private String               strMethodName        = null;
  private Vector                vArguments           = null;
  private Vector                vResultSet           = null;
  private boolean               bSetConnection       = false;
  /**
   * Upper-cased language taken from init. prepare uses it, so init must run before any execute.
   */
  private String                strLanguageUser      = null;
  private PreparedStatement     statement            = null;
  private Pool refPool                               = Pool.getInstance();
  private Connection connection                      = null;
  
   public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName  = strMethod;
    strLanguageUser= strLanguage.toUpperCase();
    vArguments     = vArgumentValues;
  } 
 
  public void setConnection(Connection conn)
  {
    if (conn != null)
    {
      // Any pooled connection is freed before the caller's connection is adopted. Once adopted,
      // this class never frees it.
      closeConnections();
      connection     = conn;
      bSetConnection = true;
    }    
  } 


  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords  = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }
 
  public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException
  {
    if (strQueryName.equals("CENOPE_QRY_RELA_FILTRO_APUNTES"))
    {
      // The stored entry is [query name, ResultSet]. vResultSet starts null, so this works only
      // after a successful execute.
      return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
    }
    throw new NameNotFoundException(13L,strQueryName);  
  }

  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try 
    {
      // Closing the old statement also closes its ResultSet, so results from an earlier run become
      // unusable here.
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
      strMethodName= strMethod;
      vArguments   = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) 
    {
      throw ex;
    }  
    catch (SQLException ex) 
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  } 
  
  public Vector getResults()
  {
    return vResultSet;
  } 
  
  public void closeStatements() throws SQLException
  { 
    strError          = new String ();
    boolean bError    = false;
    try 
    {
      if (statement != null)
         statement.close();
    } 
    catch(SQLException sqlex) 
    {
        strError  += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode () + ", State=" + sqlex.getSQLState() + "\r\n";
        bError     = true;
    } 
    statement     = null;
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    // closeConnections resets strError, so the statement message is saved beforehand and prepended
    // here.
    strError = strStmtError + strError;
    if (! bError)
       if (bConnOk)
           return;
    throw new SQLException(strError);   
  }  
  
  
  
  private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
  {
    Vector   vQueryArgument;    
    String   sql;
    // Only one argument block is accepted, matching the single query.
    if (vArguments.size() != 1)
    {
      throw new GcqsQuerySystemException  (6L,
                                           "Arguments blocks and number queries do not match");
    }
    if (! openConnections() )
    {
       throw new SQLException(strError);
    }
    // The query has two branches joined by UNION, which also removes duplicate rows. The first
    // branch covers entries with no ID_RELA_EV_ACT and takes the type description from
    // CENBDT_TRASLATE_VIEWID with a language code. The second covers entries whose ID_RELA_EV_ACT
    // is in a list and takes the description from the matching CENOPE_RELA_EV_ACT row. The (+)
    // keeps entries without a matching user, leaving DESCRIPCION null. The join to elements is
    // inner, so entries whose installation matches no element are dropped.
    sql="SELECT A.ID_RELA_APUNTES,A.FEC_HOR_APUNTE,        "+
       "A.FEC_HOR_INI,A.FEC_HOR_FIN,        "+
       "A.COD_EQUIPO_AFECTADO,A.COD_INSTALACION, D.NOM_FUNCIONAL AS DES_INSTALACION,         "+
       "A.COD_TIPO_APUNTE,A.COD_USUARIO, C.DESCRIPCION,     "+
       "A.DES_APUNTE,A.ID_RELA_ESTADOS,        "+
       "A.ID_RELA_EV_ACT,A.IND_INCIDENCIA,        "+
       "A.IND_RELEVANTE, A.IND_CORREGIDO,         "+
       "A.ID_APUNTE_AUX, A.OPTIMIST_LOCK,        "+
       "(CENBDT_TRASLATE_VIEWID('O01', 'DES',A.COD_TIPO_APUNTE , 'LAN_i18N')) AS DES_TIPO_APUNTE         "+
       "FROM CENOPE_RELA_APUNTES A, CENBDT_V_USUARIOS C, CENBDE_V_ELEMENTOS D    "+
       "WHERE A.FEC_HOR_INI >= ?   "+
       "AND A.COD_INSTALACION IN ( ? )     "+
       "AND A.ID_RELA_EV_ACT IS NULL        "+
       "AND A.COD_TIPO_APUNTE IN ( ? )    "+
       "AND ( ? = 0 OR ( ? = 0 OR ( A.COD_EQUIPO_AFECTADO IS NULL OR      "+
       "( A.COD_EQUIPO_AFECTADO IS NOT NULL AND ( ? = 1 OR    "+
       "A.COD_EQUIPO_AFECTADO IN ( ? ) ) ) ) ) ) AND    "+ 
       "( ( ? = 1 AND ? = 1 ) OR     "+
       "(? = 1 AND ? = 0 AND A.COD_EQUIPO_AFECTADO IS NULL ) OR     "+
       "( ( ? = 0 AND ? = 1 AND A.COD_EQUIPO_AFECTADO IS NOT NULL AND      "+
       "( ? = 1 OR A.COD_EQUIPO_AFECTADO IN ( ? ) ) ) ) )    "+
       "AND A.COD_USUARIO = C.CODIGO (+)    "+
       "AND A.COD_INSTALACION = TO_CHAR( D.ID_SECUENCIAL_ELEMENTOS )        "+ 
       "UNION              "+ 
       "SELECT A.ID_RELA_APUNTES,A.FEC_HOR_APUNTE,        "+
       "A.FEC_HOR_INI,A.FEC_HOR_FIN,        "+
       "A.COD_EQUIPO_AFECTADO,A.COD_INSTALACION, D.NOM_FUNCIONAL AS DES_INSTALACION,    "+
       "A.COD_TIPO_APUNTE,A.COD_USUARIO, C.DESCRIPCION,     "+
       "A.DES_APUNTE,A.ID_RELA_ESTADOS,        "+
       "A.ID_RELA_EV_ACT,A.IND_INCIDENCIA,        "+
       "A.IND_RELEVANTE, A.IND_CORREGIDO,       "+
       "A.ID_APUNTE_AUX, A.OPTIMIST_LOCK,        "+
       "B.DES_NOMBRE_EV_ACT AS DES_TIPO_APUNTE        "+
       "FROM CENOPE_RELA_APUNTES A, CENOPE_RELA_EV_ACT B, CENBDT_V_USUARIOS C, CENBDE_V_ELEMENTOS D   "+
       "WHERE A.FEC_HOR_INI >= ?      "+
       "AND A.COD_INSTALACION IN ( ? )   "+
       "AND A.ID_RELA_EV_ACT IS NOT NULL AND      "+
       "A.ID_RELA_EV_ACT IN ( ? )    "+
       "AND A.COD_TIPO_APUNTE = B.COD_TIPO_APUNTE        "+
       "AND A.ID_RELA_EV_ACT = B.ID_RELA_EV_ACT       "+
       "AND A.COD_TIPO_APUNTE IN ( ? )    "+
       "AND ( ? = 0 OR ( ? = 0 OR ( A.COD_EQUIPO_AFECTADO IS NULL OR      "+
       "( A.COD_EQUIPO_AFECTADO IS NOT NULL AND ( ? = 1 OR    "+
       "A.COD_EQUIPO_AFECTADO IN ( ? ) ) ) ) ) ) AND    "+
       "( ( ? = 1 AND ? = 1 ) OR     "+
       "(? = 1 AND ? = 0 AND A.COD_EQUIPO_AFECTADO IS NULL ) OR     "+
       "( ( ? = 0 AND ? = 1 AND A.COD_EQUIPO_AFECTADO IS NOT NULL AND      "+
       "( ? = 1 OR A.COD_EQUIPO_AFECTADO IN ( ? ) ) ) ) )    "+
       "AND A.COD_USUARIO = C.CODIGO (+)    "+
       "AND A.COD_INSTALACION = TO_CHAR( D.ID_SECUENCIAL_ELEMENTOS )";

   vQueryArgument=(Vector)vArguments.get(0);
   // The 31 values map one to one, in order, onto the ? marks above: slots 0 to 14 feed the first
   // branch and slots 15 to 30 the second.
   if  (vQueryArgument.size() != 31)
   {
     throw new GcqsQuerySystemException  (1L,
                                          "Invalid number of arguments");
   }
   // Tracks whether the cast being attempted expects an array, so a ClassCastException reports
   // code 11 (array expected) or 12 (plain string expected).
   boolean bArrayExpected = false;
   try
   {
     Object[] values = new Object[31];
     boolean[] bDateArgument = new boolean[31];
     bArrayExpected=false;
     values[0] = (String)vQueryArgument.get(0);
     // Slots 0 and 15 hold date text, and buildStatementSql wraps their placeholders in TO_DATE.
     bDateArgument[0] = true;
     bArrayExpected=true;
     // Empty lists are rejected because they would expand to no placeholders and leave an empty IN
     // ( ) in the SQL.
     if (((String[])vQueryArgument.get(1)).length==0)
     {
        throw new GcqsQuerySystemException(19L,"Empty arrays not allowed");
     }
     values[1] = (String[])vQueryArgument.get(1);
     bArrayExpected=true;
     if (((String[])vQueryArgument.get(2)).length==0)
     {
        throw new GcqsQuerySystemException(19L,"Empty arrays not allowed");
     }
     values[2] = (String[])vQueryArgument.get(2);
     bArrayExpected=false;
     // Slots 3 to 14 control equipment filtering in the first branch. If slot 3 or 4 is 0, the
     // first test passes. Otherwise an entry passes when it has no affected equipment, when slot 5
     // is 1, or when its equipment is in list 6. Next, slots 7 and 8 both set to 1 keep every
     // entry. Slot 9 = 1 with slot 10 = 0 keeps only entries without equipment. Slot 11 = 0 with
     // slot 12 = 1 keeps only entries with equipment, limited to list 14 unless slot 13 is 1.
     values[3] = (String)vQueryArgument.get(3);
     bArrayExpected=false;
     values[4] = (String)vQueryArgument.get(4);
     bArrayExpected=false;
     values[5] = (String)vQueryArgument.get(5);
     bArrayExpected=true;
     if (((String[])vQueryArgument.get(6)).length==0)
     {
        throw new GcqsQuerySystemException(19L,"Empty arrays not allowed");
     }
     values[6] = (String[])vQueryArgument.get(6);
     bArrayExpected=false;
     values[7] = (String)vQueryArgument.get(7);
     bArrayExpected=false;
     values[8] = (String)vQueryArgument.get(8);
     bArrayExpected=false;
     values[9] = (String)vQueryArgument.get(9);
     bArrayExpected=false;
     values[10] = (String)vQueryArgument.get(10);
     bArrayExpected=false;
     values[11] = (String)vQueryArgument.get(11);
     bArrayExpected=false;
     values[12] = (String)vQueryArgument.get(12);
     bArrayExpected=false;
     values[13] = (String)vQueryArgument.get(13);
     bArrayExpected=true;
     if (((String[])vQueryArgument.get(14)).length==0)
     {
        throw new GcqsQuerySystemException(19L,"Empty arrays not allowed");
     }
     values[14] = (String[])vQueryArgument.get(14);
     bArrayExpected=false;
     values[15] = (String)vQueryArgument.get(15);
     bDateArgument[15] = true;
     bArrayExpected=true;
     if (((String[])vQueryArgument.get(16)).length==0)
     {
        throw new GcqsQuerySystemException(19L,"Empty arrays not allowed");
     }
     values[16] = (String[])vQueryArgument.get(16);
     bArrayExpected=true;
     if (((String[])vQueryArgument.get(17)).length==0)
     {
        throw new GcqsQuerySystemException(19L,"Empty arrays not allowed");
     }
     // Slot 17 holds the ID_RELA_EV_ACT list used only by the second branch.
     values[17] = (String[])vQueryArgument.get(17);
     bArrayExpected=true;
     if (((String[])vQueryArgument.get(18)).length==0)
     {
        throw new GcqsQuerySystemException(19L,"Empty arrays not allowed");
     }
     values[18] = (String[])vQueryArgument.get(18);
     bArrayExpected=false;
     // Slots 19 to 30 repeat the equipment flags and lists of slots 3 to 14 for the second branch.
     values[19] = (String)vQueryArgument.get(19);
     bArrayExpected=false;
     values[20] = (String)vQueryArgument.get(20);
     bArrayExpected=false;
     values[21] = (String)vQueryArgument.get(21);
     bArrayExpected=true;
     if (((String[])vQueryArgument.get(22)).length==0)
     {
        throw new GcqsQuerySystemException(19L,"Empty arrays not allowed");
     }
     values[22] = (String[])vQueryArgument.get(22);
     bArrayExpected=false;
     values[23] = (String)vQueryArgument.get(23);
     bArrayExpected=false;
     values[24] = (String)vQueryArgument.get(24);
     bArrayExpected=false;
     values[25] = (String)vQueryArgument.get(25);
     bArrayExpected=false;
     values[26] = (String)vQueryArgument.get(26);
     bArrayExpected=false;
     values[27] = (String)vQueryArgument.get(27);
     bArrayExpected=false;
     values[28] = (String)vQueryArgument.get(28);
     bArrayExpected=false;
     values[29] = (String)vQueryArgument.get(29);
     bArrayExpected=true;
     if (((String[])vQueryArgument.get(30)).length==0)
     {
        throw new GcqsQuerySystemException(19L,"Empty arrays not allowed");
     }
     values[30] = (String[])vQueryArgument.get(30);
     // Expansion must come before prepareStatement, because the number of placeholders depends on
     // the array lengths.
     sql=buildStatementSql(sql, values, bDateArgument);
     // LAN_i18N sits inside quotes in the SQL, so the language code is spliced into that literal:
     // es becomes 'ES'. Doubling any single quote keeps the value inside the literal.
     sql=replaceLanguage(sql, "LAN_i18N", strLanguageUser.replace("'", "''"));
     statement = connection.prepareStatement(sql, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
     statement.setMaxRows(0);
     // Binding happens here, after expansion, so executeQuerys has nothing left to set.
     bindArguments(statement, values);
   }
   catch(ClassCastException ex) 
   {
      throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L,
                                          (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
   }
  }
   
   public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) 
   {
     // An empty pattern returns the input unchanged. Otherwise indexOf would match at the same
     // position forever and the loop would never advance.
     if ( aOldPattern.equals("") ) 
    {
        return aInput;
    }
     StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    // Replaces every non-overlapping occurrence from left to right: "a X b X" with X replaced by
    // ES gives "a ES b ES".
    while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) 
    {
      result.append( aInput.substring(startIdx, idxOld) );
      result.append( aNewPattern );
      startIdx = idxOld + aOldPattern.length();
    }
     result.append( aInput.substring(startIdx) );
    return result.toString();
  } 

  private static String buildStatementSql(String sql, Object[] values, boolean[] bDateArgument)
  {
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxParam = 0;
    int nArg = 0;
    // Scans the ? marks of the original text in order, so the n-th mark takes values[n]. A
    // three-element array yields "?, ?, ?", a date slot yields the TO_DATE wrapper, and anything
    // else stays "?". Marks inside the inserted wrapper are never rescanned, because the scan runs
    // over sql, not result.
    while ( (idxParam = sql.indexOf('?', startIdx)) >= 0 )
    {
      result.append( sql.substring(startIdx, idxParam) );
      if (values[nArg] instanceof String[])
      {
        String[] arrValues = (String[]) values[nArg];
        for (int i = 0; i < arrValues.length; i++)
        {
          result.append( i == 0 ? "?" : ", ?" );
        }
      }
      else if (bDateArgument[nArg])
      {
        result.append( "TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???')" );
      }
      else
      {
        result.append( "?" );
      }
      nArg++;
      startIdx = idxParam + 1;
    }
    result.append( sql.substring(startIdx) );
    return result.toString();
  }

  /**
   * Binds in the same order that buildStatementSql expanded, so positions line up. With values[0]
   * a date, values[1] = {"X","Y"} and values[2] = {"T"}, parameters 1 to 4 receive the date text,
   * X, Y and T. Everything goes through setString, including the date text that TO_DATE converts.
   */
  private static void bindArguments(PreparedStatement stmt, Object[] values) throws SQLException
  {
    int nParam = 1;
    for (int i = 0; i < values.length; i++)
    {
      if (values[i] instanceof String[])
      {
        String[] arrValues = (String[]) values[i];
        for (int j = 0; j < arrValues.length; j++)
        {
          stmt.setString(nParam++, arrValues[j]);
        }
      }
      else
      {
        stmt.setString(nParam++, (String) values[i]);
      }
    }
  }
  
  private boolean openConnections()
  {
    boolean bOk  = true;
    strError     = new String();
    if (!bSetConnection)
    {
      try 
      {
        // A connection still held is reused. Otherwise one is borrowed from the dbcenope pool, and
        // any failure is recorded in strError.
        if (connection == null)
          connection    = refPool.getConnection ("dbcenope",
                                                 "CENOPE_MET_RELA_FILTRO_APUNTES");
      } 
      catch(Exception excp) 
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk       = false;
      } 
    }
    return bOk;
  }  


  private boolean closeConnections()
  {
    boolean bOk  = true;
    strError     = new String();
    if (!bSetConnection)
    {
      try 
      {
        if (connection != null)
          refPool.freeConnection ( "dbcenope",
                                   "CENOPE_MET_RELA_FILTRO_APUNTES", connection);
      } 
      catch(Exception excp) 
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk       = false;
      }
      // Dropped even if freeing failed, so the next open borrows a new connection.
      connection    = null;
    }
    return bOk;
  }  
  /**
   * Runs the already-bound statement and stores [name, ResultSet] as the single result entry. SQL
   * errors become code -1 and any other failure becomes -2.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    Vector vResultSetAux,vResultSetQuery;
    try 
    {
      vResultSetAux = new Vector (1);
      vResultSetQuery = new Vector (2);
      vResultSetQuery.add(0, "CENOPE_QRY_RELA_FILTRO_APUNTES");
      vResultSetQuery.add(1, statement.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);
      // vResultSet is replaced only after the query succeeds.
      vResultSet                = vResultSetAux;
    }
    catch(SQLException sqlex) 
    {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch(Exception ex) 
    {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
    return true;
  }
}
