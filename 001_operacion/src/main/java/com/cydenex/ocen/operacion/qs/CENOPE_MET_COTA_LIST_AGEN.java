package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Executor for the single query CENOPE_QRY_COTA_LIST_AGEN. It expects exactly one argument block
 * of three strings: start timestamp, end timestamp and receiver code. Results are a vector holding
 * one [query name, ResultSet] pair.
 */
public class CENOPE_MET_COTA_LIST_AGEN implements IExecutorMethod
{

    private String			strError			= null;
    private String			strMethodName		= null;
    private Vector			vArguments			= null;
    private Vector			vResultSet			= null;
    private boolean			bSetConnection		= false;
    private String			strLanguageUser		= null;
    private PreparedStatement	ps0				= null;
    private Pool 					refPool			= Pool.getInstance();
    private Connection		conndbcenope		= null;
    
    public CENOPE_MET_COTA_LIST_AGEN()
    { 
    }
    
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        //Stores the method name, the user language (quotes escaped, it goes into an SQL literal) and the arguments:
        strMethodName = strMethod;
        // strLanguage must not be null.
        strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn)
    {
        if(conn != null)
        {
            // Any pool connection this instance obtained is released before the caller's
            // connection is adopted. Once bSetConnection is true, open and close never touch the
            // pool again, so the caller owns conn. A null conn is ignored.
            closeConnections();
            conndbcenope = conn; 
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(1);
        // Zero means no row limit, matching setMaxRows(0) in prepare.
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        if(strQueryName.equals("CENOPE_QRY_COTA_LIST_AGEN"))
        {
            // This is valid only after a successful execute, because vResultSet is null before
            // that. The name match is case-sensitive.
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }else
        {
            throw new NameNotFoundException(13, strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException
    {   
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }catch (GcqsQuerySystemException ex)// Captures a GcqsQuerySystemException
        {
            throw ex;
        }catch (SQLException ex)// Captures a SQLException
        {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }  
    }

    /**
     * This method opens the connections when the class
     * attribute bSetConnection equals FALSE.
     * @return This method returns only a TRUE.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /**
     * This method closes the opened statements and opens the 
     * connections if the class attribute bSetConnection 
     * equals FALSE.
     * @return This method returns only a TRUE.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }catch (GcqsQuerySystemException ex)// Captures a GcqsQuerySystemException
        {
            throw ex;
        }catch (SQLException ex)// Captures a SQLException
        {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public Vector getResults()
    {
        return vResultSet;
    }
 
    public void closeStatements() throws SQLException
    {
        // Closing ps0 also closes the ResultSet it returned, so earlier results are unusable
        // afterwards.
        strError = new String();
        boolean bError = false;

        //Closes opened PreparedStatements into the method:
        try{ 
            if(ps0 != null)
            {
                ps0.close(); 
            }
        }catch(SQLException sqlex)
        {
            strError += ("Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
            bError = true;
        }
        
        //Clears the statement variables to not reuse them:
        ps0 = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if((bError == true) || (bConnOk == false))
        {
            throw new SQLException(strError);
        }
    }

    /**
     * This method checks if the argument values are corresponding in
     * number with the necesary to execute all the contains querys.
     * This method opens the connections and creates PreparedStatement
     * objects. This method doesn't do any calculation in the arguments
     * values.
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
        //Check the quantity of argument blocks to know if they
        //correspond to the number of querys within the method:
        if(vArguments.size() != 1)
        {
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }

        //Opens connections:
        if(openConnections() == false)
        {
            // openConnections fills strError on failure. With a caller-supplied connection it
            // always succeeds.
            throw new SQLException(strError);
        }

        //PreparedStatement objects:
        String sQueryToken0 = "SELECT SUBSTR ( A.COD_TIPO_TAREA , 0 , 1 ) AS COD_TIPO_TAREA , " + 
		"   NVL ( B.IND_RELATORIO, 0 ) AS IND_RELATORIO , " + 
		"   A.DES_ASUNTO , " + 
		"   A.COD_EMISOR , " + 
		"   E.DESCRIPCION AS DES_EMISOR, " + 
		"   C.ID_COTA_ESTADOS , " + 
		"   CENBDT_TRASLATE_TEXT(DES_ESTADO, 'LAN_i18N')DES_ESTADO, " + 
		"   B.FEC_HOR_ENVIO_TS AS FEC_HOR_ENVIO , " + 
		"   A.COD_ACTIVO_FISICO , " + 
		"   ( SELECT NOM_FUNCIONAL " + 
		"   FROM CENBDE_V_ELEMENTOS " + 
		"   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_ACTIVO_FISICO ) " + 
		"   ) AS DES_ACTIVO_FISICO , " + 
		"   C.ID_COTA_RECEPTOR , " + 
		"   C.OPTIMIST_LOCK , " + 
		"   B.ID_COTA_PERIODICIDAD_REG " + 
		"   FROM CENOPE_COTA_REGISTROS A , " + 
		"   CENOPE_COTA_PERIODICIDAD_REG B , " + 
		"   CENOPE_COTA_RECEPTOR C , " + 
		"   CENBDT_V_USUARIOS D , " + 
		"   CENBDT_V_USUARIOS E , " + 
		"   CENOPE_COTA_ESTADOS F " + 
		"   WHERE B.FEC_HOR_ENVIO_TS >= ? " + 
		"   AND     B.FEC_HOR_ENVIO_TS <= ? " + 
		"   AND    B.ID_COTA_REGISTROS = A.ID_COTA_REGISTROS " + 
		"   AND     C.ID_COTA_PERIODICIDAD_REG = B.ID_COTA_PERIODICIDAD_REG " + 
		"   AND     C.COD_RECEPTOR = ? " + 
		"   AND    C.COD_RECEPTOR = D.CODIGO " + 
		"   AND    A.COD_EMISOR = E.CODIGO " + 
		"   AND    C.ID_COTA_ESTADOS = F.ID_COTA_ESTADOS " + 
		"   AND    C.IND_AGENDA = 1 " + 
		"   ORDER BY B.FEC_HOR_ENVIO_TS DESC";
        // The SQL holds the literal 'LAN_i18N'. It becomes the escaped user language, so ES gives
        // CENBDT_TRASLATE_TEXT(DES_ESTADO, 'ES'). Both date bounds are inclusive and rows come
        // newest first. Only receivers with IND_AGENDA = 1 are listed. The joins to D and E drop
        // rows whose receiver or sender code is absent from CENBDT_V_USUARIOS. Oracle treats
        // SUBSTR position 0 as 1, so COD_TIPO_TAREA is the first character.
        sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
        ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // Zero means no limit on returned rows.
        ps0.setMaxRows(0);

    }

    /**
     * Replaces every non-overlapping occurrence, scanning left to right; replaceLanguage("a X b
     * X", "X", "ES") gives "a ES b ES". An empty pattern returns the input unchanged. Without that
     * check, indexOf("") would match at startIdx forever without advancing.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
	     if (aOldPattern.equals("")) {
	       return aInput;
	     }
	     StringBuffer result= new StringBuffer();
	     //startIdx and idxOld delimit various chunks of aInput; these 
	     //chunks always end where aOldPattern begins
	     int startIdx= 0;
	     int idxOld= 0;
	     while ((idxOld= aInput.indexOf(aOldPattern, startIdx)) >= 0) {
	       //grab a part of aInput which does not include aOldPattern
	       result.append(aInput.substring(startIdx, idxOld));
	       //add aNewPattern to take place of aOldPattern
	       result.append(aNewPattern);
	       //reset the startIdx to just after the current match, to see 
	       //if there are any further matches
	       startIdx= idxOld + aOldPattern.length();
	     }
	     //the final chunk will go to the end of aInput
	     result.append(aInput.substring(startIdx));
	     return result.toString();
   }

    private boolean openConnections()
    {
        boolean bOk = true;
        strError = new String();

        // With a caller-supplied connection nothing is opened. An existing pooled connection is
        // reused rather than requested again.
        if(bSetConnection == false)
        {
            try{
                if(conndbcenope == null)
                {
                    conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_COTA_LIST_AGEN");
                }
            }catch(Exception excp)// Captures any Exception
            {
                strError += ("Msg=" + excp.getMessage() + "\r\n");
                bOk = false;
            }
        }
        return bOk;
    }

    private boolean closeConnections()
    {
        boolean bOk = true;
        strError = new String();

        // Only pooled connections go back to the pool; a caller-supplied one is kept. strError is
        // reset here, discarding any earlier message.
        if(bSetConnection == false)
        {
            try{
                if(conndbcenope != null)
                {
                    refPool.freeConnection("dbcenope", "CENOPE_MET_COTA_LIST_AGEN", conndbcenope);
                }
            }catch(Exception excp)// Captures any Exception
            {
                strError += ("Msg=" + excp.getMessage() + "\r\n");
                bOk = false;
            }
            conndbcenope = null;
        }
        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
        {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = null;

            //Extraction of arguments and execution of querys For CENOPE_QRY_COTA_LIST_AGEN
            vQueryArgument = ((Vector)vArguments.get(0));
            if(vQueryArgument.size() != 3)
            {
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            }
            // Placeholders are bound in argument order. Any exception other than SQLException,
            // such as a ClassCastException from a non-String argument, is rethrown as code -2.
            ps0.setTimestamp(1, new Timestamp(DateConverse.stringLargerToDate(((String)vQueryArgument.get(0))).getTime()));
            ps0.setTimestamp(2, new Timestamp(DateConverse.stringLargerToDate(((String)vQueryArgument.get(1))).getTime()));
            ps0.setString(3, ((String)vQueryArgument.get(2)));
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_COTA_LIST_AGEN");
            vResultSetQuery.add(1, (ps0.executeQuery()));
            // vResultSet is replaced only after the query has run, so on failure the previous
            // results stay in place.
            vResultSetAux.add(0, vResultSetQuery);

            //At the end the results are set in the global ResultSet vector:
            vResultSet = vResultSetAux;
        	return true;
        }catch (SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }catch (GcqsQuerySystemException ex)// Captures a GcqsQuerySystemException
        {
            throw ex;
        }catch (Exception ex)// Captures a Exception
        {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
