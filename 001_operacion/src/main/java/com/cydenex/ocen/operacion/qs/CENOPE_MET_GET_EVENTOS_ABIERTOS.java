package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 *  Executor of the query CENOPE_MET_GET_EVENTOS_ABIERTOS
 */

public class CENOPE_MET_GET_EVENTOS_ABIERTOS implements IExecutorMethod
{
    private String strError                          = null;
    private String strMethodName                     = null;
    private Vector vArguments                        = null;
    private Vector vResultSet                        = null;
    private boolean bSetConnection                   = false;
    private String strLanguageUser                   = null;
    private PreparedStatement ps                     = null;
    private Pool refPool                             = null;
    private Connection conndbcenope                  = null;

    /**
     *  Constructor of the class
     */
    public CENOPE_MET_GET_EVENTOS_ABIERTOS()
    {
        refPool = Pool.getInstance();
        conndbcenope= null;
    }

    /**
     *  Assigns values to initialize properly the methods to access the external datasources 
     *  @param strMethod         Method identification
     *  @param vArgumentValues   Values to be assigned to the variable arguments
     *  @param lUserId           User identifier
     *  @param strUserName       User name
     *  @param lProfileId        Profile identifier
     *  @param strLanguage       Language        
     *  @param strCountry        Country
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName= strMethod;
        // A null language throws NullPointerException here. The upper-cased value feeds
        // replaceLanguage.
        strLanguageUser= strLanguage.toUpperCase();
        vArguments= vArgumentValues;
    }

    /**
     *  Assign the connection to a datasource
     *  @param conn    Connection created outside
     */
    public void setConnection(Connection conn)
    {
        if (conn!=null)
        {
            // A held pooled connection is returned before the caller's connection is adopted. A
            // null argument changes nothing.
            closeConnections();
            conndbcenope= conn;
            bSetConnection= true;
        }
    }

    /**
     *  Returns an object vector that represents the maximum number of records returned by each query
     *  @return        An object vector
     */
    public Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords= new Vector(1);
        // One entry per query; 0 matches setMaxRows(0), which means no row limit.
        vMaxNumberOfRecords.add(0,new Integer(0));
        return vMaxNumberOfRecords; 
    }

    /**
     *  Returns the ResultSet produced by a specific query
     *  @param strQueryName    Query name
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
    	// Only this name is known. Calling before a successful execute fails on the null result
    	// vector.
    	if (strQueryName.equals("CENOPE_QRY_GET_EVENTOS_ABIERTOS"))
        	return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13,strQueryName);
    }

    /**
     *  Execute the queries when not exists datasources or the connection was created outside
     */
    public boolean execute() throws GcqsQuerySystemException
    {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     *  Execute the queries when not exists datasources or the connection was created outside
     *  @param nBrowseMode    Result set scroll type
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

    /**
     *  Execute the queries reusing an existing datasource or a connection that was defined by the setConnection method
     *  @param strMethod        Method identification
     *  @param vArgumentsParam  Values to be assigned to the variable arguments
     */
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     *  Execute the queries reusing an existing datasource or a connection that was defined by the setConnection method
     *  @param strMethod        Method identification
     *  @param vArgumentsParam  Values to be assigned to the variable arguments
     *  @param nBrowseMode      Result set scroll type
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
        try
        {
            // Closing the statement also closes its ResultSet and, in pool mode, releases the
            // connection that prepare then reopens. Earlier results must be read before this call.
            closeStatements();
            strMethodName= strMethod;
            vArguments= vArgumentsParam;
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

    /**
     *  Returns the result of the queries as a Vector array of Vectors
     *  @return    A Vector, array of Vectors as produced by a query
     */
    public Vector getResults()
    {
        return vResultSet;
    }    

    /**
     *  Closes objects that were opened as part of a previous execution
     */
    public void closeStatements() throws SQLException
    {
        strError= new String();
        boolean bError= false;
        try
        {
            if (ps!= null)
                ps.close();
            
        }
        catch(SQLException sqlex)
        {
            strError+= "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode()+ ", State=" + sqlex.getSQLState() + "\r\n";
            bError= true;
        }
        ps= null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || bConnOk== false)    
            throw new SQLException(strError);
    }

    /**
     *  Prepare the execution of the queries
     *  @param nBrowseMode    Result set scroll type 
     */
    private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
    {
        // One argument block is required; executeQuerys then requires it to hold three values.
        if (vArguments.size()!= 1)
            throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

        if (openConnections()== false)
            throw new SQLException(strError);
            
        String sQuery;
        // There are three placeholders. Placeholders 1 and 2 bound FEC_HOR_INI inclusively.
        // Placeholder 3 is the root of a CONNECT BY walk that takes that element and all its
        // descendants; their ids are compared as text with COD_INSTALACION. Rows are returned only
        // when all of these hold: they are open (no FEC_HOR_FIN), ESTADO is 1, IND_CORREGIDO is 0,
        // the monthly flag is 1 (a missing flag counts as 0), the type differs from the
        // OPE_Tipo_Actividad constant, and at least one common-data row exists for
        // OPE_RelaDatComunFECHAFIN. A null type fails the <> test and drops the row. Each scalar
        // subquery must return at most one row, or the database raises an error. DESCRIPCION joins
        // the functional name, the start date as DD/MM/YYYY and the entry text with " ** ".
        sQuery = "SELECT (SELECT ELEM.NOM_FUNCIONAL FROM CENBDE_ELEMENTOS ELEM WHERE ELEM.ID_SECUENCIAL_ELEMENTOS = CENOPE_RELA_APUNTES.COD_INSTALACION) || ' ** ' || TO_CHAR(FEC_HOR_INI, 'DD/MM/YYYY') || ' ** ' || DES_APUNTE AS DESCRIPCION    FROM CENOPE_RELA_APUNTES    WHERE (SELECT COD_TIPO_APUNTE FROM CENOPE_RELA_EV_ACT WHERE ID_RELA_EV_ACT = CENOPE_RELA_APUNTES.ID_RELA_EV_ACT) <> (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_Tipo_Actividad')" 
			   +"    AND NVL((SELECT IND_BLOQ_MENSUAL FROM CENOPE_RELA_EV_ACT WHERE ID_RELA_EV_ACT = CENOPE_RELA_APUNTES.ID_RELA_EV_ACT),0) = 1" 
			   +"    AND FEC_HOR_INI BETWEEN ? AND ?" 
			   +"    AND FEC_HOR_FIN IS NULL"
			   +"    AND ESTADO = 1"
			   +"    AND IND_CORREGIDO = 0"
			   +"    AND (SELECT COUNT(COMUN.ID_RELA_EV_ACT) FROM CENOPE_RELA_EV_ACT EV, CENOPE_RELA_REL_DATOS_COMUNES COMUN" 
			   +"    WHERE EV.ID_RELA_EV_ACT = CENOPE_RELA_APUNTES.ID_RELA_EV_ACT AND COMUN.ID_RELA_EV_ACT = CENOPE_RELA_APUNTES.ID_RELA_EV_ACT" 
			   +"    AND COMUN.ID_RELA_DATOS_COMUNES = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_RelaDatComunFECHAFIN')) > 0" 
			   +"    AND COD_INSTALACION IN (SELECT TO_CHAR(ID_SECUENCIAL_ELEMENTOS)   "
	        	+"\t \t \t\t\t\t\t \t FROM CENBDE_V_ELEMENTOS   "
		        +"\t\t\t\t\t\t\t\t START WITH ID_SECUENCIAL_ELEMENTOS = ?   "
		        +"\t\t\t\t\t\t\t\t CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE)";
        // Each LAN_i18N becomes the user's language; text without the marker is unchanged.
        sQuery= replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);        
        // nBrowseMode sets the scroll type; results are always read-only.
        ps= conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps.setMaxRows(0);
    }

    /**
     *  Replaces every appearance of a value with another value
     *  @param aInput       Source string containing the pattern
     *  @param aOldPattern  Value to replace
     *  @param aNewPattern  New value to be assigned
     *  @return             The string with the replaced pattern
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
        // An empty pattern matches at every index without advancing, so the input is returned
        // unchanged.
        if ( aOldPattern.equals("") )
            return aInput;

        StringBuffer result= new StringBuffer();
    
        int startIdx= 0;
        int idxOld= 0;
        // The scan goes left to right without overlap and never rescans replaced text; for
        // example, "aa" to "a" in "aaaa" gives "aa". A null replacement is appended as "null".
        while ((idxOld= aInput.indexOf(aOldPattern, startIdx)) >= 0)
        {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);
            startIdx= idxOld + aOldPattern.length();
        }
        // Adds the rest after the last match, or the whole input when nothing matched.
        result.append(aInput.substring(startIdx));
        return result.toString();
    }    
    
    /**
     *  Open a connection to an internal or external datasource
     *  @return    True if OK, False otherwise
     */
    private boolean openConnections()
    {
        boolean bOk= true;
        strError= new String();
        if (bSetConnection== false)
        {
            try 
            {		
                // In pool mode a held connection is reused; a new one is fetched only when the
                // field is null.
                if (conndbcenope== null)
                	conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_GET_EVENTOS_ABIERTOS");
            }
            catch(Exception excp)
            {
                strError+= "Msg=" + excp.getMessage() + "\r\n";
                bOk= false;
            }
        }
        return bOk;
    }

    /**
     *  Close a connection to an internal or external datasource
     *  @return    True if OK, False otherwise
     */
    private boolean closeConnections()
    {
        boolean bOk= true;
        strError= new String();
        if (bSetConnection== false)
        {
            try
            {
                if (conndbcenope!= null)
                	refPool.freeConnection("dbcenope","CENOPE_MET_GET_EVENTOS_ABIERTOS",conndbcenope);
            }
            catch (Exception excp)
            {
                strError+= "Msg=" + excp.getMessage() + "\r\n";
                bOk= false;
            }
            // Cleared even if freeing failed, so the next open fetches a fresh pooled connection.
            conndbcenope= null;
        }
        return bOk;
    }

    /**
     *  Effectively perform the execution of the queries
     *  @return    True when the queries were executed; errors are thrown
     */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try 
        {
            // Built locally and published only once executeQuery succeeds, so a failure keeps the
            // previous results. The shape is [[query name, ResultSet]].
            Vector vResultSetAux= new Vector(1);
            Vector vResultSetQuery;
            
            Vector vQueryArgument= (Vector)vArguments.get(0);
           
            // Exactly three String values are expected, in placeholder order: start date, end date
            // and root element id. A non-String raises ClassCastException, which is reported as
            // -2.
            if (vQueryArgument.size()!= 3)
                throw new GcqsQuerySystemException(1,"Invalid number of arguments");
         
	        // Parameters are rebound on every run, after prepare has built the statement. Date
	        // parsing is left to DateConverse, and its millisecond value is wrapped in
	        // java.sql.Date.
	        ps.setDate(1, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(0)).getTime()));
	        ps.setDate(2, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime()));

            // The id is parsed as a Double and truncated: "1234", "1234.0" and "1234.9" all give
            // 1234. Non-numeric text throws NumberFormatException, reported as -2.
            ps.setLong(3,new Double((String)vQueryArgument.get(2)).longValue());
            
            vResultSetQuery= new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_GET_EVENTOS_ABIERTOS");
            vResultSetQuery.add(1,ps.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);                

            vResultSet= vResultSetAux;
            
            return true;
        }
        catch (SQLException sqlex)
        {
            throw new GcqsQuerySystemException(-1,sqlex.toString());
        }
        catch(GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            throw new GcqsQuerySystemException(-2,ex.toString());
        }
    }
}
