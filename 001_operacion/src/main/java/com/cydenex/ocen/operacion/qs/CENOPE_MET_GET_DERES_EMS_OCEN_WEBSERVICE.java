/*
 * Runs one parameterised SELECT over CENOPE_DERE_DESCARGOS and returns the live ResultSet through
 * the IExecutorMethod contract. Per-row subqueries fetch a unit for the user's language and the
 * latest comment, and CENBDT_TRASLATE_VIEWID is called on two code columns. Each execute closes
 * the previous statement and pooled connection, splices the user's language into the LAN_i18N
 * placeholders, binds one block of four strings and stores the rows under
 * CENOPE_QRY_GET_DERES_EMS_OCEN_WEBSERVICE. The connection is fetched lazily from the shared Pool
 * and freed on the next closeStatements, unless setConnection supplied one. The rows stay readable
 * only until the next execute or closeStatements.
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

public class CENOPE_MET_GET_DERES_EMS_OCEN_WEBSERVICE implements IExecutorMethod
{
    /**
     * Holds error text from the latest open or close step; both connection helpers reset it, so
     * text that must be kept is copied before they run.
     */
    private String    strError          = null;
    private String    strMethodName     = null;
    private Vector    vArguments        = null;
    private Vector    vResultSet        = null;
    /**
     * Set when setConnection supplies a connection; after that the pool is never asked for or
     * given back a connection, and closing that connection is up to the caller.
     */
    private boolean   bSetConnection    = false;
    private String    strLanguageUser   = null;

    /**
     * Left open after execute, because under JDBC closing it would close the returned ResultSet.
     */
    private PreparedStatement  ps0                      = null;

    private Pool  refPool           = Pool.getInstance();
    private Connection  conndbcenope        = null;

    public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
    {
        strMethodName =  strMethod;
        // The language is written into quoted SQL literals, so single quotes are doubled after
        // upper-casing to keep each literal closed; "es" becomes "ES" and o'x becomes O''X.
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments =  vArgumentValues;
    }

    /**
     * Ignores null; otherwise it first returns any pooled connection, then uses the given one for
     * all later calls.
     */
    public void setConnection(Connection conn)
    {
        if(conn != null)
        {
                closeConnections();
                conndbcenope = conn;
                bSetConnection = true;
        }
    }

    /**
     * The single 0 matches setMaxRows(0) in prepare, which JDBC reads as unlimited rows.
     */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0,new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Valid only after a successful execute, because vResultSet starts as null; an unknown name
     * gives NameNotFoundException code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        if(strQueryName.equals("CENOPE_QRY_GET_DERES_EMS_OCEN_WEBSERVICE"))
        {
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }
        else
        {
            throw new NameNotFoundException(13,strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * closeStatements must run before prepare so the previous statement and connection are
     * released before new ones are taken; SQLException is wrapped as code -1.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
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
        catch(SQLException ex)
        {
                throw new GcqsQuerySystemException(-1,ex.toString());
        }
    }

    public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Replaces the method name and the argument blocks before preparing, so the same instance can
     * run new arguments without init.
     */
    public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
                closeStatements();
                strMethodName =  strMethod;
                vArguments =  vArgumentsParam;
                prepare(nBrowseMode);
                return executeQuerys();
        }
        catch(GcqsQuerySystemException ex)
        {
                throw ex;
        }
        catch(SQLException ex)
        {
                throw new GcqsQuerySystemException(-1,ex.toString());
        }
    }

    public Vector getResults()
    {
        return vResultSet;
    }

    /**
     * Tries both the statement close and the connection release, then throws one SQLException that
     * carries every collected message.
     */
    public void closeStatements() throws SQLException
    {
        strError = new String();
        boolean bError = false;

	try
        {
                if(ps0 != null)
                {
                    ps0.close();
                }
        }
        catch(SQLException sqlex)
        {
                strError = strError + "Msg=" +  sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State="  + sqlex.getSQLState() + "\r\n";
                bError = true;
        }
        ps0 = null;


        // closeConnections clears strError, so the statement error is kept here and put back in
        // front of the connection error.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(bError || !bConnOk)
        {
                throw new SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
    {
        // One argument block is required; any other count fails with code 6 before any connection
        // is opened.
        if(vArguments.size() != 1)
        {
                throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
        }

        if(!openConnections())
        {
                throw new SQLException(strError);
        }

        // The quoted LAN_i18N tokens are filled with the user's language before preparing.
        // UNIDAD_MEDIDA takes a unit row in that language or with no language, COMENTARIO takes
        // the comment with the latest FEC_HOR_ACT, REPOSICION_MINUTOS turns 0 into NULL, and both
        // reposition times are filled only when COD_REPOS is '2' or '3'.
        String sQueryToken0 = "SELECT"+
                               "   ID_DERE_DESCARGO,"+
                               "   " +
 				"COD_DERE_DESCARGOS_USU AS COD_DERE,"+
                               "   " +
				"ID_DERE_ESTADO AS COD_ESTADO,"+
                               "   " +
				"COD_NODO_CENTRAL AS COD_INSTALACION,"+
                               "   " +
				"(CENBDT_TRASLATE_VIEWID('OB7', 'DES', ORIGEN, 'LAN_i18N')) as PETICIONARIO,"+
                               "   " +
				"POSICION,"+
                               "   " +
				"TENSION,"+
                               "   " +
				"(SELECT ARV_UNIDAD FROM CENBDT_UNIDAD_IDIOMA WHERE COD_UNIDAD = CENOPE_DERE_DESCARGOS.COD_UNIDAD AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')) AS UNIDAD_MEDIDA,"+
                               "   " +
				"FEC_HOR_SOLICITUD AS FEC_SOLICITUD,"+
                               "   " +
				"FEC_HOR_INI_EJEC AS FEC_INI_EJECUCION,"+
                               "   " +
				"FEC_HOR_FIN_EJEC AS FEC_FIN_EJECUCION,"+
                               "   " +
				"(CENBDT_TRASLATE_VIEWID('O00', 'DES', COD_REPOS, 'LAN_i18N')) as REPOSICION,"+
                               "   " +
				"DECODE(NUM_MIN_REP_EMERG, 0, NULL, NUM_MIN_REP_EMERG) REPOSICION_MINUTOS,"+
                               "   " +
				"(CASE" +
 				"   WHEN COD_REPOS = '2' OR COD_REPOS = '3'" +
 				"   THEN FEC_HOR_INI_REPOS" +
 				"   ELSE NULL END) AS HOR_INI_REPOSICION," +
                               "   " +
				"(CASE" +
 				"   WHEN COD_REPOS = '2' OR COD_REPOS = '3'" +
 				"   THEN FEC_HOR_FIN_REPOS" +
 				"   ELSE NULL END) AS HOR_FIN_REPOSICION," +
			       "   " +
                               "GENERACION_AFECTADA AS GENERACION_CONDICIONADA," +
			       "   " +
                               "AGENTE," +
			       "   " +
                               "DES_TRABAJO_A_REALIZAR AS TRABAJO_A_REALIZAR," +
			       "   " +
                               "(SELECT DES_COMENTARIO" +
			       " FROM CENOPE_DERE_COMENTARIOS" +
			       "   WHERE ID_DERE_DESCARGO = CENOPE_DERE_DESCARGOS.ID_DERE_DESCARGO" +
			       "   AND FEC_HOR_ACT = (SELECT MAX(FEC_HOR_ACT) FROM CENOPE_DERE_COMENTARIOS WHERE ID_DERE_DESCARGO = CENOPE_DERE_DESCARGOS.ID_DERE_DESCARGO)) AS COMENTARIO"+
		               "   FROM" +
			       "   CENOPE_DERE_DESCARGOS" +
        		       "   WHERE" +
       	     		       "   (? = 0 OR (TO_DATE(? , 'DD/MM/YYYY HH24:MI :SS' ) BETWEEN FEC_HOR_INI AND FEC_HOR_FIN)" +
       	     		       "    OR (TO_DATE(? , 'DD/MM/YYYY HH24:MI :SS' ) <= FEC_HOR_INI))" +
       	     		       "    AND (? = 0 OR (FEC_HOR_INI <= TO_DATE(? , 'DD/MM/YYYY HH24:MI :SS' )) AND (FEC_HOR_FIN >= TO_DATE(? , 'DD/MM/YYYY HH24:MI :SS' )))";
			
        // The language is substituted into the SQL text instead of being bound, because a ? inside
        // a quoted literal is read as text, not as a parameter marker.
        sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
        ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
									
    }

    /**
     * Scans left to right and replaces each non-overlapping match, e.g. ("x 'LAN_i18N'",
     * "LAN_i18N", "ES") gives "x 'ES'".
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
        // An empty pattern would match at the same index forever, so the input is returned
        // unchanged.
        if (aOldPattern.equals(""))
        {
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

    private boolean  openConnections()
    {
        boolean bOk = true;
        strError = new String();

        // When the caller supplied the connection, nothing is fetched and the method returns true.
        if(!bSetConnection)
        {
                try
                {
                    // Reuses a connection left from an earlier call instead of asking the pool
                    // again.
                    if(conndbcenope == null)
                    {
                        conndbcenope =  refPool.getConnection("dbcenope","CENOPE_MET_GET_DERES_EMS_OCEN_WEBSERVICE");
                    }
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

        if(!bSetConnection)
        {
                try
                {
                    if(conndbcenope != null)
                    {
                        refPool.freeConnection("dbcenope","CENOPE_MET_GET_DERES_EMS_OCEN_WEBSERVICE",conndbcenope);
                    }
                }
                catch(Exception excp)
                {
                        strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                        bOk = false;
                }
                // Nulled even after a failed release, so the next openConnections asks the pool
                // for a new connection.
                conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
                Vector vResultSetAux = new Vector(1);
                Vector vResultSetQuery;


                //Arguments
                Vector vQueryArgument = (Vector)vArguments.get(0);
                // The block holds two numeric flags (elements 0 and 1) and two date strings
                // (elements 2 and 3); any other size fails with code 1.
                if(vQueryArgument.size() != 4)
                {
                        throw new GcqsQuerySystemException(1,"Invalid number of arguments");
                }
               
                // Position 1 is a flag: binding 0 makes the first date condition true for every
                // row; otherwise a row passes if the element 2 date falls between FEC_HOR_INI and
                // FEC_HOR_FIN or is at or before FEC_HOR_INI. Flags are parsed through Double, so
                // "1.0" binds 1, and a non-numeric flag is reported as code -2.
                ps0.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
                ps0.setString(2,(String)vQueryArgument.get(2));
                ps0.setString(3,(String)vQueryArgument.get(2));

		// Position 4 is the flag for the second condition; binding 0 turns it off, otherwise
		// FEC_HOR_INI and FEC_HOR_FIN are compared with the dates at positions 5 and 6. The date
		// strings are converted by TO_DATE with the query's mask, so a string that doesn't fit
		// that mask fails in the database and is reported as code -1.
		ps0.setLong(4,new Double((String)vQueryArgument.get(1)).longValue());
		ps0.setString(5,(String)vQueryArgument.get(3));
                ps0.setString(6,(String)vQueryArgument.get(2));
	       	                 
                //Query execution
                vResultSetQuery = new Vector(2);
                // Stored as a [name, ResultSet] pair in a one-element vector, which is the layout
                // getResultSet expects.
                vResultSetQuery.add(0,"CENOPE_QRY_GET_DERES_EMS_OCEN_WEBSERVICE");
                vResultSetQuery.add(1,ps0.executeQuery());

                vResultSetAux.add(0,vResultSetQuery);
		
                

                vResultSet =  vResultSetAux;
                return true;
        }
        catch(SQLException sqlex)
        {
                throw new GcqsQuerySystemException(-1,sqlex.toString());
        }
        catch(GcqsQuerySystemException ex)
        {
                throw ex;
        }
        catch(Exception ex)
        {
                throw new GcqsQuerySystemException(-2,ex.toString());
        }
    }
}
