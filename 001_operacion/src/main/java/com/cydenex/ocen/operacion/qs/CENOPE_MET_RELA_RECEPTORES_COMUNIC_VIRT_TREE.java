/*
 * Returns the enabled communication relations whose emitter lies in a subtree of a virtual element
 * tree and whose receptor lies in the element hierarchy. The same IExecutorMethod lifecycle
 * applies: init or execute with arguments, then prepare, bind, run, and store the ResultSet under
 * the query name. execute closes the previous statement and frees any pooled connection before
 * opening a new one. The connection comes from the pool unless the caller supplied one through
 * setConnection. Numeric arguments arrive as strings and are converted to longs before binding.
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

public class CENOPE_MET_RELA_RECEPTORES_COMUNIC_VIRT_TREE
  implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;
  /**
   * The user's language in upper case. init calls toUpperCase on it, so a null language fails
   * right there.
   */
  private String strLanguageUser = null;
  private PreparedStatement ps0 = null;
  private Pool refPool = Pool.getInstance();

  private Connection conndbcenope = null;

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    this.strMethodName = strMethod;
    this.strLanguageUser = strLanguage.toUpperCase();
    this.vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    if (conn != null)
    {
      // As in the non-tree variant, a pooled connection still held is freed before the caller's
      // connection is adopted. After that, this object never closes or frees the connection.
      closeConnections();
      this.conndbcenope = conn;
      this.bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));

    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException
  {
    if (strQueryName.equals("CENOPE_QRY_RELA_RECEPTORES_COMUNIC_VIRT_TREE"))
    {
      return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
    }

    throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute()
    throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode)
    throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam)
    throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
    throws GcqsQuerySystemException
  {
    try
    {
      // Closing first also closes any ResultSet from the previous execution.
      closeStatements();
      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public Vector getResults()
  {
    return this.vResultSet;
  }

  public void closeStatements()
    throws SQLException
  {
    this.strError = new String();
    boolean bError = false;

    try
    {
      if (this.ps0 != null)
      {
        this.ps0.close();
      }

    }
    catch (SQLException sqlex)
    {
      this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }

    this.ps0 = null;

    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if ((bError) || (!bConnOk))
    {
      throw new SQLException(this.strError);
    }
  }

  private void prepare(int nBrowseMode)
    throws SQLException, GcqsQuerySystemException
  {
    if (this.vArguments.size() != 1)
    {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }

    if (!openConnections())
    {
      throw new SQLException(this.strError);
    }

    // Parameters 1 to 3 pick the emitters: the subtree of tree ?1 rooted at element ?2, followed
    // through ID_ELEMENTO_PADRE while staying in tree ?3. Parameters 4 and 5 drive the receptor
    // hierarchy walk, in the same way as the non-tree query.
    String sQueryToken0 = "SELECT A.ID_RELA_RECEP_COMUNIC_DG,    A.COD_INST_RECEPTOR,    ( SELECT NOM_FUNCIONAL    FROM CENBDE_V_ELEMENTOS    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_INST_RECEPTOR )    ) AS NOM_FUNCIONAL,    A.COD_TIPO_COMUNICACION,    A.IND_PASSWORD   FROM CENOPE_RELA_RECEP_COMUNIC_DG A   WHERE IND_HABILITADA = 1   AND COD_INST_EMISOR IN (   \tSELECT ID_ELEMENTO AS ID_FUNCTIONAL   \tFROM CENBDT_ARBOL_VIRTUAL_ELEM   \tSTART WITH ID_ARBOL = ? AND ID_ELEMENTO = ?   \tCONNECT BY PRIOR ID_ELEMENTO = ID_ELEMENTO_PADRE AND ID_ARBOL = ? )   AND COD_INST_RECEPTOR IN ( SELECT    CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS   FROM    CENBDE_V_ELEMENTOS,    (SELECT    CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS    FROM    CENBDE_V_ELEMENTOS    START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS in ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1    UNION    SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL )    CONNECT BY PRIOR CENBDE_V_ELEMENTOS.COD_FUNCIONAL = CENBDE_V_ELEMENTOS.COD_FUNCIONAL_PADRE ) TABLA_AUX   WHERE    TABLA_AUX.ID_SECUENCIAL_ELEMENTOS = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS )";
    // The placeholder token is swapped for the upper-cased user language before the statement is
    // prepared.
    sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", this.strLanguageUser);

    this.ps0 = this.conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    this.ps0.setMaxRows(0);
  }
  
  /**
   * Replaces each non-overlapping occurrence of aOldPattern, scanning from left to right. For
   * example, ("xLANy", "LAN", "ES") gives "xESy". Input without the pattern comes back unchanged.
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
	  // An empty pattern would match at every index without advancing startIdx, so the loop would
	  // never end.
	  if ( aOldPattern.equals("") ) {
		return aInput;
	}
	final StringBuffer result = new StringBuffer();
	//startIdx and idxOld delimit various chunks of aInput; these 
	//chunks always end where aOldPattern begins
	int startIdx = 0;
	int idxOld = 0;
	while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0){
		  //grab a part of aInput which does not include aOldPattern
		  result.append( aInput.substring(startIdx, idxOld) );
		  //add aNewPattern to take place of aOldPattern
		  result.append( aNewPattern );
		  // Scanning resumes after the whole match. So in "aaa" with pattern "aa", only the first
		  // two characters are replaced, giving the new text followed by "a".
		  startIdx = idxOld + aOldPattern.length();
	   }  
	// Appends the tail after the last match, or the whole input when nothing matched.
	result.append( aInput.substring(startIdx) );
	return result.toString();
   }

  private boolean openConnections()
  {
    boolean bOk = true;
    this.strError = new String();

    if (!this.bSetConnection)
    {
      try
      {
        if (this.conndbcenope == null)
        {
          this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_RELA_RECEPTORES_COMUNIC_VIRT_TREE");
        }

      }
      catch (Exception excp)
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

    if (!this.bSetConnection)
    {
      try
      {
        if (this.conndbcenope != null)
        {
          this.refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_RECEPTORES_COMUNIC_VIRT_TREE", this.conndbcenope);
        }

      }
      catch (Exception excp)
      {
        this.strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      // Cleared even when freeing throws, so the next openConnections requests a new pooled
      // connection.
      this.conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys()
    throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument = (Vector)this.vArguments.get(0);

      // Three arguments are expected: the start element, the tree id and the receptor-walk value.
      if (vQueryArgument.size() != 3)
      {
        throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
      }

      // Each string is parsed as a double and then truncated, so "12.0" binds 12 and "3.9" binds
      // 3. With arguments ("40", "2", "1"), the parameters become 2, 40, 2, 1, 1: tree 2 from
      // element 40, and a receptor walk from element 1 plus the 'ARE' elements.
      this.ps0.setLong(1, new Double((String)vQueryArgument.get(1)).longValue());
      this.ps0.setLong(2, new Double((String)vQueryArgument.get(0)).longValue());
      this.ps0.setLong(3, new Double((String)vQueryArgument.get(1)).longValue());
      this.ps0.setLong(4, new Double((String)vQueryArgument.get(2)).longValue());
      this.ps0.setLong(5, new Double((String)vQueryArgument.get(2)).longValue());

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_RELA_RECEPTORES_COMUNIC_VIRT_TREE");
      vResultSetQuery.add(1, this.ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      this.vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }
  }
}
