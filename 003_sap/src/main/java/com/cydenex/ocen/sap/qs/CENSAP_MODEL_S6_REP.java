/*
 * Fetches one S6 model row joined to its element's functional name, plus that model's
 * characteristic checks with translated descriptions. Both are read-only queries returned through
 * IExecutorMethod. The caller passes two argument blocks, one per query, each holding the model id
 * as a numeric string. execute closes both old statements and any pooled connection. prepare then
 * opens a connection and prepares both statements with the language bound, and executeQuerys binds
 * the ids and runs the model query before the characteristics query. Both ResultSets stay open on
 * the same connection until the next execute or closeStatements.
 */
package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSAP_MODEL_S6_REP implements IExecutorMethod
{
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    private boolean bSetConnection = false;
    /**
     * Upper-cased language from init, which prepare binds into the three translation calls of the
     * characteristics query.
     */
    private String strLanguageUser = null;
    private PreparedStatement psModel = null;
    private PreparedStatement psCharInf = null;
    private Pool refPool = null;
    private Connection conndbcensap = null;

    public CENSAP_MODEL_S6_REP()
    {
        refPool = Pool.getInstance();
    }

    /* Metodo - init */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName  = strMethod;
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;
    }

    /* Metodo - setConnection */
    public void setConnection(Connection conn)
    {
        // Any pooled connection is returned before switching, because closeConnections ignores the
        // pool once bSetConnection is true.
        if (conn!=null)
        {
            closeConnections();
            conndbcensap = conn;
            bSetConnection = true;
        }
    }

    /* Metodo - getMaxNumberOfRecords */
    public Vector getMaxNumberOfRecords()
    {
        // One 0 per query, in the same order as the result pairs. prepare also calls
        // setMaxRows(0), which JDBC treats as no limit.
        Vector vMaxNumberOfRecords = new Vector(2);
        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /* Metodo - getResultSet */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
      	// Index 0 holds the model query and index 1 the characteristics query, the order in which
      	// executeQuerys adds them. vResultSet is null until an execute succeeds, and unknown names
      	// get code 13.
      	if(strQueryName.equals("CENSAP_MODEL_S6_REP"))
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
      	else if(strQueryName.equals("CENSAP_MODEL_S6_CHAR_INF"))
            return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
        throw new NameNotFoundException(13L, strQueryName);
    } // getResultSet

    /* Metodo - execute */
    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /* Metodo - execute */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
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
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    /* Metodo - execute */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /* Metodo - execute */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // The new method name and blocks replace the ones from init only after the old
            // statements are closed. The language from init is kept.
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
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    /* Metodo - getResults */
    public Vector getResults()
    {
        return vResultSet;
    }

    /* Metodo - closeStatements */
    public void closeStatements() throws SQLException
    {
        strError = new String();
        boolean bError = false;

        try
        {
            if (psModel != null) {psModel.close();}
        }
        catch (SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + 
                        ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
	psModel = null;

        // Each statement is closed in its own try, so a failure on psModel still lets psCharInf be
        // closed. Both messages accumulate in strError.
        try
        { 
            if (psCharInf != null) {psCharInf.close();}
        }
        catch (SQLException sqlex)
        {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + 
                        ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psCharInf = null;

        // closeConnections resets strError, so the statement errors are held aside and put back in
        // front afterwards. Any statement or release failure produces a single SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (!(!bError && bConnOk)) throw new SQLException(strError);
    }

    /* Metodo - prepare */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        // Two blocks are required, one per query, and the count is checked before a connection is
        // taken. Any other count fails with code 6.
        if (vArguments.size()!= 2)
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        if (!openConnections()) throw new SQLException(strError);

        /* Query CENSAP_MODEL_S6_REP */
        /* Compilar Query :  Campos: 7  */
        String sQueryToken0 = new String("select id_model, id_node, nom_funcional, report_type, create_date, note, user_report " +
                  "  from censap_model_s6, cenbde_v_elementos " +
                  "  where id_model = ? " + 
                  "  and id_node = id_secuencial_elementos");

        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser.replace("'", "''"));
        // The id_model placeholder is bound later, in executeQuerys.
        psModel = conndbcensap.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psModel.setMaxRows(0);

        /* Query CENSAP_MODEL_S6_CHAR_INF */
        /* Compilar Query :  Campos: 5  */
        String sQueryToken1 = new String("SELECT a.cod_check , a.flg_check , a.cod_type_charac , CENBDT_TRASLATE_VIEWID('A09', 'DES', a.cod_check, 'LAN_i18N') AS descripcion, a.ID_CHARACTERISTIC as orden " +
                  "  FROM censap_model_s6_charact a " +
                  "  WHERE a.id_model = ? " +
                  "  AND a.cod_type_charac = 'CV' " +
                  "  UNION ALL " +
                  "  SELECT a.cod_check , a.flg_check , a.cod_type_charac , CENBDT_TRASLATE_VIEWID('A10', 'DES', a.cod_check, 'LAN_i18N') AS descripcion , a.ID_CHARACTERISTIC as orden " +
                  "  FROM censap_model_s6_charact a " +
                  "  WHERE a.id_model = ? and a.cod_type_charac = 'VER' " +
                  "  UNION ALL " +
                  "  SELECT a.cod_check , a.flg_check , a.cod_type_charac , CENBDT_TRASLATE_VIEWID('A11', 'DES', a.cod_check, 'LAN_i18N') AS descripcion , a.ID_CHARACTERISTIC as orden " +
                  "  FROM censap_model_s6_charact a " +
                  "  WHERE a.id_model = ? and a.cod_type_charac = 'ND' " +
                  "  order by cod_type_charac , orden");

        // After this replacement each branch has a language placeholder followed by a model id
        // placeholder. These are 1 and 2 for the CV branch (view A09), 3 and 4 for VER (A10), and
        // 5 and 6 for ND (A11). The odd positions are bound to the language here and the even ones
        // to the model id in executeQuerys. Ordering by cod_type_charac puts CV rows first, then
        // ND, then VER, each sorted by ID_CHARACTERISTIC.
        sQueryToken1 = replaceLanguage(sQueryToken1, "'LAN_i18N'", "?");
        psCharInf = conndbcensap.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        psCharInf.setString(1, strLanguageUser);
        psCharInf.setString(3, strLanguageUser);
        psCharInf.setString(5, strLanguageUser);
        psCharInf.setMaxRows(0);

    }

    /**
     * Replaces every non-overlapping match, scanning the original input from left to right. For
     * example, the three quoted tokens in sQueryToken1 become three ? placeholders.
     */
    public static String replaceLanguage(String aInput,
                                    String aOldPattern,
                                    String aNewPattern)
        {
          // An empty pattern would match at startIdx forever without advancing, so the input is
          // returned unchanged.
          if (aOldPattern.equals("")) {
            return aInput; //an empty pattern would have no effect
          }
          //iterate over the input string,
          //looking for the pattern, within the string
          StringBuffer result = new StringBuffer();
          //l'indice dans aInput à partir duquel on copie et on recherche l'occurrence suivante
          int startIdx = 0;
          // l'indice de l'occurrence trouvée dans aInput
          int idxOld = 0;
          while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            //la sous String copiée terminera à l'occurrence suivante de
            //aOldPattern
            result.append( aInput.substring(startIdx, idxOld) );
            result.append(aNewPattern);

            // avance startIdx après l'occurrence
            startIdx = idxOld + aOldPattern.length();
          }

          //ajoute la fin de la String d'entrée
          result.append( aInput.substring(startIdx) );
          return result.toString();
        }


    /* Metodo - openConnections */
    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();

		    // The pool is used only when there is no caller connection, and only when none is held
		    // yet.
		    if (!bSetConnection)
		    {
            try
            {
                if (conndbcensap==null)
                    conndbcensap = refPool.getConnection("dbcensap", "CENSAP_MODEL_S6_REP");
            }
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

	      return bOk;
    }

    /* Metodo - closeConnections */
    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();

		if (!bSetConnection)
		{
            try
            {
                if (conndbcensap!=null)
                    refPool.freeConnection("dbcensap", "CENSAP_MODEL_S6_REP", conndbcensap);
            }
            catch (Exception excp)
            {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }  
	        // Set to null even when freeConnection fails, so the next open requests a new
	        // connection. A caller connection is left as it is.
	        conndbcensap = null;
	    }
	    return bOk;
    }

    /* Metodo - executeQuerys */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux = new Vector(2);
            Vector vResultSetQuery;
            Vector vQueryArgument;
            /* CENSAP_MODEL_S6_REP */
            vQueryArgument = (Vector) vArguments.get(0);
            if (vQueryArgument.size()!=1)
    		   throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        	// The id arrives as a string, is parsed as a double and truncated by longValue, so
        	// "42" and "42.9" both bind 42. A non-numeric or null value throws, which is reported
        	// as code -2.
        	psModel.setLong(1, (new java.lang.Double((String) vQueryArgument.get(0)).longValue()));

            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENSAP_MODEL_S6_REP");	    
	        // The model query runs before the second block is checked. A bad second block
	        // therefore fails the call after this ResultSet is already open, and vResultSet is not
	        // updated.
	        vResultSetQuery.add(1, psModel.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            /* CENSAP_MODEL_S6_CHAR_INF */
            vQueryArgument = (Vector) vArguments.get(1);
            if (vQueryArgument.size()!=1)
    		   throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
                  // The second block's id is bound to positions 2, 4 and 6, one per UNION ALL
                  // branch. It is read separately from the first block, so the two blocks can name
                  // different models.
                  psCharInf.setLong(2, (new java.lang.Double((String) vQueryArgument.get(0)).longValue()));
                  psCharInf.setLong(4, (new java.lang.Double((String) vQueryArgument.get(0)).longValue()));
                  psCharInf.setLong(6, (new java.lang.Double((String) vQueryArgument.get(0)).longValue()));

            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENSAP_MODEL_S6_CHAR_INF");	    
	        vResultSetQuery.add(1, psCharInf.executeQuery());
            vResultSetAux.add(1, vResultSetQuery);
            // Assigned only after both queries ran, so the two pairs always come from the same
            // call.
            vResultSet = vResultSetAux;

            return true;
        }
        catch (SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
    }
}
