/*
 * Runs one fixed Oracle query over logbook entries (CENOPE_RELA_APUNTES joined to their
 * event/activity rows) on the "dbcenope" pool and hands back its ResultSet. The query filters by
 * installation hierarchy, event type, dates, states, affected equipment and a filterable own-data
 * value. A caller supplies a Vector holding one 13-element argument block through init or the
 * execute overloads. execute closes the previous statement, prepare binds the block into a
 * PatternTemplateSQL template and prepares it, and executeQuerys stores the result as a [name,
 * ResultSet] pair for getResults and getResultSet. The connection is borrowed from Pool and
 * returned on each close, unless setConnection supplied one, which this class then never frees.
 */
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

/*
 * Query system executor for CENOPE_QRY_RELA_REGISTROS_DATOS_COMUNES on the "dbcenope" pool.
 */
public class CENOPE_MET_RELA_REGISTROS_DATOS_COMUNES implements IExecutorMethod
{

  /**
   * Error text built by closeStatements, openConnections and closeConnections; each of them resets
   * it, so it holds only the latest call's messages.
   */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;

  /**
   * Becomes true once setConnection adopts a caller's connection; from then on openConnections and
   * closeConnections leave the pool alone.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
                                 
  /**
   * Statement from the last prepare; closing it in closeStatements also closes the ResultSet
   * handed out earlier, as JDBC closes a statement's results with it.
   */
  private PreparedStatement ps = null;

  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  /**
   * Stores the call setup; the user id, name, profile and country are not kept.
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    
    // Upper-cased here because prepare substitutes it into the i18n translation call inside the
    // query.
    strLanguageUser = strLanguage.toUpperCase() ;
    vArguments = vArgumentValues;
  }

   public void setConnection(Connection conn) 
   {
	  if (conn!=null) 
	  {
        // Returns any pool connection held so far before adopting the caller's, while
        // bSetConnection is still false so the pool release actually happens.
        closeConnections();
		conndbcenope = conn;
		bSetConnection = true;
      }
  }
  
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    
    // Always reports 0; the row cap comes from the ROWNUM clause in the query instead.
    vMaxNumberOfRecords.add(0,new Integer(0));
    
    return vMaxNumberOfRecords;
  }
  
  public java.sql.ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException
  {
    // Only one query name is known; index 1 of the stored pair is the ResultSet put there by
    // executeQuerys.
    if (strQueryName.equals("CENOPE_QRY_RELA_REGISTROS_DATOS_COMUNES"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13,strQueryName);
  }
  
  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  
  public boolean execute(int nBrowseMode)throws GcqsQuerySystemException
  {
    try
    {
      // Closing first releases the previous statement and pooled connection; prepare then obtains
      // a fresh connection.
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
      // SQL failures from closing, opening or preparing surface as code -1.
      throw new GcqsQuerySystemException(-1,ex.toString());
    }
  }
  
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }
  
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      
      // Replaces whatever init stored, so later argument-less execute calls reuse these values.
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
      throw new GcqsQuerySystemException(-1,ex.toString());
    }
  }
  
  /**
   * Returns the Vector of [query name, ResultSet] pairs built by executeQuerys; null before the
   * first successful execute.
   */
  public Vector getResults()
  {
    return vResultSet;
  }
  
  public void closeStatements() throws SQLException
  {
    strError = new String();
    boolean bError = false;

    try
    {
      if(ps!=null)
        ps.close();
    }
    catch (SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    ps = null;

    // closeConnections resets strError, so the statement's message is saved here and prepended
    // afterwards.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // Throws when either the statement close or the pool release failed, carrying both messages.
    if (!bError)
      if(bConnOk)
        return;
    
    throw new SQLException(strError);
  }
  
  private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
  {      
    // Exactly one argument block is expected because this executor runs a single query.
    if (vArguments.size() != 1)
      throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

    if (!openConnections())
      throw new SQLException(strError);
      
    // The inner select orders uncorrected entries newest first, and the outer ROWNUM keeps at most
    // the count in global constant OPE_RELA_NUM_MAX_REG_LOG_BOOK_SPECIFIC, or 100 when it is
    // absent. Installations match the given elements and their ancestors, because CONNECT BY walks
    // from child to parent. The equipment filters walk from the given elements down to their
    // descendants. IND_COMENTARIO is 1 when any comment row exists, and IND_ADJUNTO is the first
    // attached document id or 0.
    String sQuery = "SELECT * "+ 
                    "FROM "+ 
                    " (SELECT * "+
                    "  FROM "+
                    "  (SELECT AP.FEC_HOR_INI AS FEC_INI, "+
                    "  AP.COD_EQUIPO_AFECTADO AS COD_EQ_AFECTADO, "+
                    "  (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = AP.COD_EQUIPO_AFECTADO) AS COD_EQUIPO_AFECTADO, "+
                    "  AP.DES_DESCRIPCION AS COMENTARIO, "+
                    "  AP.ID_APUNTE_ESTADO AS ID_ESTADO, "+
                    "  (SELECT EST.DESCRIPCION FROM CENOPE_RELA_APUNTES_ESTADOS EST WHERE EST.ID_APUNTES_ESTADOS = AP.ID_APUNTE_ESTADO) AS ESTADO, "+
                    "  AP.COD_USUARIO AS COD_USU, "+
                    "  (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = AP.COD_USUARIO) AS COD_USUARIO, "+
                    "  AP.ID_RELA_APUNTES, "+
                    "  AP.ID_RELA_EV_ACT, "+
                    "  AP.COD_INSTALACION, "+
                    "  AP.IND_CORREGIDO AS CORREGIDO, "+
                    "  EV.IND_ACTIVADO AS ACTIVADO, "+
                    "  AP.CREATE_USER AS CREATE_USER, "+
                    "  (SELECT ID_APUNTES_ESTADOS FROM CENOPE_RELA_CONF_APUNT_ESTADOS CONF "+
                    "   WHERE CONF.ID_RELA_EV_ACT = EV.ID_RELA_EV_ACT "+
                    "   AND CONF.ESTADO_INICIAL = 1) AS ESTADO_INICIAL, "+
                    "  (SELECT DESCRIPCION FROM CENOPE_RELA_APUNTES_ESTADOS EST, CENOPE_RELA_CONF_APUNT_ESTADOS CONF "+
                    "   WHERE CONF.ID_RELA_EV_ACT = EV.ID_RELA_EV_ACT "+
                    "   AND EST.ID_APUNTES_ESTADOS = CONF.ID_APUNTES_ESTADOS "+
                    "   AND CONF.ESTADO_INICIAL = 1) AS DES_ESTADO_INICIAL, "+
                    "  AP.FEC_HOR_APUNTE, "+
                    "  AP.BORRADO, "+
                    "  AP.OPTIMIST_LOCK, "+
                    "  DECODE ((select count(*) from cenope_rela_comentarios where ID_RELA_APUNTES = AP.ID_RELA_APUNTES),0,0,1) as IND_COMENTARIO , "+
                    "  (CENBDT_TRASLATE_VIEWID('O01', 'DES', AP.COD_TIPO_APUNTE, 'LAN_i18N')) AS DES_TIPO_APUNTE , "+
                    "  (nvl((select d.id_docum from  "+
                    "	cenbdt_doc_entidades_docum d where rownum=1 and d.id_entidad = AP.ID_RELA_APUNTES and d.id_tipo_entidad = (select t.id_tipo_entidad from cenbdt_doc_tipo_entidad t  "+
                    "	where t.cod_modulo = (select valor from cenbdt_global_cte where global_cte = 'OPE_module_id') and  "+
                    "	t.cod_tipo_entidad = (select valor from cenbdt_global_cte where global_cte = 'OPE_entity_EVACT'))),0)) as IND_ADJUNTO , "+
                    " AP.COD_TIPO_APUNTE , "+  
                    " AP.FEC_HOR_FIN  "+
                    " FROM CENOPE_RELA_APUNTES AP, "+ 
                    " CENOPE_RELA_EV_ACT EV "+ 
                    " WHERE AP.COD_INSTALACION IN ( "+ 
                    " SELECT  "+ 
                    " ID_SECUENCIAL_ELEMENTOS "+ 
                    " FROM "+ 
                    " CENBDE_ELEMENTOS "+ 
                    " START WITH ID_SECUENCIAL_ELEMENTOS IN (? ) "+ 
                    " CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL "+ 
                    " ) "+ 
                    " AND (? = 0 OR (AP.BORRADO = 0 OR AP.BORRADO is null)) "+ 
                    " AND AP.ID_RELA_EV_ACT = EV.ID_RELA_EV_ACT "+ 
                    " AND EV.COD_TIPO_EV_ACT = ? "+ 
                    " AND (? = 0 OR AP.FEC_HOR_INI BETWEEN ? AND ? ) "+ 
                    " AND (AP.ID_APUNTE_ESTADO IN (? ) OR AP.ID_APUNTE_ESTADO IS NULL) "+ 
                    " AND (? = 1 OR ( "+ 
                    " ((? = 1 AND ? = 0) AND (AP.COD_EQUIPO_AFECTADO IS NULL OR AP.COD_EQUIPO_AFECTADO IN (? ))) "+ 
                    " OR "+ 
                    " ((? = 1 AND ? = 0) AND (AP.COD_EQUIPO_AFECTADO IS NULL OR AP.COD_EQUIPO_AFECTADO IN "+
                    "(SELECT DISTINCT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS "+ 
                    " START WITH ID_SECUENCIAL_ELEMENTOS IN (? ) CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE))) "+ 
                    " OR "+ 
                    " ((? = 1 AND ? = 1) AND (AP.COD_EQUIPO_AFECTADO IS NULL OR AP.COD_EQUIPO_AFECTADO IN "+
                    " (SELECT DISTINCT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_V_ELEMENTOS "+ 
                    " START WITH ID_SECUENCIAL_ELEMENTOS IN (? ) CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) OR AP.COD_EQUIPO_AFECTADO IN (? ))))) "+
                    " AND IND_CORREGIDO = 0) TABLA "+ 
                    " WHERE ? = '-1' "+
                    " OR ((SELECT UPPER(DES_VALOR) FROM CENOPE_RELA_APUNTE_DATO_PROPIO PROP, CENOPE_RELA_DATOS_PROPIOS DAT "+ 
                    " WHERE DAT.ID_RELA_DATOS_PROPIOS = PROP.ID_RELA_DATOS_PROPIOS AND PROP.ID_RELA_APUNTES = TABLA.ID_RELA_APUNTES "+ 
                    " AND DAT.IND_FILTRAR = 1) LIKE ? ) "+
                    " ORDER BY FEC_INI DESC) WHERE ROWNUM <= NVL((SELECT TO_NUMBER(VALOR) FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RELA_NUM_MAX_REG_LOG_BOOK_SPECIFIC'),100)";

    // Swaps the LAN_i18N marker inside the quoted literal of the translation call for the user's
    // language, with quotes doubled so the value cannot end the literal; e.g. ES turns 'LAN_i18N'
    // into 'ES'.
    sQuery = replaceLanguage(sQuery, "LAN_i18N", escapeLiteral(strLanguageUser));


    Vector vQueryArgument = (Vector)vArguments.get(0);
          
    // The 20 placeholders are fed from these 13 values, and several are reused; e.g. values 8 and
    // 9 each appear three times.
    if (vQueryArgument.size() != 13)
        throw new GcqsQuerySystemException(1,"Invalid number of arguments");

    // tracks whether the value being cast is an array, to report the right error on a ClassCastException
    boolean bArrayExpected = false;
    try
    {
		PatternTemplateSQL ptSQL = new PatternTemplateSQL(sQuery);
		bArrayExpected = true;
		// Value 0 is the installation id list that starts the ancestor walk; empty lists are
		// rejected with code 19 before binding.
		if(((String[])vQueryArgument.get(0)).length == 0 )
			throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
		ptSQL.setArgumentArray(0,(String[])vQueryArgument.get(0),0);
		bArrayExpected = false;
		// Value 1 at 0 keeps deleted entries; any other value drops rows whose BORRADO is set and
		// non-zero.
		ptSQL.setArgument(1,(String)vQueryArgument.get(1),1);
		bArrayExpected = false;
		// Value 2 must equal the event/activity type code.
		ptSQL.setArgument(2,(String)vQueryArgument.get(2),0);
		bArrayExpected = false;
		// Value 3 at 0 disables the date window; otherwise FEC_HOR_INI must fall between values 4
		// and 5.
		ptSQL.setArgument(3,(String)vQueryArgument.get(3),1);
		bArrayExpected = false;
		// The date text is embedded inside a TO_DATE string literal, hence the quote doubling.
		ptSQL.setArgument(4,"TO_DATE('"+escapeLiteral((String)vQueryArgument.get(4))+"', 'YYYY-MM-DD HH24:MI:SS.???')",1); 
		bArrayExpected = false;
		ptSQL.setArgument(5,"TO_DATE('"+escapeLiteral((String)vQueryArgument.get(5))+"', 'YYYY-MM-DD HH24:MI:SS.???')",1);
		bArrayExpected = true;
		if(((String[])vQueryArgument.get(6)).length == 0 )
			throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
		// Value 6 lists the allowed state ids; entries without a state always pass.
		ptSQL.setArgumentArray(6,(String[])vQueryArgument.get(6),1);
		bArrayExpected = false;
		// Value 7 equal to 1 switches the whole equipment filter off.
		ptSQL.setArgument(7,(String)vQueryArgument.get(7),1);
		bArrayExpected = false;
		// Placeholders 8 and 9 take values 8 and 9, and 8=1 with 9=0 restricts equipment to the
		// ids in value 11. In every equipment branch, entries without an affected equipment still
		// pass.
		ptSQL.setArgument(8,(String)vQueryArgument.get(8),1);
		bArrayExpected = false;
		ptSQL.setArgument(9,(String)vQueryArgument.get(9),1);
		bArrayExpected = true;
		if(((String[])vQueryArgument.get(11)).length == 0 )
			throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
		// Placeholder 10 is the direct equipment list, taken from value 11.
		ptSQL.setArgumentArray(10,(String[])vQueryArgument.get(11),0);
		bArrayExpected = false;
		// The order is reversed here: placeholder 11 takes value 9 and placeholder 12 takes value
		// 8, so 9=1 with 8=0 selects equipment under the elements of value 10.
		ptSQL.setArgument(11,(String)vQueryArgument.get(9),1);
		bArrayExpected = false;
		ptSQL.setArgument(12,(String)vQueryArgument.get(8),1);
		bArrayExpected = true;
		if(((String[])vQueryArgument.get(10)).length == 0 )
			throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
		ptSQL.setArgumentArray(13,(String[])vQueryArgument.get(10),0);
		bArrayExpected = false;
		// With both values 8 and 9 at 1, equipment under value 10 or listed in value 11 is
		// accepted.
		ptSQL.setArgument(14,(String)vQueryArgument.get(8),1);
		bArrayExpected = false;
		ptSQL.setArgument(15,(String)vQueryArgument.get(9),1);
		bArrayExpected = true;
		if(((String[])vQueryArgument.get(10)).length == 0 )
			throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
		ptSQL.setArgumentArray(16,(String[])vQueryArgument.get(10),0);
		bArrayExpected = true;
		if(((String[])vQueryArgument.get(11)).length == 0 )
			throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
		ptSQL.setArgumentArray(17,(String[])vQueryArgument.get(11),0);
		bArrayExpected = false;
		// Value 12 of '-1' disables the own-data filter; otherwise the upper-cased filterable
		// value must match value 12 as a LIKE pattern.
		ptSQL.setArgument(18,(String)vQueryArgument.get(12),0);
		bArrayExpected = false;
		ptSQL.setArgument(19,(String)vQueryArgument.get(12),0);

		try
		{
		  // Prepared with the caller's browse mode (forward-only by default) and read-only
		  // concurrency.
		  ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);      
		  // No driver-side limit is set; the row cap lives in the SQL.
		  ps.setMaxRows(0);
		}
		catch (NotEnoughArgumentsException neaex)
		{
		  // A template that cannot be completed is turned into an SQLException, which execute
		  // reports as code -1.
		  throw new SQLException(neaex.toString());
		}
    }
    catch (ClassCastException ex)
    {
		// Code 11 means an array cast failed and code 12 means a single String cast failed, as
		// tracked by bArrayExpected.
		throw new GcqsQuerySystemException( (bArrayExpected?11L:12L),(bArrayExpected?"An array value":"A primitive value") + " was expected");
    }
  }

  // doubles single quotes so the value stays inside its SQL string literal
  private static String escapeLiteral(String value)
  {
    // A null value stays null.
    return value == null ? null : value.replace("'", "''");
  }
                                                                                           
  public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern) 
  {
    // An empty pattern would match at every index without advancing, so returning early keeps the
    // loop below from running forever.
    if (aOldPattern.equals("")) 
	{
      return aInput;
    }
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    // Plain text replacement of every occurrence, not a regex; e.g. ("x LAN_i18N y", "LAN_i18N",
    // "ES") gives "x ES y".
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) 
    {
      result.append( aInput.substring(startIdx, idxOld) );
      result.append( aNewPattern );
      startIdx = idxOld + aOldPattern.length();
    }
    result.append( aInput.substring(startIdx) );
    return result.toString();
  }
  
  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();
    
    // With an adopted connection nothing is fetched; otherwise a pool connection is taken only if
    // none is held.
    if(!bSetConnection)
    {

      try
      {
        if (conndbcenope==null)
          conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_RELA_REGISTROS_DATOS_COMUNES");
      }
      catch (Exception excp)
      {
        // Failures are reported through the false return and strError, which prepare rethrows as
        // an SQLException.
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }
  
  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();

    // Adopted connections are left open for their owner.
    if (!bSetConnection)
    {
      try
      {
        if (conndbcenope!=null)
          refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_REGISTROS_DATOS_COMUNES", conndbcenope);
      }
      catch (Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even when freeing failed, so the next openConnections asks the pool again.
      conndbcenope = null;
    }
    return bOk;
  }
  
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery = new Vector(2);
      
      vResultSetQuery.add(0,"CENOPE_QRY_RELA_REGISTROS_DATOS_COMUNES");
      // executeQuery runs before vResultSet is replaced, so a failing run leaves the previous
      // structure in place.
      vResultSetQuery.add(1,ps.executeQuery());
      
      vResultSetAux.add(0,vResultSetQuery);
      vResultSet = vResultSetAux;
      return true;
    }  
    catch (SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1,sqlex.toString());
    }
    catch (Exception ex)
    {
      // Any non-SQL failure while running the query becomes code -2.
      throw new GcqsQuerySystemException(-2,ex.toString());
    }
  }
}
